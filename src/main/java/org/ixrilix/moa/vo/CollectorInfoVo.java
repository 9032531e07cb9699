/*
 * Bundles four codes (category, category-collect, collector and keyword) and a proxy id as plain
 * strings that start null and are set one by one.
 */
package org.ixrilix.moa.vo;


/**
 * 수집 데이터 정보(TB_MOA_COLLECT_DATA_INFO)에 넣을 수집처/카테고리/검색어 코드.
 */
public class CollectorInfoVo {
	private String categoryCode;
	private String categoryCollectCode;
	private String collectorCode;
	private String keywordCode;
	/**
	 * proxyID is a String id, separate from the proxyIP and proxyPort kept on CollectOptionVo.
	 */
	private String proxyID;

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getCategoryCollectCode() {
		return categoryCollectCode;
	}

	public void setCategoryCollectCode(String categoryCollectCode) {
		this.categoryCollectCode = categoryCollectCode;
	}

	public String getCollectorCode() {
		return collectorCode;
	}

	public void setCollectorCode(String collectorCode) {
		this.collectorCode = collectorCode;
	}

	public String getKeywordCode() {
		return keywordCode;
	}

	public void setKeywordCode(String keywordCode) {
		this.keywordCode = keywordCode;
	}

	public String getProxyID() {
		return proxyID;
	}

	public void setProxyID(String proxyID) {
		this.proxyID = proxyID;
	}

}
