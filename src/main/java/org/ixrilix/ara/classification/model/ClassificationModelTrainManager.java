/*
 * Finds the live map rows of a trained model, restamps each row's last-update time with the
 * current time, writes it back, and then logs the training. Rows whose FG_DEL is not 'N' are left
 * as they are. A model with no such rows only gets the log line.
 */
package org.ixrilix.ara.classification.model;

import java.util.HashMap;
import java.util.Map;

import org.ixrilix.category.vo.CategoryModelMapVo;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.PrepareStatementData;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Told when a model has been trained: its TB_IXRILIX_CATEGORY_MODEL_MAP rows are touched, so that
 * every engine reloads the model on its next sync (ClassificationModelMetaSynchronizer).
 */
public class ClassificationModelTrainManager {
	private static final Logger logger = LoggerFactory.getLogger(ClassificationModelTrainManager.class);
	private static final ClassificationModelTrainManager instance = new ClassificationModelTrainManager();

	public static ClassificationModelTrainManager getInstance() {
		return instance;
	}

	public void trainComplete(String modelId, LearningModelType learningModelType) {
		PrepareStatementData data = new PrepareStatementData();
		data.setData(modelId);
		Map<Integer, PrepareStatementData> map = new HashMap<>();
		map.put(1, data);
		for (CategoryModelMapVo modelMapVo : JDBCVoUtil.getResultList(CategoryModelMapVo.class,
				"ID_CLASSIFY_MODEL = ? AND FG_DEL = 'N'", map)) {
			// The time is taken per row, so rows touched in one call may differ by a few
			// milliseconds.
			modelMapVo.setDT_UPT_LAST(System.currentTimeMillis());
			JDBCVoUtil.update(modelMapVo, false);
		}
		logger.info(learningModelType + " model trained: " + modelId);
	}
}
