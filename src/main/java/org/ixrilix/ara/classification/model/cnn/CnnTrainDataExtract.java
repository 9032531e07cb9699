/*
 * Configured once from the worker's job settings in setWorker, then called once per document in
 * extract. Extract looks up the document's storage in the storage-to-category map, turns the
 * document into a word string with the configured word classes and compound flags, and appends one
 * line to the named output. setWorker must run first, because extract reads the map and sets that
 * it fills.
 */
package org.ixrilix.ara.classification.model.cnn;

import java.lang.reflect.Type;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.ixrilix.ara.bulk.job.executer.extract.ExtractData;
import org.ixrilix.ara.bulk.job.executer.extract.ExtractWorker;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClassDetail;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ml.word.MlWordExtract;

/**
 * The EXTRACT data of a CNN training (CnnModel.train): each document of a training storage becomes
 * a line "categoryCode,words" of word_data_learn.txt, the words as the ML server reads them
 * (MlWordExtract) with the job's word classes and compound flags.
 */
public class CnnTrainDataExtract extends ExtractData {
	private Map<String, String> storageCategoryMap;
	private final Set<WordClass> wordClassSet = EnumSet.noneOf(WordClass.class);
	private final Set<WordClassDetail> wordClassDetailSet = EnumSet.noneOf(WordClassDetail.class);
	private boolean useCompound;
	private boolean useRecommendCompound;
	private boolean compoundOverlap;

	@Override
	protected void setWorker(ExtractWorker worker) {
		super.setWorker(worker);
		Type type = new TypeToken<Map<String, String>>() {}.getType();
		// The setting is a JSON object of storage id to category code; {"s1":"A01"} labels
		// documents of storage s1 with A01.
		storageCategoryMap = new Gson().fromJson(worker.getWork().getConfig("storage.category.map"), type);
		// Each comma-separated name is trimmed and must match a constant exactly or valueOf
		// throws; "NOUN, VERB" yields NOUN and VERB, and EnumSet ignores repeats.
		for (String wordClass : worker.getWork().getConfig("word.class.in.array").split(",")) {
			wordClassSet.add(WordClass.valueOf(wordClass.trim()));
		}
		for (String detail : worker.getWork().getConfig("word.class.detail.in.array").split(",")) {
			wordClassDetailSet.add(WordClassDetail.valueOf(detail.trim()));
		}
		// Only the exact text "Y" turns a flag on; "y", "N" or a missing setting leave it off.
		useCompound = "Y".equals(worker.getWork().getConfig("compound.use.flag"));
		useRecommendCompound = "Y".equals(worker.getWork().getConfig("recommend.compound.use.flag"));
		compoundOverlap = "Y".equals(worker.getWork().getConfig("compound.overlap.flag"));
	}

	@Override
	public void extract(Document document) {
		String categoryCode = storageCategoryMap.get(document.getStorageId());
		// Documents from storages absent from the map add no line.
		if (categoryCode == null) return;
		String words = MlWordExtract.extractWord(document, wordClassSet, wordClassDetailSet, null, useCompound,
				useRecommendCompound, compoundOverlap);
		// A document with no extracted words adds no line; otherwise category A01 gives a line
		// starting "A01," and ending in a newline.
		if (!words.isEmpty()) put("word_data_learn.txt", categoryCode + "," + words + "\n");
	}
}
