/*
 * Row of TB_ARA_SIM_DOC_RULE_POSITION: one span of one rule inside one learning document, with
 * plain accessors. The table annotation orders rows by DT_UPT_LAST.
 */
package org.ixrilix.ara.datamining.textmining.similarity.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 유사성 학습 문서의 규칙 위치 (사용자 정의 학습) (TB_ARA_SIM_DOC_RULE_POSITION)
 */
@Table(name = "TB_ARA_SIM_DOC_RULE_POSITION", orderBy = "DT_UPT_LAST")
public class SimilarityRulePositionVo {
	/**
	 * The key has four parts in order: document id, rule type, rule code and start index.
	 */
	@PrimaryKeyColumn(seq = 1)
	private String ID_SIM_DOC;
	@PrimaryKeyColumn(seq = 2)
	private String TP_RULE;
	@PrimaryKeyColumn(seq = 3)
	private String CD_RULE;
	/**
	 * Because the start index is in the key, the same rule can have several spans in a document,
	 * one row per start.
	 */
	@PrimaryKeyColumn(seq = 4)
	private int IDX_START;
	/**
	 * The end index is not in the key, so two spans with the same start but different ends
	 * collide.
	 */
	private int IDX_END;
	/**
	 * Starts as "N" on a new row.
	 */
	private String FG_DEL = "N";
	@DateColumn
	private Long DT_UPT_LAST;

	public String getID_SIM_DOC() {
		return ID_SIM_DOC;
	}
	public void setID_SIM_DOC(String iD_SIM_DOC) {
		ID_SIM_DOC = iD_SIM_DOC;
	}
	public String getTP_RULE() {
		return TP_RULE;
	}
	public void setTP_RULE(String tP_RULE) {
		TP_RULE = tP_RULE;
	}
	public String getCD_RULE() {
		return CD_RULE;
	}
	public void setCD_RULE(String cD_RULE) {
		CD_RULE = cD_RULE;
	}
	public int getIDX_START() {
		return IDX_START;
	}
	public void setIDX_START(int iDX_START) {
		IDX_START = iDX_START;
	}
	public int getIDX_END() {
		return IDX_END;
	}
	public void setIDX_END(int iDX_END) {
		IDX_END = iDX_END;
	}
	public String getFG_DEL() {
		return FG_DEL;
	}
	public void setFG_DEL(String fG_DEL) {
		FG_DEL = fG_DEL;
	}
	public Long getDT_UPT_LAST() {
		return DT_UPT_LAST;
	}
	public void setDT_UPT_LAST(Long dT_UPT_LAST) {
		DT_UPT_LAST = dT_UPT_LAST;
	}
}
