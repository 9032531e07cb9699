package org.ixrilix.ara.classification.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.classification.model.rule.WordRuleListener;
import org.ixrilix.ara.classification.model.vo.ClassificationModelWordVo;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.ExtractWord;
import org.ixrilix.ara.datamining.textmining.dictionary.word.extract.WordExtractResult;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.document.sentence.Sentence;

/**
 * 단어별 분류 코드 매핑의 예측을 하기 위해 단어가 등록된 모델. 사용자가 사전에 정의된 단어와 분류 코드의 사용자 정의 규칙 정보를 가진다.
 * 추출된 키워드 정보와 단어 정보가 존재할 경우 해당 분류 코드와 확률 값을 예측 근거로 남긴다.
 */
public class WordModel extends UserDefinedModel implements WordRuleListener {

	/**
	 * 모델 규칙에 등록된 단어 코드를 기준으로 분류 코드가 매핑된 Map 정보
	 */
	private Map<String, AbstractCategoryManager<ClassifyCategory>> searchWordCodeMap;

	public WordModel(String id, String rootCategoryCode) {
		super(id, rootCategoryCode);
	}

	@Override
	public void initialize(Map<String, Object> parameter) {
		// Must be created before registerModel, because an immediate update calls updateWord and
		// updateComplete, which use this map.
		searchWordCodeMap = new HashMap<>();
		// A missing key means register without loading. The value must be a Boolean or the cast
		// fails.
		Boolean modelUpdate = (Boolean) parameter.getOrDefault("model.update.immediately"
				, false);
		UserDefinedModelMetaManager.getInstance().registerModel(getId(), this, modelUpdate);
	}
	
	/**
	 * 규칙 수정 시 모델을 다시 로드한다.
	 */
	@Override
	protected void doLoad() {
		// Skips reloading unless updateComplete has flagged a rule change.
		if (!isRuleUpdated()) return;
		Collection<AbstractCategoryManager<ClassifyCategory>> abstractCategoryManagers = searchWordCodeMap.values();
		for (AbstractCategoryManager<ClassifyCategory> abstractCategoryManager : abstractCategoryManagers) {
			abstractCategoryManager.memoryUpdate();
		}
	}
	
	@Override
	public void destroy() {
		UserDefinedModelMetaManager.getInstance().unregisterModel(getId());
	}

	@Override
	public boolean hasRule() {
		// Stays true after deletions, because a word's manager is kept in the map even when all
		// its categories are removed.
		return searchWordCodeMap.size() > 0;
	}

	/**
	 * 예측을 수행한다. 분석 문서의 문장 리스트를 반복하며 문장의 단어 추출 정보를 가져온다. 추출 된 단어 중 규칙으로 존재하는 단어가 존재하면
	 * 해당 단어 코드에 맵핑 된 분류 코드와 확률 값을 예측 결과로 남긴다. 추출된 원본 단어와 변경된 단어를 각각 검색하여 예측 작업을 수행한다.
	 */
	@Override
	public void predict(Document document, ModelParameter parameter, ClassificationPredictProcessor predictProcessor)
			throws ModelPredictException {
		// Runs text mining on demand so that sentences carry word extraction results.
		if (!document.isTextMining())
			TextMining.mining(document);

		final List<Sentence> sentenceList = document.getSentenceList();
		final int sentenceSize = sentenceList.size();

		for (int line = 0; line < sentenceSize; line++) {
			final Sentence sentence = sentenceList.get(line);
			final WordExtractResult wordExtractResult = sentence.getWordExtractResult();
			final List<ExtractWord> extractWordList = wordExtractResult.getExtractWordList();
			// 문장의 추출 단어를 순회한다.
			for (ExtractWord extractWord : extractWordList) {
				AbstractCategoryManager<ClassifyCategory> abstractCategoryManager;
				// 추출된 단어 코드 매치하여 분류한다.
				abstractCategoryManager = searchWordCodeMap.get(extractWord.getWordCode());
				if (abstractCategoryManager != null) {
					for (ClassifyCategory classifyCategory : abstractCategoryManager.getAbstractCategoryArray()) {
						// Each match emits one prediction per predictable category, tagged with
						// the sentence index.
						if (this.isPredictableCategory(classifyCategory.getCategoryCode())) {
							PredictionDataMap dataMap = new PredictionDataMap();
							dataMap.put("code", classifyCategory.getCategoryCode());
							dataMap.put("probability", classifyCategory.getFixedClassifyProb().doubleValue());
							dataMap.put("sentence.line", line);
							predictProcessor.processPredict(document, getContext(), dataMap);
						}
					}
				}

				// 추출된 단어가 원본 단어일 경우 bypass한다.
				if (extractWord.isExtractOriginal())
					continue;

				abstractCategoryManager = searchWordCodeMap.get(extractWord.getExtractWordCode());
				if (abstractCategoryManager == null)
					continue;

				ClassifyCategory[] classifyCategoryArray = abstractCategoryManager.getAbstractCategoryArray();
				for (ClassifyCategory classifyCategory : classifyCategoryArray) {
					if (this.isPredictableCategory(classifyCategory.getCategoryCode())) {
						PredictionDataMap dataMap = new PredictionDataMap();
						dataMap.put("code", classifyCategory.getCategoryCode());
						dataMap.put("probability", classifyCategory.getFixedClassifyProb().doubleValue());
						dataMap.put("sentence.line", line);
						predictProcessor.processPredict(document, getContext(), dataMap);
					}
				}
			}
		}
	}

	@Override
	public LearningModelType getLearningModelType() {
		return LearningModelType.WORD;
	}

	@Override
	public void updateWord(ClassificationModelWordVo classificationModelWordVo) {
		final String wordCode = classificationModelWordVo.getCD_WORD();
		final String categoryCode = classificationModelWordVo.getCD_CATEGORY();

		// A deleted rule removes only that category from the word's manager. The manager itself
		// stays in the map.
		if (classificationModelWordVo.getFG_DEL().equals("Y")) {
			AbstractCategoryManager<ClassifyCategory> classifyCategoryManager = searchWordCodeMap.get(wordCode);
			if (classifyCategoryManager != null) {
				classifyCategoryManager.remove(categoryCode);
			}
		} else {
			AbstractCategoryManager<ClassifyCategory> classifyCategoryManager;
			
			if (classificationModelWordVo.getFG_SEARCH_WORD().equals("Y") && isPredictableCategory(categoryCode)) {
				classifyCategoryManager = searchWordCodeMap.computeIfAbsent(wordCode
						, key -> new AbstractCategoryManager<>(ClassifyCategory.class));
				classifyCategoryManager.add(categoryCode, new ClassifyCategory(categoryCode
						, classificationModelWordVo.getPCT_CLS_FIX()));
				if (!searchWordCodeMap.containsKey(wordCode))
					searchWordCodeMap.put(wordCode, new AbstractCategoryManager<>(ClassifyCategory.class));
			} else if (searchWordCodeMap.containsKey(wordCode)) {
				searchWordCodeMap.get(wordCode).remove(categoryCode);
			}
		}
	}

	@Override
	public void updateComplete() {
		// The flag is set before load so that doLoad's check passes.
		setRuleUpdated();
		this.load();
	}
}
