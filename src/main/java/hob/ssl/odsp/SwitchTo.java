/*
 * Shared helper built once per main program around its parent frame. The constructor does its
 * setup in this order: it calls m_initialize_randomnumber for types 1 and 2, fixes the start and
 * user directories, loads the program's resource bundle and fills the icon cache, and the getters
 * then read these values back. Most other methods cast the parent frame to BackingSecu to read its
 * environment flags, properties, help page names and stored help browser process; the flags 0x10
 * and 0x20 steer the save paths and flag 4 steers help. Keyboard and mouse event times collected
 * by m_add_event_time_now are consumed by m_set_new_seed_2_randgen, which passes them through the
 * s2 calls and hands the 32-byte result to rn2 before clearing the used lists.
 * writeVersionInfoToConsole must run before about text 4 is asked for under type 1, and
 * getUserDialogMessageObj turns a message number into lines, spacing and buttons through
 * convertMessageToObj.
 */
package hob.ssl.odsp;

import hob.hlc.DefaultBrowser;
import hob.ssl.h1;
import hob.ssl.hsslglib;
import hob.ssl.rn2;
import hob.ssl.s2;
import hob.ssl.semg.CmAboutDlg;
import hob.ssl.semg.HelpHtmlDlg;
import hob.tools.CHM;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Common services for the Security Manager and the Certificate Generator:
 * start and user paths, preloaded icon images, the help browser,
 * placing of components on the screen, seeding of the random number
 * generator, serial numbers and the texts of the user dialog messages.
 */

