/*
 * Settings screen built in code rather than from XML: two list preferences (atom style, stereo
 * mode) and two text preferences for bond radii on one root screen. Each list marks the current
 * setting by selecting the index held in the matching CIni field. Both lists map their entries
 * onto the same R.array.entry_values array.
 */
package com.pridavio;

import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

public class SetsActivity extends PreferenceActivity 
{
	public static String is_stick_radius_title = "Radius of bond stick";
	public static String is_litsp_radius_title = "Radius of bond sphere";

	PreferenceScreen rootScreen = null;
	EditTextPreference io_stick_radius = null;
	EditTextPreference io_litsp_radius = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		rootScreen = getPreferenceManager().createPreferenceScreen(this);
		setPreferenceScreen(rootScreen);
		ListPreference lp = new AtomStylePref(this);
		lp.setTitle("Atom style");
		rootScreen.addPreference(lp);
		CharSequence[] cs = CUtil.ia_st_sp;
		lp.setEntries(cs);
		lp.setEntryValues(R.array.entry_values);
		lp.setValueIndex(CIni.ii_par_value_view_mode);
		lp = new StereoModePref(this);
		lp.setTitle("Stereo mode");
		rootScreen.addPreference(lp);
		// The stereo labels come from one of two CUtil arrays, chosen by
		// MainActivity.ibl_htc_interleaved. StereoModePref.getSummary later indexes into whichever
		// array was set here.
		if (MainActivity.ibl_htc_interleaved)
		{
			cs = CUtil.ia_htc_stereo;
		}
		else
		{
			cs = CUtil.ia_nrm_stereo;
		}
		lp.setEntries(cs);
		lp.setEntryValues(R.array.entry_values);
		lp.setValueIndex(CIni.ii_par_value_stereo_mode);
		EditTextPreference etp = new BondRadiusPref(this);
		etp.setTitle(is_stick_radius_title);
		etp.setDialogTitle(is_stick_radius_title);
		// The default is the CUtil constant converted to text, because EditTextPreference stores
		// strings.
		etp.setDefaultValue(String.valueOf(CUtil.SBOND_STICK_RADIUS));
		rootScreen.addPreference(etp);
		etp = new BsphRadiusPref(this);
		etp.setTitle(is_litsp_radius_title);
		etp.setDialogTitle(is_litsp_radius_title);
		etp.setDefaultValue(String.valueOf(CUtil.SBOND_LIT_SPH_RADIUS));
		rootScreen.addPreference(etp);
	}

}
