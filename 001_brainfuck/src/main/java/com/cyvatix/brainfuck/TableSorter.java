/*
 * Passes another TableModel through and leaves sorting to Swing: each read is forwarded to the
 * wrapped model, its change events are re-fired with this wrapper as source, and setTableHeader
 * sets a TableRowSorter over the wrapper on the header's table.
 */
package com.cyvatix.brainfuck;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class TableSorter extends AbstractTableModel {
	private static final long serialVersionUID = 4205216375391743618L;
	private TableModel tableModel;

	public TableSorter(TableModel tableModel) {
		this.tableModel = tableModel;
		// Without re-firing, the table and its sorter, which listen to this wrapper, would miss
		// rows that the wrapped model adds or removes.
		tableModel.addTableModelListener(e -> fireTableChanged(
				new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType())));
	}

	// A click on a column header sorts the rows by that column, the next click the other way round
	public void setTableHeader(JTableHeader tableHeader) {
		// The header must already belong to a table, because getTable supplies the JTable that
		// gets the sorter.
		tableHeader.getTable().setRowSorter(new TableRowSorter<TableModel>(this));
	}

	@Override
	public int getRowCount() {
		return tableModel.getRowCount();
	}

	@Override
	public int getColumnCount() {
		return tableModel.getColumnCount();
	}

	@Override
	public String getColumnName(int columnIndex) {
		return tableModel.getColumnName(columnIndex);
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return tableModel.getColumnClass(columnIndex);
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		return tableModel.getValueAt(rowIndex, columnIndex);
	}
}
