/*
 * Loads a molecular structure from io_opened_file_stream and keeps it as linked lists of atoms,
 * inferred bonds, trace links between alpha-carbon or C1' atoms, and helix and sheet residue
 * ranges. openFile drives the load: it parses lines, infers bonds from distances and covalent
 * radii, drops overloaded bonds, assigns extra bond orders, flags ring and closed-cycle bonds,
 * picks a reference atom for each multiple bond, computes molar mass and formulas, then centres
 * the model. render then draws through the static state of CCylinder and CSphere, and rotate and
 * resize rewrite coordinates or the scale coefficient from pointer moves.
 */
package com.pridavio;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

class CProtein {
 /**
  * Scratch flag for drawAllBonds' per-atom visibility test; it carries no meaning between calls.
  */
 boolean ibl_show_cur_atom;
 /**
  * When set, drawAllBonds draws only bonds left with ibl_closed by calcRings(false), and only
  * atoms that touch at least one such bond.
  */
 boolean ibl_show_only_closed;
 /**
  * Four characters from columns 62 to 65 of a HEADER line long enough to hold them, otherwise
  * null.
  */
 String is_FLD_CODE;
 /**
  * Number of atoms in the io_firs_atom list; during parsing it is also the 0-based ii_atom_num
  * given to the next atom.
  */
 int ii_atom_count;
 /**
  * Incremented for each bond that calcBonds appends to the io_firs_addn list.
  */
 int ii_addn_count;
 /**
  * Trace links built by calcBonds; when positive, render mode 2 draws the trace, and calcBonds
  * uses it for the fluorine and jump-ahead rules.
  */
 int ii_catr_count;
 /**
  * Counts of atoms named " CA " and " C1'"; with ii_heta_count they set the detail level in trace
  * view.
  */
 int ii_real_amin_count;
 int ii_real_nucl_count;
 /**
  * HETATM records read, lowered by openFile for each atom of a hetero run that turns out to hold a
  * trace atom.
  */
 int ii_heta_count;
 int ii_helix_count;
 int ii_sheet_count;
 /**
  * Number of chain-letter changes between consecutive ATOM/HETATM records, so chains read in the
  * order A, B, A count 3.
  */
 int ii_subu_count;
 /**
  * Element tallies for every parsed atom; calcStatistics builds is_chem_formula from it.
  */
 CAtomStats io_file_atom_stats = null;
 /**
  * Residue-name counts, seeded by openFile and extended by add_acid_name_stat.
  */
 ArrayList<CStat> io_acid_stats = null;
 /**
  * Sum of CUtil.getMolarMass over all atoms; id_molar_mass is this divided by 1000 and
  * is_molar_mass is its text with two decimals.
  */
 long il_molar_mass;
 double id_molar_mass;
 String is_molar_mass;
 /**
  * Pointer positions of the previous and current rotation step; rotate() turns their difference
  * into angles and then copies the new position into the last.
  */
 int ii_last_pos_x = 0;
 int ii_last_pos_y = 0;
 int ii_new_coord_x = 0;
 int ii_new_coord_y = 0;
 /**
  * End points of the resize gesture; resize() measures their distance as the gesture span.
  */
 int ii_resize_x0 = 0;
 int ii_resize_y0 = 0;
 int ii_resize_x1 = 0;
 int ii_resize_y1 = 0;
 /**
  * Angles in radians last computed by rotate().
  */
 float if_turn_angle_x = 0.0f;
 float if_turn_angle_y = 0.0f;
 /**
  * Screen diagonal in pixels, computed by the first resize() that needs it; a negative value means
  * it is not yet known.
  */
 float if_scr_size = -1.0f;
 /**
  * Gesture span at the previous resize step; while it is below 0.1 the next resize() only records
  * the span.
  */
 float if_last_resize_size = -1.0f;
 /**
  * Bounding box of all atom coordinates, filled by calcMaxCoord.
  */
 int ii_min_x = 0;
 int ii_min_y = 0;
 int ii_min_z = 0;
 int ii_max_x = 0;
 int ii_max_y = 0;
 int ii_max_z = 0;
 /**
  * Largest absolute box coordinate times 1.2 plus 1000, set by calcMaxCoord.
  */
 int ii_max_d = 0;
 /**
  * Offset last subtracted from every atom by moveToDisp.
  */
 int ii_disp_x = 0;
 int ii_disp_y = 0;
 int ii_disp_z = 0;
 /**
  * Set while a rotation or resize is under way; setDetalizationLevel then picks coarser meshes.
  */
 boolean ibl_start_rotation = false;
 boolean ibl_start_resizing = false;
 /**
  * Must be set before openFile, which reads and closes it and sets it back to null on success.
  */
 InputStream io_opened_file_stream = null;
 /**
  * Head and tail of the singly linked bond list; calcBonds appends at the tail and
  * removeRedundantBonds unlinks.
  */
 CConn io_firs_addn = null;
 CConn io_last_addn = null;
 /**
  * Head and tail of the atom list in file order; jumpNTimes, the forward residue scan and trace
  * linking all depend on this order.
  */
 CAtom io_firs_atom = null;
 CAtom io_last_atom = null;
 /**
  * Trace links, each from a CA or C1' atom to the next later atom of the same type and chain.
  */
 CConn io_firs_catr = null;
 CConn io_last_catr = null;
 /**
  * Residue ranges from HELIX records with their chain letter; calcBonds marks atoms inside them
  * with ibl_is_helix.
  */
 CCons io_firs_heli = null;
 CCons io_last_heli = null;
 /**
  * Residue ranges from SHEET records; calcBonds marks atoms inside them with ibl_is_sheet.
  */
 CCons io_firs_shee = null;
 CCons io_last_shee = null;
 /**
  * Scratch arrays reused by drawAllBonds for every calcNormal call: the segment end points in, the
  * offset end points out.
  */
 int[] ii_start_isx = new int[3];
 int[] ii_finis_isx = new int[3];
 int[] ii_start_nrm = new int[3];
 int[] ii_finis_nrm = new int[3];
 /**
  * Loop index shared by the atom scans in drawAllBonds.
  */
 int ii_i = 0;
 String is_chem_formula = new String("");
 String is_acid_formula = new String("");
 /**
  * ii_atom_num of the atom that moveToAtom shifts to the origin; atom numbers start at 0, so -1
  * matches none.
  */
 int ii_center_atom = -1;
 /**
  * Stage marker in openFile: an exception leaves it at the stage where reading stopped, and
  * success resets it to 0.
  */
 static int ii_error_code = 0;
 /**
  * Lines read by openFile so far, including the one being processed.
  */
 static int ii_error_line = 0;

 /**
  * Starts with empty lists and zero counts; openFile loads the structure later.
  */
 public CProtein() {
  ibl_show_only_closed = false;
  is_FLD_CODE = null;
  ii_atom_count = 0;
  ii_addn_count = 0;
  ii_catr_count = 0;
  ii_real_amin_count = 0;
  ii_real_nucl_count = 0;
  ii_heta_count = 0;
  ii_helix_count = 0;
  ii_sheet_count = 0;
  ii_subu_count = 0;
  io_file_atom_stats = new CAtomStats();
  io_acid_stats = new ArrayList<>();
  il_molar_mass = 0;
  id_molar_mass = 0.0;
  is_molar_mass = null;
 }

