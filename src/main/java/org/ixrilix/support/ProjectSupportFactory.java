/*
 * Loads the ProjectSupport class named by the setting project.support.class and forwards each hook
 * to it, or falls back to a default when no class is set or loading failed. Every static hook
 * first calls getProjectSupport, which rereads the setting and builds a new instance only when the
 * name differs from the last one seen. The cached instance and name are shared state, guarded by
 * the synchronized getter.
 */
package org.ixrilix.support;

import java.util.List;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The ProjectSupport of the setting project.support.class. Without one (or when it cannot be
 * made) the categories stay as they are, no document is sampled and nothing runs after.
 */
public class ProjectSupportFactory {
	private static final Logger logger = LoggerFactory.getLogger(ProjectSupportFactory.class);
	private static ProjectSupport projectSupport;
	private static String projectSupportClassName;

	private static synchronized ProjectSupport getProjectSupport() {
		String className = Config.getConfig("project.support.class");
		if (className == null || className.trim().isEmpty()) return null;
		// A failed load still records the name, so the same bad name is not retried and null comes
		// back until the setting changes.
		if (!className.equals(projectSupportClassName)) {
			projectSupportClassName = className;
			try {
				// The trimmed name is loaded, but the untrimmed one is cached and compared; the
				// class needs a no-argument constructor.
				projectSupport = (ProjectSupport) Class.forName(className.trim()).getDeclaredConstructor().newInstance();
			} catch (Exception e) {
				logger.error(className + " " + ExceptionUtil.getStackTrace(e));
				projectSupport = null;
			}
		}
		return projectSupport;
	}

	public static <T> List<T> setCustomCategory(Document document, List<T> domainCategoryVoList) {
		ProjectSupport support = getProjectSupport();
		return support == null ? domainCategoryVoList : support.setCustomCategory(document, domainCategoryVoList);
	}

	public static boolean isInsertSamplingDocData(Document document) {
		ProjectSupport support = getProjectSupport();
		return support != null && support.isInsertSamplingDocData(document);
	}

	public static void analysisAfterWork(Document document) {
		ProjectSupport support = getProjectSupport();
		if (support != null) support.analysisAfterWork(document);
	}
}
