/*
 * Carries one TB_ARA_WORK_STATUS row as mutable fields with a get/set pair each: a work code, a
 * Double and two Integer progress fields, a completion flag, start and end times, and two text
 * fields.
 */
package org.ixrilix.meta.tables;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/** TB_ARA_WORK_STATUS 의 한 행: 작업(CD_WORK)의 진행 현황, 누가 무엇을 주문했는지. */
@Table(name = "TB_ARA_WORK_STATUS")
public class TB_ARA_WORK_STATUS {
	/**
	 * The only key column; with a single part the seq number has no effect on an HBase row key
	 * built from it, which is just the CD_WORK value.
	 */
	@PrimaryKeyColumn(seq = 1)
	private String CD_WORK;
	/**
	 * Numbers reach an HBase write as their toString text, so a PER_COMPLETE of 0.5 is stored as
	 * 0.5 and 50 as 50.0.
	 */
	private Double PER_COMPLETE;
	private Integer CNT_COMPLETE;
	private Integer CNT_TOTAL;
	private String FG_COMPLETE;
	/**
	 * Epoch milliseconds, written as yyyy-MM-dd HH:mm:ss text by the HBase writer.
	 */
	@DateColumn
	private Long DT_START;
	@DateColumn
	private Long DT_END;
	private String ID_WORK_REG;
	private String VAL_ORDER;

	public String getCD_WORK() {
		return CD_WORK;
	}
	public void setCD_WORK(String cD_WORK) {
		CD_WORK = cD_WORK;
	}
	public Double getPER_COMPLETE() {
		return PER_COMPLETE;
	}
	public void setPER_COMPLETE(Double pER_COMPLETE) {
		PER_COMPLETE = pER_COMPLETE;
	}
	public Integer getCNT_COMPLETE() {
		return CNT_COMPLETE;
	}
	public void setCNT_COMPLETE(Integer cNT_COMPLETE) {
		CNT_COMPLETE = cNT_COMPLETE;
	}
	public Integer getCNT_TOTAL() {
		return CNT_TOTAL;
	}
	public void setCNT_TOTAL(Integer cNT_TOTAL) {
		CNT_TOTAL = cNT_TOTAL;
	}
	public String getFG_COMPLETE() {
		return FG_COMPLETE;
	}
	public void setFG_COMPLETE(String fG_COMPLETE) {
		FG_COMPLETE = fG_COMPLETE;
	}
	public Long getDT_START() {
		return DT_START;
	}
	public void setDT_START(Long dT_START) {
		DT_START = dT_START;
	}
	public Long getDT_END() {
		return DT_END;
	}
	public void setDT_END(Long dT_END) {
		DT_END = dT_END;
	}
	public String getID_WORK_REG() {
		return ID_WORK_REG;
	}
	public void setID_WORK_REG(String iD_WORK_REG) {
		ID_WORK_REG = iD_WORK_REG;
	}
	public String getVAL_ORDER() {
		return VAL_ORDER;
	}
	public void setVAL_ORDER(String vAL_ORDER) {
		VAL_ORDER = vAL_ORDER;
	}
}
