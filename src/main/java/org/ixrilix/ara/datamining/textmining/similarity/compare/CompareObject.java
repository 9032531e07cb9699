package org.ixrilix.ara.datamining.textmining.similarity.compare;

/**
 * 비교 문서에서 찾은 학습 객체의 위치와 값
 */
public class CompareObject extends CompareData {
	private final String value;
	private String changeValue;
	private String vaildValue;
	private double percent = 0d;

	public CompareObject(String objectCode, String value, int startIndex, int endIndex) {
		super(DataType.OBJECT, objectCode, startIndex, endIndex);
		this.value = value;
		this.changeValue = value;
	}

	/**
	 * 문서에서 추출한 값
	 */
	public String getValue() {
		return value;
	}

	/**
	 * 비교에 쓴 값(공백을 뺀 값)
	 */
	public String getChangeValue() {
		return changeValue;
	}

	public void setChangeValue(String changeValue) {
		this.changeValue = changeValue;
	}

	/**
	 * 가장 비슷한 유효값 (유효값이 없으면 null)
	 */
	public String getVaildValue() {
		return vaildValue;
	}

	public void setVaildValue(String vaildValue) {
		this.vaildValue = vaildValue;
	}

	/**
	 * 학습값 또는 유효값과 같은 정도 (0~1)
	 */
	public double getPercent() {
		return percent;
	}

	public void setPercent(double percent) {
		this.percent = percent;
	}

	/**
	 * 학습값 또는 유효값과 똑같은지 (같은 정도 1)
	 */
	public boolean isEquals() {
		return percent >= 1d;
	}
}
