package hob.ssl;

import hob.ssl.util.hasn1hli;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.function.Function;

import javax.crypto.interfaces.DHPublicKey;

/**
 * Stand-in for the library's helper routines: time bytes, DER lengths and elements, public keys
 * (decoded by the JDK), alternative names and the ids of name attributes.
 */
public final class h1
{
	/**
	 * Attribute type OIDs, indexed by the RDN id; id 15 has none.
	 */
	private static final String[] RDN_OIDS = {
		"2.5.4.6", "2.5.4.7", "2.5.4.8", "2.5.4.9", "2.5.4.10", "2.5.4.11", "2.5.4.12", "2.5.4.17",
		"2.5.4.20", "2.5.4.41", "2.5.4.3", "2.5.4.4", "2.5.4.42", "2.5.4.43", "2.5.4.44", null,
		"1.2.840.113549.1.9.1", "0.9.2342.19200300.100.1.25" };

	/**
	 * The bytes of the time value, most significant first and without leading zero bytes, go to
	 * out[0] and their count to len[0].
	 *
	 * @return 0, or -1 for a negative time
	 */
	public static int H2D (long time, byte[][] out, int[] len)
	{
		if (time < 0)
			{
			return -1;
			}
		int n = 1;
		while (n < 8 && (time >>> (n << 3)) != 0)
			{
			n++;
			}
		out[0] = new byte[n];
		for (int i = 0; i < n; i++)
			{
			out[0][i] = (byte) (time >>> ((n - 1 - i) << 3));
			}
		len[0] = n;
		return 0;
	}

	/**
	 * Reads the DER length at b[o], of the len bytes available there, into n[0].
	 *
	 * @return the number of bytes the length takes, or -1 when it is malformed or cut off
	 */
	public static int H1V (byte[] b, int o, int len, int[] n)
	{
		if (b == null || o < 0 || len < 1 || o >= b.length)
			{
			return -1;
			}
		int first = b[o] & 0xFF;
		if (first < 0x80)
			{
			n[0] = first;
			return 1;
			}
		int k = first & 0x7F;
		if (k == 0 || k > 3 || k >= len || o + k >= b.length)
			{
			return -1;
			}
		int v = 0;
		for (int i = 1; i <= k; i++)
			{
			v = (v << 8) | (b[o + i] & 0xFF);
			}
		n[0] = v;
		return k + 1;
	}

	/**
	 * Reads the DER element at b[o] that must end by end.
	 *
	 * @return {start, tag, content offset, offset behind the element}, or null when malformed
	 */
	public static int[] m_read_tlv (byte[] b, int o, int end)
	{
		int[] n = new int[1];
		if (o < 0 || o + 2 > end || end > b.length)
			{
			return null;
			}
		int k = H1V (b, o + 1, end - o - 1, n);
		if (k <= 0 || n[0] > end - o - 1 - k)
			{
			return null;
			}
		return new int[] {o, b[o] & 0xFF, o + 1 + k, o + 1 + k + n[0]};
	}

	/**
	 * Decodes the subject public key info in spar with the JDK's key factory for alg into out[0].
	 *
	 * @return 0, or -1 when it is no key of that algorithm
	 */
	private static <T> int key (i2 spar, String alg, Function<PublicKey, T> wrap, T[] out)
	{
		try
			{
			i1 s = spar.p[0];
			out[0] = wrap.apply (KeyFactory.getInstance (alg).generatePublic (
					new X509EncodedKeySpec (Arrays.copyOfRange (s.b, s.o, s.o + s.l))));
			return 0;
			}
		catch (Exception e)
			{
			return -1;
			}
	}

	public static int H1M (i2 spar, r3[] out)
	{
		return key (spar, "RSA", k -> new r3 ((RSAPublicKey) k), out);
	}

	public static int H1N (i2 spar, d1[] out)
	{
		return key (spar, "DSA", k -> new d1 ((DSAPublicKey) k), out);
	}

	public static int H1O (i2 spar, d2[] out)
	{
		return key (spar, "DH", k -> new d2 ((DHPublicKey) k), out);
	}

	/**
	 * Makes in out[0] a list with room for n slices.
	 */
	public static int H1D (i2[] out, int n)
	{
		if (out == null || n <= 0)
			{
			return -1;
			}
		out[0] = new i2 (n);
		return 0;
	}

	/**
	 * Splits the GeneralNames in names into two items a name: the whole element, whose first byte
	 * is its identifier octet, then its content. With dest null only the item count goes to n[0];
	 * else up to n[0] items go to dest[0] and their count to dest[0].c and n[0].
	 *
	 * @return 0, or -1 when the names are malformed
	 */
	public static int m_extract_alter_name (i2 names, i2[] dest, int[] n)
	{
		if (names == null || names.c < 1 || n == null)
			{
			return -1;
			}
		i1 s = names.p[0];
		int[] seq = m_read_tlv (s.b, s.o, s.o + s.l);
		if (seq == null || seq[1] != 0x30)
			{
			return -1;
			}
		int items = 0;
		int room = dest == null ? 0 : Math.min (n[0], dest[0].p.length);
		for (int o = seq[2]; o < seq[3]; )
			{
			int[] gn = m_read_tlv (s.b, o, seq[3]);
			if (gn == null)
				{
				return -1;
				}
			if (items + 2 <= room)
				{
				dest[0].p[items] = new i1 (s.b, gn[0], gn[3] - gn[0]);
				dest[0].p[items + 1] = new i1 (s.b, gn[2], gn[3] - gn[2]);
				}
			items += 2;
			o = gn[3];
			}
		if (dest != null)
			{
			items = Math.min (items, room & ~1);
			dest[0].c = items;
			}
		n[0] = items;
		return 0;
	}

	/**
	 * Maps the content bytes of an attribute type OID to its RDN id in id[0], -1 when unknown.
	 *
	 * @return 0, or -1 when the bytes are no OID
	 */
	public static int H6A (i1 oid, int[] id)
	{
		String dotted = hasn1hli.m_oid_string (oid.b, oid.o, oid.l);
		if (dotted == null)
			{
			return -1;
			}
		id[0] = Arrays.asList (RDN_OIDS).indexOf (dotted);
		return 0;
	}
}