 /**
  * Draws every bond that passes the filters as cylinders, adding offset cylinders for extra bond
  * order, then each passing atom as a lit sphere. With ibl_only_trace, only bonds whose two ends
  * are both hetero atoms, and only hetero atoms, are drawn, using the trace stick constants.
  */
 public void drawAllBonds(boolean ibl_only_trace,
		 			      int ii_used_atom_cnt, boolean ibl_is_skeleton_render) {
  // The radius and char set here apply to the small spheres that cap the offset cylinders of
  // multiple bonds.
  CUtil.ibl_little_spheres = true;
  if (ibl_only_trace) {
   CCylinder.ibt_stick_type = CUtil.STICK_TYPE_CA_TRACE;
   CSphere.ii_radius = CUtil.TRACE_STICK_RADIUS;
   CSphere.ic_char = CUtil.CH_CATRC;
  } else {
   CCylinder.ibt_stick_type = CUtil.STICK_TYPE_BOND;
   CSphere.ii_radius = CUtil.SBOND_STICK_RADIUS;
   CSphere.ic_char = CUtil.CH_SBOND;
  }
  // A bond is skipped as soon as one filter fails: the trace hetero test, the closed flag, then
  // the skeleton flag.
  for (CConn io_cur_addn = io_firs_addn; io_cur_addn != null; io_cur_addn = io_cur_addn.io_next) {
   if (ibl_only_trace == true && (!io_cur_addn.io_start.ibl_is_hetatm || !io_cur_addn.io_finis.ibl_is_hetatm)) {
    continue;
   }
   if (ibl_show_only_closed == true && !io_cur_addn.ibl_closed) {
    continue;
   }
   if (ibl_is_skeleton_render == true && !io_cur_addn.ibl_skeleton) {
    continue;
   }
   // When both ends share char, colour and stick radius, the bond is drawn as one cylinder in the
   // start atom's colour. Otherwise it is split at the midpoint, and each half takes its own
   // atom's colour and radius.
   if (io_cur_addn.io_start.ic_char == io_cur_addn.io_finis.ic_char
		 && io_cur_addn.io_start.ii_col_value == io_cur_addn.io_finis.ii_col_value
		 && io_cur_addn.io_start.ii_stick_radius == io_cur_addn.io_finis.ii_stick_radius) {
    io_cur_addn.io_start.setAtomColor(io_cur_addn.io_start.ic_char);
    CCylinder.ii_length = io_cur_addn.ii_length;
	CCylinder.ii_start0 = io_cur_addn.io_start.ii_point0;
    CCylinder.ii_start1 = io_cur_addn.io_start.ii_point1;
    CCylinder.ii_start2 = io_cur_addn.io_start.ii_point2;
	CCylinder.ii_finis0 = io_cur_addn.io_finis.ii_point0;
    CCylinder.ii_finis1 = io_cur_addn.io_finis.ii_point1;
    CCylinder.ii_finis2 = io_cur_addn.io_finis.ii_point2;
    CCylinder.ii_stick_radius = io_cur_addn.io_start.ii_stick_radius;
    CCylinder.draw();
    // ii_extents is the extra bond order from calcExtents. A value of 1 adds one offset cylinder
    // through calcNormal with index 1, and 2 adds a second with index 2; io_ctrl_at, picked in
    // openFile, is passed to orient them.
    if (io_cur_addn.ii_extents > 0) {
     ii_start_isx[0] = io_cur_addn.io_start.ii_point0;
     ii_start_isx[1] = io_cur_addn.io_start.ii_point1;
     ii_start_isx[2] = io_cur_addn.io_start.ii_point2;
     ii_finis_isx[0] = io_cur_addn.io_finis.ii_point0;
     ii_finis_isx[1] = io_cur_addn.io_finis.ii_point1;
     ii_finis_isx[2] = io_cur_addn.io_finis.ii_point2;
     // Only the z slots of the output arrays are preset to the end points' z before calcNormal
     // fills them.
     ii_start_nrm[2] = io_cur_addn.io_start.ii_point2;
     ii_finis_nrm[2] = io_cur_addn.io_finis.ii_point2;
     // The first offset cylinder is drawn only when calcNormal returns 0, and the second is tried
     // only inside that branch.
     if (CUtil.calcNormal(ii_start_isx,
		 				  ii_finis_isx,
		 				  io_cur_addn.io_ctrl_at,
		 				  1,
		 				  ii_start_nrm,
		 				  ii_finis_nrm) == 0) {
      CCylinder.ii_start0 = ii_start_nrm[0];
      CCylinder.ii_start1 = ii_start_nrm[1];
      CCylinder.ii_start2 = ii_start_nrm[2];
  	  CCylinder.ii_finis0 = ii_finis_nrm[0];
      CCylinder.ii_finis1 = ii_finis_nrm[1];
      CCylinder.ii_finis2 = ii_finis_nrm[2];
      CCylinder.draw();
      CSphere.ii_center0 = ii_start_nrm[0];
      CSphere.ii_center1 = ii_start_nrm[1];
      CSphere.ii_center2 = ii_start_nrm[2];
      CSphere.draw();
      CSphere.ii_center0 = ii_finis_nrm[0];
      CSphere.ii_center1 = ii_finis_nrm[1];
      CSphere.ii_center2 = ii_finis_nrm[2];
      CSphere.draw();
      if (io_cur_addn.ii_extents > 1) {
       CUtil.calcNormal(ii_start_isx,
	       				ii_finis_isx,
	       				io_cur_addn.io_ctrl_at,
	       				2,
	       				ii_start_nrm,
	       				ii_finis_nrm);
       CCylinder.ii_start0 = ii_start_nrm[0];
       CCylinder.ii_start1 = ii_start_nrm[1];
       CCylinder.ii_start2 = ii_start_nrm[2];
  	   CCylinder.ii_finis0 = ii_finis_nrm[0];
       CCylinder.ii_finis1 = ii_finis_nrm[1];
       CCylinder.ii_finis2 = ii_finis_nrm[2];
       CCylinder.draw();
       CSphere.ii_center0 = ii_start_nrm[0];
       CSphere.ii_center1 = ii_start_nrm[1];
       CSphere.ii_center2 = ii_start_nrm[2];
       CSphere.draw();
       CSphere.ii_center0 = ii_finis_nrm[0];
       CSphere.ii_center1 = ii_finis_nrm[1];
       CSphere.ii_center2 = ii_finis_nrm[2];
       CSphere.draw();
      }
     }
    }
   } else {
    // Integer midpoint per axis; for example, x values of 1001 and 2000 give 1500.
    int ii_mid_point0 = (io_cur_addn.io_start.ii_point0 + io_cur_addn.io_finis.ii_point0) / 2;
    int ii_mid_point1 = (io_cur_addn.io_start.ii_point1 + io_cur_addn.io_finis.ii_point1) / 2;
    int ii_mid_point2 = (io_cur_addn.io_start.ii_point2 + io_cur_addn.io_finis.ii_point2) / 2;
    // Each half-cylinder gets half the bond length.
    CCylinder.ii_length = io_cur_addn.ii_length / 2;
    io_cur_addn.io_start.setAtomColor(io_cur_addn.io_start.ic_char);
    CCylinder.ii_start0 = io_cur_addn.io_start.ii_point0;
    CCylinder.ii_start1 = io_cur_addn.io_start.ii_point1;
    CCylinder.ii_start2 = io_cur_addn.io_start.ii_point2;
	CCylinder.ii_finis0 = ii_mid_point0;
    CCylinder.ii_finis1 = ii_mid_point1;
    CCylinder.ii_finis2 = ii_mid_point2;
    CCylinder.ii_stick_radius = io_cur_addn.io_start.ii_stick_radius;
    CCylinder.draw();
    io_cur_addn.io_finis.setAtomColor(io_cur_addn.io_finis.ic_char);
	CCylinder.ii_start0 = ii_mid_point0;
	CCylinder.ii_start1 = ii_mid_point1;
	CCylinder.ii_start2 = ii_mid_point2;
	CCylinder.ii_finis0 = io_cur_addn.io_finis.ii_point0;
    CCylinder.ii_finis1 = io_cur_addn.io_finis.ii_point1;
    CCylinder.ii_finis2 = io_cur_addn.io_finis.ii_point2;
    CCylinder.ii_stick_radius = io_cur_addn.io_finis.ii_stick_radius;
    CCylinder.draw();
    // Each half gets its own offset segment: calcNormal runs for start-to-midpoint and again for
    // midpoint-to-finish. Caps are drawn only at the outer ends, not at the midpoint.
    if (io_cur_addn.ii_extents > 0) {
     ii_start_isx[0] = io_cur_addn.io_start.ii_point0;
     ii_start_isx[1] = io_cur_addn.io_start.ii_point1;
     ii_start_isx[2] = io_cur_addn.io_start.ii_point2;
     ii_finis_isx[0] = ii_mid_point0;
     ii_finis_isx[1] = ii_mid_point1;
     ii_finis_isx[2] = ii_mid_point2;
     ii_start_nrm[2] = io_cur_addn.io_start.ii_point2;
     ii_finis_nrm[2] = ii_mid_point2;
     CUtil.calcNormal(ii_start_isx,
	 				  ii_finis_isx,
	 				  io_cur_addn.io_ctrl_at,
	 				  1,
	 				  ii_start_nrm,
	 				  ii_finis_nrm);
     io_cur_addn.io_start.setAtomColor(io_cur_addn.io_start.ic_char);
     CCylinder.ii_start0 = ii_start_nrm[0];
     CCylinder.ii_start1 = ii_start_nrm[1];
     CCylinder.ii_start2 = ii_start_nrm[2];
  	 CCylinder.ii_finis0 = ii_finis_nrm[0];
     CCylinder.ii_finis1 = ii_finis_nrm[1];
     CCylinder.ii_finis2 = ii_finis_nrm[2];
     CCylinder.ii_stick_radius = io_cur_addn.io_start.ii_stick_radius;
     CCylinder.draw();
     CSphere.ii_center0 = ii_start_nrm[0];
     CSphere.ii_center1 = ii_start_nrm[1];
     CSphere.ii_center2 = ii_start_nrm[2];
     CSphere.draw();
     ii_start_isx[0] = ii_mid_point0;
     ii_start_isx[1] = ii_mid_point1;
     ii_start_isx[2] = ii_mid_point2;
     ii_finis_isx[0] = io_cur_addn.io_finis.ii_point0;
     ii_finis_isx[1] = io_cur_addn.io_finis.ii_point1;
     ii_finis_isx[2] = io_cur_addn.io_finis.ii_point2;
     ii_start_nrm[2] = ii_mid_point2;
     ii_finis_nrm[2] = io_cur_addn.io_finis.ii_point2;
     CUtil.calcNormal(ii_start_isx,
	 				  ii_finis_isx,
	 				  io_cur_addn.io_ctrl_at,
	 				  1,
	 				  ii_start_nrm,
	 				  ii_finis_nrm);
     io_cur_addn.io_finis.setAtomColor(io_cur_addn.io_finis.ic_char);
     CCylinder.ii_start0 = ii_start_nrm[0];
     CCylinder.ii_start1 = ii_start_nrm[1];
     CCylinder.ii_start2 = ii_start_nrm[2];
  	 CCylinder.ii_finis0 = ii_finis_nrm[0];
     CCylinder.ii_finis1 = ii_finis_nrm[1];
     CCylinder.ii_finis2 = ii_finis_nrm[2];
     CCylinder.ii_stick_radius = io_cur_addn.io_finis.ii_stick_radius;
     CCylinder.draw();
     CSphere.ii_center0 = ii_finis_nrm[0];
     CSphere.ii_center1 = ii_finis_nrm[1];
     CSphere.ii_center2 = ii_finis_nrm[2];
     CSphere.draw();
     // The second order repeats both half segments with calcNormal index 2, again recolouring
     // before each half.
     if (io_cur_addn.ii_extents > 1) {
      ii_start_isx[0] = io_cur_addn.io_start.ii_point0;
      ii_start_isx[1] = io_cur_addn.io_start.ii_point1;
      ii_start_isx[2] = io_cur_addn.io_start.ii_point2;
      ii_finis_isx[0] = ii_mid_point0;
      ii_finis_isx[1] = ii_mid_point1;
      ii_finis_isx[2] = ii_mid_point2;
      ii_start_nrm[2] = io_cur_addn.io_start.ii_point2;
      ii_finis_nrm[2] = ii_mid_point2;
      CUtil.calcNormal(ii_start_isx,
	    				 ii_finis_isx,
	    				 io_cur_addn.io_ctrl_at,
	    				 2,
	    				 ii_start_nrm,
	    				 ii_finis_nrm);
      io_cur_addn.io_start.setAtomColor(io_cur_addn.io_start.ic_char);
      CCylinder.ii_start0 = ii_start_nrm[0];
      CCylinder.ii_start1 = ii_start_nrm[1];
      CCylinder.ii_start2 = ii_start_nrm[2];
  	  CCylinder.ii_finis0 = ii_finis_nrm[0];
      CCylinder.ii_finis1 = ii_finis_nrm[1];
      CCylinder.ii_finis2 = ii_finis_nrm[2];
      CCylinder.ii_stick_radius = io_cur_addn.io_start.ii_stick_radius;
      CCylinder.draw();
      CSphere.ii_center0 = ii_start_nrm[0];
      CSphere.ii_center1 = ii_start_nrm[1];
      CSphere.ii_center2 = ii_start_nrm[2];
      CSphere.draw();
      ii_start_isx[0] = ii_mid_point0;
      ii_start_isx[1] = ii_mid_point1;
      ii_start_isx[2] = ii_mid_point2;
      ii_finis_isx[0] = io_cur_addn.io_finis.ii_point0;
      ii_finis_isx[1] = io_cur_addn.io_finis.ii_point1;
      ii_finis_isx[2] = io_cur_addn.io_finis.ii_point2;
      ii_start_nrm[2] = ii_mid_point2;
      ii_finis_nrm[2] = io_cur_addn.io_finis.ii_point2;
      CUtil.calcNormal(ii_start_isx,
	    				 ii_finis_isx,
	    				 io_cur_addn.io_ctrl_at,
	    				 2,
	    				 ii_start_nrm,
	    				 ii_finis_nrm);
      io_cur_addn.io_finis.setAtomColor(io_cur_addn.io_finis.ic_char);
      CCylinder.ii_start0 = ii_start_nrm[0];
      CCylinder.ii_start1 = ii_start_nrm[1];
      CCylinder.ii_start2 = ii_start_nrm[2];
  	  CCylinder.ii_finis0 = ii_finis_nrm[0];
      CCylinder.ii_finis1 = ii_finis_nrm[1];
      CCylinder.ii_finis2 = ii_finis_nrm[2];
      CCylinder.ii_stick_radius = io_cur_addn.io_finis.ii_stick_radius;
      CCylinder.draw();
      CSphere.ii_center0 = ii_finis_nrm[0];
      CSphere.ii_center1 = ii_finis_nrm[1];
      CSphere.ii_center2 = ii_finis_nrm[2];
      CSphere.draw();
     }
    }
   }
  }
  // Atom pass: each atom that passes the same filters is drawn once as a lit sphere.
  for (CAtom io_cur_atom = io_firs_atom; io_cur_atom != null; io_cur_atom = io_cur_atom.io_next) {
   if (ibl_only_trace == true && !io_cur_atom.ibl_is_hetatm) {
    continue;
   }
   // Only atoms with at least one closed bond are shown, so an atom with no bonds is hidden in
   // this mode.
   if (ibl_show_only_closed == true) {
	ibl_show_cur_atom = false;
    for (ii_i = 0; ii_i < io_cur_atom.ii_con_cnt_mins_dbl; ii_i++) {
     if (io_cur_atom.io_connect[ii_i].ibl_closed) {
      ibl_show_cur_atom = true;
      break;
     }
    }
    if (ibl_show_cur_atom == false) {
     continue;
    }
   }
   // Likewise, only atoms with at least one skeleton bond are shown.
   if (ibl_is_skeleton_render == true) {
	ibl_show_cur_atom = false;
    for (ii_i = 0; ii_i < io_cur_atom.ii_con_cnt_mins_dbl; ii_i++) {
     if (io_cur_atom.io_connect[ii_i].ibl_skeleton) {
      ibl_show_cur_atom = true;
      break;
     }
    }
    if (ibl_show_cur_atom == false) {
     continue;
    }
   }
   CAtom.drawLitSphere(io_cur_atom, false, ibl_only_trace);
  }
 }

