/*
 * Holds one text to be analysed (contents, title, language, type and source metadata) as an
 * ordered list of sentences with character offsets, and caches the result of each analysis run
 * over it. Most analysis getters follow one pattern: a flag or null field records whether the work
 * has run, TextMining.mining(this) is called first when the text-mining flag is unset, and the
 * result from a shared dictionary or manager singleton is kept for later calls. Important-word
 * selection builds on DocumentStatistics and per-sentence statistics. Masking and boundary lookup
 * build on getAnalysisContents. newDocument cuts a character range out of a document into a new
 * one and rebuilds offsets through addSentence.
 */
package org.ixrilix.ara.datamining.textmining.document;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ixrilix.ara.classification.model.ClassificationModel;
import org.ixrilix.ara.classification.model.ClassificationModelMetaManager;
import org.ixrilix.ara.classification.model.ClassificationModels;
import org.ixrilix.ara.classification.model.DocumentClassificationResult;
import org.ixrilix.ara.datamining.statistics.rank.Rank;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.OntologyDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.OntologyResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyAnalysis;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.AnalysisGroup;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordStructure;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.target.ExtractTargetWordsLatest;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.document.sentence.SentenceWord;
import org.ixrilix.ara.datamining.textmining.object.ObjectRealize;
import org.ixrilix.ara.datamining.textmining.object.ObjectRealizeManager;
import org.ixrilix.ara.datamining.textmining.similarity.Similarity;
import org.ixrilix.ara.datamining.textmining.similarity.SimilarityMetaManager;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityResult;
import org.ixrilix.ara.taxonomy.TaxonomyDictionary;
import org.ixrilix.ara.taxonomy.element.Taxonomy;
import org.ixrilix.ara.taxonomy.element.TaxonomyResult;
import org.ixrilix.category.CategoryDictionary;
import org.ixrilix.category.CategoryDocumentResult;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.position.PositionData;
import org.ixrilix.common.position.PositionIndex;
import org.ixrilix.common.time.RunningTime;
import org.ixrilix.customer.CustomerManager;

public class Document {
	/**
	 * Shared zero-length array for callers that need an empty Document array without allocating
	 * one.
	 */
	public static final Document[] EMPTY_DOCUMENT_ARRAY = new Document[0];

	/**
	 * Built during class initialisation. It can read the type constants declared further down
	 * because they are compile-time String constants, which are inlined rather than read from
	 * not-yet-initialised fields.
	 */
	private static Set<String> documentTypeSet = makeDocumentTypeSet();

	private static Set<String> makeDocumentTypeSet() {
		Set<String> documentTypeSet = new HashSet<String>();
		documentTypeSet.add(NEWS);

		documentTypeSet.add(SNS);

		documentTypeSet.add(TWITTER);

		documentTypeSet.add(CALL_SILENT_SPACE);
		documentTypeSet.add(CALL_TEXT);

		documentTypeSet.add(MEMO);

		documentTypeSet.add(STT);
		documentTypeSet.add(QNA);

		return documentTypeSet;
	}

	/**
	 * True only for the eight types added in makeDocumentTypeSet. BCAST_SONG is declared but not
	 * added, so it returns false, and a null docType also returns false.
	 */
	public static boolean isTypeSet(final String docType) {
		return documentTypeSet.contains(docType);
	}

	public static final String NEWS = "NEWS";
	public static final String SNS = "SNS";
	public static final String TWITTER = "TWITTER";
	public static final String CALL_SILENT_SPACE = "CALL_SILENT_SPACE";
	public static final String CALL_TEXT = "CALL_TEXT";
	public static final String MEMO = "MEMO";
	public static final String STT = "STT";
	public static final String QNA = "QNA";
	public static final String BCAST_SONG = "BCAST_SONG";

	/**
	 * Initial value of the docType field for every new Document.
	 */
	public static final String DEFAULT_DOC_TYPE = SNS;

	public WordDictionary getWordDictionary() {
		return wordDictionary;
	}

	public void setWordDictionary(WordDictionary wordDictionary) {
		this.wordDictionary = wordDictionary;
	}

	/**
	 * No default value; it stays null until setWordDictionary is called.
	 */
	private WordDictionary wordDictionary;

	/**
	 * One-way flag: setPrecessing sets it and no method in this class clears it.
	 */
	private boolean isPrecessing = false;

	public boolean isPrecessing() {
		return isPrecessing;
	}

	public void setPrecessing() {
		isPrecessing = true;
	}

	public Object getPreProcessingSentenceExtractResult() {
		return preProcessingSentenceExtractResult;
	}

	public void setPreProcessingSentenceExtractResult(Object preProcessingSentenceExtractResult) {
		this.preProcessingSentenceExtractResult = preProcessingSentenceExtractResult;
	}

	/**
	 * Untyped slot: callers store and read back whatever object the pre-processing step produces
	 * and must cast it themselves.
	 */
	private Object preProcessingSentenceExtractResult;

	public Object getPreProcessingWordExtractResult() {
		return preProcessingWordExtractResult;
	}

	public void setPreProcessingWordExtractResult(Object preProcessingWordExtractResult) {
		this.preProcessingWordExtractResult = preProcessingWordExtractResult;
	}

	private Object preProcessingWordExtractResult;

	public Object getPostProcessingResult() {
		return postProcessingResult;
	}

	public void setPostProcessingResult(Object postProcessingResult) {
		this.postProcessingResult = postProcessingResult;
	}

	/**
	 * Untyped slot for the post-processing output, filled and read only through this getter and
	 * setter.
	 */
	private Object postProcessingResult;

	/**
	 * Passed as the detail flag to every ontology lookup in this class, so it must be set before
	 * the first ontology call to have any effect.
	 */
	private boolean isOntologyDetailResult = false;

	public boolean isOntologyDetailResult() {
		return isOntologyDetailResult;
	}

	public void setOntologyDetailResult() {
		this.isOntologyDetailResult = true;
	}

	/**
	 * Package-private and lazily created. Results accumulate across calls to ontologySearch and
	 * are not cleared between them.
	 */
	Map<String, OntologyResult> ontologySearchMap = null;

	/**
	 * Below 50 codes, or when isMultiThread is false, each code is looked up in turn and kept only
	 * when isOntology() is true. For example, 49 codes always run sequentially, while 50 codes
	 * with isMultiThread true go to the distributed processor, and this method itself then puts
	 * nothing into the map. Each call adds to and returns the same map instance.
	 */
	public Map<String, OntologyResult> ontologySearch(String[] ontologyCodeArray, boolean isMultiThread) {
		if (ontologySearchMap == null) {
			ontologySearchMap = new HashMap<>();
		}
		if (ontologyCodeArray.length >= 50 && isMultiThread) {
			DocumentOntologyDistributedProcessing distributedProcessing = new DocumentOntologyDistributedProcessing(this, ontologyCodeArray, isOntologyDetailResult);
			distributedProcessing.analysis();
		} else {
			OntologyDictionary ontologyDictionary = OntologyDictionary.getInstance();
			for (String ontologyCode : ontologyCodeArray) {
				OntologyResult ontologyResult = ontologyDictionary.getOntologyResult(this, ontologyCode, isOntologyDetailResult);
				if (ontologyResult.isOntology()) {
					ontologySearchMap.put(ontologyResult.getOntologyCode(), ontologyResult);
				}
			}
		}

		return ontologySearchMap;
	}

