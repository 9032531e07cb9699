/*
 * Declares storage for one analysis document and its result rows. Documents are loaded, listed and
 * flagged, and each result kind has a delete by document id and a batch insert of value objects.
 * Document load and flag updates take ROW_KEY, while result rows take ID_ARA_ANAL_DOC. Apart from
 * insertDocByCollectMst, every method returns an int count as reported by the implementation.
 */
package org.ixrilix.ara.service.doc.dao;

import java.util.List;

import org.ixrilix.ara.service.doc.vo.AnalDocVo;
import org.ixrilix.ara.service.doc.vo.DocCallSilentVo;
import org.ixrilix.ara.service.doc.vo.DocCustomerSegmentVo;
import org.ixrilix.ara.service.doc.vo.DocDomainCategoryVo;
import org.ixrilix.ara.service.doc.vo.DocOntologyVo;
import org.ixrilix.ara.service.doc.vo.DocSenDomainCategoryVo;
import org.ixrilix.ara.service.doc.vo.DocSenSyllableIndexVo;
import org.ixrilix.ara.service.doc.vo.DocSenWordCodeVo;
import org.ixrilix.ara.service.doc.vo.DocSenWordRelationVo;
import org.ixrilix.ara.service.doc.vo.DocSentenceVo;
import org.ixrilix.ara.service.doc.vo.DocSentenceWordStatisticsVo;
import org.ixrilix.ara.service.doc.vo.DocTaxOntologyVo;
import org.ixrilix.ara.service.doc.vo.DocTaxPointVo;
import org.ixrilix.ara.service.doc.vo.DocTaxSenPointVo;
import org.ixrilix.ara.service.doc.vo.DocTaxWordVo;
import org.ixrilix.ara.service.doc.vo.DocWordStatisticsVo;
import org.ixrilix.ara.service.doc.vo.DocWordTopicVo;

/**
 * Analysis documents (TB_ARA_ANAL_DOC) and the rows of their analysis (TB_ARA_DOC_*). The
 * document key is its id, or in HBase its row key (CD_DOC_CATEGORY:ID_ARA_ANAL_DOC).
 */
public interface AnalysisDocumentDao {
	/**
	 * In the JDBC implementation the key is the document id, and the result is null when no row
	 * matches.
	 */
	AnalDocVo getAnalDocVo(String ROW_KEY);

	/**
	 * Each delete removes one result kind's rows for the given document id.
	 */
	int deleteCallSilent(String ID_ARA_ANAL_DOC);

	int deleteDomainCategory(String ID_ARA_ANAL_DOC);

	int deleteSenDomainCategory(String ID_ARA_ANAL_DOC);

	int deleteOntolgy(String ID_ARA_ANAL_DOC);

	int deleteSenSyllableIndex(String ID_ARA_ANAL_DOC);

	int deleteSentence(String ID_ARA_ANAL_DOC);

	int deleteSenWordCode(String ID_ARA_ANAL_DOC);

	int deleteSenWordRelation(String ID_ARA_ANAL_DOC);

	int deleteTaxOntology(String ID_ARA_ANAL_DOC);

	int deleteTaxPoint(String ID_ARA_ANAL_DOC);

	int deleteTaxSenPoint(String ID_ARA_ANAL_DOC);

	int deleteTaxWord(String ID_ARA_ANAL_DOC);

	int deleteWordTopic(String ID_ARA_ANAL_DOC);

	/**
	 * The JDBC implementation sets FG_ANALYSIS to 'F' and refreshes the last-update time.
	 */
	int updateFgAnalysis(String ROW_KEY);

	/**
	 * The JDBC implementation sets FG_ANALYSIS to 'Y' and stores the given seconds in
	 * SEC_ANALYSIS.
	 */
	int updateFgAnalysisComplete(String ROW_KEY, double SEC_ANALYSIS);

	/**
	 * Each insert takes one batch of value objects for a single result kind; the JDBC
	 * implementation passes the word-statistics batches to JDBCVoUtil.insert in one call.
	 */
	int insertSentence(List<DocSentenceVo> voList);

	int insertSenWordCode(List<DocSenWordCodeVo> voList);

	/**
	 * Lists every document whose category code matches.
	 */
	List<AnalDocVo> getCategoryAnalDocList(String CD_DOC_CATEGORY);

	int insertSenSyllableIndex(List<DocSenSyllableIndexVo> voList);

	int insertSenWordRelation(List<DocSenWordRelationVo> voList);

	int insertOntology(List<DocOntologyVo> voList);

	int insertDomainCategory(List<DocDomainCategoryVo> voList);

	int insertSenDomainCategory(List<DocSenDomainCategoryVo> voList);

	int insertCallSilent(List<DocCallSilentVo> voList);

	int insertWordTopic(List<DocWordTopicVo> voList);

	int insertTaxPoint(List<DocTaxPointVo> voList);

	int insertTaxSenPoint(List<DocTaxSenPointVo> voList);

	int insertTaxWord(List<DocTaxWordVo> voList);

	int insertTaxOntology(List<DocTaxOntologyVo> voList);

	int deleteCustomerSegment(String ID_ARA_ANAL_DOC);

	int insertCustomerSegment(List<DocCustomerSegmentVo> voList);

	/**
	 * The only method returning a boolean instead of a count; all four inputs are plain strings.
	 */
	boolean insertDocByCollectMst(String docCategoryCode, String collectCode, String date, String searchWord);

	int insertWordStatistics(List<DocWordStatisticsVo> voList);

	int deleteWordStatistics(String ID_ARA_ANAL_DOC);

	int insertSentenceWordStatistics(List<DocSentenceWordStatisticsVo> voList);

	int deleteSentenceWordStatistics(String ID_ARA_ANAL_DOC);
}