 /**
  * Draws the model in the style chosen by CIni.ii_par_value_view_mode; any value other than 0, 1
  * or 2 draws nothing.
  */
 public void render() {
  switch (CIni.ii_par_value_view_mode) {
   // Mode 0 draws balls and sticks for every bond and atom.
   case 0:
    setDetalizationLevel(ii_atom_count);
    CUtil.ibl_little_spheres = true;
    drawAllBonds(false, ii_atom_count, false);
    break;
   // Mode 1 draws each atom as a full sphere of its van der Waals radius and draws no bonds.
   case 1:
    setDetalizationLevel(ii_atom_count);
	CUtil.ibl_little_spheres = false;
	CAtom io_cur_atom = io_firs_atom;
	while (io_cur_atom != null) {
	 io_cur_atom.setAtomColor(io_cur_atom.ic_char);
	 CSphere.ic_char = io_cur_atom.ic_char;
	 CSphere.ii_radius = CUtil.getVanDerWaalsRadius(io_cur_atom.ic_char);
	 CSphere.ii_center0 = io_cur_atom.ii_point0;
	 CSphere.ii_center1 = io_cur_atom.ii_point1;
	 CSphere.ii_center2 = io_cur_atom.ii_point2;
	 CSphere.draw();
	 io_cur_atom = io_cur_atom.io_next;
	}
	break;
   // Mode 2 draws the trace; the detail level counts only trace atoms plus hetero atoms.
   case 2:
    int ii_used_atom_cnt = ii_real_amin_count + ii_real_nucl_count + ii_heta_count;
    setDetalizationLevel(ii_used_atom_cnt);
    CUtil.ibl_little_spheres = true;
    CCylinder.ic_char = CUtil.CH_CATRC;
    CCylinder.ibt_stick_type = CUtil.STICK_TYPE_CA_TRACE;
    if (ii_catr_count > 0) {
     CConn io_cur_catr = io_firs_catr;
     while (io_cur_catr != null) {
      // A link is coloured as helix or sheet only when both of its ends carry that flag; otherwise
      // it takes the trace colour.
      if (io_cur_catr.io_start.ibl_is_helix && io_cur_catr.io_finis.ibl_is_helix) {
       CUtil.setColorByChar(CUtil.CH_HELIX);
      } else if (io_cur_catr.io_start.ibl_is_sheet && io_cur_catr.io_finis.ibl_is_sheet) {
       CUtil.setColorByChar(CUtil.CH_SHEET);
      } else {
       CUtil.setColorByChar(CUtil.CH_CATRC);
      }
      // A link that starts at an atom other than CA, such as a C1' atom, sets the cylinder char to
      // '-'.
      if (io_cur_catr.io_start.ii_ca_type != CUtil.II_CA_CTYPE) {
       CCylinder.ic_char = '-';
      }
	  CCylinder.ii_start0 = io_cur_catr.io_start.ii_point0;
	  CCylinder.ii_start1 = io_cur_catr.io_start.ii_point1;
      CCylinder.ii_start2 = io_cur_catr.io_start.ii_point2;
	  CCylinder.ii_finis0 = io_cur_catr.io_finis.ii_point0;
	  CCylinder.ii_finis1 = io_cur_catr.io_finis.ii_point1;
      CCylinder.ii_finis2 = io_cur_catr.io_finis.ii_point2;
      CCylinder.ii_length = io_cur_catr.ii_length;
      CCylinder.draw();
      // Each link draws its start sphere. Its finish sphere is drawn only when the next link
      // starts at a different atom, as at a chain break, so shared joints are drawn once.
      CAtom.drawLitSphere(io_cur_catr.io_start, true, true);
      if (io_cur_catr.io_next != null
		  && io_cur_catr.io_finis.ii_atom_num != io_cur_catr.io_next.io_start.ii_atom_num) {
       CAtom.drawLitSphere(io_cur_catr.io_finis, true, true);
      }
      io_cur_catr = io_cur_catr.io_next;
	 }
	 // The loop never draws the finish of the last link, so it is drawn here; ii_catr_count > 0
	 // means io_last_catr is set.
	 CAtom.drawLitSphere(io_last_catr.io_finis, true, true);
	 // Hetero groups are drawn over the trace as bonds and atoms.
	 drawAllBonds(true, ii_used_atom_cnt, false);
	} else {
	 // With no trace links, only bonds whose two ends each have at least two bonds are drawn, with
	 // their atoms.
	 drawAllBonds(false, ii_used_atom_cnt, true);
	}
	break;
   default:
    break;
  }
 }

 /**
  * Turns the change in gesture span into a new scale coefficient and passes it to resize(float,
  * float). The first step of a gesture only records the span.
  */
 public void resize() {
  float f1 = ii_resize_x1 - ii_resize_x0;
  float f2 = ii_resize_y1 - ii_resize_y0;
  float new_resize_size = (float) Math.sqrt(f1 * f1 + f2 * f2);
  // On the first step if_last_resize_size is still -1, so there is no previous span to compare
  // with.
  if (if_last_resize_size < 0.1f) {
   if_last_resize_size = new_resize_size;
   return;
  }
  // The diagonal is cached, so later changes to the view size are not picked up.
  if (if_scr_size < 0.0f) {
   f1 = CIni.ii_view_width;
   f2 = CIni.ii_view_height;
   if_scr_size = f1 * f1 + f2 * f2;
   if_scr_size = (float) Math.sqrt(if_scr_size);
  }
  // Example: with a diagonal of 1000, a previous span of 200 and a new span of 300, f1 is 0.1, and
  // the coefficient becomes if_resize_coef / 1.1, about 0.91 of its old value.
  f1 = (new_resize_size - if_last_resize_size) / if_scr_size;
  f1 = f1 + 1.0f;
  f2 = (1.0f / f1);
  f2 = CIni.if_resize_coef * f2;
  resize(f2, new_resize_size);
 }

 /**
  * Sends "S,<coef>,<size>" through BTA.sendMessage, then stores the coefficient in CIni and the
  * span as the previous span.
  */
 public void resize(float if_new_resize_coef,
                    float if_new_resize_size) {
  CUtil.is_sb.setLength(0);
  CUtil.is_sb.append("S,").append(if_new_resize_coef).append(",").append(if_new_resize_size);
  BTA.sendMessage(CUtil.is_sb.toString());
  CIni.if_resize_coef = if_new_resize_coef;
  if_last_resize_size = if_new_resize_size;
 }

 /**
  * Picks mesh simplification levels for CSphere and CCylinder. While moving: level 1, or cylinders
  * 2 above 100 atoms and 3 above 500, with spheres 3 if ibl_little_spheres is set. At rest: 0, or
  * 1 above 200 atoms. For example, 300 atoms during rotation with little spheres give cylinders 2
  * and spheres 3.
  */
 private void setDetalizationLevel(int ii_used_atom_cnt) {
  if (ibl_start_rotation || ibl_start_resizing) {
   CSphere.ii_use_simple = 1;
   CCylinder.ii_use_simple = 1;
   if (ii_used_atom_cnt > 100) {
    CCylinder.ii_use_simple = 2;
    if (CUtil.ibl_little_spheres) {
     CSphere.ii_use_simple = 3;
    }
   }
   if (ii_used_atom_cnt > 500) {
    CCylinder.ii_use_simple = 3;
    if (CUtil.ibl_little_spheres) {
     CSphere.ii_use_simple = 3;
    }
   }
  } else {
   CSphere.ii_use_simple = 0;
   CCylinder.ii_use_simple = 0;
   if (ii_used_atom_cnt > 200) {
    CSphere.ii_use_simple = 1;
    CCylinder.ii_use_simple = 1;
   }
  }
 }

 /**
  * Counts one occurrence of a residue name. A null or empty name is ignored, a known name
  * increments its entry, and a new name is appended with count 1 and itself as full name. The
  * search is linear over the list.
  */
 private void add_acid_name_stat(String is_name) {
  if (is_name == null) {
   return;
  }
  if (is_name.length() <= 0) {
   return;
  }
  int i;
  int ii_al_siz = io_acid_stats.size();
  for (i = 0; i < ii_al_siz; i++) {
   CStat io_cs = io_acid_stats.get(i);
   if (is_name.compareTo(io_cs.is_short_name) == 0) {
    io_cs.ii_value++;
    return;
   }
  }
  CStat io_cs = new CStat();
  io_cs.is_short_name = is_name;
  io_cs.is_full_name = is_name;
  io_cs.ii_value = 1;
  io_acid_stats.add(io_cs);
 }

