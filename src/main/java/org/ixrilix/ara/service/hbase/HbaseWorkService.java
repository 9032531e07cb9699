/*
 * Pulls queued analysis items from an AnalysisDataStore one at a time, runs text mining on each
 * item's Document, and writes the mined results through JDBC DAOs. work() takes an item and sends
 * MST items to insertMstAnalysis and all other types to insertSubAnalysis, but only when the item
 * is flagged for analysis; it then hands the item back to the store as complete. Each insert path
 * stores the master or sub row first, then the sentence, ontology, category and taxonomy lists
 * built by VisualDataManager, and sets the row's analysis flag to "Y" last. The MST path also
 * stores word, relation and customer-segment lists, cuts relations down per word, and for
 * documents picked by ProjectSupportFactory repeats most inserts through the DAOs built with
 * "Hbasesp".
 */
package org.ixrilix.ara.service.hbase;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.service.AnalysisData;
import org.ixrilix.ara.service.AnalysisDataStore;
import org.ixrilix.ara.service.hbase.vo.HbaseMstDomainCategoryVo;
import org.ixrilix.ara.service.vo.mst.MstCustomerSegmentVo;
import org.ixrilix.ara.service.vo.mst.MstOntologyVo;
import org.ixrilix.ara.service.vo.mst.MstPointWordCodeVo;
import org.ixrilix.ara.service.vo.mst.MstSenWordCodeVo;
import org.ixrilix.ara.service.vo.mst.MstSenWordRelationVo;
import org.ixrilix.ara.service.vo.mst.MstSentenceVo;
import org.ixrilix.ara.service.vo.mst.MstTaxOntologyVo;
import org.ixrilix.ara.service.vo.mst.MstTaxPointVo;
import org.ixrilix.ara.service.vo.mst.MstTaxSenPointVo;
import org.ixrilix.ara.service.vo.mst.MstTaxWordVo;
import org.ixrilix.ara.service.vo.mst.MstWordStatisticsVo;
import org.ixrilix.ara.service.vo.sub.SubDomainCategoryVo;
import org.ixrilix.ara.service.vo.sub.SubOntologyVo;
import org.ixrilix.ara.service.vo.sub.SubSentenceVo;
import org.ixrilix.ara.service.vo.sub.SubTaxPointVo;
import org.ixrilix.ara.support.moa.SupportMoa;
import org.ixrilix.ara.visual.VisualDataExtractType;
import org.ixrilix.ara.visual.VisualDataManager;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.service.IxrilixService;
import org.ixrilix.common.util.DateUtil;
import org.ixrilix.hadoop.hbase.analysis.dao.AraAnalysisDao;
import org.ixrilix.hadoop.hbase.analysis.dao.AraAnalysisDemensionDao;
import org.ixrilix.hadoop.hbase.analysis.dao.AraAnalysisFactDao;
import org.ixrilix.hadoop.hbase.analysis.dao.AraAnalysisFactSubDao;
import org.ixrilix.hadoop.hbase.analysis.dao.AraAnalysisSubDao;
import org.ixrilix.hadoop.hbase.analysis.vo.DataMstVo;
import org.ixrilix.hadoop.hbase.analysis.vo.DataSubVo;
import org.ixrilix.support.ProjectSupportFactory;

