/*
 * Holds the stored content of a page that failed during collection, with its type code, collection
 * code, URL and keyword, under @Table TB_MOA_COLLECT_ERROR_CONTENT.
 */
package org.ixrilix.moa.vo;

import org.ixrilix.common.data.database.Table;

/**
 * 오류가 난 페이지 본문 (TB_MOA_COLLECT_ERROR_CONTENT).
 */
@Table(name = "TB_MOA_COLLECT_ERROR_CONTENT")
public class CollectErrorContentVo {
	/**
	 * Field names begin with a capital, such as Cd_type, and the accessors keep that casing; no
	 * field is marked as a key.
	 */
	private String Cd_type;
	private String Cd_collect;
	private String Content;
	private String Nm_error_url;
	private String Nm_keyword;

	public String getCd_type() {
		return Cd_type;
	}

	public void setCd_type(String Cd_type) {
		this.Cd_type = Cd_type;
	}

	public String getCd_collect() {
		return Cd_collect;
	}

	public void setCd_collect(String Cd_collect) {
		this.Cd_collect = Cd_collect;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String Content) {
		this.Content = Content;
	}

	public String getNm_error_url() {
		return Nm_error_url;
	}

	public void setNm_error_url(String Nm_error_url) {
		this.Nm_error_url = Nm_error_url;
	}

	public String getNm_keyword() {
		return Nm_keyword;
	}

	public void setNm_keyword(String Nm_keyword) {
		this.Nm_keyword = Nm_keyword;
	}

}
