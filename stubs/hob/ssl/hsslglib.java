package hob.ssl;

/**
 * Stand-in for the library's general routines: comparing byte ranges and the library's version.
 */
public final class hsslglib
{
	private static final String VERSION_TEXT = "hob.ssl stand-in on the JDK Version 1.0 (Java "
			+ Runtime.version ().feature () + ")";

	/**
	 * The packed version: bytes major, minor, then two more (here the Java feature version and 0).
	 */
	private static final int VERSION = (1 << 24) | (0 << 16) | (Runtime.version ().feature () << 8);

	/**
	 * @return 0 when a[aOff .. aOff + len) equals b[bOff .. bOff + len), else 1
	 */
	public static int H5B (byte[] a, int aOff, byte[] b, int bOff, int len)
	{
		for (int i = 0; i < len; i++)
			{
			if (a[aOff + i] != b[bOff + i])
				{
				return 1;
				}
			}
		return 0;
	}

	/**
	 * With a null text only the text length is returned in len[0]; else the text is copied into
	 * text and the packed version number is returned in version[0].
	 *
	 * @return 0 on success, -1 when the text does not fit
	 */
	public static int H5O (int[] version, byte[] text, int[] len)
	{
		byte[] t = VERSION_TEXT.getBytes ();
		len[0] = t.length;
		if (text == null)
			{
			return 0;
			}
		if (text.length < t.length)
			{
			return -1;
			}
		System.arraycopy (t, 0, text, 0, t.length);
		if (version != null)
			{
			version[0] = VERSION;
			}
		return 0;
	}
}
