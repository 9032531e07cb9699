/*
 * Takes a bulk job ID as the message and loads that job's TB_ARA_TOPIC_LEARN_LOG row. It stamps
 * the start time, then registers a listener with BulkJobManager and submits the job. It answers
 * the caller with SUCCESS, or FAIL followed by the reason. When the job with this ID ends, the
 * listener unregisters itself, sets the end time and writes either the totals read from
 * TopicTotalVo or the "E" flag. The listener is added before addJob, so an end reported during
 * submission still reaches it.
 */
package org.ixrilix.ara.classification.model.topic.api;

import org.ixrilix.ara.bulk.job.BulkJobEnd;
import org.ixrilix.ara.bulk.job.BulkJobEndRecoveryListener;
import org.ixrilix.ara.bulk.job.BulkJobManager;
import org.ixrilix.ara.bulk.job.BulkOrderResult;
import org.ixrilix.ara.bulk.job.executer.topic.vo.TopicTotalVo;
import org.ixrilix.ara.classification.model.topic.vo.TopicLearnLogVo;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;

public class TopicLearningApi extends ApiMessage {
    @Override
    public void execute(String message) {
        try {
            // The message goes straight into the WHERE clause, so quotes are doubled first; for
            // example ab'c becomes ab''c.
            TopicLearnLogVo logVo = JDBCVoUtil.getResultVo(TopicLearnLogVo.class, "ID_BULK_JOB = '" + escapeSql(message) + "'");
            // A missing log row stops the request before any job is queued, and the outer catch
            // reports it as FAIL.
            if(logVo == null) throw new NullPointerException("TB_ARA_TOPIC_LEARN_LOG is null: " + message);

            logVo.setDT_START(System.currentTimeMillis());
            JDBCVoUtil.update(logVo, false);

            BulkJobManager bulkJobManager = BulkJobManager.getInstance();
            BulkJobEndRecoveryListener endListener = new BulkJobEndRecoveryListener() {
                @Override
                public boolean isRecoveryAdd() {
                    return false;
                }

                @Override
                public void endJob(BulkJobEnd bulkJobEnd) {
                    // End events for other job IDs are ignored, so concurrent requests can each
                    // keep their own listener.
                    if(!bulkJobEnd.getJobId().equals(message)) return;

                    // Unregistering before any update makes this listener handle one end event.
                    BulkJobManager.getInstance().removeEndObserver(this);

                    logVo.setDT_END(System.currentTimeMillis());

                    TopicTotalVo topicTotalVo = JDBCVoUtil.getResultVo(TopicTotalVo.class, "ID_BULK_JOB = '" + escapeSql(message) + "'");
                    // When no totals row exists, the log is flagged "E" and the counts are left as
                    // loaded.
                    if(topicTotalVo == null) {
                        logVo.setFG_COMPLETE("E");
    
                        JDBCVoUtil.update(logVo, false);

                        return;
                    }

                    logVo.setFG_COMPLETE("Y");
                    // CNT_DOC_TOTAL goes to CNT_DOC and CNT_NOUN_TOTAL goes to CNT_WORD_EXTRACT.
                    logVo.setCNT_DOC(topicTotalVo.getCNT_DOC_TOTAL());
                    logVo.setCNT_WORD_EXTRACT(topicTotalVo.getCNT_NOUN_TOTAL());

                    JDBCVoUtil.update(logVo, false);
                }
            };
            bulkJobManager.addEndObserver(endListener);

            BulkOrderResult bulkOrderResult;
            try {
                bulkOrderResult = bulkJobManager.addJob(message);
            }
            catch (Exception e) {
                // A throwing addJob would otherwise leave the listener registered for a job that
                // never started.
                bulkJobManager.removeEndObserver(endListener);
                throw e;
            }
            if(bulkOrderResult.isSuccess()) {
                communication.sendMessage("SUCCESS");
            }
            else {
                bulkJobManager.removeEndObserver(endListener);
                // The error text follows "FAIL" with no separator.
                communication.sendMessage("FAIL" + bulkOrderResult.getErrorMessage());
            }
        }
        catch (Exception e) {
            // Covers rethrown addJob errors too, sending the full stack trace.
            communication.sendMessage("FAIL" + ExceptionUtil.getStackTrace(e));
        }
    }

    /**
     * SQL 문자열 리터럴에 넣을 값의 작은따옴표를 이스케이프한다.
     */
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
