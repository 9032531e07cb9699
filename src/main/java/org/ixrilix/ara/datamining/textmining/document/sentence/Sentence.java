/*
 * A sentence holds its position in the document's analysis contents together with derived data
 * that is computed on first use and then cached. That data covers phrase extraction, per-word-code
 * statistics, important word codes, document object positions clipped to the sentence, and the
 * dictionary split parts. getWordCodeSet and getPoint are recomputed on each call. Statistics are
 * built from whatever word extract result is set at the time of the first call, so
 * setWordExtractResult must come before that call. analysisObject needs the document and the start
 * and end indexes to be set first.
 */
package org.ixrilix.ara.datamining.textmining.document.sentence;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.PhraseExtractResult;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.SentenceDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.attribute.SenAttribute;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordExtractResult;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.position.PositionData;
import org.ixrilix.common.position.PositionIndex;

/**
 * 문장. 값, 분석내용(Document.getAnalysisContents) 안의 위치(시작과 끝 모두 포함), 줄 번호(문서 문장목록의
 * 순번, 0부터), 사용자 유형과 단어/구문 추출 결과를 가진다.
 */
public class Sentence {

	/**
	 * 문장 앞(또는 뒤)에 있던 공백의 종류
	 */
	public enum SpaceType {
		NONE, SPACE, ENTER
	}

	private final String value;
	/**
	 * getPhraseExtractResult reads this after it may have built a one-sentence document, so it
	 * depends on addSentence giving this sentence its document.
	 */
	private Document document;
	private String langCode;
	private int line;
	private int startIndex;
	private int endIndex;
	private boolean isFirstSpace = false;
	private SpaceType spaceType = SpaceType.NONE;
	private SpaceType lastSpaceType = SpaceType.NONE;
	private String userType;
	/* STT 시작시간 옵셋, 없으면 -1 */
	private long startOffset = -1;
	private boolean isTitle = false;
	private boolean isNotAnalysis = false;
	private WordExtractResult wordExtractResult;
	private PhraseExtractResult phraseExtractResult;
	private SentenceStatistics sentenceStatistics;
	private Set<String> importantWordCodeSet;
	/**
	 * getAttributeSet returns this live set. An attribute a caller adds through it therefore
	 * changes isImportant, and changes the exception counting in DocumentWord.
	 */
	private final Set<SenAttribute> attributeSet = EnumSet.noneOf(SenAttribute.class);
	private Map<String, PositionData> objectMap;
	private List<SplitSentence> splitSentenceList;

	public Sentence(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public Document getDocument() {
		return document;
	}

	public void setDocument(Document document) {
		this.document = document;
	}

	public void setLangCode(String langCode) {
		this.langCode = langCode;
	}

	public int getLine() {
		return line;
	}

	/**
	 * getLine 과 같다.
	 */
	public int getLineNumber() {
		return line;
	}

	public void setLine(int line) {
		this.line = line;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}

	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}

	public boolean isFirstSpace() {
		return isFirstSpace;
	}

	public void setFirstSpace(boolean isFirstSpace) {
		this.isFirstSpace = isFirstSpace;
	}

	public SpaceType getSpaceType() {
		return spaceType;
	}

	public void setSpaceType(SpaceType spaceType) {
		this.spaceType = spaceType;
	}

	public SpaceType getLastSpaceType() {
		return lastSpaceType;
	}

	public void setLastSpaceType(SpaceType lastSpaceType) {
		this.lastSpaceType = lastSpaceType;
	}

