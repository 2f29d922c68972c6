package hob.ssl.odsp;

import hob.tools.PNode;

import java.awt.Frame;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Holds one user's application options and keeps them in sync with an XML configuration file under
 * the user's home directory, falling back to a properties file of the same base name. Every setter
 * saves the whole file at once and restores the old value if the save fails.
 */
public class VerveProps
{
	protected Frame parentFrame;
	protected SwitchTo switchTo;
	private String userHome;

	/**
	 * Must hold at least 11 entries, because indices 0 to 10 are read directly (see the list
	 * below) and a shorter array throws.
	 */
	private String [] propParamTexts;

	private int dateFormat;
	private char [] dateSepChars;

	private PNode [] otherNodes = null;
	private String readDate;
	private String writeDate;

	private String browserPath;
	private int pwdFileCtrl;
	private int recFileCnt;
	private boolean showRecFileFull;
	private String [] recFileList;

	// The index into 'propParamTexts' is noted.
	//    [0] = properties directory name
	//    [1] = application directory name
	//    [2] = configuration store file name
	//    [3] = root node
	//    [4] = Browser Path
	//    [5] = Password File Control
	//    [6] = Recent File List Count
	//    [7] = Show Recent Files in Full Path
	//    [8] = Recent File Prefix for any number
	//    [9] = Default location for Save/Save As Dialogs
	//    [10] = the path

	//    11 parameters are needed (see above).

	private int saveDefLocCtrl;
	private String saveDefLocPath;

	/**
	 * Loads the configuration during construction. Failures are only logged, and the object is
	 * still usable with default values.
	 */
	public VerveProps(Frame frame, SwitchTo switchTo, String userHome, String [] propParamTexts)
	{
		int curresult;
		long curutc;

		this.parentFrame = frame;
		this.switchTo = switchTo;
		this.userHome = userHome;
		this.propParamTexts = propParamTexts;

		readDate = null;

		writeDate = null;
		
		browserPath = null;
		pwdFileCtrl = 0;
		recFileCnt = 0;
		showRecFileFull = true;
		recFileList = null;
		
		saveDefLocCtrl = 0;
		saveDefLocPath = null;
		
		dateSepChars = new char[2];

		// The date format and separators must be set before any time is formatted, since every
		// call to getStringFromUtcTime uses them.
		dateFormat = TimeFmtConv.getCurrentDateFormat(parentFrame, switchTo, dateSepChars);

		curutc = System.currentTimeMillis();
		
		// writeDate has to be set before getConfigurationData, because the default and failed-load
		// paths copy it into readDate.
		this.writeDate = TimeFmtConv.getStringFromUtcTime(parentFrame, switchTo, curutc, dateFormat, dateSepChars);

		curresult = getConfigurationData();
		if (curresult < 0)
		{
			System.out.println("VerveProps.constructor: "
							+ "Method 'm_getconfigurationdata' returned "
							+ "error code " + String.valueOf(curresult)
							+ ". Configuration data may not be available.");
		}

		return;
	}

