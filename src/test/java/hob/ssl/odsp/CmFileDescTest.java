/*
 * Runs fixed input tables through the static helpers of CmFileDesc: file type and spec codes and
 * the sort position of a descriptor alone or after another; conversions between Java strings,
 * length-prefixed byte arrays and colon-separated hex text; three ways of breaking text into
 * lines; and the texts and sums derived from a certificate check result and its status list. spec
 * varies only nFileSpec, so sort positions depend on that field alone.
 */
package hob.ssl.odsp;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** J15 and J17: file descriptors, text and hex helpers, and certificate check texts and sums. */
class CmFileDescTest
{
	static CmFileDesc spec (int spec)
	{
		CmFileDesc fd = new CmFileDesc ("/a/b.cfg", null, "b.cfg");
		fd.nFileSpec = spec;
		return fd;
	}

	@Test
	void fileTypesSpecsAndSortPositions ()
	{
		// The constructor keeps the given folder and file name as they are rather than deriving
		// them from the full name.
		CmFileDesc fd = new CmFileDesc ("/a/b.cfg", "/a", null);
		assertEquals ("/a", fd.szPath);
		assertNull (fd.szFileName);
		// Expected type for each index 0 to 14; both ends give 0.
		int[] types = { 0, 33, 17, 34, 18, 36, 20, 40, 24, 40, 24, 72, 66, 68, 0 };
		for (int t = 0; t < types.length; t++)
			{
			assertEquals (types[t], CmFileDesc.getFdFileType (t));
			}
		// Spec 1 with flags 0xC305 gives 0x321; an unknown first argument such as 99 gives 0.
		assertEquals (0x321, CmFileDesc.getFdFileSpec (1, 0xC305));
		assertEquals (0, CmFileDesc.getFdFileSpec (99, 0x300));

		// Null descriptors sort at 0, and so do specs outside the table such as 0x18, 0x41 and
		// 0x31.
		assertEquals (0, CmFileDesc.getFDSortPosition (null, null));
		int[][] alone = { { 0x11, 1 }, { 0x111, 3 }, { 0x211, 0 }, { 0x12, 5 }, { 0x14, 10 }, { 0x18, 0 },
				{ 0x21, 6 }, { 0x23, 6 }, { 0x22, 8 }, { 0x24, 11 }, { 0x42, 9 }, { 0x44, 12 }, { 0x41, 0 }, { 0x31, 0 } };
		for (int[] c : alone)
			{
			assertEquals (c[1], CmFileDesc.getFDSortPosition (spec (c[0]), null), Integer.toHexString (c[0]));
			}
		// A predecessor can shift the position: 0x11 after 0x12 moves from 1 to 2 and 0x21 after
		// 0x22 from 6 to 7, while a spec after itself or after an unrelated spec gives 0.
		int[][] after = { { 0x11, 0x12, 2 }, { 0x311, 0x12, 4 }, { 0x111, 0x12, 0 }, { 0x11, 0x11, 0 },
				{ 0x21, 0x22, 7 }, { 0x21, 0x12, 0 }, { 0x42, 0x42, 0 } };
		for (int[] c : after)
			{
			assertEquals (c[2], CmFileDesc.getFDSortPosition (spec (c[0]), spec (c[1])), Integer.toHexString (c[0]));
			}
	}

