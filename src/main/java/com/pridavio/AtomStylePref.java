/*
 * A list preference for the view mode. On OK it parses the chosen value into
 * CIni.ii_par_value_view_mode, saves it in MainActivity.mShPrefs, and shows the matching entry as
 * its summary.
 */
package com.pridavio;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

public class AtomStylePref extends ListPreference
{

	public AtomStylePref(Context ctx)
	{
		this(ctx, null);
	}

	public AtomStylePref(Context ctx, AttributeSet attrs)
	{
		super(ctx, attrs);
	}

	@Override
	protected void onDialogClosed(boolean positiveResult)
	{
		super.onDialogClosed(positiveResult);

		// Cancel leaves both the stored and the in-memory mode unchanged.
		if (!positiveResult)
		{
			return;
		}

		CIni.ii_par_value_view_mode = Integer.parseInt(this.getValue());
		MainActivity.mShPrefs.edit().putInt(CIni.is_par_name_view_mode, CIni.ii_par_value_view_mode).commit();
		this.setSummary(this.getSummary());
	}

	@Override
	public CharSequence getSummary()
	{
		CharSequence[] ia_styles = getEntries();
		// The mode is used directly as an index into the entries, so entry i must carry the value
		// i.
		return ia_styles[CIni.ii_par_value_view_mode];
	}
}
