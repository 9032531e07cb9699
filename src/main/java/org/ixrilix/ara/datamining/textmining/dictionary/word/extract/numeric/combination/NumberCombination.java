/*
 * Turns number spans found in a text into dictionary words by joining them with nearby words, and
 * creates a recommended word when the dictionary has none. Three word arrays are built in sync
 * from category codes held in config: words that may come before a number, words that may come
 * after it once a left word was found, and words that may come after it alone. The separator
 * characters come from another config key and are reloaded by a config observer. getWordList takes
 * each number span, splits it into several values when it uses one kind of separator, finds
 * neighbours with getNearLeft and getNearRight, and returns NumberCombinationWord results with
 * positions in the original text. The single instance is registered with SynchronizerManager as a
 * Synchronizer.
 */
package org.ixrilix.ara.datamining.textmining.dictionary.word.extract.numeric.combination;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.ixrilix.ara.datamining.data.CodeName;
import org.ixrilix.ara.datamining.data.CodeNameIndex;
import org.ixrilix.ara.datamining.data.ValuePositionIndex;
import org.ixrilix.ara.datamining.textmining.dictionary.word.Syllable;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordCreateInfo;
import org.ixrilix.ara.datamining.textmining.dictionary.word.WordDictionary;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClassDetail;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.category.CategoryDictionary;
import org.ixrilix.category.element.Category;
import org.ixrilix.common.annotation.Priority;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.config.ConfigObserver;
import org.ixrilix.common.position.PositionIndex;
import org.ixrilix.common.string.Check;
import org.ixrilix.sync.Synchronizer;
import org.ixrilix.sync.SynchronizerManager;

@Priority(seq=Integer.MAX_VALUE)
public class NumberCombination implements Synchronizer {
	
	/**
	 * Holder class: the JVM creates the instance on the first getInstance call and runs its
	 * construction only once.
	 */
	private static class Singleton { private static final NumberCombination instance = newInstance(); }

	/**
	 * Builds the instance and registers it with SynchronizerManager, handing over the Synchronizer
	 * whose sync rebuilds the word arrays.
	 */
	private static NumberCombination newInstance() {
		NumberCombination instance = new NumberCombination();
		SynchronizerManager synchronizerManager = SynchronizerManager.getInstance();
		synchronizerManager.add(instance);
		return instance;
	}

	public static NumberCombination getInstance() { return Singleton.instance; }
	
	/**
	 * Config keys whose values are comma-separated category codes; getWords resolves them to
	 * words.
	 */
	private final String leftKey = "word.number.combination.left.category.code.array"; 
	private final String leftValidKey = "word.number.combination.left.valid.category.code.array"; 
	private final String rightKey = "word.number.combination.right.category.code.array"; 
	/**
	 * Config key for the characters that separate values inside a number span; each character of
	 * the trimmed value is one separator, with ',' and '/' by default.
	 */
	private final String splitCharArrayKey = "number.array.split.char";
	private char[] splitCharArray = new char[0];
	/**
	 * Trimmed config value last applied, which setConfig compares against so the array is rebuilt
	 * only on change.
	 */
	private String lastArrayValue = null;
	
	/**
	 * Each array is sorted longest name first, so the first match in getNearLeft or getNearRight
	 * is the longest one; leftValidWords is used on the right only after a left word was found,
	 * and rightWords is used otherwise.
	 */
	private CodeName[] leftWords = CodeName.EMPTY_ARRAY;
	private CodeName[] leftValidWords = CodeName.EMPTY_ARRAY;
	private CodeName[] rightWords = CodeName.EMPTY_ARRAY;
	
	/**
	 * Separators are loaded first, the observer keeps them current on config changes, and then the
	 * word arrays are filled.
	 */
	private NumberCombination() { 
		setConfig();
		ConfigObserver configObserver = (configMap) -> {setConfig();};
		Config.addConfigObserver(configObserver);
		sync();
	}
	
