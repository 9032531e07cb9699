/*
 * Counts, for each topic word in a comma-separated code string, the other words that share a
 * sentence with it across the category's stored documents, which it reads through the parent's
 * readDocument. Word codes are taken once per sentence through getWordCodeSet, so one sentence
 * adds at most one to any pair. The listener receives the map of topic code to related-word
 * counts, or null if reading throws.
 */
package org.ixrilix.ara.bulk.job.executer.classify.daily.statistics;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.bulk.job.executer.classify.daily.ClassifyDailyWork;
import org.ixrilix.ara.datamining.statistics.count.CodeCount;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 분류 카테고리 주제어(rankCodeArrayValue: "코드,코드,...")의 연관 단어: 카테고리 문서에서 주제어와 같은 문장에 나온 다른 단어를
 * 문장마다 한 번 센다. 끝나면 endListener 에 Map(주제어 코드, Map(연관 단어 코드, CodeCount)) 을 준다 (실패하면 null).
 */
public class ClassifyCategoryRelation extends ClassifyCategoryTopic {

	private static final Logger logger = LoggerFactory.getLogger(ClassifyCategoryRelation.class);

	/**
	 * Trimmed topic codes with blank pieces dropped, so "a, ,b" gives {a, b}.
	 */
	private final Set<String> rankCodeSet = new HashSet<String>();

	public ClassifyCategoryRelation(ClassifyDailyWork work, String categoryCode, String rankCodeArrayValue) {
		super(work, categoryCode);
		for(String code : rankCodeArrayValue.split(",")) {
			if(code.trim().length() > 0) rankCodeSet.add(code.trim());
		}
	}

	@Override
	public void run() {
		Map<String, Map<String, CodeCount>> relationMap = new HashMap<String, Map<String, CodeCount>>();
		// The listener gets the filled map only when reading ends normally; the catch replaces it
		// with null.
		Object result = relationMap;
		try {
			readDocument(document -> {
				for(Sentence sentence : document.getSentenceList()) {
					Set<String> codeSet = getWordCodeSet(sentence);
					for(String code : codeSet) {
						if(rankCodeSet.contains(code) == false) continue;
						// A topic word gets an entry as soon as it appears, even in a sentence
						// with no other word, which leaves its inner map empty.
						Map<String, CodeCount> countMap = relationMap.computeIfAbsent(code, k -> new HashMap<String, CodeCount>());
						for(String relationCode : codeSet) {
							if(relationCode.equals(code)) continue;
							countMap.computeIfAbsent(relationCode, k -> new CodeCount(k)).plusCount();
						}
					}
				}
			});
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			result = null;
		}
		getEndListener().receive(result);
	}
}
