package hob.ssl;

import hob.ssl.util.hasn1hli;

import java.util.Arrays;

/**
 * Stand-in for the library's decoded X.509 certificate, built from the DER bytes of one
 * certificate. The slices point into those bytes: Ser holds the serial's INTEGER content; IRD,
 * SRD, NBe, NAf, SPar, IUid, SUid, Ext, r, s and Cer hold whole elements. Unique IDs that are
 * absent have c = 0; Ext, r and s are null when absent.
 */
public class x1
{
	/**
	 * Signature algorithm OIDs, indexed like PaKo.pszCertSignatTypeTexts; any other is 11.
	 */
	private static final String[] SIG_OIDS = {
		"1.2.840.113549.1.1.2", "1.2.840.113549.1.1.4", "1.2.840.113549.1.1.5", "1.3.36.3.3.1.2",
		"1.2.840.113549.1.1.11", "1.2.840.113549.1.1.12", "1.2.840.113549.1.1.13",
		"1.2.840.113549.1.1.14", "1.2.840.10040.4.3", "1.3.14.3.2.13", "1.3.14.3.2.27" };

	/**
	 * Public key algorithm OIDs: RSA (0), two for DH (1) and DSA (2).
	 */
	private static final String[] KEY_OIDS = {
		"1.2.840.113549.1.1.1", "1.2.840.10046.2.1", "1.2.840.10040.4.1", "1.2.840.113549.1.3.1" };

	private static final String PKIX_PURPOSE = "1.3.6.1.5.5.7.3.";

	/** Version: 0 v1, 1 v2, 2 v3. */
	public int iVer;
	/** Signature key algorithm: 0 RSA, 2 DSA, -1 other. */
	public int Sal;
	/** Signature type, see SIG_OIDS. */
	public int Sty;
	/** Public key type: 0 RSA, 1 DH, 2 DSA, -1 other. */
	public int Pty;
	/** Public key purposes: 1 key exchange, 2 public encryption, 4 signature. */
	public int Ppu;
	/** The private key: -1, none comes with a certificate. */
	public int Ppt = -1;
	/** Extensions present: 0x100 key usage, 0x10 basic constraints, 2 extended key usage,
	 *  0x40 subject and 0x20 issuer alternative name. */
	public int EPF;
	/** Key usage: 1 decoded, 2 critical, bit n of the BIT STRING as 0x80000000 >>> n. */
	public int KUF;
	/** Basic constraints: -1 absent, else 1 cA and 2 critical. */
	public int BCM = -1;
	/** Path length constraint, -1 absent. */
	public int BCP = -1;
	/** Extended key usage: 1 decoded, 2 critical, 0x80000000 a PKIX purpose found. */
	public int EKU;
	/** PKIX purposes 1.3.6.1.5.5.7.3.n: n 1 to 10 as 0x1 to 0x200, n 13 to 16 as 0x1000 to 0x8000. */
	public int PXKP;
	public i2 Ser, IRD, SRD, NBe, NAf, SPar, IUid, SUid, Ext, r, s, Cer;

	/**
	 * Decodes a certificate from its DER bytes.
	 *
	 * @exception IllegalArgumentException the bytes are no well-formed certificate
	 */
	public x1 (byte[] der)
	{
		int[] cert = need (der, 0, der.length, 0x30);
		Cer = i2.of (der, 0, cert[3]);
		int[] tbs = need (der, cert[2], cert[3], 0x30);
		Sty = Arrays.asList (SIG_OIDS).indexOf (oid (der, need (der, tbs[3], cert[3], 0x30)));
		Sty = Sty < 0 ? 11 : Sty;
		Sal = Sty <= 7 ? 0 : Sty <= 10 ? 2 : -1;

		int[] t = need (der, tbs[2], tbs[3], -1);
		if (t[1] == 0xA0)
			{
			iVer = small (der, need (der, t[2], t[3], 2));
			t = need (der, t[3], tbs[3], 2);
			}
		else if (t[1] != 2)
			{
			throw new IllegalArgumentException ("no serial number");
			}
		Ser = i2.of (der, t[2], t[3] - t[2]);
		t = need (der, need (der, t[3], tbs[3], 0x30)[3], tbs[3], 0x30);
		IRD = i2.of (der, t[0], t[3] - t[0]);
		int[] validity = need (der, t[3], tbs[3], 0x30);
		int[] time = need (der, validity[2], validity[3], -1);
		NBe = i2.of (der, time[0], time[3] - time[0]);
		time = need (der, time[3], validity[3], -1);
		NAf = i2.of (der, time[0], time[3] - time[0]);
		t = need (der, validity[3], tbs[3], 0x30);
		SRD = i2.of (der, t[0], t[3] - t[0]);
		t = need (der, t[3], tbs[3], 0x30);
		SPar = i2.of (der, t[0], t[3] - t[0]);
		Pty = Arrays.asList (KEY_OIDS).indexOf (oid (der, need (der, t[2], t[3], 0x30)));
		Pty = Pty == 3 ? 1 : Pty;
		IUid = new i2 (1);
		SUid = new i2 (1);
		for (int o = t[3]; o < tbs[3]; o = t[3])
			{
			t = need (der, o, tbs[3], -1);
			if (t[1] == 0x81)
				{
				IUid = i2.of (der, t[0], t[3] - t[0]);
				}
			else if (t[1] == 0x82)
				{
				SUid = i2.of (der, t[0], t[3] - t[0]);
				}
			else if (t[1] == 0xA3)
				{
				extensions (der, need (der, t[2], t[3], 0x30));
				}
			}
		Ppu = (KUF & 1) != 0 ? usage () : Pty == 0 ? 7 : Pty == 2 ? 4 : Pty == 1 ? 1 : 0;
	}

