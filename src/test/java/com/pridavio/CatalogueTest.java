package com.pridavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest
{
	/**
	 * Every entry opens as a tap in List... opens it, by its name, with its atoms. The Protein
	 * group's PDB entries are the exception: their files are empty, and the app refuses them.
	 */
	@Test
	public void everyEntryOpensWithItsAtoms()
	{
		MainActivity io_act = AppTest.start();
		int ii_proteins = 0;
		for (Molecule io_mol : MolecListActivity.ia_all_mols)
		{
			MolecListActivity.openFile(io_mol.is_molec_name);
			if (io_act.getResources().getResourceEntryName(io_mol.ii_rraw_index).startsWith("z2_pdb"))
			{
				assertEquals(io_mol.is_molec_name, 0, CProtMain.io_protein.ii_atom_count);
				ii_proteins++;
				continue;
			}
			assertEquals("Molecule 3D - " + io_mol.is_molec_name, io_act.mTextStatus.getText().toString());
			assertTrue(io_mol.is_molec_name, CProtMain.io_protein.ii_atom_count > 0);
		}
		assertEquals(23, ii_proteins);
	}
}
