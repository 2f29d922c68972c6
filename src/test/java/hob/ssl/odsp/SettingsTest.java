/*
 * Checks VerveProps as SecuFrame.settings builds it from the SwitchTo's user path. Each settings()
 * call loads a new instance from HLSecuProps/HobSecuMgr.xml under the home, so reading back
 * through a second instance proves that a setter wrote the file. An older HobSecuMgr.props is
 * converted and deleted when it can be read, and kept otherwise. Setters return 0 on success and a
 * negative code when the write fails, and then keep the previous value.
 */
package hob.ssl.odsp;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J4: the settings file below the user path, its old properties form and the setters. */
class SettingsTest
{
	@TempDir Path tmp;
	SecuFrame frame;
	Path xml, props;

	@BeforeEach
	void start () throws Exception
	{
		// Every test uses a type 1 frame without flags, with home tmp/home.
		frame = SecuFrame.start (1, 0, tmp.resolve ("app"), tmp.resolve ("home"));
		xml = tmp.resolve ("home/HLSecuProps/HobSecuMgr.xml");
		props = tmp.resolve ("home/HLSecuProps/HobSecuMgr.props");
	}

	@Test
	void defaultsAreWrittenAndEverySettingRoundTripsThroughTheFile () throws Exception
	{
		VerveProps vp = frame.settings ();
		// The first load writes the xml with defaults: no browser path and a recent-file count of
		// 0.
		assertTrue (Files.isRegularFile (xml));
		assertNull (vp.getBrowserPath ());
		assertEquals (0, vp.getRecFileCnt ());

		String recent = tmp.resolve ("certs").resolve ("c.cer").toString ();
		assertEquals (0, vp.setNewBrowserPath ("firefox -new-window"));
		assertEquals (0, vp.setPwdFileCtrl (2));
		assertEquals (0, vp.setSaveDefLocCtrl (3));
		assertEquals (0, vp.setSaveDefLocPath ("/data/certs"));
		assertEquals (0, vp.setRecentFileCnt (3));
		assertEquals (0, vp.setShowRecFileFullPath (false));
		// The recent file is stored only because the count was raised to 3 first; with count 0
		// adding succeeds but keeps nothing.
		assertEquals (0, vp.addNewRecentFileToList (recent));
		assertTrue (new String (Files.readAllBytes (xml), "UTF-8").contains (" Security Manager Settings"));

		VerveProps read = frame.settings ();
		assertEquals ("firefox -new-window", read.getBrowserPath ());
		assertEquals (2, read.getPwdFileCtrl ());
		assertEquals (3, read.getSaveDefLocCtrl ());
		assertEquals ("/data/certs", read.getSaveDefLocPath ());
		assertEquals (3, read.getRecFileCnt ());
		assertFalse (read.getShowRecFileFull ());
		assertEquals (recent, read.getSelectedRecentFile (0));
		assertEquals ("c.cer", read.getSelRecentFileNameOnly (0));
		// A slot below the count but unused gives "", and a slot at the count gives null.
		assertEquals ("", read.getSelectedRecentFile (1));
		assertNull (read.getSelectedRecentFile (3));

		assertEquals (0, read.setNewBrowserPath (null));
		// A null browser path reads back as null, while an empty location path stays "".
		assertEquals (0, read.setSaveDefLocPath (""));
		VerveProps cleared = frame.settings ();
		assertNull (cleared.getBrowserPath ());
		assertEquals ("", cleared.getSaveDefLocPath ());
	}

