package org.ixrilix.ara.classification.model;

import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.classification.model.output.ClassificationPredictedValue;
import org.ixrilix.ara.classification.model.output.Probability;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A classification model for the categories under one root category. T is the kind of value the
 * model predicts. ClassificationModelFactory makes it and calls initialize, load() readies the
 * model (doLoad); the model hands each prediction ("code", "probability") to a
 * ClassificationPredictProcessor, and predict(Document) gathers them by category code.
 */
public abstract class ClassificationModel<T> {
	private static final Logger logger = LoggerFactory.getLogger(ClassificationModel.class);

	private final String id;
	private final String rootCategoryCode;
	/**
	 * The categories the model may predict (TB_ARA_CLS_MDL_CATE); null: every category under the
	 * root.
	 */
	private Set<String> categorySet;

	public ClassificationModel(String id, String rootCategoryCode) {
		this.id = id;
		this.rootCategoryCode = rootCategoryCode;
	}

	public String getId() {
		return id;
	}

	public String getRootCategoryCode() {
		return rootCategoryCode;
	}

	public Set<String> getCategorySet() {
		return categorySet;
	}

	public void setCategorySet(Set<String> categorySet) {
		this.categorySet = categorySet;
	}

	public boolean isPredictableCategory(String categoryCode) {
		if (categorySet != null) {
			return categorySet.contains(categoryCode);
		}
		return rootCategoryCode == null || categoryCode.startsWith(rootCategoryCode);
	}

	/**
	 * What the model hands to its predict processor with each prediction.
	 */
	public ClassificationModel<T> getContext() {
		return this;
	}

	public void initialize(Map<String, Object> parameter) {
	}

	public void train(Map<String, Object> parameter) {
	}

	public void load() {
		doLoad();
	}

	protected abstract void doLoad();

	public abstract void destroy();

	public abstract boolean hasRule();

	public abstract LearningModelType getLearningModelType();

	public abstract void predict(Document document, ModelParameter parameter, ClassificationPredictProcessor predictProcessor)
			throws ModelPredictException;

	/**
	 * Category code -> the largest probability the model gave it for the document.
	 */
	public ClassificationResult predict(Document document) {
		ClassificationResult classificationResult = new ClassificationResult();
		try {
			predict(document, new ModelParameter(), (predictDocument, context, dataMap) -> {
				String code = (String) dataMap.get("code");
				double probability = ((Number) dataMap.get("probability")).doubleValue();
				ClassificationPredictedValue value = classificationResult.get(code);
				if (value == null || value.getValue().doubleValue() < probability) {
					classificationResult.put(code, new Probability(probability));
				}
			});
		} catch (ModelPredictException e) {
			logger.error("model " + id + ": " + ExceptionUtil.getStackTrace(e));
		}
		return classificationResult;
	}
}
