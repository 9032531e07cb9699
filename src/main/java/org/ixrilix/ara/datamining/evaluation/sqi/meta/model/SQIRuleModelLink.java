package org.ixrilix.ara.datamining.evaluation.sqi.meta.model;

/**
 * 규칙 그룹 안에서 한 모델(ruleModelId)의 유효성을 다른 모델(refRuleModelId)의 결과에 매는 연결.
 */
public class SQIRuleModelLink {
	private final String ruleModelId;
	private final String refRuleModelId;
	private final SQIRuleModelLinkType linkType;
	private final boolean matched;

	public SQIRuleModelLink(String ruleModelId, String refRuleModelId, SQIRuleModelLinkType linkType, boolean matched) {
		this.ruleModelId = ruleModelId;
		this.refRuleModelId = refRuleModelId;
		this.linkType = linkType;
		this.matched = matched;
	}

	public String getRuleModelId() {
		return ruleModelId;
	}

	/**
	 * 참조 모델의 검증 결과(refValidate)로 이 연결이 모델을 유효하게 두는지.
	 */
	public boolean isKeep(boolean refValidate) {
		return linkType == SQIRuleModelLinkType.INCLUDE ? refValidate == matched : refValidate != matched;
	}

	public String getRefRuleModelId() {
		return refRuleModelId;
	}
}