public class HbaseWorkService extends IxrilixService
{
	/**
	 * The DAOs come in pairs sharing one interface: the plain field writes the full MST analysis,
	 * while the Simple field, built with "Hbasesp", only receives the sampled copy written in
	 * insertMstAnalysis.
	 */
	private AraAnalysisDao mstDao;
	private AraAnalysisDao mstSimpleDao;
	private AraAnalysisSubDao subDao;
	private AraAnalysisFactDao factDao;
	private AraAnalysisFactDao factSimpleDao;
	private AraAnalysisFactSubDao factSubDao;
	private AraAnalysisDemensionDao demensionDao;
	private AraAnalysisDemensionDao demensionSimpleDao;
	/**
	 * Source of work items; each item taken in work() is passed back through complete() once
	 * handled, whether or not it was analysed.
	 */
	private AnalysisDataStore hbaseDataStore; 
	/**
	 * Read once in the constructor and checked after every MST insert to decide whether
	 * ProjectSupportFactory.analysisAfterWork runs.
	 */
	private boolean analysisAfterUse = true; 

	
	public HbaseWorkService(String serviceId, AnalysisDataStore hbaseDataStore)
	{
		super(serviceId);
		this.hbaseDataStore = hbaseDataStore; 
		// Short cycle for a busy queue; when the store is empty, work() itself waits 15 seconds,
		// so idle polling stays slow.
		this.setCycleMilleSecond(100l);
		// Every DAO is fetched once per service instance, and the "Hbase" or "Hbasesp" name picks
		// which DAO configuration JDBCDaoFactory returns.
		this.mstDao = JDBCDaoFactory.getDao(AraAnalysisDao.class, "Hbase");
		this.mstSimpleDao = JDBCDaoFactory.getDao(AraAnalysisDao.class, "Hbasesp");
		this.subDao = JDBCDaoFactory.getDao(AraAnalysisSubDao.class, "Hbase");
		this.factDao = JDBCDaoFactory.getDao(AraAnalysisFactDao.class, "Hbase");
		this.factSimpleDao = JDBCDaoFactory.getDao(AraAnalysisFactDao.class, "Hbasesp");
		this.factSubDao = JDBCDaoFactory.getDao(AraAnalysisFactSubDao.class, "Hbase");
		this.demensionDao = JDBCDaoFactory.getDao(AraAnalysisDemensionDao.class, "Hbase");
		this.demensionSimpleDao = JDBCDaoFactory.getDao(AraAnalysisDemensionDao.class, "Hbasesp");
		
		// The after-work step is on when the key is missing or exactly "true"; any other value,
		// including "TRUE" or "yes", turns it off.
		this.analysisAfterUse = ( Config.getConfig( "application.eai.export.file.enable" ) == null ||
				Config.getConfig( "application.eai.export.file.enable" ).equals( "true" ) ) ;
	}
	
	@Override
	public void work()
	{
		AnalysisData analysisData = hbaseDataStore.getAnalysisData();
		// A null item means nothing is queued right now.
		if (analysisData == null)
		{
			// Waiting 15 seconds before returning keeps an empty store from being polled every
			// cycle; if the sleep is interrupted, the catch sets the thread's interrupt flag again
			// so the interruption is not lost.
			try 
			{
				Thread.sleep(15000);
				return;
			} 
			catch (Exception e) { Thread.currentThread().interrupt(); }
			return;
		}
		
		Document document = analysisData.getDocument();
		// Only the MST type takes the master path, and every other type goes to the sub path;
		// items whose isAnalysis is false skip mining and inserts but still reach complete().
		if (analysisData.getType() == AnalysisData.Type.MST) {
			if (analysisData.isAnalysis()) {
				this.insertMstAnalysis(document);
			}
		} else {
			if (analysisData.isAnalysis()) {
				insertSubAnalysis(document);
			}
		}
		
		// If an insert above throws, this line is not reached and the item is not marked complete.
		hbaseDataStore.complete(analysisData);
	}
	