 /**
  * Reads the whole stream and builds the model; returns 0 on success and 1 if an exception stops
  * reading. The later steps run in a fixed order: bonds before pruning, pruning before bond
  * orders, rings before reference atoms, then mass, formulas and centring.
  */
 int openFile() {
  CAtom io_cur_atom = null;
  CAtomStats io_conn_stat = new CAtomStats();

  ii_error_code = 0;
  ii_error_line = 0;
  // These seeded entries fix the order in which residue names appear in is_acid_formula; names not
  // listed are appended after them in the order first seen.
  io_acid_stats.add(new CStat("DA", "DA")); // дезоксаденозин
  io_acid_stats.add(new CStat("DC", "DC")); // дезоксицитидин
  io_acid_stats.add(new CStat("DG", "DG")); // дезоксигуанозин
  io_acid_stats.add(new CStat("DT", "DT")); // тимидин
  io_acid_stats.add(new CStat("ALA", "Alanine"    )); // Аланин
  io_acid_stats.add(new CStat("ARG", "Arginine"   )); // аргинин
  io_acid_stats.add(new CStat("ASN", "Asparagine" )); // аспарагин
  io_acid_stats.add(new CStat("ASP", "Aspartic"   )); // аспарагиновая_кислота
  io_acid_stats.add(new CStat("CYS", "Cysteine"   )); // цистеин
  io_acid_stats.add(new CStat("GLU", "Glutamic"   )); // глутаминовая_кислота
  io_acid_stats.add(new CStat("GLN", "Glutamine"  )); // глутамин
  io_acid_stats.add(new CStat("GLY", "Glycine"    )); // глицин
  io_acid_stats.add(new CStat("HIS", "Histidine"  )); // гистидин
  io_acid_stats.add(new CStat("ILE", "Isoleucine" )); // изолейцин
  io_acid_stats.add(new CStat("LEU", "Leucine"    )); // лейцин
  io_acid_stats.add(new CStat("LYS", "Lysine"     )); // лизин
  io_acid_stats.add(new CStat("MET", "Methionine" )); // метионин
  io_acid_stats.add(new CStat("PHE", "Phenylalanine" )); // фенилаланин
  io_acid_stats.add(new CStat("PRO", "Proline"    )); // пролин
  io_acid_stats.add(new CStat("SER", "Serine"     )); // серин
  io_acid_stats.add(new CStat("THR", "Threonine"  )); // треонин
  io_acid_stats.add(new CStat("TRP", "Tryptophan" )); // триптофан
  io_acid_stats.add(new CStat("TYR", "Tyrosine"   )); // тирозин
  io_acid_stats.add(new CStat("VAL", "Valine"     )); // валин

  // Each ii_error_code assignment marks a stage, so a failure can be traced to the step that
  // threw.
  io_file_atom_stats.init();
  ii_error_code = 1;
  try {
   InputStreamReader io_str_read = new InputStreamReader(io_opened_file_stream);
   // Read through a 25000-character buffer.
   BufferedReader io_line_read = new BufferedReader(io_str_read, 25000);
   String is_line_text = null;
   String is_line_tag = null;
   String is_line_tag5 = null;
   String is_tmp_text = null;
   String is_acid_num_text = null;

   String is_pntX = null;
   String is_pntY = null;
   String is_pntZ = null;

   int ii_tmp_number0 = 0;
   int ii_tmp_number1 = 0;
   int ii_line_len = 0;
   int ii_model_count = 0;
   char ic_i_sub_unit_name = 0;
   String is_prev_acid_num = "";

   ii_error_code = 2;
   while (true) {
    ii_error_line++;
	// A null line ends the file; empty lines are skipped.
	is_line_text = io_line_read.readLine();
    if (is_line_text == null) {
     break;
    }
    if (is_line_text.length() <= 0) {
     continue;
    }
    // Lines that start with a non-space char are trimmed, including trailing spaces, which can
    // shorten them below the column checks that follow. Lines that start with a space keep it,
    // because the fixed-column atom branch below requires that leading space.
    if (is_line_text.charAt(0) != 0x20) {
     is_line_text = is_line_text.trim();
    }
    ii_line_len = is_line_text.length();
    // Every branch needs at least the six-char tag, so shorter lines are skipped.
    if (ii_line_len < 6) {
     continue;
    }
    is_line_tag = is_line_text.substring(0,4);
    is_line_tag5 = is_line_text.substring(0,5);
    is_tmp_text = is_line_text.substring(0,6);
    if (is_tmp_text.equals("HEADER")) {
     // A short HEADER line skips the rest of the checks for that line.
     if (ii_line_len < 66) {
      continue;
     }
     is_FLD_CODE = is_line_text.substring(62,66);
    }
    if (is_line_tag5.equals("MODEL")) {
     ii_model_count++;
     // Reading stops at the second MODEL record, so only the first model's atoms are loaded.
     if (ii_model_count > 1) {
      break;
     }
    }
    ii_error_code = 3;
    // A line starting with a space and longer than 65 chars is read as a fixed-column atom line:
    // coordinates in three 10-char fields from column 0, and the element symbol at columns 31 and
    // 32.
    if (ii_line_len > 65 && is_line_text.charAt(0) == 0x20) {
     CAtom io_new_atom = new CAtom();
     is_pntX = is_line_text.substring(0,10);
     is_pntY = is_line_text.substring(10,20);
     is_pntZ = is_line_text.substring(20,30);
     // Coordinates from this layout are divided by 10 after CUtil.get_coord.
     io_new_atom.ii_point0 = CUtil.get_coord(is_pntX) / 10;
     io_new_atom.ii_point1 = CUtil.get_coord(is_pntY) / 10;
     io_new_atom.ii_point2 = CUtil.get_coord(is_pntZ) / 10;
     io_new_atom.ii_atom_num = ii_atom_count;
     io_new_atom.ic_char = is_line_text.charAt(31);
     io_new_atom.ic_sta1 = is_line_text.charAt(31);
     io_new_atom.ic_sta2 = is_line_text.charAt(32);
     io_new_atom.is_atom_num = String.format("%5d", io_new_atom.ii_atom_num);
     io_new_atom.is_short_nm = is_line_text.substring(31,33);
     // Chlorine is stored under the single char 'L' so that it does not read as carbon in the
     // per-char lookups.
     if (io_new_atom.ic_sta1 == 'C' && io_new_atom.ic_sta2 == 'l') {
      io_new_atom.ic_char = 'L';
     }
     io_file_atom_stats.add_atom_name_stat(io_new_atom.ic_sta1, io_new_atom.ic_sta2);
     if (io_firs_atom == null) {
      io_firs_atom = io_new_atom;
      io_last_atom = io_new_atom;
     } else {
      io_last_atom.io_next = io_new_atom;
      io_last_atom = io_new_atom;
     }
     ii_atom_count++;
    }
    // ATOM and HETATM records use fixed columns: residue name 17 to 20, chain 21, residue number
    // 22 to 25, and x, y, z in 8-char fields from column 30.
    if (is_line_tag.equals("ATOM") || is_tmp_text.equals("HETATM")) {
     if (ii_line_len < 54) {
      continue;
     }
     CAtom io_new_atom = new CAtom();
     is_acid_num_text = is_line_text.substring(22,26).trim();
     is_tmp_text = is_line_text.substring(17,21).trim();
     is_pntX = is_line_text.substring(30,38);
     is_pntY = is_line_text.substring(38,46);
     is_pntZ = is_line_text.substring(46,54);
     io_new_atom.ii_point0 = CUtil.get_coord(is_pntX);
     io_new_atom.ii_point1 = CUtil.get_coord(is_pntY);
     io_new_atom.ii_point2 = CUtil.get_coord(is_pntZ);
     io_new_atom.ic_subu = is_line_text.charAt(21);
     io_new_atom.ic_char = is_line_text.charAt(12);
     io_new_atom.ic_sta1 = is_line_text.charAt(12);
     io_new_atom.ic_sta2 = 0;
     // For names whose first char is not one of H, C, O, N, S or P, the second char at column 13
     // is kept as part of the element.
     if (io_new_atom.ic_sta1 != 'H'
		 && io_new_atom.ic_sta1 != 'C'
		 && io_new_atom.ic_sta1 != 'O'
		 && io_new_atom.ic_sta1 != 'N'
		 && io_new_atom.ic_sta1 != 'S'
		 && io_new_atom.ic_sta1 != 'P') {
      io_new_atom.ic_sta2 = is_line_text.charAt(13);
     }
     io_new_atom.ii_atom_num = ii_atom_count;
     io_new_atom.ii_acid_num = CUtil.get_int(is_acid_num_text);
     // The count rises whenever the chain letter differs from the previous record's letter; the
     // initial 0 makes the first record count.
     if (ic_i_sub_unit_name != io_new_atom.ic_subu) {
      ic_i_sub_unit_name = io_new_atom.ic_subu;
      ii_subu_count++;
     }
     // A residue is counted once per change of residue number text, so all atoms of one residue
     // add one to its name.
     if (is_prev_acid_num.compareTo(is_acid_num_text) != 0) {
      add_acid_name_stat(is_tmp_text);
      is_prev_acid_num = is_acid_num_text;
     }
     // When column 12 is a space or a digit, the element comes from column 13 alone; for example,
     // atom name " N  " gives 'N'.
     if (io_new_atom.ic_char == ' '
		 || io_new_atom.ic_char == '1'
		 || io_new_atom.ic_char == '2'
		 || io_new_atom.ic_char == '3'
		 || io_new_atom.ic_char == '4'
		 || io_new_atom.ic_char == '5'
		 || io_new_atom.ic_char == '6'
		 || io_new_atom.ic_char == '7'
		 || io_new_atom.ic_char == '8'
		 || io_new_atom.ic_char == '9'
		 || io_new_atom.ic_char == '0') {
      io_new_atom.ic_char = is_line_text.charAt(13);
      io_new_atom.ic_sta1 = is_line_text.charAt(13);
      io_new_atom.ic_sta2 = 0;
     }
     if (io_new_atom.ic_sta1 == 'C' && io_new_atom.ic_sta2 == 'l') {
      io_new_atom.ic_char = 'L';
     }
     io_file_atom_stats.add_atom_name_stat(io_new_atom.ic_sta1, io_new_atom.ic_sta2);
     io_new_atom.is_atom_num = String.format("%5d", io_new_atom.ii_atom_num);
     io_new_atom.is_short_nm = is_line_text.substring(12,14);
     is_tmp_text = is_line_text.substring(0,6);
     if (is_tmp_text.equals("HETATM")) {
      io_new_atom.ibl_is_hetatm = true;
      ii_heta_count++;
     }
     is_tmp_text = is_line_text.substring(12,16);
     // Atom name " CA " marks an amino-acid trace atom and " C1'" a nucleotide trace atom;
     // calcBonds links atoms of the same type.
     if (is_tmp_text.compareTo(" CA ") == 0) {
      io_new_atom.ii_ca_type = CUtil.II_CA_CTYPE;
      ii_real_amin_count++;
     }
     if (is_line_text.substring(12,16).compareTo(" C1'") == 0) {
      io_new_atom.ii_ca_type = CUtil.II_C1_CTYPE;
      ii_real_nucl_count++;
     }
     if (io_firs_atom == null) {
      io_firs_atom = io_new_atom;
      io_last_atom = io_new_atom;
     } else {
      io_last_atom.io_next = io_new_atom;
      io_last_atom = io_new_atom;
     }
     ii_atom_count++;
    }
    ii_error_code = 4;
    // HELIX: start residue in columns 21 to 24, end residue in 33 to 36, chain at column 19.
    if (is_line_tag5.equals("HELIX")) {
     if (ii_line_len < 37) {
      continue;
     }
     is_tmp_text = is_line_text.substring(21,25).trim();
     is_acid_num_text = is_line_text.substring(33,37).trim();
     if (is_tmp_text != null && is_acid_num_text != null) {
      ii_tmp_number0 = CUtil.get_int(is_tmp_text);
      ii_tmp_number1 = CUtil.get_int(is_acid_num_text);
      // A range is kept only when both numbers from CUtil.get_int are non-negative.
      if (ii_tmp_number0 >= 0 && ii_tmp_number1 >= 0) {
       CCons io_conn_side = new CCons();
       io_conn_side.ii_start = ii_tmp_number0;
       io_conn_side.ii_finish = ii_tmp_number1;
       io_conn_side.ic_subu = is_line_text.charAt(19);
       if (io_firs_heli == null) {
        io_firs_heli = io_conn_side;
        io_last_heli = io_conn_side;
       } else {
        io_last_heli.io_next = io_conn_side;
        io_last_heli = io_conn_side;
       }
       ii_helix_count++;
      }
     }
    }
    ii_error_code = 5;
    // SHEET: start residue in columns 22 to 25, end in 33 to 36, chain at column 21.
    if (is_line_tag5.equals("SHEET") && ii_line_len >= 37) {
     is_tmp_text = is_line_text.substring(22,26).trim();
     is_acid_num_text = is_line_text.substring(33,37).trim();
     if (is_tmp_text != null && is_acid_num_text != null) {
      ii_tmp_number0 = CUtil.get_int(is_tmp_text);
      ii_tmp_number1 = CUtil.get_int(is_acid_num_text);
      if (ii_tmp_number0 >= 0 && ii_tmp_number1 >= 0) {
       CCons io_conn_side = new CCons();
       io_conn_side.ii_start = ii_tmp_number0;
       io_conn_side.ii_finish = ii_tmp_number1;
       io_conn_side.ic_subu = is_line_text.charAt(21);
       if (io_firs_shee == null) {
        io_firs_shee = io_conn_side;
        io_last_shee = io_conn_side;
       } else {
        io_last_shee.io_next = io_conn_side;
        io_last_shee = io_conn_side;
       }
       ii_sheet_count++;
      }
     }
    }
   }
   ii_error_code = 6;
   // The reader, the wrapped reader and the original stream are all closed, and the field is
   // cleared.
   io_line_read.close();
   io_str_read.close();
   io_opened_file_stream.close();
   io_opened_file_stream = null;
   ii_error_code = 7;
  } catch (Exception io_exc) {
   io_exc.printStackTrace();
   return 1;
  }
  ii_error_code = 8;
  // Для малых молекул: если наименьшее расстояние между двумя атомами углерода,
  // годными для связи, слишком мало, увеличиваем масштаб всей картинки
  if (ii_atom_count < 50) {
   // Bonds do not exist yet, so the MAX_BONDS tests always pass here. The scan uses the same pair test
   // as the first calcBonds pass, but only for C-C pairs.
   int ii_min_distance = 0;
   // Example: if the closest bondable C–C pair lies 1000 apart, every coordinate is multiplied by
   // 1.5 below, so that pair ends 1500 apart. Scaling happens before calcBonds, and all distance
   // tests later use the scaled values.
   io_cur_atom = io_firs_atom;
   while (io_cur_atom != null) {
    CAtom io_cr_acmp_atom = io_cur_atom.io_next;
    while (io_cr_acmp_atom != null) {
     CUtil.ii_start0 = io_cur_atom.ii_point0;
     CUtil.ii_start1 = io_cur_atom.ii_point1;
     CUtil.ii_start2 = io_cur_atom.ii_point2;
     CUtil.ii_finis0 = io_cr_acmp_atom.ii_point0;
     CUtil.ii_finis1 = io_cr_acmp_atom.ii_point1;
     CUtil.ii_finis2 = io_cr_acmp_atom.ii_point2;
     int ii_tmp_distance = CUtil.calc_distance();
     int ii_cov_radius1 = CUtil.getCovalentRadius(io_cur_atom.ic_char);
     int ii_cov_radius2 = CUtil.getCovalentRadius(io_cr_acmp_atom.ic_char);
     if (ii_tmp_distance > 10
		 && ii_cov_radius1 > 0
		 && ii_cov_radius2 > 0
		 && ii_tmp_distance < (ii_cov_radius1 + ii_cov_radius2) * 1.3f
		 && io_cur_atom.ii_con_cnt_mins_dbl < CAtom.MAX_BONDS
		 && io_cr_acmp_atom.ii_con_cnt_mins_dbl < CAtom.MAX_BONDS) {
      if (io_cur_atom.ic_char == 'C' && io_cr_acmp_atom.ic_char == 'C') {
       if (ii_min_distance == 0 || ii_tmp_distance < ii_min_distance) {
        ii_min_distance = ii_tmp_distance;
       }
      }
	} // if (ii_tmp_distance > 10 && ii_cov_radius1 > 0 && ii_cov_radius2 > 0 && ...
    io_cr_acmp_atom = io_cr_acmp_atom.io_next;
   } // while (io_cr_acmp_atom != null)
   io_cur_atom = io_cur_atom.io_next;
  } // while (io_cur_atom != null)
  // Only a positive minimum below 1050 triggers scaling; with no qualifying C–C pair the minimum
  // stays 0 and nothing changes.
  if (ii_min_distance < 1050 && ii_min_distance > 0) {
   io_cur_atom = io_firs_atom;
   while (io_cur_atom != null) {
    io_cur_atom.ii_point0 = (int) (io_cur_atom.ii_point0 * 1.5);
    io_cur_atom.ii_point1 = (int) (io_cur_atom.ii_point1 * 1.5);
    io_cur_atom.ii_point2 = (int) (io_cur_atom.ii_point2 * 1.5);
    io_cur_atom = io_cur_atom.io_next;
   } // while (io_cur_atom != null)
  } // if (ii_min_distance < 1050 && ii_min_distance > 0)
 } // if (ii_atom_count < 50)
  // The second pass only touches atoms that the first pass left without bonds.
  calcBonds(false); // вычисляем связи между атомами
  calcBonds(true);  // повторно для атомов, оставшихся без связей
  ii_error_code = 9;
  removeRedundantBonds(); // удаляем связи с атомами, не могущими иметь столько связей
  ii_error_code = 10;
  // Bond orders are assigned only when the second entry of the file's atom statistics has a
  // positive count. Bonds with an oxygen end get free valency first, then C–C bonds, then all the
  // rest, so the earlier groups claim it before later ones.
  if (io_file_atom_stats.ia_list.get(1).ii_value > 0) {
   calcExtents(false, false, 'O');
   calcExtents(false, true,  'C');
   calcExtents(true,  false, '\0');
  }
  ii_error_code = 11;
  // Ring flags are settled before closed flags; both feed the reference-atom search below and the
  // closed-only drawing filter.
  calcRings(true);
  calcRings(false);
  ii_error_code = 12;
  // For each multiple bond, io_ctrl_at becomes a neighbour reached through another bond with the
  // same ring flag. The scan stops at the first carbon neighbour; otherwise the last matching
  // neighbour is kept.
  for (CConn io_cur_addn = io_firs_addn; io_cur_addn != null; io_cur_addn = io_cur_addn.io_next) {
   if (io_cur_addn.ii_extents == 0) {
    continue;
   }
   // ищем опорный атом углерода среди соседей начала связи с тем же признаком кольца
   for (int i = 0; i < io_cur_addn.io_start.ii_con_cnt_mins_dbl; i++) {
    if (io_cur_addn.io_start.io_connect[i] != io_cur_addn
       && io_cur_addn.io_start.io_connect[i].ibl_ring == io_cur_addn.ibl_ring) {
     // ibl_ahead[i] is true when this atom is io_start of bond i, so the neighbour is that bond's
     // io_finis; otherwise it is io_start.
     if (io_cur_addn.io_start.ibl_ahead[i]) {
	  io_cur_addn.io_ctrl_at = io_cur_addn.io_start.io_connect[i].io_finis;
      if (io_cur_addn.io_ctrl_at.ic_char == 'C') {
	   break;
      }
     } else {
      io_cur_addn.io_ctrl_at = io_cur_addn.io_start.io_connect[i].io_start;
      if (io_cur_addn.io_ctrl_at.ic_char == 'C') {
	   break;
      }
     }
    }
   }
   // у начала связи подходящих соседей нет - ищем у конца
   if (io_cur_addn.io_ctrl_at != null) {
    continue;
   }
   for (int i = 0; i < io_cur_addn.io_finis.ii_con_cnt_mins_dbl; i++) {
    if (io_cur_addn.io_finis.io_connect[i] != io_cur_addn
       && io_cur_addn.io_finis.io_connect[i].ibl_ring == io_cur_addn.ibl_ring) {
     if (io_cur_addn.io_finis.ibl_ahead[i]) {
      io_cur_addn.io_ctrl_at = io_cur_addn.io_finis.io_connect[i].io_finis;
      if (io_cur_addn.io_ctrl_at.ic_char == 'C') {
       break;
      }
     } else {
      io_cur_addn.io_ctrl_at = io_cur_addn.io_finis.io_connect[i].io_start;
      if (io_cur_addn.io_ctrl_at.ic_char == 'C') {
       break;
      }
     }
    }
   }
  }
  // Molar mass is summed over every atom here, before the hetero flags change.
  io_cur_atom = io_firs_atom;
  ii_error_code = 13;
  while (io_cur_atom != null) {
   il_molar_mass = il_molar_mass + CUtil.getMolarMass(io_cur_atom.ic_char);
   // From a hetero atom, consecutive following atoms with the same residue number are scanned for
   // a trace atom. If one is found, that whole forward run is reclassified as non-hetero and
   // ii_heta_count is lowered once per atom in it.
   if (io_cur_atom.ibl_is_hetatm) {
    // остаток, содержащий атом CA, не считается гетероатомами
    CAtom io_tmp_atom = io_cur_atom;
    boolean ibl_has_ca = false;
    while (true) {
     if (io_tmp_atom == null) {
      break;
     }
     if (io_cur_atom.ii_acid_num != io_tmp_atom.ii_acid_num) {
      break;
     }
     if (io_tmp_atom.ii_ca_type > 0) {
      ibl_has_ca = true;
      break;
     }
     io_tmp_atom = io_tmp_atom.io_next;
    }
    if (ibl_has_ca == true) {
     io_tmp_atom = io_cur_atom;
     while (io_tmp_atom != null) {
      if (io_cur_atom.ii_acid_num != io_tmp_atom.ii_acid_num) {
       break;
      }
      io_tmp_atom.ibl_is_hetatm = false;
	  ii_heta_count--;
      io_tmp_atom = io_tmp_atom.io_next;
     }
	}
   }
   io_cur_atom = io_cur_atom.io_next;
  }
  // Bonds with an end that has fewer than two bonds are removed from the skeleton set, so terminal
  // atoms such as hydrogens drop out of skeleton drawing.
  CConn io_cur_addn = io_firs_addn;
  while (io_cur_addn != null) {
   if (io_cur_addn.io_start.ii_con_cnt_mins_dbl < 2
	   || io_cur_addn.io_finis.ii_con_cnt_mins_dbl < 2) {
    io_cur_addn.ibl_skeleton = false;
   }
   io_cur_addn = io_cur_addn.io_next;
  }
  ii_error_code = 14;
  // Example: il_molar_mass 12011 gives 12.011, formatted as "12.011000". Cutting seven chars from
  // the end, adding ".", then taking the next two digits gives "12.01"; this also replaces a
  // locale comma with a dot.
  id_molar_mass = il_molar_mass / 1000.0;
  is_molar_mass = String.format("%f", id_molar_mass);
  is_molar_mass = is_molar_mass.substring(0,is_molar_mass.length() - 7) + "."
		  + is_molar_mass.substring(is_molar_mass.length() - 6,is_molar_mass.length() - 4);
  // Formulas first, then moveToAtom centres the model and loads per-atom colours and radii.
  calcStatistics();
  ii_error_code = 15;
  moveToAtom();
  // Labels are renumbered from 1 in list order, replacing the 0-based numbers set during parsing.
  int ii_atom_idx = 1;
  io_cur_atom = io_firs_atom;
  while (io_cur_atom != null) {
   io_cur_atom.is_atom_num = String.format("%5d", ii_atom_idx);
   io_cur_atom.is_short_nm = String.valueOf(io_cur_atom.ic_sta1);
   if (io_cur_atom.ic_sta2 != 0) {
	io_cur_atom.is_short_nm = io_cur_atom.is_short_nm + String.valueOf(io_cur_atom.ic_sta2);
   } else {
    io_cur_atom.is_short_nm = io_cur_atom.is_short_nm + " ";
   }
   // The bracketed part lists the elements of the atom's bonded neighbours, taking whichever end
   // of each bond is not this atom.
   io_conn_stat.init();
   for (int i = 0; i < io_cur_atom.ii_con_cnt_mins_dbl; i++) {
    if (io_cur_atom.io_connect[i].io_start != io_cur_atom) {
	 io_conn_stat.add_atom_name_stat(io_cur_atom.io_connect[i].io_start.ic_sta1,
		   						   io_cur_atom.io_connect[i].io_start.ic_sta2);
	} else {
	 io_conn_stat.add_atom_name_stat(io_cur_atom.io_connect[i].io_finis.ic_sta1,
		   						   io_cur_atom.io_connect[i].io_finis.ic_sta2);
	}
   }
   io_cur_atom.is_full_dsc = io_cur_atom.is_atom_num + " "
		   					 + io_cur_atom.is_short_nm + "("
		   					 + io_conn_stat.calcStatistics(true) + ")";
   // The label is padded with spaces to at least 15 chars; longer labels are left as they are.
   int ii_pad_cnt = 15 - io_cur_atom.is_full_dsc.length();
   for (int i = 0; i < ii_pad_cnt; i++) {
	io_cur_atom.is_full_dsc = io_cur_atom.is_full_dsc + " ";
   }
   ii_atom_idx++;
   io_cur_atom = io_cur_atom.io_next;
  }
  ii_error_code = 0;
  return 0;
 }

