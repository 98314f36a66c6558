/*
 * Loads a molecule into a new CProtein, either from a raw resource picked in
 * MolecListActivity.ia_all_mols or from a file path, depending on ii_from_to_load. openFile opens
 * the stream and passes it, with a stored center-atom preference, to CProtein.openFile. On success
 * it sets the status title, resizes the model and asks the renderer to redraw; each failure
 * returns a code from 1 to 5. All state is static and shared, so io_activity must be set before
 * openFile, and the key builders return null until a protein exists.
 */
package com.pridavio;

import android.view.Gravity;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class CProtMain {
	private static int ii_selected_res_file;
	public static int ii_result;
	public static String is_title;
	public static String is_sel_mol_name;
	public static String is_buf_wiki_name;
	public static String is_buf_file_name;
	public static String is_buf_file_fold;
	public static InputStream io_opened_file_stream;
	public static File io_opened_file_object;

	public static CProtein io_protein;
	public static MainActivity io_activity;
	public static int ii_from_to_load;
	public static String LS_DASH;
	public static boolean ibl_first_was_done;

	static {

		ii_from_to_load = CIni.II_PARVAL_LOAD_FROM_LIST;
		LS_DASH = "-";
	}

	public static int openFile() {

		// Stays 0 when the name is null, empty or not found, so the first list entry is loaded;
		// the list must therefore hold at least one entry.
		int li_mol_index = 0;

		if (ii_from_to_load == CIni.II_PARVAL_LOAD_FROM_LIST) {

			if (is_sel_mol_name != null && is_sel_mol_name.length() > 0) {
				int li_counter = 0;
				int li_size = MolecListActivity.ia_all_mols.size();
				for (li_counter = 0; li_counter < li_size; li_counter++) {
					if (is_sel_mol_name.compareTo(MolecListActivity.ia_all_mols
							.get(li_counter).is_molec_name) == 0) {
						li_mol_index = li_counter;
						break;
					}
				}
			}
			// The name is rewritten from the chosen entry, which matters when the fallback index
			// replaced an unmatched name.
			is_sel_mol_name = MolecListActivity.ia_all_mols.get(li_mol_index).is_molec_name;
			is_buf_wiki_name = MolecListActivity.ia_all_mols.get(li_mol_index).is_wikip_name;
			ii_selected_res_file = MolecListActivity.ia_all_mols.get(li_mol_index).ii_rraw_index;
			// An entry whose resource id is 0 is rejected with code 1 and no Toast.
			if (ii_selected_res_file == 0) {
				return 1;
			} else {
				io_opened_file_stream = io_activity.getResources()
						.openRawResource(ii_selected_res_file);
			}
		} else {
			try {
				// checkFile shows its own Toast and returns null on a bad path; the stream then
				// stays null and the check below returns 3.
				io_opened_file_object = checkFile(is_buf_file_name);
				if (io_opened_file_object != null) {

					io_opened_file_stream = new FileInputStream(
							io_opened_file_object);
				}
			} catch (Exception ex) {
				Toast l_oToast = Toast.makeText(CProtMain.io_activity,
						"Data from file " + is_buf_file_name
								+ " cannot be get!", Toast.LENGTH_SHORT);
				l_oToast.setGravity(Gravity.CENTER, 0, 0);
				l_oToast.show();
				return 2;
			}
		}
		if (io_opened_file_stream == null) {
			Toast l_oToast = Toast.makeText(CProtMain.io_activity,
					"Cannot to get input file!", Toast.LENGTH_SHORT);
			l_oToast.setGravity(Gravity.CENTER, 0, 0);
			l_oToast.show();
			return 3;
		}

		io_protein = new CProtein();

		io_protein.io_opened_file_stream = io_opened_file_stream;
		// The stored center atom is read under a per-molecule key such as "-M-name-par", with M
		// the load mode; io_protein must already exist here or the key would be null, and its
		// current ii_center_atom serves as the default.
		io_protein.ii_center_atom = MainActivity.mShPref2.getInt(getFullSpecificParName(CIni.is_par_name_center_atom_num), io_protein.ii_center_atom);
		ii_result = io_protein.openFile();
		// Cleared so that a later file-mode call whose checkFile fails cannot reuse this consumed
		// stream and pass the null check.
		io_opened_file_stream = null;

		if (ii_result != 0) {
			Toast l_oToast = Toast.makeText(CProtMain.io_activity,
					"v2.0. Unexpected reading with error "
							+ CProtein.ii_error_code + ", line "
							+ CProtein.ii_error_line + "!", Toast.LENGTH_LONG);

			l_oToast.setGravity(Gravity.CENTER, 0, 0);
			l_oToast.show();
			return 4;
		}
		if (io_protein.ii_atom_count < 1) {
			Toast l_oToast = Toast.makeText(
					CProtMain.io_activity,
					"The file " + is_buf_file_name
							+ " does not have PDB format!", Toast.LENGTH_SHORT);
			l_oToast.setGravity(Gravity.CENTER, 0, 0);
			l_oToast.show();
			return 5;
		}

		setWindowTitle();

		io_protein.resize();
		CIni.if_resize_coef = 1.0F;
		CIni.ibl_do_resize = true;

		MainActivity.mCRendererObj.requestRender();
		return 0;
	}

	public static void setWindowTitle() {

		is_title = CUtil.is_app_name + " - ";
		if (ii_from_to_load == CIni.II_PARVAL_LOAD_FROM_LIST) {
			is_title += is_sel_mol_name;
		} else {
			is_title += is_buf_file_name;
		}
		io_activity.mTextStatus.setText(is_title);
	}

	/**
	 * Returns the File only when the name is non-empty and the path is a readable regular file; a
	 * null or empty name returns null silently, while each other rejection shows a Toast first.
	 */
	public static File checkFile(String as_file_name) {

		if (as_file_name == null || as_file_name.length() < 1) {
			return null;
		}

		File lf_file = new File(as_file_name);

		if (!lf_file.isFile()) {
			Toast l_oToast = Toast.makeText(CProtMain.io_activity,
					"The file name " + as_file_name + " is not a file!",
					Toast.LENGTH_SHORT);
			l_oToast.setGravity(Gravity.CENTER, 0, 0);
			l_oToast.show();
			return null;
		}

		if (!lf_file.exists()) {
			Toast l_oToast = Toast.makeText(CProtMain.io_activity, "The file "
					+ as_file_name + " does not exist!", Toast.LENGTH_SHORT);
			l_oToast.setGravity(Gravity.CENTER, 0, 0);
			l_oToast.show();
			return null;
		}

		if (lf_file.canRead()) {

		} else {
			Toast l_oToast = Toast.makeText(CProtMain.io_activity, "The file "
					+ as_file_name + " cannot be read!", Toast.LENGTH_SHORT);
			l_oToast.setGravity(Gravity.CENTER, 0, 0);
			l_oToast.show();
			return null;
		}
		return lf_file;
	}

	/**
	 * Builds a preference key from the load mode, the molecule or file name and the parameter;
	 * e.g. mode M, name "1abc" and parameter "p" give "-M-1abc-p".
	 */
	public static String getFullSpecificParName(String as_name) {
		if (io_protein == null) {
			return null;
		}

		if (ii_from_to_load == CIni.II_PARVAL_LOAD_FROM_LIST) {
			return LS_DASH + ii_from_to_load + LS_DASH + is_sel_mol_name
					+ LS_DASH + as_name;
		} else {
			return LS_DASH + ii_from_to_load + LS_DASH + is_buf_file_name
					+ LS_DASH + as_name;
		}
	}

	/**
	 * Same key form with the atom number placed before the parameter, e.g. "-M-1abc-12-p".
	 */
	public static String getFullSpecParAtomName(String as_name_par,
			int ai_atom_num) {
		if (io_protein == null) {
			return null;
		}

		if (ii_from_to_load == CIni.II_PARVAL_LOAD_FROM_LIST) {
			return LS_DASH + ii_from_to_load + LS_DASH + is_sel_mol_name
					+ LS_DASH + ai_atom_num + LS_DASH + as_name_par;
		} else {
			return LS_DASH + ii_from_to_load + LS_DASH + is_buf_file_name
					+ LS_DASH + ai_atom_num + LS_DASH + as_name_par;
		}
	}
}
