package org.ixrilix.common.code;

/**
 * 프로세스 종료 코드.
 */
public enum ExitCode {
	/** API(EXIT0001) 로 종료를 지시받음 */
	EXIT_ORDER(0);

	private final int codeNum;

	ExitCode(int codeNum) {
		this.codeNum = codeNum;
	}

	public int getCodeNum() {
		return codeNum;
	}
}
