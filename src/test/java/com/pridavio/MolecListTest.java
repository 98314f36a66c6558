/*
 * Drives the molecule list through its options menu: item 1 picks groups, item 2 searches by text
 * and item 3 sorts, each through a dialog. A tap on a row then loads that molecule into
 * MainActivity, saves its name to mShPrefs and finishes the list.
 */
package com.pridavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MolecListTest
{
	@Test
	public void groupSearchSortThenTapOpensMolecule()
	{
		MainActivity act = AppTest.start();
		MolecListActivity list = openList(act);

		AlertDialog groups = menu(list, 1);
		// Every group starts ticked and a click unticks it, so clicking every row except 0 leaves
		// only the first group, the alkanes, of which there are 8.
		for (int row = 1; row < MolecListActivity.ias_s_groups.length; row++)
			AppTest.clickRow(groups.getListView(), row);
		ok(groups);
		assertEquals(8, rows(list).size());
		for (Molecule mol : rows(list))
			assertEquals("Alkane", mol.is_group_name);

		// The search ignores case and matches inside names, so "ETH" finds both Methane and
		// Ethane.
		search(list, "ETH");
		sort(list, 1);
		// Mode 1 orders by weight, and methane is lighter than ethane; mode 3 orders by name.
		assertEquals(Arrays.asList("Methane", "Ethane"), names(list));
		sort(list, 3);
		assertEquals(Arrays.asList("Ethane", "Methane"), names(list));

		AppTest.clickRow(list.getListView(), 0);
		assertEquals("Ethane", CProtMain.is_sel_mol_name);
		assertEquals("Molecule 3D - Ethane", act.mTextStatus.getText().toString());
		assertEquals(8, CProtMain.io_protein.ii_atom_count);
		assertEquals("Ethane", MainActivity.mShPrefs.getString(CIni.is_par_name_selected_mol_name, null));
		assertTrue(list.isFinishing());
	}

	@Test
	public void noGroupTickedKeepsTheList()
	{
		MolecListActivity list = openList(AppTest.start());
		// An empty search shows every molecule, which gives a full list to compare against.
		search(list, "");
		List<String> before = names(list);
		assertEquals(MolecListActivity.ia_all_mols.size(), before.size());

		AlertDialog groups = menu(list, 1);
		for (int row = 0; row < MolecListActivity.ias_s_groups.length; row++)
			AppTest.clickRow(groups.getListView(), row);
		ok(groups);

		// Unticking all groups is refused with a message, and the rows and the screen stay as they
		// were.
		assertEquals("No one group has been selected!", ShadowToast.getTextOfLatestToast());
		assertEquals(before, names(list));
		assertFalse(list.isFinishing());
	}

	@Test
	public void sortOrders()
	{
		MolecListActivity list = openList(AppTest.start());
		search(list, "");
		int count = rows(list).size();
		// Starting with mode 3 means mode 0 is checked after the list has been reordered by name,
		// not in the order it opened with; ties are allowed, hence the non-strict comparisons.
		for (int mode : new int[] {3, 0, 1, 2})
		{
			sort(list, mode);
			List<Molecule> mols = rows(list);
			assertEquals(count, mols.size());
			for (int i = 1; i < mols.size(); i++)
			{
				Molecule a = mols.get(i - 1), b = mols.get(i);
				int group = a.is_group_name.compareTo(b.is_group_name);
				int name = a.is_molec_name.compareTo(b.is_molec_name);
				long weight = a.il_molar_mass - b.il_molar_mass;
				String at = "mode " + mode + ", row " + i;
				if (mode == 0)
					assertTrue(at, group < 0 || group == 0 && weight <= 0);
				else if (mode == 1)
					assertTrue(at, weight <= 0);
				else if (mode == 2)
					assertTrue(at, group < 0 || group == 0 && name <= 0);
				else
					assertTrue(at, name <= 0);
			}
		}
	}

	private static MolecListActivity openList(MainActivity act)
	{
		AppTest.clickMainMenuRow(act, 1);
		Intent intent = shadowOf(act).getNextStartedActivity();
		assertEquals(MolecListActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(MolecListActivity.class, intent).setup().get();
	}

	private static AlertDialog menu(MolecListActivity list, int id)
	{
		RoboMenu options = new RoboMenu(list);
		list.onCreateOptionsMenu(options);
		// The options are built into a RoboMenu and the item with that id is selected, as a menu
		// tap would do; idling the looper lets the resulting dialog appear.
		list.onOptionsItemSelected(options.findItem(id));
		ShadowLooper.idleMainLooper();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void search(MolecListActivity list, String text)
	{
		menu(list, 2);
		// The search uses its own dialog, so it is fetched as a plain Dialog rather than an
		// AlertDialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edtCondition)).setText(text);
		dialog.findViewById(R.id.btnOk).performClick();
	}

	private static void sort(MolecListActivity list, int mode)
	{
		AlertDialog sorting = menu(list, 3);
		// The sort dialog lists the modes in row order, so the row index equals the mode number.
		AppTest.clickRow(sorting.getListView(), mode);
		ok(sorting);
	}

	private static void ok(AlertDialog dialog)
	{
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling after OK lets posted work finish before the rows are read.
		ShadowLooper.idleMainLooper();
	}

	private static List<Molecule> rows(MolecListActivity list)
	{
		ListAdapter adapter = list.getListView().getAdapter();
		List<Molecule> mols = new ArrayList<Molecule>();
		// The adapter items are Molecule objects, so the rows can be checked by group, name and
		// mass.
		for (int i = 0; i < adapter.getCount(); i++)
			mols.add((Molecule) adapter.getItem(i));
		return mols;
	}

	private static List<String> names(MolecListActivity list)
	{
		List<String> names = new ArrayList<String>();
		for (Molecule mol : rows(list))
			names.add(mol.is_molec_name);
		return names;
	}
}
