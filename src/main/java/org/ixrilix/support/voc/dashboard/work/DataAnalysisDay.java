/*
 * Runs the daily analysis for one date. It maps the date to nested year, month and day taxonomy
 * codes and counts the documents filed under the day code. It then reads those documents twice
 * through listeners and inserts word-ranking, word-relation and logic-tree mart rows tagged "D". A
 * history row in MT_V_HIS, found or created by checkHistory, receives a status code at each stage,
 * and most early exits write their failure code there. wordRanking must run before the relation
 * pass, because it fills wordRankList, which both RelationListener and relation() read.
 */
package org.ixrilix.support.voc.dashboard.work;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.ixrilix.batch.common.TaxonomyCategoryUtil;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.moa.type.DateChangeType;
import org.ixrilix.moa.util.MoaDate;
import org.ixrilix.support.voc.dashboard.VocDashBoardMessageCode;
import org.ixrilix.support.voc.dashboard.listener.RelationListener;
import org.ixrilix.support.voc.dashboard.listener.WordRankLogicTreeReceive;
import org.ixrilix.support.voc.dashboard.vo.MartDocumentCategoryVo;
import org.ixrilix.support.voc.dashboard.vo.MartLogicTreeDocVo;
import org.ixrilix.support.voc.dashboard.vo.MartIxrilixCategoryVo;
import org.ixrilix.support.voc.dashboard.vo.MartTldWordRankMap1Vo;
import org.ixrilix.support.voc.dashboard.vo.MartTldWordRelationMap1Vo;
import org.ixrilix.support.voc.dashboard.vo.MartTldWordRelationMap2Vo;
import org.ixrilix.support.voc.dashboard.vo.MartTldWordRelationPercentRankVo;
import org.ixrilix.support.voc.dashboard.vo.MartWordRankingVo;
import org.ixrilix.support.voc.dashboard.vo.MartWordRelationVo;
import org.ixrilix.support.voc.dashboard.vo.StarbucksMartHistoryVo;
import org.ixrilix.support.voc.dashboard.vo.TaxDocVo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 전처리를 완료한 데이터를 가지고 일 분석을 수행한다.
 */
public class DataAnalysisDay {
	
	/**
	 * History type written to TP_HIS. start switches it to "DA" for re-analysis, and nothing sets
	 * it back, so later calls on the same instance keep "DA".
	 */
	private String SB_DAY = "D";

	
	private TaxonomyCategoryUtil tci;
	
	private static Logger logger = LoggerFactory.getLogger("BATCH_VOCDASHBOARD");
	
	/**
	 * Holds up to the 60 highest-scoring ranked words from the last wordRanking call. It is null
	 * until wordRanking has run.
	 */
	private List<MartWordRankingVo> wordRankList;
	
	/**
	 * Assigned only at the very end of a start call that reaches every stage. After an early
	 * return it keeps its earlier value, which is null on a fresh instance.
	 */
	private VocDashBoardMessageCode status;

	/** 생성자
	 * @param tci TaxonomyCategoryUtil
	 */
	public DataAnalysisDay(TaxonomyCategoryUtil tci){
		// The resolver for the year, month and day taxonomy codes used by getTaxCode.
		this.tci = tci;
	}