	/**
	 * Replaces each array with a new one rather than changing it in place; a missing config key
	 * yields an empty array.
	 */
	@Override
	public void sync() {
		CategoryDictionary categoryDictionary = CategoryDictionary.getInstance();
		WordDictionary wordDictionary = WordDictionary.getInstance();
		leftWords = getWords(Config.getConfig(leftKey), categoryDictionary, wordDictionary);
		leftValidWords = getWords(Config.getConfig(leftValidKey), categoryDictionary, wordDictionary);
		rightWords = getWords(Config.getConfig(rightKey), categoryDictionary, wordDictionary);
	}
	
	/**
	 * Resolves comma-separated category codes to their word codes, skipping unknown or deleted
	 * categories, codes repeated across categories, and words with no KO syllable text. Example:
	 * "C1,C2" where both categories list word W gives W once, named by its KO text.
	 */
	private CodeName[] getWords(String categoryArrayValue, CategoryDictionary categoryDictionary, WordDictionary wordDictionary) {
		if(categoryArrayValue == null) return CodeName.EMPTY_ARRAY;
		String codeArray[] = categoryArrayValue.split(",");
		List<Category> categoryList= new ArrayList<>();
		for(String code : codeArray) {
			Category category = categoryDictionary.getCategory(code);
			if(category == null || category.isDelete()) continue;
			categoryList.add(category);
		}
		
		if(categoryList.size() == 0) return CodeName.EMPTY_ARRAY;
		List<CodeName> list = new ArrayList<>();
		Set<String> overlapSet = new HashSet<>();
		for(Category category : categoryList) {
			String codes[] = category.getWordCodeArray();
			for(String code : codes) {
				if(overlapSet.contains(code)) continue;
				overlapSet.add(code);
				String text = wordDictionary.getSyllableValue(code, "KO");
				if(text == null) continue;
				CodeName codeName = new CodeName(code, text);
				list.add(codeName);
			}
		}
		
		if(list.size() == 0) return CodeName.EMPTY_ARRAY;
		CodeName array[] = list.toArray(new CodeName[0]);
		Arrays.sort(array, CodeName.NAME_LENGTH_SORT_DESC);
		return array;
	}
	
	/**
	 * Example: a value of " ,/ " is trimmed to ",/" and gives the separators ',' and '/'; the same
	 * value read again leaves the array untouched.
	 */
	private void setConfig() {
		String arrayValue = Config.getConfig(splitCharArrayKey, ",/");
		if(isChange(lastArrayValue, arrayValue)) {
			lastArrayValue  = arrayValue.trim();
			char[] chars = lastArrayValue.toCharArray();
			splitCharArray = chars;
		}
	}
	
	/**
	 * Two nulls count as unchanged and exactly one null as changed; otherwise the values are
	 * compared after trimming, so whitespace added at either end is not a change.
	 */
	private boolean isChange(String last, String value) {
		if(last == null && value == null) return false;		
		if(last == null) return true;
		if(value == null) return true;
		last = last.trim();
		value = value.trim();		
		return !last.equals(value);
	}
	
