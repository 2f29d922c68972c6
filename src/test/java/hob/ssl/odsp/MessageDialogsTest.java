/*
 * Tests the message layer of SwitchTo and the MsgShowDlg dialog. getUserDialogMessageObj turns a
 * message number into dialog objects, button labels and an icon index through out arrays, and
 * m_convmsg2obj builds the same object form from lines and spacing pairs. MsgShowDlg shows those
 * objects and writes the 1-based number of the chosen button into a one-element array. Each test
 * uses a fresh SecuFrame of program type 1.
 */
package hob.ssl.odsp;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J1: message texts, their conversion to dialog objects, and the message dialog's answers. */
class MessageDialogsTest
{
	@TempDir Path tmp;
	SecuFrame frame;

	@BeforeEach
	void start () throws Exception
	{
		frame = SecuFrame.start (1, 0, tmp.resolve ("app"), tmp.resolve ("home"));
	}

	@Test
	void messageGivesLinesSpacingButtonsAndIconThenDialogReportsTheButton () throws Exception
	{
		Object[][] obj = new Object[1][];
		String[][] buttons = new String[1][];
		int[] icon = new int[1];
		// Message 100 yields wrapped lines as one-element String arrays, a Dimension of height 10
		// as a gap, three buttons and icon 44.
		assertTrue (frame.switchTo.getUserDialogMessageObj (100, null, obj, buttons, icon));
		assertEquals (4, obj[0].length);
		assertArrayEquals (new String[] { "The program detected unsaved data. If you" }, (String[]) obj[0][0]);
		assertArrayEquals (new String[] { "terminate now, all changes will be lost." }, (String[]) obj[0][1]);
		assertEquals (new Dimension (0, 10), obj[0][2]);
		assertArrayEquals (new String[] { "How do you want to exit the program ?" }, (String[]) obj[0][3]);
		assertArrayEquals (new String[] { "Save & Exit", "Exit anyway", "Cancel" }, buttons[0]);
		assertEquals (44, icon[0]);

		int[] choice = { -9 };
		MsgShowDlg dlg = new MsgShowDlg (frame, frame.switchTo, null, obj[0], false, buttons[0], icon[0], choice);
		SecuFrame.drive (dlg, () -> {
			assertEquals ("terminate now, all changes will be lost.", dlg.plblTxtArray[1].getText ());
			assertNotNull (dlg.JLblIcon);
			dlg.pbtnBtnArray[1].doClick ();
		});
		// The second button gives 2, so answers count from 1.
		assertEquals (2, choice[0]);
	}

	@Test
	void unknownMessageIsRefusedAndScreenDataIsInserted ()
	{
		Object[][] obj = new Object[1][];
		// An unknown number returns false and leaves obj null; a null obj holder also returns
		// false.
		assertFalse (frame.switchTo.getUserDialogMessageObj (99999, null, obj, null, null));
		assertNull (obj[0]);
		assertFalse (frame.switchTo.getUserDialogMessageObj (100, null, null, null, null));
		// Message 1133 puts the first screen-data string in quotes with a period; without screen
		// data the line falls back to "Unknown filename.".
		assertTrue (frame.switchTo.getUserDialogMessageObj (1133, new String[] { "a.cfg" }, obj, null, null));
		assertArrayEquals (new String[] { "\"a.cfg\"." }, (String[]) obj[0][1]);
		assertTrue (frame.switchTo.getUserDialogMessageObj (1133, null, obj, null, null));
		assertArrayEquals (new String[] { "Unknown filename." }, (String[]) obj[0][1]);
	}

	@Test
	void spacingsGoBeforeTheirLineAndAreUsedOnce ()
	{
		// Each spacing pair is position and height; the null line becomes an empty string array,
		// the negative height -2 comes out as 0, and the result ends with a null entry.
		String[] lines = { "a", null, "c" };
		int[][] spacings = { { 3, 7 }, null, { 0, -2 }, { 9, 4 } };
		Object[] obj = frame.switchTo.m_convmsg2obj (lines, spacings);
		// the null entry is dropped; index 0 goes first, index 3 after the last line, index 9 is never reached
		assertEquals (6, obj.length);
		assertEquals (new Dimension (0, 0), obj[0]);
		assertArrayEquals (new String[] { "a" }, (String[]) obj[1]);
		assertArrayEquals (new String[] { "" }, (String[]) obj[2]);
		assertArrayEquals (new String[] { "c" }, (String[]) obj[3]);
		assertEquals (new Dimension (0, 7), obj[4]);
		assertNull (obj[5]);

		int[][] kept = { { 1, 5 } };
		assertEquals (new Dimension (0, 5), frame.switchTo.m_convmsg2obj (lines, kept)[1]);
		// A used pair is marked with position -1, so passing the same array again adds no gap.
		assertEquals (-1, kept[0][0]);
		Object[] again = frame.switchTo.m_convmsg2obj (new String[] { "x" }, kept);
		assertEquals (2, again.length);
		assertArrayEquals (new String[] { "x" }, (String[]) again[0]);
		assertNull (again[1]);
		assertNull (frame.switchTo.m_convmsg2obj (null, kept));
	}

	@Test
	void enterActsAsClickEscapeAndClosingGiveZero () throws Exception
	{
		Object[] msg = frame.switchTo.m_convmsg2obj (new String[] { "Question ?" }, null);
		int[] choice = { -9 };
		// Labels stop at the first null, so "Never" gets no button; Enter on the second button
		// gives 2.
		MsgShowDlg enter = new MsgShowDlg (frame, frame.switchTo, "t", msg, true, new String[] { "Yes", "No", null, "Never" }, 29, choice);
		SecuFrame.drive (enter, () -> {
			assertEquals (2, enter.pbtnBtnArray.length);
			enter.keyPressed (new KeyEvent (enter.pbtnBtnArray[1], KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		});
		assertEquals (2, choice[0]);

		// With no labels a single OK button is made; Escape and window closing both give 0.
		MsgShowDlg escape = new MsgShowDlg (frame, frame.switchTo, "t", msg, false, null, -1, choice);
		SecuFrame.drive (escape, () -> {
			assertEquals ("OK", escape.pbtnBtnArray[0].getText ());
			escape.keyReleased (new KeyEvent (escape.pbtnBtnArray[0], KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ESCAPE, (char) 27));
		});
		assertEquals (0, choice[0]);

		choice[0] = -9;
		// A null message falls back to a default failure text, and a null line becomes a fallback
		// error text at index 1.
		MsgShowDlg close = new MsgShowDlg (frame, frame.switchTo, "t", null, false, null, -1, choice);
		SecuFrame.drive (close, () -> {
			assertEquals ("Security Manager failed !", close.plblTxtArray[0].getText ());
			close.dispatchEvent (new WindowEvent (close, WindowEvent.WINDOW_CLOSING));
		});
		assertEquals (0, choice[0]);

		MsgShowDlg noText = new MsgShowDlg (frame, frame.switchTo, "t", new Object[] { new String[1] }, false, null, -1, choice);
		SecuFrame.drive (noText, () -> {
			assertEquals ("Undefined error: SNAFU.", noText.plblTxtArray[1].getText ());
			noText.pbtnBtnArray[0].doClick ();
		});
		assertEquals (1, choice[0]);
	}
}
