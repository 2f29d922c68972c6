package hob.ssl;

import java.security.DrbgParameters;
import java.security.SecureRandom;

/**
 * Stand-in for the library's random number generator: the JDK's DRBG (SHA-256 Hash_DRBG,
 * 256-bit strength, reseedable), a fine clock, the system time and an estimate of the entropy in
 * event times.
 */
public final class rn2
{
	private static SecureRandom drbg = null;

	/**
	 * Bits that the entropy estimate requires to call the times sufficient.
	 */
	private static final float SUFFICIENT_BITS = 128f;

	/**
	 * The new generator draws once as soon as it is created, so that it is instantiated from the
	 * system's entropy before any seed is added.
	 *
	 * @return 1 when the generator is ready, negative when it cannot be created
	 */
	public static synchronized int SecDrbgInit ()
	{
		try
			{
			if (drbg == null)
				{
				drbg = SecureRandom.getInstance ("DRBG", DrbgParameters.instantiation (256,
						DrbgParameters.Capability.RESEED_ONLY, "hob.ssl.rn2".getBytes ()));
				drbg.nextBytes (new byte[1]);
				}
			return 1;
			}
		catch (Exception e)
			{
			System.out.println ("rn2.SecDrbgInit: " + e);
			return -1;
			}
	}

	public static long m_get_highspeed_counter ()
	{
		return System.nanoTime ();
	}

	/**
	 * Estimates the entropy of two series of event times. Each time from the third of a series on
	 * counts log2(1 + |second difference|) / 4 bits, at most 4: regular times count little, and
	 * a series needs 3 times to count at all.
	 *
	 * @return 1 when the estimate reaches 128 bits, 0 when it does not, -1 for bad input
	 */
	public static int m_user_entropy_test_estimation (long[] a, int aOff, int aCnt,
			long[] b, int bOff, int bCnt, float[] bits)
	{
		if (a == null || b == null || bits == null || bits.length < 1 || aOff < 0 || aCnt < 0
				|| bOff < 0 || bCnt < 0 || aOff + aCnt > a.length || bOff + bCnt > b.length)
			{
			return -1;
			}
		bits[0] = estimate (a, aOff, aCnt) + estimate (b, bOff, bCnt);
		return bits[0] >= SUFFICIENT_BITS ? 1 : 0;
	}

	private static float estimate (long[] t, int off, int cnt)
	{
		float sum = 0f;
		for (int i = off + 2; i < off + cnt; i++)
			{
			long d2 = (t[i] - t[i - 1]) - (t[i - 1] - t[i - 2]);
			double log2 = Math.log (1.0 + Math.abs ((double) d2)) / Math.log (2.0);
			sum += (float) Math.min (4.0, log2 / 4.0);
			}
		return sum;
	}

	/**
	 * Reseeds the generator, with the digest as additional input.
	 */
	public static synchronized int CTR_DRBG_RenewSeed256 (byte[] seed)
	{
		if (drbg == null || seed == null || seed.length != 32)
			{
			return -1;
			}
		drbg.reseed (DrbgParameters.reseed (false, seed));
		return 0;
	}

	/**
	 * Adds the digest to the generator's seed material.
	 */
	public static synchronized int CTR_DRBG_AddSeed256 (byte[] seed)
	{
		if (drbg == null || seed == null || seed.length != 32)
			{
			return -1;
			}
		drbg.setSeed (seed);
		return 0;
	}

	/**
	 * @return 0 when b[off .. off + len) is filled, negative when not
	 */
	public static synchronized int SecDrbgRandBytes (byte[] b, int off, int len)
	{
		if (drbg == null)
			{
			return -1;
			}
		if (b == null || off < 0 || len < 0 || off + len > b.length)
			{
			return -2;
			}
		byte[] r = new byte[len];
		drbg.nextBytes (r);
		System.arraycopy (r, 0, b, off, len);
		return 0;
	}

	/**
	 * @return seconds since 1970-01-01 UTC
	 */
	public static long SecGetSystemTimeUTC ()
	{
		return System.currentTimeMillis () / 1000L;
	}
}
