/*
 * Keeps the master engine's queue of bulk jobs, running queued jobs one at a time in list order,
 * while jobs flagged to skip the queue start at once and run side by side. Every queue change is
 * mirrored into the job row's state and SEQ_ORD columns, so the stored order follows jobList. When
 * a job reports its end through end(), the manager copies the job's rows into the end tables,
 * deletes the live rows, starts the next queued job and notifies end listeners. Under HA, connect
 * failures are retried, and time-outs trigger an engine restart request. The singleton is built
 * only on the master engine and reloads stored listeners and unfinished jobs on creation.
 */
package org.ixrilix.ara.bulk.job;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.ixrilix.ara.bulk.job.executer.BulkJobExecutor;
import org.ixrilix.ara.bulk.job.vo.BulkJobConfigVo;
import org.ixrilix.ara.bulk.job.vo.BulkJobEndConfigVo;
import org.ixrilix.ara.bulk.job.vo.BulkJobEndEngineVo;
import org.ixrilix.ara.bulk.job.vo.BulkJobEndStroageVo;
import org.ixrilix.ara.bulk.job.vo.BulkJobEndVo;
import org.ixrilix.ara.bulk.job.vo.BulkJobEngineVo;
import org.ixrilix.ara.bulk.job.vo.BulkJobStorageVo;
import org.ixrilix.ara.bulk.job.vo.BulkJobVo;
import org.ixrilix.ara.bulk.util.BulkEngineUtil;
import org.ixrilix.ara.bulk.vo.BulkEndObserverVo;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.packages.classes.field.FieldUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.common.util.SerializableUtil;
import org.ixrilix.engine.EngineUtil;
import org.ixrilix.engine.IxrilixEngine;
import org.ixrilix.engine.node.MasterNode;
import org.ixrilix.meta.tables.TB_ARA_BULK_JOB;
import org.ixrilix.server.console.ServerConsole;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * job 실행을 관리한다.
 */
public class BulkJobManager
{
	private static final Logger logger = LoggerFactory.getLogger(BulkJobManager.class);
	
	/**
	 * Created lazily by getInstance(); volatile so the unlocked first check sees a fully built
	 * manager.
	 */
	public static volatile BulkJobManager instance = null;
	private static final Object instanceLock = new Object();
	/**
	 * 마스터 배치 엔진인 경우만 생성한다. slave 인 경우 exception이 발생한다.
	 */
	public static BulkJobManager getInstance()
	{
		// Fast path without the lock; the check is repeated inside the lock so two threads racing
		// here still build only one manager.
		if(instance != null) return instance;
		synchronized(instanceLock)
		{
			if(instance != null) return instance;
			IxrilixEngine ixrilixEngine = IxrilixEngine.getInstance();
			if(ixrilixEngine == null) throw new RuntimeException("ixrilix engine null");
			// Only the engine whose code equals the master engine code may own the manager; any
			// other engine gets a RuntimeException, and a missing engine fails one step earlier.
			String masterCode = MasterNode.getMasterEngineCode();
			if(!masterCode.equals(ixrilixEngine.getCode()))
				throw new RuntimeException("master code error master code: "+masterCode+", engine code: "+ixrilixEngine.getCode());
			instance = new BulkJobManager();
			return instance;
		}
	}
	
	private final Object lock = new Object();
	
	/**
	 * Queue of waiting jobs in run order; index 0 is the job that is running or about to run, and
	 * each job's SEQ_ORD is kept equal to its index plus one. Guarded by lock.
	 */
	private List<BulkJob> jobList = new LinkedList<BulkJob>();
	
	/**
	 * Ids of the jobs in jobList, used by addJob to refuse a second copy of the same id; entries
	 * are added and removed together with jobList.
	 */
	private Set<String> jobIdSet = new HashSet<String>();
	
	/**
	 * The queued job currently started, or null when the queue is idle; addJob starts a job
	 * directly only when this is null.
	 */
	private BulkJob liveJob = null;
	
	private final Object noWaitLock = new Object();
	
	/**
	 * Jobs that bypass the queue, keyed by job id and guarded by noWaitLock; several can run at
	 * once and none of them touches liveJob.
	 */
	private Map<String, BulkJob> noWaitJabMap = new HashMap<String, BulkJob>();
	
	/**
	 * Maps each stored end listener to the NB_REG time that keys its observer row, so
	 * removeEndObserver can delete that row.
	 */
	private Map<BulkJobEndListener, Long> endObserverTimeMap = new HashMap<BulkJobEndListener, Long>();
	
