/*
 * Shows one list row per AtomColor, a swatch in the atom's color next to the name CUtil gives for
 * its id, and lets the user retune a color by tapping its swatch. A tap records the chosen
 * AtomColor and swatch view, then opens one ExactColorTuning dialog that is created on the first
 * tap and reused after that, preset with that color and a title. When the dialog reports a new
 * color, the adapter stores it in MainActivity.mShPref2, repaints the swatch, updates the
 * AtomColor and asks the renderer to redraw.
 */
package com.pridavio;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ColorsAdapter extends BaseAdapter implements View.OnClickListener, ExactColorTuning.OnColorChangedListener {

	/**
	 * Also passed to the tuning dialog; it is the Context that supplies the layout inflater.
	 */
	Context io_ctx;
	/**
	 * The cast means the Activity passed in must be a MainActivity, or construction throws
	 * ClassCastException; its renderer is used in colorChanged.
	 */
	MainActivity io_act;
	LayoutInflater lInflater;
	ArrayList<AtomColor> la_colors;
	ExactColorTuning io_exact_color_dialog = null;
	/**
	 * Set by onClick and read by colorChanged, so they are null until the first swatch tap.
	 */
	AtomColor io_cur_col = null;
	ImageView io_cur_img = null;
	
	ColorsAdapter(Context ctx, Activity amv, ArrayList<AtomColor> in_colors) {

		io_ctx = ctx;
		io_act = (MainActivity)amv;

		la_colors = in_colors;
	
		lInflater = (LayoutInflater) io_ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}


	// кол-во элементов
	@Override
	public int getCount() {
		return la_colors.size();
	}

	// элемент по позиции
	@Override
	public Object getItem(int position) {
		return la_colors.get(position);
	}

	// id по позиции
	@Override
	public long getItemId(int position) {
		return position;
	}

	// пункт списка
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// используем созданные, но не используемые view
		View view = convertView;
		if (view == null) {
			// attachToRoot is false because the ListView adds the returned row itself.
			view = lInflater.inflate(R.layout.col_item, parent, false);
		}

		AtomColor p = getColor(position);

		TextView tv = (TextView) view.findViewById(R.id.itColorName);
		ImageView iv = (ImageView) view.findViewById(R.id.itColorImage);
		iv.setBackgroundColor(p.getColorValue());
		tv.setText(CUtil.getAtomName(p.ic_color_id));

		// Listener and tag are reset on every bind, because a recycled row may now show a
		// different AtomColor.
		iv.setOnClickListener(ColorsAdapter.this);
		iv.setTag(p);
		
		return view;
	}

	// цвет по позиции
	AtomColor getColor(int position) {
		return ((AtomColor) getItem(position));
	}

	// обработчик при нажатии
	
	public void onClick(View v) {
				
		io_cur_col = (AtomColor) v.getTag();
		io_cur_img = (ImageView)v;
				
		if (io_exact_color_dialog == null) {
			// Created on the first tap only; later taps overwrite its listener, color and title
			// before showing it again.
			io_exact_color_dialog = new ExactColorTuning(io_ctx, io_act);
		}
		
		io_exact_color_dialog.mListener = ColorsAdapter.this;
		io_exact_color_dialog.ii_current_color = io_cur_col.getColorValue();
		io_exact_color_dialog.is_title = CUtil.getAtomName(io_cur_col.ic_color_id) + " color";
		
		io_exact_color_dialog.show();
		
	}

	
	@Override
	public void colorChanged(int color) {
		// Этот метод активируется, когда пользователь что-то поменял в цвете...
		
		MainActivity.mShPref2.edit().putInt(CIni.is_par_prefix_for_colors + CUtil.getAtomName(io_cur_col.ic_color_id), color).commit();
		
		io_cur_img.setBackgroundColor(color);
		io_cur_col.setColorValue(color);
		// The AtomColor is updated in place, so the redraw picks up the new value.
		io_act.mCRendererObj.requestRender();		
		
	}

	

}