	/**
	 * 분석내용에서 문장 앞에 붙는 한 글자: 앞 공백이 없으면 "", 줄바꿈이면 "\n", 그 밖에는 " ".
	 */
	public String getSpaceValue() {
		if (!isFirstSpace) {
			return "";
		}
		// When isFirstSpace is true, both SPACE and NONE give a single " ". Only ENTER gives a
		// line break.
		return spaceType == SpaceType.ENTER ? "\n" : " ";
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public long getStartOffset() {
		return startOffset;
	}

	public void setStartOffset(long startOffset) {
		this.startOffset = startOffset;
	}

	public boolean isTitle() {
		return isTitle;
	}

	public void setTitle() {
		this.isTitle = true;
	}

	public boolean isNotAnalysis() {
		return isNotAnalysis;
	}

	public void setNotAnalysis() {
		this.isNotAnalysis = true;
	}

	public WordExtractResult getWordExtractResult() {
		return wordExtractResult;
	}

	public void setWordExtractResult(WordExtractResult wordExtractResult) {
		this.wordExtractResult = wordExtractResult;
	}

	/**
	 * 구문 추출결과. 아직 없으면 지금 추출한다: 문서가 없는 문장은 자기만 담은 문서를 만들어 분석한다.
	 */
	public PhraseExtractResult getPhraseExtractResult() {
		if (phraseExtractResult == null) {
			if (document == null) {
				// A sentence without a document gets a document of its own. That document uses the
				// sentence's language code if one was set.
				Document sentenceDocument = new Document();
				if (langCode != null) {
					sentenceDocument.setLangCode(langCode);
				}
				sentenceDocument.notSenExtract();
				sentenceDocument.addSentence(this, true);
			}
			// The document is mined only if mining has not happened yet. Mining fills in the word
			// extract results that phrase extraction needs.
			if (!document.isTextMining()) {
				TextMining.mining(document);
			}
			// The result is checked again after mining, so a result stored through
			// setPhraseExtractResult during mining is kept rather than extracted a second time.
			if (phraseExtractResult == null) {
				phraseExtractResult = TextMining.extractPhrase(document, this);
			}
		}
		return phraseExtractResult;
	}

	public void setPhraseExtractResult(PhraseExtractResult phraseExtractResult) {
		this.phraseExtractResult = phraseExtractResult;
	}

	/**
	 * 단어 추출결과의 단어코드별 통계. 처음 부를 때 만든다.
	 */
	/** 문장 점수: 문장 단어 점수의 합 */
	public double getPoint() {
		// Without a word extract result the point is 0, and the statistics are not built.
		if (getWordExtractResult() == null) return 0;
		double point = 0;
		// For example, a word seen once as subject scores 2, and another word seen twice in plain
		// use scores 1 + 1. The sentence point is then 4.
		for (SentenceWord sentenceWord : getSentenceStatistics().values()) point += sentenceWord.getPoint();
		return point;
	}

	public SentenceStatistics getSentenceStatistics() {
		if (sentenceStatistics == null) {
			// The statistics are built once. A later setWordExtractResult does not rebuild them.
			sentenceStatistics = new SentenceStatistics(wordExtractResult);
		}
		return sentenceStatistics;
	}

	/**
	 * 문장의 중요 단어(주어나 목적어로 쓰인 명사류)의 코드.
	 */
	public Set<String> getImportantWordCodeSet() {
		// Like the statistics, the set is cached on first call. Changes to the statistics after
		// that are not reflected.
		if (importantWordCodeSet == null) {
			Set<String> codeSet = new HashSet<>();
			for (SentenceWord sentenceWord : getSentenceStatistics().values()) {
				if (sentenceWord.isImportant()) {
					codeSet.add(sentenceWord.getWordCode());
				}
			}
			importantWordCodeSet = codeSet;
		}
		return importantWordCodeSet;
	}

	/**
	 * 문장에서 추출된 단어의 코드.
	 */
	public Set<String> getWordCodeSet() {
		// A new set is built on every call, so changing the returned set does not affect the
		// sentence.
		Set<String> codeSet = new HashSet<>();
		for (SentenceWord sentenceWord : getSentenceStatistics().values()) {
			codeSet.add(sentenceWord.getWordCode());
		}
		return codeSet;
	}

	/**
	 * 제목이거나 결론(FINAL) 문장이면 중요 문장이다.
	 */
	public boolean isImportant() {
		return isTitle || attributeSet.contains(SenAttribute.FINAL);
	}

	public Set<SenAttribute> getAttributeSet() {
		return attributeSet;
	}

	public void addAttribute(SenAttribute senAttribute) {
		attributeSet.add(senAttribute);
	}

	/**
	 * 문서의 객체 분석결과 중 이 문장 안에 든 위치만, 문장 기준 위치로 옮겨 담는다. 한 번만 한다.
	 */
	public synchronized void analysisObject() {
		// Later calls return at once. A document object result or sentence range that changes
		// afterwards is not picked up again.
		if (objectMap != null) {
			return;
		}
		Map<String, PositionData> sentenceObjectMap = new HashMap<>();
		// Without a document the map stays empty but non-null, so the work still counts as done.
		if (document != null) {
			for (Map.Entry<String, PositionData> entry : document.analysisObject().entrySet()) {
				List<PositionIndex> indexList = new ArrayList<>();
				for (PositionIndex index : entry.getValue().getPositionIndexList()) {
					// Only spans lying wholly inside the inclusive range are kept. For example,
					// with a sentence at 10..20, the span 12..15 becomes 2..5, and the span 18..25
					// is dropped.
					if (index.getStartIndex() >= startIndex && index.getEndIndex() <= endIndex) {
						indexList.add(new PositionIndex(index.getStartIndex() - startIndex, index.getEndIndex() - startIndex));
					}
				}
				// Every document object key gets an entry, even when none of its spans fall in
				// this sentence. Such an entry has an empty position list.
				sentenceObjectMap.put(entry.getKey(), new PositionData(indexList));
			}
		}
		objectMap = sentenceObjectMap;
	}

	/**
	 * analysisObject 전에는 null.
	 */
	public Map<String, PositionData> getObjectMap() {
		return objectMap;
	}

	/**
	 * 문장을 문장사전의 분리(SPLIT) 규칙으로 나눈 부분들. 위치는 문장 값 기준이다.
	 */
	public List<SplitSentence> getSplitSentenceList() {
		if (splitSentenceList == null) {
			// The parts are computed once from the sentence value and cached. Their positions are
			// relative to that value, not to the document.
			splitSentenceList = SentenceDictionary.getInstance().getSplitSentenceList(value);
		}
		return splitSentenceList;
	}
}
