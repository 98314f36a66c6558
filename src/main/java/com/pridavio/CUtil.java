package com.pridavio;

import javax.microedition.khronos.opengles.GL10;

public class CUtil {

	static boolean ibl_only_hetatm;
	static boolean ibl_little_spheres;

	public static final String is_app_name = "Molecule 3D";

	/**
	 * Must be non-null before setColorParameters, which issues every light call through it.
	 */
	static GL10 io_gl;

	public static final byte STICK_TYPE_BOND = 0;
	public static final byte STICK_TYPE_CA_TRACE = 1;

	static char ic_start;
	static byte ibt_start;
	static char ic_finish;
	static byte ibt_finish;

	public static AtomColor lo_carbon_color;
	public static AtomColor lo_hydrogen_color;
	public static AtomColor lo_nitrogen_color;
	public static AtomColor lo_oxygen_color;
	public static AtomColor lo_sulfur_color;
	public static AtomColor lo_phosphorus_color;
	public static AtomColor lo_chlorum_color;
	public static AtomColor lo_iodine_color;
	public static AtomColor lo_bromine_color;
	public static AtomColor lo_ferrum_color;
	public static AtomColor lo_magnesium_color;
	public static AtomColor lo_arsenicum_color;

	/**
	 * Non-element codes: setColorByChar gives CH_CATRC, CH_SHEET, CH_HELIX and CH_SBOND fixed
	 * colors, while CH_DIFF has no case there and gets the default.
	 */
	public final static char CH_DIFF = '-';
	public final static char CH_CATRC = '7';
	public final static char CH_SHEET = '8';
	public final static char CH_HELIX = '9';

	public final static char CH_SBOND = '6';

	/**
	 * Element keys for all lookups in this class; several are not the element's symbol, e.g.
	 * getAtomName maps 'L' to "Chlorum" and 'A' to "Arsenicum".
	 */
	public final static char CH_CARBON = 'C';
	public final static char CH_HYDROGEN = 'H';
	public final static char CH_NITROGEN = 'N';
	public final static char CH_OXYGEN = 'O';
	public final static char CH_SULFUR = 'S';
	public final static char CH_PHOSPHORUS = 'P';
	public final static char CH_CHLORUM = 'L';
	public final static char CH_IODINE = 'I';
	public final static char CH_FERRUM = 'F';
	public final static char CH_BROMINE = 'B';
	public final static char CH_MAGNESIUM = 'M';
	public final static char CH_ARSENICUM = 'A';

	public final static int II_CA_CTYPE = 1;
	public final static int II_C1_CTYPE = 2;

	public static float if_length;
	public static float if_cov_bond_float_coef = 1.05F;

	static int ii_middle0;
	static int ii_middle1;
	static int ii_middle2;

	public static int TRACE_STICK_RADIUS = 400;
	public static int TRACE_LIT_SPH_RADIUS = 400;
	public static int SBOND_STICK_RADIUS;
	public static int SBOND_LIT_SPH_RADIUS;

	public static StringBuilder is_sb = new StringBuilder();

	static float[] iv_light_diffuse = { 1.0F, 1.0F, 1.0F, 1.0F };

	public final static int II_FLOAT_RANGE = 500;

	public static int ii_start0;
	public static int ii_start1;
	public static int ii_start2;
	public static int ii_finis0;
	public static int ii_finis1;
	public static int ii_finis2;

	/**
	 * Last distance result in thousandths; calcNormal reads it directly after each call to
	 * calc_distanc2.
	 */
	private static int ii_dist_result;

	private static int ii_dist_buf;

	private static int ii_normal_x; // 1.0 multiplied on 1000!
	private static int ii_normal_y; // 1.0 multiplied on 1000!

	private static float if_dist_start0;
	private static float if_dist_start1;
	private static float if_dist_start2;
	private static float if_dist_finish0;
	private static float if_dist_finish1;
	private static float if_dist_finish2;
	private static float if_dist_result;

	public static final CharSequence[] ia_nrm_stereo = { "No stereo",
			"Anaglyth", "VR glasses", "Cross-eyed" };

	/**
	 * Repeats the four entries of ia_nrm_stereo and adds "Interleaved" as index 4.
	 */
	public static final CharSequence[] ia_htc_stereo = { "No stereo",
			"Anaglyth", "VR glasses", "Cross-eyed", "Interleaved" };

