package org.ixrilix.ara.visual;

/**
 * 시각화 자료 추출 방식: ALL 모두, COMMON 공용 코드(P 로 시작하지 않는 코드)만, PRIVATE 기업 코드만,
 * COMMON_OR_PRIVATE 공용과 해당 기업 코드.
 */
public enum VisualDataExtractType {
	ALL, COMMON, PRIVATE, COMMON_OR_PRIVATE
}
