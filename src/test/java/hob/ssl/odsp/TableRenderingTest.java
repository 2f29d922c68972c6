/*
 * Checks the Swing table parts. TableCellRend wraps cell text and sets each row's height on the
 * JTable from its line count. RendDecorator puts an icon beside a header inside a DrawTableBorder.
 * DrawTableBorder paints the sides its flags select. TblModelCustom is read-only and takes column
 * classes from its first row. One test checks that ImpCertDlg installs these renderers on its
 * certificate table. Line heights come from the table font's metrics, as the font height plus 2
 * pixels.
 */
package hob.ssl.odsp;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.nio.file.Path;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J18: wrapped multi-line cells, icon headers, borders and the read-only model, as ImpCertDlg joins them. */
class TableRenderingTest
{
	@TempDir Path tmp;

	@Test
	void wrappedCellsSetTheHeightOfTheirRow ()
	{
		// Row 0 holds text too long for the 120-pixel value column; row 2 holds an Integer to show
		// how a non-string renders.
		Object[][] rows = { { "a", "alpha beta gamma delta epsilon zeta eta theta iota kappa" }, { "b", "short" }, { 7, "x" } };
		JTable table = table (rows);
		FontMetrics fm = table.getFontMetrics (table.getFont ());
		int line = fm.getHeight () + 2;
		// The renderer is given the row count, the column count and the font metrics.
		TableCellRend rend = new TableCellRend (rows.length, 2, fm);

		assertTrue (rend.getTableCellRendererComponent (table, rows[0][1], false, false, 0, 1) instanceof JPanel);
		int lines = rend.getRows ();
		assertTrue (lines >= 3, "lines " + lines);
		// A wrapped cell sets its row to lines times line height; three lines in a 15-pixel font
		// give 51.
		assertEquals (lines * line, table.getRowHeight (0));
		rend.getTableCellRendererComponent (table, rows[0][0], false, false, 0, 0);
		// Rendering the short cell of the same row does not shrink it: the tallest cell of the row
		// sets the height.
		assertEquals (lines * line, table.getRowHeight (0), "the taller cell of the row wins");
		rend.getTableCellRendererComponent (table, rows[1][1], true, false, 1, 1);
		assertEquals (line, table.getRowHeight (1));
		// A selected cell takes the table's selection background, and a one-line cell gives one
		// line height.
		assertEquals (table.getSelectionBackground (), rend.getBackground ());
		rend.getTableCellRendererComponent (table, rows[2][0], false, false, 2, 0);
		// A non-string value renders as empty text.
		assertEquals ("", rend.getText ());

		assertFalse (table.isCellEditable (0, 1));
		// The column class comes from the first row's value: Integer for 7, Object for null or
		// when there are no rows.
		assertEquals (String.class, table.getModel ().getColumnClass (1));
		assertEquals (Integer.class, new TblModelCustom (new Object[][] { { 7 } }, new String[] { "n" }).getColumnClass (0));
		assertEquals (Object.class, new TblModelCustom (new Object[][] { { null } }, new String[] { "n" }).getColumnClass (0));
		assertEquals (Object.class, new TblModelCustom (new Object[0][], new String[] { "n" }).getColumnClass (0));
	}

	@Test
	void theBlankBetweenTwoWordsCountsForTheWrap ()
	{
		JTable table = table (new Object[][] { { "a", "b" } });
		FontMetrics fm = table.getFontMetrics (table.getFont ());
		String text = "ii";
		// Grows a run of 'i' for as long as its width plus two 'M' widths stays within the
		// 120-pixel column.
		while (fm.stringWidth (text + "i") + 2 * fm.charWidth ('M') <= 120)
			text += "i";
		TableCellRend rend = new TableCellRend (1, 2, fm);
		int half = text.length () / 2;
		rend.getTableCellRendererComponent (table, text.substring (0, half) + " " + text.substring (half), false, false, 0, 1);
		// Split by a blank, the same text needs a second line.
		assertEquals (2 * (fm.getHeight () + 2), table.getRowHeight (0), "the two words fit in one line only without the blank");
	}

	@Test
	void aRowOutsideTheCacheIsSetOnlyWhenItsHeightChanges ()
	{
		int[] sets = { 0 };
		// Counts setRowHeight calls through an anonymous subclass.
		JTable table = new JTable (new TblModelCustom (new Object[][] { { "a" }, { "b" } }, new String[] { "name" })) {
			public void setRowHeight (int row, int height)
			{
				sets[0]++;
				super.setRowHeight (row, height);
			}
		};
		// The renderer is sized for one row, but row 1 is rendered.
		TableCellRend rend = new TableCellRend (1, 1, table.getFontMetrics (table.getFont ()));
		rend.getTableCellRendererComponent (table, "b", false, false, 1, 0);
		int after = sets[0];
		rend.getTableCellRendererComponent (table, "b", false, false, 1, 0);
		// A second render of the same text sets no new height, since each setRowHeight makes the
		// JTable lay out and repaint again.
		assertEquals (after, sets[0], "no new height, so no new layout and repaint");
	}

	@Test
	void aSecondTableOfTheSameSizeGetsTheRowHeightsOfItsOwnTexts ()
	{
		String text = "alpha beta gamma delta epsilon zeta eta theta iota kappa";
		JTable first = rendered (text, "a");
		int line = first.getFontMetrics (first.getFont ()).getHeight () + 2;
		assertTrue (first.getRowHeight (0) >= 3 * line);
		// Two separate tables with the same size and texts get the same row height, from a fresh
		// renderer each.
		assertEquals (first.getRowHeight (0), rendered (text, "a").getRowHeight (0));
	}

