package hob.tools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the host's settings tree: a named node with key/value entries and child nodes.
 * It is written as XML, one element "node" a node with its name as an attribute and one element
 * "entry" a key/value pair, and read back from that form. A value equal to the default given when
 * writing is not stored, so reading it gives that default again.
 */
public class PNode
{
	/**
	 * Set by the caller that wants the XML form.
	 */
	public boolean bXML = false;
	private String name = "";
	private final Map<String, String> entries = new LinkedHashMap<String, String> ();
	private final List<PNode> children = new ArrayList<PNode> ();

	public PNode ()
	{
	}

	/**
	 * Reads a tree written by toByteArray.
	 */
	public PNode (byte[] data, int off, int len) throws Exception
	{
		Document doc = DocumentBuilderFactory.newInstance ().newDocumentBuilder ()
				.parse (new ByteArrayInputStream (data, off, len));
		bXML = true;
		read (doc.getDocumentElement ());
	}

	private void read (Element el)
	{
		if (! el.getTagName ().equals ("node"))
			{
			throw new IllegalArgumentException ("not a settings node: " + el.getTagName ());
			}
		name = el.getAttribute ("name");
		for (Node n = el.getFirstChild (); n != null; n = n.getNextSibling ())
			{
			if (n instanceof Element && ((Element) n).getTagName ().equals ("entry"))
				{
				entries.put (((Element) n).getAttribute ("key"), ((Element) n).getAttribute ("value"));
				}
			else if (n instanceof Element)
				{
				PNode child = new PNode ();
				child.read ((Element) n);
				children.add (child);
				}
			}
	}

	public void setName (String name)
	{
		this.name = name;
	}

	public String getName ()
	{
		return name;
	}

	public void addNode (PNode node)
	{
		children.add (node);
	}

	public int getNodeCount ()
	{
		return children.size ();
	}

	/**
	 * The names of the child nodes, in their order.
	 */
	public Enumeration enumNodes ()
	{
		List<String> names = new ArrayList<String> ();
		for (PNode child : children)
			{
			names.add (child.name);
			}
		return Collections.enumeration (names);
	}

	public PNode getNode (String childName)
	{
		return getExistingChild (childName);
	}

	/**
	 * The first child of that name, or null.
	 */
	public PNode getExistingChild (String childName)
	{
		for (PNode child : children)
			{
			if (child.name.equals (childName))
				{
				return child;
				}
			}
		return null;
	}

	public String readString (String key, String def)
	{
		String value = entries.get (key);
		return value == null ? def : value;
	}

	public int readInt (String key, int def)
	{
		try
			{
			return Integer.parseInt (entries.get (key));
			}
		catch (NumberFormatException e)
			{
			return def;
			}
	}

	public boolean readBool (String key, boolean def)
	{
		String value = entries.get (key);
		return value == null ? def : Boolean.parseBoolean (value);
	}

	public void writeString (String key, String value, String def)
	{
		if (value == null || value.equals (def))
			{
			entries.remove (key);
			}
		else
			{
			entries.put (key, value);
			}
	}

	public void writeInt (String key, int value, int def)
	{
		writeString (key, String.valueOf (value), String.valueOf (def));
	}

	public void writeBool (String key, boolean value, boolean def)
	{
		writeString (key, String.valueOf (value), String.valueOf (def));
	}

	public byte[] toByteArray () throws Exception
	{
		Document doc = DocumentBuilderFactory.newInstance ().newDocumentBuilder ().newDocument ();
		doc.appendChild (toElement (doc));
		Transformer tf = TransformerFactory.newInstance ().newTransformer ();
		tf.setOutputProperty (OutputKeys.INDENT, "yes");
		ByteArrayOutputStream out = new ByteArrayOutputStream ();
		tf.transform (new DOMSource (doc), new StreamResult (out));
		return out.toByteArray ();
	}

	private Element toElement (Document doc)
	{
		Element el = doc.createElement ("node");
		el.setAttribute ("name", name);
		for (Map.Entry<String, String> e : entries.entrySet ())
			{
			Element entry = doc.createElement ("entry");
			entry.setAttribute ("key", e.getKey ());
			entry.setAttribute ("value", e.getValue ());
			el.appendChild (entry);
			}
		for (PNode child : children)
			{
			el.appendChild (child.toElement (doc));
			}
		return el;
	}
}