 /**
  * Turns pointer movement into angles, sends "R,<ax>,<ay>" through BTA.sendMessage, and applies
  * the rotation. Example: a 100-pixel horizontal drag on a 1000-pixel-wide view gives about 0.314
  * rad.
  */
 public void rotate() {
  if_turn_angle_x = ((ii_last_pos_x - ii_new_coord_x) * ((float) Math.PI)) / CIni.ii_view_width;
  if_turn_angle_y = ((ii_last_pos_y - ii_new_coord_y) * ((float) Math.PI)) / CIni.ii_view_height;
  ii_last_pos_x = ii_new_coord_x;
  ii_last_pos_y = ii_new_coord_y;
  CUtil.is_sb.setLength(0);
  CUtil.is_sb.append("R,").append(if_turn_angle_x).append(",").append(if_turn_angle_y);
  BTA.sendMessage(CUtil.is_sb.toString());
  rotate(if_turn_angle_x, if_turn_angle_y);
 }

 /**
  * Rotates every atom in place in two steps: first point1 and point2 by the y angle, then point2
  * and point0 by the x angle. Results are rounded to int on each call, so the rounding error of
  * many small steps adds up.
  */
 public void rotate(float if_new_tangle_x,
                    float if_new_tangle_y) {
  float if_sin_x = (float) Math.sin(if_new_tangle_x);
  float if_cos_x = (float) Math.cos(if_new_tangle_x);
  float if_sin_y = (float) Math.sin(if_new_tangle_y);
  float if_cos_y = (float) Math.cos(if_new_tangle_y);

  CAtom io_cur_atom = io_firs_atom;
  while (io_cur_atom != null) {
   int ii_t0 = io_cur_atom.ii_point1;
   int ii_t1 = io_cur_atom.ii_point2;
   io_cur_atom.ii_point1 = Math.round(ii_t0 * if_cos_y + ii_t1 * if_sin_y);
   io_cur_atom.ii_point2 = Math.round(ii_t1 * if_cos_y - ii_t0 * if_sin_y);
   io_cur_atom = io_cur_atom.io_next;
  }
  io_cur_atom = io_firs_atom;
  while (io_cur_atom != null) {
   int ii_t1 = io_cur_atom.ii_point2;
   int ii_t0 = io_cur_atom.ii_point0;
   io_cur_atom.ii_point2 = Math.round(ii_t1 * if_cos_x + ii_t0 * if_sin_x);
   io_cur_atom.ii_point0 = Math.round(ii_t0 * if_cos_x - ii_t1 * if_sin_x);
   io_cur_atom = io_cur_atom.io_next;
  }
 }

