/*
 * Turns a collected master row into a Document by copying its fields one to one, and wraps that
 * document as an MST AnalysisData that starts marked for analysis.
 */
package org.ixrilix.ara.service;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.service.vo.mst.CollectDataMstVo;

/**
 * Makes analysis documents from collected rows: id, title (SUBJECT), text (CONTEXT), collect
 * code, keyword category, category tags ("a,b"), url, dates, counts and customer.
 */
public class AnalysisDataFactory {

	public static AnalysisData getAnalysisData(CollectDataMstVo mstVo) {
		return new AnalysisData(AnalysisData.Type.MST, collectMstToDocument(mstVo));
	}

	public static Document collectMstToDocument(CollectDataMstVo mstVo) {
		Document document = new Document();
		document.setId(mstVo.getID_COLLECT_DATA_MST());
		document.setTitle(mstVo.getSUBJECT());
		document.setContents(mstVo.getCONTEXT());
		document.setCollectCode(mstVo.getCD_COLLECT());
		document.setKeywordCategoryCode(mstVo.getCD_KEYWORD_CATEGORY());
		// Tags are set only for a non-empty value. split(",") does not trim and drops trailing
		// empty strings, so "a, b," gives "a" and " b", while "a,,b" keeps an empty middle tag.
		if (mstVo.getVAL_CATEGORY_TAGS() != null && mstVo.getVAL_CATEGORY_TAGS().length() > 0) {
			document.setCategoryTagArray(mstVo.getVAL_CATEGORY_TAGS().split(","));
		}
		document.setUrl(mstVo.getDATA_URL());
		document.setRegDateTime(mstVo.getDT_REG_FST());
		document.setRegDataDateTime(mstVo.getDT_DATA_REG());
		// Null counts are skipped so the document keeps its existing view and reply counts; the
		// null check implies boxed values, and unboxing null would throw.
		if (mstVo.getCNT_VIEW() != null) document.setViewCount(mstVo.getCNT_VIEW());
		if (mstVo.getCNT_REPLY() != null) document.setReplyCount(mstVo.getCNT_REPLY());
		document.setCustomerCode(mstVo.getCD_CUSTOMER());
		return document;
	}
}
