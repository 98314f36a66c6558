/*
 * Per-atom record holding identity chars and numbers, secondary-structure flags, up to MAX_BONDS
 * connections, coordinates, radii, and a colour kept both as a packed int and as 0..1 float RGB.
 * Atoms chain through io_next. drawLitSphere paints one atom: it picks a colour char and a radius,
 * loads them into CSphere's static fields and calls CSphere.draw.
 */
package com.pridavio;

import android.graphics.Color;

public class CAtom 
{
/**
 * Fixes the length of io_connect and ibl_ahead; the constructor allocates both at this size.
 */
public final static int MAX_BONDS = 10;

char ic_char = 0;
char  ic_sta1 = 0;
char  ic_sta2 = 0;
char  ic_subu = 0;


boolean ibl_is_hetatm = false;

boolean ibl_is_helix = false;
boolean ibl_is_sheet = false;
boolean ibl_is_center = false;


int   ii_atom_num = 0;
int ii_acid_num = 0;

/**********************************************/
String    is_atom_num = null;
String    is_short_nm = null;
/**********************************************/

String    is_ext_bnds = null;
String    is_full_dsc = null;
short     ii_ca_type = 0;
/**************************************************/

CAtom io_next = null;


int ii_con_cnt_plus_dbl = 0;
int ii_con_cnt_mins_dbl = 0; 

CConn[] io_connect;
boolean[] ibl_ahead;
/**************************************************/



int ii_point0;
int ii_point1;
int ii_point2;

int       ii_col_value;

int 	ii_stick_radius;
int       ii_spher_radius;

//RGB
float     if_red;	
float     if_green;
float     if_blue;
/**************************************************/

	
//=========================================
CAtom()
{
    this.io_connect = new CConn[MAX_BONDS];
    this.ibl_ahead = new boolean[MAX_BONDS];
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
	  
	  // Splits the packed colour into channels scaled to 0..1, e.g. 0xFF8000 gives red 1.0, green
	  // 128/255 ≈ 0.502 and blue 0.
	  if_red = 	(float) Color.red(this.ii_col_value) / 255.0f;
	  if_green = 	(float) Color.green(this.ii_col_value) / 255.0f;
	  if_blue = 	(float) Color.blue(this.ii_col_value) / 255.0f;
  }	
  
  
  //=========================================
  static char ic_buf_char;
  
  public static void drawBond(CAtom aio_at_st, CAtom aio_at_fin)
  {
  }
  
  public static void drawLitSphere(CAtom aio_at, boolean abl_is_second_struct, boolean abl_is_main_chain_at)
  {
	  if(aio_at == null)
		  return;
	  
	  ic_buf_char = aio_at.ic_char;
	  
	  // In secondary-structure mode the colour comes from the structure flags, with helix winning
	  // over sheet and anything else getting the trace colour; otherwise the atom's own char is
	  // used.
	  if(abl_is_second_struct)
	  {
          if(aio_at.ibl_is_helix)
        	  ic_buf_char = CUtil.CH_HELIX; //helix
          else
          if(aio_at.ibl_is_sheet)
        	  ic_buf_char = CUtil.CH_SHEET; //sheet
          else
        	  ic_buf_char = CUtil.CH_CATRC; //other
	  }
        
        aio_at.setAtomColor(ic_buf_char);
        
        CUtil.ibl_little_spheres = true;
        
        // Main-chain atoms all share the fixed trace radius; the others use their own
        // ii_spher_radius.
        if(abl_is_main_chain_at)
        {
              CSphere.ii_radius = CUtil.TRACE_LIT_SPH_RADIUS;
              CSphere.ic_char = CUtil.CH_CATRC;
        }
        else
        {
        	CSphere.ii_radius = aio_at.ii_spher_radius; 
            CSphere.ic_char = CUtil.CH_SBOND;
        	
        }
        
        // CSphere is configured through static fields, so radius, char and centre must all be set
        // before draw.
        CSphere.ii_center0 = aio_at.ii_point0;
        CSphere.ii_center1 = aio_at.ii_point1;
        CSphere.ii_center2 = aio_at.ii_point2;
        
        CSphere.draw();
	  
  }
  
  /**
   * Works only through CUtil's static colour state; this atom's fields are neither read nor
   * changed.
   */
  public void setAtomColor(char ac_char)
  {
	  CUtil.setColorByChar(ac_char);
	  CUtil.setColorParameters();	
  }
  
}
