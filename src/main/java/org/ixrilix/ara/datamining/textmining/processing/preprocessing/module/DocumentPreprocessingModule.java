package org.ixrilix.ara.datamining.textmining.processing.preprocessing.module;

/**
 * 문장 추출 전에 문서의 제목과 본문 텍스트를 바꾸는 전처리 모듈.
 */
public interface DocumentPreprocessingModule {

	String execute(String src);
}