 /**
  * Moves the model so that its centre is at the origin. Under 500 atoms the centre is the integer
  * mean of the coordinates, for example x values of 100, 200 and 600 give 300. Otherwise it is the
  * bounding-box midpoint. With no atoms the offset stays 0 and nothing moves.
  */
 public void makeCentering() {
  ii_disp_x = 0;
  ii_disp_y = 0;
  ii_disp_z = 0;
  if (ii_atom_count <= 0) {
   return;
  }
  if (ii_atom_count < 500) {
   CAtom io_cur_atom = io_firs_atom;
   while (io_cur_atom != null) {
    // The sums are int and can overflow for large coordinates; this branch is used only below 500
    // atoms.
    ii_disp_x += io_cur_atom.ii_point0;
    ii_disp_y += io_cur_atom.ii_point1;
    ii_disp_z += io_cur_atom.ii_point2;
    io_cur_atom = io_cur_atom.io_next;
   }
   ii_disp_x /= ii_atom_count;
   ii_disp_y /= ii_atom_count;
   ii_disp_z /= ii_atom_count;
  } else {
   calcMaxCoord();
   ii_disp_x = (ii_min_x + ii_max_x) / 2;
   ii_disp_y = (ii_min_y + ii_max_y) / 2;
   ii_disp_z = (ii_min_z + ii_max_z) / 2;
  }
  moveToDisp();
 }

 /**
  * Scans all atoms for the bounding box, seeding it from the first atom. With an empty list the
  * box keeps its previous values.
  */
 public void calcMaxCoord() {
  CAtom io_cur_atom = io_firs_atom;
  while (io_cur_atom != null) {
   if (io_cur_atom == io_firs_atom) {
	ii_min_x = io_cur_atom.ii_point0;
	ii_min_y = io_cur_atom.ii_point1;
	ii_min_z = io_cur_atom.ii_point2;
	ii_max_x = io_cur_atom.ii_point0;
	ii_max_y = io_cur_atom.ii_point1;
	ii_max_z = io_cur_atom.ii_point2;
   }
   if (io_cur_atom.ii_point0 < ii_min_x) {
	ii_min_x = io_cur_atom.ii_point0;
   }
   if (io_cur_atom.ii_point0 > ii_max_x) {
	ii_max_x = io_cur_atom.ii_point0;
   }
   if (io_cur_atom.ii_point1 < ii_min_y) {
 	ii_min_y = io_cur_atom.ii_point1;
   }
   if (io_cur_atom.ii_point1 > ii_max_y) {
	ii_max_y = io_cur_atom.ii_point1;
   }
   if (io_cur_atom.ii_point2 < ii_min_z) {
	ii_min_z = io_cur_atom.ii_point2;
   }
   if (io_cur_atom.ii_point2 > ii_max_z) {
	ii_max_z = io_cur_atom.ii_point2;
   }
   io_cur_atom = io_cur_atom.io_next;
  }
  ii_max_d = Math.abs(ii_min_x);
  if (Math.abs(ii_max_x) > ii_max_d) {
   ii_max_d = Math.abs(ii_max_x);
  }
  if (Math.abs(ii_min_y) > ii_max_d) {
   ii_max_d = Math.abs(ii_min_y);
  }
  if (Math.abs(ii_max_y) > ii_max_d) {
   ii_max_d = Math.abs(ii_max_y);
  }
  if (Math.abs(ii_min_z) > ii_max_d) {
   ii_max_d = Math.abs(ii_min_z);
  }
  if (Math.abs(ii_max_z) > ii_max_d) {
   ii_max_d = Math.abs(ii_max_z);
  }
  // Example: if the largest absolute coordinate is 5000, ii_max_d becomes 5000 * 1.2 + 1000 =
  // 7000.
  ii_max_d = (int) (ii_max_d * 1.2f + 1000);
 }

 /**
  * Subtracts the stored offset from every atom and recomputes the bounding box, so the two always
  * match after a move.
  */
 void moveToDisp() {
  CAtom io_cur_atom = io_firs_atom;
  while (io_cur_atom != null) {
   io_cur_atom.ii_point0 -= ii_disp_x;
   io_cur_atom.ii_point1 -= ii_disp_y;
   io_cur_atom.ii_point2 -= ii_disp_z;
   io_cur_atom = io_cur_atom.io_next;
  }
  calcMaxCoord();
 }

 /**
  * Returns the atom ii_count steps after io_cur_atom, or null if the list ends first; a count of 0
  * returns the atom itself.
  */
 CAtom jumpNTimes(CAtom io_cur_atom, int ii_count) {
  int ii_i = 0;

  while (io_cur_atom != null) {
   if (ii_i >= ii_count) {
    return io_cur_atom;
   }
   ii_i++;
   io_cur_atom = io_cur_atom.io_next;
  }
  return null;
 }

