/*
 * A row holder for the table in @Table with two String columns, NM_WORD and NM_TYPE.
 * NewNewsFilterVo carries the same pair without a table mapping.
 */
package org.ixrilix.moa.vo;

import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_NEWS_FILTER 행.
 */
@Table(name = "TB_MOA_NEWS_FILTER")
public class NewsFilterVo {
	private String NM_WORD;
	private String NM_TYPE;

	public String getNM_WORD() {
		return NM_WORD;
	}

	public void setNM_WORD(String NM_WORD) {
		this.NM_WORD = NM_WORD;
	}

	public String getNM_TYPE() {
		return NM_TYPE;
	}

	public void setNM_TYPE(String NM_TYPE) {
		this.NM_TYPE = NM_TYPE;
	}

}
