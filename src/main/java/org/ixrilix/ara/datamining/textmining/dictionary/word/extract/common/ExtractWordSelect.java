/*
 * Chooses which candidate words found in a document are finally extracted, appending them to the
 * caller's result list. set walks the candidates in order and applies the priority,
 * minimum-length, disuse and extractability rules. It then appends related words through
 * addRelationWord, structure words through the recursive addStructureWord, and interest-topic
 * words built from the topic categories. All three share one set of "code‡start" keys, and
 * whichever step claims a key first keeps it, so a later repeat of that code at that position is
 * skipped.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.word.extract.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.dictionary.word.Syllable;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordCreateInfo;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.AnalysisGroup;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.RelationWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.RemoveCase;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordElement;
import org.ixrilix.category.CategoryDictionary;
import org.ixrilix.category.element.Category;

/**
 * <p>설 명 : 전체 후보 단어중 추출할 단어를 선택한다.</p>
 */
public class ExtractWordSelect {

    /**
     * <p>설 명 : 전체 사전단어를 대상으로 검색된 해당 문서의 단어에서 추출할 단어를 선택한다.</p>
     * @param extractCheckWordList 추출후보 단어리스트
     * @param extractWordList 추출단어리스트
     * @param wordDictionary 사전
     * @param isDisuseRemove 폐기어 제거 여부
     * @param minLength 최소 글자 수
     *
     */
    public static void set(List<ExtractWord> extractCheckWordList, List<ExtractWord> extractWordList, WordDictionary wordDictionary, boolean isDisuseRemove, int minLength) {

        // Keys here have the form "word code‡start index". The set is passed into both helpers, so
        // candidates, related words, structure words and topic words all compete for the same
        // keys.
        Set<String> overLapCheckSet = new HashSet<String>();
        // Reusable buffer that addStructureWord fills for the current candidate; it is emptied at
        // the end of each iteration.
        List<ExtractWord> structureWordList = new ArrayList<ExtractWord>();

        String checkKey;
        ExtractWord extractWord;
        List<ExtractWord> relWordList;
        int size = extractCheckWordList.size();


        // Topic categories are read once, before the loop, and reused for every candidate.
        Category[] topicCategoryArray = CategoryDictionary.getInstance().getTopicCategoryArray();
        Set<String> interestTopicOverLapSet = new HashSet<String>();
        for (int i =0; i<size; i++) {

            extractWord = extractCheckWordList.get(i);

            // For example, word code W1 starting at position 12 gives the key "W1‡12"; the same
            // code at position 20 is a different key and is processed separately.
            checkKey = extractWord.getWordCode()+"\u2021"+extractWord.getStartIndex();

            //중복된 단어는 첫 단어만 추출한다.
            if (overLapCheckSet.contains(checkKey)) {
                continue;
            }
            overLapCheckSet.add(checkKey);

            // A priority word must be an original extraction, belong to the EXTRACT_PRIORITY
            // group, and not have been removed as SPACE_WORD. It is marked for extraction and
            // bypasses the removed-flag and minimum-length checks below.
            if (extractWord.isExtractOriginal()
                    && extractWord.getWord().getAnalysisGroupSet().contains(AnalysisGroup.EXTRACT_PRIORITY)
                    && extractWord.getRemoveCase() != RemoveCase.SPACE_WORD) {
                //우선 추출대상인 단어는 추출한다.
                extractWord.setExtract();
            }else{
                // A removed non-priority candidate is skipped entirely, so it contributes no
                // related, structure or topic words either.
                if (extractWord.isRemove()) {
                    continue;
                }
                // 최소글자 수에 따른 추출
                if (minLength > 1) {
                    // A minLength of 0 or 1 disables this check. For example, with minLength 3 a
                    // candidate whose syllable value is "ab" (length 2) is removed as MIN_LENGTH.
                    if (extractWord.getSyllableValue().length() < minLength) {
                        extractWord.remove(RemoveCase.MIN_LENGTH);
                        continue;
                    }
                }
            }

            // Taken before the branches below; its word's flag decides whether structure words are
            // gathered for this candidate.
            DictionaryWord dictionaryWord = extractWord.getExtractDictionaryWord();

            // Disused or non-extractable words are only marked removed here, with no continue, so
            // their related, structure and topic words are still gathered below.
            if (isDisuseRemove && extractWord.getWord().isDisuse()) {
                extractWord.remove(RemoveCase.DISUSE);

            } else if (extractWord.getWord().isExtract()) {
                boolean checkOverLap = false;
                // A candidate is a repeat when the result list already holds the same word code
                // whose span covers this candidate's start. For example, W1 spanning 3..7 already
                // in the list makes a W1 starting at 5 a repeat.
                for (ExtractWord chkWord : extractWordList) {
                    if (chkWord.getWordCode().equals(extractWord.getWordCode())
                            && chkWord.getStartIndex() <= extractWord.getStartIndex()
                            && chkWord.getEndIndex() >= extractWord.getStartIndex()
                            ) {
                        checkOverLap = true;
                    }
                }
                // This continue also skips the related, structure and topic steps for the repeated
                // candidate.
                if (checkOverLap) {
                    continue;
                }
                extractWordList.add(extractWord);

            }else {
                extractWord.remove(RemoveCase.NOT_EXTRACT);
            }

            // 관련된 단어를 추가한다.
            relWordList = addRelationWord(extractWord, wordDictionary, isDisuseRemove, overLapCheckSet);
            // Clearing the returned list after copying is harmless when the helper returned the
            // shared empty list, because clearing zero elements changes nothing.
            extractWordList.addAll(relWordList);
            relWordList.clear();

            // 해당단어에 대한 구조어가 있는지 확인해서 필요한 구조어를 추출한다.
            if (dictionaryWord.getWord().isExtractWordStucture()) {
                addStructureWord(structureWordList, extractWord, wordDictionary, overLapCheckSet, true, isDisuseRemove);
            }

            // Each structure word is appended and then expanded with its own related words, which
            // are checked against the same overlap set.
            for (ExtractWord structureWord : structureWordList) {
                extractWordList.add(structureWord);
                relWordList = addRelationWord(structureWord, wordDictionary, isDisuseRemove, overLapCheckSet);
                extractWordList.addAll(relWordList);
                relWordList.clear();
            }
            // Emptied so the next candidate starts with no structure words left over.
            structureWordList.clear();

            // 관심주제에 대한 주제어를 구성한다.
            if (extractWord.getWordClass() == WordClass.RECOMMEND_STOPIC) {
                // Asterisks are stripped before substring matching against the category syllables.
                String topicSearchValue = extractWord.getSyllableValue().replace("*", "");
                for (Category category : topicCategoryArray) {
                    // A category matches when any one of its syllables occurs inside the
                    // candidate's value. The break below leaves only this syllable loop, so
                    // several categories can each add one topic word for the same candidate.
                    String[] syllableArray = category.getSyllableArray();
                    for (String syllable : syllableArray) {
                        if(topicSearchValue.contains(syllable)) {
                            // 주제에 대한 코드
                            String code = category.getName()+"\u2021"+"IT";
                            // 2차중복확인
                            String check = code+"\u2021"+extractWord.getStartIndex();
                            // Later syllables of the same category build the same key, so once a
                            // category has been tried at this position it is skipped there.
                            if (overLapCheckSet.contains(check)) {
                                continue;
                            }
                            overLapCheckSet.add(check);

                            // 각 주제에 대한 정보를 생성
                            WordCreateInfo wordCreateInfo = new WordCreateInfo(wordDictionary);
                            wordCreateInfo.setWORD_SYLLABLE(category.getName());
                            wordCreateInfo.setWordClass(WordClass.INTEREST_TOPIC);
                            wordCreateInfo.setCD_LANG("KO");
                            wordCreateInfo.setCD_WORD(code);
                            wordCreateInfo.setMaxSyllable(false);
                            // If no word is created, nothing is added, but the key stays recorded.
                            // The remaining syllables of that category therefore hit the check
                            // above and are skipped.
                            DictionaryWord interestTopicDicWord = wordDictionary.createRecommendWord(wordCreateInfo);
                            if(interestTopicDicWord != null){
                                Syllable interestTopicSyllable = new Syllable(interestTopicDicWord);
                                ExtractWord interestTopicWord = new ExtractWord(interestTopicSyllable, interestTopicDicWord);
                                // The topic word takes the source candidate's span and linked
                                // elements, so it sits at the same document position.
                                interestTopicWord.setStartIndex(extractWord.getStartIndex());
                                interestTopicWord.setEndIndex(extractWord.getEndIndex());
                                interestTopicWord.setExtractOriginal();
                                // 원 단어의 요소를 연결한다.
                                interestTopicWord.setElementSet(extractWord.linkElementSet());
                                extractWordList.add(interestTopicWord);

                                break;
                            }
                        }
                    }
                }
            }
        }

        // The overlap set is emptied once all candidates have been handled.
        interestTopicOverLapSet.clear();
        interestTopicOverLapSet = null;
        overLapCheckSet.clear();
        overLapCheckSet = null;
    }