	public static final CharSequence[] ia_st_sp = { "Covalent bonds",
			"Van-der-Vaalse spheres", "Skeleton/CA-trace" };

	public static final CharSequence[] ia_st_vs = { "0", "1", "2" };

	/**
	 * Drops the first '.' (char 46) and parses the rest, so the result equals value × 1000 only
	 * when exactly three fractional digits follow: "12.345" gives 12345 and "-0.500" gives -500,
	 * but "1.5" gives 15. Text without a point returns 0.
	 */
	public static int get_coord(String as_coord) {
		int li_index_point = as_coord.indexOf(46);
		if (li_index_point == -1) {
			return 0;
		}

		return get_int((as_coord.substring(0, li_index_point) + as_coord
				.substring(li_index_point + 1)).trim());
	}

	/**
	 * Validates before parsing: text that is empty after trimming returns -1, a first char other
	 * than '-' or a digit returns -2, and a later non-digit returns -3. For example, " 42 " gives
	 * 42, "4.2" gives -3 and "+5" gives -2. Digit strings outside the int range make
	 * Integer.valueOf throw NumberFormatException.
	 */
	public static int get_int(String as_number) {
		String l_oNumber = as_number.trim();
		int li_length = l_oNumber.length();
		if (l_oNumber == null || li_length <= 0) {
			return -1;
		}
		char lc_symb = '\0';

		for (int li_counter = 0; li_counter < li_length; li_counter++) {
			lc_symb = l_oNumber.charAt(li_counter);
			if (li_counter == 0) {
				if (lc_symb == 45 || lc_symb == 49 || lc_symb == 50
						|| lc_symb == 51 || lc_symb == 52 || lc_symb == 53
						|| lc_symb == 54 || lc_symb == 55 || lc_symb == 56
						|| lc_symb == 57 || lc_symb == 48) {
				} else
					return -2;
			} else {
				if (lc_symb == 49 || lc_symb == 50 || lc_symb == 51
						|| lc_symb == 52 || lc_symb == 53 || lc_symb == 54
						|| lc_symb == 55 || lc_symb == 56 || lc_symb == 57
						|| lc_symb == 48) {
				} else
					return -3;
			}
		}
		return Integer.valueOf(l_oNumber).intValue();
	}

	/**
	 * Euclidean distance between the ii_start* and ii_finis* points, all in thousandths; the
	 * result is stored in ii_dist_result and returned, truncated toward zero. For example, start
	 * (0,0,0) and finish (3000,4000,0) become 3.0 and 4.0, the root is 5.0, and the result is
	 * 5000.
	 */
	public static int calc_distance() {

		if_dist_start0 = ii_start0 / 1000F;
		if_dist_start1 = ii_start1 / 1000F;
		if_dist_start2 = ii_start2 / 1000F;
		if_dist_finish0 = ii_finis0 / 1000F;
		if_dist_finish1 = ii_finis1 / 1000F;
		if_dist_finish2 = ii_finis2 / 1000F;
		if_dist_result = (if_dist_finish0 - if_dist_start0)
				* (if_dist_finish0 - if_dist_start0)
				+ (if_dist_finish1 - if_dist_start1)
				* (if_dist_finish1 - if_dist_start1)
				+ (if_dist_finish2 - if_dist_start2)
				* (if_dist_finish2 - if_dist_start2);

		if_dist_result = (float) Math.sqrt(if_dist_result);
		ii_dist_result = (int) (if_dist_result * 1000F);

		return ii_dist_result;
	}

	/**
	 * Same as calc_distance but with only indices 0 and 1, so ii_start2 and ii_finis2 are ignored;
	 * calcNormal relies on it for 2D lengths.
	 */
	public static int calc_distanc2() {

		if_dist_start0 = ii_start0 / 1000F;
		if_dist_start1 = ii_start1 / 1000F;
		if_dist_finish0 = ii_finis0 / 1000F;
		if_dist_finish1 = ii_finis1 / 1000F;
		if_dist_result = (if_dist_finish0 - if_dist_start0)
				* (if_dist_finish0 - if_dist_start0)
				+ (if_dist_finish1 - if_dist_start1)
				* (if_dist_finish1 - if_dist_start1);

		if_dist_result = (float) Math.sqrt(if_dist_result);
		ii_dist_result = (int) (if_dist_result * 1000F);

		return ii_dist_result;
	}

