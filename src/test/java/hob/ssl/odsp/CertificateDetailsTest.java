/*
 * Checks the certificate details dialog and its data: the rows ImpCertDlg.fillCertDataDisplayInfo
 * builds for a parsed certificate, the answers the dialog writes for buttons, keys and window
 * closing, and CmFileDesc.checkNewSerialNumber over a chain. Each test starts a SecuFrame of
 * program type 1 with its app and home folders in a temporary directory and the default locale
 * forced to UK, so dates read day/month/year; restore puts the old locale back. certificate loads
 * resource files, and rows reduces the filled tables to "name|value" strings that are compared as
 * one joined text.
 */
package hob.ssl.odsp;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import hob.ssl.ct;
import hob.ssl.x1;

/** J2 and J16: the rows of the certificate details dialog, its answers, and the chain serial check. */
class CertificateDetailsTest
{
	@TempDir Path tmp;
	SecuFrame frame;
	Locale locale;

	@BeforeEach
	void start () throws Exception
	{
		// The previous default is saved so restore can put it back; otherwise the UK setting would
		// leak into later tests.
		locale = Locale.getDefault ();
		Locale.setDefault (Locale.UK);
		frame = SecuFrame.start (1, 0, tmp.resolve ("app"), tmp.resolve ("home"));
	}

	@AfterEach
	void restore ()
	{
		Locale.setDefault (locale);
	}

	static x1 certificate (String name) throws Exception
	{
		byte[] data = Files.readAllBytes (Paths.get ("src/test/resources/certs", name));
		String text = new String (data, "ISO-8859-1");
		// PEM is recognised only by a leading BEGIN line; the regex removes every dashed armour
		// line, and the MIME decoder skips the remaining line breaks. Anything else is passed on
		// as DER.
		if (text.startsWith ("-----BEGIN"))
			{
			data = Base64.getMimeDecoder ().decode (text.replaceAll ("-----[A-Z ]+-----", ""));
			}
		return new x1 (data);
	}

	/** The shown rows as "name|value", as the dialog lists them. */
	static List<String> rows (SecuFrame frame, String file, int pos, x1 cert)
	{
		// One-element outer arrays act as out parameters: text[0] receives a name column [0] and a
		// value column [1], marks[0] one entry per row.
		String[][][] text = new String[1][][];
		int[][] marks = new int[1][];
		ImpCertDlg.fillCertDataDisplayInfo (frame, frame.switchTo, file, pos, cert, text, marks);
		List<String> rows = new ArrayList<String> ();
		for (int i = 0; i < marks[0].length; i++)
			{
			// Rows with a negative mark are skipped, leaving what the dialog shows; a null name or
			// value appears as "null", as in "Issuer:|null".
			if (marks[0][i] >= 0)
				{
				rows.add (text[0][0][i] + "|" + text[0][1][i]);
				}
			}
		return rows;
	}

