package hob.ssl.util;

/**
 * Stand-in for the library's distinguished name: c relative distinguished names in r.
 */
public class x5dnst
{
	public int c;
	public rdn[] r;

	/**
	 * One relative distinguished name: c attributes in p.
	 */
	public static class rdn
	{
		public int c;
		public x5avst[] p;
	}
}
