/*
 * Exercises CUtil's parsers and size formatter, then the changeByValue arithmetic of
 * ExactColorTuning and RadiusDialog on detached EditText fields built from the Robolectric
 * application context.
 */
package com.pridavio;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CUtilTest
{
	private static EditText field(String as_text)
	{
		EditText io_edt = new EditText(RuntimeEnvironment.getApplication());
		io_edt.setText(as_text);
		return io_edt;
	}

	@Test
	public void coordinatesAreReadInThousandths()
	{
		assertEquals(-12345, CUtil.get_coord("-12.345"));
		assertEquals(1500, CUtil.get_coord("   1.500"));
		assertEquals(0, CUtil.get_coord("12345"));
	}

	@Test
	public void integersGiveErrorCodesOrTheirValue()
	{
		// Blank input gives -1, a bad first character gives -2 and a bad later one gives -3, so a
		// minus sign past the start fails; spaces around the number are dropped.
		assertEquals(-1, CUtil.get_int("   "));
		assertEquals(-2, CUtil.get_int("x12"));
		assertEquals(-3, CUtil.get_int("12x"));
		assertEquals(-3, CUtil.get_int("1-2"));
		assertEquals(-42, CUtil.get_int(" -42 "));
		assertEquals(1005, CUtil.get_int("1005"));
	}

	@Test
	public void sizesUseStrictThresholds()
	{
		// A unit is used only when the size is strictly above the previous limit: 1024 stays in
		// bytes, while 1025 gives 1 KB by whole division.
		assertEquals("1024 B", CUtil.getStringSize(1024L));
		assertEquals("1 KB", CUtil.getStringSize(1025L));
		assertEquals("1024 KB", CUtil.getStringSize(1048576L));
		assertEquals("1 MB", CUtil.getStringSize(1048577L));
		assertEquals("1024 MB", CUtil.getStringSize(1073741824L));
		assertEquals("1.0 GB", CUtil.getStringSize(1073741825L));
		// 1234567890 / 1073741824 is about 1.14978, so gigabytes are cut, not rounded, to three
		// decimals; 5497558138880 is 5120 times 1073741824.
		assertEquals("1.149 GB", CUtil.getStringSize(1234567890L));
		assertEquals("5120.0 GB", CUtil.getStringSize(5497558138880L));
	}

	@Test
	public void colorChannelIsClampedTo0To255()
	{
		ExactColorTuning io_dlg = new ExactColorTuning(RuntimeEnvironment.getApplication(), null);

		// The colour channel stays in 0 to 255 even when the result is not written back: 250 + 50
		// gives 255, 3 - 50 gives 0, and an empty field counts as 0.
		assertEquals(255, io_dlg.changeByValue(field("250"), 50, false, false));
		assertEquals(0, io_dlg.changeByValue(field("3"), 50, true, false));
		assertEquals(7, io_dlg.changeByValue(field(""), 7, false, false));
		assertEquals(0, io_dlg.changeByValue(field(""), 1, true, false));
		// The typed 1000 is first held at 255, then 1 is taken off.
		assertEquals(254, io_dlg.changeByValue(field("1000"), 1, true, false));

		EditText io_edt = field("12");
		assertEquals(15, io_dlg.changeByValue(io_edt, 3, false, false));
		assertEquals("12", io_edt.getText().toString());
		assertEquals(255, io_dlg.changeByValue(io_edt, 300, false, true));
		assertEquals("255", io_edt.getText().toString());
	}

	@Test
	public void radiusIsClampedOnlyWhenAsked()
	{
		RadiusDialog io_dlg = new RadiusDialog(RuntimeEnvironment.getApplication(), null);
		io_dlg.ii_max_value = 300;

		EditText io_edt = field("5");
		// For the radius, the last argument alone clamps the result to 1 through ii_max_value and
		// writes it back: 5 - 10 is -5 and the text stays, while the clamped result is 1.
		assertEquals(-5, io_dlg.changeByValue(io_edt, 10, true, false));
		assertEquals("5", io_edt.getText().toString());
		assertEquals(1, io_dlg.changeByValue(io_edt, 10, true, true));
		assertEquals("1", io_edt.getText().toString());

		io_edt = field("290");
		assertEquals(340, io_dlg.changeByValue(io_edt, 50, false, false));
		assertEquals(300, io_dlg.changeByValue(io_edt, 50, false, true));
		assertEquals("300", io_edt.getText().toString());
		assertEquals(3, io_dlg.changeByValue(field(""), 3, false, false));
	}
}
