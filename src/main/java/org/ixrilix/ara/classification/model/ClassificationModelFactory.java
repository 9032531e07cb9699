/*
 * Reads one model row by id, builds the model object for its type and root category, narrows it to
 * the category codes listed for it, and initializes it before returning it. Both queries bind the
 * same id as their only parameter through idMap, and the category rows are applied before
 * initialize runs.
 */
package org.ixrilix.ara.classification.model;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.classification.model.cnn.CnnModel;
import org.ixrilix.ara.classification.model.vo.ClassificationModelCateVo;
import org.ixrilix.ara.classification.model.vo.ClassifyModelVo;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.PrepareStatementData;

/**
 * Makes the classification model of a TB_ARA_CLASSIFY_MODEL row: TP_CLASSIFY_MODEL names its
 * LearningModelType, CD_CATEGORY_ROOT its root category, TB_ARA_CLS_MDL_CATE the categories it may
 * predict. The model is initialized (a rule model registers for its rules and reads them at once)
 * and not yet loaded.
 */
public class ClassificationModelFactory {

	public static ClassificationModel<?> create(String modelId) {
		ClassifyModelVo modelVo = JDBCVoUtil.getResultVo(null, ClassifyModelVo.class, null, "ID_CLASSIFY_MODEL = ?",
				idMap(modelId), null);
		if (modelVo == null) {
			throw new IllegalArgumentException("Not found classification model: " + modelId);
		}
		// The stored type name must equal a constant name exactly, case included; other text makes
		// valueOf throw IllegalArgumentException, and null makes it throw NullPointerException.
		LearningModelType modelType = LearningModelType.valueOf(modelVo.getTP_CLASSIFY_MODEL());
		ClassificationModel<?> classificationModel;
		switch (modelType) {
			case WORD:
				classificationModel = new WordModel(modelId, modelVo.getCD_CATEGORY_ROOT());
				break;
			case CNN:
				classificationModel = new CnnModel(modelId, modelVo.getCD_CATEGORY_ROOT());
				break;
			// Reached only by a LearningModelType constant that has no case above.
			default:
				throw new IllegalArgumentException("Not supported model type: " + modelType);
		}
		List<ClassificationModelCateVo> cateVoList = JDBCVoUtil.getResultList(ClassificationModelCateVo.class,
				"ID_CLS_MDL = ?", idMap(modelId));
		// With no category rows, setCategorySet is not called and the model keeps the set it was
		// constructed with.
		if (cateVoList != null && !cateVoList.isEmpty()) {
			// Duplicate codes collapse here; rows A01, A01, B02 give the set {A01, B02}.
			Set<String> categorySet = new HashSet<>();
			for (ClassificationModelCateVo cateVo : cateVoList) {
				categorySet.add(cateVo.getCD_CATEGORY());
			}
			classificationModel.setCategorySet(categorySet);
		}
		Map<String, Object> parameter = new HashMap<>();
		parameter.put("model.update.immediately", true);
		classificationModel.initialize(parameter);
		return classificationModel;
	}

	/**
	 * Key 1 is the 1-based index of the single ? placeholder in each where clause.
	 */
	private static Map<Integer, PrepareStatementData> idMap(String modelId) {
		PrepareStatementData data = new PrepareStatementData();
		data.setData(modelId);
		Map<Integer, PrepareStatementData> map = new HashMap<>();
		map.put(1, data);
		return map;
	}
}
