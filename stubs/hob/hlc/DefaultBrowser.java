package hob.hlc;

import java.io.IOException;

/**
 * Stand-in for the system's web browser, a host program. The browser command is taken from the
 * system property "hob.browser" or, when that is not set, from the BROWSER environment variable.
 * The command is the browser program, started with the page as its one argument; msg[0] is set to
 * 1 when it runs.
 */
public class DefaultBrowser
{
	/**
	 * The process of the browser that was started last.
	 */
	public static Process m_BrowserProcess = null;

	public DefaultBrowser (String url, int[] msg)
	{
		msg[0] = -1;
		String command = System.getProperty ("hob.browser", System.getenv ("BROWSER"));
		if (command == null || command.trim ().length () == 0)
			{
			return;
			}
		try
			{
			m_BrowserProcess = Runtime.getRuntime ().exec (new String[] { command.trim (), url });
			msg[0] = 1;
			}
		catch (IOException | SecurityException e)
			{
			System.out.println ("DefaultBrowser: \"" + command + "\" not started: " + e);
			msg[0] = -2;
			}
	}
}
