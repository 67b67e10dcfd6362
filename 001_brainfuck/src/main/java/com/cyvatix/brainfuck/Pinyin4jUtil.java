/*
 * Builds every initial-letter spelling of a text as a product of choices: each character offers
 * the first letters of its pinyin readings, or else itself in lowercase, and the list of prefixes
 * is extended one character at a time.
 */
package com.cyvatix.brainfuck;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.sourceforge.pinyin4j.PinyinHelper;

public class Pinyin4jUtil {
	// 汉字转为拼音首字母, 其余字符转为小写; 多音字给出所有组合, 以逗号分隔, 如: 重庆 -> zq,cq
	public static String converterToFirstSpell(String text) {
		List<String> spells = new ArrayList<>();
		spells.add("");
		for (char c : text.toCharArray()) {
			// The set drops readings that share an initial, so two readings with the same first
			// letter add no duplicate spelling.
			Set<Character> letters = new LinkedHashSet<>();
			String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c);
			if (pinyins != null) {
				for (String pinyin : pinyins) {
					letters.add(pinyin.charAt(0));
				}
			}
			if (letters.isEmpty()) {
				letters.add(Character.toLowerCase(c));
			}
			List<String> next = new ArrayList<>();
			for (String spell : spells) {
				for (Character letter : letters) {
					next.add(spell + letter);
				}
			}
			spells = next;
		}
		return String.join(",", spells);
	}
}
