/*
 * Static settings shared across the app: preference key names, mode constants, loaded-file values,
 * view size and rendering flags. Other classes read and write these fields directly, with no
 * locking; BTA, for instance, sets ibl_do_resize. getViewMode is the one accessor, and it clamps
 * the stored view mode.
 */
package com.pridavio;

public class CIni 
{
public final static int II_PARVAL_LOAD_FROM_FILE = 0;
public final static int II_PARVAL_LOAD_FROM_LIST = 1;
/**
 * Stereo display modes numbered 1 to 4; ii_par_value_stereo_mode starts at 0, outside this set.
 */
public final static int WINLB_STEREO_COLOR = 1;
public final static int WINLB_VR_GLASSES = 2;
public final static int WINLB_CROSS_EYED = 3;
public final static int WINLB_HTC_INTERLEA = 4;

static char ic_par_int_delim_value = '=';
static int      ii_par_value_stereo_mode = 0;
static int      ii_par_value_view_mode = 0;

/**
 * PI/30 radians, about 0.1047, which is 6 degrees.
 */
static float if_par_stereo_angle = (float)Math.PI/30f; //wedge
static int      ii_par_value_from_to_load = II_PARVAL_LOAD_FROM_LIST; 
static String  is_par_name_stereo_mode = "Stereo_mode";
static String  is_par_name_view_mode = "View_mode";
static String  is_par_name_stick_radius = "Stick-radius";
static String  is_par_name_litsp_radius = "Litsp-radius";
static String  is_par_name_from_to_load = "From_to_load";
static String  is_par_name_opened_file_name = "Opened_file_name";
static String  is_par_name_opened_file_fold = "Opened_file_fold";
static String  is_par_name_center_atom_num = "Center-atom_num";
static String  is_par_name_spec_atom_color = "Spec-atom-color";

static String  is_par_name_spec_stick_radius = "Spec-stick-radius";
static String  is_par_name_spec_spher_radius = "Spec-spher-radius";

static String is_par_name_sorting = "Sorting";
static String is_par_name_search = "Filter";
static String is_par_name_selected_mol_name = "Selected_mol_name";

static String is_par_prefix_for_colors     = "Color_value-";
static String is_par_prefix_for_groups     = "Group_visible-";

static String  is_par_name_all_coords = "All_coords";
static String  is_par_value_opened_file_name;
static String  is_par_value_opened_file_fold;
static String  is_all_coords;

//=========================================
static String IS_LOG_MARK = "GVG";
static String IS_SPACE = " ";
static String IS_ROOT_DIR = "/";
/**
 * PI2 is 2 × PI1, both as floats.
 */
public final static float PI1 = 3.1415927f;
public final static float PI2 = 6.2831855f;
/**
 * Degrees per radian, 180/π ≈ 57.29578; multiplying radians by it gives degrees.
 */
public final static float RAD = 57.29578f;

static int   ii_view_width; 
static int   ii_view_height;

static boolean ibl_do_resize = false;
static boolean ibl_do_ortho_prj = true; //orthogonal projection(not perspective)

static float if_wh_coef = 1.0f;
static float if_resize_coef = 1.0f;
static float  if_projection_level = 45f;

static boolean ibl_low_device;




  //=========================================
  public static int getViewMode()
  {
	   // The clamp is written back into the field, so later direct reads also see 0; other values
	   // pass unchanged, e.g. 3 returns 3.
	   if(ii_par_value_view_mode < 0)
		   ii_par_value_view_mode = 0; //negative view mode falls back to the default
	  
	   return ii_par_value_view_mode;
  }  
  
 
  
}
