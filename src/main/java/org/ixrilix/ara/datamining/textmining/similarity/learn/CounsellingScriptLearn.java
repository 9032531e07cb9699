/*
 * Builds a weighted similarity profile of a script document from three sources: '$' and '@'
 * objects found in the analysed text, content words and syllables from each sentence's
 * word-extraction result. Every hit is recorded with its absolute span in the document's
 * rule-position index. Words and syllables whose span starts or ends inside an object span are
 * skipped. Words and objects are then scored, and a 0.6 weight is split between them by their
 * point totals. The comparison length is the text length, corrected by per-object lengths taken
 * from configuration and metadata.
 */
package org.ixrilix.ara.datamining.textmining.similarity.learn;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordElement;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordExtractResult;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.object.ObjectRealize;
import org.ixrilix.ara.datamining.textmining.object.ObjectRealizeManager;
import org.ixrilix.ara.datamining.textmining.object.change.ObjectChangeSearch;
import org.ixrilix.ara.datamining.textmining.similarity.SimilarityMetaObject;
import org.ixrilix.ara.datamining.textmining.similarity.compare.CompareData;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityObject;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityRulePosition;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilaritySyllable;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityWord;
import org.ixrilix.ara.datamining.textmining.similarity.learn.set.SimilarityLearnObjectLength;
import org.ixrilix.ara.datamining.textmining.similarity.learn.set.SimilarityLearnObjectMinPercent;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.position.PositionValueIndex;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CounsellingScriptLearn implements SimilarityLearn {
	
	private static final Logger logger = LoggerFactory.getLogger(CounsellingScriptLearn.class);
    /**
     * Package-private, so only code in this package can create the learner.
     */
    CounsellingScriptLearn() {
    }

    public void learn(SimilarityDocument similarityDocument) {
		int defaultObjectLength = 20;
		// If the config read throws, the error is logged and the hard default of 20 stays in
		// effect; the 0.7 minimum below is handled the same way.
		try {
			defaultObjectLength = Config.getInteger("similarity.object.default.length", 20);
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		
		double defaultObjectMinEqualsPercent = 0.7d;
		try {
			defaultObjectMinEqualsPercent = Config.getDouble("similarity.object.default.equals.min.percent", 0.7d);
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
    	
    	double compareMaxWeight = SimilarityDocument.getCompareLengthWeight();

    	ObjectRealizeManager objectRealizeManager = ObjectRealizeManager.getInstance();
    	
    	SimilarityMetaObject similarityMetaObject = SimilarityMetaObject.getInstance();

		Map<String, Integer> objectLengthMap = new HashMap<String, Integer>();
    	SimilarityLearnObjectLength[] learnObjectLengthArray = similarityMetaObject.getLearnObjectLengthArray();
    	// Maps each object code to its configured length; a code listed twice keeps the last
    	// entry's value.
    	for (SimilarityLearnObjectLength similarityLearnObjectLength : learnObjectLengthArray) {
    		objectLengthMap.put(similarityLearnObjectLength.getObjectCode(), similarityLearnObjectLength.getLength());
		}
    	learnObjectLengthArray = null;
    	
		Map<String, Double> objectMinPercentMap = new HashMap<String, Double>();
		SimilarityLearnObjectMinPercent[] objectMinPercentArray = similarityMetaObject.getLearnObjectMinPercentArray();
		for (SimilarityLearnObjectMinPercent similarityLearnObjectMinPercent : objectMinPercentArray) {
			objectMinPercentMap.put(similarityLearnObjectMinPercent.getObjectCode(), similarityLearnObjectMinPercent.getMinPercent());
		}
		objectMinPercentArray = null;
		
		// Filled below only from '$' objects, from each name's first occurrence, as its span
		// length plus 2; e.g. span 10..14 gives 6.
		Map<String, Integer> objectNameLengthMap = new HashMap<String, Integer>();

		SimilarityRulePosition similarityRulePosition = similarityDocument.getRulePosition();
		
		Map<String, SimilarityWord> wordMap = similarityDocument.getWordMap();

		Document document = similarityDocument.getDocument();
    	List<Sentence> sentenceList = document.getSentenceList();

		int size = sentenceList.size();
        // An empty document is logged and left without weights, lengths or a built position array.
        if (size == 0) {
        	logger.error("sentence size 0.. " + similarityDocument.getId());
        	return;
        }

        // Applies the common object-change settings only when none are set, so settings a caller
        // made earlier are kept.
        if (!similarityDocument.isObjectChangeSet()) similarityDocument.setCommonObjectChange();
        
		Map<String, SimilaritySyllable> syllableMap = similarityDocument.getSyllableMap();
		
		similarityDocument.setFirstSyllable(SimilarityLearnManager.getFirstSyllable(sentenceList.get(0)));
		
		List<PositionValueIndex> vaildObjectList = ObjectChangeSearch.name('$', document.getAnalysisContents());
		Map<String, SimilarityObject> objectMap = similarityDocument.getObjectMap();
		// '$' objects are treated as variables that must match, so each hit raises both the count
		// and the equals count.
		for (PositionValueIndex object : vaildObjectList) {
			if (!objectNameLengthMap.containsKey(object.getValue())) {
				objectNameLengthMap.put(object.getValue(), (object.getEndIndex() - object.getStartIndex()) + 2);
			}
			SimilarityObject similarityObject = objectMap.get(object.getValue());
			if (similarityObject == null) {
				similarityObject = new SimilarityObject(object.getValue());
				similarityObject.setType(SimilarityObject.Type.VARIABLE_SIMILARITY);
				objectMap.put(object.getValue(), similarityObject);
			}
			similarityObject.plusCount();
			similarityObject.plusEqualsCount();
			
			similarityRulePosition.addIndex(CompareData.DataType.OBJECT, object.getValue(), object.getStartIndex(), object.getEndIndex());
		}
		List<PositionValueIndex> countObjectList = ObjectChangeSearch.name('@', document.getAnalysisContents());
		// '@' objects raise only the count. The COUNT type is set only when the entry is new, so a
		// value already seen with '$' keeps its variable type.
		for (PositionValueIndex object : countObjectList) {
			SimilarityObject similarityObject = objectMap.get(object.getValue());
			if (similarityObject == null) {
				similarityObject = new SimilarityObject(object.getValue());
				similarityObject.setType(SimilarityObject.Type.COUNT);
				objectMap.put(object.getValue(), similarityObject);
			}
			similarityObject.plusCount();
			
			similarityRulePosition.addIndex(CompareData.DataType.OBJECT, object.getValue(), object.getStartIndex(), object.getEndIndex());
		}
		List<PositionValueIndex> objectList = Collections.emptyList();
		// The merged list is used only for span checks below; when there are no objects it stays
		// empty and no word is skipped for overlap.
		if (vaildObjectList.size() > 0 || countObjectList.size() > 0) {
			objectList = new ArrayList<PositionValueIndex>();
			objectList.addAll(vaildObjectList);
			objectList.addAll(countObjectList);
		}
		
		int wordObjectCount = 0;
		
		for (int i=0; i<size; i++) {
			Sentence sentence = sentenceList.get(i);
			WordExtractResult wordExtractResult = sentence.getWordExtractResult();
			List<ExtractWord> wordList = wordExtractResult.getExtractWordList();
			
			wtag :
			for (ExtractWord extractWord : wordList) {
				// A word is kept only if it is original, not compound, and not a symbol, interest
				// topic, postposition or recommended class.
				if (extractWord.getWord().isCompound()) continue;
				if (extractWord.getWordClass() == WordClass.SYMBOL) continue;
				if (extractWord.getWordClass() == WordClass.INTEREST_TOPIC) continue;
				if (extractWord.getWordClass() == WordClass.POSTPOSITIONS) continue;
				if (WordDictionary.isRecommend(extractWord.getWordClass())) continue;
				if (!extractWord.getWord().isOriginal()) continue;
				
				String syllableValue = extractWord.getSyllableValue("KO");
				// The "KO" syllable form must reach the document's minimum length; shorter words
				// are dropped.
				if (syllableValue.length() < similarityDocument.getWordSyllableMinLength()) continue;
				
				int startIndex = sentence.getStartIndex() + extractWord.getStartIndex();
				int endIndex = sentence.getStartIndex() + extractWord.getEndIndex();
				
				// Each object span is tested inclusively at both ends; a word is skipped when its
				// start or its end lies inside one, e.g. object 10..14 skips a word at 12..18.
				for (PositionValueIndex object : objectList) {
					if (object.getStartIndex() <= startIndex && object.getEndIndex() >= startIndex) {
						continue wtag;
					} else if (object.getStartIndex() <= endIndex && object.getEndIndex() >= endIndex) {
						continue wtag;
					}
				}
				
				SimilarityWord similarityWord = wordMap.get(extractWord.getWordCode());
				if (similarityWord == null) {
					similarityWord = new SimilarityWord(extractWord.getWordCode());
					similarityWord.setSyllableKo(syllableValue);
					wordMap.put(extractWord.getWordCode(), similarityWord);
				}
				similarityWord.plusCount();
				
				Set<WordElement> elementSet = extractWord.getElementSet();
				// An objective element takes precedence, so a word marked both objective and
				// subjective counts only as objective.
				if (elementSet.contains(WordElement.OBJECTIVE)) {
					similarityWord.plusObjectCount();
				} else if (elementSet.contains(WordElement.SUBJECTIVE)) {
					similarityWord.plusSubjectCount();
				}
				
				similarityRulePosition.addIndex(CompareData.DataType.WORD, extractWord.getWordCode(), startIndex, endIndex);
				
				// Each OBJECT-class word adds a fixed 5 to the comparison length at the end.
				if (extractWord.getWordClass() == WordClass.OBJECT) wordObjectCount++;
			}// for (ExtractWord extractWord : wordList) 끝
			
			Set<String> syllableOverlapSet = new HashSet<String>();
			
			stag :
			for (ExtractWord extractWord : wordList) {
				if (extractWord.getWord().isCompound()) continue;
				if (!extractWord.isExtractOriginal()) continue;
				if (extractWord.isSpace()) continue;
				if (WordDictionary.isRecommend(extractWord.getWordClass())) continue;
				if (extractWord.getWordClass() == WordClass.INTEREST_TOPIC) continue;
				if (extractWord.getWordClass() == WordClass.NUMERAL) continue;
				if (extractWord.getWordClass() == WordClass.OBJECT) continue;
				
				if (extractWord.getSyllableValue().length() < similarityDocument.getWordSyllableMinLength()) continue;
				
				int startIndex = sentence.getStartIndex() + extractWord.getStartIndex();
				int endIndex = sentence.getStartIndex() + extractWord.getEndIndex();

				for (PositionValueIndex object : objectList) {
					if (object.getStartIndex() <= startIndex && object.getEndIndex() >= startIndex) {
						continue stag;
					} else if (object.getStartIndex() <= endIndex && object.getEndIndex() >= endIndex) {
						continue stag;
					}
				}
				
				// Several extraction results can cover the same span, and this key counts each
				// start,end pair once per sentence because the set is created anew for every
				// sentence.
				String overlapKey = new StringBuilder().append(startIndex).append(",").append(endIndex).toString();
				if (syllableOverlapSet.contains(overlapKey)) {
					continue;
				} else {
					syllableOverlapSet.add(overlapKey);
				}
				
				SimilaritySyllable similaritySyllable = syllableMap.get(extractWord.getSyllableValue());
				if (similaritySyllable == null) {
					similaritySyllable = new SimilaritySyllable(extractWord.getSyllableValue());
					syllableMap.put(extractWord.getSyllableValue(), similaritySyllable);
				}
				similaritySyllable.plusCount();
				
				similarityRulePosition.addIndex(CompareData.DataType.SYLLABLE, extractWord.getSyllableValue(), startIndex, endIndex);
			}
			syllableOverlapSet.clear();
		}

		double pointSum = 0d;

		double wordScoreSum = 0d;
		Collection<SimilarityWord> wordCollection = wordMap.values();
		for (SimilarityWord similarityWord : wordCollection) {
			// Objective and subjective uses add 0.6 each on top of the count; e.g. count 3 with 2
			// objective uses scores 3 + 1.2 = 4.2.
			double point = similarityWord.getCount() + (similarityWord.getObjectCount() * 0.6d) + (similarityWord.getSubjectCount() * 0.6d);
			similarityWord.setScore(point);
			pointSum += point;
			wordScoreSum += point;
		}
		
		double objectPointSum = 0d;
		Collection<SimilarityObject> objectCollection = objectMap.values();
		for (SimilarityObject similarityObject : objectCollection) {
			double point;
			// COUNT objects score 1.2 per hit, and variable objects score their equals hits plus
			// half their hits, so two '$' hits give 2 + 1.0 = 3.0. The count and equals
			// percentages set here are overwritten in the second object loop.
			if (similarityObject.getType() == SimilarityObject.Type.COUNT) {
				point = similarityObject.getCount() * 1.2d;
				similarityObject.setCountPercent(1.0d);
				similarityObject.setEqualsPercent(0.0d);
			} else {
				point = similarityObject.getEqualsCount() + (similarityObject.getCount() * 0.5d);
				similarityObject.setCountPercent((similarityObject.getCount() * 0.5d) / point);
				similarityObject.setEqualsPercent(similarityObject.getEqualsCount() / point);
			}
			
			similarityObject.setScore(point);
			pointSum += point;
			objectPointSum += point;
		}

		// With no word or object points, the method returns before the weights, the comparison
		// length and the position array are set.
		if (pointSum == 0d) return;
		
		double wordPlusObject = 0.6d;
		double objectPercent = 0d;
		double wordPercent = 0d;
		// The 0.6 share is split by point totals: objects at 3 of 10 points give objectPercent
		// 0.18 and wordPercent 0.42. Adding syllables at 0.15 and rule positions at 0.25, the
		// weights total 1.0.
		objectPercent = (objectPointSum / pointSum) * wordPlusObject;
		wordPercent = wordPlusObject - objectPercent;
		
		similarityDocument.setRulePositionPercent(0.25d);
		similarityDocument.setWordPercent(wordPercent);
		similarityDocument.setObjectPercent(objectPercent);
		similarityDocument.setSyllablePercent(0.75d - wordPlusObject);
		
		for (SimilarityWord similarityWord : wordCollection) {
			// A word's percent is its share of all word scores. Each role percent is the
			// 0.6-weighted role count over that word's own score, so 2 objective uses in a score
			// of 4.2 give 1.2 / 4.2.
			similarityWord.setPercent(similarityWord.getScore() / wordScoreSum);
			similarityWord.setCountPercent(similarityWord.getCount() / similarityWord.getPoint());
			
			similarityWord.setObjectCountPercent((similarityWord.getObjectCount() * 0.6d) / similarityWord.getScore());
			similarityWord.setSubjectCountPercent((similarityWord.getSubjectCount() * 0.6d) / similarityWord.getScore());
		}

		int objectPlusLength = 0;
		int objectMinusLength = 0;
    	for (SimilarityObject similarityObject : objectCollection) {
    		similarityObject.setPercent(similarityObject.getScore() / objectPointSum);
			// Objects with no non-matching hits get a fixed 0.2/0.8 split. Otherwise the count
			// share is the fraction of non-matching hits, e.g. 1 of 4 gives 0.25 and 0.75.
			if (similarityObject.getNotEqualsCount() == 0) {
				similarityObject.setCountPercent(0.2d);
				similarityObject.setEqualsPercent(0.8d);
			} else {
				double countPer = (double)similarityObject.getNotEqualsCount() / (double)similarityObject.getCount();
				similarityObject.setCountPercent(countPer);
				similarityObject.setEqualsPercent(1d - countPer);
			}
    		
    		// An object with at least one equals hit becomes a variable, whatever type it was
    		// given above.
    		if (similarityObject.getEqualsCount() > 0) similarityObject.setType(SimilarityObject.Type.VARIABLE_SIMILARITY);

    		// The minimum equals percent is looked up by the object's own code first, then by its
    		// parent code from the realize manager, and falls back to the configured default.
    		Double minPercent = objectMinPercentMap.get(similarityObject.getObjectCode());
    		if (minPercent == null) {
    			ObjectRealize objectRealize = objectRealizeManager.getObjectRealize(similarityObject.getObjectCode());
    			if (objectRealize != null && objectRealize.getParentsCode() != null) {
    				minPercent = objectMinPercentMap.get(objectRealize.getParentsCode());
    			}
    			if (minPercent == null) {
    				similarityObject.setMinEqualsPercent(defaultObjectMinEqualsPercent);
    			} else {
    				similarityObject.setMinEqualsPercent(minPercent);
    			}
    		} else {
    			similarityObject.setMinEqualsPercent(minPercent);
    		}
    		
    		// The expected value length uses the same order: own code, then parent code, then
    		// default.
    		Integer length = objectLengthMap.get(similarityObject.getObjectCode());
    		int pLength;
    		if (length == null) {
    			ObjectRealize objectRealize = objectRealizeManager.getObjectRealize(similarityObject.getObjectCode());
    			if (objectRealize != null && objectRealize.getParentsCode() != null) {
    				length = objectLengthMap.get(objectRealize.getParentsCode());
    			}
    			if (length == null) {
    				pLength = defaultObjectLength;
    			} else {
    				pLength = length;
    			}
    		} else {
    			pLength = length;
    		}
    		// Each hit adds the expected value length, and each '$' hit removes its name length.
    		// '@' names have no entry in the name map, so their text is not subtracted.
    		objectPlusLength += similarityObject.getCount() * pLength;
    		
    		Integer mlength = objectNameLengthMap.get(similarityObject.getObjectCode());
    		if (mlength != null) objectMinusLength += similarityObject.getCount() * mlength;
    		
    	}
		
		double syllableSum = 0d;
		Collection<SimilaritySyllable> syllableColl = syllableMap.values();
		for (SimilaritySyllable similaritySyllable : syllableColl) {
			syllableSum += similaritySyllable.getCount();
		}

		// Each syllable's percent is its share of all syllable counts.
		for (SimilaritySyllable similaritySyllable : syllableColl) {
			similaritySyllable.setPercent(similaritySyllable.getCount() / syllableSum);
		}
		
		Sentence lastSentence = sentenceList.get(sentenceList.size() - 1);
		int endIndex = lastSentence.getEndIndex();

		/*
		 * 원문 길이에서 객체 이름의 길이를 빼고, 객체별로 설정된 길이를 더함
		 */
		int compareLength = endIndex;
		compareLength = compareLength - objectMinusLength;
		compareLength = compareLength + objectPlusLength;
		// A negative corrected length throws instead of being stored.
		if (compareLength < 0) {
			throw new RuntimeException("compareLength error " + compareLength);
		}
		// Example: end index 100 and one '$' object hit twice, with name length 6 and configured
		// length 20, give 100 - 12 + 40 = 128. A weight of 0.5 truncates this to 64, and one
		// OBJECT word adds 5, for 69.
		compareLength = (int)(compareLength * compareMaxWeight);
		// 고유명사를 5로 함
		compareLength += wordObjectCount * 5;
		
		// 가중치를 적용한 비교 길이
		similarityDocument.setCompareLength(compareLength);
		similarityDocument.setValidLength(7);
		
		// Runs last, after every word, syllable and object position has been added.
		similarityRulePosition.setArray();
		
		objectLengthMap.clear();
		objectLengthMap = null;
    }

}
