/*
 * Picks, from the stored evaluation records for this model id, the one with the highest training
 * accuracy, and sends every prediction to a model of that record's type. learn starts a
 * comparison-learning sub-model and a manual rule sub-model, and each one reports back through a
 * listener. Once both have reported, completed() is called. predict returns nothing until load has
 * found an evaluation record.
 */
package org.ixrilix.ara.classification.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.classification.evaluation.vo.ClassifyEvalVo;
import org.ixrilix.ara.classification.model.cl.CompareLearningModel;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.listener.CompleteListener;

public class AutoSelectClassificationModel extends ClassificationModel {

	private ClassificationModel model;
	
	public AutoSelectClassificationModel(String id, String rootCategoryCode, int limit) {
		super(id, rootCategoryCode, limit);
	}

	@Override
	public void load() {
		// Rows are sorted by PCT_TRAIN_CORRECT in descending order, so element 0 is the
		// best-scoring evaluation. Its TP_CLASSIFY_MODEL must be the name of a LearningModelType
		// constant, or valueOf throws.
		List<ClassifyEvalVo> evalVoList = JDBCVoUtil.getResultList(ClassifyEvalVo.class, "ID_CLASSIFY_MODEL = '"+getId()+"'", "ORDER BY PCT_TRAIN_CORRECT DESC");
		if(evalVoList!=null&&!evalVoList.isEmpty()){
			ClassifyEvalVo evalVo = evalVoList.get(0);
			LearningModelType modelType = LearningModelType.valueOf(evalVo.getTP_CLASSIFY_MODEL());
			// The delegate is built under this model's own id and loaded before it is assigned, so
			// predict never sees an unloaded delegate.
			ClassificationModel model = ClassificationModelFactory.create(getId(), modelType);
			model.load();
			this.model = model;
		}
	}

	@Override
	public void learn() {
		CompareLearningModel compareLearningModel = new CompareLearningModel(getId(), getRootCategoryCode(), getLimit());
		compareLearningModel.setCompleteListener(new CompleteListener() {
			@Override
			public void complete() {
				modelCreateComplete();
			}
		});
		compareLearningModel.learn();
		
		ManualRuleModel manualRuleModel = new ManualRuleModel(getId(), getRootCategoryCode(), getLimit());
		manualRuleModel.setCompleteListener(new CompleteListener() {
			@Override
			public void complete() {
				modelCreateComplete();
			}
		});
		manualRuleModel.learn();
	}

	// 하위 모델이 모두 학습을 마치면 완료 처리
	private int subModelCount = 2;
	/**
	 * Each sub-model's listener decrements a counter that starts at 2. The first call moves it
	 * from 2 to 1 and does nothing; the second moves it from 1 to 0 and calls completed().
	 */
	public void modelCreateComplete(){
		subModelCount--;
		if(subModelCount==0){
			completed();
		}
	}
	
	@Override
	public Map<String, Double> predict(Document document) {
		// When load found no evaluation rows, a new empty map is returned instead of a prediction.
		if(model==null){
			return new HashMap<String, Double>();
		}
		return model.predict(document);
	}

	@Override
	public int getTrainDocCount() {
		return 0;
	}

	@Override
	public long getTrainDocSize() {
		return 0;
	}	
}
