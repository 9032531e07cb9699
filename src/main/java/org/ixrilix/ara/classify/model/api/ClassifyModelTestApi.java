/*
 * Reads a JSON request, requires testId, and runs a ClassifyTester for it on a new thread, setting
 * the model first when modelId is present. SUCCESS is sent once the thread starts, not when the
 * test ends; FAIL appends the stack trace.
 */
package org.ixrilix.ara.classify.model.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.ixrilix.ara.classify.test.ClassifyTester;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;

public class ClassifyModelTestApi extends ApiMessage {
	public static final String TEST_ID = "testId";
	public static final String MODEL_ID = "modelId";
	
	@Override
	public void execute(String inputValue)
	{
		try
		{
			JsonObject parameter = new Gson().fromJson(inputValue, JsonObject.class);
			if (!parameter.has(TEST_ID))
				throw new NullPointerException(TEST_ID);
			
			String testId = parameter.get(TEST_ID).getAsString();
			
			// Errors thrown by the tester stay on this thread and never reach the catch below.
			new Thread(){
				@Override
				public void run()
				{
					ClassifyTester tester = new ClassifyTester(testId);
					if (parameter.has(MODEL_ID))
						tester.setModelId(parameter.get(MODEL_ID).getAsString());
					
					tester.test();
				}
			}.start();
			
			communication.sendMessage("SUCCESS");
		}
		catch (Exception e)
		{
			communication.sendMessage("FAIL" + ExceptionUtil.getStackTrace(e));
		}
	}
}
