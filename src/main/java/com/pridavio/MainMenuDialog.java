/*
 * Shows the main menu as a dialog list and forwards the picked entry to
 * MainActivity.selectAllMenu, then closes itself. The labels are added in onCreate in the same
 * order as the IDM constants, so a row's position is also its menu id. For example, row 7 is "
 * Screenshot..." and IDM_SCRSH is 7. This list also holds the Bluetooth entry (IDM_BTACT), which
 * the activity's own menus lack. Inserting or reordering labels without renumbering the constants
 * would send taps to the wrong action.
 */
package com.pridavio;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class MainMenuDialog extends Dialog implements AdapterView.OnItemClickListener {

	/**
	 * Menu ids shared with MainActivity; each value equals that entry's row position in the list
	 * built in onCreate.
	 */
	static final int     IDM_FILE = 0;
	static final int     IDM_MOLEC = 1;
	static final int     IDM_STATS = 2;
	static final int     IDM_ATOMS = 3;
	static final int     IDM_COLRS = 4;
	static final int     IDM_SETS = 5;
	static final int     IDM_WALLP = 6;
	static final int     IDM_SCRSH = 7;
	static final int     IDM_SYSIN = 8;
	static final int     IDM_BTACT = 9;
	static final int     IDM_ABOUT = 10;
	
	static final String  is_item_file = " File...";
	static final String  is_item_list = " List...";
	static final String  is_item_info = " Mol Info...";
	static final String  is_item_atms = " Atoms...";
	static final String  is_item_cols = " Colors...";
	static final String  is_item_sets = " Settings...";
	static final String  is_item_wall = " Wallpaper...";
	static final String  is_item_scrs = " Screenshot...";
	static final String  is_item_sysi = " System Info...";
	static final String  is_item_btac = " Bluetooth...";
	static final String  is_item_abou = " About...";

    Context io_ctx = null;
    MainActivity io_act = null;
	ArrayList<String> ia_menu_str = new ArrayList<String>();

	public MainMenuDialog(Context io_ctx, MainActivity io_act) {
		super(io_ctx);

		this.io_ctx = io_ctx;

		this.io_act = io_act;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);
		setTitle("Select item");

		// The order of these adds must match the IDM values, because onItemClick passes the
		// position as the id.
		ia_menu_str.add(is_item_file); //0
		ia_menu_str.add(is_item_list); //1
		ia_menu_str.add(is_item_info); //2
		ia_menu_str.add(is_item_atms); //3
		ia_menu_str.add(is_item_cols); //4
		ia_menu_str.add(is_item_sets); //5
		ia_menu_str.add(is_item_wall); //6
		ia_menu_str.add(is_item_scrs); //7
		ia_menu_str.add(is_item_sysi); //8
		ia_menu_str.add(is_item_btac); //9
		ia_menu_str.add(is_item_abou); //10

		ListView lvMainMenu = (ListView) findViewById(R.id.lvMainMenu);
		ArrayAdapter<String> aaMainMenu = new ArrayAdapter<String>(io_ctx, R.layout.main_menu_item,
							                                       ia_menu_str);
		lvMainMenu.setAdapter(aaMainMenu);
		lvMainMenu.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// list position equals the menu item id
		io_act.selectAllMenu(null, false, position);

		dismiss();
	}
}
