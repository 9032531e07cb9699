package org.ixrilix.moa.util;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.common.string.Remove;

/**
 * 수집 페이지 파서. 규칙은 "앞문자열*뒷문자열" 형식이며 '*' 자리의 글을 꺼낸다.
 * "(앞문자열)*뒷문자열" 처럼 괄호로 싼 앞문자열은 결과에 함께 붙는다 (parseWithBracket).
 * 찾지 못하면 빈 문자열(목록은 빈 목록)을 돌려준다.
 */
public class Parser {

	public static String parseString(String content, String rule) {
		return parseString(content, rule, '*', false);
	}

	/**
	 * @param wildcard 규칙의 와일드카드 문자
	 * @param isLast true 이면 마지막으로 나타난 앞문자열부터 찾는다
	 */
	public static String parseString(String content, String rule, char wildcard, boolean isLast) {
		if (content == null || rule == null) return "";
		int w = rule.indexOf(wildcard);
		if (w < 0) return "";
		String start = rule.substring(0, w);
		String end = rule.substring(w + 1);
		int s = isLast ? content.lastIndexOf(start) : content.indexOf(start);
		if (s < 0) return "";
		s += start.length();
		if (end.isEmpty()) return content.substring(s);
		int e = content.indexOf(end, s);
		if (e < 0) return "";
		return content.substring(s, e);
	}

	/** 규칙에 맞는 모든 글 */
	public static List<String> parseStringMany(String content, String rule) {
		List<String> list = new ArrayList<String>();
		if (content == null || rule == null) return list;
		int w = rule.indexOf('*');
		if (w < 0) return list;
		String start = rule.substring(0, w);
		String end = rule.substring(w + 1);
		int s = content.indexOf(start);
		while (s >= 0) {
			s += start.length();
			int e = end.isEmpty() ? content.length() : content.indexOf(end, s);
			if (e < 0) break;
			list.add(content.substring(s, e));
			s = end.isEmpty() ? -1 : content.indexOf(start, e + end.length());
		}
		return list;
	}

	/** "(앞)*뒤" 규칙에 맞는 모든 글을 앞문자열을 붙여 돌려준다. */
	public static List<String> parseWithBracket(String content, String rule) {
		List<String> list = new ArrayList<String>();
		int open = rule.indexOf('('), close = rule.indexOf(')');
		if (open != 0 || close < 0) return parseStringMany(content, rule);
		String prefix = rule.substring(1, close);
		for (String s : parseStringMany(content, prefix + rule.substring(close + 1))) {
			list.add(prefix + s);
		}
		return list;
	}

	public static String parseStringWithRemoveHtml(String content, String rule) {
		return Remove.htmlTag(parseString(content, rule)).trim();
	}

	/** 찾은 글의 숫자 (쉼표는 무시, 없으면 0) */
	public static int parseInt(String content, String rule) {
		String value = parseString(content, rule).replace(",", "").trim();
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
