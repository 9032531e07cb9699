/*
 * Trains a CNN model on the ML server once its training data is ready: the completion message
 * names the user and model, the data file path is built from them, and the path and model id are
 * posted to the server's /cnn/create/ endpoint. The reply, or any failure, ends in end(), which
 * sets the model row's progress to TEST or TRAIN_ERROR and stamps its last update time.
 */
package org.ixrilix.ml.cnn.model;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.http.RestClient;
import org.ixrilix.common.http.RestEventListener;
import org.ixrilix.common.network.socket.IpPort;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.engine.EngineUtil;
import org.ixrilix.engine.IxrilixEngine;
import org.ixrilix.ml.MlUtil;
import org.ixrilix.ml.listener.MessageCompleteListener;
import org.ixrilix.ml.vo.DeepLearnModelVo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * CNN 학습 리스너 (CnnModelBuildFile 이 전처리 후 호출)
 * 전처리가 쓴 학습 데이터(<ml.server.model.dir>/ID_USER/ID_MODEL/data.txt)로 ML 서버에서 딥러닝 모델 ID_MODEL 을
 * 학습하고(CnnModel 과 같은 /cnn/create 호출), 끝을 모델 행에 기록한다: 성공은 TEST, 실패는 TRAIN_ERROR.
 * 학습 파라메터(필터, 드롭아웃 등)는 모델 행에 있다.
 */
public class CnnTrain implements MessageCompleteListener {

	private static final Logger logger = LoggerFactory.getLogger(CnnTrain.class);

	@Override
	public void complete(String argumentStr) {
		JSONObject jsonObject;
		try {
			// An unparsable message is logged and dropped; no request is sent and the model row
			// keeps its progress.
			jsonObject = (JSONObject) new JSONParser().parse(argumentStr);
		} catch (ParseException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			return;
		}
		// Both keys must be present; a missing one throws here, before any request, and the row is
		// not updated.
		String userId = jsonObject.get("ID_USER").toString();		// 사용자 ID
		String modelId = jsonObject.get("ID_MODEL").toString();	// 모델 ID
		// ML 서버가 읽으므로 절대 경로
		String dataPath = new File(MlUtil.getMlServerModelDir(CnnTrain.class.getName()) + File.separator + userId
				+ File.separator + modelId + File.separator + "data.txt").getAbsolutePath();
		RestEventListener listener = new RestEventListener() {
			@Override
			public void success(String response) {
				JsonObject json = new Gson().fromJson(response, JsonObject.class);
				// A reply carrying an errors key marks TRAIN_ERROR; any other reply counts as a
				// finished training.
				if (json.has("errors")) {
					logger.error(json.get("errors").getAsString());
					end(modelId, "TRAIN_ERROR");
				} else {
					logger.info("cnn model train complete: " + modelId);
					end(modelId, "TEST");
				}
			}

			@Override
			public void error(Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				end(modelId, "TRAIN_ERROR");
			}
		};
		try {
			// CnnModel 과 같이 이 엔진의 API 주소, 포트 ml.rest.api.port 의 ML 서버
			IpPort ipPort = EngineUtil.getApiIpPort(IxrilixEngine.getInstance().getCode());
			URL mlServerUrl = new URL("http", ipPort.getIpAddress(), Integer.valueOf(Config.getConfig("ml.rest.api.port")), "/cnn/create/");
			RestClient.post(mlServerUrl.toString()).data("cnn_id", modelId).data("data_path", dataPath).send(listener);
		} catch (MalformedURLException | RuntimeException e) {
			listener.error(e);
		}
	}

	private static void end(String modelId, String progress) {
		// Updates each row with this model id; with none found, nothing changes.
		for (DeepLearnModelVo deepLearnModelVo : EngineUtil.getVoList(DeepLearnModelVo.class, "ID_DEEP_LRN_MODEL = ?", modelId)) {
			deepLearnModelVo.setFG_PROGRESS(progress);
			deepLearnModelVo.setDT_UPT_LAST(Database.getDateTime());
			JDBCVoUtil.update(deepLearnModelVo, false);
		}
	}
}
