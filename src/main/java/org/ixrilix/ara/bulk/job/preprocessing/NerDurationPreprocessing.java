package org.ixrilix.ara.bulk.job.preprocessing;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.processing.preprocessing.module.DateConvertModule;

/**
 * 기간(날짜, 시간, "3일 후" 같은 상대 시간) 표현을 찾아 표준 날짜 시간 형태로 바꾼다(DateConvertModule). 문서의 제목과
 * 본문에 한 번만 적용한다.
 */
public class NerDurationPreprocessing implements JobPreprocessing {

	@Override
	public void process(Document document) {
		if (document.isPrecessing()) {
			return;
		}
		document.setPrecessing();
		// 모듈은 변환한 위치를 모아 두므로 글마다 새로 만든다(작업자들이 이 객체를 함께 쓴다)
		if (document.getTitle() != null) {
			document.setTitle(new DateConvertModule().execute(document.getTitle()));
		}
		if (document.getContents() != null) {
			document.setContents(new DateConvertModule().execute(document.getContents()));
		}
	}
}
