package org.ixrilix.ara.datamining.textmining.recognition;

import org.ixrilix.ara.datamining.data.ChangeDataPositionIndex;

/**
 * A personal information number read out in a text (e.g. "공일공 일이삼사 오육칠팔"), with its
 * kind and its digits as the changed value.
 */
public class PersonalInformationNumberIndex extends ChangeDataPositionIndex {

	/**
	 * 개인정보 번호 종류.
	 */
	public enum Type {
		/** 전화번호 */
		PHONE_NUMBER,
		/** 주민등록번호 */
		RESIDENT_REGISTRATION,
		/** 사업자등록번호 */
		BUSINESS_LICENSE,
		/** 계좌번호 */
		BANK_ACCOUNT_NUMBER,
		/** 카드번호 */
		CARD_NUMBER
	}

	private final Type type;

	public PersonalInformationNumberIndex(Type type, String changeValue, int startIndex, int endIndex, int changeEndIndex) {
		super(changeValue, startIndex, endIndex, changeEndIndex);
		this.type = type;
	}

	public Type getType() {
		return type;
	}
}
