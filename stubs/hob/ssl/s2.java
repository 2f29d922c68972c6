package hob.ssl;

/**
 * Stand-in for the library's SHA-256 (FIPS 180-4), with its whole state in the caller's int array
 * of 27 elements.
 */
public final class s2
{
	private static final int[] K = {
		0x428a2f98, 0x71374491, 0xb5c0fbcf, 0xe9b5dba5, 0x3956c25b, 0x59f111f1, 0x923f82a4, 0xab1c5ed5,
		0xd807aa98, 0x12835b01, 0x243185be, 0x550c7dc3, 0x72be5d74, 0x80deb1fe, 0x9bdc06a7, 0xc19bf174,
		0xe49b69c1, 0xefbe4786, 0x0fc19dc6, 0x240ca1cc, 0x2de92c6f, 0x4a7484aa, 0x5cb0a9dc, 0x76f988da,
		0x983e5152, 0xa831c66d, 0xb00327c8, 0xbf597fc7, 0xc6e00bf3, 0xd5a79147, 0x06ca6351, 0x14292967,
		0x27b70a85, 0x2e1b2138, 0x4d2c6dfc, 0x53380d13, 0x650a7354, 0x766a0abb, 0x81c2c92e, 0x92722c85,
		0xa2bfe8a1, 0xa81a664b, 0xc24b8b70, 0xc76c51a3, 0xd192e819, 0xd6990624, 0xf40e3585, 0x106aa070,
		0x19a4c116, 0x1e376c08, 0x2748774c, 0x34b0bcb5, 0x391c0cb3, 0x4ed8aa4a, 0x5b9cca4f, 0x682e6ff3,
		0x748f82ee, 0x78a5636f, 0x84c87814, 0x8cc70208, 0x90befffa, 0xa4506ceb, 0xbef9a3f7, 0xc67178f2 };

	private static final mdst.Compress F = (st, w) -> {
		int[] x = new int[64];
		System.arraycopy (w, 0, x, 0, 16);
		for (int t = 16; t < 64; t++)
			{
			int s0 = Integer.rotateRight (x[t - 15], 7) ^ Integer.rotateRight (x[t - 15], 18) ^ (x[t - 15] >>> 3);
			int s1 = Integer.rotateRight (x[t - 2], 17) ^ Integer.rotateRight (x[t - 2], 19) ^ (x[t - 2] >>> 10);
			x[t] = x[t - 16] + s0 + x[t - 7] + s1;
			}
		int a = st[0], b = st[1], c = st[2], d = st[3], e = st[4], f = st[5], g = st[6], h = st[7];
		for (int t = 0; t < 64; t++)
			{
			int t1 = h + (Integer.rotateRight (e, 6) ^ Integer.rotateRight (e, 11) ^ Integer.rotateRight (e, 25))
					+ ((e & f) ^ (~e & g)) + K[t] + x[t];
			int t2 = (Integer.rotateRight (a, 2) ^ Integer.rotateRight (a, 13) ^ Integer.rotateRight (a, 22))
					+ ((a & b) ^ (a & c) ^ (b & c));
			h = g; g = f; f = e; e = d + t1; d = c; c = b; b = a; a = t1 + t2;
			}
		st[0] += a; st[1] += b; st[2] += c; st[3] += d; st[4] += e; st[5] += f; st[6] += g; st[7] += h;
	};

	public static void SHA256_Init (int[] st)
	{
		mdst.init (st, new int[] {0x6a09e667, 0xbb67ae85, 0x3c6ef372, 0xa54ff53a,
				0x510e527f, 0x9b05688c, 0x1f83d9ab, 0x5be0cd19});
	}

	public static void SHA256_Update (int[] st, byte[] b, int off, int len)
	{
		mdst.update (st, 8, false, F, b, off, len);
	}

	public static void SHA256_Final (int[] st, byte[] out, int off)
	{
		mdst.fin (st, 8, false, F, out, off);
	}
}
