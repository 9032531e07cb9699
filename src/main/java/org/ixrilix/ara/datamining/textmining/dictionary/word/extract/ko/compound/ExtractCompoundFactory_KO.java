package org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko.compound;

/**
 * Gives the compound makers of Korean text.
 */
public class ExtractCompoundFactory_KO {

	/**
	 * The maker of topics: nouns that run over several eojeols ("아이폰 배터리 교체").
	 */
	public static ExtractCompound_KO newTopicCompund_KO(CompoundMakeData_KO compoundMakeData) {
		return new TopicCompound_KO(compoundMakeData);
	}
}
