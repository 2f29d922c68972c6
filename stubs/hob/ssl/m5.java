package hob.ssl;

/**
 * Stand-in for the library's MD5 (RFC 1321), with its whole state in the caller's int array of 24
 * elements.
 */
public final class m5
{
	private static final int[] S = {7, 12, 17, 22, 5, 9, 14, 20, 4, 11, 16, 23, 6, 10, 15, 21};

	private static final mdst.Compress F = (st, w) -> {
		int a = st[0], b = st[1], c = st[2], d = st[3];
		for (int i = 0; i < 64; i++)
			{
			int f, g;
			if (i < 16) { f = (b & c) | (~b & d); g = i; }
			else if (i < 32) { f = (d & b) | (~d & c); g = (5 * i + 1) & 15; }
			else if (i < 48) { f = b ^ c ^ d; g = (3 * i + 5) & 15; }
			else { f = c ^ (b | ~d); g = (7 * i) & 15; }
			int k = (int) (long) Math.floor (Math.abs (StrictMath.sin (i + 1)) * 4294967296.0);
			int tmp = d;
			d = c;
			c = b;
			b = b + Integer.rotateLeft (a + f + k + w[g], S[((i >> 4) << 2) | (i & 3)]);
			a = tmp;
			}
		st[0] += a; st[1] += b; st[2] += c; st[3] += d;
	};

	public static void M5I (int[] st)
	{
		mdst.init (st, new int[] {0x67452301, 0xefcdab89, 0x98badcfe, 0x10325476});
	}

	public static void M5U (int[] st, byte[] b, int off, int len)
	{
		mdst.update (st, 4, true, F, b, off, len);
	}

	public static void M5F (int[] st, byte[] out, int off)
	{
		mdst.fin (st, 4, true, F, out, off);
	}
}
