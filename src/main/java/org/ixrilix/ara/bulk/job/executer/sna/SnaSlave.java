/*
 * Sends a worker node's SNA results to the master engine. The constructor resolves the master
 * engine code and builds an EngineCommunication whose push target is the master's message receive
 * port. sendKeyword serializes work.keywordMap and sendSna serializes work.map. Each is sent as
 * one text push made of the receiver class, the job id, work.maxTime, and then one JSON object per
 * line. Both then run the same handshake: a BULK0305 message, followed by a BULK0304 message
 * carrying this engine's code. Any reply not starting with SUCCESS raises a RuntimeException.
 */
package org.ixrilix.ara.bulk.job.executer.sna;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ixrilix.ara.bulk.util.BulkEngineUtil;
import org.ixrilix.ara.datamining.data.CountInt;
import org.ixrilix.common.network.socket.IpPort;
import org.ixrilix.engine.EngineCommunication;
import org.ixrilix.engine.IxrilixEngine;
import org.ixrilix.engine.node.MasterNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SnaSlave {
  private static final Logger log = LoggerFactory.getLogger(SnaMaster.class);
  /**
   * Set by stopWork; only sendKeyword reads it.
   */
  private boolean isStop = false;
  private final String jobId;
  private final SnaWork work;

  SnaSlave(SnaWork work) {
    jobId = work.getJobId();
    this.work = work;
    masterCode = MasterNode.getMasterEngineCode();
    engineCommunication = new EngineCommunication(masterCode);
    IpPort pushIpPort = new IpPort(engineCommunication.getIpAddress(), BulkEngineUtil.getMessageReceivePort(masterCode));
    engineCommunication.setPushIpPort(pushIpPort);
  }

  String masterCode;
  EngineCommunication engineCommunication;

    /**
     * The empty-map case is handled before the stop flag is checked. A stopped slave with no
     * keywords therefore still sends BULK0304, while a stopped slave with keywords calls
     * work.setEnd and sends nothing.
     */
    void sendKeyword() throws IOException {
      Map<String, SnaKeyword> keywordMap = work.keywordMap;

      if(keywordMap.size() == 0) {
        //데이터가 없는 경우 키워드 전송 완료 알림. 혹시 다른 데이터가 있을 수 있기 때문에 확인 하는 절차가 필요함
        String result = engineCommunication.sendToReceiveMessage("BULK0304" + jobId + "," + IxrilixEngine.getInstance().getCode());
        if(!result.startsWith("SUCCESS")) {
          throw new RuntimeException(result);
        }
        return;
      }

      if(isStop) {
        work.setEnd();
        return;
      }

      // The body's first line is work.maxTime. Each keyword then adds one JSON line holding code,
      // text, count, and a ymd_count_array of "ymd,count" strings.
      StringBuilder sb = new StringBuilder();
      sb.append(work.maxTime);

      Collection<SnaKeyword> snaKeywords = keywordMap.values();
      for(SnaKeyword snaKeyword : snaKeywords) {
        JSONObject object = new JSONObject();
        object.put("code", snaKeyword.code);
        object.put("text", snaKeyword.text);
        object.put("count", snaKeyword.count);
        JSONArray array = new JSONArray();
        Map<String, CountInt> ymdCountMap = snaKeyword.ymdCountMap;
        Set<String> keys = ymdCountMap.keySet();
        for(String key : keys) {
          array.put(key + "," + ymdCountMap.get(key).getCount());
        }
        object.put("ymd_count_array", array);
        sb.append("\n").append(object);
      }

      engineCommunication.push("org.ixrilix.ara.bulk.job.executer.sna.SnaKeywordReceive," + jobId + "," + sb);

      //sna 결과를 전송 함을 알림
      String result = engineCommunication.sendToReceiveMessage("BULK0305" + jobId + "," + Integer.toString(1));
      if(!result.startsWith("SUCCESS")) {
        engineCommunication.sendToReceiveMessage("BULK0304" + jobId + "," + IxrilixEngine.getInstance().getCode());
        throw new RuntimeException(result);
      }

      //전송 성공. 전송 받은 데이터를 분석 요청
      result = engineCommunication.sendToReceiveMessage("BULK0304" + jobId + ","  + IxrilixEngine.getInstance().getCode());
      if(!result.startsWith("SUCCESS")) {
        throw new RuntimeException(result);
      }
      log.debug("keyword send complete");
    }

    /**
     * Follows the same protocol as sendKeyword, but over work.map and without the stop-flag check.
     */
    void sendSna() throws IOException {
      Map<String, SnaRelation> map = work.map;
      if(map.size() == 0) {
        //데이터가 없는 경우 sna 전송 완료 알림. 혹시 다른 데이터가 있을 수 있기 때문에 확인 하는 절차가 필요함
        String result = engineCommunication.sendToReceiveMessage("BULK0304" + jobId + "," + IxrilixEngine.getInstance().getCode());
        if(!result.startsWith("SUCCESS")) {
          throw new RuntimeException(result);
        }
        return;
      }
      Collection<SnaRelation> datas = map.values();
      StringBuilder sb = new StringBuilder();
      sb.append(work.maxTime);
      for(SnaRelation data : datas) {

        JSONObject object = new JSONObject();
        object.put("code", data.code);
        object.put("text", data.text);
        object.put("left", data.leftCode);
        object.put("right", data.rightCode);
        // The total count and per-date counts are included only in mode R. In other modes a
        // relation carries just its code, text, left and right fields and the related-word array.
        if(work.mode == SnaWork.Mode.R) {
          object.put("count", data.getCount());

          JSONArray array = new JSONArray();
          Map<String, CountInt> ymdCountMap = data.ymdCountMap;
          Set<String> keys = ymdCountMap.keySet();
          for(String key : keys) {
            array.put(key + "," + ymdCountMap.get(key).getCount());
          }
          object.put("ymd_count_array", array);
        }

        // Each related word becomes its own object with code, text, left and right codes, and
        // count. A relation A with neighbours B and C therefore gets an array of two objects.
        JSONArray array = new JSONArray();

        Map<String, SanRelatedWordCount> dataMap = data.map;
        Collection<SanRelatedWordCount> values = dataMap.values();
        for(SanRelatedWordCount value : values) {
          JSONObject relObj = new JSONObject();
          relObj.put("code", value.code);
          relObj.put("text", value.text);
          relObj.put("left", value.leftCode);
          relObj.put("right", value.rightCode);
          relObj.put("count", value.getCount());
          array.put(relObj);
        }
        object.put("array", array);
        sb.append("\n").append(object);
      }

      // The message starts with the receiver class name and the job id, followed by the
      // newline-separated body built above.
      engineCommunication.push("org.ixrilix.ara.bulk.job.executer.sna.SnaReceive," + jobId + "," + sb);

      //sna 결과를 전송 함을 알림
      String result = engineCommunication.sendToReceiveMessage("BULK0305" + jobId + "," + Integer.toString(1));
      if(!result.startsWith("SUCCESS")) {
        engineCommunication.sendToReceiveMessage("BULK0304" + jobId + "," + IxrilixEngine.getInstance().getCode());
        throw new RuntimeException(result);
      }

      //전송 성공. 전송 받은 데이터를 분석 요청
      result = engineCommunication.sendToReceiveMessage("BULK0304" + jobId + ","  + IxrilixEngine.getInstance().getCode());
      if(!result.startsWith("SUCCESS")) {
        throw new RuntimeException(result);
      }
      log.debug("sna send complete");
    }

  /**
   * Only a later sendKeyword call sees this flag; sendSna ignores it.
   */
  public void stopWork() {
    this.isStop = true;
  }
}
