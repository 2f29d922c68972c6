package hob.ssl.odsp;

/**
 *   This class contains static data that is accessible in other
 *   classes of other packages.<br>
 *   Global data sections:<br>
 *   <li> property file names and keys<br>
 *   <li> certificate information texts and key usage flags<br>
 *   <li> RDN sortings, country selection and cipher suites<br>
 *   <li> file extension filters and image names
 *
 */

public final class PaKo {

	/** property file and key names of the Security Manager settings */
	public static final String[] pszSmPropPaFnms =
	{   "HLSecuProps",
	    "",
	    "HobSecuMgr",                    // base filename
		"HOBLink Security Manager Settings",  // dialog title
	
		"BrowserPath",					// browser
		"PwdFileCtrl",					// pw
	
		"RecentListCnt",				// Recents
		"ShowRcnLstFul",
		"RcnFileName",
		
		"SaveDefLocCtrl",				// user
		"SaveDefLocPath"	};
	
	/** property file and key names of the Certificate Generator settings */
	public static final String[] pszCgPropPaFnms =
	{   "HLSecuProps",
	    "",
	    "HobCertGen",					// base filename
		"HOBLink Certificate Generator Settings",  // dialog title
	
		"BrowserPath",					// browser
		"LogFileCtrl",					// log
	
		"RecentListCnt",				// Recents
		"ShowRcnLstFul",
		"RcnFileName",
		
		"ReserveInt",					// user
		"ReserveStr"	};
	
	

	// texts for the the 'Certificate Information Dialog' Detail List column
	protected static final String[] pszContTypeTexts = {
	   /*  0 */   "Certificate Name",
	   /*  1 */   "File Name",
	   /*  2 */   "Related DN",
	   /*  3 */   "Version Number",
	   /*  4 */   "Serial Number",
	   /*  5 */   "Issuer:",
	   /*  6 */   "Subject:",
	   /*  7 */   "   Common Name",
	   /*  8 */   "   Organization Name",
	   /*  9 */   "   Organizational Unit Name",
	   /* 10 */   "   Domain Component",
	   /* 11 */   "   Name",
	   /* 12 */   "   Surname",
	   /* 13 */   "   First Name",
	   /* 14 */   "   Title",
	   /* 15 */   "   Generation Qualifier",
	   /* 16 */   "   Initials",
	   /* 17 */   "   Country Name",
	   /* 18 */   "   State / Province",
	   /* 19 */   "   Locality (City)",
	   /* 20 */   "   Street Address",
	   /* 21 */   "   Postal/Zip Code",
	   /* 22 */   "   Additional Attribute",
	   /* 23 */   "   E-Mail Address",
	   /* 24 */   "   Phone Number",
	   /* 25 */   "Validity starts",
	   /* 26 */   "Validity expires",
	   /* 27 */	"Signature Algorithm",
	   /* 28 */   "Signature Type",
	   /* 29 */   "Public Key Type",
	   /* 30 */   "Key Size",
	   /* 31 */   "Subject Public Key Parameters",
	   /* 32 */   "Public Key Purpose",
	   /* 33 */   "Issuer Unique ID",
	   /* 34 */   "Subject Unique ID",
	   /* 35 */   "Private Key",
	   /* 36 */   "Extensions",
	   /* 37 */   "Extensions:",
	   /* 38 */   "   Key Usage:",
	   /* 39 */   "      Key Usage Value(s)",
	   /* 40 */   "   Basic Constraints",
	   /* 41 */   "   Basic Constraints:",
	   /* 42 */   "      CA Mode Flag",
	   /* 43 */   "      Path Length",
	   /* 44 */   "   Extended Key Usage:",
	   /* 45 */   "      Extended Key Usage Value(s)",
	   /* 46 */   "      PKIX Ext. Key Usage Value(s)",
	   /* 47 */   "   Subject Alternative Name:",
	   /* 48 */   "   Issuer Alternative Name:",
	   /* 49 */   "Certificate Fingerprint (md5)",
	   /* 50 */   "Certificate Fingerprint (sha1)",
	   /* 51 */   null
	};
	/**
	 * Each text is addressed by its position, shown at the right, so inserting an entry in the
	 * middle shifts every later index.
	 */
	public static final String[] pszCertSignatTypeTexts = {
		"PKCS1 MD2 with RSA encryption",				    	/*  0 */
		"PKCS1 MD5 with RSA encryption",		    			/*  1 */
		"PKCS1 SHA-1 with RSA encryption",			    		/*  2 */
		"RipeMD-160 with RSA encryption",					    /*  3 */
		"PKCS1 SHA-256 with RSA encryption",				    /*  4 */
		"PKCS1 SHA-384 with RSA encryption",					/*  5 */
		"PKCS1 SHA-512 with RSA encryption",					/*  6 */
		"PKCS1 SHA-224 with RSA encryption",					/*  7 */
		"X957 DSA with SHA-1 encryption",					    /*  8 */
		"OIW DSA with SHA encryption",		    				/*  9 */
		"OIW DSA with SHA-1 encryption",				    	/* 10 */
		"unknown type"};							    		/* 11 */


