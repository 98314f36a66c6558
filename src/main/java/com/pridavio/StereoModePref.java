/*
 * List preference for the stereo mode. On a confirmed choice it writes the value into CIni and the
 * shared preferences. Its summary is the entry label at the stored mode index.
 */
package com.pridavio;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

public class StereoModePref extends ListPreference
{

	public StereoModePref(Context ctx)
	{
		this(ctx, null);
	}

	public StereoModePref(Context ctx, AttributeSet attrs)
	{
		super(ctx, attrs);
	}

	@Override
	protected void onDialogClosed(boolean positiveResult)
	{
		super.onDialogClosed(positiveResult);

		if (!positiveResult)
		{
			return;
		}

		// getSummary stays correct only while each entry value is its own index written in
		// decimal.
		CIni.ii_par_value_stereo_mode = Integer.parseInt(this.getValue());
		MainActivity.mShPrefs.edit().putInt(CIni.is_par_name_stereo_mode, CIni.ii_par_value_stereo_mode).commit();
		this.setSummary(this.getSummary());
	}

	@Override
	public CharSequence getSummary()
	{
		CharSequence[] ia_stereo = getEntries();
		return ia_stereo[CIni.ii_par_value_stereo_mode];
	}
}
