/*
 * Builds the search window: a text field above a table that shows a QuestionTableModel through a
 * TableSorter. Each edit to the field runs the model's filter on the whole text and then fires a
 * data-changed event, so the table redraws from the newly filtered rows.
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

public class FrameMain extends JFrame
{
    private static final long serialVersionUID = 2538644166129279291L;
    JTextField                jTextField;
    JScrollPane jScrollPane;
    JTable jTable;
    QuestionTableModel tm = new QuestionTableModel();
    private TableColumn       column;
    
    public FrameMain()
    {
        jTextField = new JTextField(20);
        // The sorter wraps tm, so the JTable reads rows through it rather than from the model
        // directly; it is also given the table header.
        TableSorter sorter = new TableSorter(tm);
        jTable = new JTable(sorter);
        sorter.setTableHeader(jTable.getTableHeader());
        jTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        // The bound of seven matches the column count QuestionTableModel reports, and every index
        // must exist in the column model. Preferred widths are 350 for the first column, 150 for
        // the second and 50 for each of the rest.
        for (int i = 0; i < 7; i++)
        {
            column = jTable.getColumnModel().getColumn(i);
            switch (i)
            {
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
        jTextField.getDocument().addDocumentListener(new DocumentListener()
        {
            // Filtering runs synchronously on every insert, remove or attribute change. filter
            // must finish before fireTableDataChanged, because that event makes the table reread
            // the row list that filter replaces.
            private void textChanged()
            {
                String text = jTextField.getText();
                tm.filter(text);
                tm.fireTableDataChanged();
            }
            
            public void removeUpdate(DocumentEvent e)
            {
                textChanged();
            }
            
            public void insertUpdate(DocumentEvent e)
            {
                textChanged();
            }
            
            public void changedUpdate(DocumentEvent e)
            {
                textChanged();
            }
        });
        jTextField.setToolTipText("支持简拼搜索,空格分割多个检索条件,输入列名加冒号可以搜索指定区域，如：答案:zgr");
        add(jTextField, BorderLayout.NORTH);
        jScrollPane = new JScrollPane(jTable);
        add(jScrollPane, BorderLayout.CENTER);
        
        setTitle("头脑王者速查器");
        setSize(800, 600);
        setLocationByPlatform(true);// 由平台决定窗口位置
        setVisible(true);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
}
