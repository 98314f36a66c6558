/*
 * Tests the atom list end to end. It opens the list from the main menu, sets the third atom's
 * colour through the exact-colour dialog and its radii through the radius dialog, then taps its
 * row. The tap must save that atom as the centre and reopen the molecule, and the rebuilt atom
 * must carry the saved colour, radii and centre flag at the origin.
 */
package com.pridavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AtomListTest
{
	/**
	 * Writes into one of the dialog's EditText fields, as typing would, before OK is clicked.
	 */
	private static void type(Dialog io_dialog, int ii_id, String as_text)
	{
		((EditText) io_dialog.findViewById(ii_id)).setText(as_text);
	}

	@Test
	public void centreColourAndRadiiAreSavedAndApplied()
	{
		MainActivity io_act = AppTest.start();
		AppTest.clickMainMenuRow(io_act, MainMenuDialog.IDM_ATOMS);
		// Robolectric only records the intent the menu started, so it is replayed here to build
		// the list activity.
		AtomListActivity io_list = Robolectric.buildActivity(AtomListActivity.class,
			shadowOf(io_act).getNextStartedActivity()).setup().get();
		ListView io_rows = io_list.getListView();
		// The molecule AppTest.start loads has five atoms, one row each.
		assertEquals(5, io_rows.getAdapter().getCount());
		View io_row = io_rows.getAdapter().getView(2, null, io_rows);
		// The atom two steps from the first must be the one row 2 shows, as the description check
		// confirms.
		CAtom io_atom = CProtMain.io_protein.jumpNTimes(CProtMain.io_protein.io_firs_atom, 2);
		assertEquals(io_atom.is_full_dsc, ((TextView) io_row.findViewById(R.id.tvAtomDesc)).getText().toString());

		io_row.findViewById(R.id.itColorPresent).performClick();
		Dialog io_tuning = ShadowDialog.getLatestDialog();
		type(io_tuning, R.id.editTextRed, "10");
		type(io_tuning, R.id.editTextGreen, "20");
		type(io_tuning, R.id.editTextBlue, "30");
		io_tuning.findViewById(R.id.btnOk).performClick();

		io_row.findViewById(R.id.btnRadiuses).performClick();
		Dialog io_radii = ShadowDialog.getLatestDialog();
		type(io_radii, R.id.edtStick, "300");
		type(io_radii, R.id.edtSpher, "400");
		io_radii.findViewById(R.id.btnOk).performClick();
		// Colour and radii change on the in-memory atom at once, before any reopen.
		assertEquals(Color.rgb(10, 20, 30), io_atom.ii_col_value);
		assertEquals(300, io_atom.ii_stick_radius);

		// A row tap centres on the atom: the molecule is opened again and the saved values apply.
		AppTest.clickRow(io_rows, 2);
		assertTrue(io_list.isFinishing());
		assertEquals(2, MainActivity.mShPref2.getInt(CProtMain.getFullSpecificParName(CIni.is_par_name_center_atom_num), -1));
		assertEquals(400, MainActivity.mShPref2.getInt(CProtMain.getFullSpecParAtomName(CIni.is_par_name_spec_spher_radius, 2), -1));
		CAtom io_again = CProtMain.io_protein.jumpNTimes(CProtMain.io_protein.io_firs_atom, 2);
		// Reopening builds new CAtom objects, so the colour and radii here can only come back from
		// the saved preferences.
		assertTrue(io_again != io_atom && io_again.ibl_is_center);
		assertEquals(0, io_again.ii_point0);
		assertEquals(0, io_again.ii_point1);
		assertEquals(0, io_again.ii_point2);
		assertEquals(Color.rgb(10, 20, 30), io_again.ii_col_value);
		assertEquals(300, io_again.ii_stick_radius);
		assertEquals(400, io_again.ii_spher_radius);
	}
}
