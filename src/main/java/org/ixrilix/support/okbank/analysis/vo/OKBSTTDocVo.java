/*
 * Maps one row of ORAOWN.T_STT_RSLT to an object in which every column is held as a String, with
 * one getter and one setter per field that return and store the value unchanged. The @Table
 * annotation gives the table name and a where string on CALL_ID, and @PrimaryKeyColumn marks
 * STT_RSLT_ID as key column one. Reading these annotations is left to the database layer that
 * defines them. Every column is a String, including those whose names end in DT, TM or DTM, so no
 * parsing, range check or null check happens here, and any format rule must be kept by whoever
 * fills or reads the object.
 */
package org.ixrilix.support.okbank.analysis.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * The name includes the ORAOWN schema prefix, so a query that uses it as written does not depend
 * on the connected user's default schema.
 */
@Table(name = "ORAOWN.T_STT_RSLT", where = "CALL_ID='S'")
@SuppressWarnings({"unused"})
public class OKBSTTDocVo {
	// seq = 1 puts this field first in the key. It is the only field with this annotation in the
	// class, so the key as mapped here is this single column.
	@PrimaryKeyColumn(seq = 1)
	private String STT_RSLT_ID;

	// No field has an initializer, so each one is null on a new object until its setter runs or
	// the framework fills it.
	private String SRVR_CD;
	// The start and end values are kept as separate date and time Strings, so comparing two calls
	// needs both parts. Comparing them as text gives the right order only if every value uses the
	// same fixed-width format: "9" sorts after "10".
	private String CUR_STR_DT;
	private String CUR_STR_TM;
	private String CUR_END_DT;
	private String CUR_END_TM;
	private String CALL_FILE_NM_MX;
	private String CALL_FILE_NM_RX;
	private String CALL_FILE_NM_TX;
	private String CALL_TM;
	private String CALL_TYP_CD;
	private String CNNT_TEL_NO;
	private String CNSLR_ID;
	private String CNSLR_NM;
	private String EXT_NO;
	private String DEPT_CD;
	private String BLNG_CD;
	// CALL_ID is also the column named in the @Table where string, so this object holds the value
	// that string compares against.
	private String CALL_ID;
	private String CALL_MTHD_DV;
	private String STT_RSLT;
	private String STT_ST;
	private String STT_FAIL_CD;
	private String STT_PSG_TM;
	private String STT_STR_DTM;
	private String STT_END_DTM;
	private String CNSLR_UTR;
	private String CUST_UTR;
	private String CNSLR_UTR_TM;
	private String CUST_UTR_TM;
	private String SMTM_SLNT;
	// SPC_OVLP_TCNT, like STT_PSG_TM and SMTM_SLNT, is a String, so any arithmetic on it needs
	// parsing first. Integer.parseInt throws NumberFormatException on null or non-numeric text.
	private String SPC_OVLP_TCNT;
	private String LST_UPD_DTM;
	private String SYS_CD;
	private String CUST_ID;
	private String CUST_NM;
	private String CHNL_NO;
	private String GRP_CD;
	private String TEAM_CD;
	// This field is declared last, but its accessors come first below. Accessor order follows no
	// rule (CUR_STR_TM's accessors also come before CUR_STR_DT's), so look members up by name.
	private String SPRN_CSTD_TGT_YN;