    /**
     * <p>설 명 : 본문에 추출된 단어에 대한 관련어를 추가한다.</p>
     * @param a_extractWord 추출단어
     * @param wordDictionary 사전
     * @param isDisuseRemove 폐기어 제거 여부
     * @param a_overLapCheckSet 중복확인
     * @return 관련어리스트
     *
     */
    private static List<ExtractWord> addRelationWord(ExtractWord a_extractWord, WordDictionary wordDictionary, boolean isDisuseRemove, Set<String> a_overLapCheckSet) {
        // Created only when a first related word is found; when none is found the method returns
        // an empty list instead of null.
        List<ExtractWord> relWordList = null;
        RelationWord[] relationWordArray = a_extractWord.getWord().getRelationWordArray();
        for (RelationWord relationWord : relationWordArray) {
            // Only relations flagged for extraction are followed. A missing target, or a disused
            // one while isDisuseRemove is set, is skipped.
            if(relationWord.isExtract()){

                Word rWord = relationWord.getRelationWord();
                if (rWord == null) {
                    continue;
                }
                if (isDisuseRemove && rWord.isDisuse()) {
                    continue;
                }

                //중복체크 ('word code'+'‡ position index')
                String checkKey = rWord.getWordCode()+"\u2021"+a_extractWord.getStartIndex();
                if (a_overLapCheckSet.contains(checkKey)) {
                    continue;
                }
                a_overLapCheckSet.add(checkKey);

                // 해당단어에 대한 관련단어를 복사하여 Extract를 생성한다.
                ExtractWord relationExtractWord = new ExtractWord(a_extractWord.getSyllable(), a_extractWord.getExtractDictionaryWord());
                // 관련어도 해당문서의 요소를 가졌을 수 있으므로 복사한다.
                Set<WordElement> elementSet = a_extractWord.getElementSet();
                // Elements are copied only when the source has any.
                if (elementSet.size() > 0) {
                    relationExtractWord.addElement(elementSet);
                }
                relationExtractWord.setStartIndex(a_extractWord.getStartIndex());
                relationExtractWord.setEndIndex(a_extractWord.getEndIndex());
                relationExtractWord.setWord(rWord);	// 해당사전단어의 정보를 사용하기위해 rWord설정
                // 관계 타입 코드가 0이면 변이어, 그 외에는 유의어로 설정한다.
                if (relationWord.getTypeCode() == 0) {
                    relationExtractWord.setExtractType(ExtractWord.ExtractType.CHANGE);
                    // 원단어가 VE 병합 변이어이면 병합 정보와 끝 위치를 복사한다.
                    if (a_extractWord.getChangeMergeType() == ExtractWord.ChangeMergeType.VE) {
                        relationExtractWord.setChangeMergeType(a_extractWord.getChangeMergeType());
                        relationExtractWord.setChangeMergeWord(a_extractWord.getChangeMergeWord());
                        relationExtractWord.setEndIndex(a_extractWord.getChangeMergeWord().getEndIndex());
                    }
                } else {
                    relationExtractWord.setExtractType(ExtractWord.ExtractType.SYNONYM);
                }
                if (relWordList == null) {
                    relWordList = new ArrayList<ExtractWord>();
                }
                relWordList.add(relationExtractWord);

                // 관련어의 관련어 중 관계 타입이 다른 단어를 추가한다.
                RelationWord[] relWordArray = rWord.getRelationWordArray();
                for (RelationWord relWord : relWordArray) {
                    if (relWord.isExtract() == false || relationWord.getTypeCode() == relWord.getTypeCode()) {
                        continue;
                    }
                    Word rrWord = relWord.getRelationWord();
                    if (rrWord == null) {
                        continue;
                    }
                    if (isDisuseRemove && rrWord.isDisuse()) {
                        continue;
                    }
                    //중복체크 ('word code'+'‡ position index')
                    String rrCheckKey = rrWord.getWordCode()+"\u2021"+a_extractWord.getStartIndex();
                    if (a_overLapCheckSet.contains(rrCheckKey)) {
                        continue;
                    }
                    a_overLapCheckSet.add(rrCheckKey);

                    // Second-level words keep the source's span and receive no VE merge
                    // information.
                    ExtractWord relExtractWord = new ExtractWord(a_extractWord.getSyllable(), a_extractWord.getExtractDictionaryWord());
                    relExtractWord.setStartIndex(a_extractWord.getStartIndex());
                    relExtractWord.setEndIndex(a_extractWord.getEndIndex());
                    relExtractWord.setWord(rrWord);
                    if (elementSet.size() > 0) {
                        relExtractWord.addElement(elementSet);
                    }
                    // 관계 타입 코드가 0이면 변이어, 그 외에는 유의어로 설정한다.
                    if (relWord.getTypeCode() == 0) {
                        relExtractWord.setExtractType(ExtractWord.ExtractType.CHANGE);
                    } else {
                        relExtractWord.setExtractType(ExtractWord.ExtractType.SYNONYM);
                    }
                    if (relWordList == null) {
                        relWordList = new ArrayList<ExtractWord>();
                    }
                    relWordList.add(relExtractWord);
                }
            }
        }
        // Callers can iterate and clear the result without a null check.
        if (relWordList == null) {
            return Collections.emptyList();
        }
        return relWordList;
    }

