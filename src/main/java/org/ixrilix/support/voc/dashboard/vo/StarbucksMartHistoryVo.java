/*
 * Row of MT_V_HIS, one per dashboard mart run, keyed by ID_MRTHIS. It records the run's day, type,
 * status and document count. TP_STATUS holds a two-character code like those of
 * VocDashBoardMessageCode, covering both progress steps and stop reasons.
 */
package org.ixrilix.support.voc.dashboard.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/** VOC 대시보드 마트 작업 이력 MT_V_HIS: 날짜(NM_YMD), 유형(TP_HIS D 일, DA 재분석), 상태(TP_STATUS), 문서 수 */
@Table(name = "MT_V_HIS")
public class StarbucksMartHistoryVo {

	@PrimaryKeyColumn(seq = 0)
	private String ID_MRTHIS;
	private String NM_YMD;
	private String TP_HIS;
	private String TP_STATUS;
	private Integer CNT_DOC;
	/**
	 * The last update time is held as a Long and marked for the table mapping as a date column.
	 */
	@DateColumn
	private Long DT_UPT_LAST;

	public String getID_MRTHIS() {
		return ID_MRTHIS;
	}

	public void setID_MRTHIS(String iD_MRTHIS) {
		ID_MRTHIS = iD_MRTHIS;
	}

	public String getNM_YMD() {
		return NM_YMD;
	}

	public void setNM_YMD(String nM_YMD) {
		NM_YMD = nM_YMD;
	}

	public String getTP_HIS() {
		return TP_HIS;
	}

	public void setTP_HIS(String tP_HIS) {
		TP_HIS = tP_HIS;
	}

	public String getTP_STATUS() {
		return TP_STATUS;
	}

	public void setTP_STATUS(String tP_STATUS) {
		TP_STATUS = tP_STATUS;
	}

	public Integer getCNT_DOC() {
		return CNT_DOC;
	}

	public void setCNT_DOC(Integer cNT_DOC) {
		CNT_DOC = cNT_DOC;
	}

	public Long getDT_UPT_LAST() {
		return DT_UPT_LAST;
	}

	public void setDT_UPT_LAST(Long dT_UPT_LAST) {
		DT_UPT_LAST = dT_UPT_LAST;
	}
}
