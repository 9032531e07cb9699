/*
 * Runs as the data class of the EXTRACT job that ClassifyRuleLearn starts. setWorker parses the
 * storage-to-category JSON from the job config. extract is then called per document and appends
 * one line to the file named after the document's category. ClassifyRuleLearn.learn reads those
 * files and counts each line as one document.
 */
package org.ixrilix.category.learn;

import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.ixrilix.ara.bulk.job.executer.extract.ExtractData;
import org.ixrilix.ara.bulk.job.executer.extract.ExtractWorker;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;

/**
 * The EXTRACT data of a compare learning (ClassifyRuleLearn): for each document, a line of the
 * distinct codes of its nouns, verbs and adjectives, in the file of its storage's category.
 */
public class ClassifyRuleLearnExtract extends ExtractData {
	/**
	 * Both constants are shared with ClassifyRuleLearn. The config key and file extension must
	 * stay equal on both sides, or the map or the output files are not found.
	 */
	public static final String PROP_STORAGE_CATEGORY_MAP = "storage.category.map";
	public static final String FILE_EXTENSION = ".txt";

	private Map<String, String> storageCategoryMap;

	@Override
	protected void setWorker(ExtractWorker worker) {
		super.setWorker(worker);
		Type type = new TypeToken<Map<String, String>>() {}.getType();
		storageCategoryMap = new Gson().fromJson(worker.getWork().getConfig(PROP_STORAGE_CATEGORY_MAP), type);
	}

	@Override
	public void extract(Document document) {
		String categoryCode = storageCategoryMap.get(document.getStorageId());
		// A document from a storage absent in the map writes nothing.
		if (categoryCode == null) return;
		// The set keeps each code once per document in first-seen order. A word therefore appears
		// at most once per line, and its share in learn stays at most 1. A document with no
		// matching word still writes an empty line.
		Set<String> wordCodeSet = new LinkedHashSet<>();
		for (Sentence sentence : document.getSentenceList()) {
			for (ExtractWord extractWord : sentence.getWordExtractResult().getExtractWordList()) {
				WordClass wordClass = extractWord.getWordClass();
				if (!extractWord.isRemove() && (wordClass == WordClass.NOUN || wordClass == WordClass.VERB || wordClass == WordClass.ADJECTIVE)) {
					wordCodeSet.add(extractWord.getWordCode());
				}
			}
		}
		put(categoryCode + FILE_EXTENSION, String.join(" ", wordCodeSet) + "\n");
	}
}
