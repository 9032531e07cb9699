/*
 * Starts one AXA similarity test batch in a running engine: main starts the engine and calls
 * batch, which keeps the new batch in a static instance and runs start. start renames the STT file
 * and writes its non-blank lines as one storage file. It then registers the storage, creates an
 * EXTRACT bulk job with its settings, records the batch in TB_AXA_BATCH_SIMILARITY and adds an end
 * listener before launching the job. endTime later marks the batch EXIT if it is still open.
 */
package org.ixrilix.support.axa.test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.bulk.console.BulkJobConsole;
import org.ixrilix.ara.bulk.job.BulkJobManager;
import org.ixrilix.ara.bulk.job.vo.BulkJobConfigVo;
import org.ixrilix.ara.storage.make.vo.MakeStorageInfoVo;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
import org.ixrilix.common.util.DateUtil;
import org.ixrilix.engine.IxrilixEngine;
import org.ixrilix.support.axa.AxaBatchStateType;
import org.ixrilix.support.axa.test.extract.AxaBulkJobIdEndListener;
import org.ixrilix.support.axa.test.extract.AxaTestSimilarityExtract;
import org.ixrilix.support.axa.vo.AxaBatchSimilarityVo;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AXA 유사도 테스트 배치의 시작. args: 엔진 코드(마스터 엔진), STT 파일(줄마다 STT JSON 하나), 결과 폴더[, 설정 파일].<br>
 * 엔진을 시작하고(그 API 포트에서 ENGINE00+코드 는 SUCCESS, EXIT0001 은 배치를 끝내고 프로세스를 닫는다), STT 파일을
 * "파일.analysis" 로 옮겨 줄마다 문서 하나(data 에 줄)인 저장소로 만들고, 그 위에 AxaTestSimilarityExtract 의 EXTRACT 작업을
 * 건다. 작업이 끝나면 AxaBulkJobIdEndListener 가 RESULT.data / ERROR.data 를 결과 폴더로 복사하고 STT 파일을 "파일.end"
 * (실패면 ".errbulk")로 바꾸며 TB_AXA_BATCH_SIMILARITY 에 상태를 적는다.
 */
public class AxaBatchTestSimilarity {
	private static final Logger logger = LoggerFactory.getLogger(AxaBatchTestSimilarity.class);

	/**
	 * Set by each batch call, so only the latest batch is reachable through getInstance.
	 */
	private static AxaBatchTestSimilarity instance = null;

	private final String code;
	private String batchId;

	public AxaBatchTestSimilarity(String code) {
		this.code = code;
	}

	public static AxaBatchTestSimilarity getInstance() {
		return instance;
	}

