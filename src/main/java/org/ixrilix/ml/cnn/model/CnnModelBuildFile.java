/*
 * Turns an uploaded spreadsheet into a labelled training file, runs an external Python
 * preprocessing script on it, then hands control to a training listener. complete parses its JSON
 * argument, writes one "label,tagged words" line per usable row, starts the script in the model
 * directory and passes each prefixed output line to MlUtil.jsonToUpdate. It then reads the
 * info.json that preprocessing leaves under modelPath/userId/modelId, stores the label names and
 * label count on the matching model rows, and starts the configured CnnTrain listener on a new
 * thread with that model's training parameters. If info.json is missing or cannot be parsed, the
 * model rows are marked as failed preprocessing instead. The steps must run in this order because
 * each one reads what the previous step wrote.
 */
package org.ixrilix.ml.cnn.model;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.output.FileWriterWithEncoding;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.office.excel.ExcelUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.ml.MlUtil;
import org.ixrilix.ml.listener.MessageCompleteListener;
import org.ixrilix.ml.vo.DeepLearnModelVo;
import org.ixrilix.ml.word.MlWord;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * CNN 학습용 문장데이터셋 파일 처리를 위한 리스너
 * 엑셀 파일에서 라벨과 본문을 읽어 학습 파일을 만들고, 파이썬 전처리를 실행한 후
 * 전처리 결과(info.json)를 기준으로 CnnTrain 리스너를 호출한다.
 */
public class CnnModelBuildFile implements MessageCompleteListener {
    
	private static final Logger logger =  LoggerFactory.getLogger(CnnModelBuildFile.class);
	/**
	 * Output lines that start with this marker carry a JSON object after the marker's last
	 * character, and that object is used to update the model record.
	 */
	public static String prefix = "RESULT\u2021";
	
	/**
	 * ml 프로세스 패키지 경로 (설정값 + ".")
	 */
	private static final String mlProcessPackagePath = Config.getConfig("ml.process.package.path") + ".";
	
