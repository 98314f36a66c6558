/*
 * Modal dialog for editing a search condition and reporting it back. onCreate inflates the layout
 * and points both buttons at this class's onClick. onStart runs after onCreate and again on each
 * show, and copies is_search into the text field. OK passes the field's text to the listener given
 * at construction and then dismisses. Cancel only dismisses, so the listener hears nothing.
 */
package com.pridavio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class SearchDialog extends Dialog implements View.OnClickListener
{
	public interface OnSearchChangedListener
	{
		void searchChanged(String is_search_new);
	}
	
	Context io_ctx = null;
	Activity io_act = null;
	SearchDialog io_myself = null;
	OnSearchChangedListener io_listener = null;
	String is_search = null;
	EditText edtSearch;
	Button btnOk;
	Button btnCancel;

	public SearchDialog(Context ctx, Activity act, OnSearchChangedListener listener)
	{
		super(ctx);
		io_ctx = ctx;
		io_act = act;
		io_myself = this;
		io_listener = listener;
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// This works only because onCreate has already looked up edtSearch.
		edtSearch.setText(is_search);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		setTitle("Define search condition:");
		btnOk = (Button)findViewById(R.id.btnOk);
		btnCancel = (Button)findViewById(R.id.btnCancel);
		edtSearch = (EditText)findViewById(R.id.edtCondition);
		btnOk.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btnOk:

				io_listener.searchChanged(edtSearch.getText().toString());
				this.dismiss();
				break;

			case R.id.btnCancel:
				this.dismiss();
				break;
		}
	}

}
