/*
 * Splits text into Sentence objects by scanning it for configured boundary strings. Configuration
 * calls fill a map from each boundary string to its ConditionData list and a set of those strings'
 * lengths, and add optional speaker symbols and exception ranges; setSentenceDataManager must come
 * before setCompare and before string-group conditions. extractSentenceList first cuts the trimmed
 * text into speaker segments at symbol positions, optionally removing a [‡n‡] start-offset marker
 * from each. extractSentence then repeatedly calls extract to cut one sentence off the front, and
 * addSentence to normalise its whitespace and assign running start and end indexes. Speaker symbol
 * edits are staged and only take effect after updateUserSymbol.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.SentenceDataManager;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.compare.StringGroup;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.condition.ConditionData;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.condition.ConditionResult;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.exceptionrange.ExceptionRange;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.exceptionrange.ExceptionRangeFactory;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.exceptionrange.ExceptionRangePostionIndex;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.vo.SenUserSymbolVo;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence.SpaceType;
import org.ixrilix.common.position.PositionIndex;
import org.ixrilix.common.string.Remove;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 문장 추출기
 */
public class SenExtract {
    private static final Logger logger = LoggerFactory.getLogger(SenExtract.class);
    /* 문장 추출의 조건으로 사용될는 문자열별로 문장분리 조건리스트를 저장하하는 저장소 */
    protected Map<String, List<ConditionData>> stringConditionListMap;
    /* 문장추출 조건으로 사용할는 텍스트사이즈를 저장하하는 저장소 */
    protected Set<Integer> lengthSet;
    /**
     * Set once the first offset parse error is logged, so later malformed markers in this instance
     * yield -1 without logging.
     */
    private boolean isOffsetLog = false;
    /* 문장추출에 필요한 데이터를 관리하는 관리자 */
    private SentenceDataManager sentenceDataManager;
    /* 예외범위 */
    private List<ExceptionRange> exceptionRangeList;
    /* 문장추출의 최소문자열 크기 */
    protected int minString;
    /* 문장추출 코드 */
    protected String extractCode;
    /* 문장이어지는 시작키워드일경우 분리안함 */
    protected boolean isConnectEnd;
    /*
     * (문장추출 발화자정보 셋팅시 추가된) 사용자 유형별 발화자 심볼 정보를 저장하는 컬렉션
     */
    private Map<String, String> userTypeSaveMap;
    /*
     * (문장추출 발화자정보 셋팅시 사용) 실제 문장추출에서 사용할 발화자 정보를 저장한다.
     */
    private UserSymbolInfo[] userSymbolArray = new UserSymbolInfo[0];
    /**
     * When true, each speaker segment may begin with a [‡n‡] marker whose number becomes the start
     * offset of that segment's sentences.
     */
    protected boolean isSttOffset = false;

    /**
     * Only the text Y, ignoring case and surrounding blanks, turns offsets on; any other value,
     * such as N or an empty string, turns them off.
     */
    public void setSttOffset(String offsetValue) {
        offsetValue = offsetValue.trim().toUpperCase();
        if (offsetValue.equals("Y")) {
            isSttOffset = true;
        } else {
            isSttOffset = false;
        }
    }

    public void setConnectEnd(boolean isConnectEnd) {
        this.isConnectEnd = isConnectEnd;
    }

    /**
     * Creates empty condition, length, exception range and speaker stores; minString stays 0 and
     * no compare extractor exists until setCompare runs.
     */
    public SenExtract() {
        stringConditionListMap = new HashMap<String, List<ConditionData>>();
        lengthSet = new HashSet<Integer>();
        exceptionRangeList = new ArrayList<ExceptionRange>();

        userTypeSaveMap = new HashMap<String, String>();
    }

    /**
     * 문장추출관리자 셋팅한다.(필수입력) 문장추출 이전에 반드시 호출되어야 한다.
     * 
     * @param sentenceDataManager
     *            SentenceDataManager
     */
    public void setSentenceDataManager(
            SentenceDataManager sentenceDataManager) {
        this.sentenceDataManager = sentenceDataManager;
    }

