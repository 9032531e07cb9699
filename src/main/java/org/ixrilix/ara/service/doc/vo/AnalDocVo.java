/*
 * A plain mutable bean for one analysis document, tied to the TB_ARA_ANAL_DOC table by @Table,
 * with a two-part key set through @PrimaryKeyColumn. Each accessor only reads or writes its field
 * and checks nothing. setDocId writes the same field as setID_ARA_ANAL_DOC, so callers can set the
 * document id through either one.
 */
package org.ixrilix.ara.service.doc.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * An analysis document (분석 문서) of a document category: its text, where it came from, counts and whether and how long it was analysed (FG_ANALYSIS N, F while analysing, Y). In HBase (IXRILIX.TB_ARA_ANAL_DOC, family MN) its row key is CD_DOC_CATEGORY:ID_ARA_ANAL_DOC and the dates are epoch milliseconds.
 */
@Table(name = "TB_ARA_ANAL_DOC")
public class AnalDocVo {
	/**
	 * The seq values fix the key order: category first (seq 1), document id second (seq 2). This
	 * matches the CD_DOC_CATEGORY:ID_ARA_ANAL_DOC row key order, so both key fields must be set
	 * before a row can be addressed.
	 */
	@PrimaryKeyColumn(seq = 1)
	private String CD_DOC_CATEGORY;
	@PrimaryKeyColumn(seq = 2)
	private String ID_ARA_ANAL_DOC;
	private String ID_COLLECT_DATA_MST;
	private String CD_LANG;
	private String CD_COLLECT;
	private String CD_KEYWORD_CATEGORY;
	/**
	 * A Long wrapper holding epoch milliseconds. It can be left null, and nothing here checks the
	 * range.
	 */
	private Long DT_DATA_REG;
	private String VAL_TITLE;
	private String VAL_CONTENTS;
	private String TP_REFERENCE_DOC;
	private String KEY_REFERENCE;
	private String TP_DOC;
	private String WRITER;
	/**
	 * The four counters are Integer wrappers, so an unset count stays null rather than reading as
	 * 0. Code that adds to them has to handle null.
	 */
	private Integer CNT_VIEW;
	private Integer CNT_REPLY;
	private Integer CNT_POSITIVE;
	private Integer CNT_NEGATIVE;
	/**
	 * A String flag that takes one of the letters N, F or Y from the class comment. Nothing here
	 * limits it to those values.
	 */
	private String FG_ANALYSIS;
	/**
	 * A Double wrapper, so the duration can hold fractions of a second or be left null.
	 */
	private Double SEC_ANALYSIS;
	private String CD_CUSTOMER;
	private Long DT_REG_FST;
	private String ID_EMP_REG;
	private String ID_DEPT_REG;
	/**
	 * Unlike DT_DATA_REG and DT_REG_FST, which are Long milliseconds, the last-update time is a
	 * String. Code that compares dates cannot treat all three the same way.
	 */
	private String DT_UPT_LAST;
	private String ID_EMP_UPT;
	private String ID_DEPT_UPT;

