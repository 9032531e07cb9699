/*
 * Handles the end of one bulk job. Notices for other job IDs are ignored. For its own job, the
 * listener copies RESULT.data and ERROR.data from the job directory to the configured output path,
 * renames the status file from .analysis to .end or .errbulk, and updates the batch history row.
 * setJobId must run before endJob, because endJob compares against the stored ID. Once the ID
 * matches, the finally block deregisters the listener and, when the keep setting is N, deletes the
 * job directory and its storages.
 */
package org.ixrilix.support.axa.test.extract;

import java.io.File;

import org.ixrilix.ara.bulk.job.BulkJobEnd;
import org.ixrilix.ara.bulk.job.BulkJobIdEndListener;
import org.ixrilix.ara.bulk.job.BulkJobManager;
import org.ixrilix.ara.bulk.job.BulkJobStateType;
import org.ixrilix.ara.storage.StorageDelete;
import org.ixrilix.common.data.file.FileUtil;
import org.ixrilix.support.axa.AxaBatchStateType;
import org.ixrilix.support.axa.vo.AxaBatchSimilarityVo;
import org.slf4j.Logger;

public class AxaBulkJobIdEndListener implements BulkJobIdEndListener
{
	private static final long serialVersionUID = 5791179953797387451L;
	
	private static final Logger logger = org.slf4j.LoggerFactory.getLogger(AxaBulkJobIdEndListener.class); 
	
	/**
	 * The job ID this listener reacts to. It must be non-null before endJob runs, or the
	 * comparison throws.
	 */
	private String jobId;
	
	/**
	 * 배치 잡 종료 포인트
	 * @param bulkJobEnd 완료된 잡 정보
	 */
	@Override
	public void endJob(BulkJobEnd bulkJobEnd)
	{
		String jobId = bulkJobEnd.getJobId();
		
		// Ends from other jobs return before the try/finally, so this listener stays registered
		// until its own job ends.
		if(!this.jobId.equals(jobId))
		{
			return;
		}
		
		try
		{
			String hisID = bulkJobEnd.getConfig("support.axa.batch.id");
			
			AxaBatchSimilarityVo history = new AxaBatchSimilarityVo();
			history.setID_SIM_BULK(hisID);
			
			// The job working directory, ending in a separator so file names can be appended
			// directly; for example, base, then jobId, then RESULT.data.
			String inPath = org.ixrilix.common.config.Config.getConfig("bulk.job.path") + java.io.File.separator + jobId +java.io.File.separator;;
			String outPath = bulkJobEnd.getConfig("support.axa.file.out.path");
			
			String testStatusPath = bulkJobEnd.getConfig("support.axa.file.in.path");
			
			try
			{
				// Waits ten seconds before reading the job's output files. An interrupt ends the
				// wait early and processing continues.
				Thread.sleep(10000l);
			}
			catch(InterruptedException e){}
			
			BulkJobStateType jobType = bulkJobEnd.getType();
			if(jobType == BulkJobStateType.COMPLETE)
			{
				// The history state depends only on whether RESULT.data was copied. The ERROR.data
				// copy has no effect on it.
				boolean isCopy = fileMove(inPath, outPath);
				if(isCopy)
				{
					history.setTP_STATE(AxaBatchStateType.BULK_END.getCode());
				}
				else
				{
					history.setTP_STATE(AxaBatchStateType.BULK_FILE_COPY_ERROR.getCode());
				}
				
				statusChange(testStatusPath, ".analysis", ".end");
				
			}
			else
			{
				logger.error("BulkJob Error JobID="+jobId+" Type="+jobType.toString());
				history.setTP_STATE(AxaBatchStateType.BULK_ENDJOB_ERROR.getCode());
				
				// Writes an empty BULKERROR_<jobId>.data marker into the job directory before
				// copying. fileMove's result is ignored on this path.
				org.ixrilix.common.data.file.FileUtil.fileOutput("", inPath+ "BULKERROR_" + jobId + ".data",false);
				fileMove(inPath, outPath);
				
				statusChange(testStatusPath, ".analysis", ".errbulk");
			}
			
			// The history row is updated only when the batch ID config is non-empty. The end time
			// and last-update time share one clock reading.
			if(hisID != null && hisID.length() >0)
			{
				Long time = System.currentTimeMillis();
				history.setDT_END(time);
				history.setDT_UPT_LAST(time);
				
				org.ixrilix.common.data.database.jdbc.JDBCVoUtil.update(history,false);
			}
		}
		catch(Exception e)
		{
			logger.error("AxaBulkJobError!! JobID="+jobId);
			logger.error(org.ixrilix.common.util.ExceptionUtil.getStackTrace(e));
		}
		finally
		{
			logger.info("AxaBulkJobEnd!! JobID="+jobId);
			//1. 종료 리스너에서 삭제
			BulkJobManager.getInstance().removeEndObserver(this);
			
			//2. 자원 삭제
			//1>저장소 보관 컨피그 정보.
			String stKeep = bulkJobEnd.getConfig("support.similarity.storage.keep");
			//2>보관 설정이 N 이면 작업 경로와 저장소 데이터 삭제.
			if(stKeep != null && stKeep.equals("N"))
			{
				try
				{
					// Unlike inPath, this path has no trailing separator.
					String jobPath = org.ixrilix.common.config.Config.getConfig("bulk.job.path") + java.io.File.separator + jobId;
					FileUtil.delete(jobPath);
				}
				catch(Exception e)
				{
					logger.error("AxaBulkJob JobPath Delete Error!! JobID="+jobId);
					logger.error(org.ixrilix.common.util.ExceptionUtil.getStackTrace(e));
				}
				
				try
				{
					// Each storage deletion has its own try, so one failure does not skip the
					// rest. The outer catch covers failures in fetching the ID array.
					String[] storageIDList = bulkJobEnd.getBulkJobExecuter().getStorageLoad().getStorageIdArray();
					for(String storageID : storageIDList)
					{
						try
						{
							StorageDelete.delete(storageID,false);
						}
						catch(Exception e)
						{
							logger.error("AxaBulkJob Storage Delete Error!! JobID="+jobId+" StorageID="+storageID);
							logger.error(org.ixrilix.common.util.ExceptionUtil.getStackTrace(e));
						}
					}
				}
				catch(Exception e)
				{
					logger.error("AxaBulkJob Storage Delete Error!! JobID="+jobId);
					logger.error(org.ixrilix.common.util.ExceptionUtil.getStackTrace(e));
				}
			}
		}
	}
	
