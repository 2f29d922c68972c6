package hob.ssl;

import java.security.interfaces.DSAPublicKey;

/**
 * Stand-in for the library's DSA public key.
 */
public class d1
{
	final DSAPublicKey key;

	d1 (DSAPublicKey key)
	{
		this.key = key;
	}
}
