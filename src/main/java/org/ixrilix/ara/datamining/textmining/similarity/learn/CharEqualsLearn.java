/*
 * Builds a character-level similarity profile of a document. Every character of every sentence is
 * counted as a syllable, recorded at its absolute offset in the rule-position index, and then
 * turned into a share of all syllable counts. learn then puts the whole score weight on syllables
 * and positions, sets word and object weights to zero, and stores a weighted comparison length.
 */
package org.ixrilix.ara.datamining.textmining.similarity.learn;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.similarity.compare.CompareData;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityRulePosition;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilaritySyllable;

public class CharEqualsLearn implements SimilarityLearn {
    /**
     * Package-private, so only code in this package can create the learner.
     */
    CharEqualsLearn() {
    }

    public void learn(SimilarityDocument similarityDocument) {
		double compareMaxWeight = SimilarityDocument.getCompareLengthWeight();

    	Document document = similarityDocument.getDocument();
    	List<Sentence> sentenceList = document.getSentenceList();

		int size = sentenceList.size();
        // An empty document returns before anything is set, so its weights and lengths stay as
        // they were.
        if (size == 0) return;

		SimilarityRulePosition similarityRulePosition = similarityDocument.getRulePosition();
		
		// 첫글자 얻기
		Sentence firstSentence = sentenceList.get(0);
		String firstValue = firstSentence.getValue();
		if (firstValue.length() == 0) {
			similarityDocument.setFirstSyllable(null);
		} else {
			similarityDocument.setFirstSyllable(firstValue.substring(0, 1));
		}
		
		Map<String, SimilaritySyllable> syllableMap = similarityDocument.getSyllableMap();
		for (Sentence sentence : sentenceList) {
			String value = sentence.getValue();
			char[] chArray = value.toCharArray();
			// toCharArray yields UTF-16 units, so a character outside the Basic Multilingual Plane
			// is counted as two separate syllables.
			for (int i=0; i<chArray.length; i++) {
				String chValue = Character.toString(chArray[i]);
				
				SimilaritySyllable similaritySyllable = syllableMap.get(chValue);
				if (similaritySyllable == null) {
					similaritySyllable = new SimilaritySyllable(chValue);
					syllableMap.put(chValue, similaritySyllable);
				}
				similaritySyllable.plusCount();
				
				// Start and end are the same absolute offset because each entry covers one
				// character; e.g. sentence start 40 and i = 3 give 43..43.
				int startIndex = sentence.getStartIndex() + i;
				int endIndex = sentence.getStartIndex() + i;
				
				similarityRulePosition.addIndex(CompareData.DataType.SYLLABLE, chValue, startIndex, endIndex);
			}
		}

		double syllableSum = 0d;
		int compareLength = 0;
		Collection<SimilaritySyllable> syllableColl = syllableMap.values();
		for (SimilaritySyllable similaritySyllable : syllableColl) {
			syllableSum += similaritySyllable.getCount();
			// The compound += narrows to int on each step, so truncation happens per syllable:
			// with weight 1.5 and count 3, 0 + 4.5 becomes 4.
			compareLength += similaritySyllable.getSyllable().length() * compareMaxWeight * similaritySyllable.getCount();
		}

		for (SimilaritySyllable similaritySyllable : syllableColl) {
			// Each count is divided by the total of all counts, so counts 3 and 1 give 0.75 and
			// 0.25.
			similaritySyllable.setPercent(similaritySyllable.getCount() / syllableSum);
		}
		
		// Runs only after every position has been added.
		similarityRulePosition.setArray();

		similarityDocument.setWordPercent(0d);
		similarityDocument.setObjectPercent(0d);
		// Syllables and positions carry the whole score, 0.6 + 0.4 = 1.0.
		similarityDocument.setSyllablePercent(0.6d);
		similarityDocument.setRulePositionPercent(0.4d);
		// 문자열 길이에 가중치를 적용한 길이
		similarityDocument.setCompareLength(compareLength);
		similarityDocument.setValidLength(2);
    }

    /**
     * Prints the characters of a fixed sample string one by one with no separator; learn does not
     * use it.
     */
    public static void main(String[] args) {
    	String ab = "990101 1234567";
    	char[] abArray = ab.toCharArray();
    	for (int i=0; i<abArray.length; i++) {
    		System.out.print(abArray[i]);
    	}
    }
}
