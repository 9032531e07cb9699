/*
 * Holds one topic: the statistics of its representative word plus an array of member statistics.
 * Plain getters delegate to the representative. Each getTotal method walks the member array and
 * sums the same measure, so whether the representative counts toward a total depends on the array
 * passed in. WordTopic puts the compound first, or passes the word alone. No value is stored here
 * besides the three references; every result is computed on each call.
 */
package org.ixrilix.ara.datamining.wordmining.topic;

import org.ixrilix.ara.datamining.textmining.dictionary.word.element.DictionaryWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.Word;
import org.ixrilix.ara.datamining.wordmining.WordMining;
import org.ixrilix.ara.datamining.wordmining.WordStatistics;

/**
 * 추천 토픽 하나: 대표 단어의 통계(get...)와 토픽을 이루는 단어들(대표 단어와 복합어의 구성 단어)의 합(getTotal...).
 * 토픽 수준은 토픽을 이루는 단어 수다.
 */
public class TopicWordStatistics {
	/**
	 * Used only to read the corpus-wide document count.
	 */
	private final WordMining wordMining;
	private final WordStatistics wordStatistics;
	/**
	 * The topic's members: the array's length is the topic level, and its order is the order
	 * returned by getWordCodeArray. A null array fails in getTopicLevel, getWordCodeArray and
	 * every getTotal method.
	 */
	private final WordStatistics[] wordStatisticsArray;

	/**
	 * The array is stored by reference, so later changes the caller makes to it show up in the
	 * level and in the totals.
	 */
	public TopicWordStatistics(WordMining wordMining, WordStatistics wordStatistics, WordStatistics[] wordStatisticsArray) {
		this.wordMining = wordMining;
		this.wordStatistics = wordStatistics;
		this.wordStatisticsArray = wordStatisticsArray;
	}

	/**
	 * One helper feeds both getTFIDF and getTotalTFIDF, so the two use the same formula; for
	 * example, TF 0.2 and IDF 1.5 give 0.3.
	 */
	private static double tfidf(WordStatistics ws) {
		return ws.getTF() * ws.getIDF();
	}

	public WordStatistics getWordStatistics() {
		return wordStatistics;
	}

	public String getWordCode() {
		return wordStatistics.getWordCode();
	}

	/**
	 * Builds a new array on each call, parallel to the members: the topic [compound, part1, part2]
	 * yields those three codes in that order.
	 */
	public String[] getWordCodeArray() {
		String[] codes = new String[wordStatisticsArray.length];
		for (int i = 0; i < codes.length; i++) codes[i] = wordStatisticsArray[i].getWordCode();
		return codes;
	}

	public Word getWord() {
		return wordStatistics.getWord();
	}

	public DictionaryWord getDictionaryWord() {
		return wordStatistics.getDictionaryWord();
	}

	/**
	 * A single-word topic has level 1; a compound with two distinct parts that have statistics has
	 * level 3.
	 */
	public int getTopicLevel() {
		return wordStatisticsArray.length;
	}

	/**
	 * The score is the representative's alone, with no summed counterpart, so WordTopic's sort
	 * ignores the member parts.
	 */
	public double getScore() {
		return wordStatistics.getScore();
	}

	public int getCount() {
		return wordStatistics.getCount();
	}

	/** 토픽 단어들의 건수 합 */
	public int getTotalCount() {
		// Plain int sum with no overflow guard; member counts 5, 3 and 2 give 10.
		int sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getCount();
		return sum;
	}

	public int getDocumentCount() {
		return wordStatistics.getDocumentCount();
	}

	/** 분석한 전체 문서 수 */
	public int getTotalDocumentCount() {
		// Read from WordMining rather than from the representative, so every topic built from the
		// same WordMining returns the same value.
		return wordMining.getTotalDocumentCount();
	}

	public int getViewCount() {
		return wordStatistics.getViewCount();
	}

	public int getReplyCount() {
		return wordStatistics.getReplyCount();
	}

	public int getAdjectiveNearCount() {
		return wordStatistics.getAdjectiveNearCount();
	}

	/**
	 * This and the other getTotal...Count methods follow one pattern: walk the members in order
	 * and add up the matching per-word counter.
	 */
	public int getTotalAdjectiveNearCount() {
		int sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getAdjectiveNearCount();
		return sum;
	}

	public int getAdverbialCount() {
		return wordStatistics.getAdverbialCount();
	}

	public int getTotalAdverbialCount() {
		int sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getAdverbialCount();
		return sum;
	}

	public int getAppellationCount() {
		return wordStatistics.getAppellationCount();
	}

	public int getTotalAppellationCount() {
		int sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getAppellationCount();
		return sum;
	}