 /**
  * Sets extra bond order on bonds that match the element filter: all bonds, bonds with both ends
  * equal to ic_sign, or bonds with either end equal to it. The order is the smaller free valency
  * of the two ends, and both ends' ii_con_cnt_plus_dbl rise by it, so later calls see less free
  * valency.
  */
 void calcExtents(boolean ibl_all,
		 		  boolean ibl_check_same,
		 		  char ic_sign) {
  CConn io_cur_addn = io_firs_addn;
  while (io_cur_addn != null) {
   if (ibl_all
	   || (ibl_check_same && io_cur_addn.io_start.ic_char == ic_sign && io_cur_addn.io_finis.ic_char == ic_sign)
	   || (!ibl_check_same && (io_cur_addn.io_start.ic_char == ic_sign || io_cur_addn.io_finis.ic_char == ic_sign))) {
    // у нас остались свободные валентности?
	int ii_start_free_valency = CUtil.getValency(io_cur_addn.io_start.ic_char) - io_cur_addn.io_start.ii_con_cnt_plus_dbl;
	if (ii_start_free_valency > 0) {
     int ii_finis_free_valency = CUtil.getValency(io_cur_addn.io_finis.ic_char) - io_cur_addn.io_finis.ii_con_cnt_plus_dbl;
     if (ii_finis_free_valency > 0) {
      // The bond order added is the smaller free valency of the two ends. Example: if getValency
      // gives 4 for an atom with 3 bonds and 2 for a partner with 1 bond, both have 1 free and
      // ii_extents becomes 1.
      if (ii_start_free_valency > ii_finis_free_valency) {
	   io_cur_addn.ii_extents = ii_finis_free_valency;
	  } else {
	   io_cur_addn.ii_extents = ii_start_free_valency;
      }
      io_cur_addn.io_start.ii_con_cnt_plus_dbl += io_cur_addn.ii_extents;
      io_cur_addn.io_finis.ii_con_cnt_plus_dbl += io_cur_addn.ii_extents;
     }
	}
   }
   io_cur_addn = io_cur_addn.io_next;
  }
 }

 // ibl_ring = true - считаем кольца
 // ibl_ring = false - то же для признака ibl_closed
 void calcRings(boolean ibl_ring) {
  // Repeats passes over all bonds until one pass changes nothing. A bond keeps its flag only while
  // each end has another bond that still carries the flag, and bonds touching H lose it at once.
  // For rings, O ends and bonds joining different residue numbers also lose it; for closed cycles,
  // only the residue rule applies. A chain hanging off a ring is stripped one bond at a time from
  // its free end.
  CConn io_cur_addn;
  boolean ibl_changed = true;
  int ii_connection_count;

  while (ibl_changed == true) {
   io_cur_addn = io_firs_addn;
   ibl_changed = false;
   while (io_cur_addn != null) {
    if (ibl_ring ? io_cur_addn.ibl_ring : io_cur_addn.ibl_closed) {
     if (ibl_ring) {
      if (io_cur_addn.io_finis.ic_char == 'H' || io_cur_addn.io_start.ic_char == 'H'
    	  || io_cur_addn.io_finis.ic_char == 'O' || io_cur_addn.io_start.ic_char == 'O'
    	  || io_cur_addn.io_finis.ii_acid_num != io_cur_addn.io_start.ii_acid_num) {
       io_cur_addn.ibl_ring = false;
	   ibl_changed = true;
      }
     } else {
      if (io_cur_addn.io_finis.ic_char == 'H' || io_cur_addn.io_start.ic_char == 'H'
    	  || io_cur_addn.io_finis.ii_acid_num != io_cur_addn.io_start.ii_acid_num) {
       io_cur_addn.ibl_closed = false;
       ibl_changed = true;
      }
     }
     // The count skips this bond itself, so a bond that only touches other unflagged bonds at one
     // end loses its flag.
     ii_connection_count = 0;
     // для конечной точки:
     for (int i = 0; i < io_cur_addn.io_finis.ii_con_cnt_mins_dbl; i++) {
      if (io_cur_addn.io_finis.io_connect[i] != io_cur_addn
		  && (ibl_ring ? io_cur_addn.io_finis.io_connect[i].ibl_ring
				       : io_cur_addn.io_finis.io_connect[i].ibl_closed)) {
       ii_connection_count++;
      }
     }
     if (ii_connection_count == 0) {
      if (ibl_ring) {
       io_cur_addn.ibl_ring = false;
      } else {
       io_cur_addn.ibl_closed = false;
      }
      ibl_changed = true;
      // continue does not advance io_cur_addn, so the same bond is examined again; its flag is now
      // false, so the next visit moves on.
      continue;
     }
     // для начальной точки:
     ii_connection_count = 0;
     for (int i = 0; i < io_cur_addn.io_start.ii_con_cnt_mins_dbl; i++) {
      if (io_cur_addn.io_start.io_connect[i] != io_cur_addn
		  && (ibl_ring ? io_cur_addn.io_start.io_connect[i].ibl_ring
                               : io_cur_addn.io_start.io_connect[i].ibl_closed))
	  {
       ii_connection_count++;
      }
     }
     if (ii_connection_count == 0) {
      if (ibl_ring) {
       io_cur_addn.ibl_ring = false;
      } else {
       io_cur_addn.ibl_closed = false;
      }
      ibl_changed = true;
      continue;
     }
    }
    io_cur_addn = io_cur_addn.io_next;
   }
  }
 }

 /**
  * Repeats passes until none removes a bond. A bond is removed only when both ends exceed
  * getValency in plain bond count; removing it lowers both counts, which can resolve neighbouring
  * overloads on the next pass.
  */
 private void removeRedundantBonds() {
  CConn io_cur_addn;
  CConn io_prev_addn;
  boolean ibl_changed = true;
  int ii_start_free_valency;
  int ii_finis_free_valency;

  while (ibl_changed) {
   io_prev_addn = null;
   io_cur_addn = io_firs_addn;
   ibl_changed = false;
   while (io_cur_addn != null) {
    ii_start_free_valency = CUtil.getValency(io_cur_addn.io_start.ic_char) - io_cur_addn.io_start.ii_con_cnt_mins_dbl;
    ii_finis_free_valency = CUtil.getValency(io_cur_addn.io_finis.ic_char) - io_cur_addn.io_finis.ii_con_cnt_mins_dbl;
    // A bond is dropped only when both of its atoms have more bonds than getValency allows. If
    // only one end is over the limit, the bond stays.
    if (ii_start_free_valency < 0 && ii_finis_free_valency < 0) {
     removeConnFromAtom(io_cur_addn, io_cur_addn.io_start);
     removeConnFromAtom(io_cur_addn, io_cur_addn.io_finis);
     // Unlinking keeps io_prev_addn unchanged, so it still points to the last kept bond.
     if (io_prev_addn == null) { // это была первая связь
      io_firs_addn = io_cur_addn.io_next;
     } else {
      io_prev_addn.io_next = io_cur_addn.io_next;
     }
     ibl_changed = true;
    } else {
     io_prev_addn = io_cur_addn;
    }
    // The removed bond's io_next is still intact, so the walk can continue from it.
    io_cur_addn = io_cur_addn.io_next;
   }
  }
 }

 /**
  * Removes one bond from an atom's connection arrays. The hole is filled with the last entry and
  * its ibl_ahead flag, so the first ii_con_cnt_mins_dbl slots stay packed. Both counters drop by
  * one; nothing changes if the bond is not found.
  */
 private void removeConnFromAtom(CConn io_cur_addn, CAtom io_operated_atom) {
  int i = 0;
  while (i < io_operated_atom.ii_con_cnt_mins_dbl) {
   if (io_operated_atom.io_connect[i] == io_cur_addn) {
    // This compares the found bond with the last slot; when they are the same bond there is
    // nothing to move, and the slot is simply cleared.
    if (io_operated_atom.io_connect[i] == io_operated_atom.io_connect[io_operated_atom.ii_con_cnt_mins_dbl - 1]) {
     io_operated_atom.io_connect[i] = null;
    } else {
     // переносим последнюю связь на освободившееся место
     io_operated_atom.io_connect[i] = io_operated_atom.io_connect[io_operated_atom.ii_con_cnt_mins_dbl - 1];
     io_operated_atom.ibl_ahead[i] =  io_operated_atom.ibl_ahead[io_operated_atom.ii_con_cnt_mins_dbl - 1];
     io_operated_atom.io_connect[io_operated_atom.ii_con_cnt_mins_dbl - 1] = null;
     io_operated_atom.ibl_ahead[io_operated_atom.ii_con_cnt_mins_dbl - 1] = false;
    }
    io_operated_atom.ii_con_cnt_mins_dbl--;
    io_operated_atom.ii_con_cnt_plus_dbl--;
	break;
   }
   i++;
  }
 }

 /**
  * Builds is_chem_formula and is_acid_formula. The first loop counts residue entries with a name
  * and a positive count, so the second loop knows when it has written the last one.
  */
 private void calcStatistics () {
  is_chem_formula = io_file_atom_stats.calcStatistics(false);
  int ii_real_acid_total = 0;
  int ii_al_siz = io_acid_stats.size();
  for (int i = 0; i < ii_al_siz; i++) {
   CStat io_cur_stat = io_acid_stats.get(i);
   if (io_cur_stat.is_short_name.length() <= 0) {
	continue;
   }
   if (io_cur_stat.ii_value <= 0) {
	continue;
   }
   ii_real_acid_total++;
  }
  ii_al_siz = io_acid_stats.size();
  int ii_real_acid_count = 0;
  for (int i = 0; i < ii_al_siz; i++) {
   CStat io_cur_stat = io_acid_stats.get(i);
   if (io_cur_stat.is_short_name.length() <= 0) {
	continue;
   }
   if (io_cur_stat.ii_value <= 0) {
	continue;
   }
   // Entries are joined by "-", four per line, and a newline plus eight spaces follows every
   // fourth entry except the last. For example, five entries give "ALA3-GLY2-LYS1-SER4" then "
   // VAL1" on the next line.
   if (ii_real_acid_count > 0) {
	if (ii_real_acid_count % 4 != 0) {
	 is_acid_formula = is_acid_formula + "-";
	}
   }
   is_acid_formula = is_acid_formula + io_cur_stat.is_short_name;
   is_acid_formula = is_acid_formula + io_cur_stat.ii_value;
   ii_real_acid_count++;
   if (ii_real_acid_count % 4 == 0) {
	if (ii_real_acid_count != ii_real_acid_total) {
	 is_acid_formula = is_acid_formula + "\n        ";
	}
   }
  }
 }

 /**
  * Centres the model, then shifts it again so that the atom numbered ii_center_atom is at the
  * origin and marks it. It also loads each atom's colour, stick radius and sphere radius from
  * MainActivity.mShPref2, using the defaults when no per-atom key is stored.
  */
 void moveToAtom() {
  makeCentering();
  CAtom io_cur_atom = io_firs_atom;
  while (io_cur_atom != null) {
   if (io_cur_atom.ii_atom_num == ii_center_atom) {
    io_cur_atom.ibl_is_center = true;
    ii_disp_x = io_cur_atom.ii_point0;
    ii_disp_y = io_cur_atom.ii_point1;
    ii_disp_z = io_cur_atom.ii_point2;
	moveToDisp();
   } else {
    io_cur_atom.ibl_is_center = false;
   }
   io_cur_atom.ii_col_value = CUtil.getIntColorByChar(io_cur_atom.ic_char);
   // The preference key is built from a per-kind prefix and the atom number, so stored values
   // follow the 0-based ii_atom_num.
   io_cur_atom.ii_col_value = MainActivity.mShPref2.getInt(
	 CProtMain.getFullSpecParAtomName(CIni.is_par_name_spec_atom_color, io_cur_atom.ii_atom_num),
	 io_cur_atom.ii_col_value);
   io_cur_atom.setColorValue(io_cur_atom.ii_col_value);
   io_cur_atom.ii_stick_radius = CUtil.SBOND_STICK_RADIUS;
   io_cur_atom.ii_stick_radius = MainActivity.mShPref2.getInt(
	 CProtMain.getFullSpecParAtomName(CIni.is_par_name_spec_stick_radius, io_cur_atom.ii_atom_num),
	 io_cur_atom.ii_stick_radius);
   io_cur_atom.ii_spher_radius = CUtil.SBOND_LIT_SPH_RADIUS;
   io_cur_atom.ii_spher_radius = MainActivity.mShPref2.getInt(
	 CProtMain.getFullSpecParAtomName(CIni.is_par_name_spec_spher_radius, io_cur_atom.ii_atom_num),
	 io_cur_atom.ii_spher_radius);
   io_cur_atom = io_cur_atom.io_next;
  }
 }

