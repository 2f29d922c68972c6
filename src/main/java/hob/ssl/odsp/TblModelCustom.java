package hob.ssl.odsp;

import javax.swing.table.DefaultTableModel;

/**
 * Read-only table model whose column classes are taken from the first row.
 *
 */
public class TblModelCustom extends DefaultTableModel
{
	public TblModelCustom (Object[][] rowData, Object[] columnNames)
	{
		super(rowData, columnNames);
	}
	
	/** using 'dataVector.elementAt(0).elementAt(column).getClass()'
	 * will give us the class of the value in the first row
	 */
	public Class getColumnClass(int column)
	{
		// The first row decides the class of every column. With no row, or a null in row 0, the
		// column is of class Object.
		if ((dataVector.size() == 0) || (dataVector.elementAt(0).elementAt(column) == null))
			return Object.class;
		return dataVector.elementAt(0).elementAt(column).getClass();
	}
	
	public boolean isCellEditable(int row, int column)
	{
		// No cell is ever editable.
		return false;
	}

}
