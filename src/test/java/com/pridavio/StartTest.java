/*
 * Checks that a fresh start of the app loads methane, five atoms with formula C1-H4, shows its
 * name in the status text and issues at least one glDrawElements call when a frame is drawn.
 */
package com.pridavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void firstStartShowsMethaneAndDrawsIt()
	{
		MainActivity io_act = AppTest.start();

		assertEquals("Molecule 3D - Methane", io_act.mTextStatus.getText().toString());
		assertEquals(5, CProtMain.io_protein.ii_atom_count);
		assertEquals("C1-H4", CProtMain.io_protein.is_chem_formula);
		assertTrue(AppTest.drawFrame().count("glDrawElements") > 0);
	}
}
