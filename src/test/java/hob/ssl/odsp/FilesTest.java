/*
 * Covers the static file helpers of BackingSecu and its file chooser factory in a fresh temporary
 * folder per test. The first test runs write, exist and delete calls in sequence on one file, so
 * each assert depends on the state the previous call left. The chooser test builds an open dialog
 * from the certificate filter tables in PaKo, switches filters by description prefix, and then
 * checks a save dialog and chooser setups without tables.
 */
package hob.ssl.odsp;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J13 and J14: file helpers and the file chooser with PaKo's filter tables. */
class FilesTest
{
	@TempDir Path tmp;

	@Test
	void existenceWritingAndDeleting () throws Exception
	{
		String dir = tmp.toString ();
		String file = tmp.resolve ("data.bin").toString ();
		assertTrue (BackingSecu.doesPathExist (dir));
		assertFalse (BackingSecu.doesPathExist (file));
		assertFalse (BackingSecu.doesPathExist (null));

		// Only the given count of bytes is written, and a second write replaces the file instead
		// of appending.
		assertEquals (0, BackingSecu.writeDataToFile (file, new byte[] { 1, 2, 3, 4 }, 3));
		assertArrayEquals (new byte[] { 1, 2, 3 }, Files.readAllBytes (tmp.resolve ("data.bin")));
		assertEquals (0, BackingSecu.writeDataToFile (file, new byte[] { 9 }, 1));
		assertArrayEquals (new byte[] { 9 }, Files.readAllBytes (tmp.resolve ("data.bin")));
		// Each failure has its own code: -11 for null data or a zero count, -12 for a null path,
		// -13 for a count past the array, -14 when the path is a folder.
		assertEquals (-11, BackingSecu.writeDataToFile (file, null, 1));
		assertEquals (-11, BackingSecu.writeDataToFile (file, new byte[1], 0));
		assertEquals (-12, BackingSecu.writeDataToFile (null, new byte[1], 1));
		assertEquals (-13, BackingSecu.writeDataToFile (file, new byte[1], 2));
		assertEquals (-14, BackingSecu.writeDataToFile (dir, new byte[1], 1));

		assertTrue (BackingSecu.doesFileExist (dir, "data.bin"));
		assertTrue (BackingSecu.doesFileExist (file));
		// With a null folder the second argument is taken as a full path and a folder counts as
		// existing; an empty folder name gives false.
		assertTrue (BackingSecu.doesFileExist (null, dir));
		assertFalse (BackingSecu.doesFileExist ("", "data.bin"));
		assertEquals (0, BackingSecu.deleteBlankFile (file));
		assertFalse (BackingSecu.doesFileExist (file));
		// Deleting a file that is already gone still returns 0; a null path fails with -12.
		assertEquals (0, BackingSecu.deleteBlankFile (file));
		assertEquals (-12, BackingSecu.deleteBlankFile (null));
	}

	@Test
	void filenameEndings ()
	{
		String[] ending = { "none" };
		int[] pos = new int[1];
		// The ending runs from the last dot and its length is returned, with the dot's index in
		// pos; in ".ini" the dot sits at index 0.
		assertEquals (4, BackingSecu.getFilenameEnding ("file.txt", ending, pos));
		assertEquals (".txt", ending[0]);
		assertEquals (4, pos[0]);
		assertEquals (1, BackingSecu.getFilenameEnding ("file.", ending, pos));
		assertEquals (".", ending[0]);
		assertEquals (4, BackingSecu.getFilenameEnding (".ini", ending, pos));
		assertEquals (0, pos[0]);
		// The dot is searched over the whole string, so a dot in a folder name yields ".d/abc"; a
		// null pos is allowed.
		assertEquals (6, BackingSecu.getFilenameEnding ("dir.d/abc", ending, null));
		assertEquals (".d/abc", ending[0]);
		ending[0] = "kept";
		// Without a dot the result is 0, ending keeps its old value and pos gets the string
		// length: 3 here, 0 for an empty name.
		assertEquals (0, BackingSecu.getFilenameEnding ("abc", ending, pos));
		assertEquals ("kept", ending[0]);
		assertEquals (3, pos[0]);
		assertEquals (0, BackingSecu.getFilenameEnding ("", ending, pos));
		assertEquals (0, pos[0]);
	}

	@Test
	void chooserOffersTheFiltersInOrderAndSwitchesByPrefix () throws Exception
	{
		JFileChooser open = BackingSecu.getHobJFileChooser ("Open certificates", null, tmp.toString (),
				PaKo.ppszCerFiAlExts, PaKo.pszCerFiAlDescs, true, 2, true);
		assertEquals (JFileChooser.OPEN_DIALOG, open.getDialogType ());
		assertEquals ("Open certificates", open.getDialogTitle ());
		assertEquals (tmp.toFile ().getCanonicalFile (), open.getCurrentDirectory ().getCanonicalFile ());
		FileFilter[] filters = open.getChoosableFileFilters ();
		// One filter per table entry; index 2, the value passed in, is selected, and descriptions
		// can carry the extension list appended.
		assertEquals (4, filters.length);
		for (int i = 0; i < 4; i++)
			{
			assertTrue (filters[i].getDescription ().startsWith (PaKo.pszCerFiAlDescs[i]));
			}
		assertEquals ("Base64 encapsulated certificates (*.b64, *.p7b)", filters[1].getDescription ());
		assertSame (filters[2], open.getFileFilter ());
		assertTrue (filters[0].accept (new File ("a.CRT")));
		// Extensions match regardless of case, and a folder is accepted.
		assertTrue (filters[0].accept (tmp.toFile ()));
		assertFalse (filters[0].accept (new File ("a.p12")));

		String[] old = new String[1];
		// The filter is picked by description prefix and the old description comes back through
		// old; an unknown prefix returns 0 and keeps the current filter.
		assertEquals (0, BackingSecu.changeJFileChooserFilter (open, "PKCS-#12", old));
		assertSame (filters[3], open.getFileFilter ());
		assertTrue (old[0].startsWith ("PKCS-#7 certificates"));
		assertEquals (0, BackingSecu.changeJFileChooserFilter (open, "no such", old));
		assertSame (filters[3], open.getFileFilter ());
		// -1 for a null chooser, -2 for a null prefix, -3 for an empty one, -5 for a chooser
		// without filters.
		assertEquals (-1, BackingSecu.changeJFileChooserFilter (null, "X", old));
		assertEquals (-2, BackingSecu.changeJFileChooserFilter (open, null, old));
		assertEquals (-3, BackingSecu.changeJFileChooserFilter (open, "", old));

		String[] descs = { null };
		File dir = Files.createDirectory (tmp.resolve ("d")).toFile ();
		// false makes a save dialog, a non-null folder object wins over the path string, and the
		// null description in the caller's array becomes "".
		JFileChooser save = BackingSecu.getHobJFileChooser ("Save", dir, tmp.toString (), PaKo.ppszCerFi_1_Exts, descs, true, 5, false);
		assertEquals (JFileChooser.SAVE_DIALOG, save.getDialogType ());
		assertEquals ("", descs[0]);
		assertEquals (dir, save.getCurrentDirectory ());
		// Asking for filters without extension tables gives null; not asking gives a chooser with
		// no filters.
		assertNull (BackingSecu.getHobJFileChooser ("x", null, null, null, descs, true, 0, true));
		JFileChooser plain = BackingSecu.getHobJFileChooser ("x", null, null, null, null, false, 0, true);
		assertEquals (0, plain.getChoosableFileFilters ().length);
		assertEquals (-5, BackingSecu.changeJFileChooserFilter (plain, "X", old));
	}
}
