/*
 * Holds one row of the transcript query in DataCreate. Its field names match the query's columns
 * and aliases; CALL_DE, for example, is the alias given to RD.CALL_DATE. DataCreate reads
 * UCID_GKEY, CALL_DATETIME, ARMSOFFSET, RXTX_KIND and SENTENCE.
 */
package org.ixrilix.support.nsmall.vo;

import org.ixrilix.common.data.database.Table;

@Table(name = "")
public class DataCreateVo {

	private String UCID_GKEY;
	private String CALL_DE;
	private String CALL_DATETIME;
	private String AGENT_ID;
	/**
	 * ARMSOFFSET is the sort key for a call's sentences and is also printed between the ‡ markers.
	 */
	private Integer ARMSOFFSET;
	/**
	 * RXTX_KIND may be null. DataCreate then uses the N speaker prefix.
	 */
	private Integer RXTX_KIND;
	private String SENTENCE;
	private String EXPANSION3;
	private String AGENT_NAME;

	public String getUCID_GKEY() {
		return UCID_GKEY;
	}

	public void setUCID_GKEY(String uCID_GKEY) {
		UCID_GKEY = uCID_GKEY;
	}

	public String getCALL_DE() {
		return CALL_DE;
	}

	public void setCALL_DE(String cALL_DE) {
		CALL_DE = cALL_DE;
	}

	public String getAGENT_ID() {
		return AGENT_ID;
	}

	public String getCALL_DATETIME() {
		return CALL_DATETIME;
	}

	public void setCALL_DATETIME(String cALL_DATETIME) {
		CALL_DATETIME = cALL_DATETIME;
	}

	public void setAGENT_ID(String aGENT_ID) {
		AGENT_ID = aGENT_ID;
	}

	public Integer getARMSOFFSET() {
		return ARMSOFFSET;
	}

	public void setARMSOFFSET(Integer aRMSOFFSET) {
		ARMSOFFSET = aRMSOFFSET;
	}

	public Integer getRXTX_KIND() {
		return RXTX_KIND;
	}

	public void setRXTX_KIND(Integer rXTX_KIND) {
		RXTX_KIND = rXTX_KIND;
	}

	public String getSENTENCE() {
		return SENTENCE;
	}

	public void setSENTENCE(String sENTENCE) {
		SENTENCE = sENTENCE;
	}

	public String getEXPANSION3() {
		return EXPANSION3;
	}

	public void setEXPANSION3(String eXPANSION3) {
		EXPANSION3 = eXPANSION3;
	}

	public String getAGENT_NAME() {
		return AGENT_NAME;
	}

	public void setAGENT_NAME(String aGENT_NAME) {
		AGENT_NAME = aGENT_NAME;
	}

}
