/*
 * Turns speech-to-text call transcripts into analysis result rows and writes them to the database.
 * analysisAll loads the disused-word codes and builds a data decryptor once, then hands each
 * transcript to analysisDoc. analysisDoc decrypts and parses the text into a full document and an
 * agent-only document, runs text mining unless the call is excluded, and calls insertAllData.
 * insertAllData runs the get...VoList builders, which read similarity and quality results from the
 * mined documents and names from the shared meta lookup, inserts their rows, and ends with one
 * master row whose flags come from the earlier steps.
 */
package org.ixrilix.support.okbank.analysis;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ixrilix.ara.classification.model.DocumentClassificationResult;
import org.ixrilix.ara.classification.model.output.ClassificationPredictedValue;
import org.ixrilix.ara.datamining.evaluation.call.CallDocumentAttribute;
import org.ixrilix.ara.datamining.evaluation.call.CallInfoAttribute;
import org.ixrilix.ara.datamining.evaluation.call.CallSentenceAttribute;
import org.ixrilix.ara.datamining.evaluation.call.extract.CallDataAnalysis;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallSQIResultVo;
import org.ixrilix.ara.datamining.evaluation.sqi.SQIQualityEvaluation;
import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.custom.json.SenJSONKey;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityDocumentResult;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityPercent;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityResult;
import org.ixrilix.ara.datamining.textmining.summary.util.SummaryUtil;
import org.ixrilix.ara.service.vo.mst.MstSenWordCodeVo;
import org.ixrilix.ara.service.vo.mst.MstSenWordRelationVo;
import org.ixrilix.ara.service.vo.mst.MstSentenceVo;
import org.ixrilix.ara.service.vo.mst.MstTaxPointVo;
import org.ixrilix.ara.visual.VisualDataManager;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.log.IxrilixLogger;
import org.ixrilix.common.util.DateUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.support.okbank.analysis.vo.OKBSTTDocInfoVo;
import org.ixrilix.support.okbank.analysis.vo.OKBSTTDocVo;
import org.ixrilix.support.okbank.analysis.vo.result.OKBRsltCmslAsesDtlsVo;
import org.ixrilix.support.okbank.analysis.vo.result.OKBRsltCmslAsesVo;
import org.ixrilix.support.okbank.analysis.vo.result.OKBRsltCnslAutoClasVo;
import org.ixrilix.support.okbank.analysis.vo.result.OKBRsltCnslQlitAsesDtlsVo;
import org.ixrilix.support.okbank.analysis.vo.result.OKBRsltCnslQlitAsesVo;
import org.ixrilix.support.okbank.analysis.vo.result.OKBRsltKeywordVo;
import org.ixrilix.support.okbank.analysis.vo.result.OKBRsltLonInvtItemChckVo;
import org.ixrilix.support.okbank.analysis.vo.result.OKBRsltMstrVo;
import org.ixrilix.support.okbank.analysis.vo.result.OKBRsltNldcDtlsVo;
import org.ixrilix.support.okbank.analysis.vo.result.OKBRsltNldcVo;
import org.ixrilix.support.okbank.analysis.vo.result.OKBRsltPbwdVo;
import org.ixrilix.support.okbank.analysis.vo.result.OKBRsltRelwdVo;
import org.ixrilix.support.okbank.analysis.vo.result.OKBRsltTrfRspsClasVo;
import org.ixrilix.support.okbank.crypt.AES256;
import org.ixrilix.support.okbank.log.OKBJobLogUtil;
import org.ixrilix.support.okbank.log.vo.OKBJobLogVo;
import org.ixrilix.support.okbank.name.OKBankName;
import org.ixrilix.support.okbank.name.OKBankNameData;
import org.ixrilix.support.okbank.name.OKBankNameMeta;
import org.slf4j.Logger;

/**
 * Every member is static and the class holds no per-call state besides the shared logger and meta
 * lookup, so builders can be called in any order once a document has been mined; only
 * insertAllData imposes an order.
 */
public class OKBankAnalysis {
	
	private static final Logger logger = IxrilixLogger.getLogger(OKBankAnalysis.class);
	
	/**
	 * Speaker tag that marks agent lines; analysisDoc copies lines with this tag into the
	 * agent-only document. getContents compares against its own literal "A", so changing this
	 * constant alone does not change how USER_TYPE is written.
	 */
	private static final String AGENT_VALUE ="A";
	
	/**
	 * Shared name and code lookup used by every builder to map codes to display names, to list
	 * configured models per work code, and to read per-code custom data such as counts, prefixes
	 * and allotted scores.
	 */
	private static final OKBankNameMeta meta = OKBankNameMeta.getInstance();
	
	@SuppressWarnings("unused")
	private static class SentenceObject {

		/**
		 * Sequence number among accepted lines only, starting at 1; rejected lines do not consume
		 * a number.
		 */
		private int line;
		private String speaker;
		private String value;
		private long startOffset = 0;
		private long endOffset = 0;
		/**
		 * End offset minus start offset as parsed, with no check that the end is after the start.
		 */
		private long length = 0;

		
		private long start_silence = 0;
		private long middle_silence = 0;
		private long crosstalk = 0;
		private double loudness = 0d;
		private double speed = 0d;
		public long getStart_silence() {
			return start_silence;
		}
		
		public void setStart_silence(long start_silence) {
			this.start_silence = start_silence;
		}
		public long getMiddle_silence() {
			return middle_silence;
		}
		public void setMiddle_silence(long middle_silence) {
			this.middle_silence = middle_silence;
		}
		public long getCrosstalk() {
			return crosstalk;
		}
		public void setCrosstalk(long crosstalk) {
			this.crosstalk = crosstalk;
		}
		public double getLoudness() {
			return loudness;
		}
		public void setLoudness(double loudness) {
			this.loudness = loudness;
		}
		public double getSpeed() {
			return speed;
		}
		public void setSpeed(double speed) {
			this.speed = speed;
		}
		public String getSpeaker() {
			return speaker;
		}
		public void setSpeaker(String speaker) {
			this.speaker = speaker;
		}
		public int getLine() {
			return line;
		}
		public void setLine(int line) {
			this.line = line;
		}
		public String getValue() {
			return value;
		}
		public void setValue(String value) {
			this.value = value;
		}
		public long getStartOffset() {
			return startOffset;
		}
		public void setStartOffset(long startOffset) {
			this.startOffset = startOffset;
		}
		public long getEndOffset() {
			return endOffset;
		}
		public void setEndOffset(long endOffset) {
			this.endOffset = endOffset;
		}
		public long getLength() {
			return length;
		}
		public void setLength(long length) {
			this.length = length;
		}
		
	}

	
	/**
	 * Both SQI wrappers are built up front because builders take either the full or the agent-only
	 * document. The complaint-summary list is computed before the exclusion check since its counts
	 * set isCmsl, which the master row needs even for excluded calls. Excluded calls therefore get
	 * only a master row, with the other flags left false. When isTAFailded is false both documents
	 * must already be mined, as every builder reads mining results.
	 */
	public static void insertAllData(Document document, Document agentDocument
			, Set<String> disuseCodeSet, boolean isTAFailded) {
		SQIDocument sqiDocument = new SQIDocument();
		sqiDocument.setDocument(document);
		SQIDocument agentSqiDocument = new SQIDocument();
		agentSqiDocument.setDocument(agentDocument);
		// Work categories come from the full document and filter every builder, including those
		// that read the agent-only document, so both documents share one category set.
		Set<String> workCategorySet = SQIQualityEvaluation.getWorkCategorySet(sqiDocument);
		
		boolean isCmsl = false;
		boolean isCnsl = false;
		boolean isNldc = false;
		boolean isInvt = false;
		
		//1.민원예상문의
		List<OKBRsltCmslAsesVo> okbRsltCmslAsesVoList = getOKBRsltCmslAsesVoList(agentSqiDocument, workCategorySet);
		// isCmsl becomes true as soon as any model has a target count above zero; that count comes
		// from metadata custom data, not from how many items matched, so a configured model with
		// no matches still sets the flag.
		for (OKBRsltCmslAsesVo okbRsltCmslAsesVo : okbRsltCmslAsesVoList) {
			if (okbRsltCmslAsesVo.getASES_TGT_ITEM_CNT()>0) {
				isCmsl = true;
				break;
			}
		}
		
		// TA 제외 대상은 마스터 정보만 적재한다.
		if (isTAFailded) {
			// insert Master info
			OKBRsltMstrVo okbRsltMstrVo = getOKBRsltMstrVo(sqiDocument, isCmsl, isNldc, isInvt, isCnsl, isTAFailded);
			// Returning here keeps the master insert at the end of the method from running a
			// second time for excluded calls.
			JDBCVoUtil.insert(okbRsltMstrVo);
			return;
		} else {
			//1. 전송결과분류
			List<OKBRsltTrfRspsClasVo> okbCategoryVoList = getOKBCategoryVoList(sqiDocument, workCategorySet);
			// Transfer-response rows are built from the full document; the complaint summary and
			// details below use the agent-only document instead.
			JDBCVoUtil.insert(okbCategoryVoList);
			
			//2. 민원예상문의
			JDBCVoUtil.insert(okbRsltCmslAsesVoList);
			
			// Details are built from the agent-only document, so the matched text and sentence
			// offsets refer to agent speech only.
			List<OKBRsltCmslAsesDtlsVo> okbRsltCmslAsesDtlsVoList = getOKBRsltCmslAsesDtlsVoList(agentSqiDocument, workCategorySet);
			JDBCVoUtil.insert(okbRsltCmslAsesDtlsVoList);
			
			//3. 상담품질평가
			List<OKBRsltCnslQlitAsesVo> okbRsltCnslQlitAsesVoList = getOKBRsltCnslQlitAsesVoList(sqiDocument, workCategorySet);
			// isCnsl is set when at least one quality model in the work categories produced a row,
			// even when that row's summed score is zero.
			if (okbRsltCnslQlitAsesVoList.size()>0) {isCnsl = true;}
			JDBCVoUtil.insert(okbRsltCnslQlitAsesVoList);
			List<OKBRsltCnslQlitAsesDtlsVo> okbRsltCnslQlitAsesDtlsVoList = getOKBRsltCnslQlitAsesDtlsVoList(sqiDocument, workCategorySet);
			JDBCVoUtil.insert(okbRsltCnslQlitAsesDtlsVoList);
			
			//4-1. 키워드분석
			List<OKBRsltKeywordVo> okbRsltKeywordVoList = getOKBRsltKeywordVoList(document, disuseCodeSet);
			// The stored keyword codes are gathered so the relation step keeps only relations
			// whose source word is one of them; this is why keyword analysis must run before
			// relation analysis.
			Set<String> okbRsltKeywordCodeSet = new HashSet<String>();
			for (OKBRsltKeywordVo okbRsltKeywordVo : okbRsltKeywordVoList) {
				okbRsltKeywordCodeSet.add(okbRsltKeywordVo.getWD_CD());
			}
			JDBCVoUtil.insert(okbRsltKeywordVoList);
			
			//4-2. 연관어 분석
			List<OKBRsltRelwdVo> okbRsltRelwdVoList = getOKBRsltRelwdVoList(document
					, disuseCodeSet, okbRsltKeywordCodeSet);
			JDBCVoUtil.insert(okbRsltRelwdVoList);
			
			//4-3. 고객니즈추출
			List<OKBRsltNldcVo> okbRsltNldcVoList = getOKBRsltNldcVoList(agentSqiDocument, workCategorySet);
			// isNldc follows the same rule as isCnsl: any model row, regardless of its summed
			// score.
			if (okbRsltNldcVoList.size()>0) {isNldc = true;}
			JDBCVoUtil.insert(okbRsltNldcVoList);
			List<OKBRsltNldcDtlsVo> okbRsltNldcDtlsVoList = getOKBRsltNldcDtlsVoList(agentSqiDocument
					, workCategorySet);
			JDBCVoUtil.insert(okbRsltNldcDtlsVoList);
			
			//4-4. 문의분석
			List<OKBRsltPbwdVo> okbRsltPbwdVoList = getOKBRsltPbwdVoList(agentSqiDocument, workCategorySet);
			JDBCVoUtil.insert(okbRsltPbwdVoList);
			
			//4.5 대출성품목 체크
			List<OKBRsltLonInvtItemChckVo> okbRsltLonInvtItemChckVoList = getOKBRsltLonInvtItemChckVoList(agentSqiDocument, workCategorySet);
			// isInvt is set when at least one similarity match produced a loan-item row.
			if (okbRsltLonInvtItemChckVoList.size()>0) {isInvt = true;}
			JDBCVoUtil.insert(okbRsltLonInvtItemChckVoList);
			
			//5. 자동분류
			List<OKBRsltCnslAutoClasVo> okbRsltCnslAutoClasVoList = getOKBRsltCnslAutoClasVoList(sqiDocument);
			JDBCVoUtil.insert(okbRsltCnslAutoClasVoList);
		}
		
		
		// 분류/추출 진행
		logger.debug(document.getId()+" ["+DateUtil.getDateYmd(document.getRegDataDateTime()
							, "yyyy-MM-dd HH:mm:ss")+"] ");
		
		// insert Master info
		OKBRsltMstrVo okbRsltMstrVo = getOKBRsltMstrVo(sqiDocument, isCmsl, isNldc, isInvt, isCnsl, isTAFailded);
		JDBCVoUtil.insert(okbRsltMstrVo);
	}
	
