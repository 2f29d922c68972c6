package hob.hlc.util;

import javax.swing.JFileChooser;

/**
 * Stand-in for the library class of the same name: a file chooser set up as an open or a save
 * dialog, offering only the filters its caller adds.
 */
public class JFileChooserHOB extends JFileChooser
{
	public JFileChooserHOB (boolean bIsOpenDlg)
	{
		setDialogType (bIsOpenDlg ? OPEN_DIALOG : SAVE_DIALOG);
		setAcceptAllFileFilterUsed (false);
	}
}
