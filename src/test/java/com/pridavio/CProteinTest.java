/*
 * Feeds small PDB and MDL mol files through CProtMain.openFile and checks what is read: element
 * order, formula, coordinates in thousandths of an angstrom, helix and sheet flags, CA-trace
 * links, the stop at a second model, and the refusal of a file without atoms. Each file is written
 * to a temporary folder, and open returns openFile's code, where 0 is success.
 */
package com.pridavio;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CProteinTest
{
	@Rule
	public TemporaryFolder io_tmp = new TemporaryFolder();

	private String is_path;

	@Before
	public void startApp()
	{
		// Each test starts the app fresh, so a molecule and CProtMain.io_activity exist before a
		// file is opened.
		AppTest.start();
	}

	/** Opens the lines as a file, as File... does. */
	private int open(List<String> ia_lines) throws IOException
	{
		File io_file = io_tmp.newFile();
		Files.write(io_file.toPath(), ia_lines, StandardCharsets.US_ASCII);
		is_path = io_file.getAbsolutePath();
		// Mode 0 opens the file in is_buf_file_name, as File... does; AppTest.start uses 1 for the
		// catalogue.
		CProtMain.ii_from_to_load = 0;
		CProtMain.is_buf_file_name = is_path;
		return CProtMain.openFile();
	}

	private int open(String... ia_lines) throws IOException
	{
		return open(Arrays.asList(ia_lines));
	}

	/** a PDB line: record, 4-character atom name, chain, residue number, %8.3f coordinates */
	private static String pdb(String as_rec, String as_name, char ac_chain, int ai_res, double x, double y, double z)
	{
		// This gives the name in columns 13-16, the chain in 22, the residue in 23-26, and x, y, z
		// in 31-38, 39-46 and 47-54.
		return String.format(Locale.US, "%-6s%5d %-4s ALA %c%4d    %8.3f%8.3f%8.3f", as_rec, 1, as_name, ac_chain, ai_res, x, y, z);
	}

	private static String het(String as_name, double x, double y, double z)
	{
		return pdb("HETATM", as_name, ' ', 1, x, y, z);
	}

	/** an MDL mol atom line */
	private static String mol(String as_elem, double x, double y, double z)
	{
		// The three coordinates fill columns 1-30, 10 each with 4 decimals, and the element symbol
		// starts in column 32.
		return String.format(Locale.US, "%10.4f%10.4f%10.4f %-3s 0  0  0  0  0  0  0  0  0  0  0  0", x, y, z, as_elem);
	}

	/** a CA atom for each residue 1001.. of a chain, 3.8 A apart */
	private static List<String> caChain(char ac_chain, int ai_residues)
	{
		List<String> ia_lines = new ArrayList<String>();
		for (int i = 1; i <= ai_residues; i++) {
			// Chain A lies on y = 0 and any other chain on y = 10, with residues 3.8 A apart along
			// x.
			ia_lines.add(pdb("ATOM", " CA ", ac_chain, 1000 + i, 3.8 * i, ac_chain == 'A' ? 0.0 : 10.0, 0.0));
		}
		return ia_lines;
	}

	private static List<CAtom> atoms()
	{
		List<CAtom> ia_atoms = new ArrayList<CAtom>();
		for (CAtom io_at = CProtMain.io_protein.io_firs_atom; io_at != null; io_at = io_at.io_next) {
			ia_atoms.add(io_at);
		}
		return ia_atoms;
	}

	private static String elements()
	{
		StringBuilder io_sb = new StringBuilder();
		for (CAtom io_at : atoms()) {
			io_sb.append(io_at.ic_char);
		}
		return io_sb.toString();
	}

	/** where atom ai_to lies from atom ai_from, in thousandths of an angstrom */
	private static List<Integer> offset(int ai_from, int ai_to)
	{
		CAtom a = atoms().get(ai_from), b = atoms().get(ai_to);
		return Arrays.asList(b.ii_point0 - a.ii_point0, b.ii_point1 - a.ii_point1, b.ii_point2 - a.ii_point2);
	}

	private static void assertMethanol()
	{
		assertEquals("COHHHH", elements());
		assertEquals("C1-H4-O1", CProtMain.io_protein.is_chem_formula);
		// O minus C is (2.451-1.035, 0.027-0.016, -0.093+0.095) A, stored as (1416, 11, 2).
		assertEquals(Arrays.asList(1416, 11, 2), offset(0, 1));
		assertEquals(Arrays.asList(-362, -656, 795), offset(0, 2));
		assertEquals(5, CProtMain.io_protein.ii_addn_count);
	}

	@Test
	public void pdbAndMolLayoutsGiveAtomsFormulaAndCoordinates() throws IOException
	{
		// element in column 14 after a blank or a digit, or in column 13
		assertEquals(0, open("HEADER    METHANOL",
		                     het(" C  ", 1.035, 0.016, -0.095), het("O1  ", 2.451, 0.027, -0.093),
		                     het("1H  ", 0.673, -0.640, 0.700), het(" H  ", 0.673, -0.335, -1.065),
		                     pdb("ATOM", "H3  ", ' ', 1, 0.672, 1.032, 0.081), het(" H  ", 2.743, -0.887, -0.251), "END"));
		assertMethanol();

		// Three header lines and a counts line of 6 atoms and 5 bonds come before the atom lines;
		// the same methanol must come out.
		assertEquals(0, open("", " OpenBabel", "", "  6  5  0  0  0  0  0  0  0  0999 V2000",
		                     mol("C", 1.035, 0.016, -0.095), mol("O", 2.451, 0.027, -0.093),
		                     mol("H", 0.673, -0.640, 0.700), mol("H", 0.673, -0.335, -1.065),
		                     mol("H", 0.672, 1.032, 0.081), mol("H", 2.743, -0.887, -0.251),
		                     "  1  2  1  0  0  0  0", "M  END"));
		assertMethanol();

		assertEquals(0, open(het(" C  ", 0, 0, 0), het(" C  ", 1.0, 0, 0)));
		assertEquals("a C-C bond under 1.05 A scales by 1.5", Arrays.asList(1500, 0, 0), offset(0, 1));
		assertEquals(0, open(het(" C  ", 0, 0, 0), het(" C  ", 1.1, 0, 0)));
		// At 1.1 A, above the 1.05 limit, the distance is kept as read: 1100.
		assertEquals(Arrays.asList(1100, 0, 0), offset(0, 1));
	}

	@Test
	public void chlorineIsReadFromMolLayoutOnly() throws IOException
	{
		assertEquals(0, open(mol("C", 0.9941, 0.0818, 0.0561), mol("Cl", 2.7611, 0.0818, 0.0561),
		                     mol("H", 0.6371, -0.5253, -0.7786), mol("H", 0.6371, 1.1083, -0.0523),
		                     mol("H", 0.6371, -0.3376, 0.9993)));
		// The mol reader keeps two-letter Cl, coded L. The PDB name "CL  " has C in column 13, so
		// it reads as a second carbon.
		assertEquals("CLHHH", elements());
		assertEquals("C1-H3-Cl1", CProtMain.io_protein.is_chem_formula);

		assertEquals(0, open(het(" C  ", 0.994, 0.082, 0.056), het("CL  ", 2.761, 0.082, 0.056),
		                     het(" H  ", 0.637, -0.525, -0.779), het(" H  ", 0.637, 1.108, -0.052),
		                     het(" H  ", 0.637, -0.338, 0.999)));
		assertEquals("CCHHH", elements());
		assertEquals("C2-H3", CProtMain.io_protein.is_chem_formula);
	}

	@Test
	public void helixAndSheetRecordsFlagTheirResiduesInTheirChain() throws IOException
	{
		// HELIX flags residues 1002-1003 of chain A and SHEET flags 1005-1006. The third record,
		// whose start is x, is not counted, and chain B's residues with the same numbers stay
		// unflagged.
		List<String> ia_lines = new ArrayList<String>(Arrays.asList(
		        "HELIX    1   1 ALA A 1002  ALA A 1003  1                                   2",
		        "SHEET    1   A 2 ALA A1005  ALA A1006  0",
		        "HELIX    2   2 ALA A    x  ALA A 1003  1"));
		ia_lines.addAll(caChain('A', 6));
		ia_lines.addAll(caChain('B', 6));
		assertEquals(0, open(ia_lines));

		assertEquals(1, CProtMain.io_protein.ii_helix_count);
		assertEquals(1, CProtMain.io_protein.ii_sheet_count);
		StringBuilder io_flags = new StringBuilder();
		for (CAtom io_at : atoms()) {
			io_flags.append(io_at.ibl_is_helix ? 'h' : io_at.ibl_is_sheet ? 's' : '-');
		}
		assertEquals("-hh-ss------", io_flags.toString());
	}

	@Test
	public void secondModelEndsTheRead() throws IOException
	{
		// Only the first MODEL is read: its C and O give 2 atoms and C1-O1, and model 2's N never
		// appears.
		assertEquals(0, open("MODEL        1", het(" C  ", 0, 0, 0), het(" O  ", 1.43, 0, 0), "ENDMDL",
		                     "MODEL        2", het(" C  ", 0, 0, 0), het(" O  ", 1.43, 0, 0), het(" N  ", 0, 1.47, 0), "ENDMDL"));
		assertEquals(2, CProtMain.io_protein.ii_atom_count);
		assertEquals("C1-O1", CProtMain.io_protein.is_chem_formula);
	}

	@Test
	public void caTraceLinksEachChainAndViewMode2DrawsIt() throws IOException
	{
		List<String> ia_lines = caChain('A', 3);
		ia_lines.addAll(caChain('B', 2));
		assertEquals(0, open(ia_lines));

		// Chains of 3 and 2 CA atoms give 3 links: 0>1 and 1>2 in A, 3>4 in B, and none from 2 to
		// 3 across chains.
		assertEquals(3, CProtMain.io_protein.ii_catr_count);
		String is_links = "";
		for (CConn io_link = CProtMain.io_protein.io_firs_catr; io_link != null; io_link = io_link.io_next) {
			is_links += io_link.io_start.ii_atom_num + ">" + io_link.io_finis.ii_atom_num + " ";
		}
		assertEquals("0>1 1>2 3>4 ", is_links);

		// View mode 2 draws the trace; the finally puts mode 0 back, since CIni's statics outlive
		// the test.
		try {
			CIni.ii_par_value_view_mode = 2;
			CGLRecorder io_gpu = AppTest.drawFrame();
			assertEquals("a stick per link", 3, io_gpu.count("glRotatef"));
			assertEquals("3 sticks and 5 CA spheres", 8, io_gpu.count("glDrawElements"));
		} finally {
			CIni.ii_par_value_view_mode = 0;
		}
	}

	@Test
	public void fileWithoutAtomLinesIsRefused() throws IOException
	{
		// openFile returns 5 here, shows a toast naming the path, and leaves the methane from
		// startup on the status line.
		assertEquals(5, open("HEADER    NOTHING HERE", "REMARK   1 no atoms", "END"));
		assertEquals("The file " + is_path + " does not have PDB format!", ShadowToast.getTextOfLatestToast());
		assertEquals("Molecule 3D - Methane", CProtMain.io_activity.mTextStatus.getText().toString());
	}
}
