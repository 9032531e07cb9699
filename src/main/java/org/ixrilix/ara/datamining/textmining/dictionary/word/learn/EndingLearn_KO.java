/*
 * Learns which word endings follow dictionary nouns in collected documents and adds their counts
 * to database tables. start streams the matching collection rows to mstReceive. For each new row,
 * mstReceive records the document in the master table, runs text mining and passes
 * non-advertisement documents to learn. learn strips leading nouns from each space-separated token
 * with getEndingValue and counts results in two in-memory maps. putData merges both maps into the
 * database and clears them; it runs when either map reaches 30000 entries and once more through
 * completeListener when the stream ends.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.word.learn;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.word.Syllable;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.learn.vo.EndingWordLearnExtractVo;
import org.ixrilix.ara.datamining.textmining.dictionary.word.learn.vo.EndingWordLearnVo;
import org.ixrilix.ara.datamining.textmining.dictionary.word.learn.vo.WordLearnEndMstVo;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;
import org.ixrilix.ara.service.AnalysisDataFactory;
import org.ixrilix.ara.service.vo.mst.CollectDataMstVo;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.listener.CompleteListener;
import org.ixrilix.common.listener.ReceiveObjectListener;
import org.ixrilix.common.string.Check;
import org.ixrilix.common.string.Remove;
import org.ixrilix.meta.MetaDataSync;
import org.ixrilix.meta.sqlite.MetaSqliteSync;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EndingLearn_KO {
	private static Logger logger = LoggerFactory.getLogger(EndingLearn_KO.class);
	
	private CompleteListener completeListener;
	
	private ReceiveObjectListener mstReceive; 
	
	private WordDictionary wordDic;
	
	/**
	 * Keyed by the ending string; each LearnEnding collects an occurrence count and the documents
	 * it was seen in, which putData writes as CNT_LEARN and CNT_LEARN_DOC.
	 */
	private Map<String, LearnEnding> learnEndingMap;
	/**
	 * Keyed by ending + '‡' + the full token, so one ending seen in two different tokens keeps two
	 * entries, each with its own CNT_LEARN.
	 */
	private Map<String, EndingWordLearnExtractVo> endingWordLearnExtractVoMap;
	
	
	/**
	 * Loads the configuration and runs the meta initialisation and upload before the dictionary
	 * instance is fetched and the listeners are built.
	 */
	EndingLearn_KO(){
		//설정 파일 설정
		Config.getConfig("");
		//시스템 초기화
		MetaSqliteSync.init();
		MetaDataSync.metaUpload();
		
		learnEndingMap = new HashMap<String, LearnEnding>();
		endingWordLearnExtractVoMap = new HashMap<String, EndingWordLearnExtractVo>();
		
		wordDic =WordDictionary.getInstance();
		
		mstReceive  = new ReceiveObjectListener() {
			
			@Override
			public void receive(Object object) {
				
				if(object ==null)
				return;
				
				CollectDataMstVo mstVo =(CollectDataMstVo) object;
				
				WordLearnEndMstVo wordLearnEndMstVo =new WordLearnEndMstVo();
				
				wordLearnEndMstVo.setID_COLLECT_DATA_MST(mstVo.getID_COLLECT_DATA_MST());
				wordLearnEndMstVo.setCD_COLLECT(mstVo.getCD_COLLECT());
				
				// The master row is inserted first; an insert count below 1 is treated as a
				// document that was already learned, so it is logged and not mined again.
				int count = JDBCVoUtil.insert(wordLearnEndMstVo);
				
				if(count <1)
				{
				logger.info("이미 학습한 문서입니다."+mstVo.getID_COLLECT_DATA_MST());	
				}else{
				Document document = AnalysisDataFactory.collectMstToDocument(mstVo);
				document.setDocType("NEWS");
				
				TextMining.mining(document);
				
				if(document.isAdvertisement())
				{
				logger.info("광고 문서입니다."+mstVo.getID_COLLECT_DATA_MST());
				}else{
				learn(document);
				
				// The map sizes are checked only after a whole document is learned, so a map may
				// grow past 30000 before putData empties it.
				if(learnEndingMap.size() >=30000 || endingWordLearnExtractVoMap.size() >=30000)
				putData();
				
				}
				
				}
			}
		};       

		completeListener = new CompleteListener() {
			
			@Override //상황에 상관없이 종료될 때 실행하는 메소드
			public void complete() {
				
				// Flushes whatever the maps still hold after the last row, even if the 30000
				// threshold was never reached.
				putData();
			}
		};
		
	}
	
	
	
	/**
	 * Adds one document's tokens to the two maps; nothing is written to the database here.
	 */
	private void learn(Document document){
		
		List<Sentence> sentenceList = document. getSentenceList();
		
		for(Sentence sentence: sentenceList)
		{
			String sentenceValue = sentence.getValue();
			
			if(sentenceValue ==null)
			continue;
			
			sentenceValue =sentenceValue.trim();
			
			// Sentences shorter than two characters after trimming are skipped before splitting.
			if(sentenceValue.length() <2)
			continue;
			
			String[] valueArray =sentenceValue.split(" ");
			
			for(String value :valueArray)
			{
			 if(value ==null)
			 continue;
			 
			 value = value.trim();
			 
			 if(value.length() ==0)
			 continue;
			 
			 //숫자가 있으면 패스
			 boolean isNumber =false;
			 // A token containing any character that Check.isNumber accepts is skipped entirely.
			 for(int i=0; i<value.length();i++)
			 {
				 if(Check.isNumber(value.charAt(i)))
				 {
				 isNumber =true;
				 break;
				 }
			 }
			 if(isNumber)
			 continue;
			 
			 String saveValue =value;
			 
			 // Comparing lengths before and after removing non-Hangul characters rejects any token
			 // that contained such characters; e.g. a 4-character token ending in a period shrinks
			 // to 3 and is skipped. Tokens under 3 syllables are skipped as well.
			 value=Remove.notHangulSyllables(value).trim();
			 
			 //특수문자가 없으면 3음절 이상인 어절만 학습
			 if(saveValue.length() !=value.length() || value.length() <3)
			 continue;
			 
			 
			 // A token that is itself a dictionary entry is not split into noun and ending.
			 Syllable syllable =wordDic.getSyllable(value);
			 
			 if(syllable !=null )
			 continue;
			 
			 // getEndingValue returns the token unchanged when no noun prefix is found, so the
			 // equality test keeps only tokens that lost at least one noun prefix; remainders of a
			 // single syllable are dropped too.
			 String endingValue = getEndingValue(value);
			 
			 //어미가 없거나 자신의 값인 경우 혹은 2음절 미만인 경우 결과값에서 제외
			 if(endingValue ==null || endingValue.equals(value) || endingValue.length() <2)
			 continue;
			 
			 Syllable endingSyllable =wordDic.getSyllable(endingValue);
			 
			 // Two-syllable endings not in the dictionary whose last syllable is one of the listed
			 // ones are not counted.
			 if(endingSyllable ==null && endingValue.length() ==2 && (endingValue.endsWith("은") || endingValue.endsWith("는") || endingValue.endsWith("가")
					 || endingValue.endsWith("이") || endingValue.endsWith("을") || endingValue.endsWith("를") || endingValue.endsWith("에")
					 || endingValue.endsWith("도") || endingValue.endsWith("의")
					 ))
			 {
			 continue;
			 }
			 
			 // Likewise, three-syllable endings not in the dictionary that end in one of the
			 // listed two-syllable strings are skipped.
			 if(endingSyllable ==null && endingValue.length() ==3 && (endingValue.endsWith("으로") || endingValue.endsWith("에게")  || endingValue.endsWith("에서")  || endingValue.endsWith("이며") || endingValue.endsWith("까지")))
					 continue;
			 
			 // An ending that is itself a dictionary noun is not counted as an ending.
			 if(endingSyllable !=null && endingSyllable.getDictionaryWord().getWordClass() ==WordClass.NOUN)
			 continue;
			 
			 LearnEnding learnEnding = learnEndingMap.get(endingValue);
			 
			 // The dictionary word is attached only when the entry is first created; putData later
			 // uses it to set FG_REGISTER, CD_WORD and WORD_CLASS.
			 if(learnEnding ==null)
			 {
			 learnEnding =new LearnEnding(endingValue);
			 learnEndingMap.put(endingValue, learnEnding);
			 
			 if(endingSyllable !=null)
			 {
			 DictionaryWord dictionaryWord = endingSyllable.getDictionaryWord();
			 
				 if(dictionaryWord !=null)
				 learnEnding.setWord(dictionaryWord.getWord());
			 }
			 }

			 learnEnding.plus();
			 learnEnding.addDocumnet(document.getId());
			 
			 //어미별 어절
			 EndingWordLearnExtractVo endingWordLearnExtractVo = endingWordLearnExtractVoMap.get(endingValue+'‡'+value);
			 
			 if(endingWordLearnExtractVo ==null)
			 {
			 endingWordLearnExtractVo =new EndingWordLearnExtractVo();
			 endingWordLearnExtractVo.setCNT_LEARN(1);
			 endingWordLearnExtractVo.setENDING_EXT(value);
			 endingWordLearnExtractVo.setENDING_SYLLABLE(endingValue);
			 
			 endingWordLearnExtractVoMap.put(endingValue+'‡'+value, endingWordLearnExtractVo);
			 }else{
			 endingWordLearnExtractVo.setCNT_LEARN(endingWordLearnExtractVo.getCNT_LEARN()+1);
			 }
			}
		}
	}
	
	
	//앞쪽의 명사를 반복해서 떼어내고 남은 부분을 어미로 반환
	private String getEndingValue(String splitValue)
	{
		 if(splitValue.length() <3)
		 return splitValue;
		 
		 String syllableValue;
		 
		 // Tries prefixes from longest (length - 1) down to two syllables, so the longest noun
		 // prefix wins and at least one syllable always remains; e.g. for a 5-syllable token ABCDE
		 // it checks ABCD, ABC, then AB.
		 for(int i=(splitValue.length()-1); i>1; i--)
		 {
		 syllableValue = splitValue.substring(0, i);
		 Syllable syllable =wordDic.getSyllable(syllableValue);
		 
		 // After a noun prefix is cut, the rest is split again; e.g. ABCDE with noun AB gives CDE,
		 // and if CD is also a noun the result is E, which learn then drops for being shorter than
		 // two.
		 if(syllable !=null && syllable.getDictionaryWord().getWordClass() ==WordClass.NOUN)
		 {
		 String endingValue =splitValue.substring(i);
		 return getEndingValue(endingValue);
		 }
		 
		}
		 // Reached when no prefix is a noun, returning the input unchanged.
		 return splitValue;
	}
	
	
	/**
	 * Merges both maps into the database, one lookup per entry, then clears each map so later
	 * flushes add only new counts.
	 */
	private void putData(){
		
		if(learnEndingMap.size() >0)
		{
		List<EndingWordLearnVo> endingWordLearnVoList =new ArrayList<EndingWordLearnVo>();
		Collection<LearnEnding> learnEndingCollection = learnEndingMap.values();
		
			for(LearnEnding learnEnding : learnEndingCollection)
		  { 
		    // Looks up an existing row for this ending; if found, its stored counts are increased
		    // by the in-memory counts instead of being replaced.
		    EndingWordLearnVo endingWordLearnVo = JDBCVoUtil.getResultVo(EndingWordLearnVo.class, "ENDING_SYLLABLE='"+learnEnding.getSyllableValue()+"'");
		    
			if(endingWordLearnVo ==null)
			{
			  EndingWordLearnVo insetEndingWordLearnVo =new EndingWordLearnVo();
			  
			  insetEndingWordLearnVo.setCNT_LEARN(learnEnding.getCount());
			  insetEndingWordLearnVo.setCNT_LEARN_DOC(learnEnding.getDocumentCount());
			  insetEndingWordLearnVo.setENDING_SYLLABLE(learnEnding.getSyllableValue());
			 
			  Word word = learnEnding.getWord();
			  
			  if(word ==null)
			  {
			  // FG_REGISTER is "N" when the ending had no dictionary word and "Y" otherwise, with
			  // the word's code and class stored.
			  insetEndingWordLearnVo.setFG_REGISTER("N");
			  }else{
			  insetEndingWordLearnVo.setFG_REGISTER("Y");
			  insetEndingWordLearnVo.setCD_WORD(word.getWordCode());
			  insetEndingWordLearnVo.setWORD_CLASS(word.getWordClass().toString());
			  }
			  
			  endingWordLearnVoList.add(insetEndingWordLearnVo);
			}else{
			  endingWordLearnVo.setCNT_LEARN(endingWordLearnVo.getCNT_LEARN()+learnEnding.getCount());
			  endingWordLearnVo.setCNT_LEARN_DOC(endingWordLearnVo.getCNT_LEARN_DOC()+learnEnding.getDocumentCount());
			  
			  JDBCUtil.execute("UPDATE TB_ARA_WORD_LEARN_END SET CNT_LEARN ="+ endingWordLearnVo.getCNT_LEARN() +", CNT_LEARN_DOC="+endingWordLearnVo.getCNT_LEARN_DOC() +" WHERE ENDING_SYLLABLE='"+ learnEnding.getSyllableValue() +"'"); 
			}  
		  }
		  
			// New endings are inserted together as one list after the loop; existing ones were
			// already updated row by row.
			JDBCVoUtil.insert(endingWordLearnVoList);
			endingWordLearnVoList.clear();
			learnEndingMap.clear();
		}
		
		
		if(endingWordLearnExtractVoMap.size() >0)
		{
		List<EndingWordLearnExtractVo>  endingWordLearnExtractVoList =new ArrayList<EndingWordLearnExtractVo>();
		Collection<EndingWordLearnExtractVo>  endingWordLearnExtractVoCollection =endingWordLearnExtractVoMap.values();
		
		for(EndingWordLearnExtractVo endingWordLearnExtractVo : endingWordLearnExtractVoCollection)
		{
		// Existing rows are matched on both ENDING_SYLLABLE and ENDING_EXT, the same pair that
		// forms the map key.
		EndingWordLearnExtractVo saveEndingWordLearnExtractVo =JDBCVoUtil.getResultVo(EndingWordLearnExtractVo.class, " ENDING_SYLLABLE='"+ endingWordLearnExtractVo.getENDING_SYLLABLE()+"' AND ENDING_EXT='"+ endingWordLearnExtractVo.getENDING_EXT()+"'");	
			if(saveEndingWordLearnExtractVo !=null)
			{
			saveEndingWordLearnExtractVo.setCNT_LEARN(saveEndingWordLearnExtractVo.getCNT_LEARN() + endingWordLearnExtractVo.getCNT_LEARN());
			JDBCUtil.execute("UPDATE TB_ARA_WORD_LEARN_END_EXT SET CNT_LEARN="+ saveEndingWordLearnExtractVo.getCNT_LEARN() +" WHERE ENDING_SYLLABLE='"+ endingWordLearnExtractVo.getENDING_SYLLABLE()+"' AND ENDING_EXT='"+ endingWordLearnExtractVo.getENDING_EXT()+"'");
			}else{
			endingWordLearnExtractVoList.add(endingWordLearnExtractVo);
			}
		}
		
		// Only pairs with no stored row reach this insert, with the CNT_LEARN they gathered since
		// the last flush.
		JDBCVoUtil.insert(endingWordLearnExtractVoList);
		endingWordLearnExtractVoList.clear();
		endingWordLearnExtractVoMap.clear();
		}
	}
	
	
	/**
	 * Selects collection rows whose CD_COLLECT has the given prefix and whose ID is not yet in the
	 * master table, feeding each row to mstReceive and calling completeListener at the end.
	 */
	public void start(){
		
		// (소스 , 조건절)
		JDBCVoUtil.resultReceive(CollectDataMstVo.class,
									 "CD_COLLECT LIKE 'S001005%' AND ID_COLlECT_DATA_MST NOT IN (SELECT ID_COLLECT_DATA_MST FROM TB_ARA_WORD_LEARN_END_MST)", 
									 mstReceive,
									 completeListener);
	}
	
	/**
	 * Runs one full learning pass over every matching row that has not been learned yet.
	 */
	public static void main(String[] args) {

		EndingLearn_KO endingLearn_KO = new EndingLearn_KO();
		endingLearn_KO.start();
	}

}