	/**
	 * Tries the XML file first. If it is missing or unreadable, the properties file is read,
	 * converted and written out as XML. If neither exists, the defaults are written as XML.
	 * Returns 0 or a negative code: -35 or -36 for a name lookup that throws, -55 for an XML read
	 * that throws, -56 when the properties step throws. Otherwise it returns the code of the last
	 * step.
	 */
	private int getConfigurationData()
	{
		int curresult;
		String [] propfilenameparts;
		String propfilename;
		String [] xmlfilenameparts;
		String xmlfilename;

		propfilenameparts = null;
		propfilename = null;
		xmlfilenameparts = null;
		xmlfilename = null;

		curresult = 0;

		try
		{
			xmlfilenameparts = new String[1];
			xmlfilenameparts[0] = null;

			// bActCreate is false here, so a missing top directory gives -5 instead of being
			// created.
			curresult = getConfFileName(xmlfilenameparts, false, "xml");
			if (curresult < 0)
			{
				System.out.println("VerveProps.m_getconfigurationdata: "
							+ "Method 'm_getconffilename' returned error code "
							+ String.valueOf(curresult) + ". Configuration data "
							+ "destination file cannot be read.");
			}
			else
			{
				xmlfilename = xmlfilenameparts[0];
			}
		}
		catch (Throwable t)
		{
			System.out.println("VerveProps.m_getconfigurationdata: "
						+ "Exception when trying to read configuration data: \""
						+ t.toString() + "\".");

			if ((xmlfilenameparts != null) && (xmlfilenameparts[0] != null) && (xmlfilenameparts[0].length() > 0))
			{
				System.out.println("VerveProps.m_getconfigurationdata: "
						+ "Configuration data destination file = \""
						+ xmlfilenameparts[0] + "\".");
			}

			curresult = -35;
		}

		if (curresult == 0)
		{
			try
			{
				// A missing XML file sets -40, and that negative code starts the properties
				// fallback below.
				if (BackingSecu.doesFileExist(xmlfilename) == true)
				{
					// read and parse the xml configuration data file

					curresult = loadXmlConfData(xmlfilename);

					if (curresult < 0)
					{
						System.out.println("VerveProps.m_getconfigurationdata: "
									+ "Method 'm_loadxmlconfdata' returned "
									+ "error code " + String.valueOf(curresult) + ". "
									+ "Configuration data file \""
									+ xmlfilename + "\" cannot be read properly.");
					}
					else
					{
						// After a successful load, writeDate holds the file's LastWriteTime
						// string, so readDate takes that value.
						if (this.writeDate != null)
						{
							this.readDate = new String (this.writeDate);
						}
					}
				}
				else
				{
					// Configuration data file does not exist, we will create it (and the corr. directories).

					curresult = -40;
				}
			}
			catch (Throwable t)
			{
				System.out.println("VerveProps.m_getconfigurationdata: "
							+ "Exception when reading configuration data: \""
							+ t.toString() + "\".");

				if ((xmlfilename != null) && (xmlfilename.length() > 0))
				{
					System.out.println("VerveProps.m_getconfigurationdata: "
								+ "Configuration data file \""
								+ xmlfilename + "\" cannot be read properly.");
				}

				curresult = -55;
			}
		}

		// If we do not find nor able to read the xml datafile, we shall try to read the properties file.

		if (curresult < 0)
		{
			try
			{
				// This runs whenever the XML step ended negative, whether the file was missing or
				// could not be parsed.
				propfilenameparts = new String[1];
				propfilenameparts[0] = null;

				// bActCreate is true here, so that a missing top directory is created and the
				// defaults can be written when neither file exists.
				curresult = getConfFileName(propfilenameparts, true, "props");
				if (curresult < 0)
				{
					System.out.println("VerveProps.m_getconfigurationdata: "
								+ "Method 'm_getconffilename' returned error code "
								+ String.valueOf(curresult) + ". Configuration "
								+ "data file cannot be determined.");
				}
				else
				{
					propfilename = propfilenameparts[0];
				}
			}
			catch (Throwable t)
			{
				System.out.println("VerveProps.m_getconfigurationdata: "
							+ "Exception when trying to read properties: \""
							+ t.toString() + "\".");

				if ((propfilenameparts != null) && (propfilenameparts[0] != null) && (propfilenameparts[0].length() > 0))
				{
					System.out.println("VerveProps.m_getconfigurationdata: "
							+ "Configuration data destination file = \""
							+ propfilenameparts[0] + "\".");
				}

				curresult = -36;
			}

			if (curresult == 0)
			{
				try
				{
					if (BackingSecu.doesFileExist(propfilename) == true)
					{
						// Read and parse the properties configuration data file.

						curresult = loadPropertiesData(propfilename);
						// kept, so that only a properties file that was read is deleted below
						int loadresult = curresult;

						if (curresult < 0)
						{
							System.out.println("VerveProps.m_getconfigurationdata: "
										+ "Method 'm_loadpropertiesdata' returned "
										+ "error code " + String.valueOf(curresult) + ". "
										+ "Configuration data file \""
										+ propfilename + "\" cannot be read.");

							// Even if the properties could not be loaded, the defaults are still
							// written to XML below, stamped with the current time. The properties
							// file is then kept.
							if (this.writeDate != null)
							{
								this.readDate = new String (this.writeDate);
							}
						}
						else
						{
							// After a good properties load, readDate is the properties file's
							// modification time.
							File cfgfilefile = new File(propfilename);
							long cfgdate;

							if (cfgfilefile != null)
							{
								cfgdate = cfgfilefile.lastModified();
							}
							else
							{
								cfgdate = System.currentTimeMillis();
							}

							this.readDate = TimeFmtConv.getStringFromUtcTime(parentFrame, switchTo, cfgdate, dateFormat, dateSepChars);

							System.out.println("VerveProps.m_getconfigurationdata: "
										+ "Configuration data are read from "
										+ "file \"" + propfilename + "\" and "
										+ "are converted to 'xml'.");
						}

						// Write out the data to the xml configuration data file.

						curresult = saveXmlConfData();

						if (curresult < 0)
						{
							System.out.println("VerveProps.m_getconfigurationdata: "
										+ "Method 'm_savexmlconfdata' returned "
										+ "error code " + String.valueOf(curresult) + ". "
										+ "Configuration data file \"" + xmlfilename
										+ "\" cannot be written.");
						}
						else if (loadresult == 0)
						{
							// Destroy the properties file, if it is possible.

							if (BackingSecu.doesFileExist(xmlfilename) == true)
							{
								// The properties file is removed only once the XML file is
								// confirmed on disk, so the data always exists in at least one of
								// the two files.
								curresult = BackingSecu.deleteBlankFile(propfilename);

								if (curresult < 0)
								{
									System.out.println("VerveProps.m_getconfigurationdata: "
												+ "Method 'BackingSecu.deleteBlankFile' returned "
												+ "error code " + String.valueOf(curresult) + ". "
												+ "Unused configuration data file \"" + propfilename
												+ "\" cannot be deleted.");
								}
							}
							else
							{
								System.out.println("VerveProps.m_getconfigurationdata: "
											+ "Configuration data file \""
											+ xmlfilename + "\" was not written. "
											+ "Unused configuration data file \""
											+ propfilename + "\" will not be deleted.");
							}
						}
					}
					else
					{
						// The properties file is NOT available either, so the
						// xml configuration data file is written with the default settings.

						if (this.writeDate != null)
						{
							this.readDate = new String (this.writeDate);
						}

						// Write out the data to the xml configuration data file.

						curresult = saveXmlConfData();

						if (curresult < 0)
						{
							System.out.println("VerveProps.m_getconfigurationdata: "
										+ "Method 'm_savexmlconfdata' returned "
										+ "error code " + String.valueOf(curresult) + ". "
										+ "Configuration data file \"" + xmlfilename
										+ "\" cannot be written with default settings.");
						}
					}
				}
				catch (Throwable t)
				{
					System.out.println("VerveProps.m_getconfigurationdata: "
							+ "Exception when processing configuration data: \""
							+ t.toString() + "\".");

					if ((xmlfilename != null) && (xmlfilename.length() > 0))
					{
						System.out.println("VerveProps.m_getconfigurationdata: "
								+ "Concerned configuration data xml file \""
								+ xmlfilename + "\".");
					}

					if ((propfilename != null) && (propfilename.length() > 0))
					{
						System.out.println("VerveProps.m_getconfigurationdata: "
								+ "Concerned configuration data properties file \""
								+ propfilename + "\".");
					}
					curresult = -56;
				}
			}
		}

		return curresult;
	}

