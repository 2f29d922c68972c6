package hob.ssl.util;

/**
 * Stand-in for the library's attribute type and value of a name: the RDN id I (-1 unknown), the
 * dotted OID O, the value V as text (T 0) or as hex digits of its bytes (T 1). O and V hold a
 * two-byte length and two bytes a character.
 */
public class x5avst
{
	public int I;
	public byte[] O;
	public int T;
	public byte[] V;
}
