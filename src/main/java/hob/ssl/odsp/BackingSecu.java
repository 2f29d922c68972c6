package hob.ssl.odsp;

import hob.hlc.util.FileFilterHOB;
import hob.hlc.util.JFileChooserHOB;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileFilter;

/**
 * Abstract base frame providing static file and file-chooser helpers. Subclasses supply help page
 * names, the object to switch to and the error dialogs.
 */
public abstract class BackingSecu extends JFrame
{
	public int inc_mymainprogtype = 0;
	protected int inc_env_flags = 0;
	protected String szReleaseDate;
	protected String szHlSecuVersion;
	protected String szSerialNo;
	protected VerveProps claVveProps;
	protected Object claHelpBro;
	public Object[][] ppobjMsg;
	public String[][] ppszButtons;
	public int[] pnSelIcon;
	public MsgShowDlg dlgShowMsg;

	public BackingSecu()
	{
	}

	public abstract String getHelpOnTopicPageName(int nTopic);

	public abstract Object getSwitchToClassObj();

	/**
	 * Returns true only for an existing directory. A null path, or any error thrown while
	 * checking, gives false.
	 */
	public static final boolean doesPathExist(String szPath)
	{
		boolean bFound;

		try {
			File f = new File(szPath);
			if(f.isDirectory()) {
				bFound = true;
			} else {
				bFound = false;
			}
		} catch(Throwable t) {
			bFound = false;
		}

		return bFound;
	}

	/**
	 * A null or empty path resolves szFile against the working directory instead of a parent
	 * directory.
	 */
	public static final boolean doesFileExist(String szPath, String szFile)
	{
		File f = null;

		if(szPath != null && szPath.length() > 0) {
			f = new File(szPath, szFile); //Refer to the file relative to the given path
		} else {
			f = new File(szFile); //Refer to the file relative to the working directory
		}

		return doFileExistChecking(f);
	}

	public static final boolean doesFileExist(String szFile)
	{
		File f = null;

		f = new File(szFile); //Refer to the file relative to the working directory

		return doFileExistChecking(f);
	}

	/**
	 * Returns true for any existing entry, directories included. A null File, or any error thrown
	 * while checking, gives false.
	 */
	private static final boolean doFileExistChecking(File f)
	{
		boolean bFound;

		bFound = false;   //Assume that requested file is not found

		try {
			if(f != null) {
				if(f.isFile()) {
					bFound = true;
				} else {
					if(f.exists()) {  //Else check whether it exists at all
						bFound = true;
					}
				}
			}
		} catch(Throwable t) {
			bFound = false;
		}

		return bFound;
	}

	/**
	 * Returns 0 on success. Error codes: -11 null buffer or zero length, -12 null name, -13
	 * nLength beyond the buffer, -14 file cannot be opened, -15 SecurityException, -16 stream,
	 * write or close failure.
	 */
	public static final int writeDataToFile(String szFileName, byte[] baBuffer, int nLength)
	{
		int nReturnCode = 0;
		File claFile = null;
		BufferedOutputStream bufOutputStream;
		FileOutputStream fosOutputStream;

		if(baBuffer == null || nLength == 0) {
			return -11;   //Internal settings are invalid
		}   

		if(szFileName == null) {
			nReturnCode = -12;   //Internal settings are invalid
			return nReturnCode;
		}
		if(nLength > baBuffer.length) {
			nReturnCode = -13;   //Internal settings are invalid
			return nReturnCode;
		}

		try {
			claFile = new File(szFileName);
		} catch(Throwable t) {
			claFile = null;
			nReturnCode = -14;  
			return nReturnCode;
		}

		// An existing file of this name is truncated and overwritten.
		try {
			fosOutputStream = new FileOutputStream(claFile);
		} catch(IOException e) {
			System.out.println("BackingSecu: writeDataToFile FileOutputStream I/O exception 1 = " + e.toString() + ".");
			fosOutputStream = null;
			nReturnCode = -14;  
			return nReturnCode;
		} catch(java.lang.SecurityException e) {
			fosOutputStream = null;
			nReturnCode = -15;  
			return nReturnCode;
		}

		try {
			bufOutputStream = new BufferedOutputStream(fosOutputStream, 256);
		} catch(Throwable t) {
			bufOutputStream = null;
			nReturnCode = -16;  
			return nReturnCode;
		}

		// A failed write still falls through to the closes below, so the file handle is released.
		try {
			bufOutputStream.write(baBuffer, 0 , nLength); 
		} catch(IOException e) {
			System.out.println("BackingSecu: writeDataToFile File I/O exception 2 = " + e.toString() + ".");
			nReturnCode = -16;  
		}

		// Closing the buffered stream first flushes up to 256 buffered bytes before the underlying
		// stream goes away. A failure here or below replaces the result with -16.
		try {
			bufOutputStream.close(); 
		} catch(IOException e) {
			nReturnCode = -16;  
		}

		try {
			fosOutputStream.close(); 
		} catch(IOException e) {
			nReturnCode = -16;  
		}

		return nReturnCode;
	}

