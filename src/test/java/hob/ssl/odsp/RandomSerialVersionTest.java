/*
 * Checks three SwitchTo services. Random seeding: m_add_event_time_now collects times, and
 * m_set_new_seed_2_randgen rates them and writes a bit estimate to bits[0]. With true the
 * collected times are kept for the next call; with false they are cleared. Serial numbers are
 * checked against rn2.SecGetSystemTimeUTC read right before and after each call. About and version
 * texts are indexed by number, and which index answers depends on the program type.
 */
package hob.ssl.odsp;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import hob.ssl.rn2;

/** J8, J9 and J10: random seeding from event times, serial numbers, about texts and version. */
class RandomSerialVersionTest
{
	@TempDir Path tmp;

	@Test
	void eventTimesSeedTheGeneratorWhenTheirEntropySuffices () throws Exception
	{
		SwitchTo sw = SecuFrame.start (1, 0, tmp, tmp).switchTo;
		// -5 marks whether a call wrote an estimate.
		float[] bits = { -5f };
		for (int i = 0; i < 4; i++)
			{
			sw.m_add_event_time_now (true);
			sw.m_add_event_time_now (false);
			}
		// Eight quickly collected times are too few: the call returns 0 and bits stays -5.
		assertEquals (0, sw.m_set_new_seed_2_randgen (true, bits));
		assertEquals (-5f, bits[0]);

		sw.m_add_event_time_now (true);
		assertEquals (0, sw.m_set_new_seed_2_randgen (true, bits));
		// A ninth time makes an estimate appear; times taken back to back rate below 128 and the
		// call returns 0.
		assertTrue (bits[0] >= 0f && bits[0] < 128f, "regular times: " + bits[0]);
		bits[0] = -5f;
		// With true the times are kept, so the next call rates them again; with false they are
		// cleared, and the call after that writes nothing.
		assertEquals (0, sw.m_set_new_seed_2_randgen (true, bits));
		assertTrue (bits[0] >= 0f, "kept times are tested again");
		assertEquals (0, sw.m_set_new_seed_2_randgen (false, bits));
		bits[0] = -5f;
		assertEquals (0, sw.m_set_new_seed_2_randgen (true, bits));
		assertEquals (-5f, bits[0], "added times are cleared");

		Random pause = new Random ();
		// Forty times with random sleeps of 1 to 4 ms rate at least 128, and the call returns 1.
		for (int i = 0; i < 40; i++)
			{
			Thread.sleep (1 + pause.nextInt (4));
			sw.m_add_event_time_now (false);
			}
		assertEquals (1, sw.m_set_new_seed_2_randgen (true, bits));
		assertTrue (bits[0] >= 128f, "irregular times: " + bits[0]);
		// A null estimate array gives -2, and a type 3 frame gives -1.
		assertEquals (-2, sw.m_set_new_seed_2_randgen (true, null));

		SwitchTo other = SecuFrame.start (3, 0, tmp, tmp).switchTo;
		other.m_add_event_time_now (true);
		assertEquals (-1, other.m_set_new_seed_2_randgen (false, bits));
	}