	/** 일 분석 실행 메소드
	 * @param oDate 날짜타입 ex)20150901 - 기준 날짜
	 * @param isReAnalysis 재 분석 여부
	 */
	public void start(String oDate , boolean isReAnalysis){
		String date = "";
		// A null or empty date means yesterday in yyyyMMdd form. A malformed date returns before
		// any history row is touched.
		if (oDate == null || oDate.length() == 0){
			date = MoaDate.toDayChangeValue(DateChangeType.DAY, -1, "yyyyMMdd");
		}else{
			boolean isFormat = MoaDate.isDateFormatCheck(oDate, "yyyyMMdd");
			if (!isFormat){
				logger.info("VocDashBoardAnalysisD DateFormat Error");
				return ;
			}
			date = oDate;
		}
		if (isReAnalysis){
			this.SB_DAY = "DA";
		}
		// Reuses the history row for this type and date unless re-analysing. hisID is null if the
		// sequence or insert failed; later updateHistory calls then match no row and only log.
		String hisID = this.checkHistory(date, this.SB_DAY , isReAnalysis);
		
		logger.info("VocDashBoardAnalysisD Init");
		
		//설정에서 분석 대상 택소노미 코드를 가져온다.
		String taxCode = getConfig("support.voc.dashboard.data.taxcode");
		if (taxCode == null || taxCode.length() == 0 ){
			logger.error("VocDashBoard TaxCode Null!!");
			this.updateHistory(hisID, VocDashBoardMessageCode.TaxCodeNull);
			return ;
		}
		
		//설정에서 논리트리 루트 카테고리 코드를 가져온다.
		String rootCateCode = getConfig("support.voc.dashboard.logictree.parentcode");
		// Only null is rejected. An empty root code makes the category query's LIKE match every
		// category.
		if (rootCateCode == null ){
			logger.error("VocDashBoard LogicTree ParentCode Null!!");
			this.updateHistory(hisID, VocDashBoardMessageCode.LogicTreePCodeNull);
			return ;
		}
		
		//설정에서 논리트리 분석 카운트 제한 값을 가져온다.
		String logicTreeLimitCountStr = getConfig("support.voc.dashboard.logictree.limit");
		// The limit falls back to 51 when the setting is missing or not a valid integer.
		int logicTreeLimitCount = 51;
		if (logicTreeLimitCountStr != null && logicTreeLimitCountStr.length() > 0){
			try{
				logicTreeLimitCount = Integer.parseInt(logicTreeLimitCountStr);
			}catch (NumberFormatException e){
			}
		}
		
		// The date is known to be yyyyMMdd here, so 20150901 splits into "2015", "09" and "01".
		String dateY = date.substring(0 , 4);
		String dateM = date.substring(4 , 6);
		String dateD = date.substring(6 , 8);
		
		//현재 년도의 택소노미 코드를 가져온다.
		String yCode = this.getTaxCode(dateY, taxCode , "DateY");
		if (yCode == null || yCode.length() == 0){
			this.updateHistory(hisID, VocDashBoardMessageCode.DateY);
			return;
		}
		
		//현재 월의 택소노미 코드를 가져온다.
		String mCode = this.getTaxCode(dateM, yCode , "DateM");
		if (mCode == null || mCode.length() == 0){
			this.updateHistory(hisID, VocDashBoardMessageCode.DateM);
			return;
		}
	
		//현재 일의 택소노미 코드를 가져온다.
		String dCode = this.getTaxCode(dateD, mCode , "DateD");
		if (dCode == null || dCode.length() == 0){
			this.updateHistory(hisID, VocDashBoardMessageCode.DateD);
			return;
		}
		
		//전처리를 완료하여 분석 대상이 될 문서의 건 수를 설정한다.
		String workSize = JDBCUtil.getResultOne("SELECT COUNT(*) FROM TB_ARA_TAXONOMY_MAKE_DOC WHERE CD_TAXONOMY = '"+dCode+"' ");
		// A null count means the query gave no value. A non-numeric string is caught just below.
		if (workSize == null){
			logger.error("VocDashBoardAnalysisD Work Null");
			this.updateHistory(hisID, VocDashBoardMessageCode.WorkNull);
			return;
		}
		
		//Integer형으로 변경한다.
		Integer iWorkSize = null;
		try {
			iWorkSize = Integer.valueOf(workSize);
		} catch (NumberFormatException e) {
			logger.error("VocDashBoardAnalysisD WorkSize NumberFormatExp");
			this.updateHistory(hisID, VocDashBoardMessageCode.WorkSizeNumberExp);
			return;
		}
		
		//단어 사용금지 단어 리스트를 구한다.
		List<String> disuseList = JDBCUtil.getList("SELECT CD_WORD FROM TB_ARA_WORD_DISUSE");
		
		logger.info("VocDashBoardAnalysisD Start Size = "+iWorkSize);
		// Records the Start status together with the document count in CNT_DOC.
		this.updateHistory(hisID, VocDashBoardMessageCode.Start,iWorkSize);

		//분석 대상 데이터를 가져와 단어 순위와 논리트리 데이터를 수집한다.
		WordRankLogicTreeReceive wrltL = new WordRankLogicTreeReceive(hisID,rootCateCode,disuseList,logicTreeLimitCount);
		// First pass over the day's documents. The listener collects the word score map and the
		// per-category document counts and ids for the logic tree.
		JDBCVoUtil.resultReceive(TaxDocVo.class, "CD_TAXONOMY = '"+dCode+"' ",  wrltL, wrltL);
		
		
		this.updateHistory(hisID, VocDashBoardMessageCode.StartWordRanking);
		//단어를 분석한다.
		wordRanking(date, wrltL);
		
		this.updateHistory(hisID, VocDashBoardMessageCode.EndWordRanking);
		
		// Must come after wordRanking, since wordRankList is only filled there.
		RelationListener wRelationL = new RelationListener(hisID,disuseList,wordRankList);
		//분석 대상 데이터를 다시 가져와 연관 단어 데이터를 수집한다.
		JDBCVoUtil.resultReceive(TaxDocVo.class, "CD_TAXONOMY = '"+dCode+"' ",  wRelationL, wRelationL);
		
		this.updateHistory(hisID, VocDashBoardMessageCode.StartRelation);

		//단어 연관을 분석 한다.
		relation(date, wRelationL);
		
		this.updateHistory(hisID, VocDashBoardMessageCode.EndRelation);
		
		this.updateHistory(hisID, VocDashBoardMessageCode.StartLogicTree);
		//논리트리를 구한다. 
		logicTree(date, wrltL, rootCateCode);
		
		this.updateHistory(hisID, VocDashBoardMessageCode.EndLogicTree);
		
		//최종적으로 가지고 있는 오브젝트들을 클리어 한다.
		disuseList.clear();
		
		this.updateHistory(hisID, VocDashBoardMessageCode.Complete);
		
		status = VocDashBoardMessageCode.Complete;
		
		logger.info("VocDashBoardAnalysisD End");
	}

