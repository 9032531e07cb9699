/*
 * Builds co-occurrence counts for the nouns of one sentence. Non-space, noun-type words are
 * collected by code in sentence order, optionally restricted to a given code set. Each distinct
 * code is then paired with every other occurrence in that list. Pairs are kept in a LinkedHashMap,
 * so the result follows first-seen order.
 */
package org.ixrilix.ara.datamining.wordmining;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.wordmining.relation.RelationData;

/**
 * 한 문장 안의 명사쌍 관계
 */
public class WordRelation {

	/**
	 * 문장의 명사류 단어들이 서로 이루는 쌍(양쪽 방향)과 그 건수. wordCodeSet 이 있으면 그 단어들만 쓴다.
	 */
	public static List<RelationData> getRelationDataList(List<ExtractWord> extractWordList, String langCode, Set<String> wordCodeSet) {
		List<String> codeList = new ArrayList<String>();
		for (ExtractWord extractWord : extractWordList) {
			if (extractWord.isSpace() || !WordDictionary.isNounType(extractWord.getWordClass())) continue;
			// A null wordCodeSet means no filtering; an empty set filters out every word.
			if (wordCodeSet != null && !wordCodeSet.contains(extractWord.getWordCode())) continue;
			codeList.add(extractWord.getWordCode());
		}
		Map<String, RelationData> relationMap = new LinkedHashMap<String, RelationData>();
		// The outer loop runs over distinct codes and the inner loop over every occurrence. For
		// the codes A, B, A this gives A→B with count 1 and B→A with count 2, so each direction is
		// its own entry.
		Set<String> codeSet = new LinkedHashSet<String>(codeList);
		for (String original : codeSet) {
			for (String relation : codeList) {
				// Pairs of a code with itself are skipped, so a repeated word on its own produces
				// no relation.
				if (original.equals(relation)) continue;
				String key = original + "\t" + relation;
				RelationData relationData = relationMap.get(key);
				if (relationData == null) {
					relationMap.put(key, new RelationData(original, relation, 1));
				} else {
					relationData.plusCount();
				}
			}
		}
		return new ArrayList<RelationData>(relationMap.values());
	}
}
