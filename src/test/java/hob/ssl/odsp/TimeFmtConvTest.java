/*
 * Exercises TimeFmtConv through JUnit 5, mostly with null frame arguments, so errors come back
 * only as negative codes and optional message lines. The one exception is the dialog test, which
 * passes a SecuFrame and expects a modal dialog. The fixed instant T and the two-element array SEP
 * feed most calls, and printed strings are parsed back to check round trips. The locale test
 * changes the JVM default locale, which keep and restore save and put back around every test.
 */
package hob.ssl.odsp;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J12: locale date order, UTC times to and from strings and fields, ISO 8601, minutes and durations. */
class TimeFmtConvTest
{
	/** 2026-07-04 13:05:09 UTC */
	static final long T = 1783170309000L;
	/**
	 * Date separator first, time separator second. The parsers and getUtcTimeFromFields are
	 * expected to return -5 for a shorter array, as with new char[1] or new char[0] below.
	 */
	static final char[] SEP = { '/', ':' };

	/**
	 * Passed as both directory arguments of SecuFrame.start in the dialog test.
	 */
	@TempDir Path tmp;
	/**
	 * JUnit creates a new test instance for each method by default, so each test gets its own
	 * converter.
	 */
	TimeFmtConv conv = new TimeFmtConv ();
	Locale locale;

	/**
	 * Locale.setDefault changes the whole JVM. Without the saved value, tests run later would see
	 * the last locale set here.
	 */
	@BeforeEach
	void keep ()
	{
		locale = Locale.getDefault ();
	}

	@AfterEach
	void restore ()
	{
		Locale.setDefault (locale);
	}

	@Test
	void localeGivesDateOrderAndSeparators ()
	{
		// getCurrentDateFormat fills this with the locale's date and time separators.
		char[] sep = new char[2];
		Locale.setDefault (Locale.UK);
		// 1 is day first, 2 month first and 3 year first, as the descriptions below and the
		// printed strings in the next test show.
		assertEquals (1, TimeFmtConv.getCurrentDateFormat (null, null, sep));
		assertArrayEquals (SEP, sep);
		Locale.setDefault (Locale.US);
		assertEquals (2, TimeFmtConv.getCurrentDateFormat (null, null, sep));
		Locale.setDefault (Locale.JAPAN);
		assertEquals (3, TimeFmtConv.getCurrentDateFormat (null, null, sep));
		Locale.setDefault (Locale.GERMANY);
		assertEquals (1, TimeFmtConv.getCurrentDateFormat (null, null, sep));
		// Germany keeps day-first order but gives '.' as the date separator.
		assertArrayEquals (new char[] { '.', ':' }, sep);
		assertEquals ("dd.mm.yyyy  hh:mm:ss", conv.getDateFormatDescription (1, sep));
		assertEquals ("mm/dd/yyyy  hh:mm:ss", conv.getDateFormatDescription (2, SEP));
		// Format 4 is expected to be described year first with '/', even with a one-element array.
		assertEquals ("yyyy/mm/dd  hh:mm:ss", conv.getDateFormatDescription (4, new char[1]));
	}

	@Test
	void utcTimeToStringAndBackInEachOrder ()
	{
		// Format 2 uses a 12-hour clock with AM or PM, formats 1 and 3 use 24 hours, and all end
		// in "  (UTC)".
		String[] expected = { "04/07/2026  13:05:09  (UTC)", "07/04/2026  01:05:09 PM  (UTC)", "2026/07/04  13:05:09  (UTC)" };
		for (int format = 1; format <= 3; format++)
			{
			String s = TimeFmtConv.getStringFromUtcTime (null, null, T, format, SEP);
			assertEquals (expected[format - 1], s);
			// Each printed string, marker included, must parse back to exactly T.
			assertEquals (T, conv.getUtcTimeFromString (null, null, s, format, SEP, false, null));
			}
		assertEquals ("expires never", TimeFmtConv.getStringFromUtcTime (null, null, 0L, 1, SEP));
		// T minus 13 hours falls in the first hour of the day, which the 12-hour format shows as
		// 00 AM rather than 12.
		assertEquals ("07/04/2026  00:05:09 AM  (UTC)", TimeFmtConv.getStringFromUtcTime (null, null, T - 13 * 3600000L, 2, SEP));
		assertEquals (T - 13 * 3600000L, conv.getUtcTimeFromString (null, null, "07/04/2026 00:05:09 AM", 2, SEP, false, null));
		// Spaces inside fields are skipped. Over-range fields are expected to give 13:05:09 on the
		// same day (37 − 24, 65 − 60, 69 − 60), with nothing carried into the date.
		assertEquals (T, conv.getUtcTimeFromString (null, null, " 4 / 7 /2026  37:65:69  (UTC)", 1, SEP, false, null));
		// Missing seconds count as 0, so 13:05:00 is T − 9 s = T − 9000 ms.
		assertEquals (T - 9000, conv.getUtcTimeFromString (null, null, "4/7/2026 13:5", 1, SEP, false, null));
		assertEquals (0L, conv.getUtcTimeFromString (null, null, "0000", 1, SEP, false, null));
	}

