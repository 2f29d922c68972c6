package hob.ssl;

/**
 * Stand-in for the library's DSA and DH routines: the key sizes.
 */
public final class d3
{
	/**
	 * @return the size of the DSA prime p in bits
	 */
	public static int D1C (d1 key)
	{
		return key.key.getParams ().getP ().bitLength ();
	}

	/**
	 * @return the size of the DH prime p in bits
	 */
	public static int D1H (d2 key)
	{
		return key.key.getParams ().getP ().bitLength ();
	}
}
