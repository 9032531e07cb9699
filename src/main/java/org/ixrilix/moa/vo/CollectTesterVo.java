/*
 * Pairs a list of CollectDataVo results with a list of URL strings. Both start as empty
 * ArrayLists, the getters return the live lists and the setters replace them.
 */
package org.ixrilix.moa.vo;

import java.util.*;

/**
 * 수집 데이터 값 객체.
 */
public class CollectTesterVo {
	private List<CollectDataVo> dataList = new ArrayList<>();
	private List<String> urlList = new ArrayList<>();

	public List<CollectDataVo> getDataList() {
		return dataList;
	}

	public void setDataList(List<CollectDataVo> dataList) {
		this.dataList = dataList;
	}

	public List<String> getUrlList() {
		return urlList;
	}

	public void setUrlList(List<String> urlList) {
		this.urlList = urlList;
	}

}
