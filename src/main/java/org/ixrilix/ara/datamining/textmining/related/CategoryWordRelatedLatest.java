package org.ixrilix.ara.datamining.textmining.related;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.category.DictionaryCategoryNameManager;
import org.ixrilix.common.config.Config;

/**
 * Finds the related words of a document: its noun and object words in the order they stand, and
 * the pairs of them that stand near each other (a later word at most keyword.related.index.right
 * characters after the earlier one ends, default 10). The name of a relation is the dictionary
 * category name of the words (DictionaryCategoryNameManager).
 */
public class CategoryWordRelatedLatest {

	private static final CategoryWordRelatedLatest instance = new CategoryWordRelatedLatest();

	public static CategoryWordRelatedLatest getInstance() {
		return instance;
	}

	private CategoryWordRelatedLatest() {
	}

	/**
	 * The noun and object words of the document in text order, without the disuse words, the words
	 * shorter than minSyllableLength and, when keywordSet is given, the words not in it. A word
	 * written right after a number becomes a RelatedNumberCombinationWord.
	 */
	public RelatedToken[] getWords(Document document, Set<String> disuseCodeSet, int minSyllableLength, Set<String> keywordSet) {
		String text = document.getAnalysisContents();
		List<RelatedToken> tokenList = new ArrayList<RelatedToken>();
		for(Sentence sentence : document.getSentenceList()) {
			if(sentence.getWordExtractResult() == null) continue;
			for(ExtractWord extractWord : sentence.getWordExtractResult().getExtractWordList()) {
				if(extractWord.getWordClass() != WordClass.NOUN && extractWord.getWordClass() != WordClass.OBJECT) continue;
				String code = extractWord.getWordCode();
				if(disuseCodeSet != null && disuseCodeSet.contains(code)) continue;
				if(keywordSet != null && keywordSet.contains(code) == false) continue;
				String value = extractWord.getSyllableValue();
				if(value.length() < minSyllableLength) continue;
				int startIndex = getTextIndex(text, value, sentence.getStartIndex() + extractWord.getStartIndex(), extractWord.getStartIndex());
				RelatedToken token = new RelatedToken(RelatedToken.Type.WORD, code, value, startIndex, startIndex + value.length() - 1);
				int numberStart = startIndex;
				while(numberStart > 0 && Character.isDigit(text.charAt(numberStart - 1))) numberStart--;
				if(numberStart < startIndex) {
					String number = text.substring(numberStart, startIndex);
					token = new RelatedNumberCombinationWord(new RelatedToken(RelatedToken.Type.WORD, number, number, numberStart, startIndex - 1), token);
				}
				tokenList.add(token);
			}
		}
		Collections.sort(tokenList, (t1, t2) -> Integer.compare(t1.getStartIndex(), t2.getStartIndex()));
		return tokenList.toArray(new RelatedToken[tokenList.size()]);
	}

	/**
	 * The index of the word in the text: the first of the given indexes where the text holds it,
	 * else its first place from the sentence's start.
	 */
	private int getTextIndex(String text, String value, int index, int sentenceIndex) {
		if(text.startsWith(value, index)) return index;
		if(text.startsWith(value, sentenceIndex)) return sentenceIndex;
		int found = text.indexOf(value, Math.max(0, index - value.length()));
		return found < 0 ? index : found;
	}

	/**
	 * Whether token2 stands near token1: after it, within keyword.related.index.right characters,
	 * or before it, within keyword.related.index.left.
	 */
	public boolean isPosition(RelatedToken token1, RelatedToken token2) {
		if(token1.getCode().equals(token2.getCode())) return false;
		int distance = token2.getStartIndex() - token1.getEndIndex() - 1;
		if(distance >= 0) return distance <= Config.getInteger("keyword.related.index.right", 10);
		distance = token1.getStartIndex() - token2.getEndIndex() - 1;
		return distance >= 0 && distance <= Config.getInteger("keyword.related.index.left", 10);
	}

	/**
	 * The pairs of near words of the document, each named by getName of its words.
	 */
	public KeywordsRelated[] getKeywordsRelatedArray(Document document) {
		RelatedToken[] words = getWords(document, null, 2, null);
		List<KeywordsRelated> relatedList = new ArrayList<KeywordsRelated>();
		for(int i = 0; i < words.length; i++) {
			for(int j = i + 1; j < words.length; j++) {
				if(isPosition(words[i], words[j]) == false) continue;
				String related = getName(words[i].getCode(), null, null);
				if(related == null) related = getName(words[j].getCode(), null, null);
				relatedList.add(new KeywordsRelated(words[i], words[j], related));
			}
		}
		return relatedList.toArray(new KeywordsRelated[relatedList.size()]);
	}

	/**
	 * The dictionary category name of the word, else of its left or its right part.
	 * @return null when none of them is in a category
	 */
	public String getName(String code, String leftCode, String rightCode) {
		DictionaryCategoryNameManager nameManager = DictionaryCategoryNameManager.getInstance();
		String name = nameManager.getName(code);
		if(name == null) name = nameManager.getName(leftCode);
		if(name == null) name = nameManager.getName(rightCode);
		return name;
	}
}