	// for the Certificate Information Dialog for displaying Key Usage flags
	protected static final int[] pnExtKeyUsageFlagsBits = { // Key Usage flags definitions
		0x80000000,
		0x04000000,
		0x20000000,
		0x10000000,
		0x08000000,
		0x02000000,
		0x40000000,
		0x01000000,
		0x00800000
	};

	// for the Certificate Information Dialog for displaying Key Usage flags
	protected static final String[] pszExtKeyUsageTexts = { // Key Usage texts
		"Digital Signature",
		"Certificate Signing",
		"Key Encipherment",
		"Data Encipherment",
		"Key Agreement",
		"CRL Signing",
		"Non Repudiation",
		"Encipher Only",
		"Decipher Only",
		"Validity Flag not set"
	};
	
	// for the Certificate Information Dialog for displaying extended Key Usage flags
	protected static final int[] pnExtExtKeyUsgFlagsBits = { // extended Key Usage flags definitions
		0x0001, // scfExtEkuServerAuthentication
		0x0002, // scfExtEkuClientAuthentication
		0x0004, // scfExtEkuCodeSigning
		0x0008, // scfExtEkuEmailProtection
		
		0x0010, // scfExtEkuIpsecEndSystem   
		0x0020, // scfExtEkuIpsecTunnel      
		0x0040, // scfExtEkuIpsecUser        
		0x0080, // scfExtEkuTimeStamping     
		
		0x0100, // scfExtEkuOcspSigning      
		0x0200, // scfExtEkuDvcs             
		0x1000, // scfExtEkuEapOverPpp
		0x2000, // scfExtEkuEapOverLan
		0x4000, // scfExtEkuScvpServer
		0x8000  // scfExtEkuScvpClient        
	};

	// for the Certificate Information Dialog for displaying extended Key Usage flags
	protected static final String[] pszExtExtKeyUsgTexts = { // extended Key Usage texts
		"Server Authentication",
		"Client Authentication",
		"Code Signing",
		"Email Protection",
		
		"IPSEC Endsystem",
		"IPSEC Tunnel",
		"IPSEC User",
		"Time Stamping",
		
		"OCSP Signing",
		"Data Validation Certificates Server",
		"Extended Authentication Protocol over PPP",
		"Extended Authentication Protocol over LAN",
		"Simple Certificate Validation Protocol Server",
		"Simple Certificate Validation Protocol Client"
	};

	
	// ----------------------------------------------------------------

	/** sorting for the string vector for Relative Distinguished Name */
	public final static int[] pnRdnStringSortArray = {
		10,  4,  5, 17,  9, 11, 12,  6, 14,
		13,  0,  2,  1,  3,  7, 15, 16,  8
	};
	
	/** sorting for the string vector for Relative Distinguished Name entries
	 *  of the certificate request
	 */	
	public final static int[] pnReqStringSortArray = {
		10,  4,  0,  1, 11, 12,  6, 14,
		13,  2,  3,  7, 16,  8,  5,  9
	};
	

