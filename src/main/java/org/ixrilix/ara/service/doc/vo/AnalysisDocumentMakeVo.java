/*
 * Holds, for each document category, three String flags mapped to TB_ARA_ANAL_DOC_MAKE. The
 * category code is the only @PrimaryKeyColumn, so there is one row per category.
 */
package org.ixrilix.ara.service.doc.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * The sentence filter of a document category: which user types (normal N, questioner Q, answerer A) are mined.
 */
@Table(name = "TB_ARA_ANAL_DOC_MAKE")
public class AnalysisDocumentMakeVo {
	@PrimaryKeyColumn(seq = 1)
	private String CD_DOC_CATEGORY;
	/**
	 * The three flags follow the user types N, Q and A in declaration order. They are Strings, not
	 * booleans, and nothing here restricts their values.
	 */
	private String FG_NORMAL_SEN_USE;
	private String FG_QUESTIONER_SEN_USE;
	private String FG_ANSWER_SEN_USE;

	public String getCD_DOC_CATEGORY() {
		return CD_DOC_CATEGORY;
	}
	public void setCD_DOC_CATEGORY(String cD_DOC_CATEGORY) {
		CD_DOC_CATEGORY = cD_DOC_CATEGORY;
	}
	public String getFG_NORMAL_SEN_USE() {
		return FG_NORMAL_SEN_USE;
	}
	public void setFG_NORMAL_SEN_USE(String fG_NORMAL_SEN_USE) {
		FG_NORMAL_SEN_USE = fG_NORMAL_SEN_USE;
	}
	public String getFG_QUESTIONER_SEN_USE() {
		return FG_QUESTIONER_SEN_USE;
	}
	public void setFG_QUESTIONER_SEN_USE(String fG_QUESTIONER_SEN_USE) {
		FG_QUESTIONER_SEN_USE = fG_QUESTIONER_SEN_USE;
	}
	public String getFG_ANSWER_SEN_USE() {
		return FG_ANSWER_SEN_USE;
	}
	public void setFG_ANSWER_SEN_USE(String fG_ANSWER_SEN_USE) {
		FG_ANSWER_SEN_USE = fG_ANSWER_SEN_USE;
	}
}
