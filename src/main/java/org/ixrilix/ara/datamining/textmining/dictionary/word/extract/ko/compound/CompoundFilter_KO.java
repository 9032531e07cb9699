package org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko.compound;

import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;

/**
 * Decides, per document type, whether nouns found next to each other may be joined into a
 * recommended compound or topic.
 */
public interface CompoundFilter_KO {

	/**
	 * @param nounList
	 *            the nouns to join, in text order
	 * @return true when they may form one word
	 */
	boolean isCompound(List<ExtractWord> nounList);
}
