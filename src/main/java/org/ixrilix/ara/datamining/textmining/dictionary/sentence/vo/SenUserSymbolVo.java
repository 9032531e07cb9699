package org.ixrilix.ara.datamining.textmining.dictionary.sentence.vo;

import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;

/**
 * 문장추출기(CD_EXTRACT)의 발화자 심볼: 본문에서 SYMBOL_USER 가 나오면 그 뒤 문장들은 사용자 유형 TP_USER 가 된다.
 */
@Table(name = "TB_ARA_SEN_USER_SYMBOL")
public class SenUserSymbolVo {
	@PrimaryKeyColumn
	private String CD_EXTRACT;
	@PrimaryKeyColumn
	private String TP_USER;
	private String SYMBOL_USER;
	/** Y 이면 그 사용자 유형을 지운다. */
	private String FG_DEL;

	public String getCD_EXTRACT() {
		return CD_EXTRACT;
	}

	public void setCD_EXTRACT(String cD_EXTRACT) {
		CD_EXTRACT = cD_EXTRACT;
	}

	public String getTP_USER() {
		return TP_USER;
	}

	public void setTP_USER(String tP_USER) {
		TP_USER = tP_USER;
	}

	public String getSYMBOL_USER() {
		return SYMBOL_USER;
	}

	public void setSYMBOL_USER(String sYMBOL_USER) {
		SYMBOL_USER = sYMBOL_USER;
	}

	public String getFG_DEL() {
		return FG_DEL;
	}

	public void setFG_DEL(String fG_DEL) {
		FG_DEL = fG_DEL;
	}
}
