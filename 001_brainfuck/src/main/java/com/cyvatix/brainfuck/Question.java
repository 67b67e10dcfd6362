/*
 * Holds one question record as seven text fields, plus a first-letters string that the constructor
 * leaves null. The index-based getters let the table model address the seven fields as columns 0
 * to 6, with names and values in the same order.
 */
package com.cyvatix.brainfuck;

public class Question {
	private String quiz;
	private String quizFirstLetters;
	private String option;
	private String school;
	private String type;
	private String contributor;
	private String createtime;
	private String updatetime;

	public Question(String quiz, String option, String school, String type, String contributor, String createtime, String updatetime) {
		this.quiz = quiz;
		this.option = option;
		this.school = school;
		this.type = type;
		this.contributor = contributor;
		this.createtime = createtime;
		this.updatetime = updatetime;
	}

	/**
	 * Returns the header text for a column index; any index outside 0 to 6 returns null. The
	 * model's filter also accepts the headers of columns 1 to 4, followed by a colon, as field
	 * prefixes in search terms.
	 */
	public static String getPropertyName(int idx) {
		String propertyName = null;

		switch (idx) {
		case 0:
			propertyName = "题目";
			break;
		case 1:
			propertyName = "答案";
			break;
		case 2:
			propertyName = "科目";
			break;
		case 3:
			propertyName = "分类";
			break;
		case 4:
			propertyName = "贡献者";
			break;
		case 5:
			propertyName = "创建时间";
			break;
		case 6:
			propertyName = "更新时间";
			break;

		}
		return propertyName;
	}

	/**
	 * Follows the same index order as getPropertyName, so column 1 yields option and column 4
	 * contributor; any other index, or an unset field, yields null.
	 */
	public String getPropertyValue(int idx) {
		String propertyValue = null;

		switch (idx) {
		case 0:
			propertyValue = quiz;
			break;
		case 1:
			propertyValue = option;
			break;
		case 2:
			propertyValue = school;
			break;
		case 3:
			propertyValue = type;
			break;
		case 4:
			propertyValue = contributor;
			break;
		case 5:
			propertyValue = createtime;
			break;
		case 6:
			propertyValue = updatetime;
			break;
		}
		return propertyValue;
	}

	public String getQuiz() {
		return quiz;
	}

	public void setQuiz(String quiz) {
		this.quiz = quiz;
	}

	public String getOption() {
		return option;
	}

	public void setOption(String option) {
		this.option = option;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContributor() {
		return contributor;
	}

	public void setContributor(String contributor) {
		this.contributor = contributor;
	}

	public String getQuizFirstLetters() {
		return quizFirstLetters;
	}

	public void setQuizFirstLetters(String quizFirstLetters) {
		this.quizFirstLetters = quizFirstLetters;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

}