 /**
  * Only atoms still at the default stick radius take the new value, so a per-atom radius loaded in
  * moveToAtom is kept unless it equals the default.
  */
 void setNewStickRadius (int ii_stick_radius) {
  CAtom io_cur_atom = io_firs_atom;
  while (io_cur_atom != null) {
   if (io_cur_atom.ii_stick_radius == CUtil.SBOND_STICK_RADIUS) {
    io_cur_atom.ii_stick_radius = ii_stick_radius;
   }
   io_cur_atom = io_cur_atom.io_next;
  }
 }

 /**
  * Same rule for sphere radius: only atoms at the default value change.
  */
 void setNewSpherRadius (int ii_spher_radius) {
  CAtom io_cur_atom = io_firs_atom;
  while (io_cur_atom != null) {
   if (io_cur_atom.ii_spher_radius == CUtil.SBOND_LIT_SPH_RADIUS) {
    io_cur_atom.ii_spher_radius = ii_spher_radius;
   }
   io_cur_atom = io_cur_atom.io_next;
  }
 }

 // ibl_second_pass == false - первый проход по всем парам атомов
 // ibl_second_pass == true - повторный проход для атомов без связей с большим допуском
 void calcBonds(boolean ibl_second_pass) {
  // Creates a bond for each atom pair closer than (r1 + r2) times the coefficient, 1.3 on the
  // first pass and 1.5 on the second. The first pass tests each atom against later atoms only, so
  // each pair is seen once. The second pass tests still-unbonded atoms against all atoms. The
  // first pass also builds trace links and helix and sheet flags.
  CAtom io_cur_atom = io_firs_atom;
  float if_dist_coef = 1.3f;
  if (ibl_second_pass) {
   if_dist_coef = 1.5f;
  }
  while (io_cur_atom != null) {
   if (ibl_second_pass && io_cur_atom.ii_con_cnt_mins_dbl != 0) {
	io_cur_atom = io_cur_atom.io_next;
    continue;
   }
   CAtom io_cr_acmp_atom;
   if (ibl_second_pass) {
	io_cr_acmp_atom = io_firs_atom;
   } else {
	io_cr_acmp_atom = io_cur_atom.io_next;
   }
   while (io_cr_acmp_atom != null) {
    CUtil.ii_start0 = io_cur_atom.ii_point0;
    CUtil.ii_start1 = io_cur_atom.ii_point1;
    CUtil.ii_start2 = io_cur_atom.ii_point2;
    CUtil.ii_finis0 = io_cr_acmp_atom.ii_point0;
    CUtil.ii_finis1 = io_cr_acmp_atom.ii_point1;
    CUtil.ii_finis2 = io_cr_acmp_atom.ii_point2;
    int ii_tmp_distance = CUtil.calc_distance();
    int ii_cov_radius1 = CUtil.getCovalentRadius(io_cur_atom.ic_char);
    int ii_cov_radius2 = CUtil.getCovalentRadius(io_cr_acmp_atom.ic_char);
    // Without trace links, fluorine's covalent radius is scaled by 0.7 and truncated to int; for
    // example, 71 becomes 49.
    if (ii_catr_count == 0) {
     if (io_cur_atom.ic_char == 'F') {
      ii_cov_radius1 *= 0.7;
     }
     if (io_cr_acmp_atom.ic_char == 'F') {
      ii_cov_radius2 *= 0.7;
     }
    }
	// далекие атомы белковой цепи пропускаем сразу группой
    if (ibl_second_pass == false && ii_catr_count > 1 && io_cur_atom.ibl_is_hetatm == false) {
     CAtom io_jmp_atom = jumpNTimes(io_cr_acmp_atom, 6);
     if (ii_tmp_distance > 20500 && io_jmp_atom != null && io_jmp_atom.ibl_is_hetatm == false) {
      io_cr_acmp_atom = io_jmp_atom;
      continue;
     }
     io_jmp_atom = jumpNTimes(io_cr_acmp_atom, 5);
     if (ii_tmp_distance > 17000 && io_jmp_atom != null && io_jmp_atom.ibl_is_hetatm == false) {
      io_cr_acmp_atom = io_jmp_atom;
      continue;
     }
     io_jmp_atom = jumpNTimes(io_cr_acmp_atom, 4);
     if (ii_tmp_distance > 13500 && io_jmp_atom != null && io_jmp_atom.ibl_is_hetatm == false) {
      io_cr_acmp_atom = io_jmp_atom;
      continue;
     }
     io_jmp_atom = jumpNTimes(io_cr_acmp_atom, 3);
     if (ii_tmp_distance > 10000 && io_jmp_atom != null && io_jmp_atom.ibl_is_hetatm == false) {
      io_cr_acmp_atom = io_jmp_atom;
      continue;
     }
     io_jmp_atom = jumpNTimes(io_cr_acmp_atom, 2);
     if (ii_tmp_distance > 6500 && io_jmp_atom != null && io_jmp_atom.ibl_is_hetatm == false) {
      io_cr_acmp_atom = io_jmp_atom;
      continue;
     }
	}
    // The test distance > 10 also stops an atom from pairing with itself, which the second pass
    // would otherwise meet. The MAX_BONDS limits keep each atom within its io_connect and
    // ibl_ahead.
    if (ii_tmp_distance > 10
		&& ii_cov_radius1 > 0
		&& ii_cov_radius2 > 0
		&& ii_tmp_distance < (ii_cov_radius1 + ii_cov_radius2) * if_dist_coef
		&& io_cur_atom.ii_con_cnt_mins_dbl < CAtom.MAX_BONDS
		&& io_cr_acmp_atom.ii_con_cnt_mins_dbl < CAtom.MAX_BONDS) {
     CConn io_conn_side = new CConn();
     io_conn_side.io_start = io_cur_atom;
     io_conn_side.io_finis = io_cr_acmp_atom;
     io_conn_side.ii_length = ii_tmp_distance;
     // The atom that comes first in the scan records the bond with ibl_ahead true and the partner
     // with false; calcRings and the reference-atom search in openFile use this to find the far
     // end. ii_con_cnt_plus_dbl is reset to the plain count here, and calcExtents adds bond order
     // on top later.
     io_cur_atom.io_connect[io_cur_atom.ii_con_cnt_mins_dbl] = io_conn_side;
     io_cur_atom.ibl_ahead[io_cur_atom.ii_con_cnt_mins_dbl] = true;
     io_cur_atom.ii_con_cnt_mins_dbl++;
     io_cur_atom.ii_con_cnt_plus_dbl = io_cur_atom.ii_con_cnt_mins_dbl;
     io_cr_acmp_atom.io_connect[io_cr_acmp_atom.ii_con_cnt_mins_dbl] = io_conn_side;
     io_cr_acmp_atom.ibl_ahead[io_cr_acmp_atom.ii_con_cnt_mins_dbl] = false;
     io_cr_acmp_atom.ii_con_cnt_mins_dbl++;
     io_cr_acmp_atom.ii_con_cnt_plus_dbl = io_cr_acmp_atom.ii_con_cnt_mins_dbl;
     if (io_firs_addn == null) {
      io_firs_addn = io_conn_side;
      io_last_addn = io_conn_side;
     } else {
      io_last_addn.io_next = io_conn_side;
      io_last_addn = io_conn_side;
     }
     ii_addn_count++;
    }
    io_cr_acmp_atom = io_cr_acmp_atom.io_next;
   }
   // On the first pass each CA or C1' atom gets one trace link, to the next later atom of the same
   // type and chain letter, whatever their distance apart.
   if (ibl_second_pass == false) {
    if (io_cur_atom.ii_ca_type > 0) {
     io_cr_acmp_atom = io_cur_atom.io_next;
     while (io_cr_acmp_atom != null) {
      if (io_cr_acmp_atom.ii_ca_type != io_cur_atom.ii_ca_type) {
       io_cr_acmp_atom = io_cr_acmp_atom.io_next;
       continue;
      }
      if (io_cr_acmp_atom.ic_subu != io_cur_atom.ic_subu) {
       io_cr_acmp_atom = io_cr_acmp_atom.io_next;
       continue;
      }
      CConn io_conn_side = new CConn();
      CUtil.ii_start0 = io_cur_atom.ii_point0;
      CUtil.ii_start1 = io_cur_atom.ii_point1;
      CUtil.ii_start2 = io_cur_atom.ii_point2;
      CUtil.ii_finis0 = io_cr_acmp_atom.ii_point0;
      CUtil.ii_finis1 = io_cr_acmp_atom.ii_point1;
      CUtil.ii_finis2 = io_cr_acmp_atom.ii_point2;
      int ii_tmp_distance = CUtil.calc_distance();
      io_conn_side.io_start = io_cur_atom;
      io_conn_side.io_finis = io_cr_acmp_atom;
      io_conn_side.ii_length = ii_tmp_distance;
      if (io_firs_catr == null) {
	   io_firs_catr = io_conn_side;
       io_last_catr = io_conn_side;
      } else {
       io_last_catr.io_next = io_conn_side;
       io_last_catr = io_conn_side;
      }
      ii_catr_count++;
      break;
     }
    }
    // An atom is flagged helix or sheet when its residue number falls within a recorded range,
    // ends included, on the same chain; the first matching range ends the search.
    for (CCons io_cur_side = io_firs_heli; io_cur_side != null; io_cur_side = io_cur_side.io_next) {
     if (io_cur_atom.ii_acid_num >= io_cur_side.ii_start
		 && io_cur_atom.ii_acid_num <= io_cur_side.ii_finish
		 && io_cur_atom.ic_subu == io_cur_side.ic_subu) {
	  io_cur_atom.ibl_is_helix = true;
      break;
     }
    }
    for (CCons io_cur_side = io_firs_shee; io_cur_side != null; io_cur_side = io_cur_side.io_next) {
     if (io_cur_atom.ii_acid_num >= io_cur_side.ii_start
		 && io_cur_atom.ii_acid_num <= io_cur_side.ii_finish
		 && io_cur_atom.ic_subu == io_cur_side.ic_subu) {
      io_cur_atom.ibl_is_sheet = true;
	  break;
     }
	}
   }
   io_cur_atom = io_cur_atom.io_next;
  }
 }

}
