package org.ixrilix.category.element;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.category.learn.CompareLearningTopic;

/**
 * The compare-learning topics of one word code. add and remove change the list; memoryUpdate
 * publishes it as the array that predictions read.
 */
public class CategoryCompareLearningTopicManager {
	private static final CompareLearningTopic[] EMPTY_ARRAY = new CompareLearningTopic[0];
	private final List<CompareLearningTopic> topicList = new ArrayList<>();
	private volatile CompareLearningTopic[] compareLearningTopicArray = EMPTY_ARRAY;

	public synchronized void add(CompareLearningTopic compareLearningTopic) {
		topicList.add(compareLearningTopic);
	}

	/**
	 * Removes every topic of the model id and category code.
	 */
	public synchronized void remove(String modelId, String categoryCode) {
		topicList.removeIf(topic -> topic.getModelId().equals(modelId) && topic.getCategoryCode().equals(categoryCode));
	}

	public synchronized int size() {
		return topicList.size();
	}

	public synchronized void memoryUpdate() {
		compareLearningTopicArray = topicList.toArray(EMPTY_ARRAY);
	}

	public CompareLearningTopic[] getCompareLearningTopicArray() {
		return compareLearningTopicArray;
	}
}
