/*
 * Shows a small dialog list with two entries, Groups and Search, in the same layout as the main
 * menu dialog. The labels are added in onCreate, in the order of the IDM_GROUPS and IDM_MASK
 * constants. Picking any row closes the dialog.
 */
package com.pridavio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class MolecListMenuDiag extends Dialog implements AdapterView.OnItemClickListener {

	/**
	 * Position constants for the two rows; they match the order of the adds in onCreate.
	 */
	static final int     IDM_GROUPS = 0;
	static final int     IDM_MASK = 1;
	
	static final String  is_item_groups = " Groups...";
	static final String  is_item_mask = " Search...";

    Context  io_ctx = null;
    Activity io_act = null;
	ArrayList<String> ia_menu_str = new ArrayList<String>();

	public MolecListMenuDiag(Context io_ctx, Activity io_act) {
		super(io_ctx);

		this.io_ctx = io_ctx;

		this.io_act = io_act;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);
		setTitle("Select item");

		ia_menu_str.add(is_item_groups); //0
		ia_menu_str.add(is_item_mask); //1

		ListView lvMainMenu = (ListView) findViewById(R.id.lvMainMenu);
		ArrayAdapter<String> aaMainMenu = new ArrayAdapter<String>(io_ctx, R.layout.main_menu_item,
							                                       ia_menu_str);
		lvMainMenu.setAdapter(aaMainMenu);
		lvMainMenu.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		dismiss();
	}
}