    /**
     * <p>설 명 : 본문에 추출한 구조어를 처리한다.</p>
     * @param a_structureWordList 추출단어리스트
     * @param a_extractWord 본문상단어
     * @param wordDictionary 사전
     * @param a_overLapCheckSet 중복확인
     * @param a_isIndexSearch 위치재조정
     * @param isDisuse 폐기어 제거 여부
     *
     */
    private static void addStructureWord(
            List<ExtractWord> a_structureWordList
            , ExtractWord a_extractWord
            , WordDictionary wordDictionary
            , Set<String> a_overLapCheckSet,
            boolean a_isIndexSearch,
            boolean isDisuse) {

        // 복합어는 구조어를 가져가지 않는다.
        if(a_extractWord.getWord().isCompound()){
            // Compound words contribute no structure words at all, including any nested ones.
            return;
        }

        Word[] wordStructureArray = a_extractWord.getWord().getExtractWordStructureArray();
        for (Word wordStructure : wordStructureArray) {
            if (isDisuse && wordStructure.isDisuse()) {
                continue;
            }

            boolean isNextIndexSearch = false;
            // A fresh ExtractWord is built for each structure word, starting from the source's
            // syllable and dictionary word.
            ExtractWord dictionaryWordStructure = new ExtractWord(a_extractWord.getSyllable(), a_extractWord.getExtractDictionaryWord());

            Set<WordElement> elementSet = a_extractWord.getElementSet();
            if (elementSet.size() > 0) {
                dictionaryWordStructure.addElement(elementSet);
            }


            // 구조어가 원단어에서 발견되지 않으면 원단어의 위치를 복사한다.
            if (a_isIndexSearch) {
                // The structure word's text is searched for inside the source's text to narrow the
                // span. For a source "abcde" starting at 10 and a structure "cd", index 2 gives
                // start 12 and end 10+2+2-1 = 13.
                String wordSyllableValue = a_extractWord.getSyllableValue();
                String syllableValue = wordDictionary.getSyllableValue(wordStructure.getWordCode(), a_extractWord.getExtractDictionaryWord().getLangCode());
                // A structure word with no text for the source's language falls back to the
                // source's whole span.
                if (syllableValue != null) {
                    int index = wordSyllableValue.indexOf(syllableValue);

                    if (index >= 0) {
                        dictionaryWordStructure.setStartIndex(a_extractWord.getStartIndex() + index);
                        dictionaryWordStructure.setEndIndex(a_extractWord.getStartIndex() + index + syllableValue.length()-1);
                        // Only when the syllable is also found is the nested search enabled.
                        // Otherwise nested structure words inherit this word's span without a
                        // position search.
                        Syllable syllable = wordDictionary.getSyllable(syllableValue);
                        if (syllable != null) {
                            isNextIndexSearch = true;
                            dictionaryWordStructure.setSyllable(syllable);
                        }
                    } else {
                        // The structure text does not occur in the source text, so the source's
                        // span is copied.
                        dictionaryWordStructure.setStartIndex(a_extractWord.getStartIndex());
                        dictionaryWordStructure.setEndIndex(a_extractWord.getEndIndex());
                    }
                } else {
                    dictionaryWordStructure.setStartIndex(a_extractWord.getStartIndex());
                    dictionaryWordStructure.setEndIndex(a_extractWord.getEndIndex());
                }
            } else {
                // The caller asked for no position search, so the source's span is copied.
                dictionaryWordStructure.setStartIndex(a_extractWord.getStartIndex());
                dictionaryWordStructure.setEndIndex(a_extractWord.getEndIndex());
            }
            dictionaryWordStructure.setWord(wordStructure);
            dictionaryWordStructure.setExtractType(ExtractWord.ExtractType.STRUCTURE);

            //중복체크 ('word code'+'‡ position index')
            String checkKey = wordStructure.getWordCode()+"\u2021"+dictionaryWordStructure.getStartIndex();
            if(a_overLapCheckSet.contains(checkKey)){
                continue;
            }
            a_overLapCheckSet.add(checkKey);

            // Each structure word is added before its own nested structure words, so parents
            // precede their children in the list.
            a_structureWordList.add(dictionaryWordStructure);

            // Nesting depth follows the dictionary's structure data, using the same overlap set
            // and disuse setting at every level.
            if (wordStructure.isExtractWordStucture()) {
                addStructureWord(a_structureWordList, dictionaryWordStructure, wordDictionary, a_overLapCheckSet, isNextIndexSearch, isDisuse);
            }
        }
    }

}