	/**
	 * Reads and parses the XML file into the fields. Returns 0 or a negative code. Every exit
	 * after the streams are opened goes through "break confread", so the close code at the end
	 * always runs.
	 */
	private int loadXmlConfData(String xmlfilename)
	{
		int result;
		FileInputStream fin;
		BufferedInputStream bufin;
		File fileobj;
		long flen;
		byte [] indata;
		int wholelen;
		int padlen;
		int curlen;

		result = 0;
		fin = null;
		bufin = null;
		flen = 0L;

		if ((xmlfilename == null) || (xmlfilename.length() <= 0))
		{
			result = -1;
			return result;
		}

		// On any error below, the streams are still closed before returning.

		confread:
		{
			try
			{
				fileobj = new File(xmlfilename);
				if (fileobj == null)
				{
					result = -3;
					break confread;
				}

				fin = new FileInputStream(fileobj);
				if (fin == null)
				{
					result = -4;
					break confread;
				}

				flen = fileobj.length();
			}
			catch (Throwable t)
			{
				if (t instanceof java.io.FileNotFoundException)
				{
					result = -5;
				}
				else if (t instanceof java.lang.SecurityException)
				{
					result = -6;
				}
				else
				{
					result = -7;
				}
				System.out.println("VerveProps.m_loadxmlconfdata: "
						+ "Exception when accessing configuration: \""
						+ t.toString() + "\".");
				System.out.println("VerveProps.m_loadxmlconfdata: "
						+ "Configuration data file = \""
						+ xmlfilename + "\".");

				break confread;
			}

			// An empty file gives -8. Files above 4194304 bytes (4 × 1024 × 1024) give -9, which
			// also keeps the int cast below in range.
			if (flen <= 0L)
			{
				result = -8;
				break confread;
			}

			// if length is larger than 4 mbyte, stop reading.

			if (flen > 4194304L)
			{
				result = -9;
				System.out.println("VerveProps.m_loadxmlconfdata: "
					+ "Configuration data file \""
					+ xmlfilename + "\" is too large.");
				break confread;
			}

			bufin = new BufferedInputStream(fin, 2048);
			if (bufin == null)
			{
				result = -15;
				break confread;
			}

			wholelen = (int) flen;
			// The buffer is the file length plus 15, rounded down to a multiple of 8, which always
			// leaves 8 to 15 spare bytes. Example: 100 bytes gives 115, rounded down to 112.
			padlen = wholelen + 15;
			padlen = padlen & ~7;

			try
			{
				indata = new byte[padlen];
				if (indata == null)
				{
					result = -16;
					break confread;
				}

				int readen;

				curlen = 0;
				do
				{
					// Reads only what available() reports, and stops once it reports 0 or the
					// whole length has been read. Only the first curlen bytes are parsed.
					readen = Math.min(wholelen - curlen, bufin.available());

					if (readen > 0)
					{
						int justread;

						justread = bufin.read(indata, curlen, readen);

						if (justread >= 0)
						{
							curlen += justread;
						}
					}
					else
					{
						readen = 0;
					}
				} while ((readen > 0) && (curlen < wholelen));
			}
			catch (Throwable t)
			{
				result = -17;
				System.out.println("VerveProps.m_loadxmlconfdata: "
					+ "Exception when reading configuration: \""
					+ t.toString() + "\".");
				System.out.println("VerveProps.m_loadxmlconfdata: "
					+ "Configuration data file = \""
					+ xmlfilename + "\".");
				break confread;
			}

			if (curlen <= 0)
			{
				result = -25;
				break confread;
			}

			try
			{
				PNode rootNode;

				// The parse gets the byte count actually read, not the padded buffer length.
				rootNode = new PNode(indata, 0, curlen);

				String rootname;
				rootname = rootNode.getName();

				int childcount;
				childcount = rootNode.getNodeCount();
				System.out.println("VerveProps.m_loadxmlconfdata: "
					+ "Reading configuration data for \"" + rootname
					+ "\" from file \"" + xmlfilename + "\" "
					+ "containing " + String.valueOf(childcount) + " configuration nodes.");

				// A root with no child nodes is treated as invalid (-26).
				if (childcount <= 0)
				{
					result = -26;
					break confread;
				}

				// If there is only one node (Options), there are no other nodes to keep.
				// Otherwise all nodes besides 'Options' are kept, so that they
				// are written back when the configuration data is saved.

				if (childcount == 1)
				{
					otherNodes = null;
				}
				else
				{
					int cnti;
					int cntj;
					PNode tmpPNode;
					Enumeration nodeEnum;
					String nodeelementname;

					otherNodes = null;
					cnti = 0;
					cntj = 0;

					// Every node except "Options" is kept so that saveXmlConfData can write it
					// back unchanged. There are childcount - 1 slots because "Options" is
					// excluded.
					otherNodes = new PNode[childcount - 1];

					nodeEnum = rootNode.enumNodes();

					// The childcount + 1 bound stops the loop even if the enumeration yields more
					// names than expected. The cntj check stops writes past the array.
					while ((nodeEnum.hasMoreElements() == true) && (cnti < childcount + 1))
					{
						if (cnti < childcount - 1)
						{
							otherNodes[cnti] = null;
						}

						nodeelementname = (String) nodeEnum.nextElement();

						if ((nodeelementname != null) && (nodeelementname.length() > 0))
						{
							if (!(nodeelementname.equalsIgnoreCase("Options")))
							{
								tmpPNode = rootNode.getNode(nodeelementname);
								if (tmpPNode != null)
								{
									if (cntj < childcount - 1)
									{
										otherNodes[cntj] = tmpPNode;
										cntj++;
									}
								}
							}
						}

						cnti++;
					}
				}
				// Now parse the 'Options' node in order to find all the needed
				// application parameters.

				this.readDate = rootNode.readString("LastReadTime", "");

				this.writeDate = rootNode.readString("LastWriteTime", "");
				
				PNode optNode;
				// Without an "Options" node, the option fields keep their constructor defaults.
				optNode = rootNode.getExistingChild("Options");

				if (optNode != null)
				{
					// "default" and an empty value both end up as "", which getBrowserPath returns
					// as null.
					this.browserPath = "";

					// look for the help node
					
					PNode helpNode;
					helpNode = optNode.getExistingChild("HelpOptions");
					
					if (helpNode != null)
					{
						String curhelp;
						
						curhelp = helpNode.readString(this.propParamTexts[4], "");
						
						if ((curhelp != null) && (curhelp.equalsIgnoreCase("default") == false))
						{
							this.browserPath = curhelp;
						}
					}
					
					// look for the storage options node
					
					PNode storeNode;
					storeNode = optNode.getExistingChild("StoreOptions");
					
					if (storeNode != null)
					{
						int defopt;
						defopt = -1;
						defopt = storeNode.readInt(this.propParamTexts[5], -1);
						
						// Only 1, 2 or 3 are accepted. Any other value, or a missing key (-1),
						// becomes 1. The same rule applies to saveDefLocCtrl below.
						if ((defopt != 1) && (defopt != 2) && (defopt != 3))
						{
							defopt = 1;
						}
						
						this.pwdFileCtrl = defopt;

						defopt = -1;
						defopt = storeNode.readInt(this.propParamTexts[9], -1);
						
						if ((defopt != 1) && (defopt != 2) && (defopt != 3))
						{
							defopt = 1;
						}
						
						this.saveDefLocCtrl = defopt;					
						
						String locpath;
						
						locpath = storeNode.readString(this.propParamTexts[10], "");
						
						// "default" is how an empty path is written by saveXmlConfData, so it maps
						// back to "".
						if (locpath.equalsIgnoreCase("default") == true)
						{
							locpath = "";
						}
						
						this.saveDefLocPath = locpath;
					}
					else
					{
						// Without a "StoreOptions" node, the same defaults are used as for
						// out-of-range values.
						this.pwdFileCtrl = 1;
						this.saveDefLocCtrl = 1;
						this.saveDefLocPath = "";
					}

					// look for the recent files node
					
					PNode recfNode;
					recfNode = optNode.getExistingChild("RecentFileOptions");
					
					if (recfNode != null)
					{
						int usercount;
						usercount = -1;
						usercount = recfNode.readInt(this.propParamTexts[6], -1);

						// A missing or negative count becomes 0, which means no recent-file list
						// is kept.
						if (usercount < 0)
						{
							usercount = 0;
						}
						
						this.recFileCnt = usercount;
						
						this.showRecFileFull = recfNode.readBool(this.propParamTexts[7], true);
						
						if (this.recFileCnt > 0)
						{
							StringBuffer recfbuff;
							
							recfbuff = new StringBuffer(32);
							this.recFileList = new String[this.recFileCnt];
							
							int cnti;
							int cntj;
							String foundrecentfile;
							
							cnti = 0;
							cntj = 0;
							
							// Entry keys are the prefix (index 8) followed by a number from 0, so
							// prefix "F" gives F0, F1 and so on. Slots that are not filled stay
							// "".
							while (cntj < this.recFileCnt)
							{
								this.recFileList[cntj] = "";
								
								recfbuff.setLength(0);
								recfbuff.append(this.propParamTexts[8]);
								recfbuff.append(String.valueOf(cnti));
								
								foundrecentfile = recfNode.readString(recfbuff.toString(), "");
								
								if ((foundrecentfile != null) && (foundrecentfile.length() > 0))
								{
									this.recFileList[cnti] = new String(foundrecentfile);
									cnti++;
								}
								
								cntj++;
							}
							
							recfbuff.setLength(0);
						}
						else
						{
							this.recFileList = null;
						}
					}
					else
					{
						this.recFileCnt = 0;
						this.showRecFileFull = true;
						this.recFileList = null;
					}
				}
			}
			catch (Throwable t)
			{
				result = -28;
				System.out.println("VerveProps.m_loadxmlconfdata: "
					+ "Exception when examing configuration data: \""
					+ t.toString() + "\".");
				System.out.println("VerveProps.m_loadxmlconfdata: "
					+ "Configuration data file = \""
					+ xmlfilename + "\".");
			}
		}

		// Close the input steam and let the GC work.

		try
		{
			// A close failure replaces any earlier result with -18 or -19.
			if (bufin != null)
			{
				bufin.close();
			}
		}
		catch (java.io.IOException e)
		{
			result = -18;
		}

		try
		{
			if (fin != null)
			{
				fin.close();
			}
		}
		catch (java.io.IOException e)
		{
			result = -19;
		}

		return result;
	}

