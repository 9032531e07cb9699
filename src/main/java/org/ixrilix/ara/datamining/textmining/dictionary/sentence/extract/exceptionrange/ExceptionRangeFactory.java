/*
 * Maps an exception-range code to an ExceptionRange built on a fixed regex; an unknown code throws
 * IllegalArgumentException.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.exceptionrange;

import java.util.regex.Pattern;

/**
 * 예외범위 코드(TB_ARA_SEN_EXCEPTION_RANGE.CD_EXCEPTION_RANGE)로 예외범위를 만든다.
 */
public class ExceptionRangeFactory {

	/**
	 * URL, EMAIL, NUMBER(3.14, 10:30, 1,000 처럼 기호로 이어진 숫자), QUOTATION(따옴표 안), BRACKET(괄호 안).
	 * 
	 * @throws IllegalArgumentException
	 *             모르는 코드
	 */
	public static ExceptionRange newExceptionRange(String exceptionRangeCode) {
		switch (exceptionRangeCode) {
		case "URL":
			return new ExceptionRange(Pattern.compile("(https?://|www\\.)[^\\s]+"));
		case "EMAIL":
			return new ExceptionRange(Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+"));
		case "NUMBER":
			// At least one separator followed by digits is required, so "3.14" matches but a bare
			// "42" or "5." does not.
			return new ExceptionRange(Pattern.compile("\\d+([.,:]\\d+)+"));
		case "QUOTATION":
			return new ExceptionRange(
					Pattern.compile("\"[^\"\\n]*\"|\u201c[^\u201d\\n]*\u201d|'[^'\\n]*'|\u2018[^\u2019\\n]*\u2019"));
		case "BRACKET":
			// A bracket may not contain one of its own kind, so "(a(b)c)" yields only "(b)".
			return new ExceptionRange(Pattern.compile("\\([^()\\n]*\\)|\\[[^\\[\\]\\n]*\\]|\\{[^{}\\n]*\\}"));
		default:
			throw new IllegalArgumentException("unknown exception range code: " + exceptionRangeCode);
		}
	}
}
