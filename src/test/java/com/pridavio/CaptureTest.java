/*
 * Drives the two main-menu MessageBox rows, 6 for the wallpaper and 7 for the screenshot, and
 * checks that Cancel changes nothing while the frame drawn after OK does the capture. Native
 * graphics mode lets the bitmaps made from the frame hold real pixels.
 */
package com.pridavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.TextView;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureTest
{
	/** Opens the main-menu row's MessageBox and answers it with button ii_button. */
	private static Dialog answer(MainActivity io_act, int ii_row, int ii_button)
	{
		AppTest.clickMainMenuRow(io_act, ii_row);
		Dialog io_box = ShadowDialog.getLatestDialog();
		assertTrue(io_box instanceof MessageBox);
		io_box.findViewById(ii_button).performClick();
		return io_box;
	}

	private static String label(Dialog io_box)
	{
		// The dialog's message text holds the full path of the file that OK would write.
		return ((TextView) io_box.findViewById(R.id.txtLabel)).getText().toString();
	}

	@Test
	public void wallpaperIsSetByTheFrameAfterOk()
	{
		MainActivity io_act = AppTest.start();
		AppTest.drawFrame();
		// The wallpaper from before any answer is kept so the test can show that Cancel leaves it
		// as it was.
		Bitmap io_before = shadowOf(WallpaperManager.getInstance(io_act)).getBitmap(WallpaperManager.FLAG_SYSTEM);

		answer(io_act, 6, R.id.btnCancel);
		AppTest.drawFrame();
		assertEquals(io_before, shadowOf(WallpaperManager.getInstance(io_act)).getBitmap(WallpaperManager.FLAG_SYSTEM));

		// Each answer is followed by drawFrame because the capture happens in the frame after OK.
		answer(io_act, 6, R.id.btnOk);
		AppTest.drawFrame();
		Bitmap io_wallpaper = shadowOf(WallpaperManager.getInstance(io_act)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertNotNull(io_wallpaper);
		assertEquals(3 * 480, io_wallpaper.getWidth());
		assertEquals(800, io_wallpaper.getHeight());
	}

	@Test
	public void screenshotIsWrittenToTheNamedFileByTheFrameAfterOk()
	{
		MainActivity io_act = AppTest.start();
		AppTest.drawFrame();
		File io_dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
		// The folder path is quoted so its dots and slashes match literally; the group captures
		// the file number shown in the label.
		Pattern io_name = Pattern.compile(Pattern.quote(io_dir.getAbsolutePath()) + "/screenshot(\\d+)\\.jpg");

		Matcher io_first = io_name.matcher(label(answer(io_act, 7, R.id.btnCancel)));
		assertTrue(io_first.find());
		File io_file = new File(io_dir, "screenshot" + io_first.group(1) + ".jpg");
		AppTest.drawFrame();
		assertFalse(io_file.exists());

		Matcher io_second = io_name.matcher(label(answer(io_act, 7, R.id.btnOk)));
		assertTrue(io_second.find());
		// Cancel leaves the number unused, since OK offers the same name; once a file has been
		// written, the next dialog offers that number plus 1.
		assertEquals(io_first.group(1), io_second.group(1));
		AppTest.drawFrame();
		assertTrue(io_file.isFile());
		assertTrue(io_file.length() > 0);

		Matcher io_next = io_name.matcher(label(answer(io_act, 7, R.id.btnCancel)));
		assertTrue(io_next.find());
		assertEquals(Integer.parseInt(io_first.group(1)) + 1, Integer.parseInt(io_next.group(1)));
	}
}
