package hob.ssl.odsp;

import java.awt.Dialog;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import hob.tools.CHM;

/**
 * The caller's part in the tests: a program frame of a given type, as the programs that use the
 * library join it, with a temporary user home. Error dialogs are recorded instead of shown.
 */
class SecuFrame extends BackingSecu
{
	SwitchTo switchTo;
	int lastErrType, lastErrNo;
	String lastErrMsg;
	String helpPage = "index.htm";

	SecuFrame (int type)
	{
		inc_mymainprogtype = type;
	}

	/**
	 * A frame of that type with its SwitchTo on the start path, the user home set to home.
	 */
	static SecuFrame start (int type, int envFlags, Path startPath, Path home) throws Exception
	{
		CHM.setSysParam (new String[] { "-p" + startPath }, null);
		CHM.m_OurHome = Files.createDirectories (home).toString ();
		SecuFrame frame = new SecuFrame (type);
		frame.inc_env_flags = envFlags;
		frame.switchTo = new SwitchTo (frame, startPath.toString ());
		return frame;
	}

	/**
	 * Adds the settings, made as a program makes them from its SwitchTo.
	 */
	VerveProps settings ()
	{
		claVveProps = new VerveProps (this, switchTo, switchTo.getCurrentUserPath (), switchTo.getPropParamTexts ());
		return claVveProps;
	}

	public String getHelpOnTopicPageName (int nTopic)
	{
		return helpPage;
	}

	public Object getSwitchToClassObj ()
	{
		return switchTo;
	}

	public void showErrorMsgDialogs (int nErrMsgType, int nErrNo, String szErrorMsg, boolean bIsFatal)
	{
		lastErrType = nErrMsgType;
		lastErrNo = nErrNo;
		lastErrMsg = szErrorMsg;
	}

	/**
	 * A program started without a start path: prints the start path SwitchTo finds.
	 */
	public static void main (String[] args) throws Exception
	{
		System.out.println (new SwitchTo (new SecuFrame (3), null).getCurrentStartPath ());
		System.exit (0);
	}

	static Path write (Path file, String text) throws Exception
	{
		Files.createDirectories (file.getParent ());
		return Files.write (file, text.getBytes ("UTF-8"));
	}

	/**
	 * Shows the modal dialog from the event thread, runs the action on the event thread once it
	 * shows, and waits until it is hidden.
	 */
	static void drive (Dialog dialog, Runnable action) throws Exception
	{
		SwingUtilities.invokeLater (() -> dialog.setVisible (true));
		waitFor (dialog::isShowing);
		SwingUtilities.invokeAndWait (action);
		waitFor (() -> ! dialog.isShowing ());
		dialog.dispose ();
	}

	static void waitFor (Supplier<Boolean> condition) throws Exception
	{
		long end = System.currentTimeMillis () + 20000;
		while (! condition.get ())
			{
			if (System.currentTimeMillis () > end)
				{
				throw new AssertionError ("timed out");
				}
			Thread.sleep (20);
			}
	}

	static <W extends Window> W findWindow (Class<W> type) throws Exception
	{
		for (long end = System.currentTimeMillis () + 20000; System.currentTimeMillis () < end; Thread.sleep (20))
			{
			for (Window w : Window.getWindows ())
				{
				if (type.isInstance (w) && w.isShowing ())
					{
					return type.cast (w);
					}
				}
			}
		throw new AssertionError ("no " + type.getSimpleName () + " shown");
	}

}