	/**
	 * Copies RESULT.data and ERROR.data, where each exists as a regular file, from inPath into
	 * outPath. It returns true only when the RESULT.data copy reports success. A null or empty
	 * outPath copies nothing and returns false.
	 */
	private boolean fileMove(String inPath, String outPath)
	{
		String inResultPath = inPath + "RESULT.data";
		String inErrorPath = inPath + "ERROR.data";
		
		boolean isCopy = false;
		String outResultPath;
		
		if(outPath == null || outPath.length() == 0)
		{
			outResultPath = outPath;
		}
		else
		{
			outResultPath = outPath + java.io.File.separator + "RESULT.data";
			String outErrorPath = outPath + java.io.File.separator + "ERROR.data";
			File checkResultFile = new File(inResultPath); 
			if(checkResultFile.isFile())
			{
				isCopy = org.ixrilix.common.data.file.FileUtil.fileCopy(inResultPath, outResultPath);
			}
			
			File checkErrorFile = new File(inErrorPath);
			if(checkErrorFile.isFile())
			{
				org.ixrilix.common.data.file.FileUtil.fileCopy(inErrorPath, outErrorPath);				
			} 
			
		}
		
		if(isCopy)
		{
			logger.debug("File Copy End jobID="+jobId+" inPath="+inResultPath + " outPath" + outResultPath);
		}
		else
		{
			logger.debug("File Copy Fail!! jobID="+jobId+"inPath="+inResultPath + " outPath" + outResultPath);
		}
		
		return isCopy;
	}
	
	/**
	 * Renames a status file by replacing oStatus with status in its path; for example, a.analysis
	 * becomes a.end. A missing file is skipped. String.replace changes every occurrence in the
	 * full path.
	 */
	private void statusChange(String path, String oStatus, String status)
	{
		File checkFile = new File(path);
		
		if(checkFile.isFile())
		{
			org.ixrilix.common.data.file.FileUtil.move(path, path.replace(oStatus, status), false);
		}
	}

	@Override
	public void setJobId(String jobId)
	{
		this.jobId = jobId;
	}
	
}
