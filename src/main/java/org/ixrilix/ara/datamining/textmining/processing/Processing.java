package org.ixrilix.ara.datamining.textmining.processing;

import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.sentence.SentenceDictionary;
import org.ixrilix.common.config.Config;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.processing.preprocessing.module.DocumentPreprocessingModule;

/**
 * 한 문서 유형의 전후처리. 각 단계의 결과는 문서에 담긴다.
 */
public class Processing {
	private final List<DocumentPreprocessingModule> moduleList;

	Processing(List<DocumentPreprocessingModule> moduleList) {
		this.moduleList = moduleList;
	}

	/**
	 * 문장 추출 전: 전처리 모듈들을 차례로 제목과 본문에 적용한다. 적용 전 본문을 돌려준다.
	 */
	public Object preSentenceExtract(Document document) {
		String originalContents = document.getContents();
		String title = document.getTitle();
		String contents = originalContents;
		for (DocumentPreprocessingModule module : moduleList) {
			if (title != null) {
				title = module.execute(title);
			}
			if (contents != null) {
				contents = module.execute(contents);
			}
		}
		document.setTitle(title);
		document.setContents(contents);
		return originalContents;
	}

	/**
	 * 단어 추출 전: 분석할 사용자 유형이 정해진 문서에서 다른 사용자의 문장을 분석에서 뺀다. 뺀 문장 수를 돌려준다.
	 */
	public Object preWordExtract(Document document) {
		int count = 0;
		if (document.isSentenceUserMiningAnalysis()) {
			for (Sentence sentence : document.getSentenceList()) {
				if (!sentence.isNotAnalysis() && !document.isSentenceUserMining(sentence.getUserType())) {
					sentence.setNotAnalysis();
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * 후처리: 문장 속성을 붙인다(문서마다 한 번). 속성이 있는 문장 수를, CALL_SILENT_SPACE 문서는 묵음 구간을 돌려준다.
	 */
	public Object post(Document document) {
		if (!document.isSenAttributeAssign()) {
			SentenceDictionary sentenceDictionary = SentenceDictionary.getInstance();
			for (Sentence sentence : document.getSentenceList()) {
				sentenceDictionary.assignAttribute(sentence);
			}
			document.setSenAttributeAssign();
		}
		// 묵음을 공백으로 적은 통화 문서는 묵음 구간을 돌려준다.
		if (Document.CALL_SILENT_SPACE.equals(document.getDocType())) {
			return new SilentProcessingPostResult(document, Config.getInteger("silent.space.min.count", 2));
		}
		int count = 0;
		for (Sentence sentence : document.getSentenceList()) {
			if (!sentence.getAttributeSet().isEmpty()) {
				count++;
			}
		}
		return count;
	}
}
