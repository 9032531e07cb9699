/*
 * Abstract holder of one row's values: ten String fields suffixed 01 to 10 and ten Double fields
 * with the same suffixes, each behind its own getter and setter, plus a document id kept by the
 * subclass. The fields are independent slots; no code here keeps a CD_TAXO value and the PT_TAXO
 * value with the same suffix in step, orders them, or fills them in sequence.
 */
package org.ixrilix.ara.visual.vo;

/**
 * The MstExt rows VisualDataManager fills from a mined document. The document id has no
 * field here: each concrete row class stores it under its own column through setDocId/getDocId.
 */
public abstract class VisualMstExtVo {

	public abstract void setDocId(String docId);

	public abstract String getDocId();

	/**
	 * Ten fixed slots rather than a collection cap a row at ten entries of each kind; holding more
	 * means adding new fields and accessors.
	 */
	private String CD_TAXO_01;
	private String CD_TAXO_02;
	private String CD_TAXO_03;
	private String CD_TAXO_04;
	private String CD_TAXO_05;
	private String CD_TAXO_06;
	private String CD_TAXO_07;
	private String CD_TAXO_08;
	private String CD_TAXO_09;
	private String CD_TAXO_10;
	/**
	 * Double rather than double: an unset slot reads back as null, not 0.0, so a caller can tell
	 * no value from zero, but unboxing a null into a double throws NullPointerException.
	 */
	private Double PT_TAXO_01;
	private Double PT_TAXO_02;
	private Double PT_TAXO_03;
	private Double PT_TAXO_04;
	private Double PT_TAXO_05;
	private Double PT_TAXO_06;
	private Double PT_TAXO_07;
	private Double PT_TAXO_08;
	private Double PT_TAXO_09;
	private Double PT_TAXO_10;

	public String getCD_TAXO_01() {
		return CD_TAXO_01;
	}
	public void setCD_TAXO_01(String cD_TAXO_01) {
		CD_TAXO_01 = cD_TAXO_01;
	}
	public String getCD_TAXO_02() {
		return CD_TAXO_02;
	}
	public void setCD_TAXO_02(String cD_TAXO_02) {
		CD_TAXO_02 = cD_TAXO_02;
	}
	public String getCD_TAXO_03() {
		return CD_TAXO_03;
	}
	public void setCD_TAXO_03(String cD_TAXO_03) {
		CD_TAXO_03 = cD_TAXO_03;
	}
	public String getCD_TAXO_04() {
		return CD_TAXO_04;
	}
	public void setCD_TAXO_04(String cD_TAXO_04) {
		CD_TAXO_04 = cD_TAXO_04;
	}
	public String getCD_TAXO_05() {
		return CD_TAXO_05;
	}
	public void setCD_TAXO_05(String cD_TAXO_05) {
		CD_TAXO_05 = cD_TAXO_05;
	}
	public String getCD_TAXO_06() {
		return CD_TAXO_06;
	}
	public void setCD_TAXO_06(String cD_TAXO_06) {
		CD_TAXO_06 = cD_TAXO_06;
	}
	public String getCD_TAXO_07() {
		return CD_TAXO_07;
	}
	public void setCD_TAXO_07(String cD_TAXO_07) {
		CD_TAXO_07 = cD_TAXO_07;
	}
	public String getCD_TAXO_08() {
		return CD_TAXO_08;
	}
	public void setCD_TAXO_08(String cD_TAXO_08) {
		CD_TAXO_08 = cD_TAXO_08;
	}
	public String getCD_TAXO_09() {
		return CD_TAXO_09;
	}
	public void setCD_TAXO_09(String cD_TAXO_09) {
		CD_TAXO_09 = cD_TAXO_09;
	}
	public String getCD_TAXO_10() {
		return CD_TAXO_10;
	}
	public void setCD_TAXO_10(String cD_TAXO_10) {
		CD_TAXO_10 = cD_TAXO_10;
	}
	/**
	 * Returns the boxed value as stored; no default is substituted when the slot was never set.
	 */
	public Double getPT_TAXO_01() {
		return PT_TAXO_01;
	}
	public void setPT_TAXO_01(Double pT_TAXO_01) {
		PT_TAXO_01 = pT_TAXO_01;
	}
	public Double getPT_TAXO_02() {
		return PT_TAXO_02;
	}
	public void setPT_TAXO_02(Double pT_TAXO_02) {
		PT_TAXO_02 = pT_TAXO_02;
	}
	public Double getPT_TAXO_03() {
		return PT_TAXO_03;
	}
	public void setPT_TAXO_03(Double pT_TAXO_03) {
		PT_TAXO_03 = pT_TAXO_03;
	}
	public Double getPT_TAXO_04() {
		return PT_TAXO_04;
	}
	public void setPT_TAXO_04(Double pT_TAXO_04) {
		PT_TAXO_04 = pT_TAXO_04;
	}
	public Double getPT_TAXO_05() {
		return PT_TAXO_05;
	}
	public void setPT_TAXO_05(Double pT_TAXO_05) {
		PT_TAXO_05 = pT_TAXO_05;
	}
	public Double getPT_TAXO_06() {
		return PT_TAXO_06;
	}
	public void setPT_TAXO_06(Double pT_TAXO_06) {
		PT_TAXO_06 = pT_TAXO_06;
	}
	public Double getPT_TAXO_07() {
		return PT_TAXO_07;
	}
	public void setPT_TAXO_07(Double pT_TAXO_07) {
		PT_TAXO_07 = pT_TAXO_07;
	}
	public Double getPT_TAXO_08() {
		return PT_TAXO_08;
	}
	public void setPT_TAXO_08(Double pT_TAXO_08) {
		PT_TAXO_08 = pT_TAXO_08;
	}
	public Double getPT_TAXO_09() {
		return PT_TAXO_09;
	}
	public void setPT_TAXO_09(Double pT_TAXO_09) {
		PT_TAXO_09 = pT_TAXO_09;
	}
	public Double getPT_TAXO_10() {
		return PT_TAXO_10;
	}
	/**
	 * The setter accepts any Double, including null, NaN or a negative value, without a range
	 * check.
	 */
	public void setPT_TAXO_10(Double pT_TAXO_10) {
		PT_TAXO_10 = pT_TAXO_10;
	}
}
