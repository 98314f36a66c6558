/*
 * Keeps one element code's colour in two forms: the packed int and its red, green and blue as
 * floats for GL. setColorValue is the one place that writes them, so the two forms never drift
 * apart.
 */
package com.pridavio;

import android.graphics.Color;

/**
 * Colour of one element code, as ColorsDialog2 lists it and CUtil.setColorByChar hands it to GL.
 */
public class AtomColor 
{
char ic_color_id = 0;

int       ii_col_value;

//RGB, 0..1
float     if_red;	
float     if_green;
float     if_blue;
/**************************************************/

	
//=========================================
AtomColor(char ac_color_id, int aii_col_value)
{
    this.ic_color_id = ac_color_id;
    this.setColorValue(aii_col_value);
}

  //=========================================
  int getColorValue()
  {
	  return this.ii_col_value;
	  
  }		
  //=========================================
  void setColorValue(int aii_col_value)
  {
	  this.ii_col_value = aii_col_value;
	  
	  // Each channel 0..255 is divided by 255, so 255 gives 1.0 and 128 about 0.502; the alpha
	  // channel is not kept.
	  if_red = 	(float) Color.red(this.ii_col_value) / 255.0f;
	  if_green = 	(float) Color.green(this.ii_col_value) / 255.0f;
	  if_blue = 	(float) Color.blue(this.ii_col_value) / 255.0f;
  }	
}