	/**
	 * Reads the properties-format configuration. Keys that are missing or not numeric leave the
	 * current field values unchanged. Unlike the XML loader, the numeric values are not
	 * range-checked here.
	 */
	private int loadPropertiesData(String propfilename)
	{
		int result;
		FileInputStream fin;
		Properties props;

		String tmpstr;
		Integer tmpInteger;

		fin = null;
		props = null;
		tmpstr = null;
		tmpInteger = null;
		result = 0;

		if ((propfilename == null) || (propfilename.length() <= 0))
		{
			result = -1;
			return result;
		}

		try
		{
			File fileobj;

			fileobj = new File(propfilename);

			if (fileobj == null)
			{
				result = -3;
				return result;
			}

			fin = new FileInputStream(fileobj);

			if (fin == null)
			{
				result = -4;
				return result;
			}
		}
		catch (FileNotFoundException e)
		{
			result = -5;
			return result;
		}
		catch (SecurityException e)
		{
			result = -6;
			return result;
		}

		props = new Properties();
		try
		{
			props.load(fin);
		}
		catch (java.io.IOException | IllegalArgumentException e)
		{
			// An IOException or a malformed unicode escape while loading is reported as -10 after
			// the stream is closed.
			props = null;
		}

		try
		{
			fin.close();
		}
		catch (java.io.IOException e)
		{
			result = -7;
			return result;
		}

		// At this place we process the properties object and save namely these datas:
		// this.browserPath (String)
		// this.pwdFileCtrl (int)
		// this.recFileCnt (int)
		// this.showRecFileFull (boolean).
		// this.recFileList[{recfiledx}] (String)

		// this.saveDefLocCtrl (int)
		// this.saveDefLocPath (String)

		if (props == null)
		{
			result = -10;
			return result;
		}

		try
		{
			tmpstr = props.getProperty(propParamTexts[4]);

			if ((tmpstr != null) && (tmpstr.length() > 0))
			{
				this.browserPath = tmpstr;
			}
			else
			{
				this.browserPath = "";
			}

			tmpstr = props.getProperty(propParamTexts[5]);
			tmpInteger = null;

			if (tmpstr != null)
			{
				try
				{
					tmpInteger = new Integer(tmpstr);
				}
				catch (NumberFormatException e)
				{
					tmpInteger = null;
				}
			}

			if (tmpInteger != null)
			{
				this.pwdFileCtrl = tmpInteger.intValue();
			}

			tmpstr = props.getProperty(propParamTexts[6]);
			tmpInteger = null;

			if (tmpstr != null)
			{
				try
				{
					tmpInteger = new Integer(tmpstr);
				}
				catch (NumberFormatException e)
				{
					tmpInteger = null;
				}
			}

			if (tmpInteger != null)
			{
				this.recFileCnt = tmpInteger.intValue();
			}

			tmpstr = props.getProperty(propParamTexts[7]);

			// The check is case-sensitive and looks only at the first four characters, so "true"
			// and "trueX" both set the flag. Nothing here sets it to false.
			if ((tmpstr != null) && (tmpstr.regionMatches(0, "true", 0, 4) == true))
			{
				this.showRecFileFull = true;
			}

			// Empty entries are skipped, and the rest are packed from index 0. Unused slots stay
			// "".
			if (this.recFileCnt > 0)
			{
				StringBuffer recfbuff;
				int cnti;
				int cntj;
				String foundrecentfile;

				cnti = 0;
				cntj = 0;
				recfbuff = new StringBuffer(32);
				this.recFileList = new String[this.recFileCnt];

				while (cnti < this.recFileCnt)
				{
					this.recFileList[cnti] = "";
					recfbuff.append(propParamTexts[8]);
					recfbuff.append(String.valueOf(cnti));

					foundrecentfile = props.getProperty(recfbuff.toString());

					if ((foundrecentfile != null) && (foundrecentfile.length() > 0))
					{
						this.recFileList[cntj] = new String(foundrecentfile);
						cntj++;
					}

					recfbuff.setLength(0);
					cnti++;
				}
			}
			
			// entries for save default location control.
			
			tmpstr = props.getProperty(propParamTexts[9]);
			tmpInteger = null;

			if (tmpstr != null)
			{
				try
				{
					tmpInteger = new Integer(tmpstr);
				}
				catch (NumberFormatException e)
				{
					tmpInteger = null;
				}
			}

			if (tmpInteger != null)
			{
				this.saveDefLocCtrl = tmpInteger.intValue();
			}

			// A missing key leaves the path null. saveXmlConfData writes null the same way as "".
			this.saveDefLocPath = props.getProperty(propParamTexts[10]);
			
		}
		catch (Throwable t)
		{
			result = -100;
			return result;
		}
		return result;
	}

