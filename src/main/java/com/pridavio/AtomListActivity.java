package com.pridavio;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists the atoms of CProtMain.io_protein. A row tap centres the molecule on that atom; the swatch
 * and the radius button set the atom's own colour and radii. Each choice is saved under the keys
 * that CProtMain.openFile and CProtein.moveToAtom read back.
 */
public class AtomListActivity extends ListActivity
                              implements View.OnClickListener, ExactColorTuning.OnColorChangedListener,
                                         RadiusDialog.OnRadiusChangedListener
{
	ArrayList<CAtom> ia_atoms = new ArrayList<CAtom>();
	LayoutInflater lInflater = null;
	ExactColorTuning io_exact_color_dialog = null;
	RadiusDialog io_radius_dialog = null;
	CAtom io_cur_atom = null;
	ImageView io_cur_img = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle(CProtMain.is_title);
		lInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		for (CAtom io_atom = CProtMain.io_protein.io_firs_atom; io_atom != null; io_atom = io_atom.io_next)
		{
			ia_atoms.add(io_atom);
		}

		setListAdapter(new BaseAdapter()
		{
			@Override
			public int getCount()
			{
				return ia_atoms.size();
			}

			@Override
			public Object getItem(int position)
			{
				return ia_atoms.get(position);
			}

			@Override
			public long getItemId(int position)
			{
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				View view = convertView;
				if (view == null)
				{
					view = lInflater.inflate(R.layout.atm_item, parent, false);
				}
				CAtom io_atom = ia_atoms.get(position);

				TextView tvAtomDesc = (TextView) view.findViewById(R.id.tvAtomDesc);
				ImageView itColorPresent = (ImageView) view.findViewById(R.id.itColorPresent);
				Button btnRadiuses = (Button) view.findViewById(R.id.btnRadiuses);
				tvAtomDesc.setText(io_atom.is_full_dsc);
				itColorPresent.setBackgroundColor(io_atom.ii_col_value);
				// The tags carry the atom, so onClick knows which one was tapped on a recycled row.
				itColorPresent.setTag(io_atom);
				btnRadiuses.setTag(io_atom);
				itColorPresent.setOnClickListener(AtomListActivity.this);
				btnRadiuses.setOnClickListener(AtomListActivity.this);
				return view;
			}
		});
	}

	/**
	 * The centre atom is read by CProtMain.openFile, so the molecule is opened again to apply it.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		MainActivity.mShPref2.edit().putInt(CProtMain.getFullSpecificParName(CIni.is_par_name_center_atom_num), ia_atoms.get(position).ii_atom_num).commit();
		CProtMain.openFile();
		finish();
	}

	/**
	 * The swatch opens the colour dialog and the radius button the radius dialog, each with the
	 * tapped atom's values.
	 */
	@Override
	public void onClick(View v)
	{
		io_cur_atom = (CAtom) v.getTag();
		String is_title = io_cur_atom.is_full_dsc.trim();

		if (v.getId() == R.id.itColorPresent)
		{
			io_cur_img = (ImageView) v;
			if (io_exact_color_dialog == null)
			{
				io_exact_color_dialog = new ExactColorTuning(this, this);
				io_exact_color_dialog.mListener = this;
			}
			io_exact_color_dialog.ii_current_color = io_cur_atom.ii_col_value;
			io_exact_color_dialog.is_title = is_title;
			io_exact_color_dialog.show();
		}
		else
		{
			if (io_radius_dialog == null)
			{
				io_radius_dialog = new RadiusDialog(this, this);
			}
			io_radius_dialog.ii_stick_radius = io_cur_atom.ii_stick_radius;
			io_radius_dialog.ii_spher_radius = io_cur_atom.ii_spher_radius;
			io_radius_dialog.is_title = is_title;
			io_radius_dialog.show();
		}
	}

	@Override
	public void colorChanged(int color)
	{
		MainActivity.mShPref2.edit().putInt(CProtMain.getFullSpecParAtomName(CIni.is_par_name_spec_atom_color, io_cur_atom.ii_atom_num), color).commit();
		io_cur_atom.setColorValue(color);
		io_cur_img.setBackgroundColor(color);
		MainActivity.mCRendererObj.requestRender();
	}

	@Override
	public void radiusChanged(int pi_stick_radius, int pi_spher_radius)
	{
		MainActivity.mShPref2.edit().putInt(CProtMain.getFullSpecParAtomName(CIni.is_par_name_spec_stick_radius, io_cur_atom.ii_atom_num), pi_stick_radius).commit();
		MainActivity.mShPref2.edit().putInt(CProtMain.getFullSpecParAtomName(CIni.is_par_name_spec_spher_radius, io_cur_atom.ii_atom_num), pi_spher_radius).commit();
		io_cur_atom.ii_stick_radius = pi_stick_radius;
		io_cur_atom.ii_spher_radius = pi_spher_radius;
		MainActivity.mCRendererObj.requestRender();
	}
}
