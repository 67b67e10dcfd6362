/*
 * Drives FrameMain as a user would: each test points the brainfuck.db property at a bank, builds
 * the frame on the event thread and reads cells through the JTable view, so sorting and filtering
 * show up as they appear on screen. The tests check the headings and rows of a three-question
 * bank, that typing narrows the rows, that a header click sorts and the sort survives a search,
 * and that a missing file or a file that is no database gives an empty table.
 */
package com.cyvatix.brainfuck;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FrameMainTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    
    private FrameMain frame;
    
    @After
    public void dispose() throws Exception
    {
        // Disposes the frame that open built, on the event thread, so no window outlives its test.
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }
    
    private JTable open() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> frame = new FrameMain());
        // The field is read after invokeAndWait returns, when the constructor has finished.
        return frame.jTable;
    }
    
    private static String[] column(JTable table, int columnIndex)
    {
        String[] values = new String[table.getRowCount()];
        for (int i = 0; i < values.length; i++)
        {
            // JTable.getValueAt takes view indices, so the array follows the current sort and
            // filter.
            values[i] = (String) table.getValueAt(i, columnIndex);
        }
        return values;
    }
    
    @Test
    public void showsTheBankAndNarrowsOnTyping() throws Exception
    {
        QuestionBank.use();
        JTable table = open();
        SwingUtilities.invokeAndWait(() -> {
            String[] names = new String[table.getColumnCount()];
            for (int i = 0; i < names.length; i++)
            {
                names[i] = table.getColumnName(i);
            }
            assertArrayEquals(new String[] {"题目", "答案", "科目", "分类", "贡献者", "创建时间", "更新时间"}, names);
            // one row per question, each value under its own heading
            for (int i = 0; i < names.length; i++)
            {
                String[][] rows = QuestionBank.ROWS;
                // With no click yet, the view keeps insertion order, so column i lists ROWS[0][i],
                // ROWS[1][i], ROWS[2][i].
                assertArrayEquals(new String[] {rows[0][i], rows[1][i], rows[2][i]}, column(table, i));
            }
            // zgr are the initials of 中国人, which only the first quiz begins with.
            frame.jTextField.setText("zgr");
            assertArrayEquals(new String[] {QuestionBank.ROWS[0][0]}, column(table, 0));
        });
    }
    
    @Test
    public void opensEmptyWithoutABank() throws Exception
    {
        // A path in the temporary folder where no file exists yet.
        System.setProperty("brainfuck.db", new File(folder.getRoot(), "none.db").getPath());
        assertEquals(0, open().getRowCount());
    }
    
    @Test
    public void opensEmptyOnAFileThatIsNoBank() throws Exception
    {
        File file = folder.newFile("questions.csv");
        // A one-line CSV text, which SQLite cannot open as a database.
        Files.write(file.toPath(), "题目,答案\n".getBytes(StandardCharsets.UTF_8));
        System.setProperty("brainfuck.db", file.getPath());
        assertEquals(0, open().getRowCount());
    }
    
    @Test
    public void headerClicksSortAndSearchKeepsTheOrder() throws Exception
    {
        QuestionBank.use();
        JTable table = open();
        SwingUtilities.invokeAndWait(() -> {
            JTableHeader header = table.getTableHeader();
            // Column 5 is 创建时间; the clicks land in the middle of its header cell.
            Rectangle rect = header.getHeaderRect(5);
            Runnable click = () -> {
                for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
                {
                    header.dispatchEvent(new MouseEvent(header, id, System.currentTimeMillis(), 0,
                            rect.x + rect.width / 2, rect.y + rect.height / 2, 1, false, MouseEvent.BUTTON1));
                }
            };
            click.run();
            // The first click sorts ascending, 12-01, 12-03, 12-05; the second reverses it.
            assertArrayEquals(new String[] {"2017-12-01", "2017-12-03", "2017-12-05"}, column(table, 5));
            click.run();
            assertArrayEquals(new String[] {"2017-12-05", "2017-12-03", "2017-12-01"}, column(table, 5));
            // 哪个 occurs in the first and third quizzes, and their dates keep the descending order,
            // 12-03 before 12-01.
            frame.jTextField.setText("哪个");
            assertArrayEquals(new String[] {"2017-12-03", "2017-12-01"}, column(table, 5));
        });
    }
}