	/**
	 * Builds the complete XML document from the fields and writes it, creating directories as
	 * needed. Returns 0, -79 when the document is larger than 4 MiB, -100 on an exception, or a
	 * getConfFileName or BackingSecu.writeDataToFile code.
	 */
	private int saveXmlConfData()
	{
		int result;
		String [] xmlfilenameparts;
		PNode rootNode;
		PNode optNode;
		PNode helpNode;
		PNode storeNode;
		PNode recfNode;

		xmlfilenameparts = null;
		result = 0;

		rootNode = new PNode();
		rootNode.bXML = true;

		rootNode.setName(this.propParamTexts[3]);
		
		// Deal with the 'Options' stuff.
		
		optNode = new PNode();
		optNode.setName("Options");
		
		// Look after the help node and fill it with the data
		// (if the fields do contain some information).
		
		helpNode = new PNode();
		helpNode.setName("HelpOptions");
		
		// An empty browser path is written as "default" because the loader maps "default" back to
		// "". The save location path is handled the same way.
		if ((this.browserPath != null) && (this.browserPath.length() > 0))
		{
			helpNode.writeString(this.propParamTexts[4], this.browserPath, "");
		}
		else
		{
			helpNode.writeString(this.propParamTexts[4], "default", "");
		}

		storeNode = new PNode();
		storeNode.setName("StoreOptions");
		
		storeNode.writeInt(this.propParamTexts[5], this.pwdFileCtrl, -1);
		
		storeNode.writeInt(this.propParamTexts[9], this.saveDefLocCtrl, -1);
		
		if ((this.saveDefLocPath != null) && (this.saveDefLocPath.length() > 0))
		{
			storeNode.writeString(this.propParamTexts[10], this.saveDefLocPath, "");
		}
		else
		{
			storeNode.writeString(this.propParamTexts[10], "default", "");
		}
		
		recfNode = new PNode();
		recfNode.setName("RecentFileOptions");
		
		// Keep the count within the length of the recent file list.

		try
		{
			// Trims the count to the list length so the loop below cannot index past the array.
			if ((this.recFileList != null) && (this.recFileCnt > this.recFileList.length))
			{
				this.recFileCnt = this.recFileList.length;
			}

			recfNode.writeInt(this.propParamTexts[6], this.recFileCnt, -1);

			recfNode.writeBool(this.propParamTexts[7], this.showRecFileFull, !(this.showRecFileFull));

			if (this.recFileCnt > 0)
			{
				StringBuffer recfbuff;
				int cnti;
				int cntj;
				String savefilename;

				cnti = 0;
				recfbuff = new StringBuffer(32);

				// Empty entries are skipped and the key numbers stay consecutive. Example: ["a",
				// "", "b"] is written as prefix0 = a and prefix1 = b.
				for (cntj = 0; cntj < this.recFileCnt; cntj++)
				{
					savefilename = this.recFileList[cntj];

					if ((savefilename != null) && (savefilename.length() > 0))
					{
						recfbuff.append(this.propParamTexts[8]);

						recfbuff.append(String.valueOf(cnti));

						cnti++;

						recfNode.writeString(recfbuff.toString(), savefilename, "");

						recfbuff.setLength(0);
					}
				}
			}
		}
		catch (Throwable t)
		{
			System.out.println("VerveProps.m_savexmlconfdata: "
				+ "Exception when preparing configuration data: \""
				+ t.toString() + "\".");

			if ((xmlfilenameparts != null) && (xmlfilenameparts[0].length() > 0))
			{
				System.out.println("VerveProps.m_savexmlconfdata: "
					+ "Configuration data destination file = \""
					+ xmlfilenameparts[0] + "\".");
			}
		}
		
		// Fill up the structures

		optNode.addNode(helpNode);
		optNode.addNode(storeNode);
		optNode.addNode(recfNode);
		rootNode.addNode(optNode);

		// Nodes kept from the last load are appended after "Options", so sections this class does
		// not manage survive a rewrite.
		if ((otherNodes != null) && (otherNodes.length > 0))
		{
			int cnti;

			for (cnti = 0; cnti < otherNodes.length; cnti++)
			{
				try
				{
					rootNode.addNode(otherNodes[cnti]);
				}
				catch (Throwable t)
				{
					// A node that cannot be added is left out of the configuration data.
				}
			}
		}

		long cfgdate;

		cfgdate = System.currentTimeMillis();

		// writeDate is refreshed on every save. readDate is written unchanged.
		this.writeDate = TimeFmtConv.getStringFromUtcTime(parentFrame, switchTo, cfgdate, dateFormat, dateSepChars);

		rootNode.writeString("LastReadTime", this.readDate, "");

		rootNode.writeString("LastWriteTime", this.writeDate, "");

		try
		{
			byte [] outdata;

			outdata = null;
			outdata = rootNode.toByteArray();

			// If length is larger than 4 mbyte, stop writing.

			if (outdata.length > 4194304L)
			{
				// This uses the same 4 MiB limit as the loader, so a file written here can always
				// be read back.
				result = -79;
				System.out.println("VerveProps.m_savexmlconfdata: "
					+ "Configuration data destination file is too large.");
			}
			else
			{
				xmlfilenameparts = new String[1];
				xmlfilenameparts[0] = null;

				// bActCreate is true, so a missing top directory is created on save.
				result = getConfFileName(xmlfilenameparts, true, "xml");

				if (result == 0)
				{
					result = BackingSecu.writeDataToFile(xmlfilenameparts[0], outdata, outdata.length);
				}
				else
				{
					System.out.println("VerveProps.m_savexmlconfdata: "
								+ "Method 'm_getconffilename' returned error code "
								+ String.valueOf(result) + ". Configuration data "
								+ "destination file cannot be written.");
				}
			}
		}
		catch (Throwable t)
		{
			System.out.println("VerveProps.m_savexmlconfdata: "
				+ "Exception when saving configuration data: \""
				+ t.toString() + "\".");
			result = -100;

			if ((xmlfilenameparts != null) && (xmlfilenameparts[0] != null) && (xmlfilenameparts[0].length() > 0))
			{
				System.out.println("VerveProps.m_savexmlconfdata: "
					+ "Configuration data destination file = \""
					+ xmlfilenameparts[0] + "\".");
			}
		}
		return result;
	}

