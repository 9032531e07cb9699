/*
 * Turns one STT document into one output line. It optionally decrypts the JSON payload, checks
 * UNIQUEKEY, SIMILARITY_CODE and STT_TEXT, converts speakers, keeps the check models whose names
 * start with the similarity code, groups customer mappings by their level-1 code, and runs the
 * mining. On success the result JSON goes to RESULT.data. Each failed check or exception writes an
 * error line to ERROR.data instead, and both outputs are encrypted when isEncrypt is set. The
 * inherited lists, maps, key and IV must be prepared before extract runs.
 */
package org.ixrilix.support.axa.test.extract;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.support.axa.convert.AxaConvert;
import org.ixrilix.support.axa.convert.AxaSttSpeakerConvert;
import org.ixrilix.support.axa.extract.AxaExtractWork;
import org.ixrilix.support.axa.security.AESNQAUtil;
import org.ixrilix.support.axa.vo.AxaSTTData;
import org.ixrilix.support.similarity.vo.SimilarityCustomerVo;
import org.slf4j.Logger;

public class AxaTestSimilarityExtract extends AxaExtractWork
{
	private static final Logger logger = org.slf4j.LoggerFactory.getLogger(AxaTestSimilarityExtract.class); 
	
	@Override
	public void extract(Document document)
	{
		if(document == null)
		{
			return;
		}
		
		document.setDocType("STT");
		document.setLangCode("KO");	
		
		String data = (String)document.getData();
				
		// Missing mapping or check lists end silently with no ERROR.data line, unlike the
		// per-record checks below.
		java.util.List<SimilarityCustomerVo> mappingList = this.mappingList;
		
		if(mappingList == null)
		{
			logger.debug("MappingList Is Null!!!");
			return;
		}
		
		java.util.List<String> simCheckList = this.simCheckList; 
		
		if(simCheckList == null || simCheckList.size() == 0)
		{
			logger.debug("simCheckList Is Null!!!");
			return;
		}
		
		if(isEncrypt)
		{
			try
			{
				// A decryption failure is only logged, and the record produces no output line at
				// all.
				data = AESNQAUtil.aesDecode(enc_pwd, enc_iv, data);
			}
			catch(Exception e)
			{
				logger.error(org.ixrilix.common.util.ExceptionUtil.getStackTrace(e));
				return;
			}			
		}

		AxaSTTData result = null;
		// Keeps the key once read, so the exception handlers can report it. A failure before that
		// point reports an empty key.
		String G_UNIQUEKEY = ""; 
		try
		{
		
			JSONTokener parser = new JSONTokener(data);
			
			JSONObject object = new JSONObject(parser);
			
			// getString throws JSONException when the key is missing, which leads to the JSONEXP
			// branch. The check below catches an empty value.
			String UNIQUEKEY = object.getString("UNIQUEKEY");
			
			if(UNIQUEKEY == null || UNIQUEKEY.length() == 0)
			{
				logger.debug("UNIQUEKEY Is Null!!");
				String errMsg = AxaConvert.errMessage("UNIQ", "", "");
				if(isEncrypt)
				{
					try
					{						
						// If encrypting the error message fails, nothing is written for this
						// record.
						errMsg = AESNQAUtil.aesEncode(enc_pwd, enc_iv, errMsg);
					}
					catch(Exception e)
					{
						logger.error(org.ixrilix.common.util.ExceptionUtil.getStackTrace(e));
						return;
					}			
				}
				put("ERROR.data", errMsg + "\n");
				return;
			}
			
			G_UNIQUEKEY = UNIQUEKEY;
			String SIMILARITY_CODE = object.getString("SIMILARITY_CODE");
			
			if(SIMILARITY_CODE == null || SIMILARITY_CODE.length() == 0)
			{
				logger.debug("SimCode Is Null!!");
				String errMsg = AxaConvert.errMessage("SIMNULL", "UNIQUEKEY", UNIQUEKEY);
				
				if(isEncrypt)
				{
					try
					{						
						errMsg = AESNQAUtil.aesEncode(enc_pwd, enc_iv, errMsg);
					}
					catch(Exception e)
					{
						logger.error(org.ixrilix.common.util.ExceptionUtil.getStackTrace(e));
						return;
					}			
				}
				
				put("ERROR.data", errMsg + "\n");
				return;
			}
						
			String STT_TEXT = object.getString("STT_TEXT");
			
			if(STT_TEXT == null || STT_TEXT.length() == 0)
			{
				logger.debug("STT Is Null!!");
				String errMsg = AxaConvert.errMessage("STTNULL", "UNIQUEKEY", UNIQUEKEY);
				
				if(isEncrypt)
				{
					try
					{						
						errMsg = AESNQAUtil.aesEncode(enc_pwd, enc_iv, errMsg);
					}
					catch(Exception e)
					{
						logger.error(org.ixrilix.common.util.ExceptionUtil.getStackTrace(e));
						return;
					}			
				}
				put("ERROR.data", errMsg + "\n");
				return;
			}
						
			// Speaker conversion can leave the text empty, and that case gets its own STTSPENULL
			// error.
			STT_TEXT = AxaSttSpeakerConvert.convert(STT_TEXT, speakerList);
			
			if(STT_TEXT == null || STT_TEXT.length() == 0)
			{
				logger.debug("STT SpeakerConvert Is Null!!");
				String errMsg = AxaConvert.errMessage("STTSPENULL", "UNIQUEKEY", UNIQUEKEY);
				
				if(isEncrypt)
				{
					try
					{						
						errMsg = AESNQAUtil.aesEncode(enc_pwd, enc_iv, errMsg);
					}
					catch(Exception e)
					{
						logger.error(org.ixrilix.common.util.ExceptionUtil.getStackTrace(e));
						return;
					}			
				}
				put("ERROR.data", errMsg + "\n");
				return;
			}
			

			
			java.util.List<String> checkList = new java.util.ArrayList<>();
			
			// This is a prefix match, so with code A1 the entries A1_x and A10 both qualify.
			for(String sim : simCheckList)
			{
				if(sim.startsWith(SIMILARITY_CODE))
				{
					checkList.add(sim);
				}
			}
			
			if(checkList.size() == 0)
			{
				logger.debug("checkList Is Null!!!");
				String errMsg = AxaConvert.errMessage("MODELNULL", "UNIQUEKEY", UNIQUEKEY);
				
				if(isEncrypt)
				{
					try
					{						
						errMsg = AESNQAUtil.aesEncode(enc_pwd, enc_iv, errMsg);
					}
					catch(Exception e)
					{
						logger.error(org.ixrilix.common.util.ExceptionUtil.getStackTrace(e));
						return;
					}			
				}
				put("ERROR.data", errMsg + "\n");
				return;
			}
			
			java.util.Map<String, java.util.List<String>> customerMap = new java.util.HashMap<>();
			
			// Every mapping puts an entry under its level-1 code even when its CD_SIM does not
			// match, so a key can map to an empty list.
			int level = 1;
			for(SimilarityCustomerVo cus : mappingList)
			{
				String key = AxaConvert.getCode(cus, level);
				
				java.util.List<String> oList = customerMap.get(key);
				if(oList == null)
				{
					oList = new java.util.ArrayList<>();
				}
				
				if(cus.getCD_SIM().startsWith(SIMILARITY_CODE))
				{
					// Entries are stored as CD_SIM§CD_OBJECT.
					oList.add(cus.getCD_SIM() + "§" + cus.getCD_OBJECT());
				}
				customerMap.put(key, oList);
				
				
			}
						
			AxaSTTData axa = AxaConvert.jsonToVo(object, customerMap, STT_TEXT);
			
			result = AxaConvert.mining(axa, checkList, simPointMap);
		}
		catch(JSONException e)
		{
			logger.error(org.ixrilix.common.util.ExceptionUtil.getStackTrace(e));
			logger.debug("JsonExp");
			String errMsg = AxaConvert.errMessage("JSONEXP", "UNIQUEKEY", G_UNIQUEKEY);
			
			if(isEncrypt)
			{
				try
				{						
					errMsg = AESNQAUtil.aesEncode(enc_pwd, enc_iv, errMsg);
				}
				catch(Exception e2)
				{
					logger.error(org.ixrilix.common.util.ExceptionUtil.getStackTrace(e2));
					return;
				}			
			}
			
			put("ERROR.data", errMsg + "\n");
			
			return;
		}
		catch(Exception e)
		{
			logger.error(org.ixrilix.common.util.ExceptionUtil.getStackTrace(e));
			logger.debug("Exp");
			String errMsg = AxaConvert.errMessage("EXP", "UNIQUEKEY", G_UNIQUEKEY);
			if(isEncrypt)
			{
				try
				{						
					errMsg = AESNQAUtil.aesEncode(enc_pwd, enc_iv, errMsg);
				}
				catch(Exception e2)
				{
					logger.error(org.ixrilix.common.util.ExceptionUtil.getStackTrace(e2));
					return;
				}			
			}
			put("ERROR.data", errMsg + "\n");
			
			return;
		}
		
		// An empty conversion result drops the record without writing any error line.
		String json = AxaConvert.voToJson(result);
		if(json == null || json.length() == 0)
		{
			return;
		}
		
		if(isEncrypt)
		{
			try
			{						
				json = AESNQAUtil.aesEncode(enc_pwd, enc_iv, json);
			}
			catch(Exception e2)
			{
				logger.error(org.ixrilix.common.util.ExceptionUtil.getStackTrace(e2));
				return;
			}			
		}
		
		// Each record adds one newline-terminated line, encrypted as a whole when encryption is
		// enabled.
		put("RESULT.data", json + "\n");
	}
}
