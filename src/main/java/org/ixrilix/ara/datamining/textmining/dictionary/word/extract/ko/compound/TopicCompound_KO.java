package org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko.compound;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.CompoundWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;

/**
 * Makes RECOMMEND_TOPIC words of nouns written over several eojeols ("아이폰 배터리 교체를"): groups of
 * nouns separated by one space, each group but the last making up its whole eojeol, the first
 * starting an eojeol and the last noun followed by a postposition or a verb. The topic's text
 * keeps the spaces.
 */
class TopicCompound_KO implements ExtractCompound_KO {

	private CompoundMakeData_KO compoundMakeData;
	private List<CompoundWord> compoundList;

	TopicCompound_KO(CompoundMakeData_KO compoundMakeData) {
		this.compoundMakeData = compoundMakeData;
	}

	@Override
	public List<CompoundWord> getCompoundList() {
		if (compoundList != null) {
			return compoundList;
		}
		compoundList = new ArrayList<>();
		String saveValue = compoundMakeData.getSaveValue();
		List<List<ExtractWord>> groupList = CompoundMaker.getNounGroupList(compoundMakeData.getDictionaryWordList(), compoundMakeData.isDisuseRemove());
		int i = 0;
		while (i < groupList.size()) {
			int first = i;
			int last = i;
			if (isSpace(saveValue, groupList.get(first).get(0).getStartIndex() - 1)) {
				while (last + 1 < groupList.size()) {
					List<ExtractWord> group = groupList.get(last);
					int endIndex = group.get(group.size() - 1).getEndIndex();
					if (!isSpace(saveValue, endIndex + 1) || groupList.get(last + 1).get(0).getStartIndex() != endIndex + 2) {
						break;
					}
					last++;
				}
			}
			i = last + 1;
			if (last == first) {
				continue;
			}
			List<ExtractWord> nounList = new ArrayList<>();
			for (int j = first; j <= last; j++) {
				nounList.addAll(groupList.get(j));
			}
			ExtractWord lastNoun = nounList.get(nounList.size() - 1);
			if (!CompoundMaker.isPhraseEnd(lastNoun)) {
				continue;
			}
			if (!compoundMakeData.getCompoundFilter_KO().isCompound(nounList)) {
				continue;
			}
			int startIndex = nounList.get(0).getStartIndex();
			int endIndex = lastNoun.getEndIndex();
			CompoundWord topic = CompoundMaker.make(compoundMakeData.getWordDictionary(), saveValue.substring(startIndex, endIndex + 1), WordClass.RECOMMEND_TOPIC, false,
					startIndex, endIndex, lastNoun);
			if (topic != null) {
				compoundList.add(topic);
			}
		}
		return compoundList;
	}

	/**
	 * True for a space of the text and for the position before its start.
	 */
	private boolean isSpace(String saveValue, int index) {
		return index == -1 || (index < saveValue.length() && saveValue.charAt(index) == ' ');
	}

	@Override
	public void destroy() {
		compoundList = null;
		compoundMakeData = null;
	}
}
