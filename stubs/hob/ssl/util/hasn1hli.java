package hob.ssl.util;

import hob.ssl.h1;
import hob.ssl.i1;
import hob.ssl.i2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the library's ASN.1 helpers: names, hex texts, times and OIDs. Texts are returned
 * with a two-byte length and two bytes a character. Every routine returns 0 on success and -1 for
 * malformed input.
 */
public final class hasn1hli
{
	/**
	 * Converts the Name element in name.p[0] into out[0].
	 */
	public static int ConvX501DnToIntStruc (i2 name, x5dnst[] out)
	{
		if (name == null || name.c < 1 || out == null)
			{
			return -1;
			}
		i1 s = name.p[0];
		byte[] b = s.b;
		int[] seq = h1.m_read_tlv (b, s.o, s.o + s.l);
		if (seq == null || seq[1] != 0x30)
			{
			return -1;
			}
		List<x5dnst.rdn> rdns = new ArrayList<x5dnst.rdn> ();
		for (int o = seq[2]; o < seq[3]; )
			{
			int[] set = h1.m_read_tlv (b, o, seq[3]);
			if (set == null || set[1] != 0x31)
				{
				return -1;
				}
			List<x5avst> avas = new ArrayList<x5avst> ();
			for (int p = set[2]; p < set[3]; )
				{
				int[] ava = h1.m_read_tlv (b, p, set[3]);
				int[] oid = ava == null ? null : h1.m_read_tlv (b, ava[2], ava[3]);
				int[] val = oid == null ? null : h1.m_read_tlv (b, oid[3], ava[3]);
				if (val == null || ava[1] != 0x30 || oid[1] != 6)
					{
					return -1;
					}
				i1 oidBytes = new i1 ();
				oidBytes.b = b;
				oidBytes.o = oid[2];
				oidBytes.l = oid[3] - oid[2];
				int[] id = new int[1];
				if (h1.H6A (oidBytes, id) != 0)
					{
					return -1;
					}
				x5avst av = new x5avst ();
				av.I = id[0];
				av.O = str (m_oid_string (b, oid[2], oid[3] - oid[2]));
				Charset cs = charset (val[1]);
				av.T = cs == null ? 1 : 0;
				if (cs != null)
					{
					av.V = str (new String (b, val[2], val[3] - val[2], cs));
					}
				else
					{
					byte[][] hex = new byte[1][];
					FromBytes_ToHexString (b, val[2], val[3] - val[2], hex);
					av.V = hex[0];
					}
				avas.add (av);
				p = ava[3];
				}
			x5dnst.rdn rdn = new x5dnst.rdn ();
			rdn.p = avas.toArray (new x5avst[0]);
			rdn.c = rdn.p.length;
			rdns.add (rdn);
			o = set[3];
			}
		x5dnst dn = new x5dnst ();
		dn.r = rdns.toArray (new x5dnst.rdn[0]);
		dn.c = dn.r.length;
		out[0] = dn;
		return 0;
	}

	/**
	 * The character set of a string type, null for any other type.
	 */
	private static Charset charset (int tag)
	{
		switch (tag)
			{
			case 0x0C:
				return StandardCharsets.UTF_8;
			case 0x13: case 0x14: case 0x16: case 0x1A:
				return StandardCharsets.ISO_8859_1;
			case 0x1E:
				return StandardCharsets.UTF_16BE;
			case 0x1C:
				return Charset.forName ("UTF-32BE");
			default:
				return null;
			}
	}

	/**
	 * Upper case hex digits of b[o .. o + l) to out[0].
	 */
	public static int FromBytes_ToHexString (byte[] b, int o, int l, byte[][] out)
	{
		if (b == null || o < 0 || l <= 0 || o + l > b.length)
			{
			return -1;
			}
		StringBuilder sb = new StringBuilder (l << 1);
		for (int i = o; i < o + l; i++)
			{
			sb.append (Character.toUpperCase (Character.forDigit ((b[i] >>> 4) & 0xF, 16)));
			sb.append (Character.toUpperCase (Character.forDigit (b[i] & 0xF, 16)));
			}
		out[0] = str (sb.toString ());
		return 0;
	}