	public abstract void showErrorMsgDialogs(int nErrMsgType, int nErrNo, String szErrorMsg, boolean bIsFatal);

	/**Returns the length of the filename ending. Position of the start of the filename ending in the input String 'szFilename'
	  is returned in the optional filenameEndingPos[] array and, the string itself is returned in the optional String[] array.

	  public static final int getFilenameEnding(String szFilename, String[] szaFilenameEnding, int[] nFilenameEndingPos) */
	public static final int getFilenameEnding(String szFilename, String[] szaFilenameEnding, int[] nFilenameEndingPos)
	{
		int          i;
		char         c;
		String       szFileEnding;

		// Scans backward for the last '.' anywhere in the string, including one in a directory
		// part. "file.txt" gives position 4, ending ".txt" and result 4. "file." gives ending "."
		// and result 1.
		i = szFilename.length();
		while(i > 0) {   //If an incorrect char index is given an exception will occur when trying to get the extension
			// search last '.'
			i--;
			c = szFilename.charAt(i);
			if (c == '.') {   //If an incorrect char index is given an exception will occur when trying to get the extension
				break;
			}
		}

		// i is 0 both when no '.' was found and when the only '.' is the first character, so that
		// character is checked again. ".ini" gives position 0, ending ".ini" and result 4. An
		// empty name has no character to check and gives 0.
		if (i == 0) {  //only .something, no filename?
			c = (szFilename.length() > 0) ? szFilename.charAt(i) : ' ';
			if (c != '.') { // no extension given
				// With no ending, the position is the string length ("abc" gives 3) and
				// szaFilenameEnding is left as the caller set it.
				if(nFilenameEndingPos != null) {
					nFilenameEndingPos[0] = szFilename.length();
				}
				return 0;
			} else {  //else, get extension!
				if(nFilenameEndingPos != null) {
					nFilenameEndingPos[0] = i;
				}
				try {
					szFileEnding = szFilename.substring(i);
				} catch(StringIndexOutOfBoundsException e) {
					return 0;
				}
				if(szaFilenameEnding != null) {
					szaFilenameEnding[0] = szFileEnding;
				}
				return szFileEnding.length();
			}
		}

		// The returned ending always starts with the '.', so a found ending has length at least 1.
		if( i > 0 ) {   //szFileName is filename.something ?
			if(nFilenameEndingPos != null) {
				nFilenameEndingPos[0] = i;
			}
			if(i+1 == szFilename.length()) {  // szFileName ends with '.'
				try {
					szFileEnding = szFilename.substring(i);
				} catch(StringIndexOutOfBoundsException e) {
					return 0;
				}

				if(szaFilenameEnding != null) {
					szaFilenameEnding[0] = szFileEnding;
				}
				return 1;
			}
			else if( i+1 < szFilename.length() ) { // szFileName continues with '.something'
				try {
					szFileEnding = szFilename.substring(i);
				} catch(StringIndexOutOfBoundsException e) {
					return 0;
				}
				if(szaFilenameEnding != null) {
					szaFilenameEnding[0] = szFileEnding;
				}
				return szFileEnding.length();
			}
		}
		return 0;
	}

