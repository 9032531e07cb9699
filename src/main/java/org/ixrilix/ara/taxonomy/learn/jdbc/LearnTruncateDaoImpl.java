/*
 * Implements each truncate call by sending one TRUNCATE TABLE statement for a fixed TB_ARA_TLD_
 * table through JDBCUtil.execute and returning its result unchanged. TRUNCATE removes every row of
 * the table without a condition, so a call clears the rows of all taxonomies, not only of those
 * being learned. Method names and table names mostly match; where they differ, a note stands at
 * the method.
 */
package org.ixrilix.ara.taxonomy.learn.jdbc;

import org.ixrilix.ara.taxonomy.learn.dao.LearnTruncateDao;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;

/**
 * LearnTruncateDao on the application database: each method empties one TB_ARA_TLD_ table.
 */
public class LearnTruncateDaoImpl implements LearnTruncateDao {

	/**
	 * The table name is joined into the statement text rather than bound as a parameter, so only
	 * the constant names in this class belong here; any other string would become part of the SQL.
	 */
	private int truncate(String tableName) {
		return JDBCUtil.execute("TRUNCATE TABLE " + tableName);
	}

	/**
	 * Like every method below, this runs a single statement on one table; an exception from
	 * JDBCUtil.execute is not caught here and reaches the caller.
	 */
	@Override
	public int truncateCallSilent() {
		return truncate("TB_ARA_TLD_CALL_SILENT");
	}

	@Override
	public int truncateDomainCategory() {
		return truncate("TB_ARA_TLD_DOMAIN_CATEGORY");
	}

	@Override
	public int truncateSenDomainCategory() {
		return truncate("TB_ARA_TLD_SEN_DOMAIN_CATEGORY");
	}

	@Override
	public int truncateOntolgy() {
		return truncate("TB_ARA_TLD_ONTOLOGY");
	}

	@Override
	public int truncateOntolgyDetail() {
		return truncate("TB_ARA_TLD_ONTOLOGY_DETAIL");
	}

	@Override
	public int truncateOntolgyDetailData() {
		return truncate("TB_ARA_TLD_ONTOLOGY_DETAILD_DATA");
	}

	@Override
	public int truncateSenSyllableIndex() {
		return truncate("TB_ARA_TLD_SEN_SYLLABLE_INDEX");
	}

	@Override
	public int truncateSentence() {
		return truncate("TB_ARA_TLD_SENTENCE");
	}

	@Override
	public int truncateSenWordCode() {
		return truncate("TB_ARA_TLD_SEN_WORD_CODE");
	}

	@Override
	public int truncateSenWordRelation() {
		return truncate("TB_ARA_TLD_SEN_WORD_RELATION");
	}

	@Override
	public int truncateTaxOntology() {
		return truncate("TB_ARA_TLD_TAX_ONTOLOGY");
	}

	@Override
	public int truncateTaxPoint() {
		return truncate("TB_ARA_TLD_TAX_POINT");
	}

	@Override
	public int truncateTaxSenPoint() {
		return truncate("TB_ARA_TLD_TAX_SEN_POINT");
	}

	@Override
	public int truncateTaxWord() {
		return truncate("TB_ARA_TLD_TAX_WORD");
	}

	@Override
	public int truncateWordTopic() {
		return truncate("TB_ARA_TLD_WORD_TOPIC");
	}

	@Override
	public int truncateCustomerSegment() {
		return truncate("TB_ARA_TLD_CUSTOMER_SEGMENT");
	}

	@Override
	public int truncateWordStats() {
		return truncate("TB_ARA_TLD_WORD_STATISTICS");
	}

	@Override
	public int truncateSentenceWordStats() {
		return truncate("TB_ARA_TLD_SENTENCE_WORD_STATISTICS");
	}

	@Override
	public int truncateSentencePhrase() {
		return truncate("TB_ARA_TLD_SENTENCE_PHRASE");
	}

	/**
	 * The method name says Doc while the table it empties is TB_ARA_TLD_MST_EXT.
	 */
	@Override
	public int truncateDocExt() {
		return truncate("TB_ARA_TLD_MST_EXT");
	}

	@Override
	public int truncateSentenceExt() {
		return truncate("TB_ARA_TLD_SENTENCE_EXT");
	}

	@Override
	public int truncateSenObject() {
		return truncate("TB_ARA_TLD_SEN_OBJECT");
	}

	@Override
	public int truncateTaxObject() {
		return truncate("TB_ARA_TLD_TAX_OBJECT");
	}

	/**
	 * The similarity word, syllable and object tables each pair with a POSITION table, and each
	 * table has its own call, so emptying only one table of a pair leaves the rows of the other.
	 */
	@Override
	public int truncateSimilarity() {
		return truncate("TB_ARA_TLD_SIMILARITY");
	}

	@Override
	public int truncateSimilarityDocument() {
		return truncate("TB_ARA_TLD_SIMILARITY_DOCUMENT");
	}

	@Override
	public int truncateSimilarityWord() {
		return truncate("TB_ARA_TLD_SIMILARITY_WORD");
	}

	@Override
	public int truncateSimilarityWordPosition() {
		return truncate("TB_ARA_TLD_SIMILARITY_WORD_POSITION");
	}

	@Override
	public int truncateSimilaritySyllable() {
		return truncate("TB_ARA_TLD_SIMILARITY_SYLLABLE");
	}

	@Override
	public int truncateSimilaritySyllablePosition() {
		return truncate("TB_ARA_TLD_SIMILARITY_SYLLABLE_POSITION");
	}

	@Override
	public int truncateSimilarityObject() {
		return truncate("TB_ARA_TLD_SIMILARITY_OBJECT");
	}

	@Override
	public int truncateSimilarityObjectPosition() {
		return truncate("TB_ARA_TLD_SIMILARITY_OBJECT_POSITION");
	}
}
