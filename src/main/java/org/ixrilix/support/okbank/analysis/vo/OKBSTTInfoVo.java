/*
 * Maps one row of ORAOWN.T_EBSP_CNSL_RSLT into String fields, with STT_RSLT_ID marked as key
 * column one and a plain getter and setter for each column. The columns match the fields that
 * OKBSTTDocInfoVo adds to OKBSTTDocVo, plus STT_RSLT_ID and CALL_ID, which that class inherits.
 * Both this class and OKBSTTDocVo key on a column named STT_RSLT_ID.
 */
package org.ixrilix.support.okbank.analysis.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

@Table(name = "ORAOWN.T_EBSP_CNSL_RSLT")
@SuppressWarnings({"unused"})
public class OKBSTTInfoVo {
	// This is the only annotated key column, so the key as mapped here is STT_RSLT_ID alone and
	// CALL_ID is an ordinary column.
	@PrimaryKeyColumn(seq = 1)
	private String STT_RSLT_ID;		//STT 결과ID
	private String CALL_ID;			//콜 id
	private String CO_DV_CD;		//회사 구분 코드
	private String CNSL_ORG_DV;		//상담 조직 구분
	private String CNSLR_EMPNO;		//상담자 사번 입니다.
	private String ORGZ_1_LVL_ID;	//조직ID
	private String ORGZ_2_LVL_ID;   //본부
	private String ORGZ_3_LVL_ID;   //그룹
	private String ORGZ_4_LVL_ID;   //팀
	private String BIZ_TYP_CD;      //업무 구분 코드
	// The three CNSL_TYP codes are independent fields. Nothing here ties them together, so setting
	// one level leaves the other two unchanged.
	private String CNSL_TYP_LRGCLAS_CD;
	private String CNSL_TYP_MEDCLAS_CD;
	private String CNSL_TYP_SMLCLAS_CD;
	private String LON_NO;		 //대출 번호
	// OKBSTTDocInfoVo holds both this CUST_NO and the CUST_ID it inherits from OKBSTTDocVo as
	// separate fields, so code that copies between the classes must keep the two apart.
	private String CUST_NO;

	// Setters store whatever they receive, including null or empty strings, and getters return it
	// unchanged.
	public String getSTT_RSLT_ID() {
		return STT_RSLT_ID;
	}
	public void setSTT_RSLT_ID(String STT_RSLT_ID) {
		this.STT_RSLT_ID = STT_RSLT_ID;
	}
	public String getCALL_ID() {
		return CALL_ID;
	}
	public void setCALL_ID(String CALL_ID) {
		this.CALL_ID = CALL_ID;
	}
	public String getCO_DV_CD() {
		return CO_DV_CD;
	}
	public void setCO_DV_CD(String CO_DV_CD) {
		this.CO_DV_CD = CO_DV_CD;
	}
	public String getCNSL_ORG_DV() {
		return CNSL_ORG_DV;
	}
	public void setCNSL_ORG_DV(String CNSL_ORG_DV) {
		this.CNSL_ORG_DV = CNSL_ORG_DV;
	}
	public String getCNSLR_EMPNO() {
		return CNSLR_EMPNO;
	}
	public void setCNSLR_EMPNO(String CNSLR_EMPNO) {
		this.CNSLR_EMPNO = CNSLR_EMPNO;
	}
	public String getORGZ_1_LVL_ID() {
		return ORGZ_1_LVL_ID;
	}
	public void setORGZ_1_LVL_ID(String ORGZ_1_LVL_ID) {
		this.ORGZ_1_LVL_ID = ORGZ_1_LVL_ID;
	}
	public String getORGZ_2_LVL_ID() {
		return ORGZ_2_LVL_ID;
	}
	public void setORGZ_2_LVL_ID(String ORGZ_2_LVL_ID) {
		this.ORGZ_2_LVL_ID = ORGZ_2_LVL_ID;
	}
	public String getORGZ_3_LVL_ID() {
		return ORGZ_3_LVL_ID;
	}
	public void setORGZ_3_LVL_ID(String ORGZ_3_LVL_ID) {
		this.ORGZ_3_LVL_ID = ORGZ_3_LVL_ID;
	}
	public String getORGZ_4_LVL_ID() {
		return ORGZ_4_LVL_ID;
	}
	public void setORGZ_4_LVL_ID(String ORGZ_4_LVL_ID) {
		this.ORGZ_4_LVL_ID = ORGZ_4_LVL_ID;
	}
	public String getBIZ_TYP_CD() {
		return BIZ_TYP_CD;
	}
	public void setBIZ_TYP_CD(String BIZ_TYP_CD) {
		this.BIZ_TYP_CD = BIZ_TYP_CD;
	}
	public String getCNSL_TYP_LRGCLAS_CD() {
		return CNSL_TYP_LRGCLAS_CD;
	}
	public void setCNSL_TYP_LRGCLAS_CD(String CNSL_TYP_LRGCLAS_CD) {
		this.CNSL_TYP_LRGCLAS_CD = CNSL_TYP_LRGCLAS_CD;
	}
	public String getCNSL_TYP_MEDCLAS_CD() {
		return CNSL_TYP_MEDCLAS_CD;
	}
	public void setCNSL_TYP_MEDCLAS_CD(String CNSL_TYP_MEDCLAS_CD) {
		this.CNSL_TYP_MEDCLAS_CD = CNSL_TYP_MEDCLAS_CD;
	}
	public String getCNSL_TYP_SMLCLAS_CD() {
		return CNSL_TYP_SMLCLAS_CD;
	}
	public void setCNSL_TYP_SMLCLAS_CD(String CNSL_TYP_SMLCLAS_CD) {
		this.CNSL_TYP_SMLCLAS_CD = CNSL_TYP_SMLCLAS_CD;
	}
	public String getLON_NO() {
		return LON_NO;
	}
	public void setLON_NO(String LON_NO) {
		this.LON_NO = LON_NO;
	}
	public String getCUST_NO() {
		return CUST_NO;
	}
	public void setCUST_NO(String CUST_NO) {
		this.CUST_NO = CUST_NO;
	}
}
