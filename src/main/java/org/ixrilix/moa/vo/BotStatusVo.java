/*
 * Records one bot run's status and counters as a bean. The class carries a @Table annotation
 * naming TB_MOA_BOT, and the fields keep the table's upper-case column names.
 */
package org.ixrilix.moa.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 수집봇 실행 한 번의 상태와 건수 (TB_MOA_BOT).
 */
@Table(name = "TB_MOA_BOT")
public class BotStatusVo {
	@PrimaryKeyColumn
	private String ID_MOABOT;
	/**
	 * The counters start at boxed 0, so a new object reports zero counts instead of null, though
	 * each setter still accepts null.
	 */
	private Integer CNT_DATA = 0;
	private Integer CNT_ERROR = 0;
	private Integer CNT_BLIND = 0;
	private Integer CNT_DUPLICATE = 0;
	/**
	 * Status, collection code, class name and keyword are free strings with no validation here.
	 */
	private String CD_STATUS;
	private Integer CNT_LIST = 0;
	private String CD_COLLECT;
	private String NM_CLASS;
	private String NM_KEYWORD;
	@DateColumn
	private Long DT_START;

	public String getID_MOABOT() {
		return ID_MOABOT;
	}

	public void setID_MOABOT(String ID_MOABOT) {
		this.ID_MOABOT = ID_MOABOT;
	}

	public Integer getCNT_DATA() {
		return CNT_DATA;
	}

	public void setCNT_DATA(Integer CNT_DATA) {
		this.CNT_DATA = CNT_DATA;
	}

	public Integer getCNT_ERROR() {
		return CNT_ERROR;
	}

	public void setCNT_ERROR(Integer CNT_ERROR) {
		this.CNT_ERROR = CNT_ERROR;
	}

	public Integer getCNT_BLIND() {
		return CNT_BLIND;
	}

	public void setCNT_BLIND(Integer CNT_BLIND) {
		this.CNT_BLIND = CNT_BLIND;
	}

	public Integer getCNT_DUPLICATE() {
		return CNT_DUPLICATE;
	}

	public void setCNT_DUPLICATE(Integer CNT_DUPLICATE) {
		this.CNT_DUPLICATE = CNT_DUPLICATE;
	}

	public String getCD_STATUS() {
		return CD_STATUS;
	}

	public void setCD_STATUS(String CD_STATUS) {
		this.CD_STATUS = CD_STATUS;
	}

	public Integer getCNT_LIST() {
		return CNT_LIST;
	}

	public void setCNT_LIST(Integer CNT_LIST) {
		this.CNT_LIST = CNT_LIST;
	}

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}

	public void setCD_COLLECT(String CD_COLLECT) {
		this.CD_COLLECT = CD_COLLECT;
	}

	public String getNM_CLASS() {
		return NM_CLASS;
	}

	public void setNM_CLASS(String NM_CLASS) {
		this.NM_CLASS = NM_CLASS;
	}

	public String getNM_KEYWORD() {
		return NM_KEYWORD;
	}

	public void setNM_KEYWORD(String NM_KEYWORD) {
		this.NM_KEYWORD = NM_KEYWORD;
	}

	public Long getDT_START() {
		return DT_START;
	}

	public void setDT_START(Long DT_START) {
		this.DT_START = DT_START;
	}

}
