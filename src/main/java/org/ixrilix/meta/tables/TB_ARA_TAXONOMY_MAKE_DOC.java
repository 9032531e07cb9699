/*
 * Carries one taxonomy training document as mutable fields with a get/set pair each; the
 * annotations give its table, its key field and which Long fields are times. Passed to
 * HBaseJDBCUtil.insertMultipleRowkeyData with no table or key column, it goes to table
 * TB_ARA_TAXONOMY_MAKE_DOC, takes CD_TAXONOMY_MAKE_DOC as its row key, writes every other non-null
 * field as a cell and turns each date field into yyyy-MM-dd HH:mm:ss text.
 */
package org.ixrilix.meta.tables;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/** TB_ARA_TAXONOMY_MAKE_DOC 의 한 행: 택소노미 학습 문서 */
@Table(name = "TB_ARA_TAXONOMY_MAKE_DOC")
public class TB_ARA_TAXONOMY_MAKE_DOC {

	@PrimaryKeyColumn(seq = 0)
	private String CD_TAXONOMY_MAKE_DOC;
	private String CD_TAXONOMY;
	private String VAL_TITLE;
	private String VAL_CONTENTS;
	private String TP_DOC;
	private String TP_REFERENCE_DOC;
	private String CD_LANG;
	private String CD_COLLECT;
	private String CD_CUSTOMER;
	private String WRITER;
	private String CD_CATEGORY_MAP;
	private String VAL_TRUE_CATE_ARRAY;
	private String VAL_CATEGORY_TAGS;
	private String VAL_MEMO3;
	private String FG_USE;
	@DateColumn
	private Long DT_DATA_REG;
	@DateColumn
	private Long DT_REG_FST;

	/**
	 * Getter names must stay get plus the exact field name, since the HBase writer reads values
	 * only through such getters and skips a field without one.
	 */
	public String getCD_TAXONOMY_MAKE_DOC() {
		return CD_TAXONOMY_MAKE_DOC;
	}

	public void setCD_TAXONOMY_MAKE_DOC(String cD_TAXONOMY_MAKE_DOC) {
		CD_TAXONOMY_MAKE_DOC = cD_TAXONOMY_MAKE_DOC;
	}

	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}

	public void setCD_TAXONOMY(String cD_TAXONOMY) {
		CD_TAXONOMY = cD_TAXONOMY;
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

	public String getTP_DOC() {
		return TP_DOC;
	}

	public void setTP_DOC(String tP_DOC) {
		TP_DOC = tP_DOC;
	}

	public String getTP_REFERENCE_DOC() {
		return TP_REFERENCE_DOC;
	}

	public void setTP_REFERENCE_DOC(String tP_REFERENCE_DOC) {
		TP_REFERENCE_DOC = tP_REFERENCE_DOC;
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

	public String getCD_CUSTOMER() {
		return CD_CUSTOMER;
	}

	public void setCD_CUSTOMER(String cD_CUSTOMER) {
		CD_CUSTOMER = cD_CUSTOMER;
	}

	public String getWRITER() {
		return WRITER;
	}

	public void setWRITER(String wRITER) {
		WRITER = wRITER;
	}

	public String getCD_CATEGORY_MAP() {
		return CD_CATEGORY_MAP;
	}

	public void setCD_CATEGORY_MAP(String cD_CATEGORY_MAP) {
		CD_CATEGORY_MAP = cD_CATEGORY_MAP;
	}

	public String getVAL_TRUE_CATE_ARRAY() {
		return VAL_TRUE_CATE_ARRAY;
	}

	public void setVAL_TRUE_CATE_ARRAY(String vAL_TRUE_CATE_ARRAY) {
		VAL_TRUE_CATE_ARRAY = vAL_TRUE_CATE_ARRAY;
	}

	public String getVAL_CATEGORY_TAGS() {
		return VAL_CATEGORY_TAGS;
	}

	public void setVAL_CATEGORY_TAGS(String vAL_CATEGORY_TAGS) {
		VAL_CATEGORY_TAGS = vAL_CATEGORY_TAGS;
	}

	public String getVAL_MEMO3() {
		return VAL_MEMO3;
	}

	public void setVAL_MEMO3(String vAL_MEMO3) {
		VAL_MEMO3 = vAL_MEMO3;
	}

	public String getFG_USE() {
		return FG_USE;
	}

	public void setFG_USE(String fG_USE) {
		FG_USE = fG_USE;
	}

	public Long getDT_DATA_REG() {
		return DT_DATA_REG;
	}

	public void setDT_DATA_REG(Long dT_DATA_REG) {
		DT_DATA_REG = dT_DATA_REG;
	}

	public Long getDT_REG_FST() {
		return DT_REG_FST;
	}

	public void setDT_REG_FST(Long dT_REG_FST) {
		DT_REG_FST = dT_REG_FST;
	}
}