	/**
	 * Builds userHome + [0] + separator + [1] + separator + [2] + "." + filetype and stores it in
	 * confstr[0]. userHome is joined directly, so it must end with a separator. Example:
	 * "/home/u/", "a", "b", "cfg", "xml" gives "/home/u/a/b/cfg.xml". An empty [0] or [1] leaves
	 * that level out. Codes: -2 no home, -3 home missing, -4 or -6 mkdir failed, -5 top directory
	 * missing and not to be created, -8 no slot in confstr.
	 */
	private int getConfFileName(String [] confstr, boolean bActCreate, String filetype)
	{
		int result;
		StringBuffer strbuff;

		if ((this.userHome == null) || (this.userHome.length() <= 0))
		{
			result = -2;
			return result;
		}
		result = 0;

		strbuff = new StringBuffer(this.userHome);

		if (BackingSecu.doesPathExist(strbuff.toString()) == true)
		{
			// First we will look if we have the directory name in place.
			// We begin with the top directory of this application.

			// Index = 0 into the 'propParamTexts'.

			if ((this.propParamTexts[0] != null) && (this.propParamTexts[0].length() > 0))
			{
				// We have to construct now the full pathname of the top application directory.

				strbuff.append(this.propParamTexts[0]);
				strbuff.append(File.separator);

				// Check the existence of the directory.

				if (BackingSecu.doesPathExist(strbuff.toString()) == true)
				{
				}
				else
				{
					// We shall create the directory.

					if (bActCreate == true)
					{
						// mkdir creates a single level, so it depends on the home path already
						// existing, which was checked above.
						if ((new File(strbuff.toString())).mkdir() == true)
						{
						}
						else
						{
							return -4;
						}
					}
					else
					{
						return -5;
					}
				}
			}

			// Look after the application specific sub-directory.
			// If it does not exist, it is created, no matter what 'bActCreate' says.

			// Index = 1 into the 'propParamTexts'.

			if ((this.propParamTexts[1] != null) && (this.propParamTexts[1].length() > 0))
			{
				// We have to construct now the full pathname of the application directory.

				strbuff.append(this.propParamTexts[1]);
				strbuff.append(File.separator);

				// Check the existence of the directory.

				if (BackingSecu.doesPathExist(strbuff.toString()) == true)
				{
				}
				else
				{
					// We shall create the directory.

					if ((new File(strbuff.toString())).mkdir() == true)
					{
					}
					else
					{
						// Unlike the top directory, this sub-directory is created even when
						// bActCreate is false.
						return -6;
					}
				}
			}
			
			// Now construct the filename of the configuration file.

			strbuff.append(this.propParamTexts[2]);
			strbuff.append('.');
			strbuff.append(filetype);

			File destfile = new File(strbuff.toString());

			if (destfile == null)
			{
				result = -7;
			}
			else
			{
				if ((confstr != null) && (confstr.length > 0))
				{
					confstr[0] = strbuff.toString();
				}
				else
				{
					result = -8;
				}
			}
		}
		else
		{
			result = -3;
		}
		return result;
	}

	/**
	 * A stored path of length 0 or 1 is reported as null, meaning no browser is set.
	 */
	public String getBrowserPath()
	{
		if ((this.browserPath != null) && (this.browserPath.length() <= 1))
		{
			return null;
		}
		return this.browserPath;
	}

	public int getPwdFileCtrl()
	{
		return this.pwdFileCtrl;
	}

	public int getRecFileCnt()
	{
		return this.recFileCnt;
	}

	public boolean getShowRecFileFull()
	{
		return this.showRecFileFull;
	}

	/**
	 * The index must be below both the count and the list length, because the two can differ after
	 * loading.
	 */
	public String getSelectedRecentFile(int fileindex)
	{
		if ((fileindex < 0) || (fileindex >= this.recFileCnt) || (fileindex >= this.recFileList.length))
		{
			return null;
		}
		return this.recFileList[fileindex];
	}

