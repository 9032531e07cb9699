/*
 * Answers an engine check by replying SUCCESS only when the shared test batch exists and its code
 * equals the incoming message. Any other outcome, including an exception, sends a FAIL reply.
 */
package org.ixrilix.support.axa.test.api;

import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.support.axa.test.AxaBatchTestSimilarity;
import org.slf4j.Logger;

/**
 * Engine::00 엔진 체크
 * 
 * 성공 메시지 : SUCCESS
 * 실패 메시지 : FAIL [ErrorMessage]
 */
public class ENGINE00 extends org.ixrilix.open.api.ApiMessage
{
	private static final Logger	logger = 	org.slf4j.LoggerFactory.getLogger(ENGINE00.class); 

	@Override
	public void execute(String message) {

		try
		{
			AxaBatchTestSimilarity batch = AxaBatchTestSimilarity.getInstance();
			if(batch == null)
			{
				this.communication.sendMessage("FAIL ixrilix engine null");
				return;
			}
			String batchCode = batch.getCode();
			
			// A null batch code or a mismatch falls into the same FAIL text as a missing batch
			// instance, so the reply cannot tell these cases apart.
			if(batchCode != null && batchCode.equals(message))
			{
				communication.sendMessage("SUCCESS");
			}
			else
			{
				communication.sendMessage("FAIL ixrilix engine null");
			}
			
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			communication.sendMessage("FAIL" + ExceptionUtil.getStackTrace(e));
		}
	}
}
