/*
 * Turns a sentence's extracted words into the element sequence that patterns are matched against.
 * Spaces and symbol-class words are dropped, coded words become WORD elements valued by their
 * code, and uncoded words become SYLLABLE elements valued by their own text. The line key ties
 * each match back to its sentence.
 */
package org.ixrilix.ara.datamining.textmining.learn.textpattern;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;

/**
 * 패턴을 찾는 문장: 문장의 단어들을 차례로 늘어놓은 요소 배열. 기호와 공백은 빼고, 단어 사전에 없는 글자는 음절 요소다.
 */
public class PatternSentence {
	private final String lineKey;
	private final TextPatternElement[] elementArray;

	public PatternSentence(String lineKey, Sentence sentence) {
		this.lineKey = lineKey;
		List<TextPatternElement> elementList = new ArrayList<TextPatternElement>();
		for (ExtractWord extractWord : sentence.getWordExtractResult().getExtractWordList()) {
			if (extractWord.isSpace() || extractWord.getWordClass() == WordClass.SYMBOL) continue;
			String view = extractWord.getSyllableValue();
			// With no word code, the syllable text serves as both value and view. Identical
			// unknown spellings therefore share one key, such as "SYLLABLE:" followed by that
			// text.
			if (extractWord.getWordCode() == null) {
				elementList.add(new TextPatternElement(TextPatternElement.Type.SYLLABLE, view, view));
			} else {
				elementList.add(new TextPatternElement(TextPatternElement.Type.WORD, extractWord.getWordCode(), view));
			}
		}
		this.elementArray = elementList.toArray(new TextPatternElement[elementList.size()]);
	}

	/**
	 * 문서 순번:문장 순번
	 */
	public String getLineKey() {
		return lineKey;
	}

	public TextPatternElement[] getElementArray() {
		return elementArray;
	}
}
