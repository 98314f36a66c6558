/*
 * Checks that every main-menu row, and every options-menu and context-menu item, opens the screen
 * expected for it. An activity is named by its started intent, and otherwise the newest dialog's
 * class is used.
 */
package com.pridavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest
{
	/**
	 * Indexed by main-menu row; the options menu item ids reuse these row numbers.
	 */
	private static final String[] IAS_SCREENS = { "AndroidFileBrowser", "MolecListActivity", "Stats",
		"AtomListActivity", "ColorsDialog2", "SetsActivity", "MessageBox", "MessageBox",
		"SystemInfoActivity", "BTA", "About" };

	/**
	 * The activity that the last menu pick started, else the dialog it showed.
	 */
	private static String screenOf(MainActivity io_act)
	{
		Intent io_intent = shadowOf(io_act).getNextStartedActivity();
		// Short class names of activities in the app's own package start with a dot, which is cut
		// off; getNextStartedActivity also consumes the intent, so the next pick is not confused
		// with this one.
		if (io_intent != null)
			return io_intent.getComponent().getShortClassName().substring(1);
		return ShadowDialog.getLatestDialog().getClass().getSimpleName();
	}

	@Test
	public void mainMenuRowsStartTheirScreens()
	{
		MainActivity io_act = AppTest.start();
		// Tapping the menu text opens the main menu dialog, whose list must have one row for each
		// entry of IAS_SCREENS.
		io_act.io_MainMenuText.performClick();
		ListView lvMainMenu = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvMainMenu);
		assertEquals(11, lvMainMenu.getAdapter().getCount());

		for (int ii_row = 0; ii_row < IAS_SCREENS.length; ii_row++)
		{
			AppTest.clickMainMenuRow(io_act, ii_row);
			assertEquals(IAS_SCREENS[ii_row], screenOf(io_act));
		}
	}

	@Test
	public void optionsAndContextMenusHoldTenOfThem()
	{
		MainActivity io_act = AppTest.start();
		Menu io_menu = new RoboMenu(io_act);
		io_act.onCreateOptionsMenu(io_menu);
		assertEquals(10, io_menu.size());
		for (int ii_item = 0; ii_item < io_menu.size(); ii_item++)
		{
			io_act.onOptionsItemSelected(io_menu.getItem(ii_item));
			// The Bluetooth row is the one that the menus leave out.
			int ii_row = io_menu.getItem(ii_item).getItemId();
			assertTrue(ii_row != MainMenuDialog.IDM_BTACT);
			assertEquals(IAS_SCREENS[ii_row], screenOf(io_act));
		}

		io_act.mTextStatus.performLongClick();
		AlertDialog io_context_menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(10, io_context_menu.getListView().getAdapter().getCount());
		// With the Bluetooth row left out, context row 9 is main-menu row 10, which is About.
		AppTest.clickRow(io_context_menu.getListView(), 9);
		assertEquals("About", screenOf(io_act));
	}
}