	@Test
	void rsaCertificateShowsEveryRowAndTheDialogReportsOk () throws Exception
	{
		String name = "   Country Name|DE,   State / Province|Bavaria,   Locality (City)|Munich,"
				+ "   Organization Name|Example Org,   Organizational Unit Name|Test Unit,"
				+ "   Common Name|Test RSA Cert,   E-Mail Address|test@example.com,";
		// Continuation rows have a null name, so they read "null|..."; fingerprints split into 8
		// plus 8 bytes for md5 and 10 plus 10 for sha1. Of the positions used here only 1 yields
		// the leading "File Name" row; 3, 5 and 0 start at "Version Number".
		String expected = "File Name|rsa.pem,Version Number|X509 V3,Serial Number|1A:2B:3C:4D:5E,Issuer:|null,"
				+ name + "Subject:|null," + name
				+ "Validity starts|17/12/2026  17:18:29  (UTC),Validity expires|14/12/2036  17:18:29  (UTC),"
				+ "Signature Algorithm|RSA,Signature Type|PKCS1 SHA-256 with RSA encryption,"
				+ "Public Key Type|RSA,Key Size|2048 bits,Public Key Purpose|Public Encryption,null|Signature,"
				+ "Private Key|no,Extensions:|null,   Key Usage:|critical,"
				+ "      Key Usage Value(s)|Digital Signature, Certificate Signing, Key Encipherment,"
				+ "   Basic Constraints:|critical,      CA Mode Flag|may act as CA,      Path Length|3,"
				+ "   Extended Key Usage:|non-critical,      PKIX Ext. Key Usage Value(s)|Server Authentication,"
				+ " Client Authentication, Email Protection, Extended Authentication Protocol over LAN,"
				+ "   Subject Alternative Name:|null,      DNSName|www.example.com,"
				+ "      RFC822Name|admin@example.com,      UniformResourceIdentifier|http://example.com/,"
				+ "      IPAddress|" + new String (new byte[] { (byte) 192, 0, 2, 1 }, "UTF8") + ","
				+ "      DirectoryName|Country Name = US,      DirectoryName|Organization Name = Alt Org,"
				+ "      DirectoryName|Common Name = Alt Name,      RegisteredID|1.2.3.4,"
				+ "   Issuer Alternative Name:|null,      DNSName|issuer.example.com,      RFC822Name|ca@example.com,"
				+ "Certificate Fingerprint (md5)|1B:63:59:B2:67:52:8B:E0:,null|E9:7A:74:08:5D:26:51:D9,"
				+ "Certificate Fingerprint (sha1)|79:28:28:2E:80:1E:21:21:70:CA:,null|79:B6:63:B0:F2:72:D2:42:0C:95";
		x1 cert = certificate ("rsa.pem");
		List<String> rows = rows (frame, "rsa.pem", 1, cert);
		assertEquals (expected, String.join (",", rows));

		int[] decision = { 0 };
		ImpCertDlg dlg = new ImpCertDlg (frame, frame.switchTo, "Certificate", "Import ?", "rsa.pem", 1, cert,
				new String[] { "Import", "Cancel" }, decision);
		SecuFrame.drive (dlg, () -> {
			// The table holds exactly the non-negative-mark rows: index 24 is "Key Size", and
			// index 26, the second key purpose, shows its null name as an empty string.
			assertEquals (rows.size (), dlg.JTableCrtDa.getRowCount ());
			assertEquals ("Key Size", dlg.JTableCrtDa.getValueAt (24, 0));
			assertEquals ("", dlg.JTableCrtDa.getValueAt (26, 0));
			// The first button writes 1 into decision.
			dlg.JBtnImpOk.doClick ();
		});
		assertEquals (1, decision[0]);
	}

	@Test
	void eachOfManyAlternativeNamesGetsItsRow () throws Exception
	{
		List<String> rows = rows (frame, "many.der", 1, certificate ("many.der"));
		// The first alternative name directly follows its heading row, and the 120th is still
		// present, so long name lists are not cut short.
		assertEquals ("      DNSName|n1.x", rows.get (rows.indexOf ("   Subject Alternative Name:|null") + 1));
		assertTrue (rows.contains ("      DNSName|n120.x"));
	}

	@Test
	void dsaCertificateWithoutExtensions () throws Exception
	{
		String name = "   Country Name|US,   Organization Name|DSA Org,   Common Name|Test DSA Cert,";
		// A V1 certificate without extensions gets one "Extensions|not present" row in place of
		// the extension block.
		assertEquals ("Version Number|X509 V1,Serial Number|07,Issuer:|null," + name + "Subject:|null," + name
				+ "Validity starts|17/12/2026  17:18:30  (UTC),Validity expires|17/12/2027  17:18:30  (UTC),"
				+ "Signature Algorithm|DSA,Signature Type|X957 DSA with SHA-1 encryption,Public Key Type|DSA,"
				+ "Key Size|2048 bits,Public Key Purpose|Signature,Private Key|no,Extensions|not present,"
				+ "Certificate Fingerprint (md5)|47:85:3C:35:B6:19:71:AB:,null|69:9C:B6:36:6B:04:F4:56,"
				+ "Certificate Fingerprint (sha1)|35:EA:B2:F6:C4:86:E8:25:3F:54:,null|F5:B3:DF:31:D9:95:40:F8:41:D6",
				String.join (",", rows (frame, "dsa.der", 3, certificate ("dsa.der"))));
	}