	@Test
	void oldPropertiesAreConvertedAndTheLoaderAppliesItsRules () throws Exception
	{
		// The empty first recent-file entry is skipped, so the second moves into slot 0.
		SecuFrame.write (props, "BrowserPath=opera\nPwdFileCtrl=7\nSaveDefLocCtrl=2\nRecentListCnt=2\n"
				+ "RcnFileName0=\nRcnFileName1=/x/second.cdb\nSaveDefLocPath=/p\n");
		VerveProps vp = frame.settings ();
		assertFalse (Files.exists (props));
		assertTrue (Files.exists (xml));
		assertEquals ("opera", vp.getBrowserPath ());
		// The converting instance holds PwdFileCtrl 7, but a fresh load from the xml yields 1.
		assertEquals (7, vp.getPwdFileCtrl ());
		assertEquals ("/x/second.cdb", vp.getSelectedRecentFile (0));
		assertEquals ("", vp.getSelectedRecentFile (1));

		VerveProps read = frame.settings ();
		assertEquals ("opera", read.getBrowserPath ());
		assertEquals (1, read.getPwdFileCtrl ());
		assertEquals (2, read.getSaveDefLocCtrl ());
		assertEquals ("/p", read.getSaveDefLocPath ());
		assertEquals (2, read.getRecFileCnt ());
		assertEquals ("/x/second.cdb", read.getSelectedRecentFile (0));
	}

	@Test
	void unreadablePropertiesAreKeptBesideTheDefaults () throws Exception
	{
		// This file counts as unreadable: it is kept, the xml gets the defaults, and its browser
		// path is not taken over.
		SecuFrame.write (props, "BrowserPath=C:\\users\\me\\browser.exe\n");
		VerveProps vp = frame.settings ();
		assertTrue (Files.exists (xml));
		assertTrue (Files.exists (props));
		assertNull (vp.getBrowserPath ());
	}

	@Test
	void recentFilesMoveToTheTopWithinTheCount () throws Exception
	{
		VerveProps vp = frame.settings ();
		assertEquals (0, vp.addNewRecentFileToList ("a"));
		assertNull (vp.getSelectedRecentFile (0));
		vp.setRecentFileCnt (3);
		// With count 3 the list runs a; b a; c b a; a c b; d a c. Re-adding a moves it to the top
		// without a duplicate, and b drops off the end.
		for (String f : new String[] { "a", "b", "c", "a", "d" })
			{
			assertEquals (0, vp.addNewRecentFileToList (f));
			}
		assertEquals ("d a c", vp.getSelectedRecentFile (0) + " " + vp.getSelectedRecentFile (1) + " " + vp.getSelectedRecentFile (2));
		vp.setRecentFileCnt (2);
		// Lowering the count to 2 is saved, and a fresh load has only the first two entries.
		VerveProps read = frame.settings ();
		assertEquals ("d a", read.getSelectedRecentFile (0) + " " + read.getSelectedRecentFile (1));
		assertEquals ("a", read.getSelRecentFileNameOnly (1));
	}

	@Test
	void aFailedSaveRestoresTheOldValue () throws Exception
	{
		VerveProps vp = frame.settings ();
		vp.setSaveDefLocCtrl (2);
		vp.setRecentFileCnt (1);
		vp.addNewRecentFileToList ("kept");
		Files.delete (xml);
		// A directory in place of the xml makes every write fail, so each setter below returns a
		// negative code and keeps its old value.
		Files.createDirectory (xml);
		assertTrue (vp.setNewBrowserPath ("mosaic") < 0);
		assertNull (vp.getBrowserPath ());
		assertTrue (vp.setSaveDefLocCtrl (3) < 0);
		assertEquals (2, vp.getSaveDefLocCtrl ());
		assertTrue (vp.setRecentFileCnt (4) < 0);
		assertEquals (1, vp.getRecFileCnt ());
		assertTrue (vp.addNewRecentFileToList ("new") < 0);
		assertEquals ("kept", vp.getSelectedRecentFile (0));
		assertTrue (vp.setShowRecFileFullPath (false) < 0);
		assertTrue (vp.getShowRecFileFull ());
		// This setter reports the failed write as -14.
		assertEquals (-14, vp.setPwdFileCtrl (0));
		assertEquals (0, vp.getPwdFileCtrl ());

		File home = tmp.resolve ("home").toFile ();
		assertTrue (new File (home, "HLSecuProps/HobSecuMgr.xml").delete ());
		assertTrue (new File (home, "HLSecuProps").delete () && home.delete ());
		// With the home and its settings directory removed, the same setter gives -3 instead,
		// still keeping 0.
		assertEquals (-3, vp.setPwdFileCtrl (2));
		assertEquals (0, vp.getPwdFileCtrl ());
	}
}
