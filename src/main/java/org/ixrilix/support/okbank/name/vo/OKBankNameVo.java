package org.ixrilix.support.okbank.name.vo;

/**
 * One row of an OKBankNameMeta query: code, name, level and a query-specific value (a count, a code,
 * a score or contents), kept as the column's own type.
 */
public class OKBankNameVo {
	private String CD;
	private String NM;
	private Object DATA;
	private Integer LV;

	public String getCD() {
		return CD;
	}

	public void setCD(String cD) {
		CD = cD;
	}

	public String getNM() {
		return NM;
	}

	public void setNM(String nM) {
		NM = nM;
	}

	public Object getDATA() {
		return DATA;
	}

	public void setDATA(Object dATA) {
		DATA = dATA;
	}

	public Integer getLV() {
		return LV;
	}

	public void setLV(Integer lV) {
		LV = lV;
	}
}