	/**
	 * Installs the accumulated search results as the analysis result and marks ontology analysis
	 * done, so getOntologyResultMap and ontologyAllAnalysis return them without a full run. If
	 * ontologySearch was never called, the result map becomes null.
	 */
	public void setOntologyResultToSearchMap() {
		isOntolgyAnalysis = true;
		ontologyResultMap = ontologySearchMap;
	}

	/**
	 * Shared by all three ontology entry points. It is set before mining and lookup start, so if
	 * either throws, later calls still see the flag as set.
	 */
	private boolean isOntolgyAnalysis = false;
	private Map<String, OntologyResult> ontologyResultMap;

	/**
	 * Runs only when no ontology result exists yet, including one installed by
	 * setOntologyResultToSearchMap. It passes true as the dictionary's second argument, whereas
	 * getOntologyResultMap passes false.
	 */
	public void ontologyAllAnalysis() {
		if (isOntolgyAnalysis) {
			return;
		}
		isOntolgyAnalysis = true;
		if (!isTextMining) {
			TextMining.mining(this);
		}
		ontologyResultMap = OntologyDictionary.getInstance().getOntologyResultMap(this, true, isOntologyDetailResult);
	}

	/**
	 * Has no early return: every call recomputes with the given analysis set and replaces any
	 * earlier result map.
	 */
	public void ontologyAnalysis(final Set<OntologyAnalysis> inAnalysisSet) {
		isOntolgyAnalysis = true;
		if (!isTextMining) {
			TextMining.mining(this);
		}
		ontologyResultMap = OntologyDictionary.getInstance()
		        .getOntologyResultMapToOptimizer(this, isOntologyDetailResult, inAnalysisSet);
	}

	/**
	 * On first use this runs the lookup with false as the second argument. A later
	 * ontologyAllAnalysis call then returns early, because the flag is already set.
	 */
	public Map<String, OntologyResult> getOntologyResultMap() {
		if (!isOntolgyAnalysis) {
			isOntolgyAnalysis = true;
			if (!isTextMining) {
				TextMining.mining(this);
			}
			ontologyResultMap = OntologyDictionary.getInstance().getOntologyResultMap(this, false,
			        isOntologyDetailResult);
		}

		return ontologyResultMap;
	}

	/**
	 * Set by taxonomyAllAnalysis, taxonomyAnalysis and setTaxonomyResultToSearchMap. Once it is
	 * set, neither analysis method runs again.
	 */
	private boolean isTaxonomyAnalysis = false;
	private Map<String, TaxonomyResult> taxonomyResultMap;

	/**
	 * Runs the full ontology analysis before the taxonomy pass, which uses true as the second
	 * argument. If taxonomyAnalysis or a search result already set the flag, this returns without
	 * running ontology analysis either.
	 */
	public void taxonomyAllAnalysis() {
		if (isTaxonomyAnalysis) {
			return;
		}
		ontologyAllAnalysis();
		isTaxonomyAnalysis = true;
		if (!isTextMining) {
			TextMining.mining(this);
		}

		TaxonomyDictionary taxonomyDictionary = TaxonomyDictionary.getInstance();
		taxonomyResultMap = taxonomyDictionary.documentAnalysis(this, true);
	}

	/**
	 * Passes false, the variant getTaxonomyResultMap uses, and has no ontology prerequisite,
	 * unlike taxonomyAllAnalysis.
	 */
	public void taxonomyAnalysis() {
		if (isTaxonomyAnalysis) {
			return;
		}

		isTaxonomyAnalysis = true;
		if (!isTextMining) {
			TextMining.mining(this);
		}

		TaxonomyDictionary taxonomyDictionary = TaxonomyDictionary.getInstance();
		taxonomyResultMap = taxonomyDictionary.documentAnalysis(this, false);
	}

	public Map<String, TaxonomyResult> getTaxonomyResultMap() {
		if (!isTaxonomyAnalysis) {
			taxonomyAnalysis();
		}

		return taxonomyResultMap;
	}

	/**
	 * Package-private and lazily created. Like ontologySearchMap, it accumulates across calls.
	 */
	Map<String, TaxonomyResult> taxonomySearchMap = null;

	/**
	 * The distributed path starts at 15 codes (with isMultiThread true), a lower threshold than
	 * the ontology search's 50. In the sequential path, unknown codes return null and are skipped,
	 * and only results with isTaxonomy() true are kept, keyed by the requested code.
	 */
	public Map<String, TaxonomyResult> taxonomySearch(String[] taxonomyCodeArray, boolean isMultiThread) {
		if (taxonomySearchMap == null) {
			taxonomySearchMap = new HashMap<>();
		}
		if (taxonomyCodeArray.length >= 15 && isMultiThread) {
			DocumentTaxonomyDistributedProcessing distributedProcessing = new DocumentTaxonomyDistributedProcessing(
			        this, taxonomyCodeArray);
			distributedProcessing.analysis();
		} else {
			TaxonomyDictionary taxonomyDictionary = TaxonomyDictionary.getInstance();

			for (String taxoomyCode : taxonomyCodeArray) {
				Taxonomy taxonomy = taxonomyDictionary.getTaxonomy(taxoomyCode);
				if (taxonomy != null) {
					TaxonomyResult taxonomyResult = taxonomy.documentAnalysis(this);
					if (taxonomyResult.isTaxonomy()) {
						taxonomySearchMap.put(taxoomyCode, taxonomyResult);
					}
				}
			}
		}

		return taxonomySearchMap;
	}

	/**
	 * Mirror of setOntologyResultToSearchMap: the accumulated search map, or null if none exists,
	 * becomes the taxonomy result and blocks later full analysis.
	 */
	public void setTaxonomyResultToSearchMap() {
		isTaxonomyAnalysis = true;
		taxonomyResultMap = taxonomySearchMap;
	}

	public boolean isTaxonomyAnalysis() {
		return isTaxonomyAnalysis;
	}


	private CategoryDictionary categoryDictionary = null;

	/**
	 * Keeps the singleton reference on first use; later calls return the stored reference.
	 */
	public CategoryDictionary getCategory() {
		if (categoryDictionary == null) {
			categoryDictionary = CategoryDictionary.getInstance();
		}

		return categoryDictionary;
	}

