package org.ixrilix.moa.vo;


/**
 * 수집 데이터 값 객체.
 */
public class UserVo {

}