	// countries for the country combo
	public final static String[] szSelectCountries = {
		"DE  (Germany)",				    // standard
		"US  (United States)",     "GB  (United Kingdom)",	"FR  (France)",
		"NL  (Netherlands)",       "CH  (Switzerland)",  	"AT  (Austria)",
		"IT  (Italy)",             "BE  (Belgium)",	    	"CZ  (Czech Republic)", 
		"DK  (Denmark)",           "SE  (Sweden)",        	"NO  (Norway)",			
		"FI  (Finland)",           "ES  (Spain)",        	"GR  (Greece)",
		"MT  (Malta)",             "PL  (Poland)",         	"PT  (Portugal)",       
		"IE  (Ireland)",           "LU  (Luxembourg)",    	"HU  (Hungary)",        
		"SK  (Slovakia)",          "RO  (Romania)",        	"BG  (Bulgaria)",        
		"TR  (Turkey)",            "CA  (Canada)",	       	"AU  (Australia)",
		"IN  (India)",             "RU  (Russian Federation)", "LV  (Latvia)",         
		"EE  (Estonia)",           "LT  (Lithuania)",	    "MX  (Mexico)",      
		"BR  (Brazil)",            "AR  (Argentina)",       "ID  (Indonesia)",
		"SG  (Singapore)",         "JP  (Japan)",           "NZ  (New Zealand)",
		"CO  (Colombia)",		   "MA  (Morocco)",          "AE  (United Arab Emirates)",              
		"KW  (Kuwait)",			"EG  (Egypt)",					"QA  (Qatar)",      
		"SA  (Saudi Arabia)",	   "ZA  (South Africa)"
	};
	
	// ............................................................................................
	// constants for the cipher suites functionality
	public final static String[] szCipherSuitesTexts = {
		"ECDHE_RSA/AES_128_GCM_SHA256",
		"ECDHE_RSA/AES_128/SHA256",
		"ECDHE_RSA/AES_256/SHA",
		"ECDHE_RSA/AES_128/SHA",
		"RSA/AES_128_GCM_SHA256",
		"DHE_RSA/AES_128_GCM_SHA256",
		"DHE_DSS/AES_128_GCM_SHA256",
		"RSA/AES_256/SHA256",
		"RSA/AES_256/SHA",
		"RSA/AES_128/SHA256",
		"RSA/AES_128/SHA",
		"RSA/RC4_128/SHA",
		"RSA/RC4_128/MD5",
		"RSA/IDEA_CBC/SHA",
		"RSA/3DES/SHA",
		"RSA/DES/SHA",
		"RSA/DES_40/SHA",
		"RSA/RC4_40/MD5",
		"RSA/RC2_40/MD5",
		"DH_DSS/AES_256/SHA256",
		"DH_DSS/AES_256/SHA",
		"DH_DSS/AES_128/SHA256",
		"DH_DSS/AES_128/SHA",
		"DH_RSA/AES_256/SHA256",
		"DH_RSA/AES_256/SHA",
		"DH_RSA/AES_128/SHA256",
		"DH_RSA/AES_128/SHA",
		"DH_DSS/3DES/SHA",
		"DH_DSS/DES/SHA",
		"DH_DSS/DES_40/SHA",
		"DH_RSA/3DES/SHA",
		"DH_RSA/DES/SHA",
		"DH_RSA/DES_40/SHA",
		"DHE_DSS/AES_256/SHA256",
		"DHE_DSS/AES_256/SHA",
		"DHE_DSS/AES_128/SHA256",
		"DHE_DSS/AES_128/SHA",
		"DHE_RSA/AES_256/SHA256",
		"DHE_RSA/AES_256/SHA",
		"DHE_RSA/AES_128/SHA256",
		"DHE_RSA/AES_128/SHA",
		"DHE_DSS/3DES/SHA",
		"DHE_DSS/DES/SHA",
		"DHE_DSS/DES_40/SHA",
		"DHE_RSA/3DES/SHA",
		"DHE_RSA/DES/SHA",
		"DHE_RSA/DES_40/SHA",
		"RSA/NULL/SHA256",
		"RSA/NULL/SHA",
		"RSA/NULL/MD5",
		"NULL/NULL/NULL",
	};
	
