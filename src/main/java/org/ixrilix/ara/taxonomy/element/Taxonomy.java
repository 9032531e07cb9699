/*
 * Scores a mined document against one category. The category holds weighted words, ontology
 * patterns, object codes, sentence-range filters and collect-code weights, and turns matches in
 * the document into word, object and ontology results. Configuration arrives through the add and
 * set methods, and setScoreType must resolve the PT_ point field before words or ontologies are
 * added. setArray, setSenRangeArray and setEssentialWordArray then rebuild the array snapshots
 * that scoring reads. documentAnalysis narrows the sentences by range, weighs each sentence,
 * collects hits into a TaxonomyResult and adds ontology hits last, while setPoint can rescale word
 * points to a fixed positive total. getDocument builds, and optionally mines, the Document that
 * documentAnalysis consumes.
 */
package org.ixrilix.ara.taxonomy.element;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.OntologyResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyAnalysis;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyAnalysisData;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyAnalysisResult;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.attribute.SenAttribute;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.RelationWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordExtractResult;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.taxonomy.exception.NotPointFieldException;
import org.ixrilix.ara.taxonomy.learn.vo.TaxonomyLearnDocVo;
import org.ixrilix.ara.taxonomy.vo.TaxonomyCategoryVo;
import org.ixrilix.ara.taxonomy.vo.TaxonomyCollectWeightVo;
import org.ixrilix.ara.taxonomy.vo.TaxonomyObjectVo;
import org.ixrilix.ara.taxonomy.vo.TaxonomyOntologyVo;
import org.ixrilix.ara.taxonomy.vo.TaxonomySenRangeVo;
import org.ixrilix.ara.taxonomy.vo.TaxonomyWordVo;
import org.ixrilix.ara.visual.VisualVoToAnalDocument;
import org.ixrilix.category.CategoryDictionary;
import org.ixrilix.common.position.PositionData;
import org.ixrilix.common.position.PositionIndex;
import org.ixrilix.common.string.StringArray;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Taxonomy {
	private static final Logger logger = LoggerFactory.getLogger(Taxonomy.class);

	/**
	 * Category code, also stamped onto every Document built by getDocument.
	 */
	private String taxonomyCode;

	/**
	 * Suffix of the PT_ field read reflectively from word and ontology VOs; null until the first
	 * setScoreType call.
	 */
	private String scoreType;
	
	private String name;
	
	/**
	 * Word code to scoring word; documentAnalysis looks extracted words up here directly, so
	 * changes show without a snapshot rebuild.
	 */
	private Map<String, TaxonomyWord> wordCodeMap;
	
	/**
	 * Snapshot of the words flagged for syllable search, rebuilt by setArray only when
	 * isWordChange is set; documentAnalysis iterates this array, not the map.
	 */
	private TaxonomyWord[] taxonomyWordSyllableSearchArray = new TaxonomyWord[0];
	private boolean isWordChange = false;
	
	/**
	 * Keyed by ontology analysis code, not ontology code; documentAnalysis matches each
	 * OntologyAnalysisResult against it.
	 */
	private Map<String, TaxonomyOntology> ontologyAnalysisCodeMap;

	private boolean isOntologyCodeChange = false;
	/**
	 * Distinct ontology codes seen by addOntology; setArray copies them into ontologyCodeArray,
	 * which selects the OntologyResults taken from the document.
	 */
	private Set<String> ontologyCodeSet;
	private String[] ontologyCodeArray = StringArray.EMPTY_STRING_ARRAY;
	
	/**
	 * When set, setPoint rescales word points so their non-negative sum becomes revicePoint.
	 */
	private boolean isRevicePoint = false;
	private double revicePoint = 1;
	
	/**
	 * Guards the wordCodeMap changes made by addWord.
	 */
	private Object wordLock = new Object();
	
	//단어가 겹치면 스코어로 적용할지 말지
	private boolean isWordOverlapPositionScore = false;
	
	//제목에 대한 가중치
	private double titleSenWeight = 3;
	//최초에 나오는 요약 문장에 대한 가중치
	private double finalSenWeight = 1;
	//평가 제외 문장에 대한 가중치
	private double exceptionSenWeight = 0.5;
	//반대로 평가해야 하는 문장 (예 : ~이지 않았다.)
	private double reverseSenWeight = 2;
	
	//분류에 마지막으로 들어온 단어 이하 인것은 점수를 주지 않는다.
	private int minWordCombi = 1;
	//분류에 있는 단어가 중복 되었을 때 한개만 적용할지 아니면 중복 되는 단어도 전부 계산할지
	private boolean isWordCountOverlapScore = true;
	//분류에 최소한으로 필요한 명사(일반명사 지정명사 ...) 가 있는지 여부 체크(문서 전체) 숫자 작은게 우선
	private int minNounCount = 0;
	private int minEssentialWordCount = 1;
	
	/**
	 * Object code to applied point; an object found in a sentence scores only if its code is
	 * present here.
	 */
	private Map<String, Double> objectPointMap;
	
	/**
	 * A deleted or disabled object is dropped; otherwise its point is PT_OBJECT times WT_REVISE,
	 * e.g. 2 × 0.5 = 1.0, replacing any earlier entry for the same code.
	 */
	public void addTaxonomyObjectVo(TaxonomyObjectVo taxonomyObjectVo){
		if(taxonomyObjectVo.getFG_DEL().equals("Y") || taxonomyObjectVo.getFG_USE().equals("N")){
			objectPointMap.remove(taxonomyObjectVo.getCD_OBJECT());
			return;
		}
		
		double point = taxonomyObjectVo.getPT_OBJECT() * taxonomyObjectVo.getWT_REVISE();
		objectPointMap.put(taxonomyObjectVo.getCD_OBJECT(), point);
	}
	
	/**
	 * Maps and sets start empty, and scoreType stays null until setScoreType resolves the point
	 * fields that addWord and addOntology read.
	 */
	public Taxonomy(String taxonomyCode){
		this.taxonomyCode = taxonomyCode;
		
		wordCodeMap = new HashMap<String, TaxonomyWord>();
		ontologyAnalysisCodeMap = new HashMap<String, TaxonomyOntology>();
		ontologyCodeSet = new HashSet<String>();
		
		objectPointMap = new HashMap<String, Double>();
	}
	
	/**
	 * Null is ignored and only Y or N, after upper-casing and trimming, change the flag; any other
	 * value keeps the current setting. When false, documentAnalysis keeps only the best-scoring
	 * hit per word code.
	 */
	public void setWordCountOverlapScore(String wordCountOverlapScoreFlagVlaue){
		if(wordCountOverlapScoreFlagVlaue == null){
			return;
		}
		wordCountOverlapScoreFlagVlaue = wordCountOverlapScoreFlagVlaue.toUpperCase().trim();
		if("Y".equals(wordCountOverlapScoreFlagVlaue)){
			isWordCountOverlapScore = true;
		}else if("N".equals(wordCountOverlapScoreFlagVlaue)){
			isWordCountOverlapScore = false;
		}
	}
	
	
	public int getMinNounCount() {
		return minNounCount;
	}

	public void setMinNounCount(int minNounCount) {
		this.minNounCount = minNounCount;
	}

	/**
	 * Same Y/N parsing as setWordCountOverlapScore; when true, every extracted word, relation
	 * variants included, scores at its position without the duplicate-span check.
	 */
	public void setWordOverlapPositionScore(String wordOverlapPositionFlagVlaue){
		if(wordOverlapPositionFlagVlaue == null){
			return;
		}
		
		wordOverlapPositionFlagVlaue = wordOverlapPositionFlagVlaue.toUpperCase().trim();
		if("Y".equals(wordOverlapPositionFlagVlaue)){
			isWordOverlapPositionScore = true;
		}else if("N".equals(wordOverlapPositionFlagVlaue)){
			isWordOverlapPositionScore = false;
		}
	}

	public void setTitleSenWeight(double titleSenWeight) {
		this.titleSenWeight = titleSenWeight;
	}

	public void setFinalSenWeight(double finalSenWeight) {
		this.finalSenWeight = finalSenWeight;
	}

	public void setExceptionSenWeight(double exceptionSenWeight) {
		this.exceptionSenWeight = exceptionSenWeight;
	}

	public void setReverseSenWeight(double reverseSenWeight) {
		this.reverseSenWeight = reverseSenWeight;
	}

	/**
	 * The first call only resolves the PT_ fields. A later call with a different type also
	 * recomputes the point and saved point of every stored word and ontology, and repeating the
	 * same type does nothing. If TaxonomyWordVo lacks the field, NotPointFieldException leaves
	 * this method with scoreType already replaced.
	 */
	public void setScoreType(String scoreType){
		if(this.scoreType == null){
			this.scoreType = scoreType;
			setWordPointField();
			setOntologyPointField();
			return;
		}
		if(!this.scoreType.equals(scoreType)){
			this.scoreType = scoreType;
			setWordPointField();
			setOntologyPointField();
			Collection<TaxonomyWord> taxonomyWordCollection = wordCodeMap.values();
			for(TaxonomyWord taxonomyWord : taxonomyWordCollection){
				try{
					TaxonomyWordVo taxonomyWordVo = taxonomyWord.getTaxonomyWordVo();
					wordScoreField.setAccessible(true);
					// Reads PT_ plus scoreType; e.g. scoreType X reads PT_X, and a value of 0.8
					// with REVISE_WORD 1.5 gives 1.2.
					Double value = (Double) wordScoreField.get(taxonomyWordVo);
					double point = value * taxonomyWordVo.getREVISE_WORD();
					taxonomyWord.setPoint(point);
					taxonomyWord.setSavePoint(point);
				}catch (Exception e) {
					logger.error(ExceptionUtil.getStackTrace(e));
				}
			}
			
			Collection<TaxonomyOntology> taxonomyOntologyCollection = ontologyAnalysisCodeMap.values();
			for(TaxonomyOntology taxonomyOntology : taxonomyOntologyCollection){
				try{
					TaxonomyOntologyVo taxonomyOntologyVo = taxonomyOntology.getTaxonomyOntologyVo();
					ontologypointField.setAccessible(true);
					Double value = (Double) ontologypointField.get(taxonomyOntologyVo);
					// A null ontology score falls back to PT_ONTOLOGY before the revise factor is
					// applied.
					if(value == null){
						value = taxonomyOntologyVo.getPT_ONTOLOGY();
					}
					double point = value * taxonomyOntologyVo.getREVISE_ONTOLOGY();
					taxonomyOntology.setSavePoint(point);
					taxonomyOntology.setPoint(point);
				}catch (Exception e) {
					logger.error(ExceptionUtil.getStackTrace(e));
				}
			}
		}
	}
	
	public String getCode(){
		return taxonomyCode;
	}
	
	/**
	 * Only an exact, case-sensitive Y enables rescaling; the new target total takes effect at the
	 * next setPoint call.
	 */
	public void setRevicePoint(String reviceFlag, double revicePoint){
		if(reviceFlag.equals("Y")){
			isRevicePoint = true;
		}else{
			isRevicePoint = false;
		}
		this.revicePoint = revicePoint;
	}

	private Field wordScoreField = null;
	/**
	 * Finds the declared TaxonomyWordVo field named PT_ plus scoreType by exact name, so the case
	 * of scoreType must match the field name.
	 */
	private void setWordPointField(){
		String scoreFieldName = "PT_" + scoreType;
		wordScoreField = null;
		Field[] fields = TaxonomyWordVo.class.getDeclaredFields(); 
		for(Field field : fields){
			if(field.getName().equals(scoreFieldName)){
				wordScoreField = field;
				break;
			}
		}
		
		if(wordScoreField == null){
			throw new NotPointFieldException(scoreFieldName);
		}
	}
	
	private Field ontologypointField = null;
	/**
	 * Looks up the same PT_ name on TaxonomyOntologyVo and keeps the found field for addOntology
	 * and setScoreType.
	 */
	private void setOntologyPointField(){
		String scoreFieldName = "PT_" + scoreType;
		Field[] fields = TaxonomyOntologyVo.class.getDeclaredFields(); 
		for(Field field : fields){
			if(field.getName().equals(scoreFieldName)){
				ontologypointField = field;
				break;
			}
		}
		
		if(ontologypointField == null){
			new NotPointFieldException(scoreFieldName);
		}
	}
	
	/**
	 * Handles both adds and removals of a word, keyed by CD_WORD. The essential-word set is
	 * maintained first: a code is added only for an undeleted, used word flagged essential and
	 * removed otherwise, and isEssentialWordChange tells setEssentialWordArray to rebuild. The
	 * word map is then updated under wordLock, and an existing entry for the same code is
	 * overwritten.
	 */
	public void addWord(TaxonomyWordVo taxonomyWordVo){
		if(taxonomyWordVo.getFG_DEL().equals("N") && taxonomyWordVo.getFG_ESSENTIAL_WORD().equals("Y") && taxonomyWordVo.getFG_USE().equals("Y")){
			//문장에서 검색하지 않는 단어
			if(essentialWordCodeSet == null){
				essentialWordCodeSet = new HashSet<String>();
			}
			if(!essentialWordCodeSet.contains(taxonomyWordVo.getCD_WORD())){
				isEssentialWordChange = true;
				essentialWordCodeSet.add(taxonomyWordVo.getCD_WORD());
			}
		}else{
			if(essentialWordCodeSet != null && essentialWordCodeSet.contains(taxonomyWordVo.getCD_WORD())){
				isEssentialWordChange = true;
				essentialWordCodeSet.remove(taxonomyWordVo.getCD_WORD());
			}
		}
		
		synchronized (wordLock) {
			try{
				// Set before either branch so setArray rebuilds the syllable snapshot after a
				// removal as well as after an insert.
				isWordChange = true;
				if(taxonomyWordVo.getFG_DEL().equals("Y") || taxonomyWordVo.getFG_USE().equals("N")){
					wordCodeMap.remove(taxonomyWordVo.getCD_WORD());
					return;
				}
				
				TaxonomyWord taxonomyWord = new TaxonomyWord();
				taxonomyWord.setWordCode(taxonomyWordVo.getCD_WORD());
				
				// Depends on setScoreType having set wordScoreField; without it this line throws,
				// the catch logs it and the word is not stored.
				wordScoreField.setAccessible(true);
				Double value = (Double) wordScoreField.get(taxonomyWordVo);
				// Point is the PT_ score times REVISE_WORD; savePoint keeps the same value so
				// setPoint can restore or rescale from it.
				double point = value * taxonomyWordVo.getREVISE_WORD();
				
				taxonomyWord.setTaxonomyWordVo(taxonomyWordVo);
				taxonomyWord.setPoint(point);
				taxonomyWord.setSavePoint(point);
				taxonomyWord.setWordClass(taxonomyWordVo.getWORD_CLASS());
				taxonomyWord.setSyllable(taxonomyWordVo.getWORD_SYLLABLE_KO());
				// Only words with FG_SYLLABLE_SEARCH Y enter the substring search in
				// documentAnalysis.
				if(taxonomyWordVo.getFG_SYLLABLE_SEARCH().equals("Y")){
					taxonomyWord.setSyllableSearch(true);
					taxonomyWord.setSyllableSearchArray();
				}else{
					taxonomyWord.setSyllableSearch(false);
				}
				wordCodeMap.put(taxonomyWordVo.getCD_WORD(), taxonomyWord);
			}catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		}
	}
	
	/**
	 * An entry is removed when it is deleted or FG_O_SCORE_APPLY is N; otherwise a null analysis
	 * leaves the map unchanged. The entry is keyed by analysis code while the ontology code goes
	 * into ontologyCodeSet, so several analyses can share one ontology code.
	 */
	public void addOntology(TaxonomyOntologyVo taxonomyOntologyVo, OntologyAnalysis ontologyAnalysis){
		if(taxonomyOntologyVo.getFG_DEL().equals("Y") || taxonomyOntologyVo.getFG_O_SCORE_APPLY().equals("N")){
			ontologyAnalysisCodeMap.remove(taxonomyOntologyVo.getCD_ONTOLOGY_ANALYSIS());
			return;
		}
		if(ontologyAnalysis == null){
			return;
		}
		TaxonomyOntology taxonomyOntology = new TaxonomyOntology(this, ontologyAnalysis);
		taxonomyOntology.setTaxonomyOntologyVo(taxonomyOntologyVo);
		boolean isCategoryWord = false;
		// Category-word scoring turns on only for an explicit Y; null means off.
		if(taxonomyOntologyVo.getFG_CATEGORY_WORD_PNT_USE() != null && taxonomyOntologyVo.getFG_CATEGORY_WORD_PNT_USE().equals("Y")){
			isCategoryWord = true;
		}
		taxonomyOntology.setCategoyWordPoint(isCategoryWord);
		
		// A failed reflective read is logged, and the ontology is still stored below without a
		// computed point.
		try{
			ontologypointField.setAccessible(true);
			Double value = (Double) ontologypointField.get(taxonomyOntologyVo);
			if(value == null){
				value = taxonomyOntologyVo.getPT_ONTOLOGY();
			}
			double point = value * taxonomyOntologyVo.getREVISE_ONTOLOGY();
			taxonomyOntology.setSavePoint(point);
			taxonomyOntology.setPoint(point);
		}catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		ontologyAnalysisCodeMap.put(ontologyAnalysis.getOntologyAnalysisCode(), taxonomyOntology);
		
		if(!ontologyCodeSet.contains(taxonomyOntologyVo.getCD_ONTOLOGY())){
			ontologyCodeSet.add(taxonomyOntologyVo.getCD_ONTOLOGY());
			isOntologyCodeChange = true;
		}
	}
	
	/**
	 * Rebuilds the two arrays that documentAnalysis reads, each only when its change flag is set,
	 * then clears the flag. Call it after adding words or ontologies, or new syllable-search words
	 * and ontology codes go unscored.
	 */
	public void setArray(){
		if(isOntologyCodeChange){
			ontologyCodeArray = ontologyCodeSet.toArray(new String[ontologyCodeSet.size()]);
			isOntologyCodeChange = false;
		}
		
		if(isWordChange){
			List<TaxonomyWord> taxonomyWordList = new ArrayList<TaxonomyWord>();
			Collection<TaxonomyWord> taxonomyWordCollection = wordCodeMap.values();
			for(TaxonomyWord taxonomyWord : taxonomyWordCollection){
				if(taxonomyWord.isSyllableSearch()){
					taxonomyWordList.add(taxonomyWord);
				}
			}
			taxonomyWordSyllableSearchArray = taxonomyWordList.toArray(new TaxonomyWord[taxonomyWordList.size()]);
			taxonomyWordList.clear();
			taxonomyWordList = null;
			isWordChange = false;
		}
	}
	
	private double sumPoint = 0;
	
	/**
	 * Without rescaling, every word point is restored from its saved point and sumPoint becomes
	 * the sum of the non-negative ones. With rescaling, saved points are scaled so the
	 * non-negative ones total revicePoint: saved points 2 and 3 with revicePoint 1 give factor
	 * 0.2, points 0.4 and 0.6, and sumPoint 1. Negative words get the same factor but stay out of
	 * the sum.
	 */
	public void setPoint(){
		if(!isRevicePoint){ 
			Collection<TaxonomyWord> taxonomyWordCollection = wordCodeMap.values();
			for(TaxonomyWord taxonomyWord : taxonomyWordCollection){
				taxonomyWord.setPoint(taxonomyWord.getSavePoint());
			}
			
			sumPoint = 0;
			for(TaxonomyWord taxonomyWord : taxonomyWordCollection){
				if(taxonomyWord.getPoint() < 0){
					continue;
				}
				sumPoint += taxonomyWord.getPoint();
			}
			return;
		}
		
		// With nothing configured, or a zero sum at the check below, points and sumPoint are left
		// as they were, which also avoids dividing by zero.
		if(wordCodeMap.size() == 0 && ontologyAnalysisCodeMap.size() == 0){
			return;
		}
		
		Collection<TaxonomyWord> taxonomyWordCollection = wordCodeMap.values();
		// This local shadows the field, which is assigned only at the end.
		double sumPoint = 0;
		for(TaxonomyWord taxonomyWord : taxonomyWordCollection){
			if(taxonomyWord.getPoint() < 0){
				continue;
			}
			sumPoint += taxonomyWord.getSavePoint();
		}
		if(sumPoint == 0){
			return;
		}
		double revise = revicePoint / sumPoint;
		for(TaxonomyWord taxonomyWord : taxonomyWordCollection){
			taxonomyWord.setPoint(taxonomyWord.getSavePoint() * revise);
		}
		this.sumPoint = revicePoint;
	}
	
	public double getSumPoint(){
		return sumPoint;
	}
	
	/**
	 * Builds a TaxonomyResult for one mined document. The steps run in a fixed order. In-ranges
	 * and out-ranges decide which lines count, then the collect weight is resolved, then each
	 * allowed sentence adds object, word and syllable hits. Per-word deduplication may follow, and
	 * ontology hits come last. Several range outcomes return the result early with no hits.
	 */
	public TaxonomyResult documentAnalysis(Document document){
		boolean isSentenceRange = false;
		
		Map<String, OntologyResult> ontologyResultMap = document.getOntologyResultMap();
		
		TaxonomyResult taxonomyResult = new TaxonomyResult(this, document);
		
		// The empty set stands for no filter while isSentenceRange is false.
		Set<Integer> sentenceRangeSet = Collections.emptySet();
		List<Sentence> sentenceList = document.getSentenceList();
		int sentenceSize = sentenceList.size();
		{
			TaxonomySentenceRange[] inSenRangeArray = this.inSenRangeArray; //1. inSenRangeArray 가 안변하고 setSenRangeArray 가 실행 되는 것을 방지
			if(inSenRangeArray.length > 0){
				isSentenceRange = true;
				sentenceRangeSet = new HashSet<Integer>();
				
				boolean isBreak = false;
				for(TaxonomySentenceRange taxonomySentenceRange : inSenRangeArray){
					if(isBreak){
						break;
					}
					OntologyResult ontologyResult = ontologyResultMap.get(taxonomySentenceRange.getOntologyCode());
					if(ontologyResult == null){
						continue;
					}
					List<OntologyAnalysisResult> ontologyAnalysisResultList = ontologyResult.getOntologyAnalysisResultList();
					for(OntologyAnalysisResult ontologyAnalysisResult : ontologyAnalysisResultList){
						// A match without a positive sentence range cancels the in-range filter:
						// the set is emptied, isSentenceRange turns false and the remaining ranges
						// are skipped, so the whole document is used.
						if(ontologyAnalysisResult.getSentenceRange() < 1){
							if(isSentenceRange){
								sentenceRangeSet.clear();
								isSentenceRange = false;
							}
							isBreak = true;
							break;
						}
						List<Integer> sentenceLineList = ontologyAnalysisResult.getStartSentenceLineList();
						for(Integer integer : sentenceLineList){
							int startLine = taxonomySentenceRange.getStartLine() + integer;
							if(startLine < 0){
								startLine = 0;
							}
							int endLine = taxonomySentenceRange.getEndLine() + integer;
							if(endLine > sentenceSize){
								endLine = sentenceSize;
							}
							for(int i=startLine;i<endLine;i++){
								sentenceRangeSet.add(i);
							}
						}
					}
				}
			}
		}
		
		// In-ranges exist but none of their ontologies matched, so nothing is scored.
		if(isSentenceRange && sentenceRangeSet.size() == 0){
			return taxonomyResult;
		}
		
		boolean isOutCheck = false;
		{
			TaxonomySentenceRange[] outSenRangeArray = this.outSenRangeArray;
			if(outSenRangeArray.length > 0){
				for(TaxonomySentenceRange taxonomySentenceRange : outSenRangeArray){
					OntologyResult ontologyResult = ontologyResultMap.get(taxonomySentenceRange.getOntologyCode());
					if(ontologyResult == null){
						continue;
					}
					List<OntologyAnalysisResult> ontologyAnalysisResultList = ontologyResult.getOntologyAnalysisResultList();
					for(OntologyAnalysisResult ontologyAnalysisResult : ontologyAnalysisResultList){
						// An out-range ontology that matches without a positive sentence range
						// excludes the whole document.
						if(ontologyAnalysisResult.getSentenceRange() < 1){
							return taxonomyResult;
						}
						// On the first out-range match, a document with no in-range filter starts
						// from all lines so the excluded ones can be removed.
						if(!isOutCheck){
							isOutCheck = true;
							if(!isSentenceRange){
								sentenceRangeSet = new HashSet<Integer>();
								for(int i=0;i<sentenceSize;i++){
									sentenceRangeSet.add(i);
								}
								isSentenceRange = true;
							}
						}
						List<Integer> sentenceLineList = ontologyAnalysisResult.getStartSentenceLineList();
						for(Integer integer : sentenceLineList){
							int startLine = taxonomySentenceRange.getStartLine() + integer;
							if(startLine < 0){
								startLine = 0;
							}
							int endLine = taxonomySentenceRange.getEndLine() + integer;
							if(endLine > sentenceSize){
								endLine = sentenceSize;
							}
							for(int i=startLine;i<endLine;i++){
								sentenceRangeSet.remove(i);
							}
						}
					}
				}
			}
		}
		
		// If nothing was excluded the filter is switched off, which spares the per-line membership
		// checks below.
		if(sentenceRangeSet.size() == sentenceSize){
			isSentenceRange = false;
		}
		
		// Out-ranges removed every line, so no sentence is left to score.
		if(isOutCheck && sentenceRangeSet.size() == 0){
			return taxonomyResult;
		}
		
		// The collect weight defaults to 1. The collect code is tried whole, then with its last
		// three characters cut while it is at least five long, e.g. S001005007, then S001005, then
		// S001. The first code with a weight wins.
		double collectPoint = 1;
		if(collectPointMap != null && collectPointMap.size() != 0 && document.getCollectCode() != null){
			String checkCollectCode = document.getCollectCode();
			while(true){
				Double point = collectPointMap.get(checkCollectCode);
				if(point != null){
					collectPoint = point;
					break;
				}
				if(checkCollectCode.length() < 5){
					break;
				}
				checkCollectCode = checkCollectCode.substring(0, checkCollectCode.length() - 3);
			}
		}
		
		
		// Holds the word code, start and end joined by a separator for the current sentence. It
		// stops the same word at the same span from scoring twice across the extraction and
		// syllable passes.
		Set<String> checkedIndexSet = new HashSet<String>();
		
		wordLoop : for(int i=0;i<sentenceSize;i++){
			if(isSentenceRange){
				if(!sentenceRangeSet.contains(i)){
					continue wordLoop;
				}
			}
			checkedIndexSet.clear();
			Sentence sentence = sentenceList.get(i);
			String sentenceValue = sentence.getValue();
			
			Set<SenAttribute> senAttSet = sentence.getAttributeSet();
			
			WordExtractResult wordExtractResult = sentence.getWordExtractResult();
			List<ExtractWord> extractWordList = wordExtractResult.getExtractWordList();
			
			// Only the first matching attribute applies, title first; a title in a collect
			// weighted 0.5 gets 3 × 0.5 = 1.5 with the default weights.
			double ratePoint = 1;
			
			if(sentence.isTitle()){
				ratePoint *= titleSenWeight;
			}else if(senAttSet.contains(SenAttribute.FINAL)){
				ratePoint *= finalSenWeight;
			}else if(senAttSet.contains(SenAttribute.EXCEPTION)){
				ratePoint *= exceptionSenWeight;
			}else if(senAttSet.contains(SenAttribute.REVERSE)){
				ratePoint *= reverseSenWeight;
			}
			
			//학습을 최소 0점 최대 1점으로 하므로 collectPoint 가 1일때 학습하므로 역으로 학습을 복원하려면 그냥 곱해주면 된다.
			ratePoint *= collectPoint;
			
			//목적 추출
			if(objectPointMap.size() > 0){ 
				// Object analysis runs only when the category has object points.
				sentence.analysisObject();
				Map<String, PositionData> objectMap = sentence.getObjectMap();
				Set<String> codeSet = objectMap.keySet();
				for(String code : codeSet){
					Double point = objectPointMap.get(code);
					if(point == null){
						continue;
					}
					PositionData positionData = objectMap.get(code); //code 가 codeSet 에서 가져온거라 null 일 수 없다.
					if(!positionData.isData()){
						continue;
					}
					List<PositionIndex> idnexList = positionData.getPositionIndexList();
					for(PositionIndex index : idnexList){
						TaxonomyObjectResult taxonomyObjectResult = new TaxonomyObjectResult(code, index);
						taxonomyObjectResult.setSentence(sentence);
						// Each position of a known object yields one result worth the sentence
						// rate times the object point.
						taxonomyObjectResult.setApplyPoint(ratePoint * point);
						taxonomyResult.addTaxonomyObjectResult(taxonomyObjectResult);
					}
				}
			}
			
			
			//해당 인덱스에 단어가 중복되었을 경우 스코어를 건다.
			if(isWordOverlapPositionScore){
				for(ExtractWord extractWord : extractWordList){
					TaxonomyWord taxonomyWord = wordCodeMap.get(extractWord.getWordCode());
					if(taxonomyWord == null){
						continue;
					}
					
					TaxonomyWordResult taxonomyWordResult = new TaxonomyWordResult(taxonomyWord);
					taxonomyWordResult.setSentence(sentence);
					taxonomyWordResult.setExtractWord(extractWord);
					
					// An original extraction uses the word point as is, and a variant is weighted
					// by the relation weight its source word holds for this code; e.g. point 2,
					// weight 0.5 and rate 3 give 3.0.
					if(extractWord.isExtractOriginal()){
						taxonomyWordResult.setApplyPoint(taxonomyWord.getPoint());
					}else{
						Map<String, RelationWord> relationWordMap = extractWord.getExtractWord().getRelationWordMap();
						RelationWord relationWord = relationWordMap.get(extractWord.getWordCode());
						if(relationWord == null){
							taxonomyWordResult.setApplyPoint(taxonomyWord.getPoint());
						}else{
							taxonomyWordResult.setApplyPoint(taxonomyWord.getPoint() * relationWord.getWeight());
						}
					}
					taxonomyWordResult.setApplyPoint(taxonomyWordResult.getApplyPoint() * ratePoint);
					
					taxonomyResult.addTaxonomyWordResult(taxonomyWordResult);
					// Keys are recorded in this mode too, so the syllable pass below does not
					// score the same span again.
					checkedIndexSet.add(taxonomyWord.getWordCode() + "‡" + extractWord.getStartIndex() + "‡" + extractWord.getEndIndex());
				}
			}else{
				//같은 단어 코드와 위치는 한 번만 점수에 넣는다.
				for(ExtractWord extractWord : extractWordList){
					// Only original extractions drive this pass; their variants are reached
					// through the same-span searches below.
					if(!extractWord.isExtractOriginal()){
						continue;
					}
					TaxonomyWord taxonomyWord = wordCodeMap.get(extractWord.getWordCode());
					if(taxonomyWord != null){
						String checkIndex = taxonomyWord.getWordCode() + "‡" + extractWord.getStartIndex() + "‡" + extractWord.getEndIndex();
						if(checkedIndexSet.contains(checkIndex)){
							continue;
						}
						TaxonomyWordResult taxonomyWordResult = new TaxonomyWordResult(taxonomyWord);
						taxonomyWordResult.setSentence(sentence);
						taxonomyWordResult.setExtractWord(extractWord);
						taxonomyWordResult.setApplyPoint(taxonomyWord.getPoint());
						taxonomyWordResult.setApplyPoint(taxonomyWordResult.getApplyPoint() * ratePoint);
						taxonomyResult.addTaxonomyWordResult(taxonomyWordResult);
						checkedIndexSet.add(checkIndex);
					}else{
						// An original word absent from the category is skipped when
						// WordDictionary.isRecommend holds for its word class; otherwise its
						// same-span variants are tried.
						if(WordDictionary.isRecommend(extractWord.getWordClass())){
							continue;
						}
						
						ExtractWord maxRelword = null;
						TaxonomyWord maxTaxonomyWord = null;
						// Among CHANGE and SYNONYM extractions covering exactly the same span, the
						// one whose category word has the highest point wins; on a tie the first
						// found is kept.
						for(ExtractWord relWord : extractWordList){
							if(relWord == extractWord){
								continue;
							}
							if(relWord.getStartIndex() != extractWord.getStartIndex() || relWord.getEndIndex() != extractWord.getEndIndex()){
								continue;
							}
							if(relWord.getExtractType() != ExtractWord.ExtractType.CHANGE && relWord.getExtractType() != ExtractWord.ExtractType.SYNONYM){
								continue;
							}
							
							TaxonomyWord relTaxonomyWord = wordCodeMap.get(relWord.getWordCode());
							if(relTaxonomyWord == null){
								continue;
							}
							if(maxRelword == null){
								maxRelword = relWord;
								maxTaxonomyWord = relTaxonomyWord;
								continue;
							}
							if(maxTaxonomyWord.getPoint() < relTaxonomyWord.getPoint()){
								maxRelword = relWord;
								maxTaxonomyWord = relTaxonomyWord;
							}
						}
						// Once a replacement is found, the structure search is skipped, even when
						// its key had already been scored.
						if(maxRelword != null){
							String checkIndex = maxTaxonomyWord.getWordCode() + "‡" + maxRelword.getStartIndex() + "‡" + maxRelword.getEndIndex();
							if(checkedIndexSet.contains(checkIndex)){
								continue;
							}
							TaxonomyWordResult taxonomyWordResult = new TaxonomyWordResult(maxTaxonomyWord);
							taxonomyWordResult.setSentence(sentence);
							taxonomyWordResult.setExtractWord(maxRelword);
							taxonomyWordResult.setApplyPoint(maxTaxonomyWord.getPoint());
							taxonomyWordResult.setApplyPoint(taxonomyWordResult.getApplyPoint() * ratePoint);
							taxonomyResult.addTaxonomyWordResult(taxonomyWordResult);
							checkedIndexSet.add(checkIndex);
							continue;
						}
						
						// With no replacement, and when the original word supports structure
						// extraction, every same-span STRUCTURE extraction in the category scores
						// once.
						if(extractWord.getWord().isExtractWordStucture()){
							for(ExtractWord relWord : extractWordList){
								if(relWord == extractWord){
									continue;
								}
								if(relWord.getStartIndex() != extractWord.getStartIndex() || relWord.getEndIndex() != extractWord.getEndIndex()){
									continue;
								}
								if(relWord.getExtractType() != ExtractWord.ExtractType.STRUCTURE){
									continue;
								}
								
								TaxonomyWord relTaxonomyWord = wordCodeMap.get(relWord.getWordCode());
								if(relTaxonomyWord == null){
									continue;
								}
								String checkIndex = relTaxonomyWord.getWordCode() + "‡" + relWord.getStartIndex() + "‡" + relWord.getEndIndex();
								if(checkedIndexSet.contains(checkIndex)){
									continue;
								}
								
								TaxonomyWordResult taxonomyWordResult = new TaxonomyWordResult(relTaxonomyWord);
								taxonomyWordResult.setSentence(sentence);
								taxonomyWordResult.setExtractWord(relWord);
								taxonomyWordResult.setApplyPoint(relTaxonomyWord.getPoint());
								taxonomyWordResult.setApplyPoint(taxonomyWordResult.getApplyPoint() * ratePoint);
								taxonomyResult.addTaxonomyWordResult(taxonomyWordResult);
								checkedIndexSet.add(checkIndex);
							}
						}
					}
				}
			}

			// Reused for each syllable word to hold the spans already found for it.
			List<PositionIndex> indexList = new ArrayList<PositionIndex>();
			// Syllable words are matched by plain substring search on the sentence text,
			// independent of word extraction.
			for(TaxonomyWord taxonomyWord : taxonomyWordSyllableSearchArray){
				if(taxonomyWord.getSyllable() == null){
					continue;
				}
				if(!taxonomyWord.isSyllableArray()){
					int checkIndex = 0;
					while(true){
						int index = sentenceValue.indexOf(taxonomyWord.getSyllable(), checkIndex);
						if(index == -1){
							break;
						}
						int startIndex = index;
						// The end is inclusive and searching resumes after it, so matches never
						// overlap; a three-character syllable found at 4 spans 4 to 6, and the
						// next search starts at 7.
						int endIndex = index + taxonomyWord.getSyllable().length() - 1;
						checkIndex = endIndex + 1;
						String checkIndexKey = taxonomyWord.getWordCode() + "‡" + startIndex + "‡" + endIndex;
						if(checkedIndexSet.contains(checkIndexKey)){
							continue;
						}
						TaxonomyWordResult taxonomyWordResult = new TaxonomyWordResult(taxonomyWord);
						taxonomyWordResult.setSentence(sentence);
						taxonomyWordResult.setStartIndex(startIndex);
						taxonomyWordResult.setEndIndex(endIndex);
						// Syllable hits carry the collect weight but not the sentence attribute
						// weight.
						taxonomyWordResult.setApplyPoint(collectPoint * taxonomyWord.getPoint());
						taxonomyResult.addTaxonomyWordResult(taxonomyWordResult);
						checkedIndexSet.add(checkIndexKey);
					}
				}else{
					//기존것 알아보자
					indexList.clear();
					// Gathers every result already recorded for this word, so variant syllables do
					// not score over spans it already covers.
					List<TaxonomyWordResult> taxonomyWordResultList = taxonomyResult.getTaxonomyWordResultList();
					for(TaxonomyWordResult taxonomyWordResult : taxonomyWordResultList){
						if(taxonomyWordResult.getTaxonomyWord() == taxonomyWord){
							indexList.add(taxonomyWordResult);
						}
					}
					
					String[] syllableArray = taxonomyWord.getSyllableSearchArray();
					for(String syllable : syllableArray){
						int checkIndex = 0;
						while(true){
							int index = sentenceValue.indexOf(syllable, checkIndex);
							if(index == -1){
								break;
							}
							int startIndex = index;
							int endIndex = index + taxonomyWord.getSyllable().length() - 1;
							checkIndex = endIndex + 1;
							
							boolean isOverlap = false;
							for(PositionIndex positionIndex : indexList){
								// A hit is dropped when its start or its end lies inside a known
								// span; accepted hits join the list so later variants avoid them
								// too.
								if((positionIndex.getStartIndex() <= startIndex && positionIndex.getEndIndex() >= startIndex)
									|| (positionIndex.getStartIndex() <= endIndex && positionIndex.getEndIndex() >= endIndex)){
									isOverlap = true;
									break;
								}
							}
							if(!isOverlap){
								String checkIndexKey = taxonomyWord.getWordCode() + "‡" + startIndex + "‡" + endIndex;
								if(checkedIndexSet.contains(checkIndexKey)){
									continue;
								}
								TaxonomyWordResult taxonomyWordResult = new TaxonomyWordResult(taxonomyWord);
								taxonomyWordResult.setSentence(sentence);
								taxonomyWordResult.setStartIndex(startIndex);
								taxonomyWordResult.setEndIndex(endIndex);
								taxonomyWordResult.setApplyPoint(collectPoint * taxonomyWord.getPoint());
								taxonomyResult.addTaxonomyWordResult(taxonomyWordResult);
								indexList.add(taxonomyWordResult);
								checkedIndexSet.add(checkIndexKey);
							}
						}
					}
				}
			}
			indexList.clear();
			indexList = null;
		}
		
		checkedIndexSet.clear();
		checkedIndexSet = null;
		
		// Keeps one result per word code, the one with the highest applied point (the first on
		// ties), then resets the result's points and word list and rebuilds them from those. A
		// word hit at 1.0, 3.0 and 0.5 keeps only 3.0.
		if(!isWordCountOverlapScore){
			List<TaxonomyWordResult> taxonomyWordResultList = taxonomyResult.getTaxonomyWordResultList(); 
			if(taxonomyWordResultList.size() > 0){
				Map<String, TaxonomyWordResult> wordResultMap = new HashMap<String, TaxonomyWordResult>();
				for(TaxonomyWordResult taxonomyWordResult : taxonomyWordResultList){
					TaxonomyWordResult saveWordResult = wordResultMap.get(taxonomyWordResult.getTaxonomyWord().getWordCode());
					if(saveWordResult == null){
						wordResultMap.put(taxonomyWordResult.getTaxonomyWord().getWordCode(), taxonomyWordResult);
						
					}else{
						if(saveWordResult.getApplyPoint() < taxonomyWordResult.getApplyPoint()){
							wordResultMap.put(taxonomyWordResult.getTaxonomyWord().getWordCode(), taxonomyWordResult);
						}
					}
				}
				taxonomyResult.pointInit();
				taxonomyResult.wordResultInit();
				Collection<TaxonomyWordResult> wordResultCollection = wordResultMap.values();
				for(TaxonomyWordResult taxonomyWordResult : wordResultCollection){
					taxonomyResult.addTaxonomyWordResult(taxonomyWordResult);
				}
				wordResultMap.clear();
			}
		}
		
		CategoryDictionary category = CategoryDictionary.getInstance();
		 
		// Uses the setArray snapshot, so ontology codes added since the last setArray are not
		// looked up.
		for(String ontologyCode : ontologyCodeArray){
			OntologyResult ontologyResult = ontologyResultMap.get(ontologyCode);
			if(ontologyResult == null){
				continue;
			}
			
			List<OntologyAnalysisResult> ontologyAnalysisResultList = ontologyResult.getOntologyAnalysisResultList();
			for(OntologyAnalysisResult ontologyAnalysisResult : ontologyAnalysisResultList){
				TaxonomyOntology taxonomyOntology = ontologyAnalysisCodeMap.get(ontologyAnalysisResult.getOntologyAnalysisCode());
				if(taxonomyOntology == null){
					continue;
				}
				
				List<String> pointCheckList = null;
				Collection<OntologyAnalysisData> ontologyAnalysisDataCollection = taxonomyOntology.getOntologyAnalysisDataCollection();
				// Only CATEGORY_WORD data marked equal name the category dictionaries whose word
				// points multiply this ontology's point.
				if(taxonomyOntology.isCategoyWordPoint()){
					pointCheckList = new ArrayList<String>();
					for(OntologyAnalysisData ontologyAnalysisData : ontologyAnalysisDataCollection){
						if(ontologyAnalysisData.getDataType().equals("CATEGORY_WORD") && ontologyAnalysisData.isEqual()){
							pointCheckList.add(ontologyAnalysisData.getDataValue());
						}
					}
				}
				
				List<Integer> sentenceLineList = ontologyAnalysisResult.getStartSentenceLineList();
				for(Integer integer : sentenceLineList){
					int sentenceLine = integer;
					// Under a range filter, a multi-line match counts only if every line from its
					// start through its range is allowed; a match with no positive range is not
					// checked.
					if(isSentenceRange){
						boolean isContinue = false;
						if(ontologyAnalysisResult.getSentenceRange() > 0){
							//해당 패턴이 허용된 타겟에서만 나왔는지 확인,,
							int checkEndLine = sentenceLine + ontologyAnalysisResult.getSentenceRange();
							for(int i=sentenceLine;i<checkEndLine;i++){
								if(!sentenceRangeSet.contains(i)){
									isContinue = true;
									break;
								}
							}
						}
						if(isContinue){
							continue;
						}
					}
					TaxonomyOntologyResult taxonomyOntologyResult = new TaxonomyOntologyResult();
					taxonomyOntologyResult.setSentenceLine(sentenceLine);
					taxonomyOntologyResult.setTaxonomyOntology(taxonomyOntology);
					
					double point = taxonomyOntology.getPoint();
					
					if(taxonomyOntology.isCategoyWordPoint()){
						//문장에서 해당 단어 사전의 점수를 전부 붙인다.
						List<ExtractWord> extractWordList = document.getSentenceList().get(sentenceLine).getWordExtractResult().getExtractWordList();
						for(String categoryCode : pointCheckList){
							Map<String, Double> wordPointMap = category.getWordPointMap(categoryCode);
							if(wordPointMap == null){
								continue;
							}
							for(ExtractWord extractWord : extractWordList){
								Double wordPoint = wordPointMap.get(extractWord.getWordCode());
								// A variant with no or zero point is looked up again by its
								// extract word code, and a nonzero hit multiplies the point; with
								// point 2 and category word points 0.5 and 3 in the sentence, the
								// result is 2 × 0.5 × 3 = 3.
								if(wordPoint == null || wordPoint == 0){
									if(extractWord.isExtractOriginal()){
										continue;
									}
									wordPoint = wordPointMap.get(extractWord.getExtractWordCode());
									if(wordPoint != null && wordPoint != 0){
										point *= wordPoint;
									}
									continue;
								}
								
								if(extractWord.isExtractOriginal()){
									point *= wordPoint;
								}else{
									Map<String, RelationWord> relationWordMap = extractWord.getExtractWord().getRelationWordMap();
									RelationWord relationWord = relationWordMap.get(extractWord.getWordCode());
									// A variant's nonzero relation weight multiplies in on top of
									// its category point.
									if(relationWord == null){
										point *= wordPoint;
									}else{
										point *= wordPoint;
										Double weight = relationWord.getWeight();
										if(weight != null && weight != 0){
											point *= weight; //가중치를 그대로 사용해 준다.
										}
									}
								}
							}
						}
					}
					if(taxonomyOntology.getSentenceRange() == 1){ //문장으로 사용한데는 그 문장만 먹게 한다
						// Uses the same attribute precedence as the word pass, title first.
						Sentence sentence = sentenceList.get(sentenceLine);
						Set<SenAttribute> senAttSet = sentence.getAttributeSet();
						if(sentence.isTitle()){
							point *= titleSenWeight;
						}else if(senAttSet.contains(SenAttribute.FINAL)){
							point *= finalSenWeight;
						}else if(senAttSet.contains(SenAttribute.EXCEPTION)){
							point *= exceptionSenWeight;
						}else if(senAttSet.contains(SenAttribute.REVERSE)){
							point *= reverseSenWeight;
						}
					}
					// The collect weight applies to every ontology hit.
					taxonomyOntologyResult.setApplyPoint(point * collectPoint);
					taxonomyResult.addTaxonomyOntologyResult(taxonomyOntologyResult);
				}
			}
		}
		
		
		return taxonomyResult;
	}
	
	public int getWordSize(){
		return wordCodeMap.size();
	}
	public int getOntologySize(){
		return ontologyAnalysisCodeMap.size();
	}
	
	
	public TaxonomyWord getTaxonomyWord(String wordCode){
		return wordCodeMap.get(wordCode);
	}
	
	public int getMinWordCombi() {
		return minWordCombi;
	}

	public void setMinWordCombi(int minWordCombi) {
		this.minWordCombi = minWordCombi;
	}
	

	//필수 단어
	//문장에서 추출하지 않는다. 형태소로만 찾는다.
	private boolean isEssentialWordUse = false;
	private Set<String> essentialWordCodeSet = null;
	private boolean isEssentialWordChange = false;
	private String[] essentialWordArray = StringArray.EMPTY_STRING_ARRAY;

	/**
	 * Rebuilds the essential-word snapshot only after addWord changed the set. The flag is raised
	 * only once the set exists, so a null set is never copied here.
	 */
	public void setEssentialWordArray() {
		if(!isEssentialWordChange){
			return;
		}
		isEssentialWordChange = false;
		essentialWordArray = essentialWordCodeSet.toArray(new String[essentialWordCodeSet.size()]);
	}

	public String[] getEssentialWordArray() {
		return essentialWordArray;
	}

	public boolean isEssentialWordUse() {
		return isEssentialWordUse;
	}

	/**
	 * Upper-cases the flag; only Y enables it, and a null value throws.
	 */
	public void setEssentialWordUse(String essentialWordUseFlagValue) {
		essentialWordUseFlagValue = essentialWordUseFlagValue.toUpperCase();
		if(essentialWordUseFlagValue.equals("Y")){
			isEssentialWordUse = true;
		}else{
			isEssentialWordUse = false;
		}
	}

	private boolean isTitleAnalysis = true;
	private Set<String> sentenceUserMiningSet = null;
	/**
	 * Title analysis is off only for an exact N. The sentence-kind set stays null, meaning no
	 * restriction, unless some kind is disabled. In that case it holds N, Q and A for the kinds
	 * still enabled; e.g. normal Y, questioner N and answer Y give N and A.
	 */
	public void setDocumentAnalysis(TaxonomyCategoryVo taxonomyCategoryVo) {
		if(taxonomyCategoryVo.getFG_TITLE_ANAL().equals("N")){
			isTitleAnalysis = false;
		}else{
			isTitleAnalysis = true;
		}
		
		sentenceUserMiningSet = null;
		if(taxonomyCategoryVo.getFG_NORMAL_SEN_USE().equals("N") || taxonomyCategoryVo.getFG_ANSWER_SEN_USE().equals("N") || taxonomyCategoryVo.getFG_QUESTIONER_SEN_USE().equals("N")){
			sentenceUserMiningSet = new  HashSet<String>();
			if(taxonomyCategoryVo.getFG_NORMAL_SEN_USE().equals("Y")){
				sentenceUserMiningSet.add("N");
				
			}
			if(taxonomyCategoryVo.getFG_QUESTIONER_SEN_USE().equals("Y")){
				sentenceUserMiningSet.add("Q");
				
			}
			if(taxonomyCategoryVo.getFG_ANSWER_SEN_USE().equals("Y")){
				sentenceUserMiningSet.add("A");
				
			}
		}
		
	}
	
	
	
	/**
	 * Builds the Document for a learning record and tags it with this category, the true category,
	 * the collect code and category lists. Mining runs only when isMining is true.
	 */
	public Document getDocument(TaxonomyLearnDocVo taxonomyLearnDocVo, boolean isMining){
		// Clears the title on the passed VO itself when title analysis is off and no collect code
		// is set.
		if(taxonomyLearnDocVo.getCD_COLLECT() == null && !isTitleAnalysis){
			taxonomyLearnDocVo.setVAL_TITLE(null);
		}
		Document document = VisualVoToAnalDocument.makeDocument(taxonomyLearnDocVo);
		
		document.setDisuseRemove(false);
		document.setSentenceUserMiningSet(sentenceUserMiningSet);
		
		document.setCategoryCode(taxonomyCode);
		document.setTrueCategoryCode(taxonomyLearnDocVo.getCD_CATEGORY_MAP());
		document.setCollectCode(taxonomyLearnDocVo.getCD_COLLECT());
		String trueCateArrayValue = taxonomyLearnDocVo.getVAL_TRUE_CATE_ARRAY();
		// True categories are comma-separated and trimmed; the tags below are split but not
		// trimmed, and a failure there is ignored.
		if(trueCateArrayValue != null && !"".equals(trueCateArrayValue)){
			String[] trueCategoryCodeArray = trueCateArrayValue.split(",");
			for(int i=0;i<trueCategoryCodeArray.length;i++){
				trueCategoryCodeArray[i] = trueCategoryCodeArray[i].trim();
			}
			document.setTrueCategoryCodeArray(trueCategoryCodeArray);
		}
		if(taxonomyLearnDocVo.getVAL_CATEGORY_TAGS() != null){
			try{
				document.setCategoryTagArray(taxonomyLearnDocVo.getVAL_CATEGORY_TAGS().split(","));
			}catch(Exception e){
			}
		}
		
		if(isMining){
			TextMining.mining(document);
		}
		
		return document;
	}
	
	public int getMinEssentialWordCount() {
		return minEssentialWordCount;
	}

	public void setMinEssentialWordCount(int minEssentialWordCount) {
		this.minEssentialWordCount = minEssentialWordCount;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	private static final TaxonomySentenceRange[] EMPTY_SENTENCE_RANGE_ARRAY = new TaxonomySentenceRange[0];
	/**
	 * One range per ontology code; a later add for the same code replaces the earlier one.
	 */
	private Map<String, TaxonomySentenceRange> senRangeMap = new HashMap<String, TaxonomySentenceRange>();
	private boolean isSenReangeChange = false;
	private TaxonomySentenceRange[] inSenRangeArray = EMPTY_SENTENCE_RANGE_ARRAY;
	private TaxonomySentenceRange[] outSenRangeArray = EMPTY_SENTENCE_RANGE_ARRAY;
	
	/**
	 * A delete marks a change only when a range was present. FG_IN N makes the range an exclusion,
	 * and any other value leaves it an inclusion.
	 */
	public void addSenRange(TaxonomySenRangeVo taxonomySenRangeVo) {
		if(taxonomySenRangeVo.getFG_DEL().equals("Y")){
			TaxonomySentenceRange taxonomySentenceRange = senRangeMap.remove(taxonomySenRangeVo.getCD_ONTOLOGY());
			if(taxonomySentenceRange != null){
				isSenReangeChange = true;
			}
			return;
		}
		TaxonomySentenceRange taxonomySentenceRange = new TaxonomySentenceRange(taxonomySenRangeVo.getCD_ONTOLOGY(), taxonomySenRangeVo.getNB_RANGE_START(), taxonomySenRangeVo.getNB_RANGE_END());
		if(taxonomySenRangeVo.getFG_IN().equals("N")){
			taxonomySentenceRange.setOut();
		}
		senRangeMap.put(taxonomySenRangeVo.getCD_ONTOLOGY(), taxonomySentenceRange);
		isSenReangeChange = true;
	}
	
	/**
	 * Splits the ranges into the in and out arrays read by documentAnalysis, assigning new arrays
	 * rather than editing the old ones so a running analysis keeps a consistent copy. Does nothing
	 * until a range changes.
	 */
	public void setSenRangeArray(){
		if(!isSenReangeChange){
			return;
		}
		List<TaxonomySentenceRange> inList = null;
		List<TaxonomySentenceRange> outList = null;
		Collection<TaxonomySentenceRange> senRangeColl = senRangeMap.values();
		for(TaxonomySentenceRange senRange : senRangeColl){
			if(senRange.isIn()){
				if(inList == null){
					inList = new ArrayList<TaxonomySentenceRange>();
				}
				inList.add(senRange);
			}else{
				if(outList == null){
					outList = new ArrayList<TaxonomySentenceRange>();
				}
				outList.add(senRange);
			}
		}
		if(inList == null){
			inSenRangeArray = EMPTY_SENTENCE_RANGE_ARRAY;
		}else{
			inSenRangeArray = inList.toArray(new TaxonomySentenceRange[inList.size()]);
		}
		if(outList == null){
			outSenRangeArray = EMPTY_SENTENCE_RANGE_ARRAY;
		}else{
			outSenRangeArray = outList.toArray(new TaxonomySentenceRange[outList.size()]);
		}
		
		isSenReangeChange = false;
	}
	
	private Map<String, Double> collectPointMap = null;
	
	/**
	 * Collect code to weight, read by documentAnalysis through the prefix walk; a delete removes
	 * the code.
	 */
	public void addCollectWeight(TaxonomyCollectWeightVo collectWeightVo) {
		if(collectPointMap == null){
			collectPointMap = new HashMap<String, Double>();
		}
		if(collectWeightVo.getFG_DEL().equals("Y")){
			collectPointMap.remove(collectWeightVo.getCD_COLLECT());
		}else{
			collectPointMap.put(collectWeightVo.getCD_COLLECT(), collectWeightVo.getWT_COLLECT());
		}
	}
	
	private boolean extract = true;
	private Double notExtractScore = 0D;

	public boolean isExtract() {
		return extract;
	}

	public void setExtract(boolean extract) {
		this.extract = extract;
	}

	public Double getNotExtractScore() {
		return notExtractScore;
	}

	public void setNotExtractScore(Double notExtractScore) {
		this.notExtractScore = notExtractScore;
	}

	/**
	 * Prints the prefix chain the collect lookup walks, S001005007, S001005 and S001, stopping
	 * once fewer than five characters remain.
	 */
	public static void main(String[] args){ //최하위 이하 수집코드 얻기 예시
		String checkCollectCode = "S001005007";
		while(true){
			System.out.println(checkCollectCode);
			if(checkCollectCode.length() < 5){
				break;
			}
			checkCollectCode = checkCollectCode.substring(0, checkCollectCode.length() - 3);
		}
	}
}
