package org.ixrilix.ara.bulk.job.executer.sna;

import org.ixrilix.ara.datamining.data.CountInt;

/**
 * A word related to a word of an SNA job, counted once a pair. leftCode and rightCode are the
 * parts of a number combination word; related is the name of the relation (mode R).
 */
public class SanRelatedWordCount extends CountInt {

	String code;
	String text;
	String leftCode;
	String rightCode;
	String related;
}
