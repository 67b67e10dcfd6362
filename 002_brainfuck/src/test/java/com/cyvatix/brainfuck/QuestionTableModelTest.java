/*
 * Loads the test bank once into a QuestionTableModel and checks filter by the set of quizzes it
 * leaves visible, ignoring row order. Bare terms match quiz text or its initials, a heading
 * followed by a colon limits the match to that column's initials, and terms split by spaces must
 * all match.
 */
package com.cyvatix.brainfuck;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

public class QuestionTableModelTest
{
    /**
     * Shared by all tests, but each assertRows call filters it again, so no test depends on an
     * earlier keyword.
     */
    private static QuestionTableModel model;
    
    @BeforeClass
    public static void load() throws Exception
    {
        QuestionBank.use();
        model = new QuestionTableModel();
    }
    
    private static void assertRows(String keyWord, String... quizzes)
    {
        model.filter(keyWord);
        Set<Object> shown = new HashSet<Object>();
        for (int i = 0; i < model.getRowCount(); i++)
        {
            shown.add(model.getValueAt(i, 0));
        }
        // The keyword is the failure message, so a failing case names its own input.
        assertEquals(keyWord, new HashSet<Object>(Arrays.asList(quizzes)), shown);
    }
    
    @Test
    public void bareTermMatchesQuizTextOrInitials()
    {
        assertRows("zgr", "中国人口最多的城市是哪个");
        // 长 reads chang and zhang
        assertRows("ccsj", "长城始建于哪个朝代");
        assertRows("zcsj", "长城始建于哪个朝代");
        assertRows("CSJ", "长城始建于哪个朝代");
        // longer than the index depth, from the middle of the initials
        assertRows("rkzddcs", "中国人口最多的城市是哪个");
        assertRows("化学式", "水的化学式是什么");
        // ls stands only in the initials of 历史, a 科目
        assertRows("ls");
        assertRows("中人");
    }
    
    @Test
    public void columnPrefixMatchesThatColumnsInitials()
    {
        assertRows("答案:zq", "中国人口最多的城市是哪个");
        // cq is 重庆 read as chongqing and also the start of 春秋战国, so two rows match.
        assertRows("答案:cq", "中国人口最多的城市是哪个", "长城始建于哪个朝代");
        assertRows("科目:ls", "长城始建于哪个朝代");
        assertRows("分类:cs", "中国人口最多的城市是哪个", "水的化学式是什么");
        assertRows("贡献者:ez", "水的化学式是什么");
    }
    
    @Test
    public void termsSeparatedBySpaceMustAllMatch()
    {
        assertRows("哪个 zgr", "中国人口最多的城市是哪个");
        // An empty keyword leaves all three questions visible.
        assertRows("", QuestionBank.ROWS[0][0], QuestionBank.ROWS[1][0], QuestionBank.ROWS[2][0]);
    }
}
