package hob.ssl;

import java.util.Arrays;

/**
 * Stand-in helper of s1, s2 and m5: the block buffer and the byte count of a digest whose whole
 * state lives in the caller's int array. Words [0, h) hold the chaining value, [h, h + 16) the
 * current 64-byte block and [h + 16], [h + 17] the byte count (high, low).
 */
final class mdst
{
	interface Compress
	{
		void run (int[] st, int[] w);
	}

	static void init (int[] st, int[] iv)
	{
		Arrays.fill (st, 0, iv.length + 18, 0);
		System.arraycopy (iv, 0, st, 0, iv.length);
	}

	private static long count (int[] st, int h)
	{
		return ((long) st[h + 16] << 32) | (st[h + 17] & 0xFFFFFFFFL);
	}

	static void update (int[] st, int h, boolean le, Compress f, byte[] b, int off, int len)
	{
		for (int i = 0; i < len; i++)
			{
			long n = count (st, h);
			int pos = (int) (n & 63);
			int shift = le ? (pos & 3) << 3 : (3 - (pos & 3)) << 3;
			if ((pos & 3) == 0)
				{
				st[h + (pos >> 2)] = 0;
				}
			st[h + (pos >> 2)] |= (b[off + i] & 0xFF) << shift;
			n++;
			st[h + 16] = (int) (n >>> 32);
			st[h + 17] = (int) n;
			if ((n & 63) == 0)
				{
				f.run (st, Arrays.copyOfRange (st, h, h + 16));
				}
			}
	}

	static void fin (int[] st, int h, boolean le, Compress f, byte[] out, int off)
	{
		long bits = count (st, h) << 3;
		update (st, h, le, f, new byte[] {(byte) 0x80}, 0, 1);
		while ((count (st, h) & 63) != 56)
			{
			update (st, h, le, f, new byte[1], 0, 1);
			}
		byte[] len = new byte[8];
		for (int i = 0; i < 8; i++)
			{
			len[le ? i : 7 - i] = (byte) (bits >>> (i << 3));
			}
		update (st, h, le, f, len, 0, 8);
		for (int i = 0; i < h << 2; i++)
			{
			int shift = le ? (i & 3) << 3 : (3 - (i & 3)) << 3;
			out[off + i] = (byte) (st[i >> 2] >>> shift);
			}
	}
}