    /**
     * Marks that userTypeSaveMap differs from userSymbolArray, letting updateUserSymbol skip the
     * rebuild when nothing changed.
     */
    private boolean isUserSymbolChange = false;

    /**
     * 사용자 유형에 대한 발화자 심볼정보를 추가한다.
     * 
     * @param vo
     *            SenUserSymbolVo
     */
    public void addUserSymbol(SenUserSymbolVo vo) {
        this.isUserSymbolChange = true;
        // A delete flag of Y drops the user type's symbol; any other flag adds or replaces it, so
        // each user type holds at most one symbol.
        if (vo.getFG_DEL().equals("Y"))
            userTypeSaveMap.remove(vo.getTP_USER());
        else
            userTypeSaveMap.put(vo.getTP_USER(), vo.getSYMBOL_USER());
    }

    private UserSymbolInfo[] getUserSymbolArray() {
        return userSymbolArray;
    }

    /**
     * Rebuilds userSymbolArray from userTypeSaveMap, one entry per user type in the map's
     * iteration order, then clears the change flag.
     */
    public void updateUserSymbol() {
        if (!isUserSymbolChange)
            return;
        Set<String> keySet = userTypeSaveMap.keySet();
        String[] keyArray = keySet.toArray(new String[keySet.size()]);
        UserSymbolInfo[] userSymbolArray = new UserSymbolInfo[keySet.size()];
        for (int i = 0; i < userSymbolArray.length; i++) {
            userSymbolArray[i] = new UserSymbolInfo();
            userSymbolArray[i].userType = keyArray[i];
            userSymbolArray[i].userSymbol = userTypeSaveMap.get(keyArray[i]);
        }
        this.userSymbolArray = userSymbolArray;
        isUserSymbolChange = false;
    }

    /**
     * 예외처리범위 정보를 추가한다.
     * 
     * @param exceptionRangeCode
     *            예외범위 코드
     */
    public void addExceptionRange(String exceptionRangeCode) {
        // The factory maps the code to an ExceptionRange; each added range contributes its
        // positions in every segment processed by extractSentence.
        ExceptionRange exceptionRange = ExceptionRangeFactory
                .newExceptionRange(exceptionRangeCode);
        exceptionRangeList.add(exceptionRange);
    }

    /* 대조문 상태 */
    protected boolean isCompare;
    /* 대조문 추출기 */
    protected CompareExtract compareExtract;

    /**
     * 대조문 추출사용 여부 셋팅한다.
     * 
     * @param isCompare
     *            대조문 추출사용 여부
     */
    public void setCompare(boolean isCompare) {
        // The extractor is built from the current sentenceDataManager, so setSentenceDataManager
        // has to be called first; addCommonCompare also relies on this method having run.
        compareExtract = CompareExtractFactory.newCompareExtract(
                sentenceDataManager, isCompare);
        this.isCompare = isCompare;
    }

    /**
     * 문장추출의 대조문 추출 조건을 추가한다.
     * 
     * @param isFront
     *            해당문자열 기준으로 앞쪽에 위치하여야하는지 확인여부
     * @param isEqual
     *            해당문자열과 같은 유형이여야 하는지 확인여부
     * @param compareType
     *            확인할 대조문자열의 데이터유형
     * @param compareValue
     *            대조문자유형에 따른 대조문자열
     */
    public void addCommonCompare(boolean isFront, boolean isEqual,
            String compareType, String compareValue) {
        // Compare conditions are consulted only when a ConditionData returns COMMON_COMPARE_CHECK
        // during extract.
        compareExtract.addCompare(isFront, isEqual, compareType, compareValue);
    }

    /**
     * 문장추출의 문장독립 조건을 추가한다.
     * 
     * @param conditionData
     *            문장독립조건
     */
    public void putConditonData(ConditionData conditionData) {
        // STRING registers the condition value itself; STRING_GROUP registers every string of the
        // named group, all sharing the same ConditionData. An unknown group name or any other
        // condition type adds nothing.
        if (conditionData.getConditionType().equals("STRING")) {
            String str = conditionData.getConditionValue();
            addCondition(str, conditionData);
        } else if (conditionData.getConditionType().equals("STRING_GROUP")) {
            StringGroup stringGroup = sentenceDataManager
                    .getStringGroup(conditionData.getConditionValue());
            if (stringGroup == null)
                return;
            Set<String> groupStringSet = stringGroup.getStringSet();
            for (String groupString : groupStringSet) {
                addCondition(groupString, conditionData);
            }
        }
    }