	@Test
	void badStringsGiveTheirCodesAndMessages ()
	{
		// msg[0] receives the message lines, the title line first and the reason at index 3.
		String[][] msg = new String[1][];
		// Codes checked here: -2 for empty or incomplete input, -1 for a non-numeric field, -3 for
		// a day or month out of range, -4 for an unknown format number and -5 for a separator
		// array that is too short.
		assertEquals (-2, conv.getUtcTimeFromString (null, null, "", 1, SEP, false, msg));
		assertEquals ("Date/Time conversion error.", msg[0][0]);
		assertEquals ("Format invalid or incomplete !", msg[0][3]);
		assertEquals (-2, conv.getUtcTimeFromString (null, null, "12/2026", 1, SEP, false, null));
		assertEquals (-2, conv.getUtcTimeFromString (null, null, "12/2026/", 1, SEP, false, null));
		assertEquals (-1, conv.getUtcTimeFromString (null, null, "ab/07/2026", 1, SEP, false, msg));
		assertEquals ("field was not properly specified !", msg[0][3]);
		// April has 30 days, so day 31 is rejected. getUtcTimeFromFields instead carries an
		// over-long day into the next month.
		assertEquals (-3, conv.getUtcTimeFromString (null, null, "31/04/2026", 1, SEP, false, null));
		assertEquals (-3, conv.getUtcTimeFromString (null, null, "31/00/2026", 1, SEP, false, null));
		assertEquals (-4, conv.getUtcTimeFromString (null, null, "01/04/2026", 7, SEP, false, msg));
		assertEquals ("An unspecific error occurred !", msg[0][3]);
		assertEquals (-5, conv.getUtcTimeFromString (null, null, "01/04/2026", 1, new char[1], false, null));
	}

	@Test
	void errorIsShownInAMessageDialogWhenAFrameIsGiven () throws Exception
	{
		// A frame plus true as the sixth argument sends the error to a MsgShowDlg instead of msg.
		SecuFrame frame = SecuFrame.start (1, 0, tmp, tmp);
		// The call runs on another thread because it is expected to return only once the dialog's
		// button is pressed.
		CompletableFuture<Long> result = CompletableFuture.supplyAsync (
				() -> conv.getUtcTimeFromString (frame, frame.switchTo, "x/y", 1, SEP, true, null));
		MsgShowDlg dlg = SecuFrame.findWindow (MsgShowDlg.class);
		assertEquals ("Date/Time conversion error", dlg.getTitle ());
		assertEquals ("date / time input. A part of the ", dlg.plblTxtArray[1].getText ());
		// Swing components are touched on the event thread. Pressing the first button lets the
		// parse finish with -1 for the non-numeric field.
		javax.swing.SwingUtilities.invokeAndWait (() -> dlg.pbtnBtnArray[0].doClick ());
		assertEquals (-1L, result.get ().longValue ());
		dlg.dispose ();
	}

