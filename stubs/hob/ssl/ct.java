package hob.ssl;

/**
 * Stand-in for the library's certificate chain: cn decoded certificates in pCl.
 */
public class ct
{
	public int cn;
	public x1[] pCl;

	public ct (x1[] chain)
	{
		pCl = chain;
		cn = chain.length;
	}
}
