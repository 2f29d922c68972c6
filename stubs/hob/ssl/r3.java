package hob.ssl;

import java.security.interfaces.RSAPublicKey;

/**
 * Stand-in for the library's RSA public key.
 */
public class r3
{
	final RSAPublicKey key;

	r3 (RSAPublicKey key)
	{
		this.key = key;
	}
}
