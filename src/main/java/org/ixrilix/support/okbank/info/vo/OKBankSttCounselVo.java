package org.ixrilix.support.okbank.info.vo;

import org.ixrilix.common.data.database.Table;

//TABLE ORAOWN.T_CNSL_TYP_CD
@Table(name = "ORAOWN.T_CNSL_TYP_CD")
public class OKBankSttCounselVo {
	/**
	 * No accessors are declared. The comment under each field gives a sample value and its label.
	 * The medium and small class codes start as empty strings, not null.
	 */
	private String CLAS_DV_CD;
	/*{"01" ,""상담분류구분코드"}*/
	private String INST_CRPN_CD;
	/*{"BA" , "기관기업코드"}*/
	private String BIZ_TYP_CD;
	/*{"010" "업무유형코드"}*/
	private String CNSL_TYP_LRGCLAS_CD;
	/*{"01"	"상담유형대분류코드"}*/
	private String CNSL_TYP_MEDCLAS_CD = "";
	/*{"01"	"상담유형중분류코드"}*/
	private String CNSL_TYP_SMLCLAS_CD = "";
	/*{"01"	"상담유형소분류코드"}*/
	private String SEQ;
	private String USE_YN;
	/*{"Y"	사용여부}*/
	private String DEL_YN;
	/*{"N" 삭제여부}*/
	private String INFO_REG_DTM;
	/*{"20130101000000" 정보등록일시*/
	private String REGR_EMPNO;
	/*{"TA001" 등록직원번호*/
	private String INFO_CNT_HD_DTM;
	/*			변경수신일시*/
	private String CORPR_EMPNO;
	/*			수정직원번호*/
	private String REG_ID;
	/*{"TA001" 등록ID*/
	private String REG_DTM;
	/*{"20130101000000" 등록일시*/
	private String LST_UPD_ID;
	/*{"TA001" 최종수정ID*/
	private String LST_UPD_DTM;
	/*{"20130101000000" 최종수정일시*/
}