	/**
	 * Each number span is either split into values joined with neighbour words, or, for a single
	 * number, matched as left+number+right and then as number+right. Each resulting text is looked
	 * up as a syllable; when that gives no word, a recommended OBJECT/NR word in KO is created,
	 * and the candidate is dropped if that also returns null. An empty minWordList returns an
	 * empty list at once.
	 */
	public <T extends PositionIndex> List<NumberCombinationWord> getWordList(
			String text, List<PositionIndex> numberIndexList, List<ExtractWord> minWordList) {
		
		WordDictionary wordDictionary = WordDictionary.getInstance();
		if (minWordList.size() == 0) return Collections.emptyList();
		List<NumberCombinationWord> wordList = null;
		// Read once, so every span in this call uses the same separators even if setConfig
		// replaces the field meanwhile.
		char[] splitCharArray = this.splitCharArray;
		
		for(PositionIndex numberIndex : numberIndexList) {
			// End indexes are inclusive, hence the +1.
			String checkValue = text.substring(numberIndex.getStartIndex(), numberIndex.getEndIndex()+1);
			ValuePositionIndex[] array =  getArraySplit(checkValue, splitCharArray, numberIndex.getStartIndex());
			if(array != null) {
				CodeName leftWord = getNearLeft(text, numberIndex);
				CodeName rightWord;
				if(leftWord != null) {
					rightWord = getNearRight(text, numberIndex, leftValidWords);
				}else {
					rightWord = getNearRight(text, numberIndex, rightWords);
				}
				
				String left = null;
				if(leftWord != null) left = leftWord.getName();

				String right = null;
				if(rightWord != null) right = rightWord.getName();
				
				// Each value gets its own word, whose text is left+value+right joined without the
				// spaces found in the text, while its positions cover only the value. Example:
				// left "A", values "1" and "2", right "B" give "A1B" and "A2B".
				for(ValuePositionIndex value : array) {
					StringBuilder sb = new StringBuilder();
					if(left != null) sb.append(left);
					sb.append(value.getValue());
					if(right != null) sb.append(right);
					String wordText = sb.toString();
					
					Syllable syllable = wordDictionary.getSyllable(wordText);
					DictionaryWord dictionaryWord = null;
					if(syllable != null) {
						dictionaryWord = syllable.getDictionaryWord();
					}
					
					if(dictionaryWord == null){
						WordCreateInfo wordCreateInfo = new WordCreateInfo(wordDictionary);
						wordCreateInfo.setCD_WORD(wordText);
						wordCreateInfo.setWORD_SYLLABLE(wordText);
		            	wordCreateInfo.setWordClass(WordClass.OBJECT);
		            	wordCreateInfo.setCD_LANG("KO");
		            	wordCreateInfo.setWordClassDetail(WordClassDetail.NR);
		            	dictionaryWord = wordDictionary.createRecommendWord(wordCreateInfo);
					}
					
					if(dictionaryWord != null) {
						// Built from the word when the dictionary lookup found no syllable.
						if(syllable == null) syllable = new Syllable(dictionaryWord);
						NumberCombinationWord word = new NumberCombinationWord(syllable, dictionaryWord);
						word.setStartIndex(value.getStartIndex());
						word.setEndIndex(value.getEndIndex());
						word.setExtractOriginal();
						if(leftWord != null) word.leftWord = leftWord;
						if(rightWord != null) word.rightWord = rightWord;
						word.numberIndex = value;
						if(wordList == null) wordList = new ArrayList<>();
						wordList.add(word);
					}
				}
			}else {
				//숫자만 있는경우
				if(!Check.isNumberType(checkValue)) continue;
				// Spans with no usable separator go on only when the whole span is numeric; this
				// first tries a left word plus a right word from leftValidWords.
				CodeNameIndex near = getNearLeft(text, numberIndex);
				if(near != null) {
					CodeNameIndex right = getNearRight(text, numberIndex, leftValidWords);
					if(right != null) {
						// The span runs from the left word's start to the right word's end,
						// keeping the spaces in between. Example: in "A 3 B", with A at 0 and B at
						// 4, checkValue is "A 3 B" at 0..4.
						checkValue = text.substring(near.getStartIndex(), right.getEndIndex()+1);
						Syllable syllable = wordDictionary.getSyllable(checkValue);
						DictionaryWord dictionaryWord = null;
						if(syllable != null) {
							dictionaryWord = syllable.getDictionaryWord();
						}
						
						if(dictionaryWord == null){
							WordCreateInfo wordCreateInfo = new WordCreateInfo(wordDictionary);
							wordCreateInfo.setCD_WORD(checkValue);
							wordCreateInfo.setWORD_SYLLABLE(checkValue);
			            	wordCreateInfo.setWordClass(WordClass.OBJECT);
			            	wordCreateInfo.setCD_LANG("KO");
			            	wordCreateInfo.setWordClassDetail(WordClassDetail.NR);
			            	dictionaryWord = wordDictionary.createRecommendWord(wordCreateInfo);
						}
						
						// Dropping here also skips the number+right attempt below for this span.
						if(dictionaryWord == null) continue;
						
						if(syllable == null) syllable = new Syllable(dictionaryWord);
						NumberCombinationWord word = new NumberCombinationWord(syllable, dictionaryWord);
						word.setStartIndex(near.getStartIndex());
						word.setEndIndex(right.getEndIndex());
						word.setExtractOriginal();
						word.leftWord = near;
						word.rightWord = right;
						word.numberIndex = numberIndex;
						if(wordList == null) wordList = new ArrayList<>();
						wordList.add(word);
						continue;
					}
				}

				// Reached when there is no left word or no valid right word after it; tries the
				// number plus a word from rightWords.
				near = getNearRight(text, numberIndex, rightWords);
				if(near != null) {
					checkValue = text.substring(numberIndex.getStartIndex(), near.getEndIndex()+1);
					Syllable syllable = wordDictionary.getSyllable(checkValue);
					DictionaryWord dictionaryWord = null;
					if(syllable != null) {
						dictionaryWord = syllable.getDictionaryWord();
					}
					
					if(dictionaryWord == null){
						WordCreateInfo wordCreateInfo = new WordCreateInfo(wordDictionary);
						wordCreateInfo.setCD_WORD(checkValue);
						wordCreateInfo.setWORD_SYLLABLE(checkValue);
		            	wordCreateInfo.setWordClass(WordClass.OBJECT);
		            	wordCreateInfo.setCD_LANG("KO");
		            	wordCreateInfo.setWordClassDetail(WordClassDetail.NR);
		            	dictionaryWord = wordDictionary.createRecommendWord(wordCreateInfo);
					}
					
					if(dictionaryWord == null) continue;
					
					if(syllable == null) syllable = new Syllable(dictionaryWord);
					NumberCombinationWord word = new NumberCombinationWord(syllable, dictionaryWord);
					word.setStartIndex(numberIndex.getStartIndex());
					word.setEndIndex(near.getEndIndex());
					word.setExtractOriginal();
					word.rightWord = near;
					word.numberIndex = numberIndex;
					if(wordList == null) wordList = new ArrayList<>();
					wordList.add(word);
					continue;
				}
			}
		}
		// An empty result is the immutable Collections.emptyList.
		if(wordList == null) return Collections.emptyList();
		return wordList;
	}
	
