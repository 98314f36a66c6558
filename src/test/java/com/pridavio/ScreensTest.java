/*
 * Opens three screens from main-menu rows 2, 8 and 10 and checks what they show: molecule facts
 * with lookup links, a list of device facts, and the app version. Each test starts the app afresh,
 * so the molecule shown is the one loaded on start.
 */
package com.pridavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
	/** Starts the app and opens the screen of main-menu row ii_row. */
	private static <T extends Activity> T open(int ii_row, Class<T> io_class)
	{
		MainActivity io_act = AppTest.start();
		AppTest.clickMainMenuRow(io_act, ii_row);
		Intent io_intent = shadowOf(io_act).getNextStartedActivity();
		assertEquals(io_class.getName(), io_intent.getComponent().getClassName());
		// The intent that the main menu started is replayed into a real activity, so the screen
		// sees whatever MainActivity put into it.
		return Robolectric.buildActivity(io_class, io_intent).setup().get();
	}

	private static String text(View io_view, int ii_id)
	{
		return ((TextView) io_view.findViewById(ii_id)).getText().toString();
	}

	@Test
	public void molInfoShowsMethaneAndLooksItUp()
	{
		Stats io_stats = open(2, Stats.class);

		String is_text = text(io_stats.getWindow().getDecorView(), R.id.textViewAtoms);
		// Methane is the molecule loaded on start: 5 atoms, weight 16.03 and formula C1-H4, with
		// each label padded so the values line up.
		assertTrue(is_text, is_text.startsWith("Methane\n"));
		assertTrue(is_text, is_text.contains("Atoms   5\n"));
		assertTrue(is_text, is_text.contains("Weight  16.03\n"));
		assertTrue(is_text, is_text.contains("Formula C1-H4\n"));

		io_stats.findViewById(R.id.btnWiki).performClick();
		Intent io_wiki = shadowOf(io_stats).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, io_wiki.getAction());
		// The molecule name goes into both lookup addresses, wrapped in %22 quotes for PubChem.
		assertEquals("http://en.wikipedia.org/wiki/Methane", io_wiki.getDataString());
		io_stats.findViewById(R.id.btnPubChem).performClick();
		Intent io_pubchem = shadowOf(io_stats).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, io_pubchem.getAction());
		assertEquals("https://www.ncbi.nlm.nih.gov/pccompound?term=%22Methane%22", io_pubchem.getDataString());
	}

	@Test
	public void systemInfoListsTheDevice()
	{
		SystemInfoActivity io_info = open(8, SystemInfoActivity.class);

		ListView io_list = io_info.getListView();
		List<String> names = new ArrayList<String>();
		List<String> values = new ArrayList<String>();
		for (int i = 0; i < io_list.getAdapter().getCount(); i++)
		{
			// Each row view is built straight from the adapter, so names and values are read
			// without any layout pass.
			View io_row = io_list.getAdapter().getView(i, null, io_list);
			names.add(text(io_row, R.id.tvSystemInfoName));
			values.add(text(io_row, R.id.tvSystemInfoValue));
		}
		assertEquals(Arrays.asList("Android version", "Manufacturer", "Model", "Serial number", "CPU", "Display", "Memory",
		                           "Storages", "User data directory", "Download/cache directory", "Android OS directory"), names);
		// Only values that match Build fields are compared exactly; the rest are checked by how
		// their lines are laid out.
		assertEquals(Build.VERSION.RELEASE, values.get(0));
		assertEquals(Build.MODEL, values.get(2));
		DisplayMetrics io_dm = io_info.getResources().getDisplayMetrics();
		// The display row opens with the pixel size from the same DisplayMetrics and ends with a
		// frame rate.
		assertTrue(values.get(5), values.get(5).startsWith("-Size:    " + io_dm.widthPixels + "x" + io_dm.heightPixels + "\n-Density: "));
		assertTrue(values.get(5), values.get(5).endsWith(" FPS"));
		assertTrue(values.get(6), values.get(6).startsWith("-Available: ") && values.get(6).contains("\n-Low limit: "));
		// Rows 7 to 10, the storages and the three directories, each give indented Total and Free
		// lines.
		for (int i = 7; i < 11; i++)
			assertTrue(values.get(i), values.get(i).contains("\n  Total: ") && values.get(i).contains("\n  Free:  "));
	}

	@Test
	public void aboutShowsTheManifestVersion() throws Exception
	{
		About io_about = open(10, About.class);

		assertEquals("About Molecule 3D", io_about.getTitle().toString());
		String is_version = io_about.getPackageManager().getPackageInfo(io_about.getPackageName(), 0).versionName;
		// The version shown comes from the package info, which here is "2.0".
		assertEquals("2.0", is_version);
		assertEquals("Version " + is_version, text(io_about.getWindow().getDecorView(), R.id.txtVersion));
	}
}