	private BulkJobManager()
	{
		// endListenerList is usable here although declared further down, because field
		// initializers run before the constructor body.
		List<BulkEndObserverVo> endObserverVoList = JDBCVoUtil.getResultList(BulkEndObserverVo.class);
		for(BulkEndObserverVo endObserverVo : endObserverVoList)
		{
			try
			{
				// A row that fails to deserialize is logged and skipped, so one bad row stops
				// neither the other listeners nor the job reload.
				BulkJobEndListener endListener = (BulkJobEndListener)SerializableUtil.makeObject(endObserverVo.getVAL_SERIALIZATION());
				logger.debug("end listener init add: "+endListener.getClass().getName());
				endObserverTimeMap.put(endListener, endObserverVo.getNB_REG());
				endListenerList.add(endListener);
			}
			catch(Exception e)
			{
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		}
		if(endListenerList.size() > 0)
			endListenerArray = endListenerList.toArray(new BulkJobEndListener[endListenerList.size()]);
		// Rows still in REG state are left out at startup; loadAllJob reads them too.
		List<BulkJobVo> bulkJobVoList = JDBCVoUtil.getResultList(BulkJobVo.class, "TP_STATE != 'REG'");
		loadJob(bulkJobVoList);
	}
	
	
	
	/**
	 * Reloads every job row, REG included; jobs already queued or running come back from addJob as
	 * already-job failures, which loadJob ignores.
	 */
	public void loadAllJob()
	{
		List<BulkJobVo> bulkJobVoList = JDBCVoUtil.getResultList(BulkJobVo.class);
		loadJob(bulkJobVoList);
	}
	
	private void loadJob(List<BulkJobVo> bulkJobVoList)
	{
		if(bulkJobVoList.size() == 0) return ;
		for(int i=0;i<bulkJobVoList.size();i++)
		{
			BulkJobVo bulkJobVo = bulkJobVoList.get(i);
			// A job found in START state was running when the manager was last built.
			if(bulkJobVo.getTP_STATE().equals(BulkJobStateType.START.toString()))
			{
				// With HA on, the job is restarted: its engine rows are cleared, each bulk engine
				// is sent BULK0206 with the job id appended, and the job goes back through addJob.
				// Without HA it is archived as ABNORMAL_END and not rerun.
				if(Config.getBoolean("ha.use.flag", false))
				{
					JDBCUtil.execute("DELETE FROM TB_ARA_BULK_JOB_ENGINE WHERE ID_BULK_JOB='"+sqlValue(bulkJobVo.getID_BULK_JOB())+"'");
					List<String> engineCodeList = BulkEngineUtil.getBulkEngineCodeList();
					for(String engineCode : engineCodeList)
					{
						EngineUtil.sendToReceiveMessage(engineCode, "BULK0206"+bulkJobVo.getID_BULK_JOB());
					}
					addJob(bulkJobVo.getID_BULK_JOB());
				}
				else
				{
					String jobId = bulkJobVo.getID_BULK_JOB();
					moveJobInfo(jobId, BulkJobStateType.ABNORMAL_END);
				}
			}
			else
			{
				// Any other state is simply requeued; addJob resets queued jobs to WAIT.
				addJob(bulkJobVo.getID_BULK_JOB());
			}
		}
	}
	
	/**
	 * Returns a failed result, rather than throwing, when the job row is missing or the id is
	 * already queued or running.
	 */
	public BulkOrderResult addJob(String jobId)
	{
		BulkOrderResult result = new BulkOrderResult();
		BulkJobVo bulkJobVo = JDBCVoUtil.getResultVo(BulkJobVo.class, "ID_BULK_JOB='"+sqlValue(jobId)+"'");
		if(bulkJobVo == null)
		{
			String errorMessage = "job is null : "+jobId;
			logger.error(errorMessage);
			result.setSuccess(false);
			result.setErrorMessage(errorMessage);
			return result;
		}
		// The queue choice is read from the job's config rows on every call.
		if(isNoWaitJob(jobId))
		{
			synchronized(noWaitLock)
			{
				if(!noWaitJabMap.containsKey(jobId))
				{
					BulkJob bulkJob = new BulkJob(bulkJobVo, this);
					bulkJob.setNoWaitJob(true);
					noWaitJabMap.put(jobId, bulkJob);
					// A no-wait job is marked START and started at once, whatever the queue holds.
					bulkJobVo.setTP_STATE(BulkJobStateType.START.toString());
					JDBCVoUtil.update(bulkJobVo, false);
					bulkJob.start();
				}
				else
				{
					String errorMessage = "already job : "+jobId;
					logger.error(errorMessage);
					result.setSuccess(false);
					result.setErrorMessage(errorMessage);
					return result;
				}
			}
		}
		else
		{
			synchronized(lock)
			{
				if(!jobIdSet.contains(jobId))
				{
					// The row is updated twice: first to WAIT, then again once SEQ_ORD is known
					// from the job's position. Example: with two jobs queued, the new job becomes
					// the third and gets SEQ_ORD 3.
					bulkJobVo.setTP_STATE(BulkJobStateType.WAIT.toString());
					JDBCVoUtil.update(bulkJobVo, false);
					BulkJob bulkJob = new BulkJob(bulkJobVo, this);
					bulkJob.setNoWaitJob(false);
					jobList.add(bulkJob);
					jobIdSet.add(jobId);
					bulkJobVo.setSEQ_ORD(jobList.size());
					JDBCVoUtil.update(bulkJobVo, false);
					// Only an idle queue starts the new job here; otherwise end() starts it when
					// it reaches the head.
					if(liveJob == null)
					{
						liveJob = bulkJob;
						bulkJob.start();
					}
				}
				else
				{
					String errorMessage = "already job : "+jobId;
					logger.error(errorMessage);
					result.setSuccess(false);
					result.setErrorMessage(errorMessage);
					return result;
				}
			}
		}
		result.setSuccess(true);
		return result;
	}
	
	/**
	 * Only a job.queue.flag config value of N, ignoring case and surrounding spaces, marks a job
	 * as no-wait; a missing row or any other value keeps it queued.
	 */
	private boolean isNoWaitJob(String jobId)
	{
		String noWaitJobValue = JDBCUtil.getResultOne(""
				+"SELECT VAL_CONFIG"
				+" FROM TB_ARA_BULK_JOB_CONFIG"
				+" WHERE ID_BULK_JOB='"+sqlValue(jobId)
				+"' AND CD_CONFIG='"+"job.queue.flag"+"'");
		if(noWaitJobValue != null && noWaitJobValue.trim().toUpperCase().equals("N")) return true;
		return false;
	}
	
	/**
	 * Doubles single quotes so the value fits inside a quoted SQL literal, e.g. O'Neil becomes
	 * O''Neil; null stays null.
	 */
	private static String sqlValue(String value)
	{
		if(value == null) return null;
		return value.replace("'", "''");
	}
	
	/**
	 * 우선순위를 1단계 올린다.<br>
	 * 잡이 실행중인 상태인 경우에는 변경할수 없다.<br>
	 * @param jobId
	 */
	public BulkOrderResult moveUp(String jobId)
	{
		BulkOrderResult result = new BulkOrderResult();
		synchronized(lock)
		{
			BulkJob bulkJob = null;
			int index = -1;
			// Linear search by id over the queue only, so a no-wait job gives job is null.
			for(int i=0;i<jobList.size();i++)
			{
				BulkJob compareJob = jobList.get(i);
				if(compareJob.getJobId().equals(jobId))
				{
					bulkJob = compareJob;
					index = i;
					break;
				}
			}
			if(bulkJob == null)
			{
				String errorMessage = "job is null : "+jobId;
				logger.error(errorMessage);
				result.setErrorMessage(errorMessage);
				result.setSuccess(false);
				return result;
			}
			// Positions 0 and 1 are refused, so moving another job up never displaces the head of
			// the queue.
			if(index <= 1)
			{
				String errorMessage = "up fail(first): "+jobId;
				logger.error(errorMessage);
				result.setErrorMessage(errorMessage);
				result.setSuccess(false);
				return result;
			}
			
			// Swap with the previous entry and renumber just those two. Example: a job at index 3
			// moves to index 2; the entries at 2 and 3 get SEQ_ORD 3 and 4.
			jobList.remove(index);
			jobList.add(index-1,bulkJob);
			for(int i=index-1;i<index+1;i++)
			{
				BulkJob nextJob = jobList.get(i);
				BulkJobVo bulkJobVo = nextJob.getJobVo();
				bulkJobVo.setSEQ_ORD(i+1);
				JDBCVoUtil.update(bulkJobVo, false);
			}
		}
		result.setSuccess(true);
		return result;
	}
	
	/**
	 * 우선순위를 1단계 내린다.<br>
	 * @param jobId
	 */
	public BulkOrderResult moveDown(String jobId)
	{
		BulkOrderResult result = new BulkOrderResult();
		synchronized(lock)
		{
			BulkJob bulkJob = null;
			int index = -1;
			for(int i=0;i<jobList.size();i++)
			{
				BulkJob compareJob = jobList.get(i);
				if(compareJob.getJobId().equals(jobId))
				{
					bulkJob = compareJob;
					index = i;
					break;
				}
			}
			if(bulkJob == null)
			{
				String errorMessage = "job is null : "+jobId;
				logger.error(errorMessage);
				result.setErrorMessage(errorMessage);
				result.setSuccess(false);
				return result;
			}
			// The last entry has nowhere to go; every other index, 0 included, can move down one
			// place.
			if(index == jobList.size()-1)
			{
				String errorMessage = "up fail(last): "+jobId;
				logger.error(errorMessage);
				result.setErrorMessage(errorMessage);
				result.setSuccess(false);
				return result;
			}
			
			// After the swap only positions index and index+1 changed, so only they are
			// renumbered. Example: index 1 moves to 2; those entries get SEQ_ORD 2 and 3.
			jobList.remove(index);
			jobList.add(index+1,bulkJob);
			for(int i=index;i<index+2;i++)
			{
				BulkJob nextJob = jobList.get(i);
				BulkJobVo bulkJobVo = nextJob.getJobVo();
				bulkJobVo.setSEQ_ORD(i+1);
				JDBCVoUtil.update(bulkJobVo, false);
			}
		}
		result.setSuccess(true);
		return result;
	}
	
	/**
	 * 우선순위를 1순위로 올린다.<br>
	 * 잡이 실행중인 상태인 경우에는 2순위가 된다.<br>
	 * @param jobId
	 */
	public BulkOrderResult first(String jobId)
	{
		BulkOrderResult result = new BulkOrderResult();
		synchronized(lock)
		{
			BulkJob bulkJob = null;
			int index = -1;
			for(int i=0;i<jobList.size();i++)
			{
				BulkJob compareJob = jobList.get(i);
				if(compareJob.getJobId().equals(jobId))
				{
					bulkJob = compareJob;
					index = i;
					break;
				}
			}
			if(bulkJob == null)
			{
				String errorMessage = "job is null : "+jobId;
				logger.error(errorMessage);
				result.setErrorMessage(errorMessage);
				result.setSuccess(false);
				return result;
			}
			// As in moveUp, indexes 0 and 1 are refused because they already sit at or just behind
			// the head.
			if(index <= 1)
			{
				String errorMessage = "up fail(frist): "+jobId;
				logger.error(errorMessage);
				result.setErrorMessage(errorMessage);
				result.setSuccess(false);
				return result;
			}
			
			jobList.remove(index);
			int start = 0;
			// With a live job the head stays put and the job goes right behind it. Example: [A
			// live, B, C, D] with first(D): D is removed, inserted at index 1 giving [A, D, B, C],
			// and indexes 1 to 3 get SEQ_ORD 2, 3, 4.
			if(liveJob == null) jobList.add(0,bulkJob);
			else
			{
				start = 1;
				jobList.add(1,bulkJob);
			}
			// Only positions from the insertion point to the old index shifted, so the rest keep
			// their SEQ_ORD.
			for(int i=start;i<=index;i++)
			{
				BulkJob nextJob = jobList.get(i);
				BulkJobVo bulkJobVo = nextJob.getJobVo();
				bulkJobVo.setSEQ_ORD(i+1);
				JDBCVoUtil.update(bulkJobVo, false);
			}
		}
		result.setSuccess(true);
		return result;
	}
	
	/**
	 * 우선순위를 최하위 순위로 내린다.<br>
	 * @param jobId
	 */
	public BulkOrderResult last(String jobId)
	{
		BulkOrderResult result = new BulkOrderResult();
		synchronized(lock)
		{
			BulkJob bulkJob = null;
			int index = -1;
			for(int i=0;i<jobList.size();i++)
			{
				BulkJob compareJob = jobList.get(i);
				if(compareJob.getJobId().equals(jobId))
				{
					bulkJob = compareJob;
					index = i;
					break;
				}
			}
			if(bulkJob == null)
			{
				String errorMessage = "job is null : "+jobId;
				logger.error(errorMessage);
				result.setErrorMessage(errorMessage);
				result.setSuccess(false);
				return result;
			}
			if(index == jobList.size()-1)
			{
				String errorMessage = "up fail(last): "+jobId;
				logger.error(errorMessage);
				result.setErrorMessage(errorMessage);
				result.setSuccess(false);
				return result;
			}
			
			// Entries after the old index each shift one back and the moved job lands at the end,
			// so everything from index on is renumbered. Example: [A, B, C] with last(A) gives [B,
			// C, A] with SEQ_ORD 1, 2, 3.
			jobList.remove(index);
			jobList.add(bulkJob);
			for(int i=index;i<jobList.size();i++)
			{
				BulkJob nextJob = jobList.get(i);
				BulkJobVo bulkJobVo = nextJob.getJobVo();
				bulkJobVo.setSEQ_ORD(i+1);
				JDBCVoUtil.update(bulkJobVo, false);
			}
		}
		result.setSuccess(true);
		return result;
	}
	
	/**
	 * job list에서 잡 제거.<br>
	 * 잡이 실행중인 상태인 경우에는 제거되지 않는다.<br>
	 * @param jobId
	 */
	public BulkOrderResult removeJob(String jobId)
	{
		BulkOrderResult result = new BulkOrderResult();
		synchronized(lock)
		{
			BulkJob bulkJob = null;
			int index = -1;
			for(int i=0;i<jobList.size();i++)
			{
				BulkJob compareJob = jobList.get(i);
				if(compareJob.getJobId().equals(jobId))
				{
					bulkJob = compareJob;
					index = i;
					break;
				}
			}
			if(bulkJob == null)
			{
				String errorMessage = "job is null : "+jobId;
				logger.error(errorMessage);
				result.setErrorMessage(errorMessage);
				result.setSuccess(false);
				return result;
			}
			// The running queued job is refused here; it leaves the queue only through end().
			if(liveJob != null && bulkJob == liveJob)
			{
				String errorMessage = "job is start : "+jobId;
				logger.error(errorMessage);
				result.setErrorMessage(errorMessage);
				result.setSuccess(false);
				return result;
			}

			// Unlike end(), the removed job is not archived: after the later jobs are renumbered,
			// deleteJob deletes its rows outright.
			jobList.remove(index);
			jobIdSet.remove(bulkJob.getJobId());
			for(int i=index;i<jobList.size();i++)
			{
				BulkJob nextJob = jobList.get(i);
				BulkJobVo bulkJobVo = nextJob.getJobVo();
				bulkJobVo.setSEQ_ORD(i+1);
				JDBCVoUtil.update(bulkJobVo, false);
			}
			deleteJob(jobId);
		}
		result.setSuccess(true);
		return result;
	}
	
	/**
	 * job 을 중지한다.
	 * 중지되는 잡은 시작된 상태의 잡만 중지시킬수 있다.
	 * @param jobId
	 * @param isWait	job 이 종료될때까지 blocking.
	 */
	public BulkOrderResult stop(String jobId, boolean isWait)
	{
		BulkOrderResult result = new BulkOrderResult();
		BulkJob bulkJob = null;
		// The same config lookup as in addJob decides which collection holds the job.
		if(isNoWaitJob(jobId))
		{
			synchronized(noWaitLock)
			{
				bulkJob = noWaitJabMap.get(jobId);
				if(bulkJob != null)
					bulkJob.stopJob();
				else
				{
					String errorMessage = "start job null : ";
					logger.error(errorMessage);
					result.setErrorMessage(errorMessage);
					result.setSuccess(false);
					return result;
				}
			}
		}
		else
		{
			synchronized(lock)
			{
				if(liveJob == null)
				{
					String errorMessage = "start job null : ";
					logger.error(errorMessage);
					result.setErrorMessage(errorMessage);
					result.setSuccess(false);
					return result;
				}
				for(int i=0;i<jobList.size();i++)
				{
					BulkJob compareJob = jobList.get(i);
					if(compareJob.getJobId().equals(jobId))
					{
						bulkJob = compareJob;
						break;
					}
				}
				if(bulkJob == null)
				{
					String errorMessage = "job is null : "+jobId;
					logger.error(errorMessage);
					result.setErrorMessage(errorMessage);
					result.setSuccess(false);
					return result;
				}
				// Only the live job can be stopped; a job merely waiting in the queue is refused.
				if(bulkJob != liveJob)
				{
					String errorMessage = "start job is "+liveJob.getJobId()+" , stop order job "+jobId;
					logger.error(errorMessage);
					result.setErrorMessage(errorMessage);
					result.setSuccess(false);
					return result;
				}
				liveJob.stopJob();
			}
		}
		// Polls isEnd every 500 ms without holding lock or noWaitLock, so end() can take them
		// meanwhile; an interrupt is logged and the result is still success.
		if(isWait)
		{
			try
			{
				while(true)
				{
					if(bulkJob.isEnd()) break;
					Thread.sleep(500);
				}
			}
			catch(Exception e)
			{
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		}
		result.setSuccess(true);
		return result;
	}
	
	
	/**
	 * Returns the head of the queue without removing it; end() removes the finished job before
	 * calling this, so the head is the next to run. The unlocked size check is a shortcut and is
	 * repeated inside the lock.
	 */
	BulkJob next()
	{
		if(jobList.size() == 0) return null;
		synchronized(lock)
		{
			if(jobList.size() == 0) return null;
			BulkJob bulkJob = jobList.get(0);
			return bulkJob;
		}
	}
	
	/**
	 * Listeners are kept twice: the list is edited under endObserverLock, and the array is a fresh
	 * snapshot rebuilt after each change so notifyEnd can iterate without the lock.
	 */
	private List<BulkJobEndListener> endListenerList = new LinkedList<BulkJobEndListener>();
	private BulkJobEndListener[] endListenerArray = new BulkJobEndListener[0];
	private final Object endObserverLock = new Object();
	
	/**
	 * The listener is always added in memory. It is also serialized to Base64 and stored with the
	 * current time as NB_REG, unless it is a BulkJobEndRecoveryListener whose isRecoveryAdd() is
	 * false. The constructor restores stored listeners. A serialization or insert failure is
	 * logged, and the in-memory registration stays.
	 */
	public void addEndObserver(BulkJobEndListener bulkJobEndListener)
	{
		synchronized(endObserverLock)
		{
			endListenerList.add(bulkJobEndListener);
			this.endListenerArray = endListenerList.toArray(new BulkJobEndListener[endListenerList.size()]);
			logger.debug("add end observer : "+endListenerArray.length);
			if(bulkJobEndListener instanceof BulkJobEndRecoveryListener)
			{
				BulkJobEndRecoveryListener jobEndRecoveryListener = (BulkJobEndRecoveryListener)bulkJobEndListener;
				if(!jobEndRecoveryListener.isRecoveryAdd()) return ;
			}
			try
			{
				long time = System.currentTimeMillis();
				String serializableValue = SerializableUtil.encodeBase64(bulkJobEndListener);
				BulkEndObserverVo endObserverVo = new BulkEndObserverVo();
				endObserverVo.setNB_REG(time);
				endObserverVo.setVAL_SERIALIZATION(serializableValue);
				JDBCVoUtil.insert(endObserverVo);
				endObserverTimeMap.put(bulkJobEndListener, time);
			}
			catch(Exception e)
			{
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		}
	}
	
	
	/**
	 * Deletes the stored row by the NB_REG time recorded for the listener, if any, then drops it
	 * from the list; the snapshot is rebuilt only when it was present.
	 */
	public void removeEndObserver(BulkJobEndListener bulkJobEndListener)
	{
		synchronized(endObserverLock)
		{
			Long time = endObserverTimeMap.remove(bulkJobEndListener);
			if(time != null)
				JDBCUtil.execute("DELETE FROM TB_ARA_BULK_END_OBSERVER WHERE NB_REG="+time+"");
			boolean isRemove = endListenerList.remove(bulkJobEndListener);
			if(isRemove)
			{
				this.endListenerArray = endListenerList.toArray(new BulkJobEndListener[endListenerList.size()]);
				logger.debug("remove end observer : "+endListenerArray.length);
			}
		}
	}
	
	/**
	 * Builds one BulkJobEnd and hands it to each listener on the calling thread, in registration
	 * order. A listener exception isn't caught here, so later listeners are skipped and the
	 * exception reaches the caller.
	 */
	private void notifyEnd(String jobId, BulkJobExecutor bulkJobExecutor, BulkJobStateType stateType, long startTime, long endTime)
	{
		// Local copy, so additions or removals made during the loop don't affect this round.
		BulkJobEndListener[] endListenerArray = this.endListenerArray;
		if(endListenerArray.length == 0) return ;
		BulkJobEnd bulkJobEnd = new BulkJobEnd(jobId, bulkJobExecutor);
		bulkJobEnd.setType(stateType);
		bulkJobEnd.setStartTime(startTime);
		bulkJobEnd.setEndTime(endTime);
		for(BulkJobEndListener bulkJobEndListener : endListenerArray)
		{
			bulkJobEndListener.endJob(bulkJobEnd);
		}
	}
	
	
	/**
	 * Receives a finished job and the state it ended in; the branches below handle time-out,
	 * connect-failure retry and ordinary end.
	 */
	void end(BulkJob bulkJob, BulkJobStateType stateType)
	{
		logger.info("bulk job end job id : "+bulkJob.getJobId()+" end type : "+(stateType.toString()));
		long startTime = 0;
		long endTime = 0;
		// A time-out archives the job, notifies listeners with start and end times of 0, and asks
		// the master engine's server to restart the master and slave engines. It returns without
		// touching jobList, jobIdSet, liveJob or noWaitJabMap.
		if(stateType == BulkJobStateType.TIME_OUT)
		{
			String jobId = bulkJob.getJobId();
			this.moveJobInfo(jobId, stateType);
			logger.error("job time out bulk engines restart job id: "+jobId);
			String masterEngineCode = bulkJob.getMasterEngineCode();
			String[] slaveEngineCodeArray = bulkJob.getSlaveEngineCodeArray();
			try
			{
				JSONObject jsonObj = new JSONObject();
				jsonObj.put("master",masterEngineCode);
				jsonObj.put("slave",slaveEngineCodeArray);
				String serverCode = EngineUtil.getServerCode(masterEngineCode);
				
				this.notifyEnd(bulkJob.getJobId(), bulkJob.getBulkJobExecuter(), stateType, startTime, endTime);
				
				logger.debug("server code: "+serverCode);
				String result = ServerConsole.sendToReceiveMessage(serverCode, "org.ixrilix.ara.bulk.api", "BulkEngineRestart", jsonObj.toString());
				// Any reply other than SUCCESS is only logged.
				if(!result.equals("SUCCESS"))
				{
					logger.error(result);
				}
			}
			catch(Exception e)
			{
				logger.error(ExceptionUtil.getStackTrace(e));
			}
			return ;
		}
		else if(stateType == BulkJobStateType.CONNECT_FAIL && Config.getBoolean("ha.use.flag", false) && bulkJob.retryCount < BulkJob.MAX_RETRY_COUNT)
		{
			// Under HA, a CONNECT_FAIL is retried while retryCount is below
			// BulkJob.MAX_RETRY_COUNT. A fresh BulkJob is built from the same row, keeping the
			// original start time and adding one retry. No archive is written and listeners aren't
			// notified.
			logger.debug("job retry -> "+bulkJob.getJobId());
			BulkJob newJob = new BulkJob(bulkJob.getJobVo(), this);
			newJob.retryCount = bulkJob.retryCount+1;
			newJob.startTime = bulkJob.startTime;
			if(!bulkJob.isNoWaitJob())
			{
				synchronized(lock)
				{
					int index = -1;
					for(int i=0;i<jobList.size();i++)
					{
						BulkJob compareJob = jobList.get(i);
						if(bulkJob == compareJob)
						{
							index = i;
							break;
						}
					}
					if(index != -1)
						jobList.remove(index);
					// The retry takes the head of the queue and becomes the live job, and every
					// entry is renumbered from 1 with insertOrUpdate.
					jobList.add(0,newJob);
					liveJob = newJob;
					for(int i=0;i<jobList.size();i++)
					{
						BulkJobVo jobVo = jobList.get(i).getJobVo();
						jobVo.setSEQ_ORD(i+1);
						JDBCVoUtil.insertOrUpdate(jobVo, false);
					}
				}
			}
			else
			{
				synchronized(noWaitLock)
				{
					noWaitJabMap.put(bulkJob.getJobId(), newJob);
				}
			}
			
			// Engine rows from the failed attempt are cleared before the retry starts.
			JDBCUtil.execute("DELETE FROM TB_ARA_BULK_JOB_ENGINE WHERE ID_BULK_JOB='"+sqlValue(newJob.getJobId())+"'");
			newJob.start();
			return ;
		}
		
		// Ordinary end of a queued job.
		if(!bulkJob.isNoWaitJob())
		{
			synchronized(lock)
			{
				int index = -1;
				for(int i=0;i<jobList.size();i++)
				{
					BulkJob compareJob = jobList.get(i);
					if(bulkJob == compareJob)
					{
						index = i;
						break;
					}
				}
				// If the job, searched by identity, is no longer in the queue, it is logged and
				// ignored; no archive or notification happens.
				if(index == -1)
				{
					logger.error(bulkJob.getJobId()+" end fail");
					return ;
				}
				else
				{
					// Example: with [A live, B, C] and A ending, the list becomes [B, C] and B and
					// C get SEQ_ORD 1 and 2. A is archived, and B becomes the live job and starts.
					jobIdSet.remove(bulkJob.getJobId());
					jobList.remove(index);
				
					for(int i=index;i<jobList.size();i++)
					{
						BulkJobVo jobVo = jobList.get(i).getJobVo();
						jobVo.setSEQ_ORD(i+1);
						JDBCVoUtil.insertOrUpdate(jobVo, false);
					}
					try
					{
						String jobId = bulkJob.getJobId();
						// An archiving failure is logged and the queue still advances, with start
						// and end times left at 0 for the listeners.
						BulkJobEndVo bulkJobEndVo = this.moveJobInfo(jobId, stateType);
						startTime = bulkJobEndVo.getDT_START();
						endTime = bulkJobEndVo.getDT_END();
					}
					catch(Exception e)
					{
						logger.error(ExceptionUtil.getStackTrace(e));
					}
					// next() takes lock again; Java monitors are reentrant, so this thread,
					// already holding it, does not block.
					BulkJob nextJob = this.next();
					if(nextJob != null)
					{
						liveJob = nextJob;
						nextJob.start();
					}
					else
					{
						liveJob = null;
					}
				}
			}
		}
		else
		{
			// A no-wait job is archived and dropped from the map; the queue and liveJob are
			// unaffected.
			synchronized(noWaitLock)
			{
				try
				{
					String jobId = bulkJob.getJobId();
					BulkJobEndVo bulkJobEndVo = this.moveJobInfo(jobId, stateType);
					startTime = bulkJobEndVo.getDT_START();
					endTime = bulkJobEndVo.getDT_END();
				}
				catch(Exception e)
				{
					logger.error(ExceptionUtil.getStackTrace(e));
				}
				noWaitJabMap.remove(bulkJob.getJobId());
			}
		}
		// Listeners are called after the locks are released.
		this.notifyEnd(bulkJob.getJobId(), bulkJob.getBulkJobExecuter(), stateType, startTime, endTime);
	}
	
	
	
	/**
	 * Copies the job row and its engine, storage and config rows into the end tables, stamps the
	 * end, then deletes the live rows. Copying must come first because deleteJob removes the rows
	 * being read. FG_COMPLETE is set to Y only for COMPLETE, and the stored state is the given
	 * one.
	 */
	public BulkJobEndVo moveJobInfo(String jobId, BulkJobStateType stateType)
	{
		TB_ARA_BULK_JOB jobCopyVo = JDBCVoUtil.getResultVo(TB_ARA_BULK_JOB.class, " ID_BULK_JOB='"+sqlValue(jobId)+"'");
		BulkJobEndVo bulkJobEndVo = new BulkJobEndVo();
		FieldUtil.copy(jobCopyVo, bulkJobEndVo);
		
		List<BulkJobEngineVo> jobEngineVoList = JDBCVoUtil.getResultList(BulkJobEngineVo.class, " ID_BULK_JOB='"+sqlValue(jobId)+"'");
		List<BulkJobEndEngineVo> endVoList = new ArrayList<BulkJobEndEngineVo>();
		for(BulkJobEngineVo copyEngineVo : jobEngineVoList)
		{
			BulkJobEndEngineVo bulkJobEndEngineVo = new BulkJobEndEngineVo();
			FieldUtil.copy(copyEngineVo, bulkJobEndEngineVo);
			endVoList.add(bulkJobEndEngineVo);
		}
		JDBCVoUtil.insert(endVoList);
		jobEngineVoList.clear();
		endVoList.clear();
		
		List<BulkJobStorageVo> jobStorageVoList = JDBCVoUtil.getResultList(BulkJobStorageVo.class, " ID_BULK_JOB='"+sqlValue(jobId)+"'");
		List<BulkJobEndStroageVo> endStorageVoList = new ArrayList<BulkJobEndStroageVo>();
		for(BulkJobStorageVo copyStorageVo : jobStorageVoList)
		{
			BulkJobEndStroageVo bulkJobEndStroageVo = new BulkJobEndStroageVo();
			FieldUtil.copy(copyStorageVo, bulkJobEndStroageVo);
			endStorageVoList.add(bulkJobEndStroageVo);
		}
		JDBCVoUtil.insert(endStorageVoList);
		endStorageVoList.clear();
		jobStorageVoList.clear();
		
		List<BulkJobConfigVo> jobConfigVoList = JDBCVoUtil.getResultList(BulkJobConfigVo.class, " ID_BULK_JOB='"+sqlValue(jobId)+"'");
		List<BulkJobEndConfigVo> endConfigVoList = new ArrayList<BulkJobEndConfigVo>();
		for(BulkJobConfigVo configCopyVo : jobConfigVoList)
		{
			BulkJobEndConfigVo bulkJobEndConfigVo = new BulkJobEndConfigVo();
			FieldUtil.copy(configCopyVo, bulkJobEndConfigVo);
			endConfigVoList.add(bulkJobEndConfigVo);
		}
		JDBCVoUtil.insert(endConfigVoList);
		endConfigVoList.clear();
		jobConfigVoList.clear();
		
		// End time and last update time share one value read from the database.
		long time = Database.getDateTime();
		
		bulkJobEndVo.setDT_END(time);
		bulkJobEndVo.setDT_UPT_LAST(time);
		if(stateType == BulkJobStateType.COMPLETE)
			bulkJobEndVo.setFG_COMPLETE("Y");
		bulkJobEndVo.setTP_STATE(stateType.toString());
		JDBCVoUtil.insert(bulkJobEndVo);
		
		this.deleteJob(jobId);
		
		return bulkJobEndVo;
	}
	
	
	/**
	 * Read without lock, so the value may already be out of date when used.
	 */
	public BulkJob getLiveJob()
	{
		return liveJob;
	}
	
	/**
	 * Returns null when the id isn't a running no-wait job.
	 */
	public BulkJob getNoWaitJob(String jobId)
	{
		synchronized(this.noWaitLock)
		{
			return this.noWaitJabMap.get(jobId);
		}
	}
	
	
	
	/**
	 * Removes the job's rows from the engine, storage, job and config tables; the end-table copies
	 * written by moveJobInfo are left.
	 */
	private void deleteJob(String jobId)
	{
		String jobIdValue = sqlValue(jobId);
		JDBCUtil.execute("DELETE FROM TB_ARA_BULK_JOB_ENGINE WHERE ID_BULK_JOB='"+jobIdValue+"'");
		JDBCUtil.execute("DELETE FROM TB_ARA_BULK_JOB_STORAGE WHERE ID_BULK_JOB='"+jobIdValue+"'");
		JDBCUtil.execute("DELETE FROM TB_ARA_BULK_JOB WHERE ID_BULK_JOB='"+jobIdValue+"'");
		JDBCUtil.execute("DELETE FROM TB_ARA_BULK_JOB_CONFIG WHERE ID_BULK_JOB='"+jobIdValue+"'");
	}
	
	/**
	 * Comma-joined ids in run order, built with a leading comma that substring(1) drops. Example:
	 * [A, B] gives A,B; an empty queue gives an empty string.
	 */
	public String getJobListValue()
	{
		if(jobList.size() == 0) return "";
		synchronized(lock)
		{
			if(jobList.size() == 0) return "";
			StringBuilder sb = new StringBuilder();
			for(int i=0;i<jobList.size();i++)
			{
				sb.append(",").append(jobList.get(i).getJobId());
			}
			return sb.substring(1);
		}
	}
	
	
	
	
	/**
	 * Standalone entry point that uses none of the manager's state.
	 */
	public static void main(String[] args)
	{
		try
		{
			Thread thread = new Thread()
			{
				@Override
				public void run()
				{
					System.out.println("test");
				}
			};
			for(int i=0;i<100;i++)
			{
				thread.start();
				Thread.sleep(1000);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	
}
