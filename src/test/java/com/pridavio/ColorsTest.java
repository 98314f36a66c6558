/*
 * Walks from the colours dialog into the exact tuning dialog, where buttons, typed values and the
 * picker all feed the red, green and blue fields. OK then stores the result in CUtil and mShPref2
 * and paints it on the list's swatch.
 */
package com.pridavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ColorsTest
{
	private static String text(Dialog io_dialog, int ii_id)
	{
		return ((EditText) io_dialog.findViewById(ii_id)).getText().toString();
	}

	@Test
	public void exactTuningSetsTheElementColor()
	{
		MainActivity io_act = AppTest.start();
		AppTest.clickMainMenuRow(io_act, MainMenuDialog.IDM_COLRS);
		ListView lvMain = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvMain);
		assertEquals(12, lvMain.getAdapter().getCount());

		// Row 2 is oxygen, 0xFFFF0000 unless a colour is saved.
		View io_swatch = lvMain.getAdapter().getView(2, null, lvMain).findViewById(R.id.itColorImage);
		io_swatch.performClick();
		Dialog io_tuning = ShadowDialog.getLatestDialog();
		assertEquals("255", text(io_tuning, R.id.editTextRed));
		// One tap on minus takes red from 255 to 254, and a long press on blue plus takes blue
		// from 0 to 50, which gives the expected colour 254, 128, 50.
		io_tuning.findViewById(R.id.btnRedMinus).performClick();
		((EditText) io_tuning.findViewById(R.id.editTextGreen)).setText("128");
		io_tuning.findViewById(R.id.btnBluePlus).performLongClick();
		io_tuning.findViewById(R.id.btnOk).performClick();

		int ii_color = Color.rgb(254, 128, 50);
		assertEquals(ii_color, CUtil.lo_oxygen_color.getColorValue());
		// The stored colour also keeps each channel as a float fraction; for green that is 128 of
		// 255.
		assertEquals(128 / 255.0f, CUtil.lo_oxygen_color.if_green, 1e-6f);
		// The saved key joins the colours prefix with the element name.
		assertEquals(ii_color, MainActivity.mShPref2.getInt(CIni.is_par_prefix_for_colors + "Oxygen", 0));
		// The swatch view taken before tuning now has the new colour as its background.
		assertEquals(ii_color, ((ColorDrawable) io_swatch.getBackground()).getColor());
	}

	@Test
	public void pickerColorReachesTheTuningFields()
	{
		MainActivity io_act = AppTest.start();
		AppTest.clickMainMenuRow(io_act, MainMenuDialog.IDM_COLRS);
		ListView lvMain = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvMain);
		// Row 0's swatch opens a tuning dialog, and its colour example in turn opens the picker.
		lvMain.getAdapter().getView(0, null, lvMain).findViewById(R.id.itColorImage).performClick();
		Dialog io_tuning = ShadowDialog.getLatestDialog();
		io_tuning.findViewById(R.id.imvExampleColor).performClick();

		Dialog io_picker = ShadowDialog.getLatestDialog();
		View io_colors = io_picker.findViewById(R.id.cvColors);
		// Pending main-thread work runs first so the colour view has a height to aim the touch at.
		ShadowLooper.idleMainLooper();
		// Hue runs across and the middle row holds the full hues: the left end is pure red.
		long il_now = SystemClock.uptimeMillis();
		io_colors.dispatchTouchEvent(MotionEvent.obtain(il_now, il_now, MotionEvent.ACTION_DOWN, 0, (io_colors.getHeight() - 1) / 2f, 0));
		io_picker.findViewById(R.id.btnOk).performClick();

		// OK closes the picker and copies its colour into the three fields of the tuning dialog,
		// which is still open.
		assertFalse(io_picker.isShowing());
		assertEquals("255", text(io_tuning, R.id.editTextRed));
		assertEquals("0", text(io_tuning, R.id.editTextGreen));
		assertEquals("0", text(io_tuning, R.id.editTextBlue));
	}
}
