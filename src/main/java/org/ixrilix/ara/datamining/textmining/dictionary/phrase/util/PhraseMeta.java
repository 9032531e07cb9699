/*
 * Loads phrase scores, a numbered taxonomy and a list of category codes from database tables into
 * one shared instance and hands them out through getters. The constructor and memoryUpdate both
 * run update, which builds fresh collections under a lock and then swaps them into volatile
 * fields. Readers keep whatever reference they last got.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.phrase.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.log.IxrilixLogger;
import org.slf4j.Logger;

public class PhraseMeta {
	private static Logger logger = IxrilixLogger.getLogger( PhraseMeta.class );
	
	/** singleton */
	private static class Holder { 
		/**
		 * The holder class is loaded on the first getInstance call, so the constructor's database
		 * queries run then.
		 */
		public static final PhraseMeta INSTANCE = new PhraseMeta();
	}

	public static PhraseMeta getInstance() {
		return Holder.INSTANCE;
	}
	/////////////end singleton
	
	private volatile Map<String, Double> phraseScore; 
	private volatile Map<Integer, String> phraseTaxo;
	private volatile List<String> phraseBusinessCodeList;
	
	/**
	 * Set while updateScore runs; getPhraseScore reads it to decide whether to wait on lock.
	 */
	private boolean isUpdateState = false;
	private Object lock = new Object();
	
	private PhraseMeta() {
		update();
	}
	
	private void update() {		
		updateScore();
		updateIntent();
	}
			
	private void updateIntent() {		
		
	}
			
	/**
	 * The new collections are filled in locals and assigned only at the end, so the getters never
	 * return a half-filled map.
	 */
	private void updateScore() {		
		isUpdateState = true;
		synchronized( lock ) {
			Map<String, Double> phraseScore = new HashMap<String, Double>();
			
			Map<Integer, String> phraseTaxo = new HashMap<Integer, String>();
			
			List<String> phraseBusinessCodeList = new ArrayList<String>();
			
			
			List<Map<String, String>> phraseScoreResultMapList = JDBCUtil.getResultList(
					"SELECT CODE , CODE_NAME FROM SYS_CODE WHERE CODE_CATEGORY_ID = 'PT_PHRASE_SCORE'" );
			
			// CODE_NAME must parse as a double: for example "1.5" stores CODE to 1.5, while a
			// value like "high" is logged and its row skipped.
			for ( Map<String, String> phraseScoreResultMap : phraseScoreResultMapList ) {
				String code = phraseScoreResultMap.get( "CODE" );
				String value = phraseScoreResultMap.get( "CODE_NAME" );
				
				Double point = null;
				
				try {
					point = Double.parseDouble( value );
					phraseScore.put(code, point);
				} catch ( NumberFormatException e ) {
					logger.error( "[ CODE : " + code + ", VALUE : " + value + " ] USE DOUBLE TYPE VALUE!" );
				}
			}
			
			List<Map<String, String>> phraseTaxoResultMapList = JDBCUtil.getResultList(
					"SELECT CODE , CODE_NAME FROM SYS_CODE WHERE CODE_CATEGORY_ID = 'PT_PHRASE_TAXO'" );
			
			// Here CODE is parsed as the integer key and CODE_NAME is the value, so CODE "3" with
			// name "noun" stores 3 to "noun".
			for ( Map<String, String> phraseTaxoResultMap : phraseTaxoResultMapList ) {
				String code = phraseTaxoResultMap.get( "CODE" );
				String value = phraseTaxoResultMap.get( "CODE_NAME" );
				
				Integer order = null;
								
				try {
					order = Integer.parseInt( code );
					phraseTaxo.put(order, value);
				} catch ( NumberFormatException e ) {
					logger.error( "[ CODE : " + code + ", VALUE : " + value + " ] USE DOUBLE TYPE VALUE!" );
				}
			}
			
			StringBuilder businessCodeListSql = new StringBuilder();
			businessCodeListSql.append( 
					" SELECT CD_CATEGORY FROM TB_IXRILIX_CATEGORY_ANAL_GROUP\n" );
			businessCodeListSql.append( "WHERE CD_CATEGORY_ANAL_GROUP IN ('PHRASE_NO_PRODUCT') " );
			
			List<Map<String, String>> resultList = JDBCUtil.getResultList(businessCodeListSql.toString());
			
			// Rows are appended in query order, and duplicates are kept.
			for ( Map<String, String> result : resultList ) {
				phraseBusinessCodeList.add( result.get( "CD_CATEGORY" ) );
			}
			
			this.phraseScore = phraseScore;
			this.phraseTaxo = phraseTaxo;
			this.phraseBusinessCodeList = phraseBusinessCodeList;
			
			
		}
		
		isUpdateState = false;
	}
	
	public void memoryUpdate() {
		update();
	}

	public Map<String, Double> getPhraseScore() {
		// During an update this blocks until the lock is released, then returns the newly assigned
		// map.
		if ( isUpdateState ) {
			synchronized ( lock ) {
				return phraseScore;
			}
		} else {
			return phraseScore;
		}
	}
	
	public Map<Integer, String> getPhraseTaxo() {
		return phraseTaxo;
	}

	public List<String> getPhraseBusinessCodeList() {
		return phraseBusinessCodeList;
	}
	
	
}
