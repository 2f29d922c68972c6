/*
 * Checks that SwitchTo.getHLSecuIcon returns an icon only for indexes listed in the image table of
 * the program type, and how loadDynImage fills and replaces slots. For types 1 to 3 every index of
 * PaKo.pszImagNames is looked up: listed indexes with a non-empty name must load, 32 pixels wide
 * at 28, 29, 34 and 44 and 16 elsewhere, and all other indexes, including one past the end, give
 * null.
 */
package hob.ssl.odsp;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J7: the icons of each program type's table, and dynamic images. */
class IconsTest
{
	@TempDir Path tmp;

	@Test
	void everyProgramTypeLoadsTheIconsOfItsTable () throws Exception
	{
		int[][] tables = { PaKo.pnImagesSecuMgr, PaKo.pnImagesCertGen, PaKo.pnImagesEAAdmin };
		for (int type = 1; type <= 3; type++)
			{
			SwitchTo sw = SecuFrame.start (type, 0, tmp, tmp).switchTo;
			int loaded = 0;
			for (int i = 0; i < PaKo.pszImagNames.length; i++)
				{
				boolean inTable = false;
				for (int n : tables[type - 1])
					{
					inTable |= n == i;
					}
				ImageIcon icon = sw.getHLSecuIcon (i);
				if (inTable && PaKo.pszImagNames[i].length () > 0)
					{
					assertNotNull (icon, "type " + type + " icon " + i);
					assertEquals (i == 28 || i == 29 || i == 34 || i == 44 ? 32 : 16, icon.getIconWidth ());
					loaded++;
					}
				else
					{
					assertNull (icon, "type " + type + " icon " + i);
					}
				}
			assertTrue (loaded >= 7);
			assertNull (sw.getHLSecuIcon (PaKo.pszImagNames.length));
			}
	}

	@Test
	void dynamicImagesAreAddedAndReplacedOnlyWhenAsked () throws Exception
	{
		SwitchTo sw = SecuFrame.start (3, 0, tmp, tmp).switchTo;
		byte[] big = Files.readAllBytes (Paths.get ("src/main/resources/hob/img/imgCM/CMerror.gif"));
		byte[] small = Files.readAllBytes (Paths.get ("src/main/resources/hob/img/imgCM/CMopen.gif"));
		// A null image fails on an empty slot but succeeds once the slot is filled; without the
		// replace flag a loaded image is kept, with it the new one takes its place, and indexes
		// outside the name table are refused.
		assertFalse (sw.loadDynImage (null, 0, false));
		assertTrue (sw.loadDynImage (big, 0, false));
		assertTrue (sw.loadDynImage (null, 0, false));
		assertEquals (32, sw.getHLSecuIcon (0).getIconWidth ());
		assertFalse (sw.loadDynImage (small, 0, false));
		assertEquals (32, sw.getHLSecuIcon (0).getIconWidth ());
		assertTrue (sw.loadDynImage (small, 0, true));
		assertEquals (16, sw.getHLSecuIcon (0).getIconWidth ());
		assertFalse (sw.loadDynImage (small, -1, true));
		assertFalse (sw.loadDynImage (small, PaKo.pszImagNames.length, true));
	}
}
