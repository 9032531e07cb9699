/*
 * modelMetaSync loads every undeleted mapping row on its first call. Later calls read only rows
 * whose DT_UPT_LAST is after the last one processed. Each live row builds and loads a model under
 * its key, and each deleted row drops that key. After any change, the map's values are copied into
 * the array that getClassificationModels returns, while getClassificationModel reads the map
 * directly. ClassificationModelMetaSynchronizer drives this through both its init and update
 * hooks.
 */
package org.ixrilix.ara.classify.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.classification.model.ClassificationModel;
import org.ixrilix.ara.classification.model.ClassificationModelFactory;
import org.ixrilix.category.vo.CategoryModelMapVo;
import org.ixrilix.common.data.database.jdbc.JDBCDataType;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.PrepareStatementData;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton cache of loaded classification models keyed by "rootCategoryCode|modelId". It is
 * refreshed incrementally from TB_IXRILIX_CATEGORY_MODEL_MAP rows.
 */
public class ClassificationModelMetaManager {
	
	private static final Logger logger = LoggerFactory.getLogger(ClassificationModelMetaManager.class);
	private static class Singleton{
		private final static ClassificationModelMetaManager instance = new ClassificationModelMetaManager();
	}
	
	public static ClassificationModelMetaManager getInstance() {
		return Singleton.instance;
	}

	/**
	 * Watermark holding the DT_UPT_LAST of the last processed row. A value of 0 means nothing has
	 * been loaded yet and selects the full-load query.
	 */
	private long modelMappingUpdateTime = 0;
	/**
	 * Becomes true on the first sync that returns rows and is never reset afterwards.
	 */
	private boolean modelUpdate = false;
	/**
	 * Shared zero-length array, so an empty cache still yields an array rather than null.
	 */
	private static final ClassificationModel[] EMPTY_MODEL_ARRAY = new ClassificationModel[0]; 
	private final Map<String, ClassificationModel> classificationModelMap = new HashMap<>();
	private ClassificationModel[] classificationModelArray = EMPTY_MODEL_ARRAY;
	
	public void modelMetaSync() {
		final List<CategoryModelMapVo> modelMapVoList;
		// The first call reads only rows with FG_DEL = 'N'. Later calls read every row updated
		// after the watermark, deleted ones included, so that removals are seen.
		if(modelMappingUpdateTime == 0) {
			modelMapVoList = JDBCVoUtil.getResultList(CategoryModelMapVo.class, "FG_DEL = 'N'");
		}else {
			Map<Integer, PrepareStatementData> prepareStatementDataMap = new HashMap<>();
			PrepareStatementData prepareStatementData = new PrepareStatementData();
			prepareStatementData.setData(modelMappingUpdateTime);
			prepareStatementData.setType(JDBCDataType.DATE);
			prepareStatementDataMap.put(1, prepareStatementData);
			modelMapVoList = JDBCVoUtil.getResultList(CategoryModelMapVo.class, "DT_UPT_LAST > ?", prepareStatementDataMap);
		}
		
		if(modelMapVoList.size() > 0) {
			modelUpdate = true;
			logger.debug("TB_IXRILIX_CATEGORY_MODEL_MAP update: " + modelMapVoList.size());
			for(CategoryModelMapVo categoryModelMapVo : modelMapVoList) {
				String modelId = categoryModelMapVo.getID_CLASSIFY_MODEL();
				String rootCategoryCode = categoryModelMapVo.getCD_CATEGORY_ROOT();
				// For example, root "A01" and model "M7" give "A01|M7", so the same model mapped
				// under two roots is cached twice.
				String modelIndexKey = rootCategoryCode + "|" + modelId;
				if(categoryModelMapVo.getFG_DEL().equals("N")) {
					// A live row always builds and loads a new model, replacing any earlier entry
					// under the same key.
					ClassificationModel classificationModel = ClassificationModelFactory.create(modelId);
					classificationModel.load();
					classificationModelMap.put(modelIndexKey, classificationModel);
				}else {
					ClassificationModel classificationModel = classificationModelMap.get(modelIndexKey);
					if(classificationModel != null) classificationModelMap.remove(modelIndexKey);
				}
			}
			// The new watermark is the DT_UPT_LAST of the last row in the returned list, so the
			// next call asks only for rows updated after it.
			modelMappingUpdateTime = modelMapVoList.get(modelMapVoList.size()-1).getDT_UPT_LAST();
			setModelArray();
		}
		
	}
	
	private void setModelArray() {
		if(!modelUpdate) return;
		if(classificationModelMap == null || classificationModelMap.isEmpty()) {
			classificationModelArray = EMPTY_MODEL_ARRAY;
		}else {
			// A new array is built on each rebuild, so arrays already handed to callers keep their
			// previous contents.
			classificationModelArray = classificationModelMap.values().toArray(new ClassificationModel[0]);
		}
	}

	/**
	 * Returns null when no live mapping exists for that root and model pair.
	 */
	public ClassificationModel getClassificationModel(String rootCategoryCode, String modelId) {
		return classificationModelMap.get(rootCategoryCode + "|" + modelId);
	}

	public ClassificationModel[] getClassificationModels() {
		return classificationModelArray;
	}

	
	
}
