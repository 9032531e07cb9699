package org.ixrilix.ara.datamining.evaluation.sqi;

import java.util.List;

import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SQI (call quality) evaluation of documents.
 */
public class SQIQualityEvaluation {
	private static final Logger logger = LoggerFactory.getLogger(SQIQualityEvaluation.class);

	private static final String META_CLASS_NAME = "org.ixrilix.ara.datamining.evaluation.sqi.SQIMeta";

	/**
	 * Tags the document's phrases with each SQI phrase intention whose scores pass
	 * (SQIPhraseIntention.evaluation), when SQI is on (SQIMeta.sqiUse). The intentions are those
	 * SQIMeta loads; SQIMeta joins the build with the rest of the SQI evaluation, so it is looked up by
	 * name and, while it is absent, there is no intention to apply.
	 */
	public static void phraseIntentEvaluation(SQIDocument sqiDocument) {
		Class<?> metaClass;
		try {
			metaClass = Class.forName(META_CLASS_NAME);
		} catch (ClassNotFoundException e) {
			logger.debug("no SQI phrase intention: " + META_CLASS_NAME + " is not in the build");
			return;
		}
		try {
			if (!(Boolean) metaClass.getMethod("sqiUse").invoke(null)) {
				return;
			}
			Object sqiMeta = metaClass.getMethod("getInstance").invoke(null);
			List<?> phraseIntentionList = (List<?>) metaClass.getMethod("getSqiPhraseIntentionList").invoke(sqiMeta);
			for (Object phraseIntention : phraseIntentionList) {
				phraseIntention.getClass().getMethod("evaluation", SQIDocument.class).invoke(phraseIntention, sqiDocument);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(META_CLASS_NAME, e);
		}
	}
}
