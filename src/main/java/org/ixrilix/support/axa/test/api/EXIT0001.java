/*
 * Stops the whole process on command by choosing an exit status, recording the batch end time,
 * replying with the success text and then calling System.exit.
 */
package org.ixrilix.support.axa.test.api;

import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.support.axa.test.AxaBatchTestSimilarity;
import org.slf4j.Logger;

/**
 * 시맨틱 엔진을 종료한다. (전체 프로세스 종료)
 * 
 * 해당 명령어 실행 시 기존 실행되던 작업들 모두 중지되어야 함.
 * 
 * 성공 메시지 : EXIT5001SUCCESS
 * 
 */
public class EXIT0001 extends org.ixrilix.open.api.ApiMessage
{
	private static final Logger logger = org.slf4j.LoggerFactory.getLogger(EXIT0001.class); 
	@Override
	public void execute(String message) {
		int exitCode = org.ixrilix.common.code.ExitCode.EXIT_ORDER.getCodeNum();
		
		if(message != null)
		{
			try
			{
				message = message.trim(); 
				// A message that is not an integer keeps the default exit-order code. For example,
				// " 3 " becomes exit status 3.
				exitCode = Integer.parseInt(message);
			}
			catch(Exception e){
				
			}
		}
		
		
		try
		{
			AxaBatchTestSimilarity batch = AxaBatchTestSimilarity.getInstance();
			if(batch != null)
			{
				batch.endTime();
			}
		}
		catch(Exception e)
		{
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		
		// The reply must be sent before System.exit, because no code after that call runs.
		communication.sendMessage("EXIT5001"+"SUCCESS");
		logger.info("exit sucess");
		System.exit(exitCode);
	}
}
