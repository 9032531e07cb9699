package org.ixrilix.ara.classification.model;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The classification models documents are classified with, as Document and PhraseExtract_KO ask
 * for them. The models are loaded and kept by the first-commit
 * org.ixrilix.ara.classify.model.ClassificationModelMetaManager (from TB_IXRILIX_CATEGORY_MODEL_MAP,
 * synced by ClassificationModelMetaSynchronizer); this class reads them from there. That manager
 * joins the build with ClassificationModelFactory, so it is looked up by name: while it is absent
 * there are no models.
 */
public class ClassificationModelMetaManager {
	private static final Logger logger = LoggerFactory.getLogger(ClassificationModelMetaManager.class);

	private static final String LOADER_CLASS_NAME = "org.ixrilix.ara.classify.model.ClassificationModelMetaManager";

	private static class Singleton {
		private static final ClassificationModelMetaManager instance = new ClassificationModelMetaManager();
	}

	public static ClassificationModelMetaManager getInstance() {
		return Singleton.instance;
	}

	private Object loader;
	private Method getClassificationModels;

	private ClassificationModelMetaManager() {
		try {
			Class<?> loaderClass = Class.forName(LOADER_CLASS_NAME);
			loader = loaderClass.getMethod("getInstance").invoke(null);
			getClassificationModels = loaderClass.getMethod("getClassificationModels");
		} catch (ClassNotFoundException e) {
			logger.info("no classification models: " + LOADER_CLASS_NAME + " is not in the build");
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(LOADER_CLASS_NAME, e);
		}
	}

	private ClassificationModel<?>[] getModelArray() {
		if (loader == null) {
			return new ClassificationModel<?>[0];
		}
		try {
			return (ClassificationModel<?>[]) getClassificationModels.invoke(loader);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(LOADER_CLASS_NAME, e);
		}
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
