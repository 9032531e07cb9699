package org.ixrilix.moa.collector;

import org.ixrilix.moa.vo.CollectOptionVo;

/**
 * 요청 본문의 조건(예: 언어)을 바꿔 가며 같은 주소를 여러 번 넘겨 보는 ajax 수집기.
 * 한 조건의 쪽이 비면 checkNextParam 이 다음 조건을 세우고 1쪽부터 다시 수집한다.
 */
public abstract class AbstractAjaxParamCollector extends AbstractAjaxCollector {

	protected AbstractAjaxParamCollector(CollectOptionVo option, String URLPagingKey, String URLKeywordKey, String charSet) {
		super(option, URLPagingKey, URLKeywordKey, charSet);
	}

	@Override
	protected abstract boolean checkNextParam(String url);
}
