/*
 * Accepts any category and document pairing, since categoryValidate returns true without reading
 * either argument.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.validate;

import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.evaluation.sqi.meta.SQICategory;

public class SQIDocumentValidator {
	
	public static boolean categoryValidate(SQICategory sqiCategory, SQIDocument sqiDocument) {
		return true;
	}

}