	@Test
	void stringAndHexConversions ()
	{
		// Arrays hold a two-byte big-endian length and then two bytes per char, so "AB" gives 0,2
		// then 0,0x41 and 0,0x42; empty text gives null, and a zero length decodes to null.
		assertArrayEquals (new byte[] { 0, 2, 0, 0x41, 0, 0x42 }, CmFileDesc.fromJavaStringToStringArray ("AB"));
		assertNull (CmFileDesc.fromJavaStringToStringArray (""));
		assertEquals ("\u00e4\u20acx", CmFileDesc.fromStringArrayToJavaString (CmFileDesc.fromJavaStringToStringArray ("\u00e4\u20acx")));
		assertNull (CmFileDesc.fromStringArrayToJavaString (new byte[] { 0, 0 }));
		// Digits are paired into colon-separated bytes; an odd trailing digit, as in "3A1", is
		// dropped.
		assertEquals ("3A:11:5B", CmFileDesc.fromHexStringToJavaString (CmFileDesc.fromJavaStringToStringArray ("3A115B")));
		assertEquals ("3A", CmFileDesc.fromHexStringToJavaString (CmFileDesc.fromJavaStringToStringArray ("3A1")));
		assertNull (CmFileDesc.fromHexStringToJavaString (null));

		assertTrue (CmFileDesc.isHexDigit ('f') && CmFileDesc.isHexDigit ('A') && CmFileDesc.isHexDigit ('9'));
		assertFalse (CmFileDesc.isHexDigit ('g'));
		assertEquals (15, CmFileDesc.getValueFromHexDigit ('f'));
		// A non-hex char yields 0, and a value above 15 yields char 0.
		assertEquals (0, CmFileDesc.getValueFromHexDigit ('x'));
		assertEquals ('A', CmFileDesc.getHexDigitFromValue (10));
		assertEquals (0, CmFileDesc.getHexDigitFromValue (16));
		// The last argument picks the format: 1 adds 0x and pads to the width, 0 keeps the low
		// width digits, 2 appends h with two digits for these values, and 3 gives null.
		assertEquals ("0x01A2", CmFileDesc.getHexStringFromInt (0x1A2, 4, 1));
		assertEquals ("A2", CmFileDesc.getHexStringFromInt (0x1A2, 2, 0));
		assertEquals ("05h", CmFileDesc.getHexStringFromInt (5, 2, 2));
		assertEquals ("00h", CmFileDesc.getHexStringFromInt (0, 4, 2));
		assertNull (CmFileDesc.getHexStringFromInt (0, 4, 3));
		assertEquals ("3A:11:FF", CmFileDesc.fromByteArrToHexText (new byte[] { 0x3A, 0x11, -1 }));
		assertEquals ("5B", CmFileDesc.fromByteArrToHexText (new byte[] { 0x5B }));
		assertNull (CmFileDesc.fromByteArrToHexText (new byte[0]));
	}

	@Test
	void breakingTextsIntoPieces ()
	{
		String[][] out = new String[1][];
		// Returns the piece count: 0 for empty text, -1 for null, -2 for a length of 0.
		assertEquals (3, CmFileDesc.breakupStringsToFixedLength ("abcdefghij", 4, out));
		assertArrayEquals (new String[] { "abcd", "efgh", "ij" }, out[0]);
		assertEquals (0, CmFileDesc.breakupStringsToFixedLength ("", 4, out));
		assertEquals (-1, CmFileDesc.breakupStringsToFixedLength (null, 4, out));
		assertEquals (-2, CmFileDesc.breakupStringsToFixedLength ("a", 0, out));

		// Word breaking fills an array sized by the third argument, padding with null; a word
		// longer than the width is split with a hyphen, so width 5 takes four letters plus "-".
		// With room for two lines the rest is dropped.
		assertEquals (2, CmFileDesc.breakupStringsToWordBoundaries ("the quick brown fox", 10, 5, out));
		assertArrayEquals (new String[] { "the quick", "brown fox", null, null, null }, out[0]);
		assertEquals (3, CmFileDesc.breakupStringsToWordBoundaries ("abcdefghijkl", 5, 4, out));
		assertArrayEquals (new String[] { "abcd-", "efgh-", "ijkl", null }, out[0]);
		assertEquals (2, CmFileDesc.breakupStringsToWordBoundaries ("abcdefghijkl", 5, 2, out));
		assertArrayEquals (new String[] { "abcd-", "efgh-" }, out[0]);
		assertEquals (-2, CmFileDesc.breakupStringsToWordBoundaries ("a", 0, 2, out));

		// Whole words are packed up to the width; "three four" would be 10 chars, so "three"
		// stands alone.
		assertEquals (3, CmFileDesc.breakupStringsToMultiString ("one two three four five", 9, out));
		assertArrayEquals (new String[] { "one two", "three", "four five" }, out[0]);
		assertEquals (0, CmFileDesc.breakupStringsToMultiString (null, 9, out));
	}

