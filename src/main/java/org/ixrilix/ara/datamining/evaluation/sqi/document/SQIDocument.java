package org.ixrilix.ara.datamining.evaluation.sqi.document;

import org.ixrilix.ara.datamining.evaluation.call.dao.CallAverageDao;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallContentsVo;
import org.ixrilix.ara.datamining.evaluation.sqi.SQIAbnormalResult;
import org.ixrilix.ara.datamining.evaluation.sqi.SQIQualityEvaluation;
import org.ixrilix.ara.datamining.evaluation.sqi.SQIResult;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;

/**
 * A document under SQI (call quality) evaluation, with its code scores and abnormal scores.
 */
public class SQIDocument {
	private Document document;
	private final SQIResult sqiResult = new SQIResult();
	private final SQIAbnormalResult sqiAbnormalResult = new SQIAbnormalResult();
	private boolean evaluated = false;

	public Document getDocument() {
		return document;
	}

	public void setDocument(Document document) {
		this.document = document;
	}

	public SQIResult getSqiResult() {
		return sqiResult;
	}

	public SQIAbnormalResult getSqiAbnormalResult() {
		return sqiAbnormalResult;
	}

	/**
	 * Evaluates the document once: every SQI code of its work categories, then the abnormal items
	 * (SQIQualityEvaluation.evaluation). A document given by its call id alone takes the stored
	 * call contents (TB_CQM_CALL_CONTENTS).
	 */
	public void evaluation(Document document) {
		this.document = document;
		if (document.getContents() == null && document.getId() != null) {
			CallContentsVo callContentsVo = JDBCDaoFactory.getDao(CallAverageDao.class).getCallContents(document.getId());
			if (callContentsVo != null) {
				document.setContents(callContentsVo.getVAL_ANALYSIS_CONTENTS());
				document.setDocType(callContentsVo.getTP_DOC());
				document.setLangCode("KO");
				document.setData(callContentsVo.getVAL_DATA());
				document.setRegDataDateTime(callContentsVo.getYMD_BASE());
			}
		}
		if (!evaluated) {
			evaluated = true;
			SQIQualityEvaluation.evaluation(this);
		}
	}

	public boolean isEvaluated() {
		return evaluated;
	}
}
