package org.ixrilix.ara.datamining.textmining.dictionary.word.element;

/**
 * A word related to another: type 0 is the original a variant changes to (TB_ARA_WORD_CHANGE),
 * type 1 a synonym (TB_ARA_WORD_SYNONYM). isExtract tells whether the related word is extracted
 * along with the word; the weight scales what the related word scores (taxonomy points).
 */
public class RelationWord {

	public static final int TYPE_CHANGE = 0;
	public static final int TYPE_SYNONYM = 1;

	private final Word relationWord;
	private final int typeCode;
	private final boolean isExtract;
	private final double weight;

	public RelationWord(Word relationWord, int typeCode, boolean isExtract, double weight) {
		this.relationWord = relationWord;
		this.typeCode = typeCode;
		this.isExtract = isExtract;
		this.weight = weight;
	}

	public Word getRelationWord() {
		return relationWord;
	}

	public int getTypeCode() {
		return typeCode;
	}

	public boolean isExtract() {
		return isExtract;
	}

	public double getWeight() {
		return weight;
	}
}