    protected void addCondition(String str, ConditionData conditionData) {
        List<ConditionData> conditionDataList = stringConditionListMap
                .get(str);
        if (conditionDataList == null) {
            conditionDataList = new ArrayList<ConditionData>();
            stringConditionListMap.put(str, conditionDataList);
        }
        // Registering the same string again appends another condition rather than replacing it,
        // and its length is recorded so extract will probe substrings of that size.
        lengthSet.add(str.length());
        conditionDataList.add(conditionData);
    }

    /**
     * 문장추출에 사용하는 추출코드 값을 얻는다.
     * 
     * @return 추출코드 값
     */
    public String getExtractCode() {
        return extractCode;
    }

    /**
     * 문장추출 코드값을 셋팅한다.
     * 
     * @param extractCode
     *            추출코드 값
     */
    public void setExtractCode(String extractCode) {
        this.extractCode = extractCode;
    }

    /**
     * 문장추출하는 최소 문자열의 크기를 얻는다.
     * 
     * @return 문장추출 최소 문자열의 크기
     */
    public int getMinString() {
        return minString;
    }

    /**
     * 문장추출하는 최소 문자열의 크기를 셋팅한다.
     * 
     * @param minString
     *            문장추출 최소 문자열의 크기
     */
    public void setMinString(int minString) {
        this.minString = minString;
    }

    /**
     * 문장추출하는 대조문 추출기능의 사용여부를 얻는다.
     * 
     * @return 대조문 기능 사용여부
     */
    public boolean isCompare() {
        return isCompare;
    }

    /**
     * 문장을 추출하여 리스트형태로 반환한다. 문장추출 이전에 반드시 sentenceDataManager 가 셋팅되어 있어야 한다.
     * 
     * @param text
     *            추출하고자 하는 문서데이터 텍스트
     * @param defaultUserType
     *            문장에 셋팅해줄 기본적인 사용자 유형
     * @return 문장리스트
     */
    public List<Sentence> extractSentenceList(String text, String defaultUserType) {
        // Sentence indexes start at 0.
        return extractSentenceList(0, text, defaultUserType);
    }