	// ............................................................................................
	/** details of the cipher suites, one entry per element of 'szCipherSuitesTexts' */
	public final static int[] nCiphSuitDetails = {
		0xC02F5707,
		0xC0274708,
		0xC0142709,
		0xC0132708,
		0x009C5107,
		0x009E5307,
		0x00A25B07,
		0x003D4109,
		0x00352109,
		0x003C4108,
		0x002F2108,
		0x00052103,
		0x00041103,
		0x00072107,
		0x000A2106,
		0x00092105,
		0x00082144,
		0x00031142,
		0x00061141,
		0x00684A09,
		0x00362A09,
		0x003E4A08,
		0x00302A08,
		0x00694209,
		0x00372209,
		0x003F4208,
		0x00312208,
		0x000D2A06,
		0x000C2A05,
		0x000B2A44,
		0x00102206,
		0x000F2205,
		0x000E2244,
		0x006A4B09,
		0x00382B09,
		0x00404B08,
		0x00322B08,
		0x006B4309,
		0x00392309,
		0x00674308,
		0x00332308,
		0x00132B06,
		0x00122B05,
		0x00112B44,
		0x00162306,
		0x00152305,
		0x00142344,
		0x003B4100,
		0x00022100,
		0x00011100,
		0x00000000
	};
	
	// ............................................................................................
	
	/** filters and descriptions of keystores */
	public final static String[][] ppszCerFiAlExts = {{"cer", "der", "crt"}, {"b64", "p7b"}, {"p7b", "p7c"}, {"pfx", "p12"}};
	// names belonging to the filters
	public final static String[] pszCerFiAlDescs = {"X.509 certificates", "Base64 encapsulated certificates",
				  					     	  "PKCS-#7 certificates", "PKCS-#12 certificates"};

	// filters and descriptions of keystores which cannot contain keys
	public final static String[][] ppszCerFiPuExts = {{"cer", "der", "crt"}, {"b64", "p7b"}, {"p7b", "p7c"}};
	// names belonging to the filters
	public final static String[] pszCerFiPuDescs = {"X.509 certificates", "Base64 encapsulated certificates",
				  					     	  "PKCS-#7 certificates"};

	// filters and descriptions of single certificate file types
	public final static String[][] ppszCerFi_1_Exts = {{"cer", "der", "crt"}};
	/**
	 * Parallel to ppszCerFi_1_Exts, with one description per extension group, so both arrays must
	 * keep the same length and order.
	 */
	public final static String[] pszCerFi_1_Descs = {"X.509 certificate"};

	/**
	 * "b64" also appears in ppszCerFi_4_Exts and pszCerFi_2 is Base64 too, so one file extension
	 * can match more than one of these filters.
	 */
	public final static String[][] ppszCerFi_2_Exts = {{"b64"}};
	public final static String[] pszCerFi_2_Descs = {"Base64 encapsulated certificate"};

	/**
	 * "p7b" is shared with ppszCerFi_4_Exts, so the extension alone does not tell plain PKCS-#7
	 * from its Base64 form.
	 */
	public final static String[][] ppszCerFi_3_Exts = {{"p7c", "p7b"}};
	public final static String[] pszCerFi_3_Descs = {"PKCS-#7 certificates"};

	/**
	 * Same rule as the other pairs: group i of ppszCerFi_4_Exts belongs to description i of
	 * pszCerFi_4_Descs.
	 */
	public final static String[][] ppszCerFi_4_Exts = {{"p7b", "b64"}};
	public final static String[] pszCerFi_4_Descs = {"Base64 encapsulated PKCS-#7 certificates"};