	@Test
	void unsetFieldsShowTheirFallbackTexts () throws Exception
	{
		x1 cert = certificate ("rsa.pem");
		// Each value lies outside the ranges the dialog names, so every row falls back to its
		// default text; version 7 gives "unknown version" and a path length of -1 gives
		// "undefined".
		cert.iVer = 7;
		cert.Sty = 42;
		cert.Sal = 1;
		cert.Pty = 9;
		cert.Ppu = 0;
		cert.KUF = 1;
		cert.BCM = 2;
		cert.BCP = -1;
		cert.EKU = 3;
		// A zero here makes the start of validity read "invalid".
		cert.NBe.c = 0;
		String rows = String.join (",", rows (frame, "", 0, cert));
		assertTrue (rows.startsWith ("Version Number|unknown version,"), rows);
		for (String row : new String[] { "Validity starts|invalid", "Signature Algorithm|either RSA or DSA",
				"Signature Type|unknown type", "Public Key Type|unknown algorithm,Private Key|no",
				"Key Usage Value(s)|unknown key usage(s)", "CA Mode Flag|may not act as CA", "Path Length|undefined",
				"Extended Key Usage:|critical", "PKIX Ext. Key Usage Value(s)|not present" })
			{
			assertTrue (rows.contains (row), row);
			}
		cert.EKU = 2;
		cert.KUF = 0x80000000 | 0x04000000;
		rows = String.join (",", rows (frame, "x", 5, cert));
		assertTrue (rows.contains ("Extended Key Usage Value(s)|invalid"), rows);
		assertTrue (rows.contains ("Key Usage Value(s)|Validity Flag not set, Digital Signature, Certificate Signing"), rows);
		assertTrue (rows.startsWith ("Version Number|unknown version,"), rows);
	}

	@Test
	void cancelEscapeAndClosingGiveTheirDecisions () throws Exception
	{
		x1 cert = certificate ("dsa.der");
		int[] decision = { 0 };
		// Cancel writes -42; with no labels Escape also gives -42, and closing the window gives
		// -41.
		ImpCertDlg cancel = new ImpCertDlg (frame, frame.switchTo, "t", null, null, 0, cert, new String[] { "OK", "Cancel" }, decision);
		SecuFrame.drive (cancel, () -> cancel.JBtnImpCnc.doClick ());
		assertEquals (-42, decision[0]);

		decision[0] = 0;
		ImpCertDlg escape = new ImpCertDlg (frame, frame.switchTo, "t", null, null, 0, cert, null, decision);
		SecuFrame.drive (escape, () -> escape.keyReleased (
				new KeyEvent (escape.JTableCrtDa, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ESCAPE, (char) 27)));
		assertEquals (-42, decision[0]);

		// decision is not reset, so Enter on the OK button is seen overwriting -42 with 1.
		ImpCertDlg enter = new ImpCertDlg (frame, frame.switchTo, "t", null, null, 0, cert, new String[] { "OK" }, decision);
		SecuFrame.drive (enter, () -> enter.keyPressed (
				new KeyEvent (enter.JBtnImpOk, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n')));
		assertEquals (1, decision[0]);

		ImpCertDlg close = new ImpCertDlg (frame, frame.switchTo, "t", null, null, 0, cert, null, decision);
		SecuFrame.drive (close, () -> close.dispatchEvent (new WindowEvent (close, WindowEvent.WINDOW_CLOSING)));
		assertEquals (-41, decision[0]);
	}

	@Test
	void chainSerialCheckFindsOnlySerialsOfTheChain () throws Exception
	{
		// Index 0 holds the DSA certificate with serial 07, index 1 the RSA one with serial
		// 1A:2B:3C:4D:5E.
		ct chain = new ct (new x1[] { certificate ("dsa.der"), certificate ("rsa.pem") });
		int[] belongs = { -1 };
		// Only the first length bytes are compared, so the trailing 0 is ignored and the RSA
		// serial matches, putting 1 in belongs; a last byte of 5F or a four-byte prefix matches
		// nothing and leaves 0 there.
		assertEquals (0, CmFileDesc.checkNewSerialNumber (chain, new byte[] { 0x1A, 0x2B, 0x3C, 0x4D, 0x5E, 0 }, 5, belongs));
		assertEquals (1, belongs[0]);
		assertEquals (0, CmFileDesc.checkNewSerialNumber (chain, new byte[] { 0x1A, 0x2B, 0x3C, 0x4D, 0x5F }, 5, belongs));
		assertEquals (0, belongs[0]);
		assertEquals (0, CmFileDesc.checkNewSerialNumber (chain, new byte[] { 0x1A, 0x2B, 0x3C, 0x4D }, 4, belongs));
		assertEquals (0, belongs[0]);
		belongs[0] = 5;
		// A negative length returns -14 and a length past the array -15, and both leave belongs at
		// 5.
		assertEquals (-14, CmFileDesc.checkNewSerialNumber (chain, new byte[] { 7 }, -1, belongs));
		assertEquals (-15, CmFileDesc.checkNewSerialNumber (chain, new byte[] { 7 }, 2, belongs));
		assertEquals (5, belongs[0]);
	}
}
