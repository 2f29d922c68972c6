/*
 * Wraps each table cell's renderer component in a panel, with an icon label on its left and a
 * border drawn from the cell's background and the table's grid color.
 * getTableCellRendererComponent gets the component from the wrapped renderer. If no renderer is
 * wrapped, it fills one reused plain label instead. embellishComponent then places that component
 * and sets the border. One panel is shared by every cell.
 */
package hob.ssl.odsp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.EtchedBorder;
import javax.swing.table.TableCellRenderer;

/** use this decorator pattern like
	 RendDecorator rd =
		new RendDecorator(tab.getDefaultRenderer(Object.class),
		  new ImageIcon( RendDecorator.class.getClassLoader().getResource("data/img/bhob16.gif") ));
	 tab.setDefaultRenderer(Object.class, rd);
 */
public class RendDecorator implements TableCellRenderer {

	/**
	 * May be null; then each call fills the one plain label of this decorator.
	 */
	private TableCellRenderer realRenderer;
	private JLabel plainLabel;
	protected JPanel		  panelTCRD;
	protected JLabel iconLabel;
	DrawTableBorder tableBorder1;
	EtchedBorder etchedBorder1 = new EtchedBorder(EtchedBorder.RAISED);	
	
	public RendDecorator (TableCellRenderer c, Icon icon) {
		realRenderer = c;
		panelTCRD = null;
		if (icon != null)
			iconLabel = new JLabel(icon);
		else {
			iconLabel = new JLabel();
			iconLabel.setBounds(0, 0, 12, 16);
		}
		iconLabel.setBorder(etchedBorder1);
	};

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		Component tcrdComponent;
		
		if (realRenderer != null)
			tcrdComponent = realRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		else {
			if (plainLabel == null)
				plainLabel = new JLabel();
			JLabel jl = plainLabel;
			if (value != null)
			{
				StringBuffer sb = new StringBuffer();
				// Four leading spaces indent the text within the plain label.
				sb.append("    ").append(value.toString());
				jl.setText(sb.toString());
			}
			else jl.setText("");
			jl.setHorizontalTextPosition(JLabel.CENTER);
	        jl.setForeground(Color.black);
	        jl.setFont(new Font("Dialog", Font.PLAIN, 12));
			tcrdComponent = jl;
		}
		embellishComponent(table, tcrdComponent);

		// Returns the shared panel, not the cell component, so the icon and border show with each
		// cell.
		return panelTCRD;
	}
	
	private void embellishComponent (JTable table, Component c)
	{
		// The panel is built on the first call only. Components from later calls are not added, so
		// this relies on the renderer reusing one component.
		if (panelTCRD == null)
		{  
		  panelTCRD = new JPanel();
		  panelTCRD.setLayout(new BorderLayout());
		  panelTCRD.add(c, BorderLayout.CENTER);
		  panelTCRD.add(iconLabel, BorderLayout.WEST);
		}	

		Color bg = c.getBackground();
		Color gb = table.getGridColor();
		
		// A new border is made on each call so it follows this cell's current background, which
		// changes with selection.
		tableBorder1 = new DrawTableBorder(bg, gb, 1, 3085);
		panelTCRD.setBorder(tableBorder1);
	}
}