	@Test
	void fieldsToUtcTimeAndBack ()
	{
		assertEquals (T, conv.getUtcTimeFromFields (null, null, 2026, 7, 4, 13, 5, 9, 0, SEP));
		// Fields carry over here. Day 3 plus 36:64:69 is 133509 s, which is 86400 s more than
		// 13:05:09 (47109 s), so the result is T.
		assertEquals (T, conv.getUtcTimeFromFields (null, null, 2026, 7, 3, 36, 64, 69, 0, SEP));
		// Day 31 of month 6 rolls into the next month's first day, three days before T.
		assertEquals (T - 3 * 86400000L, conv.getUtcTimeFromFields (null, null, 2026, 6, 31, 13, 5, 9, 0, SEP));
		// A month of 0 or a negative hour is still rejected with -3.
		assertEquals (-3, conv.getUtcTimeFromFields (null, null, 2026, 0, 4, 13, 5, 9, 0, SEP));
		assertEquals (-3, conv.getUtcTimeFromFields (null, null, 2026, 7, 4, -1, 5, 9, 0, SEP));
		assertEquals (-5, conv.getUtcTimeFromFields (null, null, 2026, 7, 4, 13, 5, 9, 0, new char[0]));

		// The length of fields[0] decides how many values are filled: six for date and time, three
		// for the date only.
		int[][] fields = { new int[6] };
		assertEquals (0, conv.getFieldsFromUtcTime (null, null, T, fields));
		assertArrayEquals (new int[] { 2026, 7, 4, 13, 5, 9 }, fields[0]);
		fields[0] = new int[3];
		assertEquals (0, conv.getFieldsFromUtcTime (null, null, T, fields));
		assertArrayEquals (new int[] { 2026, 7, 4 }, fields[0]);
		// 0 gives -1, a null holder -8 and a holder without an array -9.
		assertEquals (-1, conv.getFieldsFromUtcTime (null, null, 0, fields));
		assertEquals (-8, conv.getFieldsFromUtcTime (null, null, T, null));
		assertEquals (-9, conv.getFieldsFromUtcTime (null, null, T, new int[1][]));
	}

	@Test
	void iso8601StringsInEveryLayoutWithOffsets ()
	{
		char[] iso = TimeFmtConv.getISO8601SeparChars ();
		assertArrayEquals (new char[] { '-', ':', 'T', '+' }, iso);
		assertEquals ("2026-07-04T13:05:09", TimeFmtConv.getStringFromUtcTimeISO8601 (null, null, T, iso));
		assertEquals ("unspecified", TimeFmtConv.getStringFromUtcTimeISO8601 (null, null, 0, iso));
		// Midnight of T's day, that is T less 13 h 5 min 9 s.
		long day = T - (13 * 3600 + 5 * 60 + 9) * 1000L;
		String[] layouts = { "20260704", "2026-07-04", "20260704T13", "2026-07-04T13", "20260704 1305",
				"20260704T130509", "2026-07-04 13:05", "2026-07-04T13:05:09" };
		// Parts left out count as 0, so hour-only layouts give day + 13 h and hour-minute layouts
		// give T − 9000.
		long[] times = { day, day, day + 13 * 3600000L, day + 13 * 3600000L, T - 9000, T, T - 9000, T };
		for (int i = 0; i < layouts.length; i++)
			{
			assertEquals (times[i], TimeFmtConv.getUtcTimeFromStringISO8601 (null, null, layouts[i], iso, false, null), layouts[i]);
			}
		// A plus offset is ahead of UTC and is subtracted, while a minus offset is added: "+02"
		// gives T − 2 h and "-11" gives T + 11 h.
		assertEquals (T - 2 * 3600000L, TimeFmtConv.getUtcTimeFromStringISO8601 (null, null, "2026-07-04T13:05:09+02", iso, false, null));
		assertEquals (T - 2 * 3600000L, TimeFmtConv.getUtcTimeFromStringISO8601 (null, null, "20260704T130509+0230", iso, false, null));
		assertEquals (T + 9 * 3600000L, TimeFmtConv.getUtcTimeFromStringISO8601 (null, null, "2026-07-04T13:05:09-09:30", iso, false, null));
		assertEquals (T + 11 * 3600000L, TimeFmtConv.getUtcTimeFromStringISO8601 (null, null, "20260704T130509-11", iso, false, null));
		assertEquals (0L, TimeFmtConv.getUtcTimeFromStringISO8601 (null, null, "00000000", iso, false, null));

		String[][] msg = new String[1][];
		// Expected codes: -22 for an offset straight after the date, -20 for '/' separators, -1
		// for a non-numeric field, -23 for extra dash groups, -3 for an impossible day, -2 for
		// null and -5 with SEP instead of the ISO separators.
		assertEquals (-22, TimeFmtConv.getUtcTimeFromStringISO8601 (null, null, "2026-07-04+13", iso, false, msg));
		assertEquals ("Offset of Local Time was out of range ", msg[0][1]);
		assertEquals (-20, TimeFmtConv.getUtcTimeFromStringISO8601 (null, null, "2026/07/04", iso, false, null));
		assertEquals (-1, TimeFmtConv.getUtcTimeFromStringISO8601 (null, null, "2026-07-0x", iso, false, msg));
		assertEquals ("field was not properly specified !", msg[0][3]);
		assertEquals (-23, TimeFmtConv.getUtcTimeFromStringISO8601 (null, null, "2026-07-04-01-02", iso, false, null));
		assertEquals (-3, TimeFmtConv.getUtcTimeFromStringISO8601 (null, null, "2026-02-30", iso, false, null));
		assertEquals (-2, TimeFmtConv.getUtcTimeFromStringISO8601 (null, null, null, iso, false, null));
		assertEquals (-5, TimeFmtConv.getUtcTimeFromStringISO8601 (null, null, "20260704", SEP, false, null));
	}

