/*
 * Declares one call for each TLD result table, and each call empties that table so a truncating
 * learning run starts with no earlier results. The calls do not depend on one another, and nothing
 * here fixes their order.
 */
package org.ixrilix.ara.taxonomy.learn.dao;

/**
 * Empties the taxonomy learning (TLD) result tables before a learning run that truncates.
 */
public interface LearnTruncateDao {
	/**
	 * The int is passed through from the implementation; LearnTruncateDaoImpl returns the result
	 * of JDBCUtil.execute.
	 */
	int truncateCallSilent();

	int truncateDomainCategory();

	int truncateSenDomainCategory();

	int truncateOntolgy();

	int truncateOntolgyDetail();

	int truncateOntolgyDetailData();

	int truncateSenSyllableIndex();

	int truncateSentence();

	int truncateSenWordCode();

	int truncateSenWordRelation();

	int truncateTaxOntology();

	int truncateTaxPoint();

	int truncateTaxSenPoint();

	int truncateTaxWord();

	int truncateWordTopic();

	int truncateCustomerSegment();

	int truncateWordStats();

	int truncateSentenceWordStats();

	int truncateSentencePhrase();

	int truncateDocExt();

	int truncateSentenceExt();

	int truncateSenObject();

	int truncateTaxObject();

	int truncateSimilarity();

	int truncateSimilarityDocument();

	int truncateSimilarityWord();

	int truncateSimilarityWordPosition();

	int truncateSimilaritySyllable();

	int truncateSimilaritySyllablePosition();

	int truncateSimilarityObject();

	int truncateSimilarityObjectPosition();
}