	public String getCode() {
		return code;
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 3) {
			System.err.println("usage: AxaBatchTestSimilarity <engine code> <STT file> <out dir> [config path]");
			System.exit(1);
		}
		// The engine is started before batch, which reads settings and uses the connection pool;
		// only the engine code and the optional config path are passed on.
		IxrilixEngine.main(args.length > 3 ? new String[] {args[0], args[3]} : new String[] {args[0]});
		batch(args[0], args[1], args[2]);
	}

	/**
	 * 시작된 엔진(code)에서 배치 하나를 건다. 벌크 작업 id 를 돌려준다.
	 */
	public static String batch(String code, String inPath, String outPath) throws Exception {
		instance = new AxaBatchTestSimilarity(code);
		return instance.start(inPath, outPath);
	}

	private String start(String inPath, String outPath) throws Exception {
		// The batch id is AXA plus 15 timestamp digits (yyMMddHHmmssSSS); it names the storage,
		// its folder and the history row.
		batchId = "AXA" + DateUtil.getDateYmd(System.currentTimeMillis(), "yyMMddHHmmssSSS");
		File analysisFile = new File(inPath + ".analysis");
		// The move fails if the .analysis file already exists, since no replace option is given;
		// afterwards the input path no longer exists.
		Files.move(new File(inPath).toPath(), analysisFile.toPath());
		new File(outPath).mkdirs();

		File storageDir = new File(Config.getConfig("bulk.job.path"), "storage_" + batchId);
		storageDir.mkdirs();
		List<String> documentList = new ArrayList<String>();
		for (String line : Files.readAllLines(analysisFile.toPath(), StandardCharsets.UTF_8)) {
			if (line.trim().length() > 0) {
				// Ids are the batch id, an underscore and the count of kept lines so far, so blank
				// lines leave no gaps: lines a, blank, b give ids _0 and _1. The STT JSON goes in
				// data, and contents stays empty.
				documentList.add(new JSONObject().put("id", batchId + "_" + documentList.size()).put("contents", "").put("data", line.trim()).toString());
			}
		}
		// All documents go into the single file 0.data, one JSON per line.
		Files.write(new File(storageDir, "0.data").toPath(), documentList, StandardCharsets.UTF_8);
		MakeStorageInfoVo storage = new MakeStorageInfoVo();
		storage.setID_STORAGE(batchId);
		storage.setPATH_STORAGE(storageDir.getAbsolutePath());
		storage.setCNT_TOTAL_DOC(documentList.size());
		JDBCVoUtil.insert(storage);
		// Links the new storage to the engine code given to batch.
		try (PreparedStatement ps = ApplicationConnectionPool.getInstance().getConnection().prepareStatement("INSERT INTO TB_ARA_STORAGE_ENGINE (ID_STORAGE, CD_ENGINE) VALUES (?, ?)")) {
			ps.setString(1, batchId);
			ps.setString(2, code);
			ps.executeUpdate();
		}

		// This call yields the job id that the settings, history and listener below refer to;
		// addJob(jobId) at the end is called only after they are stored.
		String jobId = BulkJobConsole.addJob(new String[] {batchId}, "EXTRACT");
		List<BulkJobConfigVo> configList = new ArrayList<BulkJobConfigVo>();
		String[][] configs = {{"implements.class.name", AxaTestSimilarityExtract.class.getName()}, {"support.axa.batch.id", batchId},
				{"support.axa.file.in.path", analysisFile.getPath()}, {"support.axa.file.out.path", outPath},
				{"support.similarity.storage.keep", Config.getConfig("support.similarity.storage.keep", "N")},
				{"support.axa.stt.speaker", Config.getConfig("support.axa.stt.speaker")}, {"support.axa.encrypt", Config.getConfig("support.axa.encrypt")},
				{"support.axa.enc.pwd", Config.getConfig("support.axa.enc.pwd")}, {"support.axa.enc.iv", Config.getConfig("support.axa.enc.iv")}};
		for (String[] config : configs) {
			// Unset settings are skipped rather than stored as null;
			// support.similarity.storage.keep defaults to N, so it is always stored.
			if (config[1] != null) {
				BulkJobConfigVo configVo = new BulkJobConfigVo();
				configVo.setID_BULK_JOB(jobId);
				configVo.setCD_CONFIG(config[0]);
				configVo.setVAL_CONFIG(config[1]);
				configList.add(configVo);
			}
		}
		JDBCVoUtil.insert(configList);

		AxaBatchSimilarityVo history = new AxaBatchSimilarityVo();
		history.setID_SIM_BULK(batchId);
		history.setID_BULK_JOB(jobId);
		history.setNM_FILE_IN(inPath);
		// History starts as BULK_START; the end listener or endTime writes the later state.
		history.setTP_STATE(AxaBatchStateType.BULK_START.getCode());
		history.setDT_START(System.currentTimeMillis());
		JDBCVoUtil.insert(history);

		AxaBulkJobIdEndListener listener = new AxaBulkJobIdEndListener();
		listener.setJobId(jobId);
		// The listener is registered before the job is launched by the call below.
		BulkJobManager.getInstance().addEndObserver(listener);
		logger.info("axa batch " + batchId + ", job " + jobId + ": " + BulkJobConsole.addJob(jobId));
		return jobId;
	}

	/**
	 * 종료 지시(EXIT0001): 아직 끝나지 않은 배치는 EXIT 상태와 끝난 시간을 적는다.
	 */
	public void endTime() {
		// No batch has been started through this instance, so there is nothing to mark.
		if (batchId == null) {
			return;
		}
		// DT_END IS NULL leaves batches that already finished untouched; database errors are only
		// logged.
		try (PreparedStatement ps = ApplicationConnectionPool.getInstance().getConnection()
				.prepareStatement("UPDATE TB_AXA_BATCH_SIMILARITY SET TP_STATE = ?, DT_END = SYSDATE, DT_UPT_LAST = SYSDATE WHERE ID_SIM_BULK = ? AND DT_END IS NULL")) {
			ps.setString(1, AxaBatchStateType.EXIT.getCode());
			ps.setString(2, batchId);
			ps.executeUpdate();
		} catch (Exception e) {
			logger.error("axa batch end time: " + e);
		}
	}
}
