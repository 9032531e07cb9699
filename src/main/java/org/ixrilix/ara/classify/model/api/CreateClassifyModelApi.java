/*
 * Builds a classify model from its database row. For a COMPARE_LEARNING model it groups the live
 * subcategories of the model's category by parent, queues one ClassifyRuleLearn per parent that
 * has training data, and stores the joined learn ids back on the row. All learn jobs share one
 * observable whose listener records and runs two tests, one built from the test id alone and one
 * also given the model id, each unless switched off in the request. Any other model type does
 * nothing; the reply is SUCCESS, or FAIL with the stack trace.
 */
package org.ixrilix.ara.classify.model.api;

import com.google.common.base.Joiner;
import com.google.common.collect.HashMultimap;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.ixrilix.ara.bulk.job.BulkJobEndObservable;
import org.ixrilix.ara.classify.model.ClassifyModelType;
import org.ixrilix.ara.classify.model.vo.ClassifyModelVo;
import org.ixrilix.ara.classify.model.vo.ClassifyTestModelVo;
import org.ixrilix.ara.classify.test.ClassifyTester;
import org.ixrilix.ara.classify.test.vo.ClassifyTestVo;
import org.ixrilix.category.learn.ClassifyRuleLearn;
import org.ixrilix.category.learn.vo.CompareLearningCategoryVo;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.listener.CompleteListener;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;

public class CreateClassifyModelApi extends ApiMessage {
	public static final String CLASSIFY_MODEL_ID = "modelId";

	public static final String TEST_APPLY_BEFORE = "testApplyBefore";
	public static final String TEST_APPLY_AFTER = "testApplyAfter";

