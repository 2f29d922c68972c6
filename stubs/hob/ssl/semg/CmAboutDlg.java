package hob.ssl.semg;

/**
 * Stand-in for the about dialogs of the two programs: only the version strings that the common
 * services read.
 */
public class CmAboutDlg
{
	public static String strcsd_secumgr_version = "1.0";
	public static String strcsd_certgen_version = "1.0";
}
