/*
 * Adapter that renders each SystemInfoItem of a list as one row with a name and a value. It keeps
 * a reference to the list it is given and reports that list's size as its count. The position
 * serves as the item ID. Each row is a recycled or newly inflated sys_info_item view, filled with
 * the item's name and value.
 */
package com.pridavio;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SystemInfoAdapter extends BaseAdapter
{
	Activity io_act = null;
	Context  io_ctx  = null;
	LayoutInflater lInflater = null;
	ArrayList<SystemInfoItem> ia_items = null;

	SystemInfoAdapter(Context context, Activity act, ArrayList<SystemInfoItem> sys_info)
	{
		io_ctx = context;
		io_act = act;
		ia_items = sys_info;
		lInflater = (LayoutInflater)io_ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
	{
		return ia_items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return ia_items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View io_view = convertView;
		if (io_view == null)
		{
			// attachToRoot is false because the ListView adds the returned view itself. Passing
			// parent still lets the layout's root parameters apply.
			io_view = lInflater.inflate(R.layout.sys_info_item, parent, false);
		}
		SystemInfoItem li = ia_items.get(position);
		TextView tvName = (TextView) io_view.findViewById(R.id.tvSystemInfoName);
		TextView tvValue = (TextView) io_view.findViewById(R.id.tvSystemInfoValue);
		tvName.setText(li.is_sys_info_name);
		tvValue.setText(li.is_sys_info_value);
		return io_view;
	}

}
