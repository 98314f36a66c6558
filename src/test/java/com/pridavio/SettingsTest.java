/*
 * Checks the settings screen opened from main-menu row 5: picks for atom style and stereo mode are
 * saved to mShPrefs and copied into CIni at once. It also checks that every view and stereo mode
 * draws through the GL calls recorded by drawFrame, and that a bond radius outside 1 to 1000 is
 * refused.
 */
package com.pridavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.ListPreference;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
	@Test
	public void pickedAtomStyleAndStereoModeAreSavedAndApplied()
	{
		SetsActivity sets = openSettings();
		assertTrue(sets.getPreferenceScreen().getPreference(0) instanceof AtomStylePref);
		assertTrue(sets.getPreferenceScreen().getPreference(1) instanceof StereoModePref);
		// Five stereo entries, matching modes 0 to 4 drawn below.
		assertEquals(5, ((ListPreference) sets.getPreferenceScreen().getPreference(1)).getEntries().length);

		// The item index picked is the value that gets stored, as with row 0 item 2 here and row 1
		// item 4 below.
		pick(sets, 0, 2);
		assertEquals(2, MainActivity.mShPrefs.getInt(CIni.is_par_name_view_mode, -1));
		assertEquals(2, CIni.ii_par_value_view_mode);

		pick(sets, 1, 4);
		assertEquals(4, MainActivity.mShPrefs.getInt(CIni.is_par_name_stereo_mode, -1));
		assertEquals(4, CIni.ii_par_value_stereo_mode);
	}

	@Test
	public void everyViewAndStereoModeDraws()
	{
		AppTest.start();
		MolecListActivity.openFile("Ethane");
		for (int view = 0; view <= 2; view++)
		{
			CIni.ii_par_value_view_mode = view;
			// Stereo mode is reset on each pass so each view mode is drawn on its own.
			CIni.ii_par_value_stereo_mode = 0;
			assertTrue("view mode " + view, AppTest.drawFrame().count("glDrawElements") > 0);
		}
		CIni.ii_par_value_view_mode = 0;
		for (int stereo = 0; stereo <= 4; stereo++)
		{
			CIni.ii_par_value_stereo_mode = stereo;
			CGLRecorder frame = AppTest.drawFrame();
			assertTrue("stereo mode " + stereo, frame.count("glDrawElements") > 0);
			// Modes 2 and up draw into two viewports, and modes 0 and 1 into one.
			assertEquals("stereo mode " + stereo, stereo >= 2 ? 2 : 1, frame.count("glViewport"));
		}
	}

	@Test
	public void bondRadiusOutsideRangeIsRefused()
	{
		SetsActivity sets = openSettings();
		int radius = CUtil.SBOND_STICK_RADIUS;
		for (String typed : new String[] {"", "1001"})
		{
			// Toasts are cleared before each try so the message read belongs to this input.
			ShadowToast.reset();
			typeRadius(sets, typed);
			// An empty field is refused just like 1001, and neither the stick radius nor mShPref2
			// changes; reading with a default of -1 shows that nothing was stored.
			assertEquals(typed, "Value must be between 1 and 1000!", ShadowToast.getTextOfLatestToast());
			assertEquals(typed, radius, CUtil.SBOND_STICK_RADIUS);
			assertEquals(typed, -1, MainActivity.mShPref2.getInt(CIni.is_par_name_stick_radius, -1));
		}

		ShadowToast.reset();
		typeRadius(sets, "200");
		// A valid value shows no toast and is applied and stored at once.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals(200, CUtil.SBOND_STICK_RADIUS);
		assertEquals(200, MainActivity.mShPref2.getInt(CIni.is_par_name_stick_radius, -1));
	}

	private static SetsActivity openSettings()
	{
		MainActivity act = AppTest.start();
		AppTest.clickMainMenuRow(act, 5);
		Intent intent = shadowOf(act).getNextStartedActivity();
		assertEquals(SetsActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(SetsActivity.class, intent).setup().get();
	}

	private static AlertDialog openPreference(SetsActivity sets, int row)
	{
		// A tap on a preference row opens its dialog as the newest AlertDialog.
		AppTest.clickRow(sets.getListView(), row);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void pick(SetsActivity sets, int row, int item)
	{
		AppTest.clickRow(openPreference(sets, row).getListView(), item);
	}

	private static void typeRadius(SetsActivity sets, String typed)
	{
		// Row 2 is the stick radius, and android.R.id.edit is the text field of its edit dialog.
		AlertDialog dialog = openPreference(sets, 2);
		((EditText) dialog.findViewById(android.R.id.edit)).setText(typed);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the change handling run before the test reads the results.
		ShadowLooper.idleMainLooper();
	}
}
