package org.ixrilix.ara.bulk.in.file;

/**
 * 파일을 읽은 뒤 처리: KEEP 은 그대로 두고, DELETE 는 지운다.
 */
public enum InFileOption {
	KEEP, DELETE
}
