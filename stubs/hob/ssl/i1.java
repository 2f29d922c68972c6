package hob.ssl;

/**
 * Stand-in for the library's byte slice: length l from offset o of b.
 */
public class i1
{
	public byte[] b;
	public int o;
	public int l;

	public i1 ()
	{
	}

	i1 (byte[] b, int o, int l)
	{
		this.b = b;
		this.o = o;
		this.l = l;
	}
}
