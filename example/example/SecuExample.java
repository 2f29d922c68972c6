/*
 * Runs a minimal Security Manager window on BackingSecu and, when a file is named on the command
 * line, shows that certificate in an import dialog and prints the answer. main builds the frame
 * first, then the SwitchTo helper, then VerveProps, which is built from that helper's user path
 * and parameter texts, so this order must be kept. The Help button and the error callback both go
 * through the same SwitchTo instance. readCertificate turns DER or PEM input into the bytes handed
 * to x1.
 */
package example;

import hob.ssl.odsp.BackingSecu;
import hob.ssl.odsp.ImpCertDlg;
import hob.ssl.odsp.MsgShowDlg;
import hob.ssl.odsp.SwitchTo;
import hob.ssl.odsp.VerveProps;
import hob.ssl.x1;

import java.awt.FlowLayout;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * The short example: a Security Manager frame (program type 1) that uses the common services. It
 * shows the details of the certificate file named on the command line (DER or PEM) with Import and
 * Cancel, prints the decision, and offers Help.
 */
public class SecuExample extends BackingSecu
{
	/**
	 * Assigned only in main after construction; the callbacks below dereference it, so calling
	 * them earlier throws NullPointerException.
	 */
	private SwitchTo switchTo;

	public SecuExample ()
	{
		inc_mymainprogtype = 1;
		setTitle ("Security Manager example");
		setDefaultCloseOperation (EXIT_ON_CLOSE);
	}

	public String getHelpOnTopicPageName (int nTopic)
	{
		// Topic 1, which the Help button passes, maps to the certificate details page; every other
		// topic number falls back to the index page.
		return nTopic == 1 ? "certdetails.htm" : "index.htm";
	}

	public Object getSwitchToClassObj ()
	{
		return switchTo;
	}

	public void showErrorMsgDialogs (int nErrMsgType, int nErrNo, String szErrorMsg, boolean bIsFatal)
	{
		// A null text becomes an empty second line, so the dialog always gets two lines; type 3,
		// number -7 and text "x" give "Error 3 (-7)." and "x".
		String[] lines = { "Error " + nErrMsgType + " (" + nErrNo + ").", szErrorMsg == null ? "" : szErrorMsg };
		// With no button labels and no answer holder the dialog shows a single OK button and its
		// answer is not read; 28 is passed as the icon index.
		new MsgShowDlg (this, switchTo, "Security Manager error", switchTo.m_convmsg2obj (lines, null),
				false, null, 28, null).setVisible (true);
	}

	/**
	 * The DER bytes of a certificate file, with PEM armour stripped.
	 */
	public static byte[] readCertificate (String file) throws Exception
	{
		// ISO-8859-1 maps each byte to exactly one char, so string positions equal byte positions
		// and binary DER converts without error.
		byte[] data = Files.readAllBytes (Paths.get (file));
		String text = new String (data, StandardCharsets.ISO_8859_1);
		int begin = text.indexOf ("-----BEGIN CERTIFICATE-----");
		// Without a BEGIN marker the bytes are taken as DER and returned unchanged.
		if (begin < 0)
			{
			return data;
			}
		// The Base64 body starts after the newline ending the BEGIN line and stops before the END
		// marker; the MIME decoder skips inner line breaks. A BEGIN marker with no later
		// "-----END" makes indexOf return -1 and substring throw.
		int body = text.indexOf ('\n', begin) + 1;
		return Base64.getMimeDecoder ().decode (text.substring (body, text.indexOf ("-----END", body)));
	}

	public static void main (String[] args) throws Exception
	{
		SecuExample frame = new SecuExample ();
		frame.switchTo = new SwitchTo (frame, System.getProperty ("user.dir"));
		frame.claVveProps = new VerveProps (frame, frame.switchTo, frame.switchTo.getCurrentUserPath (),
				frame.switchTo.getPropParamTexts ());
		JButton help = new JButton ("Help");
		help.addActionListener (e -> frame.switchTo.startBrowserAndShowHelp (1));
		frame.getContentPane ().setLayout (new FlowLayout ());
		frame.getContentPane ().add (help);
		frame.setSize (400, 200);
		SwitchTo.centerCompToScreen (frame);
		// invokeAndWait returns only once the frame is shown on the event thread, so the dialog
		// below opens over a visible owner.
		SwingUtilities.invokeAndWait (() -> frame.setVisible (true));
		if (args.length > 0)
			{
			// One-element array through which the dialog writes its answer; 0 remains if nothing
			// is written.
			int[] decision = { 0 };
			ImpCertDlg dlg = new ImpCertDlg (frame, frame.switchTo, "Certificate details",
					"Do you want to import this certificate?", args[0], 1,
					new x1 (readCertificate (args[0])), new String[] { "Import", "Cancel" }, decision);
			dlg.setVisible (true);
			// Only 1 counts as import; the tests show -42 for Cancel or Escape and -41 for closing
			// the window.
			System.out.println ("Decision: " + decision[0] + (decision[0] == 1 ? " (import)" : " (no import)"));
			}
	}
}
