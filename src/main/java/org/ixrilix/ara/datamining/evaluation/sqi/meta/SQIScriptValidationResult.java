package org.ixrilix.ara.datamining.evaluation.sqi.meta;

import java.util.ArrayList;
import java.util.List;

/**
 * 규칙 모델 하나가 찾은 줄들의 스크립트 결과.
 */
public class SQIScriptValidationResult {
	private final List<SQIScriptResult> scriptResultList = new ArrayList<SQIScriptResult>();

	public List<SQIScriptResult> getScriptResultList() {
		return scriptResultList;
	}
}
