/*
 * Holds one collection error record under @Table TB_MOA_COLLECT_ERROR: collection code, error
 * description, parser id, error id, keyword, URL and bot run id, all as strings.
 */
package org.ixrilix.moa.vo;

import org.ixrilix.common.data.database.Table;

/**
 * 수집 무결성 오류 행 (TB_MOA_COLLECT_ERROR).
 */
@Table(name = "TB_MOA_COLLECT_ERROR")
public class CollectErrorVo {
	private String Cd_collect;
	private String Nm_error_fact;
	/**
	 * Id_parser and Id_error are plain strings with no key annotation here.
	 */
	private String Id_parser;
	private String Id_error;
	private String Nm_keyword;
	private String Nm_error_url;
	/**
	 * A String, like ID_MOABOT in BotStatusVo; nothing in this class checks that such a run
	 * exists.
	 */
	private String Id_moabot;

	public String getCd_collect() {
		return Cd_collect;
	}

	public void setCd_collect(String Cd_collect) {
		this.Cd_collect = Cd_collect;
	}

	public String getNm_error_fact() {
		return Nm_error_fact;
	}

	public void setNm_error_fact(String Nm_error_fact) {
		this.Nm_error_fact = Nm_error_fact;
	}

	public String getId_parser() {
		return Id_parser;
	}

	public void setId_parser(String Id_parser) {
		this.Id_parser = Id_parser;
	}

	public String getId_error() {
		return Id_error;
	}

	public void setId_error(String Id_error) {
		this.Id_error = Id_error;
	}

	public String getNm_keyword() {
		return Nm_keyword;
	}

	public void setNm_keyword(String Nm_keyword) {
		this.Nm_keyword = Nm_keyword;
	}

	public String getNm_error_url() {
		return Nm_error_url;
	}

	public void setNm_error_url(String Nm_error_url) {
		this.Nm_error_url = Nm_error_url;
	}

	public String getId_moabot() {
		return Id_moabot;
	}

	public void setId_moabot(String Id_moabot) {
		this.Id_moabot = Id_moabot;
	}

}
