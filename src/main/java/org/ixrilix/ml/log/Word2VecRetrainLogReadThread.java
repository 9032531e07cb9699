/*
 * Watches a word2vec retraining run through its output and error streams, then records the outcome
 * in the database. run starts a helper thread to read the error stream while it reads the output
 * stream itself. Both readers log every line and pass the JSON from each RESULT‡-prefixed line to
 * MlUtil.jsonToUpdateWord2Vec with the training id. Once both streams end, run loads the training
 * and dictionary rows and reads info.json from the model folder. It compares that file's UPDATED
 * value with the expected run number to mark the run as passed or failed, and it closes the
 * streams when done.
 */
package org.ixrilix.ml.log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.ml.MlUtil;
import org.ixrilix.ml.vo.DeepLrnWordDicTrainVo;
import org.ixrilix.ml.vo.DeepLrnWordDicVo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Word2VecRetrainLogReadThread extends Thread {

	private InputStream is;
	private InputStream errorIs;
	private static final Logger logger = LoggerFactory.getLogger(Word2VecRetrainLogReadThread.class);
	/**
	 * Marker that starts a line carrying a JSON result. Both readers match it with startsWith and
	 * take the text after the first ‡ as the payload. It is public, static and not final, so a
	 * change here affects every instance.
	 */
	public static String prefix = "RESULT‡";
	private String trainId;
    private String modelId;
    private String modelPath;
    private String userId;
    /**
     * Expected run number, compared as a string with the UPDATED value in info.json to decide
     * whether this retraining produced a result.
     */
    private String this_train_num;
	
	public Word2VecRetrainLogReadThread(InputStream is, InputStream errorIs, String trainId, String modelId, String userId, String modelPath,String this_train_num) {
		this.is = is;
		this.errorIs = errorIs;
		this.trainId = trainId;
		this.modelId = modelId;
		this.modelPath = modelPath;
		this.userId = userId;
		this.this_train_num = this_train_num;
	}

	@Override
	public void run() {
		try {
			// Standard error is drained on its own thread while standard output is read, and the
			// status update below runs only after both streams reach end of file.
			Thread errorThread = new Thread(() -> getErrorStreamString(errorIs));
			errorThread.start();
			getStreamString(is);
			// Joining before the database work means every JSON result from the error stream has
			// been handed over before the final status is written.
			errorThread.join();
			logger.debug("word2vec retrain process end");
			// Both queries build their WHERE clause by concatenation, so the ids pass through
			// sqlLiteral first. Either list may be empty, in which case the matching loops below
			// update nothing.
			List<DeepLrnWordDicTrainVo> deepLrnWordDicTrainVoList = JDBCVoUtil.getResultList(DeepLrnWordDicTrainVo.class, "ID_DEEP_LRN_TRAIN='"+ sqlLiteral(trainId) +"'");
			List<DeepLrnWordDicVo> deepLrnWordDicVoList = JDBCVoUtil.getResultList(DeepLrnWordDicVo.class, "ID_DEEP_LRN_WORD_DIC='"+ sqlLiteral(modelId) +"'");
			// Read once so every row updated below gets the same end time.
			long time = Database.getDateTime();
			// info.json lives at modelPath/userId/modelId, and if it is absent the retrain is
			// treated as failed.
			File infojson = new File(modelPath + "/" + userId + "/"+modelId+"/info.json");
			if(infojson.exists()) {
				try {
			    	JSONParser parser = new JSONParser();
			    	Object objects = parser.parse(new FileReader(infojson.getPath()));
			    	JSONObject jobj = (JSONObject) objects;
			    	// A missing RUN_TIME or UPDATED key, or a non-numeric value, throws outside
			    	// the ParseException handler. It ends in the outer catch, which only logs, so
			    	// no status is written.
			    	Double per_run_time = Double.parseDouble(jobj.get("RUN_TIME").toString());
			    	String cnt_train_str = jobj.get("UPDATED").toString();
			    	int cnt_train = 0;
			    	if(cnt_train_str!=null && !cnt_train_str.equals("")) {
			    		cnt_train = Integer.parseInt(cnt_train_str);
			    	}
			    	logger.debug("info.json updated value: "+cnt_train_str);
			    	logger.debug("this train's num: "+ this_train_num);
			    	// Success needs exact string equality: with this_train_num "3" and UPDATED
			    	// "3", the dictionary's CNT_TRAIN becomes 4, while UPDATED "03" counts as a
			    	// failure.
			    	if(this_train_num.equals(cnt_train_str)) {
						for(DeepLrnWordDicTrainVo deepLrnWordDicTrainVo : deepLrnWordDicTrainVoList) {
							deepLrnWordDicTrainVo.setDT_TRAIN_END(time);
							deepLrnWordDicTrainVo.setPER_RUN_TIME(per_run_time);
							deepLrnWordDicTrainVo.setFG_TRAIN("Y");
							JDBCVoUtil.update(deepLrnWordDicTrainVo, false);
						}
						for(DeepLrnWordDicVo deepLrnWordDicVo : deepLrnWordDicVoList) {
							deepLrnWordDicVo.setFG_PROGRESS("TEST");
							deepLrnWordDicVo.setCNT_TRAIN(cnt_train+1);
							deepLrnWordDicVo.setFG_TEST("Y");
							JDBCVoUtil.update(deepLrnWordDicVo, false);
						}
					}else{
						// A mismatch means this run's result was not written. The train rows get
						// an end time, FG_TRAIN "F" and a timestamped failure notice appended to
						// any earlier log, and the dictionary moves to RETRAIN_ERROR.
						logger.error("no retrain result: trainID: "+trainId);
						for(DeepLrnWordDicTrainVo deepLrnWordDicTrainVo : deepLrnWordDicTrainVoList) {
							deepLrnWordDicTrainVo.setDT_TRAIN_END(time);
							deepLrnWordDicTrainVo.setFG_TRAIN("F");
							String prelogs = deepLrnWordDicTrainVo.getVAL_TRAIN_LOG();
							if(prelogs!=null){
								deepLrnWordDicTrainVo.setVAL_TRAIN_LOG(prelogs+MlUtil.fnGetCurrentTime() + " 재훈련 실패 관리자에게 문의하세요.\n");
							} else{
								deepLrnWordDicTrainVo.setVAL_TRAIN_LOG(MlUtil.fnGetCurrentTime() + " 재훈련 실패 관리자에게 문의하세요.\n");
							}
							JDBCVoUtil.update(deepLrnWordDicTrainVo, false);
						}
						for(DeepLrnWordDicVo deepLrnWordDicVo : deepLrnWordDicVoList) {
							deepLrnWordDicVo.setFG_PROGRESS("RETRAIN_ERROR");
							deepLrnWordDicVo.setFG_TEST("Y");
							JDBCVoUtil.update(deepLrnWordDicVo, false);
						}
					}
				} catch (ParseException e) {
					// An unparsable info.json gets the same failure marking as a mismatched run
					// number.
					logger.error(ExceptionUtil.getStackTrace(e));
					for(DeepLrnWordDicTrainVo deepLrnWordDicTrainVo : deepLrnWordDicTrainVoList) {
						deepLrnWordDicTrainVo.setDT_TRAIN_END(time);
						deepLrnWordDicTrainVo.setFG_TRAIN("F");
						String prelogs = deepLrnWordDicTrainVo.getVAL_TRAIN_LOG();
						if(prelogs!=null){
							deepLrnWordDicTrainVo.setVAL_TRAIN_LOG(prelogs+MlUtil.fnGetCurrentTime() + " 재훈련 실패 관리자에게 문의하세요.\n");
						} else{
							deepLrnWordDicTrainVo.setVAL_TRAIN_LOG(MlUtil.fnGetCurrentTime() + " 재훈련 실패 관리자에게 문의하세요.\n");
						}
						JDBCVoUtil.update(deepLrnWordDicTrainVo, false);
					}
					for(DeepLrnWordDicVo deepLrnWordDicVo : deepLrnWordDicVoList) {
						deepLrnWordDicVo.setFG_PROGRESS("RETRAIN_ERROR");
						deepLrnWordDicVo.setFG_TEST("Y");
						JDBCVoUtil.update(deepLrnWordDicVo, false);
						}
					}
				}
				else {
					// A missing info.json is handled the same way as a mismatch.
					logger.error("no train result: trainID: "+trainId);
					for(DeepLrnWordDicTrainVo deepLrnWordDicTrainVo : deepLrnWordDicTrainVoList) {
						deepLrnWordDicTrainVo.setDT_TRAIN_END(time);
						deepLrnWordDicTrainVo.setFG_TRAIN("F");
						String prelogs = deepLrnWordDicTrainVo.getVAL_TRAIN_LOG();
						if(prelogs!=null){
							deepLrnWordDicTrainVo.setVAL_TRAIN_LOG(prelogs+MlUtil.fnGetCurrentTime() + " 재훈련 실패 관리자에게 문의하세요.\n");
						} else{
							deepLrnWordDicTrainVo.setVAL_TRAIN_LOG(MlUtil.fnGetCurrentTime() + " 재훈련 실패 관리자에게 문의하세요.\n");
						}
						JDBCVoUtil.update(deepLrnWordDicTrainVo, false);
					}
					for(DeepLrnWordDicVo deepLrnWordDicVo : deepLrnWordDicVoList) {
						deepLrnWordDicVo.setFG_PROGRESS("RETRAIN_ERROR");
						deepLrnWordDicVo.setFG_TEST("Y");
						JDBCVoUtil.update(deepLrnWordDicVo, false);
						}
					}
				} catch (Exception e) {
					 // Database and other runtime errors are only logged here, which can leave
					 // rows partly updated.
					 logger.error(ExceptionUtil.getStackTrace(e)); 
				} finally {
					// Only the output stream is closed here; the error stream is closed when
					// getErrorStreamString closes its reader.
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							logger.error(ExceptionUtil.getStackTrace(e));
						}
				}
		}
	}
	
	/**
	 * Doubles each single quote so a value cannot end the SQL string literal early, e.g. a'b
	 * becomes a''b. A null stays null and is then concatenated as the text null.
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	// Error message  
	private void getErrorStreamString(InputStream errorInputStream) {
		// Runs on the helper thread started in run and stops at end of stream or on the first read
		// error. A malformed JSON payload is logged and reading continues.
		BufferedReader errorReader = null;
		try {
			errorReader = new BufferedReader(new InputStreamReader(errorInputStream));
			String errorMsg;
			while((errorMsg = errorReader.readLine()) != null) {
				logger.debug("python error: " + errorMsg);
				String trainlogs = "";
				if(errorMsg.startsWith(prefix)) {
	                // Because of startsWith, the first ‡ is the prefix's own, so the payload is
	                // everything after it: RESULT‡{"loss":1} yields {"loss":1}.
	                trainlogs = errorMsg.substring(errorMsg.indexOf("‡")+1);
	                try {
	    				JSONParser parser = new JSONParser();
	    	            JSONObject json = (JSONObject) parser.parse(trainlogs);
	    				// Each result line is handed over as it arrives, keyed by trainId, rather
	    				// than being collected until the stream ends.
	    				MlUtil.jsonToUpdateWord2Vec(json,trainId); 	 			   
	    		    	
	    		    } catch (ParseException pe) {
	    		    	logger.error(ExceptionUtil.getStackTrace(pe));
	    		    }
				}
			}

		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		} finally {
			if (errorReader != null) {
				try {
					errorReader.close();
				} catch (IOException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
				}
			} 
		}
	}


	// Normal message
	private void getStreamString(InputStream inputStream) {
		// Runs on the run thread itself and mirrors the error reader, so run cannot reach the join
		// or the status update until this loop sees end of stream.
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(inputStream));
		
			String r;
			while((r = reader.readLine()) != null) {
				String trainlogs = "";
				  
				logger.debug("python log: " + r);
				if(r.startsWith(prefix)) {
			        		trainlogs = r.substring(r.indexOf("‡")+1);
				               
				        	try {
								JSONParser parser = new JSONParser();
				               JSONObject json = (JSONObject) parser.parse(trainlogs);
								// A payload that parses but is not a JSON object, such as an
								// array, throws ClassCastException rather than ParseException.
								// That ends the whole read loop through the outer catch.
								MlUtil.jsonToUpdateWord2Vec(json,trainId); 	 			   
						       
						    } catch (ParseException pe) {
						    	logger.error(ExceptionUtil.getStackTrace(pe));
						    }
				}
			}
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
				}
			} 
		}
	}
}
