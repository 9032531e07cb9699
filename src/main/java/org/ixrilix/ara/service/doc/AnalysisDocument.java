/*
 * Runs text mining on stored analysis documents and saves the mined results, either to relational
 * tables or to HBase, depending on Config.getAnalDocHbaseEnabled(). The entry points are
 * analysisCategory, which loads a category's settings and processes all of its documents, and
 * analysis by one id or an array of ids. Both storage paths follow the same sequence: clear
 * earlier results, build a Document, call TextMining.mining, pull typed value lists out through
 * VisualDataManager, insert them, and record completion with the elapsed time. The HBase path also
 * writes the raw document and a master row, and keeps at most five sentence-word relations per
 * counted word.
 */
package org.ixrilix.ara.service.doc;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.service.doc.dao.AnalysisDocumentDao;
import org.ixrilix.ara.service.doc.vo.AnalDocVo;
import org.ixrilix.ara.service.doc.vo.AnalysisDocumentMakeVo;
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
import org.ixrilix.ara.service.hbase.vo.HbaseMstDomainCategoryVo;
import org.ixrilix.ara.service.vo.mst.MstCustomerSegmentVo;
import org.ixrilix.ara.service.vo.mst.MstOntologyVo;
import org.ixrilix.ara.service.vo.mst.MstSenWordCodeVo;
import org.ixrilix.ara.service.vo.mst.MstSenWordRelationVo;
import org.ixrilix.ara.service.vo.mst.MstSentenceVo;
import org.ixrilix.ara.service.vo.mst.MstTaxPointVo;
import org.ixrilix.ara.service.vo.mst.MstTaxSenPointVo;
import org.ixrilix.ara.service.vo.mst.MstWordStatisticsVo;
import org.ixrilix.ara.visual.VisualDataExtractType;
import org.ixrilix.ara.visual.VisualDataManager;
import org.ixrilix.ara.visual.VisualVoToAnalDocument;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.time.RunningTime;
import org.ixrilix.common.util.DateUtil;
import org.ixrilix.hadoop.hbase.analysis.dao.AraAnalysisDao;
import org.ixrilix.hadoop.hbase.analysis.dao.AraAnalysisDemensionDao;
import org.ixrilix.hadoop.hbase.analysis.dao.AraAnalysisFactDao;
import org.ixrilix.hadoop.hbase.analysis.vo.AnalysisDocVo;
import org.ixrilix.hadoop.hbase.analysis.vo.DataMstVo;
import org.ixrilix.hadoop.hbase.util.HBaseJDBCUtil;
import org.ixrilix.hadoop.hbase.util.HBaseUtil;
import org.ixrilix.support.ProjectSupportFactory;

public class AnalysisDocument
{
	/**
	 * Shared static DAOs used by every call: the default source serves the relational path, while
	 * the "Hbase" and "Hbasedoc" sources serve document lookup and the HBase fact and dimension
	 * writes.
	 */
	private static AnalysisDocumentDao dao = JDBCDaoFactory.getDao(AnalysisDocumentDao.class);
	private static AnalysisDocumentDao hbaseDao = JDBCDaoFactory.getDao(AnalysisDocumentDao.class, "Hbase");
	private static AraAnalysisDao mstDao = JDBCDaoFactory.getDao(AraAnalysisDao.class, "Hbasedoc");
	private static AraAnalysisFactDao factDao = JDBCDaoFactory.getDao(AraAnalysisFactDao.class, "Hbasedoc");
	private static AraAnalysisDemensionDao demensionDao = JDBCDaoFactory.getDao(AraAnalysisDemensionDao.class, "Hbasedoc");
	
	/**
	 * Only static methods are offered, so instances are not created.
	 */
	private AnalysisDocument() { }
	
	/**
	 * Removes the rows of every relational result table for one document, so that a rerun of
	 * analysis can insert fresh rows without mixing them with the previous run.
	 */
	public static void deleteResult(String analDocId)
	{
		dao.deleteCallSilent(analDocId);
		dao.deleteDomainCategory(analDocId);
		dao.deleteOntolgy(analDocId);
		dao.deleteSenSyllableIndex(analDocId);
		dao.deleteSentence(analDocId);
		dao.deleteSenWordCode(analDocId);
		dao.deleteSenWordRelation(analDocId);
		dao.deleteTaxOntology(analDocId);
		dao.deleteTaxPoint(analDocId);
		dao.deleteTaxSenPoint(analDocId);
		dao.deleteTaxWord(analDocId);
		dao.deleteWordTopic(analDocId);
		dao.deleteSenDomainCategory(analDocId);
		dao.deleteCustomerSegment(analDocId);
		dao.deleteWordStatistics(analDocId);
		dao.deleteSentenceWordStatistics(analDocId);
	}
	
