/*
 * Converts a speech-to-text call transcript stored as JSON into a Document whose contents are a
 * JSON array of speaker turns, each with timing and voice metrics. getDocument reads and parses
 * the file. It flattens the per-speaker word events into one list sorted by start time, then
 * merges runs of consecutive words by the same speaker into SentenceObject turns with millisecond
 * offsets. checkSentenceEventAttr and checkSentenceAttr add silence, loudness, speed and crosstalk
 * values to each turn, and getContents serializes the turns. main runs one file end to end: it
 * builds the document, mines its text, deletes earlier rows for the call and inserts newly
 * analysed rows.
 */
package org.ixrilix.support.vagel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ixrilix.Ixrilix;
import org.ixrilix.ara.datamining.evaluation.call.CallAgentMetaStore;
import org.ixrilix.ara.datamining.evaluation.call.CallDocumentAttribute;
import org.ixrilix.ara.datamining.evaluation.call.CallSentenceAttribute;
import org.ixrilix.ara.datamining.evaluation.call.extract.CallDataAnalysis;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallContentsVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallEvlResultVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallSQIAbnormalResultVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallSQIResultVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallVoiceInfoVo;
import org.ixrilix.ara.datamining.evaluation.call.vo.CallVoiceSpeakerInfoVo;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.sentence.extract.custom.json.SenJSONKey;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.file.FileUtil;
import org.ixrilix.common.log.IxrilixLogger;
import org.ixrilix.common.util.DateUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;

public class VagleJsonUtil {
	
	private static final Logger			 logger = IxrilixLogger.getLogger(VagleJsonUtil.class);
	/**
	 * A single leading byte-order mark is stripped before parsing, since org.json rejects text
	 * whose first non-whitespace character is not '{'.
	 */
	public  static final String 			 UTF8_BOM = "\uFEFF";
	public  static final String 			 DEFAULT_CHARSET = "UTF-8";
	public  static final String 			 EVENT_KEY = "event";
	public  static final String 			 SPEAKER_KEY = "speaker";
	public  static final String 			 LENGTH_KEY = "length";
	public  static final String 			 LEVEL_KEY = "level";
	public  static final String 			 START_KEY = "start";
	public  static final String 			 TEXT_KEY = "text";

	
	/**
	 * Top-level keys of the input JSON. The four recording date and time fields, rec_key and
	 * agent_id are read with getString and must be present; the metric arrays and words are
	 * optional.
	 */
	private static final String SILENCE_KEY = "silence";
	private static final String CROSSTALK_KEY = "crosstalk";
	private static final String LOUDNESS_KEY = "loudeness";
	private static final String SPEED_KEY = "speed";
	private static final String WORD_KEY = "words";
	private static final String REC_KEY = "rec_key";
	private static final String REC_START_DATE = "start_date";
	private static final String REC_START_TIME = "start_time";
	private static final String REC_END_DATE = "end_date";
	private static final String REC_END_TIME = "end_time";
	private static final String ANSWER_ID = "agent_id";
	
	public static final String AGENT_VALUE = "agent";
	public static final String CUSTOMER_VALUE = "customer";
	
	private static final String DEFAULT_COLLECT_CODE = "S002001";	
	
	/**
	 * Removes at most one leading BOM character; str must not be null.
	 */
	private static String removeUTF8BOM(String str) {
		if( str.startsWith(UTF8_BOM) ) str = str.substring(1);
			
		return str;
	}
	
	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL literal; null becomes an
	 * empty string.
	 */
	private static String toSqlLiteral(String value) {
		return value == null ? "" : value.replace("'", "''");
	}
	
	/**
	 * One speaker turn. Offsets and durations are in milliseconds, truncated from the seconds in
	 * the input. length sums only the word durations, so it can be shorter than endOffset minus
	 * startOffset when there are gaps between words.
	 */
	public static class SentenceObject {
		private int 	line;
		private String 	speaker;
		private String 	value; 
		private long 	startOffset = 0;
		private long 	endOffset = 0;
		private long 	length = 0;
		/**
		 * start_silence collects silence that ends exactly where the turn starts, and
		 * middle_silence collects other qualifying silence; both are reduced by any overlap with
		 * another speaker's turn.
		 */
		private long 	start_silence = 0;
		private long 	middle_silence = 0;
		private long 	crosstalk = 0;
		private double	loudness = 0;
		private double	speed = 0;
		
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