    /**
     * 문장을 추출하여 리스트형태로 반환한다. 문장추출 이전에 반드시 sentenceDataManager 가 셋팅되어 있어야 한다.
     * 
     * @param startIndex
     *            추출할 문서데이터의 시작 번째 index
     * @param text
     *            추출하고자 하는 문서데이터 텍스트
     * @param defaultUserType
     *            문장에 셋팅해줄 기본적인 사용자 유형
     * @return 문장리스트
     */
    public List<Sentence> extractSentenceList(int startIndex, String text,
            String defaultUserType) {
        List<Sentence> sentenceList = new ArrayList<Sentence>();
        // Null text yields an empty list. Trimming happens before the symbol search, so symbol
        // positions refer to the trimmed text.
        if (text == null)
            return sentenceList;
        text = text.trim();

        Map<Integer, UserSymbolInfo> indexUserSymbolInfoMap = null;
        // Records every non-overlapping occurrence of each speaker symbol, keyed by position; if
        // two symbols occur at the same position, the one later in userSymbolArray wins.
        if (userSymbolArray.length > 0) {
            indexUserSymbolInfoMap = new HashMap<Integer, UserSymbolInfo>();
            UserSymbolInfo[] userSymbolArray = getUserSymbolArray();
            for (UserSymbolInfo userSymbolInfo : userSymbolArray) {
                int lastIndex = 0;
                while (true) {
                    int searchIndex = text.indexOf(userSymbolInfo.userSymbol,
                            lastIndex);
                    if (searchIndex == -1)
                        break;
                    indexUserSymbolInfoMap.put(searchIndex, userSymbolInfo);
                    // Resuming after the match keeps occurrences non-overlapping, e.g. symbol AA
                    // in AAA is found only at 0.
                    lastIndex = searchIndex
                            + userSymbolInfo.userSymbol.length();
                }
            }
        }
        // With no speaker symbol found, the whole text is one segment with the default user type
        // and no start offset (-1).
        if (indexUserSymbolInfoMap == null
                || indexUserSymbolInfoMap.size() == 0) {
            // 심볼 없는 경우 셋팅된 기본은 붙임.
            extractSentence(startIndex, text, sentenceList, defaultUserType, -1);
        } else {
            // 심볼 존재하는 경우 해당 시작부터 붙임.
            Integer[] indexArray = indexUserSymbolInfoMap.keySet().toArray(
                    new Integer[indexUserSymbolInfoMap.size()]);
            // Sorted positions delimit segments: each runs from one symbol position to the next
            // and belongs to the user type of the symbol that opens it.
            Arrays.sort(indexArray);
            UserSymbolInfo lastUserSymbolInfo = indexUserSymbolInfoMap
                    .get(indexArray[0]);
            // Text before the first symbol has no symbol prefix to strip and keeps the default
            // user type.
            if (indexArray[0] != 0) {
                // 심볼 앞쪽에 문자열이 존제하는 경우에만 처리한다.
                String userText = text.substring(0, indexArray[0]);
                long sttOffset = -1;
                if (isSttOffset) {
                    // 시작시간 옵셋 사용하는 경우 그 추출한다.
                    sttOffset = getSttOffSet(userText);
                    if (sttOffset > -1) {
                        // The 4 counts the [‡ and ‡] delimiters around the digits, e.g.
                        // [‡100‡]text has offset 100 and loses 3 + 4 = 7 characters, leaving text.
                        userText = userText.substring(Long.toString(sttOffset)
                                .length() + 4);
                    }
                }

                extractSentence(startIndex, userText, sentenceList,
                        defaultUserType, sttOffset);
            }
            for (int i = 1; i < indexArray.length; i++) {
                String userText = text.substring(indexArray[i - 1],
                        indexArray[i]);
                // The segment must be at least as long as the symbol that opens it; the symbol is
                // cut off before offset parsing.
                if (userText != null
                        && !userText.equals("")
                        && userText.length() >= lastUserSymbolInfo.userSymbol
                                .length()) {
                    userText = userText.substring(lastUserSymbolInfo.userSymbol
                            .length());
                    long sttOffset = -1;
                    if (isSttOffset) {
                        // 시작시간 옵셋 사용하는 경우 그 추출한다.
                        sttOffset = getSttOffSet(userText);
                        if (sttOffset > -1) {
                            userText = userText.substring(Long.toString(
                                    sttOffset).length() + 4);
                        }
                    }

                    // Each later segment continues numbering right after the previous sentence's
                    // end index, so indexes run on across speakers without counting the removed
                    // symbols or offset markers.
                    if (sentenceList.size() > 0)
                        startIndex = sentenceList.get(sentenceList.size() - 1)
                                .getEndIndex() + 1;
                    extractSentence(startIndex, userText, sentenceList,
                            lastUserSymbolInfo.userType, sttOffset);
                }
                // This position's symbol owns the next segment.
                lastUserSymbolInfo = indexUserSymbolInfoMap
                        .get(indexArray[i]);
            }
            // The last segment runs from the final symbol to the end of the text; a segment
            // holding only the symbol yields no sentence.
            String userText = text
                    .substring(indexArray[indexArray.length - 1]);
            if (userText != null
                    && !userText.equals("")
                    && userText.length() >= lastUserSymbolInfo.userSymbol
                            .length()) {
                userText = userText.substring(lastUserSymbolInfo.userSymbol
                        .length());
            } else
                userText = "";
            if (!"".equals(userText)) {
                long sttOffset = -1;
                if (isSttOffset) {
                    // 시작시간 옵셋 사용하는 경우 그 추출한다.
                    sttOffset = getSttOffSet(userText);
                    if (sttOffset > -1) {
                        userText = userText.substring(Long.toString(sttOffset)
                                .length() + 4);
                    }
                }

                if (sentenceList.size() > 0)
                    startIndex = sentenceList.get(sentenceList.size() - 1)
                            .getEndIndex() + 1;
                extractSentence(startIndex, userText, sentenceList,
                        lastUserSymbolInfo.userType, sttOffset);
            }
            indexArray = null;
            indexUserSymbolInfoMap.clear();
            indexUserSymbolInfoMap = null;
        }
        return sentenceList;
    }

