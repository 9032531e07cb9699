/*
 * Maps one row of TB_IXRILIX_JOB_LOG. OKBJobLogUtil creates, updates and closes these rows.
 * Timestamps are held as Long epoch milliseconds and marked with @DateColumn so the data layer can
 * treat them as dates. A code and a readable name are kept side by side, both for the job (TP_LOG,
 * NM_LOG) and for its state (TP_STATE, NM_STATE).
 */
package org.ixrilix.support.okbank.log.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

@Table(name = "TB_IXRILIX_JOB_LOG")
public class OKBJobLogVo {
	/**
	 * ID_LOG is the primary key. makeNewJobLog fills it from SEQ_IXRILIX_JOB_LOG, and the updates in
	 * OKBJobLogUtil depend on it being set.
	 */
	@PrimaryKeyColumn
	private Integer ID_LOG;
	/**
	 * TP_LOG holds the job type passed to makeNewJobLog, for example "CMSL" from
	 * OKBankMetaSyncService.
	 */
	private String TP_LOG;
	private String NM_LOG;
	/**
	 * OKBJobLogUtil writes only two values here: "WORKING" when the row is created and "END" in
	 * endLog.
	 */
	private String TP_STATE;
	private String NM_STATE;
	/**
	 * All three date fields are filled from System.currentTimeMillis in OKBJobLogUtil.
	 */
	@DateColumn
	private Long DT_START;
	@DateColumn
	private Long DT_END;
	@DateColumn
	private Long DT_REG_FST;
	/**
	 * VAL_LOG_MESSAGE starts as the message given to makeNewJobLog and is replaced by endLog's
	 * message.
	 */
	private String VAL_LOG_MESSAGE;
	/**
	 * CNT_LOG_RESULT stays null until endLog sets it, because makeNewJobLog never fills it.
	 */
	private Integer CNT_LOG_RESULT;
	
	public String getTP_LOG() {
		return TP_LOG;
	}
	public void setTP_LOG(String tP_LOG) {
		TP_LOG = tP_LOG;
	}
	public String getNM_LOG() {
		return NM_LOG;
	}
	public void setNM_LOG(String nM_LOG) {
		NM_LOG = nM_LOG;
	}
	public String getTP_STATE() {
		return TP_STATE;
	}
	public void setTP_STATE(String tP_STATE) {
		TP_STATE = tP_STATE;
	}
	public String getNM_STATE() {
		return NM_STATE;
	}
	public void setNM_STATE(String nM_STATE) {
		NM_STATE = nM_STATE;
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
	public Long getDT_REG_FST() {
		return DT_REG_FST;
	}
	public void setDT_REG_FST(Long dT_REG_FST) {
		DT_REG_FST = dT_REG_FST;
	}
	public String getVAL_LOG_MESSAGE() {
		return VAL_LOG_MESSAGE;
	}
	public void setVAL_LOG_MESSAGE(String vAL_LOG_MESSAGE) {
		VAL_LOG_MESSAGE = vAL_LOG_MESSAGE;
	}
	public Integer getCNT_LOG_RESULT() {
		return CNT_LOG_RESULT;
	}
	public void setCNT_LOG_RESULT(Integer cNT_LOG_RESULT) {
		CNT_LOG_RESULT = cNT_LOG_RESULT;
	}
	public Integer getID_LOG() {
		return ID_LOG;
	}
	public void setID_LOG(Integer iD_LOG) {
		ID_LOG = iD_LOG;
	}
}