	/**
	 * Returns the single separator the value uses, passing over digits, spaces, dots and
	 * characters not in splitCharArray. Returns null when no separator occurs or two different
	 * ones do. Example with ",/": "1,2,3" gives ',' and "1,2/3" gives null.
	 */
	public Character getArrayChar(char[] array, char[] splitCharArray) {
		Character ch = null;
		for(char c : array) {
			if(Check.isNumber(c)) continue;
			if(c == ' ') continue;
			if(c == '.') continue;
			for(char sp : splitCharArray) {
				if(c != sp) continue;
				if(ch == null) {
					ch = sp;
					break;
				}else if(ch != sp){
					return null;
				}
			}
		}
		
		return ch;
	}
	
    /**
     * Splits on that separator and trims each piece; empty pieces from leading or doubled
     * separators are skipped. Any non-numeric piece, or finding no separator, makes the result
     * null. Positions are made absolute by adding start and are inclusive. Example: "1, 2" at
     * start 10 gives "1" at 10..10 and "2" at 13..13. A span of separators only gives an empty
     * array, not null, so getWordList yields no word for it.
     */
    public ValuePositionIndex[] getArraySplit(String checkValue, char[] splitCharArray, int start) {
    	char[] array = checkValue.toCharArray();
    	Character ch = getArrayChar(array, splitCharArray);
    	if(ch != null) {
        	List<ValuePositionIndex> list = new ArrayList<>();
        	int startIndex = 0;
        	for(int i=0; i< array.length; i++) {
        		if(array[i] != ch) continue;
        		if(i == startIndex) {
        			startIndex = i+1;
        			continue;
        		}
        		while(startIndex < i && array[startIndex] <= ' ') startIndex++;
        		String check = new String(array, startIndex, i - startIndex);
        		check = check.trim();
        		if(Check.isNumberType(check)) {
        			list.add(new ValuePositionIndex(check, startIndex+start, startIndex+start+check.length()-1));
        		}else if("".equals(check)) {
        			
        		}else {
        			return null;
        		}
        		startIndex = i+1;
        	}
        	
        	// Handles the piece after the last separator.
        	if(startIndex < array.length) {
        		while(startIndex < array.length && array[startIndex] <= ' ') startIndex++;
        		String check = new String(array, startIndex, array.length - startIndex);
        		check = check.trim();
        		if(Check.isNumberType(check)) {
        			list.add(new ValuePositionIndex(check, startIndex+start, startIndex+start+check.length()-1));
        		}else if("".equals(check)) {
        			
        		}else {
        			return null;
        		}
        	}
        	
        	return list.toArray(new ValuePositionIndex[0]);
    	}
    	
    	return null;
    }
	
