/*
 * Extends the ORAOWN.T_STT_RSLT row mapping in OKBSTTDocVo with the columns that OKBSTTInfoVo maps
 * from ORAOWN.T_EBSP_CNSL_RSLT, so one object can carry a result row together with its
 * consultation columns. STT_RSLT_ID and CALL_ID are not redeclared here; both come from the
 * parent. FG_HAS_INFO is a flag that starts as false and changes only through its setter.
 */
package org.ixrilix.support.okbank.analysis.vo;

@SuppressWarnings({"unused"})
public class OKBSTTDocInfoVo extends OKBSTTDocVo {
	private String CO_DV_CD;					//회사 구분 코드
	private String CNSL_ORG_DV;					//상담 조직 구분

	// Returns false on a new object because of the field initializer at the end of the class.
	// After setFG_HAS_INFO(null) it returns null, so a caller that unboxes it to boolean needs a
	// non-null value first.
	public Boolean getFG_HAS_INFO() {
		return FG_HAS_INFO;
	}
	public void setFG_HAS_INFO(Boolean FG_HAS_INFO) {
		this.FG_HAS_INFO = FG_HAS_INFO;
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
	
	
	// These ten fields, CO_DV_CD and CNSL_ORG_DV above, and CUST_NO below have the same names and
	// types as fields of OKBSTTInfoVo, so values can be moved between the two classes by matching
	// getter and setter names.
	private String CNSLR_EMPNO;			//상담자 사번 입니다.
	private String ORGZ_1_LVL_ID;		//조직ID
	private String ORGZ_2_LVL_ID;		//본부
	private String ORGZ_3_LVL_ID;		//그룹
	private String ORGZ_4_LVL_ID;		//팀
	private String BIZ_TYP_CD;			//업무 구분 코드
	private String CNSL_TYP_LRGCLAS_CD;	//대분류 상담 유형 코드
	private String CNSL_TYP_MEDCLAS_CD;	//중 분류 상담 유형 코드
	private String CNSL_TYP_SMLCLAS_CD;	//소 분류 상담 유형 코드
	private String LON_NO;				//대출 번호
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
	// The position of a field in the class body does not matter to the accessors above, which
	// refer to it by name, so CUST_NO and FG_HAS_INFO belong with the groups above.
	private String CUST_NO;
	private Boolean FG_HAS_INFO = false;
}
