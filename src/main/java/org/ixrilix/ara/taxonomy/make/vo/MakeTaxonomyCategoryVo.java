/*
 * Maps one TB_ARA_TAXONOMY_CATEGORY row keyed by CD_TAXONOMY, which MakeTaxonomySelectDaoImpl
 * fills through JDBCVoUtil with a CD_TAXONOMY condition. Field names match the column names, and
 * no column has an annotation except the key.
 */
package org.ixrilix.ara.taxonomy.make.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * The settings of a taxonomy that MakeTaxonomy reads.
 */
@Table(name = "TB_ARA_TAXONOMY_CATEGORY")
public class MakeTaxonomyCategoryVo {
	@PrimaryKeyColumn(seq = 1)
	private String CD_TAXONOMY;
	/**
	 * No field here has an initializer, so each flag and code stays null until set, unlike the 'N'
	 * defaults in the row classes of the vo packages. A test such as "Y".equals(flag) treats null
	 * as not 'Y'.
	 */
	private String FG_DISUSE_CATEGORY_GROUP_USE;
	/**
	 * Holds one code per user algorithm slot; the names match the PT_USER_ALGORITM1 and
	 * PT_USER_ALGORITM2 points of MakeTaxonomyWordVo.
	 */
	private String CD_USER_ALGORITM1;
	private String CD_USER_ALGORITM2;
	private String FG_IMPORTANT_WORD_ONLY;
	private String FG_COMPOUND_IN_WORD_EXT;
	private String FG_TOPIC_REL;

	public String getCD_TAXONOMY() {
		return CD_TAXONOMY;
	}
	public void setCD_TAXONOMY(String cD_TAXONOMY) {
		CD_TAXONOMY = cD_TAXONOMY;
	}
	public String getFG_DISUSE_CATEGORY_GROUP_USE() {
		return FG_DISUSE_CATEGORY_GROUP_USE;
	}
	public void setFG_DISUSE_CATEGORY_GROUP_USE(String fG_DISUSE_CATEGORY_GROUP_USE) {
		FG_DISUSE_CATEGORY_GROUP_USE = fG_DISUSE_CATEGORY_GROUP_USE;
	}
	public String getCD_USER_ALGORITM1() {
		return CD_USER_ALGORITM1;
	}
	public void setCD_USER_ALGORITM1(String cD_USER_ALGORITM1) {
		CD_USER_ALGORITM1 = cD_USER_ALGORITM1;
	}
	public String getCD_USER_ALGORITM2() {
		return CD_USER_ALGORITM2;
	}
	public void setCD_USER_ALGORITM2(String cD_USER_ALGORITM2) {
		CD_USER_ALGORITM2 = cD_USER_ALGORITM2;
	}
	public String getFG_IMPORTANT_WORD_ONLY() {
		return FG_IMPORTANT_WORD_ONLY;
	}
	public void setFG_IMPORTANT_WORD_ONLY(String fG_IMPORTANT_WORD_ONLY) {
		FG_IMPORTANT_WORD_ONLY = fG_IMPORTANT_WORD_ONLY;
	}
	public String getFG_COMPOUND_IN_WORD_EXT() {
		return FG_COMPOUND_IN_WORD_EXT;
	}
	public void setFG_COMPOUND_IN_WORD_EXT(String fG_COMPOUND_IN_WORD_EXT) {
		FG_COMPOUND_IN_WORD_EXT = fG_COMPOUND_IN_WORD_EXT;
	}
	public String getFG_TOPIC_REL() {
		return FG_TOPIC_REL;
	}
	public void setFG_TOPIC_REL(String fG_TOPIC_REL) {
		FG_TOPIC_REL = fG_TOPIC_REL;
	}
}
