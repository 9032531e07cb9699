package org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko.compound;

import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;

/**
 * The filter of document types without their own: every run of nouns may be joined.
 */
public class NoActionCompoundFilter_KO implements CompoundFilter_KO {

	@Override
	public boolean isCompound(List<ExtractWord> nounList) {
		return true;
	}
}
