package org.ixrilix.ara.datamining.textmining.similarity.sort;

/**
 * 순번이 붙은 문서 한 줄 (JSON 문서)
 */
public class IndexStringData {
	private int index;
	private String data;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