	/**
	 * Complete Function Overriding - Override from MessageCompleteListener
	 * argumentStr : Convert json --> String 
	 * @param argumentStr
	 */
	@Override
	public void complete(String argumentStr) {

		// One parser is used for the incoming argument; the nested blocks create their own parsers
		// for result lines and info.json.
		JSONParser parse = new JSONParser();

		try {
			
			// A missing key in the argument makes the toString calls below throw, and the outer
			// catch logs that exception without touching the database.
			Object obj = parse.parse(argumentStr);
	    	JSONObject jsonObject = (JSONObject) obj;
	    	// 사용자 
	    	String userId = jsonObject.get("ID_USER").toString();	// 사용자 ID
	    	// 모델
	    	String modelId = jsonObject.get("ID_MODEL").toString();	// 모델 ID
	    	// 모델
	    	String val_short_sen = jsonObject.get("VAL_SHORT_SEN").toString(); // 문장 최소길이
	    	String cnt_extract = jsonObject.get("CNT_EXTRACT").toString();	// 검사대상 단어 추출 갯수
	    	String val_cnt_rare_word = jsonObject.get("VAL_CNT_RARE_WORD").toString(); //  레어워드 갯수
	    	JSONArray word_class_arr = (JSONArray) jsonObject.get("WORD_CLASS");
	    	// Flattens the JSON array into a comma-separated value for the script, e.g. ["A","B"]
	    	// becomes A,B.
	    	String val_ext_word_class = word_class_arr.toString().replace("[", "").replace("]", "").replace("\"", "");//추출 품사 값
	    	String val_di_word2vec = jsonObject.get("VAL_DI_WORD2VEC").toString(); // 단어당 차원 VECTOR 수 
	    	String excelFilePath = jsonObject.get("EXCEL_FILE_PATH").toString();
	    	
	    	// Both ids later become directory names in info.json's path and script arguments, so a
	    	// value containing a separator or equal to "." or ".." is rejected before any file
	    	// work.
	    	if (!isPathSegment(userId) || !isPathSegment(modelId)) {
	    		logger.error("invalid user or model id");
	    		return;
	    	}
	    	
	    	
	    	if (!"".equals(excelFilePath) && excelFilePath != null) {	
	    		// train 파일 저장 경로를 반환
	    		String trainDocSavePath = MlUtil.getMlServerSavePath(userId, modelId, mlProcessPackagePath + "CnnPreprocess");

	    		logger.debug("trainDocSavePath:" + trainDocSavePath);
	    		
	    		// The workbook is opened straight from the uploaded path; the finally block below
	    		// closes it after the writer.
	    		XSSFWorkbook wb = new XSSFWorkbook(new File(excelFilePath)); // 업로드 된 파일 경로
	    		BufferedWriter rawbw = null;
	    		try {
	    		int sheetCount = wb.getNumberOfSheets();		
	    		
	    		ExcelUtil excelUtil = new ExcelUtil();
	    		// 파일 생성
				File createFile = new File(trainDocSavePath);
				// 중간 디렉토리가 없을 때 생성
				if(createFile.getParentFile().mkdirs()) {
					logger.debug("new directory create: " + createFile.getParent());
				}
				// The writer is opened before the sheet loop so that rows from every sheet go into
				// one file.
				rawbw = new BufferedWriter(new FileWriterWithEncoding(trainDocSavePath, "UTF-8"));
	    		
	    		for(int loop = 0; loop < sheetCount; loop++ ) {
	    			 
	    			 XSSFSheet sheet = wb.getSheetAt(loop); // 시트 
	    			 // getLastRowNum is a 0-based index, so the loop below uses rowCount + 1 as
	    			 // its exclusive bound to include the last row.
	    			 int rowCount = sheet.getLastRowNum(); // 마지막 row 인덱스 
	    		     
	    			 // 8번째 row 부터 데이터로 읽는다
	    			 for (int rowIndex = 7; rowIndex < rowCount + 1; rowIndex++) {
	    				 
	    				 // Rows that were never written in the sheet come back null and are
	    				 // skipped.
	    				 XSSFRow row = sheet.getRow(rowIndex);
	    				 if (row == null) {
	    					 continue;
	    				 }
	    				 // Cell indexes are 0-based, so 4 is the fifth column and the label at
	    				 // index 2 is the third column.
	    				 XSSFCell docValue = row.getCell(4); // 본문 데이터
	    				 
	    				 String doc_label = "";
	    				 String doc_value = "";
	    				 
	    				 
	    				 XSSFCell docLabel = row.getCell(2); // 라벨 데이터
	    				 if (docLabel != null) {
	    					 String value = null;
	    					 value = excelUtil.getCellValue(docLabel);
	    					 doc_label = value;
	    				 }
	    				 
	    				 if (docValue != null) {
	    					 String value2 = null;
	    					 value2 = excelUtil.getCellValue(docValue);
	    					 doc_value = value2;
	    				 }
	    				
	    				 // A row is written only when it has both a non-empty label and a
	    				 // non-empty body; rows missing either are silently dropped.
	    				 if (doc_label != null && !"".equals(doc_label) && doc_value != null && !"".equals(doc_value)) {
	    					 //본문 데이터 한건에 대한 처리
	    	    			String taggedResult = "";
	    					Document document = new Document();
	    					document.setLangCode("KO");
	    					document.setDocType("SNS");
	    					document.setContents(doc_value);
	    					// Runs morphological analysis on the document in place; extractWord
	    					// then reads the tagged result from that same document.
	    					TextMining.mining(document);
	    					
	    					taggedResult = MlWord.getInstance().extractWord(document);
	    					// Each row becomes one line; for example, label 1 with words "w1 w2"
	    					// is written as "1,w1 w2".
	    					rawbw.write(doc_label + "," + taggedResult+"\n");
	    					rawbw.flush();
	    				 }
	    			 }
	    			     			 	 			 
	    		}
	    		} finally {
	    			// Nested finally blocks ensure the workbook is still closed if closing the
	    			// writer throws.
	    			try {
	    				if (rawbw != null) {
	    					rawbw.close();
	    				}
	    			} finally {
	    				wb.close();
	    			}
	    		}
	    		logger.debug("file created");
	    	
	    		/**
	    		 * 1. 파이썬 AI 실행코드 
	    		 */	
	    		String pythonPath = MlUtil.getMlServerPythonInfo();
	    		// 모델 실행 디렉토리 경로를 반환 
	    		String modelPath = MlUtil.getMlServerModelDir(mlProcessPackagePath+"CnnModelBuild");
	    	
	    		// When either setting is empty, the script is not run, the model rows are not
	    		// updated, and only an error is logged.
	    		if(!"".equals(pythonPath)  && !"".equals(modelPath))
	    		{
	    			/**
	    			 * python 아규먼트 전송할 데이터 로그와 출력.
	    			 */
	    			
	    			logger.debug("<Phishing CNN File Preprocess Arguments>");
	    			logger.debug("userId: " + userId);
	    			logger.debug("modelId: " + modelId);
	    			logger.debug("val short sentence: " + val_short_sen);
	    			logger.debug("cnt_extract: " + cnt_extract);
	    			logger.debug("val_cnt_rare_word: " + val_cnt_rare_word);
	    			logger.debug("val_ext_word_class: " + val_ext_word_class);
	    			logger.debug("val_di_word2vec: " + val_di_word2vec);								
	    			logger.debug("excelFilePath:" + excelFilePath);
		    	
	    			ProcessBuilder pb = null;	    		
		    	
	    			// Argument order is positional for exe_preprocessing.py: user, model, the
	    			// fixed mode "train", then the five option values taken from the argument.
	    			pb = new ProcessBuilder(pythonPath, "exe_preprocessing.py", userId, modelId, "train", val_short_sen, cnt_extract, val_cnt_rare_word, val_ext_word_class, val_di_word2vec);
	    		
		    	
	    			pb.directory(new File(modelPath));								//실행 디렉토리
	    			// Standard error is merged into standard output so a single stream delivers
	    			// all of the script's output.
	    			pb.redirectErrorStream(true);
	    			Process p = pb.start();
	    			BufferedReader stdError = new BufferedReader(new InputStreamReader(p.getErrorStream())); //로그를 출력
	    			String r = null;
					
	    			// 에러 출력 중 결과 접두어로 시작하는 줄은 모델 정보 갱신에 사용
	    			while((r=stdError.readLine()) != null) {
	    				logger.debug("python error: " + r);

	    				String jsLinesToError = "";

	    				if(r.startsWith(prefix)) {
	    					// Keeps only the text after the marker character, e.g. a line with the
	    					// prefix followed by {"K":1} yields {"K":1}.
	    					jsLinesToError = r.substring(r.indexOf("\u2021")+1);

	    					try{
	    						JSONParser parser = new JSONParser();
	    						JSONObject json = (JSONObject) parser.parse(jsLinesToError);

	    						MlUtil.jsonToUpdate(json, modelId);
	    					}catch (ParseException pe){
	    						logger.error(ExceptionUtil.getStackTrace(pe));
	    					}
	    				}
	    			}

			    	BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream())); //로그를 출력
	    			String s = "";
	    			
	    			// Reading until end of stream blocks until the script closes its output, which
	    			// is what orders the info.json check after the script finishes.
	    			while((s=stdInput.readLine()) != null) {
	    				logger.debug("python log: " + s);
	    				String jsLines = "";
	    				if(s.startsWith(prefix)) {
	    					jsLines = s.substring(s.indexOf("\u2021")+1);
	    					try{
	    						JSONParser parser = new JSONParser();
	    						JSONObject json = (JSONObject) parser.parse(jsLines);

	    						MlUtil.jsonToUpdate(json, modelId);
	    					}catch (ParseException pe){
	    						logger.error(ExceptionUtil.getStackTrace(pe));
	    					}
	    				}
	    			}	    	    		

	    			// Single quotes are doubled inside the SQL literal, e.g. id a'b becomes
	    			// 'a''b'.
	    			String whereStr = "ID_DEEP_LRN_MODEL='"+modelId.replace("'", "''")+"'";
	    			List<DeepLearnModelVo> deepLearnModelVoList = JDBCVoUtil.getResultList(DeepLearnModelVo.class,whereStr);
	    		
	    			// This is the same user and model directory layout that the script was given
	    			// through its arguments.
	    			File infojson = new File(modelPath+"/"+userId+"/"+modelId+"/info.json");

	    			if(infojson.exists()) {
	    				try (FileReader infoReader = new FileReader(infojson.getPath())) {
	    					JSONParser parser = new JSONParser();
	    					Object objects = parser.parse(infoReader);
	    					
	    					JSONObject jobj = (JSONObject)objects;
	    					JSONArray val_label_arr = new JSONArray();
	    					
	    					JSONObject jsonObjects = (JSONObject) jobj.get("PREPROCESSING_INFO");
	    					// Each LABELS_INFO entry is itself an array, and only its second
	    					// element is kept; for example [[0,"x"],[1,"y"]] gives VAL_LABEL
	    					// ["x","y"] and a label count of 2.
	    					JSONArray labelsArr = (JSONArray) jsonObjects.get("LABELS_INFO");
							int cnt_labels = labelsArr.size();
	    					for(int i=0; i<labelsArr.size(); i++) {
	    						JSONArray preArr = (JSONArray) labelsArr.get(i);
	    						val_label_arr.add(i, preArr.get(1));
	    					}
	    					
	    					Map<String, Object> maps = new HashMap<String,Object>();
	    					maps.put("VAL_LABEL", val_label_arr);
	    					
	    					JSONObject val_label = new JSONObject(maps);
	    					
	    					// Every row returned by the query is switched to training state with
	    					// the same label data and timestamps.
	    					for(DeepLearnModelVo deepLearnModelVo : deepLearnModelVoList) {
		    					
		    					deepLearnModelVo.setVAL_LABEL(val_label.toJSONString());				//Set Label Info 
		    					deepLearnModelVo.setCNT_LABEL(cnt_labels);								//Label Counting
		    					deepLearnModelVo.setFG_PROGRESS("TRAIN");								//학습모델 상태(진행 중)
		    					deepLearnModelVo.setDT_UPT_LAST(Database.getDateTime());				//시간값 셋팅
		    					deepLearnModelVo.setFG_PRE_PROCESS("Y");								//전처리완료 플래그
		    					deepLearnModelVo.setFG_SET_PARAM("Y");									//Set Option 파라메터 플래그
		    					deepLearnModelVo.setDT_TRAIN_START(Database.getDateTime());				//학습 시작 일시
		    					
		    					JDBCVoUtil.update(deepLearnModelVo, false);
		    				}
	    					Map<String, Object> mapToJson = new HashMap<String,Object>();
	    					
	    					// Each row overwrites the same keys, so with several rows the last
	    					// one's values are sent; with none, an empty JSON object is sent.
	    					for(DeepLearnModelVo deepLearnModelVo : deepLearnModelVoList ) {
				   				mapToJson.put("ID_USER", deepLearnModelVo.getID_EMP_REG());
				   				mapToJson.put("ID_MODEL", deepLearnModelVo.getID_DEEP_LRN_MODEL());
				   				
				   				logger.debug("getSZ_FILTER_1:" + deepLearnModelVo.getSZ_FILTER_1());
				   				// Filter sizes stored as decimal text are truncated to whole
				   				// numbers, e.g. "3.0" becomes "3" and "3.9" also becomes "3".
				   				mapToJson.put("SZ_FILTER_1", String.valueOf((int)Double.parseDouble(deepLearnModelVo.getSZ_FILTER_1())));
				   				logger.debug("getSZ_FILTER_1 NEW:" + String.valueOf((int)Double.parseDouble(deepLearnModelVo.getSZ_FILTER_1())));
				    			
				   				logger.debug("getSZ_FILTER_2:" + deepLearnModelVo.getSZ_FILTER_2());
				   				
				   				mapToJson.put("SZ_FILTER_2", String.valueOf((int)Double.parseDouble(deepLearnModelVo.getSZ_FILTER_2())));
				   				logger.debug("getSZ_FILTER_2 NEW:" + String.valueOf((int)Double.parseDouble(deepLearnModelVo.getSZ_FILTER_2())));
				    			
				   				logger.debug("getSZ_FILTER_3:" + deepLearnModelVo.getSZ_FILTER_3());
				   				mapToJson.put("SZ_FILTER_3", String.valueOf((int)Double.parseDouble(deepLearnModelVo.getSZ_FILTER_3())));
				   				logger.debug("getSZ_FILTER_3 NEW:" + String.valueOf((int)Double.parseDouble(deepLearnModelVo.getSZ_FILTER_3())));
				    			
				   				mapToJson.put("CNT_FILTER", deepLearnModelVo.getCNT_FILTER());
				   				mapToJson.put("PER_DROP_OUT", deepLearnModelVo.getPER_DROP_OUT());
				   				mapToJson.put("PT_LAMBDA", deepLearnModelVo.getPT_LAMBDA());
				   				mapToJson.put("CNT_EPOCH", deepLearnModelVo.getCNT_EPOCH());
				   				mapToJson.put("PER_LEARN", deepLearnModelVo.getPER_LEARN());
				   				
				   				logger.debug("getSZ_BATCH:" + deepLearnModelVo.getSZ_BATCH());
				   				// Batch size gets the same decimal-to-integer truncation as the
				   				// filter sizes.
				   				mapToJson.put("SZ_BATCH", String.valueOf((int)Double.parseDouble(deepLearnModelVo.getSZ_BATCH())));
				   				logger.debug("getSZ_BATCH NEW:" + String.valueOf((int)Double.parseDouble(deepLearnModelVo.getSZ_BATCH())));
				   				
				   				mapToJson.put("TP_PROCESS", "train");
	    					}
	    						JSONObject jsonObj = new JSONObject(mapToJson);
	    						/**
	    						 * CnnTrain 리스너를 별도 스레드에서 실행
	    						 */
	    						String sendCompleteClassFullName = Config.getConfig("ml.process.package.path")+".CnnTrain";
	    						String sendArgumentsJson = jsonObj.toJSONString();
	    						
	    						// Training runs on its own thread, so complete returns without
	    						// waiting, and any failure there is only logged from inside run.
	    						Thread execTrain = new Thread() {
	    							@Override
	    							public void run() {
	    								try {
	    									// The listener class is resolved by name from
	    									// configuration at run time and must have a public
	    									// no-argument constructor.
	    									MessageCompleteListener listener = (MessageCompleteListener) Class.forName(sendCompleteClassFullName).newInstance();

	    									logger.debug("listener is created, Class Path: "+ sendCompleteClassFullName);
	    						
	    									if(listener!=null) {
	    										// Train is Executed
	    										listener.complete(sendArgumentsJson);
	    									}
	    								}catch (Exception e) {
	    									logger.error(ExceptionUtil.getStackTrace(e));
	    								}										
	    							}
	    						};
	    						execTrain.start();

	    				}catch(ParseException pe) {
	    					logger.error(ExceptionUtil.getStackTrace(pe));
	    					for(DeepLearnModelVo deepLearnModelVo : deepLearnModelVoList ) {
				    			deepLearnModelVo.setDT_UPT_LAST(Database.getDateTime());
				    			deepLearnModelVo.setFG_PRE_PROCESS("F");
				    			deepLearnModelVo.setFG_PROGRESS("PRE_ERROR");	    					
				    			String prelogs = deepLearnModelVo.getVAL_PREPROCESS_LOG();
				    			// A null log starts fresh with the message instead of having the
				    			// text "null" prepended.
				    			if (prelogs != null) {
				    				deepLearnModelVo.setVAL_PREPROCESS_LOG(prelogs+MlUtil.fnGetCurrentTime()+" \uc804\ucc98\ub9ac \uc2e4\ud328 \uad00\ub9ac\uc790\uc5d0\uac8c \ubb38\uc758\ud558\uc138\uc694.\n");				    						
				    			}else {
				    				deepLearnModelVo.setVAL_PREPROCESS_LOG(MlUtil.fnGetCurrentTime()+" \uc804\ucc98\ub9ac \uc2e4\ud328 \uad00\ub9ac\uc790\uc5d0\uac8c \ubb38\uc758\ud558\uc138\uc694.\n");
				    			}	    				    	
				    			JDBCVoUtil.update(deepLearnModelVo, false);
	    					}
	    				}
		    		}else {
		    			// Reached when the script produced no info.json; each row is marked failed
		    			// in the same way as in the parse-error case.
		    			for(DeepLearnModelVo deepLearnModelVo : deepLearnModelVoList) {
		    				deepLearnModelVo.setDT_UPT_LAST(Database.getDateTime());
		    				deepLearnModelVo.setFG_PRE_PROCESS("F");
		    				deepLearnModelVo.setFG_PROGRESS("PRE_ERROR");	    					
		    				String prelogs = deepLearnModelVo.getVAL_PREPROCESS_LOG();
		    				if (prelogs != null) {
				    			deepLearnModelVo.setVAL_PREPROCESS_LOG(prelogs+MlUtil.fnGetCurrentTime()+" \uc804\ucc98\ub9ac \uc2e4\ud328 \uad00\ub9ac\uc790\uc5d0\uac8c \ubb38\uc758\ud558\uc138\uc694.\n");				    						
		    				}else {
				    			deepLearnModelVo.setVAL_PREPROCESS_LOG(MlUtil.fnGetCurrentTime()+" \uc804\ucc98\ub9ac \uc2e4\ud328 \uad00\ub9ac\uc790\uc5d0\uac8c \ubb38\uc758\ud558\uc138\uc694.\n");
		    				}	    				    	
		    				JDBCVoUtil.update(deepLearnModelVo, false);
		    			}
		    		}
	    		} else {
	    			logger.error("python info is null");
	    		}
	    	
	    	}else {	    	
	    		logger.debug("no excel file");
	    	}
		}catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}		
	}

	/**
	 * 경로 구성요소 하나로만 쓰일 수 있는 이름인지 확인
	 */
	private static boolean isPathSegment(String name) {
		// Accepts a name only if it is non-empty, is not "." or "..", and contains no forward
		// slash, backslash or NUL character, so it cannot add directory levels to a path.
		return !name.isEmpty() && !".".equals(name) && !"..".equals(name)
				&& name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0;
	}
}
