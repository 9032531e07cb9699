/*
 * Carries one collected record as string fields, with ID_COLLECT_DATA_MST marked as the key column
 * for the table named in the class annotation. An object is filled either through the
 * nine-argument constructor or field by field through setters. The getters and setters do no
 * checking or conversion, so nulls and any text pass through unchanged.
 */
package org.ixrilix.moa.support.shinhan.card.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/** HBase 수집 문서 TB_MOA_COLLECT_DATA_MST 의 한 행 (패밀리 MN, 행 키 ID_COLLECT_DATA_MST: MOA 날짜:수집코드:C001:원천 키) */
@Table(name = "TB_MOA_COLLECT_DATA_MST")
public class HbaseCollectDataMstVo {

	/**
	 * Key column at position 0, and the only field with a key annotation, so the whole row key is
	 * this one string.
	 */
	@PrimaryKeyColumn(seq = 0)
	private String ID_COLLECT_DATA_MST;
	private String CD_COLLECT;
	private String SUBJECT;
	private String CONTEXT;
	private String WRITER;
	private String DATA_URL;
	private String DT_DATA_REG;
	private String DT_REG_FST;
	private String CD_CUSTOMER;
	/**
	 * The three source identifiers are not set by the argument constructor and stay null unless
	 * their setters are called.
	 */
	private String ID_SOURCE_01;
	private String ID_SOURCE_02;
	private String ID_SOURCE_03;

	public HbaseCollectDataMstVo() {
	}

	/**
	 * Arguments come in a different order from the field declarations, with dtDataReg and
	 * cdCollect ahead of the key, so callers must follow this signature and not the field order.
	 */
	public HbaseCollectDataMstVo(String dtDataReg, String cdCollect, String idCollectDataMst, String subject, String context,
			String writer, String dataUrl, String dtRegFst, String cdCustomer) {
		DT_DATA_REG = dtDataReg;
		CD_COLLECT = cdCollect;
		ID_COLLECT_DATA_MST = idCollectDataMst;
		SUBJECT = subject;
		CONTEXT = context;
		WRITER = writer;
		DATA_URL = dataUrl;
		DT_REG_FST = dtRegFst;
		CD_CUSTOMER = cdCustomer;
	}

	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
	}

	public void setID_COLLECT_DATA_MST(String iD_COLLECT_DATA_MST) {
		ID_COLLECT_DATA_MST = iD_COLLECT_DATA_MST;
	}

	public String getCD_COLLECT() {
		return CD_COLLECT;
	}

	public void setCD_COLLECT(String cD_COLLECT) {
		CD_COLLECT = cD_COLLECT;
	}

	public String getSUBJECT() {
		return SUBJECT;
	}

	public void setSUBJECT(String sUBJECT) {
		SUBJECT = sUBJECT;
	}

	public String getCONTEXT() {
		return CONTEXT;
	}

	public void setCONTEXT(String cONTEXT) {
		CONTEXT = cONTEXT;
	}

	public String getWRITER() {
		return WRITER;
	}

	public void setWRITER(String wRITER) {
		WRITER = wRITER;
	}

	public String getDATA_URL() {
		return DATA_URL;
	}

	public void setDATA_URL(String dATA_URL) {
		DATA_URL = dATA_URL;
	}

	public String getDT_DATA_REG() {
		return DT_DATA_REG;
	}

	public void setDT_DATA_REG(String dT_DATA_REG) {
		DT_DATA_REG = dT_DATA_REG;
	}

	public String getDT_REG_FST() {
		return DT_REG_FST;
	}

	public void setDT_REG_FST(String dT_REG_FST) {
		DT_REG_FST = dT_REG_FST;
	}

	public String getCD_CUSTOMER() {
		return CD_CUSTOMER;
	}

	public void setCD_CUSTOMER(String cD_CUSTOMER) {
		CD_CUSTOMER = cD_CUSTOMER;
	}

	public String getID_SOURCE_01() {
		return ID_SOURCE_01;
	}

	public void setID_SOURCE_01(String iD_SOURCE_01) {
		ID_SOURCE_01 = iD_SOURCE_01;
	}

	public String getID_SOURCE_02() {
		return ID_SOURCE_02;
	}

	public void setID_SOURCE_02(String iD_SOURCE_02) {
		ID_SOURCE_02 = iD_SOURCE_02;
	}

	public String getID_SOURCE_03() {
		return ID_SOURCE_03;
	}

	public void setID_SOURCE_03(String iD_SOURCE_03) {
		ID_SOURCE_03 = iD_SOURCE_03;
	}
}