	/**
	 * Deletes the row stored under one row key from the three fact tables and the raw document
	 * table; analysisHbase calls it before writing under the same key.
	 */
	public static void deleteHbaseResult(String rowKey)
	{
		HBaseJDBCUtil.deleteRow(rowKey, "TB_ARA_DOC_FACT");
		HBaseJDBCUtil.deleteRow(rowKey, "TBF_ARA_DOC_FACT");
		HBaseJDBCUtil.deleteRow(rowKey, "TBS_ARA_DOC_FACT");
		HBaseJDBCUtil.deleteRow(rowKey, "TB_MOA_COLLECT_DATA_DOC");
	}
	
	/**
	 * A missing category configuration makes the call a no-op; otherwise each document of the
	 * category is analysed on whichever storage path the configuration selects.
	 */
	public static void analysisCategory(String categoryCode)
	{
		// 작은따옴표 이스케이프
		String escapedCode = categoryCode == null ? null : categoryCode.replace("'", "''");
		AnalysisDocumentMakeVo analysisDocumentMakeVo = JDBCVoUtil.getResultVo(AnalysisDocumentMakeVo.class, "CD_DOC_CATEGORY='"+escapedCode+"'");
		if (analysisDocumentMakeVo == null)
		{
			return;
		}
		
		Set<String> sentenceUserMiningSet = null;
		// The filter is built only when at least one of the normal, answer or questioner flags is
		// "N". It then holds the codes N, Q and A for the kinds still set to "Y". For example,
		// normal=Y, questioner=N, answer=Y gives {N, A}. When all three flags are "Y", the set
		// stays null.
		if (analysisDocumentMakeVo.getFG_NORMAL_SEN_USE().equals("N") || analysisDocumentMakeVo.getFG_ANSWER_SEN_USE().equals("N") || analysisDocumentMakeVo.getFG_QUESTIONER_SEN_USE().equals("N"))
		{
			sentenceUserMiningSet = new HashSet<String>();
			if (analysisDocumentMakeVo.getFG_NORMAL_SEN_USE().equals("Y"))
			{
				sentenceUserMiningSet.add("N");
			}
			if (analysisDocumentMakeVo.getFG_QUESTIONER_SEN_USE().equals("Y"))
			{
				sentenceUserMiningSet.add("Q");
			}
			if (analysisDocumentMakeVo.getFG_ANSWER_SEN_USE().equals("Y"))
			{
				sentenceUserMiningSet.add("A");
			}
		}
		List<AnalDocVo> analDocVoList;
		// The document list is read from the same store that the per-document analysis below will
		// write to.
		if (Config.getAnalDocHbaseEnabled())
		{
			analDocVoList = hbaseDao.getCategoryAnalDocList(categoryCode);
		}
		else
		{
			analDocVoList = dao.getCategoryAnalDocList(categoryCode);
		}
		// Only the first failure is wrapped with the document id; failures from later documents
		// are attached to it as suppressed exceptions.
		RuntimeException failure = null;
		for (AnalDocVo analDocVo : analDocVoList)
		{
			// A failure on one document does not stop the remaining documents; the first failure
			// is thrown once the loop ends.
			try
			{
				if (Config.getAnalDocHbaseEnabled())
				{
					analysisHbase(analDocVo, sentenceUserMiningSet);
				}
				else
				{
					analysis(analDocVo, sentenceUserMiningSet);
				}
			}
			catch(Exception e)
			{
				if (failure == null)
				{
					failure = new RuntimeException("Analysis failed for document " + analDocVo.getID_ARA_ANAL_DOC(), e);
				}
				else
				{
					failure.addSuppressed(e);
				}
			}
		}
		if (failure != null)
		{
			throw failure;
		}
	}
	
	/**
	 * A null array is ignored. Ids are processed in order, and an exception from one id stops the
	 * remaining ids, unlike the per-document collection in analysisCategory.
	 */
	public static void analysis(String[] idArray)
	{
		if (idArray == null)
		{
			return;
		}
		for (String id : idArray)
		{
			AnalysisDocument.analysis(id);
		}
	}
	
