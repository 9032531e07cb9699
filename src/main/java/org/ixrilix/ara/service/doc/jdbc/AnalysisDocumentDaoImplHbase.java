/*
 * Copies collected rows into analysis documents, reads those documents back, and maintains the
 * per-document child tables and analysis flags, against tables kept in HBase and reached through
 * SQL. Each read turns the bytes of the MN column family into UTF-8 text and maps the columns onto
 * AnalDocVo fields by alias. Child tables keyed by ID_ARA_ANAL_DOC are cleared with DELETE through
 * JDBCUtil and filled through JDBCVoUtil, either as database inserts or as file output, as
 * Config.getAnalDocExtractDataType() selects on each call. Flag and timing cells on a document row
 * are written one cell at a time with HBaseJDBCUtil. The class has no fields, so calls share no
 * state here.
 */
package org.ixrilix.ara.service.doc.jdbc;

import java.util.List;

import org.ixrilix.ara.service.doc.dao.AnalysisDocumentDao;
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
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.DataType;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.util.DateUtil;
import org.ixrilix.hadoop.hbase.util.HBaseJDBCUtil;

/**
 * Analysis document DAO that reads and writes document data in HBase.
 */
public class AnalysisDocumentDaoImplHbase implements AnalysisDocumentDao{
	

	/**
	 * Escapes single quotes so the value can be placed inside a quoted SQL literal.
	 */
	private static String escapeSql(String value) {
		// A null value is returned unchanged, and Java string concatenation then puts the four
		// letters null between the quotes of the query.
		if(value == null) return null;
		// Doubling a quote keeps it inside the literal: O'Brien becomes O''Brien, which SQL reads
		// back as the original single quote.
		return value.replace("'", "''");
	}

	@Override
	public AnalDocVo getAnalDocVo(String ROW_KEY) {
		// The query selects from a subselect filtered on ROW_KEY, and each column is wrapped in
		// CONVERT_FROM(...,'UTF8') because HBase cells hold raw bytes. The alias on each column
		// names the AnalDocVo field it fills.
		String sql = "";
		sql += " SELECT                                  ";
		sql += " CONVERT_FROM( T.MN.ID_ARA_ANAL_DOC,'UTF8') AS ID_ARA_ANAL_DOC,            ";
		sql += " CONVERT_FROM( T.MN.ID_COLLECT_DATA_MST,'UTF8') AS ID_COLLECT_DATA_MST,    ";
		// CD_LANG and TP_REFERENCE_DOC are constants in the SELECT list, not values stored on the
		// row.
		sql += " 'KO' AS CD_LANG,                            ";
		sql += " CONVERT_FROM( T.MN.CD_DOC_CATEGORY,'UTF8') AS CD_DOC_CATEGORY,            ";
		sql += " CONVERT_FROM( T.MN.CD_COLLECT,'UTF8') AS CD_COLLECT,                      ";
		sql += " CONVERT_FROM( T.MN.CD_KEYWORD_CATEGORY,'UTF8') AS CD_KEYWORD_CATEGORY,    ";
		sql += " CONVERT_FROM( T.MN.DT_DATA_REG,'UTF8') AS DT_DATA_REG,                    ";
		sql += " CONVERT_FROM( T.MN.VAL_TITLE,'UTF8') AS VAL_TITLE,                        ";
		sql += " CONVERT_FROM( T.MN.VAL_CONTENTS,'UTF8') AS VAL_CONTENTS,                  ";
		sql += " 'MOA_MST' AS TP_REFERENCE_DOC,          ";
		sql += " CONVERT_FROM( T.MN.KEY_REFERENCE,'UTF8') AS KEY_REFERENCE,                ";
		sql += " CONVERT_FROM( T.MN.TP_DOC,'UTF8') AS TP_DOC,                              ";
		sql += " CONVERT_FROM( T.MN.WRITER,'UTF8') AS WRITER,                              ";
		sql += " CONVERT_FROM( T.MN.CNT_VIEW,'UTF8') AS CNT_VIEW,                          ";
		sql += " CONVERT_FROM( T.MN.CNT_REPLY,'UTF8') AS CNT_REPLY,                        ";
		sql += " CONVERT_FROM( T.MN.CNT_POSITIVE,'UTF8') AS CNT_POSITIVE,                  ";
		sql += " CONVERT_FROM( T.MN.CNT_NEGATIVE,'UTF8') AS CNT_NEGATIVE,                  ";
		sql += " CONVERT_FROM( T.MN.FG_ANALYSIS,'UTF8') AS FG_ANALYSIS,                    ";
		sql += " CONVERT_FROM( T.MN.SEC_ANALYSIS,'UTF8') AS SEC_ANALYSIS,                  ";
		// CD_CUSTOMER falls back to WRITER when the stored customer is the text 'null' or 'NULL'
		// or is empty. For example, CD_CUSTOMER 'NULL' with WRITER 'w01' yields 'w01', while
		// CD_CUSTOMER 'c9' stays 'c9'.
		sql += "  CONVERT_FROM( CASE WHEN T.MN.CD_CUSTOMER = 'null' OR T.MN.CD_CUSTOMER = 'NULL' or LENGTH(T.MN.CD_CUSTOMER) < 1  THEN T.MN.WRITER ELSE T.MN.CD_CUSTOMER END ,'UTF8') AS CD_CUSTOMER,                    ";
		sql += " CONVERT_FROM( T.MN.DT_REG_FST,'UTF8') AS DT_REG_FST,                      ";
		sql += " CONVERT_FROM( T.MN.ID_EMP_REG,'UTF8') AS ID_EMP_REG,                      ";
		sql += " CONVERT_FROM( T.MN.ID_DEPT_REG,'UTF8') AS ID_DEPT_REG,                    ";
		sql += " CONVERT_FROM( T.MN.DT_UPT_LAST,'UTF8') AS DT_UPT_LAST,                    ";
		sql += " CONVERT_FROM( T.MN.ID_EMP_UPT,'UTF8') AS ID_EMP_UPT,                      ";
		sql += " CONVERT_FROM( T.MN.ID_DEPT_UPT,'UTF8') AS ID_DEPT_UPT                     ";
		sql += " FROM ( SELECT * FROM IXRILIX.TB_ARA_ANAL_DOC T                                              ";
		sql += " WHERE ROW_KEY = '" + escapeSql(ROW_KEY) + "'  ) T                                           ";

		// The HBase connection from Config is passed in explicitly here, whereas the DELETE
		// methods call JDBCUtil.execute without a connection argument.
		List<AnalDocVo> analDocVo = JDBCVoUtil.getSqlResultList(Config.getHbaseConnection(),  AnalDocVo.class , sql);
		// null is returned when no row has this key. If more than one row
		// is returned, only the first is used.
		if(analDocVo == null || analDocVo.isEmpty()) return null;
		return analDocVo.get(0);
	}

