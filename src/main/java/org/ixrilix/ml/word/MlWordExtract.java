package org.ixrilix.ml.word;

import java.util.List;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClassDetail;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;

/**
 * The words of a document as the ML server reads them: the extracted words of the wanted classes,
 * in order, in their dictionary form, separated by spaces.
 */
public class MlWordExtract {

	/**
	 * @param disuseWordCodeSet word codes left out, or null
	 * @param useCompound false leaves out the words made into a compound
	 * @param useRecommendCompound recommended compounds (this extraction makes none)
	 * @param compoundOverlap with useCompound, also keep the parts of a compound
	 */
	public static String extractWord(Document document, Set<WordClass> wordClassSet, Set<WordClassDetail> wordClassDetailSet,
			Set<String> disuseWordCodeSet, boolean useCompound, boolean useRecommendCompound, boolean compoundOverlap) {
		if (!document.isTextMining()) {
			TextMining.mining(document);
		}
		StringBuilder result = new StringBuilder();
		for (Sentence sentence : document.getSentenceList()) {
			List<ExtractWord> extractWordList = sentence.getWordExtractResult().getExtractWordList();
			for (ExtractWord extractWord : extractWordList) {
				if (extractWord.isRemove()) continue;
				if (!wordClassSet.contains(extractWord.getWordClass())) continue;
				if (wordClassDetailSet != null && !wordClassDetailSet.contains(extractWord.getWordClassDetail())) continue;
				if (disuseWordCodeSet != null && disuseWordCodeSet.contains(extractWord.getWordCode())) continue;
				if (extractWord.isCompoundIn() && !(useCompound && compoundOverlap)) continue;
				if (result.length() > 0) result.append(' ');
				String syllable = WordDictionary.getInstance().getSyllableValue(extractWord.getWordCode(), document.getLangCode());
				result.append(syllable != null ? syllable : extractWord.getSyllableValue());
			}
		}
		return result.toString();
	}
}