	/**
	 * Skips the spaces before the number and returns the longest leftWords name ending there, with
	 * inclusive positions. Returns null at the start of the text or when only spaces come before
	 * the number. Example: in "ab  12" with the number starting at 4 and word "ab", endIndex is
	 * 4-1-2=1 and startIndex is 0.
	 */
	private CodeNameIndex getNearLeft(String text, PositionIndex numberIndex) {
		if(numberIndex.getStartIndex() == 0) return null;
		String nearText = text.substring(0, numberIndex.getStartIndex());
		int spaceCount = 0;
		while(true) {
			if(nearText.length() == 0) return null;
			char ch = nearText.charAt(nearText.length() - 1);
			if(ch != ' ') break;
			nearText = nearText.substring(0, nearText.length() - 1);
			spaceCount++;
		}
		
		for(CodeName word : leftWords) {
			if(nearText.endsWith(word.getName())) {
				int endIndex = numberIndex.getStartIndex() - 1 - spaceCount;
				int startIndex = endIndex - word.getName().length() + 1;
				return new CodeNameIndex(word, startIndex, endIndex);
			}
		}
		return null;
	}
	
	/**
	 * Mirror of getNearLeft, searching the given array after the number's end. Example: in "12 cd"
	 * with the number at 0..1 and word "cd", startIndex is 1+1+1=3 and endIndex is 4.
	 */
	private CodeNameIndex getNearRight(String text, PositionIndex numberIndex, CodeName[] words) {
		if(numberIndex.getEndIndex() == text.length() - 1) return null;
		String nearText = text.substring(numberIndex.getEndIndex() + 1 );

		int spaceCount = 0;
		while(true) {
			if(nearText.length() == 0) return null;
			char ch = nearText.charAt(0);
			if(ch != ' ') break;
			nearText = nearText.substring(1);
			spaceCount++;
		}
		
		for(CodeName word : words) {

			if(nearText.startsWith(word.getName())) {
				int startIndex = numberIndex.getEndIndex() + 1 + spaceCount;
				int endIndex = startIndex + word.getName().length() - 1;
				return new CodeNameIndex(word, startIndex, endIndex);
			}
		}
		return null;
	}
	
	/**
	 * Returns the field array itself, holding the separators from the last config change.
	 */
	public char[] getSplitCharArray() {
		return splitCharArray;
	}
	
}