	private boolean isCategoryDocumentResult = false;
	private CategoryDocumentResult categoryDocumentResult;

	public CategoryDocumentResult getCategoryDocumentResult() {
		return getCategoryDocumentResult(false);
	}

	/**
	 * The detail flag counts only on the first call, because the result is cached after that. For
	 * example, calling getCategoryDocumentResult() and then getCategoryDocumentResult(true)
	 * returns the non-detail result both times.
	 */
	public CategoryDocumentResult getCategoryDocumentResult(boolean isDetailResult) {
		if (!isCategoryDocumentResult) {
			isCategoryDocumentResult = true;
			categoryDocumentResult = getCategory().getCategoryDocumentResult(this, isDetailResult);
		}

		return categoryDocumentResult;
	}

	/**
	 * Only stored and returned here; nothing in this class reads it.
	 */
	private boolean isDisuseRemove = false;

	public boolean isDisuseRemove() {
		return isDisuseRemove;
	}

	public void setDisuseRemove(boolean isDisuseRemove) {
		this.isDisuseRemove = isDisuseRemove;
	}

	private List<Sentence> sentenceList;

	public List<Sentence> getSentenceList() {
		return sentenceList;
	}

	public int getSentenceSize() {
		return sentenceList.size();
	}

	/**
	 * A null sentence is ignored. With isLineSet, offsets are inclusive and chained from the
	 * previous sentence's end. For example, a first sentence "abc" gets 0..2; a next sentence "de"
	 * with a leading space value of " " starts at 2 + 1 + 1 = 4 and ends at 5. The line number is
	 * the list size before adding. Without isLineSet, the sentence keeps whatever offsets and line
	 * it already had.
	 */
	public void addSentence(final Sentence sentence, final boolean isLineSet) {
		if (sentence == null) {
			return;
		}

		sentence.setDocument(this);

		sentence.setLangCode(langCode);
		if (isLineSet) {
			int size = sentenceList.size();
			if (size == 0) {
				sentence.setStartIndex(0);
				sentence.setEndIndex(sentence.getValue().length() - 1);
			} else {
				int startIndex = sentenceList.get(size - 1).getEndIndex() + 1;
				if (sentence.isFirstSpace()) {
					startIndex += sentence.getSpaceValue().length();
				}
				sentence.setStartIndex(startIndex);
				sentence.setEndIndex(startIndex + sentence.getValue().length() - 1);
			}
			// The line is the zero-based position the sentence is about to take in sentenceList.
			sentence.setLine(size);
		}

		sentenceList.add(sentence);
	}

	public Document(final String contents, final String langCode, final boolean isSentenceExtract) {
		// Must come before setLangCode, which reads sentenceList.size() and would fail on a null
		// list.
		sentenceList = new ArrayList<>();
		setLangCode(langCode);
		setContents(contents);
		if (!isSentenceExtract) {
			notSenExtract();
			Sentence sentence = new Sentence(contents);
			sentence.setDocument(this);
			sentence.setLangCode(langCode);
			sentence.setLine(sentenceList.size());
			sentenceList.add(sentence);
		}

	}

	/**
	 * Keeps the field defaults: language "KO", type SNS, sentence extraction enabled and an empty
	 * sentence list.
	 */
	public Document() {
		sentenceList = new ArrayList<>();
	}

	/**
	 * When a different list was held, the old list is cleared in place, so any caller still
	 * holding it sees it emptied. Null becomes a new empty list. Each new sentence gets this
	 * document as its owner, but sentence language codes are left as they are.
	 */
	public void setSentenceList(List<Sentence> sentenceList) {
		if (this.sentenceList != null && this.sentenceList != sentenceList) {
			this.sentenceList.clear();
			this.sentenceList = null;
		}
		if (sentenceList == null) {
			sentenceList = new ArrayList<>();
		}

		for (Sentence sentence : sentenceList) {
			sentence.setDocument(this);
		}

		this.sentenceList = sentenceList;
	}

	/**
	 * Set only through setIsTextMining. Methods in this class check it so that TextMining.mining
	 * is not called when it is already true.
	 */
	private boolean isTextMining = false;
	private String id;
	/**
	 * True by default; setTitleNotMining clears it and nothing sets it back.
	 */
	private boolean isTitleMining = true;
	private String parentsId;
	private String name;
	private String title;
	private String contents;

	public boolean isTitleMining() {
		return isTitleMining;
	}

	public void setTitleNotMining() {
		this.isTitleMining = false;
	}

	private String docType = DEFAULT_DOC_TYPE;

	private String referenceType = null;
	private String referenceKey = null;

	public String getReferenceType() {
		return referenceType;
	}

	public void setReferenceType(String referenceType) {
		this.referenceType = referenceType;
	}

	public String getReferenceKey() {
		return referenceKey;
	}

	public void setReferenceKey(String referenceKey) {
		this.referenceKey = referenceKey;
	}

	/**
	 * The default language; the constructor and setLangCode replace it.
	 */
	private String langCode = "KO";
	private String collectCode;
	private String collectCodeDetail;

	private Long regDateTime;
	private Long regDataDateTime;
	private String keywordCategoryCode;

	private String regDateValue;
	private String regDataDateValue;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLangCode() {
		return langCode;
	}