	/** Deletes specified file if it exists and is writable.
	  public static final int deleteBlankFile(String szFileToBeDeleted) */
	public static final int deleteBlankFile(String szFileToBeDeleted)
	{
		// 0 means the file was absent or a delete was attempted. Error codes: -12 null name, -13
		// File not created, -15 file not writable, -14 SecurityException, -32 any other exception.
		int nReturnCode = 0;
		File claFile = null;

		if(szFileToBeDeleted == null) {
			return -12;   //Internal settings are invalid
		}

		try {
			try {
				claFile = new File(szFileToBeDeleted);
			} catch(Throwable t) {
				claFile = null;
				return -13;
			}

			try{
				if(!claFile.exists()) {
					//Do nothing - file does not exist
				} else {  //Else a file with the given file name exists - let's try to delete it
					if(claFile.canWrite()) { //If file is not readonly and is writable then try to delete it
						// A delete that returns false is only logged, and the method still returns
						// 0.
						if(!claFile.delete()) {
							System.out.println("BackingSecu.deleteBlankFile: Method 'File.delete' did not succeed. File \"" + szFileToBeDeleted + "\" was not deleted.");
						}
					} else {
						System.out.println("BackingSecu.deleteBlankFile: Selected file is write protected. File \"" + szFileToBeDeleted + "\" was not deleted.");
						return -15;
					}
				}
			} catch(SecurityException e) {
				System.out.println("BackingSecu.deleteBlankFile: Security Exception when trying to delete a file: \"" + e.toString() + "\".");
				System.out.println("BackingSecu.deleteBlankFile: File \"" + szFileToBeDeleted + "\" cannot be deleted.");
				return -14;
			} 
		} catch(Exception e) {
			e.printStackTrace();
			System.out.println("BackingSecu.deleteBlankFile: I/O Exception when trying to delete a file: \"" + e.toString() + "\".");
			System.out.println("BackingSecu.deleteBlankFile: File \"" + szFileToBeDeleted + "\" cannot be deleted.");
			return -32;
		} 

		return nReturnCode;
	}

