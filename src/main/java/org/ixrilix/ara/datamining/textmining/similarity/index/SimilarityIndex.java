/*
 * Keeps an inverted index from prefixed keys (word code, syllable, object code) to learned
 * documents, and uses it to pick which learned documents a new document is compared against.
 * Writers are synchronized and edit keyMap and documentMap; setArray snapshots the non-empty sets
 * into searchMap and the syllable and object key arrays, which search reads through volatile
 * fields without locking. search mines the document, gathers candidates by word, syllable and
 * object, compares each one and keeps those with a result.
 */
package org.ixrilix.ara.datamining.textmining.similarity.index;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityDocumentCompare;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityDocumentResult;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;

/**
 * 학습 문서 검색 색인: 단어 코드, 음절, 객체 코드로 학습 문서를 찾아 그 문서들만 비교한다. 추가와 삭제는 setArray 를 부른 뒤
 * 검색에 보인다.
 */
public class SimilarityIndex {
	/**
	 * The prefixes keep the three key kinds apart in one map, so a word code and a syllable with
	 * the same text do not collide.
	 */
	private static final String WORD = "W:";
	private static final String SYLLABLE = "S:";
	private static final String OBJECT = "O:";

	private final Map<String, SimilarityDocument> documentMap = new LinkedHashMap<String, SimilarityDocument>();
	private final Map<String, Set<SimilarityDocument>> keyMap = new HashMap<String, Set<SimilarityDocument>>();
	/**
	 * Replaced as a whole by setArray, so a reader holding the old map still sees one consistent
	 * snapshot.
	 */
	private volatile Map<String, SimilarityDocument[]> searchMap = new HashMap<String, SimilarityDocument[]>();
	private volatile String[] syllableArray = new String[0];
	private volatile String[] objectArray = new String[0];

	public synchronized void addDocument(SimilarityDocument similarityDocument) {
		documentMap.put(similarityDocument.getId(), similarityDocument);
		for (String wordCode : similarityDocument.getWordMap().keySet()) {
			add(WORD + wordCode, similarityDocument);
		}
		for (String syllable : similarityDocument.getSyllableMap().keySet()) {
			add(SYLLABLE + syllable, similarityDocument);
		}
		for (String objectCode : similarityDocument.getObjectMap().keySet()) {
			add(OBJECT + objectCode, similarityDocument);
		}
	}

	public synchronized void removeDocument(SimilarityDocument similarityDocument) {
		// Clears the document from every key's set rather than only from its own keys, so keys
		// added later through addWord and the like are also cleared; sets left empty stay in
		// keyMap, and setArray skips them.
		documentMap.remove(similarityDocument.getId());
		for (Set<SimilarityDocument> documentSet : keyMap.values()) {
			documentSet.remove(similarityDocument);
		}
	}

	private void add(String key, SimilarityDocument similarityDocument) {
		keyMap.computeIfAbsent(key, k -> new HashSet<SimilarityDocument>()).add(similarityDocument);
	}

	private void remove(String key, SimilarityDocument similarityDocument) {
		Set<SimilarityDocument> documentSet = keyMap.get(key);
		if (documentSet != null) {
			documentSet.remove(similarityDocument);
		}
	}

	public synchronized void addWord(SimilarityDocument similarityDocument, String wordCode) {
		// Only documents already added are indexed, so a key added here cannot point to a document
		// missing from documentMap.
		if (contains(similarityDocument.getId())) add(WORD + wordCode, similarityDocument);
	}

	public synchronized void removeWord(SimilarityDocument similarityDocument, String wordCode) {
		remove(WORD + wordCode, similarityDocument);
	}

	public synchronized void addSyllable(SimilarityDocument similarityDocument, String syllable) {
		if (contains(similarityDocument.getId())) add(SYLLABLE + syllable, similarityDocument);
	}

	public synchronized void removeSyllable(SimilarityDocument similarityDocument, String syllable) {
		remove(SYLLABLE + syllable, similarityDocument);
	}