    /**
     * Returns -1 unless offsets are on and the text starts with [‡ and contains ‡]; the characters
     * between position 2 and the first ‡] are parsed as a long, e.g. [‡0‡]Hi gives 0. A
     * non-numeric value is caught and also yields -1.
     */
    private long getSttOffSet(String userText) {
        long sttOffSet = -1;
        if (isSttOffset) {
            try {
                if (userText.startsWith("[\u2021")) {
                    // 시작부분이 [‡인 경우 ‡] 사이의 값을 숫자로 변환한다.
                    int lastIndex = userText.indexOf("\u2021]");
                    if (lastIndex != -1) {
                        String offsetValue = userText.substring(2, lastIndex);
                        sttOffSet = Long.parseLong(offsetValue);
                    }
                }
            } catch (Exception e) {
                // Only the first failure per instance is logged.
                if (!isOffsetLog) {
                    isOffsetLog = true;
                    logger.error(ExceptionUtil.getStackTrace(e));
                }
            }

        }
        return sttOffSet;
    }

    /**
     * Cuts one speaker segment into sentences, all tagged with the same user type and start
     * offset.
     */
    private void extractSentence(int startIndex, String text,
            List<Sentence> sentenceList, String userType, long sttOffset) {
        // 예외처리범위 위치데이터를 저장한다.
        List<PositionIndex> exceptionRangePointionList = new ArrayList<PositionIndex>();
        // Exception positions are computed once on the whole segment, before any cut.
        for (ExceptionRange exceptionRange : exceptionRangeList) {
            exceptionRangePointionList.addAll(exceptionRange
                    .getPositionIndexList(text));
        }
        // The original length lets later iterations convert positions in the shrinking remainder
        // back to segment positions.
        int segmentLength = text.length();
        while (true) {
            // A remainder shorter than minString is kept as a final sentence without searching for
            // boundaries.
            if (text.length() < minString) {
                Sentence sentence = addSentence(startIndex, SpaceType.NONE,
                        text, sentenceList, userType, sttOffset);
                if (sentence != null)
                    startIndex = sentence.getEndIndex() + 1;
                break;
            }
            // segmentLength - text.length() is how much has been cut off, e.g. a 50-character
            // segment with 30 left gives 20, so position i of the remainder is checked as 20 + i
            // against the exception ranges.
            ExtractResult extractResult = extract(text,
                    segmentLength - text.length(), exceptionRangePointionList);
            // On a cut the remainder becomes the next text to scan; startIndex advances past the
            // sentence just added, and stays unchanged if addSentence dropped an empty piece.
            if (extractResult.isExtract) {
                text = extractResult.otherSentence;
                Sentence sentence = addSentence(startIndex,
                        extractResult.lastSpaceType,
                        extractResult.extractSentence, sentenceList, userType,
                        sttOffset);
                if (sentence != null)
                    startIndex = sentence.getEndIndex() + 1;
            } else {
                // No boundary was found, so the rest of the segment becomes the last sentence.
                Sentence sentence = addSentence(startIndex,
                        extractResult.lastSpaceType, text, sentenceList,
                        userType, sttOffset);
                if (sentence != null)
                    startIndex = sentence.getEndIndex() + 1;
                break;
            }
        }
        exceptionRangePointionList.clear();
    }