		public double getSpeed() { return speed; }

		public void setSpeed(double speed) { this.speed = speed; }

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
	
	public static Document getDocument(String jsonFilePath) throws JSONException {		
		return getDocument(jsonFilePath, DEFAULT_CHARSET, DEFAULT_COLLECT_CODE);
	}
	
	public static Document getDocument(String jsonFilePath, String charSet) throws JSONException {		
		return getDocument(jsonFilePath, charSet, DEFAULT_COLLECT_CODE);
	}
	
	/**
	 * A file without words still yields a Document, with an empty contents array. A missing
	 * recording field or a malformed word throws JSONException, which is logged here and rethrown
	 * to the caller.
	 */
	public static Document getDocument(String jsonFilePath, String charSet, String collectCode) throws JSONException {
		
		Document document = new Document();
		
		String fileContents = FileUtil.getFileContents(new File(jsonFilePath), charSet);
		
		fileContents = removeUTF8BOM(fileContents);
		
		try {
			JSONObject jsonObject = new JSONObject(fileContents);
			
			// Each optional array defaults to empty, so the attribute passes below simply find no
			// events.
			JSONArray silence = new JSONArray();
			if( jsonObject.has(SILENCE_KEY) ) {
				silence = jsonObject.getJSONArray(SILENCE_KEY);
			}
			
			JSONArray crosstalk = new JSONArray();
			JSONArray loudeness = new JSONArray();
			JSONArray speed = new JSONArray();
			JSONArray words = new JSONArray();
			
			if( jsonObject.has(CROSSTALK_KEY) ) {
				crosstalk = jsonObject.getJSONArray(CROSSTALK_KEY); // {"length":0.46,"speaker":"agent","start":33.59}
			}
			if( jsonObject.has(LOUDNESS_KEY) ) {
				loudeness = jsonObject.getJSONArray(LOUDNESS_KEY);
			}
			if( jsonObject.has(SPEED_KEY) ) {
				speed = jsonObject.getJSONArray(SPEED_KEY);
			}
			if( jsonObject.has(WORD_KEY) ) {
				words = jsonObject.getJSONArray(WORD_KEY);
			}
			
			String recKey = jsonObject.getString(REC_KEY);
			String recStartDate = jsonObject.getString(REC_START_DATE);
			String recStartTime = jsonObject.getString(REC_START_TIME);
			String recEndDate = jsonObject.getString(REC_END_DATE);
			String recEndTime = jsonObject.getString(REC_END_TIME);
			String answerId = jsonObject.getString(ANSWER_ID);
			// getDocId swallows its own errors, but the three fields it reads were already read
			// successfully above, so here it returns recKey_startDate_agentId.
			String docId = getDocId(jsonObject);
			long docRegDataTime = DateUtil.getDateTime(recStartDate+recStartTime); // 20180131094113
			
			List<JSONObject> sentenceJSONList = new ArrayList<>();
      
      // Each words entry holds one speaker and an event array of words. The speaker is copied onto
      // every event so the merged list can still tell speakers apart after sorting; put changes
      // the parsed objects in place.
      for(int i=0; i < words.length(); i++) {
      	JSONObject word = (JSONObject)words.get(i);
      	
      	String speaker = (String)word.get("speaker");
      	JSONArray eventArr = word.getJSONArray("event");
      	for(int j=0; j < eventArr.length(); j++) {
      		JSONObject wordObject = (JSONObject)eventArr.get(j);
      		wordObject.put("speaker", speaker);
      		sentenceJSONList.add(wordObject);
      	}
      }
      
      // 각각의 단어들을 시작 시간 순으로 정렬
			Collections.sort(sentenceJSONList, new Comparator<JSONObject>() {
				@Override
				public int compare(JSONObject o1, JSONObject o2) {
					// A word without a numeric start prints a stack trace and compares as equal to
					// every other word, so its position after sorting does not follow time.
					try {
						Double o1Start = o1.getDouble("start");
						Double o2Start = o2.getDouble("start");
					
						return o1Start.compareTo(o2Start);
					} catch(JSONException e) {
						e.printStackTrace();
					}
					
					return 0;
				}
			});
			
			// lastSpeaker starts empty, so the first word always opens a new turn unless its
			// speaker is itself the empty string.
			String lastSpeaker = "";
			List<SentenceObject> sentenceObjectList = new LinkedList<>();
			
			int lineNumber = 1;

			// 각각의 단어들을 화자 기준으로 한 문장으로 합침
			for(JSONObject sentenceJSON : sentenceJSONList) {

				// A word missing speaker, start, length or text throws JSONException here, which
				// aborts the whole document.
				String speaker = sentenceJSON.getString("speaker");
				Double startOffset = sentenceJSON.getDouble("start");
				Double length = sentenceJSON.getDouble("length");
				String text = sentenceJSON.getString("text");
				
				SentenceObject sentenceObject = null;

				// 마지막으로 기록된 화자가 현재 문장의 화자와 동일한 경우 같은 문장으로 판단
				if( lastSpeaker.equals(speaker) == true ) {
					// A word by the same speaker is appended to the last turn: the text is joined
					// with a space, the durations are summed and the end moves to this word's end.
					// For example, words at 1.2s lasting 0.5s and at 2.0s lasting 0.3s give start
					// 1200, length 800 and end 2300.
					sentenceObject = ((LinkedList<SentenceObject>)sentenceObjectList).getLast();

					// 무조건 Space 추가함
 					sentenceObject.setValue(sentenceObject.getValue() + " " + text);
					sentenceObject.setLength(sentenceObject.getLength() + (long)(length*1000));
					// The end offset is replaced rather than extended, so it always reflects the
					// latest word, which after sorting is the latest-starting one.
					sentenceObject.setEndOffset(((long)(startOffset*1000) + (long)(length*1000)));

				} else { // 화자가 다를 경우 새로운 문장을 추가함.

					// Any change of speaker opens a new turn. A speaker interrupted by a single
					// word from the other side therefore becomes three turns.
					sentenceObject = new SentenceObject();
					
					sentenceObject.setLine(lineNumber++);
					sentenceObject.setValue(text);
					sentenceObject.setSpeaker(speaker);
					sentenceObject.setStartOffset((long)(startOffset*1000));
					sentenceObject.setLength((long)(length*1000));
					sentenceObject.setEndOffset(sentenceObject.getStartOffset()+sentenceObject.getLength());
					
					// Speaker 갱신
					lastSpeaker = speaker;
					
					sentenceObjectList.add(sentenceObject);
				}
			}

			// Silence, loudness and speed arrive as speaker entries holding event arrays, while
			// crosstalk is a flat list of events, hence two helpers. The silence pass reads the
			// other turns' offsets, so the list must be complete before this loop starts.
			for(SentenceObject sentenceObject : sentenceObjectList) {
				checkSentenceEventAttr(sentenceObjectList, sentenceObject, silence, SILENCE_KEY, LENGTH_KEY);
				checkSentenceEventAttr(sentenceObjectList, sentenceObject, loudeness, LOUDNESS_KEY, LEVEL_KEY);
				checkSentenceEventAttr(sentenceObjectList, sentenceObject, speed, SPEED_KEY, LEVEL_KEY);
				checkSentenceAttr(sentenceObject, crosstalk, CROSSTALK_KEY, LENGTH_KEY);
			}
			
			String contents = getContents(sentenceObjectList);
			document.setContents(contents);
			document.setDocType("JSON");
			document.setLangCode("KO");
			document.setId(docId);
			document.setRegDataDateTime(docRegDataTime);
			document.setCollectCode(collectCode);
						
			// Call-level metadata is stored as a JSON string in the document's data field, with a
			// fixed work category and the department looked up by agent id.
			JSONObject documentData = new JSONObject();
			documentData.put(CallDocumentAttribute.REC_KEY.getJSONKey(), recKey);
			documentData.put(CallDocumentAttribute.ANSWER_ID.getJSONKey(), answerId);
			documentData.put(CallDocumentAttribute.START_TIME.getJSONKey(), (recStartDate+recStartTime));
			documentData.put(CallDocumentAttribute.END_TIME.getJSONKey(), (recEndDate+recEndTime));
			documentData.put(CallDocumentAttribute.WORK_CATEGORY.getJSONKey(), "C001");
			
			// Agent에서 부서번호 가져옴
			documentData.put(CallDocumentAttribute.DEPT_NO.getJSONKey(), CallAgentMetaStore.getInstance().getDeptId(answerId));
			// Duration is the difference between the values DateUtil.getDateTime returns for the
			// end and start strings.
			long sttLength = DateUtil.getDateTime(recEndDate+recEndTime) - DateUtil.getDateTime(recStartDate+recStartTime);
			documentData.put(CallDocumentAttribute.STT_LENGTH.getJSONKey(), sttLength);
			
			document.setData(documentData.toString());
			
		} catch(JSONException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			throw e;
		}
		
		return document;
	}