	@Override
	public int deleteCallSilent(String ID_ARA_ANAL_DOC) {
		// Removes all rows of this document from the child table and returns what JDBCUtil.execute
		// reports. When a caller runs this before insertCallSilent, a rerun replaces the
		// document's rows rather than adding to them.
		String sql = "DELETE FROM TB_ARA_DOC_CALL_SILENT WHERE ID_ARA_ANAL_DOC = '" + escapeSql(ID_ARA_ANAL_DOC) + "'";
		return JDBCUtil.execute(sql);
	}
	@Override
	public int deleteDomainCategory(String ID_ARA_ANAL_DOC) {
		// Same pattern as the other deletes: every row matching the document id goes, whatever
		// other columns hold.
		String sql = "DELETE FROM TB_ARA_DOC_DOMAIN_CATEGORY WHERE ID_ARA_ANAL_DOC = '" + escapeSql(ID_ARA_ANAL_DOC) + "'";
		return JDBCUtil.execute(sql);
	}
	@Override
	public int deleteSenDomainCategory(String ID_ARA_ANAL_DOC) {
		// Sentence-level domain categories are cleared separately from the document-level ones
		// above.
		String sql = "DELETE FROM TB_ARA_DOC_SEN_DOMAIN_CATEGORY WHERE ID_ARA_ANAL_DOC = '" + escapeSql(ID_ARA_ANAL_DOC) + "'";
		return JDBCUtil.execute(sql);
	}
	@Override
	public int deleteOntolgy(String ID_ARA_ANAL_DOC) {
		String sql = "DELETE FROM TB_ARA_DOC_ONTOLOGY WHERE ID_ARA_ANAL_DOC = '" + escapeSql(ID_ARA_ANAL_DOC) + "'";
		return JDBCUtil.execute(sql);
	}
	@Override
	public int deleteSenSyllableIndex(String ID_ARA_ANAL_DOC) {
		String sql = "DELETE FROM TB_ARA_DOC_SEN_SYLLABLE_INDEX WHERE ID_ARA_ANAL_DOC = '" + escapeSql(ID_ARA_ANAL_DOC) + "'";
		return JDBCUtil.execute(sql);
	}
	@Override
	public int deleteSentence(String ID_ARA_ANAL_DOC) {
		// Sentence rows are removed by document id alone, independently of the sentence-level
		// tables that are cleared by their own calls.
		String sql = "DELETE FROM TB_ARA_DOC_SENTENCE WHERE ID_ARA_ANAL_DOC = '" + escapeSql(ID_ARA_ANAL_DOC) + "'";
		return JDBCUtil.execute(sql);
	}
	@Override
	public int deleteSenWordCode(String ID_ARA_ANAL_DOC) {
		String sql = "DELETE FROM TB_ARA_DOC_SEN_WORD_CODE WHERE ID_ARA_ANAL_DOC = '" + escapeSql(ID_ARA_ANAL_DOC) + "'";
		return JDBCUtil.execute(sql);
	}
	@Override
	public int deleteSenWordRelation(String ID_ARA_ANAL_DOC) {
		String sql = "DELETE FROM TB_ARA_DOC_SEN_WORD_RELATION WHERE ID_ARA_ANAL_DOC = '" + escapeSql(ID_ARA_ANAL_DOC) + "'";
		return JDBCUtil.execute(sql);
	}
	@Override
	public int deleteTaxOntology(String ID_ARA_ANAL_DOC) {
		String sql = "DELETE FROM TB_ARA_DOC_TAX_ONTOLOGY WHERE ID_ARA_ANAL_DOC = '" + escapeSql(ID_ARA_ANAL_DOC) + "'";
		return JDBCUtil.execute(sql);
	}
	@Override
	public int deleteTaxPoint(String ID_ARA_ANAL_DOC) {
		String sql = "DELETE FROM TB_ARA_DOC_TAX_POINT WHERE ID_ARA_ANAL_DOC = '" + escapeSql(ID_ARA_ANAL_DOC) + "'";
		return JDBCUtil.execute(sql);
	}
	@Override
	public int deleteTaxSenPoint(String ID_ARA_ANAL_DOC) {
		String sql = "DELETE FROM TB_ARA_DOC_TAX_SEN_POINT WHERE ID_ARA_ANAL_DOC = '" + escapeSql(ID_ARA_ANAL_DOC) + "'";
		return JDBCUtil.execute(sql);
	}
	@Override
	public int deleteTaxWord(String ID_ARA_ANAL_DOC) {
		String sql = "DELETE FROM TB_ARA_DOC_TAX_WORD WHERE ID_ARA_ANAL_DOC = '" + escapeSql(ID_ARA_ANAL_DOC) + "'";
		return JDBCUtil.execute(sql);
	}
	@Override
	public int deleteWordTopic(String ID_ARA_ANAL_DOC) {
		String sql = "DELETE FROM TB_ARA_DOC_WORD_TOPIC WHERE ID_ARA_ANAL_DOC = '" + escapeSql(ID_ARA_ANAL_DOC) + "'";
		return JDBCUtil.execute(sql);
	}