	/**
	 * Returns null if the chooser cannot be built, or if filters are requested but either filter
	 * array is null. szaFileFilterStrings needs at least as many entries as aszaFileFilterEntries,
	 * and null descriptions are replaced by "" in the caller's array.
	 */
	public static final JFileChooser getHobJFileChooser(String szTitle,  File claFileDir, String szCurrentDirectory, 
		String[][] aszaFileFilterEntries, String[] szaFileFilterStrings, boolean bFileFiltersExist, int nDefFilterNumber, boolean bIsOpenDlg)
	{
		JFileChooser claJHOBFileChooser;
		FileFilterHOB claFileFilterHOB; //Used as a temporary place to store file filters while creating them
		FileFilterHOB claCurrentFileFilterHOB = null; //Stores the filter that was last set for this JFileChooser list
		int i, n;

		try { 
			claJHOBFileChooser = new JFileChooserHOB(bIsOpenDlg);
		} catch(Exception e) {
			e.printStackTrace();  // Got an exception - so just print exception found
			return null;
		}

		// Starts from an empty filter list, so only the filters built below are offered.
		claJHOBFileChooser.resetChoosableFileFilters(); //Remove all currently listed file filters from the jFileChooser

		if(bFileFiltersExist) {
			if(aszaFileFilterEntries != null && szaFileFilterStrings != null) {
				for(i=0; i<aszaFileFilterEntries.length; i++) { //For all file filters
					claFileFilterHOB = new FileFilterHOB();
					claFileFilterHOB.setSortPrevention(true); //Turn off list sorting for this Filter so the list is displayed as it is put into the filter
					for(n=0; n<aszaFileFilterEntries[i].length; n++) { //For all extensions listed in that separate filter
						claFileFilterHOB.addExtension(aszaFileFilterEntries[i][n]);
					}
					if(szaFileFilterStrings[i] == null) szaFileFilterStrings[i] = ""; //Use an empty description if none is given
					claFileFilterHOB.setDescription(szaFileFilterStrings[i]);
					claJHOBFileChooser.addChoosableFileFilter(claFileFilterHOB); //Add the filter to the jFileChooser listing

					// Only an index within aszaFileFilterEntries selects a default. Otherwise no
					// default is set here.
					if(i == nDefFilterNumber) claCurrentFileFilterHOB = claFileFilterHOB; //Remember this entry so can be set as the default
				}

				// activate default filter
				if(claCurrentFileFilterHOB != null) {
					claJHOBFileChooser.setFileFilter(claCurrentFileFilterHOB);
				}
			} else { //Else if the file filter arrays are missing
				return null;
			}
		}

		claJHOBFileChooser.setDialogTitle(szTitle);
		// claFileDir takes precedence over szCurrentDirectory. With neither given, the chooser
		// keeps its own starting directory.
		if(claFileDir == null && szCurrentDirectory != null) {   //Only set the directory if 'CurrentDir' has been initialized, if not - then it has not been used
			claJHOBFileChooser.setCurrentDirectory(new File(szCurrentDirectory));
		} else if(claFileDir != null) { 
			claJHOBFileChooser.setCurrentDirectory(claFileDir);
		}

		return claJHOBFileChooser;
	}

	/**
	 * Returns 0 once the arguments pass, even if no filter matched. Error codes: -1 null chooser,
	 * -2 null name, -3 empty name, -4 or -5 no filters listed.
	 */
	public static final int changeJFileChooserFilter(JFileChooser claTheDlgJFileChooser, String szNewFilterName, String[] pszOldFilterName)
	{
		FileFilter claFileFilter = null;
		FileFilter[] claFileFilters = null;
		int i;

		if(claTheDlgJFileChooser == null) {
			return -1;
		}

		if(szNewFilterName == null) {
			return -2;
		} else if(szNewFilterName.length() <= 0) {
			return -3;
		}

		// Read before the loop, so pszOldFilterName reports the filter that was active before this
		// call.
		claFileFilter = claTheDlgJFileChooser.getFileFilter(); //Get the filter currently set in this JFilechooser
		claFileFilters = claTheDlgJFileChooser.getChoosableFileFilters(); //Get all the filters currently set in this JFilechooser
		if(claFileFilters == null) return -4;
		if(claFileFilters.length <= 0) return -5;

		//Now let's set the new file filter
		for(i=0; i<claFileFilters.length; i++) {
			if(claFileFilters[i] != null) {
				// Matching is by description prefix, so "Text" also selects "Text files". The
				// first match in list order wins, and no match leaves the filter unchanged.
				if(claFileFilters[i].getDescription().startsWith(szNewFilterName)) { //Find the one in the jFileChooser that has the same
					claTheDlgJFileChooser.setFileFilter(claFileFilters[i]);					  //filter name as we are trying to set.
					break;
				}
			}
		}

		if(pszOldFilterName != null) {  //If a name of the old filter is requested then get that. Else, just get out of here
			pszOldFilterName[0] = null;  //By default a null is returned
			if(claFileFilter != null) {  //If the old filter is valid then let's return it's name
				pszOldFilterName[0] = new String(claFileFilter.getDescription()); //Return a copy of the previous filter's description
			}
		}

		return 0;
	}
}
