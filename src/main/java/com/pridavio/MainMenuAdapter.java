/*
 * Turns a list of menu labels and their ids into rows. Each row's text view carries its menu id as
 * a tag. A tap on that text sends the id to MainActivity.selectAllMenu as a non-local pick and
 * then dismisses the owning MainMenuDialog. The two lists are read by the same position, so they
 * must be the same length and in the same order.
 */
package com.pridavio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MainMenuAdapter extends BaseAdapter implements View.OnClickListener {
	Context io_ctx = null;
	MainActivity io_act = null;
	MainMenuDialog io_dia = null;
	ArrayList<String>  ia_menu_str = null;
	ArrayList<Integer> ia_menu_ids = null;
	LayoutInflater     lInflater;

	MainMenuAdapter(Context io_ctx, MainActivity io_act, MainMenuDialog io_dia, ArrayList<String>  ia_menu_str, ArrayList<Integer> ia_menu_ids) {
		this.io_ctx = io_ctx;
		this.io_act = io_act;
		this.io_dia = io_dia;
		this.ia_menu_str = ia_menu_str;
		this.ia_menu_ids = ia_menu_ids;
		lInflater = (LayoutInflater) this.io_ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return ia_menu_str.size();
	}

	@Override
	public Object getItem(int position) {
		return ia_menu_str.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// используем созданные, но не используемые view
		View view = convertView;
		// A recycled row is reused, but its text, listener and tag are set again below, so it
		// always shows the current position.
		if (view == null) {
			view = lInflater.inflate(R.layout.main_menu_item, parent, false);
		}

		String   is_menu_str = ia_menu_str.get(position);
		Integer  ii_menu_id = ia_menu_ids.get(position);

		TextView itMainMenuItemName = (TextView) view.findViewById(R.id.itMainMenuItemName);
		itMainMenuItemName.setText(is_menu_str);
		itMainMenuItemName.setOnClickListener(this);
		// The tag is how onClick finds the menu id, since the click arrives with only the view.
		itMainMenuItemName.setTag(ii_menu_id);

		return view;
	}

	@Override
	public void onClick(View v) {
		Integer  ii_menu_id = (Integer)v.getTag();
		// A null item with false makes selectAllMenu use the id passed here instead of reading it
		// from a MenuItem.
		io_act.selectAllMenu(null, false, ii_menu_id);
		
		io_dia.dismiss();
	}
}
