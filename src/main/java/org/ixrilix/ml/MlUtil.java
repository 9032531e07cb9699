package org.ixrilix.ml;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.ml.vo.DeepLearnModelVo;
import org.ixrilix.ml.vo.DeepLrnWordDicTrainVo;
import org.ixrilix.engine.EngineUtil;
import org.json.simple.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Paths of the ML server's processes (ml.python.path, ml.server.model.dir) and the rows its
 * result lines ("RESULT‡{json}") update.
 */
public class MlUtil {
	private static final Logger logger = LoggerFactory.getLogger(MlUtil.class);

	public static String getMlServerPythonInfo() {
		return Config.getConfig("ml.python.path", "python3");
	}

	/**
	 * The folder the process's scripts run in.
	 */
	public static String getMlServerModelDir(String processClassName) {
		return Config.getConfig("ml.server.model.dir", "");
	}

	/**
	 * The training file of the user's model: modelDir/userId/modelId/train.txt.
	 */
	public static String getMlServerSavePath(String userId, String modelId, String processClassName) {
		return getMlServerModelDir(processClassName) + File.separator + userId + File.separator + modelId + File.separator + "train.txt";
	}

	public static String fnGetCurrentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/**
	 * Sets the columns named in the result to the deep learning model's row.
	 */
	public static void jsonToUpdate(JSONObject json, String modelId) {
		update(EngineUtil.getVoList(DeepLearnModelVo.class, "ID_DEEP_LRN_MODEL = ?", modelId), json);
	}

	/**
	 * Sets the columns named in the result to the word2vec training run's row.
	 */
	public static void jsonToUpdateWord2Vec(JSONObject json, String trainId) {
		update(EngineUtil.getVoList(DeepLrnWordDicTrainVo.class, "ID_DEEP_LRN_TRAIN = ?", trainId), json);
	}

	private static void update(List<?> voList, JSONObject json) {
		for (Object vo : voList) {
			for (Object entry : json.entrySet()) {
				Map.Entry<?, ?> column = (Map.Entry<?, ?>) entry;
				if (column.getValue() == null) continue;
				for (Method method : vo.getClass().getMethods()) {
					if (!method.getName().equals("set" + column.getKey()) || method.getParameterCount() != 1) continue;
					try {
						method.invoke(vo, convert(column.getValue().toString(), method.getParameterTypes()[0]));
					} catch (Exception e) {
						logger.warn("ml result column " + column.getKey() + ": " + e);
					}
				}
			}
			JDBCVoUtil.update(vo, false);
		}
	}

	private static Object convert(String value, Class<?> type) {
		if (type == Integer.class) return (int) Double.parseDouble(value);
		if (type == Long.class) return (long) Double.parseDouble(value);
		if (type == Double.class) return Double.parseDouble(value);
		return value;
	}
}