	@Override
	public int updateFgAnalysis(String ROW_KEY) {
		// The flag cell FG_ANALYSIS in family MN of TB_ARA_ANAL_DOC is set to "F".
		// insertDocByCollectMst starts rows at 'N', and updateFgAnalysisComplete ends them at "Y".
		HBaseJDBCUtil.insertOrUpdate(ROW_KEY, "TB_ARA_ANAL_DOC", "MN", "FG_ANALYSIS", "F");
		// DT_UPT_LAST receives the current time as text, like the other date cells.
		HBaseJDBCUtil.insertOrUpdate(ROW_KEY, "TB_ARA_ANAL_DOC", "MN", "DT_UPT_LAST", DateUtil.getDateYmd(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));

		// The result is 1 whatever the two writes did; it is not a count of changed cells.
		return 1;
	}
	@Override
	public int updateFgAnalysisComplete(String ROW_KEY , double SEC_ANALYSIS) {
		// The flag becomes "Y" and the duration is written as text.
		HBaseJDBCUtil.insertOrUpdate(ROW_KEY, "TB_ARA_ANAL_DOC", "MN", "FG_ANALYSIS", "Y");
		// Double.toString gives 2.5 as "2.5", but 0.0001 as "1.0E-4", and getAnalDocVo reads back
		// whichever text was stored.
		HBaseJDBCUtil.insertOrUpdate(ROW_KEY, "TB_ARA_ANAL_DOC", "MN", "SEC_ANALYSIS", Double.toString(SEC_ANALYSIS));

		return 1;
	}

