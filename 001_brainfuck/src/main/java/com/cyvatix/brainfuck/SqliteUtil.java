/*
 * Reads every row of the question table in a SQLite file into Question objects, passing the seven
 * columns in the order of the SELECT list.
 */
package com.cyvatix.brainfuck;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class SqliteUtil {
	// The bank file is named by -Dbrainfuck.db, by default question.db in the working directory
	public static List<Question> selectAll() {
		List<Question> questions = new ArrayList<>();
		String path = System.getProperty("brainfuck.db", "question.db");
		try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + path);
				Statement statement = connection.createStatement()) {
			// Creating the table when it is absent lets a missing bank file give an empty list
			// instead of an SQL error.
			statement.executeUpdate("CREATE TABLE IF NOT EXISTS question (quiz TEXT, option TEXT, school TEXT, type TEXT,"
					+ " contributor TEXT, createtime TEXT, updatetime TEXT)");
			ResultSet resultSet = statement.executeQuery(
					"SELECT quiz, option, school, type, contributor, createtime, updatetime FROM question");
			while (resultSet.next()) {
				questions.add(new Question(resultSet.getString(1), resultSet.getString(2), resultSet.getString(3),
						resultSet.getString(4), resultSet.getString(5), resultSet.getString(6), resultSet.getString(7)));
			}
		} catch (SQLException e) {
			// Any SQL failure, such as a file that is no database, is only printed, and the rows
			// read before it are still returned.
			e.printStackTrace();
		}
		return questions;
	}
}
