/*
 * Builds the search window: a text field on top and a table below that shows rows from a
 * QuestionTableModel wrapped in a TableSorter. Each edit of the field passes its text to the
 * model's filter, then fires a data-changed event so the table redraws the narrowed rows.
 */
package com.cyvatix.brainfuck;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableColumn;

public class FrameMain extends JFrame {

	private static final long serialVersionUID = 2538644166129279291L;

	JTextField jTextField;
	JScrollPane jScrollPane;
	JTable jTable;

	/**
	 * Shared by the sorter-backed table and the search listener, so filtering it changes what the
	 * table shows.
	 */
	QuestionTableModel tm = new QuestionTableModel();
	private TableColumn column;

	public FrameMain() {
		jTextField = new JTextField(20);

		TableSorter sorter = new TableSorter(tm);
		jTable = new JTable(sorter);
		sorter.setTableHeader(jTable.getTableHeader());
		jTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);

		// Seven matches the model's column count; column 0 holds the question text and gets the
		// widest share.
		for (int i = 0; i < 7; i++) {
			column = jTable.getColumnModel().getColumn(i);
			switch (i) {
			case 0:
				column.setPreferredWidth(350);
				break;
			case 1:
				column.setPreferredWidth(150);
				break;

			default:
				column.setPreferredWidth(50);
				break;
			}
		}

		// Re-filter the table on every edit of the search field
		jTextField.getDocument().addDocumentListener(new DocumentListener() {
			private void textChanged() {
				String text = jTextField.getText();
				tm.filter(text);
				// Without this event the table would keep drawing the old row count and values.
				tm.fireTableDataChanged();
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				textChanged();
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				textChanged();
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				textChanged();
			}
		});

		add(jTextField, BorderLayout.NORTH);
		jScrollPane = new JScrollPane(jTable);
		add(jScrollPane, BorderLayout.CENTER);
		setTitle("头脑王者速查器");
		setSize(800, 600);
		setLocationByPlatform(true);
		setVisible(true);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
}
