/*
 * Supplies rows for a molecule list, one per Molecule in the given list, using the mol_item
 * layout. Each row shows the molecule's name, group and chemical formula. The adapter holds the
 * same list object it was given and reads it on each call, so count and rows follow the list as it
 * is at that moment. Item ids are simply positions.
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

public class MolecListAdapter extends BaseAdapter {
	Activity io_act = null;
	Context  io_ctx = null;
	LayoutInflater lInflater = null;

	MolecListMenuDiag io_molec_list_menu_diag = null;

	ArrayList<Molecule> ia_mols = null;

	MolecListAdapter(Context io_ctx, Activity io_act, ArrayList<Molecule> ia_mols) {
		this.io_ctx = io_ctx;
		this.io_act = io_act;
		this.ia_mols = ia_mols;
		lInflater = (LayoutInflater) this.io_ctx
			      .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return ia_mols.size();
	}

	@Override
	public Object getItem(int position) {
		return ia_mols.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// используем созданные, но не используемые view
		View view = convertView;
		// Recycled rows are reused; all three text fields are rewritten below, so a recycled row
		// shows nothing left over from its earlier position.
		if (view == null) {
			view = lInflater.inflate(R.layout.mol_item, parent, false);
		}

		Molecule mol = ia_mols.get(position);

		TextView tvMoleculeName = (TextView) view.findViewById(R.id.tvMoleculeName);
		TextView tvMoleculeCategory = (TextView) view.findViewById(R.id.tvMoleculeCategory);
		TextView tvMoleculeFormula = (TextView) view.findViewById(R.id.tvMoleculeFormula);

		
		tvMoleculeName.setText(mol.is_molec_name);
		tvMoleculeCategory.setText(mol.is_group_name);
		
		// The formula is shown as stored. The Molecule constructor does not set it, so it stays
		// null unless other code assigns it.
		tvMoleculeFormula.setText(mol.is_chem_forml);

		return view;
	}
}