	/** A name and value table of those rows, its columns 150 and 120 px wide. */
	private static JTable table (Object[][] rows)
	{
		JTable table = new JTable (new TblModelCustom (rows, new String[] { "name", "value" }));
		// Sets the TableColumn widths directly, without a table layout, and these are the widths
		// used for wrapping.
		table.getColumnModel ().getColumn (0).setWidth (150);
		table.getColumnModel ().getColumn (1).setWidth (120);
		return table;
	}

	/** A table of one row with those texts, each cell rendered once by a new renderer. */
	private static JTable rendered (String... texts)
	{
		JTable table = table (new Object[][] { texts });
		TableCellRend rend = new TableCellRend (1, 2, table.getFontMetrics (table.getFont ()));
		for (int i = 0; i < texts.length; i++)
			rend.getTableCellRendererComponent (table, texts[i], false, false, 0, i);
		return table;
	}

	@Test
	void decoratedHeadersCarryTheirIconInsideATableBorder () throws Exception
	{
		JTable table = new JTable (new TblModelCustom (new Object[][] { { "a" } }, new String[] { "name" }));
		ImageIcon icon = new ImageIcon (new BufferedImage (16, 16, BufferedImage.TYPE_INT_ARGB));
		RendDecorator plain = new RendDecorator (null, icon);
		// Without an inner renderer the decorator uses its own label: the text gets four leading
		// blanks and the icon sits at the west.
		JPanel panel = (JPanel) plain.getTableCellRendererComponent (table, "title", false, false, -1, 0);
		BorderLayout layout = (BorderLayout) panel.getLayout ();
		assertEquals ("    title", ((JLabel) layout.getLayoutComponent (BorderLayout.CENTER)).getText ());
		assertSame (icon, ((JLabel) layout.getLayoutComponent (BorderLayout.WEST)).getIcon ());
		assertTrue (panel.getBorder () instanceof DrawTableBorder);
		// The same panel is returned on every call, and a null value gives empty text.
		assertSame (panel, plain.getTableCellRendererComponent (table, null, false, false, -1, 0));
		assertEquals ("", ((JLabel) layout.getLayoutComponent (BorderLayout.CENTER)).getText (), "the last value is shown");

		RendDecorator wrapped = new RendDecorator (table.getTableHeader ().getDefaultRenderer (), null);
		panel = (JPanel) wrapped.getTableCellRendererComponent (table, "title", false, false, -1, 0);
		Component inner = ((BorderLayout) panel.getLayout ()).getLayoutComponent (BorderLayout.CENTER);
		// With an inner renderer its component fills the centre, and the west label has no icon.
		// The default header renderer returns one component on every call, which makes assertSame
		// hold.
		assertSame (table.getTableHeader ().getDefaultRenderer ().getTableCellRendererComponent (table, "t", false, false, -1, 0), inner);
		assertNull (((JLabel) ((BorderLayout) panel.getLayout ()).getLayoutComponent (BorderLayout.WEST)).getIcon ());

		SecuFrame frame = SecuFrame.start (1, 0, tmp, tmp);
		// An ImpCertDlg on a DSA certificate puts a RendDecorator on its "value " column header,
		// with a trailing blank, and TableCellRend as its default renderer.
		ImpCertDlg dlg = new ImpCertDlg (frame, frame.switchTo, "t", null, null, 0, CertificateDetailsTest.certificate ("dsa.der"), null, null);
		assertTrue (dlg.JTableCrtDa.getColumn ("value ").getHeaderRenderer () instanceof RendDecorator);
		assertTrue (dlg.JTableCrtDa.getDefaultRenderer (Object.class) instanceof TableCellRend);
		dlg.dispose ();
	}

	@Test
	void borderDrawsTheSidesItIsAskedFor ()
	{
		DrawTableBorder border = new DrawTableBorder (Color.RED, Color.BLUE, 2, 1 | 2 | 4 | 0x100);
		// The insets are 2 on every side, whatever sides are drawn.
		assertEquals (new Insets (2, 2, 2, 2), border.getBorderInsets (null));
		assertEquals (new Insets (2, 2, 2, 2), border.getBorderInsets (null, new Insets (0, 0, 0, 0)));
		BufferedImage img = new BufferedImage (12, 10, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics ();
		g.setColor (Color.WHITE);
		g.fillRect (0, 0, 12, 10);
		g.setColor (Color.GREEN);
		// The border is painted at x 1, so column 0 stays white.
		border.paintBorder (null, g, 1, 0, 10, 10);
		// Painting restores the colour the Graphics had before.
		assertEquals (Color.GREEN, g.getColor ());
		// With these flags the top rows are blue, including the corner at x 1, the left and bottom
		// are red, and the right side at x 10 is not painted.
		assertEquals (Color.BLUE.getRGB (), img.getRGB (5, 0));
		assertEquals (Color.BLUE.getRGB (), img.getRGB (5, 1));
		assertEquals (Color.BLUE.getRGB (), img.getRGB (1, 0));
		assertEquals (Color.RED.getRGB (), img.getRGB (1, 5));
		assertEquals (Color.RED.getRGB (), img.getRGB (6, 9));
		assertEquals (Color.WHITE.getRGB (), img.getRGB (10, 5));
		assertEquals (Color.WHITE.getRGB (), img.getRGB (0, 5));
	}
}
