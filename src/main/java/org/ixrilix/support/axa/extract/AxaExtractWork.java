/*
 * Base for AXA EXTRACT jobs. When the worker is set, it loads what the per-document steps of
 * subclasses read from the protected fields below. setWorker must run before any document is
 * handled, because the fields stay null until then, and the data is read once per worker and not
 * refreshed.
 */
package org.ixrilix.support.axa.extract;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.bulk.job.executer.extract.ExtractData;
import org.ixrilix.ara.bulk.job.executer.extract.ExtractWork;
import org.ixrilix.ara.bulk.job.executer.extract.ExtractWorker;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.support.similarity.vo.SimilarityCustomerVo;

/**
 * AXA EXTRACT 작업의 바탕: 첫 문서 전에 고객 값 연결(TB_ARA_SIM_CUSTOMER), 비교할 유사 모델(자동 분석 유사 분류)과 그
 * 점수(PCT_EVAL_SCORE), 그리고 작업 설정의 화자(support.axa.stt.speaker)와 암호화(support.axa.encrypt,
 * support.axa.enc.pwd, support.axa.enc.iv)를 읽어 둔다.
 */
public abstract class AxaExtractWork extends ExtractData {

	protected List<SimilarityCustomerVo> mappingList;
	protected List<String> simCheckList;
	protected Map<String, Double> simPointMap;
	protected List<String> speakerList;
	protected boolean isEncrypt;
	protected String enc_pwd;
	protected String enc_iv;

	@Override
	protected void setWorker(ExtractWorker worker) {
		super.setWorker(worker);
		ExtractWork work = worker.getWork();
		mappingList = JDBCVoUtil.getResultList(SimilarityCustomerVo.class);
		simCheckList = JDBCUtil.getList("SELECT CD_SIM FROM TB_ARA_SIM_CATEGORY WHERE FG_AUTO_ANALYSIS = 'Y' AND FG_DEL = 'N' ORDER BY CD_SIM");
		simPointMap = new HashMap<String, Double>();
		for (Map<String, String> row : JDBCUtil.getResultList("SELECT CD_SIM, PCT_EVAL_SCORE FROM TB_ARA_SIM_CATEGORY WHERE PCT_EVAL_SCORE IS NOT NULL")) {
			// PCT_EVAL_SCORE is parsed with Double.valueOf, so a non-numeric value throws and
			// stops setWorker.
			simPointMap.put(row.get("CD_SIM"), Double.valueOf(row.get("PCT_EVAL_SCORE")));
		}
		String speaker = work.getConfig("support.axa.stt.speaker");
		// Without the setting, A and Q map to themselves; each comma-separated entry keeps its
		// spaces, which AxaSttSpeakerConvert trims.
		speakerList = Arrays.asList((speaker == null ? "A=A,Q=Q" : speaker).split(","));
		// Only Y, in any case, turns encryption on; a missing setting means off.
		isEncrypt = "Y".equalsIgnoreCase(work.getConfig("support.axa.encrypt"));
		enc_pwd = work.getConfig("support.axa.enc.pwd");
		enc_iv = work.getConfig("support.axa.enc.iv");
	}
}
