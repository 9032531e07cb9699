/*
 * Maps one row of TB_ARA_TAXONOMY_MAKE_DOC, a document used to learn the taxonomy named by
 * CD_TAXONOMY. The row carries the title, contents, type, language, collection, registration date
 * and category columns. Rows are keyed by CD_TAXONOMY_MAKE_DOC, and the orderBy of @Table names
 * that same column as the sort order. TldAnalysisContentsVo maps the analysed contents of the same
 * rows by that key, so together the two give a document's source text and its mined text.
 */
package org.ixrilix.ara.taxonomy.learn.vo;

import org.ixrilix.common.data.database.DateColumn;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A learning document of a taxonomy.
 */
@Table(name = "TB_ARA_TAXONOMY_MAKE_DOC", orderBy = "CD_TAXONOMY_MAKE_DOC")
public class TaxonomyLearnDocVo {
	@PrimaryKeyColumn(seq = 1)
	private String CD_TAXONOMY_MAKE_DOC;
	/**
	 * This column is not part of the key; the key is CD_TAXONOMY_MAKE_DOC alone.
	 */
	private String CD_TAXONOMY;
	private String VAL_TITLE;
	private String VAL_CONTENTS;
	private String TP_DOC;
	private String CD_LANG;
	private String CD_COLLECT;
	@DateColumn
	private Long DT_DATA_REG;
	private String CD_CATEGORY_MAP;
	private String VAL_TRUE_CATE_ARRAY;
	private String VAL_CATEGORY_TAGS;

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
	public Long getDT_DATA_REG() {
		return DT_DATA_REG;
	}
	public void setDT_DATA_REG(Long dT_DATA_REG) {
		DT_DATA_REG = dT_DATA_REG;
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

	/**
	 * The document id is the row's CD_TAXONOMY_MAKE_DOC.
	 */
	public String getDocId() {
		// Returns the same value as getCD_TAXONOMY_MAKE_DOC, so callers that ask for a document id
		// get the primary key.
		return CD_TAXONOMY_MAKE_DOC;
	}
}
