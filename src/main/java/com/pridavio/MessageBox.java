/*
 * A dialog with OK and Cancel buttons that shows the text in is_label, which callers set before
 * show. onStart copies the label into the view each time the dialog appears, so one instance can
 * be reused for different questions. OK closes the dialog and then calls the listener's
 * actionPerformed; Cancel only closes it.
 */
package com.pridavio;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class MessageBox extends Dialog implements View.OnClickListener {
	Button btnOk, btnCancel;
	TextView txtLabel;

	String is_label = null;

	OnPerformActionListener io_listener = null;

	public MessageBox(Context context, OnPerformActionListener io_action_listener) {
		super(context);

		this.io_listener = io_action_listener;
	}

	@Override
	protected void onStart() {
		super.onStart();
	 	
		// Runs on every show, after onCreate has found txtLabel, so the newest label is displayed.
		txtLabel.setText(is_label);
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.message);
		setTitle("Molecule 3D");
	 	
		btnOk = (Button) findViewById(R.id.btnOk);
		btnCancel = (Button) findViewById(R.id.btnCancel);
		txtLabel = (TextView) findViewById(R.id.txtLabel);
		 
		btnOk.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
	}
	 
	@Override
	public void onClick(View v) {
		// по id определеяем кнопку, вызвавшую этот обработчик
		switch (v.getId()) {
		case R.id.btnOk:
		    // закрываем диалоговое окно
			dismiss();
            // The listener runs after dismiss, so any work it starts happens once the dialog is
            // closed.
            io_listener.actionPerformed();
			break;
		case R.id.btnCancel:
		    //у нас нет переменной, поэтому просто закрываем диалог
			dismiss();
			break;
		  default:
		    break;
		 }
	}

    public static interface OnPerformActionListener {
        void actionPerformed();
    }
}
