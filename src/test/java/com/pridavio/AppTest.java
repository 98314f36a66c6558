package com.pridavio;

import android.app.Dialog;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: starts the app as AppLaunch does and plays the GL thread's part with CGLRecorder.
 */
public class AppTest
{
	/**
	 * MainActivity, created, started and resumed. The app keeps its state in statics, which outlive
	 * a test, so the catalogue's first entry is loaded again as on a first start.
	 */
	public static MainActivity start()
	{
		CProtMain.ii_from_to_load = 1;
		CProtMain.is_sel_mol_name = null;
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * One frame, as the GL thread draws it after the surface is made: a portrait 480x800 view.
	 */
	public static CGLRecorder drawFrame()
	{
		CGLRecorder io_gpu = new CGLRecorder();
		MainActivity.mCRendererObj.onSurfaceCreated(io_gpu.io_gl, null);
		MainActivity.mCRendererObj.onSurfaceChanged(io_gpu.io_gl, 480, 800);
		MainActivity.mCRendererObj.onDrawFrame(io_gpu.io_gl);
		return io_gpu;
	}

	/**
	 * Taps the status line, which opens the main menu dialog, and clicks its row ii_row.
	 */
	public static void clickMainMenuRow(MainActivity io_act, int ii_row)
	{
		io_act.mTextStatus.performClick();
		Dialog io_menu = ShadowDialog.getLatestDialog();
		ListView lvMainMenu = (ListView) io_menu.findViewById(R.id.lvMainMenu);
		clickRow(lvMainMenu, ii_row);
	}

	/**
	 * Clicks a list row as a tap would, after the list has laid out its rows.
	 */
	public static void clickRow(ListView io_list, int ii_row)
	{
		ShadowLooper.idleMainLooper();
		io_list.performItemClick(io_list.getAdapter().getView(ii_row, null, io_list), ii_row, io_list.getAdapter().getItemId(ii_row));
		ShadowLooper.idleMainLooper();
	}
}
