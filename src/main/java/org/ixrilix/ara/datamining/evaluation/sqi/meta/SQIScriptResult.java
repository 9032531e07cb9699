package org.ixrilix.ara.datamining.evaluation.sqi.meta;

/**
 * 규칙 모델이 찾은 문서의 한 줄. removed 는 SQICategory 가 문장(SENTENCE) 모델의 줄에 맞춰 푼다.
 */
public class SQIScriptResult {
	private final String ruleModelId;
	private final int docLine;
	private boolean validate = true;
	private boolean removed = true;

	public SQIScriptResult(String ruleModelId, int docLine) {
		this.ruleModelId = ruleModelId;
		this.docLine = docLine;
	}

	public String getRuleModelId() {
		return ruleModelId;
	}
	public int getDocLine() {
		return docLine;
	}
	public boolean isValidate() {
		return validate;
	}
	public void setValidate(boolean validate) {
		this.validate = validate;
	}
	public boolean isRemoved() {
		return removed;
	}
	public void setRemoved(boolean removed) {
		this.removed = removed;
	}
}
