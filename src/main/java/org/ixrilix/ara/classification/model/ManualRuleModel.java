/*
 * Classifies a document by matching the categories already assigned to it against the category
 * codes registered for this model id. learn registers every non-deleted leaf category under the
 * root code that is not linked yet, and load reads those links into a set. Every match gets the
 * same score, 0.0.
 */
package org.ixrilix.ara.classification.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.classification.model.vo.ClassifyModelCateVo;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.category.CategoryDocumentResult;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;

public class ManualRuleModel extends ClassificationModel {

	private Set<String> categoryCodeSet;
	
	public ManualRuleModel(String id, String rootCategoryCode, int limit) {
		super(id, rootCategoryCode, limit);
	}
	
	@Override
	public void load() {
		List<ClassifyModelCateVo> classifyModelCateVoList = 
					JDBCVoUtil.getResultList(ClassifyModelCateVo.class, "ID_CLASSIFY_MODEL = '" + getId() + "'");
		for(ClassifyModelCateVo classifyModelCateVo : classifyModelCateVoList){
			String categoryCode = classifyModelCateVo.getCD_CATEGORY();
			// The set is created only when a row exists. If no categories are registered it stays
			// null, and predict then returns an empty map.
			if(categoryCodeSet==null)	categoryCodeSet = new HashSet<String>();
			categoryCodeSet.add(categoryCode);
		}
	}
	
	/**
	 * 1. 자동생성하는 규칙없음.
	 */
	@Override
	public void learn() {
		// LIKE root% matches the root code and every code that begins with it. FG_PARENTS = 'N'
		// keeps only leaf categories, and FG_DEL = 'N' drops deleted ones.
		List<String> categoryCodeList = JDBCUtil.getList("SELECT CD_CATEGORY FROM TB_IXRILIX_CATEGORY WHERE CD_CATEGORY LIKE '"+getRootCategoryCode()+"%' AND FG_DEL = 'N' AND FG_PARENTS = 'N'");
		List<String> modelCategoryList = JDBCUtil.getList("SELECT CD_CATEGORY FROM TB_ARA_CLASSIFY_MODEL_CATE WHERE ID_CLASSIFY_MODEL = '" + getId() + "'");
		for(String categoryCode : categoryCodeList){
			// Skipping codes already linked to this model means repeated learn runs insert no
			// duplicate rows.
			if(modelCategoryList.contains(categoryCode)){
				continue;
			}
			ClassifyModelCateVo classifyModelCateVo = new ClassifyModelCateVo();
			classifyModelCateVo.setID_CLASSIFY_MODEL(getId());
			classifyModelCateVo.setCD_CATEGORY(categoryCode);
			JDBCVoUtil.insert(classifyModelCateVo);
		}
		
		// No rules are generated, so completion is signalled as soon as the links are stored.
		completed();
	}
	
	@Override
	public Map<String, Double> predict(Document document) {
		Map<String, Double> predictResultMap = null;
		if(categoryCodeSet!=null){
			CategoryDocumentResult categoryDocumentResult = document.getCategoryDocumentResult();
			Set<String> categorySet = categoryDocumentResult.getCategorySet();
			for(String categoryCode : categorySet){
				if(categoryCodeSet.contains(categoryCode)){
					if(predictResultMap==null)	predictResultMap = new HashMap<String, Double>();
					// Only membership matters here; the score is a constant 0.0.
					predictResultMap.put(categoryCode, 0.0);
				}
			}
		}
		if(predictResultMap==null){
			// The map returned when nothing matches is immutable, unlike the HashMap returned when
			// something does.
			return Collections.emptyMap();
		}
		return predictResultMap;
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