	/**
	 * Produces one row per category returned by the classifier, in the map's key order, with the
	 * predicted value converted to double as the score. Each returned category code must exist in
	 * the category metadata with non-null custom data, since name and custom data are read from
	 * the lookup without a null check.
	 */
	private static List<OKBRsltCnslAutoClasVo> getOKBRsltCnslAutoClasVoList(SQIDocument sqiDocument) {
		List<OKBRsltCnslAutoClasVo> resultList = new ArrayList<OKBRsltCnslAutoClasVo>();
		
		Document document = sqiDocument.getDocument();
		DocumentClassificationResult documentClassificationResult = document.classify();
		Map<String, ClassificationPredictedValue> classificationResult = documentClassificationResult.getAllClassificationResult();
		
		for (String categoryCode : classificationResult.keySet()) {
			ClassificationPredictedValue predictedValue = classificationResult.get(categoryCode);
			double probability = predictedValue.getValue().doubleValue();
			
			OKBRsltCnslAutoClasVo vo = new OKBRsltCnslAutoClasVo(document);
			OKBankNameData nameData = meta.getNameData(OKBankName.DOMAIN_CATEGORY, categoryCode);
			
			vo.setCTGR_CD(categoryCode);
			vo.setCTGR_NM(nameData.getName());
			vo.setCTGR_ALL_NM(nameData.getCustomData().toString());
			vo.setCLAS_SCOR(probability);
			
			resultList.add(vo);
		}
		
		return resultList;
	}

	/**
	 * Issues thirteen separate DELETE statements with no WHERE clause, emptying every result table
	 * this class writes, including the master table; each table is cleared by its own call.
	 */
	public static void deleteAllData() {
		JDBCUtil.execute("DELETE ORAOWN.T_TA_RSLT_CMSL_ASES_DTLS");
		JDBCUtil.execute("DELETE ORAOWN.T_TA_RSLT_MSTR");
		JDBCUtil.execute("DELETE ORAOWN.T_TA_RSLT_CNSL_QLIT_ASES");
		JDBCUtil.execute("DELETE ORAOWN.T_TA_RSLT_CNSL_AUTO_CLAS");
		JDBCUtil.execute("DELETE ORAOWN.T_TA_RSLT_NLDC");
		JDBCUtil.execute("DELETE ORAOWN.T_TA_RSLT_PBWD");
		JDBCUtil.execute("DELETE ORAOWN.T_TA_RSLT_RELWD");
		JDBCUtil.execute("DELETE ORAOWN.T_TA_RSLT_CNSL_QLIT_ASES_DTLS");
		JDBCUtil.execute("DELETE ORAOWN.T_TA_RSLT_CMSL_ASES");
		JDBCUtil.execute("DELETE ORAOWN.T_TA_RSLT_NLDC_DTLS");
		JDBCUtil.execute("DELETE ORAOWN.T_TA_RSLT_TRF_RSPS_CLAS");
		JDBCUtil.execute("DELETE ORAOWN.T_TA_RSLT_KEYWORD");
		JDBCUtil.execute("DELETE ORAOWN.T_TA_RSLT_LON_INVT_ITEM_CHCK");
	}
	
	/**
	 * Convenience overload that runs the batch with job logging turned on.
	 */
	public static void analysisAll(List<OKBSTTDocInfoVo> sttDocInfoVoList) {
		analysisAll(sttDocInfoVoList, true);
	}
	
	/**
	 * Disused-word codes are read once per batch (rows with FG_DEL = 'N') and shared by every
	 * document. If building the decryptor throws, the batch ends before any document is analysed
	 * and the job log records the key failure with a count of 0. successCount counts only
	 * documents that were not excluded, although excluded ones still get a master row.
	 */
	public static void analysisAll(List<OKBSTTDocInfoVo> sttDocInfoVoList, boolean isLogging) {
		logger.info("ANAYSIS DOC SIZE : "+sttDocInfoVoList.size());
		
		OKBJobLogVo log = null;
		if(isLogging)
			log = OKBJobLogUtil.makeNewJobLog("ANALYSIS", "분석배치", "상담 STT 분석중..");
		
		Set<String> disuseCodeSet = new HashSet<String>();
		List<Map<String, String>> disuseMapList = JDBCUtil.getResultList("SELECT CD_WORD FROM TB_ARA_WORD_DISUSE WHERE FG_DEL = 'N'");
		for (Map<String, String> disuseMap : disuseMapList) {
			disuseCodeSet.add(disuseMap.get("CD_WORD"));
		}
		
		int docCount = 0;
		AES256 dataAes = null;
		// Any exception from the key lookup or decryption lands here; with logging off the method
		// simply returns after writing the stack trace.
		try { dataAes = getEncrypt(); } catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			if(isLogging)
				OKBJobLogUtil.endLog(log, "분석배치 실패. 키 복호화 오류", 0);
			return;
		}
		int successCount = 0;
		for(OKBSTTDocInfoVo docVo : sttDocInfoVoList) {
			if ( analysisDoc(docVo, dataAes, disuseCodeSet) ) {
				successCount++;
				// Progress is written every 100 successful documents, e.g. at 100 and 200;
				// excluded documents do not advance it.
				if (successCount % 100 == 0 && isLogging) {
					log.setVAL_LOG_MESSAGE("상담 STT 분석중.. ("+successCount+")");
					OKBJobLogUtil.updateLogState(log);
				}
			}
		}
		
