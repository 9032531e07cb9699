package org.ixrilix.ara.datamining.textmining.document.sentence;

import java.util.Set;

import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordElement;

/**
 * 한 문장 안의 한 단어코드 통계. 나올 때마다 1점, 주어나 목적어로 나오면 1점을 더 받는다.
 */
public class SentenceWord {
	private final String wordCode;
	private int count = 0;
	private double point = 0;
	private boolean isImportant = false;
	private String syllableValue;
	private int subjectCount = 0;
	private int objectCount = 0;
	private int verbNearCount = 0;
	private int quotationCount = 0;
	private int actionCount = 0;
	private int compoundNotInCount = 0;

	public SentenceWord(String wordCode) {
		this.wordCode = wordCode;
	}

	/**
	 * 한 번 나온 것을 더한다. 주어나 목적어로 쓰인 명사류는 중요 단어가 된다.
	 */
	void add(ExtractWord extractWord) {
		count++;
		Set<WordElement> elementSet = extractWord.getElementSet();
		boolean isArgument = elementSet.contains(WordElement.SUBJECTIVE) || elementSet.contains(WordElement.OBJECTIVE);
		point += isArgument ? 2 : 1;
		if (isArgument && WordDictionary.isNounType(extractWord.getWordClass())) {
			isImportant = true;
		}
		if (syllableValue == null) syllableValue = extractWord.getSyllableValue();
		if (elementSet.contains(WordElement.SUBJECTIVE)) subjectCount++;
		if (elementSet.contains(WordElement.OBJECTIVE)) objectCount++;
		if (elementSet.contains(WordElement.VERB_NEAR)) verbNearCount++;
		if (elementSet.contains(WordElement.QUOTATION)) quotationCount++;
		if (elementSet.contains(WordElement.ACTION_LEARN) || elementSet.contains(WordElement.ACTION_COMPOUND)) actionCount++;
		if (!extractWord.isCompoundIn()) compoundNotInCount++;
	}

	/** 처음 나온 단어의 음절 */
	public String getSyllableValue() {
		return syllableValue;
	}
	/** 주어로 나온 수 */
	public int getSubjectCount() {
		return subjectCount;
	}
	/** 목적어로 나온 수 */
	public int getObjectCount() {
		return objectCount;
	}
	/** 동사 가까이 나온 수 */
	public int getVerbNearCount() {
		return verbNearCount;
	}
	/** 따옴표 안에 나온 수 */
	public int getQuotationCount() {
		return quotationCount;
	}
	/** 행위어로 나온 수 */
	public int getActionCount() {
		return actionCount;
	}
	/** 복합어 안이 아닌 곳에 나온 수 */
	public int getCompoundNotInCount() {
		return compoundNotInCount;
	}

	public String getWordCode() {
		return wordCode;
	}

	public int getCount() {
		return count;
	}

	public double getPoint() {
		return point;
	}

	public boolean isImportant() {
		return isImportant;
	}
}
