/*
 * Builds short summary strings from extracted phrases. getIntentionSummary collects the attribute
 * values of matching phrase objects into a map keyed "words‡N", where N is the phrase's position
 * among those kept by the user-type filter, with the object score as the value.
 * getSummaryValueByKeyMap orders that map by a NoaOrderType and can reorder the words inside each
 * key by prefix. It then strips words shared between keys through duplicateRemove and joins the
 * first entries as "words(score)/words(score)". getRemovedSummaryByKeyMap and sortMapByCustom are
 * other ways to merge the same keyed map. The comparators, duplicateRemove and sortMapByCustom
 * parse the text after "‡" as an integer, so keys passed to them need that suffix.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.phrase.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.ixrilix.ara.datamining.textmining.dictionary.phrase.PhraseSummaryExplain;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.Phrase;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseIntentionElement;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseObject;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.element.PhraseObjectElement;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ExtractPhrase;

public class PhraseSummaryUtil {

    /**
     * Word prefixes that rank words in sortByBusiness and KeyComparatorByNoaOrder. Those checks
     * test "#^" and "$^" before "#" and "$", because a word starting with "#^" also starts with
     * "#".
     */
    final private static String ADD_PRODUCT_TARGET = "%";           // 제품(중요 품질인자)
    final private static String ADD_SYLLABLE_TARGET = "#";          // 어근(설명어가 없고 NOA 활용단어에 포함되지 않는 것)
    final private static String ADD_SYLLABLE_WHOLE_TARGET = "#^";   // 어근(사용자가 설명어에 대해 참조어를 완전하게 완료한 단어)
    final private static String ADD_SYLLABLE_PROCESS = "$";         // 어미(설명어가 없고 NOA 활용단어에 포함되지 않는 것)
    final private static String ADD_SYLLABLE_WHOLE_PROCESS = "$^";  // 어미(사용자가 설명어에 대해 참조어를 완전하게 완료한 단어)

    private static Map<String, List<String>> codeExplainListMap = PhraseSummaryExplain.getInstance().getExplainCodeMap();

    /**
     * Chooses which keys duplicateRemove compares each key against. NONE returns the map
     * untouched, LINE uses only keys on the same or an earlier line, and POINT uses only keys with
     * an equal or higher score. BUSINESS, LARGE and SHORT compare against every other key.
     */
    public enum RemoveType {
        NONE, BUSINESS, LINE, POINT, LARGE, SHORT
    }

    /**
     * BUSINESS makes getSummaryValueByKeyMap reorder the words inside each key with sortAttribute;
     * NONE leaves them as they are.
     */
    public enum OrderType {
        NONE, BUSINESS
    }

    /**
     * The single criterion used by KeyComparatorByNoaOrder: ascending line number, descending line
     * number, longer key text first (NOA), or prefix score (BUSINESS).
     */
    public enum NoaOrderType {
        LINE_ASC, LINE_DESC, NOA, BUSINESS
    }

    /**
     * Strips markers in three passes, so "#ab(cd)$^" becomes "ab". The group pattern needs at
     * least one character inside, so an empty "()" is not matched by it and is removed character
     * by character in the last pass instead.
     */
    public static String removeAttribute(String value) {
        // 특수문자 제거
        value = value.replaceAll("[#$\\^]", "");
        // 괄호로 묶인 값 제거
        value = value.replaceAll("\\([^\\)]+\\)", "");
        value = value.replaceAll("[#%@\\*\\^$\\(\\)!]", "");
        return value;
    }

    /**
     * Collects matching phrase objects into a map keyed by attribute value plus "‡" and a running
     * phrase number, with the object score as the value. alreadyList is both read and appended, so
     * an object taken here is skipped by later calls that share the same list. exceptList and
     * exceptIntentionList may be null. An empty intentionList matches no phrase and gives an empty
     * map.
     */
    public static HashMap<String, Double> getIntentionSummary(PhraseObjectElement phraseObjectElement, List<PhraseObject> alreadyList, List<ExtractPhrase> extractPhraseList, List<PhraseObject> exceptList, String userType, List<PhraseIntentionElement> exceptIntentionList, PhraseIntentionElement... intentionList) {
        HashMap<String, Double> summaryPointMap = new HashMap<>();
        // Only phrases that pass the user-type filter are counted, so N in "value‡N" is the
        // position among those phrases, not the index in extractPhraseList.
        int phraseCnt = 0;
        for (ExtractPhrase extractPhrase : extractPhraseList) {
            if (userType != null) {
                String phraseUserType = extractPhrase.getUserType();
                // The phrase's type is searched for as a substring of userType, so a value naming
                // several types accepts each of them. A null userType accepts every phrase.
                if (userType.indexOf(phraseUserType) == -1)
                    continue;
            }

            phraseCnt++;
            Phrase phrase = extractPhrase.getPhrase();
            List<PhraseObject> phraseObjectList = phrase.getPhraseObjectList();
            Set<PhraseIntentionElement> phraseIntentionList = phrase.getPhraseIntentionElementList();

            // 지정된 의도 중 하나라도 포함된 문장일때
            boolean finded = false;
            for (PhraseIntentionElement intention : intentionList) {
                if (phraseIntentionList.contains(intention)) {
                    finded = true;
                    break;
                }
            }
            if (finded) {
                boolean exceptFinded = false;
                // An exclusion intention wins over a matching one: a phrase holding both is
                // skipped, even though it was already counted in phraseCnt.
                if (exceptIntentionList != null) {
                    for (PhraseIntentionElement intention : exceptIntentionList) {
                        if (phraseIntentionList.contains(intention)) {
                            exceptFinded = true;
                            break;
                        }
                    }
                    if (exceptFinded) {
                        // 제외 패턴이 있는 문장은 건너 뜀
                        continue;
                    }
                }

                for (PhraseObject phraseObject : phraseObjectList) {
                    // 지정된 객체엘리먼트만 찾음
                    if (phraseObject.getObjectElement().equals(phraseObjectElement)) {

                        if (!alreadyList.contains(phraseObject)) {
                            // Two objects with the same attribute value in one phrase produce the
                            // same key, so the later score overwrites the earlier one, while both
                            // are still added to alreadyList.
                            if (exceptList == null || !exceptList.contains(phraseObject)) {
                                // 1. 요약문장에 개수 색인키
                                summaryPointMap.put(phraseObject.getAttributeValue() + "‡" + phraseCnt, phraseObject.getObjectScore());
                                alreadyList.add(phraseObject);
                            }
                        }
                    }
                }
            }
        }
        return summaryPointMap;
    }

    /**
     * Returns true at the first phrase holding any of the given intentions. Unlike
     * getIntentionSummary, a non-null userType must equal the phrase's type exactly, and no
     * exclusion lists are consulted.
     */
    public static boolean hasIntentionElement(List<ExtractPhrase> extractPhraseList, String userType, PhraseIntentionElement... intentionList) {

        for (ExtractPhrase extractPhrase : extractPhraseList) {
            if (userType != null) {
                String phraseUserType = extractPhrase.getUserType();
                if (!phraseUserType.equals(userType))
                    continue;
            }

            Phrase phrase = extractPhrase.getPhrase();
            Set<PhraseIntentionElement> phraseIntentionList = phrase.getPhraseIntentionElementList();

            // 지정된 의도 중 하나라도 포함된 문장일때
            for (PhraseIntentionElement intention : intentionList) {
                if (phraseIntentionList.contains(intention)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Merges all keys into one line of distinct words ranked by sortByBusiness. Words are gathered
     * in HashMap iteration order and the sort is stable, so words of equal rank keep that order.
     * For keys "#a $b‡1" and "#a %c‡2", the words #a, $b and %c rank 4, 2 and 1, giving "#a $b
     * %c". Keys without "‡" are used whole, and an empty map gives "".
     */
    public static String getRemovedSummaryByKeyMap(HashMap<String, Double> summaryPointMap) {
        List<String> removedList = new ArrayList<>();
        Set<String> keySet = summaryPointMap.keySet();
        for (String key : keySet) {
            // 줄번호 순서를 위한 단어는 제거
            if (key.contains("‡")) {
                key = key.substring(0, key.indexOf("‡"));
            }
            // The limit -1 keeps empty parts, so a doubled space yields an empty word. That empty
            // word is kept once, like any other word.
            String[] keyPartList = key.split(" ", -1);
            for (String keyPart : keyPartList) {
                boolean isDupl = false;
                // 단어 중복 제거
                for (String removed : removedList) {
                    if (keyPart.equals(removed)) {
                        isDupl = true;
                        break;
                    }
                }
                if (!isDupl) {
                    removedList.add(keyPart);
                }
            }
        }
        // 중복 단어가 제거된 단어 목록을 업무 성질에 따라 정렬함.
        sortByBusiness(removedList);

        StringBuilder result = new StringBuilder();
        for (String removed : removedList) {
            result.append(removed).append(" ");
        }
        if (result.length() == 0)
            return "";
        // Drops the trailing separator; trim then also removes the space left by an empty word
        // sorted first.
        result.setLength(result.length() - 1);
        return result.toString().trim();
    }

    /**
     * @param summaryPointMap : 요약 문장 총 갯수(상위 n개 기준), 중복키 제거유형(중복기준), 줄번호/업무성질 정렬 순서(중복키 생성), 순차적 제거시 포함단어 제거 설정 값(중복처리기준)
     * @return 중복 단어가 제거된 요약문장
     */
    public static String getSummaryValueByKeyMap(HashMap<String, Double> summaryPointMap, int summaryCnt, OrderType orderType, RemoveType removeType, boolean includeWordRemove, NoaOrderType noaOrderType) {
        // The steps run in order: sortMapByKey orders keys by noaOrderType, sortAttribute
        // optionally reorders words within keys, duplicateRemove strips shared words, and the
        // first summaryCnt remaining keys are joined. With {"#a‡1"=0.5, "$b‡2"=1.0}, LINE_ASC,
        // RemoveType.NONE and summaryCnt 1, the result is "#a(0.5)". A summaryCnt of 0 or less
        // gives "".
        StringBuilder summary = new StringBuilder();

        // 순서를 부여(첫 추출 줄번호 또는 오름차순, 내림차순)
        TreeMap<String, Double> orderMap = sortMapByKey(summaryPointMap, noaOrderType);

        // 순서 정렬값 -> "업무.각각" 로 한번 더 정렬 설정 시
        if (orderType.equals(OrderType.BUSINESS)) {
            // sortAttribute returns a map in natural key-text order, so from here on entries
            // follow key text rather than noaOrderType, both in duplicateRemove and in the output
            // loop.
            orderMap = sortAttribute(orderMap);
        }

        // 이전단어와 중복일 때, "이전단어"를 아예 제거함. 포함단어를 제거 여부에 따라 처리
        orderMap = duplicateRemove(orderMap, removeType, includeWordRemove);

        // 문장 만들기
        int insertCnt = 0;
        for (String key : orderMap.keySet()) {
            // insertCnt keeps rising past summaryCnt, so only the first summaryCnt keys in map
            // order are written.
            if (insertCnt++ < summaryCnt) {
                String summaryValue = key.substring(0, key.indexOf("‡"));
                // The score is written through Double's string form, so a score of 1 prints as
                // "(1.0)".
                summary.append(summaryValue).append("(" + orderMap.get(key) + ")").append("/");
            }
        }
        if (summary.length() > 0) {
            summary.setLength(summary.length() - 1);
        }
        return summary.toString();
    }

    /**
     * Removes from each key every word that also appears, equal or as a substring, in the keys it
     * is compared with, then rebuilds the key with its own "‡N". Scores and comparisons always
     * come from the untouched orderMap, so words stripped from one key still count against the
     * others. Keys "#a $b‡1" and "#a $c‡2" give "$b‡1" and "$c‡2" under BUSINESS. Under LINE, the
     * line-1 key has nothing before it and stays whole, giving "#a $b‡1" and "$c‡2".
     */
    public static TreeMap<String, Double> duplicateRemove(TreeMap<String, Double> orderMap, RemoveType removeType, boolean includeWordRemove) {
        // 설정에 따른 분류
        TreeMap<String, Double> clone = (TreeMap<String, Double>) orderMap.clone();

        // NONE returns the given map itself, not the copy.
        if (removeType.equals(RemoveType.NONE)) {
            return orderMap;
        }

        // Iterates a snapshot of the original keys, so keys rebuilt below go into clone only and
        // are never revisited.
        List<String> keySet = new ArrayList<>(clone.keySet());
        for (int i = 0; i < keySet.size(); i++) {
            String key = keySet.get(i);

            // key 포인트
            Double point = orderMap.get(key);

            // key 줄번호
            int lineNum = Integer.parseInt(key.substring(key.indexOf("‡") + 1));

            // key -> 줄번호 뺀 단어
            String lineRemovedKey = key.substring(0, key.indexOf("‡"));

            // key 단어 리스트
            String[] keyPartList = lineRemovedKey.split(" ", -1);

            // 이전 단어와 현재 단어와 중복된 단어 목록
            Set<String> removeSet = new HashSet<>();

            // 중복으로 발생하는 키 삭제
            for (int j = 0; j < keySet.size(); j++) {
                String loopKey = keySet.get(j);

                // loopKey 줄번호
                int loopLineNum = Integer.parseInt(loopKey.substring(loopKey.indexOf("‡") + 1));

                // Reference comparison is enough here because both indexes read the same list, so
                // only the entry itself is the same object.
                if (key != loopKey) {
                    // loopKey 포인트
                    Double loopPoint = orderMap.get(loopKey);

                    // A null score on either side skips the comparison, so that other key removes
                    // nothing from this one.
                    if (point != null && loopPoint != null) {
                        // && binds tighter than ||, so each removeType is paired with its own
                        // test; for BUSINESS, LARGE and SHORT neither applies and every key is
                        // compared. Equal line numbers under LINE and equal scores under POINT are
                        // still compared, so two such keys can strip a shared word from each
                        // other.
                        if (
                        // [조건1] 줄번호 순차 제거일 때는 자신의 줄번호 이하인 키와만 비교한다
                                removeType.equals(RemoveType.LINE) && (lineNum < loopLineNum) ||
                                        // [조건2] 포인트 기준 제거일 때는 자신보다 포인트가 높거나 같은 키와만 비교한다
                                        removeType.equals(RemoveType.POINT) && (point > loopPoint)
                        ) {
                            continue;
                        }

                        // loopKey -> 줄번호 뺀 단어
                        String loopLineRemovedKey = loopKey.substring(0, loopKey.indexOf("‡"));
                        // loopKey 단어 리스트
                        String[] loopKeyPartList = loopLineRemovedKey.split(" ", -1);


                        for (String keyPart : keyPartList) {
                            for (String loopKeyPart : loopKeyPartList) {
                                // 공백은 비교하지 않음.
                                if (loopKeyPart.equals("")) {
                                    continue;
                                }
                                // loopKeyPart.contains(keyPart) also covers equal words, so a word
                                // of this key found inside another key's word is always removed.
                                // includeWordRemove only adds removal of a longer word that
                                // contains another key's word: "#ab" against "#a" is removed only
                                // with the flag. An empty keyPart is contained in every non-empty
                                // word, so it is removed whenever it is compared.
                                if (keyPart.equals(loopKeyPart)
                                        // [조건3] 다른 단어를 포함하는 긴 단어를 제거
                                        || (includeWordRemove && keyPart.contains(loopKeyPart))
                                        // [조건4] 다른 단어에 포함되는 짧은 단어를 제거
                                        || loopKeyPart.contains(keyPart)
                                ) {
                                    // keyPart 가 포함하는 단어가 있다면, 중복 리스트에 추가한다.
                                    removeSet.add(keyPart);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // The original key is always removed and comes back only if at least one of its words
            // survives; otherwise the entry is dropped. A rebuilt key equal to one already in
            // clone replaces that entry's score.
            clone.remove(key);

            boolean isDupl;
            StringBuilder newKey = new StringBuilder();
            for (String keyPart : keyPartList) {
                isDupl = false;
                for (String remove : removeSet) {
                    if (keyPart.equals(remove)) {
                        isDupl = true;
                        break;
                    }
                }
                if (!isDupl) {
                    newKey.append(keyPart + " ");
                }
            }

            // newKey 값이 결과값
            if (newKey.length() != 0) {
                // Cuts the trailing space before re-attaching the key's own line number.
                newKey.setLength(newKey.length() - 1);
                newKey.append("‡").append(lineNum);
                clone.put(newKey.toString(), point);
            }
        }

        return clone;
    }

    private static TreeMap<String, Double> customRemoveReason(TreeMap<String, Double> orderMap) {
        List<String> orderKeyList = new ArrayList<>(orderMap.keySet());
        TreeMap<String, Double> resultMap = new TreeMap<>();

        for (String orderKey : orderKeyList) {
            String orderKeyRemoved = orderKey.substring(0, orderKey.indexOf("‡"));
            String orderKeyLine = orderKey.substring(orderKey.indexOf("‡"));
            Double orderPoint = orderMap.get(orderKey);
            StringBuilder newKey = new StringBuilder();
            String[] orderKeyPartList = orderKeyRemoved.split(" ");

            // 모든 단어에 '^' 표시가 있는지 체크
            boolean wholeOnly = true;

            for (int i = 0; i < orderKeyPartList.length; i++) {
                String orderKeyPart = orderKeyPartList[i];
                if (!orderKeyPart.contains("^")) {
                    wholeOnly = false;
                    break;
                }
            }
            if (wholeOnly) {
                // 모든 단어에 '^' 표시가 있으면 결과에서 제외
                continue;
            }

            // 어미(참조어 반영) 단어가 중복되는 경우, 맨 나중에 붙이는 단어
            String normalProcessWord = null;
            for (int i = 0; i < orderKeyPartList.length; i++) {
                String orderKeyPart = orderKeyPartList[i];
                boolean normalProcessRepeated = false;
                boolean processRepeated = false;

                for (int j = i + 1; j < orderKeyPartList.length; j++) {
                    String loopOrderKeyPart = orderKeyPartList[j];
                    if (!loopOrderKeyPart.startsWith(ADD_SYLLABLE_WHOLE_PROCESS)) normalProcessRepeated = false;
                    if (!loopOrderKeyPart.startsWith(ADD_SYLLABLE_PROCESS)) processRepeated = false;
                }

                if (orderKeyPart.startsWith(ADD_SYLLABLE_TARGET)) {
                    newKey.append(orderKeyPart).append(" ");
                } else if (orderKeyPart.startsWith(ADD_SYLLABLE_PROCESS) && !orderKeyPart.startsWith(ADD_SYLLABLE_WHOLE_PROCESS)) {
                    newKey.append(orderKeyPart).append(" ");
                } else if (!orderKeyPart.startsWith(ADD_SYLLABLE_WHOLE_PROCESS) || normalProcessRepeated || !processRepeated) {
                    if (orderKeyPart.startsWith(ADD_SYLLABLE_WHOLE_PROCESS) && normalProcessRepeated) {
                        normalProcessWord = orderKeyPart;
                    } else {
                        newKey.append(orderKeyPart).append(" ");
                    }
                }
            }
            if (normalProcessWord != null) {
                newKey.append(normalProcessWord);
            }
            if (newKey.length() > 0) {
                resultMap.put(newKey.toString().trim() + orderKeyLine, orderPoint);
            }
        }

        return resultMap;
    }

    /**
     * 시작단어를 리스트화, Sort
     */
    private static void sortByBusiness(List<String> sortList) {
        // Ranks words by prefix: "#" 4, "#^" 3, "$" 2, "$^" 1, others 0, plus 1 if "%" appears
        // anywhere in the word; higher ranks come first. So "#x%" ranks 5 and sorts before "#^y".
        // Collections.sort is stable, so equal ranks keep their input order.
        Collections.sort(sortList, (o1, o2) -> {
            Integer o1Point = 0;
            Integer o2Point = 0;

            if (o1.startsWith(ADD_SYLLABLE_WHOLE_TARGET)) {
                o1Point = 3;
            } else if (o1.startsWith(ADD_SYLLABLE_WHOLE_PROCESS)) {
                o1Point += 1;
            } else if (o1.startsWith(ADD_SYLLABLE_TARGET)) {
                o1Point += 4;
            } else if (o1.startsWith(ADD_SYLLABLE_PROCESS)) {
                o1Point += 2;
            }

            if (o2.startsWith(ADD_SYLLABLE_WHOLE_TARGET)) {
                o2Point = 3;
            } else if (o2.startsWith(ADD_SYLLABLE_WHOLE_PROCESS)) {
                o2Point += 1;
            } else if (o2.startsWith(ADD_SYLLABLE_TARGET)) {
                o2Point += 4;
            } else if (o2.startsWith(ADD_SYLLABLE_PROCESS)) {
                o2Point += 2;
            }

            // The "%" bonus uses contains rather than startsWith, so it adds to any prefix rank,
            // including 0.
            if (o1.contains(ADD_PRODUCT_TARGET)) {
                o1Point += 1;
            }
            if (o2.contains(ADD_PRODUCT_TARGET)) {
                o2Point += 1;
            }

            return o2Point.compareTo(o1Point);
        });
    }

    /**
     * Reorders the words inside each key with sortByBusiness and re-attaches the "‡N" suffix, so
     * "$b #a‡3" becomes "#a $b‡3". The new map uses natural String order, not orderMap's
     * comparator. Keys that become equal after reordering keep only the last score.
     */
    private static TreeMap<String, Double> sortAttribute(TreeMap<String, Double> orderMap) {
        TreeMap<String, Double> resultMap = new TreeMap<>();

        for (String orderKey : orderMap.keySet()) {
            // 자품코 포인트 얻기
            Double orderPoint = orderMap.get(orderKey);
            String orderKeyRemoved = orderKey.substring(0, orderKey.indexOf("‡"));
            String orderKeyLine = orderKey.substring(orderKey.indexOf("‡"));
            StringBuilder newKey = new StringBuilder();
            // split without a limit drops trailing empty words, unlike the -1 splits used
            // elsewhere.
            String[] orderKeyPartArr = orderKeyRemoved.split(" ");
            // Arrays.asList is backed by the array and supports set, which the in-place sort
            // needs.
            List<String> orderKeyPartList = Arrays.asList(orderKeyPartArr);
            // 업무 성질에 따라 정렬함.
            sortByBusiness(orderKeyPartList);

            orderKeyPartList.forEach((orderKeyPart) -> {
                newKey.append(orderKeyPart).append(" ");
            });
            resultMap.put(newKey.toString().trim() + orderKeyLine, orderPoint);
        }
        return resultMap;
    }

    // Map 정렬 관련

    private static class ValueComparator implements Comparator<String> {
        /**
         * Only keys of the map passed to the constructor can be compared. Equal values are
         * ordered by key, and distinct keys never compare as 0.
         */
        HashMap<String, Double> map = new HashMap<String, Double>();

        public ValueComparator(HashMap<String, Double> map) {
            this.map.putAll(map);
        }

        @Override
        public int compare(String s1, String s2) {
            // Scores are ranked in descending order, with key text breaking ties: a=2.0, b=1.0,
            // c=1.0 orders a, b, c.
            if (s1.equals(s2)) {
                return 0;
            }
            // 값이 같아도 서로 다른 키는 모두 남고 다시 찾을 수 있도록 키 순서로 정렬
            return map.get(s1).equals(map.get(s2)) ? s1.compareTo(s2) : map.get(s1) > map.get(s2) ? -1 : 1;
        }
    }

    /**
     * Returns the entries of map with the highest score first; equal scores follow key text.
     */
    public static TreeMap<String, Double> sortMapByValue(HashMap<String, Double> map) {
        Comparator<String> comparator = new ValueComparator(map);
        TreeMap<String, Double> result = new TreeMap<String, Double>(comparator);
        result.putAll(map);
        return result;
    }

    /**
     * Orders keys with KeyComparator. Keys not starting with "$" come first, by line number, and
     * "$" keys follow, also by line number, so "$b‡1" sorts after "#a‡5".
     */
    public static TreeMap<String, Double> sortMapByKey(HashMap<String, Double> map) {
        Comparator<String> comparator = new KeyComparator(map);
        TreeMap<String, Double> result = new TreeMap<String, Double>(comparator);
        result.putAll(map);
        return result;
    }

    // NoaOrderType 기준으로 정렬
    public static TreeMap<String, Double> sortMapByKey(HashMap<String, Double> map, NoaOrderType noaOrderType) {
        // TreeMap treats a comparator result of 0 as the same key, so keys ranked equal (the same
        // line number, prefix score or length) are ordered by their text and all of them stay.
        Comparator<String> comparator = new KeyComparatorByNoaOrder(map, noaOrderType).thenComparing(Comparator.naturalOrder());
        // With LINE_DESC, "#a‡1" and "$b‡3" come out as "$b‡3" then "#a‡1". With NOA, the longer
        // key text, suffix included, comes first.
        TreeMap<String, Double> result = new TreeMap<String, Double>(comparator);
        result.putAll(map);
        return result;
    }

    // 단어에 따라 오름차순(맨뒤 번호사용)으로 제거 기능
    public static TreeMap<String, Double> sortMapByCustom(HashMap<String, Double> map, boolean pointSort) {
        // Strips from each key the words that match a word of another key, then joins each
        // stripped key onto the key that caused its last match, adding their scores, and orders
        // the result with KeyComparator. For "#a $b‡1"=1.0 and "#a $c‡2"=2.0, the first key loses
        // "#a" to the higher-scored key and becomes "$b‡1", while the second stays whole. The two
        // then merge into "#a $c $b‡2" with score 3.0.
        List<String> keyList = new ArrayList<>(map.keySet());
        HashMap<String, Double> tempMap = new HashMap<>();
        // Maps a key's index to the index of the last other key that matched one of its words;
        // later matches overwrite earlier ones.
        Map<Integer, Integer> duplConnectMap = new HashMap<>();
        Map<Integer, String> keyIndexMap = new HashMap<>();

        // 이전 단어와 현재 단어와 중복된 단어 목록
        for (int i = 0; i < keyList.size(); i++) {
            String key = keyList.get(i);

            // key 포인트
            Double point = map.get(key);
            // A missing score counts as 0, both here and for the compared key.
            if (point == null) {
                point = 0.0d;
            }

            // key 줄번호
            String lineNum = key.substring(key.indexOf("‡") + 1);

            // key -> 줄번호 뺀 단어
            key = key.substring(0, key.indexOf("‡"));

            // key 단어 리스트
            String[] keyPartList = key.split(" ", -1);

            Set<String> duplList = new HashSet<>();

            for (int j = 0; j < keyList.size(); j++) {
                if (i == j) {
                    // 같을때
                    continue;
                }

                // loopKey 단어 및 포인트
                String loopKey = keyList.get(j);
                Double loopPoint = map.get(loopKey);
                if (loopPoint == null) {
                    loopPoint = 0.0d;
                }

                // loopKey 줄번호
                String loopLineNum = loopKey.substring(loopKey.indexOf("‡") + 1);

                // loopKey -> 줄번호 뺀 단어
                loopKey = loopKey.substring(0, loopKey.indexOf("‡"));

                // loopKey 단어 리스트
                String[] loopKeyPartList = loopKey.split(" ", -1);


                for (String keyPart : keyPartList) {
                    // 어미 조건들 치환하여 비교
                    String compareKeyPart = keyPart.replace("#", "").replace("$", "");
                    for (String loopKeyPart : loopKeyPartList) {
                        // 어미 조건들 치환하여 비교
                        String compareLoopKeyPart = loopKeyPart.replace("#", "").replace("$", "");
                        if ((compareKeyPart.equals(compareLoopKeyPart) && ((point < loopPoint) || (point.equals(loopPoint) && Integer.parseInt(lineNum) < Integer.parseInt(loopLineNum)))) // 같은 단어면 포인트가 낮거나, 같으면 줄번호가 앞선 쪽을 중복으로 처리
                                || (!compareKeyPart.equals(compareLoopKeyPart) && compareLoopKeyPart.contains(compareKeyPart)) // 다른 단어에 포함되는 단어는 포인트와 무관하게 중복으로 처리
                        ) {
                            // Equal words with the same score and the same line number mark
                            // neither key.
                            duplConnectMap.put(i, j);
                            duplList.add(keyPart);
                        }
                    }
                }
            }

            StringBuilder newKey = new StringBuilder();
            List<String> finalKeyPartList = new ArrayList<>();

            for (String keyPart : keyPartList) {
                if (!duplList.contains(keyPart)) {
                    finalKeyPartList.add(keyPart);
                }
            }

            // A stripped key is kept only if a surviving word starts with "#" (including "#^"), or
            // with "$" but not "$^". A key left with only "$^" or unprefixed words is dropped
            // together with its index, so it takes no part in merging.
            boolean businessCheck = false;
            for (String keyPart : finalKeyPartList) {
                newKey.append(keyPart).append(" ");
                if (keyPart.startsWith("#") || (keyPart.startsWith("$") && !keyPart.startsWith("$^"))) {
                    businessCheck = true;
                }
            }

            if (newKey.length() > 0 && businessCheck) {
                String finalKey = newKey.toString().trim() + "‡" + lineNum;
                // Two keys trimmed to the same text on the same line share one entry, and the
                // later score wins.
                tempMap.put(finalKey, point);
                keyIndexMap.put(i, finalKey);
            }
        }

        // 연결되어야 할 단어 체크 (비용 적용)
        Set<Integer> keyIndexMapKeySet = keyIndexMap.keySet();
        // Merging follows duplConnectMap's iteration order. keyIndexMap is updated with each
        // merged key, so a key that has already received one merge can receive another.
        for (Integer duplKey : duplConnectMap.keySet()) {
            Integer targetKey = duplConnectMap.get(duplKey);
            if (keyIndexMapKeySet.contains(duplKey) && keyIndexMapKeySet.contains(targetKey)) {
                String duplValue = keyIndexMap.get(duplKey);
                String duplConnectValue = duplValue.substring(0, duplValue.indexOf("‡"));

                String targetValue = keyIndexMap.get(targetKey);
                String targetLineNum = targetValue.substring(targetValue.indexOf("‡") + 1);
                String targetConnectValue = targetValue.substring(0, targetValue.indexOf("‡"));

                Double duplPoint = tempMap.get(duplValue);

                // 이미 다른 단어와 연결되어 제거된 대상은 건너뜀
                Double targetPoint = tempMap.get(targetValue);
                // A null score means the target's text is no longer in tempMap, because it was
                // merged away earlier as a duplicate.
                if (targetPoint == null) {
                    continue;
                }

                Double finalPoint = duplPoint + targetPoint;

                // 단일 어근(#) 단어면 앞에, 그 외에는 뒤에 연결
                String finalValue;
                // A lone "#" word (not "#^") goes in front of the target's words; anything else
                // goes after them. The merged key takes the target's line number.
                if (duplConnectValue.split(" ").length == 1 && (duplConnectValue.startsWith("#") && !duplConnectValue.startsWith("#^"))) {
                    finalValue = duplConnectValue + " " + targetConnectValue + "‡" + targetLineNum;
                } else {
                    finalValue = targetConnectValue + " " + duplConnectValue + "‡" + targetLineNum;
                }

                tempMap.remove(duplValue);
                tempMap.remove(targetValue);

                keyIndexMap.put(targetKey, finalValue);
                tempMap.put(finalValue, finalPoint);
            }
        }

        return sortMapByKey(tempMap);
    }

    private static class KeyComparator implements Comparator<String> {
        HashMap<String, Double> map = new HashMap<String, Double>();

        public KeyComparator(HashMap<String, Double> map) {
            this.map.putAll(map);
        }

        @Override
        public int compare(String s1, String s2) {
            // A key starting with "$" ("$^" too) always sorts after any other key, so after one
            // starting with "#". Keys of the same group are ordered by the ascending number after
            // "‡", then by their text, so distinct keys never compare as 0.
            if (s1.startsWith("$") && !s2.startsWith("$")) {
                return 1;
            } else if (!s1.startsWith("$") && s2.startsWith("$")) {
                return -1;
            }
            // If a key lacks "‡", indexOf gives -1 and the whole key is parsed, which throws
            // NumberFormatException.
            Integer s1Index = Integer.parseInt(s1.substring(s1.indexOf("‡") + 1));
            Integer s2Index = Integer.parseInt(s2.substring(s2.indexOf("‡") + 1));
            return s1Index.equals(s2Index) ? s1.compareTo(s2) : s1Index.compareTo(s2Index);
        }
    }

    /**
     * Ranks two keys by one NoaOrderType criterion. Prefix scores here are "#" 4, "$" 3, "#^" 2,
     * "$^" 1 and others 0, with no "%" bonus, unlike sortByBusiness. Lengths count the whole key,
     * including "‡N".
     */
    private static class KeyComparatorByNoaOrder implements Comparator<String> {
        HashMap<String, Double> map = new HashMap<String, Double>();
        NoaOrderType noaOrderType;

        public KeyComparatorByNoaOrder(HashMap<String, Double> map, NoaOrderType noaOrderType) {
            this.map.putAll(map);
            this.noaOrderType = noaOrderType;
        }

        @Override
        public int compare(String s1, String s2) {
            Integer s1Length = s1.length();
            Integer s2Length = s2.length();
            // Line numbers are parsed for every criterion, so each key needs a numeric suffix even
            // under NOA or BUSINESS.
            Integer s1Index = Integer.parseInt(s1.substring(s1.indexOf("‡") + 1));
            Integer s2Index = Integer.parseInt(s2.substring(s2.indexOf("‡") + 1));

            Integer s1Point = 0;
            Integer s2Point = 0;

            if (s1.startsWith(ADD_SYLLABLE_WHOLE_TARGET)) {
                s1Point += 2;
            } else if (s1.startsWith(ADD_SYLLABLE_WHOLE_PROCESS)) {
                s1Point += 1;
            } else if (s1.startsWith(ADD_SYLLABLE_TARGET)) {
                s1Point += 4;
            } else if (s1.startsWith(ADD_SYLLABLE_PROCESS)) {
                s1Point += 3;
            }

            if (s2.startsWith(ADD_SYLLABLE_WHOLE_TARGET)) {
                s2Point += 2;
            } else if (s2.startsWith(ADD_SYLLABLE_WHOLE_PROCESS)) {
                s2Point += 1;
            } else if (s2.startsWith(ADD_SYLLABLE_TARGET)) {
                s2Point += 4;
            } else if (s2.startsWith(ADD_SYLLABLE_PROCESS)) {
                s2Point += 3;
            }

            // Only one criterion is used here; sortMapByKey breaks ties by the key text.
            switch (noaOrderType) {
                case LINE_ASC:
                    return s1Index.compareTo(s2Index);
                case LINE_DESC:
                    return s2Index.compareTo(s1Index);
                case BUSINESS:
                    return s2Point.compareTo(s1Point);
                case NOA:
                    return s2Length.compareTo(s1Length);
                default:
                    return s1Index.compareTo(s2Index);
            }
        }
    }
}
