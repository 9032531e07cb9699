package org.ixrilix.ara.datamining.textmining.similarity.compare;

import org.ixrilix.common.position.PositionIndex;

/**
 * 비교 데이터: 학습 규칙(단어, 음절, 객체) 하나가 문서에서 나온 위치.
 */
public class CompareData extends PositionIndex {

	public enum DataType {
		WORD, SYLLABLE, OBJECT
	}

	private final DataType type;
	private final String code;
	private double positionPercent = 0d;

	public CompareData(DataType type, String code, int startIndex, int endIndex) {
		super(startIndex, endIndex);
		this.type = type;
		this.code = code;
	}

	public DataType getType() {
		return type;
	}

	public String getCode() {
		return code;
	}

	/**
	 * 비교 영역 안의 상대 위치가 학습 문서의 위치와 맞는 정도 (0~1)
	 */
	public double getPositionPercent() {
		return positionPercent;
	}

	public void setPositionPercent(double positionPercent) {
		this.positionPercent = positionPercent;
	}

	public int length() {
		return endIndex - startIndex + 1;
	}
}
