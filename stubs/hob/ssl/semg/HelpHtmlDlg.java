package hob.ssl.semg;

import hob.ssl.odsp.SwitchTo;

import java.awt.Frame;
import java.io.IOException;
import java.net.URL;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * Stand-in for the internal help dialog: shows the HTML page at the URL in a dialog of its own,
 * which appears as soon as it is built.
 */
public class HelpHtmlDlg extends JDialog
{
	public HelpHtmlDlg (Frame parent, SwitchTo switchTo, URL page, String title)
	{
		super (parent, title, false);
		JEditorPane pane = new JEditorPane ();
		pane.setEditable (false);
		try
			{
			pane.setPage (page);
			}
		catch (IOException e)
			{
			pane.setText ("Help page not readable: " + page);
			}
		getContentPane ().add (new JScrollPane (pane));
		setSize (640, 480);
		SwitchTo.centerCompToComp (this, parent);
		setVisible (true);
	}
}