	/**
	 * Sorts the collected words by SCORE_WORD, highest first, and stores at most the top 1000 as
	 * ranking rows. It then keeps the first 60 of them in wordRankList for the relation stage.
	 */
	private void wordRanking(String date, WordRankLogicTreeReceive dwl){

		//단어 SCORE 값이 높은 순으로 정렬하기위해 
		//Map을 List로 변경한다.
		Map<String,MartTldWordRankMap1Vo> map1 = dwl.getWordRankMap();
		List<MartTldWordRankMap1Vo> mapList = new ArrayList<MartTldWordRankMap1Vo>(map1.values());
		Collections.sort(mapList, new Comparator<MartTldWordRankMap1Vo>() {
		    @Override
			public int compare(MartTldWordRankMap1Vo o1, MartTldWordRankMap1Vo o2) {
			return o2.getSCORE_WORD().compareTo(o1.getSCORE_WORD());
		    }
		});
		
		List<MartWordRankingVo> iList = new ArrayList<MartWordRankingVo>();
		int forSize = 1000;
		//1000건 이상이면 상위 1000건까지만 분석한다.
		if (mapList.size() < 1001){
			forSize = mapList.size();
		}
		
		for (int cnt = 0;cnt < forSize;cnt++){
			// CNT_DRN counts the words with a strictly higher score, plus one, so ties share a
			// rank. For scores 9, 7, 7, 5 the ranks are CNT_RN 1, 2, 3, 4 and CNT_DRN 1, 2, 2, 4.
			int drn = 1;
			MartTldWordRankMap1Vo data1 = mapList.get(cnt);
			//순위를 구하기 위해 각각의 단어 SCORE별로 맵을 돈다.
			for (int cnt2 = 0;cnt2 < forSize;cnt2++){
				MartTldWordRankMap1Vo data2 = mapList.get(cnt2);
				if (data1.getSCORE_WORD() < data2.getSCORE_WORD()){
					drn++;
				}
			}

			Double avgScore = data1.getSCORE_WORD();
			if (avgScore == null){
				avgScore = 0.0;
			}
			// roundDown counts the decimal point toward the limit, so a limit of 6 keeps five
			// fractional digits: 0.123456789 becomes 0.12345.
			avgScore = roundDown(avgScore,6);
			Double avgWord = data1.getAVG_WORD();
			if (avgWord == null){
				avgWord = 0.0;
			}
			avgWord = roundDown(avgWord,6);
			
			MartWordRankingVo vo = new MartWordRankingVo();
			vo.setTP_DATE("D");
			vo.setCD_WORD(data1.getCD_WORD());
			vo.setWORD_SYLLABLE(data1.getWORD_SYLLABLE());
			vo.setCNT_DOC(data1.getCNT_DOC());
			vo.setCNT_WORD(data1.getCNT_WORD());
			vo.setCNT_RN(cnt + 1);
			vo.setCNT_DRN(drn);
			vo.setAVG_SCORE(avgScore);
			vo.setAVG_WORD(avgWord);
			vo.setYMD_DATE(date);
			
			iList.add(vo);
		}

		JDBCVoUtil.insert(iList);
		
		//연관단어 분석시에 사용할 상위 60건을 보관해 둔다.
		int iListSize = 60;
		if (iList.size() < 60){
			iListSize = iList.size();
		}
		
		wordRankList = new ArrayList<MartWordRankingVo>();
		for (int cnt = 0;cnt < iListSize;cnt++){
			wordRankList.add(iList.get(cnt));
		}
	}

