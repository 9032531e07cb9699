package org.ixrilix.common.string.parenthesi;

import java.util.ArrayList;
import java.util.List;

/**
 * 괄호(따옴표) 쌍으로 묶인 구간을 찾는다. 구간은 여는 표시부터 닫는 표시까지(둘 다 포함)이며, 닫히지 않은
 * 표시는 무시한다. 같은 표시가 여닫는 쌍(" ')도 된다.
 */
public class ParenthesiManager {
	private final String openMarks;
	private final String closeMarks;

	/** openMarks.charAt(i) is closed by closeMarks.charAt(i). */
	public ParenthesiManager(String openMarks, String closeMarks) {
		this.openMarks = openMarks;
		this.closeMarks = closeMarks;
	}

	public List<ParenthesiIndexResult> getParenthesiIndexResultList(String value) {
		List<ParenthesiIndexResult> resultList = new ArrayList<ParenthesiIndexResult>();
		int i = 0;
		while (i < value.length()) {
			int kind = openMarks.indexOf(value.charAt(i));
			int end = kind < 0 ? -1 : value.indexOf(closeMarks.charAt(kind), i + 1);
			if (end < 0) {
				i++;
				continue;
			}
			resultList.add(new ParenthesiIndexResult(i, end));
			i = end + 1;
		}
		return resultList;
	}
}