		if(isLogging)
			OKBJobLogUtil.endLog(log, "분석배치 완료. 전체건수 ("+sttDocInfoVoList.size()+")", successCount);
		logger.info("DONE!!!!DONE!!!");
	}

	/**
	 * Returns true only when the document was analysed rather than excluded. Each input line is
	 * expected as speaker|startOffset|endOffset|text, separated by newline characters. A line with
	 * another field count is skipped, but a four-field line whose offsets are not numbers throws
	 * NumberFormatException out of this method and stops the batch loop in analysisAll.
	 */
	private static boolean analysisDoc(OKBSTTDocInfoVo docVo, AES256 dataAes
			, Set<String> disuseCodeSet) {
		String docId = docVo.getSTT_RSLT_ID();
		// Date and time strings are concatenated as stored and later parsed by
		// DateUtil.getDateTime, so both parts must be present in the expected format.
		String startYmd = docVo.getCUR_STR_DT()+docVo.getCUR_STR_TM();
		String endYmd = docVo.getCUR_END_DT()+docVo.getCUR_END_TM();
		long sttLength = 0;
		try {
			// A missing or non-numeric call time leaves sttLength at 0, which then fails the
			// minimum call-length check whenever that minimum is above zero.
			sttLength = Long.parseLong(docVo.getCALL_TM());
		} catch (Exception e) {
			// nothing
		}
		
		String contents = docVo.getSTT_RSLT();
		// Without a decryptor the stored text is parsed as is; if decryption throws, the error is
		// logged and the raw stored text is parsed instead.
		if (dataAes!=null) {
			try { 
				contents = dataAes.decrypt(contents);
			} catch (RuntimeException e) {
				logger.error("docId:"+docId+" decrypt failed.");
			} catch (Exception e) {
				logger.error("docId:"+docId+" decrypt failed.");
			}
		}
		// The -1 limit keeps trailing empty strings; each of them yields a single field and is
		// dropped by the four-field check below.
		String[] lineStrList = contents.split("\n", -1);
		List<SentenceObject> sentenceObjectList = new ArrayList<SentenceObject>();
		List<SentenceObject> agentSentenceObjectList = new ArrayList<SentenceObject>();

		int lineCount = 1;
		int sttTextLen = 0;
		for(String lineStr : lineStrList) {
			// The pipe is escaped because split takes a regular expression. Text containing a pipe
			// yields more than four fields, and a line with empty text such as "A|100|200|" yields
			// three because split drops trailing empty fields, so both are skipped.
			String[] dataList = lineStr.split("\\|");
			if (dataList==null) {
				continue;
			}
			if(dataList.length!=4) {
				continue;
			}
					
			String talker = dataList[0];
			long startOffset = Long.parseLong(dataList[1]);
			long endOffset = Long.parseLong(dataList[2]);;
			String senValue = dataList[3];
			
			SentenceObject sentenceObject = new SentenceObject();
			
			sentenceObject.setCrosstalk(0);
			sentenceObject.setEndOffset(endOffset);
			// For example offsets 1200 and 3400 give a length of 2200.
			sentenceObject.setLength(endOffset - startOffset);
			// The same object goes into both lists, so agent sentences keep their numbers from the
			// full conversation, e.g. 2, 4 and 5, rather than being renumbered.
			sentenceObject.setLine(lineCount++);
			sentenceObject.setLoudness(0);
			sentenceObject.setMiddle_silence(0);
			sentenceObject.setSpeaker(talker);
			sentenceObject.setSpeed(0);
			sentenceObject.setStart_silence(0);
			sentenceObject.setStartOffset(startOffset);
			sentenceObject.setValue(senValue);
				
			// Text length sums the characters of every speaker's lines and is compared with the
			// configured minimum text length below.
			sttTextLen += senValue.length();
				
			sentenceObjectList.add(sentenceObject);
			// 화자 분리해서 agent만 따로 넣어둠
			if (talker.equals(AGENT_VALUE)) {
				agentSentenceObjectList.add(sentenceObject);
			}
		}
		// Both JSON arrays are built from the same sentence objects; the agent array is a subset
		// in the same order.
		String jsonContents = getContents(sentenceObjectList);
		String agentJsonContents = getContents(agentSentenceObjectList);
		String docType = null;
		boolean isTAFailed = false;
		// An empty split result marks the call as excluded with doc type SNS; otherwise both
		// documents use JSON contents.
		if (lineStrList.length == 0) {
			docType = "SNS";
			isTAFailed = true;
		} else {
			docType = "JSON";
		}
		
		Document document = new Document();
		document.setId(docId);
		document.setContents(jsonContents);
		document.setDocType(docType);
		document.setLangCode("KO");
		document.setRegDataDateValue(startYmd);
		document.setRegDataDateTime(DateUtil.getDateTime(startYmd));
		// Both documents get the same fixed collect code.
		document.setCollectCode("S001001");	// 콜센터 임의적용
		// 화자분리한 에이젼트만 있는 문서
		Document agentDocument = new Document();
		agentDocument.setId(docId);
		agentDocument.setContents(agentJsonContents);
		agentDocument.setDocType(docType);
		agentDocument.setLangCode("KO");
		agentDocument.setRegDataDateValue(startYmd);
		agentDocument.setRegDataDateTime(DateUtil.getDateTime(startYmd));
		agentDocument.setCollectCode("S001001");	// 콜센터 임의적용
		
		// 분석제외 : 길이가 너무 짧다.
		int minSttLen = Config.getInteger("support.okbank.analysis.stt.min.len");
		int minTextLen = Config.getInteger("support.okbank.analysis.text.min.len");
		if (sttLength<minSttLen || sttTextLen<minTextLen) {
			isTAFailed = true;
		}
		
		// The call metadata JSON is built once and the same string is set on both documents. A
		// JSON error is logged and the documents receive whatever keys were added before it.
		JSONObject documentData = new JSONObject();
		try {
			documentData.put(CallDocumentAttribute.REC_KEY.getJSONKey(), docId);
			documentData.put(CallDocumentAttribute.ANSWER_ID.getJSONKey(), "000000001");
			documentData.put(CallDocumentAttribute.START_TIME.getJSONKey(), startYmd);
			documentData.put(CallDocumentAttribute.END_TIME.getJSONKey(), endYmd);
			documentData.put(CallDocumentAttribute.WORK_CATEGORY.getJSONKey(), "C001");
			
			String deptId = docVo.getDEPT_CD();
			if (deptId==null) {
				deptId = "";
			}
			documentData.put(CallDocumentAttribute.DEPT_NO.getJSONKey(), deptId);
			documentData.put(CallDocumentAttribute.STT_LENGTH.getJSONKey(), sttLength);
			documentData.put(CallDocumentAttribute.COUNSEL_CODE.getJSONKey(), "");
			
			JSONObject callInfoObject = new JSONObject();
			callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_01.getJSONKey(), docVo.getCALL_TYP_CD());
			callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_02.getJSONKey(), docVo.getCALL_MTHD_DV());
			callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_03.getJSONKey(), docVo.getSPRN_CSTD_TGT_YN());
			callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_04.getJSONKey(), docVo.getSTT_ST());
			// TP_INOUT is Y only when the call type code is "1"; equals is called on the code, so
			// it must not be null.
			callInfoObject.put(CallInfoAttribute.TP_INOUT.getJSONKey(), (docVo.getCALL_TYP_CD().equals("1")? "Y" : "N"));
			
			// Without extra info only the basic call info object is attached and COUNSEL_CODE
			// stays empty. With extra info the counsel code is the four classification codes
			// joined in order with nulls skipped, e.g. "B", "L1", "M2" and null give "BL1M2", and
			// it is written both into the call info and the document data.
			if(false == docVo.getFG_HAS_INFO()) {
				documentData.put(CallInfoAttribute.getJSONListKey(), callInfoObject);
			} else {
				// CD_COUNSEL
				StringBuilder counselCode = new StringBuilder();
				if(docVo.getBIZ_TYP_CD() != null)
					counselCode.append(docVo.getBIZ_TYP_CD());
				if(docVo.getCNSL_TYP_LRGCLAS_CD() != null)
					counselCode.append(docVo.getCNSL_TYP_LRGCLAS_CD());
				if(docVo.getCNSL_TYP_MEDCLAS_CD() != null)
					counselCode.append(docVo.getCNSL_TYP_MEDCLAS_CD());
				if(docVo.getCNSL_TYP_SMLCLAS_CD() != null)
					counselCode.append(docVo.getCNSL_TYP_SMLCLAS_CD());
				callInfoObject.put(CallInfoAttribute.CD_COUNSEL.getJSONKey(), counselCode.toString());
				documentData.put(CallDocumentAttribute.COUNSEL_CODE.getJSONKey(), counselCode.toString());
				
				callInfoObject.put(CallInfoAttribute.VAL_REC_LINK_URL.getJSONKey(), docVo.getCALL_ID());
				
				callInfoObject.put(CallInfoAttribute.VAL_CUSTOM_DATA_05.getJSONKey(), docVo.getCNSL_ORG_DV());
				
				// With extra info the record key is replaced by the call id, overwriting the
				// transcript id written at the top.
				documentData.put(CallDocumentAttribute.REC_KEY.getJSONKey(), docVo.getCALL_ID());
				
				documentData.put(CallInfoAttribute.getJSONListKey(), callInfoObject);
			}
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		document.setData(documentData.toString());
		// 에이젼트만 넣은 document
		agentDocument.setData(documentData.toString());
		
		
		// Phrase extraction is switched on for the full document only; the agent-only document is
		// mined without it.
		document.setPhraseExtract(true);
		// Mining runs only for documents that are not excluded; insertAllData relies on this,
		// because in the excluded case it builds nothing but the master row.
		if (!isTAFailed) {
			TextMining.mining(document);
			TextMining.mining(agentDocument);
		}
		// Results are written for every parsed document, excluded or not.
		insertAllData(document, agentDocument, disuseCodeSet, isTAFailed);
		return !isTAFailed;
	}
	
	/**
	 * Builds the data decryptor in two steps: the stored data key is read from the key table and
	 * decrypted with the configured key, then the plain key initialises a second AES256 in ECB
	 * mode. UnsupportedEncodingException from either init call is swallowed, while any other
	 * exception propagates to analysisAll, which ends the batch.
	 */
	private static AES256 getEncrypt() {
		// 저장된 데이터 키를 설정 키로 복호화하여 데이터 복호화기를 만든다.
		String key = JDBCUtil.getResultOne("select bsvl from oraown.T_BSVL_INFO where basc_dv_typ = 'KEY' and basc_dv_cd = '2'");
		AES256 keyAes = new AES256();
		keyAes.setKey(Config.getConfig("support.okbank.data.enc.key"));
		keyAes.setMode("ECB");
		try {
			keyAes.init();
		} catch (UnsupportedEncodingException e) {
		}
		String realKey = keyAes.decrypt(key);
		
		AES256 dataAes = new AES256();
		dataAes.setKey(realKey);
		dataAes.setMode("ECB");
		try {
			dataAes.init();
		} catch (UnsupportedEncodingException e) {
		}
		return dataAes;
	}

	/**
	 * Stores call contents for a fixed selection of rows without any mining or result rows. Unlike
	 * analysisDoc it splits lines on carriage-return plus newline, keeps all speakers in one
	 * document, does not decrypt the text, applies no length checks and writes a fixed department
	 * number and a different collect code. A running counter is printed to standard output for
	 * each row.
	 */
	public static void insertDocOnly() {
		List<OKBSTTDocVo> okbsttDocVoList = JDBCVoUtil.getResultList(OKBSTTDocVo.class
				, "1 = 1 AND CUR_STR_DT = '20191007' AND CALL_TM > 150 AND CALL_MTHD_DV = 'S' AND STT_ST = '2' AND CUST_UTR > 92.5");
		
		Config.getConfig("");
		
		int docCount = 0;
		for(OKBSTTDocVo docVo : okbsttDocVoList) {
			System.out.println(docCount++);
			
			String docId = docVo.getSTT_RSLT_ID();
			String startYmd = docVo.getCUR_STR_DT()+docVo.getCUR_STR_TM();
			String endYmd = docVo.getCUR_END_DT()+docVo.getCUR_END_TM();
			long sttLength = 0;
			try {
				sttLength = Long.parseLong(docVo.getCALL_TM());
			} catch (Exception e) {
				// nothing
			}
			String[] lineStrList = docVo.getSTT_RSLT().split("\r\n", -1);
			// Rows whose split yields nothing are skipped without inserting anything.
			if (lineStrList.length ==0) {
				continue;
			}

			List<SentenceObject> sentenceObjectList = new ArrayList<SentenceObject>();

			int lineCount = 1;
			for(String lineStr : lineStrList) {
				String[] dataList = lineStr.split("\\|");
				if (dataList==null) {
					continue;
				}
				if(dataList.length!=4) {
					continue;
				}
						
				String talker = dataList[0];
				long startOffset = Long.parseLong(dataList[1]);
				long endOffset = Long.parseLong(dataList[2]);;
				String senValue = dataList[3];
				
				SentenceObject sentenceObject = new SentenceObject();
				
				sentenceObject.setCrosstalk(0);
				sentenceObject.setEndOffset(endOffset);
				sentenceObject.setLength(endOffset - startOffset);
				sentenceObject.setLine(lineCount++);
				sentenceObject.setLoudness(0);
				sentenceObject.setMiddle_silence(0);
				sentenceObject.setSpeaker(talker);
				sentenceObject.setSpeed(0);
				sentenceObject.setStart_silence(0);
				sentenceObject.setStartOffset(startOffset);
				sentenceObject.setValue(senValue);
				sentenceObjectList.add(sentenceObject);
			}
			
			String jsonContents = getContents(sentenceObjectList);
			
			Document document = new Document();
			document.setId(docId);
			document.setContents(jsonContents);
			document.setDocType("JSON");
			document.setLangCode("KO");
			document.setRegDataDateValue(startYmd);
			document.setRegDataDateTime(DateUtil.getDateTime(startYmd));
			document.setCollectCode("S002001");	// 가등록
			
			JSONObject documentData = new JSONObject();
			try {
				documentData.put(CallDocumentAttribute.REC_KEY.getJSONKey(), docId);
				documentData.put(CallDocumentAttribute.ANSWER_ID.getJSONKey(), "000000001");
				documentData.put(CallDocumentAttribute.START_TIME.getJSONKey(), startYmd);
				documentData.put(CallDocumentAttribute.END_TIME.getJSONKey(), endYmd);
				documentData.put(CallDocumentAttribute.WORK_CATEGORY.getJSONKey(), "C001");
				documentData.put(CallDocumentAttribute.DEPT_NO.getJSONKey(), "D000000050000034");
				documentData.put(CallDocumentAttribute.STT_LENGTH.getJSONKey(), sttLength);
				document.setData(documentData.toString());
			} catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
			// Only the call contents row built from the document is inserted; no analysis tables
			// are touched.
			JDBCVoUtil.insert(CallDataAnalysis.getCallContentsVo(document));
			
		}
		logger.info("DONE!!!!DONE!!!");
	}
	
	/**
	 * Serialises sentences into the JSON array format that Document contents use, one object per
	 * sentence in list order. Speaker "A" is written as user type "A" and every other speaker tag
	 * as "Q". A JSON error stops the loop, so the returned array holds only the sentences added
	 * before it.
	 */
	public static String getContents(List<SentenceObject> sentenceObjectList) {
		JSONArray result = new JSONArray();
		try {
			for (SentenceObject sentenceObject : sentenceObjectList) {
				
				JSONObject sentenceJSON = new JSONObject();
				sentenceJSON.put(SenJSONKey.SENTENCE.getJSONKey(), sentenceObject.getValue());
				sentenceJSON.put(SenJSONKey.START_OFFSET.getJSONKey(), sentenceObject.getStartOffset());
				sentenceJSON.put(SenJSONKey.END_OFFSET.getJSONKey(), sentenceObject.getEndOffset());
				sentenceJSON.put(SenJSONKey.USER_TYPE.getJSONKey(), sentenceObject.getSpeaker().equals("A")?"A":"Q");
				sentenceJSON.put(SenJSONKey.LINE_NUMBER.getJSONKey(), sentenceObject.getLine());
				
				JSONObject extData = new JSONObject();
				
				extData.put(CallSentenceAttribute.STT_LENGTH.getJSONKey(), sentenceObject.getLength());
				extData.put(CallSentenceAttribute.LOUDNESS.getJSONKey(), sentenceObject.getLoudness());
				extData.put(CallSentenceAttribute.END_OFFSET.getJSONKey(), sentenceObject.getEndOffset());
				extData.put(CallSentenceAttribute.START_OFFSET.getJSONKey(), sentenceObject.getStartOffset());
				extData.put(CallSentenceAttribute.SPEED.getJSONKey(), sentenceObject.getSpeed());
				extData.put(CallSentenceAttribute.SILENCE.getJSONKey(), sentenceObject.getMiddle_silence());
				extData.put(CallSentenceAttribute.CONFRONT.getJSONKey(), sentenceObject.getCrosstalk());
				extData.put(CallSentenceAttribute.START_DELAY.getJSONKey(), sentenceObject.getStart_silence());
				
				sentenceJSON.put(SenJSONKey.DATA.getJSONKey(), extData);
				
				result.put(sentenceJSON);
			}
		} catch (JSONException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		
		return result.toString();
	}

	/**
	 * For each SQI code configured under work code C004001 and allowed by the work categories,
	 * adds a row for every SQI result with that code, or one zero-score fallback row when none
	 * matches. The score maps to a response class: 10 gives Positive, 5 Negative, 3 Neutral, 2 or
	 * 0 Nonreactive, and any other value an empty class. The transfer flag is Y whenever the score
	 * is above zero, so a score of 5 gives Y with Negative, and 7 gives Y with an empty class.
	 */
	public static List<OKBRsltTrfRspsClasVo> getOKBCategoryVoList(SQIDocument sqiDocument, Set<String> workCategorySet) {
		List<OKBRsltTrfRspsClasVo> resultList = new ArrayList<OKBRsltTrfRspsClasVo>();
		Document document = sqiDocument.getDocument();
		List<CallSQIResultVo> sqiResultList = CallDataAnalysis.getCallSQIResultVoList(sqiDocument, document);
		String workCode = "C004001";
		List<String> sqiCodeList = meta.getCodeDataList(OKBankName.WORK_SIM_SIMNAME_SQI, workCode, workCategorySet);
		for(String metaSqiCode : sqiCodeList) {
			boolean finded = false;
			for (CallSQIResultVo sqiResult : sqiResultList) {
				String sqiCode = sqiResult.getCD_TA_APPRAISAL();
				Double sqiScore = sqiResult.getPT_TA_APPRAISAL();
				if (metaSqiCode.equals(sqiCode)) {
					finded = true;
					
					OKBRsltTrfRspsClasVo result = new OKBRsltTrfRspsClasVo(document);
					result.setCTGR_CD(sqiCode);
					String name = meta.getName(OKBankName.TB_ARA_SIM_CATEGORY_UPCODE, sqiCode);
					result.setCTGR_NM(name);
					result.setCLAS_SCOR(sqiScore);
					String CustRspsYn = "";
					String CustRspsClas = "";
					
					// Adding 0d unboxes the Double so the comparisons are numeric rather than
					// object identity.
					if (sqiScore+0d == 10) {
						CustRspsYn = "긍정";
						CustRspsClas = "Positive";
					}
					else if (sqiScore+0d == 5) {
						CustRspsYn = "부정";
						CustRspsClas = "Negative";
					}
					else if (sqiScore+0d == 3) {
						CustRspsYn = "중립";
						CustRspsClas = "Neutral";
					}
					else if (sqiScore+0d == 2) {
						CustRspsYn = "미반응";
						CustRspsClas = "Nonreactive";
					}
					else if (sqiScore+0d == 0) {
						CustRspsYn = "미반응";
						CustRspsClas = "Nonreactive";
					}
					result.setCNSLR_TRF_YN(sqiScore>0d?"Y":"N");
					result.setCUST_RSPS_CLAS(CustRspsClas);
					
					resultList.add(result);
				}
			}
			// The fallback row ensures every configured code appears at least once, with score 0,
			// transfer N and class "Nonreac".
			if (!finded) {
				OKBRsltTrfRspsClasVo result = new OKBRsltTrfRspsClasVo(document);
				result.setCTGR_CD(metaSqiCode);
				String name = meta.getName(OKBankName.TB_ARA_SIM_CATEGORY_UPCODE, metaSqiCode);
				result.setCTGR_NM(name);
				result.setCLAS_SCOR(0d);
				String CustRspsYn = "";
				String CustRspsClas = "";
				
				CustRspsYn = "미권유";
				CustRspsClas = "Nonreac";
				
				result.setCNSLR_TRF_YN("N");
				result.setCUST_RSPS_CLAS(CustRspsClas);
				
				resultList.add(result);
			}
		}
		return resultList;
	}
	
	/**
	 * For each C003 model in the work categories, walks its configured similarity items, whose
	 * custom data holds the similarity code. A matched item yields a row built from the best
	 * match: its percent, matched text, the sentences overlapping the match and the first
	 * overlapping sentence's offset. An unmatched item yields a zero row whose document id and
	 * script come from the document-level metadata for that code, which must exist.
	 */
	public static List<OKBRsltCmslAsesDtlsVo> getOKBRsltCmslAsesDtlsVoList(SQIDocument sqiDocument, Set<String> workCategorySet) {
		List<OKBRsltCmslAsesDtlsVo> resultList = new ArrayList<OKBRsltCmslAsesDtlsVo>();
		
		Document document = sqiDocument.getDocument();
		Map<String, SimilarityResult> similarityResultMap = document.getSimilarityResultMap();
		String workCode = "C003";
		List<OKBankNameData> nameDataList = meta.getNameDataList(OKBankName.WORK_SIM_COUNT, workCode, 1, false);
		for(OKBankNameData nameData : nameDataList) {
			String code = nameData.getCode();
			if (!workCategorySet.contains(code)) {
				continue;
			}
			String name = nameData.getName();
			int count = Integer.parseInt(nameData.getCustomData().toString());
			
			// 민원 시뮬레이션.
			List<OKBankNameData> simNameDataList = meta.getNameDataList(OKBankName.WORK_SIM_SIMNAME_ITEM, code, 1, true);
			for (OKBankNameData simNameData : simNameDataList) {
				
				boolean finded = false;
				for (String simCode : similarityResultMap.keySet()) {
					// String.equals against the custom data object is true only when that object
					// is a String with the same characters.
					if(!simCode.equals(simNameData.getCustomData())) {
						continue;
					}
					
					finded = true;
					
					SimilarityResult similarityResult = similarityResultMap.get(simCode);
					
					// 최대치
					SimilarityPercent maxPercent = similarityResult.getMaxPercent();
					int startIndex = maxPercent.getStartIndex();
					int endIndex = maxPercent.getEndIndex();
					double percent = maxPercent.getPercent();
					long startOffset = 0;
					String contents = maxPercent.getContents(document);
					
					List<Sentence> sentenceList = document.getSentenceList();
					StringBuilder sentenceValue = new StringBuilder();
					for(Sentence sentence : sentenceList) {
						if (sentenceRangeCheck(sentence, startIndex, endIndex)) {
							// Zero doubles as not yet set, so if the first overlapping sentence
							// starts at offset 0 the next overlapping sentence's offset is taken
							// instead.
							if (startOffset==0) {
								startOffset = sentence.getStartOffset();
							}
							sentenceValue.append(sentence.getValue()).append(" ");
						}
					}
					
					//  0000 01 001
					String simUpCode = simCode.substring(0, simCode.length()-3);
					String simUpName = meta.getName(OKBankName.TB_ARA_SIM_CATEGORY_UPCODE, simUpCode);
					
					
					OKBRsltCmslAsesDtlsVo result = new OKBRsltCmslAsesDtlsVo(document);
					result.setCMSL_ASES_MDL_CD(code);
					result.setCMSL_ASES_ITEM_CD(simUpCode);
					result.setCMSL_ASES_ITEM_NM(simUpName);
					result.setDOC_ID(maxPercent.getSimilarityDocument().getId());
					result.setDOC_SCRT(maxPercent.getSimilarityDocument().getContents());
					result.setASES_RSLT_PRBT(percent);
					result.setRSMB_FIELD(contents);
					result.setRSMB_FIELD_STNC(sentenceValue.toString());
					// The long offset is narrowed to int, so offsets above the int range wrap.
					result.setSTR_TM((int)startOffset);
					
					resultList.add(result);
				}
				// 빠져있으면 0으로 기본셋팅.
				if (!finded) {
					// Unmatched items rebuild the code from custom data so the parent code and
					// name are derived exactly as for matched items.
					String simCode = simNameData.getCustomData().toString();
					String simUpCode = simCode.substring(0, simCode.length()-3);
					String simUpName = meta.getName(OKBankName.TB_ARA_SIM_CATEGORY_UPCODE, simUpCode);
					OKBankNameData simDtlNameData = meta.getNameData(OKBankName.TB_ARA_SIM_CATEGORY_UPCODE, simCode);
					OKBankNameData simdocNameData = meta.getNameData(OKBankName.TB_ARA_SIM_DOC_LV1, simCode);
					

					OKBRsltCmslAsesDtlsVo result = new OKBRsltCmslAsesDtlsVo(document);
					result.setCMSL_ASES_MDL_CD(code);
					result.setCMSL_ASES_ITEM_CD(simUpCode);
					result.setCMSL_ASES_ITEM_NM(simUpName);
					result.setDOC_ID(simdocNameData.getName());
					result.setDOC_SCRT(simdocNameData.getCustomData().toString());
					
					result.setASES_RSLT_PRBT(0d);
					result.setRSMB_FIELD("");
					result.setRSMB_FIELD_STNC("");
					result.setSTR_TM(0);
					
					resultList.add(result);
				}
			}
		}
		
		return resultList;
	}
	/**
	 * Returns true when the sentence contains the start index, contains the end index, or lies
	 * wholly inside the range, all bounds inclusive, which together cover any overlap. With a
	 * range of 10 to 40, a sentence from 35 to 60 passes the second test, while one from 41 to 50
	 * fails all three.
	 */
	private static boolean sentenceRangeCheck(Sentence sentence, int startIndex, int endIndex) {
		if (sentence.getStartIndex()<=startIndex && sentence.getEndIndex()>=startIndex) {
			return true;
		}
		if (sentence.getStartIndex()<=endIndex && sentence.getEndIndex()>=endIndex) {
			return true;
		}
		if (sentence.getStartIndex()>=startIndex && sentence.getEndIndex()<=endIndex) {
			return true;
		}
		return false;
	}

	/**
	 * Writes one summary row per C003 model in the work categories. The target count is parsed
	 * from the model's custom data and must be numeric. The matched count is the number of
	 * configured items whose code appears as a key in the similarity map, each counted once thanks
	 * to the break; e.g. custom data "5" with two items found gives target 5 and matched 2.
	 */
	public static List<OKBRsltCmslAsesVo> getOKBRsltCmslAsesVoList(SQIDocument sqiDocument, Set<String> workCategorySet) {
		List<OKBRsltCmslAsesVo> resultList = new ArrayList<OKBRsltCmslAsesVo>();
		Document document = sqiDocument.getDocument();
		String workCode = "C003";
		List<OKBankNameData> nameDataList = meta.getNameDataList(OKBankName.WORK_SIM_COUNT, workCode, 1, false);
		Map<String, SimilarityResult> similarityResultMap = document.getSimilarityResultMap();
		for(OKBankNameData nameData : nameDataList) {
			String code = nameData.getCode();
			if (!workCategorySet.contains(code)) {
				continue;
			}
			
			String name = nameData.getName();
			int count = Integer.parseInt(nameData.getCustomData().toString());
			
			List<OKBankNameData> simNameDataList = meta.getNameDataList(OKBankName.WORK_SIM_SIMNAME, code, 1, true);

			OKBRsltCmslAsesVo result = new OKBRsltCmslAsesVo(document);
			result.setCMSL_ASES_MDL_CD(code);
			result.setCMSL_ASES_MDL_NM(name);
			result.setASES_TGT_ITEM_CNT(count);
			
			int matchCount = 0;
			for (OKBankNameData simNameData : simNameDataList) {
				for (String similarityResultCode : similarityResultMap.keySet()) {
					if (similarityResultCode.equals(simNameData.getCustomData())) {
						matchCount++;
						break;
					}
				}
			}
			result.setASES_TRF_ITEM_CNT(matchCount);
			
			resultList.add(result);
		}
		
		return resultList;
	}

	/**
	 * For each C001 quality model in the work categories, the model's custom data is a code
	 * prefix, and every SQI result whose code starts with it yields one detail row. Item and
	 * parent names come from the score metadata, the allotted score is that metadata's custom data
	 * with null or empty read as 0.0, and the earned score is the result's own score. A work code
	 * with several configured prefixes gets rows for each of them.
	 */
	public static List<OKBRsltCnslQlitAsesDtlsVo> getOKBRsltCnslQlitAsesDtlsVoList(SQIDocument sqiDocument
			, Set<String> workCategorySet) {
		List<OKBRsltCnslQlitAsesDtlsVo> resultList = new ArrayList<OKBRsltCnslQlitAsesDtlsVo>();
		
		Document document = sqiDocument.getDocument();
		List<CallSQIResultVo> sqiResultList = CallDataAnalysis.getCallSQIResultVoList(sqiDocument, document);
		String workTopCode = "C001";
		List<OKBankNameData> nameDataList = meta.getNameDataList(OKBankName.WORK_SIM_SIMNAME_SQI, workTopCode, 1, true);
		for (OKBankNameData nameData : nameDataList) {
			String workCode = nameData.getCode();
			if (!workCategorySet.contains(workCode)) {
				continue;
			}
			
			
			String tempCode = nameData.getCustomData().toString();
			
			
			for (CallSQIResultVo sqiResult : sqiResultList) {
				String sqiResultCode = sqiResult.getCD_TA_APPRAISAL();
				Double sqiResultScore = sqiResult.getPT_TA_APPRAISAL();
				
				 if (sqiResultCode.startsWith(tempCode)) {
					// V00(01) 0001 00 001
					String sqiUpCode = sqiResultCode.substring(0, sqiResultCode.length()-3);
					String sqiUpName = meta.getName(OKBankName.TB_ARA_SIM_CATEGORY_SCORE, sqiUpCode);
					
					OKBRsltCnslQlitAsesDtlsVo result = new OKBRsltCnslQlitAsesDtlsVo(document);
					String sqiName = meta.getName(OKBankName.TB_ARA_SIM_CATEGORY_SCORE, sqiResultCode);
					// The score metadata must hold an entry for every result code that matches a
					// prefix, because its custom data is read without a null check.
					Object scoreObject = meta.getNameData(OKBankName.TB_ARA_SIM_CATEGORY_SCORE, sqiResultCode).getCustomData();
					if (scoreObject == null || scoreObject.equals("")) { scoreObject = "0.0"; }
					Double sqiScore = Double.parseDouble(scoreObject.toString());
					result.setCNSL_QLIT_MDL_CD(nameData.getCode());
					result.setCNSL_QLIT_ITEM_CD(sqiResultCode);
					result.setCNSL_QLIT_ITEM_NM(sqiName);
					result.setHGRK_CNSL_QLIT_ITEM_CD(sqiUpCode);
					result.setHGRK_CNSL_QLIT_ITEM_NM(sqiUpName);
					result.setASES_ITEM_SCPT(sqiScore);
					result.setASES_ITEM_SCOR(sqiResultScore);
					
					resultList.add(result);
				}
			}
		}
		return resultList;
	}
	
	/**
	 * Sums SQI result scores per work code over every configured prefix of that code; the running
	 * total is read back from the map, so several prefixes for one code accumulate. For example,
	 * prefixes P1 and P2 under work W with results P1x=3, P1y=2 and P2z=5 give W a score of 10.
	 * Rows are emitted in HashMap key order, which is not defined.
	 */
	public static List<OKBRsltCnslQlitAsesVo> getOKBRsltCnslQlitAsesVoList(SQIDocument sqiDocument
			, Set<String> workCategorySet) {
		List<OKBRsltCnslQlitAsesVo> resultList = new ArrayList<OKBRsltCnslQlitAsesVo>();
		Document document = sqiDocument.getDocument();
		String workTopCode = "C001";
		List<OKBankNameData> nameDataList = meta.getNameDataList(OKBankName.WORK_SIM_SIMNAME_SQI, workTopCode, 1, true);
		
		Map<String, Double> workScoreMap = new HashMap<String, Double>();
		for(OKBankNameData nameData : nameDataList) {
			String workCode = nameData.getCode();
			if (!workCategorySet.contains(workCode)) {
				continue;
			}
			
			Double score = workScoreMap.get(workCode);
			if (score == null) {
				score = 0d;
			}
			List<CallSQIResultVo> sqiResultList = CallDataAnalysis.getCallSQIResultVoList(sqiDocument, document);
			String tempCode = nameData.getCustomData().toString();
			for (CallSQIResultVo sqiResult : sqiResultList) {
				String sqiResultCode = sqiResult.getCD_TA_APPRAISAL();
				Double sqiResultScore = sqiResult.getPT_TA_APPRAISAL();
				
				 if (sqiResultCode.startsWith(tempCode)) {
					score = score + sqiResultScore;
				}
			}
			workScoreMap.put(workCode, score);
		}
		
		for (String workCode : workScoreMap.keySet() ) {
			String workName = meta.getName(OKBankName.TB_CQM_WORK_CATEGORY, workCode);
			Double score = workScoreMap.get(workCode);
			OKBRsltCnslQlitAsesVo result = new OKBRsltCnslQlitAsesVo(document);
			result.setCNSL_QLIT_MDL_CD(workCode);
			result.setCNSL_QLIT_MDL_NM(workName);
			result.setCNSL_QAAS_SCOR(score);
			
			resultList.add(result);
		}
		
		return resultList;
	}
	
	/**
	 * Counts noun occurrences per word code, split between lines the sentence data marks as user
	 * type Q and all other lines, then keeps the 50 most frequent per side. A word is skipped when
	 * it is shorter than the configured minimum, disused, or flagged FG_COMPOUND_IN = "Y". For
	 * example, a word seen three times on Q lines and twice elsewhere yields a Q row with
	 * frequency 3 and an A row with frequency 2.
	 */
	public static List<OKBRsltKeywordVo> getOKBRsltKeywordVoList(Document document, Set<String> disuseWordCodeSet) {
		List<OKBRsltKeywordVo> resultList = new ArrayList<OKBRsltKeywordVo>();
		
		int keywordMinLimitLen = Config.getInteger("support.okbank.analysis.keword.min.len");
		
		// code only
		List<MstSenWordCodeVo> wordCodeVoList = VisualDataManager.getWordCodeVoList(document, MstSenWordCodeVo.class);
		List<MstSentenceVo> sentenceVoList = VisualDataManager.getSenteceVoList(document, MstSentenceVo.class);
		
		// Line numbers join word rows to sentence rows; a word on a line absent from this set is
		// counted on the A side.
		Set<Integer> qLineSet = new HashSet<Integer>();
		Map<String, Integer> qWordCountMap = new HashMap<String, Integer>();
		Map<String, Integer> aWordCountMap = new HashMap<String, Integer>();
		
		for (MstSentenceVo mstSentenceVo : sentenceVoList) {
			String userType = mstSentenceVo.getTP_USER();
			Integer lineNumber = mstSentenceVo.getNB_LINE();
			// Question
			if (userType.equals("Q")) {
				qLineSet.add(lineNumber);
			}
		}
		for (MstSenWordCodeVo mstSenWordCodeVo : wordCodeVoList) {
			if (!mstSenWordCodeVo.getWORD_CLASS().equals("NOUN")) {
				continue;
			}
			if (mstSenWordCodeVo.getWORD_SYLLABLE_KO().length()<keywordMinLimitLen) {
				continue;
			}
			// 폐기어는 제외
			if (disuseWordCodeSet!=null && disuseWordCodeSet.contains(mstSenWordCodeVo.getCD_WORD())) {
				continue;
			}
			if (mstSenWordCodeVo.getFG_COMPOUND_IN().equals("Y")) {
				continue;
			}
			Integer lineNumber = mstSenWordCodeVo.getNB_LINE();
			String wordCode = mstSenWordCodeVo.getCD_WORD();
			
			// 질문문장인지 체크.
			if (qLineSet.contains(lineNumber)) {
				Integer wordCount = qWordCountMap.get(wordCode);
				if (wordCount==null) {
					wordCount = 0;
				}
				// The pre-increment stores the incremented count, so a first occurrence is stored
				// as 1.
				qWordCountMap.put(wordCode, ++wordCount);
			} else {
				Integer wordCount = aWordCountMap.get(wordCode);
				if (wordCount==null) {
					wordCount = 0;
				}
				aWordCountMap.put(wordCode, ++wordCount);
			}
		}
		makeKeywordVo(document, resultList, qWordCountMap, "Q");
		makeKeywordVo(document, resultList, aWordCountMap, "A");
	
		return resultList;
	}
	
	/**
	 * For analysed calls the classifier output sets the complaint flag when category U632001 is
	 * present, and the sentiment class to Positive when U626001 is present, otherwise Negative
	 * when U626003 is, otherwise Normal. Scores come from taxonomy points T001 and T004, and a
	 * summary is generated. Excluded calls get zero scores, N, Normal and an empty summary. The
	 * five Y/N flags always come straight from the arguments.
	 */
	public static OKBRsltMstrVo getOKBRsltMstrVo(SQIDocument sqiDocument
			, boolean isCmsl, boolean isNldc, boolean isInvt, boolean isCnsl , boolean isTAFailed) {
		OKBRsltMstrVo result = new OKBRsltMstrVo(sqiDocument.getDocument());
		
		// 분석 오류로 TA진행이 안된 케이스 기본값으로 셋팅 
		if (!isTAFailed) {
			Document document = sqiDocument.getDocument();
			// classify is called here on the same document that the auto-classification step also
			// classified.
			DocumentClassificationResult documentClassificationResult = document.classify();
			Map<String, ClassificationPredictedValue> classificationResult = documentClassificationResult.getAllClassificationResult();
			boolean isClaim = false;
			boolean isPositive = false;
			boolean isNeutral = false;
			boolean isNegative = false;
			for (String categoryCode : classificationResult.keySet()) {
				if("U632001".equals(categoryCode)) {
					isClaim = true;
				}
				if("U626001".equals(categoryCode)) {
					isPositive = true;
				} else if ("U626002".equals(categoryCode)) {
					isNeutral = true;
				} else if ("U626003".equals(categoryCode)) {
					isNegative = true;
				}
			}
			if (isClaim) {
				result.setPCVAP_YN("Y");
			}
			else {
				result.setPCVAP_YN("N");
			}
			
			if (isPositive) {
				result.setSNAN_CLAS("Positive");
			} else if (isNegative) {
				result.setSNAN_CLAS("Negative");
			} else {
				result.setSNAN_CLAS("Normal");
			}
			
			List<MstTaxPointVo> taxPointVoList = VisualDataManager.getTaxPointVoList(document, MstTaxPointVo.class);
			double claimPoint = 0d;
			double sensePoint = 0d;
			for (MstTaxPointVo mstTaxPointVo : taxPointVoList) {
				// When several taxonomy rows share a code, the last one read wins. Each row's
				// taxonomy code must be non-null.
				if (mstTaxPointVo.getCD_TAXONOMY().equals("T001")) {
					claimPoint = mstTaxPointVo.getPT_TAXONOMY();
				} else if (mstTaxPointVo.getCD_TAXONOMY().equals("T004")) {
					sensePoint = mstTaxPointVo.getPT_TAXONOMY();
				}
			}
			
			result.setPCVAP_SCOR(claimPoint);
			result.setSNAN_SCOR(sensePoint);
			
			// 요약
			String summary = SummaryUtil.getSummary(sqiDocument.getDocument());
		result.setCNSL_SUMM(summary);
		} else {
			result.setPCVAP_SCOR(0d);
			result.setPCVAP_YN("N");
			result.setSNAN_SCOR(0d);
			result.setSNAN_CLAS("Normal");
			result.setCNSL_SUMM("");
		}
		
		result.setCMSL_ASES_TGT_YN(isCmsl?"Y":"N");
		result.setNLDC_ASES_TGT_YN(isNldc?"Y":"N");
		result.setITEM_INVT_ASES_TGT_YN(isInvt?"Y":"N");
		result.setCNSL_QLIT_ASES_TGT_YN(isCnsl?"Y":"N");
		result.setTA_EXCL_TGT_YN(isTAFailed?"Y":"N");
		
		return result;
	}
	
	/**
	 * For each C002 model prefix, every SQI result with that prefix and a nonzero score is matched
	 * to similarity keys starting with its code, and every percent entry of every document result
	 * under such a key becomes one row. SEQNO restarts at 1 per configured model. For example, one
	 * result with keys R001 and R002, each holding one document with two percent entries, yields
	 * four rows numbered 1 to 4. ASES_SCOR is the rule-group metadata's custom data for the parent
	 * code, with null read as "0".
	 */
	public static List<OKBRsltNldcDtlsVo> getOKBRsltNldcDtlsVoList(SQIDocument sqiDocument, Set<String> workCategorySet) {
		List<OKBRsltNldcDtlsVo> resultList = new ArrayList<OKBRsltNldcDtlsVo>();
		
		Document document = sqiDocument.getDocument();
		String workTopCode = "C002";
		List<OKBankNameData> nameDataList = meta.getNameDataList(OKBankName.WORK_SIM_SIMNAME_SQI, workTopCode, 1, true);
		Map<String, SimilarityResult> similarityResultMap = document.getSimilarityResultMap();
		for(OKBankNameData nameData : nameDataList) {
			String workCode = nameData.getCode();
			if (!workCategorySet.contains(workCode)) {
				continue;
			}

			
			String tempCode = nameData.getCustomData().toString();
			Map<String, Integer> upCodeCountMap = new HashMap<String, Integer>();
			int resultCount = 0;
			List<CallSQIResultVo> sqiResultList = CallDataAnalysis.getCallSQIResultVoList(sqiDocument, document);
			Double score = 0d;
			for (CallSQIResultVo sqiResult : sqiResultList) {
				String sqiResultCode = sqiResult.getCD_TA_APPRAISAL();
				score = sqiResult.getPT_TA_APPRAISAL();
				
				// The Double score is unboxed for the comparison, so a zero score skips the result
				// entirely.
				if (sqiResultCode.startsWith(tempCode) && score != 0d) {
					// 분석결과중 해당 결과코드가 시뮬레이션 결과에 포함되는게 모두 있는지 체크.
					for (String simCode : similarityResultMap.keySet()) {
						// 결과코드로 시작하면
						if (!simCode.startsWith(sqiResultCode)) {
							continue;
						}
						
						SimilarityResult similarityResult = similarityResultMap.get(simCode);
						List<SimilarityDocumentResult> documentResultList = similarityResult.getSimilarityDocumentResultList();
						for (SimilarityDocumentResult documentResult : documentResultList) {
							List<SimilarityPercent> percentList = documentResult.getPercentList();
							for (SimilarityPercent maxPercent : percentList) {
								int startIndex = maxPercent.getStartIndex();
								int endIndex = maxPercent.getEndIndex();
								double percent = maxPercent.getPercent();
								long startOffset = 0;
								String contents = maxPercent.getContents(document);
								
								List<Sentence> sentenceList = document.getSentenceList();
								StringBuilder sentenceValue = new StringBuilder();
								for(Sentence sentence : sentenceList) {
									if (sentenceRangeCheck(sentence, startIndex, endIndex)) {
										if (startOffset==0) {
											startOffset = sentence.getStartOffset();
										}
										sentenceValue.append(sentence.getValue()).append(" ");
									}
								}
								
								
								//  0000 01 001
								String simUpCode = simCode.substring(0, simCode.length()-3);
								Integer upcodeCount = upCodeCountMap.get(simUpCode);
								if(upcodeCount == null) {
									upcodeCount = 0;
								}
								upCodeCountMap.put(simUpCode, ++upcodeCount);
								// simUpName, simMiddleName 필요없음
								String simUpName = meta.getName(OKBankName.TB_ARA_SIM_CATEGORY_UPCODE, simCode);
								String sqiUpName = meta.getName(OKBankName.TB_ARA_SIM_CATEGORY_UPCODE, simUpCode);
								// The rule-group metadata must hold an entry for the parent code,
								// since getNameData's result is dereferenced before the null check
								// on its custom data.
								Object countData = meta.getNameData(OKBankName.TB_CQM_SQI_RULE_GROUP, simUpCode).getCustomData();
								String countStr	= countData==null ? null : countData.toString();
								if (countStr==null) {
									countStr = "0";
								}
								
								OKBRsltNldcDtlsVo result = new OKBRsltNldcDtlsVo(document);
								result.setNLDC_MDL_CD(workCode);
								result.setDOC_ID(maxPercent.getSimilarityDocument().getId());
								result.setSEQNO(++resultCount);
								result.setHGRK_ITEM_CD(simUpCode);
								result.setHGRK_ITEM_NM(sqiUpName);
								result.setDOC_SCRT(maxPercent.getSimilarityDocument().getContents());
								result.setASES_SCOR(countStr);
								result.setRSMB_FIELD(contents);
								result.setRSMB_FIELD_STNC(sentenceValue.toString());
								result.setSTR_TM((int)startOffset);
								
								resultList.add(result);
							}
						}
					}
				}
			}
		}
		
		return resultList;
	}

	/**
	 * Sums SQI result scores per C002 model across its configured prefixes, exactly as the quality
	 * summary does for C001, and writes one row per work code named from the work-category
	 * metadata. Row order follows HashMap key order.
	 */
	public static List<OKBRsltNldcVo> getOKBRsltNldcVoList(SQIDocument sqiDocument, Set<String> workCategorySet) {
		List<OKBRsltNldcVo> resultList = new ArrayList<OKBRsltNldcVo>();
		
		Document document = sqiDocument.getDocument();
		List<CallSQIResultVo> sqiResultList = CallDataAnalysis.getCallSQIResultVoList(sqiDocument, document);
		String workTopCode = "C002";
		List<OKBankNameData> nameDataList = meta.getNameDataList(OKBankName.WORK_SIM_SIMNAME_SQI, workTopCode, 1, true);
		Map<String, SimilarityResult> similarityResultMap = document.getSimilarityResultMap();
		
		Map<String, Double> workScoreMap = new HashMap<String, Double>();
		for(OKBankNameData nameData : nameDataList) {
			String code = nameData.getCode();
			if (!workCategorySet.contains(code)) {
				continue;
			}
			
			String simCode = nameData.getCustomData().toString();
			String tempCode = simCode;
			Double totalScore = workScoreMap.get(code);
			if (totalScore == null) {
				totalScore = 0d;
			}
			for (CallSQIResultVo sqiResult : sqiResultList) {
				String sqiResultCode = sqiResult.getCD_TA_APPRAISAL();
				Double sqiResultScore = sqiResult.getPT_TA_APPRAISAL();
				// Prints every model and result pair to standard output, so the output grows with
				// models times results per document.
				System.out.println(code+","+sqiResultCode+","+sqiResultScore);
				
				 if (sqiResultCode.startsWith(tempCode)) {
					 totalScore = totalScore + sqiResultScore;
				}
			}
			workScoreMap.put(code, totalScore);
		}
		
		for (String workCode : workScoreMap.keySet() ) {
			Double totalScore = workScoreMap.get(workCode);
			
			OKBRsltNldcVo result = new OKBRsltNldcVo(document);
			result.setNLDC_MDL_CD(workCode);
			result.setNLDC_MDL_NM(meta.getName(OKBankName.TB_CQM_WORK_CATEGORY, workCode));
			result.setNLDC_PRCP_SCOR(totalScore);
			
			resultList.add(result);
		}
		
		return resultList;
	}

	/**
	 * For each C006 model prefix, every similarity key starting with the prefix contributes one
	 * row per percent entry of each document result. Unlike the needs details, no SQI result gates
	 * the matches. MDL_CD holds the full similarity code, and SEQNO restarts at 1 per configured
	 * model.
	 */
	public static List<OKBRsltPbwdVo> getOKBRsltPbwdVoList(SQIDocument sqiDocument, Set<String> workCategorySet) {
		List<OKBRsltPbwdVo> resultList = new ArrayList<OKBRsltPbwdVo>();
		Document document = sqiDocument.getDocument();
		String workTopCode = "C006";
		List<OKBankNameData> nameDataList = meta.getNameDataList(OKBankName.WORK_SIM_SIMNAME_SQI, workTopCode, 1, true);
		Map<String, SimilarityResult> similarityResultMap = document.getSimilarityResultMap();
		for(OKBankNameData nameData : nameDataList) {
			String workCode = nameData.getCode();
			if (!workCategorySet.contains(workCode)) {
				continue;
			}
			String tempCode = nameData.getCustomData().toString();
			Map<String, Integer> upCodeCountMap = new HashMap<String, Integer>();
			int resultCount = 0;
			for (String simCode : similarityResultMap.keySet()) {
				// 결과코드로 시작하면
				if (!simCode.startsWith(tempCode)) {
					continue;
				}
				
				SimilarityResult similarityResult = similarityResultMap.get(simCode);
				List<SimilarityDocumentResult> documentResultList = similarityResult.getSimilarityDocumentResultList();
				for (SimilarityDocumentResult documentResult : documentResultList) {
					List<SimilarityPercent> percentList = documentResult.getPercentList();
					for (SimilarityPercent maxPercent : percentList) {
						int startIndex = maxPercent.getStartIndex();
						int endIndex = maxPercent.getEndIndex();
						double percent = maxPercent.getPercent();
						long startOffset = 0;
						String contents = maxPercent.getContents(document);
						
						List<Sentence> sentenceList = document.getSentenceList();
						StringBuilder sentenceValue = new StringBuilder();
						for(Sentence sentence : sentenceList) {
							if (sentenceRangeCheck(sentence, startIndex, endIndex)) {
								if (startOffset==0) {
									startOffset = sentence.getStartOffset();
								}
								sentenceValue.append(sentence.getValue()).append(" ");
							}
						}
						
						String sqiName = meta.getName(OKBankName.TB_ARA_SIM_CATEGORY_UPCODE, simCode);
						
						
						OKBRsltPbwdVo result = new OKBRsltPbwdVo(document);
						result.setMDL_CD(simCode);
						result.setDOC_ID(maxPercent.getSimilarityDocument().getId());
						result.setSEQNO(++resultCount);
						result.setMDL_NM(sqiName);
						result.setDOC_SCRT(maxPercent.getSimilarityDocument().getContents());
						result.setRSMB_FIELD(contents);
						result.setRSMB_FIELD_STNC(sentenceValue.toString());
						result.setSTR_TM((int)startOffset);
						
						resultList.add(result);
					}
				}
			}
		}
		
		return resultList;
	}
	
	/**
	 * Keeps relation rows whose source word is a stored keyword, whose related word is a noun,
	 * where neither word is disused, and where both words meet their configured minimum lengths.
	 * Rows for the same source and related word are merged by summing counts. Each source word
	 * then keeps its five highest counts; e.g. (K,R1,2), (K,R1,3) and (K,R2,4) become R1=5 and
	 * R2=4, written in that order.
	 */
	public static List<OKBRsltRelwdVo> getOKBRsltRelwdVoList(Document document, Set<String> disuseCodeSet, Set<String> okbRsltKeywordCodeSet) {
		List<OKBRsltRelwdVo> resultList = new ArrayList<OKBRsltRelwdVo>();
		List<MstSenWordRelationVo> wordSenRelationVoList = VisualDataManager.getSenWordRelationVoList(document
				, MstSenWordRelationVo.class);
		int keywordMinLimitLen = Config.getInteger("support.okbank.analysis.keword.min.len");
		int relKeywordMinLimitLen = Config.getInteger("support.okbank.analysis.rel.keword.min.len");
		
		Map<String, List<MstSenWordRelationVo>> simpleRelationVoMap = new HashMap<String, List<MstSenWordRelationVo>>();
		
		for (MstSenWordRelationVo wordSenRelationVo : wordSenRelationVoList) {
			// 키워드에 없는 항목은 제외
			if (!okbRsltKeywordCodeSet.contains(wordSenRelationVo.getCD_WORD())) {
				continue;
			}
			
			// 연관어가 명사가 아님
			if (!wordSenRelationVo.getWORD_CLASS_R().equals("NOUN")) {
				continue;
			}
			// 원단어나 연관어 중 하나라도 폐기어면 제외
			if (disuseCodeSet!=null && (disuseCodeSet.contains(wordSenRelationVo.getCD_WORD()) 
					|| disuseCodeSet.contains(wordSenRelationVo.getCD_WORD_RELATION()) ) ) {
				continue;
			}
			// 연관어 최소 길이 미만 제외
			if (wordSenRelationVo.getWORD_SYLLABLE_R().length()<relKeywordMinLimitLen) {
				continue;
			}
			// 원단어 최소 길이 미만 제외
			if (wordSenRelationVo.getWORD_SYLLABLE().length()<keywordMinLimitLen) {
				continue;
			}
			
			List<MstSenWordRelationVo> simpleRelationVoList = simpleRelationVoMap.get(wordSenRelationVo.getCD_WORD());
			// A fresh list goes into the map only when its first row is added, so a source word
			// appears in the map only once it has a kept row.
			if (simpleRelationVoList==null) {
				simpleRelationVoList = new ArrayList<MstSenWordRelationVo>();
			}
			
			boolean alreadyFinded =false; 
			for (MstSenWordRelationVo mstSenWordRelationVo : simpleRelationVoList) {
				String alreadyCode = mstSenWordRelationVo.getCD_WORD_RELATION();
				if (alreadyCode.equals(wordSenRelationVo.getCD_WORD_RELATION())){
					// The merged count is written into the first retained row, which mutates an
					// object taken from the list VisualDataManager returned.
					int newCount = mstSenWordRelationVo.getCNT_WORD_RELATION()+wordSenRelationVo.getCNT_WORD_RELATION();
					mstSenWordRelationVo.setCNT_WORD_RELATION(newCount);
					alreadyFinded = true;
					break;
				}
			}
			if (!alreadyFinded) {
				simpleRelationVoList.add(wordSenRelationVo);
				simpleRelationVoMap.put(wordSenRelationVo.getCD_WORD(), simpleRelationVoList);
			}
		}
		
		List<MstSenWordRelationVo> insertRelationVoList = new ArrayList<MstSenWordRelationVo>();
		for (String simpleRelationCode : simpleRelationVoMap.keySet()) {
			List<MstSenWordRelationVo> mstSenWordRelationVoList = simpleRelationVoMap.get(simpleRelationCode);
			// Sorting is per source word, in descending relation count; equal counts keep their
			// merge order, as Collections.sort is stable.
			Collections.sort(mstSenWordRelationVoList, new Comparator<MstSenWordRelationVo>() {

				@Override
				public int compare(MstSenWordRelationVo o1, MstSenWordRelationVo o2) {
					return o2.getCNT_WORD_RELATION().compareTo(o1.getCNT_WORD_RELATION());
				}
				
			});
			int insertCnt = 0;
			for (MstSenWordRelationVo mstSenWordRelationVo : mstSenWordRelationVoList) {
				// The loop keeps running after five rows but adds nothing further.
				if (insertCnt<5) {
					insertRelationVoList.add(mstSenWordRelationVo);
					insertCnt++;
				}
			}
		}
		
		for (MstSenWordRelationVo wordSenRelationVo : insertRelationVoList) {
			
			OKBRsltRelwdVo result = new OKBRsltRelwdVo(document);
			result.setWD_CD(wordSenRelationVo.getCD_WORD());
			result.setREL_WD_CD(wordSenRelationVo.getCD_WORD_RELATION());
			result.setWD_SYLB(wordSenRelationVo.getWORD_SYLLABLE());
			result.setWD_PTSP(wordSenRelationVo.getWORD_CLASS());
			result.setREL_WD_SYLB(wordSenRelationVo.getWORD_SYLLABLE_R());
			result.setREL_WD_PTSP(wordSenRelationVo.getWORD_CLASS_R());
			result.setREL_NCNT(wordSenRelationVo.getCNT_WORD_RELATION());
			
			resultList.add(result);
		}
		
		return resultList;
	}

	/**
	 * For each C005 model prefix from the item metadata, every similarity key starting with the
	 * prefix yields one row from its best match only, scored by that match's percent. The item
	 * code drops the last three characters and the parent code the last six, e.g. a nine-character
	 * code gives six- and three-character codes, so a code shorter than six characters throws.
	 */
	public static List<OKBRsltLonInvtItemChckVo> getOKBRsltLonInvtItemChckVoList(SQIDocument sqiDocument, Set<String> workCategorySet) {
		List<OKBRsltLonInvtItemChckVo> resultList = new ArrayList<OKBRsltLonInvtItemChckVo>();
		Document document = sqiDocument.getDocument();
		String workTopCode = "C005";
		List<OKBankNameData> nameDataList = meta.getNameDataList(OKBankName.WORK_SIM_SIMNAME_ITEM, workTopCode, 1, true);
		Map<String, SimilarityResult> similarityResultMap = document.getSimilarityResultMap();
		for(OKBankNameData nameData : nameDataList) {
			String workCode = nameData.getCode();
			if (!workCategorySet.contains(workCode)) {
				continue;
			}
			
			String tempCode = nameData.getCustomData().toString();
			Map<String, Integer> upCodeCountMap = new HashMap<String, Integer>();
			int resultCount = 0;
			for (String simCode : similarityResultMap.keySet()) {
				// 결과코드로 시작하면
				if (!simCode.startsWith(tempCode)) {
					continue;
				}
				
				SimilarityResult similarityResult = similarityResultMap.get(simCode);
				List<SimilarityDocumentResult> documentResultList = similarityResult.getSimilarityDocumentResultList();
				SimilarityPercent maxPercent = similarityResult.getMaxPercent();
				int startIndex = maxPercent.getStartIndex();
				int endIndex = maxPercent.getEndIndex();
				double percent = maxPercent.getPercent();
				long startOffset = 0;
				String contents = maxPercent.getContents(document);
				
				List<Sentence> sentenceList = document.getSentenceList();
				StringBuilder sentenceValue = new StringBuilder();
				for(Sentence sentence : sentenceList) {
					if (sentenceRangeCheck(sentence, startIndex, endIndex)) {
						// As elsewhere, zero means not yet set, so a first overlapping sentence at
						// offset 0 is passed over for the next overlapping one.
						if (startOffset==0) {
							startOffset = sentence.getStartOffset();
						}
						sentenceValue.append(sentence.getValue()).append(" ");
					}
				}
				
				
				//  0000 01 002
				String simTopCode = simCode.substring(0, simCode.length()-6);
				String simMiddleCode = simCode.substring(0, simCode.length()-3);
				Integer upcodeCount = upCodeCountMap.get(simMiddleCode);
				if(upcodeCount == null) {
					upcodeCount = 0;
				}
				upCodeCountMap.put(simMiddleCode, ++upcodeCount);
				String simTopName = meta.getName(OKBankName.TB_ARA_SIM_CATEGORY_UPCODE, simTopCode);
				String simMiddleName = meta.getName(OKBankName.TB_ARA_SIM_CATEGORY_UPCODE, simMiddleCode);
				
				
				OKBRsltLonInvtItemChckVo result = new OKBRsltLonInvtItemChckVo(document);
				result.setMDL_CD(workCode);
				result.setDOC_ID(maxPercent.getSimilarityDocument().getId());
				result.setITEM_CD(simMiddleCode);
				result.setITEM_NM(simMiddleName);
				result.setHGRK_ITEM_CD(simTopCode);
				result.setHGRK_ITEM_NM(simTopName);
				result.setDOC_SCRT(maxPercent.getSimilarityDocument().getContents());
				result.setASES_SCOR(maxPercent.getPercent());
				result.setRSMB_FIELD(contents);
				result.setRSMB_FIELD_STNC(sentenceValue.toString());
				result.setSTR_TM((int)startOffset);
				
				resultList.add(result);
			}
		}
		
		return resultList;
	}

	public static List<OKBSTTDocVo> getOKBSTTDocVoList(Document document) {
		List<OKBSTTDocVo> resultList = new ArrayList<OKBSTTDocVo>();
		
		return resultList;
	}
	
	/**
	 * Appends rows for the 50 most frequent word codes in descending count order, all tagged with
	 * the given speaker side. The word class comes from the dictionary, or NOUN when the word is
	 * not found there, and the syllable text is looked up for language KO.
	 */
	private static void makeKeywordVo(Document document, List<OKBRsltKeywordVo> resultList
			, Map<String, Integer> wordCountMap, String userType ) {
		wordCountMap = sortByValue(wordCountMap, 50);
		for (String wordCode : wordCountMap.keySet()) {
			Integer wordCount = wordCountMap.get(wordCode);
			
			OKBRsltKeywordVo result = new OKBRsltKeywordVo(document);
			Word word = WordDictionary.getInstance().getWord(wordCode);
			String wordClass = null;
			if (word!=null) {
				wordClass = word.getWordClass().name();
			} else {
				wordClass = "NOUN";
			}
			String wordSyllable = WordDictionary.getInstance().getSyllableValue(wordCode, "KO");
			result.setWD_CD(wordCode);
			result.setCALR_DV(userType);
			result.setWD_PTSP(wordClass);
			result.setWD_SYLB(wordSyllable);
			result.setWD_APPR_FRQN(wordCount);
			
			resultList.add(result);
		}
	}
	
	/**
	 * Sorts entries by value in descending order and copies at most limit of them into a
	 * LinkedHashMap so that order is kept. Ties stay in the source map's iteration order because
	 * the sort is stable. With 60 entries and a limit of 50, the 51st pass makes count exceed the
	 * limit and stops, leaving the 50 largest.
	 */
	private static Map<String,Integer> sortByValue(Map<String, Integer> sourceMap, int limit) {
		List<Map.Entry<String, Integer>> list 
			= new LinkedList<Map.Entry<String, Integer>>(sourceMap.entrySet());
		
		Collections.sort(list, new Comparator<Map.Entry<String, Integer>>() {

			@Override
			public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
				return (o2.getValue()).compareTo(o1.getValue());
			}
		});
		
		int count = 0;
		Map<String, Integer> temp = new LinkedHashMap<String, Integer>();
		for(Map.Entry<String, Integer> entry : list) {
			if (++count>limit) {
				break;
			}
			temp.put(entry.getKey(), entry.getValue());
		}
		
		return temp;
	}
	
}