	@Override
	public int insertSentence(List<DocSentenceVo> voList) {
		// The output target is looked up on every call. Only DataType.FILE goes to insertFile; any
		// other value, including null, falls through to a database insert.
		DataType dataType = Config.getAnalDocExtractDataType();
		if(dataType == DataType.FILE) return JDBCVoUtil.insertFile(voList); 
		return JDBCVoUtil.insert(voList);
	}
	@Override
	public int insertSenWordCode(List<DocSenWordCodeVo> voList) {
		DataType dataType = Config.getAnalDocExtractDataType();
		// Same routing as insertSentence, so a change to the configured data type affects all
		// insert methods together.
		if(dataType == DataType.FILE) return JDBCVoUtil.insertFile(voList); 
		return JDBCVoUtil.insert(voList);
	}
	/**
	 * Returns the analysis documents whose row key starts with the given document category.
	 * @param CD_DOC_CATEGORY
	 * @return List<AnalDocVo>
	 */
	@Override
	public List<AnalDocVo> getCategoryAnalDocList(String CD_DOC_CATEGORY) {
		// The column list and conversions match getAnalDocVo; only the row filter differs.
		String sql = "";
		sql += " SELECT                                  ";
		sql += " CONVERT_FROM( T.MN.ID_ARA_ANAL_DOC,'UTF8') AS ID_ARA_ANAL_DOC,            ";
		sql += " CONVERT_FROM( T.MN.ID_COLLECT_DATA_MST,'UTF8') AS ID_COLLECT_DATA_MST,    ";
		sql += " 'KO' AS CD_LANG,                            ";
		sql += " CONVERT_FROM( T.MN.CD_DOC_CATEGORY,'UTF8') AS CD_DOC_CATEGORY,            ";
		sql += " CONVERT_FROM( T.MN.CD_COLLECT,'UTF8') AS CD_COLLECT,                      ";
		sql += " CONVERT_FROM( T.MN.CD_KEYWORD_CATEGORY,'UTF8') AS CD_KEYWORD_CATEGORY,    ";
		sql += " CONVERT_FROM( T.MN.DT_DATA_REG,'UTF8') AS DT_DATA_REG,                    ";
		sql += " CONVERT_FROM( T.MN.VAL_TITLE,'UTF8') AS VAL_TITLE,                        ";
		sql += " CONVERT_FROM( T.MN.VAL_CONTENTS,'UTF8') AS VAL_CONTENTS,                  ";
		sql += " 'MOA_MST' AS TP_REFERENCE_DOC,          ";
		sql += " CONVERT_FROM( T.MN.KEY_REFERENCE,'UTF8') AS KEY_REFERENCE,                ";
		sql += " CONVERT_FROM( T.MN.TP_DOC,'UTF8') AS TP_DOC,                              ";
		sql += " CONVERT_FROM( T.MN.WRITER,'UTF8') AS WRITER,                              ";
		sql += " CONVERT_FROM( T.MN.CNT_VIEW,'UTF8') AS CNT_VIEW,                          ";
		sql += " CONVERT_FROM( T.MN.CNT_REPLY,'UTF8') AS CNT_REPLY,                        ";
		sql += " CONVERT_FROM( T.MN.CNT_POSITIVE,'UTF8') AS CNT_POSITIVE,                  ";
		sql += " CONVERT_FROM( T.MN.CNT_NEGATIVE,'UTF8') AS CNT_NEGATIVE,                  ";
		sql += " CONVERT_FROM( T.MN.FG_ANALYSIS,'UTF8') AS FG_ANALYSIS,                    ";
		sql += " CONVERT_FROM( T.MN.SEC_ANALYSIS,'UTF8') AS SEC_ANALYSIS,                  ";
		sql += "  CONVERT_FROM( CASE WHEN T.MN.CD_CUSTOMER = 'null' OR T.MN.CD_CUSTOMER = 'NULL' or LENGTH(T.MN.CD_CUSTOMER) < 1  THEN T.MN.WRITER ELSE T.MN.CD_CUSTOMER END ,'UTF8') AS CD_CUSTOMER,                    ";
		sql += " CONVERT_FROM( T.MN.DT_REG_FST,'UTF8') AS DT_REG_FST,                      ";
		sql += " CONVERT_FROM( T.MN.ID_EMP_REG,'UTF8') AS ID_EMP_REG,                      ";
		sql += " CONVERT_FROM( T.MN.ID_DEPT_REG,'UTF8') AS ID_DEPT_REG,                    ";
		sql += " CONVERT_FROM( T.MN.DT_UPT_LAST,'UTF8') AS DT_UPT_LAST,                    ";
		sql += " CONVERT_FROM( T.MN.ID_EMP_UPT,'UTF8') AS ID_EMP_UPT,                      ";
		sql += " CONVERT_FROM( T.MN.ID_DEPT_UPT,'UTF8') AS ID_DEPT_UPT                     ";
		sql += " FROM ( SELECT * FROM IXRILIX.TB_ARA_ANAL_DOC T                                              ";
		// This is a prefix match: 'NEWS' matches the row key 'NEWS001', and an empty category
		// matches every row. Since escapeSql only doubles quotes, a % or _ in the category still
		// acts as a LIKE wildcard.
		sql += " WHERE ROW_KEY like '" + escapeSql(CD_DOC_CATEGORY) + "%'  ) T                                           ";

		// The list is returned as getSqlResultList produced it, without the null and empty
		// handling that getAnalDocVo applies.
		return JDBCVoUtil.getSqlResultList(Config.getHbaseConnection(), AnalDocVo.class,sql);
	}

