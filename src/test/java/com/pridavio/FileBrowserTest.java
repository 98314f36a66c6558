/*
 * Starts the file browser the way the main menu's File row does, walks into a temporary "mols"
 * folder, picks a file and hands the browser's result code back to MainActivity. The tests check
 * that a valid PDB file is loaded and its name and folder are saved to mShPrefs. They check that a
 * file with no atoms is refused while the saved name is kept. They also check that an unreadable
 * start folder falls back to the root.
 */
package com.pridavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FileBrowserTest
{
	/**
	 * Eight HETATM records, two carbons and six hydrogens, so a loaded ethane has 8 atoms.
	 */
	private static final String IS_ETHANE =
		"HETATM    1  C   UNL     1       1.073   0.057  -0.044\n" +
		"HETATM    2  C   UNL     1       2.585   0.057  -0.044\n" +
		"HETATM    3  H   UNL     1       0.689   0.699  -0.843\n" +
		"HETATM    4  H   UNL     1       0.689   0.429   0.911\n" +
		"HETATM    5  H   UNL     1       0.689  -0.955  -0.199\n" +
		"HETATM    6  H   UNL     1       2.970   1.070   0.112\n" +
		"HETATM    7  H   UNL     1       2.970  -0.314  -0.998\n" +
		"HETATM    8  H   UNL     1       2.970  -0.584   0.755\n";

	/**
	 * Gives each test a fresh folder that JUnit deletes afterwards, so picked files do not carry
	 * over between tests.
	 */
	@Rule
	public TemporaryFolder io_tmp = new TemporaryFolder();

	private static ArrayList<String> rows(AndroidFileBrowser io_browser)
	{
		ArrayList<String> ia_rows = new ArrayList<String>();
		for (int ii_row = 0; ii_row < io_browser.getListAdapter().getCount(); ii_row++)
			ia_rows.add((String) io_browser.getListAdapter().getItem(ii_row));
		return ia_rows;
	}

	/**
	 * File... from the main menu: the browser starts in the folder, a tap on "mols/" lists it and a
	 * tap on the file returns it. The result then goes to MainActivity as Android hands it on.
	 */
	private AndroidFileBrowser pick(MainActivity io_act, String as_file)
	{
		// Set before the menu click so the browser opens in the temporary root, where "mols/" is
		// one of the rows.
		CProtMain.is_buf_file_fold = io_tmp.getRoot().getPath();
		AppTest.clickMainMenuRow(io_act, MainMenuDialog.IDM_FILE);
		Intent io_intent = shadowOf(io_act).getNextStartedActivity();
		AndroidFileBrowser io_browser = Robolectric.buildActivity(AndroidFileBrowser.class, io_intent).setup().get();
		// Folder rows end in a slash, and looking a row up by its name keeps the test independent
		// of the listing order.
		AppTest.clickRow(io_browser.getListView(), rows(io_browser).indexOf("mols/"));
		AppTest.clickRow(io_browser.getListView(), rows(io_browser).indexOf(as_file));
		assertTrue(io_browser.isFinishing());
		// The result is handed on with null data, so MainActivity must find the chosen file
		// without reading it from the result intent.
		shadowOf(io_act).receiveResult(io_intent, shadowOf(io_browser).getResultCode(), null);
		return io_browser;
	}

	@Test
	public void pickedFileIsOpenedAndStored() throws Exception
	{
		File io_dir = io_tmp.newFolder("mols");
		File io_ethane = new File(io_dir, "ethane.pdb");
		Files.write(io_ethane.toPath(), IS_ETHANE.getBytes());
		Files.write(new File(io_dir, "notes.txt").toPath(), "no atoms here\n".getBytes());
		MainActivity io_act = AppTest.start();

		AndroidFileBrowser io_browser = pick(io_act, "ethane.pdb");
		assertEquals(Activity.RESULT_OK, shadowOf(io_browser).getResultCode());
		assertEquals("Molecule 3D - " + io_ethane.getPath(), io_act.mTextStatus.getText().toString());
		assertEquals(8, CProtMain.io_protein.ii_atom_count);
		// Reading with a default of 1 shows that a 0 was actually written.
		assertEquals(0, MainActivity.mShPrefs.getInt(CIni.is_par_name_from_to_load, 1));
		assertEquals(io_ethane.getPath(), MainActivity.mShPrefs.getString(CIni.is_par_name_opened_file_name, null));
		assertEquals(io_dir.getPath(), MainActivity.mShPrefs.getString(CIni.is_par_name_opened_file_fold, null));

		// A file with no atom lines is refused by the app's own check; the stored file stays.
		pick(io_act, "notes.txt");
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("notes.txt does not have PDB format!"));
		assertEquals(io_ethane.getPath(), MainActivity.mShPrefs.getString(CIni.is_par_name_opened_file_name, null));
	}

	@Test
	public void unlistableFolderGivesAMessage()
	{
		AppTest.start();
		File io_gone = new File(io_tmp.getRoot(), "gone");
		CProtMain.is_buf_file_fold = io_gone.getPath();
		// The browser is built with no intent, so only the start folder set above steers it.
		AndroidFileBrowser io_browser = Robolectric.buildActivity(AndroidFileBrowser.class).setup().get();

		// "gone" is never created, so listing it fails.
		assertEquals("The folder " + io_gone.getPath() + " cannot be read!", ShadowToast.getTextOfLatestToast());
		// It lists the root instead, which has no row to go up.
		assertEquals("/", io_browser.getTitle().toString());
		assertTrue(rows(io_browser).size() > 0 && !rows(io_browser).contains(".."));
	}
}
