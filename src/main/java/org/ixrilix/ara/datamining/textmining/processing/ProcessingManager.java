/*
 * Caches one Processing per document type, built from the comma-separated class names under
 * processing.preprocessing.module.<type>. Each call reads the config value again and rebuilds when
 * it differs from the value the cached instance was built from, so a config change takes effect on
 * the next document. The method is synchronized on the class, so both maps change only under that
 * lock.
 */
package org.ixrilix.ara.datamining.textmining.processing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.processing.preprocessing.module.DocumentPreprocessingModule;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 문서 유형별 전후처리. 전처리 모듈은 설정 processing.preprocessing.module.&lt;문서유형&gt; 에 클래스 이름을 쉼표로
 * 이어 적는다(예: ...processing.preprocessing.module.DateConvertModule). 설정이 바뀌면 다시 만든다.
 */
public class ProcessingManager {
	private static final Logger logger = LoggerFactory.getLogger(ProcessingManager.class);

	private static final String MODULE_CONFIG_KEY = "processing.preprocessing.module.";

	private static final Map<String, Processing> processingMap = new HashMap<>();
	private static final Map<String, String> moduleValueMap = new HashMap<>();

	public static synchronized Processing getProcessing(Document document) {
		String docType = document.getDocType();
		// A missing key gives "", which splits into one empty name, so the result is a Processing
		// with no modules.
		String moduleValue = Config.getConfig(MODULE_CONFIG_KEY + docType, "");
		Processing processing = processingMap.get(docType);
		if (processing == null || !moduleValue.equals(moduleValueMap.get(docType))) {
			List<DocumentPreprocessingModule> moduleList = new ArrayList<>();
			for (String className : moduleValue.split(",")) {
				if (className.trim().isEmpty()) {
					continue;
				}
				try {
					// Needs an accessible no-argument constructor; a class that is missing, cannot
					// be built or is not a DocumentPreprocessingModule is logged and left out, and
					// the remaining modules still run in listed order.
					moduleList.add((DocumentPreprocessingModule) Class.forName(className.trim()).getDeclaredConstructor()
							.newInstance());
				} catch (ReflectiveOperationException | ClassCastException e) {
					logger.error(docType + " preprocessing module " + className + " " + ExceptionUtil.getStackTrace(e));
				}
			}
			processing = new Processing(moduleList);
			processingMap.put(docType, processing);
			moduleValueMap.put(docType, moduleValue);
		}
		return processing;
	}
}
