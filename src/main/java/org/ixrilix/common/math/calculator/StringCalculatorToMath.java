/*
 * Evaluates an arithmetic string. It strips all whitespace, upper-cases the text and hands it to a
 * fresh Parser. The parser's methods call one another from lowest to highest precedence and share
 * only its index into text, moving it forward through eat and expect. getResult keeps the value
 * only when the whole text was consumed and the result is finite. Any parse error becomes null.
 */
package org.ixrilix.common.math.calculator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 문자열 계산식을 계산한다.
 * 숫자(1.0E-5 같은 지수 표기 포함), + - * / % ^, 괄호와 함수 LOG(자연로그), LOG10, SQRT, ABS, EXP 를 지원한다.
 * 함수 이름은 대소문자를 구분하지 않고 공백은 무시한다.
 */
public class StringCalculatorToMath {

	private static final Logger logger = LoggerFactory.getLogger(StringCalculatorToMath.class);

	/**
	 * 계산식을 계산한다.
	 * @param expression 계산식. 예: "LOG(10/2)*3"
	 * @return 계산 결과. 해석할 수 없거나 결과가 유한한 수가 아니면 null.
	 */
	public Double getResult(String expression) {
		if (expression == null) {
			return null;
		}
		try {
			// Upper-casing lets function names match in any case and turns an exponent e into the
			// E that parseNumber checks for.
			Parser parser = new Parser(expression.replaceAll("\\s", "").toUpperCase());
			double result = parser.parseExpression();
			// parseExpression stops at the first character it cannot use, so leftover text is
			// caught here. For example, "1+2)" parses to 3 with index 3 of 4, so the result is
			// null.
			if (parser.index != parser.text.length()) {
				logger.debug("calculate error: " + expression);
				return null;
			}
			// For example, "1/0" gives Infinity and "SQRT(-1)" gives NaN, and both return null.
			if (Double.isNaN(result) || Double.isInfinite(result)) {
				return null;
			}
			return result;
		} catch (RuntimeException e) {
			logger.debug("calculate error: " + expression + ", " + e.getMessage());
			return null;
		}
	}

	/** 재귀 하강 파서. 계산 한 번에 하나씩 만든다. */
	private static class Parser {

		private final String text;
		private int index = 0;

		Parser(String text) {
			this.text = text;
		}

		private boolean eat(char c) {
			if (index < text.length() && text.charAt(index) == c) {
				index++;
				return true;
			}
			return false;
		}

		/** expression := term (('+'|'-') term)* */
		double parseExpression() {
			double value = parseTerm();
			while (true) {
				if (eat('+')) {
					value += parseTerm();
				} else if (eat('-')) {
					value -= parseTerm();
				} else {
					return value;
				}
			}
		}

		/** term := power (('*'|'/'|'%') power)* */
		private double parseTerm() {
			double value = parsePower();
			while (true) {
				if (eat('*')) {
					value *= parsePower();
				} else if (eat('/')) {
					value /= parsePower();
				} else if (eat('%')) {
					// This is Java's floating-point remainder, which keeps the dividend's sign.
					// For example, -7%3 gives -1.
					value %= parsePower();
				} else {
					return value;
				}
			}
		}

		/** power := unary ('^' power)? (오른쪽 결합) */
		private double parsePower() {
			// The left operand comes from parseUnary, so -2^2 is (-2)^2 = 4.
			double value = parseUnary();
			if (eat('^')) {
				// Recursing into parsePower makes ^ right-associative. For example, 2^3^2 is 2^9 =
				// 512.
				value = Math.pow(value, parsePower());
			}
			return value;
		}

		/** unary := ('+'|'-') unary | primary */
		private double parseUnary() {
			if (eat('+')) {
				return parseUnary();
			}
			if (eat('-')) {
				return -parseUnary();
			}
			return parsePrimary();
		}

		/** primary := number | '(' expression ')' | function '(' expression ')' */
		private double parsePrimary() {
			if (eat('(')) {
				double value = parseExpression();
				expect(')');
				return value;
			}
			if (index >= text.length()) {
				throw new IllegalArgumentException("unexpected end");
			}
			char c = text.charAt(index);
			if (Character.isDigit(c) || c == '.') {
				return parseNumber();
			}
			if (Character.isLetter(c)) {
				// A name runs over letters and digits so that LOG10 is read whole. Its argument
				// must then follow in parentheses.
				int start = index;
				while (index < text.length() && Character.isLetterOrDigit(text.charAt(index))) {
					index++;
				}
				String name = text.substring(start, index);
				expect('(');
				double argument = parseExpression();
				expect(')');
				return function(name, argument);
			}
			throw new IllegalArgumentException("unexpected '" + c + "' at " + index);
		}

		private double parseNumber() {
			int start = index;
			// Digits and dots are gathered together, so a malformed number fails only when
			// parseDouble reads it.
			while (index < text.length() && (Character.isDigit(text.charAt(index)) || text.charAt(index) == '.')) {
				index++;
			}
			// 지수 표기 (Double.toString 이 만드는 1.0E-5 등)
			if (index < text.length() && text.charAt(index) == 'E') {
				int exponent = index + 1;
				if (exponent < text.length() && (text.charAt(exponent) == '+' || text.charAt(exponent) == '-')) {
					exponent++;
				}
				// The E is taken only when a digit follows, after an optional sign. Otherwise
				// index stays on the E, and the leftover E makes getResult return null: "2E" gives
				// null.
				if (exponent < text.length() && Character.isDigit(text.charAt(exponent))) {
					index = exponent;
					while (index < text.length() && Character.isDigit(text.charAt(index))) {
						index++;
					}
				}
			}
			return Double.parseDouble(text.substring(start, index));
		}

		private void expect(char c) {
			if (!eat(c)) {
				throw new IllegalArgumentException("'" + c + "' expected at " + index);
			}
		}

		private double function(String name, double argument) {
			switch (name) {
			case "LOG":
				return Math.log(argument);
			case "LOG10":
				return Math.log10(argument);
			case "SQRT":
				return Math.sqrt(argument);
			case "ABS":
				return Math.abs(argument);
			case "EXP":
				return Math.exp(argument);
			// An unknown name throws, so getResult returns null.
			default:
				throw new IllegalArgumentException("unknown function: " + name);
			}
		}
	}
}
