/*
 * Drives the renderer's touch handling with built MotionEvents after AppTest.start, and checks the
 * static state that CProtMain and CIni share across tests. A one-finger drag must change atom
 * coordinates, a two-finger spread must lower the resize coefficient, and touches with no molecule
 * loaded must still be consumed.
 */
package com.pridavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchTest
{
	@Test
	public void oneFingerTurnsTheMolecule()
	{
		AppTest.start();
		AppTest.drawFrame();
		List<Integer> before = coords();

		touch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		touch(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 160, 0));

		// A drag of 100 px right and 60 px down must change at least one coordinate.
		assertFalse(before.equals(coords()));
	}

	@Test
	public void twoFingersResizeTheMolecule()
	{
		AppTest.start();
		AppTest.drawFrame();
		// Resizing starts off, so the flag checked at the end has to be set by the two-finger
		// moves.
		assertFalse(CIni.ibl_do_resize);

		touch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 400, 0));
		touch(twoFingers(10, 200, 400, 300, 400));
		// Fingers 100 px apart (200 to 300) on the first two-finger move leave the coefficient at
		// exactly 1.
		assertEquals(1.0f, CIni.if_resize_coef, 0.0f);

		touch(twoFingers(20, 100, 400, 400, 400));
		// Spreading the fingers to 300 px apart (100 to 400) must bring the coefficient below 1.
		assertTrue(CIni.if_resize_coef < 1.0f);
		assertTrue(CIni.ibl_do_resize);
	}

	@Test
	public void touchBeforeAnyMoleculeIsLoaded()
	{
		// A first start whose saved file is gone: no molecule is made.
		RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit()
			.putInt(CIni.is_par_name_from_to_load, 0).putString(CIni.is_par_name_opened_file_name, "/no/such.pdb").commit();
		// Static state outlives each test, so the protein is cleared to show that this start makes
		// none.
		CProtMain.io_protein = null;
		AppTest.start();
		assertNull(CProtMain.io_protein);

		touch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		touch(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 160, 0));
		touch(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200, 160, 0));
	}

	private static void touch(MotionEvent event)
	{
		// Fails unless the renderer consumes the event. Once recycled, the event goes back to the
		// pool and must not be read again.
		assertTrue(MainActivity.mCRendererObj.dispatchTouchEvent(event));
		event.recycle();
	}

	private static MotionEvent twoFingers(long time, float x0, float y0, float x1, float y1)
	{
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		float[][] xy = {{x0, y0}, {x1, y1}};
		for (int i = 0; i < 2; i++)
		{
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[i][0];
			coords[i].y = xy[i][1];
		}
		return MotionEvent.obtain(0, time, MotionEvent.ACTION_MOVE, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	private static List<Integer> coords()
	{
		List<Integer> all = new ArrayList<Integer>();
		// The list walk keeps atom order, so two lists are equal only when every atom keeps all
		// three values.
		for (CAtom atom = CProtMain.io_protein.io_firs_atom; atom != null; atom = atom.io_next)
		{
			all.add(atom.ii_point0);
			all.add(atom.ii_point1);
			all.add(atom.ii_point2);
		}
		return all;
	}
}