	public String getCD_DOC_CATEGORY() {
		return CD_DOC_CATEGORY;
	}
	public void setCD_DOC_CATEGORY(String cD_DOC_CATEGORY) {
		CD_DOC_CATEGORY = cD_DOC_CATEGORY;
	}
	public String getID_ARA_ANAL_DOC() {
		return ID_ARA_ANAL_DOC;
	}
	public void setID_ARA_ANAL_DOC(String iD_ARA_ANAL_DOC) {
		ID_ARA_ANAL_DOC = iD_ARA_ANAL_DOC;
	}
	public String getID_COLLECT_DATA_MST() {
		return ID_COLLECT_DATA_MST;
	}
	public void setID_COLLECT_DATA_MST(String iD_COLLECT_DATA_MST) {
		ID_COLLECT_DATA_MST = iD_COLLECT_DATA_MST;
	}
	public String getCD_LANG() {
		return CD_LANG;
	}
	public void setCD_LANG(String cD_LANG) {
		CD_LANG = cD_LANG;
	}
	public String getCD_COLLECT() {
		return CD_COLLECT;
	}
	public void setCD_COLLECT(String cD_COLLECT) {
		CD_COLLECT = cD_COLLECT;
	}
	public String getCD_KEYWORD_CATEGORY() {
		return CD_KEYWORD_CATEGORY;
	}
	public void setCD_KEYWORD_CATEGORY(String cD_KEYWORD_CATEGORY) {
		CD_KEYWORD_CATEGORY = cD_KEYWORD_CATEGORY;
	}
	public Long getDT_DATA_REG() {
		return DT_DATA_REG;
	}
	public void setDT_DATA_REG(Long dT_DATA_REG) {
		DT_DATA_REG = dT_DATA_REG;
	}
	public String getVAL_TITLE() {
		return VAL_TITLE;
	}
	public void setVAL_TITLE(String vAL_TITLE) {
		VAL_TITLE = vAL_TITLE;
	}
	public String getVAL_CONTENTS() {
		return VAL_CONTENTS;
	}
	public void setVAL_CONTENTS(String vAL_CONTENTS) {
		VAL_CONTENTS = vAL_CONTENTS;
	}
	public String getTP_REFERENCE_DOC() {
		return TP_REFERENCE_DOC;
	}
	public void setTP_REFERENCE_DOC(String tP_REFERENCE_DOC) {
		TP_REFERENCE_DOC = tP_REFERENCE_DOC;
	}
	public String getKEY_REFERENCE() {
		return KEY_REFERENCE;
	}
	public void setKEY_REFERENCE(String kEY_REFERENCE) {
		KEY_REFERENCE = kEY_REFERENCE;
	}
	public String getTP_DOC() {
		return TP_DOC;
	}
	public void setTP_DOC(String tP_DOC) {
		TP_DOC = tP_DOC;
	}
	public String getWRITER() {
		return WRITER;
	}
	public void setWRITER(String wRITER) {
		WRITER = wRITER;
	}
	public Integer getCNT_VIEW() {
		return CNT_VIEW;
	}
	public void setCNT_VIEW(Integer cNT_VIEW) {
		CNT_VIEW = cNT_VIEW;
	}
	public Integer getCNT_REPLY() {
		return CNT_REPLY;
	}
	public void setCNT_REPLY(Integer cNT_REPLY) {
		CNT_REPLY = cNT_REPLY;
	}
	public Integer getCNT_POSITIVE() {
		return CNT_POSITIVE;
	}
	public void setCNT_POSITIVE(Integer cNT_POSITIVE) {
		CNT_POSITIVE = cNT_POSITIVE;
	}
	public Integer getCNT_NEGATIVE() {
		return CNT_NEGATIVE;
	}
	public void setCNT_NEGATIVE(Integer cNT_NEGATIVE) {
		CNT_NEGATIVE = cNT_NEGATIVE;
	}
	public String getFG_ANALYSIS() {
		return FG_ANALYSIS;
	}
	public void setFG_ANALYSIS(String fG_ANALYSIS) {
		FG_ANALYSIS = fG_ANALYSIS;
	}
	public Double getSEC_ANALYSIS() {
		return SEC_ANALYSIS;
	}
	public void setSEC_ANALYSIS(Double sEC_ANALYSIS) {
		SEC_ANALYSIS = sEC_ANALYSIS;
	}
	public String getCD_CUSTOMER() {
		return CD_CUSTOMER;
	}
	public void setCD_CUSTOMER(String cD_CUSTOMER) {
		CD_CUSTOMER = cD_CUSTOMER;
	}
	public Long getDT_REG_FST() {
		return DT_REG_FST;
	}
	public void setDT_REG_FST(Long dT_REG_FST) {
		DT_REG_FST = dT_REG_FST;
	}
	public String getID_EMP_REG() {
		return ID_EMP_REG;
	}
	public void setID_EMP_REG(String iD_EMP_REG) {
		ID_EMP_REG = iD_EMP_REG;
	}
	public String getID_DEPT_REG() {
		return ID_DEPT_REG;
	}
	public void setID_DEPT_REG(String iD_DEPT_REG) {
		ID_DEPT_REG = iD_DEPT_REG;
	}
	public String getDT_UPT_LAST() {
		return DT_UPT_LAST;
	}
	public void setDT_UPT_LAST(String dT_UPT_LAST) {
		DT_UPT_LAST = dT_UPT_LAST;
	}
	public String getID_EMP_UPT() {
		return ID_EMP_UPT;
	}
	public void setID_EMP_UPT(String iD_EMP_UPT) {
		ID_EMP_UPT = iD_EMP_UPT;
	}
	public String getID_DEPT_UPT() {
		return ID_DEPT_UPT;
	}
	public void setID_DEPT_UPT(String iD_DEPT_UPT) {
		ID_DEPT_UPT = iD_DEPT_UPT;
	}

	/** a new document's id */
	public void setDocId(String docId) {
		// Writes ID_ARA_ANAL_DOC, the second key column, exactly like setID_ARA_ANAL_DOC. The two
		// setters share this one field, so whichever is called last wins.
		ID_ARA_ANAL_DOC = docId;
	}
}