	/**
	 * Hex digits of the value of the INTEGER, BIT STRING or OCTET STRING element at b[o]; a
	 * primitive context-specific element, as the unique IDs are, counts as a BIT STRING. The
	 * unused-bits byte of a BIT STRING is left out.
	 */
	public static int FromASN1_IntBitOctToHexString (byte[] b, int o, int l, byte[][] out)
	{
		int[] tlv = b == null ? null : h1.m_read_tlv (b, o, o + l);
		if (tlv == null)
			{
			return -1;
			}
		int skip;
		if (tlv[1] == 2 || tlv[1] == 4)
			{
			skip = 0;
			}
		else if (tlv[1] == 3 || (tlv[1] & 0xE0) == 0x80)
			{
			skip = 1;
			}
		else
			{
			return -1;
			}
		return FromBytes_ToHexString (b, tlv[2] + skip, tlv[3] - tlv[2] - skip, out);
	}

	/**
	 * The fields year, month (1 to 12), day, hour, minute and second of the UTCTime or
	 * GeneralizedTime element at b[o] to out[0].
	 */
	public static int FromASN1_TimeString (byte[] b, int o, int l, int[][] out)
	{
		int[] tlv = b == null ? null : h1.m_read_tlv (b, o, o + l);
		if (tlv == null || (tlv[1] != 0x17 && tlv[1] != 0x18))
			{
			return -1;
			}
		String t = new String (b, tlv[2], tlv[3] - tlv[2], StandardCharsets.ISO_8859_1);
		int yl = tlv[1] == 0x17 ? 2 : 4;
		if (! t.matches ("\\d{" + (yl + 10) + "}Z"))
			{
			return -1;
			}
		int[] f = new int[6];
		f[0] = Integer.parseInt (t.substring (0, yl));
		if (yl == 2)
			{
			f[0] += f[0] < 50 ? 2000 : 1900;
			}
		for (int i = 1; i < 6; i++)
			{
			f[i] = Integer.parseInt (t.substring (yl + 2 * i - 2, yl + 2 * i));
			}
		out[0] = f;
		return 0;
	}

	/**
	 * The dotted form of the OID content bytes b[o .. o + l) to out[0].
	 */
	public static int OIDToIntStr (byte[] b, int o, int l, byte[][] out, Object x)
	{
		String dotted = m_oid_string (b, o, l);
		if (dotted == null)
			{
			return -1;
			}
		out[0] = str (dotted);
		return 0;
	}

	/**
	 * The dotted form of the OID content bytes b[o .. o + l), or null when they are no OID.
	 */
	public static String m_oid_string (byte[] b, int o, int l)
	{
		if (b == null || o < 0 || l <= 0 || o + l > b.length || (b[o + l - 1] & 0x80) != 0)
			{
			return null;
			}
		StringBuilder sb = new StringBuilder ();
		long v = 0;
		for (int i = o; i < o + l; i++)
			{
			if (v > (Long.MAX_VALUE >>> 7))
				{
				return null;
				}
			v = (v << 7) | (b[i] & 0x7F);
			if ((b[i] & 0x80) == 0)
				{
				if (sb.length () == 0)
					{
					int first = v < 80 ? (int) (v / 40) : 2;
					sb.append (first).append ('.').append (v - 40L * first);
					}
				else
					{
					sb.append ('.').append (v);
					}
				v = 0;
				}
			}
		return sb.toString ();
	}

	/**
	 * A text with a two-byte length and two bytes a character.
	 */
	private static byte[] str (String s)
	{
		byte[] r = new byte[(s.length () + 1) << 1];
		r[0] = (byte) (s.length () >>> 8);
		r[1] = (byte) s.length ();
		for (int i = 0; i < s.length (); i++)
			{
			r[2 + (i << 1)] = (byte) (s.charAt (i) >>> 8);
			r[3 + (i << 1)] = (byte) s.charAt (i);
			}
		return r;
	}
}
