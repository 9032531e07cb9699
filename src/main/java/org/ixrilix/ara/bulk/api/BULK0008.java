package org.ixrilix.ara.bulk.api;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.ixrilix.ara.bulk.console.BulkExcelConsole;
import org.ixrilix.ara.bulk.console.BulkJobConsole;
import org.ixrilix.ara.bulk.job.BulkJobEndListener;
import org.ixrilix.ara.bulk.job.BulkJobIdEndListener;
import org.ixrilix.ara.bulk.job.BulkJobManager;
import org.ixrilix.ara.bulk.job.BulkOrderResult;
import org.ixrilix.ara.bulk.job.executer.BulkJobType;
import org.ixrilix.ara.bulk.job.vo.BulkJobConfigVo;
import org.ixrilix.ara.storage.make.StorageMaker;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Order to the master engine: make the storage from an Excel file as BULK0007 does, then run an
 * EXTRACT job over it (payload: "storageId‡filePath‡outputSendCompleteClass‡configJson"). The
 * config JSON object gives the job's config rows (e.g. implements.class.name; "NONE": none); the
 * output send complete class (a BulkJobEndListener, given the job id when it is a
 * BulkJobIdEndListener; "org.ixrilix": none) is told when the job ends. The job is known by the
 * storage id the caller gave (its label): replies "SUCCESS&lt;storageId&gt;" once the job is
 * queued, or FAIL and why. BULK0011 does the same and replies with the job id.
 */
public class BULK0008 extends ApiMessage {

	private static final Logger logger = LoggerFactory.getLogger(BULK0008.class);

	@Override
	public void execute(String message) {
		try {
			String[] fields = message.split("\u2021", -1);
			String storageId = fields[0];
			StorageMaker.excelToInput(storageId, fields[1]);
			String result = StorageMaker.make(storageId);
			if(!result.startsWith("SUCCESS")) {
				communication.sendMessage(result);
				return;
			}
			String jobId = BulkJobConsole.addJob(storageId, BulkJobType.EXTRACT.toString());
			if(!BulkExcelConsole.NULL_CONFIG_JSON_STR.equals(fields[3])) {
				JsonObject config = JsonParser.parseString(fields[3]).getAsJsonObject();
				for(Map.Entry<String, JsonElement> entry : config.entrySet()) {
					BulkJobConfigVo configVo = new BulkJobConfigVo();
					configVo.setID_BULK_JOB(jobId);
					configVo.setCD_CONFIG(entry.getKey());
					configVo.setVAL_CONFIG(entry.getValue().getAsString());
					if(JDBCVoUtil.insert(configVo) < 0) {
						communication.sendMessage("FAIL job config insert: " + entry.getKey());
						return;
					}
				}
			}
			if(!BulkExcelConsole.NULL_OUTPUT_SEND_COMPLETE_CLASS.equals(fields[2])) {
				BulkJobEndListener endListener = Class.forName(fields[2], false, BULK0008.class.getClassLoader()).asSubclass(BulkJobEndListener.class).getDeclaredConstructor().newInstance();
				if(endListener instanceof BulkJobIdEndListener) ((BulkJobIdEndListener)endListener).setJobId(jobId);
				BulkJobManager.getInstance().addEndObserver(endListener);
			}
			BulkOrderResult orderResult = BulkJobManager.getInstance().addJob(jobId);
			if(orderResult.isSuccess()) communication.sendMessage("SUCCESS" + reply(storageId, jobId));
			else communication.sendMessage("FAIL " + orderResult.getErrorMessage());
		}
		catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL " + e.toString());
		}
	}

	protected String reply(String storageId, String jobId) {
		return storageId;
	}
}
