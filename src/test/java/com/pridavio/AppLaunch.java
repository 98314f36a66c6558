/*
 * A smoke test that asserts nothing. It builds MainActivity, takes the renderer through surface
 * creation, a 480x800 size and one frame on a recording GL, then prints the status line, atom
 * count, formula and the first frame's draw-call count.
 */
package com.pridavio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric hosts MainActivity, and CGLRecorder plays the GL thread once. Run with
 * `mvn -q test -Dtest=AppLaunch`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch
{
	@Test
	public void start()
	{
		MainActivity io_act = Robolectric.buildActivity(MainActivity.class).setup().get();
		CGLRecorder io_gpu = new CGLRecorder();
		// The three calls keep the GL thread's order: created, then sized, then drawn.
		MainActivity.mCRendererObj.onSurfaceCreated(io_gpu.io_gl, null);
		MainActivity.mCRendererObj.onSurfaceChanged(io_gpu.io_gl, 480, 800);
		MainActivity.mCRendererObj.onDrawFrame(io_gpu.io_gl);

		System.out.println(io_act.mTextStatus.getText());
		System.out.println("Atoms:   " + CProtMain.io_protein.ii_atom_count);
		System.out.println("Formula: " + CProtMain.io_protein.is_chem_formula);
		System.out.println("Draw calls in the first frame: " + io_gpu.count("glDrawElements"));
	}
}