	public int getDescriptionCount() {
		return wordStatistics.getDescriptionCount();
	}

	public int getTotalDescriptionCount() {
		int sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getDescriptionCount();
		return sum;
	}

	public int getDeterminerCount() {
		return wordStatistics.getDeterminerCount();
	}

	/**
	 * An empty member array makes every int total 0.
	 */
	public int getTotalDeterminerCount() {
		int sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getDeterminerCount();
		return sum;
	}

	public int getExceptionCount() {
		return wordStatistics.getExceptionCount();
	}

	public int getTotalExceptionCount() {
		int sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getExceptionCount();
		return sum;
	}

	public int getFinalCount() {
		return wordStatistics.getFinalCount();
	}

	public int getTotalFinalCount() {
		int sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getFinalCount();
		return sum;
	}

	public int getFirstNounCount() {
		return wordStatistics.getFirstNounCount();
	}

	public int getTotalFirstNounCount() {
		int sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getFirstNounCount();
		return sum;
	}

	public int getHabitCount() {
		return wordStatistics.getHabitCount();
	}

	public int getTotalHabitCount() {
		int sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getHabitCount();
		return sum;
	}

	public int getObjectCount() {
		return wordStatistics.getObjectCount();
	}

	public int getTotalObjectCount() {
		int sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getObjectCount();
		return sum;
	}

	public int getOriginalCount() {
		return wordStatistics.getOriginalCount();
	}

	public int getTotalOriginalCount() {
		int sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getOriginalCount();
		return sum;
	}

	public int getPostpositionsNearCount() {
		return wordStatistics.getPostpositionsNearCount();
	}

	public int getTotalPostpositionsNearCount() {
		int sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getPostpositionsNearCount();
		return sum;
	}

	public int getQuotationCount() {
		return wordStatistics.getQuotationCount();
	}

	public int getTotalQuotationCount() {
		int sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getQuotationCount();
		return sum;
	}

	public int getReverseCount() {
		return wordStatistics.getReverseCount();
	}

	public int getTotalReverseCount() {
		int sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getReverseCount();
		return sum;
	}

	public int getSubCount() {
		return wordStatistics.getSubCount();
	}

	public int getTotalSubCount() {
		int sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getSubCount();
		return sum;
	}

	public int getSubjectCount() {
		return wordStatistics.getSubjectCount();
	}

	public int getTotalSubjectCount() {
		int sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getSubjectCount();
		return sum;
	}

	public int getTitleCount() {
		return wordStatistics.getTitleCount();
	}

	public int getTotalTitleCount() {
		int sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getTitleCount();
		return sum;
	}

	public int getVerbNearCount() {
		return wordStatistics.getVerbNearCount();
	}

	public int getTotalVerbNearCount() {
		int sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getVerbNearCount();
		return sum;
	}

	public double getAverageDistribution() {
		return wordStatistics.getAverageDistribution();
	}

	/**
	 * The member averages are added, not averaged, so the result is a sum: 0.4 and 0.6 give 1.0.
	 */
	public double getTotalAverageDistribution() {
		double sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getAverageDistribution();
		return sum;
	}

	public double getBTF() {
		return wordStatistics.getBTF();
	}

	/**
	 * Double totals start at 0.0, so an empty member array yields 0.0 instead of failing.
	 */
	public double getTotalBTF() {
		double sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getBTF();
		return sum;
	}

	public double getNBTF() {
		return wordStatistics.getNBTF();
	}

	/**
	 * Per-member ratios are added, so a total above 1 is possible: 0.5 and 0.7 give 1.2.
	 */
	public double getTotalNBTF() {
		double sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getNBTF();
		return sum;
	}

	public double getNNTF1() {
		return wordStatistics.getNNTF1();
	}

	public double getTotalNNTF1() {
		double sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getNNTF1();
		return sum;
	}

	public double getNNTF2() {
		return wordStatistics.getNNTF2();
	}

	public double getTotalNNTF2() {
		double sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getNNTF2();
		return sum;
	}

	public double getNTF1() {
		return wordStatistics.getNTF1();
	}

	public double getTotalNTF1() {
		double sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getNTF1();
		return sum;
	}

	public double getNTF2() {
		return wordStatistics.getNTF2();
	}

	public double getTotalNTF2() {
		double sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += ws.getNTF2();
		return sum;
	}

	public double getTFIDF() {
		return tfidf(wordStatistics);
	}

	/**
	 * Applies the shared tfidf helper to each member; members scoring 0.3 and 0.1 give 0.4.
	 */
	public double getTotalTFIDF() {
		double sum = 0;
		for (WordStatistics ws : wordStatisticsArray) sum += tfidf(ws);
		return sum;
	}
}
