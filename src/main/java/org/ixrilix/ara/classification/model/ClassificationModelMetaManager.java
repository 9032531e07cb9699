package org.ixrilix.ara.classification.model;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * The classification models documents are classified with, as Document and PhraseExtract_KO ask
 * for them. The models are loaded and kept by
 * org.ixrilix.ara.classify.model.ClassificationModelMetaManager (from TB_IXRILIX_CATEGORY_MODEL_MAP,
 * synced by ClassificationModelMetaSynchronizer); this class reads them from there.
 */
public class ClassificationModelMetaManager {

	private static class Singleton {
		private static final ClassificationModelMetaManager instance = new ClassificationModelMetaManager();
	}

	public static ClassificationModelMetaManager getInstance() {
		return Singleton.instance;
	}

	private ClassificationModelMetaManager() {
	}

	private ClassificationModel<?>[] getModelArray() {
		return org.ixrilix.ara.classify.model.ClassificationModelMetaManager.getInstance().getClassificationModels();
	}

	/**
	 * Every loaded model, of all root categories.
	 */
	public Collection<ClassificationModel<?>> getClassificationModels() {
		return Collections.unmodifiableList(Arrays.asList(getModelArray()));
	}

	/**
	 * The loaded model with the id (of whichever root category it serves), or null.
	 */
	public ClassificationModel<?> getClassificationModel(String modelId) {
		for (ClassificationModel<?> classificationModel : getModelArray()) {
			if (classificationModel.getId().equals(modelId)) {
				return classificationModel;
			}
		}
		return null;
	}
}
