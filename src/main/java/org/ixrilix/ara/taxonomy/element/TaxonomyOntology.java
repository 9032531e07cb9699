/*
 * Pairs a taxonomy with one ontology analysis and carries its scoring settings: a point, whether
 * the category scores of the sentence's words multiply that point, and the row it was loaded from.
 * The analysis supplies the sentence range, the data entries and the analysis code. TaxonomyResult
 * groups document results by that analysis code. The ontology code comes from the row instead, so
 * setTaxonomyOntologyVo has to be called before getOntologyCode.
 */
package org.ixrilix.ara.taxonomy.element;

import java.util.Arrays;
import java.util.Collection;

import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyAnalysis;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyAnalysisData;
import org.ixrilix.ara.taxonomy.vo.TaxonomyOntologyVo;

/**
 * One ontology analysis scored by a taxonomy.
 */
public class TaxonomyOntology {
	private final Taxonomy taxonomy;
	private final OntologyAnalysis ontologyAnalysis;
	/**
	 * Null until setTaxonomyOntologyVo is called, and getOntologyCode dereferences it without a
	 * check.
	 */
	private TaxonomyOntologyVo taxonomyOntologyVo;
	private boolean isCategoyWordPoint = false;
	private double point = 0;
	private double savePoint = 0;

	public TaxonomyOntology(Taxonomy taxonomy, OntologyAnalysis ontologyAnalysis) {
		this.taxonomy = taxonomy;
		this.ontologyAnalysis = ontologyAnalysis;
	}

	public OntologyAnalysis getOntologyAnalysis() {
		return ontologyAnalysis;
	}

	public String getOntologyCode() {
		return taxonomyOntologyVo.getCD_ONTOLOGY();
	}

	public String getOntologyAnalysisCode() {
		return ontologyAnalysis.getOntologyAnalysisCode();
	}

	public TaxonomyOntologyVo getTaxonomyOntologyVo() {
		return taxonomyOntologyVo;
	}

	public void setTaxonomyOntologyVo(TaxonomyOntologyVo taxonomyOntologyVo) {
		this.taxonomyOntologyVo = taxonomyOntologyVo;
	}

	/**
	 * True when the point is multiplied by the category scores of the words in the hit's sentence.
	 */
	public boolean isCategoyWordPoint() {
		return isCategoyWordPoint;
	}

	public void setCategoyWordPoint(boolean isCategoyWordPoint) {
		this.isCategoyWordPoint = isCategoyWordPoint;
	}

	public double getPoint() {
		return point;
	}

	public void setPoint(double point) {
		this.point = point;
	}

	public void setSavePoint(double savePoint) {
		this.savePoint = savePoint;
	}

	public int getSentenceRange() {
		return ontologyAnalysis.getSentenceRange();
	}

	/**
	 * Arrays.asList gives a fixed-size view over the analysis's array. Add or remove throws
	 * UnsupportedOperationException, and a set writes through to the array.
	 */
	public Collection<OntologyAnalysisData> getOntologyAnalysisDataCollection() {
		return Arrays.asList(ontologyAnalysis.getDataArray());
	}

}
