package org.ixrilix.moa.type;

/**
 * 수집 방식. 옵션은 이들의 EnumSet 으로 정한다.
 * NON_DUPLICATE: 중복 URL 은 수집하지 않음, STANDARD_LIST: 수집정보(카테고리/검색어) 기준 중복 확인,
 * EDIT_FIRST_LIST: 최근 글이 앞에 오는 목록에서 중복이 나오면 멈춤.
 */
public enum CollectType {
	NON_DUPLICATE, STANDARD_LIST, EDIT_FIRST_LIST
}