	// Pfx and P12
	public final static String[][] ppszCerFi_56_Exts = {{"pfx", "p12"}};
	/**
	 * A single group holds both "pfx" and "p12", so one description covers the two extensions.
	 */
	public final static String[] pszCerFi_56_Descs = {"PKCS-#12 certificates"};

	// extensions and descriptions of the security unit files
	public final static String[][] ppszAllSecUniExts = {{"cfg", "cdb"}, {"cdb"}, {"hcr"}};
	/**
	 * Parallel to ppszAllSecUniExts. "cdb" is in group 0 and group 1, so a .cdb file matches both
	 * the SSL and the VPN filter.
	 */
	public final static String[] pszAllSecUniDescs = {"HL Security Units for SSL", "HL Security Unit for VPN",
												"Certificate Request Database"};

	// file names of the needed images
	public final static String[] pszImagNames = {
		"CMabout.gif",
		"CMadd2bt.gif",
		"CMadd2tp.gif",
		"CMaddcsm.gif",
		"CMcbxdof.gif",
		"CMcbxdon.gif",
		"CMcbxoff.gif",
		"CMcbxon.gif",
		"CMcbxsel.gif",
		"CMccccfg.gif",
		"CMccdcfg.gif",
		"CMcegeea.gif",
		"CMcegesw.gif",
		"CMcergen.gif",
		"CMcgicea.gif",
		"CMcgicns.gif",
		"CMcldcfg.gif",
		"CMclear.gif",
		"CMclncdb.gif",
		"CMclncfg.gif",
		"CMclnhcr.gif",
		"CMclose.gif",
		"CMcopy.gif",
		"CMdeldef.gif",
		"CMdelmdg.gif",
		"CMecert.gif",
		"CMectpk.gif",
		"CMedit.gif",
		"CMerror.gif",
		"CMexcla.gif",
		"CMfldel.gif",
		"CMhelp.gif",
		"CMhlpont.gif",	
		"CMhob_sm.gif",
		"CMinfor.gif",
		"CMkeysm.gif",
		"CMlocksm.gif",
		"CMmcimpi.gif",
		"CMmdn.gif",
		"CMmup.gif",
		"CMnew.gif",
		"CMnewdef.gif",
		"CMone_sm.gif",
		"CMopen.gif",
		"CMqustn.gif",
		"CMremove.gif",
		"CMsavall.gif",
		"CMsave.gif",
		"CMseculg.jpg",
		"CMsecuma.gif",
		"CMsecure.jpg",
		"CMsemaea.gif",
		"CMsemasw.gif",
		"CMsmicea.gif",
		"CMsmicns.gif",
		"CMsrdcfg.gif",
		"CMsrvcdb.gif",
		"CMsrvcfg.gif",
		"CMsrvhcr.gif",
		"CMtndc.gif",
		"CMtndcpk.gif",
		"CMtreswi.gif",
		"CMtwo_sm.gif",
		"CMvpncdb.gif",
		"CMvpnhcr.gif",
		"CMwjvm.gif",
		"",
		"CMdice.png"
	};
	// image indices into 'pszImagNames' used by the SecuMgr
	public final static int[] pnImagesSecuMgr =
    {
		 0,  1,  2,  3,  4,  5,  6,  7,  8,  9, 10, 13, 16, 17, 18, 19,
		20, 21, 22, 25, 26, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38,
		39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54,
		55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67
    };
    
	// image indices into 'pszImagNames' used by the CertGen
	public final static int[] pnImagesCertGen =
	{
		 0,  4,  5,  6,  7,  8, 11, 12, 14, 15, 17, 21, 22, 23, 24, 27,
		28, 29, 31, 33, 34, 41, 42, 43, 44, 47, 48, 50, 62, 65, 66
	};
	/**
	 * Values are positions in pszImagNames, for example 28 selects "CMerror.gif" and 49 selects
	 * "CMsecuma.gif". They must stay within 0..67, and inserting a name in pszImagNames shifts the
	 * meaning of every index table in this class.
	 */
	public final static int[] pnImagesEAAdmin =	{ 28, 29, 31, 42, 44, 49, 62 };
}
