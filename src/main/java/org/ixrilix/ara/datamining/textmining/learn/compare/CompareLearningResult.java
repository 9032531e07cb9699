package org.ixrilix.ara.datamining.textmining.learn.compare;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.classify.ClassifyScore;

/**
 * The categories one compare-learning model gives a document, in the order they were picked.
 */
public class CompareLearningResult {
	private final List<ClassifyScore> classifyScoreList = new ArrayList<>();

	public void addClassifyScore(String categoryCode, Double score) {
		classifyScoreList.add(new ClassifyScore(categoryCode, score));
	}

	public int size() {
		return classifyScoreList.size();
	}

	public List<ClassifyScore> getClassifyScoreList() {
		return classifyScoreList;
	}
}
