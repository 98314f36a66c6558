/*
 * Edits two integer radii, one for bond sticks and one for bond spheres, in a dialog and passes
 * them to a listener when OK is pressed. Each EditText is mirrored into an int field: a text
 * watcher reparses the box on every edit, and the minus and plus buttons step it by 1 on click or
 * by 50 on long click through changeByValue, which clamps to 1..ii_max_value and writes the result
 * back. onStart copies the fields into the boxes, so values placed in the fields before the dialog
 * starts are what the user sees. OK checks both values and only then calls the listener and
 * dismisses.
 */
package com.pridavio;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class RadiusDialog extends Dialog {
	
	/**
	 * Receives the accepted pair; it is called only from the OK handler and only after both radii
	 * pass the range check.
	 */
	OnRadiusChangedListener	mListener = null;
	
	Button				btnOk;
	Button				btnCancel;
	Button				btnStickMinus;
	Button				btnStickPlus;
	Button				btnSpherMinus;
	Button				btnSpherPlus;  
	
	
    Context 			io_ctx = null;
    /**
     * Values mirrored from the edit boxes; they start at 0, which the OK check rejects, so the
     * dialog cannot be confirmed until each holds at least 1.
     */
    int					ii_stick_radius = 0;
    int					ii_spher_radius = 0;
    /**
     * Upper bound shared by the OK check, the clamping in changeByValue and the toast texts built
     * in onCreate.
     */
    int					ii_max_value = 1000;
    String				is_buffer = null;
    /**
     * Optional dialog title; onStart applies it only when it is non-null and non-empty.
     */
    String				is_title = null;
    
	EditText			io_stick_radius = null;
    EditText			io_spher_radius = null;
    
    // toasts for notifying user of incorrect values
    Toast				io_stick_toast	= null;
    Toast				io_spher_toast	= null;
    
    
    /**
     * Callback through which the dialog reports the accepted radii, stick first, then sphere.
     */
    public interface OnRadiusChangedListener
    {
        void radiusChanged(int pi_stick_radius, int pi_spher_radius);
    }

	public RadiusDialog(Context io_ctx, OnRadiusChangedListener pio_listener) {
		super(io_ctx);
		this.io_ctx = io_ctx;
		mListener = pio_listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.radius_lay);
		
		io_stick_radius = (EditText) findViewById(R.id.edtStick);
		io_spher_radius = (EditText) findViewById(R.id.edtSpher);
		btnOk		= (Button) findViewById(R.id.btnOk);
		btnCancel	= (Button) findViewById(R.id.btnCancel);

		btnStickMinus	= (Button) findViewById(R.id.btnStickMinus);
		btnStickPlus	= (Button) findViewById(R.id.btnStickPlus);
		btnSpherMinus	= (Button) findViewById(R.id.btnSpherMinus);
		btnSpherPlus	= (Button) findViewById(R.id.btnSpherPlus);  

	    // The toasts are built once here, centred on screen, and reused on every failed OK press.
	    io_stick_toast = Toast.makeText(io_ctx, "Radius of bond stick must be between 1 and " + String.valueOf(ii_max_value) + "!", Toast.LENGTH_LONG);
	    io_stick_toast.setGravity(Gravity.CENTER, 0, 0);

	    io_spher_toast = Toast.makeText(io_ctx, "Radius of bond sphere must be between 1 and " + String.valueOf(ii_max_value) + "!", Toast.LENGTH_LONG);
	    io_spher_toast.setGravity(Gravity.CENTER, 0, 0); 		

	    
	    // Create common buttons listeners ---------------------------
	    
		View.OnClickListener listenerOk = new View.OnClickListener() {

			public void onClick(View v) {
				// The radii are checked in turn; the first one outside 1..ii_max_value shows its
				// own toast and returns with the dialog still open, e.g. a stick radius of 0 shows
				// only the stick toast even if the sphere value is also out of range.
				if( ii_stick_radius < 1 || ii_stick_radius > ii_max_value ) {
			        io_stick_toast.show();
				    return;
				}
				
				if( ii_spher_radius < 1 || ii_spher_radius > ii_max_value ) {
			        io_spher_toast.show();
				    return;
				}
				
			    mListener.radiusChanged(ii_stick_radius, ii_spher_radius);  
			    
			    dismiss();
			}
		};
		
		View.OnClickListener listenerCancel = new View.OnClickListener() {

			public void onClick(View v) {
				dismiss();
			}
		};
		
	    // buttons click listeners
		btnOk.setOnClickListener(listenerOk);
		btnCancel.setOnClickListener(listenerCancel);
		
		
		io_stick_radius.addTextChangedListener(new TextWatcher(){
		
			public void afterTextChanged(Editable s) {
				// The watcher reparses with step 0 and without clamping, so typing keeps the raw
				// value (0 for an empty box) and never calls setText, which would fire this
				// watcher again from inside itself.
				ii_stick_radius = changeByValue(io_stick_radius, 0, false, false);
			}
		
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
		
			public void onTextChanged(CharSequence s, int start, int before, int count){}
		});

		io_spher_radius.addTextChangedListener(new TextWatcher(){
			
			public void afterTextChanged(Editable s) {
				ii_spher_radius = changeByValue(io_spher_radius, 0, false, false);
			}
			
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			
			public void onTextChanged(CharSequence s, int start, int before, int count){}
		});		
		
		
		
	    // Long presses step by 50 and the short clicks further down by 1; both clamp and write
	    // back, e.g. a long press of minus on 30 gives -20, clamped to 1.
	    View.OnLongClickListener btnStickMinusLongClkLst = new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				ii_stick_radius = changeByValue(io_stick_radius, 50, true, true);  
				return false;
			}
		};

	    View.OnLongClickListener btnStickPlusLongClkLst = new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				ii_stick_radius = changeByValue(io_stick_radius, 50, false, true);  
				return false;
			}
		};

	    View.OnLongClickListener btnSpherMinusLongClkLst = new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				ii_spher_radius = changeByValue(io_spher_radius, 50, true, true);  
				return false;
			}
		};

	    View.OnLongClickListener btnSpherPlusLongClkLst = new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				ii_spher_radius = changeByValue(io_spher_radius, 50, false, true);  
				return false;
			}
		};
		
		
	    View.OnClickListener btnStickMinusLst = new View.OnClickListener() {
			public void onClick(View v) {
				ii_stick_radius = changeByValue(io_stick_radius, 1, true, true);  
			}
		};

	    View.OnClickListener btnStickPlusLst = new View.OnClickListener() {
			public void onClick(View v) {
				ii_stick_radius = changeByValue(io_stick_radius, 1, false, true);  
			}
		};

	    View.OnClickListener btnSpherMinusLst = new View.OnClickListener() {
			public void onClick(View v) {
				ii_spher_radius = changeByValue(io_spher_radius, 1, true, true);  
			}
		};

	    View.OnClickListener btnSpherPlusLst = new View.OnClickListener() {
			public void onClick(View v) {
				ii_spher_radius = changeByValue(io_spher_radius, 1, false, true);  
			}
		};
		
		
        btnStickMinus.setOnLongClickListener(btnStickMinusLongClkLst);
        btnStickPlus.setOnLongClickListener(btnStickPlusLongClkLst);
        btnSpherMinus.setOnLongClickListener(btnSpherMinusLongClkLst);
        btnSpherPlus.setOnLongClickListener(btnSpherPlusLongClkLst);
        
        btnStickMinus.setOnClickListener(btnStickMinusLst);
        btnStickPlus.setOnClickListener(btnStickPlusLst);
        btnSpherMinus.setOnClickListener(btnSpherMinusLst);
        btnSpherPlus.setOnClickListener(btnSpherPlusLst);
	}

    @Override
    protected void onStart() {
        super.onStart();
        
        // Writing the fields into the boxes fires the text watchers, which reparse the same
        // numbers, so fields and boxes agree when the dialog appears.
        io_stick_radius.setText( Integer.toString(ii_stick_radius) );
        io_spher_radius.setText( Integer.toString(ii_spher_radius) );
        
        if( is_title != null && is_title.length() > 0 ) {
		    setTitle( is_title );
        }
    }
    
	// adds or subtracts the step; when requested, clamps to 1..ii_max_value and writes the value back
	public int changeByValue(final EditText pio_edt, int pi_step, boolean pbl_minusPlus, boolean pbl_clamp_and_set)
    {
		String is_stringval = pio_edt.getText().toString();
		int ii_new_property_val = 0;
		
		// An empty box counts as 0 before the step is applied.
		if( is_stringval != null && is_stringval.length() > 0 )
			ii_new_property_val = Integer.parseInt( is_stringval );
		
		// pbl_minusPlus true subtracts the step, false adds it.
		if( pbl_minusPlus ) {
			ii_new_property_val -= pi_step;
		}
		else {
			ii_new_property_val += pi_step;
		}
		
		// Example: text "990" with step 50 added gives 1040, clamped to 1000; "3" with step 50
		// subtracted gives -47, clamped to 1. Without clamping the raw sum is returned and the box
		// is left as it is.
		if( pbl_clamp_and_set ) {
			if( ii_new_property_val < 1 ) ii_new_property_val = 1;
			if( ii_new_property_val > ii_max_value ) ii_new_property_val = ii_max_value;
		    
			// setText fires the box's watcher, which reparses the clamped text and stores the same
			// value in the field before the caller's own assignment does so again.
			pio_edt.setText( Integer.toString(ii_new_property_val) );
		}
		
		return ii_new_property_val;
    }	
}