	/**
	 * Builds relation rows for each analysed word that also appears in wordRankList, keeping its
	 * five most frequent related words. Each word also gets a percentile from its ranking score,
	 * weighted by how many related words it had.
	 */
	private void relation(String date , RelationListener wRelationL){

		Map<String,Map<String,MartTldWordRelationMap1Vo>> relationMap = wRelationL.getRelationMap();
		if (relationMap == null){
			logger.error("RelationMap is Null!!");
			return ;
		}

        /** 연관도가 추출 된 리스트를 담는 객체 key=분석단어코드 , list=연관 단어와 관련해서 연관도가 추출된 연관단어 목록 */
		Map<String,List<MartTldWordRelationMap2Vo>> relationCreate = new HashMap<String,List<MartTldWordRelationMap2Vo>>(); 

		//백분위를 구하기 위해서 List로 변환한다.
		List<MartTldWordRelationPercentRankVo> scoreList = new ArrayList<MartTldWordRelationPercentRankVo>();
		
		// totalSize sums the full related-word counts before the five-item cut. It is the
		// denominator of the percentile.
		int totalSize = 0;
		Map<String,Integer> wordRelationRow = new HashMap<String,Integer>();
		//분석 대상 단어의 연관 단어를 돌면서 각각의 리스트로 변환한다.
		Iterator<String> keyList = relationMap.keySet().iterator();

		while(keyList.hasNext()){
			String key = keyList.next();
			
			Double score = 0.0;
			
			//연관단어 분석 대상 단어와 순위 단어 분석을 비교해서 상위 60개의 단어
			//안에 포함되어 있을 경우만 분석한다.
			String rankWordSyllable = "";
			boolean isWord = false;
			for (MartWordRankingVo data :wordRankList){
				// Linear search over at most 60 ranked words. Words outside that set are skipped
				// entirely.
				if (data.getCD_WORD().equals(key)){
					score = data.getAVG_SCORE();
					rankWordSyllable = data.getWORD_SYLLABLE();
					isWord = true;
					break;
				}
			}

			if (isWord){
				//중요단어 여부 판단
				String fgImportent = "Y";
				// A ranked word with no syllable is marked not important, and its score is forced
				// to 0 before the percentile ordering.
				if (rankWordSyllable == null || rankWordSyllable.length() == 0){
					fgImportent = "N";
					score = 0.0;
				}
				
				MartTldWordRelationPercentRankVo scoreVo = new MartTldWordRelationPercentRankVo();
				scoreVo.setCdWord(key);
				scoreVo.setScore(score);
				scoreList.add(scoreVo);
				
				Map<String,MartTldWordRelationMap1Vo> relMap = relationMap.get(key);
				
				//연관단어 목록과 건수를 전부 List형으로 변환한다.
				List<MartTldWordRelationMap2Vo> relMapList = relMapToList(relMap,fgImportent,score);

				int listSize = relMapList.size();
				
				//각 단어가 가질 연관단어 수를 백분위 계산용으로 보관한다.
				wordRelationRow.put(key, listSize);
				totalSize = totalSize + listSize;
				
				//연관단어 리스트 사이즈가 만들고자 하는 연관단어 사이즈보다 클경우만 자른다.
				//연관단어는 상위 5개만 만드는데 구하는 건수는 5개 이상도 된다.
				Collections.sort(relMapList, new Comparator<MartTldWordRelationMap2Vo>() {
				    @Override
					public int compare(MartTldWordRelationMap2Vo o1, MartTldWordRelationMap2Vo o2) {
						//연관단어 발생횟수가 높은 단어가 위에 있도록 정렬
						return o2.getCNT_WORD_RELATION().compareTo(o1.getCNT_WORD_RELATION());
				    }
				});
			
				List<MartTldWordRelationMap2Vo> nList = null;
				// Lists of five or fewer are kept as they are; longer lists keep their first five
				// after the descending sort.
				if (relMapList.size() < 6){
					nList = relMapList;
				}else{
					nList = new ArrayList<MartTldWordRelationMap2Vo>();
					for (int cnt = 0;cnt < 5;cnt++){
						nList.add(relMapList.get(cnt));
					}
				}
				
				relationCreate.put(key, nList);
			}
		}
		
		//SCORE 기준으로 List를 정렬한다.
		Collections.sort(scoreList, new Comparator<MartTldWordRelationPercentRankVo>() {
		    @Override
			public int compare(MartTldWordRelationPercentRankVo o1, MartTldWordRelationPercentRankVo o2) {
				return o1.getScore().compareTo(o2.getScore());
		    }
		});
		
		// Each word's rank is 1 plus the related-word counts of all lower-scoring words, and its
		// percentile is (rank - 1) / (totalSize - 1). Example: A (score 0.2, 3 relations) and B
		// (score 0.5, 2 relations) give totalSize 5 and step 0.25. A gets rank 1 and 0.0; B gets
		// rank 4 and 0.75.
		double perSize = totalSize > 1 ? 1.0 / (totalSize - 1) : 0.0;
		int lastIdx = 1;
		
		//백분위 값을 셋팅한다.
		for (MartTldWordRelationPercentRankVo score : scoreList){
				score.setRank(lastIdx);
				// Overwrites the raw score with the percentile. From here on getScore returns the
				// percentile.
				score.setScore((lastIdx - 1) * perSize);
				lastIdx = lastIdx + wordRelationRow.get(score.getCdWord());
		}
		//여기까지가 최초 구한 연관단어 목록에서 최대 5건의 연관 단어를 뽑아서 순위를 설정하고 
		//해당 단어 키값을 가진 백분위 점수를 각각 셋팅하는 부분이다.
		
		List<MartWordRelationVo> iList = new ArrayList<MartWordRelationVo>();
		Iterator<String> rcKeyList = relationCreate.keySet().iterator();
		while(rcKeyList.hasNext()){
			String key = rcKeyList.next();
			
			//각 분석단어별 연관 단어를 구해온다.
			List<MartTldWordRelationMap2Vo> list = relationCreate.get(key);
			
			MartTldWordRelationPercentRankVo score = null;
			
			//SCORE리스트를 돌면서 현재 키값과 같은 SCORE VO를 구한다.
			for (int cnt = 0; cnt < scoreList.size(); cnt++) {
				if (scoreList.get(cnt).getCdWord().equals(key)) {
					score = scoreList.get(cnt);
					break;
				}
			}
			
			if (score != null){
				int idx = 1;
				//연관단어 목록을 돌면서 오브젝트를 변경한다.
				for (MartTldWordRelationMap2Vo oData : list){
					MartWordRelationVo nData = new MartWordRelationVo();
					nData.setTP_DATE("D");
					nData.setCD_WORD(oData.getCD_WORD());
					nData.setWORD_SYLLABLE(oData.getWORD_SYLLABLE());
					nData.setCD_WORD_RELATION(oData.getCD_WORD_RELATION());
					nData.setWORD_SYLLABLE_R(oData.getWORD_SYLLABLE_R());
					nData.setWORD_CLASS_R(oData.getWORD_CLASS_R());
					
					//정수 형태로 변환하기 위해 소숫점 아래자리를 삭제한다.
					double cntWordRelation = oData.getCNT_WORD_RELATION();
					// Drops the fractional part through the string form, so 12.0 becomes "12"
					// before being parsed as an integer.
					String str = String.valueOf(cntWordRelation);
					if (str.indexOf(".") > 0){
						str = str.substring(0,str.indexOf("."));
					}
					
					nData.setCNT_WORD_RELATION(Integer.parseInt(str));
					
					nData.setFG_IMPORTANT(oData.getFG_IMPORTANT());

					nData.setFG_RTOPIC(oData.getFG_RTOPIC());

					Double scoreWord = oData.getSCORE_WORD();
					if (scoreWord == null){
						scoreWord = 0.0;
					}
					scoreWord = roundDown(scoreWord,6);
					nData.setSCORE_WORD(scoreWord);
					
					// PT_CNT is the 1-based position of the related word within the descending
					// top-five list.
					nData.setPT_CNT(idx++);
					
					// Stored as a percentage: a percentile of 0.75 becomes 75.0.
					nData.setRANK_WORD(roundDown(score.getScore()*100,6));
					
					nData.setYMD_DATE(date);
					
					iList.add(nData);
				}
			}
		}

		JDBCVoUtil.insert(iList);
	}
	
