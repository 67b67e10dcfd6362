/*
 * Loads every question from SQLite once and serves a filtered view of them to a JTable. The
 * constructor caches, for each distinct text in the first five fields, the string
 * Pinyin4jUtil.converterToFirstSpell makes from it with commas removed, so a search term can match
 * either the raw text or those letters. filter rebuilds the visible list from the full list on
 * each call, and the row methods read only the visible list.
 */
package com.cyvatix.brainfuck;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.swing.table.DefaultTableModel;

public class QuestionTableModel extends DefaultTableModel {
	private static final long serialVersionUID = -4673524134234105460L;
	/**
	 * Full result of selectAll; it is never reduced, so every filter starts again from all rows.
	 */
	private List<Question> questionRaw;
	private List<Question> question;
	/**
	 * Concurrent because the constructor fills it from a parallel stream; putIfAbsent keeps the
	 * first entry for each distinct text.
	 */
	private ConcurrentHashMap<String, String> lettersMap = new ConcurrentHashMap<>();

	public QuestionTableModel() {
		questionRaw = SqliteUtil.selectAll();
		question = questionRaw.parallelStream().limit(100000).collect(Collectors.toList());// 不显示全部
		// 转化为拼音
		questionRaw.parallelStream().forEach(item -> {
			for (int i = 0; i < 5; i++) {// quiz/option/school/type/contributor
				String text = getNotNullString(item.getPropertyValue(i));
				String value = Pinyin4jUtil
						.converterToFirstSpell(getNotNullString(text).replaceAll(",", ""));
				lettersMap.putIfAbsent(text, value);
			}
		});
	}

	private String getNotNullString(String text) {
		return text == null ? "" : text;
	}

	/**
	 * The term is first tried as a plain substring of the text. If that fails, the term is
	 * lowercased and stripped of commas, then looked for in the cached letters, using the same
	 * null-to-empty key the constructor stored.
	 */
	private boolean match(String text, String term) {
		if (getNotNullString(text).contains(term)) {
			return true;
		} else {
			try {
				String firstLetters = lettersMap.get(getNotNullString(text));
				if (!firstLetters.contains(term.toLowerCase().replaceAll(",", ""))) {
					return false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		return true;
	}

	public void filter(String keyWord) {
		List<Question> questionFilter = questionRaw;
		if (keyWord != null && !keyWord.isEmpty()) {
			// Each space-separated term narrows the previous result, so every term must match. A
			// term matches when the question text contains it, or when it starts with a column 1
			// to 4 header plus a colon and the part after the colon matches that field.
			for (String term : keyWord.split(" ")) {
				questionFilter = questionFilter.parallelStream().filter(item -> {
					if (!(match(item.getQuiz(), term))) {
						if (!(term.startsWith("答案:") && (term.length() > "答案:".length())
								&& (match(item.getOption(), term.split(":")[1])))) {
							if (!(term.startsWith("科目:") && (term.length() > "科目:".length())
									&& (match(item.getSchool(), term.split(":")[1])))) {
								if (!(term.startsWith("分类:") && (term.length() > "分类:".length())
										&& (match(item.getType(), term.split(":")[1])))) {
									if (!(term.startsWith("贡献者:") && (term.length() > "贡献者:".length())
											&& (match(item.getContributor(), term.split(":")[1])))) {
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
		// Caps the shown rows at 100000; limit on a list's stream keeps the first rows in list
		// order.
		question = questionFilter.parallelStream().limit(100000).collect(Collectors.toList());// 不显示全部
	}

	@Override
	public int getRowCount() {
		return question != null ? question.size() : 0;
	}

	@Override
	public int getColumnCount() {
		return 7;
	}

	@Override
	public String getColumnName(int columnIndex) {
		return Question.getPropertyName(columnIndex);
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return String.class;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	@Override
	public Object getValueAt(final int rowIndex, final int columnIndex) {
		return question.get(rowIndex) != null ? question.get(rowIndex).getPropertyValue(columnIndex) : null;
	}

	// Table is read-only
	@Override
	public void setValueAt(final Object aValue, final int rowIndex, final int columnIndex) {
	}
}
