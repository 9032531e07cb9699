/*
 * Holds the columns every analysis result row shares: result ID, base date, and registrant and
 * updater IDs and times. Each subclass constructor passes its Document here, which fills the key
 * and all dates, so callers only set subclass fields; the two user IDs default to "TACONE".
 */
package org.ixrilix.support.okbank.analysis.vo.result;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.PrimaryKeyColumn;
import org.ixrilix.common.data.database.Table;
import org.ixrilix.common.util.DateUtil;

@Table
public class OKBRsltBaseVo{
	
	public OKBRsltBaseVo(final Document document)
	{
		setSTT_RSLT_ID(document.getId());
		String docYmd = DateUtil.getDateYmd(document.getRegDataDateTime());
		// Keeps the first eight characters of the formatted registration time; a shorter string
		// throws StringIndexOutOfBoundsException.
		setBASC_DT(docYmd.substring(0, 8));
		
		// One clock reading feeds both REG_DTM and LST_UPD_DTM, so the two start out equal.
		String nowYmd = DateUtil.getDateYmd(System.currentTimeMillis());
		setREG_DTM(nowYmd);
		setLST_UPD_DTM(nowYmd);
		
		
	}
	
	/** 상담결과 ID */
	@PrimaryKeyColumn(seq=1)
	private String STT_RSLT_ID;

	public String getSTT_RSLT_ID() {
		return STT_RSLT_ID;
	}

	public void setSTT_RSLT_ID(String sTT_RSLT_ID) {
		STT_RSLT_ID = sTT_RSLT_ID;
	}

	/** 기준일자 */
	private String BASC_DT;
	public String getBASC_DT() {
		return BASC_DT;
	}

	public void setBASC_DT(String bASC_DT) {
		BASC_DT = bASC_DT;
	}

	/** 등록자 ID */
	private String REG_ID = "TACONE";
	public String getREG_ID() {
		return REG_ID;
	}

	public void setREG_ID(String rEG_ID) {
		REG_ID = rEG_ID;
	}

	/** 등록일시 */
	private String REG_DTM;
	public String getREG_DTM() {
		return REG_DTM;
	}

	public void setREG_DTM(String rEG_DTM) {
		REG_DTM = rEG_DTM;
	}

	/** 최종 수정자 ID */
	private String LST_UPD_ID = "TACONE";
	public String getLST_UPD_ID() {
		return LST_UPD_ID;
	}

	public void setLST_UPD_ID(String lST_UPD_ID) {
		LST_UPD_ID = lST_UPD_ID;
	}

	/** 최종 수정 일시 */
	private String LST_UPD_DTM;
	public String getLST_UPD_DTM() {
		return LST_UPD_DTM;
	}

	public void setLST_UPD_DTM(String lST_UPD_DTM) {
		LST_UPD_DTM = lST_UPD_DTM;
	}

	
}
