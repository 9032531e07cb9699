/*
 * Controls bulk jobs in two ways: by sending order messages to the master engine, and by editing
 * bulk-job rows in the database directly. Each engine call opens a new ApiClient to the address
 * from BulkConsole.getMasterEngineIpPort, sends one message, returns the reply and disconnects.
 * restart turns a finished job back into a queued one: it copies the job's end rows into the live
 * tables, deletes its earlier output, removes the end rows and then sends the add order.
 * addDailyBulkMart registers three daily jobs over the same storages and queues them. All SQL is
 * built by string concatenation, with single quotes doubled by escapeSql.
 */
package org.ixrilix.ara.bulk.console;

import java.util.List;

import org.ixrilix.ara.bulk.job.executer.BulkJobType;
import org.ixrilix.ara.bulk.job.vo.BulkJobConfigVo;
import org.ixrilix.ara.bulk.job.vo.BulkJobEndConfigVo;
import org.ixrilix.ara.bulk.job.vo.BulkJobEndStroageVo;
import org.ixrilix.ara.bulk.job.vo.BulkJobEndVo;
import org.ixrilix.ara.bulk.job.vo.BulkJobStorageVo;
import org.ixrilix.ara.bulk.job.vo.BulkJobVo;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.network.socket.IpPort;
import org.ixrilix.common.packages.classes.field.FieldUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.meta.tables.TB_ARA_BULK_JOB;
import org.ixrilix.open.api.client.ApiClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BulkJobConsole {
    
    /**
     * Used only to log an interruption of the sleep in addDailyBulkMart.
     */
    private static final Logger logger             = LoggerFactory.getLogger(BulkJobConsole.class);
    
    /**
     * Each order wrapper passes a fixed code to jobOrder, and the reply string is returned
     * unchanged. For example, jobId "15" sends "BULK010015".
     */
    public static String addJob(String jobId){
        return jobOrder("BULK0100" , jobId);
    }
    
    public static String removeJob(String jobId){
        return jobOrder("BULK0101" , jobId);
    }
    
    public static String moveUp(String jobId){
        return jobOrder("BULK0102" , jobId);
    }
    
    public static String moveDown(String jobId){
        return jobOrder("BULK0103" , jobId);
    }
    
    public static String moveFirst(String jobId){
        return jobOrder("BULK0104" , jobId);
    }
    
    public static String moveLast(String jobId){
        return jobOrder("BULK0105" , jobId);
    }
    
    /**
     * Unlike the other orders, this sends the code alone, with no job id appended.
     */
    public static String jobListValue(){
        try {
            IpPort ipPort       = BulkConsole.getMasterEngineIpPort();
            ApiClient apiClient = new ApiClient(ipPort.getIpAddress() , ipPort.getPort());
            try {
                return apiClient.sendToReceiveMessage("BULK0106");
            } finally {
                // Disconnecting in finally closes the client even when the send throws; the outer
                // catch then turns the exception into a result string.
                apiClient.disConnect();
            }
        } catch (Exception e) {
            // Failures in resolving the address, connecting or sending all come back as "FAIL "
            // plus the exception message, so callers must check the returned text instead of
            // catching an exception.
            return "FAIL " + e.getMessage();
        }
    }
    
    public static String stopWait(String jobId){
        return jobOrder("BULK0107" , jobId);
    }
    
    public static String stopNoWait(String jobId){
        return jobOrder("BULK0108" , jobId);
    }
    
    /**
     * The code and the job id are joined with no separator.
     */
    public static String jobOrder(String bulkOrder , String jobId){
        try {
            IpPort ipPort       = BulkConsole.getMasterEngineIpPort();
            ApiClient apiClient = new ApiClient(ipPort.getIpAddress() , ipPort.getPort());
            try {
                return apiClient.sendToReceiveMessage(bulkOrder + jobId);
            } finally {
                apiClient.disConnect();
            }
        } catch (Exception e) {
            return "FAIL " + e.getMessage();
        }
    }
    
    
    /**
     * Returns the engine's reply to the final add order, or "job end info null" when the job has
     * no end row; in that case nothing has been written.
     */
    public static String restart(String jobId){
        // The escaped id is used only inside SQL literals; the raw jobId goes to addJob, because
        // the engine message is not SQL.
        String jobIdValue = escapeSql(jobId);
        BulkJobEndVo   endVo           = JDBCVoUtil.getResultVo(BulkJobEndVo.class           , " ID_BULK_JOB='" + jobIdValue + "'");
        
        if( endVo == null ){
            return "job end info null";
        }
        
        List<BulkJobEndConfigVo> endConfigVoList = JDBCVoUtil.getResultList(BulkJobEndConfigVo.class   , " ID_BULK_JOB='" + jobIdValue + "'");
        for (BulkJobEndConfigVo endConfigVo : endConfigVoList) {
            BulkJobConfigVo jobConfigVo = new BulkJobConfigVo();
            // FieldUtil.copy carries the end row's values, including ID_BULK_JOB, into a live
            // config row.
            FieldUtil.copy(endConfigVo, jobConfigVo);
            JDBCVoUtil.insert(jobConfigVo);
        }
        endConfigVoList.clear();
        
        List<BulkJobEndStroageVo> endStorageVoList = JDBCVoUtil.getResultList(BulkJobEndStroageVo.class , " ID_BULK_JOB='" + jobIdValue + "'");
        for (BulkJobEndStroageVo endStorageVo : endStorageVoList) {
            BulkJobStorageVo stroageVo = new BulkJobStorageVo();
            FieldUtil.copy(endStorageVo, stroageVo);
            JDBCVoUtil.insert(stroageVo);
        }
        
        // The new live job row takes the end row's fields and keeps the same job id. Its state is
        // set to REG, the start time is cleared, and it is placed after the current highest
        // SEQ_ORD.
        BulkJobVo bulkJobVo = new BulkJobVo();
        FieldUtil.copy(endVo, bulkJobVo);
        bulkJobVo.setTP_STATE("REG");
        bulkJobVo.setDT_START(null);
        bulkJobVo.setSEQ_ORD(getSeq());
        JDBCVoUtil.insert(bulkJobVo);
        
        String jobType = endVo.getTP_BULK_JOB();
        
        // Only daily types are matched with contains; the other types must equal their enum name
        // exactly.
        if( jobType.contains("DAILY") ){
            
            boolean isMart = true;
            // This read works only because TB_ARA_BULK_JOB_END_CONFIG is still filled here. If the
            // deletes near the end ran first, the flag would read null and the date-based mart
            // path would always be taken.
            String  bmtFlag = JDBCUtil.getResultOne("SELECT VAL_CONFIG FROM TB_ARA_BULK_JOB_END_CONFIG WHERE ID_BULK_JOB='" + jobIdValue + "' AND CD_CONFIG='fg.bmt'");
            
            if( bmtFlag != null && bmtFlag.equals("Y")){
                isMart = false;
            }
            
            if( isMart ){
                // A date is kept only if every linked storage has the same non-null YMD_DOC.
                // Values {A, A} give A, while {A, null} or {A, B} give null, and then no mart rows
                // are deleted.
                List<String>  ymdList = JDBCUtil.getList("SELECT YMD_DOC FROM TB_ARA_STORAGE WHERE ID_STORAGE IN ( SELECT ID_STORAGE FROM TB_ARA_BULK_JOB_END_STORAGE WHERE ID_BULK_JOB='" + jobIdValue + "' )");
                String  ymd    = null;
                
                if( ymdList.size() > 0 ){
                    boolean isYmd  = true;
                    for (String checkYmd : ymdList) {
                       if( checkYmd == null ){
                           isYmd = false;
                           break;
                       }
                       
                       if( ymd == null ){
                           ymd = checkYmd;
                       }else if( !ymd.equals(checkYmd) ){
                           isYmd = false;
                           break;
                       }
                    }
                    if( !isYmd ) ymd = null;
                }
                
                // On this path, mart rows are removed for the whole date, not only for rows
                // written by this job.
                if( ymd != null ){
                    String ymdValue = escapeSql(ymd);
                    if( jobType.equals(BulkJobType.COLLECT_DAILY_STATE.toString()) ){
                        // The two child tables are cleared before MT_COLLECT_STATE because their
                        // subqueries read ids from it. Deleting the parent first would leave those
                        // subqueries empty and the child rows in place.
                        JDBCUtil.execute("DELETE FROM MT_COLLECT_STATE_WORD WHERE ID_COLLECT_STATE IN ( SELECT ID_COLLECT_STATE FROM MT_COLLECT_STATE WHERE YMD_STATE='" +ymdValue+ "')");
                        JDBCUtil.execute("DELETE FROM MT_COLLECT_STATE_WORD_REL WHERE ID_COLLECT_STATE IN ( SELECT ID_COLLECT_STATE FROM MT_COLLECT_STATE WHERE YMD_STATE='" +ymdValue+ "')");
                        JDBCUtil.execute("DELETE FROM MT_COLLECT_STATE WHERE YMD_STATE='" +ymdValue+ "'");
                    }else if( jobType.equals(BulkJobType.CLASSIFY_DAILY.toString()) ){
                        // The raw ymd is passed because deleteClassifyDaily escapes it itself;
                        // passing ymdValue would double the quotes twice.
                        deleteClassifyDaily(ymd);
                    }else if( jobType.equals(BulkJobType.INTEREST_KEYWORD_DAILY.toString()) ){
                        JDBCUtil.execute("DELETE FROM MT_KEYWORD WHERE YMD_STATE='" + ymdValue + "'");
                        JDBCUtil.execute("DELETE FROM MT_KEYWORD_REL WHERE YMD_STATE='" + ymdValue + "'");
                        JDBCUtil.execute("DELETE FROM MT_KEYWORD_REL_SEN WHERE YMD_STATE='" + ymdValue + "'");
                        JDBCUtil.execute("DELETE FROM MT_KEYWORD_SEN WHERE YMD_STATE='" + ymdValue + "'");
                        JDBCUtil.execute("DELETE FROM MT_KEYWORD_DOC WHERE YMD_STATE='" + ymdValue + "'");
                    }
                }   
            }else{
                // When fg.bmt is Y, the rows are removed by job id instead of by date.
                if( jobType.equals(BulkJobType.COLLECT_DAILY_STATE.toString()) ){
                    // The same order applies here: the child tables are cleared before
                    // BMT_COLLECT_STATE, which their subqueries read.
                    JDBCUtil.execute("DELETE FROM BMT_COLLECT_STATE_WORD WHERE ID_COLLECT_STATE IN ( SELECT ID_COLLECT_STATE FROM BMT_COLLECT_STATE WHERE ID_BULK_JOB='" + jobIdValue + "')");
                    JDBCUtil.execute("DELETE FROM BMT_COLLECT_STATE_WORD_REL WHERE ID_COLLECT_STATE IN ( SELECT ID_COLLECT_STATE FROM BMT_COLLECT_STATE WHERE ID_BULK_JOB='" + jobIdValue + "')");
                    JDBCUtil.execute("DELETE FROM BMT_COLLECT_STATE WHERE ID_BULK_JOB='" + jobIdValue + "'");
                }else if( jobType.equals(BulkJobType.CLASSIFY_DAILY.toString()) ){
                    JDBCUtil.execute("DELETE FROM BMT_CLASSIFY_COLLECT WHERE ID_BULK_JOB='" + jobIdValue + "'");
                    JDBCUtil.execute("DELETE FROM BMT_CLASSIFY_CATEGORY WHERE ID_BULK_JOB='" + jobIdValue + "'");
                    JDBCUtil.execute("DELETE FROM BMT_CLASSIFY_WORD WHERE ID_BULK_JOB='" + jobIdValue + "'");
                    JDBCUtil.execute("DELETE FROM BMT_CLASSIFY_WORD_REL WHERE ID_BULK_JOB='" + jobIdValue + "'");
                }else if( jobType.equals(BulkJobType.INTEREST_KEYWORD_DAILY.toString()) ){
                    JDBCUtil.execute("DELETE FROM BMT_KEYWORD WHERE ID_BULK_JOB='" + jobIdValue + "'");
                    JDBCUtil.execute("DELETE FROM BMT_KEYWORD_REL WHERE ID_BULK_JOB='" + jobIdValue + "'");
                    JDBCUtil.execute("DELETE FROM BMT_KEYWORD_REL_SEN WHERE ID_BULK_JOB='" + jobIdValue + "'");
                    JDBCUtil.execute("DELETE FROM BMT_KEYWORD_SEN WHERE ID_BULK_JOB='" + jobIdValue + "'");
                    JDBCUtil.execute("DELETE FROM BMT_KEYWORD_DOC WHERE ID_BULK_JOB='" + jobIdValue + "'");
                }
            }
        }else if( jobType.equals(BulkJobType.NEOLOGISM_KO.toString()) ){
            JDBCUtil.execute("DELETE FROM TB_ARA_NEOLOGISM_BULK WHERE ID_BULK_JOB='" + jobIdValue +"'");
            JDBCUtil.execute("DELETE FROM TB_ARA_NOUN_ENDING_BULK WHERE ID_BULK_JOB='" + jobIdValue +"'");
        }else if( jobType.equals(BulkJobType.TOPIC.toString()) ){
            JDBCUtil.execute("DELETE FROM TB_ARA_BULK_TOPIC WHERE ID_BULK_JOB='" + jobIdValue +"'");
        }else if( jobType.equals(BulkJobType.PATTERN.toString()) ){
            JDBCUtil.execute("DELETE FROM TB_ARA_BULK_PATTERN WHERE ID_BULK_JOB='" + jobIdValue +"'");
        }
        
        endStorageVoList.clear();
        
        // The end tables are cleared last because every earlier step reads from them.
        JDBCUtil.execute("DELETE FROM TB_ARA_BULK_JOB_END_CONFIG WHERE ID_BULK_JOB='" + jobIdValue + "'");
        JDBCUtil.execute("DELETE FROM TB_ARA_BULK_JOB_END_ENGINE WHERE ID_BULK_JOB='" + jobIdValue + "'");
        JDBCUtil.execute("DELETE FROM TB_ARA_BULK_JOB_END_STORAGE WHERE ID_BULK_JOB='" + jobIdValue + "'");
        JDBCUtil.execute("DELETE FROM TB_ARA_BULK_JOB_END WHERE ID_BULK_JOB='" + jobIdValue + "'");
        // Sends the add order for the re-registered job id through the single-argument overload.
        return addJob(jobId);
    }
    
    /**
     * Clears every classify and ontology mart table for one date. Callers pass the date unescaped.
     */
    public static void deleteClassifyDaily(String ymd){
        String ymdValue = escapeSql(ymd);
        JDBCUtil.execute("DELETE FROM MT_CLASSIFY_COLLECT WHERE YMD_STATE='" + ymdValue + "'");
        JDBCUtil.execute("DELETE FROM MT_ONTOLOGY_ANAL_OUT WHERE YMD_STATE='" + ymdValue + "'");
        JDBCUtil.execute("DELETE FROM MT_ONTOLOGY_ANAL_OUT_DETAIL WHERE YMD_STATE='" + ymdValue + "'");
        JDBCUtil.execute("DELETE FROM MT_CLASSIFY_CATEGORY WHERE YMD_STATE='" + ymdValue + "'");
        JDBCUtil.execute("DELETE FROM MT_CLASSIFY_WORD WHERE YMD_STATE='" + ymdValue + "'");
        JDBCUtil.execute("DELETE FROM MT_CLASSIFY_WORD_REL WHERE YMD_STATE='" + ymdValue + "'");
    }
    
    /**
     * Doubling quotes keeps the value inside a '...' literal, so O'X becomes O''X. A null stays
     * null and would be concatenated as the text null.
     */
    private static String escapeSql(String value){
        return value == null ? null : value.replace("'", "''");
    }
    
    public static String addDailyBulkMart(String[] storageIdArray){
        
        // Returns a plain message, not "FAIL ", for a null or empty array.
        if( storageIdArray == null || storageIdArray.length == 0 ){
            return "storage id null";
        }else{
            StringBuilder sb    = new StringBuilder();
            for (String storageId : storageIdArray) {
                // Builds ", 'a', 'b'"; substring(2) later drops the leading ", ".
                sb.append(", '");
                sb.append(escapeSql(storageId));
                sb.append("'");
            }
            
            List<String> ymdList = JDBCUtil.getList("SELECT DISTINCT(YMD_DOC) FROM TB_ARA_STORAGE WHERE ID_STORAGE IN (" + sb.substring(2) +") AND FG_DEL ='N' AND YMD_DOC IS NOT NULL ");
            
            // The storages must map to exactly one distinct YMD_DOC among rows with FG_DEL N;
            // otherwise nothing is registered.
            if( ymdList.size() == 0 ){
                return "storage ymd_doc value null...";
            }else if( ymdList.size() > 1 ){
                return "storage ymd_doc value multiple...";
            }
            
            // Slot 0 holds the keyword job, 1 the collect job and 2 the classify job. The classify
            // job is created before the collect job so that its id exists for the collect job's
            // bmt.ref.classify.job.id config.
            String[] idArray = new String[3];
            idArray[0] = addJob(storageIdArray , BulkJobType.INTEREST_KEYWORD_DAILY.toString());
            // One config object is reused, and only its job id changes between inserts. Each
            // insert adds the fg.bmt Y flag that makes restart take the job-id delete path.
            BulkJobConfigVo configVo = new BulkJobConfigVo();
            configVo.setID_BULK_JOB(idArray[0]);
            configVo.setCD_CONFIG("fg.bmt");
            configVo.setVAL_CONFIG("Y");
            JDBCVoUtil.insert(configVo);
            
            idArray[2] = addJob(storageIdArray , BulkJobType.CLASSIFY_DAILY.toString());
            configVo.setID_BULK_JOB(idArray[2]);
            JDBCVoUtil.insert(configVo);
            
            idArray[1] = addJob(storageIdArray , BulkJobType.COLLECT_DAILY_STATE.toString());
            configVo.setID_BULK_JOB(idArray[1]);
            JDBCVoUtil.insert(configVo);
            
            // ID_BULK_JOB still holds idArray[1] here, so this reference row belongs to the
            // collect job.
            configVo.setCD_CONFIG("bmt.ref.classify.job.id");
            configVo.setVAL_CONFIG(idArray[2]);
            JDBCVoUtil.insert(configVo);
            
            try {
                // An interruption during the one-second pause is only logged, and the jobs are
                // queued anyway.
                Thread.sleep(1000);
            } catch (Exception e) {
                logger.error(ExceptionUtil.getStackTrace(e));
            }
            
            StringBuilder result = new StringBuilder();
            // The jobs are queued in array order: keyword, then collect, then classify. The engine
            // replies are ignored, so a failed order does not change the SUCCESS result.
            for (int i = 0; i < idArray.length; i++) {
                result.append(",");
                result.append(idArray[i]);
                addJob(idArray[i]);
            }
            
            // substring(1) drops the leading comma, so ids 7, 9 and 8 give "SUCCESS7,9,8" with no
            // space.
            return "SUCCESS" + result.substring(1);
        }
    }
    
    public static String addJob(String storageId , String jobType){
        String[] storageIds = new String[1];
        storageIds[0] = storageId;
        return addJob(storageIds, jobType);
    }
    
    /**
     * Creates the job rows only and never contacts the engine. One storage object is reused, and
     * each storage id is inserted as its own row under the new id.
     */
    public static String addJob(String[] storageIdArray , String jobType){
        String id   = Database.nextVal("SEQ_ARA_BULK_JOB");
        BulkJobStorageVo storageVo = new BulkJobStorageVo();
        storageVo.setID_BULK_JOB(id);
        for (String storageId : storageIdArray) {
            storageVo.setID_STORAGE(storageId);
            JDBCVoUtil.insert(storageVo);
        }
        TB_ARA_BULK_JOB job = new TB_ARA_BULK_JOB();
        job.setID_BULK_JOB(id);
        job.setTP_BULK_JOB(jobType);
        // The order is read before the job row is inserted, so the new job sorts after every
        // existing one.
        job.setSEQ_ORD(getSeq());
        JDBCVoUtil.insert(job);
        return job.getID_BULK_JOB();
    }
    
    /**
     * Returns MAX(SEQ_ORD) plus one, so a maximum of 12 gives 13. It returns 1 when the query
     * yields null, as it does for an empty table.
     */
    public static int getSeq(){
        String seqValue = JDBCUtil.getResultOne("SELECT MAX(SEQ_ORD) FROM TB_ARA_BULK_JOB");
        int seq = 1;
        
        if( seqValue != null ) {
          seq = Integer.parseInt(seqValue);
          seq ++;
        }
        
        return seq;
    }
    
    /**
     * Only rows with FG_DEL N are read. The result is whatever JDBCUtil.getResultOne returns for
     * the engine's bulk.job.path value.
     */
    public static String getJobPath(String engineCode){
        String sql = "SELECT VAL_CONFIG FROM TB_IXRILIX_ENGINE_CONFIG WHERE CD_ENGINE='" + escapeSql(engineCode) + "' AND CD_CONFIG='bulk.job.path' AND FG_DEL='N'";
        return JDBCUtil.getResultOne(sql);
    }
    
    public static void main(String[] args) {
        
        System.out.println();
    }
    
    
}
