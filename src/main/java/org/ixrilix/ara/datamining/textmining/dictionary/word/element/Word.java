package org.ixrilix.ara.datamining.textmining.dictionary.word.element;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.dictionary.word.verb.VerbAttribute;

/**
 * A dictionary word (a TB_ARA_WORD row) with what the other word tables say about it: sub classes,
 * analysis groups, disuse, the original it is a variant of, related words and compound parts.
 * WordDictionary fills these while it loads; afterwards the word is only read.
 */
public class Word {

	private static final RelationWord[] EMPTY_RELATION_ARRAY = new RelationWord[0];
	private static final WordStructure[] EMPTY_STRUCTURE_ARRAY = new WordStructure[0];
	private static final Word[] EMPTY_WORD_ARRAY = new Word[0];

	private final String wordCode;
	private final WordClass wordClass;
	private final WordClassDetail wordClassDetail;
	private final boolean isCompound;
	private final boolean isExtract;
	private final boolean isRequiredExtract;
	private final VerbAttribute verbAttribute;

	private boolean isDisuse = false;
	private Word originalWord;
	private final Set<WordClassSub> wordClassSubSet = EnumSet.noneOf(WordClassSub.class);
	private final Set<AnalysisGroup> analysisGroupSet = EnumSet.noneOf(AnalysisGroup.class);
	private RelationWord[] relationWordArray = EMPTY_RELATION_ARRAY;
	private final Map<String, RelationWord> relationWordMap = new HashMap<>();
	private WordStructure[] wordStructureArray = EMPTY_STRUCTURE_ARRAY;
	private Word[] extractWordStructureArray = EMPTY_WORD_ARRAY;

	/**
	 * verbAttribute is null for a word whose row carries no verb type.
	 */
	public Word(String wordCode, WordClass wordClass, WordClassDetail wordClassDetail, boolean isCompound, boolean isExtract, boolean isRequiredExtract,
			VerbAttribute verbAttribute) {
		this.wordCode = wordCode;
		this.wordClass = wordClass;
		this.wordClassDetail = wordClassDetail;
		this.isCompound = isCompound;
		this.isExtract = isExtract;
		this.isRequiredExtract = isRequiredExtract;
		this.verbAttribute = verbAttribute;
	}

	public String getWordCode() {
		return wordCode;
	}

	public WordClass getWordClass() {
		return wordClass;
	}

	public WordClassDetail getWordClassDetail() {
		return wordClassDetail;
	}

	public boolean isCompound() {
		return isCompound;
	}

	/**
	 * False for words that are matched but not extracted, such as postpositions and endings.
	 */
	public boolean isExtract() {
		return isExtract;
	}

	public boolean isRequiredExtract() {
		return isRequiredExtract;
	}

	public VerbAttribute getVerbAttribute() {
		return verbAttribute;
	}

	/**
	 * 불용어 여부 (TB_ARA_WORD_DISUSE)
	 */
	public boolean isDisuse() {
		return isDisuse;
	}

	public void setDisuse() {
		this.isDisuse = true;
	}

	/**
	 * True unless the word is a variant (TB_ARA_WORD_CHANGE.CD_WORD_CHANGE) of another word.
	 */
	public boolean isOriginal() {
		return originalWord == null;
	}

	/**
	 * The word this variant changes to, or null for an original word.
	 */
	public Word getOriginalWord() {
		return originalWord;
	}

	public void setOriginalWord(Word originalWord) {
		this.originalWord = originalWord;
	}

	public Set<WordClassSub> getWordClassSubSet() {
		return wordClassSubSet;
	}

	public void addWordClassSub(WordClassSub wordClassSub) {
		wordClassSubSet.add(wordClassSub);
	}

	public Set<AnalysisGroup> getAnalysisGroupSet() {
		return analysisGroupSet;
	}

	public void addAnalysisGroup(AnalysisGroup analysisGroup) {
		analysisGroupSet.add(analysisGroup);
	}

	public RelationWord[] getRelationWordArray() {
		return relationWordArray;
	}

	/**
	 * Related words by their word code.
	 */
	public Map<String, RelationWord> getRelationWordMap() {
		return relationWordMap;
	}

	/**
	 * A second relation to the same word is ignored.
	 */
	public void addRelationWord(RelationWord relationWord) {
		String relationWordCode = relationWord.getRelationWord().getWordCode();
		if (relationWordMap.containsKey(relationWordCode)) {
			return;
		}
		relationWordMap.put(relationWordCode, relationWord);
		relationWordArray = Arrays.copyOf(relationWordArray, relationWordArray.length + 1);
		relationWordArray[relationWordArray.length - 1] = relationWord;
	}

	/**
	 * The parts of a compound in their order.
	 */
	public WordStructure[] getWordStructureArray() {
		return wordStructureArray;
	}

	/**
	 * The parts extracted along with the word.
	 */
	public Word[] getExtractWordStructureArray() {
		return extractWordStructureArray;
	}

	public boolean isExtractWordStucture() {
		return extractWordStructureArray.length > 0;
	}

	/**
	 * Parts are added in their order.
	 */
	public void addWordStructure(WordStructure wordStructure) {
		wordStructureArray = Arrays.copyOf(wordStructureArray, wordStructureArray.length + 1);
		wordStructureArray[wordStructureArray.length - 1] = wordStructure;
		if (wordStructure.isExtract()) {
			extractWordStructureArray = Arrays.copyOf(extractWordStructureArray, extractWordStructureArray.length + 1);
			extractWordStructureArray[extractWordStructureArray.length - 1] = wordStructure.getWordSplit();
		}
	}
}
