package hob.ssl.odsp;

import hob.ssl.ct;
import hob.ssl.hsslglib;
import hob.ssl.semg.CmTreeNode;

/**
* Miscellaneous data definitions and associated routines for the Certificate Manager.
*/
public final class CmFileDesc
{
/**
 * The file descriptor type: Full path and filename.
 */
public String szFullFileName = null;
/**
 * The file descriptor type: Path name.
 */
public String szPath = null;
/**
 * The file descriptor type: Filename, or last part of a full filename.
 */
public String szFileName = null;
/**
 * The file descriptor type: File identifier.
 */
public String szTypeID = null;
/**
 * The file descriptor type: File type description, like "Server Configuration File".
 */
public String szFullType = null;
/**
 * The file descriptor type: File type information.
 */
public int nFileType = 0;
/**
 * The file descriptor type: File specification information.
 */
public int nFileSpec = 0;
/**
 * The file descriptor type: Version used by the file.
 */
public short wFileVers = 0;
/**
 * The file descriptor type: Optional internal file password.
 */
public char[][] pcPassword = new char[1][];
/**
 * The file descriptor type: Flag, which is true if the password was modified.
 */
public boolean bPwdModfd = false;
/**
 * The file descriptor type: One element array holding the expiration time of the set password.
 */
public int[] pnPwdExpTime = new int[1];
/**
 * Type description of a server configuration file.
 */
private static final char[] SrvrCfgEnuTypeDesc =
{ 'S','e','r','v','e','r',' ','C','o','n','f','i','g','u','r','a','t','i','o','n',' ','F','i','l','e' };
/**
 * Type description of a client configuration file.
 */
private static final char[] ClntCfgEnuTypeDesc =
{ 'C','l','i','e','n','t',' ','C','o','n','f','i','g','u','r','a','t','i','o','n',' ','F','i','l','e' };
/**
 * Type description of a server certificate database file.
 */
private static final char[] SrvrCertDatEnuTypeDesc =
{ 'S','e','r','v','e','r',' ','C','e','r','t','i','f','i','c','a','t','e',' ','D','a','t','a','b','a','s','e',' ','F','i','l','e' };
/**
 * Type description of a client certificate database file.
 */
private static final char[] ClntCertDatEnuTypeDesc =
{ 'C','l','i','e','n','t',' ','C','e','r','t','i','f','i','c','a','t','e',' ','D','a','t','a','b','a','s','e',' ','F','i','l','e' };
/**
 * Type description of a server certificate request database file.
 */
private static final char[] SrvrCertReqEnuTypeDesc =
{ 'S','e','r','v','e','r',' ','C','e','r','t','i','f','i','c','a','t','e',' ','R','e','q','u','e','s','t',' ','D','a','t','a','b','a','s','e',' ','F','i','l','e' };
/**
 * Type description of a client certificate request database file.
 */
private static final char[] ClntCertReqEnuTypeDesc =
{ 'C','l','i','e','n','t',' ','C','e','r','t','i','f','i','c','a','t','e',' ','R','e','q','u','e','s','t',' ','D','a','t','a','b','a','s','e',' ','F','i','l','e' };
/**
 * Type description of a VPN certificate database file.
 */
private static final char[] VpnCertDatEnuTypeDesc =
{ 'V','P','N',' ','C','e','r','t','i','f','i','c','a','t','e',' ','D','a','t','a','b','a','s','e',' ','F','i','l','e' };
/**
 * Type description of a VPN certificate request database file.
 */
private static final char[] VpnCertReqEnuTypeDesc =
{ 'V','P','N',' ','C','e','r','t','i','f','i','c','a','t','e',' ','R','e','q','u','e','s','t',' ','D','a','t','a','b','a','s','e',' ','F','i','l','e' };
public static final char[] ExtStoreAddTypeDesc =
{ ' ','f','o','r',' ','e','x','t','e','r','n','a','l',' ','s','t','o','r','e','s' };
public static final char[] PasswordEnuTypeDesc =
{ 'P','a','s','s','w','o','r','d',' ','F','i','l','e' };
/**
 * The type descriptions, indexed by the internal file type minus one.
 */
public static final char[][] IDFtdEnuTab =
{ SrvrCfgEnuTypeDesc, ClntCfgEnuTypeDesc, SrvrCertDatEnuTypeDesc, ClntCertDatEnuTypeDesc,
  SrvrCertReqEnuTypeDesc, ClntCertReqEnuTypeDesc, PasswordEnuTypeDesc, PasswordEnuTypeDesc, PasswordEnuTypeDesc,
  PasswordEnuTypeDesc, PasswordEnuTypeDesc, VpnCertDatEnuTypeDesc, VpnCertReqEnuTypeDesc };
/**
 * File name endings of the certificate related files.
 */
public static final String[] szCertFileEndings = { ".cfg", ".cdb", ".hcr", ".pwd" };
/**
 * Directory parts of the packages and the default destinations.
 */
public static final String[] pszHLSecuPackageDir = { "www", "lib", "hob", "ssl" };
public static final String[] pszHLSecuManPackDir = { "www", "lib", "hob", "ssl", "semg" };
public static final String[] pszHLCertGenPackDir = { "www", "lib", "hob", "ssl", "cege" };
public static final String[] pszSecuMgrDefDstDir = { "HLSecuProps", "sslsettings" };
public static final String[] pszCertGenDefDstDir = { "HLSecuProps", "SSLProps" };
public static final String[] pszSecuMgrAsvDstDir = { "sslsettings", "cert.db" };
/**
 * Length of the header part of the file content.
 */
public int nHeaderLength = 0;
/**
 * Length of the data part of the file content.
 */
public int nDataLength = 0;
/**
 * Byte buffer of the file content.
 */
public byte[] byData = null;
/**
 * Flag, which is true if the data has been modified.
 */
public boolean bModified = false;
/**
 * Parsed tree nodes of the data, or <code>null</code> when not available.
 */
public CmTreeNode[] nodesCMFD = null;
/**
 * A hash value of the text input.
 */
public int nHashID = 0;
/**
 * Optional correction flags.
 */
public int[] pnCorrList = null;
/**
* Initializes member variables.
*/
public CmFileDesc ()
{
}
/**
* Constructor: Initializes member variables, using constant parameters.
* @param szFFN Full filename incl path.
* @param szPa Path name (when needed).
* @param szFiN Filename only (when needed).
*/
public CmFileDesc (String szFFN, String szPa, String szFiN)
{
	this ();
	// szFFN must not be null, as new String throws on it; path and file name may be null.
	szFullFileName = new String (szFFN);
	if (szPa == null)
		szPath = null;
	else
		szPath = new String (szPa);
	if (szFiN == null)
		szFileName = null;
	else
		szFileName = new String (szFiN);
}
/**
 * Get the corresponding file descriptor file type to an internal file type or zero (0) on error.
 * The result combines a group bit (0x10, 0x20 or 0x40) with a file kind bit.
 */
public static int getFdFileType (int nFCFileType)
{
	// Internal types 1 to 10 alternate between group 0x20 (odd) and 0x10 (even), and 11 to 13 fall
	// in group 0x40. For example, type 3 gives 34 = 0x20 | 0x02. Types 7 and 9 both give 40, and 8
	// and 10 both give 24, so a result cannot be mapped back to one internal type.
	int nFdFileTp = 0;
	switch (nFCFileType) {
	case 1:
		nFdFileTp = 33;
		break;
	case 2:
		nFdFileTp = 17;
		break;
	case 3:
		nFdFileTp = 34;
		break;
	case 4:
		nFdFileTp = 18;
		break;
	case 5:
		nFdFileTp = 36;
		break;
	case 6:
		nFdFileTp = 20;
		break;
	case 7:
		nFdFileTp = 40;
		break;
	case 8:
		nFdFileTp = 24;
		break;
	case 9:
		nFdFileTp = 40;
		break;
	case 10:
		nFdFileTp = 24;
		break;
	case 11:
		nFdFileTp = 72;
		break;
	case 12:
		nFdFileTp = 66;
		break;
	case 13:
		nFdFileTp = 68;
		break;
	default:
		break;
	}
	return (nFdFileTp);
}
/**
 * Get the corresponding file descriptor file specification to an internal file type or zero (0) on error.
 * Return a combination of the file description flags of <code>nFCFileType</code> and <code>nFCFileSpec</code>.
 */
public static int getFdFileSpec (int nFCFileType, int nFCFileSpec)
{
	int nFdFileSc = getFdFileType (nFCFileType);
	if (nFdFileSc != 0) {
		// Keeps the type byte alone before adding spec bits 0x100 to 0x2000 of nFCFileSpec; all
		// other spec bits are dropped. Example: type 1 with spec 0x0305 gives 0x21 | 0x300 =
		// 0x321. An unknown type returns 0 whatever the spec holds.
		nFdFileSc &= 0xFF;
		nFdFileSc |= nFCFileSpec & 0x3F00;
	}
	return nFdFileSc;
}
/**
 * Return an index for sorting file descriptors.
 * @param ptrComingFrom The pointer to the previous or next structure, from which the sort value is derived, or <code>null</code> when not available.
 * @return The sort priority, or zero (0) when none applies.
 */
public static int getFDSortPosition (CmFileDesc ptrThisStruct, CmFileDesc ptrComingFrom)
{
	if (ptrThisStruct == null)
		return 0;
	// Only a value with exactly one group bit (0x10, 0x20 or 0x40) is ranked; missing or combined
	// group bits give 0. Kind bits are tested in the order 1, 2, 4, so a spec with several kind
	// bits is ranked by the lowest. Kind 8 never gets a position.
	switch (ptrThisStruct.nFileSpec & 0x70) {
	case 0x10:
		if (ptrComingFrom == null) {
			if ((ptrThisStruct.nFileSpec & 1) != 0) {
				// Without a neighbour, a kind 1 entry ranks 1 with neither 0x100 nor 0x200, 3 with
				// only 0x100, and 0 whenever 0x200 is set.
				if ((ptrThisStruct.nFileSpec & 0x200) == 0) {
					if ((ptrThisStruct.nFileSpec & 0x100) == 0)
						return 1;
					return 3;
				}
				break;
			}
			if ((ptrThisStruct.nFileSpec & 2) != 0)
				return 5;
			if ((ptrThisStruct.nFileSpec & 4) != 0)
				return 10;
			break;
		}
		// With a neighbour, a kind 1 entry next to a kind 2 entry of group 0x10 ranks 2 without
		// bit 0x100, 4 with both 0x100 and 0x200, and 0 otherwise.
		if (((ptrComingFrom.nFileSpec & 0x10) != 0) && ((ptrThisStruct.nFileSpec & 1) != 0) &&
						((ptrComingFrom.nFileSpec & 2) != 0)) {
			if ((ptrThisStruct.nFileSpec & 0x100) == 0)
				return 2;
			if ((ptrThisStruct.nFileSpec & 0x200) != 0)
				return 4;
		}
		break;
	case 0x20:
		if (ptrComingFrom == null) {
			if ((ptrThisStruct.nFileSpec & 1) != 0)
				return 6;
			if ((ptrThisStruct.nFileSpec & 2) != 0)
				return 8;
			if ((ptrThisStruct.nFileSpec & 4) != 0)
				return 11;
			break;
		}
		// In group 0x20, a kind 1 entry next to a kind 2 entry of the same group ranks 7. Group
		// 0x40 is ranked only without a neighbour.
		if (((ptrComingFrom.nFileSpec & 0x20) != 0) && ((ptrThisStruct.nFileSpec & 1) != 0) &&
						((ptrComingFrom.nFileSpec & 2) != 0))
			return 7;
		break;
	case 0x40:
		if (ptrComingFrom == null) {
			if ((ptrThisStruct.nFileSpec & 2) != 0)
				return 9;
			if ((ptrThisStruct.nFileSpec & 4) != 0)
				return 12;
		}
		break;
	default:
		return 0;
	}
	return 0;
}
/**
* Converts a string into a byte array: a two byte length followed by two bytes per character.
*/
public static byte[] fromJavaStringToStringArray (String szString)
{
	byte[] pString = null;
	if (szString == null)
		return (null);
	int nStrL = szString.length ();
	if (nStrL <= 0)
		return (null);
	// Two header bytes plus two per character, both big-endian: "AB" gives {0, 2, 0, 0x41, 0,
	// 0x42}. Empty and null input both give null rather than a zero-length header, so an empty
	// string does not survive a round trip.
	pString = new byte[(nStrL + 1) << 1];
	try {
		pString[0] = (byte) ((nStrL >>> 8) & 0xFF);
		pString[1] = (byte) (nStrL & 0xFF);
		for (int i = 0; i < nStrL; i ++) {
			char cLetter = szString.charAt (i);
			pString[(i << 1) + 2] = (byte) ((cLetter >>> 8) & 0xFF);
			pString[(i << 1) + 3] = (byte) (cLetter & 0xFF);
		}
	} catch (Throwable thr1) {
		pString = null;
	}
	return (pString);
}
/**
* Converts a byte array with a two byte length and two bytes per character into a Java string type.
*/
public static String fromStringArrayToJavaString (byte[] pString)
{
	StringBuffer szString = null;
	if (pString == null)
		return (null);
	// pString must hold at least 2 + 2 * length bytes. A zero length gives null, matching the
	// encoder.
	int nStrL = (pString[0] & 0xFF) << 8;
	nStrL |= pString[1] & 0xFF;
	if (nStrL <= 0)
		return (null);
	szString = new StringBuffer (nStrL + 2);
	for (int i = 0; i < nStrL; i ++) {
		int nLetter = (pString[(i << 1) + 2] & 0xFF) << 8;
		nLetter |= pString[(i << 1) + 3] & 0xFF;
		szString.append ((char) nLetter);
	}
	return (szString.toString ());
}
/**
* Converts a byte array with a two byte length and two bytes per character into a string
* with colons between the character pairs, which can be displayed in the UI.
*/
public static String fromHexStringToJavaString (byte[] pString)
{
	StringBuffer szString = null;
	char[] szSpecMem;
	if (pString == null)
		return (null);
	int nStrL = (pString[0] & 0xFF) << 8;
	nStrL |= pString[1] & 0xFF;
	if (nStrL <= 0)
		return (null);
	// First, decode the fixed length byte string to a temporary char array
	szSpecMem = new char[nStrL + 2];
	for (int i = 0; i < nStrL; i ++) {
		int nLetter = (pString[(i << 1) + 2] & 0xFF) << 8;
		nLetter |= pString[(i << 1) + 3] & 0xFF;
		szSpecMem[i] = (char) nLetter;
	}
	szString = new StringBuffer (nStrL << 1);
	// Do not separate the first two (2) characters:
	for (int i1 = 0; i1 < Math.min (2, nStrL); i1 ++) {
		szString.append (szSpecMem[i1]);
	}
	// From here nStrL counts character pairs. "3A115B" gives "3A:11:5B"; with an odd count the
	// last character is not output.
	nStrL >>>= 1;
	// From here on, place colons before each character pair:
	for (int i1 = 1; i1 < nStrL; i1 ++) {
		szString.append (':');
		szString.append (szSpecMem[i1 << 1]);
		szString.append (szSpecMem[(i1 << 1) + 1]);
	}
	return (szString.toString ());
}
/**
* Checks if a character is a hex digit [0-9][a-f][A-F].
* @param cDigit Hex character.
* @return <code>true</code> if a valid hex digit, else <code>false</code>.
*/
public static boolean isHexDigit (char cDigit)
{
	boolean bIsHex = true;
	switch (cDigit) {
	case '0':
	case '1':
	case '2':
	case '3':
	case '4':
	case '5':
	case '6':
	case '7':
	case '8':
	case '9':
	case 'a':
	case 'b':
	case 'c':
	case 'd':
	case 'e':
	case 'f':
	case 'A':
	case 'B':
	case 'C':
	case 'D':
	case 'E':
	case 'F':
		break;
	default:
		bIsHex = false;
		break;
	}
	return bIsHex;
}
/**
 * Returns the integer value [0-15] of a hex digit when known.
 * @return Integer value from <code>cDigit</code> or zero (0) on error.
 */
public static int getValueFromHexDigit (char cDigit)
{
	// An unknown character also gives 0, the same as '0'; isHexDigit tells the two apart.
	int nValue = 0;
	switch (cDigit) {
	case '0':
		nValue = 0;
		break;
	case '1':
		nValue = 1;
		break;
	case '2':
		nValue = 2;
		break;
	case '3':
		nValue = 3;
		break;
	case '4':
		nValue = 4;
		break;
	case '5':
		nValue = 5;
		break;
	case '6':
		nValue = 6;
		break;
	case '7':
		nValue = 7;
		break;
	case '8':
		nValue = 8;
		break;
	case '9':
		nValue = 9;
		break;
	case 'a':
	case 'A':
		nValue = 10;
		break;
	case 'b':
	case 'B':
		nValue = 11;
		break;
	case 'c':
	case 'C':
		nValue = 12;
		break;
	case 'd':
	case 'D':
		nValue = 13;
		break;
	case 'e':
	case 'E':
		nValue = 14;
		break;
	case 'f':
	case 'F':
		nValue = 15;
		break;
	default:
		break;
	}
	return nValue;
}
/**
 * Returns the upper case hex digit for its integer value [0-15].
 * @return Hex digit as char value or zero (0) on error.
 */
public static char getHexDigitFromValue (int nValue)
{
	char cDigit = 0;
	if ((nValue >= 0) && (nValue < 16)) {
		try {
			cDigit = "0123456789ABCDEF".charAt (nValue);
		}
		catch (StringIndexOutOfBoundsException strbndex9) {
			cDigit = 0;
		}
	}
	return cDigit;
}
/**
 * Returns the hex value string based on an integer value.
 * @param nValue The integer value which shall be converted to a hex string.
 * @param nByteCnt The number of hex digits to output.
 * @param nSuffix When non-zero, the return value will be prefixed using "0x" or suffixed with "h";
 *                <code>1</code> = "0x", <code>2</code> = "h".
 * @return The hex representation of the passed value <code>nValue</code> or <code>null</code> on error.
 */
public static String getHexStringFromInt (int nValue, int nByteCnt, int nSuffix)
{
	String szStr = null;
	StringBuffer szRet;
	// Zero always gives two digits ("00", "0x00" or "00h") whatever nByteCnt is, and null for any
	// nSuffix other than 0, 1 or 2. Non-zero values with another nSuffix get neither prefix nor
	// suffix.
	if (nValue == 0) {
		if (nSuffix == 0) {
			szStr = new String ("00");
		}
		else if (nSuffix == 1) {
			szStr = new String ("0x00");
		}
		else if (nSuffix == 2) {
			szStr = new String ("00h");
		}
	}
	else {
		szRet = new StringBuffer (12);
		if (nSuffix == 1)
			szRet.append ("0x");
		for (int i = 0; i < nByteCnt; i ++) {
			// nByteCnt counts hex digits, not bytes. 0x1A2 with 4 digits and nSuffix 1 gives
			// "0x01A2", and with 2 digits gives "A2", so higher digits are dropped. The shift is
			// taken modulo 32, so digits beyond the eighth repeat lower ones.
			char cHexNdx = getHexDigitFromValue (nValue >>> (((nByteCnt - (i+1)) << 2) & 0x1F) & 0xF);
			szRet.append (cHexNdx);
		}
		// Note: The "h" is a suffix, not a prefix
		if (nSuffix == 2)
			szRet.append ('h');
		szStr = new String (szRet.toString ());
	}
	return szStr;
}
/**
 * Returns the hex text representation of a byte array in a format e.g. [3A:11:5B:...].
 */
public static String fromByteArrToHexText (byte[] pInData)
{
	String szRet = null;
	int nBuffSz, nInDataLen;
	char[] pHexChars;
	if (pInData == null)
		return (null);
	nInDataLen = pInData.length;
	if (nInDataLen <= 0)
		return (null);
	nBuffSz = 2 * nInDataLen + 2;
	pHexChars = new char[nBuffSz];
	for (int i = 0; i < nInDataLen; i ++) {
		// >>> binds tighter than &, so the masks remove the sign extension of negative bytes.
		// {0x3A, 0x11, 0x5B} gives "3A:11:5B", and a single byte gives "3A" without a colon.
		char cHexNdx1 = getHexDigitFromValue (pInData[i] >>> 4 & 0xF);
		char cHexNdx2 = getHexDigitFromValue (pInData[i] & 0xF);
		pHexChars[(i << 1)] = cHexNdx1;
		pHexChars[(i << 1) + 1] = cHexNdx2;
	}
	StringBuffer szBrokenStr = new StringBuffer (3 * nInDataLen + 1);
	// Here, the first two (2) characters are not separated:
	for (int i1 = 0; i1 < 2; i1 ++) {
		szBrokenStr.append (pHexChars[i1]);
	}
	// From here on, place colons before each character pair:
	for (int i1 = 1; i1 < nInDataLen; i1 ++) {
		szBrokenStr.append (':');
		szBrokenStr.append (pHexChars[i1 << 1]);
		szBrokenStr.append (pHexChars[(i1 << 1) + 1]);
	}
	szRet = szBrokenStr.toString ();
	return (szRet);
}
/**
 * Break up a long string parameter to fixed length pieces.
 * @param szTextBuffer The string which shall be broken up.
 * @param nLineLength The length of each piece.
 * @param pszMLTextElem The first element of the string array to be returned to the caller.
 * @return On success, the number of returned strings is returned. On error,
 *         a negative number is returned: <code>-1</code> = Illegal parameter passed, <code>-2</code> = Invalid line length passed, <code>-3</code> = Other error.
 */
public static int breakupStringsToFixedLength (String szTextBuffer, int nLineLength, String[][] pszMLTextElem)
{
	if ((szTextBuffer == null) || (pszMLTextElem == null))
		return (-1);
	if (nLineLength <= 0)
		return (-2);
	int nTBufLen = szTextBuffer.length ();
	// Rounds up: 10 characters with nLineLength 4 give 3 pieces, "abcd", "efgh" and "ij". An empty
	// string gives 0 pieces and an empty array.
	int nNoLines = nTBufLen / nLineLength;
	if ((nNoLines) * nLineLength < nTBufLen)
		nNoLines ++;
	String szFRSTextElements[] = new String[nNoLines];
	String szFRSHelpRow;
	int i1;
	for (i1=0; i1 < nNoLines; i1 ++)
		szFRSTextElements[i1] = null;
	try {
		int nCrPtrTxt = 0;
		for (i1=0; i1 < nNoLines; i1 ++) {
			szFRSHelpRow = new String (szTextBuffer.substring (nCrPtrTxt, Math.min (nCrPtrTxt+nLineLength, nTBufLen)));
			szFRSTextElements[i1] = szFRSHelpRow;
			nCrPtrTxt += nLineLength;
		}
	} catch (StringIndexOutOfBoundsException strbndex9) {
		if (i1 == 0)
			nNoLines = -3;
	}
	pszMLTextElem[0] = szFRSTextElements;
	return (nNoLines);
}
/**
 * Break up a long string parameter to fixed length pieces, breaking the words nicely at their boundaries.
 * @param szTextBuffer The string which shall be broken up.
 * @param nLineLength The maximum length of each piece.
 * @param nMaxNoLines The maximum number of strings available in the return value.
 * @param pszMLTextElem The first element of the string array to be returned to the caller.
 * @return On success, the number of returned strings is returned. On error,
 *         a negative number is returned: <code>-1</code> = Illegal parameter passed, <code>-2</code> = Invalid line length passed, <code>-3</code> = Other error.
 */
public static int breakupStringsToWordBoundaries (String szTextBuffer, int nLineLength, int nMaxNoLines, String[][] pszMLTextElem)
{
	if ((szTextBuffer == null) || (pszMLTextElem == null))
		return (-1);
	if (nLineLength <= 0)
		return (-2);
	// nMaxNoLines must not be negative. Slots after the last filled line stay null.
	String szFRSTextElements[] = new String[nMaxNoLines];
	String szFRSTxtChunks;
	int i1;
	for (i1=0; i1 < nMaxNoLines; i1 ++)
		szFRSTextElements[i1] = null;
	szFRSTxtChunks = new String (szTextBuffer);
	try {
		for (i1=0; i1 < nMaxNoLines; i1 ++) {
			int nLastPos = 0, nInAvail = szFRSTxtChunks.length ();
			if (nInAvail <= nLineLength) {
				/* The line is already short enough: no further chunking required */
				szFRSTextElements[i1] = new String (szFRSTxtChunks);
				break;
			}
			/* First, try to break the line at a space position, starting from right:
			 * Stop when reaching the minimum length. */
			for (int i = nLineLength - 1; i > nLineLength / 2; i --) {
				if (szFRSTxtChunks.charAt (i) == ' ') {
					nLastPos = i;
					break;
				}
			}
			// With no usable space, nLineLength - 1 characters plus '-' make a line of exactly
			// nLineLength, and the rest starts the next line.
			if (nLastPos == 0) {
				/* There was no space character at all: break up the word */
				szFRSTextElements[i1] = new String (szFRSTxtChunks.substring (0, nLineLength - 1));
				/* Add the "minus sign" at the end of the current line to mark the broken word */
				szFRSTextElements[i1] = szFRSTextElements[i1].concat ("-");
				szFRSTxtChunks = new String (szFRSTxtChunks.substring (nLineLength - 1, nInAvail));
			}
			else {
				szFRSTextElements[i1] = new String (szFRSTxtChunks.substring (0, nLastPos));
				szFRSTxtChunks = new String (szFRSTxtChunks.substring (nLastPos + 1, nInAvail));
			}
		} // End for loop over input data chunks
	} catch (StringIndexOutOfBoundsException strbndex9) {
		if (i1 == 0)
			return (-3);
	}
	pszMLTextElem[0] = szFRSTextElements;
	// After a break, i1 is the index of the last filled slot, so one is added to make it a count.
	// When all nMaxNoLines slots were used without the text fitting, i1 already equals nMaxNoLines
	// and the remaining text is not returned.
	if (i1 < nMaxNoLines)
		i1 ++;
	return (i1);
}
/**
 * Break up a long string parameter to fixed length pieces, breaking the words nicely at their boundaries.
 * @param szTextBuffer The string which shall be broken up.
 * @param nLineLength The maximum length of each piece.
 * @param pszMLTextElem The first element of the string array to be returned to the caller.
 * @return The number of non-empty strings returned in <code>pszMLTextElem</code>, or zero (0) when a parameter is <code>null</code>.
 * @see #breakupStringsToWordBoundaries
 */
public static int breakupStringsToMultiString (String szTextBuffer, int nLineLength, String[][] pszMLTextElem)
{
	String[][] szMultiLineArray = new String[1][];
	int nArraySize, nArrayStrings;
	if (szTextBuffer == null)
		return (0);
	if (pszMLTextElem == null)
		return (0);
	// Round the number of chunks to the nearest count
	nArraySize = szTextBuffer.length () + (nLineLength >>> 1);
	// Array size is number of chunks: Add three additional chunks as overhead
	nArraySize /= nLineLength;
	// Example: 95 characters with nLineLength 20 give (95 + 10) / 20 = 5 chunks, plus 3 spare
	// slots = 8. nLineLength must be positive: zero throws ArithmeticException in the division
	// above, before the callee could return -2.
	nArraySize += 3;
	nArrayStrings = breakupStringsToWordBoundaries (szTextBuffer, nLineLength, nArraySize, szMultiLineArray);
	// A count at or near the slot limit may mean the text did not fit into nArraySize slots. One
	// retry with four more slots follows, and its result is used even if the text still does not
	// fit.
	if (nArrayStrings >= (nArraySize - 1)) {
		// The first try for allocating the corresponding memory array space failed
		nArraySize += 4;
		nArrayStrings = breakupStringsToWordBoundaries (szTextBuffer, nLineLength, nArraySize, szMultiLineArray);
	}
	int i1 = 0;
	for (int i0 = 0; (i0 < nArraySize && i0 < szMultiLineArray[0].length); i0 ++) {
		if (szMultiLineArray[0][i0] != null)
			if (szMultiLineArray[0][i0].length () > 0)
				i1 ++;
	}
	// Only non-empty strings are kept, copied in order into an array of exactly that size, so the
	// caller gets no null slots. The returned value is the count of kept strings, not the callee's
	// result.
	nArraySize = i1;
	nArrayStrings = nArraySize;
	// At this point, we know the correct, final size of a return array
	pszMLTextElem[0] = new String[nArraySize];
	i1 = 0;
	for (int i0 = 0; (i0 < nArraySize && i0 < szMultiLineArray[0].length); i0 ++) {
		if (szMultiLineArray[0][i0] != null)
			if (szMultiLineArray[0][i0].length () > 0) {
				pszMLTextElem[0][i1] = szMultiLineArray[0][i0];
				i1 ++;
			}
	}
	return nArrayStrings;
}
/**
 * Check if the given serial number belongs to the local certificate chain.
 * @param ptrSSLContext A stack context parameter holding the certificate chain.
 * @param pbySerNo The serial number in form of a byte array.
 * @param nSerNoLen The number of bytes in <code>pbySerNo</code>.
 * @param pbBelongs When not <code>null</code>, the one element will be set to 1 on return when the certificate of <code>pbySerNo</code> belongs to the local chain, else to 0.
 * @return Zero (0) on success, otherwise a constant is returned:
 *         <code>-14</code> Negative length parameter;
 *         <code>-15</code> Input array too short for specified length.
 */
public static int checkNewSerialNumber (ct ptrSSLContext, byte[] pbySerNo, int nSerNoLen, int[] pbBelongs)
{
	int nTranscribSerLen = 0;
	byte[][] pbNewHexSerialNum = new byte[1][1];
	// Check for accidentally entering nonsense data
	if (nSerNoLen < 0)
		return (-14);
	if (nSerNoLen > pbySerNo.length)
		return (-15);
	// The error returns above happen before this reset, so on -14 or -15 pbBelongs keeps its
	// previous value. pbySerNo must not be null.
	if (pbBelongs != null)
		pbBelongs[0] = 0;	// No, it doesn't
	// An entry whose serial cannot be copied is skipped. A match needs equal length and a zero
	// result from H5B over nSerNoLen bytes, and the scan stops at the first match. The return
	// value is 0 whether or not a match was found.
	for (int j = 0; j < ptrSSLContext.cn; j ++) {
		if (ptrSSLContext.pCl[j].Ser.c > 0) {
			int nErrCd;
			try {
				nErrCd = 0;
				nTranscribSerLen = ptrSSLContext.pCl[j].Ser.p[0].l;
				pbNewHexSerialNum[0] = new byte[nTranscribSerLen];
				System.arraycopy (ptrSSLContext.pCl[j].Ser.p[0].b, ptrSSLContext.pCl[j].Ser.p[0].o, pbNewHexSerialNum[0], 0, ptrSSLContext.pCl[j].Ser.p[0].l);
			} catch (Throwable thr1) {
				nErrCd = -1;
			}
			if (nErrCd == 0) {
				if (pbNewHexSerialNum[0].length == nSerNoLen) {
					if (hsslglib.H5B (pbNewHexSerialNum[0], 0, pbySerNo, 0, nSerNoLen) == 0) {
						if (pbBelongs != null)
							pbBelongs[0] = 1;	// Yes, it does
						break;
					}
				}
			} // if (nErrCd == 0)
		}
	} // for (int j = 0; j < ptrSSLContext.cn; j ++)
	return (0);
}
/**
 * Returns a long text description for a certificate verification result.
 * @param nCheckResult The result flags of the certificate check.
 * @param nCheckRetVals The detailed result values of the certificate check.
 * @param nReqDetailedMsg A filter value: Selects the flags of the check result to be described.
 * @param pszVerifLongTxt Receives the error text and the check details. When there is NO error text to be returned, the return value remains empty (not set).
 */
public static void getASN1CertChkErrText (int nCheckResult, int[] nCheckRetVals, int nReqDetailedMsg, String[][] pszVerifLongTxt)
{
	// Report to the caller
	String[] pszLocalVerifyLongText = null;
	StringBuffer szVerifInternLongText = null;
	if (nCheckResult == 0)
		return;
	// Only flags present in both the result and the filter are described.
	int nCheckFlags = nCheckResult & nReqDetailedMsg;
	if (nCheckFlags == 0)
		return;
	int n1CrtLen = 0;
	if (nCheckRetVals != null)
		n1CrtLen = nCheckRetVals.length;
	szVerifInternLongText = new StringBuffer (128);
	// At first, write the result description IF requested ....
	if ((nCheckFlags & 0x100) != 0)
		szVerifInternLongText.append ("No root certificate could be found for the certificate to be imported.");
	else
	if ((nCheckFlags & 0x400) != 0)
		szVerifInternLongText.append ("It is not possible to create a full certificate chain for the certificate to be imported.");
	else
	if ((nCheckFlags & 0x200) != 0)
		szVerifInternLongText.append ("Malformed order of certificates within a certificate chain found for the certificate to be imported.");
	// ... then write which of the identity flags caused the error
	if ((nCheckFlags & 0x700) != 0) {
		// Only the first entry whose bits 0xF0 hold 0x10, 0x20 or 0x30 is described.
		int k = 0;
		for (k = 0; k < n1CrtLen; k ++) {
			if ((nCheckRetVals[k] & 0xF0) == 0x10) {
				szVerifInternLongText.append (" An issuer field in a certificate is unknown.");
				break;
			}
			else
			if ((nCheckRetVals[k] & 0xF0) == 0x30) {
				szVerifInternLongText.append (" Matching of issuer and subject fields between adjacent certificates could not be verified.");
				break;
			}
			else
			if ((nCheckRetVals[k] & 0xF0) == 0x20) {
				szVerifInternLongText.append (" A selfsigned certificate could not be identified as root certificate.");
				break;
			}
		}
	}
	else {
		// Reached only when none of 0x100, 0x200 and 0x400 is selected. From here the else chain
		// yields at most one further message, ranking signature problems before basic constraints,
		// trust, revocation and validity.
		if ((nCheckFlags & 0x2000) != 0)
			szVerifInternLongText.append ("The signature of the certificate to be imported could not be verified.");
		else
		if ((nCheckFlags & 0x1000) != 0)
			szVerifInternLongText.append ("The signature of the certificate to be imported could not be checked.");
		else
		if ((nCheckFlags & 0x4000) != 0)
			szVerifInternLongText.append ("The Key Usage extensions of the certificate to be imported is invalid.");
		// In addition, add a sub check result which occurred within the general result field:
		if ((nCheckFlags & 0x7000) != 0) {
			int k = 0;
			for (k = 0; k < n1CrtLen; k ++) {
				if ((nCheckRetVals[k] & 0xFF000) == 0x1000) {
					szVerifInternLongText.append (" The signature of a certificate could not be checked due to a missing issuer certificate.");
					break;
				}
				else
				if ((nCheckRetVals[k] & 0xFF000) == 0x2000) {
					szVerifInternLongText.append (" Signature parameters are missing in a certificate.");
					break;
				}
				else
				if ((nCheckRetVals[k] & 0xFF000) == 0x4000) {
					szVerifInternLongText.append (" A signature algorithm missmatch was found within the certificate chain.");
					break;
				}
				else
				if ((nCheckRetVals[k] & 0xFF000) == 0x8000) {
					szVerifInternLongText.append (" The signature of a certificate was found to be invalid.");
					break;
				}
				else
				if ((nCheckRetVals[k] & 0xFF000) == 0x10000) {
					szVerifInternLongText.append (" At least one certificate does not have the correct key usage.");
					break;
				}
			}
		}
		else
		if ((nCheckFlags & 0x800) != 0) {
			int k = 0;
			szVerifInternLongText.append ("The Basic Constraints extensions of a certificate to be imported could not be verified.");
			for (k = 0; k < n1CrtLen; k ++) {
				if ((nCheckRetVals[k] & 0xF00) == 0x100) {
					szVerifInternLongText.append (" The Basic Constraints in a certificate are not allowed.");
					break;
				}
				else
				if ((nCheckRetVals[k] & 0xF00) == 0x200) {
					szVerifInternLongText.append (" The Path Length in the Basic Constraints is exceeded in a certificate.");
					break;
				}
			}
		}
		else
		if ((nCheckFlags & 2) != 0)
			szVerifInternLongText.append ("No trusted root certificate could be found for the certificate to be imported.");
		else
		if ((nCheckFlags & 4) != 0)
			szVerifInternLongText.append ("At least one certificate in the certificate chain of the certificate to be imported was found in a revocation list.");
		else
		if ((nCheckFlags & 0xF0) != 0) {
			int k = 0;
			for (k = 0; k < n1CrtLen; k ++) {
				if ((nCheckRetVals[k] & 0xF) == 1) {
					// The text is reset for every entry with code 1 or 2 and the loop does not
					// stop, so the last such entry decides the message. getASN1CertChkErrSum
					// instead reports code 1 over code 2 when both occur.
					szVerifInternLongText.setLength (0);
					szVerifInternLongText.append ("A certificate which shall be imported has a malformed validity entry.");
				}
				else
				if ((nCheckRetVals[k] & 0xF) == 2) {
					szVerifInternLongText.setLength (0);
					szVerifInternLongText.append ("A certificate which shall be imported does not match to the common validity rules.");
				}
			}
		}
	}
	if (pszVerifLongTxt != null) {
		// If there is a text for the user available, write the error text to a return variable
		if (szVerifInternLongText.length () > 0) {
			// The first element holds the message with a trailing space, the second the hex
			// details. pszVerifLongTxt[0] is left untouched when no message was built, for example
			// when only untested bits such as 1 are selected.
			pszLocalVerifyLongText = new String[2];
			szVerifInternLongText.append (" ");
			pszLocalVerifyLongText[0] = szVerifInternLongText.toString ();
			szVerifInternLongText.setLength (0);
			szVerifInternLongText.append ("Certificate checking details: ");
			szVerifInternLongText.append ("Result = ");
			// Zero values print as "0x00" rather than at the requested width. Example: result
			// 0x2000 with entries {0x8000} gives "Result = 0x2000; Status = [0] 0x08000. ".
			szVerifInternLongText.append (getHexStringFromInt (nCheckResult, 4, 1));
			if (n1CrtLen > 0) {
				szVerifInternLongText.append ("; Status = ");
				for (int k = 0; k < n1CrtLen; k ++) {
					if (k > 0)
						szVerifInternLongText.append (", ");
					szVerifInternLongText.append ("[" + k + "] ");
					szVerifInternLongText.append (getHexStringFromInt (nCheckRetVals[k], 5, 1));
				}
			}
			szVerifInternLongText.append (". ");
			pszLocalVerifyLongText[1] = szVerifInternLongText.toString ();
			pszVerifLongTxt[0] = pszLocalVerifyLongText;
		}
	}
}
/**
 * Returns the error sum of a certificate verification result.
 * @param nCheckResult The result flags of the certificate check.
 * @param nCheckRetVals The detailed result values of the certificate check.
 * @param nValidStatus A filter value: Selects the flags of the check result to be evaluated.
 * @return The sum of all the requested error status flags - or zero, if there is no matching non-zero result.
 */
public static int getASN1CertChkErrSum (int nCheckResult, int[] nCheckRetVals, int nValidStatus)
{
	int nInternStatus = 0, nEntry;
	if (nCheckResult == 0)
		return (0);
	// Unlike getASN1CertChkErrText, all selected groups are accumulated here rather than only the
	// first that applies.
	int nCheckFlags = nCheckResult & nValidStatus;
	if (nCheckFlags == 0)
		return (0);
	int n1CrtLen = 0;
	if (nCheckRetVals != null)
		n1CrtLen = nCheckRetVals.length;
	if (((nCheckFlags & 0x20) != 0) && (n1CrtLen > 0)) {
		// Ignore the lowest status bit of the first entry, in a copy, so the caller's array stays
		nCheckRetVals = nCheckRetVals.clone ();
		nCheckRetVals[0] &= ~1;
	}
	// The first entry with 0x10, 0x20 or 0x30 in bits 0xF0 supplies that nibble. The 0x7000 and
	// 0x800 groups below instead collect their bits from every entry.
	if ((nCheckFlags & 0x700) != 0) {
		for (int k = 0; k < n1CrtLen; k ++) {
			if ((nCheckRetVals[k] & 0xF0) == 0x20) {
				nInternStatus |= nCheckRetVals[k] & 0xF0;
				break;
			}
			if ((nCheckRetVals[k] & 0xF0) == 0x30) {
				nInternStatus |= nCheckRetVals[k] & 0xF0;
				break;
			}
			if ((nCheckRetVals[k] & 0xF0) == 0x10) {
				nInternStatus |= nCheckRetVals[k] & 0xF0;
				break;
			}
		}
	}
	if ((nCheckFlags & 0x7000) != 0) {
		for (int k = 0; k < n1CrtLen; k ++) {
			nInternStatus |= nCheckRetVals[k] & 0xFF000;
		}
	}
	if ((nCheckFlags & 0x800) != 0) {
		for (int k = 0; k < n1CrtLen; k ++) {
			nInternStatus |= nCheckRetVals[k] & 0xF00;
		}
	}
	// Revocation adds 0x10 only when no chain code was set above. Example: result 0x2004, filter
	// 0xFFFF and entries {0x8000, 0} give 0x8000 | 0x10 = 0x8010.
	if ((nCheckFlags & 4) != 0) {
		if ((nInternStatus & 0xF0) == 0)
			nInternStatus |= 0x10;
	}
	if ((nCheckFlags & 0xF0) != 0) {
		// A malformed validity entry takes precedence over a rule mismatch
		for (int k = 0; k < n1CrtLen; k ++) {
			nEntry = nCheckRetVals[k] & 0xF;
			if (nEntry == 1) {
				nInternStatus |= nEntry;
				break;
			}
		}
		if ((nInternStatus & 0xF) == 0) {
			for (int k = 0; k < n1CrtLen; k ++) {
				nEntry = nCheckRetVals[k] & 0xF;
				if (nEntry == 2) {
					nInternStatus |= nEntry;
					break;
				}
			}
		}
	}
	return (nInternStatus);
}
}
