/*
 * Learns similarity statistics for one document in a single pass over its sentences, filling the
 * SimilarityDocument's word, syllable and object maps and its rule-position index. For each
 * sentence it first accepts filtered dictionary words, then extracted syllables, then any leftover
 * runs of text not yet covered, using shared sets of absolute character positions so later passes
 * can tell what earlier passes claimed. It then scores words and objects, picks the document-level
 * weights for words, objects, syllables and rule positions, and normalizes per-item percentages.
 * It finishes by building the rule-position arrays and lengthening the compare length by five per
 * counted object.
 */
package org.ixrilix.ara.datamining.textmining.similarity.learn;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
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
import org.ixrilix.ara.datamining.textmining.similarity.compare.CompareData;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityObject;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityRulePosition;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilaritySyllable;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityWord;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless learner; all working sets are locals of learn, so nothing carries over between calls.
 */
public class DataEqualsLearn implements SimilarityLearn {
	private static final Logger logger = LoggerFactory.getLogger(DataEqualsLearn.class);
	
	/**
	 * Package-private, so instances can only be created from within this package.
	 */
	DataEqualsLearn() {}
	
	@Override
	public void learn(SimilarityDocument similarityDocument) {
		
		Map<String, SimilarityWord> wordMap = similarityDocument.getWordMap();
		
		Document document = similarityDocument.getDocument();
		List<Sentence> sentenceList = document.getSentenceList();
		int size = sentenceList.size();
		// An empty document returns before any map, weight or first syllable is set.
		if ( size == 0 ) {
			return;
		}
		
		// Absolute character positions claimed so far: indexSet by words and syllables,
		// wordIndexSet by words only.
		Set<Integer> indexSet = new HashSet<Integer>();
		Set<Integer> wordIndexSet = new HashSet<Integer>();
		SimilarityRulePosition similarityRulePosition = similarityDocument.getRulePosition();
		
		Map<String, SimilarityObject> objectMap = similarityDocument.getObjectMap();
		Map<String, Set<String>> objectValueCheckMap = new HashMap<String, Set<String>>();
		
		Map<String, SimilaritySyllable> syllableMap = similarityDocument.getSyllableMap();
		
		// The first syllable is taken from the first sentence only.
		similarityDocument.setFirstSyllable(SimilarityLearnManager.getFirstSyllable(sentenceList.get(0)));

		document.getAnalysisContents();
		
		int wordObjectCount = 0;
		
		// Declared outside the sentence loop, so a given start,end span is counted at most once
		// per document.
		Set<String> syllableOverlapSet = new HashSet<String>();
		
		// The three passes per sentence must run in this order, because each pass reads the
		// positions claimed by the ones before it.
		for ( int i = 0 ; i < size ; i++ ) {
			Sentence sentence = sentenceList.get(i);
			WordExtractResult wordExtractResult = sentence.getWordExtractResult();
			List<ExtractWord> wordList = wordExtractResult.getExtractWordList();

			for ( ExtractWord extractWord : wordList ) {
				if ( extractWord.isSpace() ) continue;
				if ( extractWord.getWord().isCompound() ) continue; // 복합어
				
				// 단어 클래스
				if ( extractWord.getWordClass() == WordClass.SYMBOL ) continue; // 기호
				if ( extractWord.getWordClass() == WordClass.INTEREST_TOPIC ) continue; // 관심용어
				if ( WordDictionary.isRecommend(extractWord.getWordClass()) ) continue; // 사용자 정의 단어
				
				if ( !extractWord.getWord().isOriginal() ) continue; // 원형
				
				// Positions are absolute and inclusive at both ends; a word at offsets 2..4 in a
				// sentence starting at 10 covers 12..14.
				int startIndex = sentence.getStartIndex() + extractWord.getStartIndex();
				int endIndex = sentence.getStartIndex() + extractWord.getEndIndex();
				
				// An object touching any already claimed position is skipped entirely; the others
				// are counted before the length check below, so a counted object can still be
				// dropped for being too short.
				if ( extractWord.getWordClass() == WordClass.OBJECT ) {
					// 객체와 인접한 블럭에 base block 이 있는지 여부 확인
					boolean isObjIndex = false;
					for ( int j = startIndex ; j <= endIndex ; j++ ) {
						if ( indexSet.contains(j) ) {
							isObjIndex = true;
							break;
						}
					}
					
					if ( isObjIndex ) continue;
					
					wordObjectCount++;
				}
				
				String syllableValue = extractWord.getSyllableValue("KO");
				// Length is measured on the KO syllable value, the same value stored on a new
				// SimilarityWord.
				if ( syllableValue.length() < similarityDocument.getWordSyllableMinLength() ) continue;
				
				SimilarityWord similarityWord = wordMap.get(extractWord.getWordCode());
				if ( similarityWord == null ) {
					similarityWord = new SimilarityWord(extractWord.getWordCode());
					similarityWord.setSyllableKo(extractWord.getSyllableValue("KO"));
					wordMap.put(extractWord.getWordCode(), similarityWord);
				}
				
				similarityWord.plusCount();
				
				Set<WordElement> elementSet = extractWord.getElementSet();
				// Objective wins over subjective when a word carries both elements, so at most one
				// of the two counters grows.
				if ( elementSet.contains(WordElement.OBJECTIVE) ) {
					similarityWord.plusObjectCount();
				} else if ( elementSet.contains(WordElement.SUBJECTIVE) ) {
					similarityWord.plusSubjectCount();
				}
				
				similarityRulePosition.addIndex(CompareData.DataType.WORD, extractWord.getWordCode(), startIndex, endIndex);
				
				// Claims the word's span so the syllable and leftover passes treat it as covered.
				for ( int j = startIndex ; j <= endIndex ; j++ ) {
					indexSet.add(j);
					wordIndexSet.add(j);
				}
			}
	
			// syllable
			for ( ExtractWord extractWord : wordList ) {
				if ( extractWord.getWord().isCompound() ) continue; // 복합어
				if ( !extractWord.isExtractOriginal() ) continue; // 원형 추출 학습어
				if ( extractWord.isSpace() ) continue;
				if ( WordDictionary.isRecommend(extractWord.getWordClass()) ) continue; // 사용자 정의 단어
				
				
				if ( extractWord.getWordClass() == WordClass.INTEREST_TOPIC ) continue; // 관심용어
				if ( extractWord.getWordClass() == WordClass.NUMERAL ) continue; // 수사
				
				if ( extractWord.getWordClass() == WordClass.OBJECT ) continue; // 객체
				
				if ( extractWord.getSyllableValue().length() < similarityDocument.getWordSyllableMinLength() ) {
					// A short postposition directly after a claimed position claims only its own
					// start position, so leftover text there is less likely to become a syllable.
					if ( extractWord.getWordClass() == WordClass.POSTPOSITIONS ) {
						if ( indexSet.contains(sentence.getStartIndex() + extractWord.getStartIndex()-1) ) {
							indexSet.add(sentence.getStartIndex() + extractWord.getStartIndex());
						}
					}
					continue;
				}
				
				int startIndex = sentence.getStartIndex() + extractWord.getStartIndex();
				int endIndex = sentence.getStartIndex() + extractWord.getEndIndex();
				
				// Key format is "start,end"; a repeated span is skipped before it is counted.
				String overlapKey = startIndex + "," + endIndex;
				if ( syllableOverlapSet.contains(overlapKey) ) continue;
				syllableOverlapSet.add(overlapKey);
				
				SimilaritySyllable similaritySyllable = syllableMap.get(extractWord.getSyllableValue());
				if ( similaritySyllable == null ) {
					similaritySyllable = new SimilaritySyllable(extractWord.getSyllableValue());
					syllableMap.put(extractWord.getSyllableValue(), similaritySyllable);
				}
				
				similaritySyllable.plusCount();
				
				boolean isWordIndex = false;
				// Only the end position is tested, so a syllable whose last character lies inside
				// a word gets no rule position but is still counted.
				for ( int j = endIndex ; j <= endIndex ; j++ ) {
					if ( wordIndexSet.contains(j) ) {
						isWordIndex = true;
						break;
					}
				}
				
				if ( !isWordIndex ) {
					similarityRulePosition.addIndex(CompareData.DataType.SYLLABLE, extractWord.getSyllableValue(), startIndex, endIndex);
				}
				
				for ( int j = startIndex ; j <= endIndex ; j++ ) {
					indexSet.add(j);
				}
			}

			// 잔존 syllable 처리
			String sentenceValue = sentence.getValue();
			// Splits on any character outside Hangul syllables, digits and ASCII letters; each
			// piece is then mapped back to absolute positions.
			String[] values = sentenceValue.split("[^가-힣xfe0-9a-zA-Z]");
			int valueStartIndex = sentence.getStartIndex();
			
			Set<Integer> spaceTypeIndexSet = document.getSpaceTypeIndexSet();
			
			for ( int j = 0 ; j < values.length ; j++ ) {
				// An empty piece comes from a delimiter next to another delimiter, so the offset
				// advances by exactly that one character.
				if ( values[j] == null || values[j].length() == 0 ) {
					valueStartIndex++;
					continue;
				}
				
				int end = valueStartIndex + values[j].length();
				
				boolean isMake = false;
				// A piece becomes a syllable if at least one of its positions is unclaimed.
				for ( int k = valueStartIndex ; k < end ; k++ ) {
					if ( !indexSet.contains(k) ) {
						isMake = true;
						break;
					}
				}
				
				if ( isMake ) {
					int endIndex = end - 1;
					SimilaritySyllable similaritySyllable = syllableMap.get(values[j]);
					if ( similaritySyllable == null ) {
						similaritySyllable = new SimilaritySyllable(values[j]);
						syllableMap.put(values[j], similaritySyllable);
						
						// Left and right space flags are set only when a one-character syllable is
						// first created; later occurrences keep the flags of the first.
						if ( values[j].length() == 1 ) {
							// 공백 결속형 체크 
							if ( spaceTypeIndexSet.contains(valueStartIndex-1) ) {
								similaritySyllable.setLeftSpaceType(true);
							} else {
								similaritySyllable.setLeftSpaceType(false);
							}
							
							if ( spaceTypeIndexSet.contains(end) ) {
								similaritySyllable.setRightSpaceType(true);
							} else {
								similaritySyllable.setRightSpaceType(false);
							}
						}
					}
					
					similaritySyllable.plusCount();
					
					boolean isWordIndex = false;
					for ( int k = valueStartIndex ; k <= endIndex ; k++ ) {
						if ( wordIndexSet.contains(k) ) {
							isWordIndex = true;
							break;
						}
					}
					
					if ( !isWordIndex ) {
						similarityRulePosition.addIndex(CompareData.DataType.SYLLABLE, values[j], valueStartIndex, endIndex);
					}
				}
				
				// Skips the piece and the single delimiter that followed it; for "ab cd" at start
				// 10, "ab" spans 10..11 and "cd" starts at 13.
				valueStartIndex += values[j].length();
				valueStartIndex++;
			}
		}
		
		double objectScoreSum = 0;
		
		double wordScoreSum = 0;
		
		double pointSum = 0;
		Collection<SimilarityObject> objectColl = objectMap.values();

		// No recorded values gives COUNT; exactly one distinct value gives EQUALS with that value
		// and an equals count equal to the count.
		for ( SimilarityObject similarityObject : objectColl ) {
			Set<String> checkSet = objectValueCheckMap.get(similarityObject.getObjectCode());
			if ( checkSet == null ) {
				similarityObject.setType(SimilarityObject.Type.COUNT);
			} else {
				if ( checkSet.size() == 1 ) {
					similarityObject.setType(SimilarityObject.Type.EQUALS);
					similarityObject.setEqualsCount(similarityObject.getCount());
					
					String value = null;
					for ( Iterator<String> iterator = checkSet.iterator() ; iterator.hasNext() ; ) {
						String onlyValue = iterator.next();
						value = onlyValue;
						break;
					}
					
					similarityObject.setValue(value);
				} else {
					similarityObject.setType(SimilarityObject.Type.COUNT);
				}
				
				checkSet.clear();
			}
		}
		
		objectValueCheckMap.clear();
		
		Collection<SimilarityWord> wordCollection = wordMap.values();
		for ( SimilarityWord similarityWord : wordCollection ) {
			// Subject and object roles add 0.6 each on top of the count: count 3 with one
			// objective use scores 3.6.
			double point = similarityWord.getCount() + (similarityWord.getObjectCount()*0.6) + (similarityWord.getSubjectCount()*0.6);
			
			similarityWord.setScore(point);
			
			pointSum += point;
			wordScoreSum += point;
		}
		
		for ( SimilarityObject similarityObject : objectColl ) {
			double point = 0;
			if ( similarityObject.getType() == SimilarityObject.Type.COUNT ) {
				// COUNT objects weigh 1.2 per occurrence: count 2 scores 2.4.
				point = similarityObject.getCount() * 1.2; // 120%
				similarityObject.setCountPercent(1d);
				similarityObject.setEqualsPercent(0d);
			} else {
				// With equalsCount equal to count 4, the point is 4 + 2 = 6, giving a count share
				// of 1/3 and an equals share of 2/3.
				point = similarityObject.getEqualsCount() + (similarityObject.getCount()*0.5);
				similarityObject.setCountPercent((similarityObject.getCount()*0.5)/point);
				similarityObject.setEqualsPercent(similarityObject.getEqualsCount()/point);
			}
			
			similarityObject.setScore(point);
			
			pointSum += point;
			objectScoreSum += point;
		}
		
		// 점수를 부여할 객체가 하나도 없는 경우
		if ( pointSum == 0 ) {
			// Leaves weights, percents, rule arrays and compare length untouched.
			return;
		}
		
		
		// Few words and objects: weights follow item counts; 2 words, 1 object and 3 syllables
		// give object 0.125, syllable 0.375, word 0.25, rule 0.25.
		if ( wordMap.size() + objectMap.size() < 6 ) {
			double sumSize = wordMap.size() + objectMap.size() + syllableMap.size();
			
			similarityDocument.setObjectPercent(((double)objectMap.size() / sumSize) * 0.75);
			similarityDocument.setSyllablePercent(((double)syllableMap.size() / sumSize) * 0.75);
			similarityDocument.setWordPercent(0.75 - similarityDocument.getObjectPercent() - similarityDocument.getSyllablePercent());
			similarityDocument.setRulePositionPercent(0.25);
		} else {
			// Otherwise words and objects share 0.6 by score: object score 2 of 10 gives object
			// 0.12, word 0.48, syllable 0.15, rule 0.25.
			double wordPlusObject = 0.6;
			double objectPercent = 0;
			double wordPercent = 0;
			
			objectPercent = (objectScoreSum / pointSum) * wordPlusObject;
			wordPercent = wordPlusObject - objectPercent;
			
			similarityDocument.setWordPercent(wordPercent);
			similarityDocument.setObjectPercent(objectPercent);
			similarityDocument.setSyllablePercent(0.75-wordPlusObject);
			similarityDocument.setRulePositionPercent(0.25);
		}
		
		for ( SimilarityWord similarityWord : wordCollection ) {
			// A word's percent is its share of all word scores; its three component shares split
			// its own score and add up to 1.
			similarityWord.setPercent(similarityWord.getScore() / wordScoreSum);
			similarityWord.setCountPercent(similarityWord.getCount() / similarityWord.getScore());
			similarityWord.setObjectCountPercent((similarityWord.getObjectCount()*0.6) / similarityWord.getScore());
			similarityWord.setSubjectCountPercent((similarityWord.getSubjectCount()*0.6) / similarityWord.getScore());
		}
		
		for ( SimilarityObject similarityObject : objectColl ) {
			similarityObject.setPercent(similarityObject.getPoint() / objectScoreSum);
			
			if ( similarityObject.getType() == SimilarityObject.Type.COUNT ) {
				similarityObject.setCountPercent(1d);
			} else {
				// Replaces the shares from the scoring loop with fixed thirds.
				similarityObject.setCountPercent(1d/3);
				similarityObject.setEqualsPercent(2d/3);
			}
		}
		
		// SyllablePercent
		double syllableSum = 0;
		Collection<SimilaritySyllable> syllableColl = syllableMap.values();
		for ( SimilaritySyllable similaritySyllable : syllableColl ) {
			syllableSum += similaritySyllable.getCount();
		}
		
		for ( SimilaritySyllable similaritySyllable : syllableColl ) {
			// A syllable's percent is its count over the total syllable count.
			similaritySyllable.setPercent((double)similaritySyllable.getCount() / syllableSum);
		}
		
		// Runs after every addIndex call in all sentences.
		similarityRulePosition.setArray();
		
		if ( wordObjectCount > 0 ) {
			// Three counted objects lengthen the compare length by 15.
			similarityDocument.setCompareLength(similarityDocument.getCompareLength() + (wordObjectCount*5));
		}
		
		syllableOverlapSet.clear();
		
		indexSet.clear();
		wordIndexSet.clear();
	}
}
