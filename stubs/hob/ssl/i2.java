package hob.ssl;

/**
 * Stand-in for the library's list of byte slices: c slices in p.
 */
public class i2
{
	public int c;
	public i1[] p;

	i2 (int room)
	{
		p = new i1[Math.max (room, 1)];
		for (int i = 0; i < p.length; i++)
			{
			p[i] = new i1 ();
			}
	}

	/**
	 * One slice: l bytes from offset o of b.
	 */
	static i2 of (byte[] b, int o, int l)
	{
		i2 list = new i2 (1);
		list.p[0] = new i1 (b, o, l);
		list.c = 1;
		return list;
	}
}