	/**
	 * Copies the RGB of the matching color into iv_light_diffuse, then setColorParameters applies
	 * it. CH_SBOND and any unknown code both give (0.2, 0.8, 0.8), so an unknown code goes
	 * unreported.
	 */
	public static void setColorByChar(char ac_name) {
		switch (ac_name) {
		case CH_CARBON:
			iv_light_diffuse[0] = lo_carbon_color.if_red;
			iv_light_diffuse[1] = lo_carbon_color.if_green;
			iv_light_diffuse[2] = lo_carbon_color.if_blue;
			break;
		case CH_OXYGEN:
			iv_light_diffuse[0] = lo_oxygen_color.if_red;
			iv_light_diffuse[1] = lo_oxygen_color.if_green;
			iv_light_diffuse[2] = lo_oxygen_color.if_blue;
			break;
		case CH_NITROGEN:
			iv_light_diffuse[0] = lo_nitrogen_color.if_red;
			iv_light_diffuse[1] = lo_nitrogen_color.if_green;
			iv_light_diffuse[2] = lo_nitrogen_color.if_blue;
			break;
		case CH_HYDROGEN:
			iv_light_diffuse[0] = lo_hydrogen_color.if_red;
			iv_light_diffuse[1] = lo_hydrogen_color.if_green;
			iv_light_diffuse[2] = lo_hydrogen_color.if_blue;
			break;
		case CH_SULFUR:
			iv_light_diffuse[0] = lo_sulfur_color.if_red;
			iv_light_diffuse[1] = lo_sulfur_color.if_green;
			iv_light_diffuse[2] = lo_sulfur_color.if_blue;
			break;
		case CH_PHOSPHORUS:
			iv_light_diffuse[0] = lo_phosphorus_color.if_red;
			iv_light_diffuse[1] = lo_phosphorus_color.if_green;
			iv_light_diffuse[2] = lo_phosphorus_color.if_blue;
			break;
		case CH_CHLORUM:
			iv_light_diffuse[0] = lo_chlorum_color.if_red;
			iv_light_diffuse[1] = lo_chlorum_color.if_green;
			iv_light_diffuse[2] = lo_chlorum_color.if_blue;
			break;
		case CH_IODINE:
			iv_light_diffuse[0] = lo_iodine_color.if_red;
			iv_light_diffuse[1] = lo_iodine_color.if_green;
			iv_light_diffuse[2] = lo_iodine_color.if_blue;
			break;

		case CH_SBOND:
			iv_light_diffuse[0] = 0.2F;
			iv_light_diffuse[1] = 0.8F;
			iv_light_diffuse[2] = 0.8F;
			break;

		case CH_FERRUM:
			iv_light_diffuse[0] = lo_ferrum_color.if_red;

			iv_light_diffuse[1] = lo_ferrum_color.if_green;

			iv_light_diffuse[2] = lo_ferrum_color.if_blue;
			break;

		case CH_SHEET:
			iv_light_diffuse[0] = 0.0F;
			iv_light_diffuse[1] = 1.0F;
			iv_light_diffuse[2] = 1.0F;
			break;
		case CH_HELIX:
			iv_light_diffuse[0] = 1.0F;
			iv_light_diffuse[1] = 0.0F;
			iv_light_diffuse[2] = 1.0F;
			break;
		case CH_CATRC:
			iv_light_diffuse[0] = 0.7F;
			iv_light_diffuse[1] = 0.7F;
			iv_light_diffuse[2] = 0.0F;
			break;

		case CH_BROMINE:
			iv_light_diffuse[0] = lo_bromine_color.if_red;
			iv_light_diffuse[1] = lo_bromine_color.if_green;
			iv_light_diffuse[2] = lo_bromine_color.if_blue;
			break;
		case CH_MAGNESIUM:
			iv_light_diffuse[0] = lo_magnesium_color.if_red;
			iv_light_diffuse[1] = lo_magnesium_color.if_green;
			iv_light_diffuse[2] = lo_magnesium_color.if_blue;
			break;
		case CH_ARSENICUM:
			iv_light_diffuse[0] = lo_arsenicum_color.if_red;
			iv_light_diffuse[1] = lo_arsenicum_color.if_green;
			iv_light_diffuse[2] = lo_arsenicum_color.if_blue;
			break;

		default:

			iv_light_diffuse[0] = 0.2F;
			iv_light_diffuse[1] = 0.8F;
			iv_light_diffuse[2] = 0.8F;
		}

		setColorParameters();
	}