	public String getSPRN_CSTD_TGT_YN() {
		return SPRN_CSTD_TGT_YN;
	}
	public void setSPRN_CSTD_TGT_YN(String SPRN_CSTD_TGT_YN) {
		this.SPRN_CSTD_TGT_YN = SPRN_CSTD_TGT_YN;
	}
	public String getSTT_RSLT_ID() {
		return STT_RSLT_ID;
	}
	public void setSTT_RSLT_ID(String STT_RSLT_ID) {
		this.STT_RSLT_ID = STT_RSLT_ID;
	}
	public String getSRVR_CD() {
		return SRVR_CD;
	}
	public void setSRVR_CD(String SRVR_CD) {
		this.SRVR_CD = SRVR_CD;
	}
	public String getCUR_STR_TM() {
		return CUR_STR_TM;
	}
	public void setCUR_STR_TM(String CUR_STR_TM) {
		this.CUR_STR_TM = CUR_STR_TM;
	}
	public String getCUR_STR_DT() {
		return CUR_STR_DT;
	}
	public void setCUR_STR_DT(String CUR_STR_DT) {
		this.CUR_STR_DT = CUR_STR_DT;
	}
	public String getCUR_END_DT() {
		return CUR_END_DT;
	}
	public void setCUR_END_DT(String CUR_END_DT) {
		this.CUR_END_DT = CUR_END_DT;
	}
	public String getCUR_END_TM() {
		return CUR_END_TM;
	}
	public void setCUR_END_TM(String CUR_END_TM) {
		this.CUR_END_TM = CUR_END_TM;
	}
	public String getCALL_FILE_NM_MX() {
		return CALL_FILE_NM_MX;
	}
	public void setCALL_FILE_NM_MX(String CALL_FILE_NM_MX) {
		this.CALL_FILE_NM_MX = CALL_FILE_NM_MX;
	}
	public String getCALL_FILE_NM_RX() {
		return CALL_FILE_NM_RX;
	}
	public void setCALL_FILE_NM_RX(String CALL_FILE_NM_RX) {
		this.CALL_FILE_NM_RX = CALL_FILE_NM_RX;
	}
	public String getCALL_FILE_NM_TX() {
		return CALL_FILE_NM_TX;
	}
	public void setCALL_FILE_NM_TX(String CALL_FILE_NM_TX) {
		this.CALL_FILE_NM_TX = CALL_FILE_NM_TX;
	}
	public String getCALL_TM() {
		return CALL_TM;
	}
	public void setCALL_TM(String CALL_TM) {
		this.CALL_TM = CALL_TM;
	}
	public String getCALL_TYP_CD() {
		return CALL_TYP_CD;
	}
	public void setCALL_TYP_CD(String CALL_TYP_CD) {
		this.CALL_TYP_CD = CALL_TYP_CD;
	}
	public String getCNNT_TEL_NO() {
		return CNNT_TEL_NO;
	}
	public void setCNNT_TEL_NO(String CNNT_TEL_NO) {
		this.CNNT_TEL_NO = CNNT_TEL_NO;
	}
	public String getCNSLR_ID() {
		return CNSLR_ID;
	}
	public void setCNSLR_ID(String CNSLR_ID) {
		this.CNSLR_ID = CNSLR_ID;
	}
	public String getCNSLR_NM() {
		return CNSLR_NM;
	}
	public void setCNSLR_NM(String CNSLR_NM) {
		this.CNSLR_NM = CNSLR_NM;
	}
	public String getEXT_NO() {
		return EXT_NO;
	}
	public void setEXT_NO(String EXT_NO) {
		this.EXT_NO = EXT_NO;
	}
	public String getDEPT_CD() {
		return DEPT_CD;
	}
	public void setDEPT_CD(String DEPT_CD) {
		this.DEPT_CD = DEPT_CD;
	}
	public String getBLNG_CD() {
		return BLNG_CD;
	}
	public void setBLNG_CD(String BLNG_CD) {
		this.BLNG_CD = BLNG_CD;
	}
	public String getCALL_ID() {
		return CALL_ID;
	}
	public void setCALL_ID(String CALL_ID) {
		this.CALL_ID = CALL_ID;
	}
	public String getCALL_MTHD_DV() {
		return CALL_MTHD_DV;
	}
	public void setCALL_MTHD_DV(String CALL_MTHD_DV) {
		this.CALL_MTHD_DV = CALL_MTHD_DV;
	}
	public String getSTT_RSLT() {
		return STT_RSLT;
	}
	public void setSTT_RSLT(String STT_RSLT) {
		this.STT_RSLT = STT_RSLT;
	}
	public String getSTT_ST() {
		return STT_ST;
	}
	public void setSTT_ST(String STT_ST) {
		this.STT_ST = STT_ST;
	}
	public String getSTT_FAIL_CD() {
		return STT_FAIL_CD;
	}
	public void setSTT_FAIL_CD(String STT_FAIL_CD) {
		this.STT_FAIL_CD = STT_FAIL_CD;
	}
	public String getSTT_PSG_TM() {
		return STT_PSG_TM;
	}
	public void setSTT_PSG_TM(String STT_PSG_TM) {
		this.STT_PSG_TM = STT_PSG_TM;
	}
	public String getSTT_STR_DTM() {
		return STT_STR_DTM;
	}
	public void setSTT_STR_DTM(String STT_STR_DTM) {
		this.STT_STR_DTM = STT_STR_DTM;
	}
	public String getSTT_END_DTM() {
		return STT_END_DTM;
	}
	public void setSTT_END_DTM(String STT_END_DTM) {
		this.STT_END_DTM = STT_END_DTM;
	}
	public String getCNSLR_UTR() {
		return CNSLR_UTR;
	}
	public void setCNSLR_UTR(String CNSLR_UTR) {
		this.CNSLR_UTR = CNSLR_UTR;
	}
	public String getCUST_UTR() {
		return CUST_UTR;
	}
	public void setCUST_UTR(String CUST_UTR) {
		this.CUST_UTR = CUST_UTR;
	}
	public String getCNSLR_UTR_TM() {
		return CNSLR_UTR_TM;
	}
	public void setCNSLR_UTR_TM(String CNSLR_UTR_TM) {
		this.CNSLR_UTR_TM = CNSLR_UTR_TM;
	}
	public String getCUST_UTR_TM() {
		return CUST_UTR_TM;
	}
	public void setCUST_UTR_TM(String CUST_UTR_TM) {
		this.CUST_UTR_TM = CUST_UTR_TM;
	}
	public String getSMTM_SLNT() {
		return SMTM_SLNT;
	}
	public void setSMTM_SLNT(String SMTM_SLNT) {
		this.SMTM_SLNT = SMTM_SLNT;
	}
	public String getSPC_OVLP_TCNT() {
		return SPC_OVLP_TCNT;
	}
	public void setSPC_OVLP_TCNT(String SPC_OVLP_TCNT) {
		this.SPC_OVLP_TCNT = SPC_OVLP_TCNT;
	}
	public String getLST_UPD_DTM() {
		return LST_UPD_DTM;
	}
	public void setLST_UPD_DTM(String LST_UPD_DTM) {
		this.LST_UPD_DTM = LST_UPD_DTM;
	}
	public String getSYS_CD() {
		return SYS_CD;
	}
	public void setSYS_CD(String SYS_CD) {
		this.SYS_CD = SYS_CD;
	}
	public String getCUST_ID() {
		return CUST_ID;
	}
	public void setCUST_ID(String CUST_ID) {
		this.CUST_ID = CUST_ID;
	}
	public String getCUST_NM() {
		return CUST_NM;
	}
	public void setCUST_NM(String CUST_NM) {
		this.CUST_NM = CUST_NM;
	}
	public String getCHNL_NO() {
		return CHNL_NO;
	}
	public void setCHNL_NO(String CHNL_NO) {
		this.CHNL_NO = CHNL_NO;
	}
	public String getGRP_CD() {
		return GRP_CD;
	}
	public void setGRP_CD(String GRP_CD) {
		this.GRP_CD = GRP_CD;
	}
	public String getTEAM_CD() {
		return TEAM_CD;
	}
	public void setTEAM_CD(String TEAM_CD) {
		this.TEAM_CD = TEAM_CD;
	}
}