	/**
	 * A null id or an id with no stored document returns quietly. A single document is analysed
	 * without a sentence filter, because null is passed as the set.
	 */
	public static void analysis(String analDocId)
	{
		if (analDocId == null)
		{
			return;
		}
		
		AnalDocVo analDocVo;
		if (Config.getAnalDocHbaseEnabled())
		{
			analDocVo = hbaseDao.getAnalDocVo(analDocId);
		}
		else
		{
			analDocVo = dao.getAnalDocVo(analDocId);
		}
		if (analDocVo == null)
		{
			return;
		}
		
		if (Config.getAnalDocHbaseEnabled())
		{
			analysisHbase(analDocVo, null);
		}
		else
		{
			analysis(analDocVo, null);
		}
	}

	/**
	 * The relational path. It needs a document whose category code is non-null, because startsWith
	 * is called on it.
	 */
	public static void analysis(AnalDocVo analDocVo, Set<String> sentenceUserMiningSet)
	{
		String analysisFlag = analDocVo.getFG_ANALYSIS();
		// Earlier results are cleared only when the analysis flag is present and is not "N",
		// meaning a previous run may have left rows behind.
		if (analysisFlag != null && !analysisFlag.equals("N"))
		{
			AnalysisDocument.deleteResult(analDocVo.getID_ARA_ANAL_DOC());
		}
		
		RunningTime runningTime = new RunningTime();
		boolean isPrivate = false;
		
		String checkCode = analDocVo.getCD_DOC_CATEGORY();
		String privateCode = null;
		// Categories starting with "P" are private. The private code is the whole category when it
		// has no '@', or the prefix up to and including the first '@'; for example "P01@X" gives
		// index 3 and the code "P01@".
		if (checkCode.startsWith("P"))
		{
			isPrivate = true;
			int index = checkCode.indexOf('@');
			if (index == -1)
			{
				privateCode = checkCode;
			}
			else
			{
				privateCode = checkCode.substring(0, index+1);
			}
		}
		
		// Marks the document as in analysis before mining starts; updateFgAnalysisComplete at the
		// end records the finish and the running time.
		dao.updateFgAnalysis(analDocVo.getID_ARA_ANAL_DOC());
		
		// Document 생성
		Document document = VisualVoToAnalDocument.makeDocument(analDocVo);
		
		// 사용자 지정 문장 사용
		document.setSentenceUserMiningSet(sentenceUserMiningSet);
		
		// 마이닝 작업 시작
		TextMining.mining(document);
		
		// 마이닝 작업 완료 후 결과 가져와서 저장
		List<DocSentenceVo> sentenceVoList = VisualDataManager.getSenteceVoList(document, DocSentenceVo.class);
		// Every extraction below reads from the Document filled by TextMining.mining, so it must
		// follow the mining call.
		dao.insertSentence(sentenceVoList);
		
		List<DocSenWordCodeVo> wordVoList = VisualDataManager.getWordCodeVoList(document, DocSenWordCodeVo.class);
		dao.insertSenWordCode(wordVoList);
		
		List<DocSenSyllableIndexVo> senSyllableIndexList = VisualDataManager.getSenSyllableIndexVoList(document, DocSenSyllableIndexVo.class);
		dao.insertSenSyllableIndex(senSyllableIndexList);
		
		List<DocSenWordRelationVo> senWordRelationList = VisualDataManager.getSenWordRelationVoList(document, DocSenWordRelationVo.class);
		dao.insertSenWordRelation(senWordRelationList);
		
		dao.insertCallSilent(VisualDataManager.getCallSilentVoList(document, DocCallSilentVo.class));
		
		// Private categories extract with PRIVATE here, whereas the HBase path uses
		// COMMON_OR_PRIVATE for the same case.
		VisualDataExtractType visualDataExtractType = VisualDataExtractType.COMMON;
		if (isPrivate)
		{
			visualDataExtractType = VisualDataExtractType.PRIVATE;
		}
		
		// 온톨로지.
		List<DocOntologyVo> ontologyList = VisualDataManager.getOntologyVoList(document, DocOntologyVo.class, visualDataExtractType, privateCode);
		dao.insertOntology(ontologyList);
		
		dao.insertDomainCategory(VisualDataManager.getDomainCategoryVoList(document, DocDomainCategoryVo.class, visualDataExtractType, privateCode));
		dao.insertSenDomainCategory(VisualDataManager.getSenDomainCategoryVoList(document, DocSenDomainCategoryVo.class, visualDataExtractType, privateCode));
		
		// Taxonomy
		dao.insertTaxPoint(VisualDataManager.getTaxPointVoList(document, DocTaxPointVo.class, visualDataExtractType, privateCode));
		dao.insertTaxSenPoint(VisualDataManager.getTaxSenPointVoList(document, DocTaxSenPointVo.class, visualDataExtractType, privateCode));
		dao.insertTaxWord(VisualDataManager.getTaxWordVoList(document, DocTaxWordVo.class, visualDataExtractType, privateCode));
		dao.insertTaxOntology(VisualDataManager.getTaxOntologyVoList(document, DocTaxOntologyVo.class, visualDataExtractType, privateCode));
		
		dao.insertCustomerSegment(VisualDataManager.getCustomerSegmentVoList(document, DocCustomerSegmentVo.class, visualDataExtractType, privateCode));
		dao.insertWordStatistics(VisualDataManager.getWordStatisticsVoList(document, DocWordStatisticsVo.class, false));
		dao.insertSentenceWordStatistics(VisualDataManager.getSentenceWordStatisticsVoList(document, DocSentenceWordStatisticsVo.class));
		dao.updateFgAnalysisComplete(analDocVo.getID_ARA_ANAL_DOC(), runningTime.getRunningTime());
	}
	
