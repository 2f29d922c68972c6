package hob.hlc.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.filechooser.FileFilter;

/**
 * Stand-in for the library class of the same name: a file filter over a list of file name
 * extensions. Its description is the one set, followed by the extensions, which are sorted
 * unless sorting is prevented.
 */
public class FileFilterHOB extends FileFilter
{
	private final List<String> extensions = new ArrayList<String> ();
	private String description = "";
	private boolean sortPrevention = false;

	public void addExtension (String extension)
	{
		extensions.add (extension.toLowerCase ());
	}

	public void setDescription (String description)
	{
		this.description = description;
	}

	public void setSortPrevention (boolean sortPrevention)
	{
		this.sortPrevention = sortPrevention;
	}

	public boolean accept (File f)
	{
		if (f == null)
			{
			return false;
			}
		if (f.isDirectory ())
			{
			return true;
			}
		String name = f.getName ().toLowerCase ();
		for (String extension : extensions)
			{
			if (name.endsWith ("." + extension))
				{
				return true;
				}
			}
		return false;
	}

	public String getDescription ()
	{
		List<String> shown = new ArrayList<String> (extensions);
		if (! sortPrevention)
			{
			Collections.sort (shown);
			}
		StringBuilder sb = new StringBuilder (description);
		for (int i = 0; i < shown.size (); i++)
			{
			sb.append (i == 0 ? " (" : ", ").append ("*.").append (shown.get (i));
			}
		return shown.isEmpty () ? sb.toString () : sb.append (")").toString ();
	}
}
