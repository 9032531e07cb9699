/*
 * Keeps one ClassifyModel per ClassifyModelType, built from configuration rows by metaUpdate. The
 * first call reads all undeleted rows, and later calls read only rows updated after a stored
 * watermark. Each row is matched to a type by name and skipped if the type is unknown or its
 * configuration value is null. The row is then passed to that type's model, either to update or to
 * remove. getIndexedClassifyModelMap hands out the live map itself, so readers see each change as
 * metaUpdate applies it.
 */
package org.ixrilix.ara.classify.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.classify.model.vo.ClassifyModelVo;
import org.ixrilix.ara.datamining.textmining.learn.compare.CompareLearningModel;
import org.ixrilix.common.data.database.jdbc.JDBCDataType;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.PrepareStatementData;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClassifyModelMetaManager {
	private static final Logger logger = LoggerFactory.getLogger(ClassifyModelMetaManager.class);
	private static class Singleton{
		private final static ClassifyModelMetaManager instance = new ClassifyModelMetaManager(); 
	}
	public static ClassifyModelMetaManager getInstance(){
		return Singleton.instance;
	}
	
	/**
	 * Watermark holding the DT_UPT_LAST of the last processed row. A value of 0 triggers the full
	 * initial read.
	 */
	private long modelUpdateTime = 0;
	private final Map<ClassifyModelType, ClassifyModel> indexedClassifyModelMap = new HashMap<>();
	
	/**
	 * The private constructor leaves getInstance as the only way to reach the shared map.
	 */
	private ClassifyModelMetaManager(){}
	
	public void metaUpdate() {
		final List<ClassifyModelVo> modelList;
		if(modelUpdateTime == 0) {
			modelList = JDBCVoUtil.getResultList(ClassifyModelVo.class,
					"FG_DEL = 'N'");
		}else {
			Map<Integer, PrepareStatementData> prepareStatementDataMap = new HashMap<>();
			PrepareStatementData prepareStatementData = new PrepareStatementData();
			prepareStatementData.setData(modelUpdateTime);
			prepareStatementData.setType(JDBCDataType.DATE);
			prepareStatementDataMap.put(1, prepareStatementData);
			// FG_USE DESC sorts "Y" rows before "N" rows, so within one batch live updates run
			// before removals. When both groups are present, the watermark row comes from the "N"
			// group.
			modelList = JDBCVoUtil.getResultList(ClassifyModelVo.class, 
					"DT_UPT_LAST > ? ORDER BY FG_USE DESC", prepareStatementDataMap);
		}
		
		if(modelList.size() > 0) {
			logger.debug("TB_ARA_CLASSIFY_MODEL update: " + modelList.size());
			for(ClassifyModelVo classifyModelVo : modelList) {
				ClassifyModelType classifyModelType = null;
				try {
					// valueOf needs the exact constant name, such as "COMPARE_LEARNING". Any other
					// text throws IllegalArgumentException and the row is skipped.
					classifyModelType = ClassifyModelType.valueOf(classifyModelVo.getTP_CLASSIFY_MODEL());
				}catch(IllegalArgumentException e) {
					logger.debug("Not supported model type: " + classifyModelVo.getTP_CLASSIFY_MODEL());
					continue;
				}
				
				if(classifyModelVo.getVAL_CLASSIFY_MODEL() == null) {
					logger.debug("model config value is null: " + classifyModelVo.getID_CLASSIFY_MODEL());
					continue;
				}
				
				// Only COMPARE_LEARNING has handling; rows of type UNDEFINED fall to default and
				// are ignored.
				switch(classifyModelType) {
					case COMPARE_LEARNING:
						// A row counts as live only when it is both not deleted and in use. Any
						// other row is removed from the existing model, if there is one.
						if(classifyModelVo.getFG_DEL().equals("N") && classifyModelVo.getFG_USE().equals("Y")) {
							ClassifyModel classifyModel = indexedClassifyModelMap.get(classifyModelType);
							// The model is created on the first live row of its type and then
							// reused for every later row of that type.
							if(classifyModel == null) {
								classifyModel = new CompareLearningModel();
								indexedClassifyModelMap.put(classifyModelType, classifyModel);
							}
							classifyModel.update(classifyModelVo);
						}else {
							ClassifyModel classifyModel = indexedClassifyModelMap.get(classifyModelType);
							if(classifyModel != null) {
								classifyModel.remove(classifyModelVo);
							}
						}
						break;
					default:
						break;
				}
			}
			
			// Takes the watermark from the last row in the returned order, so the next call reads
			// only rows updated after it.
			modelUpdateTime = modelList.get(modelList.size()-1).getDT_UPT_LAST();
		}
	}
	
	private void classifyModelUpdate(ClassifyModelVo classifyModelVo) {
		
		
	}
	
	/**
	 * Returns the internal map, not a copy, so callers see later metaUpdate changes.
	 */
	public Map<ClassifyModelType, ClassifyModel> getIndexedClassifyModelMap(){
		return this.indexedClassifyModelMap;
	}
}