	@Override
	public int insertSenSyllableIndex(List<DocSenSyllableIndexVo> voList) {
		DataType dataType = Config.getAnalDocExtractDataType();
		// Syllable index rows follow the same FILE-or-database routing.
		if(dataType == DataType.FILE) return JDBCVoUtil.insertFile(voList); 
		return JDBCVoUtil.insert(voList);
	}
	@Override
	public int insertSenWordRelation(List<DocSenWordRelationVo> voList) {
		DataType dataType = Config.getAnalDocExtractDataType();
		if(dataType == DataType.FILE) return JDBCVoUtil.insertFile(voList); 
		return JDBCVoUtil.insert(voList);
	}
	@Override
	public int insertOntology(List<DocOntologyVo> voList) {
		DataType dataType = Config.getAnalDocExtractDataType();
		if(dataType == DataType.FILE) return JDBCVoUtil.insertFile(voList); 
		return JDBCVoUtil.insert(voList);
	}
	@Override
	public int insertDomainCategory(List<DocDomainCategoryVo> voList) {
		DataType dataType = Config.getAnalDocExtractDataType();
		if(dataType == DataType.FILE) return JDBCVoUtil.insertFile(voList); 
		return JDBCVoUtil.insert(voList);
	}
	@Override
	public int insertSenDomainCategory(List<DocSenDomainCategoryVo> voList) {
		DataType dataType = Config.getAnalDocExtractDataType();
		if(dataType == DataType.FILE) return JDBCVoUtil.insertFile(voList); 
		return JDBCVoUtil.insert(voList);
	}
	@Override
	public int insertCallSilent(List<DocCallSilentVo> voList) {
		DataType dataType = Config.getAnalDocExtractDataType();
		// Call silence rows follow the same FILE-or-database routing.
		if(dataType == DataType.FILE) return JDBCVoUtil.insertFile(voList); 
		return JDBCVoUtil.insert(voList);
	}
	@Override
	public int insertWordTopic(List<DocWordTopicVo> voList) {
		DataType dataType = Config.getAnalDocExtractDataType();
		if(dataType == DataType.FILE) return JDBCVoUtil.insertFile(voList); 
		return JDBCVoUtil.insert(voList);
	}

