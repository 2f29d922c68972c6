package hob.ssl;

import javax.crypto.interfaces.DHPublicKey;

/**
 * Stand-in for the library's DH public key.
 */
public class d2
{
	final DHPublicKey key;

	d2 (DHPublicKey key)
	{
		this.key = key;
	}
}