	/**
	 * Alpha is forced to 1 before the array goes to GL_LIGHT0 as both the diffuse and the specular
	 * color; the clamp below turns CH_SHEET's (0.0, 1.0, 1.0) into (0.3, 1.0, 1.0).
	 */
	public static void setColorParameters() {
		iv_light_diffuse[3] = 1.0F;
		// in stereo mode 1 no color component may fall below 0.3
		if (CIni.ii_par_value_stereo_mode == CIni.WINLB_STEREO_COLOR) {
			if (iv_light_diffuse[0] < 0.3F) {
				iv_light_diffuse[0] = 0.3F;
			}
			if (iv_light_diffuse[1] < 0.3F) {
				iv_light_diffuse[1] = 0.3F;
			}
			if (iv_light_diffuse[2] < 0.3F) {
				iv_light_diffuse[2] = 0.3F;
			}
		}

		io_gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_DIFFUSE, iv_light_diffuse, 0);

		io_gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_SPECULAR, iv_light_diffuse, 0);
	}

	/**
	 * Covalent radius times if_cov_bond_float_coef, rounded; e.g. oxygen 680 × 1.05 gives 714.
	 * Changing the coefficient changes every value this returns.
	 */
	public static int getFloatCovBondLength(char ac_atom_name) {
		int li_length = getCovalentRadius(ac_atom_name);
		return Math.round(li_length * if_cov_bond_float_coef);
	}

	/**
	 * Builds a copy of a 2D segment shifted sideways by 300 units into aiv_normal_start and
	 * aiv_normal_finis. The perpendicular (start1 − finish1, finish0 − start0) is scaled to length
	 * 300 with integer division: segment (0,0)→(1000,0) gives (0, 1000), length 1000, offset (0,
	 * 300). Returns 1 for a zero-length segment with the outputs untouched, 2 when ap_atom is null
	 * with the + offset kept, and 0 otherwise. Overwrites ii_start*, ii_finis* and the distance
	 * scratch fields.
	 */
	public static int calcNormal(int[] aiv_line_points_start,
			int[] aiv_line_points_finish, CAtom ap_atom, int ai_atom_side,
			int[] aiv_normal_start, int[] aiv_normal_finis) {

		ii_normal_x = -aiv_line_points_finish[1] + aiv_line_points_start[1];
		ii_normal_y = aiv_line_points_finish[0] - aiv_line_points_start[0];

		ii_start0 = 0;
		ii_start1 = 0;
		ii_finis0 = ii_normal_x;
		ii_finis1 = ii_normal_y;

		calc_distanc2();
		if (ii_dist_result == 0) {
			return 1;
		}
		ii_normal_x *= 300;
		ii_normal_x /= ii_dist_result;
		ii_normal_y *= 300;
		ii_normal_y /= ii_dist_result;

		aiv_normal_start[0] = aiv_line_points_start[0] + ii_normal_x;
		aiv_normal_start[1] = aiv_line_points_start[1] + ii_normal_y;
		aiv_normal_finis[0] = aiv_line_points_finish[0] + ii_normal_x;
		aiv_normal_finis[1] = aiv_line_points_finish[1] + ii_normal_y;

		if (ap_atom == null)
			return 2;

		// The side is chosen from the atom's position: if the + offset start lies farther from the
		// atom than the segment start, the − offset is used, and ai_atom_side > 1 inverts that
		// choice.
		ii_start0 = aiv_line_points_start[0];
		ii_start1 = aiv_line_points_start[1];
		ii_finis0 = ap_atom.ii_point0;
		ii_finis1 = ap_atom.ii_point1;
		calc_distanc2();
		ii_dist_buf = ii_dist_result;
		ii_start0 = aiv_normal_start[0];
		ii_start1 = aiv_normal_start[1];
		calc_distanc2();
		if (ii_dist_buf < ii_dist_result) {

			aiv_normal_start[0] = aiv_line_points_start[0] - ii_normal_x;
			aiv_normal_start[1] = aiv_line_points_start[1] - ii_normal_y;
			aiv_normal_finis[0] = aiv_line_points_finish[0] - ii_normal_x;
			aiv_normal_finis[1] = aiv_line_points_finish[1] - ii_normal_y;

			if (ai_atom_side > 1) {

				aiv_normal_start[0] = aiv_line_points_start[0] + ii_normal_x;
				aiv_normal_start[1] = aiv_line_points_start[1] + ii_normal_y;
				aiv_normal_finis[0] = aiv_line_points_finish[0] + ii_normal_x;
				aiv_normal_finis[1] = aiv_line_points_finish[1] + ii_normal_y;
			}
		} else {

			if (ai_atom_side > 1) {

				aiv_normal_start[0] = aiv_line_points_start[0] - ii_normal_x;
				aiv_normal_start[1] = aiv_line_points_start[1] - ii_normal_y;
				aiv_normal_finis[0] = aiv_line_points_finish[0] - ii_normal_x;
				aiv_normal_finis[1] = aiv_line_points_finish[1] - ii_normal_y;
			}
		}
		return 0;
	}

	/**
	 * Thresholds are strict, so exactly 1024 prints "1024 B" and 1048576 prints "1024 KB"; MB and
	 * KB values are truncated by integer division. Above 1073741824 the size is first cut to whole
	 * MB, then divided by 1024 as a float and cut to at most three decimals, e.g. 1610612736 gives
	 * 1536 MB and "1.5 GB".
	 */
	public static String getStringSize(long al_size) {

		String l_oResult;
		if (al_size > 1073741824l) {
			float lf_size_int = al_size / 1048576l * 1F / 1024F;
			l_oResult = "" + Float.toString(lf_size_int);
			l_oResult = l_oResult.substring(0,
					Math.min(l_oResult.indexOf(".") + 4, l_oResult.length()))
					+ " GB";
		} else {
			if (al_size > 1048576l)
				l_oResult = "" + al_size / 1048576l + " MB";
			else {
				if (al_size > 1024l)
					l_oResult = "" + al_size / 1024l + " KB";
				else
					l_oResult = "" + al_size + " B";
			}
		}
		return l_oResult;
	}

	/**
	 * Returns the packed color of the element's AtomColor; unknown codes get a fixed constant, and
	 * CH_SBOND and the other non-element codes also land there.
	 */
	public static int getIntColorByChar(char ac_name) {
		switch (ac_name) {
		case CH_CARBON:
			return lo_carbon_color.getColorValue();
		case CH_SULFUR:
			return lo_sulfur_color.getColorValue();
		case CH_NITROGEN:
			return lo_nitrogen_color.getColorValue();
		case CH_OXYGEN:
			return lo_oxygen_color.getColorValue();
		case CH_HYDROGEN:
			return lo_hydrogen_color.getColorValue();
		case CH_PHOSPHORUS:
			return lo_phosphorus_color.getColorValue();
		case CH_CHLORUM:
			return lo_chlorum_color.getColorValue();
		case CH_IODINE:
			return lo_iodine_color.getColorValue();
		case CH_FERRUM:
			return lo_ferrum_color.getColorValue();
		case CH_BROMINE:
			return lo_bromine_color.getColorValue();
		case CH_MAGNESIUM:
			return lo_magnesium_color.getColorValue();
		case CH_ARSENICUM:
			return lo_arsenicum_color.getColorValue();
		default:
			return -13386821;
		}
	}

	/**
	 * Both radius setters set CCylinder.ii_do_mas and CSphere.ii_do_mas to 1, whichever radius
	 * changed.
	 */
	public static void setStickRadius(int ai_stick_radius) {

		SBOND_STICK_RADIUS = ai_stick_radius;

		CCylinder.ii_do_mas = 1;

		CSphere.ii_do_mas = 1;
	}

	public static void setLitSpRadius(int ai_stick_radius) {

		SBOND_LIT_SPH_RADIUS = ai_stick_radius;

		CCylinder.ii_do_mas = 1;
		CSphere.ii_do_mas = 1;
	}

	/**
	 * Unknown codes, including the non-element ones, return an empty string.
	 */
	public static String getAtomName(char ac_name) {
		switch (ac_name) {
		case CH_CARBON:
			return "Carbon";
		case CH_SULFUR:
			return "Sulfur";
		case CH_NITROGEN:
			return "Nitrogen";
		case CH_OXYGEN:
			return "Oxygen";
		case CH_HYDROGEN:
			return "Hydrogen";
		case CH_PHOSPHORUS:
			return "Phosphorus";
		case CH_CHLORUM:
			return "Chlorum";
		case CH_IODINE:
			return "Iodine";
		case CH_FERRUM:
			return "Ferrum";
		case CH_BROMINE:
			return "Bromine";
		case CH_MAGNESIUM:
			return "Magnesium";
		case CH_ARSENICUM:
			return "Arsenicum";

		default:
			return "";
		}
	}

	/**
	 * The lookup tables all cover the same twelve codes. For an unknown code, getCovalentRadius
	 * returns 1000, getMolarMass 0, getVanDerWaalsRadius 2000 and getValency 0.
	 */
	public static int getCovalentRadius(char ac_name) {
		// The default 1000 equals the 'P' entry, so this value alone cannot tell an unknown code
		// from phosphorus.
		switch (ac_name) {
		case CH_CARBON:
			return 770;
		case CH_SULFUR:
			return 1080;
		case CH_NITROGEN:
			return 720;
		case CH_OXYGEN:
			return 680;
		case CH_HYDROGEN:
			return 370;
		case CH_PHOSPHORUS:
			return 1000;
		case CH_CHLORUM:
			return 990;
		case CH_IODINE:
			return 1420;
		case CH_FERRUM:
			return 1400;
		case CH_BROMINE:
			return 1230;
		case CH_MAGNESIUM:
			return 1480;
		case CH_ARSENICUM:
			return 1200;

		default:
			return 1000;
		}
	}

	public static long getMolarMass(char ac_name) {
		switch (ac_name) {
		case CH_CARBON:
			return 12010l;
		case CH_SULFUR:
			return 32066l;
		case CH_NITROGEN:
			return 14006l;
		case CH_OXYGEN:
			return 15999l;
		case CH_HYDROGEN:
			return 1007l;
		case CH_PHOSPHORUS:
			return 30973l;
		case CH_CHLORUM:
			return 35446l;
		case CH_IODINE:
			return 126904l;
		case CH_FERRUM:
			return 55847l;
		case CH_BROMINE:
			return 79904l;
		case CH_MAGNESIUM:
			return 24305l;
		case CH_ARSENICUM:
			return 74921l;

		default:
			return 0l;
		}
	}

	public static int getVanDerWaalsRadius(char ac_name) {
		switch (ac_name) {
		case CH_CARBON:
			return 1700;
		case CH_SULFUR:
			return 1800;
		case CH_NITROGEN:
			return 1550;
		case CH_OXYGEN:
			return 1520;
		case CH_HYDROGEN:
			return 1200;
		case CH_PHOSPHORUS:
			return 1800;
		case CH_CHLORUM:
			return 1000;
		case CH_IODINE:
			return 1980;
		case CH_FERRUM:
			return 2000;
		case CH_BROMINE:
			return 1850;
		case CH_MAGNESIUM:
			return 1730;
		case CH_ARSENICUM:
			return 1390;

		default:
			return 2000;
		}
	}

	public static int getValency(char ac_name) {
		switch (ac_name) {
		case CH_CARBON:
			return 4;
		case CH_SULFUR:
			return 2;
		case CH_NITROGEN:
			return 3;
		case CH_OXYGEN:
			return 2;
		case CH_HYDROGEN:
			return 1;
		case CH_PHOSPHORUS:
			return 5;
		case CH_CHLORUM:
			return 5;
		case CH_IODINE:
			return 3;
		case CH_FERRUM:
			return 3;
		case CH_BROMINE:
			return 5;
		case CH_MAGNESIUM:
			return 2;
		case CH_ARSENICUM:
			return 5;

		default:
			return 0;
		}
	}
}
