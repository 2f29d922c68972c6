package hob.ssl;

/**
 * Stand-in for the library's SHA-1 (FIPS 180-4), with its whole state in the caller's int array
 * of 24 elements.
 */
public final class s1
{
	private static final mdst.Compress F = (st, w) -> {
		int[] x = new int[80];
		System.arraycopy (w, 0, x, 0, 16);
		for (int t = 16; t < 80; t++)
			{
			x[t] = Integer.rotateLeft (x[t - 3] ^ x[t - 8] ^ x[t - 14] ^ x[t - 16], 1);
			}
		int a = st[0], b = st[1], c = st[2], d = st[3], e = st[4];
		for (int t = 0; t < 80; t++)
			{
			int f = t < 20 ? ((b & c) | (~b & d)) + 0x5a827999
					: t < 40 ? (b ^ c ^ d) + 0x6ed9eba1
					: t < 60 ? ((b & c) | (b & d) | (c & d)) + 0x8f1bbcdc
					: (b ^ c ^ d) + 0xca62c1d6;
			int tmp = Integer.rotateLeft (a, 5) + f + e + x[t];
			e = d; d = c; c = Integer.rotateLeft (b, 30); b = a; a = tmp;
			}
		st[0] += a; st[1] += b; st[2] += c; st[3] += d; st[4] += e;
	};

	public static void S1I (int[] st)
	{
		mdst.init (st, new int[] {0x67452301, 0xefcdab89, 0x98badcfe, 0x10325476, 0xc3d2e1f0});
	}

	public static void S1U (int[] st, byte[] b, int off, int len)
	{
		mdst.update (st, 5, false, F, b, off, len);
	}

	public static void S1F (int[] st, byte[] out, int off)
	{
		mdst.fin (st, 5, false, F, out, off);
	}
}
