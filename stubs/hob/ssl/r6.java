package hob.ssl;

/**
 * Stand-in for the library's RSA routines: the key size.
 */
public final class r6
{
	/**
	 * @return the size of the modulus in bits
	 */
	public static int R6D (r3 key)
	{
		return key.key.getModulus ().bitLength ();
	}
}
