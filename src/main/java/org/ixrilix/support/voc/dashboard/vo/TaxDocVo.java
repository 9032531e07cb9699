/*
 * Row of TB_ARA_TAXONOMY_MAKE_DOC, read as input to the daily analysis and keyed by
 * CD_TAXONOMY_MAKE_DOC. WordRankLogicTreeReceive.mining analyses only VAL_CONTENTS, treating null
 * as empty, and uses the key as the document ID; it does not read VAL_TITLE or CD_TAXONOMY.
 */
package org.ixrilix.support.voc.dashboard.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/** 일 분석 대상 문서 (TB_ARA_TAXONOMY_MAKE_DOC, 날짜 택소노미 코드의 문서) */
@Table(name = "TB_ARA_TAXONOMY_MAKE_DOC")
public class TaxDocVo {

	@PrimaryKeyColumn(seq = 0)
	private String CD_TAXONOMY_MAKE_DOC;
	private String CD_TAXONOMY;
	private String VAL_TITLE;
	private String VAL_CONTENTS;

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
}
