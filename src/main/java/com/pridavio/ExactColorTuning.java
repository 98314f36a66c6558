/*
 * Dialog for setting one color by its red, green and blue channels. The caller sets mListener,
 * ii_current_color and is_title before show(). onStart then splits the color into channels and
 * fills the three text fields. Typing in a field, or pressing a channel's minus or plus button (1
 * step on a click, 50 on a long click), runs changeByValue, which clamps the channel to 0..255.
 * refreshCurrentColor then rebuilds an opaque color and paints the preview. Tapping the preview
 * opens an AdvColorPickerDialog whose result reloads the fields. OK passes ii_current_color to
 * mListener and dismisses the dialog, while Cancel only dismisses it.
 */
package com.pridavio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

public class ExactColorTuning extends Dialog implements
		AdvColorPickerDialog.OnColorChangedListener {

	/**
	 * Must be set before OK is pressed, since the OK handler calls it without a null check.
	 */
	OnColorChangedListener mListener = null;

	/**
	 * Passed to AdvColorPickerDialog as its listener from inside the anonymous click handler.
	 */
	ExactColorTuning io_myself = null;

	Context io_ctx = null;

	Activity io_act = null;

	Button btnOk;

	/**
	 * Input from the caller before show, and afterwards the color last composed from the three
	 * channels.
	 */
	int ii_current_color = 0;

	int ii_current_red = 0;

	int ii_current_green = 0;

	int ii_current_blue = 0;

	String is_buffer = null;

	String is_title = null;

	EditText m_edit_text_red = null;

	EditText m_edit_text_green = null;

	EditText m_edit_text_blue = null;

	ImageView imvExampleColor = null;

	Button btnCancel;

	Button btnRedMinus;
	Button btnRedPlus;
	Button btnGreenMinus;
	Button btnGreenPlus;
	Button btnBlueMinus;
	Button btnBluePlus;

	AdvColorPickerDialog m_adv_col_picker = null;

	public ExactColorTuning(Context io_con, Activity io_amv) {
		super(io_con);
		io_ctx = io_con;
		io_act = io_amv;
		io_myself = this;
	}

	/**
	 * Reads a channel from the text field, adds or subtracts in_value, and clamps the result to
	 * 0..255. Empty text counts as 0, and more than three characters count as 255 without parsing.
	 * For example, "250" plus 50 gives 300, which is clamped to 255, and "7" minus 1 gives 6.
	 * in_do_set_text is false when called from a text watcher, because setText there would fire
	 * the same watcher again.
	 */
	public int changeByValue(EditText in_obj, int in_value, boolean byDecrement,
			boolean in_do_set_text) {

		int cur_val_of_control;

		int res_val;

		String buffer;

		buffer = in_obj.getText().toString();

		if (buffer.length() <= 0) {
			cur_val_of_control = 0;
		} else if (buffer.length() > 3) {
			cur_val_of_control = 255;
		} else {
			cur_val_of_control = Integer.parseInt(buffer);
		}

		if (byDecrement) {
			res_val = cur_val_of_control - in_value;
		} else {
			res_val = cur_val_of_control + in_value;
		}

		if (res_val < 0)
			res_val = 0;

		if (res_val > 255)
			res_val = 255;

		if (in_do_set_text) {
			in_obj.setText(Integer.toString(res_val));
		}

		return res_val;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.table_lay);

		m_edit_text_red = (EditText) findViewById(R.id.editTextRed);
		m_edit_text_green = (EditText) findViewById(R.id.editTextGreen);
		m_edit_text_blue = (EditText) findViewById(R.id.editTextBlue);

		imvExampleColor = (ImageView) findViewById(R.id.imvExampleColor);

		btnOk = (Button) findViewById(R.id.btnOk);
		btnCancel = (Button) findViewById(R.id.btnCancel);

		btnRedMinus = (Button) findViewById(R.id.btnRedMinus);
		btnRedPlus = (Button) findViewById(R.id.btnRedPlus);

		btnGreenMinus = (Button) findViewById(R.id.btnGreenMinus);
		btnGreenPlus = (Button) findViewById(R.id.btnGreenPlus);

		btnBlueMinus = (Button) findViewById(R.id.btnBlueMinus);
		btnBluePlus = (Button) findViewById(R.id.btnBluePlus);

		m_edit_text_red.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
				// A step of 0 only parses and clamps the typed text. The field keeps what the user
				// typed, while the channel gets the clamped value.
				ii_current_red = changeByValue(m_edit_text_red, 0, false,
						false);
				refreshCurrentColor();
			}

		});

		m_edit_text_green.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
				ii_current_green = changeByValue(m_edit_text_green, 0, false,
						false);
				refreshCurrentColor();
			}

		});

		m_edit_text_blue.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
				ii_current_blue = changeByValue(m_edit_text_blue, 0, false,
						false);
				refreshCurrentColor();
			}

		});

		View.OnClickListener cl_OK = new View.OnClickListener() {
			public void onClick(View v) {

				// Only OK reports the color; Cancel and back leave the listener's color unchanged.
				mListener.colorChanged(ii_current_color);

				ExactColorTuning.this.dismiss();

			}
		};

		View.OnClickListener cl_Cancel = new View.OnClickListener() {
			public void onClick(View v) {
				ExactColorTuning.this.dismiss();
			}
		};

		btnOk.setOnClickListener(cl_OK);
		btnCancel.setOnClickListener(cl_Cancel);

		btnRedMinus
				.setOnLongClickListener(new android.view.View.OnLongClickListener() {

					public boolean onLongClick(View v) {

						// Returning true consumes the long click, so the plain 1-step click
						// handler does not also fire.
						ii_current_red = changeByValue(m_edit_text_red, 50,
								true, true);
						refreshCurrentColor();
						return true;
					}

				});

		btnRedPlus.setOnLongClickListener(new android.view.View.OnLongClickListener() {

			public boolean onLongClick(View v) {
				ii_current_red = changeByValue(m_edit_text_red, 50, false, true);
				refreshCurrentColor();
				return true;
			}

		});

		btnGreenMinus
				.setOnLongClickListener(new android.view.View.OnLongClickListener() {

					public boolean onLongClick(View v) {
						ii_current_green = changeByValue(m_edit_text_green, 50,
								true, true);
						refreshCurrentColor();
						return true;
					}

				});

		btnGreenPlus
				.setOnLongClickListener(new android.view.View.OnLongClickListener() {

					public boolean onLongClick(View v) {
						ii_current_green = changeByValue(m_edit_text_green, 50,
								false, true);
						refreshCurrentColor();
						return true;
					}

				});

		btnBlueMinus
				.setOnLongClickListener(new android.view.View.OnLongClickListener() {

					public boolean onLongClick(View v) {
						ii_current_blue = changeByValue(m_edit_text_blue, 50,
								true, true);
						refreshCurrentColor();
						return true;
					}

				});

		btnBluePlus
				.setOnLongClickListener(new android.view.View.OnLongClickListener() {

					public boolean onLongClick(View v) {
						ii_current_blue = changeByValue(m_edit_text_blue, 50,
								false, true);
						refreshCurrentColor();
						return true;
					}

				});

		btnRedMinus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// setText here also fires this field's watcher, which parses the new text back to
				// the same value.
				ii_current_red = changeByValue(m_edit_text_red, 1, true, true);
				refreshCurrentColor();

			}
		});

		btnRedPlus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ii_current_red = changeByValue(m_edit_text_red, 1, false, true);
				refreshCurrentColor();

			}
		});

		btnGreenMinus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ii_current_green = changeByValue(m_edit_text_green, 1, true,
						true);
				refreshCurrentColor();

			}
		});

		btnGreenPlus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ii_current_green = changeByValue(m_edit_text_green, 1, false,
						true);
				refreshCurrentColor();

			}
		});

		btnBlueMinus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ii_current_blue = changeByValue(m_edit_text_blue, 1, true, true);
				refreshCurrentColor();

			}
		});

		btnBluePlus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ii_current_blue = changeByValue(m_edit_text_blue, 1, false,
						true);
				refreshCurrentColor();

			}
		});

		View.OnClickListener cl_PickHand = new View.OnClickListener() {

			public void onClick(View v) {

				// A new picker is built on each tap, seeded with the current composed color and
				// the title.
				m_adv_col_picker = new AdvColorPickerDialog(
						ExactColorTuning.this.io_ctx, ExactColorTuning.this.io_act,
						ExactColorTuning.this.io_myself,
						ii_current_color,
						is_title);

				m_adv_col_picker.show();

			}

		};

		imvExampleColor.setOnClickListener(cl_PickHand);

	}

	/**
	 * Alpha is always forced to 255, so any transparency in the color supplied by the caller is
	 * dropped.
	 */
	protected void refreshCurrentColor() {
		ii_current_color = Color.argb(255, ii_current_red, ii_current_green,
				ii_current_blue);
		imvExampleColor.setBackgroundColor(ii_current_color);
	}

	/**
	 * Runs on every show, so a reused dialog picks up the ii_current_color and is_title set since
	 * the last show. The views found in onCreate are ready here, because onCreate runs before the
	 * first onStart.
	 */
	protected void onStart() {
		super.onStart();
		ii_current_red = Color.red(ii_current_color);
		ii_current_green = Color.green(ii_current_color);
		ii_current_blue = Color.blue(ii_current_color);
		// The channels are assigned before setText, so the refresh each watcher triggers during
		// these calls already uses all three new values.
		m_edit_text_red.setText(Integer.toString(ii_current_red));
		m_edit_text_green.setText(Integer.toString(ii_current_green));
		m_edit_text_blue.setText(Integer.toString(ii_current_blue));
		setTitle(is_title);
		refreshCurrentColor();
	}

	/**
	 * Called by AdvColorPickerDialog with its chosen color; this only updates the fields and
	 * preview, and the caller is notified only when OK is pressed.
	 */
	public void colorChanged(int in_color) {
		ii_current_red = Color.red(in_color);
		ii_current_green = Color.green(in_color);
		ii_current_blue = Color.blue(in_color);
		m_edit_text_red.setText(Integer.toString(ii_current_red));
		m_edit_text_green.setText(Integer.toString(ii_current_green));
		m_edit_text_blue.setText(Integer.toString(ii_current_blue));
		refreshCurrentColor();
	}

	/**
	 * Callback that receives the accepted color as an ARGB int.
	 */
	public interface OnColorChangedListener {
		void colorChanged(int color);
	}

}