	public synchronized void addObject(SimilarityDocument similarityDocument, String objectCode) {
		if (contains(similarityDocument.getId())) add(OBJECT + objectCode, similarityDocument);
	}

	public synchronized void removeObject(SimilarityDocument similarityDocument, String objectCode) {
		remove(OBJECT + objectCode, similarityDocument);
	}

	public synchronized boolean contains(String id) {
		return documentMap.containsKey(id);
	}

	public synchronized SimilarityDocument getSimilarityDocument(String id) {
		return documentMap.get(id);
	}

	public synchronized int size() {
		return documentMap.size();
	}

	/**
	 * 검색에 쓸 색인을 지금의 내용으로 바꾼다.
	 */
	public synchronized void setArray() {
		Map<String, SimilarityDocument[]> map = new HashMap<String, SimilarityDocument[]>();
		List<String> syllableList = new ArrayList<String>();
		List<String> objectList = new ArrayList<String>();
		for (Map.Entry<String, Set<SimilarityDocument>> entry : keyMap.entrySet()) {
			// Keys emptied by removals are left out of the snapshot.
			if (entry.getValue().isEmpty()) continue;
			map.put(entry.getKey(), entry.getValue().toArray(new SimilarityDocument[entry.getValue().size()]));
			// Syllable and object codes are listed without their prefix; word codes are not
			// listed, because search looks them up directly.
			if (entry.getKey().startsWith(SYLLABLE)) syllableList.add(entry.getKey().substring(SYLLABLE.length()));
			else if (entry.getKey().startsWith(OBJECT)) objectList.add(entry.getKey().substring(OBJECT.length()));
		}
		searchMap = map;
		syllableArray = syllableList.toArray(new String[syllableList.size()]);
		objectArray = objectList.toArray(new String[objectList.size()]);
	}

	/**
	 * 문서와 단어, 음절, 객체를 함께 가진 학습 문서들과 비교해 결과가 있는 것들
	 */
	public List<SimilarityDocumentResult> search(Document document) {
		// Mining runs before the sentence and word lists below are read.
		TextMining.mining(document);
		// Read once into a local so the whole lookup uses one map even if setArray runs meanwhile;
		// syllableArray and objectArray are read separately and may come from a later snapshot.
		Map<String, SimilarityDocument[]> searchMap = this.searchMap;
		// A LinkedHashSet drops duplicates and keeps first-found order, so candidates are compared
		// in word, then syllable, then object discovery order.
		Set<SimilarityDocument> candidateSet = new LinkedHashSet<SimilarityDocument>();
		for (Sentence sentence : document.getSentenceList()) {
			for (ExtractWord extractWord : sentence.getWordExtractResult().getExtractWordList()) {
				addCandidate(candidateSet, searchMap.get(WORD + extractWord.getWordCode()));
			}
		}
		String contents = document.getAnalysisContents();
		for (String syllable : syllableArray) {
			// Syllables match as plain substrings of the analysis contents; no word-boundary check
			// is made here.
			if (contents.contains(syllable)) addCandidate(candidateSet, searchMap.get(SYLLABLE + syllable));
		}
		// Each indexed object code adds its documents without looking at the compared document, so
		// every learned document with an object is a candidate.
		for (String objectCode : objectArray) {
			addCandidate(candidateSet, searchMap.get(OBJECT + objectCode));
		}
		List<SimilarityDocumentResult> resultList = new ArrayList<SimilarityDocumentResult>();
		for (SimilarityDocument similarityDocument : candidateSet) {
			SimilarityDocumentResult result = SimilarityDocumentCompare.compare(similarityDocument, document);
			if (result.isResult()) {
				resultList.add(result);
			}
		}
		return resultList;
	}

	private static void addCandidate(Set<SimilarityDocument> candidateSet, SimilarityDocument[] documentArray) {
		if (documentArray == null) return;
		for (SimilarityDocument similarityDocument : documentArray) {
			candidateSet.add(similarityDocument);
		}
	}

}