	/**
	 * Returns the text after the last File.separatorChar, so "/dir/f.txt" gives "f.txt". With no
	 * separator the whole string is returned. A path ending in a separator returns null.
	 */
	public String getSelRecentFileNameOnly(int fileindex)
	{
		// Will assume that the file name structure is convertible ...
		// (see JRE help for File.separatorChar)

		if ((fileindex < 0) || (fileindex >= this.recFileCnt) || (fileindex >= this.recFileList.length))
		{
			return null;
		}

		String recfile;

		recfile = this.recFileList[fileindex];
		
		if (recfile == null)
		{
			return null;
		}

		int cnti;

		cnti = recfile.length();
		cnti--;

		while (cnti >= 0)
		{
			if (recfile.charAt(cnti) == File.separatorChar)
			{
				break;
			}

			cnti--;
		}

		if (cnti < 0)
		{
			return recfile;
		}
		else
		{
			if (cnti + 1 >= recfile.length())
			{
				return null;
			}
			else
			{
				return recfile.substring(cnti + 1);
			}
		}
	}

	public int getSaveDefLocCtrl()
	{
		return saveDefLocCtrl;
	}

	public String getSaveDefLocPath()
	{
		return saveDefLocPath;
	}

	// Deal with saving - no problem when (internal) datas are the same !!!
	
	public int setNewBrowserPath(String newbrowser)
	{
		// The comparison is case-sensitive. A null or empty input clears the path, and a save
		// happens only when the stored value actually changes.
		int result;
		String oldstr;
		int savit;

		result = 0;
		savit = 0;
		oldstr = this.browserPath;

		if ((newbrowser != null) && (newbrowser.length() > 0))
		{
			if ((this.browserPath != null) && ((this.browserPath.length() > 0)))
			{
				// This a "normal" case. Non-NULL current string, and new String
				// there will be some save action depending on the actual string.
				// If the string do not differ, nothing will be saved.
				// Compare case sensitive, because the browser data is case sensitive.

				if (newbrowser.compareTo(this.browserPath) != 0)
				{
					savit = 1;
					this.browserPath = newbrowser;
				}
			}
			else
			{
				// We not have an old string, but we have a new one; some
				// save action shall be needed, no matter what the old string contained.
				// (i.e. NULL, or ""s)

				savit = 1;
				this.browserPath = newbrowser;
			}
		}
		else
		{
			// The new string is empty (NULL or "")
			// If there is a NON-EMPTY "current" string, then Save shall be invoked.
			// If the old one is also empty (NULL or ""), do nothing.

			if ((this.browserPath != null) && ((this.browserPath.length() > 0)))
			{
				savit = 1;
				this.browserPath = "";
			}
		}

		if (savit == 1)
		{
			result = saveXmlConfData();

			if (result < 0)
			{
				System.out.println("VerveProps.setNewBrowserPath: "
								+ "Method 'm_savexmlconfdata' returned error code "
								+ String.valueOf(result)
								+ ". Configuration data file cannot be written.");

				// Restores the old value so the field matches the file that is still on disk.
				this.browserPath = oldstr;
			}
		}
		return result;
	}
	
	public int setPwdFileCtrl(int newinputnum)
	{
		int result;
		int oldnum;
		int savit;
		
		result = 0;
		oldnum = this.pwdFileCtrl;
		savit = 0;
		
		// Out-of-range input is stored as 1, which matches the rule the loader applies.
		if ((newinputnum < 1) || (newinputnum > 3))
		{
			newinputnum = 1;
		}
		
		if (newinputnum != this.pwdFileCtrl)
		{
			savit = 1;
			this.pwdFileCtrl = newinputnum;
		}
		
		if (savit == 1)
		{
			result = saveXmlConfData();

			if (result < 0)
			{
				System.out.println("VerveProps.setPwdFileCtrl: "
							+ "Method 'm_savexmlconfdata' returned error code "
							+ String.valueOf(result)
							+ ". Configuration data file cannot be written.");

				this.pwdFileCtrl = oldnum;
			}
		}
		return result;
	}
	
	// Deal with recent file content

	public int setRecentFileCnt(int newfilecnt)
	{
		// Resizes the recent-file list. Lowering the count keeps the first entries, and raising it
		// pads with "". Example: with 5 entries and a new count of 3, the first 3 are kept. A new
		// count of 0 gives an empty array. A negative count is treated as 0.
		int result;
		int oldcnt;
		String [] oldrecnames;
		String [] newrecnames;
		int cnti;

		result = 0;

		// INFO: if new count is BIGGER, old list will be copied.
		// It the new count is LOWER, the old list will be copied up to that length.
		// If the new and old counts are the same, nothing is done.

		if (newfilecnt < 0)
		{
			newfilecnt = 0;
		}

		// An unchanged count returns 0 without writing the file.
		if (newfilecnt == this.recFileCnt)
		{
			// Do nothing, the operator enters save what is already has.
			return 0;
		}

		oldcnt = this.recFileCnt;
		oldrecnames = this.recFileList;

		newrecnames = new String[newfilecnt];

		for (cnti = 0; cnti < newfilecnt; cnti++)
		{
			newrecnames[cnti] = "";
		}

		if (this.recFileList != null)
		{
			for (cnti = 0; (cnti < newfilecnt) && (cnti < this.recFileList.length); cnti++)
			{
				newrecnames[cnti] = this.recFileList[cnti];
			}
		}

		// At this moment we have built a new list with the help
		// of the original info.
		this.recFileCnt = newfilecnt;
		this.recFileList = newrecnames;

		result = saveXmlConfData();

		if (result < 0)
		{
			System.out.println("VerveProps.setRecentFileCnt: "
							+ "Method 'm_savexmlconfdata' returned error code "
							+ String.valueOf(result)
							+ ". Configuration data file cannot be written.");

			// Both the count and the array are restored together so they stay consistent with each
			// other.
			this.recFileCnt = oldcnt;
			this.recFileList = oldrecnames;
		}
		return result;
	}

	public int setShowRecFileFullPath(boolean newbool)
	{
		int result;
		boolean oldbool;

		result = 0;
		oldbool = this.showRecFileFull;

		// An unchanged value skips the save and returns 0.
		if (newbool == this.showRecFileFull)
		{
			return 0;
		}

		this.showRecFileFull = newbool;

		result = saveXmlConfData();

		if (result < 0)
		{
			System.out.println("VerveProps.setShowRecFileFullPath: "
							+ "Method 'm_savexmlconfdata' returned error code "
							+ String.valueOf(result)
							+ ". Configuration data file cannot be written.");

			this.showRecFileFull = oldbool;
		}
		return result;
	}