	/**
	 * Writes one count row per non-deleted category under the root code, in ascending level order,
	 * with its document count and its share of all counted documents. It also writes one row per
	 * document id collected for each category.
	 */
	private void logicTree(String date , WordRankLogicTreeReceive wDomainCategoryL , String rootCategoryCode){
		//카테고리별 문서건수가 있는 맵을 가져온다.
		Map<String,Integer> dcMap = wDomainCategoryL.getLogicTreeMap();
		//카테고리별 문서 ID 목록이 있는 맵을 가져온다.
		Map<String,List<String>> dcIDMap = wDomainCategoryL.getLogicTreeDocIDMap();
		
		if (dcMap == null){
			logger.error("DomainCategoryMap is Null!!");
			return ;
		}
		
		if (dcIDMap == null){
			logger.error("DomainCategoryMap is Null!!");
			return ;
		}
		
		// Denominator for each category's share, taken from the first listener pass.
		double totalCount = wDomainCategoryL.getLogicTreeTotalCount();

		List<MartDocumentCategoryVo> iList = new ArrayList<MartDocumentCategoryVo>();

		//전체 카테고리를 가져오기 위해 해당 DB에 접근한다.
		String cateSql = "SELECT CD_CATEGORY "
				+ ", NM_CATEGORY "
				+ ", FG_PARENTS AS FOLDER_YN "
				+ ", CD_CATEGORY_UP "
				+ ", SEQ_ORD "
				+ ", LV_CATEGORY "
				+ "FROM TB_IXRILIX_CATEGORY "
				+ "WHERE FG_DEL = 'N' "
				+ "AND CD_CATEGORY LIKE '"+rootCategoryCode+"%' "
				+ "ORDER BY LV_CATEGORY ASC ";
		
		List<MartIxrilixCategoryVo> cateList = JDBCVoUtil.getSqlResultList(MartIxrilixCategoryVo.class,cateSql);
		
		if (cateList == null || cateList.size() == 0){
			logger.error("DayWork DomainCategory CateList Null");
			return;
		}
		
		List<MartLogicTreeDocVo> ltDociList = new ArrayList<MartLogicTreeDocVo>();
		
		//모든 카테고리를 가져와서
		for (MartIxrilixCategoryVo data : cateList){
			//해당 카테고리의 문서건수를 구한다.
			String key = data.getCD_CATEGORY();

			Integer keyCount = dcMap.get(key);

			MartDocumentCategoryVo vo = new MartDocumentCategoryVo();
			vo.setCD_CATEGORY(key);
			vo.setCD_CATEGORY_UP(data.getCD_CATEGORY_UP());
			vo.setNM_CATEGORY(data.getNM_CATEGORY());
			vo.setSEQ_ORD(data.getSEQ_ORD());
			vo.setTP_DATE("D");
			vo.setTP_TYPE("C");
			vo.setFG_FORDER(data.getFOLDER_YN());
			vo.setCNT_LEVEL(data.getLV_CATEGORY());
			vo.setYMD_DATE(date);

			// Categories that no document matched still get a row, with count 0 and share 0.0.
			if (keyCount == null){
				vo.setCNT_COUNT(0);
				vo.setPT_PERCATE(0.0);
			}else{
				// The share is truncated twice. For 1 of 3 documents, 33.333... becomes 33.33333
				// and then 33.3, because a limit of 2 keeps one digit after the point.
				Double per = roundDown(((double)keyCount / totalCount) * 100,6);
				per = roundDown(per,2);
				vo.setPT_PERCATE(per);
				vo.setCNT_COUNT(keyCount);
			}
			
			iList.add(vo);
			
			List<String> docList = dcIDMap.get(key);
			
			// Categories without collected document ids get only the count row.
			if (docList == null){
				continue;
			}
			
			for (String doc : docList){
				MartLogicTreeDocVo docVo = new MartLogicTreeDocVo();
				docVo.setCD_CATEGORY(key);
				docVo.setCD_TAXONOMY_MAKE_DOC(doc);
				docVo.setTP_DATE("D");
				docVo.setYMD_DATE(date);
				ltDociList.add(docVo);
			}
		}
		
		JDBCVoUtil.insert(iList);
		JDBCVoUtil.insert(ltDociList);
	}
	
