/*
 * Carries one call's record for the TB_CQM_CALL_INFO table named in @Table: ids for the call,
 * answerer and department, several codes, a recording link, counselling start and end times, and
 * thirty free custom string values. Every field is private, with a getter and a setter that read
 * or write it directly, with no checks, defaults or conversion, so whatever a caller or loader
 * puts in comes back out, nulls included. The same field names (ID_CALL, YMD_BASE, ID_ANSWER,
 * CD_REC_KEY) recur in the other call VO classes of this package.
 */
package org.ixrilix.ara.datamining.evaluation.call.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 통화 정보(TB_CQM_CALL_INFO): 상담원, 부서, 상담 유형과 사용자 정의 값.
 */
@Table(name = "TB_CQM_CALL_INFO")
public class CallInfoVo {
	@PrimaryKeyColumn
	private String ID_CALL;
	@DateColumn
	private Long YMD_BASE;
	/**
	 * ID_ANSWER and ID_DEPT are plain strings without a key mark. CallVoiceInfoVo repeats
	 * ID_ANSWER and CD_REC_KEY for the same call.
	 */
	private String ID_ANSWER;
	private String ID_DEPT;
	/**
	 * CD_COUNSEL, CD_REC_KEY and TP_INOUT are stored as free strings, and no set of allowed values
	 * is checked here.
	 */
	private String CD_COUNSEL;
	private String CD_REC_KEY;
	private String TP_INOUT;
	/**
	 * The recording link is kept as a raw string and is not parsed or validated as a URL.
	 */
	private String VAL_REC_LINK_URL;
	@DateColumn
	private Long DT_START_COUNSEL;
	@DateColumn
	private Long DT_END_COUNSEL;
	/**
	 * Thirty custom value slots, numbered 01 to 30 with two-digit suffixes. This class gives them
	 * no meaning, and the count is fixed, so another slot needs a new field plus a getter and
	 * setter written the same way.
	 */
	private String VAL_CUSTOM_DATA_01;
	private String VAL_CUSTOM_DATA_02;
	private String VAL_CUSTOM_DATA_03;
	private String VAL_CUSTOM_DATA_04;
	private String VAL_CUSTOM_DATA_05;
	private String VAL_CUSTOM_DATA_06;
	private String VAL_CUSTOM_DATA_07;
	private String VAL_CUSTOM_DATA_08;
	private String VAL_CUSTOM_DATA_09;
	private String VAL_CUSTOM_DATA_10;
	private String VAL_CUSTOM_DATA_11;
	private String VAL_CUSTOM_DATA_12;
	private String VAL_CUSTOM_DATA_13;
	private String VAL_CUSTOM_DATA_14;
	private String VAL_CUSTOM_DATA_15;
	private String VAL_CUSTOM_DATA_16;
	private String VAL_CUSTOM_DATA_17;
	private String VAL_CUSTOM_DATA_18;
	private String VAL_CUSTOM_DATA_19;
	private String VAL_CUSTOM_DATA_20;
	private String VAL_CUSTOM_DATA_21;
	private String VAL_CUSTOM_DATA_22;
	private String VAL_CUSTOM_DATA_23;
	private String VAL_CUSTOM_DATA_24;
	private String VAL_CUSTOM_DATA_25;
	private String VAL_CUSTOM_DATA_26;
	private String VAL_CUSTOM_DATA_27;
	private String VAL_CUSTOM_DATA_28;
	private String VAL_CUSTOM_DATA_29;
	private String VAL_CUSTOM_DATA_30;