	public int addNewRecentFileToList(String newrecentfile)
	{
		// Moves the file to the top of the list, drops any older copy of it, and shifts the others
		// down, capped at recFileCnt. The comparison is case-sensitive. Example: with [a, b, c]
		// and count 3, adding c gives [c, a, b], and adding d gives [d, a, b]. Nothing is done
		// when the count is 0 or the name is empty.
		int result;
		boolean bdoadd;
		int cnti;
		int cntj;
		int cntl;
		String [] oldoldrecentfilelist;
		String [] newoldrecentfilelist;

		result = 0;
		bdoadd = true;
		cnti = 0;
		cntj = 0;
		cntl = -1;
		oldoldrecentfilelist = null;
		newoldrecentfilelist = null;

		if (this.recFileCnt <= 0)
		{
			bdoadd = false;
		}

		// Build the new list in a separate String array (this is best to control).

		if ((newrecentfile == null) || (newrecentfile.length() <= 0))
		{
			bdoadd = false;
		}

		if (bdoadd == true)
		{
			oldoldrecentfilelist = this.recFileList;

			newoldrecentfilelist = new String[this.recFileCnt];

			for (cnti = 0; cnti < this.recFileCnt; cnti++)
			{
				newoldrecentfilelist[cnti] = "";
			}

			if (this.recFileList != null)
			{
				cntl = -1;

				for (cnti = 0; cnti < this.recFileList.length; cnti++)
				{
					if ((this.recFileList[cnti] != null) && (this.recFileList[cnti].length() > 0))
					{
						if (newrecentfile.compareTo(this.recFileList[cnti]) == 0)
						{
							cntl = cnti;
							break;
						}
					}
				}

				// If the file is already at index 0 the list is unchanged, so no save happens.
				if (cntl == 0) // so we find the 'index 0'
				{
					// nothing to change at all.
					// this will be the default case if you hit save on the last saved file.

					bdoadd = false;
				}
				else
				{
					// The new file goes to the top; an older entry of the same
					// file (if found somewhere in the list) is left out.

					cntj = 0;

					newoldrecentfilelist[cntj] = new String(newrecentfile);
					cntj++;

					for (cnti = 0; cnti < this.recFileList.length; cnti++)
					{
						if ((cnti != cntl) && (cntj < this.recFileCnt))
						{
							if ((this.recFileList[cnti] != null) && (this.recFileList[cnti].length() > 0))
							{
								newoldrecentfilelist[cntj] = this.recFileList[cnti];
								cntj++;
							}
						}

						if (cntj > this.recFileCnt)
						{
							break;
						}
					}
				}
			}
			else
			{
				// With no existing list, the new file is the only entry and the remaining slots
				// stay "".
				newoldrecentfilelist[0] = new String(newrecentfile);
			}
		}
		// At this moment we have built a new list with the help
		// of the original info.
		if (bdoadd == true)
		{
			this.recFileList = newoldrecentfilelist;

			result = saveXmlConfData();

			if (result < 0)
			{
				System.out.println("VerveProps.addNewRecentFileToList: "
								+ "Method 'm_savexmlconfdata' returned error code "
								+ String.valueOf(result)
								+ ". Configuration data file cannot be written.");

				// Only the list is restored, since the count was not changed.
				this.recFileList = oldoldrecentfilelist;
			}
		}
		return result;
	}

	// Deal with properties controls

	public int setSaveDefLocCtrl(int newinputnum)
	{
		int result;
		int oldnum;
		int savit;
		
		result = 0;
		oldnum = this.saveDefLocCtrl;
		savit = 0;
		
		// Any value other than 1, 2 or 3 is stored as 1, as the loader does.
		if ((newinputnum != 1) && (newinputnum != 2) && (newinputnum != 3))
		{
			newinputnum = 1;
		}
		
		if (newinputnum != this.saveDefLocCtrl)
		{
			savit = 1;
			this.saveDefLocCtrl = newinputnum;
		}
		
		if (savit == 1)
		{
			result = saveXmlConfData();

			if (result < 0)
			{
				System.out.println("VerveProps.setSaveDefLocCtrl: "
							+ "Method 'm_savexmlconfdata' returned error code "
							+ String.valueOf(result)
							+ ". Configuration data file cannot be written.");

				this.saveDefLocCtrl = oldnum;
			}
		}
		return result;
	}
	
	// Deal with saving - no problem when (internal) datas are the same !!!
	
	public int setSaveDefLocPath(String newpath)
	{
		int result;
		String oldstr;
		int savit;

		result = 0;
		savit = 0;
		oldstr = this.saveDefLocPath;

		// Same rules as setNewBrowserPath: a case-sensitive comparison, empty input clears to "",
		// and a save happens only on an actual change.
		if ((newpath != null) && (newpath.length() > 0))
		{
			if ((this.saveDefLocPath != null) && ((this.saveDefLocPath.length() > 0)))
			{
				// This a "normal" case. Non-NULL current string, and new String
				// there will be some save action depending on the actual string.
				// If the string do not differ, nothing will be saved.
				// Compare case sensitive.

				if (newpath.compareTo(this.saveDefLocPath) != 0)
				{
					this.saveDefLocPath = newpath;
					savit = 1;
				}
			}
			else
			{
				// We not have an old string, but we have a new one; some
				// save action shall be needed, no matter what the old string contained.
				// (i.e. NULL, or ""s)

				this.saveDefLocPath = newpath;
				savit = 1;
			}
		}
		else
		{
			// The new string is empty (NULL or "")
			// If there is a NON-EMPTY "current" string, then Save shall be invoked.
			// If the old one is also empty (NULL or ""), do nothing.

			if ((this.saveDefLocPath != null) && ((this.saveDefLocPath.length() > 0)))
			{
				this.saveDefLocPath = "";
				savit = 1;
			}
		}

		if (savit == 1)
		{
			result = saveXmlConfData();

			if (result < 0)
			{
				System.out.println("VerveProps.setSaveDefLocPath: "
								+ "Method 'm_savexmlconfdata' returned error code "
								+ String.valueOf(result)
								+ ". Configuration data file cannot be written.");

				this.saveDefLocPath = oldstr;
			}
		}
		return result;
	}
}
