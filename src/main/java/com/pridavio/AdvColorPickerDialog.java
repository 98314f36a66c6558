package com.pridavio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Picks a colour from a field of hues: hue runs across, and from top to bottom the colours go from
 * white through the full hue to black. OK reports the picked colour to mListener.
 */
public class AdvColorPickerDialog extends Dialog {

	OnColorChangedListener mListener = null;

	/**
	 * Starts as the colour given by the opener; a touch on the field replaces it.
	 */
	int ii_current_color = 0;

	String is_title = null;

	ColorsView io_colors_view = null;

	ImageView imvExampleColor = null;

	Button btnOk;

	Button btnCancel;

	public interface OnColorChangedListener {
		void colorChanged(int color);
	}

	public AdvColorPickerDialog(Context io_con, Activity io_amv,
			OnColorChangedListener io_listener, int ii_color, String is_title) {
		super(io_con);
		mListener = io_listener;
		ii_current_color = ii_color;
		this.is_title = is_title;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_color_picker);
		setTitle(is_title);

		io_colors_view = (ColorsView) findViewById(R.id.cvColors);
		imvExampleColor = (ImageView) findViewById(R.id.imvExampleColor);
		btnOk = (Button) findViewById(R.id.btnOk);
		btnCancel = (Button) findViewById(R.id.btnCancel);

		imvExampleColor.setBackgroundColor(ii_current_color);

		io_colors_view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent me) {
				ii_current_color = io_colors_view.getColorAt(me.getX(), me.getY());
				imvExampleColor.setBackgroundColor(ii_current_color);
				return true;
			}
		});

		btnOk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mListener.colorChanged(ii_current_color);
				dismiss();
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * Draws the field once per size and maps a point of it to its colour.
	 */
	public static class ColorsView extends View {

		Bitmap io_field = null;

		float[] if_hsv = new float[3];

		public ColorsView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		/**
		 * Points outside the view are clamped to its edge. The upper half raises the saturation from
		 * white, the lower half lowers the value to black: (0, middle) is pure red.
		 */
		int getColorAt(float af_x, float af_y) {
			float lf_x = Math.max(0.0f, Math.min(af_x, getWidth() - 1)) / Math.max(1, getWidth() - 1);
			float lf_y = Math.max(0.0f, Math.min(af_y, getHeight() - 1)) / Math.max(1, getHeight() - 1);
			if_hsv[0] = lf_x * 359.0f;
			if_hsv[1] = Math.min(1.0f, lf_y * 2.0f);
			if_hsv[2] = Math.min(1.0f, 2.0f - lf_y * 2.0f);
			return Color.HSVToColor(if_hsv);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			int[] iai_pixels = new int[w * h];
			for (int ii_y = 0; ii_y < h; ii_y++) {
				for (int ii_x = 0; ii_x < w; ii_x++) {
					iai_pixels[ii_y * w + ii_x] = getColorAt(ii_x, ii_y);
				}
			}
			io_field = Bitmap.createBitmap(iai_pixels, w, h, Bitmap.Config.ARGB_8888);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			if (io_field != null) {
				canvas.drawBitmap(io_field, 0, 0, null);
			}
		}
	}
}
