/*
 * Writes ROWS into a new SQLite file with the same seven-column question table that the program
 * reads, then points brainfuck.db at that file, so later reads see exactly these three questions.
 */
package com.cyvatix.brainfuck;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

/**
 * 测试用题库: 写入临时文件, 并让程序读取它
 */
class QuestionBank
{
    /**
     * Each row has its own creation date, so sorting by 创建时间 gives a known order, 1, 3, 2 by
     * index.
     */
    static final String[][] ROWS = {
            {"中国人口最多的城市是哪个", "重庆", "地理", "城市", "小王", "2017-12-01", "2017-12-02"},
            {"水的化学式是什么", "H2O", "化学", "常识", "阿张", "2017-12-05", "2017-12-06"},
            {"长城始建于哪个朝代", "春秋战国", "历史", "古代", "老李", "2017-12-03", "2017-12-04"}};
    
    static void use() throws Exception
    {
        File file = File.createTempFile("question", ".db");
        // The file goes away only when the JVM exits, so each call leaves its own file until then.
        file.deleteOnExit();
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + file))
        {
            connection.createStatement().executeUpdate("CREATE TABLE question (quiz TEXT, option TEXT, school TEXT,"
                    + " type TEXT, contributor TEXT, createtime TEXT, updatetime TEXT)");
            PreparedStatement insert = connection.prepareStatement("INSERT INTO question VALUES (?, ?, ?, ?, ?, ?, ?)");
            for (String[] row : ROWS)
            {
                for (int i = 0; i < row.length; i++)
                {
                    // JDBC parameters count from 1, hence i + 1.
                    insert.setString(i + 1, row[i]);
                }
                insert.executeUpdate();
            }
        }
        // The property is set only after the connection has closed, so the program reads a
        // complete file.
        System.setProperty("brainfuck.db", file.getPath());
    }
}
