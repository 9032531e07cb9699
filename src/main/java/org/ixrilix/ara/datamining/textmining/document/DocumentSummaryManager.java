package org.ixrilix.ara.datamining.textmining.document;

import org.ixrilix.common.config.Config;

/**
 * 문서 요약(중요 단어 선정) 설정.
 */
public class DocumentSummaryManager {

	/**
	 * 중요 문장의 단어 점수에 곱하는 가중치.
	 */
	public static double getImportantSentenceWeigh() {
		return Config.getDouble("document.summary.important.sentence.weight", 2.0);
	}

	/**
	 * 명사 중 점수 순위로 중요 단어를 뽑는 비율(%).
	 */
	public static double getDocumentWordExtractPercent() {
		return Config.getDouble("document.summary.word.extract.percent", 10.0);
	}

	public static int getDocumentWordExtractMinCount() {
		return Config.getInteger("document.summary.word.extract.min.count", 3);
	}

	public static int getDocumentWordExtractMaxCount() {
		return Config.getInteger("document.summary.word.extract.max.count", 10);
	}
}
