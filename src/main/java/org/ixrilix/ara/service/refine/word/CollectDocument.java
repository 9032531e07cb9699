/*
 * Holds one channel's documents. On each add, it sorts the document into a positive or negative
 * list by summing the positive and negative points of every extracted phrase across its sentences.
 */
package org.ixrilix.ara.service.refine.word;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.phrase.extract.ExtractPhrase;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;

/**
 * The mined documents of one channel (collect code): all of them, and those whose phrases are
 * more positive (or more negative) than the other way.
 */
public class CollectDocument {
	private final String collectCode;
	private final List<Document> totalList = new ArrayList<Document>();
	private final List<Document> positiveList = new ArrayList<Document>();
	private final List<Document> negativeList = new ArrayList<Document>();

	public CollectDocument(String collectCode) {
		this.collectCode = collectCode;
	}

	public void addDocument(Document document) {
		totalList.add(document);
		double positive = 0;
		double negative = 0;
		for (Sentence sentence : document.getSentenceList()) {
			// A sentence without a phrase extraction result adds nothing to either sum.
			if (sentence.getPhraseExtractResult() == null) continue;
			for (ExtractPhrase extractPhrase : sentence.getPhraseExtractResult().getResultPhraseList()) {
				positive += extractPhrase.getPositivePoint();
				negative += extractPhrase.getNegativePoint();
			}
		}
		// A tie, including a document with no phrases (0 against 0), goes into neither list but
		// stays in the total. For example, positive 2.5 against negative 1.0 puts the document in
		// positiveList only.
		if (positive > negative) positiveList.add(document);
		if (negative > positive) negativeList.add(document);
	}

	public String getCollectCode() {
		return collectCode;
	}
	/**
	 * The getters return the live lists rather than copies, so a caller that changes them changes
	 * this object.
	 */
	public List<Document> getTotalList() {
		return totalList;
	}
	public List<Document> getPositiveList() {
		return positiveList;
	}
	public List<Document> getNegativeList() {
		return negativeList;
	}
}