    /**
     * Normalises a cut piece and appends it with its index range; returns null and adds nothing
     * when the piece is empty or only whitespace.
     */
    protected Sentence addSentence(int startIndex, SpaceType lastSpaceType,
            String sentenceValue, List<Sentence> sentenceList, String userType,
            long startOffset) {
        if (sentenceValue.length() == 0)
            return null;
        SpaceType spaceType = SpaceType.NONE;
        boolean isFirstSpace = false;
        char c;
        // Classifies leading whitespace: a line break anywhere in the leading run gives ENTER,
        // spaces alone give SPACE, and the first other character ends the scan.
        for (int i = 0; i < sentenceValue.length(); i++) {
            c = sentenceValue.charAt(i);
            if (c == '\n' || c == '\r') {
                spaceType = SpaceType.ENTER;
                isFirstSpace = true;
                break;
            } else if (c == ' ') {
                isFirstSpace = true;
                spaceType = SpaceType.SPACE;
            } else {
                break;
            }
        }
        // Line breaks become spaces before Remove.spaceContinue runs, so the stored value keeps no
        // line breaks.
        sentenceValue = sentenceValue.replace("\n", " ");
        sentenceValue = sentenceValue.replace("\r", " ");
        sentenceValue = Remove.spaceContinue(sentenceValue);
        if (sentenceValue.length() == 0)
            return null;
        if (!isFirstSpace) {
            if (sentenceValue.charAt(0) == ' ') {
                isFirstSpace = true;
                spaceType = SpaceType.SPACE;
            }
        }
        // With no leading whitespace of its own, a sentence inherits the previous sentence's
        // trailing whitespace type and counts as starting after a gap.
        if (spaceType == SpaceType.NONE && sentenceList.size() > 0) {
            Sentence lastSentence = sentenceList.get(sentenceList.size() - 1);
            if (lastSentence.getLastSpaceType() != SpaceType.NONE) {
                isFirstSpace = true;
                spaceType = lastSentence.getLastSpaceType();
            }
        }
        sentenceValue = sentenceValue.trim();
        if (sentenceValue.length() == 0)
            return null;
        // A leading gap moves the start by exactly one position, however many whitespace
        // characters it had; e.g. startIndex 10 and value " abc" give start 11 and end 13.
        if (isFirstSpace)
            startIndex++;
        Sentence sentence = new Sentence(sentenceValue);
        sentence.setStartIndex(startIndex);
        sentence.setEndIndex(startIndex + sentenceValue.length() - 1);
        sentence.setFirstSpace(isFirstSpace);
        sentence.setUserType(userType);
        sentence.setStartOffset(startOffset);
        sentence.setSpaceType(spaceType);
        sentence.setLastSpaceType(lastSpaceType);
        sentenceList.add(sentence);
        return sentence;
    }

    /**
     * Ascending copy of lengthSet; extract rebuilds it whenever the set's size differs, which
     * happens after addCondition records a new length.
     */
    private int[] sortLengthArray = new int[0];