public final class SwitchTo
			{
			/**
			 * Set once by the constructor and never replaced. Every method that reads flags,
			 * properties, help page names or version strings casts it to BackingSecu, so another
			 * Frame class ends in a ClassCastException at the first such call;
			 * m_set_new_seed_2_randgen uses it only as a plain Frame for the cursor.
			 */
			protected Frame fParentFrame;

			/**
			 * Fixed by the constructor. Types 1 and 2 each select their own resource bundle, icon
			 * list, save paths, help title and dialog texts. Type 3 selects only its icon list and
			 * skips the random setup, and any other value leaves these lookups null, false or
			 * negative.
			 */
			private int nMainProgType;

			/**
			 * A path passed in by the caller always gets a trailing separator here, while a
			 * derived path is stored exactly as getProgLocationPath returns it. The help page path
			 * and getDirLevelOneUpStartPath both build on this value.
			 */
			private String szStartedPath;
			/**
			 * Base of every default save path built by getDefaultDefaultPath and of the second
			 * save choice, so it is expected to end in a separator.
			 */
			private String szUserPath;
			/**
			 * Stays null until writeVersionInfoToConsole runs. That method sets it to
			 * "unspecified" or to a number built from the result of the second H5O call.
			 */
			private String szSslVersionNmb;

			/**
			 * Resources of the main program, null when not available.
			 */
			protected ResourceBundle resSecuTools;

			/**
			 * Icon images, indexed like PaKo.pszImagNames;
			 * preloaded from the resources or loaded dynamically.
			 */
			private Image pimgIcoPics[];

			/**
			 * The data for seeding the random number generator:
			 * first the SHA-256 hash state, second the collected
			 * event times of keyboard and mouse.
			 */
			private int inrc_randhasharr[];
			/**
			 * Both lists are created only by m_initialize_randomnumber. For type 3 they therefore
			 * stay null, and m_add_event_time_now drops events without a message; each element is
			 * a boxed Long counter value.
			 */
			private Vector dsc_vc_keybd_time = null;
			private Vector dsc_vc_mouse_time = null;


			/**
			 * Constructor, the program type is taken from the parent frame.
			 *
			 * @param  fParentFrame  frame of the main program, must be a BackingSecu
			 * @param  pszStartedPath  path of the directory, where the program
			 *                         was started, or null
			 */
			public SwitchTo (
					Frame fParentFrame,
					String pszStartedPath
					)
				throws Exception
				{
				// The cast reads the program type from the frame, so this form needs a
				// BackingSecu. The three-argument form lets the caller pass the type directly.
				this (
					fParentFrame,
					pszStartedPath,
					((BackingSecu) fParentFrame).inc_mymainprogtype
					);
				}


			/**
			 * Constructor.
			 *
			 * @param  fParentFrame  frame of the main program
			 * @param  pszStartedPath  path of the directory, where the program
			 *                         was started, or null
			 * @param  nMainProgType  code which caller type uses this SwitchTo
			 */
			public SwitchTo (
					Frame fParentFrame,
					String pszStartedPath,
					int nMainProgType
					)
				throws Exception
				{
				// unconditionally assign the parent code
				this.fParentFrame = fParentFrame;

				// for saftey, initialize the heap pointer first
				inrc_randhasharr = null;

				// assign which program uses this object
				this.nMainProgType = nMainProgType;
				// Types 1 to 3 pass without a message. Any other type only prints a warning and
				// construction still completes, so the type-dependent lookups later return null,
				// false or negative codes.
				if (
					this.nMainProgType == 1
					|| this.nMainProgType == 2
					|| this.nMainProgType == 3
					)
					{
					}
				else
					{
					// A warning only; the object is still usable for the path, placement and
					// message helpers.
					System.out.println ("SwitchTo: Class started from unknown main program !");
					}

				// Only types 1 and 2 set up the generator state and event lists. This runs before
				// any path or resource work, and a failed setup throws out of the constructor, so
				// a half-built object is never returned.
				if (
					this.nMainProgType == 1
					|| this.nMainProgType == 2
					)
					{
					// Its exception propagates through the constructor's throws clause to the
					// caller.
					m_initialize_randomnumber ();
					}


				szStartedPath = null;

				// A null start path falls back to the directory derived from the working
				// directory. Otherwise a missing trailing separator is added, e.g. "/opt/app"
				// becomes "/opt/app/", which the later string joins rely on.
				if (pszStartedPath == null)
					{
					// default is: take the caller start path as the base
					szStartedPath = getProgLocationPath ();
					}

				else
					{
					// endsWith is checked against the platform separator only, so a path ending in
					// the other slash style still gets one appended.
					if (! pszStartedPath.endsWith (File.separator))
						{
						// patch the string end
						szStartedPath = new String (pszStartedPath + File.separator);

						}
					else
						{
						szStartedPath = pszStartedPath;
						}

					}

				// The chosen start path is logged either way. This includes null, which happens
				// when the probe fails and CHM.m_InstallDir is also null.
				if (szStartedPath != null)
					{
					System.out.println ("SwitchTo message: StartedPath = \"" + szStartedPath + "\".");
					}
				else
					{
					System.out.println ("SwitchTo message: StartedPath = null.");
					}

				/**
				 * When the CHM class is not yet initialized,
				 * its initialization is done here with the start path.
				 */
				try
					{
					// The CHM parameters are only set here when CHM.in_jvm_version still holds -1
					// and a start path exists; otherwise this block does nothing.
					if (
							CHM.in_jvm_version == -1
							&& szStartedPath != null
						)
						{
						String[] pszSysParam = new String[1];
						// The last character is dropped before the -p prefix is added, e.g.
						// "/opt/app/" gives the parameter "-p/opt/app". That character is the
						// separator added above when the path came from the caller.
						pszSysParam[0] = new String ("-p" + szStartedPath.substring (0, szStartedPath.length () - 1));
						CHM.setSysParam (pszSysParam, null);
						System.out.println ("SwitchTo: extra initialization of 'CHM.setSysParam' performed, dir = \"" + pszSysParam[0] + "\".");
						}
					}
				catch (Throwable is)
					{
					// Any failure here, errors included, is only logged, so construction continues
					// with the user path and resources below.
					System.out.println ("SwitchTo message: Exception on CHM.setSysParam = " + is.toString () + ".");
					}

				// look for user path
				szUserPath = null;
				// The user path prefers CHM.m_OurHome with a trailing separator added, e.g.
				// "/home/u" becomes "/home/u/". The program location is used only when that value
				// is null.
				szUserPath = CHM.m_OurHome;
				if (szUserPath != null && ! szUserPath.endsWith(File.separator))
					{
					szUserPath = new String (CHM.m_OurHome + File.separator);
					}

				if (szUserPath == null)
					{
					szUserPath = getProgLocationPath(); // otherwise take the caller path as the base
					}


				// load the resources of the main program
				String pszResoClaNa = null;
				try
					{
					// Types 1 and 2 load different bundle classes through CHM.getResourceBundle,
					// while type 3 and unknown types get none. A null bundle later makes help skip
					// CHM.showDoc and use a fixed help folder below the start path.
					if (
						this.nMainProgType == 1
						)
						{
						pszResoClaNa = new String ("hob.ssl.semg.RcSecuMgr");
						resSecuTools = CHM.getResourceBundle (pszResoClaNa);
						}
					else
						{
						if (this.nMainProgType == 2
							)
							{
							pszResoClaNa = new String ("hob.ssl.cege.RcCertGen");
							resSecuTools = CHM.getResourceBundle (pszResoClaNa);
							}
						else
							{
							resSecuTools = null;
							}
						}
					}


				catch (MissingResourceException e)
					{
					// A missing bundle is not fatal: the field is set back to null and the bundle
					// class name is logged with the exception text.
					resSecuTools = null;
					String pszMsgResource = new String ("Resources " + pszResoClaNa + " not found:\n" + e);
					System.out.println ("HOBLink Secure " + pszMsgResource);
					}

				// look for images in a table build of the internal table
				preloadAllImages ();

				}


			/**
			 * Determines the program location from the current directory,
			 * by cutting at a "lib" or "www" directory;
			 * otherwise CHM.m_InstallDir is taken.
			 *
			 * @return  path
			 */
			private String getProgLocationPath ()
				{
				// get program start path
				String pszPATH = null;
				// Environment flag 8 skips the working-directory probe entirely, so the path then
				// comes straight from CHM.m_InstallDir.
				if (((getMainProgEnvFlags () & 8) == 0))
					{
					try
						{
						// The absolute path of a relative dummy name is the working directory
						// followed by the 9 characters of "dummy.tst". The length test makes sure
						// something stands before that name.
						String pszDum = new File ("dummy.tst").getAbsolutePath ();
						if (pszDum != null && pszDum.length () > 9)
							{
							StringBuffer sbu = null;
							// The last occurrence of the letters "lib" is used, even inside a
							// longer directory name. The search back starts two characters before
							// it, skipping the separator in front of lib; e.g.
							// "/opt/x/lib/y/dummy.tst" has lib at 7, the search from 5 finds '/'
							// at 4, and the result is "/opt/".
							int nlib = pszDum.lastIndexOf ("lib");
							// A lib found at index 0 to 2 leaves sbu null and falls through to
							// CHM.m_InstallDir. Once lib occurs anywhere, www is not looked for at
							// all.
							if (nlib >= 0)
								{
								// a "lib" at the very beginning is not taken
								if (nlib > 2)
									{
									int nlibcd = pszDum.lastIndexOf (File.separator, nlib - 2);
									// With no separator before lib, the path is cut right at lib
									// and everything in front of it is kept.
									if (nlibcd < 0) // this is not expected !
										{
										int nlibix = pszDum.lastIndexOf ("lib");
										sbu = new StringBuffer (pszDum.substring (0, nlibix));
										}
									else
										{
										sbu = new StringBuffer (pszDum.substring (0, nlibcd+1));
										}
									}
								}
							else
								{
								// Without lib, the path is cut just before the last "www", e.g.
								// "/srv/www/app/dummy.tst" gives "/srv/".
								int nwww = pszDum.lastIndexOf ("www");
								if (nwww >= 0)
									{
									sbu = new StringBuffer (pszDum.substring (0, nwww));
									}
								else
									{
									// With neither marker, only the trailing "dummy.tst" is
									// removed, which leaves the working directory with its
									// separator.
									int nleng = pszDum.length ();
									sbu = new StringBuffer (pszDum.substring (0, nleng - 9));
									}
								}
							if (sbu != null)
								{
								pszPATH = new String (sbu);
								}
							}
						}
					catch (Throwable ig)
						{
						// Any failure, such as a SecurityException from getAbsolutePath, ends the
						// probe and leads to the fallback below.
						pszPATH = null;
						}
					}

				if (pszPATH == null)
					{
					// CHM.m_InstallDir is taken as it is and may itself be null, which then
					// carries into szStartedPath or szUserPath.
					pszPATH = CHM.m_InstallDir;
					}

				return pszPATH;
				}



			/**
			 * Looks in internal PaKo table and tries to load all
			 * image resources of the current main program.
			 */
			private void preloadAllImages ()
				{
				int pnResIdx[] = null;
				String pszIconNam;
				// The cache always has one slot per entry of PaKo.pszImagNames, whatever the type,
				// so loadDynImage and getHLSecuIcon index it the same way for every program.
				int nix1st = PaKo.pszImagNames.length;
				pimgIcoPics = new Image[nix1st]; // set to Image

				// Each known type picks its own list of slot numbers to preload. An unknown type
				// has no list, so every slot stays null until loadDynImage fills it.
				if (nMainProgType == 1)
					{
					pnResIdx = PaKo.pnImagesSecuMgr;
					}
				else
					{
					if (nMainProgType == 2)
						{
						pnResIdx = PaKo.pnImagesCertGen;
						}
					else
						{
						if (nMainProgType == 3)
							{
							pnResIdx = PaKo.pnImagesEAAdmin;
							}
						}
					}

				if (pnResIdx != null)
					{
					StringBuffer sbu = new StringBuffer (16);
					// This builds the fixed folder "/hob/img/imgCM/". The leading slash makes
					// getResourceAsStream look from the classpath root, not relative to this
					// class's package.
					sbu.append ("/").append ("hob").append ("/");
					sbu.append ("img").append ("/").append ("imgCM").append ("/");

					StringBuffer sbn = new StringBuffer (32);
					int i2nd = 0;
					for (int i = 0; i < nix1st; i++)
						{
						pimgIcoPics[i] = null;
						// The slot numbers and the index list are walked together, so the list
						// must be ascending: {1, 4} loads slots 1 and 4. With {4, 1} only slot 4
						// loads, because i2nd then waits for 1, which has already passed. List
						// entries at or beyond the table length are never reached.
						if (i2nd < pnResIdx.length && pnResIdx[i2nd] == i)
							{
							pszIconNam = PaKo.pszImagNames[i];
							// A null or empty name leaves the slot null, but i2nd still advances
							// below, so later list entries still match their slots.
							if (pszIconNam != null && pszIconNam.length () > 0)
								{
								sbn.setLength (0);
								sbn.append (sbu.toString ()).append (pszIconNam);
								pimgIcoPics[i] = getResourceImage (sbn.toString ());
										// set to Image
								}
							i2nd++;
							}

						}

					}
				else
					{
					for (int i = 0; i < nix1st; i++)
						{
						pimgIcoPics[i] = null; // set to Image
						}
					}

				}


			/**
			 * Used to load one image from resource into
			 * image data object.
			 *
			 * @return  the created image
			 * @param  pszImgResNam  resource name of the image
			 */
			private Image getResourceImage (String pszImgResNam)
				{
				Image img = null;
				InputStream isr = null;

				if (pszImgResNam != null)
					{
					try
						{
						// The whole image must fit one 24 KiB buffer. Each read leaves at least
						// one byte free, and the loop stops with a message once fewer than three
						// bytes remain, that is after 24574 bytes.
						byte imb[] = new byte[24*1024];
						isr = getClass ().getResourceAsStream (pszImgResNam);
						if (isr != null)
							{
							int inext, imax = 24*1024;
							inext = 0;
							int il = 0;
							while (true)
								{
								if (il < 0 || (inext + 2) >= imax)
									{
									System.out.println ("SwitchTo: Image size conflict when loading image \"" + pszImgResNam + "\".");
									break;
									}

								// A positive count moves the fill position on and a count of 0
								// simply reads again. End of stream (-1) ends the loop below.
								il = isr.read (imb, inext, imax - inext - 1);
								if (il > 0)
									{
									inext += il;
									continue;
									}

								if (il < 0)
									{
									break;
									}

								}

							// Only the bytes actually read are copied, so createImage sees exactly
							// inext bytes. An empty stream leaves img null.
							if (inext > 0)
								{
								byte imc[] = new byte[inext];
								System.arraycopy (imb, 0, imc, 0, inext);
								img = Toolkit.getDefaultToolkit ().createImage (imc);
								}
							}

						else
							{
							// should get at least a message
							System.out.println ("SwitchTo: Image not found: " + pszImgResNam);
							}

						}

					catch (Throwable e)
						{
						// Any failure while reading or creating the image is logged with its stack
						// trace and null is returned. The finally block still closes the stream.
						System.out.println ("SwitchTo: Exception when accessing image: " + pszImgResNam);
						if (e != null)
							{
							System.out.println (e.toString ());
							e.printStackTrace();
							}
						}

					finally
						{
						// Close errors are ignored because the image, if any, is already built
						// from the copied bytes.
						if (isr != null)
							{
							try
								{
								isr.close ();
								}
							catch (Exception eig)
								{
								}
							isr = null;
							}
						}

					}

				return img;
				}


			/**
			 * Loads dynamic image with the given number
			 * and the replacement information.
			 *
			 * @return  true (done) or false (not done)
			 * @param  pImgIn  binary data of an image, null only checks for an existing image
			 * @param  num  number of image in the table
			 * @param  breplace  replace by this, if image is already created
			 */
			public boolean loadDynImage (byte pImgIn[], int num, boolean breplace)
				{
				boolean bReturn = false;

				try
					{
					// Numbers outside the cache, negatives included, return false without touching
					// any slot.
					if (num >= 0 && num < pimgIcoPics.length)
						{
						// With data, an empty slot is always filled and an occupied one only when
						// breplace is true. With null data the call only reports whether the slot
						// already holds an image.
						if (pImgIn != null)
							{
							if (pimgIcoPics[num] == null || breplace)
								{
								// The new Image replaces the slot's content, so later
								// getHLSecuIcon calls return it.
								Image img = Toolkit.getDefaultToolkit ().createImage (pImgIn);
								if (img != null)
									{
									pimgIcoPics[num] = img;
									bReturn = true;
									}
								}
							}

						else // take information, that it exists
							{
							if (pimgIcoPics[num] != null)
								{
								bReturn = true;
								}
							}
						}
					}
				catch (Throwable is)
					{
					// Exceptions are logged and false is returned, leaving the slot as it was.
					System.out.println ("SwitchTo.loadDynImage: Exception = \"" + is.toString () + "\".");
					}

				return bReturn;
				}


			/**
			 * Returns one of the internal icons by its number.
			 *
			 * @return  ImageIcon or null
			 * @param  nimgnix  number of icon
			 */
			public ImageIcon getHLSecuIcon (int nimgnix)
				{
				ImageIcon il = null;
				// The index is compared with the name table length, which equals the cache length.
				// A slot not in the program's preload list and never set by loadDynImage gives
				// null, and each call wraps the cached Image in a new ImageIcon.
				if (nimgnix < PaKo.pszImagNames.length)
					{
					if (pimgIcoPics[nimgnix] != null) // can be undefined
						{
						il = new ImageIcon (pimgIcoPics[nimgnix]);
						}
					}

				return il;
				}


			/**
			 * Returns the directory from where the program was started,
			 * ending with a separator.
			 *
			 * @return  path
			 */
			public String getCurrentStartPath ()
				{
				return szStartedPath;
				}


			/**
			 * Returns the directory one level above the start path.
			 *
			 * @return  path without trailing separator, or null if not determined
			 */
			public String getDirLevelOneUpStartPath ()
				{
				String szDirOneUp = null;
				String _szCSP = getCurrentStartPath ();
				if (_szCSP != null)
					{
					int ns = 0, nl = 0;
					// Paths shorter than four characters, such as "C:\" or "/", count as having no
					// upper level and give null.
					if (_szCSP.length () < 4)
						{
						return szDirOneUp;
						}
					nl = _szCSP.length () - 1;
					// For "/opt/app/" the trailing '/' at 8 is skipped, the scan from 7 finds '/'
					// at 4, and the result is "/opt" without a trailing separator.
					if (_szCSP.charAt (nl) == File.separatorChar)
						{
						nl--; // bypass the trailing separator
						}

					boolean b_ok = false;
					for (; nl >= 0; nl--)
						{
						if (_szCSP.charAt (nl) == File.separatorChar)
							{
							b_ok = true; // done, found the separator of the upper level
							break;
							}
						}

					// A path with no separator before its last name also gives null.
					if (! b_ok)
						{
						return szDirOneUp;
						}

					szDirOneUp = new String (_szCSP.substring (ns, nl));
					}

				return szDirOneUp;
				}


			/**
			 * Returns the path where the user can save files.
			 *
			 * @return  path
			 */
			public String getCurrentUserPath ()
				{
				return szUserPath;
				}


			/**
			 * Determine the default path for storing of the files.
			 *
			 * @return  desired path for default storing, null for unknown program types
			 */
			public String getDefaultDestinationPath ()
				{
				String szFilePath = null;

				// take defaults constant from CmFileDesc
				StringBuffer sbu = new StringBuffer (128);
				sbu.setLength (0);

				// Only type 1 reads the environment flags. Type 2 always gets its own
				// subdirectories below the user path, and other types get null.
				if (nMainProgType == 1)
					{
					int nEnvFlags = getMainProgEnvFlags ();
					// Flag 0x10 without 0x20 prefers the first CmFileDesc.pszSecuMgrAsvDstDir
					// entry below the start path, e.g. start "/opt/app/" with entry "d" gives
					// "/opt/app/d/". If that directory does not exist, the user-path default is
					// used instead.
					if ((nEnvFlags & 0x10) != 0
							&&
							(nEnvFlags & 0x20) == 0)
						{
						sbu.append (getCurrentStartPath ());
						sbu.append (CmFileDesc.pszSecuMgrAsvDstDir[0]);
						sbu.append (File.separator);
						szFilePath = new String (sbu);
						File fit = new File (szFilePath);
						if (! fit.isDirectory ())
							{
							szFilePath = getDefaultDefaultPath (CmFileDesc.pszSecuMgrDefDstDir);
							}
						}
					else
						{
						// Flag 0x20 without 0x10 uses the second entry one level above the start
						// path without checking that it exists, e.g. "/opt/app/" with entry "e"
						// gives "/opt/e/". With no upper level, the user-path default is used.
						if ((nEnvFlags & 0x10) == 0
								&&
								(nEnvFlags & 0x20) != 0)
							{
							String szStaPath = getDirLevelOneUpStartPath ();
							if (szStaPath == null)
								{
								szFilePath = getDefaultDefaultPath (CmFileDesc.pszSecuMgrDefDstDir);
								}
							else
								{
								sbu.append (szStaPath);
								if (! szStaPath.endsWith (File.separator))
									{
									sbu.append (File.separator);
									}
								sbu.append (CmFileDesc.pszSecuMgrAsvDstDir[1]);
								sbu.append (File.separator);
								szFilePath = new String (sbu);
								}
							}
						else
							{
							// With both flags set or both clear, the result is the type 1 default
							// below the user path.
							szFilePath = getDefaultDefaultPath (CmFileDesc.pszSecuMgrDefDstDir);
							}
						}
					}
				else
					{
					if (nMainProgType == 2)
						{
						szFilePath = getDefaultDefaultPath (CmFileDesc.pszCertGenDefDstDir);
						}
					}

				return szFilePath;
				}


			/**
			 * Builds a path below the user path.
			 *
			 * @return  path
			 * @param  pszDefFile  the subdirectories to append
			 */
			private String getDefaultDefaultPath (
				String pszDefFile[]
				)
				{
				String szFilePath = null;
				StringBuffer sbu = new StringBuffer (128);
				sbu.setLength (0);

				// Each name is followed by a separator, e.g. user path "/home/u/" with {"a", "b"}
				// gives "/home/u/a/b/". A null array yields the user path alone.
				sbu.append (szUserPath);
				if (pszDefFile != null)
					{
					for (int in = 0; in < pszDefFile.length; in++)
						{
						sbu.append (pszDefFile[in]);
						sbu.append (File.separator);
						}
					}

				szFilePath = new String (sbu);
				return szFilePath;
				}


			/**
			 * Returns a description and a path for one of the
			 * selectable save locations.
			 *
			 * @return  0 when done, negative for errors
			 * @param  nselect  selected location (1, 2 or 3)
			 * @param  pszOut  output: [0] gets description and path
			 */
			public int getSelectiveDestPath (int nselect, String[][] pszOut)
				{
				// A null output array gives -1. For type 1 an unknown selection gives -2 or -4,
				// type 2 gives -5 and other types -6; on success pszOut[0] holds {description,
				// path}, and the path may be null.
				if (pszOut == null)
					{
					return -1;
					}

				if (nMainProgType == 1)
					{
					String[] pszSel = new String[2];
					// Selection 3 always means the path stored in the properties object, and null
					// when the frame has none.
					if (nselect == 3)
						{
						pszSel[0] = new String (" use the following path");
						if (((BackingSecu) fParentFrame).claVveProps == null)
							{
							pszSel[1] = null;
							}
						else
							{
							pszSel[1] = ((BackingSecu) fParentFrame).claVveProps.getSaveDefLocPath ();
							}
						}
					else
						{
						int nEnvFlags = getMainProgEnvFlags ();
						// When exactly one of the flags 0x10 and 0x20 is set, selection 1 is the
						// flag-specific default from getDefaultDestinationPath and selection 2 the
						// default below the user path.
						if (((nEnvFlags & 0x10) != 0 && (nEnvFlags & 0x20) == 0)
								|| ((nEnvFlags & 0x10) == 0 && (nEnvFlags & 0x20) != 0))
							{
							if (nselect == 1)
								{
								if ((nEnvFlags & 0x10) != 0)
									{
									pszSel[0] = new String (" use the HL EA SSL HLSecurity Units default directory");
									}
								else
									{
									pszSel[0] = new String (" use the HL EA VPN HLSecurity Units default directory");
									}
								pszSel[1] = getDefaultDestinationPath ();
								}
							else
								{
								if (nselect != 2)
									{
									return -2;
									}
								pszSel[0] = new String (" use the HL Secure subdirectory in the user home path");
								pszSel[1] = getDefaultDefaultPath (CmFileDesc.pszSecuMgrDefDstDir);
								}
							}
						else if (nselect == 1)
							{
							// With both flags or neither, getDefaultDestinationPath already
							// returns the user-path default. Selection 1 is described as that, and
							// selection 2 offers the user path itself.
							pszSel[0] = new String (" use the HL Secure subdirectory in the user home path");
							pszSel[1] = getDefaultDestinationPath ();
							}
						else
							{
							if (nselect != 2)
								{
								return -4;
								}
							pszSel[0] = new String (" use the user home path directly");
							pszSel[1] = getCurrentUserPath ();
							}
						}

					pszOut[0] = pszSel;
					if (pszOut[0] == null)
						{
						return -7;
						}
					return 0;
					}

				if (nMainProgType == 2)
					{
					return -5;
					}
				return -6;
				}


			/**
			 * Determines the save path and creates its directories if needed.
			 *
			 * @return  false when the path could not be created
			 * @param  pszOut  output: [0] gets the save path or null
			 */
			public boolean createSavePath (String[] pszOut)
				{
				// False comes back for a null array, a failed mkdirs, a SecurityException or an
				// unknown type. An existing path that is not a directory gives true with pszOut[0]
				// null, so callers must check both.
				if (pszOut == null)
					{
					return false;
					}

				boolean bReturn = true;
				pszOut[0] = null;
				StringBuffer sbu = new StringBuffer (128);
				sbu.setLength (0);

				if (nMainProgType == 1)
					{
					String szFilePath;
					// Without a properties object, or with a location setting other than 2 or 3,
					// the default destination is used.
					if (((BackingSecu) fParentFrame).claVveProps == null)
						{
						szFilePath = getDefaultDestinationPath ();
						sbu.append (szFilePath);
						}
					else
						{
						int nLocCtrl = ((BackingSecu) fParentFrame).claVveProps.getSaveDefLocCtrl ();
						// Setting 2 takes the second selectable path from getSelectiveDestPath.
						// szFilePath is then null, so that path is returned as it is, without
						// checking or creating it; if the lookup fails, sbu stays empty.
						if (nLocCtrl == 2)
							{
							String[][] pszSel = new String[1][];
							pszSel[0] = null;
							if (getSelectiveDestPath (2, pszSel) == 0)
								{
								sbu.append (pszSel[0][1]);
								}
							szFilePath = null;
							}
						else if (nLocCtrl == 3)
							{
							// Setting 3 uses the stored path and adds a missing trailing
							// separator. A null or empty stored path falls back to the default
							// destination.
							String szLocPath = ((BackingSecu) fParentFrame).claVveProps.getSaveDefLocPath ();
							if (szLocPath != null && szLocPath.length () > 0)
								{
								sbu.append (szLocPath);
								if (! szLocPath.endsWith (File.separator))
									{
									sbu.append (File.separator);
									}
								szFilePath = new String (sbu);
								}
							else
								{
								szFilePath = getDefaultDestinationPath ();
								sbu.append (szFilePath);
								}
							}
						else
							{
							szFilePath = getDefaultDestinationPath ();
							sbu.append (szFilePath);
							}
						}

					if (szFilePath != null)
						{
						// The directory is checked and created without its trailing separator,
						// while pszOut[0] gets the form with it; e.g. "/home/u/d/" checks
						// "/home/u/d" and returns "/home/u/d/".
						if (szFilePath.endsWith (File.separator))
							{
							int nlen = szFilePath.length () - 1;
							szFilePath = new String (sbu.toString ().substring (0, nlen));
							}
						File fit = new File (szFilePath);
						try
							{
							if (! fit.exists ())
								{
								// mkdirs also creates missing parent directories. When it fails,
								// false is returned and pszOut[0] stays null.
								if (! fit.mkdirs ())
									{
									bReturn = false;
									}
								else
									{
									pszOut[0] = new String (sbu);
									}
								}
							else if (! fit.isDirectory ())
								{
								pszOut[0] = null;
								}
							else
								{
								pszOut[0] = new String (sbu);
								}
							}
						catch (SecurityException e)
							{
							bReturn = false;
							}
						}
					else
						{
						pszOut[0] = new String (sbu);
						}
					}
				else if (nMainProgType == 2)
					{
					// Type 2 always uses its user-path default. getDefaultDefaultPath puts a
					// separator after each name, so dropping the last character gives the
					// directory to check.
					String szFilePath = getDefaultDestinationPath ();
					sbu.append (szFilePath);
					int nlen = szFilePath.length () - 1;
					File fit = new File (new String (sbu.toString ().substring (0, nlen)));
					try
						{
						if (! fit.exists ())
							{
							if (! fit.mkdirs ())
								{
								bReturn = false;
								}
							else
								{
								pszOut[0] = new String (sbu);
								}
							}
						else if (! fit.isDirectory ())
							{
							pszOut[0] = null;
							}
						else
							{
							pszOut[0] = new String (sbu);
							}
						}
					catch (SecurityException e)
						{
						bReturn = false;
						}
					}
				else
					{
					// Type 3 and unknown types neither compute nor create a path.
					bReturn = false;
					}

				return bReturn;
				}


			/**
			 * Returns the type of the main program.
			 *
			 * @return  main program type
			 */
			public final int getMainProgType ()
				{
				return nMainProgType;
				}


			/**
			 * Returns the environment flags of the main program.
			 *
			 * @return  environment information
			 */
			public final int getMainProgEnvFlags ()
				{
				// The flag word is read from the frame on each call, so changes there take effect
				// at once. The path, save and help methods test its values 4, 8, 0x10 and 0x20.
				return ((BackingSecu) fParentFrame).inc_env_flags;
				}


			/**
			 * Returns the parent frame of the using program.
			 *
			 * @return  parent frame of program
			 */
			public final Frame getSwiToParentFrame ()
				{
				return fParentFrame;
				}


			/**
			 * Shows the help page and stores the started browser
			 * process in the parent frame.
			 *
			 * @param  idpage  which page to show
			 */
			public void startBrowserAndShowHelp (int idpage)
				{
				// The returned process is stored in the frame's claHelpBro for types 1 and 2,
				// where the next help request finds and destroys it. A null result also clears the
				// stored reference.
				Object obj = startBrowserAndShowHelpEx (idpage);

				// do both, in case both were null
				if (nMainProgType == 1)
					{
					((BackingSecu) fParentFrame).claHelpBro = obj;
					}
				else if (nMainProgType == 2)
					{
					((BackingSecu) fParentFrame).claHelpBro = obj;
					}
				}


			/**
			 * Shows the help page, replacing the browser process
			 * stored in the parent frame.
			 *
			 * @return  started browser process or null
			 * @param  idpage  which page to show
			 */
			protected Object startBrowserAndShowHelpEx (int idpage)
				{
				Object objBro = null;
				// Only types 1 and 2 pass the frame's stored process on. For other types no old
				// process is destroyed.
				if (nMainProgType == 1)
					{
					objBro = ((BackingSecu) fParentFrame).claHelpBro;
					}
				else
					{
					if (nMainProgType == 2)
						{
						objBro = ((BackingSecu) fParentFrame).claHelpBro;
						}
					}

				return startBrowserAndShowHelpEx (idpage, objBro);
				}


			/**
			 * Shows the help page and stores the started browser
			 * process in the parent frame.
			 *
			 * @param  idpage  which page to show
			 * @param  oprc  old object of process
			 */
			public void startBrowserAndShowHelp (int idpage, Object oprc)
				{
				// Works like the one-argument form, but the caller names the process to end
				// instead of the one stored in the frame. The new process still replaces
				// claHelpBro for types 1 and 2.
				Object obj = startBrowserAndShowHelpEx (idpage, oprc);

				// do both, in case both were null
				if (nMainProgType == 1)
					{
					((BackingSecu) fParentFrame).claHelpBro = obj;
					}
				else if (nMainProgType == 2)
					{
					((BackingSecu) fParentFrame).claHelpBro = obj;
					}
				}


			/**
			 * Shows the help page: via CHM.showDoc () when the environment
			 * flag 4 is set, otherwise in the configured browser,
			 * the default browser or the internal help dialog.
			 * The old browser process is destroyed first.
			 *
			 * @return  started browser process or null
			 * @param  idpage  which page to show
			 * @param  oprc  old object of process
			 */
			protected Object startBrowserAndShowHelpEx (int idpage, Object oprc)
				{
				Process claBrowserRuns = null;

				String pszVvePref_Browser = null;
				String pszHtmlHelp = null;
				String pszPageTitle = null;

				int nEnvFlags = getMainProgEnvFlags ();
				// Flag 4 with a loaded bundle hands the page name to CHM.showDoc under a wait
				// cursor and returns null at once. The old process is not destroyed on this path
				// and no new process is tracked.
				if ((nEnvFlags & 4) != 0
						&&
						resSecuTools != null
					)
					{
					pszHtmlHelp = ((BackingSecu) fParentFrame).getHelpOnTopicPageName (idpage);
					Cursor cuNormal = ((BackingSecu) fParentFrame).getCursor ();
					((BackingSecu) fParentFrame).setCursor (new Cursor (Cursor.WAIT_CURSOR));
					CHM.showDoc (resSecuTools, pszHtmlHelp);
					((BackingSecu) fParentFrame).setCursor (cuNormal);
					return claBrowserRuns;
					}

				// The browser path and page name are read only when the frame has a properties
				// object. Without one, pszHtmlHelp stays null and the call ends in the not-found
				// dialog below.
				if (((BackingSecu) fParentFrame).claVveProps != null)
					{
					pszVvePref_Browser = ((BackingSecu) fParentFrame).claVveProps.getBrowserPath ();
					pszHtmlHelp = ((BackingSecu) fParentFrame).getHelpOnTopicPageName (idpage);
					}

				// The title is used only by the internal help dialog and stays null for other
				// types.
				if (nMainProgType == 1)
					{
					pszPageTitle = new String ("Security Manager Help");
					}
				else
					{
					if (nMainProgType == 2)
						{
						pszPageTitle = new String ("Certificate Generator Help");
						}
					}

				if (pszHtmlHelp != null)
					{
					// Get the help directory from the resource bundle
					String pszCurrstApp = getCurrentStartPath ();
					// With a bundle, the page lies below the start path at "www", then the
					// bundle's HELPBASE with '/' turned into the local separator, then the page
					// name. For example, start "/opt/app/", HELPBASE "h/" and page "p.htm" give
					// "/opt/app/www/h/p.htm".
					StringBuffer sb = new StringBuffer (pszCurrstApp);
					if (resSecuTools != null)
						{
						sb.append ("www").append (File.separator);
						sb.append (resSecuTools.getString ("HELPBASE").replace ('/', File.separatorChar));
						sb.append (pszHtmlHelp);
						}

					else
						{
						// Without a bundle, the fixed folder www/help/en/hlsecure below the start
						// path is used.
						sb.append ("www");
						sb.append (File.separator).append ("help");
						sb.append (File.separator).append ("en");
						sb.append (File.separator).append ("hlsecure");
						sb.append (File.separator).append (pszHtmlHelp);
						}

					pszHtmlHelp = new String (sb.toString ());
					System.out.println ("szHtmlPage = " + pszHtmlHelp);
					}



				// The page file must exist before any browser is touched. A missing page leaves
				// the old process running and returns null.
				if (pszHtmlHelp == null || ! BackingSecu.doesFileExist (pszHtmlHelp))
					{
					((BackingSecu) fParentFrame).showErrorMsgDialogs (
							53,
							-53,
							pszHtmlHelp,
							false
							);
					System.out.println ("HTML-help-page (file (with path)) not found: " + pszHtmlHelp + ".");
					return claBrowserRuns;
					}

				// The previous browser process is ended only after the new page is known to exist;
				// oprc must be a Process or the cast fails.
				if (oprc != null)
					{
					((Process) oprc).destroy ();
					System.gc (); // garbage collection to force memory cleaning
					}

				// With no configured browser, the system default browser is tried first. Only when
				// that reports failure is the page opened in HelpHtmlDlg, which leaves no process
				// to return.
				if (pszVvePref_Browser == null)
					{
					Object pobjWin[] = new Object[1];
					pobjWin[0] = null;

					if (! startBrowserShowHtml (pszHtmlHelp, pobjWin))
						{
						// no default browser available, use the internal help dialog
						try
							{
							StringBuffer sbu2 = new StringBuffer (pszHtmlHelp.length () +1);
							// The file URL needs '/' separators, e.g. "C:\app\www\p.htm" becomes
							// "C:/app/www/p.htm" before new URL("file", "", -1, ...).
							for (int nin = 0; nin < pszHtmlHelp.length (); ++nin)
								{
								if (pszHtmlHelp.charAt (nin) == File.separatorChar)
									{
									sbu2.append ('/');
									}

								else
									{
									sbu2.append (pszHtmlHelp.charAt (nin));
									}

								}

							URL url_or_new = new URL ("file", "", -1, sbu2.toString ());

							new HelpHtmlDlg (fParentFrame, this, url_or_new, pszPageTitle);
							}

						catch (MalformedURLException e)
							{
							((BackingSecu) fParentFrame).showErrorMsgDialogs (
									51,
									-79,
									null, // no additional information available
									false
									);
							}

						}
					else
						{
						// The started process is returned so the caller can store it and end it on
						// the next help request.
						claBrowserRuns = (Process) pobjWin[0]; // DefaultBrowser.m_BrowserProcess
						}

					}

				else // use the configured browser to show the help
					{
					try
						{
						// The process is returned so that the next help call can destroy it. The
						// browser and the page are passed as separate arguments, so blanks in
						// either path stay in it.
						claBrowserRuns = Runtime.getRuntime ().exec (new String[] { pszVvePref_Browser, pszHtmlHelp });
						}

					catch (IOException e)
						{
						((BackingSecu) fParentFrame).showErrorMsgDialogs (
								51,
								-77,
								null, // no additional information available
								false
								);
						}

					catch (SecurityException ig)
						{
						((BackingSecu) fParentFrame).showErrorMsgDialogs (
								51,
								-78,
								null, // no additional information available
								false
								);
						}

					}

				return claBrowserRuns;
				}


			/**
			 * Shows the page in the default browser via hob.hlc.DefaultBrowser.
			 *
			 * @return  true when the browser process was started
			 * @param  pszUrl  URL
			 * @param  pobj  output: [0] gets the browser process
			 */
			private boolean startBrowserShowHtml (
					String pszUrl,
					Object pobj[]
					)
				{
				Process claBrowserRuns = null;
				final int MAX_MSG = 1;
				int MSG_BUF[] = new int[MAX_MSG];
				MSG_BUF[0] = -1;

				try
					{
					// DefaultBrowser is created through its (String, int[]) constructor, with the
					// page as the first argument and a one-element status array as the second. Its
					// static m_BrowserProcess is read afterwards as the started process.
					Class claBro = Class.forName ("hob.hlc.DefaultBrowser");
					Class[] claSel = new Class[2];
					claSel[0] = String.class;
					claSel[1] = MSG_BUF.getClass ();
					Constructor objSel = claBro.getConstructor (claSel);

					Object[] objDat = new Object[2];
					objDat[0] = pszUrl;
					objDat[1] = MSG_BUF;

					// Constructor.newInstance returns the new object or throws, so a completed
					// construction always leads to reading the process field. Exceptions,
					// including a missing class or constructor, return false.
					Object oUtil = objSel.newInstance (objDat);
					if (oUtil != null)
						{
						claBrowserRuns = DefaultBrowser.m_BrowserProcess;
						}
					}

				catch (Exception e)
					{
					System.out.println ("SwitchTo.startBrowserShowHtml: Exception in 'hob.hlc.DefaultBrowser' = \"" + e.getMessage () + "\".");
					return false;
					}

				// MSG_BUF[0] == 1 means that the browser was started
				if (MSG_BUF[0] == 1 && claBrowserRuns != null)
					{
					// Success needs both the status value and a non-null process. The process is
					// handed out only when the caller supplied an array.
					if (pobj != null)
						{
						pobj[0] = claBrowserRuns;
						}
					return true;
					}

				return false;
				}


			/**
			 * Centers a component on the screen.
			 *
			 * @param  c AWT-Component class
			 */
			public static final void centerCompToScreen (Component c)
				{
				if (c == null)
					{
					return;
					}

				// The component's current size is used, so it must be sized first; e.g. 800x600 on
				// a 1920x1080 screen lands at (560, 240). A component larger than the screen is
				// pinned at 0 instead of going to a negative position.
				Dimension d = c.getSize ();
				Toolkit kit = c.getToolkit ();
				// A component that has no toolkit yet uses the default toolkit for the screen
				// size.
				if (kit == null)
					{
					kit = Toolkit.getDefaultToolkit ();
					}

				Rectangle r = new Rectangle (kit.getScreenSize ());
				int nupleft_x = r.x + (r.width - d.width) / 2;
				int nupleft_y = r.y + (r.height - d.height) / 2;

				c.setLocation (
						Math.max (nupleft_x, 0), // protection,
						Math.max (nupleft_y, 0) // and rather upper left of top line
						);
				}

			/** method to center a component the the other component
			 * assume that both their dimetion and location have been set already
			 * @param ca the component to be centered
			 * @param cb compare to
			 */
			public static final void centerCompToComp (Component ca, Component cb)
				{
				if (ca == null)
					{
					return;
					}
				if (cb == null)
					{
					centerCompToScreen (ca);
					return;
					}

				// ca is centred on cb's centre, e.g. cb at (100, 100) sized 400x300 with ca sized
				// 200x100 gives (200, 200). Both coordinates are clamped at 0 before the
				// screen-edge checks below.
				Rectangle ra = new Rectangle (cb.getLocation (), cb.getSize ());
				Dimension da = ca.getSize ();

				int nupleft_x, nupleft_y;
				nupleft_x = Math.max ((ra.x + ra.width / 2 - da.width / 2), 0);
				nupleft_y = Math.max ((ra.y + ra.height / 2 - da.height / 2), 0);

				Toolkit kit = ca.getToolkit ();
				if (kit == null)
					{
					kit = Toolkit.getDefaultToolkit ();
					}
				Dimension screen = kit.getScreenSize ();
				// A window that would reach the right or bottom edge is pulled back to end one
				// pixel inside it, e.g. with width 1920 and ca width 200 an x of 1800 becomes
				// 1719. Clamping at 0 still wins for a window larger than the screen.
				if (nupleft_x + da.width >= screen.width)
					{
					nupleft_x = Math.max (0, screen.width - da.width - 1);
					}
				if (nupleft_y + da.height >= screen.height)
					{
					nupleft_y = Math.max (0, screen.height - da.height - 1);
					}

				ca.setLocation (nupleft_x, nupleft_y);
				}

			/** 
			 * method to control the corresponding component not sized to be too small
			 * @param ce called when componentResized
			 * @param c java.awt.Component to protect
			 * @param dim the minimum dimension
			 */
			public static void setCompToMinSize (ComponentEvent ce, Component c, Dimension dim)
				{
				// Only resize events are handled and anything else returns at once, so this can be
				// called from a general component listener.
				if (ce.getID () != ComponentEvent.COMPONENT_RESIZED)
					{
					return;
					}

				Dimension dim_ref = c.getSize ();
				boolean bdosize = false;
				// Each dimension grows to at least the minimum and never shrinks, e.g. 300x500
				// with a minimum of 400x400 becomes 400x500. A component already at the minimum is
				// left alone.
				if ((dim_ref.width < dim.width) || (dim_ref.height < dim.height))
					{
					int nnewwidth = Math.max (dim.width, dim_ref.width);
					int nnewheght = Math.max (dim.height, dim_ref.height);
					c.setSize (nnewwidth, nnewheght);

					// make sure the frame was not set out of boundary
					Toolkit kit = c.getToolkit ();
					if (kit == null)
						{
						kit = Toolkit.getDefaultToolkit ();
						}

					Dimension screen = kit.getScreenSize ();
					Point newLoc = c.getLocation ();
					Point newLoc2 = new Point (newLoc);
					// The grown component is kept on screen: negative coordinates go to 0, and one
					// that would reach the right or bottom edge ends one pixel inside it. Each
					// edge test uses the original location, and the location is set only when
					// something changed.
					if (newLoc.x < 0)
						{
						newLoc2.x = 0;
						bdosize = true;
						}
					if (newLoc.y < 0)
						{
						newLoc2.y = 0;
						bdosize = true;
						}
					if (newLoc.x + nnewwidth >= screen.width)
						{
						newLoc2.x = Math.max (0, screen.width - nnewwidth - 1);
						bdosize = true;
						}
					if (newLoc.y + nnewheght >= screen.height)
						{
						newLoc2.y = Math.max (0, screen.height - nnewheght - 1);
						bdosize = true;
						}
					if (bdosize)
						{
						c.setLocation (newLoc2);
						}
					}

				}

			/**
			 * Returns the width or the height of the screen.
			 * Returns (-1), when screen size is undefined.
			 *
			 * @return  size of the screen
			 * @param  b_width  true means width, false means height
			 */
			public static int getScreenWidthOrHeight (boolean b_width)
				{
				// The value is -1 only when the toolkit reports a negative size; a size of 0 is
				// returned as 0.
				Rectangle r = new Rectangle (Toolkit.getDefaultToolkit ().getScreenSize ());
				int nreturn = -1;
				if (b_width)
					{
					if (r.width >= 0)
						{
						nreturn = r.width; // width
						}
					}

				else
					{
					if (r.height >= 0)
						{
						nreturn = r.height; // height
						}
					}

				return nreturn;
				}


			/**
			 * Returns one of the texts of the about dialog.
			 *
			 * @return  text or null
			 * @param  ntextnum  number of text definition
			 */
			public String getAboutDlgTexts (int ntextnum)
				{
				String pszOut = null;

				// Numbers 1 to 6 are known for types 1 and 2; any other number or type gives null.
				// Texts 3 and 6 join the frame's szHlSecuVersion with the program version and a
				// fixed build suffix, and differ only in using two spaces or one between them.
				if (nMainProgType == 1)
					{
					switch (ntextnum)
						{
					case 1:
						{
						pszOut = new String ("About HOBLink Security Manager");
						break;
						}
					case 2:
						{
						pszOut = new String ("HOBLink Security Manager");
						break;
						}
					case 3:
						{
						// For type 1, texts 3 and 6 use CmAboutDlg.strcsd_secumgr_version, and a
						// null szHlSecuVersion in the frame shows as the text "null".
						pszOut = new String (((BackingSecu) fParentFrame).szHlSecuVersion + "  " + CmAboutDlg.strcsd_secumgr_version + "." + "2992" + "." + "3162" + "." + "587");
						break;
						}
					case 4:
						{
						// writeVersionInfoToConsole must have run first. Until then
						// szSslVersionNmb is null and new String(null) throws a
						// NullPointerException.
						pszOut = new String (szSslVersionNmb);
						break;
						}
					case 5:
						{
						// Text 5 is the label shown before text 4, so for type 1 the pair forms
						// the SSL version line.
						pszOut = new String ("HLSec SMv:");
						break;
						}
					case 6:
						{
						pszOut = new String (((BackingSecu) fParentFrame).szHlSecuVersion + " " + CmAboutDlg.strcsd_secumgr_version + "." + "2992" + "." + "3162" + "." + "587");
						break;
						}

						}
					}

				else
					{
					if (nMainProgType == 2)
						{
						switch (ntextnum)
							{
						case 1:
							{
							pszOut = new String ("About HOBLink Certificate Generator");
							break;
							}
						case 2:
							{
							pszOut = new String ("HOBLink Certificate Generator");
							break;
							}
						case 3:
							{
							// For type 2, texts 3 and 6 use CmAboutDlg.strcsd_certgen_version
							// instead, with the same suffix.
							pszOut = new String (((BackingSecu) fParentFrame).szHlSecuVersion + "  " + CmAboutDlg.strcsd_certgen_version + "." + "2992" + "." + "3162" + "." + "587");
							break;
							}
						case 4:
							{
							// Type 2 shows the frame's serial number here instead of the SSL
							// version, and text 5 labels it.
							pszOut = new String (((BackingSecu) fParentFrame).szSerialNo);
							break;
							}
						case 5:
							{
							pszOut = new String ("Serial No.:");
							break;
							}
						case 6:
							{
							pszOut = new String (((BackingSecu) fParentFrame).szHlSecuVersion + " " + CmAboutDlg.strcsd_certgen_version + "." + "2992" + "." + "3162" + "." + "587");
							break;
							}

							}
						}

					}

				return pszOut;
				}


			/**
			 * Gets the SSL version info via hsslglib and writes it
			 * together with the program version to console.
			 */
			public final void writeVersionInfoToConsole ()
				{
				// Each one-element array is an output slot for hsslglib.H5O, and -1 marks a slot
				// as not yet written.
				int[] ititles_startcount = new int[1];
				ititles_startcount[0] = -1;
				int[] ititles_count = new int[1];
				ititles_count[0] = -1;
				byte[] pValidateTitlesversions = null;

				String pszVersInfo = new String ("unspecified");
				szSslVersionNmb = new String ("unspecified");
				boolean bUnspecified = true;

				// first call only returns the length of the version text
				int ih = hsslglib.H5O (
						null,
						null,
						ititles_count
						);

				if (ih == 0) // success
					{
					// The first call's count sizes the buffer only when it lies between 1 and 127.
					// The size is count + 3 with the lowest bit cleared, e.g. 10 gives 12 and 11
					// gives 14, so at least two spare bytes remain.
					if (ititles_count[0] > 0 && ititles_count[0] < 128)
						{
						int i=ititles_count[0] + 3;
						int ii = (i & ~0x1); // even byte count
						pValidateTitlesversions = new byte[ii];
						}
					}

				else
					{
					// A failed first call leaves the buffer null, and the second call is still
					// made with it.
					System.out.println ("SwitchTo: Error " + ih + " returned from 1st hsslglib.H5O.");
					}

				ih = hsslglib.H5O (
						ititles_startcount,
						pValidateTitlesversions,
						ititles_count
						);

				if (ih == 0) // success
					{
					if (ititles_count[0] > 0 && ititles_count[0] < 128)
						{
						// Only the first count bytes become text, using the platform default
						// charset. The text replaces "unspecified" and marks the result as
						// specified.
						pszVersInfo = new String (pValidateTitlesversions, 0, ititles_count[0]);
						bUnspecified = false;
						}

					// A non-zero ititles_startcount[0] is split into four bytes, highest first,
					// and shown as "a.b (c.d)"; e.g. 0x01020304 gives "1.2 (3.4)".
					if ((ititles_startcount[0]) != 0)
						{
						StringBuffer sb = new StringBuffer (16);
						sb.setLength (0);
						final String pszVersLead = "Version ";
						if (pszVersInfo != null && pszVersInfo.length () > 1 && (! pszVersInfo.equalsIgnoreCase ("unspecified")))
							{
							// If the text holds "Version " after its first character, the word
							// after it up to the next blank goes in front, e.g. "SSL Version 5.1
							// x" gives "5.1 1.2 (3.4)". A match at index 0, or a word with no
							// blank after it, adds nothing.
							int nix = pszVersInfo.indexOf (pszVersLead);
							if (nix > 0)
								{
								nix += pszVersLead.length (); // search next blank after 'Version '
								int nnew = pszVersInfo.indexOf (' ', nix);
								if (nnew > nix)
									{
									sb.append (pszVersInfo.substring (nix, nnew));
									sb.append (' ');
									}
								}
							}
						sb.append (String.valueOf ((ititles_startcount[0] >>> 24) & 0xFF)); // MSByte
						sb.append ('.').append (String.valueOf ((ititles_startcount[0] >>> 16) & 0xFF));
						sb.append (" (").append (String.valueOf ((ititles_startcount[0] >>> 8) & 0xFF));
						sb.append ('.').append (String.valueOf (ititles_startcount[0] & 0xFF)).append (")");
						szSslVersionNmb = sb.toString ();
						}

					}

				else
					{
					System.out.println ("SwitchTo: Error " + ih + " returned from 2nd hsslglib.H5O.");
					}

				// The console line shows the version text when the second call returned one.
				// Otherwise it shows the number built above, which stays "unspecified" when no
				// start count came back.
				if (nMainProgType == 1)
					{
					if (! bUnspecified)
						{
						System.out.println ("Security Manager version: " + getAboutDlgTexts (6) + " with " + pszVersInfo + ".");
						}
					else
						{
						System.out.println ("Security Manager version: " + getAboutDlgTexts (6) + " with SSL version: " + szSslVersionNmb + ".");
						}
					}

				else if (nMainProgType == 2)
					{
					if (! bUnspecified)
						{
						System.out.println ("Certificate Generator version: " + getAboutDlgTexts (6) + " with " + pszVersInfo + ".");
						}
					else
						{
						System.out.println ("Certificate Generator version: " + getAboutDlgTexts (6) + " with SSL version: " + szSslVersionNmb + ".");
						}
					}

				else
					{
					// Type 3 and unknown types print a fixed placeholder line instead of version
					// data.
					System.out.println ("Version Info: S.N.A.F.U.");
					}

				}




	/**
	 * Initializes the Random Number Generator (RNG).
	 *
	 * @exception Exception Failed to initialize the Random Number Generator.
	 */
	private void m_initialize_randomnumber ()
		throws Exception
		{
		// rn2.SecDrbgInit must return a positive value. Zero or a negative value aborts with an
		// exception carrying that value, before the state or lists are created.
		int ini_rnc = rn2.SecDrbgInit ();
		if (ini_rnc <= 0)
			{
			throw new Exception ("SwitchTo.m_initialize_randomnumber: random number generator initialization failed, error = " + String.valueOf (ini_rnc) + ".");
			}

		/**
		 * The SHA-256 hash state in 32 bit elements
		 */
		inrc_randhasharr = new int[27];
		// The 27-int state array is created once here. s2.SHA256_Init is called on it again after
		// every seeding, so no data carries over between seedings.
		s2.SHA256_Init (inrc_randhasharr);

		// Both lists start with room for 256 entries and grow by 16. They grow without limit until
		// m_set_new_seed_2_randgen empties them.
		dsc_vc_keybd_time = new Vector (256, 16);
		dsc_vc_mouse_time = new Vector (256, 16);

		m_add_event_time_now (true); // 1st is always keyboard
		}


	/**
	 * Adds the current high speed counter value as event time.
	 *
	 * @param  bkeyb  true for a keyboard event, false for a mouse event
	 */
	public final void m_add_event_time_now (boolean bkeyb)
		{
		// Events are recorded only while both lists exist, which after construction holds for
		// types 1 and 2. Each call adds one Long holding the rn2.m_get_highspeed_counter value to
		// the keyboard or the mouse list.
		if (dsc_vc_keybd_time != null && dsc_vc_mouse_time != null)
			{
			long lncur = rn2.m_get_highspeed_counter ();
			if (bkeyb)
				{
				dsc_vc_keybd_time.addElement (new Long (lncur));
				}

			else
				{
				dsc_vc_mouse_time.addElement (new Long (lncur));
				}

			}

		else // otherwise ignore the data
			{
			// Only types 1 and 2 report the missing lists. For type 3 the event is dropped with no
			// message.
			if (
					nMainProgType == 1
					|| nMainProgType == 2
					)
				{
				System.out.println ("SwitchTo.m_add_event_time_now: Initialization data for random number generator are intended to be collected, but variables are not yet initialized.");
				}

			}

		}


	/**
	 * Tests the entropy of the collected event times and feeds
	 * their hash as new seed to the random number generator.
	 *
	 * @param  breq_suff_entropy  require sufficient entropy, e.g. for key generation
	 * @param  entcnt  output: [0] gets the estimated entropy in bits, ignored when null
	 * @return  result of the entropy estimation (0 = not sufficient), negative for errors
	 */
	public final int m_set_new_seed_2_randgen (
					boolean breq_suff_entropy, // require sufficient entropy, e.g. for key generation
					float entcnt[] // output field, ignored when null
					)
		{
		int ires_exp;
		int i;
		// The wait cursor is set first and restored at the single exit below. Every early result
		// code still passes through that restore.
		Cursor cuNormal = fParentFrame.getCursor ();
		fParentFrame.setCursor (new Cursor (Cursor.WAIT_CURSOR));

		// -1 when neither list exists, as for type 3.
		if (dsc_vc_keybd_time == null && dsc_vc_mouse_time == null)
			{
			System.out.println ("SwitchTo.m_set_new_seed_2_randgen: Passed input data error, vectors not available.");
			ires_exp = -1;
			}

		else
			{
			int nkeyb = 0;
			int nmouse = 0;

			if (dsc_vc_keybd_time != null)
				{
				nkeyb = dsc_vc_keybd_time.size ();
				}
			if (dsc_vc_mouse_time != null)
				{
				nmouse = dsc_vc_mouse_time.size ();
				}
			// Counts are capped at 2^26 - 1, so (n << 3) + 8 below is at most 2^29 and stays well
			// inside int range. Only the first that many times of a list are then used.
			if (nkeyb >>> 26 > 0)
				{
				nkeyb = (1<<26)-1;
				}
			if (nmouse >>> 26 > 0)
				{
				nmouse = (1<<26)-1;
				}

			// -2 when both lists are empty.
			if (nkeyb + nmouse <= 0)
				{
				System.out.println ("SwitchTo.m_set_new_seed_2_randgen: Passed input data error, vectors inadequate.");
				ires_exp = -2;
				}

			else
				{
				// at least 6 event times of a kind are needed
				if (nkeyb < 6)
					{
					nkeyb = 0;
					}
				if (nmouse < 6)
					{
					nmouse = 0;
					}

				// When both kinds have fewer than six times, 0 is returned without hashing. The
				// lists are kept, so later events add to them.
				if (nkeyb + nmouse == 0)
					{
					ires_exp = 0; // forced OK
					}

				else
					{
					// Each part is rounded with (n + 7) & ~3. Example nkeyb 6 and nmouse 10:
					// 13 & ~3 = 12 and 17 & ~3 = 16, so pEventTimes has 28 elements. Keyboard
					// times use 0 to 5 and mouse times 7 to 16.
					int nlen = (nkeyb + 7) & ~0x3;
					nlen += (nmouse + 7) & ~0x3;

					long pEventTimes[] = new long[nlen];

					for (i = 0; i < nkeyb; ++i)
						{
						// Keyboard times start at index 0 and mouse times at nkeyb + 1, which
						// leaves one unused slot between the blocks. The rounded length leaves
						// spare slots at the end.
						pEventTimes[i] = ((Long) dsc_vc_keybd_time.elementAt (i)).longValue ();
						}

					// the mouse times start one element behind the keyboard times
					int nmouseoff = nkeyb + 1;
					for (i = 0; i < nmouse; ++i)
						{
						pEventTimes[nmouseoff + i] = ((Long) dsc_vc_mouse_time.elementAt (i)).longValue ();
						}

					float rescapexp[];
					// The estimate goes into the caller's array when one is given, otherwise into
					// a private one, so the log line below can still print it.
					if (entcnt != null)
						{ // transfer pointer
						rescapexp = entcnt;
						}
					else
						{
						rescapexp = new float[1];
						}

					// The entropy test gets both blocks as offset and count into the same array. A
					// negative result is only logged and returned, leaving the lists and the state
					// untouched.
					ires_exp = rn2.m_user_entropy_test_estimation (pEventTimes, 0, nkeyb, pEventTimes, nmouseoff, nmouse, rescapexp);
					if (ires_exp < 0)
						{
						System.out.println ("SwitchTo.m_set_new_seed_2_randgen: Entropy testing problem, {" + ires_exp + "}.");
						}

					else if (! breq_suff_entropy || ires_exp != 0)
						{
						// Seeding runs unless sufficiency was required and the test returned 0; in
						// that case 0 comes back and the times are kept for a later attempt. The
						// state is created again here if it is missing.
						if (inrc_randhasharr == null)
							{
							inrc_randhasharr = new int[27];
							s2.SHA256_Init (inrc_randhasharr);
							}

						int ipMessageLen;
						int nInpLen;
						byte pMessage[];
						int ln;
						if (pEventTimes != null && nkeyb > 0)
							{
							// hash the keyboard times as little endian bytes
							nInpLen = (nkeyb << 3) + 8;
							// The buffer holds 8 bytes per time plus 8 spare. The guard ln <=
							// nInpLen - 3 never stops the loop, so exactly nkeyb * 8 bytes are
							// hashed. Example nkeyb 6: a 56-byte buffer, of which 48 bytes are
							// hashed.
							pMessage = new byte[nInpLen];
							ipMessageLen = nInpLen - 3;
							ln = 0;
							for (i = 0; i < nkeyb && ln <= ipMessageLen; i++)
								{
								// Each time is written low byte first, e.g. 0x0102 becomes 02 01
								// 00 00 00 00 00 00.
								long ly = pEventTimes[i];
								for (int ii = 0; ii < 8; ii++)
									{
									pMessage[ln] = (byte) (ly & 0xFF);
									ly >>>= 8;
									ln++;
									}
								}
							// The keyboard bytes enter the running state before the mouse bytes,
							// so the order of the two blocks affects the final 32 bytes.
							s2.SHA256_Update (inrc_randhasharr, pMessage, 0, ln);
							}

						if (pEventTimes != null && nmouse > 0)
							{
							// hash the mouse times as little endian bytes
							nInpLen = (nmouse << 3) + 8;
							pMessage = new byte[nInpLen];
							ipMessageLen = nInpLen - 3;
							ln = 0;
							for (i = nmouseoff; i < nmouseoff + nmouse && ln <= ipMessageLen; i++)
								{
								long ly = pEventTimes[i];
								for (int ii = 0; ii < 8; ii++)
									{
									pMessage[ln] = (byte) (ly & 0xFF);
									ly >>>= 8;
									ln++;
									}
								}
							s2.SHA256_Update (inrc_randhasharr, pMessage, 0, ln);
							}

						byte pSeedHash[] = new byte[32];
						s2.SHA256_Final (inrc_randhasharr, pSeedHash, 0);

						// A positive test result goes to rn2.CTR_DRBG_RenewSeed256. A result of 0,
						// possible only when sufficiency was not required, goes to
						// rn2.CTR_DRBG_AddSeed256.
						if (ires_exp > 0)
							{
							int icall = rn2.CTR_DRBG_RenewSeed256 (pSeedHash);
							if (icall < 0)
								{
								// A negative return from the seed call replaces the test result,
								// so the caller sees the failure instead of the estimate.
								ires_exp = icall; // important information that was not done
								}

							}

						else // = 0
							{
							int icall = rn2.CTR_DRBG_AddSeed256 (pSeedHash);
							if (icall < 0)
								{
								ires_exp = icall; // important information that was not done
								}

							}

						if (pSeedHash != null)
							{
							// The seed bytes are overwritten with zeros right after use, and the
							// state is set up again below for the next round.
							for (i = 0; i < pSeedHash.length; i++)
								{
								pSeedHash[i] = 0;
								}
							}

						s2.SHA256_Init (inrc_randhasharr);

						// Only lists that took part are emptied. A kind dropped for having fewer
						// than six times keeps its entries for the next call.
						if (nkeyb > 0)
							{
							dsc_vc_keybd_time.setSize (0);
							}
						if (nmouse > 0)
							{
							dsc_vc_mouse_time.setSize (0);
							}

						if (ires_exp == 0)
							{
							System.out.println ("SecuMgr - Additional entropy added, but not sufficient.");
							}

						else if (ires_exp < 0)
							{
							System.out.println ("SwitchTo.m_set_new_seed_2_randgen: Adding entropy did not succeed, {" + ires_exp + "}.");
							}

						else
							{
							System.out.println ("SwitchTo.m_set_new_seed_2_randgen: Adding " + rescapexp[0] + " bits of entropy succeeded.");
							}
						}
					}
				}
			}

		fParentFrame.setCursor (cuNormal);

		// The results are -1 or -2 for missing input and 0 for too few times or not enough
		// entropy. After seeding the test's positive value comes back; other negatives come from
		// the test or the seed call.
		return ires_exp;
		}


	/**
	 * Generates a serial number from the system time and random bytes.
	 * The first byte of the result is never 0.
	 *
	 * @param  snr buffer to put the serial number in
	 * @param  len_wanted length of the serial number
	 * @return 0 when OK, -6 to -8 for length errors, other values for time or random number errors
	 */
	public int createSerialNumber (
					byte[] snr,
					int len_wanted
					)
		{
		int len1 = len_wanted; // length

		// Zero gives -6, a negative length -7 and a length above snr.length -8; snr itself must
		// not be null.
		if (len1 == 0)
			{
			return -6;
			}

		if (len1 < 0)
			{
			return -7;
			}

		if (len1 > snr.length)
			{
			return -8;
			}

		// The UTC time from rn2 is passed to h1.H2D, which returns a byte array in piteil_tm[0]
		// and its length in ilen_tm[0]. Any non-zero return is passed on unchanged.
		long tc = rn2.SecGetSystemTimeUTC ();
		int[] ilen_tm = new int[1];
		ilen_tm[0] = -1;
		byte[][] piteil_tm = new byte[1][];
		piteil_tm[0] = null; // first object null
		int irh = h1.H2D (tc, piteil_tm, ilen_tm);
		if (irh != 0)
			{
			return irh;
			}

		// For up to four bytes, as many time bytes as fit are copied from the start. Random bytes
		// fill the rest only when the time array is shorter than len1; e.g. len1 3 with five time
		// bytes takes the first three.
		if (len1 <= 4)
			{
			// time bytes first, the rest is random
			int il = 0;
			for (;
						il < len1
						&&
						il < ilen_tm[0];
						il++)
				{
				snr[il] = piteil_tm[0][il];
				}

			if (ilen_tm[0] < len1)
				{
				int nediff = len1 - il;
				if (nediff > 0)
					{
					int ir = rn2.SecDrbgRandBytes (snr, il, nediff);
					if (ir != 0)
						{
						return ir;
						}
					}
				}

			}

		else
			{
			// Longer numbers have random bytes at both ends and the time bytes between them. For
			// len1 10, positions 7 to 9 are random; since + binds tighter than >>>, nstopp then
			// becomes (11 >>> 1) - 2 = 3, so 0 to 2 are random and the time starts at 3.
			int nstopp = (len1 >>> 1) + 2;
			int nRstMax = len1 - nstopp;

			if (nRstMax > 0)
				{
				int ir = rn2.SecDrbgRandBytes (snr, nstopp, nRstMax);
				if (ir != 0)
					{
					return ir;
					}
				}

			nstopp = (len1 + 1 >>> 1) - 2;
			nRstMax = nstopp;

			if (nRstMax > 0)
				{
				int ir = rn2.SecDrbgRandBytes (snr, 0, nRstMax);
				if (ir != 0)
					{
					return ir;
					}
				}

			// the time bytes are placed behind the leading random bytes
			if ((len1 & 1) == 0) // even len
				{
				// For an even length the time bytes are copied from position nRstMax up to len1.
				// With four time bytes and len1 10 they fill positions 3 to 6 exactly, and a
				// longer time array runs over the random bytes at the end.
				nstopp += (ilen_tm[0]);

				int ich = Math.min (len1, nstopp);

				for (int il = nRstMax; il < ich; il++)
					{
					snr[il] = piteil_tm[0][il-nRstMax];
					}

				}

			else // uneven len1, time bytes are shifted by half a byte
				{
				// For an odd length, e.g. len1 9, random bytes fill 0 to 2 and 6 to 8 and ccstart
				// is 3. The time is shifted half a byte right: position 2 keeps its high random
				// nibble, positions 3 to 5 join neighbouring nibbles, and position 6 keeps its
				// random low nibble.
				int ccstart = nRstMax;
				if (ccstart <= 0)
					{
					ccstart = 1;
					}
				int il = ccstart - 1; // point 1 left
				snr[il] = (byte)((snr[il] & 0xF0) | (((piteil_tm[0][0]) >>> 4) & 0xF));

				int ich = Math.min (len1, ilen_tm[0] + ccstart - 1);

				for (il = ccstart; il < ich; il++)
					{
					snr[il] = (byte)(((piteil_tm[0][il-ccstart]) << 4) &
							0xF0 | (((piteil_tm[0][il-ccstart+1]) >>> 4) & 0xF));
					}

				snr[il] = (byte)(((piteil_tm[0][il-ccstart]) << 4) & 0xF0 |
							((snr[il]) & 0xF));

				}

			}

		// the leading byte must not be zero
		while (snr[0] == 0)
			{
			// The first byte is drawn again until it is non-zero, which can replace a time byte in
			// short numbers.
			int ir = rn2.SecDrbgRandBytes (snr, 0, 1);
			if (ir != 0)
				{
				return ir;
				}
			}

		return 0;
		}


	/**
	 * Returns the property parameter names of the main program.
	 *
	 * @return  parameter names or null
	 */
	public final String[] getPropParamTexts ()
		{
		String[] pszPTXT = null;

		// The PaKo table itself is returned for type 1 or 2, not a copy, so callers must not
		// change it. Other types get null.
		if (nMainProgType == 1)
			{
			pszPTXT = PaKo.pszSmPropPaFnms;
			}
		else if (nMainProgType == 2)
			{
			pszPTXT = PaKo.pszCgPropPaFnms;
			}

		return pszPTXT;
		}


	/**
	 * Generates the texts of a user dialog message.
	 * dobjsiz holds pairs of the line index, where a spacing
	 * is inserted, and the height of this spacing.
	 *
	 * @return  true when the message identifier is known
	 * @param  idmsg  message identifier
	 * @param  pScreenData  texts to insert into the message, may be null
	 * @param  objOut  output: [0] gets the message objects
	 * @param  dia_OD_cmdOut  output: [0] gets the button labels, may be null
	 * @param  bdialog_type  output: [0] gets the dialog type, may be null
	 */
	public boolean getUserDialogMessageObj (
		int idmsg,
		String[] pScreenData,
		Object[][] objOut,
		String[][] dia_OD_cmdOut,
		int[] bdialog_type
		)
		{
		// Without objOut nothing is produced. An unknown idmsg returns false before any output
		// slot is written.
		if (objOut == null)
			{
			return false;
			}

		String pszMsg[] = new String[2];
		pszMsg[0] = "Security manager";
		pszMsg[1] = "Undefined error: SNAFU.";
		int dobjsiz[][] = null;
		String pszDiaCmd[] = null;

		// Each case sets the lines, the spacing pairs for convertMessageToObj, the button labels
		// and, when asked for, a dialog type code. The codes 28, 29, 34 and 44 are passed on as
		// they are.
		switch (idmsg)
			{

		case 100:
			{
			String pszLinesText[] = new String[3];
			pszLinesText[0] = new String ("The program detected unsaved data. If you");
			pszLinesText[1] = new String ("terminate now, all changes will be lost.");
			pszLinesText[2] = new String ("How do you want to exit the program ?");

			// The pair {2, 10} puts a 10-high gap before the question line, so the dialog shows
			// two lines, the gap and the question. The buttons are save, exit anyway and cancel.
			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 10;

			pszDiaCmd = new String[3];
			pszDiaCmd[0] = new String ("Save & Exit");
			pszDiaCmd[1] = new String ("Exit anyway");
			pszDiaCmd[2] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 103:
			{
			String pszLinesText[] = new String[3];
			pszLinesText[0] = new String ("The currently modified data have not");
			pszLinesText[1] = new String ("been saved. Do you want to save the");
			pszLinesText[2] = new String ("changes before opening a new file ?");

			// The layout is like 100 but with no spacing, so all three lines follow one another.
			dobjsiz = null;

			pszDiaCmd = new String[3];
			pszDiaCmd[0] = new String ("Save & Continue");
			pszDiaCmd[1] = new String ("Discard changes");
			pszDiaCmd[2] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 104:
			{
			String pszLinesText[] = new String[3];
			pszLinesText[0] = new String ("The currently selected data have been modified,");
			pszLinesText[1] = new String ("but have not been saved yet.");
			// The file name from a non-null pScreenData is appended to the second line as File:
			// "name". Such an array must hold at least one element.
			if (pScreenData != null && pScreenData[0] != null)
				{
				StringBuffer sbt = new StringBuffer ();
				sbt.append (pszLinesText[1]).append (" File: \"");
				sbt.append (pScreenData[0]).append ("\".");
				pszLinesText[1] = new String (sbt.toString ());
				}
			pszLinesText[2] = new String ("Do you want to save the changes before closing the file ?");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 6;

			pszDiaCmd = new String[3];
			pszDiaCmd[0] = new String ("Save & Close");
			pszDiaCmd[1] = new String ("Close anyway");
			pszDiaCmd[2] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 105:
			{
			String pszLinesText[] = new String[3];
			pszLinesText[0] = new String ("The currently selected data have been");
			pszLinesText[1] = new String ("newly created, but have not been saved yet.");
			pszLinesText[2] = new String ("Do you want to save the changes before closing the file ?");

			// Like 104 without a file name; the second button discards the new data instead of
			// closing anyway.
			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 6;

			pszDiaCmd = new String[3];
			pszDiaCmd[0] = new String ("Save & Close");
			pszDiaCmd[1] = new String ("Discard data");
			pszDiaCmd[2] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 106:
			{
			String pszLinesText[] = new String[2];
			pszLinesText[0] = new String ("The currently modified data have not");
			pszLinesText[1] = new String ("been saved. Do you want to continue ?");

			// Two lines only, with no spacing, and the same buttons as 105.
			dobjsiz = null;

			pszDiaCmd = new String[3];
			pszDiaCmd[0] = new String ("Save & Close");
			pszDiaCmd[1] = new String ("Discard data");
			pszDiaCmd[2] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 110:
			{
			String pszLinesText[] = new String[7];
			pszLinesText[0] = new String ("The selected filename");
			// With element 0, the first line becomes the name in quotes after two blanks. A
			// non-null array must hold at least one element.
			if (pScreenData != null && pScreenData[0] != null)
				{
				StringBuffer sbu = new StringBuffer ();
				sbu.append (pszLinesText[0]).append ("  \"");
				sbu.append (pScreenData[0]).append ("\"");
				pszLinesText[0] = new String (sbu.toString ());
				}
			pszLinesText[1] = new String ("does not have the appropriate file extension.");
			pszLinesText[2] = new String ("According to Security Manager file specification");
			pszLinesText[3] = new String ("the filename had to be changed by the program.");
			pszLinesText[4] = new String ("Do you want to save as");
			pszLinesText[5] = new String ("or do you want to cancel 'save as ...' ?");
			pszLinesText[6] = null; // filled below, if data available

			if (pScreenData != null && pScreenData.length >= 2 && pScreenData[1] != null)
				{
				StringBuffer sbu = new StringBuffer ();
				sbu.append ("\"").append (pScreenData[1]).append ("\"");
				pszLinesText[5] = new String (sbu.toString ());
				pszLinesText[6] = new String ("or do you want to cancel 'save as ...' ?");
				}

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 8;
			dobjsiz[1][0] = 4;
			dobjsiz[1][1] = 8;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Save");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 111:
			{
			String pszLinesText[] = new String[3];
			pszLinesText[0] = new String ("The selected filename");
			if (pScreenData != null && pScreenData[0] != null)
				{
				StringBuffer sbu = new StringBuffer ();
				sbu.append (pszLinesText[0]).append ("  \"");
				sbu.append (pScreenData[0]).append ("\"");
				pszLinesText[0] = new String (sbu.toString ());
				}

			pszLinesText[1] = new String ("does not have the appropriate file extension.");
			pszLinesText[2] = new String ("Do you really want to save to this file ?");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 10;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Save");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 117:
			{
			String pszLinesText[] = new String[5];
			pszLinesText[0] = new String ("As a result of the last modifications");
			pszLinesText[1] = new String ("an undetermined file");
			pszLinesText[2] = new String ("with undetermined filename");
			// Element 0 names the kind of file and element 1 its name, and each replaces its
			// placeholder line only when present. A non-null array must hold at least one element.
			if (pScreenData != null)
				{
				StringBuffer sbu;
				if (pScreenData[0] != null)
					{
					sbu = new StringBuffer ();
					sbu.append ("the ").append (pScreenData[0]);
					pszLinesText[1] = new String (sbu.toString ());
					}
				if (pScreenData.length >= 2 && pScreenData[1] != null)
					{
					sbu = new StringBuffer ();
					sbu.append ("\"").append (pScreenData[1]).append ("\"");
					pszLinesText[2] = new String (sbu.toString ());
					}
				}
			pszLinesText[3] = new String ("needs to be saved, too.");
			pszLinesText[4] = new String ("Do you want to save this file ?");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 4;
			dobjsiz[0][1] = 10;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Yes");
			pszDiaCmd[1] = new String ("No");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 118:
			{
			String pszLinesText[] = new String[5];
			pszLinesText[0] = new String ("As a result of the last modifications");
			pszLinesText[1] = new String ("an undetermined file");
			pszLinesText[2] = new String ("with undetermined filename");
			// Same as 117 except that the last two lines ask about deleting a file left without
			// data.
			if (pScreenData != null)
				{
				StringBuffer sbu;
				if (pScreenData[0] != null)
					{
					sbu = new StringBuffer ();
					sbu.append ("the ").append (pScreenData[0]);
					pszLinesText[1] = new String (sbu.toString ());
					}
				if (pScreenData.length >= 2 && pScreenData[1] != null)
					{
					sbu = new StringBuffer ();
					sbu.append ("\"").append (pScreenData[1]).append ("\"");
					pszLinesText[2] = new String (sbu.toString ());
					}
				}
			pszLinesText[3] = new String ("has been changed and contains no data.");
			pszLinesText[4] = new String ("Do you want to delete this file ?");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 4;
			dobjsiz[0][1] = 10;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Yes");
			pszDiaCmd[1] = new String ("No");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 120:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("You can save the configuration and database password");
			// Any non-null pScreenData supplies the file name. A null element 0 appears as the
			// text "null", because StringBuffer appends that word.
			if (pScreenData == null)
				{
				pszLinesText[1] = new String ("to a file (filename may cause trouble)");
				}
			else
				{
				StringBuffer sbu = new StringBuffer ();
				sbu.append ("to the file \"").append (pScreenData[0]).append ("\"");
				pszLinesText[1] = new String (sbu.toString ());
				}
			pszLinesText[2] = new String ("together with the configuration and database files.");
			pszLinesText[3] = new String ("Do you want to save the password to this file ?");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 10;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Yes");
			pszDiaCmd[1] = new String ("No");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 121:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("You can save the database password");
			// The same pattern as 120 for the database password alone: a null array selects the
			// generic second line, otherwise element 0 is quoted as the file name.
			if (pScreenData == null)
				{
				pszLinesText[1] = new String ("to a file (filename may cause trouble)");
				}
			else
				{
				StringBuffer sbu = new StringBuffer ();
				sbu.append ("to the file \"").append (pScreenData[0]).append ("\"");
				pszLinesText[1] = new String (sbu.toString ());
				}
			pszLinesText[2] = new String ("together with the database file.");
			pszLinesText[3] = new String ("Do you want to save the password to this file ?");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 10;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Yes");
			pszDiaCmd[1] = new String ("No");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 130:
			{
			String pszLinesText[] = new String[3];
			if (pScreenData == null)
				{
				pszLinesText[0] = new String ("The file is already opened !");
				}
			else
				{
				StringBuffer sbu = new StringBuffer ();
				sbu.append ("The file \"").append (pScreenData[0]).append ("\"");
				sbu.append (" is already opened !");
				pszLinesText[0] = new String (sbu.toString ());
				}
			pszLinesText[1] = new String ("Do you want to reload the data from file ?");
			pszLinesText[2] = new String ("Press 'No' to keep the current data.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 8;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Yes");
			pszDiaCmd[1] = new String ("No");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 131:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("The password is not valid !");
			pszLinesText[1] = new String ("Press 'Retry' to enter a new password.");
			pszLinesText[2] = new String ("The file will not be opened when");
			pszLinesText[3] = new String ("the 'Cancel' button is pressed.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 8;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 132:
			{
			String pszLinesText[] = new String[5];
			pszLinesText[0] = new String ("The filename was not properly specified:");
			if (pScreenData == null)
				{
				pszLinesText[1] = new String ("Unknown filename.");
				}
			else
				{
				StringBuffer sbu = new StringBuffer ();
				sbu.append ("\"").append (pScreenData[0]).append ("\".");
				pszLinesText[1] = new String (sbu.toString ());
				}
			pszLinesText[2] = new String ("The corresponding file will not be opened !");
			pszLinesText[3] = new String ("Do you want to continue opening this file ?");
			pszLinesText[4] = new String ("Select 'Cancel' to abort the file open.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 4;
			dobjsiz[1][0] = 4;
			dobjsiz[1][1] = 8;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Continue");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 136:
			{
			String pszLinesText[] = new String[5];
			pszLinesText[0] = new String ("Congratulations !");
			pszLinesText[1] = new String ("You entered the correct password");
			pszLinesText[2] = new String ("for this password file.");
			pszLinesText[3] = new String ("However, this file is not directly");
			pszLinesText[4] = new String ("editable by the Security Manager.");

			dobjsiz = new int[3][2];
			dobjsiz[0][0] = 0;
			dobjsiz[0][1] = 2;
			dobjsiz[1][0] = 1;
			dobjsiz[1][1] = 10;
			dobjsiz[2][0] = 3;
			dobjsiz[2][1] = 6;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 34;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 137:
			{
			String pszLinesText[] = new String[6];
			pszLinesText[0] = new String ("Sorry !");
			pszLinesText[1] = new String ("You entered an invalid passphrase");
			pszLinesText[2] = new String ("for this password file.");
			pszLinesText[3] = new String ("Unauthorized access or monitoring of");
			pszLinesText[4] = new String ("computer data, systems or network traffic");
			pszLinesText[5] = new String ("is a violation of applicable law.");

			// The last pair uses index 6, equal to the line count, so a 2-high gap follows the
			// last line.
			dobjsiz = new int[4][2];
			dobjsiz[0][0] = 0;
			dobjsiz[0][1] = 2;
			dobjsiz[1][0] = 1;
			dobjsiz[1][1] = 10;
			dobjsiz[2][0] = 3;
			dobjsiz[2][1] = 8;
			dobjsiz[3][0] = 6;
			dobjsiz[3][1] = 2;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 160:
		case 161:
			{
			// Both numbers share sixteen lines. Only the first line depends on pScreenData, naming
			// the file when an array is given.
			String pszLinesText[] = new String[16];
			if (pScreenData == null)
				{
				pszLinesText[0] = new String ("The undetermined file");
				}
			else
				{
				StringBuffer sbu = new StringBuffer ();
				sbu.append ("The file \"").append (pScreenData[0]).append ("\"");
				pszLinesText[0] = new String (sbu.toString ());
				}
			pszLinesText[1] = new String ("was created with an older version of this program.");
			pszLinesText[2] = new String ("The previously generated Certificate Databases");
			pszLinesText[3] = new String ("containing derived certificates were incompatible");
			pszLinesText[4] = new String ("with the Certificate Databases of external");
			pszLinesText[5] = new String ("Certificate Stores.");
			pszLinesText[6] = new String ("The 'Convert' button converts only  \"simple\" Certificate");
			pszLinesText[7] = new String ("Database files that only contain root certificates to");
			pszLinesText[8] = new String ("the new format. Logically, one only converts the Server");
			pszLinesText[9] = new String ("Certificate Database file(s) that contain the root");
			pszLinesText[10] = new String ("certificate(s). The Client Certificate Database files");
			pszLinesText[11] = new String ("should then be created completely anew.");
			pszLinesText[12] = new String ("The 'Retain' button opens database files from the old");
			pszLinesText[13] = new String ("version in order to look into them;  they can and");
			pszLinesText[14] = new String ("should only be modified within limits.");
			pszLinesText[15] = new String ("Changes could lead to unexpected errors.");

			// The gaps at 6 and 12 split the text into three paragraphs, and index 16, equal to
			// the line count, adds a gap after the last line.
			dobjsiz = new int[3][2];
			dobjsiz[0][0] = 6;
			dobjsiz[0][1] = 4;
			dobjsiz[1][0] = 12;
			dobjsiz[1][1] = 4;
			dobjsiz[2][0] = 16;
			dobjsiz[2][1] = 4;

			// 160 offers only Retain and Cancel, while 161 adds Convert as the first button.
			if (idmsg == 160)
				{
				pszDiaCmd = new String[2];
				pszDiaCmd[0] = new String ("Retain");
				pszDiaCmd[1] = new String ("Cancel");
				}

			else
				{
				pszDiaCmd = new String[3];
				pszDiaCmd[0] = new String ("Convert");
				pszDiaCmd[1] = new String ("Retain");
				pszDiaCmd[2] = new String ("Cancel");
				}

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 180:
			{
			String pszLinesText[] = new String[3];
			pszLinesText[0] = new String ("The entered time should point to a");
			pszLinesText[1] = new String ("future date relative to the system time !");
			pszLinesText[2] = new String ("Press 'Retry' to enter a new expire time.");

			// A single gap before the retry line, with Retry and Cancel as buttons.
			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 6;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 181:
			{
			// The spacing is set before the lines here. The order does not matter, because both
			// are read only after the switch.
			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 6;

			String pszLinesText[] = new String[3];
			pszLinesText[0] = new String ("The entered time should not point");
			pszLinesText[1] = new String ("to a date beyond 23.01.6053 !");
			pszLinesText[2] = new String ("Press 'Retry' to enter a new expire time.");

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 183:
			{
			String pszLinesText[] = new String[3];
			pszLinesText[0] = new String ("The passwords do not match !");
			pszLinesText[1] = new String ("Select 'Retry' to enter a new password.");
			pszLinesText[2] = new String ("Select 'Cancel' to abort the change.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 1;
			dobjsiz[0][1] = 5;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 184:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("The password is not accepted !");
			pszLinesText[1] = new String ("Lenght should not exceed 128 characters.");
			pszLinesText[2] = new String ("Select 'Retry' to enter a new password.");
			pszLinesText[3] = new String ("Select 'Cancel' to abort the change.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 5;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 185:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("The password is not accepted !");
			pszLinesText[1] = new String ("Minimum password length equals 3.");
			pszLinesText[2] = new String ("Select 'Retry' to enter a new password.");
			pszLinesText[3] = new String ("Select 'Cancel' to abort the change.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 5;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 188:
			{
			String pszLinesText[] = new String[3];
			pszLinesText[0] = new String ("The entered string which will be added to");
			pszLinesText[1] = new String ("the names list is either empty or invalid !");
			pszLinesText[2] = new String ("Press 'Retry' to enter a new name.");

			// The gap before the last line separates the retry hint from the error text.
			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 5;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 195:
			{
			// the passed problem texts are broken into lines of at most 48 characters
			int nParts[] = new int[2];
			// nParts counts the lines produced from each text. The second text is split first
			// because CmFileDesc.breakupStringsToMultiString returns its lines in pszParts[0];
			// they move to slot 1 before the first text reuses slot 0.
			nParts[0] = 0;
			nParts[1] = 0;
			String pszParts[][] = null;
			if (pScreenData != null)
				{
				pszParts = new String[2][];
				pszParts[0] = null;
				pszParts[1] = null;
				if (pScreenData.length > 1)
					{
					nParts[1] = CmFileDesc.breakupStringsToMultiString (pScreenData[1], 48, pszParts);
					pszParts[1] = pszParts[0];
					pszParts[0] = null;
					}
				if (pScreenData.length > 0)
					{
					nParts[0] = CmFileDesc.breakupStringsToMultiString (pScreenData[0], 48, pszParts);
					}
				}

			// The array holds five fixed lines, the split lines and two closing lines, e.g. two
			// split lines give nine. The first gap falls before the first problem line.
			String pszLinesText[] = new String[7 + nParts[0] + nParts[1]];
			pszLinesText[0] = new String ("The certificate you are trying to import to");
			pszLinesText[1] = new String ("the certificate database could not be verified.");
			pszLinesText[2] = new String ("One or more certificates are corrupted or have");
			pszLinesText[3] = new String ("been modified outside of the Security Manager.");
			pszLinesText[4] = new String ("The following problem was found:");
			int nindex = 5;

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = nindex;
			dobjsiz[0][1] = 6;

			int i = 0;
			while (i < nParts[0])
				{
				pszLinesText[nindex] = pszParts[0][i];
				nindex++;
				i++;
				}
			i = 0;
			while (i < nParts[1])
				{
				pszLinesText[nindex] = pszParts[1][i];
				nindex++;
				i++;
				}

			// The second gap is set after the split lines are placed, so it always falls before
			// the closing lines whatever their count.
			dobjsiz[1][0] = nindex;
			dobjsiz[1][1] = 6;

			pszLinesText[nindex] = new String ("The import will be aborted,");
			nindex++;
			pszLinesText[nindex] = new String ("the certificate database is not changed.");

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("OK");
			pszDiaCmd[1] = new String ("< Previous");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 196:
			{
			String pszLinesText[] = new String[5];
			pszLinesText[0] = new String ("The certificate you are trying to import to");
			pszLinesText[1] = new String ("the certificate database is not yet valid.");
			pszLinesText[2] = new String ("You can import this certificate, but it");
			pszLinesText[3] = new String ("cannot be used before the validity starts.");
			pszLinesText[4] = new String ("Select 'Cancel' to abort the import.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 6;
			dobjsiz[1][0] = 4;
			dobjsiz[1][1] = 10;

			pszDiaCmd = new String[3];
			pszDiaCmd[0] = new String ("Import");
			pszDiaCmd[1] = new String ("Cancel");
			pszDiaCmd[2] = new String ("< Previous");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 197:
			{
			String pszLinesText[] = new String[5];
			pszLinesText[0] = new String ("The certificate you are trying to import to");
			pszLinesText[1] = new String ("the certificate database has already expired.");
			pszLinesText[2] = new String ("You can import this certificate, but it");
			pszLinesText[3] = new String ("cannot be used for active signing purposes.");
			pszLinesText[4] = new String ("Select 'Cancel' to abort the import.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 6;
			dobjsiz[1][0] = 4;
			dobjsiz[1][1] = 10;

			pszDiaCmd = new String[3];
			pszDiaCmd[0] = new String ("Import");
			pszDiaCmd[1] = new String ("Cancel");
			pszDiaCmd[2] = new String ("< Previous");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 198:
			{
			String pszLinesText[] = new String[5];
			pszLinesText[0] = new String ("It was not possible to find the issuer respectively");
			pszLinesText[1] = new String ("the root of a certificate you are trying to import");
			pszLinesText[2] = new String ("to the certificate database.");
			pszLinesText[3] = new String ("The import will be aborted,");
			pszLinesText[4] = new String ("the certificate database is not changed.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 8;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("OK");
			pszDiaCmd[1] = new String ("< Previous");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 199:
			{
			String pszLinesText[] = new String[7];
			pszLinesText[0] = new String ("The certificate you are trying to import");
			pszLinesText[1] = new String ("to the certificate database was examined");
			pszLinesText[2] = new String ("and the following problem was found:");
			pszLinesText[3] = new String ("A malformed list of certificates was found");
			pszLinesText[4] = new String ("while testing the certificate chain.");
			pszLinesText[5] = new String ("The import will be aborted,");
			pszLinesText[6] = new String ("the certificate database is not changed.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 5;
			dobjsiz[0][1] = 8;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("OK");
			pszDiaCmd[1] = new String ("< Previous");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 28;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 200:
			{
			String pszLinesText[] = new String[6];
			pszLinesText[0] = new String ("The validity period of a certificate is not fully covered by");
			pszLinesText[1] = new String ("the validity period of the issuer certificate. However, the");
			pszLinesText[2] = new String ("signature was created while the issuer certificate was valid.");
			pszLinesText[3] = new String ("We strongly recommend to use such certificates only, if they");
			pszLinesText[4] = new String ("are issued and signed by a well-known CA.");
			pszLinesText[5] = new String ("Select 'Cancel' to abort the import.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 6;
			dobjsiz[1][0] = 5;
			dobjsiz[1][1] = 6;

			pszDiaCmd = new String[3];
			pszDiaCmd[0] = new String ("Import");
			pszDiaCmd[1] = new String ("Cancel");
			pszDiaCmd[2] = new String ("< Previous");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 202:
			{
			String pszLinesText[] = new String[8];
			pszLinesText[0] = new String ("The file");
			if (pScreenData != null && pScreenData[0] != null)
				{
				StringBuffer sbu = new StringBuffer ();
				sbu.append (pszLinesText[0]).append ("  \"");
				sbu.append (pScreenData[0]).append ("\"  from which");
				pszLinesText[0] = new String (sbu.toString ());
				}
			pszLinesText[1] = new String ("you want to import a certificate could");
			pszLinesText[2] = new String ("not be interpreted. The data in the file");
			pszLinesText[3] = new String ("do not match the known certificate");
			pszLinesText[4] = new String ("data specifications implemented in this");
			pszLinesText[5] = new String ("version of the Security Manager.");
			pszLinesText[6] = new String ("The import will be aborted,");
			pszLinesText[7] = new String ("the certificate database is not changed.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 6;
			dobjsiz[0][1] = 8;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 28;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 203:
			{
			String pszLinesText[] = new String[6];
			pszLinesText[0] = new String ("The file");
			if (pScreenData != null && pScreenData[0] != null)
				{
				StringBuffer sbu = new StringBuffer ();
				sbu.append (pszLinesText[0]).append ("  \"");
				sbu.append (pScreenData[0]).append ("\"  from which");
				pszLinesText[0] = new String (sbu.toString ());
				}
			pszLinesText[1] = new String ("you want to import a certificate contains");
			pszLinesText[2] = new String ("a certificate request and cannot be imported");
			pszLinesText[3] = new String ("in the currently selected certificate database.");
			pszLinesText[4] = new String ("The import will be aborted,");
			pszLinesText[5] = new String ("the certificate database is not changed.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 4;
			dobjsiz[0][1] = 8;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 204:
			{
			String pszLinesText[] = new String[5];
			pszLinesText[0] = new String ("The certificate cannot be imported, because");
			pszLinesText[1] = new String ("an equivalent certificate already exists.");
			pszLinesText[2] = new String ("You may not have a duplicate of a certificate");
			pszLinesText[3] = new String ("in the certificate database at the same time.");
			pszLinesText[4] = new String ("The import will be aborted.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 6;
			dobjsiz[1][0] = 4;
			dobjsiz[1][1] = 10;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("OK");
			pszDiaCmd[1] = new String ("< Previous");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 205:
			{
			String pszLinesText[] = new String[8];
			pszLinesText[0] = new String ("The certificate you are trying to import to");
			pszLinesText[1] = new String ("the certificate database is not valid for more");
			pszLinesText[2] = new String ("than 30 days from now on.");
			pszLinesText[3] = new String ("It is not recommended to use a certificate");
			pszLinesText[4] = new String ("which expires in the very near future.");
			pszLinesText[5] = new String ("You can import this certificate, but it");
			pszLinesText[6] = new String ("cannot be used after the validity ends.");
			pszLinesText[7] = new String ("Select 'Cancel' to abort the import.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 5;
			dobjsiz[0][1] = 6;
			dobjsiz[1][0] = 7;
			dobjsiz[1][1] = 6;

			pszDiaCmd = new String[3];
			pszDiaCmd[0] = new String ("Import");
			pszDiaCmd[1] = new String ("Cancel");
			pszDiaCmd[2] = new String ("< Previous");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 206:
			{
			String pszLinesText[] = new String[7];
			pszLinesText[0] = new String ("The certificate cannot be imported, because");
			pszLinesText[1] = new String ("an error in the key parameters was found.");
			pszLinesText[2] = new String ("It may be possible that some parameters in the");
			pszLinesText[3] = new String ("structure of the public/private key are missing.");
			pszLinesText[4] = new String ("This occurs especially, if it is a");
			pszLinesText[5] = new String ("Diffie-Hellman end certificate.");
			pszLinesText[6] = new String ("The import will be aborted.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 6;
			dobjsiz[1][0] = 6;
			dobjsiz[1][1] = 8;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("OK");
			pszDiaCmd[1] = new String ("< Previous");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 207:
			{
			String pszLinesText[] = new String[6];
			pszLinesText[0] = new String ("You need a certificate request to import this certificate.");
			pszLinesText[1] = new String ("No certificate request database file containing");
			pszLinesText[2] = new String ("the corresponding certificate request has been opened.");
			pszLinesText[3] = new String ("Please open the appropriate certificate request");
			pszLinesText[4] = new String ("database file in the following dialog.");
			pszLinesText[5] = new String ("Select 'Cancel' to abort the import.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 6;
			dobjsiz[1][0] = 5;
			dobjsiz[1][1] = 10;

			pszDiaCmd = new String[3];
			pszDiaCmd[0] = new String ("Open");
			pszDiaCmd[1] = new String ("Cancel");
			pszDiaCmd[2] = new String ("< Previous");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 208:
			{
			String pszLinesText[] = new String[7];
			pszLinesText[0] = new String ("An appropriate certificate request was found");
			pszLinesText[1] = new String ("in a certificate request database file. However,");
			pszLinesText[2] = new String ("the item structure of the certificate subject found");
			pszLinesText[3] = new String ("in the certificate does not match the cert. request.");
			pszLinesText[4] = new String ("Import this certificate only, if you are sure");
			pszLinesText[5] = new String ("that you opened the proper certificate file.");
			pszLinesText[6] = new String ("Otherwise select 'Cancel' to abort the import.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 4;
			dobjsiz[0][1] = 10;

			pszDiaCmd = new String[3];
			pszDiaCmd[0] = new String ("Import");
			pszDiaCmd[1] = new String ("Cancel");
			pszDiaCmd[2] = new String ("< Previous");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 209:
			{
			String pszLinesText[] = new String[7];
			pszLinesText[0] = new String ("An appropriate certificate request was found in a");
			pszLinesText[1] = new String ("certificate request database file. However, the");
			pszLinesText[2] = new String ("items of the certificate subject found in the");
			pszLinesText[3] = new String ("certificate do not fully match the cert. request.");
			pszLinesText[4] = new String ("Import this certificate only, if you are sure");
			pszLinesText[5] = new String ("that you opened the proper certificate file.");
			pszLinesText[6] = new String ("Otherwise select 'Cancel' to abort the import.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 4;
			dobjsiz[0][1] = 10;

			pszDiaCmd = new String[3];
			pszDiaCmd[0] = new String ("Import");
			pszDiaCmd[1] = new String ("Cancel");
			pszDiaCmd[2] = new String ("< Previous");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 210:
		case 211:
			{
			String pszLinesText[] = new String[6];
			pszLinesText[0] = new String ("You tried to open a file, which is not");
			if (idmsg == 210)
				{
				pszLinesText[1] = new String ("a client certificate request database.");
				}

			else
				{
				pszLinesText[1] = new String ("a server certificate request database.");
				}

			pszLinesText[2] = new String ("The import cannot be continued without");
			pszLinesText[3] = new String ("the appropriate certificate request file.");
			pszLinesText[4] = new String ("Please open another file or");
			pszLinesText[5] = new String ("select 'Cancel' to abort the import.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 6;
			dobjsiz[1][0] = 4;
			dobjsiz[1][1] = 10;

			pszDiaCmd = new String[3];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Cancel");
			pszDiaCmd[2] = new String ("< Previous");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 212:
			{
			String pszLinesText[] = new String[5];
			pszLinesText[0] = new String ("The certificate cannot be imported without");
			pszLinesText[1] = new String ("specifying a proper \"alias name\".");
			pszLinesText[2] = new String ("Please enter a valid name which does not");
			pszLinesText[3] = new String ("yet exist in the certificate database.");
			pszLinesText[4] = new String ("Select 'Cancel' to abort the import.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 6;
			dobjsiz[1][0] = 4;
			dobjsiz[1][1] = 10;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 214:
			{
			String pszLinesText[] = new String[8];
			pszLinesText[0] = new String ("The end certificate was successfully");
			pszLinesText[1] = new String ("imported to the certificate database.");
			pszLinesText[2] = new String ("The certificate request is no longer");
			pszLinesText[3] = new String ("needed in the certificate request database.");
			pszLinesText[4] = new String ("Do you want the certificate request named");
			pszLinesText[5] = new String ("\"unspecified name\" to be");
			// Element 0 names the request to delete. Keep is the first button and Delete the
			// second.
			if (pScreenData != null && pScreenData[0] != null)
				{
				StringBuffer sbu = new StringBuffer ();
				sbu.append ("\"").append (pScreenData[0]).append ("\"  to be");
				pszLinesText[5] = new String (sbu.toString ());
				}
			pszLinesText[6] = new String ("deleted from the certificate request database ?");
			pszLinesText[7] = new String ("Select 'Keep' to leave certificate request unchanged.");

			dobjsiz = new int[3][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 10;
			dobjsiz[1][0] = 4;
			dobjsiz[1][1] = 6;
			dobjsiz[2][0] = 7;
			dobjsiz[2][1] = 8;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Keep");
			pszDiaCmd[1] = new String ("Delete");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 215:
			{
			String pszLinesText[] = new String[6];
			pszLinesText[0] = new String ("No appropriate certificate request found in");
			pszLinesText[1] = new String ("the opened certificate request database file.");
			pszLinesText[2] = new String ("A certificate request corresponding to the import");
			pszLinesText[3] = new String ("certificate is required to add the private key.");
			pszLinesText[4] = new String ("Please open another certificate request database");
			pszLinesText[5] = new String ("file or select 'Continue' to select alternatives.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 6;
			dobjsiz[1][0] = 4;
			dobjsiz[1][1] = 10;

			pszDiaCmd = new String[3];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Continue");
			pszDiaCmd[2] = new String ("< Previous");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 216:
			{
			String pszLinesText[] = new String[5];
			pszLinesText[0] = new String ("No appropriate certificate request was found in");
			pszLinesText[1] = new String ("the opened certificate request database file.");
			pszLinesText[2] = new String ("You can import the certificate without private key or");
			pszLinesText[3] = new String ("return to the content dialog and continue from there.");
			pszLinesText[4] = new String ("Select 'Cancel' to abort the import.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 6;
			dobjsiz[1][0] = 4;
			dobjsiz[1][1] = 8;

			pszDiaCmd = new String[3];
			pszDiaCmd[0] = new String ("Import");
			pszDiaCmd[1] = new String ("Cancel");
			pszDiaCmd[2] = new String ("< Previous");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 217:
			{
			String pszLinesText[] = new String[5];
			pszLinesText[0] = new String ("No appropriate certificate request was found in");
			pszLinesText[1] = new String ("the opened certificate request database file.");
			pszLinesText[2] = new String ("It is not possible to import a Diffie-Hellman");
			pszLinesText[3] = new String ("certificate without private key.");
			pszLinesText[4] = new String ("Select 'Cancel' to abort the import.");

			// Same gaps as 216, but only OK and Cancel because the import cannot go on.
			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 6;
			dobjsiz[1][0] = 4;
			dobjsiz[1][1] = 8;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("OK");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 218:
			{
			// Defaults cover missing elements: count 0, type "any" and an unknown site. Each
			// element is taken only when the array is long enough.
			String pszCount = String.valueOf (0);
			String pszType = new String ("any");
			String pszSite = new String ("unknown data type");
			if (pScreenData != null)
				{
				if (pScreenData.length > 0)
					{
					pszCount = pScreenData[0];
					}
				if (pScreenData.length > 1)
					{
					pszType = pScreenData[1];
					}
				if (pScreenData.length > 2)
					{
					pszSite = pScreenData[2];
					}
				}

			StringBuffer sbu = new StringBuffer ();

			String pszLinesText[] = new String[8];
			sbu.append ("It was not possible to import ").append (pszType).append (" of the certificate(s)");
			pszLinesText[0] = new String (sbu.toString ());
			pszLinesText[1] = new String ("or of the certificates in the certificate chain(s) in the");
			sbu.setLength (0);
			sbu.append (pszSite).append (" file to the selected certificate database.");
			pszLinesText[2] = new String (sbu.toString ());
			sbu.setLength (0);
			sbu.append ("The total number of ").append (pszCount).append (" certificate(s) was added");
			pszLinesText[3] = new String (sbu.toString ());
			pszLinesText[4] = new String ("to the selected certificate database.");
			pszLinesText[5] = new String ("Probably the certificate(s) are already contained in the ");
			pszLinesText[6] = new String ("certificate database, the logical dependencies could not");
			pszLinesText[7] = new String ("be verified or the validity could not be confirmed.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 6;
			dobjsiz[1][0] = 5;
			dobjsiz[1][1] = 6;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 220:
			{
			String pszLinesText[] = new String[6];
			pszLinesText[0] = new String ("The certificate request cannot be added, because");
			pszLinesText[1] = new String ("the specified \"alias name\" already exists in the");
			pszLinesText[2] = new String ("certificate request database.");
			pszLinesText[3] = new String ("Please enter a valid name which does not");
			pszLinesText[4] = new String ("exist in the certificate request database");
			pszLinesText[5] = new String ("or select 'Cancel' to abort.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 10;

			pszDiaCmd = new String[3];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Cancel");
			pszDiaCmd[2] = new String ("< Previous");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 221:
			{
			String pszLinesText[] = new String[5];
			pszLinesText[0] = new String ("The certificate request cannot be added");
			pszLinesText[1] = new String ("without specifying a proper \"alias name\".");
			pszLinesText[2] = new String ("Please enter a valid name which does not");
			pszLinesText[3] = new String ("exist in the certificate request database.");
			pszLinesText[4] = new String ("Select 'Cancel' to abort.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 10;
			dobjsiz[1][0] = 4;
			dobjsiz[1][1] = 6;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 222:
			{
			String pszLinesText[] = new String[8];
			pszLinesText[0] = new String ("The file");
			// The name is inserted as in 202; the closing lines refer to the request database
			// instead.
			if (pScreenData != null && pScreenData[0] != null)
				{
				StringBuffer sbu = new StringBuffer ();
				sbu.append (pszLinesText[0]).append ("  \"");
				sbu.append (pScreenData[0]).append ("\"  from which");
				pszLinesText[0] = new String (sbu.toString ());
				}
			pszLinesText[1] = new String ("you want to import a certificate request");
			pszLinesText[2] = new String ("could not be interpreted. The data in the");
			pszLinesText[3] = new String ("file do not match the known certificate");
			pszLinesText[4] = new String ("data specifications implemented in this");
			pszLinesText[5] = new String ("version of the Security Manager.");
			pszLinesText[6] = new String ("The import will be aborted, the");
			pszLinesText[7] = new String ("certificate request database is not changed.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 6;
			dobjsiz[0][1] = 8;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 28;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 223:
			{
			String pszLinesText[] = new String[6];
			pszLinesText[0] = new String ("The file");
			if (pScreenData != null && pScreenData[0] != null)
				{
				StringBuffer sbu = new StringBuffer ();
				sbu.append (pszLinesText[0]).append ("  \"");
				sbu.append (pScreenData[0]).append ("\"  from");
				pszLinesText[0] = new String (sbu.toString ());
				}

			pszLinesText[1] = new String ("which you want to import the certificate request");
			pszLinesText[2] = new String ("contains a certificate and cannot be imported");
			pszLinesText[3] = new String ("in the currently selected certificate request database.");
			pszLinesText[4] = new String ("The import will be aborted !");
			pszLinesText[5] = new String ("The certificate request database is not changed.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 4;
			dobjsiz[0][1] = 8;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 225:
			{
			String pszLinesText[] = new String[5];
			pszLinesText[0] = new String ("You are about to delete the last remaining");
			pszLinesText[1] = new String ("certificate request in the cert. req. file !");
			pszLinesText[2] = new String ("If you delete this certificate request,");
			pszLinesText[3] = new String ("the file will be removed from harddisk.");
			pszLinesText[4] = new String ("How do you want to continue ?");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 6;
			dobjsiz[1][0] = 4;
			dobjsiz[1][1] = 8;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Delete");
			pszDiaCmd[1] = new String ("Keep");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 228:
			{
			String pszLinesText[] = new String[3];
			pszLinesText[0] = new String ("It is not possible to enter an \"alias name\"");
			pszLinesText[1] = new String ("that is longer than 200 characters !");
			pszLinesText[2] = new String ("Please select a proper name to continue.");

			// One gap before the closing hint and a single OK button.
			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 10;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 230:
			{
			String pszLinesText[] = new String[6];
			pszLinesText[0] = new String ("The selfsigned certificate cannot be added,");
			pszLinesText[1] = new String ("because the specified \"alias name\" already");
			pszLinesText[2] = new String ("exists in the certificate database.");
			pszLinesText[3] = new String ("Please enter a valid name which does not");
			pszLinesText[4] = new String ("exist in the certificate database");
			pszLinesText[5] = new String ("or select 'Cancel' to abort.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 10;

			pszDiaCmd = new String[3];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Cancel");
			pszDiaCmd[2] = new String ("< Previous");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 231:
			{
			String pszLinesText[] = new String[5];
			pszLinesText[0] = new String ("The selfsigned certificate cannot be added");
			pszLinesText[1] = new String ("without specifying a proper \"alias name\".");
			pszLinesText[2] = new String ("Please enter a valid name which does not");
			pszLinesText[3] = new String ("exist in the certificate database.");
			pszLinesText[4] = new String ("Select 'Cancel' to abort.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 10;
			dobjsiz[1][0] = 4;
			dobjsiz[1][1] = 6;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 232:
			{
			String pszLinesText[] = new String[6];
			pszLinesText[0] = new String ("The certificate cannot be imported, because");
			pszLinesText[1] = new String ("the specified \"alias name\" already exists");
			pszLinesText[2] = new String ("in the certificate database.");
			pszLinesText[3] = new String ("Please enter a valid name which does not");
			pszLinesText[4] = new String ("exist in the certificate database");
			pszLinesText[5] = new String ("or select 'Cancel' to abort the import.");

			// The same layout as 230 with an 8-high gap for the import case.
			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 8;

			pszDiaCmd = new String[3];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Cancel");
			pszDiaCmd[2] = new String ("< Previous");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 250:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("If you do not specify at least one");
			pszLinesText[1] = new String ("item in the names list, the options");
			pszLinesText[2] = new String ("setting 'Use client names list' will");
			pszLinesText[3] = new String ("be disabled when data are saved.");

			// 250 to 255 are plain notices without spacing; 252 and 253 ask with Remove and
			// Cancel.
			dobjsiz = null;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 34;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 251:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("If you do not specify at least one");
			pszLinesText[1] = new String ("item in the names list, the options");
			pszLinesText[2] = new String ("setting 'Server authenticate' will");
			pszLinesText[3] = new String ("be disabled when data are saved.");

			dobjsiz = null;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 34;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 252:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("If you remove all items from the names list,");
			pszLinesText[1] = new String ("the options setting 'include names' resp.");
			pszLinesText[2] = new String ("'exclude names' for client authentication");
			pszLinesText[3] = new String ("will be disabled when data are saved.");

			dobjsiz = null;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Remove");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 34;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 253:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("If you remove all items from the names list,");
			pszLinesText[1] = new String ("the options setting 'include names' for the");
			pszLinesText[2] = new String ("server authenticate will be disabled");
			pszLinesText[3] = new String ("when data are saved.");

			dobjsiz = null;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Remove");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 34;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 255:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("At least one certificate database");
			// Element 0 is inserted as the database kind, e.g. "At least one server certificate
			// database". A non-null array must hold at least one element.
			if (pScreenData != null && pScreenData[0] != null)
				{
				StringBuffer sbu = new StringBuffer ();
				sbu.append ("At least one ").append (pScreenData[0]).append (" certificate database");
				pszLinesText[0] = new String (sbu.toString ());
				}
			pszLinesText[1] = new String ("file must be opened to copy the subject");
			pszLinesText[2] = new String ("common names of all certificates directly");
			pszLinesText[3] = new String ("from the database file.");

			dobjsiz = null;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 34;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 270:
			{
			String pszLinesText[] = new String[7];
			pszLinesText[0] = new String ("It is not possible to delete the");
			pszLinesText[1] = new String ("last remaining root certificate !");
			pszLinesText[2] = new String ("If you want to import another certificate,");
			pszLinesText[3] = new String ("first execute the import and then delete");
			pszLinesText[4] = new String ("this one. If you really want to delete the");
			pszLinesText[5] = new String ("last certificate in the file, remove the");
			pszLinesText[6] = new String ("file outside of Security Manager.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 10;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 271:
			{
			String pszLinesText[] = new String[7];
			pszLinesText[0] = new String ("It is not possible to delete all");
			pszLinesText[1] = new String ("root certificates from the database !");
			pszLinesText[2] = new String ("If you want to import another certificate,");
			pszLinesText[3] = new String ("first execute the import and then delete");
			pszLinesText[4] = new String ("the others. If you really want to delete");
			pszLinesText[5] = new String ("all certificates in the file, remove the");
			pszLinesText[6] = new String ("file outside of Security Manager.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 10;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 274:
			{
			String pszLinesText[] = new String[6];
			pszLinesText[0] = new String ("Exporting the certificate to a file caused a warning.");
			// A non-null array puts element 0 in quotes and parentheses; a null array keeps the
			// generic line.
			if (pScreenData == null)
				{
				pszLinesText[1] = new String ("The filename you want to save to");
				}

			else
				{
				StringBuffer sbu = new StringBuffer ();
				sbu.append ("The filename you want to save to (\"").append (pScreenData[0]).append ("\")");
				pszLinesText[1] = new String (sbu.toString ());
				}
			pszLinesText[2] = new String ("has a proper file extension for the selected");
			pszLinesText[3] = new String ("certificate type. However, it is not the correct");
			pszLinesText[4] = new String ("file extension according to the encoding type.");
			pszLinesText[5] = new String ("Do you really want to save to this file ?");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 5;
			dobjsiz[0][1] = 10;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Yes");
			pszDiaCmd[1] = new String ("No");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 275:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("Exporting the certificate to a file caused a warning.");
			if (pScreenData == null)
				{
				pszLinesText[1] = new String ("The filename you want to save to");
				}

			else
				{
				StringBuffer sbu = new StringBuffer ();
				sbu.append ("The filename you want to save to (\"").append (pScreenData[0]).append ("\")");
				pszLinesText[1] = new String (sbu.toString ());
				}
			pszLinesText[2] = new String ("does not have the appropriate file extension.");
			pszLinesText[3] = new String ("Do you really want to save to this file ?");

			dobjsiz = new int[1][2];
			// Shorter than 274: one gap before the closing question.
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 10;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Yes");
			pszDiaCmd[1] = new String ("No");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 276:
			{
			String pszLinesText[] = new String[5];
			pszLinesText[0] = new String ("Trying to export the private key data caused a file conflict.");
			if (pScreenData == null || pScreenData.length < 1)
				{
				pszLinesText[1] = new String ("The determined file already exists.");
				pszLinesText[2] = new String ("");
				}

			else
				{
				StringBuffer sbu = new StringBuffer ();
				sbu.append ("The file \"").append (pScreenData[0]).append ("\"");
				pszLinesText[1] = new String (sbu.toString ());
				sbu.setLength (0);
				sbu.append ("already exists in this location.");
				pszLinesText[2] = new String (sbu.toString ());
				}
			pszLinesText[3] = new String ("Do you want to overwrite this file when saving ?");
			pszLinesText[4] = new String ("The export of the public part is not affected.");

			// Gaps after the first line and before the closing note.
			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 1;
			dobjsiz[0][1] = 6;
			dobjsiz[1][0] = 4;
			dobjsiz[1][1] = 6;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("No");
			pszDiaCmd[1] = new String ("Overwrite");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 280:
			{
			String pszLinesText[] = new String[5];
			pszLinesText[0] = new String ("It is not possible to create a derived");
			pszLinesText[1] = new String ("certificate from a root or subordinate");
			pszLinesText[2] = new String ("certificate, which is no longer valid !");
			if (pScreenData == null)
				{
				pszLinesText[3] = new String ("The certificate validity has expired.");
				}

			else
				{
				StringBuffer sbu = new StringBuffer ();
				sbu.append ("The certificate validity expires on ").append (pScreenData[0]).append (".");
				pszLinesText[3] = new String (sbu.toString ());
				}
			pszLinesText[4] = new String ("Please select another certificate.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 10;
			dobjsiz[1][0] = 4;
			dobjsiz[1][1] = 10;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 281:
			{
			String pszLinesText[] = new String[5];
			pszLinesText[0] = new String ("It is not reasonable to create a derived certi-");
			pszLinesText[1] = new String ("ficate from a root or subordinate certificate,");
			pszLinesText[2] = new String ("which expires in less than 30 days from now on.");
			if (pScreenData == null)
				{
				pszLinesText[3] = new String ("The certificate validity expires too early.");
				}

			else
				{
				StringBuffer sbu = new StringBuffer ();
				sbu.append ("The certificate validity expires on ").append (pScreenData[0]).append (".");
				pszLinesText[3] = new String (sbu.toString ());
				}
			pszLinesText[4] = new String ("Do you want to create the certificate anyway ?");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 10;
			dobjsiz[1][0] = 4;
			dobjsiz[1][1] = 10;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Yes");
			pszDiaCmd[1] = new String ("No");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 300:
			{
			String pszLinesText[] = new String[3];
			pszLinesText[0] = new String ("You can not remove all items from the");
			pszLinesText[1] = new String ("selection list. At least one entry");
			pszLinesText[2] = new String ("must be kept for proper continuation.");

			// 300 to 304 are single-button notices without spacing.
			dobjsiz = null;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 34;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 301:
			{
			String pszLinesText[] = new String[2];
			pszLinesText[0] = new String ("You can not move any item within");
			pszLinesText[1] = new String ("the list when all items are selected.");

			dobjsiz = null;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 34;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 302:
			{
			String pszLinesText[] = new String[3];
			pszLinesText[0] = new String ("You can not get detailed information");
			pszLinesText[1] = new String ("for more than one selected item");
			pszLinesText[2] = new String ("in one of the Cipher Suite lists.");

			dobjsiz = null;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 34;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 303:
			{
			String pszLinesText[] = new String[6];
			pszLinesText[0] = new String ("The currently opened configuration file");
			pszLinesText[1] = new String ("is the only one available in the");
			pszLinesText[2] = new String ("Security Manager.");
			pszLinesText[3] = new String ("You must open at least one other");
			pszLinesText[4] = new String ("configuration file to copy the Cipher");
			pszLinesText[5] = new String ("Suite settings directly from there.");

			dobjsiz = null;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 34;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 304:
			{
			String pszLinesText[] = new String[2];
			pszLinesText[0] = new String ("You can not move the selected items, if the");
			pszLinesText[1] = new String ("items are not contiguous within the list.");

			dobjsiz = null;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 34;
				}

			pszMsg = pszLinesText;
			break;
			}


		case 310:
			{
			String pszLinesText[] = new String[2];
			pszLinesText[0] = new String ("The specified name is invalid !");
			pszLinesText[1] = new String ("Please ensure to use an existing file name.");

			// 310 and 311 share a 5-high gap before the closing hint and one OK button.
			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 1;
			dobjsiz[0][1] = 5;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 311:
			{
			String pszLinesText[] = new String[3];
			pszLinesText[0] = new String ("The specified name is invalid !");
			pszLinesText[1] = new String ("It seems to be an existing object, but no file.");
			pszLinesText[2] = new String ("Please ensure to use an existing file name.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 5;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}


		case 316:
			{
			String pszLinesText[] = new String[8];
			pszLinesText[0] = new String ("WARNING");
			pszLinesText[1] = new String ("You are about to select a Cipher Suite");
			pszLinesText[2] = new String ("that does not include a symmetric key.");
			pszLinesText[3] = new String ("This is highly risky to do, because the");
			pszLinesText[4] = new String ("data will be transmitted as plain text.");
			pszLinesText[5] = new String ("This setting is only recommended for");
			pszLinesText[6] = new String ("testing purposes.");
			pszLinesText[7] = new String ("Do you want to continue anyway?");

			// Gaps after the heading line and before the closing question. No is the first button
			// and Yes the second.
			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 1;
			dobjsiz[0][1] = 4;
			dobjsiz[1][0] = 7;
			dobjsiz[1][1] = 4;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("No");
			pszDiaCmd[1] = new String ("Yes");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 320:
			{
			String pszLinesText[] = new String[8];
			pszLinesText[0] = new String ("Certificate database does not contain any");
			pszLinesText[1] = new String ("certificate providing a private key.");
			pszLinesText[2] = new String ("At least one certificate with a private key");
			pszLinesText[3] = new String ("is required in the server database to enable");
			pszLinesText[4] = new String ("a secure connection.");
			pszLinesText[5] = new String ("For information on how to create a certificate");
			pszLinesText[6] = new String ("providing a private key, please refer to the");
			pszLinesText[7] = new String ("online help.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 4;
			dobjsiz[1][0] = 5;
			dobjsiz[1][1] = 4;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 350:
			{
			String pszLinesText[] = new String[6];
			pszLinesText[0] = new String ("You need a server certificate which contains the");
			pszLinesText[1] = new String ("origin of the selected root certificate providing");
			pszLinesText[2] = new String ("all private parameters to create this certificate.");
			pszLinesText[3] = new String ("Please open the appropriate server certificate");
			pszLinesText[4] = new String ("database file in the following dialog.");
			pszLinesText[5] = new String ("Select 'Cancel' to abort the creation.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 6;
			dobjsiz[1][0] = 5;
			dobjsiz[1][1] = 10;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Open");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 351:
			{
			String pszLinesText[] = new String[6];
			pszLinesText[0] = new String ("You tried to open a file, which is");
			pszLinesText[1] = new String ("not a server certificate database.");
			pszLinesText[2] = new String ("The creation cannot be started without");
			pszLinesText[3] = new String ("the appropriate server certificate.");
			pszLinesText[4] = new String ("Please open another file or");
			pszLinesText[5] = new String ("select 'Cancel' to abort the creation.");

			// 351 and 356 mirror 210 for the creation case, with Retry and Cancel only.
			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 6;
			dobjsiz[1][0] = 4;
			dobjsiz[1][1] = 10;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 352:
			{
			String pszLinesText[] = new String[6];
			pszLinesText[0] = new String ("No appropriate certificate was found in");
			pszLinesText[1] = new String ("the opened certificate database file.");
			pszLinesText[2] = new String ("A complete certificate which equals the selected");
			pszLinesText[3] = new String ("one is required to get the private parameters.");
			pszLinesText[4] = new String ("Please open another certificate database file");
			pszLinesText[5] = new String ("or select 'Cancel' to abort the creation.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 6;
			dobjsiz[1][0] = 4;
			dobjsiz[1][1] = 10;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 355:
			{
			String pszLinesText[] = new String[6];
			pszLinesText[0] = new String ("You need a VPN certificate which contains the");
			pszLinesText[1] = new String ("origin of the selected root certificate providing");
			pszLinesText[2] = new String ("all private parameters to create this certificate.");
			pszLinesText[3] = new String ("Please open the appropriate VPN certificate");
			pszLinesText[4] = new String ("database file in the following dialog.");
			pszLinesText[5] = new String ("Select 'Cancel' to abort the creation.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 6;
			dobjsiz[1][0] = 5;
			dobjsiz[1][1] = 10;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Open");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 356:
			{
			String pszLinesText[] = new String[6];
			pszLinesText[0] = new String ("You tried to open a file, which is");
			pszLinesText[1] = new String ("not a VPN certificate database.");
			pszLinesText[2] = new String ("The creation cannot be started without");
			pszLinesText[3] = new String ("the appropriate VPN certificate.");
			pszLinesText[4] = new String ("Please open another file or");
			pszLinesText[5] = new String ("select 'Cancel' to abort the creation.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 6;
			dobjsiz[1][0] = 4;
			dobjsiz[1][1] = 10;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 370:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("The string, which you entered in the");
			pszLinesText[1] = new String ("textfield, was not recognized as a");
			pszLinesText[2] = new String ("reasonable integer number.");
			pszLinesText[3] = new String ("Please re-enter the correct number.");

			// 370 and 371 share a gap before the last line and one OK button.
			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 4;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 371:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("The string, which you entered in the");
			pszLinesText[1] = new String ("textfield, represents a number which");
			pszLinesText[2] = new String ("does not match the valid input range.");
			pszLinesText[3] = new String ("Please re-enter the correct number.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 4;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}


		case 390:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("You did not specify any destination path");
			pszLinesText[1] = new String ("where to save HobLink Security Units.");
			pszLinesText[2] = new String ("Use the 'Browse for destination path'");
			pszLinesText[3] = new String ("button and enter the correct path.");

			// One small gap before the instruction lines.
			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 2;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 410:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("Preparing the new HLSecurity Units caused a file conflict.");
			// The file and the folder are taken only when at least two elements are given;
			// otherwise both lines use the default wording.
			if (pScreenData == null || pScreenData.length < 2)
				{
				pszLinesText[1] = new String ("The default file already exists in");
				}

			else
				{
				StringBuffer sbu = new StringBuffer ();
				sbu.append ("The file \"").append (pScreenData[0]).append ("\" already exists in the");
				pszLinesText[1] = new String (sbu.toString ());
				}
			if (pScreenData == null || pScreenData.length < 2)
				{
				pszLinesText[2] = new String ("the default folder.");
				}

			else
				{
				StringBuffer sbu = new StringBuffer ();
				sbu.append ("folder \"").append (pScreenData[1]).append ("\".");
				pszLinesText[2] = new String (sbu.toString ());
				}
			pszLinesText[3] = new String ("Do you want to overwrite this file when saving ?");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 1;
			dobjsiz[0][1] = 6;
			dobjsiz[1][0] = 3;
			dobjsiz[1][1] = 6;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("No / Cancel");
			pszDiaCmd[1] = new String ("Overwrite");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 415:
			{
			String pszLinesText[] = new String[5];
			pszLinesText[0] = new String ("Saving the root certificate together with the private key was cancelled.");
			pszLinesText[1] = new String ("If this certificate is not saved, the private key is lost forever and");
			pszLinesText[2] = new String ("cannot be restored. It is not possible to create further certificates");
			pszLinesText[3] = new String ("that are signed with the currently created root certificate.");
			pszLinesText[4] = new String ("Shall the certificate data be stored (retry) or nonetheless deleted ?");

			// One gap before the closing question. Retry and Delete are the buttons.
			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 4;
			dobjsiz[0][1] = 6;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Delete");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}


		case 416:
			{
			String pszLinesText[] = new String[6];
			pszLinesText[0] = new String ("Saving the root certificate together with the private key was cancelled.");
			pszLinesText[1] = new String ("If this certificate is not saved, the private key is lost forever and");
			pszLinesText[2] = new String ("cannot be restored. It is not possible to create further certificates");
			pszLinesText[3] = new String ("that are signed with the currently created root certificate.");
			StringBuffer sbu = new StringBuffer ();
			sbu.append ("Current file \"");
			// Only element 1 is shown. With fewer than two elements a placeholder name is used,
			// and element 0 is ignored here.
			if (pScreenData != null && pScreenData.length >= 2)
				{
				sbu.append (pScreenData[1]);
				}

			else
				{
				sbu.append ("not explicitly specified file");
				}

			sbu.append ("\" is not very recognizable.");
			pszLinesText[4] = new String (sbu.toString ());
			pszLinesText[5] = new String ("Shall a new destination file be selected (retry) or the data deleted ?");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 5;
			dobjsiz[0][1] = 6;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Delete");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}


		case 417:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("The certificate file could not be exported !");
			pszLinesText[1] = new String ("The specified filename cannot be used.");
			StringBuffer sbu = new StringBuffer ();
			sbu.append ("File: \"");
			// As in 416, only element 1 is used, with the same placeholder.
			if (pScreenData != null && pScreenData.length >= 2)
				{
				sbu.append (pScreenData[1]);
				}

			else
				{
				sbu.append ("not explicitly specified file");
				}

			sbu.append ("\".");
			pszLinesText[2] = new String (sbu.toString ());
			pszLinesText[3] = new String ("Shall another destination file be specified ?");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 6;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Yes");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 430:
			{
			String pszLinesText[] = new String[3];
			pszLinesText[0] = new String ("The entered string which shall be added to the");
			pszLinesText[1] = new String ("OCSP Server URL list is either empty or invalid !");
			pszLinesText[2] = new String ("Press 'Retry' to enter a new URL.");

			// 430 to 432 share Retry and Cancel and a 5-high gap before the last line.
			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 5;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}


		case 431:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("The entered URL string which shall be added");
			pszLinesText[1] = new String ("to the OCSP Server URL list does not comply");
			pszLinesText[2] = new String ("with the common URL format !");
			pszLinesText[3] = new String ("Press 'Retry' to enter a new URL.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 5;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}


		case 432:
			{
			String pszLinesText[] = new String[3];
			pszLinesText[0] = new String ("The entered URL string which shall be added");
			pszLinesText[1] = new String ("to the OCSP Server URL list already exists !");
			pszLinesText[2] = new String ("Press 'Retry' to enter a new URL.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 5;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}


		case 450:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("You cannot activate the \"selected port\"");
			pszLinesText[1] = new String ("without specifying the port number.");
			pszLinesText[2] = new String ("Please enter a valid number in the");
			pszLinesText[3] = new String ("\"port field\" or deactivate the port.");
			if (pScreenData != null)
				{
				StringBuffer sbu = new StringBuffer ();
				if (pScreenData[0] != null)
					{
					sbu.append ("You cannot activate the \"");
					sbu.append (pScreenData[0]).append ("\"");
					pszLinesText[0] = new String (sbu.toString ());
					}
				if (pScreenData.length > 1 && pScreenData[1] != null)
					{
					sbu.setLength (0);
					sbu.append ("\"").append (pScreenData[1]);
					sbu.append ("\" or deactivate the port.");
					pszLinesText[3] = new String (sbu.toString ());
					}
				}

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 4;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}


		case 451:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("The string \"unknown string\" in the");
			pszLinesText[1] = new String ("\"port field\" cannot be converted");
			pszLinesText[2] = new String ("to a number.");
			pszLinesText[3] = new String ("Please enter a valid decimal number.");
			if (pScreenData != null)
				{
				StringBuffer sbu = new StringBuffer ();
				if (pScreenData[0] != null)
					{
					sbu.append ("The string \"").append (pScreenData[0]);
					sbu.append ("\" in the");
					pszLinesText[0] = new String (sbu.toString ());
					}
				if (pScreenData.length > 1 && pScreenData[1] != null)
					{
					sbu.setLength (0);
					sbu.append ("\"").append (pScreenData[1]);
					sbu.append ("\" cannot be converted");
					pszLinesText[1] = new String (sbu.toString ());
					}
				}

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 4;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}


		case 452:
			{
			String pszLinesText[] = new String[2];
			pszLinesText[0] = new String ("The number in the \"port field\"");
			pszLinesText[1] = new String ("lays outside of the valid range.");
			if (pScreenData != null)
				{
				if (pScreenData.length >= 2 && pScreenData[0] != null && pScreenData[1] != null)
					{
					StringBuffer sbu = new StringBuffer ();
					sbu.setLength (0);
					sbu.append ("The number ").append (pScreenData[0]);
					sbu.append (" in the \"");
					sbu.append (pScreenData[1]).append ("\"");
					pszLinesText[0] = new String (sbu.toString ());
					}
				}

			dobjsiz = null;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 480:
			{
			String pszLinesText[] = new String[3];
			pszLinesText[0] = new String ("An error occurred in the");
			pszLinesText[1] = new String ("new password dialog !");
			pszLinesText[2] = new String ("The file may be damaged.");

			// One gap before the last line and a single OK.
			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 4;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 28;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 500:
			{
			String pszSampleCode[] = new String[2];
			pszSampleCode[0] = new String ("-1");
			pszSampleCode[1] = new String ("the SSL Tools");
			// With fewer than two elements the built-in pair replaces the whole array, so a single
			// supplied code is not shown.
			if (pScreenData == null)
				{
				pScreenData = pszSampleCode;
				}
			else if (pScreenData.length < 2)
				{
				pScreenData = pszSampleCode;
				}

			String pszLinesText[] = new String[6];
			pszLinesText[0] = new String ("Application related component(s) not found.");
			pszLinesText[1] = new String ("Error " + pScreenData[0] + " occurred.");
			pszLinesText[2] = new String ("The program will be terminated.");
			pszLinesText[3] = new String ("Re-install " + pScreenData[1] + " to");
			pszLinesText[4] = new String ("ensure all required components are available.");
			pszLinesText[5] = new String ("Refer to the installation guide.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 4;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 34;
				}

			pszMsg = pszLinesText;
			break;
			}


		case 550:
			{
			String pszSampleCode[] = new String[2];
			pszSampleCode[0] = new String ("unknown vendor");
			pszSampleCode[1] = new String ("unknown version");
			if (pScreenData == null)
				{
				pScreenData = pszSampleCode;
				}
			else if (pScreenData.length < 2)
				{
				// a missing vendor is shown as "Unknown vendor" below
				pszSampleCode[0] = pScreenData[0];
				pszSampleCode[1] = new String ("unknown version");

				pScreenData = pszSampleCode;
				}

			// A null vendor or version element shows the fixed unknown wording instead.
			String pszLinesText[] = new String[3];
			pszLinesText[0] = new String ("Java Virtual Machine Vendor:");
			if (pScreenData[0] != null)
				{
				pszLinesText[1] = new String (pScreenData[0]);
				}
			else
				{
				pszLinesText[1] = new String ("Unknown vendor");
				}
			if (pScreenData[1] != null)
				{
				pszLinesText[2] = new String ("JVM version = " + pScreenData[1]);
				}

			else
				{
				pszLinesText[2] = new String ("Unknown JVM version");
				}

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 4;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 34;
				}

			pszMsg = pszLinesText;
			break;
			}


		case 1000:
			{
			String pszLinesText[] = new String[3];
			pszLinesText[0] = pScreenData[0];
			pszLinesText[1] = new String ("already exists.");
			pszLinesText[2] = new String ("Do you want to overwrite the file or save it to a new one ?");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 10;

			pszDiaCmd = new String[3];
			pszDiaCmd[0] = new String ("Overwrite");
			pszDiaCmd[1] = new String ("Save As...");
			pszDiaCmd[2] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1001:
			{
			String pszLinesText[] = new String[3];
			pszLinesText[0] = new String ("No matching certificates found.");
			pszLinesText[1] = new String ("Please select another server certificate");
			pszLinesText[2] = new String ("database or configuration input file.");

			// 1001 to 1003 are notices without spacing; 1002 and 1003 have a single line.
			dobjsiz = null;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1002:
			{
			String pszLinesText[] = new String[1];
			pszLinesText[0] = new String ("Error at validity start.");

			dobjsiz = null;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1003:
			{
			String pszLinesText[] = new String[1];
			pszLinesText[0] = new String ("Error at validity end.");

			dobjsiz = null;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1004:
			{
			String pszLinesText[] = new String[3];
			pszLinesText[0] = new String ("Error: validity end minor or equal to");
			pszLinesText[1] = new String ("validity start in default file");
			// Element 0 becomes the third line unchanged, so pScreenData must not be null.
			pszLinesText[2] = pScreenData[0];

			dobjsiz = null;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1005:
			{
			String pszLinesText[] = new String[5];
			pszLinesText[0] = new String ("The common name of the selected server");
			pszLinesText[1] = new String ("certificate does not match to any certificate");
			pszLinesText[2] = new String ("contained in the selected database.");
			pszLinesText[3] = new String ("Please select a valid server certificate");
			pszLinesText[4] = new String ("from the \"edit\" dialog.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 4;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1006:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("The string, which you entered in the field");
			pszLinesText[1] = new String ("of the password length, does not represent");
			pszLinesText[2] = new String ("a number which is of the type 'integer'.");
			pszLinesText[3] = new String ("Please re-enter a number between 3 and 16.");

			// 1006 and 1007 share a gap before the last line and one OK.
			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 4;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1007:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("The string, which you entered in the field");
			pszLinesText[1] = new String ("of the password length, represents a number");
			pszLinesText[2] = new String ("which does not match the valid input range.");
			pszLinesText[3] = new String ("Please re-enter a number between 3 and 16.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 4;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1008:
			{
			String pszLinesText[] = new String[1];
			pszLinesText[0] = new String ("Error: Please specify password(s).");

			dobjsiz = null;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1009:
			{
			String pszLinesText[] = new String[1];
			pszLinesText[0] = new String ("Error: No default file is selected.");

			dobjsiz = null;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1010:
			{
			String pszLinesText[] = new String[3];
			pszLinesText[0] = new String ("Do you really want to delete the directory");
			// Element 0 is the second line. The three buttons are OK, Delete all and Cancel.
			pszLinesText[1] = pScreenData[0];
			pszLinesText[2] = new String ("including all subdirectories?");

			dobjsiz = null;

			pszDiaCmd = new String[3];
			pszDiaCmd[0] = new String ("OK");
			pszDiaCmd[1] = new String ("Delete all");
			pszDiaCmd[2] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1011:
			{
			String pszLinesText[] = new String[2];
			// Element 0 is put into the sentence as the error number, so the array must hold at
			// least one element.
			pszLinesText[0] = new String ("The error " + pScreenData[0] + " occurred");
			pszLinesText[1] = new String ("while extracting common names database");

			dobjsiz = null;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1012:
			{
			String pszLinesText[] = new String[2];
			pszLinesText[0] = new String ("Error: 'Validity End' is elapsed in default file");
			// Element 0 is shown as the second line unchanged.
			pszLinesText[1] = pScreenData[0];

			dobjsiz = null;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1013:
			{
			String pszLinesText[] = new String[1];
			pszLinesText[0] = new String ("Error: Please specify a file name for the server certificate.");

			dobjsiz = null;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1014:
			{
			String pszLinesText[] = new String[1];
			pszLinesText[0] = new String ("Error: Please specify a file name for the client certificate.");

			dobjsiz = null;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1015:
			{
			String pszLinesText[] = new String[3];
			pszLinesText[0] = new String ("Error " + pScreenData[1] + ": The file");
			pszLinesText[1] = pScreenData[0];
			pszLinesText[2] = new String ("could not be deleted.");

			dobjsiz = null;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1016:
			{
			String pszLinesText[] = new String[2];
			pszLinesText[0] = new String ("Do you really want to delete the file");
			pszLinesText[1] = pScreenData[0];

			dobjsiz = null;

			pszDiaCmd = new String[3];
			pszDiaCmd[0] = new String ("OK");
			pszDiaCmd[1] = new String ("Delete all");
			pszDiaCmd[2] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1017:
			{
			String pszLinesText[] = new String[1];
			pszLinesText[0] = new String ("Please select at least one item to delete.");

			dobjsiz = null;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1018:
			{
			String pszLinesText[] = new String[5];
			pszLinesText[0] = new String ("Error: The input data file");
			pszLinesText[1] = pScreenData[0];
			pszLinesText[2] = new String ("is not usable for Certificate Generator.");
			pszLinesText[3] = new String ("Check, if this file contains the initial line");
			pszLinesText[4] = new String ("specifying the table items (see help for details).");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 6;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 28;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1019:
			{
			String pszLinesText[] = new String[5];
			pszLinesText[0] = new String ("The selected file(s) to be deleted were");
			pszLinesText[1] = new String ("removed outside the Certificate Generator.");
			pszLinesText[2] = new String ("The file " + pScreenData[0]);
			pszLinesText[3] = new String ("could not be found.");
			pszLinesText[4] = new String ("The deletion dialog will be canceled.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 4;
			dobjsiz[1][0] = 4;
			dobjsiz[1][1] = 4;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1020:
			{
			String pszLinesText[] = new String[6];
			pszLinesText[0] = new String ("It was not possible to create a list of");
			pszLinesText[1] = new String ("the HLSecurity Units for delete selection.");
			pszLinesText[2] = new String ("The internal time label for the relation");
			pszLinesText[3] = new String ("of simultaneously generated HLSecurity");
			pszLinesText[4] = new String ("Units is invalid.");
			pszLinesText[5] = new String ("Please delete the affected files manually.");

			// 1020 and 1021 share the first two lines and gaps at 2 and at the last line.
			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 4;
			dobjsiz[1][0] = 5;
			dobjsiz[1][1] = 4;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1021:
			{
			String pszLinesText[] = new String[5];
			pszLinesText[0] = new String ("It was not possible to create a list of");
			pszLinesText[1] = new String ("the HLSecurity Units for delete selection.");
			pszLinesText[2] = new String ("No directories were found containing the");
			pszLinesText[3] = new String ("appropriate files.");
			pszLinesText[4] = new String ("The deletion dialog will be canceled.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 4;
			dobjsiz[1][0] = 4;
			dobjsiz[1][1] = 4;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1022:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("The HLSecurity Unit");
			// Element 0 is the second line, and a gap before the last line sets off the hint.
			pszLinesText[1] = pScreenData[0];
			pszLinesText[2] = new String ("could not be deleted.");
			pszLinesText[3] = new String ("Please remove manually.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 3;
			dobjsiz[0][1] = 4;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1080:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("Do you really want to cancel the");
			pszLinesText[1] = new String ("certificate generation process ?");
			pszLinesText[2] = new String ("It needs manual changes to continue");
			pszLinesText[3] = new String ("at the current generation status.");

			dobjsiz = new int[1][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 4;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("No");
			pszDiaCmd[1] = new String ("Yes");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1100:
			{
			String pszLinesText[] = new String[3];
			pszLinesText[0] = new String ("No files containing the default certificate");
			pszLinesText[1] = new String ("description found. The file(s) and/or the");
			pszLinesText[2] = new String ("directory have been removed or renamed.");

			dobjsiz = null;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 29;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1111:
			{
			String pszLinesText[] = new String[4];
			pszLinesText[0] = new String ("You are running a Try Out version !");
			pszLinesText[1] = new String ("This version limits the number of");
			pszLinesText[2] = new String ("created HLSecurity Units to 5 maximum.");
			pszLinesText[3] = new String ("Thank you for testing.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 1;
			dobjsiz[0][1] = 5;
			dobjsiz[1][0] = 3;
			dobjsiz[1][1] = 5;

			pszDiaCmd = new String[1];
			pszDiaCmd[0] = new String ("OK");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 34;
				}

			pszMsg = pszLinesText;
			break;
			}

		case 1133:
			{
			String pszLinesText[] = new String[6];
			pszLinesText[0] = new String ("The filename was not properly specified:");
			if (pScreenData == null)
				{
				pszLinesText[1] = new String ("Unknown filename.");
				}
			else
				{
				StringBuffer sbu = new StringBuffer ();
				sbu.append ("\"").append (pScreenData[0]).append ("\".");
				pszLinesText[1] = new String (sbu.toString ());
				}
			pszLinesText[2] = new String ("The file is either no server certificate");
			pszLinesText[3] = new String ("database and/or is no configuration or");
			pszLinesText[4] = new String ("certificate database at all !");
			pszLinesText[5] = new String ("Select 'Cancel' to abort the file open.");

			dobjsiz = new int[2][2];
			dobjsiz[0][0] = 2;
			dobjsiz[0][1] = 4;
			dobjsiz[1][0] = 5;
			dobjsiz[1][1] = 8;

			pszDiaCmd = new String[2];
			pszDiaCmd[0] = new String ("Retry");
			pszDiaCmd[1] = new String ("Cancel");

			if (bdialog_type != null)
				{
				bdialog_type[0] = 44;
				}

			pszMsg = pszLinesText;
			break;
			}

		default:
			{
			return false;
			}

			}

		// The lines and spacing are turned into dialog objects only after a known case. The button
		// labels are handed out only when an output array is given.
		objOut[0] = m_convmsg2obj (pszMsg, dobjsiz);

		if (dia_OD_cmdOut != null)
			{
			dia_OD_cmdOut[0] = pszDiaCmd;
			}

		return true;
		}



	/**
	 * Converts message lines into dialog objects: every line becomes
	 * a String[1], and before the line with the index dobjsiz[n][0]
	 * a Dimension with the height dobjsiz[n][1] is inserted.
	 * The entries of dobjsiz are marked as used (-1).
	 *
	 * @return  objects for dialogs
	 * @param  sln  string lines to format
	 * @param  dobjsiz  specified empty spaces, may be null
	 */
	private Object[] convertMessageToObj (String[] sln, int[][] dobjsiz)
		{
		// A null line array gives null, and objOut[0] then receives null.
		if (sln == null)
			{
			return null;
			}

		int ni, nj;
		Object objreturn[];

		// use only entries providing index and size
		if (dobjsiz != null)
			{
			// Pairs that are null or shorter than two are removed, e.g. {{2, 6}, null} becomes
			// {{2, 6}}, and if none remain no spacing is used. When every pair is valid the
			// caller's array is used as it is, so the -1 markers end up in it.
			int nj1 = 0;
			for (ni = 0; ni < dobjsiz.length; ++ni)
				{
				if (dobjsiz[ni] != null && dobjsiz[ni].length > 1)
					{
					++nj1;
					}
				}

			if (nj1 > 0 && nj1 != dobjsiz.length)
				{
				int [][] dierfld = new int[nj1][2];
				nj1 = 0;
				for (ni = 0; ni < dobjsiz.length; ++ni)
					{
					if (dobjsiz[ni] != null && dobjsiz[ni].length > 1)
						{
						dierfld[nj1][0] = dobjsiz[ni][0];
						dierfld[nj1][1] = dobjsiz[ni][1];
						++nj1;
						}

					}

				dobjsiz = dierfld;
				}

			if (nj1 == 0)
				{
				dobjsiz = null;
				}
			}

		nj = 0;
		if (dobjsiz != null)
			{
			nj += dobjsiz.length;
			}

		// One slot per line plus one per spacing pair. Each line is wrapped in its own String[1].
		objreturn = new Object[nj + sln.length];
		nj = sln.length;
		String pszOut[][] = new String[nj][1];

		for (ni = 0; ni < nj; ++ni)
			{
			// unused lines are shown empty
			pszOut[ni][0] = new String (sln[ni] != null ? sln[ni] : "");
			}

		int inext_in = 0;
		nj = 0;
		// Each slot first checks whether a pair names the next line index. If so, it gets a
		// Dimension of width 0 with that height, or 0 for a non-positive height, and the line
		// moves to the next slot; e.g. lines a, b, c with {{2, 10}} give a, b, gap, c.
		for (ni = 0; ni < (objreturn.length + 1); ++ni)
			{
			if (ni < objreturn.length)
				{
				objreturn[ni] = null;
				}

			if (dobjsiz != null)
				{
				for (nj = 0; nj < dobjsiz.length; ++nj)
					{
					// An index equal to the line count still matches after the last line, giving a
					// trailing gap. An index that is never reached leaves a null slot at the end
					// of the array.
					if (ni < objreturn.length && dobjsiz[nj][0] == inext_in)
						{
						if (dobjsiz[nj][1] > 0)
							{
							objreturn[ni] = new Dimension (0, dobjsiz[nj][1]);
							}

						else
							{
							objreturn[ni] = new Dimension (0, 0);
							}

						dobjsiz[nj][0] = -1; // empty, no second printing
						nj = -1;
						break;
						}

					}

				if (nj < 0)
					{
					// the line follows in the next element
					continue;
					}

				}

			// The line counter advances only when a line is placed, so gaps never consume a line.
			if (ni < objreturn.length && inext_in >= 0 && inext_in <pszOut.length)
				{
				objreturn[ni] = pszOut[inext_in];
				++inext_in;
				continue;
				}

			}

		return objreturn;
		}


	/**
	 * Public access to convertMessageToObj ().
	 *
	 * @return  objects for dialogs
	 * @param  sln  string lines to format
	 * @param  dobjsiz  specified empty spaces, may be null
	 */
	public Object[] m_convmsg2obj (String sln[], int[][] dobjsiz)
		{
		// The public entry to the conversion. It returns the same layout that
		// getUserDialogMessageObj places in objOut[0].
		return convertMessageToObj (sln, dobjsiz);
		}

	}
