/*
 * Maps one count row of TB_ARA_PHRASE_CHECK_RESULT. Six key columns tie it to a check run
 * (ID_PHRASE_CHECK, also the key of PhraseCheckVo) and to an end type, element type, user type,
 * in-flag and ending value. Two Integer columns hold a length and a count.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.phrase.check.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * A phrase check count: how often phrases or sentences (TP_PHRASE_END) of a user type that carry (FG_IN Y) or lack (N) an intention element end with VAL_PHRASE_END.
 */
@Table(name = "TB_ARA_PHRASE_CHECK_RESULT")
public class PhraseCheckResultVo {
	/**
	 * The key is all six columns in seq order 1 to 6. Two rows that differ only in VAL_PHRASE_END,
	 * or only in FG_IN, are therefore separate counts.
	 */
	@PrimaryKeyColumn(seq = 1)
	private String ID_PHRASE_CHECK;
	@PrimaryKeyColumn(seq = 2)
	private String TP_PHRASE_END;
	@PrimaryKeyColumn(seq = 3)
	private String TP_PHRASE_ELEMENT;
	@PrimaryKeyColumn(seq = 4)
	private String TP_USER;
	@PrimaryKeyColumn(seq = 5)
	private String FG_IN;
	@PrimaryKeyColumn(seq = 6)
	private String VAL_PHRASE_END;
	/**
	 * Both are boxed Integers, not key columns, so a row can carry null here until the setters
	 * run.
	 */
	private Integer LEN_PHRASE_END;
	private Integer CNT_PHRASE_END;

	public String getID_PHRASE_CHECK() {
		return ID_PHRASE_CHECK;
	}
	public void setID_PHRASE_CHECK(String iD_PHRASE_CHECK) {
		ID_PHRASE_CHECK = iD_PHRASE_CHECK;
	}
	public String getTP_PHRASE_END() {
		return TP_PHRASE_END;
	}
	public void setTP_PHRASE_END(String tP_PHRASE_END) {
		TP_PHRASE_END = tP_PHRASE_END;
	}
	public String getTP_PHRASE_ELEMENT() {
		return TP_PHRASE_ELEMENT;
	}
	public void setTP_PHRASE_ELEMENT(String tP_PHRASE_ELEMENT) {
		TP_PHRASE_ELEMENT = tP_PHRASE_ELEMENT;
	}
	public String getTP_USER() {
		return TP_USER;
	}
	public void setTP_USER(String tP_USER) {
		TP_USER = tP_USER;
	}
	public String getFG_IN() {
		return FG_IN;
	}
	public void setFG_IN(String fG_IN) {
		FG_IN = fG_IN;
	}
	public String getVAL_PHRASE_END() {
		return VAL_PHRASE_END;
	}
	public void setVAL_PHRASE_END(String vAL_PHRASE_END) {
		VAL_PHRASE_END = vAL_PHRASE_END;
	}
	public Integer getLEN_PHRASE_END() {
		return LEN_PHRASE_END;
	}
	public void setLEN_PHRASE_END(Integer lEN_PHRASE_END) {
		LEN_PHRASE_END = lEN_PHRASE_END;
	}
	public Integer getCNT_PHRASE_END() {
		return CNT_PHRASE_END;
	}
	public void setCNT_PHRASE_END(Integer cNT_PHRASE_END) {
		CNT_PHRASE_END = cNT_PHRASE_END;
	}
}