	/**
	 * Truncates by cutting the decimal string. It keeps point - 1 fractional digits and cuts
	 * toward zero, so -1.23456789 with a limit of 6 gives -1.23456.
	 */
	private Double roundDown(Double target, int point) {
		String str = String.valueOf(target);
		// Scientific notation is expanded first so the cut works on plain digits. 1.0E-7 becomes
		// "0.00000010" and then truncates to 0.0.
		if (str.indexOf("E") > -1) {
			str = new BigDecimal(str).toPlainString();
		}
		int idx = str.indexOf(".");
		if (idx > -1) {
			String temp = str.substring(idx, str.length());
			if (temp.length() > point) {
				temp = temp.substring(0, point);
			}
			str = str.substring(0, idx) + temp;
		}
		target = Double.valueOf(str);
		return target;
	}
	
	//연관단어 맵을 리스트로 변환하며, 연관 건수의 소숫점 아래자리는 버린다.
	private List<MartTldWordRelationMap2Vo> relMapToList(Map<String,MartTldWordRelationMap1Vo> relMap , String fgImportent , Double score){
		List<MartTldWordRelationMap2Vo> relMapList = new ArrayList<MartTldWordRelationMap2Vo>();
		Iterator<String> keyList = relMap.keySet().iterator();
		while(keyList.hasNext()){
			String key = keyList.next();
			MartTldWordRelationMap1Vo oData = relMap.get(key);
			Double sum = oData.getPT_SUM_WORD_R();
			// Drops the fraction through the string form, so a summed relation value of 7.9
			// becomes 7.0.
			String strSum = String.valueOf(sum);
			int comIdx = strSum.indexOf(".");
			if (comIdx > -1){
				strSum = strSum.substring(0, comIdx);
			}
			sum = Double.valueOf(strSum);
			
			MartTldWordRelationMap2Vo nData = new MartTldWordRelationMap2Vo();
			nData.setCD_WORD(oData.getCD_WORD());
			nData.setWORD_SYLLABLE(oData.getWORD_SYLLABLE());
			nData.setWORD_SYLLABLE_R(oData.getWORD_SYLLABLE_R());
			nData.setCD_WORD_RELATION(oData.getCD_WORD_RELATION());
			nData.setWORD_CLASS_R(oData.getWORD_CLASS_R());
			nData.setCNT_WORD_RELATION(sum);
			nData.setFG_IMPORTANT(fgImportent);
			nData.setFG_RTOPIC(fgImportent);
			nData.setSCORE_WORD(score);
			relMapList.add(nData);
		}
		return relMapList;
	}
	
