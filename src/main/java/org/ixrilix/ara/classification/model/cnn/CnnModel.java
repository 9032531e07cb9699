/*
 * Classification model that hands CNN training and prediction to an ML REST service and keeps the
 * model ids and training setup in database tables. The constructor builds the service base URL
 * from the engine's API host and a configured port. doLoad checks that the model rows exist and
 * asks the service to load the model. train registers a new deep-learning model row, gathers
 * training storages for each leaf category, and starts a bulk extract job with its config rows.
 * When that job ends, training asks the service to build the model, then records the new id,
 * copies the model files to the bulk engine servers and reports completion. predict text-mines the
 * document, extracts words, and forwards each returned label and score to the processor. Service
 * replies are handled in listener callbacks.
 */
package org.ixrilix.ara.classification.model.cnn;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.ixrilix.ara.bulk.console.BulkJobConsole;
import org.ixrilix.ara.bulk.job.BulkJobEnd;
import org.ixrilix.ara.bulk.job.BulkJobEndRecoveryListener;
import org.ixrilix.ara.bulk.job.BulkJobManager;
import org.ixrilix.ara.bulk.job.executer.BulkJobType;
import org.ixrilix.ara.bulk.job.vo.BulkJobConfigVo;
import org.ixrilix.ara.classification.model.ClassificationModel;
import org.ixrilix.ara.classification.model.ClassificationModelTrainManager;
import org.ixrilix.ara.classification.model.ClassificationPredictProcessor;
import org.ixrilix.ara.classification.model.LearningModelType;
import org.ixrilix.ara.classification.model.ModelLoadException;
import org.ixrilix.ara.classification.model.ModelParameter;
import org.ixrilix.ara.classification.model.PredictionDataMap;
import org.ixrilix.ara.classification.model.output.Probability;
import org.ixrilix.ara.classification.model.vo.ClassificationModelCateVo;
import org.ixrilix.ara.classification.model.vo.ClassificationModelCnnVo;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClass;
import org.ixrilix.ara.datamining.textmining.dictionary.word.element.WordClassDetail;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.storage.vo.StorageCountInfoVo;
import org.ixrilix.category.CategoryDictionary;
import org.ixrilix.category.element.Category;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.file.FileUtil;
import org.ixrilix.common.http.RestClient;
import org.ixrilix.common.http.RestEventListener;
import org.ixrilix.common.network.socket.IpPort;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.engine.EngineUtil;
import org.ixrilix.engine.IxrilixEngine;
import org.ixrilix.ml.vo.DeepLearnModelVo;
import org.ixrilix.ml.word.MlWordExtract;
import org.ixrilix.server.console.IxrilixFtpConsole;
import org.ixrilix.server.console.ServerConsole;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CnnModel extends ClassificationModel<Probability> {
    private static final Logger logger = LoggerFactory.getLogger(CnnModel.class);

    /**
     * Id that the service uses for prediction; doLoad reads it from the mapping table, and a
     * successful training replaces it.
     */
    private String deepLearnModelId;
    /**
     * Id of the model being built. train sets it, and training reads it once the extract job ends.
     */
    private String trainingModelId;
    private CnnParameter cnnParameter = new CnnParameter();
    /**
     * Word classes used by predict for extraction; train sends the word classes from cnnParameter
     * instead.
     */
    private Set<WordClass> extractWordClass = new HashSet<>();
    private Set<WordClassDetail> wordClassDetailSet;
    private String mlServerUrl;
    /**
     * Set to true only when the service answers the load request successfully.
     */
    private AtomicBoolean isLoad;

    public CnnModel(String id, String rootCategoryCode) {
        super(id, rootCategoryCode);

        extractWordClass.add(WordClass.NOUN);
        extractWordClass.add(WordClass.VERB);
        extractWordClass.add(WordClass.ADJECTIVE);

        wordClassDetailSet = new HashSet<>();
        wordClassDetailSet.add(WordClassDetail.UNDEFINED);
        wordClassDetailSet.add(WordClassDetail.NNG);
        wordClassDetailSet.add(WordClassDetail.NNP);
        wordClassDetailSet.add(WordClassDetail.NNB);
        wordClassDetailSet.add(WordClassDetail.NR);
        wordClassDetailSet.add(WordClassDetail.NP);
        wordClassDetailSet.add(WordClassDetail.VV);
        wordClassDetailSet.add(WordClassDetail.VA);

        // The service runs on the host of this engine's API address; only the port comes from
        // configuration.
        String engineCode = IxrilixEngine.getInstance().getCode();
        IpPort ipPort = EngineUtil.getApiIpPort(engineCode);

        try {
            URL url = new URL("http", ipPort.getIpAddress(), Integer.valueOf(Config.getConfig("ml.rest.api.port")), "");
            mlServerUrl = url.toString();
        } catch (MalformedURLException ignore) { }

        isLoad = new AtomicBoolean();
    }

    @Override
    protected void doLoad() {
        // A missing CNN mapping row for this model id stops loading with ModelLoadException before
        // the service is contacted.
        ClassificationModelCnnVo modelCnnVo = JDBCVoUtil.getResultVo(ClassificationModelCnnVo.class,
                "ID_CLS_MDL = '" + getId() + "'");
        if (modelCnnVo == null) {
            throw new ModelLoadException("Not found CNN model on TB_ARA_CLS_MDL_CNN");
        }

        deepLearnModelId = modelCnnVo.getID_DEEP_LRN_MODEL();
        // The deep-learning model row must also exist; otherwise loading fails here rather than at
        // the service.
        DeepLearnModelVo deepLearnModelVo = JDBCVoUtil.getResultVo(DeepLearnModelVo.class,
                "ID_DEEP_LRN_MODEL = '" + deepLearnModelId + "'");

        if (deepLearnModelVo == null) {
            throw new ModelLoadException("Not found deep learning model vo.");
        }

        // The id is sent as a one-element array under model_ids.
        RestClient.post(mlServerUrl + "/cnn/load/")
                .data("model_ids", new String[] {deepLearnModelId})
                .send(new RestEventListener() {
                    @Override
                    public void success(String response) {
                        isLoad.set(true);
                    }

                    @Override
                    public void error(Exception e) {
                        logger.error(ExceptionUtil.getStackTrace(e));
                    }
                });
    }

    @Override
    public void train(Map<String, Object> parameter) {
        // With the default of 0, only storages with no documents are dropped by the filter below.
        Integer docMinCount = (Integer) parameter.getOrDefault("model.train.storage.doc.min.count", 0);

        logger.trace("Model train start.");

        // When no category set was given, the categories mapped to this model id in the database
        // are used.
        if (this.getCategorySet() == null) {
            List<ClassificationModelCateVo> modelCateVoList = JDBCVoUtil.getResultList(ClassificationModelCateVo.class,
                    "ID_CLS_MDL = '" + getId() + "'");
            Set<String> categoryCodeSet = new HashSet<>();

            for (ClassificationModelCateVo modelCateVo : modelCateVoList) {
                categoryCodeSet.add(modelCateVo.getCD_CATEGORY());
            }

            this.setCategorySet(categoryCodeSet);
        }

        // The new model id is "N" followed by the next sequence value, and the row is typed "N" to
        // match.
        trainingModelId = "N" + Database.nextVal("SEQ_ARA_DEEP_LRN_MODEL_N");

        DeepLearnModelVo modelVo = new DeepLearnModelVo();

        modelVo.setID_DEEP_LRN_MODEL(trainingModelId);
        modelVo.setTP_DEEP_LRN_MODEL("N");
        modelVo.setVAL_SHORT_SEN(cnnParameter.getShortSentenceValue());

        Set<String> categorySet = getCategorySet();
        JsonObject storageInfo = new JsonObject();
        Set<String> storageIdSet = new HashSet<>();
        JsonObject labelJson = new JsonObject();
        JsonArray labels = new JsonArray();

        int count = 0;
        for (String categoryCode : categorySet) {
            Category category = CategoryDictionary.getInstance().getCategory(categoryCode);

            // Unknown categories and parent categories are skipped, so only leaf categories become
            // labels.
            if (category == null || category.isParents()) {
                continue;
            }

            // The LIKE prefix match also picks up storages mapped to codes that begin with this
            // category code.
            List<String> storageIds = JDBCUtil.getList("SELECT ID_STORAGE FROM TB_IXRILIX_CATE_STORAGE_MAP WHERE CD_CATEGORY LIKE '"
                    + categoryCode + "%' AND TP_MAPPING = '" + "TRAINING_DATA" + "'");

            // 문서가 없거나 최소 문서 수에 못 미치는 저장소는 학습 대상에서 제외
            for (Iterator<String> idIterator = storageIds.iterator(); idIterator.hasNext();) {
                String storageId = idIterator.next();
                StorageCountInfoVo infoVo = JDBCVoUtil.getResultVo(StorageCountInfoVo.class,
                        "ID_STORAGE = '" + storageId + "' AND FG_DEL = 'N'");

                // A storage is dropped when its count row is missing, empty, or below the minimum,
                // e.g. with docMinCount 50 a storage of 30 documents is removed.
                if (infoVo == null || infoVo.getCNT_TOTAL_DOC() == 0 || infoVo.getCNT_TOTAL_DOC() < docMinCount) {
                    idIterator.remove();
                }
            }

            // The set removes duplicates across categories. addProperty keeps only the last
            // category written for a storage id, while count adds that storage's documents once
            // for each category that reached it.
            storageIdSet.addAll(storageIds);

            for (String storageId : storageIds) {
                storageInfo.addProperty(storageId, categoryCode);
                // The document count is read again from TB_ARA_STORAGE, and Integer.valueOf throws
                // if that query returns null.
                int docCount = Integer.valueOf(JDBCUtil.getResultOne("SELECT CNT_TOTAL_DOC FROM TB_ARA_STORAGE WHERE ID_STORAGE = '" + storageId + "'"));

                count += docCount;
            }

            // The label is added even when every storage for it was filtered out.
            labels.add(categoryCode);
        }

        labelJson.add("VAL_LABEL", labels);

        // Sum of document counts over all kept storages, stored both on the model row and in the
        // parameters.
        modelVo.setCNT_EXTRACT(count);
        cnnParameter.setExtractCount(count);
        modelVo.setCNT_LABEL(labels.size());
        modelVo.setVAL_LABEL(labelJson.toString());
        modelVo.setVAL_CNT_RARE_WORD(cnnParameter.getRareWordCount());
        modelVo.setVAL_DI_WORD2VEC(cnnParameter.getWord2vecDiValue());
        modelVo.setVAL_EXT_WORD_CLASS("{\"WORD_CLASS\":[\"NOUN\",\"VERB\",\"ADJECTIVE\"]}");
        modelVo.setWORD_CLASS(cnnParameter.getExtractWordClass());
        modelVo.setDETAIL_WORD_CLASS(cnnParameter.getDetailWordClass());
        modelVo.setFG_USE_COMPOUND(cnnParameter.getIsCompound());
        modelVo.setFG_USE_REC_COMPOUND(cnnParameter.getIsRecCompound());
        modelVo.setFG_COM_OVERLAP(cnnParameter.getIsCompoundOverlap());
        modelVo.setFG_USE_DISUSE_GROUP(cnnParameter.getUseDisuseGroup());
        modelVo.setSZ_FILTER_1(cnnParameter.getFilterSize1());
        modelVo.setSZ_FILTER_2(cnnParameter.getFilterSize2());
        modelVo.setSZ_FILTER_3(cnnParameter.getFilterSize3());
        modelVo.setCNT_FILTER(cnnParameter.getFilterCount());
        modelVo.setPER_DROP_OUT(cnnParameter.getDropOutPercent());
        modelVo.setSZ_BATCH(cnnParameter.getBatchSize());
        modelVo.setPT_LAMBDA(cnnParameter.getLambdaPoint());
        modelVo.setCNT_EPOCH(cnnParameter.getEpochCount());
        modelVo.setPER_LEARN(cnnParameter.getLearnPercent());

        // The model row is written before extraction starts, so it exists while the bulk job runs.
        JDBCVoUtil.insert(modelVo);

        // One extract job covers the storages of all labels.
        String jobId = BulkJobConsole.addJob(storageIdSet.toArray(new String[] { }), BulkJobType.EXTRACT.toString());
        BulkJobConfigVo configVo = new BulkJobConfigVo();

        // The same config object is reused; each insert writes a row holding the code and value
        // set just before it, all under this job id.
        configVo.setID_BULK_JOB(jobId);
        configVo.setCD_CONFIG("implements.class.name");
        configVo.setVAL_CONFIG("org.ixrilix.ara.classification.model.cnn.CnnTrainDataExtract");
        JDBCVoUtil.insert(configVo);

        configVo.setCD_CONFIG("storage.category.map");
        configVo.setVAL_CONFIG(storageInfo.toString());
        JDBCVoUtil.insert(configVo);

        configVo.setCD_CONFIG("word.class.in.array");
        configVo.setVAL_CONFIG(cnnParameter.getExtractWordClass());
        JDBCVoUtil.insert(configVo);

        configVo.setCD_CONFIG("word.class.detail.in.array");
        configVo.setVAL_CONFIG(cnnParameter.getDetailWordClass());
        JDBCVoUtil.insert(configVo);

        configVo.setCD_CONFIG("compound.overlap.flag");
        configVo.setVAL_CONFIG(cnnParameter.getIsCompoundOverlap());
        JDBCVoUtil.insert(configVo);

        configVo.setCD_CONFIG("compound.use.flag");
        configVo.setVAL_CONFIG(cnnParameter.getIsCompound());
        JDBCVoUtil.insert(configVo);

        configVo.setCD_CONFIG("disuse.category.group.use.flag");
        configVo.setVAL_CONFIG(cnnParameter.getUseDisuseGroup());
        JDBCVoUtil.insert(configVo);

        configVo.setCD_CONFIG("extract.write.length");
        configVo.setVAL_CONFIG("10000000");
        JDBCVoUtil.insert(configVo);

        configVo.setCD_CONFIG("recommend.compound.use.flag");
        configVo.setVAL_CONFIG(cnnParameter.getIsRecCompound());
        JDBCVoUtil.insert(configVo);

        BulkJobManager bulkJobManager = BulkJobManager.getInstance();

        // The observer is registered before the job is started, so the end event for this job
        // cannot be missed.
        bulkJobManager.addEndObserver(new BulkJobEndRecoveryListener() {
            @Override
            public void endJob(BulkJobEnd bulkJobEnd) {
                // Every job end reaches this observer, so events for other jobs are ignored.
                if (!bulkJobEnd.getJobId().equals(jobId)) {
                    return;
                }

                // The observer removes itself so training runs only once for this job.
                BulkJobManager.getInstance().removeEndObserver(this);

                // The training file path is the job's directory under bulk.job.path plus
                // word_data_learn.txt.
                training(Config.getConfig("bulk.job.path") + File.separator + jobId + "/word_data_learn.txt",
                        cnnParameter);
            }

            @Override
            public boolean isRecoveryAdd() {
                // Returning false keeps this observer from being re-added on recovery.
                return false;
            }
        });

        bulkJobManager.addJob(jobId);
    }

    private void training(String trainDataPath, CnnParameter parameter) {
        // The id is copied here, and the callback compares the service reply against this copy.
        String newModelId = trainingModelId;

        logger.trace("ML REST API URL: " + mlServerUrl);

        RestClient.post(mlServerUrl + "/cnn/create/")
                .data("cnn_id", newModelId)
                .data("model_id", getId())
                .data("data_path", trainDataPath)

                .send(new RestEventListener() {
                    @Override
                    public void success(String response) {
                        JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);

                        // An errors field in the reply is only logged; the model id and tables
                        // stay unchanged.
                        if (jsonObject.has("errors")) {
                            logger.error(jsonObject.get("errors").getAsString());
                        } else {
                            String modelId = jsonObject.get("cnn_id").getAsString();

                            // The new id is adopted only when the service echoes the id that was
                            // requested.
                            if (newModelId.equals(modelId)) {
                                deepLearnModelId = newModelId;
                                logger.info("Cnn model train complete.");
                                ClassificationModelCnnVo modelCnnVo = new ClassificationModelCnnVo();

                                modelCnnVo.setID_CLS_MDL(getId());
                                modelCnnVo.setID_DEEP_LRN_MODEL(deepLearnModelId);

                                // The old mapping row is deleted before the insert, so the model
                                // keeps a single CNN mapping.
                                JDBCUtil.execute("DELETE FROM TB_ARA_CLS_MDL_CNN WHERE ID_CLS_MDL = '" + getId() + "'");
                                JDBCVoUtil.insert(modelCnnVo);

                                // Selects servers of engines whose bulk.engine.flag config is Y,
                                // excluding deleted engines and configs.
                                String sql = "SELECT CD_SERVER FROM TB_IXRILIX_ENGINE A\n" +
                                        "WHERE EXISTS ( SELECT 1 FROM TB_IXRILIX_ENGINE_CONFIG B WHERE A.CD_ENGINE = B.CD_ENGINE AND B.CD_CONFIG = 'bulk.engine.flag' AND B.VAL_CONFIG = 'Y' AND B.FG_DEL = 'N')\n" +
                                        "AND A.FG_DEL = 'N'";
                                List<String> serverCodeList = JDBCUtil.getList(sql);
                                String mlApiModelPath = Config.getConfig("ml.cnn.model.home.path", "/opt/ixrilix/ixrilix_cnn_django/cnn/data/");
                                // Model files are listed on this host under the model home path
                                // plus the new id.
                                List<Path> modelFiles = FileUtil.listFiles(Paths.get(mlApiModelPath + deepLearnModelId));

                                // 학습된 모델 파일을 벌크 엔진 서버들에 배포
                                for (String serverCode : serverCodeList) {
                                    // Each server gets the same directory layout, and files are
                                    // sent to the same paths they have locally.
                                    ServerConsole.mkdirs(serverCode, mlApiModelPath + deepLearnModelId + "/model");

                                    try {
                                        for (Path modelFile : modelFiles) {
                                            IxrilixFtpConsole.sendFile(serverCode, modelFile.toString(), modelFile.toString());
                                        }
                                    } catch (Exception e) {
                                        // A failed copy is only logged; the loop continues with
                                        // the next server.
                                        logger.error(ExceptionUtil.getStackTrace(e));
                                    }
                                }

                                // Completion is reported after distribution, whether or not every
                                // copy succeeded.
                                ClassificationModelTrainManager.getInstance().trainComplete(getId(), LearningModelType.CNN);
                            }
                        }
                    }

                    @Override
                    public void error(Exception e) {
                        logger.error(ExceptionUtil.getStackTrace(e));
                    }
                });
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean hasRule() {
        return true;
    }

    @Override
    public void predict(Document document, ModelParameter parameter, ClassificationPredictProcessor predictProcessor) {
        // Text mining runs only if it has not run yet, since word extraction needs its output.
        if (!document.isTextMining()) {
            TextMining.mining(document);
        }

        String extractResult = MlWordExtract.extractWord(document, extractWordClass, wordClassDetailSet,
                null, true, true, true);

        // Prediction uses whichever model id is current when the request is sent.
        RestClient.post(mlServerUrl + "/cnn/predict/")
                .data("cnn_id", deepLearnModelId)
                .data("cont", extractResult)
                .send(new RestEventListener() {
                    @Override
                    public void success(String response) {
                        JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);

                        if (jsonObject.has("errors")) {
                            logger.error(jsonObject.get("errors").getAsString());
                        } else {
                            JsonArray predictionLabels = jsonObject.getAsJsonArray("prediction_label");
                            JsonArray predictionScoreSoftmax = jsonObject.getAsJsonArray("prediction_score_softmax");

                            // Labels and softmax scores are matched by index, and every pair is
                            // sent as its own prediction with no threshold.
                            for (int i = 0; i < predictionLabels.size(); i++) {
                                String label = predictionLabels.get(i).getAsString();
                                double score = predictionScoreSoftmax.get(i).getAsDouble();

                                PredictionDataMap dataMap = new PredictionDataMap();

                                dataMap.put("code", label);
                                dataMap.put("probability", score);
                                predictProcessor.processPredict(document, getContext(), dataMap);
                            }
                        }
                    }

                    @Override
                    public void error(Exception e) {
                        logger.error(ExceptionUtil.getStackTrace(e));
                    }
                });
    }

    @Override
    public LearningModelType getLearningModelType() {
        return LearningModelType.CNN;
    }
}
