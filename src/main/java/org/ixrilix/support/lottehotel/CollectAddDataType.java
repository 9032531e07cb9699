/*
 * Six constants for extra stay data; each carries a code string identical to its constant name,
 * which getCode returns.
 */
package org.ixrilix.support.lottehotel;

public enum CollectAddDataType {

	stayDate("stayDate"),		// 숙박날자
	country("country"), 		// 숙박룸(국가)
	roomTip("roomTip"),         // 숙박룸(층)
	tripType("tripType"), 		// 여행유형
	likeCount("likeCount"),		// 좋아요갯수
	stayCount("stayCount");		// 숙박일수
	
	private String code;
	
	CollectAddDataType(String code){
		this.code = code;
	}
	
	public String getCode(){
		return code;
	}
	
}