	/**
	 * Returns the single VAL_CONFIG value stored for the given key in TB_IXRILIX_COMMON_CONFIG.
	 */
	private String getConfig (String config){
		String sql = "SELECT VAL_CONFIG FROM TB_IXRILIX_COMMON_CONFIG WHERE CD_CONFIG = '"+config+"' ";
		return JDBCUtil.getResultOne(sql);
	}
	
	private String getTaxCode (String name,String parent, String type){
		// Logs a missing code under the given label but still returns it. The caller decides
		// whether to stop.
		String code = tci.getCode(name, parent);
		if (code == null || code.length() == 0){
			logger.error(type +" TaxCode Null!!");
		}
		return code;
	}
	
	private boolean updateHistory(String id , VocDashBoardMessageCode status){
		return updateHistory(id, status, null );
	}
	
	/**
	 * Writes the status code and the update time to the history row, and writes CNT_DOC only when
	 * doc is non-null. It returns false unless exactly one row changed; start ignores the result.
	 */
	private boolean updateHistory(String id , VocDashBoardMessageCode status , Integer doc){
		String sql = "";
		if (doc == null){
			sql = "UPDATE MT_V_HIS SET TP_STATUS = '"+ status.getDbcode() +"', DT_UPT_LAST = SYSDATE WHERE ID_MRTHIS = '"+id+"' ";
		}else{
			sql = "UPDATE MT_V_HIS SET TP_STATUS = '"+ status.getDbcode() +"', CNT_DOC = "+doc+", DT_UPT_LAST = SYSDATE WHERE ID_MRTHIS = '"+id+"' ";
		}
		int uptCnt = JDBCUtil.execute(sql);
		if (uptCnt != 1){
			logger.error("VocDashBoardAnalysisD Not updateHistory");
			return false;
		}
		return true;
	}
	
