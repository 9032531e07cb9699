package org.ixrilix.common.string.regex;

import java.util.regex.Pattern;

/**
 * 개인정보 형태를 찾는 정규식.
 */
public class PersonalRegex {

	/**
	 * 개인정보 종류와 그 정규식.
	 */
	public enum Type {
		/** 이메일 */
		EMAIL("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}"),
		/** 주민등록번호. 예: 900101-1234567 */
		RRN("\\d{6}-?[1-4]\\d{6}"),
		/** 카드번호. 예: 1234-5678-9012-3456 */
		CARD_NUMBER("\\d{4}-?\\d{4}-?\\d{4}-?\\d{4}"),
		/** 운전면허번호. 예: 11-23-456789-01 */
		DRIVERS_LICENSE_NUMBER("\\d{2}-?\\d{2}-?\\d{6}-?\\d{2}"),
		/** 계좌번호. 하이픈으로 구분된 숫자 묶음(전화번호 형태는 제외). 예: 123-456789-01-234 */
		ACCOUNT_NUMBER("(?!01[016789]-)(?!0(2|[3-6][1-5]|70)-)\\d{3,6}-\\d{2,6}-\\d{2,6}(-\\d{1,3})?"),
		/** 휴대전화번호. 예: 010-1234-5678 */
		PHONE_NUMBER("01[016789]-?\\d{3,4}-?\\d{4}"),
		/** 유선전화번호. 예: 02-123-4567, 031-1234-5678 */
		TEL_NUMBER("0(2|[3-6][1-5]|70)-?\\d{3,4}-?\\d{4}");

		private final Pattern pattern;

		Type(String regex) {
			this.pattern = Pattern.compile(regex);
		}

		public Pattern getPattern() {
			return pattern;
		}
	}
}
