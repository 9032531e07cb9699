/*
 * Classifies each extracted document and records whether its correct category was predicted, for
 * classify testing. setWorker must run before extract: it reads the storage-to-category maps and,
 * when a model id is configured, loads one CompareLearningModel. extract then classifies with the
 * category dictionary, passing that model if loaded, and writes a line storageId,documentId,T or
 * A,Y or N under a key named after the correct category code. Documents from storages in neither
 * map produce no output.
 */
package org.ixrilix.ara.classify.test;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.bulk.job.executer.extract.ExtractData;
import org.ixrilix.ara.bulk.job.executer.extract.ExtractWorker;
import org.ixrilix.ara.classify.model.ClassifyModel;
import org.ixrilix.ara.classify.model.vo.ClassifyModelVo;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.learn.compare.CompareLearningModel;
import org.ixrilix.category.CategoryDictionary;
import org.ixrilix.category.CategoryDocumentResult;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;

public class ClassifyTestExtract extends ExtractData {
	public final static String PROP_CLASSIFY_MODEL_ID = "classify.model.id";
	public final static String PROP_STORAGE_CATEGORY_CODE_MAPPING = "storage.category.code.mapping";
	
	public final static String TRAIN_STORAGE_KEY = "trainData";
	public final static String ANSWER_STORAGE_KEY = "answerData";
	
	private Map<String, String> trainStorageCategoryMap;
	private Map<String, String> answerStorageCategoryMap;
	
	/**
	 * Stays null unless a model id is configured, which makes extract use the dictionary's default
	 * classification.
	 */
	private List<ClassifyModel> compareLearningModels = null; 

	@Override
	protected void setWorker(ExtractWorker worker)
	{
		this.worker = worker;
		
		//StorageId : Category_Code information decoding
		String storageConfig = worker.getWork().getConfig(PROP_STORAGE_CATEGORY_CODE_MAPPING);
		
		// The config is a JSON object mapping storage id to correct category code, for example
		// {"trainData":{"S1":"001"},"answerData":{"S2":"002"}}. If a key is missing its map
		// is left empty.
		JsonObject jsonObject = new Gson().fromJson(storageConfig, JsonObject.class);
		
		Type type = new TypeToken<Map<String, String>>(){}.getType();
		
		trainStorageCategoryMap = new Gson().fromJson(jsonObject.get(TRAIN_STORAGE_KEY), type);
		answerStorageCategoryMap = new Gson().fromJson(jsonObject.get(ANSWER_STORAGE_KEY), type);
		if (trainStorageCategoryMap == null) trainStorageCategoryMap = new HashMap<>();
		if (answerStorageCategoryMap == null) answerStorageCategoryMap = new HashMap<>();
		
		String classifyModelId = worker.getWork().getConfig(PROP_CLASSIFY_MODEL_ID);
		if (classifyModelId != null)
		{
			// quotes are doubled so the id stays a single SQL literal
			ClassifyModelVo modelVo = JDBCVoUtil.getResultVo(
					ClassifyModelVo.class,
					"ID_CLASSIFY_MODEL = '" + classifyModelId.replace("'", "''") + "'");
			
			// The model takes its settings from the row through update, then is wrapped in a
			// one-element list for the dictionary call.
			CompareLearningModel compareLearningModel = new CompareLearningModel();
			compareLearningModel.update(modelVo);
			
			compareLearningModels = new ArrayList<>();
			compareLearningModels.add(compareLearningModel);
		}
	}

	@Override
	public void extract(Document document)
	{
		Set<String> categorySet;
		
		if (compareLearningModels == null)
		{
			CategoryDocumentResult categoryDocumentResult = CategoryDictionary.getInstance().getCategoryDocumentResult(document, false);
			categorySet = categoryDocumentResult.getCategorySet();
		}
		else
		{
			CategoryDocumentResult categoryDocumentResult = CategoryDictionary.getInstance().getCategoryDocumentResult(document, false, compareLearningModels);
			categorySet = categoryDocumentResult.getCategorySet();
		}
		
		String storageId = document.getStorageId();
		String correctCode;
		// The training map is checked first, so a storage listed in both maps is marked T.
		if (trainStorageCategoryMap.containsKey(storageId))
		{
			correctCode = trainStorageCategoryMap.get(storageId);
			// E.g. storage S1 mapped to 001 and document D9 whose predicted set contains 001 give
			// the key 001.dat and the line S1,D9,T,Y.
			put(correctCode + ".dat", storageId + "," + document.getId() + ",T," + (categorySet.contains(correctCode) ? "Y" : "N") + "\n");
		}
		else if (answerStorageCategoryMap.containsKey(storageId)) 
		{
			correctCode = answerStorageCategoryMap.get(storageId);
			// Answer storages use the same layout with A; a document predicted into other
			// categories but not the correct one gets N.
			put(correctCode + ".dat", storageId + "," + document.getId() + ",A," + (categorySet.contains(correctCode) ? "Y" : "N") + "\n");
		}
	}
}
