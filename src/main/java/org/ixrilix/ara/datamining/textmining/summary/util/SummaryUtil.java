/*
 * Returns the summary for a document: it mines the document first if it has not been mined yet,
 * then asks each summary module in list order and returns the summary of the first module that
 * accepts the document.
 */
package org.ixrilix.ara.datamining.textmining.summary.util;

import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.summary.meta.SummaryMeta;
import org.ixrilix.ara.datamining.textmining.summary.module.SummaryModule;

/**
 * 문서 요약.
 */
public class SummaryUtil {

	/**
	 * 문서(채널 또는 문서유형)에 맞는 첫 요약 모듈의 요약. 맞는 모듈이 없으면 "".
	 */
	public static String getSummary(Document document) {
		// Mining runs before any module is asked, so every check and summary sees a mined
		// document.
		if (!document.isTextMining()) {
			TextMining.mining(document);
		}
		// List order decides precedence: once a module's check passes, later modules are never
		// consulted.
		for (SummaryModule summaryModule : SummaryMeta.getInstance().getSummaryModuleList()) {
			if (summaryModule.checkSummaryExecution(document)) {
				return summaryModule.getSummary(document);
			}
		}
		return "";
	}
}
