/*
 * Drives SwitchTo.startBrowserAndShowHelp through its browser choices: a path set in VerveProps,
 * the program named by the hob.browser property, the internal HelpHtmlDlg when that property is
 * empty, and the route taken with environment flag 4. Each browser is a shell script, in a folder
 * whose name has a blank, that writes its first argument to a log file and then sleeps, so the
 * test can read which page was opened and whether the process still runs. stop clears the property
 * and destroys any browser process left over.
 */
package hob.ssl.odsp;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import hob.hlc.DefaultBrowser;
import hob.ssl.semg.HelpHtmlDlg;

/** J3: the help page in the configured browser, the default browser, the internal dialog or through CHM. */
class HelpTest
{
	@TempDir Path tmp;
	Path app, page;
	SecuFrame frame;

	@BeforeEach
	void start () throws Exception
	{
		app = tmp.resolve ("start dir");
		page = SecuFrame.write (app.resolve ("www/help/en/hlsecure/index.htm"), "<html><body>Help</body></html>");
		frame = SecuFrame.start (1, 0, app, tmp.resolve ("home"));
		frame.settings ();
	}

	@AfterEach
	void stop ()
	{
		System.clearProperty ("hob.browser");
		for (Object p : new Object[] { frame.claHelpBro, DefaultBrowser.m_BrowserProcess })
			{
			if (p != null)
				{
				((Process) p).destroy ();
				}
			}
	}

	/** A browser program, in a folder with a blank, that writes the page it is given into the file log. */
	String browser (String log) throws Exception
	{
		// The script ends by itself after 30 seconds if nothing destroys it; the quoted log path
		// keeps its blanks intact.
		Path script = SecuFrame.write (tmp.resolve ("web browser/" + log), "#!/bin/sh\necho \"$1\" > '" + tmp.resolve (log) + ".log'\nexec sleep 30\n");
		script.toFile ().setExecutable (true);
		return script.toString ();
	}

	String shown (String log) throws Exception
	{
		Path file = tmp.resolve (log + ".log");
		// The browser runs as a separate process, so reading waits until the log is non-empty.
		SecuFrame.waitFor (() -> Files.exists (file) && file.toFile ().length () > 0);
		return new String (Files.readAllBytes (file), "UTF-8").trim ();
	}

	@Test
	void configuredBrowserShowsThePageAndIsReplacedOnTheNextCall () throws Exception
	{
		assertEquals (0, frame.claVveProps.setNewBrowserPath (browser ("first")));
		frame.switchTo.startBrowserAndShowHelp (0);
		assertEquals (page.toString (), shown ("first"));
		Process first = (Process) frame.claHelpBro;
		assertTrue (first.isAlive ());

		frame.claVveProps.setNewBrowserPath (browser ("second"));
		frame.switchTo.startBrowserAndShowHelp (0);
		assertEquals (page.toString (), shown ("second"));
		// Starting the second browser ends the first, which must exit within ten seconds, and
		// claHelpBro then holds the new process.
		assertTrue (first.waitFor (10, TimeUnit.SECONDS));
		assertNotSame (first, frame.claHelpBro);
	}

	@Test
	void defaultBrowserThenInternalDialog () throws Exception
	{
		System.setProperty ("hob.browser", browser ("default"));
		frame.switchTo.startBrowserAndShowHelp (0, null);
		assertEquals (page.toString (), shown ("default"));
		assertTrue (((Process) frame.claHelpBro).isAlive ());

		// An empty property means no default browser, so the internal dialog opens and no process
		// is kept.
		System.setProperty ("hob.browser", "");
		frame.switchTo.startBrowserAndShowHelp (0);
		assertNull (frame.claHelpBro);
		HelpHtmlDlg dlg = SecuFrame.findWindow (HelpHtmlDlg.class);
		assertEquals ("Security Manager Help", dlg.getTitle ());
		dlg.dispose ();
	}

	@Test
	void environmentFlag4ShowsThePageThroughChm () throws Exception
	{
		System.setProperty ("hob.browser", browser ("chm"));
		frame.inc_env_flags = 4;
		frame.switchTo.startBrowserAndShowHelp (0);
		assertEquals (page.toString (), shown ("chm"));
		// The page reaches the browser, but unlike the direct routes no process is stored.
		assertNull (frame.claHelpBro);
	}

	@Test
	void missingPageIsReportedAndKeepsTheRunningBrowser () throws Exception
	{
		System.setProperty ("hob.browser", browser ("kept"));
		frame.switchTo.startBrowserAndShowHelp (0);
		Process kept = (Process) frame.claHelpBro;
		// A missing page goes to the frame's error callback with type 53, number -53 and the full
		// page path; the call returns null and the running browser stays.
		frame.helpPage = "missing.htm";
		Object result = frame.switchTo.startBrowserAndShowHelpEx (0);
		assertNull (result);
		assertEquals (53, frame.lastErrType);
		assertEquals (-53, frame.lastErrNo);
		assertEquals (app.resolve ("www/help/en/hlsecure/missing.htm").toString (), frame.lastErrMsg);
		assertTrue (kept.isAlive ());
		kept.destroy ();

		// Without VerveProps the error number is still -53 but the message is null.
		frame.claVveProps = null;
		frame.lastErrNo = 0;
		frame.switchTo.startBrowserAndShowHelp (0);
		assertEquals (-53, frame.lastErrNo);
		assertNull (frame.lastErrMsg);
	}

	@Test
	void certificateGeneratorLooksBelowItsOwnHelpBase () throws Exception
	{
		SecuFrame certGen = SecuFrame.start (2, 0, app, tmp.resolve ("home"));
		certGen.settings ();
		certGen.switchTo.startBrowserAndShowHelp (0);
		// Program type 2 looks under hlcertgen rather than hlsecure; the page is absent there, so
		// its path shows up as the error message.
		assertEquals (app.resolve ("www/help/en/hlcertgen/index.htm").toString (), certGen.lastErrMsg);
	}
}