	/**
	 * The HBase path. Instead of deleting earlier results by document id, it removes them by row
	 * key, and it writes results to both fact and dimension tables through the Hbasedoc DAOs.
	 */
	public static void analysisHbase(AnalDocVo analDocVo, Set<String> sentenceUserMiningSet)
	{		
		RunningTime runningTime = new RunningTime();
		boolean isPrivate = false;
		
		String checkCode = analDocVo.getCD_DOC_CATEGORY();
		String privateCode = null;
		if (checkCode.startsWith("P"))
		{
			isPrivate = true;
			int index = checkCode.indexOf('@');
			if (index == -1)
			{
				privateCode = checkCode;
			}
			else
			{
				privateCode = checkCode.substring(0, index+1);
			}
		}
		
		// Document 생성
		Document document = new Document();
		
		// The Document is built by hand from the value object here, while the relational path uses
		// VisualVoToAnalDocument.makeDocument.
		document.setCollectCode(analDocVo.getCD_COLLECT());
		document.setKeywordCategoryCode(analDocVo.getCD_DOC_CATEGORY());
		document.setDocType(analDocVo.getTP_DOC());
		document.setId(analDocVo.getID_ARA_ANAL_DOC());
		document.setRegDateTime(analDocVo.getDT_REG_FST());
		document.setRegDataDateTime(analDocVo.getDT_DATA_REG());
		document.setContents(analDocVo.getVAL_CONTENTS());
		document.setTitle(analDocVo.getVAL_TITLE());
		// 현재는 한국어 만 인식
		document.setLangCode("KO");
		document.setCustomerCode(analDocVo.getCD_CUSTOMER());
		
		// 사용자 지정 문장 사용
		document.setSentenceUserMiningSet(sentenceUserMiningSet);
		
		// HBase 원문 데이터 생성
		AnalysisDocVo hbaseAnalysisDoc = new AnalysisDocVo();
		// The same registration time is stored in two formats: compact yyyyMMddHHmmss for the date
		// field and yyyy-MM-dd HH:mm:ss for the readable timestamp.
		hbaseAnalysisDoc.setDT_DATA_REG_YMD(DateUtil.getDateYmd(analDocVo.getDT_DATA_REG(), "yyyyMMddHHmmss"));
		hbaseAnalysisDoc.setCD_COLLECT(analDocVo.getCD_COLLECT());
		hbaseAnalysisDoc.setCD_KEYWORD_CATEGORY(analDocVo.getCD_DOC_CATEGORY());
		hbaseAnalysisDoc.setCONTEXT(analDocVo.getVAL_CONTENTS());
		hbaseAnalysisDoc.setDT_DATA_REG(DateUtil.getDateYmd(analDocVo.getDT_DATA_REG(), "yyyy-MM-dd HH:mm:ss"));
		hbaseAnalysisDoc.setWRITER(analDocVo.getWRITER());
		hbaseAnalysisDoc.setSUBJECT(analDocVo.getVAL_TITLE());
		hbaseAnalysisDoc.setID_COLLECT_DATA_MST(analDocVo.getID_ARA_ANAL_DOC());
		
		List<AnalysisDocVo> voList = new LinkedList<AnalysisDocVo>();
		voList.add(hbaseAnalysisDoc);
		
		// The row key combines the compact registration time, collect code, category code and
		// document id. Re-analysing the same document therefore yields the same key, and the
		// delete on the next line clears its old HBase rows first.
		String dataRowKey = HBaseUtil.makeRowKey(new String[] { DateUtil.getDateYmd(analDocVo.getDT_DATA_REG(), "yyyyMMddHHmmss"), document.getCollectCode(), document.getKeywordCategoryCode(), document.getId() });
		document.setRowKey(dataRowKey);
		AnalysisDocument.deleteHbaseResult(dataRowKey);
		// This master value object carries the row key and document fields, and is passed to every
		// fact and dimension insert below to link them to this document.
		DataMstVo dataVo = new DataMstVo(dataRowKey, document.getId(), DateUtil.getDateYmd(document.getRegDataDateTime(), "yyyy-MM-dd HH:mm:ss"), DateUtil.getDateYmd(document.getRegDataDateTime(), "yyyy-MM-dd HH:mm:ss"), document.getCollectCode(), document.getTitle(), "", document.getCollectCodeDetail(), document.getUrl(), document.getCustomerCode());
		dataVo.setCD_KEYWORD_CATEGORY(analDocVo.getCD_KEYWORD_CATEGORY());
		
		// 마이닝 작업 시작
		TextMining.mining(document);
		
		// The raw document row is written under family "MN" of the collect-data table; a null key
		// argument is passed here, and the key itself is built separately above.
		HBaseJDBCUtil.insertMultipleRowkeyData(voList, null, "MN", "TB_MOA_COLLECT_DATA_DOC");
		mstDao.insertDataMst(dataVo);
		
		mstDao.insertDataMst(dataVo);
		
		List<MstSentenceVo> sentenceVoList = VisualDataManager.getSenteceVoList(document, MstSentenceVo.class);
		factDao.insertSentenceList(sentenceVoList, dataVo);
		
		List<MstSenWordCodeVo> wordCodeVoList = VisualDataManager.getWordCodeVoList(document, MstSenWordCodeVo.class);
		factDao.insertWordSenList(wordCodeVoList, dataVo);
		
		List<MstWordStatisticsVo> wordStatisticsVoList = VisualDataManager.getWordStatisticsVoList(document, MstWordStatisticsVo.class, false);
		factDao.insertWordStatisticsList(wordStatisticsVoList, dataVo);
		
		VisualDataExtractType visualDataExtractType = VisualDataExtractType.COMMON;
		if (isPrivate)
		{
			// For private categories, extraction accepts both common and private entries.
			visualDataExtractType = VisualDataExtractType.COMMON_OR_PRIVATE;
		}
		
		List<MstSenWordRelationVo> wordSenRelationVoList = VisualDataManager.getSenWordRelationVoList(document, MstSenWordRelationVo.class);
		// Only sampled relations are stored: up to five per word found in the word statistics
		// list, chosen by the method at the end of this class.
		List<MstSenWordRelationVo> insertRelationVoList = AnalysisDocument.getSamplingRelationList(wordSenRelationVoList, wordStatisticsVoList);
		
		factDao.insertSenWordRelationList(insertRelationVoList, dataVo);
		
		// 온톨로지는 디멘션 / fact 양쪽 모두에 입력
		List<MstOntologyVo> ontologyVoList = VisualDataManager.getOntologyVoList(document, MstOntologyVo.class, visualDataExtractType, privateCode);
		demensionDao.insertOntologyList(ontologyVoList, dataVo);
		factDao.insertOntologyList(ontologyVoList, dataVo);
		
		// 도메인 카테고리
		List<HbaseMstDomainCategoryVo> domainCategoryVoList = VisualDataManager.getDomainCategoryVoList(document, HbaseMstDomainCategoryVo.class, visualDataExtractType, privateCode);
		// The project support hook receives the document and the domain category list before the
		// list is written to the dimension and fact tables.
		ProjectSupportFactory.setCustomCategory(document, domainCategoryVoList);
		
		demensionDao.insertDomainCategoryList(domainCategoryVoList, dataVo);
		factDao.insertDomainCategoryList(domainCategoryVoList, dataVo);
		
		// Taxonomy
		List<MstTaxPointVo> visualTaxonomyVo  = VisualDataManager.getTaxPointVoList(document, MstTaxPointVo.class, visualDataExtractType, privateCode);
		List<MstTaxSenPointVo> visualSenTaxonomyVo  = VisualDataManager.getTaxSenPointVoList(document, MstTaxSenPointVo.class, visualDataExtractType, privateCode);

		// Sentence-level taxonomy points go to the fact table; the document-level points go to
		// both the dimension and the fact tables.
		factDao.insertTaxoSenPointList(visualSenTaxonomyVo, dataVo);
		demensionDao.insertTaxoList(visualTaxonomyVo, dataVo);
		factDao.insertTaxoPointList(visualTaxonomyVo, dataVo);
		
		// 고객 Segment
		List<MstCustomerSegmentVo> visualCustomerSegmentVo  = VisualDataManager.getCustomerSegmentVoList(document, MstCustomerSegmentVo.class, visualDataExtractType, privateCode);
		demensionDao.insertCustomerList(visualCustomerSegmentVo, dataVo);
		factDao.insertCustomerList(visualCustomerSegmentVo, dataVo);
		
		// Completion is recorded under the key category code, a colon, then document id, together
		// with the elapsed running time.
		hbaseDao.updateFgAnalysisComplete(analDocVo.getCD_DOC_CATEGORY()+":"+analDocVo.getID_ARA_ANAL_DOC(), runningTime.getRunningTime());
	}
	
