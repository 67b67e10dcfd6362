/*
 * Loads every question through SqliteUtil into questionRaw and serves a filtered list, question,
 * to a read-only seven-column table. The constructor maps each of the first five property texts of
 * each question to its Pinyin4jUtil abbreviation. It also indexes every substring of up to five
 * characters of those abbreviations in a character tree whose nodes collect questions. filter uses
 * the tree to narrow the candidates for an alphanumeric term, keeps only rows that every
 * space-separated term matches, and replaces question, which the table getters read.
 */
package com.cyvatix.brainfuck;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.swing.table.DefaultTableModel;

public class QuestionTableModel extends DefaultTableModel
{
    private static final long                         serialVersionUID = -4673524134234105460L;
    /**
     * Caps both indexing and lookup at five characters: paths start at each position of an
     * abbreviation piece and are at most five nodes deep, so a longer term is looked up only by
     * its first five characters.
     */
    private static final int                          PREFILTER_DEPTH  = 5;
    private List<Question>                                   questionRaw;
    private List<Question>                                   question;
    private CharSearchTree<Question>           searchTree       = new CharSearchTree<Question>();
    private ConcurrentHashMap<String, String>         lettersMap       = new ConcurrentHashMap<String, String>();
    
    /**
     * 空字符串相关处理，防止空指针
     */
    private String getNotNullString(String text)
    {
        return text == null ? "" : text;
    }
    
    /**
     * 查询单条数据是否符合要求
     */
    private boolean match(String text, String term)
    {
        // Plain substring match first. Otherwise only an all-letter-and-digit term is compared,
        // lowercased and with commas removed, against the cached abbreviation of text. An empty
        // term matches any text, since contains("") is true.
        if (getNotNullString(text).contains(term))
        {
            return true;
        }
        else
        {
            try
            {
                if(term.matches("[0-9a-zA-Z]+")){// 仅对英文数字进行判定
                    String firstLetters = lettersMap.get(getNotNullString(text));
                    if (!firstLetters.contains(term.toLowerCase().replaceAll(",", "")))
                    {
                        return false;
                    }
                }else{
                    return false;
                }
                
            }
            catch (Exception e)
            {
                // Any exception in the abbreviation check counts as no match; for example, text
                // without an entry in lettersMap gives a null from get.
                e.printStackTrace();
                return false;
            }
            
        }
        return true;
    }
    
    public QuestionTableModel()
    {
        questionRaw = SqliteUtil.selectAll();
        // The initial rows are the first 100000 questions in list order, because limit on an
        // ordered stream keeps encounter order.
        question = questionRaw.parallelStream().limit(100000).collect(Collectors.toList());
        
        // 生成所有汉字的拼音缩写
        questionRaw.parallelStream().forEach(item -> {
            for (int i = 0; i < 5; i++)
            {
                String text = getNotNullString(item.getPropertyValue(i));
                // Commas are stripped before conversion and the result is then split on commas, so
                // each comma-separated piece is indexed on its own.
                String value = Pinyin4jUtil.converterToFirstSpell(getNotNullString(text).replaceAll(",", ""));
                lettersMap.putIfAbsent(text, value);
                for (String t : value.split(","))
                {
                    for (int k = 0; k < t.length(); k++)
                    {
                        // Each start position k restarts at the root, so every suffix, cut to five
                        // characters, becomes a path; for "zgr" these are z-g-r, g-r and r.
                        ConcurrentHashMap<Character, CharSearchTree<Question>> nextTrees = searchTree.next;
                        for (int m = 0, j = k; j < t.length() && m < PREFILTER_DEPTH; j++, m++)
                        {
                            char c = t.charAt(j);
                            CharSearchTree<Question> tree = nextTrees.get(c);
                            if (tree == null)
                            {
                                tree = new CharSearchTree<Question>();
                                // forEach runs in parallel, so if another thread created this node
                                // first, this thread adds to that node and its entries are not
                                // lost.
                                CharSearchTree<Question> lastTree = nextTrees.putIfAbsent(c, tree);
                                if (lastTree != null)
                                {
                                    tree = lastTree;
                                }
                            }
                            // Every node along the path records the question, so a node holds each
                            // question whose abbreviation pieces contain that path's string.
                            tree.value.add(item);
                            nextTrees = tree.next;
                        }
                    }
                }
            }
        });
        
    }
    
    /**
     * 过滤, 支持简拼搜索，空格分割多个检索条件, 支持检索指定区域，如：答案:zgr
     */
    public void filter(String keyWord)
    {
        List<Question> questionFilter = questionRaw;
        if (keyWord != null && !keyWord.isEmpty())
        {
            String[] terms = keyWord.split(" ");
            // 用索引树对英文数字条件做预筛选
            for (String term : terms)
            {
                term = term.toLowerCase();
                if(term.matches("[0-9a-zA-Z]+")){
                    ConcurrentHashMap<Character, CharSearchTree<Question>> nextTrees = searchTree.next;
                    boolean found = true;
                    CharSearchTree<Question> tree = null;
                    // Walks at most five characters from the root. A character missing from a
                    // non-empty level sets tree to null and the walk stays at that level. An empty
                    // level ends the walk as not found.
                    for (int m = 0, j = 0; j < term.length() && m < PREFILTER_DEPTH; j++, m++)
                    {
                        char c = term.charAt(j);
                        tree = nextTrees.get(c);
                        if (tree != null)
                        {
                            nextTrees = tree.next;
                        }
                        else if (nextTrees.isEmpty())
                        {
                            found = false;
                            break;
                        }
                    }
                    // Only the first term whose last lookup reached a node narrows the candidates.
                    // The break skips later terms here, but the loop below still applies all of
                    // them.
                    if (found && tree != null)
                    {
                        questionFilter = tree.value.stream().collect(Collectors.toList());
                        break;
                    }
                }
                
            }
            
            for (String term : terms)
            {
                questionFilter = questionFilter.parallelStream().filter(item -> {
                    if (!match(item.getQuiz(), term))
                    {
                        // A term not found in the quiz can still pass if it starts with one of
                        // four field prefixes. The text after the first colon is then matched
                        // against that field; for example, 答案:zgr checks the option against zgr.
                        if (!term.startsWith("答案:") || term.length() <= "答案:".length() || !match(item.getOption(), term.split(":")[1]))
                        {
                            if (!term.startsWith("科目:") || term.length() <= "科目:".length() || !match(item.getSchool(), term.split(":")[1]))
                            {
                                if (!term.startsWith("分类:") || term.length() <= "分类:".length() || !match(item.getType(), term.split(":")[1]))
                                {
                                    if (!term.startsWith("贡献者:") || term.length() <= "贡献者:".length() || !match(item.getContributor(), term.split(":")[1]))
                                    {
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                    return true;
                }).collect(Collectors.toList());
            }
        }
        // Caps the visible rows at 100000.
        question = questionFilter.parallelStream().limit(100000).collect(Collectors.toList());
    }
    
    @Override
    public int getRowCount()
    {
        return question != null ? question.size() : 0;
    }
    
    @Override
    public int getColumnCount()
    {
        return 7;
    }
    
    @Override
    public String getColumnName(int columnIndex)
    {
        return Question.getPropertyName(columnIndex);
    }
    
    @Override
    public Class<?> getColumnClass(int columnIndex)
    {
        return String.class;
    }
    
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return false;
    }
    
    @Override
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        // rowIndex must be below the size of the current question list.
        return question.get(rowIndex) != null ? question.get(rowIndex).getPropertyValue(columnIndex) : null;
    }
    
    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
        
    }
    
}