	private void insertMstAnalysis(Document document)
	{
		String dataRowKey = document.getRowKey();
		// The same registration time is formatted with the same pattern into two consecutive
		// constructor slots, and an empty string fills the slot after the title.
		DataMstVo dataVo = new DataMstVo(dataRowKey, document.getId(),
				DateUtil.getDateYmd(document.getRegDataDateTime(),"yyyy-MM-dd HH:mm:ss"),
				DateUtil.getDateYmd(document.getRegDataDateTime(),"yyyy-MM-dd HH:mm:ss"), document.getCollectCode(), document.getTitle(), "",document.getCollectCodeDetail(),document.getUrl(), document.getCustomerCode());  
		
		// The document type comes from the collect code and is set on the document before mining
		// runs.
		document.setDocType(SupportMoa.getDocumentType(document.getCollectCode())); //수집코드별 문서 유형 지정
		// Mining works on the document in place; every VisualDataManager list below is built from
		// that result, so it must run before them.
		TextMining.mining(document);
		
		// The master row is written first, and every later insert receives the same dataVo.
		this.mstDao.insertDataMst(dataVo);
		List<MstSentenceVo> sentenceVoList = VisualDataManager.getSenteceVoList(document, MstSentenceVo.class);
		this.factDao.insertSentenceList(sentenceVoList, dataVo);
		
		List<MstSenWordCodeVo> wordCodeVoList = VisualDataManager.getWordCodeVoList(document, MstSenWordCodeVo.class);
		this.factDao.insertWordSenList(wordCodeVoList, dataVo);
		
		List<MstWordStatisticsVo> wordStatisticsVoList = VisualDataManager.getWordStatisticsVoList(document, MstWordStatisticsVo.class, false);
		this.factDao.insertWordStatisticsList(wordStatisticsVoList, dataVo);
		// The word statistics list goes to both the fact and dimension DAOs, and the same list
		// later drives relation sampling and the sampled copy.
		this.demensionDao.insertWordList(wordStatisticsVoList, dataVo);
		
		//Sampling list 입력
		List<MstSenWordRelationVo> wordSenRelationVoList = VisualDataManager.getSenWordRelationVoList(document, MstSenWordRelationVo.class);
		// Keeps, for each word in the statistics list, at most five of its relations, those with
		// the highest relation counts.
		List<MstSenWordRelationVo> insertRelationVoList = this.getSamplingRelationList(wordSenRelationVoList, wordStatisticsVoList);
		this.factDao.insertSenWordRelationList(insertRelationVoList, dataVo);
		
		List<MstOntologyVo> ontologyVoList = VisualDataManager.getOntologyVoList(document, MstOntologyVo.class, VisualDataExtractType.COMMON, null);
		this.demensionDao.insertOntologyList(ontologyVoList, dataVo);
		this.factDao.insertOntologyList(ontologyVoList, dataVo);
		
		List<HbaseMstDomainCategoryVo> domainCategoryVoList = VisualDataManager.getDomainCategoryVoList(document, HbaseMstDomainCategoryVo.class, VisualDataExtractType.COMMON, null);
		// ProjectSupportFactory may adjust or replace the category list, and only the list it
		// returns is stored, here and in the sampled copy.
		domainCategoryVoList = ProjectSupportFactory.setCustomCategory(document, domainCategoryVoList);
		this.demensionDao.insertDomainCategoryList(domainCategoryVoList, dataVo);
		this.factDao.insertDomainCategoryList(domainCategoryVoList, dataVo);
		
		// All four taxonomy lists are built before any is inserted; the point list is written
		// last, to the dimension DAO and then to the fact DAO.
		List<MstTaxPointVo> visualTaxonomyVo = VisualDataManager.getTaxPointVoList(document, MstTaxPointVo.class, VisualDataExtractType.COMMON, null);
		List<MstTaxSenPointVo> visualSenTaxonomyVo = VisualDataManager.getTaxSenPointVoList(document, MstTaxSenPointVo.class, VisualDataExtractType.COMMON, null);
		List<MstTaxWordVo> visualTaxonomyWordVo = VisualDataManager.getTaxWordVoList(document, MstTaxWordVo.class, VisualDataExtractType.COMMON, null);
		List<MstTaxOntologyVo> visualTaxonomyOntologyVo = VisualDataManager.getTaxOntologyVoList(document, MstTaxOntologyVo.class, VisualDataExtractType.COMMON, null);
		this.factDao.insertTaxoSenPointList(visualSenTaxonomyVo, dataVo);
		this.factDao.insertTaxWordList(visualTaxonomyWordVo, dataVo);
		this.factDao.insertTaxOntoloryList(visualTaxonomyOntologyVo, dataVo);
		
		this.demensionDao.insertTaxoList(visualTaxonomyVo, dataVo);		
		this.factDao.insertTaxoPointList(visualTaxonomyVo, dataVo);
		
		List<MstCustomerSegmentVo> visualCustomerSegmentVo = VisualDataManager.getCustomerSegmentVoList(document, MstCustomerSegmentVo.class, VisualDataExtractType.COMMON, null);
		this.demensionDao.insertCustomerList(visualCustomerSegmentVo, dataVo);
		this.factDao.insertCustomerList(visualCustomerSegmentVo, dataVo);

		// Sampled documents reuse the lists already built and write them again through the
		// "Hbasesp" DAOs; the word-sentence code list, the sentence-taxonomy points and the
		// customer segments are not copied.
		if (ProjectSupportFactory.isInsertSamplingDocData(document)) //샘플 데이터 Insert
		{
			this.mstSimpleDao.insertDataMst(dataVo);
			this.factSimpleDao.insertWordStatisticsList(wordStatisticsVoList, dataVo);
			this.factSimpleDao.insertSenWordRelationList(insertRelationVoList, dataVo);
			
			this.demensionSimpleDao.insertWordList(wordStatisticsVoList, dataVo);
			this.demensionSimpleDao.insertDomainCategoryList(domainCategoryVoList, dataVo);
			this.factSimpleDao.insertDomainCategoryList(domainCategoryVoList, dataVo);
			this.demensionSimpleDao.insertTaxoList(visualTaxonomyVo, dataVo);
			this.factSimpleDao.insertTaxoPointList(visualTaxonomyVo, dataVo);
			this.demensionSimpleDao.insertOntologyList(ontologyVoList, dataVo);
			this.factSimpleDao.insertOntologyList(ontologyVoList, dataVo);
			this.factSimpleDao.insertSentenceList(sentenceVoList, dataVo);
			this.factSimpleDao.insertTaxWordList(visualTaxonomyWordVo, dataVo);
			this.factSimpleDao.insertTaxOntoloryList(visualTaxonomyOntologyVo, dataVo);
		}

		if (this.analysisAfterUse)
		{
			ProjectSupportFactory.analysisAfterWork(document);	//분석 후 작업 실행
		}

		
		// The flag is set last, so when any earlier insert or the after-work step throws, the
		// master row keeps its earlier flag value.
		this.mstDao.updateAnalysisFlag(dataVo, "Y");
	}
	
