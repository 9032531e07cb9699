package org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ko.compound;

import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;

/**
 * The filter of speech-to-text documents (docType "STT"). Speech recognition splits and repeats
 * words, so nouns are not joined when one of them has a single syllable ("네", "예", a split
 * piece) or when a noun repeats the one before it ("배송 배송").
 */
public class SttCompountFilter_KO implements CompoundFilter_KO {

	@Override
	public boolean isCompound(List<ExtractWord> nounList) {
		String preValue = null;
		for (ExtractWord noun : nounList) {
			String value = noun.getSyllableValue();
			if (value.length() < 2) {
				return false;
			}
			if (value.equals(preValue)) {
				return false;
			}
			preValue = value;
		}
		return true;
	}
}
