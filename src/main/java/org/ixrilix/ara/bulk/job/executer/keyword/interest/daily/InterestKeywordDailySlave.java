/*
 * Sends this engine's ranked interest-keyword results to the master engine and reports completion.
 * When the keyword array is empty, it sends only the BULK0304 message with its own engine code.
 * Otherwise it serializes every keyword and its ranked relations, pushes the text tagged with the
 * InterestKeywordReceive class name and job id, then sends BULK0305 and BULK0304 in that order. A
 * reply not starting with SUCCESS raises a RuntimeException.
 */
package org.ixrilix.ara.bulk.job.executer.keyword.interest.daily;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;

import org.ixrilix.ara.bulk.util.BulkEngineUtil;
import org.ixrilix.ara.datamining.statistics.count.CodeCount;
import org.ixrilix.common.network.socket.IpPort;
import org.ixrilix.engine.EngineCommunication;
import org.ixrilix.engine.IxrilixEngine;
import org.ixrilix.engine.node.MasterNode;

public class InterestKeywordDailySlave {

	private volatile boolean isStop = false;
	private InterestKeywordDailyWork work;
	private String jobId;
	
	InterestKeywordDailySlave(InterestKeywordDailyWork work) {
		this.work = work;
		this.jobId = work.getJobId();
	}
	
	/**
	 * 작업 프로세스
	 */
	public void startRelation() throws UnknownHostException, IOException {
		String masterCode = MasterNode.getMasterEngineCode();
		EngineCommunication masterCommunication = new EngineCommunication(masterCode);
		// Push messages go to the master's IP on the master's message-receive port.
		IpPort pushIpPort = new IpPort(masterCommunication.getIpAddress(), 
				BulkEngineUtil.getMessageReceivePort(masterCode));
		masterCommunication.setPushIpPort(pushIpPort);
		
		if(isStop) {
			work.setEnd();
			return;
		}

		InterestKeyword[] interestkeywordArray = work.getInterestKeywordArray();
		
		if(interestkeywordArray.length == 0) {
			String result = masterCommunication.sendToReceiveMessage(
					"BULK0304"
					+jobId+","+IxrilixEngine.getInstance().getCode());
			if(!result.startsWith("SUCCESS")) {
				throw new RuntimeException(result);
			}
			return;
		}
		
		StringBuilder sb = new StringBuilder();
		
		for(InterestKeyword interestKeyword: interestkeywordArray) {
			if(isStop) {
				work.setEnd();
				return;
			}

			List<CodeCount> rankList = interestKeyword.getRankRelationList();
			
			// Each keyword starts with "‡word,count," and its ranked relations follow as
			// "code,count" lines. For example, W1 with count 5 and relations R1=3 and R2=2 gives
			// "‡W1,5,R1,3\nR2,2".
			sb.append("‡" + interestKeyword.getWordCode() + "," + interestKeyword.getCount() + ",");
			if(rankList == null || rankList.size() == 0) {
				continue;
			}
			
			StringBuilder rankBuilder = new StringBuilder();
			for(CodeCount codeCount: rankList) {
				rankBuilder.append("\n" + codeCount.getCode() + "," + codeCount.getCount());
			}
			
			// substring(1) drops the leading newline, so the first relation stays on the keyword's
			// header line.
			sb.append(rankBuilder.substring(1));
		}

		// sb.substring(1) removes the first "‡", so separators appear only between keywords.
		masterCommunication.push(InterestKeywordReceive.class.getName() + "," + jobId + "," + sb.substring(1));

		// 2. 마스터로 작업 완료(결과 전송 완료) 신호를 전송한다.
		String result = masterCommunication.sendToReceiveMessage(
				"BULK0305"
				+jobId+","+Integer.toString(1));
		// If BULK0305 fails, the BULK0304 end message is still sent before throwing.
		if(!result.startsWith("SUCCESS")) {
			masterCommunication.sendToReceiveMessage(
					"BULK0304"
					+jobId+","+IxrilixEngine.getInstance().getCode());
			throw new RuntimeException(result);
		}
		
		// 3. 마스터로 작업 종료을 보고한다.
		result = masterCommunication.sendToReceiveMessage(
				"BULK0304"
				+jobId+","+IxrilixEngine.getInstance().getCode());
		if(!result.startsWith("SUCCESS")) {
			throw new RuntimeException(result);
		}
	}

	public void stopWork() {
		isStop = true;
	}

}