	@Test
	void certificateCheckTexts ()
	{
		String[][] out = new String[1][];
		// The result picks the first sentence and each status entry adds detail; the second line
		// lists every entry as "[index] 0x" plus five hex digits.
		CmFileDesc.getASN1CertChkErrText (0x2000, new int[] { 0x8000 }, 0xFFFF, out);
		assertArrayEquals (new String[] { "The signature of the certificate to be imported could not be verified."
				+ " The signature of a certificate was found to be invalid. ",
				"Certificate checking details: Result = 0x2000; Status = [0] 0x08000. " }, out[0]);
		CmFileDesc.getASN1CertChkErrText (0x100, new int[] { 0x5, 0x20 }, 0xFFFF, out);
		assertEquals ("No root certificate could be found for the certificate to be imported."
				+ " A selfsigned certificate could not be identified as root certificate. ", out[0][0]);
		assertEquals ("Certificate checking details: Result = 0x0100; Status = [0] 0x00005, [1] 0x00020. ", out[0][1]);
		CmFileDesc.getASN1CertChkErrText (0x800, new int[] { 0x200 }, 0xFFFF, out);
		assertTrue (out[0][0].endsWith ("could not be verified. The Path Length in the Basic Constraints is exceeded in a certificate. "));
		CmFileDesc.getASN1CertChkErrText (0x14, new int[] { 1, 2 }, 0xFFFF, out);
		assertEquals ("At least one certificate in the certificate chain of the certificate to be imported was found in a revocation list. ", out[0][0]);
		CmFileDesc.getASN1CertChkErrText (0x10, new int[] { 1, 2 }, 0xFFFF, out);
		assertEquals ("A certificate which shall be imported does not match to the common validity rules. ", out[0][0]);
		// Without a status array the details line lists only the result.
		CmFileDesc.getASN1CertChkErrText (0x2, null, 0xFFFF, out);
		assertEquals ("Certificate checking details: Result = 0x0002. ", out[0][1]);

		// out is cleared to show that a mask without the 0x2000 bit, a zero result and result 0x1
		// produce no text and leave out untouched.
		out[0] = null;
		CmFileDesc.getASN1CertChkErrText (0x2000, null, 0x0FFF, out);
		CmFileDesc.getASN1CertChkErrText (0, null, 0xFFFF, out);
		CmFileDesc.getASN1CertChkErrText (0x1, null, 0xFFFF, out);
		assertNull (out[0]);
	}

	@Test
	void certificateCheckSums ()
	{
		// Result 0x2004 with status 0x8000 sums to 0x8010; the status array is read but not
		// changed, and a masked-off or zero result gives 0.
		assertEquals (0x8010, CmFileDesc.getASN1CertChkErrSum (0x2004, new int[] { 0x8000, 0 }, 0xFFFF));
		assertEquals (0x4000, CmFileDesc.getASN1CertChkErrSum (0x2004, new int[] { 0x4030 }, 0xFFFF) & 0xFF000);
		assertEquals (0x30, CmFileDesc.getASN1CertChkErrSum (0x400, new int[] { 0x5, 0x35, 0x20 }, 0xFFFF));
		assertEquals (0x300, CmFileDesc.getASN1CertChkErrSum (0x800, new int[] { 0x100, 0x200 }, 0xFFFF));
		assertEquals (1, CmFileDesc.getASN1CertChkErrSum (0x10, new int[] { 2, 1 }, 0xFFFF));
		int[] vals = { 0x21 };
		assertEquals (0, CmFileDesc.getASN1CertChkErrSum (0x20, vals, 0xFFFF));
		assertEquals (0x21, vals[0]);
		assertEquals (0, CmFileDesc.getASN1CertChkErrSum (0x20, new int[0], 0xFFFF));
		assertEquals (0, CmFileDesc.getASN1CertChkErrSum (0x10, new int[] { 1 }, 0xF00));
		assertEquals (0, CmFileDesc.getASN1CertChkErrSum (0, new int[] { 1 }, 0xFFFF));
	}
}