	/**
	 * Delegates the whole insert to the HBase document DAO and returns its result.
	 */
	public static boolean insertDocByCollectMst(String docCategoryCode, String collectCode, String date, String searchWord)
	{
		return hbaseDao.insertDocByCollectMst(docCategoryCode, collectCode, date, searchWord);
	}
	
	/**
	 * For each word in the statistics list, collects the relations whose WORD_SYLLABLE equals the
	 * word's WORD_SYLLABLE_KO, then keeps up to five of them with the highest relation counts.
	 * Results are appended word by word, so a relation matching two listed words appears twice.
	 */
	private static List<MstSenWordRelationVo> getSamplingRelationList(List<MstSenWordRelationVo> wordSenRelationVoList, List<MstWordStatisticsVo> insertList)
	{
		List<MstSenWordRelationVo> insertRelationVoList = new ArrayList<MstSenWordRelationVo>();
		for (MstWordStatisticsVo insertWord : insertList)
		{
			// A fresh map per word, ordered by descending key, so iteration starts from the
			// largest relation count.
			Map<Double, MstSenWordRelationVo> relationList = new TreeMap<Double, MstSenWordRelationVo>(new Comparator<Double>()
					{
		                @Override
		                public int compare(Double o1, Double o2)
		                {
		                    return o2.compareTo(o1);
		                }
		            });
		    
			for (MstSenWordRelationVo relationVo : wordSenRelationVoList)
			{
				if (insertWord.getWORD_SYLLABLE_KO().equals(relationVo.getWORD_SYLLABLE()))
				{
					// The key is the integer count plus a random fraction in [0, 1). Equal counts
					// therefore get distinct keys in random order, while a higher count always
					// sorts first. For example, counts 7, 3 and 3 could give keys 7.42, 3.81 and
					// 3.15, so the relation with count 7 comes first and the two with count 3
					// follow in random order.
					Double cntWordRelation = relationVo.getCNT_WORD_RELATION().intValue()+new Random().nextDouble();
					relationList.put(cntWordRelation, relationVo);
				}
			}
			int insertCount = 0;
			for(Map.Entry<Double, MstSenWordRelationVo> entry : relationList.entrySet()) 
			{
				insertRelationVoList.add(entry.getValue());
				insertCount++;
				// The check runs after adding, so the loop stops once the fifth relation has been
				// added (insertCount becomes 5). Fewer matches are all kept.
				if (insertCount > 4)
				{
					break;
				}
			}
		}
		return insertRelationVoList;
	}
}