	/**
	 * Returns an empty id if any of the three fields is missing or anything else is thrown.
	 */
	private static String getDocId(JSONObject jsonObject) {
		String docId = "";
		
		try {
			String recKey = jsonObject.getString(REC_KEY);
			String recDate = jsonObject.getString(REC_START_DATE);
			String answerId = jsonObject.getString(ANSWER_ID);
		
			docId = recKey+"_"+recDate+"_"+answerId;
		} catch(JSONException e) {
		} catch(Throwable e) {
		}
		
		return docId;
	}
	
	/**
	 * Adds one kind of nested event to a turn: type selects silence, loudness or speed, and key
	 * names the field holding its length or level. Only events of the turn's own speaker are used,
	 * and an event counts only when one of its ends equals one of the turn's ends exactly in whole
	 * milliseconds. A missing start or value falls back to 0. A missing speaker throws, and after
	 * logging the scan of the rest of the array for this turn stops.
	 */
	private static void checkSentenceEventAttr(List<SentenceObject> sentenceObjectList, SentenceObject sentenceObject, JSONArray jsonArray, String type, String key) {
		String speaker = sentenceObject.getSpeaker();
		long startOffset = sentenceObject.getStartOffset();
		long endOffset = sentenceObject.getEndOffset();
		
		try {
			for(int i=0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = (JSONObject)jsonArray.get(i);

				String dataSpeaker = jsonObject.getString(SPEAKER_KEY);

				if( dataSpeaker.equals(speaker) == true ) {
					if( jsonObject.has(EVENT_KEY) == true ) {

						JSONArray eventArr = jsonObject.getJSONArray(EVENT_KEY);

						for(int j=0; j < eventArr.length(); j++) {
							
							JSONObject eventObject = eventArr.getJSONObject(j);
							
							long dataStartOffset ; 
							try {
								dataStartOffset = (long)(eventObject.getDouble(START_KEY) * 1000);
							}
							catch (Exception e){
								dataStartOffset = 0L;
							}
							Double value;
							try {
								value = eventObject.getDouble(key);
							}
							catch (Exception e){
								value = 0.0;
							}
							long convertValue = (long)(value * 1000);
							long dataEndOffset = dataStartOffset + convertValue;
							
							// Example for silence: for a turn spanning 1200 to 2300, a silence
							// event at 0.8s lasting 0.4s spans 800 to 1200. Its end equals the
							// turn start, so it qualifies.
							if( dataStartOffset == startOffset || dataEndOffset == endOffset || dataEndOffset == startOffset || dataStartOffset == endOffset ) {
								if( type.equals(SILENCE_KEY) ) {
									// Silence that overlaps a turn of another speaker is shortened
									// by that overlap, using only the first overlapping turn in
									// list order. In the example above, with another speaker's
									// turn at 900 to 1000, the event covers that turn and ends
									// past 1000, so 1000 minus max(800, 900) = 100 is removed,
									// leaving 300.
									for(SentenceObject silenceCheckSentenceObject : sentenceObjectList) {
										
										if( dataSpeaker.equals(silenceCheckSentenceObject.getSpeaker()) == true ) continue;
										
										long silenceCheckStartOffset = silenceCheckSentenceObject.getStartOffset();
										long silenceCheckEndOffset = silenceCheckSentenceObject.getEndOffset();
										
										if( (dataStartOffset >= silenceCheckStartOffset && dataStartOffset < silenceCheckEndOffset) ||
											(dataEndOffset >= silenceCheckStartOffset && dataEndOffset < silenceCheckEndOffset) ||
											(dataStartOffset <= silenceCheckStartOffset && dataEndOffset >= silenceCheckEndOffset) ||
											(dataStartOffset >= silenceCheckStartOffset && dataEndOffset <= silenceCheckEndOffset) ){
											
											if( dataEndOffset > silenceCheckEndOffset ) {
												// Crosstalk
												// R    S---------E -> S-----E 침묵에서 뺀다
												convertValue = convertValue - (silenceCheckEndOffset - Math.max(dataStartOffset, silenceCheckStartOffset));
												break;
											} else if ( silenceCheckEndOffset > dataStartOffset ) {
												// R    S---------E -> S-----E 침묵에서 뺀다
												convertValue = convertValue - (silenceCheckEndOffset - dataStartOffset);
												break;
											} else {
												// Crosstalk
												// R            S------E
												convertValue = convertValue - (dataStartOffset - silenceCheckEndOffset);
												break;
											}
										}
									}
								}
								
								// 시작: 문장 시작 지점의 위치 + 길이
								if( (dataStartOffset >= startOffset && dataStartOffset < endOffset) ||
									(dataEndOffset >= startOffset && dataEndOffset < endOffset)  ) {

									// The event is applied only when its start or end falls in the
									// half-open range [start, end). In the example the end, 1200,
									// is inside 1200 to 2300, and because it equals the turn start
									// the 300 goes to start_silence. An event spanning 2300 to
									// 2700 passes the boundary test but fails this one and is
									// ignored.
									switch(type) {
										case SILENCE_KEY:
											
											if( dataEndOffset == startOffset ) {
												sentenceObject.setStart_silence(sentenceObject.getStart_silence() + convertValue);
											} else {
												sentenceObject.setMiddle_silence(sentenceObject.getMiddle_silence() + convertValue);
											}
											break;
										case LOUDNESS_KEY:
										case SPEED_KEY:
											
											switch(type) {
											case  LOUDNESS_KEY:
												// Loudness and speed keep the largest raw level
												// seen, without scaling to milliseconds. Because the
												// starting value is 0, negative levels never
												// register.
												if( sentenceObject.getLoudness() < value ) {
													sentenceObject.setLoudness(value);
												}
												break;
											case SPEED_KEY :
												if( sentenceObject.getSpeed() < value ) {
													sentenceObject.setSpeed(value);
												}
												break;
											default :
												break;
											}
											break;
										default: break;
									}
								}
							}
						}
					}
				}
			}
		} catch (JSONException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}
	
	/**
	 * Crosstalk events sit directly in the array with speaker, start and length. Each event of the
	 * turn's speaker whose start lies in the closed range [start, end] adds its length; for
	 * example, start 33.59 with length 0.46 adds 460 to a turn spanning 33000 to 34000. Unlike the
	 * nested helper, a missing start or length throws, and after logging the scan stops.
	 */
	private static void checkSentenceAttr(SentenceObject sentenceObject, JSONArray jsonArray, String type, String key) {
		String speaker = sentenceObject.getSpeaker();
		long startOffset = sentenceObject.getStartOffset();
		long endOffset = sentenceObject.getEndOffset();
		
		try {
			for(int i=0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = (JSONObject)jsonArray.get(i);

				String dataSpeaker = jsonObject.getString(SPEAKER_KEY);

				if( dataSpeaker.equals(speaker) == true ) {
					long dataStartOffset = (long)(jsonObject.getDouble(START_KEY) * 1000);
					Double value = jsonObject.getDouble(key);
					long convertValue = (long)(value * 1000);
					if( (dataStartOffset >= startOffset && dataStartOffset <= endOffset)  ) {
						switch(type) {
						case CROSSTALK_KEY:
							sentenceObject.setCrosstalk(sentenceObject.getCrosstalk() + convertValue);
							break;
						default: break;
						}
					}
				}
			}
		} catch (JSONException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}
	
	/**
	 * Serializes the turns in list order. An agent speaker maps to user type A, and every other
	 * speaker maps to Q. The extData block stores middle silence under SILENCE, leading silence
	 * under START_DELAY and crosstalk under CONFRONT. A JSONException is logged, and the array
	 * built so far is returned.
	 */
	public static String getContents(List<SentenceObject> sentenceObjectList) {
		JSONArray result = new JSONArray();
		
		try {
			for(SentenceObject sentenceObject : sentenceObjectList) {
				JSONObject sentenceJSON = new JSONObject();
				sentenceJSON.put(SenJSONKey.SENTENCE.getJSONKey(), sentenceObject.getValue());
				sentenceJSON.put(SenJSONKey.START_OFFSET.getJSONKey(), sentenceObject.getStartOffset());
				sentenceJSON.put(SenJSONKey.END_OFFSET.getJSONKey(), sentenceObject.getEndOffset());
				sentenceJSON.put(SenJSONKey.USER_TYPE.getJSONKey(), (sentenceObject.getSpeaker().equals(AGENT_VALUE)==true?"A":"Q"));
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
		} catch(JSONException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		
		return result.toString();
	}
	
	/**
	 * Processes one file. Config and metadata are loaded before getDocument, which queries
	 * CallAgentMetaStore for the agent's department. The first argument is the JSON path, with a
	 * fixed fallback path.
	 */
	public static void main(String[] args) {
		
		try {
			Config.getConfig("");
			Ixrilix.initMeta();
			
			Document document = VagleJsonUtil.getDocument(args.length > 0 ? args[0] : "d:\\wcard\\568520190708122953_sa.json");
			DateUtil.getDateYmd(document.getRegDataDateTime(), "yyyyMMdd");
			
			// Text mining runs only when the document has not been mined yet.
			if( document.isTextMining() == false ) {
				TextMining.mining(document);
			}

			// Rows are keyed by the call's date in yyyy-MM-dd form and by its document id.
			// Deleting them first lets the same file be reprocessed without duplicate rows.
			String partitionDate = DateUtil.getDateYmd(document.getRegDataDateTime(), "yyyy-MM-dd");
			String docId = toSqlLiteral(document.getId());
			
			//DELETE FROM PARTITION
			JDBCUtil.execute("DELETE TB_CQM_CALL_CONTENTS            WHERE YMD_BASE = '"+partitionDate+"' AND ID_CALL = '"+docId+"'");
			JDBCUtil.execute("DELETE TB_CQM_CALL_QLT_ANALYSIS        WHERE YMD_BASE = '"+partitionDate+"' AND ID_CALL = '"+docId+"'");
			JDBCUtil.execute("DELETE TB_CQM_SQI_CALL_ABNORMAL        WHERE YMD_BASE = '"+partitionDate+"' AND ID_CALL = '"+docId+"'");
			JDBCUtil.execute("DELETE TB_CQM_VOICE_INFO               WHERE YMD_BASE = '"+partitionDate+"' AND ID_CALL = '"+docId+"'");
			JDBCUtil.execute("DELETE TB_CQM_VOICE_SPEAKER_INFO       WHERE YMD_BASE = '"+partitionDate+"' AND ID_CALL = '"+docId+"'");	
			JDBCUtil.execute("DELETE TB_CQM_QLT_EVL_RESULT           WHERE YMD_BASE = '"+partitionDate+"' AND ID_CALL = '"+docId+"'");	
			
			// All value objects are derived from the mined document before any insert runs. Only
			// JSONException is caught; any other exception propagates out of main.
			CallContentsVo callContentsVo = CallDataAnalysis.getCallContentsVo(document);
			CallVoiceInfoVo callVoiceInfoVoList = CallDataAnalysis.getCallVoiceInfoVo(document);
			List<CallVoiceSpeakerInfoVo> callVoiceSpeakerInfoVoList = CallDataAnalysis.getCallVoiceSpeakerInfoVoList(document);
			List<CallSQIResultVo> callSQIResultVoList = CallDataAnalysis.getCallSQIResultVoList(document);
			List<CallSQIAbnormalResultVo> callSQIAbnormalResultVoList = CallDataAnalysis.getCallSQIAbnormalResultVoList(document);
			CallEvlResultVo callEvlResultVo = CallDataAnalysis.getCallEvlResultVo(document);
			
			JDBCVoUtil.insert(callContentsVo);
			JDBCVoUtil.insert(callVoiceInfoVoList);
			JDBCVoUtil.insert(callVoiceSpeakerInfoVoList);
			JDBCVoUtil.insert(callSQIResultVoList);
			JDBCVoUtil.insert(callEvlResultVo);
			JDBCVoUtil.insert(callSQIAbnormalResultVoList);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
	
}
