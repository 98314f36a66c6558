/*
 * Dialog that lists the adjustable element colors in a ListView, backed by a ColorsAdapter. In
 * onCreate it fills la_colors with the shared AtomColor objects kept in CUtil, so an edit made
 * through the adapter changes those same objects. The order of the adds sets the row order on
 * screen.
 */
package com.pridavio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

public class ColorsDialog2 extends Dialog {

	ColorsAdapter lo_col_adapter;
	Activity io_act = null;
	Context io_ctx = null;
	ArrayList<AtomColor> la_colors = new ArrayList<AtomColor>();

	public ColorsDialog2(Context io_con, Activity io_amv) {
		super(io_con);
		io_ctx = io_con;
		io_act = io_amv;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.colors);

		this.setTitle("Color settings");

		// Twelve fixed entries, added after setContentView and before the adapter is built, so the
		// adapter sees the full list.
		la_colors.add(CUtil.lo_carbon_color);
		la_colors.add(CUtil.lo_nitrogen_color);
		la_colors.add(CUtil.lo_oxygen_color);
		la_colors.add(CUtil.lo_hydrogen_color);
		la_colors.add(CUtil.lo_sulfur_color);
		la_colors.add(CUtil.lo_phosphorus_color);
		la_colors.add(CUtil.lo_ferrum_color);
		la_colors.add(CUtil.lo_bromine_color);
		la_colors.add(CUtil.lo_magnesium_color);
		la_colors.add(CUtil.lo_iodine_color);
		la_colors.add(CUtil.lo_arsenicum_color);
		la_colors.add(CUtil.lo_chlorum_color);

		ColorsAdapter lo_colors_adp = new ColorsAdapter(io_ctx, io_act, la_colors);

		ListView lvMain = (ListView) findViewById(R.id.lvMain);
		// The list is found in the R.layout.colors content, so this must follow setContentView.
		lvMain.setAdapter(lo_colors_adp);

	}

}