	/**
	 * Follows the same order as the MST path with fewer steps: no document type, no word or
	 * relation lists, no custom categories, no sampled copy and no after-work step, with the flag
	 * set on the sub row.
	 */
	private void insertSubAnalysis(Document document) {
		String dataRowKey = document.getRowKey();
		// Besides its own id, the sub row carries the parent document's id, which links it to its
		// master row.
		DataSubVo dataVo = new DataSubVo(dataRowKey, document.getParentsId(), document.getId(),
				DateUtil.getDateYmd(document.getRegDataDateTime(),"yyyy-MM-dd HH:mm:ss"),
				DateUtil.getDateYmd(document.getRegDataDateTime(),"yyyy-MM-dd HH:mm:ss"), document.getCollectCode(), document.getTitle());  
		
		TextMining.mining(document);
		
		// The sub row is written before its fact lists, and its flag is set only after all four
		// lists are stored.
		this.subDao.insertDataSub(dataVo);
		
		List<SubSentenceVo> sentenceVoList = VisualDataManager.getSenteceVoList(document, SubSentenceVo.class);
		this.factSubDao.insertSentenceList(sentenceVoList, dataVo);
		
		List<SubOntologyVo> ontologyVoList = VisualDataManager.getOntologyVoList(document, SubOntologyVo.class, VisualDataExtractType.COMMON, null);
		this.factSubDao.insertOntologyList(ontologyVoList, dataVo);

		List<SubDomainCategoryVo> domainCategoryVoList = VisualDataManager.getDomainCategoryVoList(document, SubDomainCategoryVo.class, VisualDataExtractType.COMMON, null);
		this.factSubDao.insertDomainCategoryList(domainCategoryVoList, dataVo);
		
		List<SubTaxPointVo> visualTaxonomyVo = VisualDataManager.getTaxPointVoList(document, SubTaxPointVo.class, VisualDataExtractType.COMMON, null);
		this.factSubDao.insertTaxoPointList(visualTaxonomyVo, dataVo);
		
		this.subDao.updateAnalysisFlag(dataVo, "Y");
	}
	