	@Test
	void serialNumbersHoldTheTimeBetweenRandomBytes () throws Exception
	{
		SwitchTo sw = SecuFrame.start (2, 0, tmp, tmp).switchTo;
		byte[] snr = new byte[20];
		// Length 0 gives -6, a negative one -7, and more than the 20-byte array -8.
		assertEquals (-6, sw.createSerialNumber (snr, 0));
		assertEquals (-7, sw.createSerialNumber (snr, -1));
		assertEquals (-8, sw.createSerialNumber (snr, 21));
		for (int len = 1; len <= 20; len++)
			{
			long before = rn2.SecGetSystemTimeUTC ();
			assertEquals (0, sw.createSerialNumber (snr, len));
			long after = rn2.SecGetSystemTimeUTC ();
			// The first byte is never zero.
			assertNotEquals (0, snr[0]);
			long time = 0;
			if (len <= 4)
				{
				for (int i = 0; i < len; i++)
					{
					time = (time << 8) | (snr[i] & 0xFF);
					}
				// Up to four bytes hold the top len bytes of the time as a 32-bit value, so the
				// bounds drop the low bytes; for len 2 they shift right by 16.
				before >>>= (4 - len) * 8;
				after >>>= (4 - len) * 8;
				}
			else
				{
				// Longer serials hold the full 32-bit time as eight nibbles near the middle. For
				// len 8, first = 9/2 - 2 = 2 and the time is bytes 2 to 5. For len 7, first = 2
				// and nibbles 3 to 10 run from the low nibble of byte 1. For len 5, first = 1 and
				// nibbles 1 to 8 are used.
				int first = ((len + 1) >>> 1) - 2;
				// even lengths: four whole bytes from 'first'; odd ones: eight nibbles from the low nibble before it
				int nibble = (len & 1) == 0 ? first * 2 : Math.max (first, 1) * 2 - 1;
				for (int n = nibble; n < nibble + 8; n++)
					{
					// An even nibble index is the high half of its byte, an odd one the low half.
					time = (time << 4) | ((snr[n >> 1] >> ((n & 1) == 0 ? 4 : 0)) & 0xF);
					}
				}
			assertTrue (time >= before && time <= after, "length " + len);
			}
	}

	@Test
	void aboutTextsAndTheVersionReadThroughTheLibrary () throws Exception
	{
		SecuFrame frame = SecuFrame.start (1, 0, tmp, tmp);
		frame.szHlSecuVersion = "V2.5";
		String about = frame.switchTo.getAboutDlgTexts (1);
		assertTrue (about.startsWith ("About ") && about.endsWith (" Security Manager"), about);
		assertEquals ("V2.5  1.0.2992.3162.587", frame.switchTo.getAboutDlgTexts (3));
		assertEquals ("HLSec SMv:", frame.switchTo.getAboutDlgTexts (5));
		// Index 7 has no text.
		assertNull (frame.switchTo.getAboutDlgTexts (7));
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream ();
		// System.out is captured only around the call and restored in finally, so a failure cannot
		// leave later output swallowed.
		System.setOut (new PrintStream (printed, true));
		try
			{
			frame.switchTo.writeVersionInfoToConsole ();
			}
		finally
			{
			System.setOut (out);
			}
		String java = String.valueOf (Runtime.version ().feature ());
		assertEquals ("Security Manager version: V2.5 1.0.2992.3162.587 with hob.ssl stand-in on the JDK Version 1.0 (Java "
				+ java + ").", printed.toString ().trim ());
		// For type 1, index 4 carries the library versions and the running Java feature release.
		assertEquals ("1.0 1.0 (" + java + ".0)", frame.switchTo.getAboutDlgTexts (4));
		// The property name table is returned as the PaKo array itself: the Security Manager one
		// for type 1, the Certificate Generator one for type 2, null for type 3.
		assertSame (PaKo.pszSmPropPaFnms, frame.switchTo.getPropParamTexts ());

		SecuFrame certGen = SecuFrame.start (2, 0, tmp, tmp);
		certGen.szHlSecuVersion = "V3";
		certGen.szSerialNo = "0042";
		// Type 2 shares the about title, with Certificate Generator in place of Security Manager.
		// Index 4 is the serial number, and in index 6 the versions are separated by one space,
		// not two.
		assertEquals (about.replace ("About ", "").replace ("Security Manager", "Certificate Generator"), certGen.switchTo.getAboutDlgTexts (2));
		assertEquals ("0042", certGen.switchTo.getAboutDlgTexts (4));
		assertEquals ("V3 1.0.2992.3162.587", certGen.switchTo.getAboutDlgTexts (6));
		assertSame (PaKo.pszCgPropPaFnms, certGen.switchTo.getPropParamTexts ());
		SwitchTo third = SecuFrame.start (3, 0, tmp, tmp).switchTo;
		assertNull (third.getAboutDlgTexts (1));
		assertNull (third.getPropParamTexts ());
	}
}
