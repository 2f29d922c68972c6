package hob.ssl.odsp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.util.StringTokenizer;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 *  multi-line text cell renderer which adjusts the row height to the wrapped text
 *
 *  can be used in heterogeneous row layouts
 */
public class TableCellRend
	extends    JTextArea
	implements TableCellRenderer {

	private JPanel pnlCellCont;
	
	/** fixed values */
	private int nRowMax;
	private int nColMax;
	private int nThmbAdd;
	
	/** comparison fields for this renderer */
	private FontMetrics fomet = null;
	/**
	 * Each instance keeps its own cache. Each [row][column] entry holds {line count,
	 * height}, and a height of -1 marks a cell not measured yet.
	 */
	private int [][][] pppnRowCntCmp = null;	
	// first index = row
	// second index = column
	// third index {0 = lcount, 1 = lheight}
	
	
	public TableCellRend(int nRowMax, int nColMax, FontMetrics fomet)
	{
		pnlCellCont = new JPanel();
		this.nRowMax = nRowMax;
		this.nColMax = nColMax;
		this.fomet = fomet;
		// Reserve of two 'M' widths added to every measured width. For example, with an 'M' of 10
		// px, text wraps when it exceeds the column width minus 20 px.
		this.nThmbAdd = this.fomet.charWidth('M') * 2;
		
		if (pppnRowCntCmp == null)
		{
			pppnRowCntCmp = new int [nRowMax][nColMax][];
			for (int i = 0; i < nRowMax; i++)
			{
				for (int j = 0; j < nColMax; j++)
				{
					pppnRowCntCmp[i][j] = new int [2];
					pppnRowCntCmp[i][j][0] = 1;	// lcount
					pppnRowCntCmp[i][j][1] = -1; // lheight - negative means not set yet
				}
			}
		}
		else 
		{
			// The cache is rebuilt only when the size changes.
			if (nRowMax != pppnRowCntCmp.length || nColMax != pppnRowCntCmp[0].length)
			{
				pppnRowCntCmp = new int [nRowMax][nColMax][];
				for (int i = 0; i < nRowMax; i++)
				{
					for (int j = 0; j < nColMax; j++)
					{
						pppnRowCntCmp[i][j] = new int [2];
						pppnRowCntCmp[i][j][0] = 1;	// lcount
						pppnRowCntCmp[i][j][1] = -1; // lheight - negative means not set yet
					}
				}
			}
		}
		
		setEditable(false);
		setOpaque(true);
		setLineWrap(true);
		setWrapStyleWord(true);

		pnlCellCont.setLayout(new BorderLayout());
		pnlCellCont.add(this, BorderLayout.CENTER);
	}
	
	/** the row height is adjusted to the height needed by the wrapped text */
    public Component getTableCellRendererComponent(JTable table, Object value, 
						   boolean isSelected, boolean hasFocus, int row, int column)
	{

	       if (isSelected) {
		    setForeground(table.getSelectionForeground());
		    setBackground(table.getSelectionBackground());
		} else {
		    setForeground(table.getForeground());
		    setBackground(table.getBackground());
		};

		if (hasFocus) {
		    setBorder( UIManager.getBorder("Table.focusCellHighlightBorder") );
		    if (table.isCellEditable(row, column)) {
			setForeground( UIManager.getColor("Table.focusCellForeground") );
			setBackground( UIManager.getColor("Table.focusCellBackground") );
		    };
		} else {
		    setBorder(new EmptyBorder(1, 2, 1, 2));
		};

		setFont(table.getFont());
		   
		String sValue = new String("");
		// Any value that is not a String renders as empty text.
		if ((value != null) && (value instanceof String))
		{
			sValue = (String) value;
		}
		
		setText(sValue);

		int lcount     = 1;
		int lheight    = 0;
		int lwidth     = 0;
		// Each text line takes the font height plus 2 px. For example, a font height of 15 gives
		// 17 px per line.
		int nFntHeight = fomet.getHeight() + 2;

		
		int nMainRowLen;

		nMainRowLen = table.getColumnModel().getColumn(column).getWidth();
		lwidth = nMainRowLen;
		lheight = nFntHeight;
		if (fomet != null) lwidth = fomet.stringWidth(sValue) + nThmbAdd;
		
		// Greedy word wrap. A line is counted each time the running text no longer fits. For
		// example, 3 lines of 17 px give a height of 51 px.
		if (lwidth > nMainRowLen)
		{

			// Splits on whitespace. Empty text yields no tokens, so lcount stays 1.
			StringTokenizer st = new StringTokenizer(sValue);
			String stPrv = new String("");

			while (st.hasMoreTokens())
			{
				String sval = st.nextToken();
				stPrv += (stPrv.length() > 0 ? " " : "") + sval;
				if ((fomet.stringWidth(stPrv) + nThmbAdd) > nMainRowLen)
				{
					lcount++;
					stPrv = sval;
				};
			};
			lheight = lcount * nFntHeight;
		};

		// only update rows and heights that changed, this avoids flashing
		boolean lcontEq	= false;
		boolean lheigEq = false;
		if (pppnRowCntCmp != null) {
			// Cells outside the cache bounds are not cached. Their row only grows, and its height
			// is set only when that changes it, so rendering does not trigger another repaint.
			if (row >= 0 && row < nRowMax
			&& column >= 0 && column < nColMax)
			{
				if (pppnRowCntCmp[row][column][0] == lcount) lcontEq = true;
				else pppnRowCntCmp[row][column][0] = lcount;
				// Another cell in the same row cached with more lines raises this cell's height,
				// so the row fits its tallest wrapped cell.
				for (int i = 0; i < nColMax; i++)
					if (pppnRowCntCmp[row][i][0] > lcount)
						lheight = pppnRowCntCmp[row][i][0] * nFntHeight;
				// Calling setRowHeight on every render would trigger another layout and repaint,
				// so it is skipped when the height is unchanged.
				if (pppnRowCntCmp[row][column][1] == lheight)
				{
					lheigEq = true;
				}
				else
				{
					pppnRowCntCmp[row][column][1] = lheight;
				};
			}
			else
			{
				lheight = Math.max(lheight, table.getRowHeight(row));
				lheigEq = (lheight == table.getRowHeight(row));
			};
		}
		else { lheight = Math.max(lheight, table.getRowHeight(row)); };
		
		if (!lheigEq)
		{
			setPreferredSize(new Dimension(nMainRowLen, lheight));
		};
		
		if (!lcontEq)
		{
			setRows(lcount);
		};
		
		if (!lheigEq) {
			table.setRowHeight(row, lheight);
		};
		// The wrapping panel is returned, not the text area itself.
		return (pnlCellCont);
	}
	
}