	/**
	 * An unchanged value returns immediately. Otherwise the new code is pushed to every sentence
	 * already in the list, so sentences added later get it through addSentence instead.
	 */
	public void setLangCode(String langCode) {
		if (this.langCode != null && this.langCode.equals(langCode)) {
			return;
		}

		this.langCode = langCode;
		if (sentenceList.size() == 0) {
			return;
		}
		for (Sentence sentence : sentenceList) {
			sentence.setLangCode(langCode);
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public boolean isTextMining() {
		return isTextMining;
	}

	public void setIsTextMining() {
		this.isTextMining = true;
	}

	public String getDocType() {
		return docType;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}

	public String getParentsId() {
		return parentsId;
	}

	public void setParentsId(String parentsId) {
		this.parentsId = parentsId;
	}

	public String getCollectCodeDetail() {
		return collectCodeDetail;
	}

	public void setCollectCodeDetail(String collectCodeDetail) {
		this.collectCodeDetail = collectCodeDetail;
	}

	public String getRegDateValue() {
		return regDateValue;
	}

	public void setRegDateValue(String regDateValue) {
		this.regDateValue = regDateValue;
	}

	public String getRegDataDateValue() {
		return regDataDateValue;
	}

	public void setRegDataDateValue(String regDataDateValue) {
		this.regDataDateValue = regDataDateValue;
	}

	public String getCollectCode() {
		return collectCode;
	}

	public void setCollectCode(String collectCode) {
		this.collectCode = collectCode;
	}

	public Long getRegDateTime() {
		return regDateTime;
	}

	public void setRegDateTime(Long regDateTime) {
		this.regDateTime = regDateTime;
	}

	public Long getRegDataDateTime() {
		return regDataDateTime;
	}

	public void setRegDataDateTime(Long regDataDateTime) {
		this.regDataDateTime = regDataDateTime;
	}

	public String getKeywordCategoryCode() {
		return keywordCategoryCode;
	}

	public void setKeywordCategoryCode(String keywordCategoryCode) {
		this.keywordCategoryCode = keywordCategoryCode;
	}

	private String[] categoryTagArray = null;

	public String[] getCategoryTagArray() {
		return categoryTagArray;
	}

	public void setCategoryTagArray(String[] categoryTagArray) {
		this.categoryTagArray = categoryTagArray;
	}

	private boolean isSenAttributeAssign = false;

	public boolean isSenAttributeAssign() {
		return isSenAttributeAssign;
	}

	public void setSenAttributeAssign() {
		this.isSenAttributeAssign = true;
	}

	private String rowKey = null;

	private String writer;
	private String url;

	public String getRowKey() {
		return rowKey;
	}

	public void setRowKey(String rowKey) {
		this.rowKey = rowKey;
	}

	public String getWriter() {
		return writer;
	}

	public void setWriter(String writer) {
		this.writer = writer;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	private int viewCount = 0;

	public int getViewCount() {
		return viewCount;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	private int replyCount = 0;
	private String customerCode;

	public int getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	/**
	 * Looked up lazily from CustomerManager using customerCode. Changing customerCode after the
	 * first lookup does not refresh it.
	 */
	private String[] customerSegmentArray = null;

	/**
	 * Never null. addPreMappingCodeList drops null and empty codes but keeps duplicates.
	 */
	private List<String> preMappingCodeList = new ArrayList<>();

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public String[] getCustomerSegmentCodeArray() {
		if (customerSegmentArray == null) {
			customerSegmentArray = CustomerManager.getInstance().getCustomerSegmentCodeArray(customerCode);
		}

		return customerSegmentArray;
	}

	public List<String> getPreMappingCodeList() {
		return preMappingCodeList;
	}

	public void addPreMappingCodeList(String preMappingCode) {
		if (preMappingCode == null || preMappingCode.equals("")) {
			return;
		}
		this.preMappingCodeList.add(preMappingCode);
	}

	/**
	 * -1 means not yet measured.
	 */
	private long analysisTime = -1;

	/**
	 * The first call times mining plus category, taxonomy and ontology results; unlike the other
	 * paths, it calls TextMining.mining without checking the flag. Analyses already cached before
	 * this call add little to the measured time. Later calls return the stored value.
	 */
	public long getAnalysisTime() {
		if (analysisTime == -1) {
			RunningTime runTime = new RunningTime();
			TextMining.mining(this);
			this.getCategoryDocumentResult();
			this.getTaxonomyResultMap();
			this.getOntologyResultMap();

			analysisTime = runTime.getRunningTime();
		}

		return analysisTime;
	}

	private DocumentStatistics documentStatistics = null;

	/**
	 * The statistics object is created once, but setCount runs on every call, including every
	 * internal call from setImportantWord and isAdvertisement.
	 */
	public DocumentStatistics getDocumentStatistics() {
		if (documentStatistics == null) {
			documentStatistics = new DocumentStatistics(this);
		}
		documentStatistics.setCount();

		return documentStatistics;
	}

	/**
	 * Boxed so that null can mean not yet decided; isAdvertisement fills it on first call.
	 */
	private Boolean isAdvertisement = null;

	/**
	 * Null until setImportantWord runs, and that method also uses the null check as its run-once
	 * guard.
	 */
	private Set<String> importantWordCodeSet = null;

	/**
	 * Number of top-ranked noun words whose share of all noun occurrences is summed in
	 * isAdvertisement.
	 */
	private final static int ADVERTISEMENT_RANK = 3;

	/**
	 * Marks important words in stages: per-sentence points and flags, then title nouns and
	 * required-extraction words, then the top-ranked nouns, then compounds built from important
	 * parts, and finally the ExtractWord objects in every sentence. The code set is assigned
	 * first, so any later call returns at once.
	 */
	public void setImportantWord() {
		if (importantWordCodeSet != null) {
			return;
		}
		importantWordCodeSet = new HashSet<>();

		DocumentStatistics documentStatistics = getDocumentStatistics();
		// Must run before any getDocumentWord lookup below, which reads the statistics it
		// prepares.
		documentStatistics.setStatistics();

		for (Sentence sentence : sentenceList) {
			if (sentence.isNotAnalysis()) {
				continue;
			}

			// Title sentences contribute their noun and recommended-compound or recommended-topic
			// words straight to the code set. Here the matching DocumentWord is not flagged.
			if (sentence.isTitle()) {
				List<ExtractWord> extractWordList = sentence.getWordExtractResult().getExtractWordList();
				for (ExtractWord extractWord : extractWordList) {
					if (WordDictionary.isNounType(extractWord.getWordClass())
					        || extractWord.getWordClass() == WordClass.RECOMMEND_COMPOUND
					        || extractWord.getWordClass() == WordClass.RECOMMEND_STOPIC) {
						importantWordCodeSet.add(extractWord.getWordCode());
					}
				}
			}

			// A code is added to the set even when the document statistics have no entry for it.
			// Only words that do have an entry are flagged.
			Set<String> sentenceWordCodeSet = sentence.getImportantWordCodeSet();
			for (String wordCode : sentenceWordCodeSet) {
				importantWordCodeSet.add(wordCode);
				DocumentWord documentWord = documentStatistics.getDocumentWord(wordCode);
				if (documentWord == null) {
					continue;
				}
				documentWord.setImportant();
			}

			// Important sentences multiply each word's point by the configured weight. For
			// example, a point of 2 with a weight of 1.5 adds 3.
			Collection<SentenceWord> sentenceWordCollection = sentence.getSentenceStatistics().values();
			for (SentenceWord sentenceWord : sentenceWordCollection) {
				DocumentWord documentWord = documentStatistics.getDocumentWord(sentenceWord.getWordCode());
				if (documentWord == null) {
					continue;
				}
				if (sentence.isImportant()) {
					documentWord.plusPoint(sentenceWord.getPoint()
					        * DocumentSummaryManager.getImportantSentenceWeigh());
				} else {
					documentWord.plusPoint(sentenceWord.getPoint());
				}
			}

			// A second pass over the same words, which adds occurrence counts only for words the
			// sentence marked important.
			for (SentenceWord sentenceWord : sentenceWordCollection) {
				if (sentenceWord.isImportant()) {
					DocumentWord documentWord = documentStatistics.getDocumentWord(sentenceWord.getWordCode());
					if (documentWord == null) {
						continue;
					}
					documentWord.plusImportantCount(sentenceWord.getCount());
				}
			}
		}

		// Noun words become ranking candidates, and noun words from the title become important at
		// once. Required-extract words become important whatever their class; the continue skips
		// the analysis-group check, which would only mark them again.
		Collection<DocumentWord> documentWordCollection = documentStatistics.values();
		List<DocumentWord> checkRankWordList = new LinkedList<>();
		for (DocumentWord documentWord : documentWordCollection) {
			WordClass docWordClass = documentWord.getWordClass();
			if (WordDictionary.isNounType(docWordClass)) {
				checkRankWordList.add(documentWord);

				if (documentWord.isTitleWord()) {
					documentWord.setImportant();
					importantWordCodeSet.add(documentWord.getWordCode());
				}

			}
			Word word = documentWord.getWord();
			if (word.isRequiredExtract()) {
				documentWord.setImportant();
				importantWordCodeSet.add(documentWord.getWordCode());
				continue;
			}

			Set<AnalysisGroup> analysisGroupSet = word.getAnalysisGroupSet();
			if (analysisGroupSet.contains(AnalysisGroup.REQUIRED_EXTRACTION)) {
				documentWord.setImportant();
				importantWordCodeSet.add(documentWord.getWordCode());
			}
		}

		// Percent of candidates, clamped to the configured min and max and then to the candidate
		// count. For example, 40 nouns at 10 percent give 4; with a minimum of 5 that becomes 5;
		// with only 3 nouns it ends at 3.
		int rankSize = (int) (checkRankWordList.size() * DocumentSummaryManager.getDocumentWordExtractPercent() / 100.0);
		if (rankSize < DocumentSummaryManager.getDocumentWordExtractMinCount()) {
			rankSize = DocumentSummaryManager.getDocumentWordExtractMinCount();
		} else if (rankSize > DocumentSummaryManager.getDocumentWordExtractMaxCount()) {
			rankSize = DocumentSummaryManager.getDocumentWordExtractMaxCount();
		}
		if (rankSize > checkRankWordList.size()) {
			rankSize = checkRankWordList.size();
		}

		LinkedHashMap<Integer, List<DocumentWord>> rankWordListMap = Rank.getRankIndex(checkRankWordList, rankSize, 0);

		int checkCount = 0;
		Set<Integer> rankSet = rankWordListMap.keySet();
		for (Integer rank : rankSet) {
			List<DocumentWord> rankWordLsit = rankWordListMap.get(rank);
			for (DocumentWord documentWord : rankWordLsit) {
				// The break leaves only the inner loop, but every later rank list breaks on its
				// first word. At most rankSize words are marked even when ties make a rank list
				// long.
				if (checkCount >= rankSize) {
					break;
				}
				documentWord.setImportant();
				importantWordCodeSet.add(documentWord.getWordCode());
				checkCount++;
			}
		}

		// A compound that is not yet important becomes important when any of its split parts'
		// codes is already in the set. The set grows during this loop.
		for (DocumentWord documentWord : documentWordCollection) {
			if (documentWord.isImportant()) {
				continue;
			}

			if (!documentWord.getWord().isCompound()) {
				continue;
			}

			boolean isImportantWord = false;
			WordStructure[] wordStructureArray = documentWord.getWord().getWordStructureArray();
			for (WordStructure wordStructure : wordStructureArray) {
				if (importantWordCodeSet.contains(wordStructure.getWordSplit().getWordCode())) {
					isImportantWord = true;
					break;
				}
			}
			if (isImportantWord) {
				documentWord.setImportant();
				importantWordCodeSet.add(documentWord.getWordCode());
			}
		}

		// Copies the final decision onto every sentence's extracted words, including sentences
		// skipped as not-analysis above.
		for (Sentence sentence : sentenceList) {
			for (ExtractWord extractWord : sentence.getWordExtractResult().getExtractWordList()) {
				if (importantWordCodeSet.contains(extractWord.getWordCode())) {
					extractWord.setImportant();
				}
			}
		}
	}

	/**
	 * Null until setImportantWord or getImportantDocumentWordList has run.
	 */
	public Set<String> getImportantWordCodeSet() {
		return importantWordCodeSet;
	}

	/**
	 * Counts all noun-class occurrences. With more than 12, it sums each of the top three ranked
	 * nouns' count divided by that total, and anything over 0.65 counts as an advertisement. For
	 * example, a total of 20 with top counts 6, 5 and 3 gives 0.30 + 0.25 + 0.15 = 0.70, which is
	 * true. Twelve or fewer nouns always gives false. The answer is cached.
	 */
	public boolean isAdvertisement() {
		if (isAdvertisement != null) {
			return isAdvertisement;
		}

		if (!isTextMining) {
			TextMining.mining(this);
		}

		int totalCount = 0;
		double checkSum = 0;
		DocumentStatistics documentStatistics = getDocumentStatistics();
		WordClass[] nounTypeClassArray = WordDictionary.getNounTypeClassArray();
		for (WordClass wordClass : nounTypeClassArray) {
			Integer checkCount = documentStatistics.getWordCount(wordClass);
			if (checkCount != null) {
				totalCount += checkCount;
			}
		}
		if (totalCount > 12) {
			Collection<DocumentWord> documentWordCollection = documentStatistics.values();

			List<DocumentWord> nounList = new ArrayList<DocumentWord>();
			for (DocumentWord documentWord : documentWordCollection) {
				boolean isNounTypeClass = false;
				WordClass docWordClass = documentWord.getWordClass();
				for (WordClass wordClass : nounTypeClassArray) {
					if (docWordClass == wordClass) {
						isNounTypeClass = true;
						break;
					}
				}
				if (isNounTypeClass) {
					nounList.add(documentWord);
				}
			}

			List<DocumentWord> advertisementCheckList = new LinkedList<DocumentWord>();

			LinkedHashMap<Integer, List<DocumentWord>> rankWordListMap = Rank.getRankIndex(nounList,
			        ADVERTISEMENT_RANK, 1);

			int chkCnt = 0;
			Set<Integer> rankSet = rankWordListMap.keySet();
			for (Integer rank : rankSet) {
				List<DocumentWord> rankWordLsit = rankWordListMap.get(rank);
				for (DocumentWord documentWord : rankWordLsit) {
					// chkCnt stops at the third word added, so the check list never holds more
					// than ADVERTISEMENT_RANK words; as above, the break only ends the current
					// rank list.
					if (chkCnt > ADVERTISEMENT_RANK) {
						break;
					}

					if (chkCnt < ADVERTISEMENT_RANK) {
						advertisementCheckList.add(documentWord);
					}
					chkCnt++;
				}
			}

			for (DocumentWord documentWord : advertisementCheckList) {
				checkSum += (double) documentWord.getCount() / (double) totalCount;
			}

			if (checkSum > 0.65) {
				isAdvertisement = true;
			}

		}
		if (isAdvertisement == null) {
			isAdvertisement = false;
		}

		return isAdvertisement;
	}

	private List<DocumentWord> importantDocumentWordList;

	/**
	 * setImportantWord creates documentStatistics through getDocumentStatistics, so the field is
	 * not null when read below. The list is built once, and words marked important later are not
	 * added to it.
	 */
	public List<DocumentWord> getImportantDocumentWordList() {
		if (importantDocumentWordList != null) {
			return importantDocumentWordList;
		}

		setImportantWord();

		importantDocumentWordList = new LinkedList<DocumentWord>();
		Collection<DocumentWord> documentWordCollection = documentStatistics.values();
		for (DocumentWord documentWord : documentWordCollection) {
			if (documentWord.isImportant()) {
				importantDocumentWordList.add(documentWord);
			}
		}

		return importantDocumentWordList;
	}

	/**
	 * With the config key keyword.extract.target.use set to true, each call builds a new list
	 * holding only the words ExtractTargetWordsLatest accepts. Otherwise it returns the
	 * statistics' own collection.
	 */
	public Collection<DocumentWord> getDocumentWordCollection() {
		if (Config.getBoolean("keyword.extract.target.use", false)) {
			ExtractTargetWordsLatest extractTargetWordsLatest = ExtractTargetWordsLatest.getInstance();
			Collection<DocumentWord> values = getDocumentStatistics().values();
			List<DocumentWord> list = new ArrayList<DocumentWord>();
			for (DocumentWord documentWord : values) {
				if (extractTargetWordsLatest.isExtract(documentWord.getWordCode())) {
					list.add(documentWord);
				}
			}

			return list;
		}

		return getDocumentStatistics().values();
	}

	private boolean isSentenceStatistics = false;

	/**
	 * Runs once per document. Each sentence's statistics and important-word calls are made for
	 * their effect on the sentence; their return values are not used here.
	 */
	public void setSentenceStatistics() {
		if (isSentenceStatistics) {
			return;
		}

		if (!isTextMining) {
			TextMining.mining(this);
		}

		for (Sentence sentence : sentenceList) {
			sentence.getSentenceStatistics();
			sentence.getImportantWordCodeSet();

		}

		isSentenceStatistics = true;
	}

	/**
	 * Raw title plus contents length, counting null as 0. This can differ from getAnalysisLength,
	 * which measures the joined sentence text.
	 */
	public int getLength() {
		int length = 0;
		if (title != null) {
			length += title.length();
		}

		if (contents != null) {
			length += contents.length();
		}

		return length;
	}

	public int getAnalysisLength() {
		return getAnalysisContents().length();
	}

	/**
	 * Copies the inclusive character range startIndex..endIndex into a new document. The sentence
	 * covering startIndex is cut from gap = startIndex - its start. Sentences wholly inside the
	 * range are copied with their word-extraction results, and the sentence covering endIndex is
	 * cut at its end. If no sentence covers startIndex, startSentenceIndex stays -1 and the second
	 * loop begins at the first sentence.
	 */
	public static Document newDocument(final Document document, final int startIndex, final int endIndex) {

		List<Sentence> sentenceList = document.getSentenceList();
		int size = sentenceList.size();

		Document newDocument = new Document();
		newDocument.setDocType(document.getDocType());
		newDocument.setLangCode(document.getLangCode());

		newDocument.notSenExtract();

		int startSentenceIndex = -1;
		for (int i = 0; i < size; i++) {
			Sentence sentence = sentenceList.get(i);
			if (sentence.getStartIndex() > startIndex || sentence.getEndIndex() < startIndex) {
				continue;
			}

			startSentenceIndex = i;
			String lastValue = sentence.getValue();
			int gap = startIndex - sentence.getStartIndex();

			// Range inside one sentence. For example, a sentence at 10..19 (length 10) with range
			// 12..15 gives gap 2, endGap 4 and end 6, so substring(2, 6) takes offsets 12..15. An
			// exact match reuses the existing extraction result. This return comes before the
			// final step that copies analysis contents into contents.
			if (sentence.getEndIndex() >= endIndex) {
				Sentence startSentence;
				if (gap == 0 && sentence.getEndIndex() == endIndex) {
					startSentence = new Sentence(lastValue);
					startSentence.setWordExtractResult(sentence.getWordExtractResult());
				} else {
					int endGap = sentence.getEndIndex() - endIndex;
					int end = lastValue.length() - endGap;
					String value = lastValue.substring(gap, end);
					startSentence = new Sentence(value);
				}
				startSentence.setUserType(sentence.getUserType());

				newDocument.addSentence(startSentence, true);

				TextMining.mining(newDocument);
				return newDocument;
			}

			// Range starts here and continues. A sentence cut at the front gets no extraction
			// result, so mining below has to extract it again. It is added first, so addSentence
			// sets it to start at 0.
			Sentence startSentence;
			if (gap == 0) {
				startSentence = new Sentence(lastValue);
				startSentence.setWordExtractResult(sentence.getWordExtractResult());
			} else {
				String value = lastValue.substring(gap);
				startSentence = new Sentence(value);
			}
			startSentence.setUserType(sentence.getUserType());
			newDocument.addSentence(startSentence, true);

			TextMining.mining(newDocument);

			break;
		}

		for (int i = startSentenceIndex + 1; i < size; i++) {
			Sentence sentence = sentenceList.get(i);

			// Sentences that do not contain endIndex are copied whole with their spacing, so
			// addSentence chains their offsets. If endIndex lies in no sentence, every remaining
			// sentence is copied whole.
			if (sentence.getStartIndex() > endIndex || sentence.getEndIndex() < endIndex) {
				Sentence newSentence = new Sentence(sentence.getValue());
				newSentence.setWordExtractResult(sentence.getWordExtractResult());
				newSentence.setUserType(sentence.getUserType());
				newSentence.setSpaceType(sentence.getSpaceType());
				newSentence.setFirstSpace(sentence.isFirstSpace());
				newDocument.addSentence(newSentence, true);

				continue;
			}

			String lastValue = sentence.getValue();
			// For example, a sentence at 30..39 with endIndex 33 gives endGap 6 and end 4, so
			// substring(0, 4) keeps offsets 30..33.
			int endGap = sentence.getEndIndex() - endIndex;
			int end = lastValue.length() - endGap;
			String value = lastValue.substring(0, end);

			Sentence endSentence = new Sentence(value);

			endSentence.setUserType(sentence.getUserType());
			endSentence.setSpaceType(sentence.getSpaceType());
			endSentence.setFirstSpace(sentence.isFirstSpace());

			newDocument.addSentence(endSentence, true);

			break;
		}

		TextMining.mining(newDocument);

		String analysisContents = newDocument.getAnalysisContents();
		newDocument.setContents(analysisContents);


		return newDocument;
	}

	/**
	 * Builds space-separated syllable/code/class triples from each sentence's minimum word list,
	 * for example "s1/c1/K1 s2/c2/K2". substring(1) drops the leading space, and a document with
	 * no words gives "".
	 */
	public String getMinWordSyllableCodeClass() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < sentenceList.size(); i++) {
			List<ExtractWord> wordList = sentenceList.get(i).getWordExtractResult().getMinWordList();
			for (int j = 0; j < wordList.size(); j++) {
				ExtractWord word = wordList.get(j);
				sb.append(" ").append(word.getSyllableValue()).append("/").append(word.getWordCode()).append("/")
				        .append(word.getWordClass().toString());
			}
		}

		if (sb.length() > 0) {
			return sb.substring(1);
		} else {
			return "";
		}
	}

	/**
	 * Built once on first request; later sentence changes are not reflected.
	 */
	private Set<Integer> spaceTypeIndexSet = null;

	/**
	 * Collects boundary positions in the analysis contents: every character outside the Hangul
	 * syllables 가 to 힣, ASCII letters and digits, plus -1, the contents length, and the positions
	 * just before each sentence start and just after each sentence end. For example, "ab cd" as
	 * one sentence at 0..4 gives {-1, 2, 5}.
	 */
	public Set<Integer> getSpaceTypeIndexSet() {

		if (spaceTypeIndexSet != null) {
			return spaceTypeIndexSet;
		}

		spaceTypeIndexSet = new HashSet<Integer>();

		Pattern pattern = Pattern.compile("[^가-힣xfe0-9a-zA-Z]");
		Matcher matcher = pattern.matcher(getAnalysisContents());
		while (matcher.find()) {
			for (int i = matcher.start(); i < matcher.end(); i++) {
				spaceTypeIndexSet.add(i);
			}
		}

		spaceTypeIndexSet.add(-1);
		spaceTypeIndexSet.add(getAnalysisContents().length());

		for (Sentence sentence : sentenceList) {
			spaceTypeIndexSet.add(sentence.getStartIndex() - 1);
			spaceTypeIndexSet.add(sentence.getEndIndex() + 1);
		}

		return spaceTypeIndexSet;
	}

	public boolean isTitle() {
		return title != null;
	}

	public boolean isContents() {
		return contents != null;
	}

	/**
	 * Returns the first sentence whose end offset is at least inIndex, which relies on sentences
	 * being in ascending offset order. An index in a gap maps to the next sentence, a negative
	 * index to the first, and an index past the last end throws.
	 */
	public Sentence getSentenceToInIndex(final int inIndex) {
		int size = sentenceList.size();
		for (int i = 0; i < size; i++) {
			Sentence sentence = sentenceList.get(i);
			if (inIndex <= sentence.getEndIndex()) {
				return sentence;
			}
		}

		throw new RuntimeException("sentence in index error: " + inIndex);
	}


	/**
	 * User type used when a sentence does not carry its own; it defaults to "N".
	 */
	private String defaultUserType = "N";

	public String getDefaultUserType() {
		return defaultUserType;
	}

	public void setDefaultUserType(String defaultUserType) {
		this.defaultUserType = defaultUserType;
	}

	/**
	 * An empty list returns "" without caching. Otherwise the string is built once: each sentence
	 * adds its space value and then its text. An excluded sentence adds as many spaces as it has
	 * characters, so the positions after it do not shift. For example, a space value " " with an
	 * excluded "abc" adds four spaces.
	 */
	public String getAnalysisContents() {
		if (sentenceList == null || sentenceList.size() == 0) {
			return "";
		}

		if (analysisContents != null) {
			return analysisContents;
		}

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < sentenceList.size(); i++) {
			Sentence sentence = sentenceList.get(i);

			sb.append(sentence.getSpaceValue());
			if (sentence.isNotAnalysis()) {
				int length = sentence.getValue().length();
				for (int s = 0; s < length; s++) {
					sb.append(" ");
				}
			} else {
				sb.append(sentence.getValue());
			}
		}

		analysisContents = sb.toString();

		return analysisContents;
	}

	private String analysisContents = null;

	/**
	 * Null means no per-user-type filter. isSentenceUserMining dereferences it directly, so
	 * callers must check isSentenceUserMiningAnalysis first.
	 */
	private Set<String> sentenceUserMiningSet = null;

	public void setSentenceUserMiningSet(Set<String> sentenceUserMiningSet) {
		this.sentenceUserMiningSet = sentenceUserMiningSet;
	}

	public boolean isSentenceUserMiningAnalysis() {
		return sentenceUserMiningSet != null;
	}

	public boolean isSentenceUserMining(String userType) {
		return sentenceUserMiningSet.contains(userType);
	}

	public void addMiningUserType(String userType) {
		if (sentenceUserMiningSet == null) {
			sentenceUserMiningSet = new HashSet<>();
		}

		sentenceUserMiningSet.add(userType);
	}

	private String categoryCode;

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	/**
	 * True by default; the constructor (with false) and newDocument clear it through
	 * notSenExtract.
	 */
	private boolean isSentenceExtract = true;

	public boolean isSentenceExtract() {
		return isSentenceExtract;
	}

	public void notSenExtract() {
		this.isSentenceExtract = false;
	}

	private String trueCategoryCode;

	public String getTrueCategoryCode() {
		return trueCategoryCode;
	}

	public void setTrueCategoryCode(String trueCategoryCode) {
		this.trueCategoryCode = trueCategoryCode;
	}

	private String[] trueCategoryCodeArray = null;

	public void setTrueCategoryCodeArray(String[] trueCategoryCodeArray) {
		this.trueCategoryCodeArray = trueCategoryCodeArray;
	}

	public String[] getTrueCategoryCodeArray() {
		return trueCategoryCodeArray;
	}

	private Object data;

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	private boolean isPhraseExtract = false;

	public boolean isPhraseExtract() {
		return isPhraseExtract;
	}

	public void setPhraseExtract(
	        boolean isPhraseExtract) {
		this.isPhraseExtract = isPhraseExtract;
	}

	private Map<String, SimilarityResult> similarityResultMap = null;
	private boolean isSimilarityAnalysis = false;

	/**
	 * Runs similarityAnalysis on first request only. A direct similarityAnalysis call later still
	 * replaces the map.
	 */
	public Map<String, SimilarityResult> getSimilarityResultMap() {
		if (!isSimilarityAnalysis) {
			similarityAnalysis();
		}

		return similarityResultMap;
	}

	/**
	 * Keyed extra data, separate from the single data field and created on the first putData.
	 */
	private Map<String, Object> dataMap = null;

	public Object getData(String dataKey) {
		if (dataMap == null) {
			return null;
		}

		return dataMap.get(dataKey);
	}

	public void putData(String key, Object data) {
		if (dataMap == null) {
			dataMap = new HashMap<String, Object>();
		}

		dataMap.put(key, data);
	}

	/**
	 * Null means similarityAnalysis takes the automatic array from SimilarityMetaManager at call
	 * time.
	 */
	private Similarity[] similarityArray = null;

	public void setSimilarityArray(Similarity[] similarityArray) {
		this.similarityArray = similarityArray;
	}

	public void similarityAnalysis() {
		isSimilarityAnalysis = true;
		Similarity[] similarityArray = this.similarityArray;
		if (similarityArray == null) {
			similarityArray = SimilarityMetaManager.getInstance().getAutoSimilarityArray();
		}

		similarityResultMap = Similarity.getSimilarityResultMap(similarityArray, this);
	}

	/**
	 * objectMap holds results by object code, and checkObjectSet records codes already handled. A
	 * code can be in the set with no map entry when it was added through addObjectCheck alone.
	 */
	private Map<String, PositionData> objectMap = null;
	private boolean isObjectAnalysis = false;

	private Set<String> checkObjectSet = null;

	/**
	 * Reports whether a given object code has been handled, not whether analysisObject has run.
	 */
	public boolean isObjectAnalysis(String objectCode) {
		if (checkObjectSet == null) {
			return false;
		}

		return checkObjectSet.contains(objectCode);
	}

	public void addObjectCheck(String objectCode) {
		if (checkObjectSet == null) {
			this.checkObjectSet = new HashSet<>();
		}
		this.checkObjectSet.add(objectCode);
	}

	/**
	 * Stores the result and marks the code handled, so analysisObject and masking reuse it instead
	 * of recomputing.
	 */
	public void addObjectResult(String objectCode, PositionData data) {
		if (objectMap == null) {
			this.objectMap = new HashMap<>();
		}
		addObjectCheck(objectCode);
		this.objectMap.put(objectCode, data);
	}

	/**
	 * Both indices are inclusive; endIndex + 1 is the exclusive end that substring needs.
	 */
	public String getObjectMaskingContents(int startIndex, int endIndex) {
		return getObjectMaskingContents().substring(startIndex, endIndex + 1);
	}

	private String objectMaskingContents = null;

	/**
	 * Built once: copies the analysis contents and replaces every character inside each masking
	 * object's position ranges with '*', except spaces and hyphens. For example, "ab-cd" over 0..4
	 * becomes "**-**". Codes not yet handled are computed fresh and are not stored in objectMap.
	 * Handled codes reuse the stored result. The output has the same length as the analysis
	 * contents.
	 */
	public String getObjectMaskingContents() {
		if (objectMaskingContents != null) {
			return objectMaskingContents;
		}

		String analysisContents = getAnalysisContents();
		char[] chars = analysisContents.toCharArray();

		ObjectRealizeManager objectRealizeManager = ObjectRealizeManager.getInstance();
		ObjectRealize[] maskingObjectArray = objectRealizeManager.getMaskingObjectArray();
		if (objectMap == null) {
			objectMap = new HashMap<String, PositionData>();
		}
		if (checkObjectSet == null) {
			checkObjectSet = new HashSet<String>();
		}

		for (ObjectRealize objectRealize : maskingObjectArray) {
			PositionData data = null;
			if (!checkObjectSet.contains(objectRealize.getCode())) {
				data = objectRealize.getResult(this);
				if (!data.isData()) {
					continue;
				}
			} else {
				data = objectMap.get(objectRealize.getCode());
				if (data == null) {
					continue;
				}

				if (!data.isData()) {
					continue;
				}
			}

			List<PositionIndex> indexList = data.getPositionIndexList();
			for (PositionIndex index : indexList) {
				for (int i = index.getStartIndex(); i <= index.getEndIndex(); i++) {
					if (chars[i] == ' ' || chars[i] == '-') {
						continue;
					}
					chars[i] = '*';
				}
			}

		}

		objectMaskingContents = new String(chars);

		return objectMaskingContents;
	}


	/**
	 * Runs only once. Codes already handled are skipped, so results stored through addObjectResult
	 * are kept. Unknown codes are skipped without being marked. Results are stored even when they
	 * hold no data. The returned map is the same instance each time.
	 */
	public Map<String, PositionData> analysisObject() {
		if (isObjectAnalysis) {
			return objectMap;
		}

		if (objectMap == null) {
			objectMap = new HashMap<String, PositionData>();
		}
		if (checkObjectSet == null) {
			checkObjectSet = new HashSet<String>();
		}
		ObjectRealizeManager objectRealizeManager = ObjectRealizeManager.getInstance();

		String[] codeArray = objectRealizeManager.getAutoAnalysisCodeArray();
		for (String code : codeArray) {
			if (!checkObjectSet.contains(code)) {
				ObjectRealize objectRealize = objectRealizeManager.getObjectRealize(code);
				if (objectRealize == null) {
					continue;
				}
				PositionData data = objectRealize.getResult(this);
				objectMap.put(code, data);

				checkObjectSet.add(code);
			}
		}

		isObjectAnalysis = true;

		return objectMap;
	}

	/**
	 * Null until any object result has been stored.
	 */
	public PositionData getObjectResult(String objectCode) {
		if (objectMap == null) {
			return null;
		}
		return objectMap.get(objectCode);
	}

	private Map<String, PositionData> variableObjectMap = null;

	/**
	 * Computed on every call with the given data map and not cached. An unknown code returns
	 * PositionData.NULL_DATA rather than null.
	 */
	public PositionData getVariableObject(String objectCode, Map<String, Object> dataMap) {
		if (variableObjectMap == null) {
			variableObjectMap = new HashMap<String, PositionData>();
		}

		ObjectRealizeManager objectRealizeManager = ObjectRealizeManager.getInstance();
		ObjectRealize objectRealize = objectRealizeManager.getObjectRealize(objectCode);
		if (objectRealize == null) {
			return PositionData.NULL_DATA;
		}

		return objectRealize.getResult(this, dataMap);
	}

	private boolean isClassify = false;
	private DocumentClassificationResult documentClassificationResult;

	/**
	 * Alias kept for callers of the older name; it returns the same cached result.
	 */
	@Deprecated
	public DocumentClassificationResult classify() {

		return getClassificationResult();
	}

	@Deprecated
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public DocumentClassificationResult getClassificationResult() {
		if (!isClassify) {
			Collection<ClassificationModel<?>> classificationModels = (Collection<ClassificationModel<?>>) (Collection) ClassificationModelMetaManager
			        .getInstance().getClassificationModels();
			documentClassificationResult = ClassificationModels.predict(classificationModels, this);
			isClassify = true;
		}

		return documentClassificationResult;
	}

	private String storageId;

	public String getStorageId() {
		return storageId;
	}

	public void setStorageId(
	        String storageId) {
		this.storageId = storageId;
	}
}