    /**
     * Finds the first boundary in text and returns the piece before it, or through it for include
     * conditions, plus the remainder; isExtract stays false if nothing matches. startIndex is the
     * text's offset within the segment and is used only for exception ranges.
     */
    protected ExtractResult extract(String text, int startIndex,
            List<PositionIndex> exceptionRangePointionList) {
        ExtractResult extractResult = new ExtractResult();
        if (sortLengthArray.length != lengthSet.size()) {
            int i = 0;
            sortLengthArray = new int[lengthSet.size()];
            for (int chkLength : lengthSet) {
                sortLengthArray[i] = chkLength;
                i++;
            }
            Arrays.sort(sortLengthArray);
        }
        int length = text.length();
        // Scanning starts at minString, so no cut happens before that many characters.
        for (int i = minString; i < length; i++) {
            if (ExceptionRangePostionIndex.isExceptionRange(
                    exceptionRangePointionList, startIndex + i)) {
                continue;
            }
            boolean isContinue = false;
            // Longest boundary strings are tried first, so at one position a longer registered
            // string takes precedence over a shorter prefix of it.
            for (int j = sortLengthArray.length - 1; j > -1; j--) {
                if (isContinue)
                    continue;
                int chkLength = sortLengthArray[j];
                int subEnd = i + chkLength;
                if (subEnd > length)
                    continue;
                String chkValue = text.substring(i, subEnd);

                List<ConditionData> conditionDataList = stringConditionListMap
                        .get(chkValue);
                if (conditionDataList == null)
                    continue;
                // With isConnectEnd set, a boundary immediately followed by another boundary
                // string is not a cut point: i jumps so the next loop step resumes at subEnd, and
                // isContinue skips the remaining lengths here. E.g. with ? and ! registered, in
                // really?! the ? is skipped and the ! is tested.
                if (isConnectEnd) {
                    // 문장 이어지는 시작 키워드인지 확인
                    if (isConnect(text, subEnd)) {
                        i = subEnd - 1;
                        isContinue = true;
                        continue;
                    }
                }

                // Conditions for this string are tried in registration order; the first one that
                // neither returns NOT_EXTRACT nor fails the length or compare checks decides the
                // cut.
                for (ConditionData conditionData : conditionDataList) {
                    ConditionResult conditionResult = conditionData.getResult(
                            text, i, subEnd);
                    if (conditionResult == ConditionResult.NOT_EXTRACT)
                        continue;
                    String extractSentence;
                    // isInclude keeps the boundary string in this sentence; otherwise it starts
                    // the remainder.
                    if (conditionData.isInclude())
                        extractSentence = text.substring(0, subEnd);
                    else
                        extractSentence = text.substring(0, i);
                    if (extractSentence.length() == 0
                            || extractSentence.length() < minString
                            || (conditionResult == ConditionResult.COMMON_COMPARE_CHECK && !compareExtract
                                    .isExtract(text, i, subEnd))) {
                        continue;
                    }
                    // Trailing whitespace of the cut piece is recorded so the next sentence can
                    // inherit it in addSentence; otherwise it stays NONE.
                    if (extractSentence.endsWith("\n")) {
                        extractResult.lastSpaceType = SpaceType.ENTER;
                    } else if (extractSentence.endsWith(" ")) {
                        extractResult.lastSpaceType = SpaceType.SPACE;
                    }
                    extractResult.extractSentence = extractSentence;
                    extractResult.isExtract = true;
                    extractResult.otherSentence = text.substring(extractSentence
                            .length());
                    return extractResult;
                }
            }
        }
        return extractResult;
    }

    /**
     * Reports whether any registered boundary string starts exactly at subEnd, trying lengths
     * longest first.
     */
    private boolean isConnect(String text, int subEnd) {
        int length = text.length();
        for (int j = sortLengthArray.length - 1; j > -1; j--) {
            int chkLength = sortLengthArray[j];
            int chkSubEnd = subEnd + chkLength;
            if (chkSubEnd > length)
                continue;
            String chkValue = text.substring(subEnd, chkSubEnd);
            if (stringConditionListMap.containsKey(chkValue))
                return true;
        }
        return false;
    }

    /**
     * The defaults describe a failed search: no cut and no trailing whitespace.
     */
    private class ExtractResult {
        String extractSentence;
        boolean isExtract = false;
        String otherSentence;
        SpaceType lastSpaceType = SpaceType.NONE;
    }

    /**
     * One speaker: the user type assigned to sentences and the symbol that marks where that
     * speaker's text begins.
     */
    private class UserSymbolInfo {
        String userType;
        String userSymbol;
    }

    /**
     * Runs full text mining over an STT document whose speaker lines carry [‡n‡] offset markers,
     * then prints each resulting sentence's start offset and value.
     */
    public static void main(String[] args) {
        Ixrilix.initMeta();
        Document document = new Document();
        document.setDocType("STT");
        document.setContents("A:[\u20210\u2021]\uc548\ub155\ud558\uc138\uc694 \uc608\uc2dc\ubcf4\ud5d8 \uc0c1\ub2f4\uc0ac000\uc785\ub2c8\ub2e4, \ubb34\uc5c7\uc744 \ub3c4\uc640\ub4dc\ub9b4\uae4c\uc694?\nQ:[\u2021100\u2021]\ub0b4 \ubcf4\ud5d8\ub8cc\ub97c \uc54c\uace0 \uc2f6\uc5b4\uc694");
        TextMining.mining(document);
        List<Sentence> sentenceList = document.getSentenceList();
        for (Sentence sentence : sentenceList) {
            System.out.println(sentence.getStartOffset() + " "
                    + sentence.getValue());
        }
        System.out.println("analysis contents: "
                + document.getAnalysisContents());
    }
}
