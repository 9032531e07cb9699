package org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko.compound;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.word.Syllable;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordCreateInfo;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.CompoundWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordElement;

/**
 * Makes the search topic of a text: the first things the text speaks of, joined with '*' as a
 * search would join them ("아이폰 배터리*교체*신청"). Each thing is a topic, a compound noun or nouns
 * written together (a single noun needs two or more syllables), the longest one where they
 * overlap, whose last noun is followed by a postposition or a verb. Up to MAX_TOPIC_COUNT things
 * are taken, and at least two are needed.
 */
public class SearchTopic_KO {

	private static final int MAX_TOPIC_COUNT = 3;

	private WordDictionary wordDictionary;
	private List<ExtractWord> wordList;
	private String saveValue;
	private boolean isDisuseRemove;
	private CompoundFilter_KO compoundFilter_KO;
	private List<CompoundWord> topicList;
	private List<CompoundWord> compoundList;

	public SearchTopic_KO(WordDictionary wordDictionary, List<ExtractWord> wordList, String saveValue, boolean isDisuseRemove, CompoundFilter_KO compoundFilter_KO,
			List<CompoundWord> topicList, List<CompoundWord> compoundList) {
		this.wordDictionary = wordDictionary;
		this.wordList = wordList;
		this.saveValue = saveValue;
		this.isDisuseRemove = isDisuseRemove;
		this.compoundFilter_KO = compoundFilter_KO;
		this.topicList = topicList;
		this.compoundList = compoundList;
	}

	/**
	 * The RECOMMEND_STOPIC word with the SEARCH_TOPIC element, or null when the text has fewer than
	 * two things to join.
	 */
	public ExtractWord searchTpoic() {
		List<List<ExtractWord>> groupList = CompoundMaker.getNounGroupList(wordList, isDisuseRemove);
		// the things: topics, compounds and the nouns written together (a compound the dictionary
		// holds, or a single noun of two or more syllables), each as its span
		List<int[]> unitList = new ArrayList<>();
		for (CompoundWord topic : topicList) {
			unitList.add(new int[] { topic.getStartIndex(), topic.getEndIndex() });
		}
		for (CompoundWord compound : compoundList) {
			unitList.add(new int[] { compound.getStartIndex(), compound.getEndIndex() });
		}
		List<ExtractWord> nounList = new ArrayList<>();
		for (List<ExtractWord> group : groupList) {
			nounList.addAll(group);
			if (group.size() == 1 && group.get(0).getSyllableValue().length() < 2) {
				continue;
			}
			unitList.add(new int[] { group.get(0).getStartIndex(), group.get(group.size() - 1).getEndIndex() });
		}
		unitList.sort((o1, o2) -> o1[0] != o2[0] ? Integer.compare(o1[0], o2[0]) : Integer.compare(o2[1], o1[1]));

		List<int[]> topicUnitList = new ArrayList<>();
		for (int[] unit : unitList) {
			if (topicUnitList.size() == MAX_TOPIC_COUNT) {
				break;
			}
			if (topicUnitList.size() > 0 && topicUnitList.get(topicUnitList.size() - 1)[1] >= unit[0]) {
				continue;
			}
			ExtractWord lastNoun = getNounEndingAt(nounList, unit[1]);
			if (lastNoun == null || !CompoundMaker.isPhraseEnd(lastNoun)) {
				continue;
			}
			topicUnitList.add(unit);
		}
		if (topicUnitList.size() < 2) {
			return null;
		}
		int startIndex = topicUnitList.get(0)[0];
		int endIndex = topicUnitList.get(topicUnitList.size() - 1)[1];
		List<ExtractWord> topicNounList = new ArrayList<>();
		for (ExtractWord noun : nounList) {
			if (noun.getStartIndex() >= startIndex && noun.getEndIndex() <= endIndex) {
				topicNounList.add(noun);
			}
		}
		if (!compoundFilter_KO.isCompound(topicNounList)) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int[] unit : topicUnitList) {
			if (sb.length() > 0) {
				sb.append('*');
			}
			sb.append(saveValue, unit[0], unit[1] + 1);
		}
		WordCreateInfo wordCreateInfo = new WordCreateInfo(wordDictionary);
		wordCreateInfo.setWORD_SYLLABLE(sb.toString());
		wordCreateInfo.setWordClass(WordClass.RECOMMEND_STOPIC);
		wordCreateInfo.setCD_LANG("KO");
		wordCreateInfo.setMaxSyllable(false);
		DictionaryWord dictionaryWord = wordDictionary.createRecommendWord(wordCreateInfo);
		if (dictionaryWord == null) {
			return null;
		}
		ExtractWord searchTopic = new ExtractWord(new Syllable(dictionaryWord), dictionaryWord);
		searchTopic.setStartIndex(startIndex);
		searchTopic.setEndIndex(endIndex);
		searchTopic.setExtractOriginal();
		searchTopic.addElement(WordElement.SEARCH_TOPIC);
		return searchTopic;
	}

	private ExtractWord getNounEndingAt(List<ExtractWord> nounList, int endIndex) {
		for (ExtractWord noun : nounList) {
			if (noun.getEndIndex() == endIndex) {
				return noun;
			}
		}
		return null;
	}

	public void destroy() {
		wordDictionary = null;
		wordList = null;
		saveValue = null;
		compoundFilter_KO = null;
		topicList = null;
		compoundList = null;
	}
}
