/*
 * Checks how SwitchTo works out the start path, the user path and the save destinations. Its
 * inputs are CHM's static home and install fields and the frame's program type and environment
 * flags. Most frames come from the start helper, which points CHM at a start path and home under
 * the temporary directory, so expected paths can be built from tmp. One test launches a second JVM
 * running SecuFrame's main to see which start path is found when none is given. The save-path test
 * checks both the returned strings and that the directories exist afterwards.
 */
package hob.ssl.odsp;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import hob.tools.CHM;

/** J5 and J6: start and user paths, default save locations and their creation. */
class PathsTest
{
	/**
	 * Expected directory paths are built with this separator and end in it, because SwitchTo
	 * returns directories with a trailing separator.
	 */
	static final String S = File.separator;

	/**
	 * JUnit injects a new temporary directory for each test method, so created directories never
	 * leak between tests.
	 */
	@TempDir Path tmp;

	/**
	 * Start path tmp/x/app, home tmp/home. SecuFrame.start also rewrites CHM's static parameters
	 * and home, so each call replaces what earlier frames left there.
	 */
	SecuFrame start (int type, int flags) throws Exception
	{
		return SecuFrame.start (type, flags, tmp.resolve ("x/app"), tmp.resolve ("home"));
	}

	@Test
	void startPathGetsASeparatorAndChmIsSetUpOnceFromIt () throws Exception
	{
		// Resets CHM's static fields so that this first SwitchTo is the one that fills
		// m_InstallDir from its start path.
		CHM.in_jvm_version = -1;
		CHM.m_OurHome = tmp.toString ();
		SwitchTo sw = new SwitchTo (new SecuFrame (3), tmp + S + "app");
		// The start path was given without a trailing separator and comes back with one;
		// m_InstallDir takes the same value.
		assertEquals (tmp + S + "app" + S, sw.getCurrentStartPath ());
		assertEquals (tmp + S + "app" + S, CHM.m_InstallDir);
		// One level up from tmp/app/ is tmp itself, without a trailing separator.
		assertEquals (tmp.toString (), sw.getDirLevelOneUpStartPath ());
		CHM.m_OurHome = tmp + S;
		SwitchTo other = new SwitchTo (new SecuFrame (3), tmp + S + "other" + S);
		// The second SwitchTo has another start path, yet m_InstallDir keeps the first value.
		assertEquals (tmp + S + "app" + S, CHM.m_InstallDir);
		// The home now ends in a separator and is taken as the user path unchanged.
		assertEquals (tmp + S, other.getCurrentUserPath ());
		assertEquals (tmp + S + "other" + S, other.getCurrentStartPath ());

		// Edge cases: one character after the separator gives null, two give an empty string, and
		// a path with no separator gives null.
		assertNull (new SwitchTo (new SecuFrame (3), S + "a").getDirLevelOneUpStartPath ());
		assertEquals ("", new SwitchTo (new SecuFrame (3), S + "ab").getDirLevelOneUpStartPath ());
		assertNull (new SwitchTo (new SecuFrame (3), "abcd").getDirLevelOneUpStartPath ());
	}

	@Test
	void withoutStartPathTheWorkingDirectoryOrTheInstallDirectoryIsTaken () throws Exception
	{
		// Each child JVM starts in another working directory; opt/app/lib yields tmp/opt/, srv/www
		// yields tmp/srv/ and plain yields tmp/plain/.
		assertEquals (tmp + S + "opt" + S, startedIn (tmp.resolve ("opt/app/lib")));
		assertEquals (tmp + S + "srv" + S, startedIn (tmp.resolve ("srv/www")));
		assertEquals (tmp + S + "plain" + S, startedIn (tmp.resolve ("plain")));

		SecuFrame frame = start (3, 8);
		// With no home and no start path, both the start path and the user path fall back to the
		// install directory set by start(3, 8).
		CHM.m_OurHome = null;
		SwitchTo sw = new SwitchTo (frame, null);
		assertEquals (CHM.m_InstallDir, sw.getCurrentStartPath ());
		assertEquals (CHM.m_InstallDir, sw.getCurrentUserPath ());
	}

	/**
	 * Runs SecuFrame.main in a new JVM with this JVM's command and class path and dir as working
	 * directory. Only the last output line is returned, so anything printed before it, stderr
	 * included, is ignored.
	 */
	String startedIn (Path dir) throws Exception
	{
		Files.createDirectories (dir);
		Process p = new ProcessBuilder (ProcessHandle.current ().info ().command ().get (),
				"-cp", System.getProperty ("java.class.path"), SecuFrame.class.getName ()).directory (dir.toFile ()).redirectErrorStream (true).start ();
		// Output is read to end of stream before waitFor, so a child that fills the pipe cannot
		// block while the parent waits.
		String out = new String (p.getInputStream ().readAllBytes (), "UTF-8").trim ();
		p.waitFor ();
		return out.substring (out.lastIndexOf ('\n') + 1);
	}