	@Override
	public int insertTaxPoint(List<DocTaxPointVo> voList) {
		DataType dataType = Config.getAnalDocExtractDataType();
		// Tax point rows follow the same FILE-or-database routing.
		if(dataType == DataType.FILE) return JDBCVoUtil.insertFile(voList); 
		return JDBCVoUtil.insert(voList);
	}
	@Override
	public int insertTaxSenPoint(List<DocTaxSenPointVo> voList) {
		DataType dataType = Config.getAnalDocExtractDataType();
		if(dataType == DataType.FILE) return JDBCVoUtil.insertFile(voList); 
		return JDBCVoUtil.insert(voList);
	}
	@Override
	public int insertTaxWord(List<DocTaxWordVo> voList) {
		DataType dataType = Config.getAnalDocExtractDataType();
		if(dataType == DataType.FILE) return JDBCVoUtil.insertFile(voList); 
		return JDBCVoUtil.insert(voList);
	}
	@Override
	public int insertTaxOntology(List<DocTaxOntologyVo> voList) {
		DataType dataType = Config.getAnalDocExtractDataType();
		if(dataType == DataType.FILE) return JDBCVoUtil.insertFile(voList); 
		return JDBCVoUtil.insert(voList);
	}

	@Override
	public int deleteCustomerSegment(String ID_ARA_ANAL_DOC){
		String sql = "DELETE FROM TB_ARA_DOC_CUSTOMER_SEGMENT WHERE ID_ARA_ANAL_DOC = '" + escapeSql(ID_ARA_ANAL_DOC) + "'";
		// Customer segment rows are cleared by document id, like the other child tables.
		return JDBCUtil.execute(sql);
	}

	@Override
	public int insertCustomerSegment(List<DocCustomerSegmentVo> voList) {
		DataType dataType = Config.getAnalDocExtractDataType();
		// Customer segment rows follow the same FILE-or-database routing.
		if(dataType == DataType.FILE) return JDBCVoUtil.insertFile(voList); 
		return JDBCVoUtil.insert(voList);
	}