	private Map<Double, MstPointWordCodeVo> getNounScore(List<MstSenWordCodeVo> wordCodeVoList)
	{
		Map<Double, MstPointWordCodeVo> preNounList = new TreeMap<Double, MstPointWordCodeVo>(new Comparator<Double>() {
			@Override
			public int compare(Double o1, Double o2)	 //내림차순으로 순서 변경함.
			{
				return o2.compareTo(o1);
			}
		});		
		
		for (MstSenWordCodeVo vo : wordCodeVoList)
		{
			String wordClass = vo.getWORD_CLASS();

			//명사 평가
			if (!wordClass.equals("NOUN"))
				continue;
			
			MstPointWordCodeVo wordVo = new MstPointWordCodeVo();
			
			wordVo.setID_COLLECT_DATA_MST(vo.getID_COLLECT_DATA_MST());
			wordVo.setCD_WORD(vo.getCD_WORD());
			wordVo.setWORD_CLASS(vo.getWORD_CLASS());
			wordVo.setWORD_SYLLABLE_KO(vo.getWORD_SYLLABLE_KO());
			wordVo.setCNT_WORD("1");

			Double rankScore = 0.0;
			if (vo.getFG_TITLE().equals("Y")) //제목친밀도
			{
				rankScore += 4.0;	 
			} 
			if (vo.getFG_FINAL().equals("Y")) //종결어친밀도
			{
				rankScore += 2.0;
			} 
			if (vo.getFG_OBJECTIVE().equals("Y")) //고객거리감 : 목적격
			{
				rankScore += 2.5;
			}  
			if (vo.getFG_SUBJECTIVE().equals("Y")) //고객거리감 : 주어격
			{
				rankScore += 1.5;	
			}
			if (vo.getFG_CATEGORY_WORD().equals("Y")) //추천키워드
			{
				rankScore += 3.0;
			} 
			if (vo.getFG_FIRST_NOUN().equals("Y")) //선행명사
			{
				rankScore += 1.0;
			}
			if (vo.getFG_ADJECTIVE_NEAR().equals("Y") || vo.getFG_VERB_NEAR().equals("Y")) //선행형용사, 서술어 
			{
				rankScore += 1.0;
			}
			rankScore += (double)vo.getPT_SYLLABLE()/(double)1000;		//음절가산점
			
			DecimalFormat df = new DecimalFormat("#.####################");
			try {		//고유순번은 최종 소수점 일의자리 할당
				String point = vo.getCD_WORD().substring(2);
				point = String.format( "0.%020d", Integer.parseInt(point) );
				Double wordSequence = Double.parseDouble(point); 
				rankScore += wordSequence;
				wordVo.setPT_WORD(df.format(rankScore));
			} catch (Exception e) { 
				//예외는 건별로 소수점 뒤에 Random 값이 배포됨.
				wordVo.setPT_WORD(df.format(rankScore += new Random().nextDouble() * 0.0001));
			}

			preNounList.put(rankScore, wordVo);

		}
		
		return preNounList;
	}

	private Map<Double, MstPointWordCodeVo> getRecommendScore(List<MstSenWordCodeVo> wordCodeVoList, String wordClass, Map<Double, MstPointWordCodeVo> preNounList)
	{
		Map<Double, MstPointWordCodeVo> preRecommendList = new TreeMap<Double, MstPointWordCodeVo>(new Comparator<Double>() {
			@Override
			public int compare(Double o1, Double o2)	 //내림차순으로 순서 변경함.
			{
				return o2.compareTo(o1);
			}
		});		
		
		for (MstSenWordCodeVo vo : wordCodeVoList)
		{
			String voWordClass = vo.getWORD_CLASS();
			if (!voWordClass.equals(wordClass))
			{
				continue;
			}
			
			double rankScore = 0.0;
			MstPointWordCodeVo wordVo = new MstPointWordCodeVo();
			
			wordVo.setID_COLLECT_DATA_MST(vo.getID_COLLECT_DATA_MST());
			wordVo.setCD_WORD(vo.getCD_WORD());
			wordVo.setWORD_CLASS(vo.getWORD_CLASS());
			wordVo.setWORD_SYLLABLE_KO(vo.getWORD_SYLLABLE_KO());

			double maxPoint = 0.0;
			for (Map.Entry<Double, MstPointWordCodeVo> entry : preNounList.entrySet())
			{
				if (vo.getWORD_SYLLABLE_KO().contains(entry.getValue().getWORD_SYLLABLE_KO()))
				{
					if (maxPoint < entry.getKey())
					{
						maxPoint = entry.getKey();
					}
				}
			}		
			
			rankScore += maxPoint;
			rankScore +=  new Random().nextDouble() * 0.0001;
			
			DecimalFormat df = new DecimalFormat("#.#");
			wordVo.setPT_WORD(df.format(rankScore));
			
			if (voWordClass.equals(wordClass))
			{
				preRecommendList.put(rankScore, wordVo);
			}
		}
		
		return preRecommendList;
	}
	