	@Override
	public void execute(String message) {
		try
		{
			JsonObject jsonObject = new Gson().fromJson(message,
					JsonObject.class);

			if (!jsonObject.has(CLASSIFY_MODEL_ID))
				throw new NullPointerException("Model ID is null.");

			String classifyModelId = jsonObject.get(CLASSIFY_MODEL_ID).getAsString();

			// quotes are doubled so the id stays a single SQL literal
			ClassifyModelVo modelVo = JDBCVoUtil.getResultVo(ClassifyModelVo.class,
							"ID_CLASSIFY_MODEL = '" + classifyModelId.replace("'", "''")
							+ "'");

			if (modelVo == null)
				throw new NullPointerException("Not found Model ID. Please check TB_ARA_CLASSIFY_MODEL table.");

			// A missing flag counts as true, so both tests run unless the request sets them false.
			boolean testApplyBefore = !jsonObject.has(TEST_APPLY_BEFORE)
					|| jsonObject.get(TEST_APPLY_BEFORE).getAsBoolean();

			boolean testApplyAfter = !jsonObject.has(TEST_APPLY_AFTER)
					|| jsonObject.get(TEST_APPLY_AFTER).getAsBoolean();

			String categoryCode = modelVo.getCD_CATEGORY();

			ClassifyModelType classifyModelType;
	
			// An unknown type name is rethrown with only that name as its message, so the FAIL
			// reply shows the raw value.
			try
			{
				classifyModelType = ClassifyModelType.valueOf(modelVo.getTP_CLASSIFY_MODEL());
			}
			catch (IllegalArgumentException e)
			{
				throw new IllegalArgumentException(modelVo.getTP_CLASSIFY_MODEL());
			}

			HashMultimap<String, String> upMapping;
			List<CompareLearningCategoryVo> categoryVoList;
			ThreadPoolExecutor threadPool;
			BulkJobEndObservable observable;
			List<String> ruleLearnIdList;
			int jobSize;
			switch (classifyModelType)
			{
				case COMPARE_LEARNING:
					upMapping = HashMultimap.create();

					// 하위 카테고리 중 삭제 되지 않은 Category 조회
					categoryVoList = JDBCVoUtil.getResultList(
									CompareLearningCategoryVo.class,
									"CD_CATEGORY LIKE '"
											+ categoryCode.replace("'", "''") + "%' AND CD_CATEGORY <> '"
											+ categoryCode.replace("'", "''") + "' AND FG_DEL = 'N'");

					// E.g. for category 001 with live rows 001001 and 001002 (parent 001) and
					// 001001001 (parent 001001), the map has keys 001 and 001001, so jobSize is 2.
					for (CompareLearningCategoryVo compareLearningCategoryVo : categoryVoList)
					{
						upMapping.put(compareLearningCategoryVo.getCD_CATEGORY_UP(),
								compareLearningCategoryVo.getCD_CATEGORY());
					}

					jobSize = upMapping.keySet().size();

					// With an unbounded queue the pool never grows past its single core thread, so
					// learn jobs run one at a time in submission order. If no subcategory was
					// found, jobSize is 0, the constructor throws IllegalArgumentException and the
					// request ends in FAIL.
					threadPool = new ThreadPoolExecutor(1, jobSize, 0,
							TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

					// Every ClassifyRuleLearn below gets this same observable; each branch of the
					// listener inserts a new test row and a test-model link for this model, then
					// runs its tester directly on the listener's thread.
					observable = new BulkJobEndObservable(new CompleteListener() {
						@Override
						public void complete()
						{
							if (testApplyBefore)
							{
								ClassifyTestVo applyBeforeTestVo = new ClassifyTestVo();

								String testId = Database.nextVal("SEQ_ARA_CLASSIFY_TEST");

								applyBeforeTestVo.setID_TEST(testId);
								applyBeforeTestVo.setCD_CATEGORY(categoryCode);

								JDBCVoUtil.insert(applyBeforeTestVo);

								ClassifyTestModelVo testModelVo = new ClassifyTestModelVo();
								testModelVo.setID_CLASSIFY_MODEL(classifyModelId);
								testModelVo.setID_TEST(testId);

								JDBCVoUtil.insert(testModelVo);

								ClassifyTester applyBeforeTest = new ClassifyTester(applyBeforeTestVo.getID_TEST());

								applyBeforeTest.test();
							}

							if (testApplyAfter)
							{
								ClassifyTestVo applyAfterTestVo = new ClassifyTestVo();

								String testId = Database.nextVal("SEQ_ARA_CLASSIFY_TEST");

								applyAfterTestVo.setID_TEST(testId);
								applyAfterTestVo.setCD_CATEGORY(categoryCode);

								JDBCVoUtil.insert(applyAfterTestVo);

								ClassifyTestModelVo testModelVo = new ClassifyTestModelVo();
								testModelVo.setID_CLASSIFY_MODEL(classifyModelId);
								testModelVo.setID_TEST(testId);

								JDBCVoUtil.insert(testModelVo);

								// Unlike the first test, this tester is also given the model id.
								ClassifyTester applyAfterTest = new ClassifyTester(testId, classifyModelId);

								applyAfterTest.test();
							}
						}});

					ruleLearnIdList = new ArrayList<String>();
					for (String parentCode : upMapping.keySet())
					{
						Collection<String> childCodes = upMapping.get(parentCode);

						ClassifyRuleLearn ruleLearn = null;
						// The learn job is created lazily, so a parent whose children all lack
						// training storage gets no job and no id.
						for (String childCode : childCodes)
						{
							// LIKE with the child code as a prefix also picks up storage mapped to
							// that child's descendants.
							List<String> storageIdList = JDBCUtil.getList("SELECT ID_STORAGE FROM TB_IXRILIX_CATE_STORAGE_MAP WHERE CD_CATEGORY LIKE '"
											+ childCode.replace("'", "''") + "%' AND TP_MAPPING = 'TRAINING_DATA'");
							if (storageIdList.size() == 0)
								continue;
							
							if (ruleLearn == null)
								ruleLearn = new ClassifyRuleLearn(observable);

							ruleLearn.addCategoryCode(childCode, storageIdList.toArray(new String[0]));
						}

						if (ruleLearn != null)
						{
							ruleLearnIdList.add(ruleLearn.getLearnId());
							threadPool.execute(ruleLearn);
						}
					}
					// shutdown lets queued jobs finish but does not wait for them, so the id list
					// is saved, and SUCCESS sent, while learning may still be running.
					threadPool.shutdown();

					// Ids are joined with commas, for example L1,L2; the string is empty when no
					// parent had training data.
					modelVo.setVAL_CLASSIFY_MODEL(Joiner.on( ',' ).join(ruleLearnIdList));
					JDBCVoUtil.update(modelVo, false);
					break;
				default:
					break;
			}

			communication.sendMessage("SUCCESS");
		}
		catch (Exception e)
		{
			communication.sendMessage("FAIL" + ExceptionUtil.getStackTrace(e));
		}
	}
}