	@Override
	public boolean insertDocByCollectMst(String docCategoryCode, String collectCode, String date, String searchWord) {
		String sql = "";
		sql += "  SELECT                                                                    ";
		// The document id is left empty here; the loop below fills it before anything is written.
		sql += "  '' AS ID_ARA_ANAL_DOC,                                                    ";
		sql += "  CONVERT_FROM( T.MN.ID_COLLECT_DATA_MST,'UTF8') AS ID_COLLECT_DATA_MST,    ";
		sql += "  'KO' AS CD_LANG,                                                          ";
		// The category comes from the argument rather than from the collected row, so every copied
		// row gets the same CD_DOC_CATEGORY.
		sql += "  '" + escapeSql(docCategoryCode) + "' AS CD_DOC_CATEGORY,                                                ";
		sql += "  CONVERT_FROM( T.MN.CD_COLLECT,'UTF8') AS CD_COLLECT,                      ";
		sql += "  CONVERT_FROM( T.MN.CD_KEYWORD_CATEGORY,'UTF8') AS CD_KEYWORD_CATEGORY,    ";
		// Dashes, spaces and colons are stripped so that a value shaped like yyyy-MM-dd HH:mm:ss
		// becomes yyyyMMddHHmmss. UNIX_TIMESTAMP parses that into epoch seconds, and *1000 turns
		// them into milliseconds, which are stored as text.
		sql += "  CONVERT_FROM(UNIX_TIMESTAMP( REGEXP_REPLACE(REGEXP_REPLACE(REGEXP_REPLACE(T.MN.DT_REG_FST,'-',''),' ',''),':','') , 'yyyyMMddHHmmss')*1000, 'UTF8') DT_REG_FST          ,    ";
		sql += "  CONVERT_FROM(UNIX_TIMESTAMP( REGEXP_REPLACE(REGEXP_REPLACE(REGEXP_REPLACE(T.MN.DT_DATA_REG,'-',''),' ',''),':','') , 'yyyyMMddHHmmss')*1000, 'UTF8') DT_DATA_REG       ,     ";
		// The collect table's SUBJECT and CONTEXT become the document's title and contents.
		sql += "  CONVERT_FROM( T.MN.SUBJECT,'UTF8') AS VAL_TITLE,                          ";
		sql += "  CONVERT_FROM( T.MN.CONTEXT,'UTF8') AS VAL_CONTENTS,                       ";
		sql += "  'MOA_MST' AS TP_REFERENCE_DOC,                                                 ";
		// KEY_REFERENCE repeats ID_COLLECT_DATA_MST, so each new document keeps the key of the
		// collected row it came from.
		sql += "  CONVERT_FROM( T.MN.ID_COLLECT_DATA_MST,'UTF8') AS KEY_REFERENCE,          ";
		sql += "  CONVERT_FROM( T.MN.TP_DOC,'UTF8') AS TP_DOC,                                                         ";
		sql += "  CONVERT_FROM( T.MN.WRITER,'UTF8') AS WRITER,                              ";
		sql += "  CONVERT_FROM( T.MN.CNT_VIEW,'UTF8') AS CNT_VIEW,                          ";
		sql += "  CONVERT_FROM( T.MN.CNT_REPLY,'UTF8') AS CNT_REPLY,                        ";
		sql += "  CONVERT_FROM( T.MN.CNT_POSITIVE,'UTF8') AS CNT_POSITIVE,                  ";
		sql += "  CONVERT_FROM( T.MN.CNT_NEGATIVE,'UTF8') AS CNT_NEGATIVE,                  ";
		// Every copied row starts with FG_ANALYSIS 'N', whatever the source row holds.
		sql += "  'N' AS FG_ANALYSIS,                                                       ";
		sql += "  CONVERT_FROM( T.MN.SEC_ANALYSIS,'UTF8') AS SEC_ANALYSIS,                  ";
		sql += "  CONVERT_FROM( CASE WHEN T.MN.CD_CUSTOMER = 'null' OR T.MN.CD_CUSTOMER = 'NULL' or LENGTH(T.MN.CD_CUSTOMER) < 1  THEN T.MN.WRITER ELSE T.MN.CD_CUSTOMER END ,'UTF8') AS CD_CUSTOMER,                    ";
		sql += "  CONVERT_FROM( T.MN.ID_EMP_REG,'UTF8') AS ID_EMP_REG,                      ";
		sql += "  CONVERT_FROM( T.MN.ID_DEPT_REG,'UTF8') AS ID_DEPT_REG,                    ";
		sql += "  CONVERT_FROM( T.MN.DT_UPT_LAST,'UTF8') AS DT_UPT_LAST,                    ";
		sql += "  CONVERT_FROM( T.MN.ID_EMP_UPT,'UTF8') AS ID_EMP_UPT,                      ";
		sql += "  CONVERT_FROM( T.MN.ID_DEPT_UPT,'UTF8') AS ID_DEPT_UPT FROM                ";
		sql += "  IXRILIX.TB_MOA_COLLECT_DATA_MST T                                           ";
		// The row key must start with the date text and contain ':' followed by the collect code
		// further on. With date D and code C the pattern is D%:C%, so keys with other text between
		// D and the colon also match.
		sql += "  WHERE ROW_KEY LIKE '" + escapeSql(date) + "%:" + escapeSql(collectCode) + "%'                           ";
		// An empty searchWord adds no contents filter, and a null one throws NullPointerException
		// on equals. Otherwise the contents must contain the word anywhere.
		if(!searchWord.equals("")) sql += " AND T.MN.CONTEXT LIKE '%" + escapeSql(searchWord) + "%'" ;
		
		List<AnalDocVo> analDocVoList = JDBCVoUtil.getSqlResultList(Config.getHbaseConnection(), AnalDocVo.class,sql);
		
		// each collected row gets a new document id from the sequence before it is stored
		for(AnalDocVo analDocVo : analDocVoList){
			// The id comes from a sequence queried through JDBCUtil, one query per row, so copying
			// N rows costs N extra round trips.
			String docId = JDBCUtil.getResultOne("SELECT SEQ_ARA_ANAL_DOC.NEXTVAL FROM DUAL ");
			analDocVo.setDocId(docId);
		}
		// All rows are written in a single call into column family MN.
		HBaseJDBCUtil.insertMultipleRowkeyData(analDocVoList,null,"MN");
		// True is returned whether or not any rows matched.
		return true;
	}

	@Override
	public int insertWordStatistics(List<DocWordStatisticsVo> voList) {
		return 0;
	}

	@Override
	public int deleteWordStatistics(String ID_ARA_ANAL_DOC) {
		return 0;
	}

	@Override
	public int insertSentenceWordStatistics(List<DocSentenceWordStatisticsVo> voList) {
		return 0;
	}

	@Override
	public int deleteSentenceWordStatistics(String ID_ARA_ANAL_DOC) {
		return 0;
	}
}