	/**
	 * Each getter returns its field as stored and each setter overwrites it. None copies, trims or
	 * validates, so an empty string and null stay distinct.
	 */
	public String getID_CALL() {
		return ID_CALL;
	}
	public void setID_CALL(String ID_CALL) {
		this.ID_CALL = ID_CALL;
	}
	/**
	 * Returns the boxed value, which is null on an object built with the default constructor until
	 * the setter runs.
	 */
	public Long getYMD_BASE() {
		return YMD_BASE;
	}
	public void setYMD_BASE(Long YMD_BASE) {
		this.YMD_BASE = YMD_BASE;
	}
	public String getID_ANSWER() {
		return ID_ANSWER;
	}
	public void setID_ANSWER(String ID_ANSWER) {
		this.ID_ANSWER = ID_ANSWER;
	}
	public String getID_DEPT() {
		return ID_DEPT;
	}
	public void setID_DEPT(String ID_DEPT) {
		this.ID_DEPT = ID_DEPT;
	}
	public String getCD_COUNSEL() {
		return CD_COUNSEL;
	}
	public void setCD_COUNSEL(String CD_COUNSEL) {
		this.CD_COUNSEL = CD_COUNSEL;
	}
	public String getCD_REC_KEY() {
		return CD_REC_KEY;
	}
	public void setCD_REC_KEY(String CD_REC_KEY) {
		this.CD_REC_KEY = CD_REC_KEY;
	}
	public String getTP_INOUT() {
		return TP_INOUT;
	}
	public void setTP_INOUT(String TP_INOUT) {
		this.TP_INOUT = TP_INOUT;
	}
	public String getVAL_REC_LINK_URL() {
		return VAL_REC_LINK_URL;
	}
	public void setVAL_REC_LINK_URL(String VAL_REC_LINK_URL) {
		this.VAL_REC_LINK_URL = VAL_REC_LINK_URL;
	}
	public Long getDT_START_COUNSEL() {
		return DT_START_COUNSEL;
	}
	public void setDT_START_COUNSEL(Long DT_START_COUNSEL) {
		this.DT_START_COUNSEL = DT_START_COUNSEL;
	}
	public Long getDT_END_COUNSEL() {
		return DT_END_COUNSEL;
	}
	public void setDT_END_COUNSEL(Long DT_END_COUNSEL) {
		this.DT_END_COUNSEL = DT_END_COUNSEL;
	}
	/**
	 * Each custom-data accessor keeps the underscore and two-digit suffix of its field exactly,
	 * e.g. getVAL_CUSTOM_DATA_01 for VAL_CUSTOM_DATA_01, so a field and its pair of methods are
	 * named in step.
	 */
	public String getVAL_CUSTOM_DATA_01() {
		return VAL_CUSTOM_DATA_01;
	}
	public void setVAL_CUSTOM_DATA_01(String VAL_CUSTOM_DATA_01) {
		this.VAL_CUSTOM_DATA_01 = VAL_CUSTOM_DATA_01;
	}
	public String getVAL_CUSTOM_DATA_02() {
		return VAL_CUSTOM_DATA_02;
	}
	public void setVAL_CUSTOM_DATA_02(String VAL_CUSTOM_DATA_02) {
		this.VAL_CUSTOM_DATA_02 = VAL_CUSTOM_DATA_02;
	}
	public String getVAL_CUSTOM_DATA_03() {
		return VAL_CUSTOM_DATA_03;
	}
	public void setVAL_CUSTOM_DATA_03(String VAL_CUSTOM_DATA_03) {
		this.VAL_CUSTOM_DATA_03 = VAL_CUSTOM_DATA_03;
	}
	public String getVAL_CUSTOM_DATA_04() {
		return VAL_CUSTOM_DATA_04;
	}
	public void setVAL_CUSTOM_DATA_04(String VAL_CUSTOM_DATA_04) {
		this.VAL_CUSTOM_DATA_04 = VAL_CUSTOM_DATA_04;
	}
	public String getVAL_CUSTOM_DATA_05() {
		return VAL_CUSTOM_DATA_05;
	}
	public void setVAL_CUSTOM_DATA_05(String VAL_CUSTOM_DATA_05) {
		this.VAL_CUSTOM_DATA_05 = VAL_CUSTOM_DATA_05;
	}
	public String getVAL_CUSTOM_DATA_06() {
		return VAL_CUSTOM_DATA_06;
	}
	public void setVAL_CUSTOM_DATA_06(String VAL_CUSTOM_DATA_06) {
		this.VAL_CUSTOM_DATA_06 = VAL_CUSTOM_DATA_06;
	}
	public String getVAL_CUSTOM_DATA_07() {
		return VAL_CUSTOM_DATA_07;
	}
	public void setVAL_CUSTOM_DATA_07(String VAL_CUSTOM_DATA_07) {
		this.VAL_CUSTOM_DATA_07 = VAL_CUSTOM_DATA_07;
	}
	public String getVAL_CUSTOM_DATA_08() {
		return VAL_CUSTOM_DATA_08;
	}
	public void setVAL_CUSTOM_DATA_08(String VAL_CUSTOM_DATA_08) {
		this.VAL_CUSTOM_DATA_08 = VAL_CUSTOM_DATA_08;
	}
	public String getVAL_CUSTOM_DATA_09() {
		return VAL_CUSTOM_DATA_09;
	}
	public void setVAL_CUSTOM_DATA_09(String VAL_CUSTOM_DATA_09) {
		this.VAL_CUSTOM_DATA_09 = VAL_CUSTOM_DATA_09;
	}
	public String getVAL_CUSTOM_DATA_10() {
		return VAL_CUSTOM_DATA_10;
	}
	public void setVAL_CUSTOM_DATA_10(String VAL_CUSTOM_DATA_10) {
		this.VAL_CUSTOM_DATA_10 = VAL_CUSTOM_DATA_10;
	}
	public String getVAL_CUSTOM_DATA_11() {
		return VAL_CUSTOM_DATA_11;
	}
	public void setVAL_CUSTOM_DATA_11(String VAL_CUSTOM_DATA_11) {
		this.VAL_CUSTOM_DATA_11 = VAL_CUSTOM_DATA_11;
	}
	public String getVAL_CUSTOM_DATA_12() {
		return VAL_CUSTOM_DATA_12;
	}
	public void setVAL_CUSTOM_DATA_12(String VAL_CUSTOM_DATA_12) {
		this.VAL_CUSTOM_DATA_12 = VAL_CUSTOM_DATA_12;
	}
	public String getVAL_CUSTOM_DATA_13() {
		return VAL_CUSTOM_DATA_13;
	}
	public void setVAL_CUSTOM_DATA_13(String VAL_CUSTOM_DATA_13) {
		this.VAL_CUSTOM_DATA_13 = VAL_CUSTOM_DATA_13;
	}
	public String getVAL_CUSTOM_DATA_14() {
		return VAL_CUSTOM_DATA_14;
	}
	public void setVAL_CUSTOM_DATA_14(String VAL_CUSTOM_DATA_14) {
		this.VAL_CUSTOM_DATA_14 = VAL_CUSTOM_DATA_14;
	}
	public String getVAL_CUSTOM_DATA_15() {
		return VAL_CUSTOM_DATA_15;
	}
	public void setVAL_CUSTOM_DATA_15(String VAL_CUSTOM_DATA_15) {
		this.VAL_CUSTOM_DATA_15 = VAL_CUSTOM_DATA_15;
	}
	public String getVAL_CUSTOM_DATA_16() {
		return VAL_CUSTOM_DATA_16;
	}
	public void setVAL_CUSTOM_DATA_16(String VAL_CUSTOM_DATA_16) {
		this.VAL_CUSTOM_DATA_16 = VAL_CUSTOM_DATA_16;
	}
	public String getVAL_CUSTOM_DATA_17() {
		return VAL_CUSTOM_DATA_17;
	}
	public void setVAL_CUSTOM_DATA_17(String VAL_CUSTOM_DATA_17) {
		this.VAL_CUSTOM_DATA_17 = VAL_CUSTOM_DATA_17;
	}
	public String getVAL_CUSTOM_DATA_18() {
		return VAL_CUSTOM_DATA_18;
	}
	public void setVAL_CUSTOM_DATA_18(String VAL_CUSTOM_DATA_18) {
		this.VAL_CUSTOM_DATA_18 = VAL_CUSTOM_DATA_18;
	}
	public String getVAL_CUSTOM_DATA_19() {
		return VAL_CUSTOM_DATA_19;
	}
	public void setVAL_CUSTOM_DATA_19(String VAL_CUSTOM_DATA_19) {
		this.VAL_CUSTOM_DATA_19 = VAL_CUSTOM_DATA_19;
	}
	public String getVAL_CUSTOM_DATA_20() {
		return VAL_CUSTOM_DATA_20;
	}
	public void setVAL_CUSTOM_DATA_20(String VAL_CUSTOM_DATA_20) {
		this.VAL_CUSTOM_DATA_20 = VAL_CUSTOM_DATA_20;
	}
	public String getVAL_CUSTOM_DATA_21() {
		return VAL_CUSTOM_DATA_21;
	}
	public void setVAL_CUSTOM_DATA_21(String VAL_CUSTOM_DATA_21) {
		this.VAL_CUSTOM_DATA_21 = VAL_CUSTOM_DATA_21;
	}
	public String getVAL_CUSTOM_DATA_22() {
		return VAL_CUSTOM_DATA_22;
	}
	public void setVAL_CUSTOM_DATA_22(String VAL_CUSTOM_DATA_22) {
		this.VAL_CUSTOM_DATA_22 = VAL_CUSTOM_DATA_22;
	}
	public String getVAL_CUSTOM_DATA_23() {
		return VAL_CUSTOM_DATA_23;
	}
	public void setVAL_CUSTOM_DATA_23(String VAL_CUSTOM_DATA_23) {
		this.VAL_CUSTOM_DATA_23 = VAL_CUSTOM_DATA_23;
	}
	public String getVAL_CUSTOM_DATA_24() {
		return VAL_CUSTOM_DATA_24;
	}
	public void setVAL_CUSTOM_DATA_24(String VAL_CUSTOM_DATA_24) {
		this.VAL_CUSTOM_DATA_24 = VAL_CUSTOM_DATA_24;
	}
	public String getVAL_CUSTOM_DATA_25() {
		return VAL_CUSTOM_DATA_25;
	}
	public void setVAL_CUSTOM_DATA_25(String VAL_CUSTOM_DATA_25) {
		this.VAL_CUSTOM_DATA_25 = VAL_CUSTOM_DATA_25;
	}
	public String getVAL_CUSTOM_DATA_26() {
		return VAL_CUSTOM_DATA_26;
	}
	public void setVAL_CUSTOM_DATA_26(String VAL_CUSTOM_DATA_26) {
		this.VAL_CUSTOM_DATA_26 = VAL_CUSTOM_DATA_26;
	}
	public String getVAL_CUSTOM_DATA_27() {
		return VAL_CUSTOM_DATA_27;
	}
	public void setVAL_CUSTOM_DATA_27(String VAL_CUSTOM_DATA_27) {
		this.VAL_CUSTOM_DATA_27 = VAL_CUSTOM_DATA_27;
	}
	public String getVAL_CUSTOM_DATA_28() {
		return VAL_CUSTOM_DATA_28;
	}
	public void setVAL_CUSTOM_DATA_28(String VAL_CUSTOM_DATA_28) {
		this.VAL_CUSTOM_DATA_28 = VAL_CUSTOM_DATA_28;
	}
	public String getVAL_CUSTOM_DATA_29() {
		return VAL_CUSTOM_DATA_29;
	}
	public void setVAL_CUSTOM_DATA_29(String VAL_CUSTOM_DATA_29) {
		this.VAL_CUSTOM_DATA_29 = VAL_CUSTOM_DATA_29;
	}
	public String getVAL_CUSTOM_DATA_30() {
		return VAL_CUSTOM_DATA_30;
	}
	public void setVAL_CUSTOM_DATA_30(String VAL_CUSTOM_DATA_30) {
		this.VAL_CUSTOM_DATA_30 = VAL_CUSTOM_DATA_30;
	}
}