	@Test
	void defaultDestinationFollowsTypeAndEnvironmentFlags () throws Exception
	{
		String home = tmp.resolve ("home") + S;
		String defaultPath = home + "HLSecuProps" + S + "sslsettings" + S;
		// Type 1 without flags saves below the home in HLSecuProps/sslsettings.
		assertEquals (defaultPath, start (1, 0).switchTo.getDefaultDestinationPath ());
		// Flag 0x10 alone changes nothing while x/app/sslsettings does not exist; once it is
		// created, that directory is returned.
		assertEquals (defaultPath, start (1, 0x10).switchTo.getDefaultDestinationPath ());
		Files.createDirectories (tmp.resolve ("x/app/sslsettings"));
		assertEquals (tmp.resolve ("x/app/sslsettings") + S, start (1, 0x10).switchTo.getDefaultDestinationPath ());
		// Flag 0x20 gives cert.db beside the start directory, and 0x30, both flags together, falls
		// back to the home default.
		assertEquals (tmp.resolve ("x/cert.db") + S, start (1, 0x20).switchTo.getDefaultDestinationPath ());
		assertEquals (defaultPath, start (1, 0x30).switchTo.getDefaultDestinationPath ());
		// Type 2 uses SSLProps instead of sslsettings, and type 3 has no default destination at
		// all.
		assertEquals (home + "HLSecuProps" + S + "SSLProps" + S, start (2, 0x10).switchTo.getDefaultDestinationPath ());
		assertNull (start (3, 0).switchTo.getDefaultDestinationPath ());
	}

	@Test
	void selectableDestinations () throws Exception
	{
		String home = tmp.resolve ("home") + S;
		String[][] out = new String[1][];
		SecuFrame frame = start (1, 0x20);
		// Return codes: -1 for a null output array, -2 for choice 4, -4 for choice 0, -5 for a
		// type 2 frame, -6 for a type 3 frame. On 0, out[0] holds a description and a path.
		assertEquals (-1, frame.switchTo.getSelectiveDestPath (1, null));
		assertEquals (0, frame.switchTo.getSelectiveDestPath (1, out));
		assertArrayEquals (new String[] { " use the HL EA VPN HLSecurity Units default directory", tmp.resolve ("x/cert.db") + S }, out[0]);
		assertEquals (0, frame.switchTo.getSelectiveDestPath (2, out));
		assertEquals (home + "HLSecuProps" + S + "sslsettings" + S, out[0][1]);
		assertEquals (-2, frame.switchTo.getSelectiveDestPath (4, out));
		// Choice 3 is the stored location path: null until one is set.
		assertEquals (0, frame.switchTo.getSelectiveDestPath (3, out));
		assertNull (out[0][1]);
		// settings() makes a new VerveProps on this frame, and the setter stores the path that
		// choice 3 then returns.
		frame.settings ().setSaveDefLocPath ("/stored");
		assertEquals (0, frame.switchTo.getSelectiveDestPath (3, out));
		assertEquals ("/stored", out[0][1]);

		frame = start (1, 0);
		// Without flag 0x20, choice 1 is the home default and choice 2 the user home itself.
		assertEquals (0, frame.switchTo.getSelectiveDestPath (1, out));
		assertEquals (home + "HLSecuProps" + S + "sslsettings" + S, out[0][1]);
		assertEquals (0, frame.switchTo.getSelectiveDestPath (2, out));
		assertArrayEquals (new String[] { " use the user home path directly", home }, out[0]);
		assertEquals (-4, frame.switchTo.getSelectiveDestPath (0, out));
		assertEquals (-5, start (2, 0).switchTo.getSelectiveDestPath (1, out));
		assertEquals (-6, start (3, 0).switchTo.getSelectiveDestPath (1, out));
	}

	@Test
	void savePathIsCreatedAsTheLocationControlSays () throws Exception
	{
		String home = tmp.resolve ("home") + S;
		String[] out = new String[1];
		SecuFrame frame = start (1, 0);
		// The default control creates the directory chain under the home and reports it.
		assertTrue (frame.switchTo.createSavePath (out));
		assertEquals (home + "HLSecuProps" + S + "sslsettings" + S, out[0]);
		assertTrue (new File (out[0]).isDirectory ());

		VerveProps vp = frame.settings ();
		vp.setSaveDefLocCtrl (3);
		// Control 3 with no stored path still gives the home default.
		assertTrue (frame.switchTo.createSavePath (out));
		assertEquals (home + "HLSecuProps" + S + "sslsettings" + S, out[0]);
		vp.setSaveDefLocPath (tmp.resolve ("mine/certs").toString ());
		assertTrue (frame.switchTo.createSavePath (out));
		// A stored path gets a trailing separator and is created.
		assertEquals (tmp.resolve ("mine/certs") + S, out[0]);
		assertTrue (new File (out[0]).isDirectory ());
		SecuFrame.write (tmp.resolve ("file/certs"), "not a directory");
		vp.setSaveDefLocPath (tmp.resolve ("file/certs").toString ());
		// A stored path naming a regular file still returns true but reports null.
		assertTrue (frame.switchTo.createSavePath (out));
		assertNull (out[0]);
		vp.setSaveDefLocPath (tmp.resolve ("file/certs/sub").toString ());
		// A path below a regular file cannot be created, so false.
		assertFalse (frame.switchTo.createSavePath (out));
		vp.setSaveDefLocCtrl (2);
		assertTrue (frame.switchTo.createSavePath (out));
		// Control 2 gives the user home directly.
		assertEquals (home, out[0]);

		SecuFrame certGen = start (2, 0);
		assertTrue (certGen.switchTo.createSavePath (out));
		assertTrue (new File (home + "HLSecuProps" + S + "SSLProps").isDirectory ());
		// A type 3 frame and a null output array both give false.
		assertFalse (start (3, 0).switchTo.createSavePath (out));
		assertFalse (certGen.switchTo.createSavePath (null));
	}
}
