package org.ixrilix.ara.taxonomy.element;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;

/**
 * What a taxonomy scored in a document: word, ontology and object results and their point.
 */
public class TaxonomyResult {
	private final Taxonomy taxonomy;
	private final Document document;

	private final List<TaxonomyWordResult> taxonomyWordResultList = new ArrayList<TaxonomyWordResult>();
	private final List<TaxonomyOntologyResult> taxonomyOntologyResultList = new ArrayList<TaxonomyOntologyResult>();
	private final List<TaxonomyObjectResult> taxonomyObjectResultList = new ArrayList<TaxonomyObjectResult>();

	private double wordPoint = 0;
	private double ontologyPoint = 0;
	private double objectPoint = 0;

	public TaxonomyResult(Taxonomy taxonomy, Document document) {
		this.taxonomy = taxonomy;
		this.document = document;
	}

	public String getTaxonomyCode() {
		return taxonomy.getCode();
	}

	public Document getDocument() {
		return document;
	}

	public void addTaxonomyWordResult(TaxonomyWordResult taxonomyWordResult) {
		taxonomyWordResultList.add(taxonomyWordResult);
		wordPoint += taxonomyWordResult.getApplyPoint();
	}

	public void addTaxonomyOntologyResult(TaxonomyOntologyResult taxonomyOntologyResult) {
		taxonomyOntologyResultList.add(taxonomyOntologyResult);
		ontologyPoint += taxonomyOntologyResult.getApplyPoint();
	}

	public void addTaxonomyObjectResult(TaxonomyObjectResult taxonomyObjectResult) {
		taxonomyObjectResultList.add(taxonomyObjectResult);
		objectPoint += taxonomyObjectResult.getApplyPoint();
	}

	public List<TaxonomyWordResult> getTaxonomyWordResultList() {
		return taxonomyWordResultList;
	}

	public List<TaxonomyOntologyResult> getTaxonomyOntologyResultList() {
		return taxonomyOntologyResultList;
	}

	public List<TaxonomyObjectResult> getTaxonomyObjectList() {
		return taxonomyObjectResultList;
	}

	/** The word results by word code: how often each word applied and its point sum. */
	public Map<String, TaxonomyWordDocumentResult> getWordDocumentResultMap() {
		Map<String, TaxonomyWordDocumentResult> resultMap = new LinkedHashMap<String, TaxonomyWordDocumentResult>();
		for (TaxonomyWordResult wordResult : taxonomyWordResultList) {
			resultMap.computeIfAbsent(wordResult.getTaxonomyWord().getWordCode(), code -> new TaxonomyWordDocumentResult(wordResult.getTaxonomyWord()))
					.add(wordResult.getApplyPoint());
		}
		return resultMap;
	}

	/** The ontology results by ontology analysis code: how often each applied and its point sum. */
	public Map<String, TaxonomyOntologyDocumentResult> getOntologyDocumentResultMap() {
		Map<String, TaxonomyOntologyDocumentResult> resultMap = new LinkedHashMap<String, TaxonomyOntologyDocumentResult>();
		for (TaxonomyOntologyResult ontologyResult : taxonomyOntologyResultList) {
			resultMap.computeIfAbsent(ontologyResult.getTaxonomyOntology().getOntologyAnalysisCode(),
					code -> new TaxonomyOntologyDocumentResult(ontologyResult.getTaxonomyOntology())).add(ontologyResult.getApplyPoint());
		}
		return resultMap;
	}

	/** The applied points (words, ontologies, objects) summed per sentence line (0-based). */
	public Map<Integer, Double> getSentencePointMap() {
		Map<Integer, Double> pointMap = new TreeMap<Integer, Double>();
		for (TaxonomyWordResult wordResult : taxonomyWordResultList) {
			if (wordResult.getSentence() != null) pointMap.merge(wordResult.getSentence().getLine(), wordResult.getApplyPoint(), Double::sum);
		}
		for (TaxonomyOntologyResult ontologyResult : taxonomyOntologyResultList) {
			pointMap.merge(ontologyResult.getSentenceLine(), ontologyResult.getApplyPoint(), Double::sum);
		}
		for (TaxonomyObjectResult objectResult : taxonomyObjectResultList) {
			if (objectResult.getSentence() != null) pointMap.merge(objectResult.getSentence().getLine(), objectResult.getApplyPoint(), Double::sum);
		}
		return pointMap;
	}

	/**
	 * Starts the word point over before the word results are added again; ontology and object
	 * points stay with their results.
	 */
	public void pointInit() {
		wordPoint = 0;
	}

	public void wordResultInit() {
		taxonomyWordResultList.clear();
	}

	/**
	 * The sum of the applied points. Word points count only when the results hold at least the
	 * taxonomy's minimum number of different words (getMinWordCombi).
	 */
	public double getPoint() {
		double point = ontologyPoint + objectPoint;
		if (getWordCodeSet(false).size() >= taxonomy.getMinWordCombi()) {
			point += wordPoint;
		}
		return point;
	}

	/**
	 * The document belongs to the taxonomy when its point is above 0, its results hold at least
	 * the taxonomy's minimum number of different nouns, and, when essential words are used, the
	 * document's extracted words hold at least the minimum number of different essential words.
	 */
	public boolean isTaxonomy() {
		if (getPoint() <= 0) {
			return false;
		}
		if (getWordCodeSet(true).size() < taxonomy.getMinNounCount()) {
			return false;
		}
		if (taxonomy.isEssentialWordUse() && getEssentialWordCount() < taxonomy.getMinEssentialWordCount()) {
			return false;
		}
		return true;
	}

	private Set<String> getWordCodeSet(boolean isNounOnly) {
		Set<String> wordCodeSet = new HashSet<String>();
		String noun = WordClass.NOUN.toString();
		for (TaxonomyWordResult taxonomyWordResult : taxonomyWordResultList) {
			TaxonomyWord taxonomyWord = taxonomyWordResult.getTaxonomyWord();
			if (isNounOnly && !noun.equals(taxonomyWord.getWordClass())) {
				continue;
			}
			wordCodeSet.add(taxonomyWord.getWordCode());
		}
		return wordCodeSet;
	}

	private int getEssentialWordCount() {
		Set<String> essentialWordCodeSet = new HashSet<String>(Arrays.asList(taxonomy.getEssentialWordArray()));
		Set<String> foundSet = new HashSet<String>();
		for (Sentence sentence : document.getSentenceList()) {
			for (ExtractWord extractWord : sentence.getWordExtractResult().getExtractWordList()) {
				if (essentialWordCodeSet.contains(extractWord.getWordCode())) {
					foundSet.add(extractWord.getWordCode());
				}
			}
		}
		return foundSet.size();
	}
}
