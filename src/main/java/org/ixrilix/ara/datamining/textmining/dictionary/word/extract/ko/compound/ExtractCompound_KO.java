package org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko.compound;

import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.CompoundWord;

/**
 * Makes recommended words of nouns that stand together in a text.
 */
public interface ExtractCompound_KO {

	/**
	 * The words made, in text order.
	 */
	List<CompoundWord> getCompoundList();

	void destroy();
}
