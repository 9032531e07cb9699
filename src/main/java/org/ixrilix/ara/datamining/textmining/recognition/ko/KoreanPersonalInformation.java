package org.ixrilix.ara.datamining.textmining.recognition.ko;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.numeric.unit.NumericLongInfo;
import org.ixrilix.ara.datamining.textmining.recognition.PersonalInformationNumberIndex;

/**
 * Finds personal information numbers read out digit by digit in Korean ("공일공 일이삼사 오육칠팔",
 * "구공공일일오 일이삼사오육칠"), as spoken texts (STT) write them.
 */
public class KoreanPersonalInformation {

	/**
	 * Joins the numbers read digit by digit (KoreanNumber.extract, no unit numeral and no unit)
	 * that follow each other with only spaces or '-' between them, and names the digits by their
	 * length and form: 13 digits starting with a date and a 1 to 4 a resident registration number,
	 * 10 or 11 digits starting with 0 (9 with a 02 area code) a phone number, 16 a card number, 10
	 * a business license number, 11 to 14 a bank account number. The numbers used are taken out of
	 * infoList, so they give no number words of their own.
	 */
	public static List<PersonalInformationNumberIndex> getPersonalInformationNumberList(String value, List<NumericLongInfo> infoList) {
		List<PersonalInformationNumberIndex> resultList = new ArrayList<>();
		List<NumericLongInfo> digitInfoList = new ArrayList<>();
		for (NumericLongInfo info : infoList) {
			if (info.getUnitValue() == null && KoreanNumber.toDigits(info.getNumberTypeText()) != null) {
				digitInfoList.add(info);
			}
		}
		digitInfoList.sort((o1, o2) -> Integer.compare(o1.getStartIndex(), o2.getStartIndex()));

		int i = 0;
		while (i < digitInfoList.size()) {
			int last = i;
			StringBuilder digits = new StringBuilder(KoreanNumber.toDigits(digitInfoList.get(i).getNumberTypeText()));
			while (last + 1 < digitInfoList.size() && isSeparator(value, digitInfoList.get(last).getEndIndex() + 1, digitInfoList.get(last + 1).getStartIndex())) {
				last++;
				digits.append(KoreanNumber.toDigits(digitInfoList.get(last).getNumberTypeText()));
			}
			PersonalInformationNumberIndex.Type type = getType(digits.toString());
			if (type != null) {
				int startIndex = digitInfoList.get(i).getStartIndex();
				int endIndex = digitInfoList.get(last).getEndIndex();
				resultList.add(new PersonalInformationNumberIndex(type, digits.toString(), startIndex, endIndex, endIndex));
				for (int j = i; j <= last; j++) {
					infoList.remove(digitInfoList.get(j));
				}
			}
			i = last + 1;
		}
		return resultList;
	}

	/**
	 * True when the text from start up to end (exclusive) is one to three spaces or '-'.
	 */
	private static boolean isSeparator(String value, int start, int end) {
		if (end <= start || end - start > 3) {
			return false;
		}
		for (int i = start; i < end; i++) {
			char ch = value.charAt(i);
			if (ch != ' ' && ch != '-') {
				return false;
			}
		}
		return true;
	}

	private static PersonalInformationNumberIndex.Type getType(String digits) {
		int length = digits.length();
		if (length == 13 && isDate(digits) && digits.charAt(6) >= '1' && digits.charAt(6) <= '4') {
			return PersonalInformationNumberIndex.Type.RESIDENT_REGISTRATION;
		}
		if (digits.startsWith("0") && (length == 10 || length == 11 || (length == 9 && digits.startsWith("02")))) {
			return PersonalInformationNumberIndex.Type.PHONE_NUMBER;
		}
		if (length == 16) {
			return PersonalInformationNumberIndex.Type.CARD_NUMBER;
		}
		if (length == 10) {
			return PersonalInformationNumberIndex.Type.BUSINESS_LICENSE;
		}
		if (length >= 11 && length <= 14) {
			return PersonalInformationNumberIndex.Type.BANK_ACCOUNT_NUMBER;
		}
		return null;
	}

	/**
	 * True when the first six digits are a date (yyMMdd).
	 */
	private static boolean isDate(String digits) {
		int month = Integer.parseInt(digits.substring(2, 4));
		int day = Integer.parseInt(digits.substring(4, 6));
		return month >= 1 && month <= 12 && day >= 1 && day <= 31;
	}
}
