package org.ixrilix.moa.vo;


/**
 * 수집처(TB_MOA_COLLECT)와 카테고리/검색어 매핑 한 행.
 */
public class CollectMapVo {

}
