/*
 * Activity that shows a text summary of the loaded molecule and opens web pages about it. onResume
 * rebuilds the whole text from the static CProtMain.io_protein each time the screen returns to the
 * front, so it reflects whatever structure is loaded then. onClick derives a lookup key from the
 * same shared state and opens a browser view for the chosen site.
 */
package com.pridavio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Stats extends Activity implements View.OnClickListener
{
	/**
	 * Left-justified 7-character label, a space, then the count: "Atoms" with 12 gives "Atoms
	 * 12".
	 */
	private String is_stat_format = "%-7s %d\n"; 
	private String is_stat_inform = null;
	private String is_buf = null;
	public TextView mTextViewAtoms = null;
	public TextView mTextViewItems = null;
	Button btnWiki = null;
	Button btnPubChem = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stats);
		mTextViewAtoms = (TextView)findViewById(R.id.textViewAtoms);
		btnWiki = (Button)findViewById(R.id.btnWiki);
		btnPubChem = (Button)findViewById(R.id.btnPubChem);
		btnWiki.setOnClickListener(this);
		btnPubChem.setOnClickListener(this);
	}

	/**
	 * Counts of zero or less add no line. is_stat_inform must be non-null first, which onResume
	 * ensures by resetting it to "".
	 */
	private void add_stat_info(String is_name, int i_count)
	{
		if (i_count > 0)
		{
			is_buf = String.format(is_stat_format, is_name, i_count);
			is_stat_inform += is_buf;
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		is_stat_inform = "";
		if (CIni.ii_par_value_from_to_load == CIni.II_PARVAL_LOAD_FROM_LIST)
		{
			is_stat_inform += CProtMain.is_sel_mol_name;
		}
		else
		{
			is_stat_inform += CIni.is_par_value_opened_file_name;
		}
		is_stat_inform += "\n";
		is_stat_inform += "----------\n";

		add_stat_info("Atoms", CProtMain.io_protein.ii_atom_count);
		// The 8-character prefixes here, and the 8-space indent below, line up with
		// add_stat_info's 7-character label plus space.
		is_stat_inform += "Weight  " + CProtMain.io_protein.is_molar_mass + "\n";
		is_stat_inform += "Formula " + CProtMain.io_protein.is_chem_formula + "\n";

		// Nucleotide, amino-acid, subunit and HET lines appear only when the two residue counts
		// sum to more than one.
		if (CProtMain.io_protein.ii_real_amin_count + CProtMain.io_protein.ii_real_nucl_count > 1)
		{
			add_stat_info("Nucl-s", CProtMain.io_protein.ii_real_nucl_count);
			add_stat_info("AmAcids", CProtMain.io_protein.ii_real_amin_count);
		}

		if (CProtMain.io_protein.is_acid_formula.length() > 4)
		{
			is_stat_inform += "        " + CProtMain.io_protein.is_acid_formula + "\n";
		}

		if (CProtMain.io_protein.ii_real_amin_count + CProtMain.io_protein.ii_real_nucl_count > 1)
		{
			add_stat_info("Subun-s", CProtMain.io_protein.ii_subu_count);
		}
		add_stat_info("Helixes", CProtMain.io_protein.ii_helix_count);
		add_stat_info("Sheets", CProtMain.io_protein.ii_sheet_count);

		if (CProtMain.io_protein.ii_real_amin_count + CProtMain.io_protein.ii_real_nucl_count > 1)
		{
			add_stat_info("HET atm", CProtMain.io_protein.ii_heta_count);
		}
		mTextViewAtoms.setText(is_stat_inform);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	public void onClick(View v)
	{
		String is_url_wiki;
		String is_url_pub_chem;
		// A positive ii_catr_count makes is_FLD_CODE the key for RCSB and PubChem. Otherwise the
		// key is the list name or the file name, following the same rule as the title in onResume.
		if (CProtMain.io_protein.ii_catr_count > 0)
		{
			is_url_wiki = "http://www.rcsb.org/pdb/explore/explore.do?structureId=" + CProtMain.io_protein.is_FLD_CODE;
			// %22 is the URL-encoded double quote, so the key is sent to PubChem wrapped in
			// quotes.
			is_url_pub_chem = "https://www.ncbi.nlm.nih.gov/pccompound?term=%22" + CProtMain.io_protein.is_FLD_CODE + "%22";
		}
		else
		{
			if (CIni.ii_par_value_from_to_load == CIni.II_PARVAL_LOAD_FROM_LIST)
			{
				is_url_wiki = "http://en.wikipedia.org/wiki/" + CProtMain.is_buf_wiki_name;
				is_url_pub_chem = "https://www.ncbi.nlm.nih.gov/pccompound?term=%22" + CProtMain.is_buf_wiki_name + "%22"; 
			}
			else
			{
				is_url_wiki = "http://en.wikipedia.org/wiki/" + CProtMain.is_buf_file_name;
				is_url_pub_chem = "https://www.ncbi.nlm.nih.gov/pccompound?term=%22" + CProtMain.is_buf_file_name + "%22"; 
			}
		}

		switch (v.getId())
		{
			case R.id.btnWiki:
				Intent io_int = new Intent(Intent.ACTION_VIEW, Uri.parse(is_url_wiki));
				startActivity(io_int);
				break;
			case R.id.btnPubChem:
				io_int = new Intent(Intent.ACTION_VIEW, Uri.parse(is_url_pub_chem));
				startActivity(io_int);
				break;
		}
	}

}