	@Test
	void durationsAndMinutes ()
	{
		int[][] arr = new int[1][];
		// 90061001 ms = 86400000 + 3600000 + 60000 + 1000 + 1, one each of day, hour, minute,
		// second and millisecond. A negative duration gives -1.
		assertEquals (0, TimeFmtConv.getTimeArrayAbsFromLong (90061001L, arr));
		assertArrayEquals (new int[] { 0, 0, 1, 1, 1, 1, 1, 0 }, arr[0]);
		assertEquals (-1, TimeFmtConv.getTimeArrayAbsFromLong (-1L, arr));

		assertEquals (90, conv.getTimeMinutesFromString (null, null, " 90 ", SEP));
		// Results are minutes. "1 2:30" is 1 day (1440) + 2 h 30 min (150) = 1590, "1/2" is 1440 +
		// 120 and "5," is 5 × 1440.
		assertEquals (1590, conv.getTimeMinutesFromString (null, null, "1 2:30", SEP));
		assertEquals (1560, conv.getTimeMinutesFromString (null, null, "1/2", SEP));
		assertEquals (7200, conv.getTimeMinutesFromString (null, null, "5,", SEP));
		assertEquals (0, conv.getTimeMinutesFromString (null, null, "000", SEP));
		assertEquals (-3, conv.getTimeMinutesFromString (null, null, "  ", SEP));
		assertEquals (-1, conv.getTimeMinutesFromString (null, null, "-5", SEP));
		// 2147483648 is one past Integer.MAX_VALUE and is rejected with -1, like a negative or
		// non-numeric value.
		assertEquals (-1, conv.getTimeMinutesFromString (null, null, "2147483648", SEP));
		assertEquals (-1, conv.getTimeMinutesFromString (null, null, "1 x", SEP));
		assertEquals (-2, conv.getTimeMinutesFromString (null, null, null, SEP));

		// Milliseconds become whole seconds: 152400 is 152.4 s, or 2 min 32 s. The sign is
		// dropped, and words are singular for 1. 1500 gives 1 second while 1501 gives 2, so an
		// exact half rounds down.
		assertEquals ("2 minutes, 32 seconds.", TimeFmtConv.getMinuSecoStringFromTime (152400));
		assertEquals ("1 minute, 1 second.", TimeFmtConv.getMinuSecoStringFromTime (-61000));
		assertEquals ("1 second.", TimeFmtConv.getMinuSecoStringFromTime (1500));
		assertEquals ("2 seconds.", TimeFmtConv.getMinuSecoStringFromTime (1501));
		assertEquals ("0 seconds.", TimeFmtConv.getMinuSecoStringFromTime (0));
	}
}
