package org.ixrilix.ara.bulk.job.executer.keyword.interest.daily;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.statistics.count.CodeCount;
import org.ixrilix.ara.datamining.statistics.count.CodeCountUtil;

/**
 * 관심키워드 (핵심키워드 정보)
 *
 */
public class InterestKeyword {

	private String wordCode;
	private long count = 0;
	private Map<String, CodeCount> relationCountMap;
	
	InterestKeyword(String wordCode) {
		this.wordCode = wordCode;
		this.relationCountMap = new HashMap<String, CodeCount>();
	}
	
	Collection<CodeCount> values() {
		return relationCountMap.values();
	}
	
	/**
	 * 단어 코드
	 * @return 단어 코드 값
	 */
	public String getWordCode() {
		return wordCode;
	}
	
	/**
	 * 단어 언급 수 값을 합한다.
	 * @param count 단어 언급 수
	 */
	public void plusCount(int count) {
		this.count = this.count + count;
	}
	
	/**
	 * 단어 언급 수 값을 합한다.
	 * @param count 단어 언급 수
	 */
	public void plusCount(long count) {
		this.count = this.count + count;
	}

	/**
	 * 단어 언급 수에 1을 추가한다.
	 */
	public void plusCount() {
		this.count++;
	}
	
	/**
	 * 단어 언급 수
	 * @return 단어 언급 수 값
	 */
	public long getCount() {
		return count;
	}
	
	/**
	 * 연관 단어의 언급수를 합한다.
	 * @param relationWordCode 연관 단어 코드
	 * @param count 언급 수
	 */
	public void plusRelationWord(String relationWordCode, long count) {
		CodeCount codeCount = relationCountMap.get(relationWordCode);
		if(codeCount == null) {
			codeCount = new CodeCount(relationWordCode);
			relationCountMap.put(relationWordCode, codeCount);
		}
		codeCount.plusCount(count);
	}

	/**
	 * 연관 단어 언급수 Map과 지정한 연관 단어 언급수 Map을 합한다.
	 * @param sumMap 합할 연관 단어 언급수 Map
	 */
	public void sumMap(Map<String, CodeCount> sumMap) {
		CodeCountUtil.sumCodeCountMap(relationCountMap, sumMap);
	}

	/**
	 * 연관 단어 언급수 리스트를 얻는다.
	 * @return 연관 단어 언급수 리스트
	 */
	Map<String, CodeCount> getRelationCountMap() {
		return relationCountMap;
	}
	
	/**
	 * 연관 단어 언급수 리스트를 비운다.
	 */
	public void clearMap() {
		this.relationCountMap.clear();
	}
	
	private List<CodeCount> rankRelationList = null;	
	/**
	 * 연관 단어 언급수 순위 리스트를 설정한다.
	 */
	public void setRankRelationList(List<CodeCount> rankRelationList) {
		this.rankRelationList = rankRelationList;
	}
	/**
	 * 연관 단어 언급수 순위 리스트를 얻는다.
	 * @return 연관 단어 언급수 순위 리스트
	 */
	public List<CodeCount> getRankRelationList() {
		return rankRelationList;
	}

	/**
	 * 연관 단어 언급수 Map에 연관 단어 순위 리스트를 설정한다.
	 */
	public void setRankMap() {
		if(this.rankRelationList == null) return;
		
		for(CodeCount codeCount: rankRelationList) {
			relationCountMap.put(codeCount.getCode(), codeCount);
		}
	}

}
