package org.ixrilix.ara.bulk.job.preprocessing;

import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * Prepares each document of a bulk job before its worker reads it. A job names the class in its
 * job.preprocessing.class.name setting (or the engine's); the class needs a public no-argument
 * constructor.
 */
public interface JobPreprocessing {

	void process(Document document);
}
