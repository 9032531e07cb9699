/*
 * Runs an SNA bulk job in one of two modes. workStart reads the settings and starts one worker per
 * out thread, and loadComplete adds more workers as load threads finish. In mode W,
 * SnaWordRankWorker results merge into keywordMap through keywordComplete; once the count reaches
 * totalWorkerCount, the master sums them or a slave sends them. startNet then reloads storage and
 * runs SnaWordWorker threads for the chosen keywords, and workComplete merges their relations into
 * map before the hand-off and setEnd. workLock guards the worker arrays, and completeLock guards
 * the completion counter and the merged maps.
 */
package org.ixrilix.ara.bulk.job.executer.sna;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.bulk.job.executer.BulkJobCommunicationWork;
import org.ixrilix.ara.bulk.job.executer.BulkJobExecutor;
import org.ixrilix.ara.bulk.job.executer.BulkJobWorker;
import org.ixrilix.ara.bulk.job.preprocessing.JobPreprocessing;
import org.ixrilix.ara.datamining.textmining.dictionary.word.util.DisuseWordUtil;
import org.ixrilix.ara.datamining.textmining.semantic.analysis.word.ActionWordContentKor;
import org.ixrilix.ara.storage.StorageLoad;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.listener.CompleteListener;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.engine.IxrilixEngine;
import org.ixrilix.meta.MetaDataSync;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SnaWork implements BulkJobCommunicationWork {
    /**
     * Entries are logged under the BulkJobCommunicationWork logger name, not SnaWork's.
     */
    private static final Logger log = LoggerFactory.getLogger(BulkJobCommunicationWork.class);

    /**
     * Set in workStart: W starts keyword-ranking workers, and R starts related workers directly.
     */
    Mode mode;

    public enum Mode {W, R}

    /**
     * isEnd and isStop are volatile because the polling loop in loadComplete and the reload
     * listener read them before taking any lock.
     */
    private volatile boolean isEnd = false;
    private volatile boolean isStop = false;
    private StorageLoad storageLoad;
    Set<String> disuseCodeSet;
    SnaWordRankWorker[] keywordWorkers;
    private SnaMaster master = null;
    private SnaSlave slave = null;
    JobPreprocessing preprocessing = null;

    public void setPreprocessing(JobPreprocessing preprocessing) {
        this.preprocessing = preprocessing;
    }

    private final BulkJobExecutor bulkJobExecutor;

    public SnaWork(BulkJobExecutor bulkJobExecutor) {
        this.bulkJobExecutor = bulkJobExecutor;
    }

    /**
     * The sum of out and in thread counts. keywordComplete and workComplete finish a phase only
     * when workCompleteCount equals it, for example 4 out plus 2 in gives 6 reports.
     */
    private int totalWorkerCount = 0;
    private int workThreadCount;
    /**
     * Default 2, replaced in workStart by syllable.min.length.
     */
    int minSyllableLength = 2;

    /**
     * leftIndex and rightIndex come from the global Config, each defaulting to 10.
     */
    int leftIndex;
    int rightIndex;
    int wordCount;
    /**
     * Set as the last step of workStart, so loadComplete never sees unbuilt worker arrays.
     */
    private volatile boolean isStart = false;
    private final Object workLock = new Object();
    ActionWordContentKor actionWordContent;

    /**
     * 세마포어 역할과 로드 중 중단 플래그
     */
    @Override
    public void loadComplete(int loadThreadCount) {
        if (isStop || isEnd) {
            return;
        }

        //worker 생성된 상태에서 호출되도록 worker 생상 전 loadComplete 호출시
        while (!isStart) {
            if (isStop || isEnd) {
                return;
            }
            try {
                // Polls every 200 ms and swallows interrupts, leaving the loop only on start, stop
                // or end.
                Thread.sleep(200);
            } catch (Exception e) {
            }
        }

        synchronized (workLock) {
            // Re-checked under workLock because stopWork sets isStop before waiting for this lock,
            // so a stop that arrives during the wait starts no new workers.
            if (isStop || isEnd) {
                return;
            }

            synchronized (completeLock) {
                // With workThreadCount 4 and loadThreadCount 2, the array holds 6 slots and new
                // workers fill indexes 4 and 5.
                int sumCount = workThreadCount + loadThreadCount;

                if (mode == Mode.W) {
                    SnaWordRankWorker[] workerArray = new SnaWordRankWorker[sumCount];

                    //기존 워커 이관
                    System.arraycopy(keywordWorkers, 0, workerArray, 0, workThreadCount);
                    // Swapped under workLock, so stopWork, which iterates under the same lock,
                    // sees either the old array or the complete new one.
                    keywordWorkers = workerArray;

                    //신규 load thread 수 만큼 worker 생성
                    for (int i = workThreadCount; i < sumCount; i++) {
                        workerArray[i] = new SnaWordRankWorker(this, storageLoad);
                        workerArray[i].start();
                    }
                } else {
                    SnaWorker[] newArray = new SnaWorker[sumCount];

                    //기존 워커 이관
                    if (workThreadCount >= 0)
                        System.arraycopy(workers, 0, newArray, 0, workThreadCount);
                    workers = newArray;

                    //신규 semantic text load count 만큼 worker 생성
                    for (int i = workThreadCount; i < sumCount; i++) {
                        newArray[i] = new SnaRelatedWorker(this, storageLoad);
                        newArray[i].start();
                    }
                }
            }
        }
    }

    private int contentSeq = 0;
    private final Object contentSeqLock = new Object();
    /**
     * Taken once from the engine singleton at construction, separately from getEngineCode, which
     * asks the executor.
     */
    final String engineCode = IxrilixEngine.getInstance().getCode();

    /**
     * Builds "jobId,engineCode,seq" and increments seq under contentSeqLock, so concurrent workers
     * get distinct ids, for example "J1,E2,0" and then "J1,E2,1".
     */
    String getContentId() {
        String s;
        synchronized (contentSeqLock) {
            s = getJobId() + "," + engineCode + "," + contentSeq++;
        }
        return s;
    }

    @Override
    public void workStart() {
        // Applies any pending metadata update before the settings are read.
        if (MetaDataSync.isUpdateState()) {
            MetaDataSync.metaUpdate();
        }

        leftIndex = Config.getInteger("keyword.related.index.left", 10);
        rightIndex = Config.getInteger("keyword.related.index.right", 10);

        //불용어
        disuseCodeSet = DisuseWordUtil.getDisuseWordCodeSet(bulkJobExecutor.getConfig("disuse.category.code.array"),
                bulkJobExecutor.getConfig("disuse.category.group.use.flag", "Y"));
        // A null set is replaced with an empty one, so later lookups need no null check.
        if (disuseCodeSet == null) {
            disuseCodeSet = Collections.emptySet();
        }

        //음절길이
        String minLengthValue = bulkJobExecutor.getConfig("syllable.min.length", "2");
        // parseInt throws NumberFormatException on non-numeric text, which aborts workStart before
        // any worker starts.
        if (minLengthValue != null) {
            minSyllableLength = Integer.parseInt(minLengthValue);
        }

        //색인어 추출 개수
        String extractCountValue = bulkJobExecutor.getConfig("word.extract.count", "500");
        wordCount = Integer.parseInt(extractCountValue);

        //JobPreprocessing
        String preprocessingValue = bulkJobExecutor.getConfig("job.preprocessing.class.name");
        // The job-level setting wins, and the global Config is the fallback.
        if (preprocessingValue == null) {
            preprocessingValue = Config.getConfig("job.preprocessing.class.name");
        }
        if (preprocessingValue != null) {
            try {
                // A class that fails to load is only logged, and preprocessing keeps the value it
                // had from setPreprocessing, or null.
                preprocessing = (JobPreprocessing) Class.forName(preprocessingValue).newInstance();
            } catch (Exception e) {
                log.error(ExceptionUtil.getStackTrace(e));
            }
        }

        //sna 접근법
        String modeValue = bulkJobExecutor.getConfig("sna.mode");
        if (modeValue == null) {
            modeValue = Config.getConfig("sna.mode", "W");
        }
        try {
            // An unrecognised name makes valueOf throw, and the job falls back to mode W.
            mode = Enum.valueOf(SnaWork.Mode.class, modeValue);
        } catch (Exception e) {
            mode = SnaWork.Mode.W;
            log.error(ExceptionUtil.getStackTrace(e));
        }

        storageLoad = bulkJobExecutor.getStorageLoad();
        workThreadCount = bulkJobExecutor.getOutThreadCount();
        totalWorkerCount = workThreadCount + bulkJobExecutor.getInThreadCount();

        // A stop during setup ends the job before any worker exists; isEnd lets loadComplete's
        // wait loop exit even though isStart stays false.
        if (isStop) {
            isEnd = true;
            bulkJobExecutor.setEnd();
            return;
        }

        if (mode == SnaWork.Mode.W) {
            wordCount = Integer.parseInt(extractCountValue);
            keywordWorkers = new SnaWordRankWorker[workThreadCount];
            for (int i = 0; i < workThreadCount; i++) {
                keywordWorkers[i] = new SnaWordRankWorker(this, storageLoad);
                keywordWorkers[i].start();
            }
        } else {
            // actionWordContent is created only in mode R.
            actionWordContent = new ActionWordContentKor();
            workers = new SnaWorker[workThreadCount];
            for (int i = 0; i < workThreadCount; i++) {
                workers[i] = new SnaRelatedWorker(this, storageLoad);
                workers[i].start();
            }
        }
        isStart = true;
    }

    @Override
    public void endEngine(String engineCode) {
        // endEngine and plusReceiveCount delegate to master, so setMaster must have run first.
        master.endEngine(engineCode);
    }

    @Override
    public void plusReceiveCount(int receiveCount) {
        master.plusReceiveCount(receiveCount);
    }

    @Override
    public String getJobId() {
        return bulkJobExecutor.getJobId();
    }

    @Override
    public String getEngineCode() {
        return bulkJobExecutor.getEngineCode();
    }

    @Override
    public void setMaster() {
        master = new SnaMaster(this);
    }

    @Override
    public void stopWork() {
        // isStop is set before locking, so wait loops and the reload listener bail out even while
        // this call waits for workLock.
        isStop = true;
        synchronized (workLock) {
            // Failures are swallowed per group, so one failing stop doesn't keep the remaining
            // workers, master or slave from being told to stop.
            try {
                if (keywordWorkers != null) {
                    for (SnaWordRankWorker keywordWorker : keywordWorkers) {
                        keywordWorker.stopWork();
                    }
                }
            } catch (Exception e) {
            }
            try {
                if (workers != null) {
                    for (SnaWorker worker : workers) {
                        worker.stopWork();
                    }
                }
            } catch (Exception e) {
            }
        }
        try {
            if (master != null) {
                master.stopWork();
            }
        } catch (Exception e) {
        }
        try {
            if (slave != null) {
                slave.stopWork();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public BulkJobExecutor getBulkJobExecutor() {
        return bulkJobExecutor;
    }

    private final Object completeLock = new Object();
    private int workCompleteCount = 0;
    long maxTime = 0;
    /**
     * Keyword totals merged across workers; the first SnaKeyword seen for a key is stored by
     * reference and later ones are summed into it.
     */
    Map<String, SnaKeyword> keywordMap = new HashMap<>();
    Set<String> keywordSet;

    /**
     * Merges one rank worker's keywords and its maxTime, then clears the worker's map. The last
     * report of the phase triggers the master sum or the slave send.
     */
    void keywordComplete(SnaWordRankWorker worker) {
        synchronized (completeLock) {
            workCompleteCount++;
            maxTime = Math.max(maxTime, worker.maxTime);
            Map<String, SnaKeyword> sumMap = worker.keywordMap;
            Set<String> keywords = sumMap.keySet();
            for (String keyword : keywords) {
                SnaKeyword snaKeyword = keywordMap.get(keyword);
                SnaKeyword sumKeyword = sumMap.get(keyword);
                if (snaKeyword == null) {
                    keywordMap.put(keyword, sumKeyword);
                } else {
                    snaKeyword.sum(sumKeyword);
                }
            }
            sumMap.clear();

            // The slave branch clears keywordMap after sending. Resetting workCompleteCount
            // afterwards lets workComplete count the next phase from zero.
            if (workCompleteCount == totalWorkerCount) {
                try {
                    if (bulkJobExecutor.isMaster()) {
                        master.sumKeyword();
                    } else {
                        slave = new SnaSlave(this);
                        slave.sendKeyword();
                        keywordMap.clear();
                    }
                    log.info("SNA job end");
                } catch (Exception e) {

                    // Any failure in the hand-off marks the executor as errored and ended.
                    bulkJobExecutor.setError();
                    bulkJobExecutor.setEnd();
                    log.error(ExceptionUtil.getStackTrace(e));
                }
                workCompleteCount = 0;
            }
        }
    }

    void setEnd() {
        isEnd = true;
        bulkJobExecutor.setEnd();
    }

    /**
     * Replaced in startNet by relation.max.count.
     */
    int relationCount = 10;
    SnaWorker[] workers;

    /**
     * keywordMessage is split on commas into keywordSet, so "a,b,a" becomes {a, b}.
     */
    public void startNet(String keywordMessage) {
        keywordSet = new HashSet<>();
        keywordSet.addAll(Arrays.asList(keywordMessage.split(",")));

        String relationCountValue = bulkJobExecutor.getConfig("relation.max.count", "10");
        relationCount = Integer.parseInt(relationCountValue);


        final SnaWork work = this;

        // Runs when the reload finishes, replacing storageLoad and adding one SnaWordWorker per in
        // thread after the existing workers.
        CompleteListener completeListener = () -> {
            log.info("storage reload complete");
            if (isStop || isEnd) {
                return;
            }

            synchronized (workLock) {
                if (isStop || isEnd) {
                    return;
                }

                storageLoad = bulkJobExecutor.getStorageLoad();
                int inThreadCount = bulkJobExecutor.getInThreadCount();

                synchronized (completeLock) {
                    // With 4 out and 2 in threads, indexes 4 and 5 get the new workers.
                    int sumCount = workThreadCount + inThreadCount;
                    SnaWorker[] newArray = new SnaWorker[sumCount];

                    //기존 워커 이관
                    if (workThreadCount >= 0)
                        System.arraycopy(workers, 0, newArray, 0, workThreadCount);
                    work.workers = newArray;

                    //신규 semantic text load count 만큼 worker 생성
                    for (int i = workThreadCount; i < sumCount; i++) {
                        newArray[i] = new SnaWordWorker(work, storageLoad);
                        newArray[i].start();
                    }
                }
            }
        };
        // This local shadows the field; the field itself is updated only inside the listener.
        StorageLoad storageLoad = bulkJobExecutor.getStorageLoad();
        // The reload starts under workLock: a listener that took it first would wait for the
        // completeLock that the master's keywordComplete holds while it waits here for workLock.
        synchronized (workLock) {
            storageLoad.setCompleteListener(completeListener);
            storageLoad.reload();
            // Starts workThreadCount SnaWordWorkers on the storage being reloaded.
            workers = new SnaWorker[workThreadCount];
            for (int i = 0; i < workThreadCount; i++) {
                workers[i] = new SnaWordWorker(this, storageLoad);
                workers[i].start();
            }
        }
    }

    /**
     * Relations merged across workers by SnaRelation.code; the first seen is stored and later ones
     * are summed into it.
     */
    Map<String, SnaRelation> map = new HashMap<>();

    @Override
    public void workComplete(BulkJobWorker bulkJobWorker) {
        // Every worker that reports here must be a SnaWorker, or the cast throws
        // ClassCastException.
        SnaWorker snaWorker = (SnaWorker) bulkJobWorker;
        synchronized (completeLock) {
            workCompleteCount++;

            // Only related workers report a maxTime.
            if (mode == SnaWork.Mode.R) {
                SnaRelatedWorker worker = (SnaRelatedWorker) snaWorker;
                maxTime = Math.max(maxTime, worker.maxTime);
            }

            Map<String, SnaRelation> sumMap = snaWorker.getRelationMap();
            Collection<SnaRelation> snaRelations = sumMap.values();
            for (SnaRelation sum : snaRelations) {
                SnaRelation snaRelation = map.get(sum.code);
                if (snaRelation == null) {
                    map.put(sum.code, sum);
                } else {
                    snaRelation.sum(sum);
                }
            }

            log.debug("workCompleteCount " + workCompleteCount);
            // The master sums relations, and a slave sends them; setEnd then ends the job whether
            // or not the hand-off succeeded.
            if (workCompleteCount == totalWorkerCount) {
                try {
                    if (bulkJobExecutor.isMaster()) {
                        master.sumSna();
                    } else {
                        // In mode R no keyword pass has made the slave.
                        if (slave == null) slave = new SnaSlave(this);
                        slave.sendSna();
                    }
                } catch (Exception e) {
                    bulkJobExecutor.setError();
                    bulkJobExecutor.setEnd();
                    log.error(ExceptionUtil.getStackTrace(e));
                }
                log.info("SNA job end");
                setEnd();
            }
        }
    }


}