	private void extensions (byte[] der, int[] seq)
	{
		Ext = i2.of (der, seq[0], seq[3] - seq[0]);
		for (int o = seq[2]; o < seq[3]; )
			{
			int[] ext = need (der, o, seq[3], 0x30);
			int[] id = need (der, ext[2], ext[3], 6);
			int[] v = need (der, id[3], ext[3], -1);
			int critical = 0;
			if (v[1] == 1)
				{
				critical = der[v[2]] != 0 ? 2 : 0;
				v = need (der, v[3], ext[3], 4);
				}
			int[] val = need (der, v[2], v[3], -1);
			String name = oid (der, id);
			if (name.equals ("2.5.29.15") && val[1] == 3)
				{
				EPF |= 0x100;
				KUF = 1 | critical;
				for (int n = 0; n < (val[3] - val[2] - 1) * 8 && n < 32; n++)
					{
					if ((der[val[2] + 1 + (n >> 3)] & (0x80 >>> (n & 7))) != 0)
						{
						KUF |= 0x80000000 >>> n;
						}
					}
				}
			else if (name.equals ("2.5.29.19") && val[1] == 0x30)
				{
				EPF |= 0x10;
				BCM = critical;
				for (int p = val[2]; p < val[3]; )
					{
					int[] item = need (der, p, val[3], -1);
					if (item[1] == 1 && der[item[2]] != 0)
						{
						BCM |= 1;
						}
					else if (item[1] == 2)
						{
						BCP = small (der, item);
						}
					p = item[3];
					}
				}
			else if (name.equals ("2.5.29.37") && val[1] == 0x30)
				{
				EPF |= 2;
				EKU = 1 | critical;
				for (int p = val[2]; p < val[3]; )
					{
					int[] purpose = need (der, p, val[3], 6);
					String pid = oid (der, purpose);
					int n = pid.startsWith (PKIX_PURPOSE) && pid.indexOf ('.', PKIX_PURPOSE.length ()) < 0
							? Integer.parseInt (pid.substring (PKIX_PURPOSE.length ())) : 0;
					int bit = n >= 1 && n <= 10 ? 1 << (n - 1) : n >= 13 && n <= 16 ? 0x1000 << (n - 13) : 0;
					if (bit != 0)
						{
						EKU |= 0x80000000;
						PXKP |= bit;
						}
					p = purpose[3];
					}
				}
			else if (name.equals ("2.5.29.17"))
				{
				EPF |= 0x40;
				r = i2.of (der, val[0], val[3] - val[0]);
				}
			else if (name.equals ("2.5.29.18"))
				{
				EPF |= 0x20;
				s = i2.of (der, val[0], val[3] - val[0]);
				}
			o = ext[3];
			}
	}

	/**
	 * The purposes from the key usage: signing bits give 4, encipherment 2, key agreement 1.
	 */
	private int usage ()
	{
		int ppu = 0;
		if ((KUF & 0xC6000000) != 0)
			{
			ppu |= 4;
			}
		if ((KUF & 0x30000000) != 0)
			{
			ppu |= 2;
			}
		if ((KUF & 0x08000000) != 0)
			{
			ppu |= 1;
			}
		return ppu;
	}

	private static int[] need (byte[] b, int o, int end, int tag)
	{
		int[] tlv = h1.m_read_tlv (b, o, end);
		if (tlv == null || (tag >= 0 && tlv[1] != tag))
			{
			throw new IllegalArgumentException ("malformed certificate at offset " + o);
			}
		return tlv;
	}

	/**
	 * The dotted OID that starts the element (an AlgorithmIdentifier) or is the element.
	 */
	private static String oid (byte[] b, int[] tlv)
	{
		int[] id = tlv[1] == 6 ? tlv : need (b, tlv[2], tlv[3], 6);
		return hasn1hli.m_oid_string (b, id[2], id[3] - id[2]);
	}

	private static int small (byte[] b, int[] tlv)
	{
		int v = 0;
		for (int i = tlv[2]; i < tlv[3]; i++)
			{
			v = (v << 8) | (b[i] & 0xFF);
			}
		return v;
	}
}
