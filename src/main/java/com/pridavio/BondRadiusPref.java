/*
 * Edit-text preference for the bond stick radius. On OK it checks that the entry is an integer
 * from 1 to ii_max_value, then applies it to any loaded protein, stores it through
 * CUtil.setStickRadius and saves CUtil.SBOND_STICK_RADIUS under CIni.is_par_name_stick_radius. An
 * invalid entry shows one reused toast and changes nothing. getSummary always reports the current
 * CUtil value rather than the entered text.
 */
package com.pridavio;

import android.content.Context;
import android.preference.EditTextPreference;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

public class BondRadiusPref extends EditTextPreference
{
  Context     io_ctx = null;
  EditText    io_value = null;
  String      is_buf_value = null;
  
  int         ii_buf_value = 0;
  /**
   * Upper bound for the accepted radius; the warning toast quotes it as it stood when the
   * constructor built the toast.
   */
  int		  ii_max_value = 1000;
  /**********************************************/
  Toast       io_toast = null;

  //=========================================
  public BondRadiusPref(Context context, AttributeSet attrs)
  {
    super(context, attrs);

    io_ctx = context;
    
    io_value = this.getEditText();
    io_toast = Toast.makeText(io_ctx, "Value must be between 1 and " + String.valueOf(this.ii_max_value) + "!", Toast.LENGTH_LONG);
	
    io_toast.setGravity(Gravity.CENTER, 0, 0);
		
    // Number input offers digits only, so negative or decimal entries cannot be typed; the range
    // check still rejects 0 and values above 1000.
    this.io_value.setInputType(InputType.TYPE_CLASS_NUMBER);

  }

  //=========================================
  public BondRadiusPref(Context context)
  {
    this(context, null);

    io_ctx = context;
  }
  
  //=========================================
  @Override 
  protected void onDialogClosed (boolean positiveResult) 
  {
    super.onDialogClosed(positiveResult);

    if (positiveResult) 
    {
      this.is_buf_value = this.io_value.getText().toString();

      if(this.is_buf_value == null || this.is_buf_value.length() < 1)
       {
            io_toast.show();
            
            return;
      }
      
      try
      {
          this.ii_buf_value = Integer.valueOf(this.is_buf_value);
      } catch (NumberFormatException e) // more digits than an int holds
      {
          io_toast.show();
          return;
      }
      
      // For example, "0" and "1500" are rejected, while "12" passes.
      if(this.ii_buf_value < 1 || this.ii_buf_value > this.ii_max_value )
      {
    	                io_toast.show();
    	                return;
      }

      if(CProtMain.io_protein != null)
    	  CProtMain.io_protein.setNewStickRadius(this.ii_buf_value);
      
      
      // The text was already validated above, so this parse cannot fail.
      CUtil.setStickRadius(Integer.parseInt(io_value.getText().toString()));
      
      MainActivity.mShPref2.edit().putInt(CIni.is_par_name_stick_radius, CUtil.SBOND_STICK_RADIUS).commit();
      
      // Refreshes the shown summary with the radius just set.
      this.setSummary(this.getSummary());
    }
  }

  //=========================================
  @Override 
  public CharSequence getSummary () 
  {
    return String.valueOf(CUtil.SBOND_STICK_RADIUS);
  }  
}