	private void insertSamplingList(Map<Double, MstPointWordCodeVo> preList, List<MstPointWordCodeVo> insertList, boolean isPersonalData)
	{
		int insertCnt = 0;
		for (Map.Entry<Double, MstPointWordCodeVo> entry : preList.entrySet())
		{
			boolean syllableAlreadyFlag = false;
			MstPointWordCodeVo wordVo = entry.getValue();
			for (MstPointWordCodeVo insert : insertList)
			{
				String alreadyWord = insert.getWORD_SYLLABLE_KO();
				String newWord = wordVo.getWORD_SYLLABLE_KO();
				if (alreadyWord.equals(newWord))
				{
					syllableAlreadyFlag = true;
				}
			}
			if (syllableAlreadyFlag)
			{
				//동일어 발생
				continue;
			}
			else
			{
				//Default 10개만 저장함
				insertList.add(wordVo);
				if (++insertCnt >= 10 && !isPersonalData)			//개인정보 데이터는 개수 제한 없이 저장
				{
					break;
				}
			}
		}
	}
	
	//Relation 기준 Sampling
	private List<MstSenWordRelationVo> getSamplingRelationList(List<MstSenWordRelationVo> wordSenRelationVoList, List<MstWordStatisticsVo> insertList)
	{
		// The result list grows across all words; a word with no matching relation adds nothing,
		// and a word listed twice in the statistics adds its relations twice.
		List<MstSenWordRelationVo> insertRelationVoList = new ArrayList<MstSenWordRelationVo>(); 
		for (MstWordStatisticsVo insertWord : insertList)
		{
			// The descending comparator makes iteration start at the largest key, so the first
			// entries are the relations with the highest counts.
			Map<Double, MstSenWordRelationVo> relationList = new TreeMap<Double, MstSenWordRelationVo>(new Comparator<Double>() {
				@Override
				public int compare(Double o1, Double o2) {
					return o2.compareTo(o1);
				}
			});		
			for (MstSenWordRelationVo relationVo : wordSenRelationVoList)
			{
				if (insertWord.getWORD_SYLLABLE_KO().equals(relationVo.getWORD_SYLLABLE()))
				{
					// A random fraction in [0, 1) is added to each count so that equal counts get
					// different keys and do not overwrite each other in the map; with whole-number
					// counts, the ranking between different counts stays intact. For example,
					// counts 7, 3 and 3 might become 7.15, 3.81 and 3.42, so both relations with
					// count 3 survive, in random order behind the 7.
					Double cntWordRelation = new Double(relationVo.getCNT_WORD_RELATION() + new Random().nextDouble());
					relationList.put(cntWordRelation, relationVo);
				}
			}
			
			int insertCount = 0;
			for (Map.Entry<Double, MstSenWordRelationVo> entry : relationList.entrySet())
			{
				insertRelationVoList.add(entry.getValue());
				// The counter is increased after each add and checked with "> 4", so the loop
				// stops right after the fifth relation. A word with eight matching relations
				// contributes five, and one with three contributes all three.
				if( ++insertCount > 4)
				{
					break;
				}
			}
		}
		return insertRelationVoList;
	}	
}
