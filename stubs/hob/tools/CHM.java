package hob.tools;

import hob.hlc.DefaultBrowser;

import java.io.File;
import java.util.ResourceBundle;

/**
 * Stand-in for the host's start-up and help class: the installation and home directories, the
 * Java version, resource bundles and the help viewer.
 */
public class CHM
{
	/**
	 * The feature version of the running Java, -1 until setSysParam has run.
	 */
	public static int in_jvm_version = -1;
	public static String m_OurHome = null;
	public static String m_InstallDir = null;

	/**
	 * Takes "-p&lt;dir&gt;" as the installation directory; the home directory is the user's home.
	 */
	public static void setSysParam (String[] args, Object x)
	{
		for (int i = 0; args != null && i < args.length; i++)
			{
			if (args[i] != null && args[i].startsWith ("-p"))
				{
				m_InstallDir = args[i].substring (2) + File.separator;
				}
			}
		m_OurHome = System.getProperty ("user.home");
		in_jvm_version = Runtime.version ().feature ();
	}

	public static ResourceBundle getResourceBundle (String name)
	{
		return ResourceBundle.getBundle (name);
	}

	/**
	 * Shows the page below the installation directory's www/ and the bundle's HELPBASE in the
	 * default browser.
	 */
	public static void showDoc (ResourceBundle bundle, String page)
	{
		String path = m_InstallDir + "www" + File.separator
				+ bundle.getString ("HELPBASE").replace ('/', File.separatorChar) + page;
		if (! new File (path).isFile ())
			{
			System.out.println ("CHM.showDoc: help page not found: " + path);
			return;
			}
		int[] msg = new int[1];
		new DefaultBrowser (path, msg);
		if (msg[0] != 1)
			{
			System.out.println ("CHM.showDoc: no browser to show " + path);
			}
	}
}