	private String checkHistory(String date , String type , boolean isReAnalysis){
		String sql = "SELECT ID_MRTHIS FROM MT_V_HIS WHERE TP_HIS = '"+type+"' AND NM_YMD = '"+date+"' ";
		String id = JDBCUtil.getResultOne(sql);
		// A new history row is created when none exists for this type and date, or on every
		// re-analysis. Repeated re-analyses therefore add rows rather than reusing one.
		if (id == null || id.length() == 0 || isReAnalysis){
			String seq = insertHistory(date , type);
			if (seq == null || seq.length() == 0 ){
				return null;
			}
			id = seq;
		}
		return id;
	}
	
	private String insertHistory(String date , String type){
		// Takes the next value of the SEQ_MRT_HIS sequence as the new history id.
		String seq = JDBCUtil.getResultOne("SELECT SEQ_MRT_HIS.NEXTVAL FROM DUAL");
		if (seq == null || seq.length() == 0){
			logger.error("VocDashBoardAnalysisD SEQ Not Created");
			return null;
		}
		StarbucksMartHistoryVo history = new StarbucksMartHistoryVo();
		history.setID_MRTHIS(seq);
		history.setNM_YMD(date);
		history.setTP_HIS(type);
		// A new row starts with the Init status and a document count of 0. start later updates
		// both.
		history.setTP_STATUS(VocDashBoardMessageCode.Init.getDbcode());
		history.setCNT_DOC(0);
		int insCnt = JDBCVoUtil.insert(history);
		if (insCnt != 1){
			logger.error("VocDashBoardAnalysisD historyVo Not Created");
			return null;
		}
		return seq;
	}

	/**
	 * Returns Complete only after a full run of start on this instance; otherwise it returns the
	 * earlier value, which is null on a fresh instance.
	 */
	public VocDashBoardMessageCode getStatus() {
		return status;
	}
}
