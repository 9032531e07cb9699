/*
 * Runs the learning step of novelty detection over four text files. learn checks that all four
 * paths are files and prepares an empty temporary directory. It then works on a background thread,
 * so it returns before any processing is done. That thread splits the learning-input file into
 * group_ directories and groups them one directory at a time, each grouping callback starting the
 * next. getGroup and endGroup share a lock-guarded list of NoveltyDetectionGroup objects that
 * worker threads draw from in turn and remove once finished.
 */
package org.ixrilix.ara.datamining.textmining.learn.novelty.detection;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.ixrilix.ara.datamining.split.ContentsFileDirSplit;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping.SimilarityDocumentGroup;
import org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping.SimilarityDocumentGrouping;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;
import org.ixrilix.ara.datamining.textmining.similarity.index.SimilarityIndex;
import org.ixrilix.common.callback.Callback;
import org.ixrilix.common.callback.ObjectCallback;
import org.ixrilix.common.data.file.FileUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.common.util.ThreadCount;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 신규성 감지
 */
public class NoveltyDetection {
	private static Logger logger = LoggerFactory.getLogger(NoveltyDetection.class);
	private SimilarityDocumentGrouping similarityDocumentGrouping;
	private String learnTempDirPath;
	/**
	 * Optional; end calls it only when it is not null, after deleting the working directories.
	 */
	private Callback endCallback = null; 
	private String extension = "md";
	private int fileContentsCount = 100;
	private int splitCount = 2000;
	private int minDirCount = 500;
	private String charSet = "UTF-8";
	/**
	 * Input files in the fixed order learn in, learn out, test in, test out; learn does not start
	 * unless all four exist as files.
	 */
	private String[] filePathArray = new String[4];

	/**
	 * Working subdirectories under learnTempDirPath, set by learn: learn_in, learn_out, test_in,
	 * test_out and not_group_data; end deletes them.
	 */
	private String[] dirPathArray = new String[5];

	/**
	 * Chunk size used by groupingEndCallback; it must be positive, since zero makes the division
	 * there throw ArithmeticException.
	 */
	private int documentSplitCount = 100;
	
	/**
	 * @param learnInFilePath - 학습 데이터
	 * @param learnOutFilePath - 정답 데이터
	 * @param testInFilePath - 테스트 데이터
	 * @param testOutFilePath - 테스트 정답 데이터
	 * @param learnTempDirPath - 임시 디렉토리 정보
	 */
	public NoveltyDetection(final String learnInFilePath, final String learnOutFilePath, final String testInFilePath,
			final String testOutFilePath, final String learnTempDirPath) {
		// Only stores the paths; nothing is checked or created until learn runs, and this one
		// grouping object is reused for every directory grouped later.
		this.similarityDocumentGrouping = new SimilarityDocumentGrouping();
		this.similarityDocumentGrouping.setGroupRelation(false);
		
		this.learnTempDirPath = learnTempDirPath;
		this.filePathArray[0] = learnInFilePath;
		this.filePathArray[1] = learnOutFilePath;
		this.filePathArray[2] = testInFilePath;
		this.filePathArray[3] = testOutFilePath;
	}
	
	/**
	 * 파일 내 컨텐츠 수
	 * @param fileContentsCount
	 */
	public void setFileContentsCount(int fileContentsCount) {
		this.fileContentsCount = fileContentsCount;
	}

	/**
	 * 디렉토리 분할 파일 개수
	 * @param splitCount
	 */
	public void setSplitCount(int splitCount) {
		this.splitCount = splitCount;
	}

	/**
	 * 디렉토리 생성 기준
	 * @param minDirCount
	 */
	public void setMinDirCount(int minDirCount) {
		this.minDirCount = minDirCount;
	}

	/**
	 * Minimum similarity passed to the grouping as its minimum rate on each groupingInData call.
	 */
	double minPercent = 0.5;
	
	/**
	 * 최소 유사율
	 * @param minPercent
	 */
	public void setMinPercent(double minPercent) {
		this.minPercent = minPercent;
	}

	/**
	 * Values below 1 mean automatic: setGroupingInData replaces them with ThreadCount's automatic
	 * count, then raises anything under 2 to 2.
	 */
	int threadCount = -1;
	
	public void setThreadCount(int threadCount) {
		this.threadCount = threadCount;
	}

	int minDocumentCount = -1;
	
	/**
	 * 파일 확장명
	 * @param extension
	 */
	public void setExtension(String extension) {
		this.extension = extension;
	}

	/**
	 * 학습 작업 종료 콜백 인터페이스
	 * @param endCallback
	 */
	public void setEndCallback(Callback endCallback) {
		this.endCallback = endCallback;
	}
	
	/**
	 * 그루핑 작업 시 문서 분할 개수. 한 그룹의 문서들을 아래 개수 만큼 나누어서 처리함.
	 * @param documentSplitCount
	 */
	public void setDocumentSplitCount(int documentSplitCount) {
		this.documentSplitCount = documentSplitCount;
	}

	private List<NoveltyDetectionGroup> groupList = null;
	private List<SimilarityDocument> notGroupList = null;
	/**
	 * Turns a grouping result into NoveltyDetectionGroup objects by cutting each group's documents
	 * into chunks of documentSplitCount, so several workers can share one large group.
	 */
	private final ObjectCallback groupingEndCallback = (obj) -> {
		this.groupList = new LinkedList<NoveltyDetectionGroup>();

		logger.debug("groups count: " + this.similarityDocumentGrouping.getTotalCount());
		
		SimilarityDocumentGroup[] groups = (SimilarityDocumentGroup[])obj;
		for(SimilarityDocumentGroup group : groups) {
			SimilarityDocument[] similarityDocuments = group.getDocumentArray();
			
			int groupSize = similarityDocuments.length;
			// A one-document group has nothing to chunk and goes to notGroupList, which is created
			// on first use.
			if(groupSize == 1)  {
				if(this.notGroupList == null) {
					this.notGroupList = new LinkedList<SimilarityDocument>();
				}
				this.notGroupList.add(similarityDocuments[0]);
				break;
			}

			logger.debug("group size: " + groupSize);

			List<Document[]> documentsList = new LinkedList<Document[]>();
			
			// Example: 250 documents with documentSplitCount 100 give quotient 2 and remainder 50,
			// so chunks of 100, 100 and 50 documents in their original order.
			int quotient = similarityDocuments.length / this.documentSplitCount;
			int remainder = similarityDocuments.length % this.documentSplitCount;
			
			for(int quotientIndex = 0; quotientIndex < quotient; quotientIndex++) {
				Document[] documents = new Document[this.documentSplitCount];
				int startIndex = quotientIndex * this.documentSplitCount;
				int end = startIndex + this.documentSplitCount;
				for(int i = startIndex, j = 0; i < end; ) {
					documents[j++] = similarityDocuments[i++].getDocument();
				}
				
				documentsList.add(documents);
			}

			if(remainder > 0) {
				Document[] documents = new Document[remainder];
				for(int i = 0, j = quotient * this.documentSplitCount, end = j + remainder; j < end; ) {
					documents[i++] = similarityDocuments[j++].getDocument();
				}
				documentsList.add(documents);
			}

			NoveltyDetectionGroup noveltyDetectionGroup = new NoveltyDetectionGroup(this, documentsList);
			if(this.groupList == null) {
				this.groupList = new LinkedList<NoveltyDetectionGroup>();
			}
			this.groupList.add(noveltyDetectionGroup);
			
			if(this.groupList == null) {
			}
		}
		
	};

	/**
	 * Round-robin cursor into groupList, guarded by groupLock together with the list.
	 */
	private int groupIndex = 0;
	private final Object groupLock = new Object();
	
	/**
	 * Hands out groups in turn so workers spread over all open groups. The unlocked checks are a
	 * fast exit and are repeated under the lock because endGroup can shrink the list in between.
	 * After removals the cursor may point past the end and wraps to 0: with 3 groups and index 3
	 * the first group is returned. A null result ends a worker's loop.
	 */
	NoveltyDetectionGroup getGroup() {
		if(this.groupList == null) {
			return(null);
		}
		
		if(this.groupList.size() == 0) {
			return(null);
		}
		synchronized(this.groupLock) {
			if(this.groupList == null) {
				return(null);
			}
			if(this.groupList.size() == 0) {
				return(null);
			}
			if(this.groupIndex >= this.groupList.size()) {
				this.groupIndex = 0;
			}
			return(this.groupList.get(this.groupIndex++));
		}
	}
	
	/**
	 * Called by a finished group; removing under groupLock keeps getGroup's size and index checks
	 * consistent.
	 */
	void endGroup(NoveltyDetectionGroup group) {
		synchronized(this.groupLock) {
			this.groupList.remove(group);
		}
	}

	/**
	 * Returns right after starting the background thread; errors there are only logged.
	 */
	public void learn() {
		for(int i = 0; i < this.filePathArray.length; i++) {
			if(new File(this.filePathArray[i]).isFile() == false) {
				logger.error("file error: " + this.filePathArray[i]);
				return;
			}
		}
		
		// A missing temp directory is created with its parents. A non-empty one is moved to a
		// sibling named <name>_backup_<milliseconds> and recreated empty, so old files are kept
		// and never mixed with new splits.
		File learnTempDirFile = new File(this.learnTempDirPath);
		if(learnTempDirFile.isDirectory() == false) {
			learnTempDirFile.mkdirs();
		}
		else {
			if(FileUtil.isEmptyDir(learnTempDirFile) == false) {
				try {
					Path file = Paths.get(this.learnTempDirPath);
					Path movePath = Paths.get(learnTempDirFile.getParentFile().getAbsolutePath() + "/" + learnTempDirFile.getName() + "_backup_" + System.currentTimeMillis());
					Files.move(file, movePath, StandardCopyOption.REPLACE_EXISTING);
				} catch (Exception e) {
					logger.error(ExceptionUtil.getStackTrace(e));
					return;
				} 
				learnTempDirFile = new File(this.learnTempDirPath);
				learnTempDirFile.mkdir();
			}
		}
		
		this.dirPathArray[0] = this.learnTempDirPath + "/learn_in";
		this.dirPathArray[1] = this.learnTempDirPath + "/learn_out";
		this.dirPathArray[2] = this.learnTempDirPath + "/test_in";
		this.dirPathArray[3] = this.learnTempDirPath + "/test_out";
		this.dirPathArray[4] = this.learnTempDirPath + "/not_group_data";
		
		// Order matters: split must finish writing learn_in before setGroupingInData lists it, and
		// groupingInData needs the directory queue and thread count that step sets.
		Thread thread = new Thread(() -> {
			try {
				this.split(this.filePathArray[0], this.dirPathArray[0]);
				this.setGroupingInData();
				this.groupingInData();
			}
			catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		});
		thread.start();
	}

	/**
	 * Writes the file's contents into group_ directories of contents_ files with the configured
	 * extension and charset, using the counts set through the setters.
	 */
	private void split(String filePath, String dirPath) {
		ContentsFileDirSplit contentsFileDirSplit = new ContentsFileDirSplit(filePath, dirPath);
		contentsFileDirSplit.setExtension(this.extension);
		contentsFileDirSplit.setDirPreFix("group_");
		contentsFileDirSplit.setFilePreFix("contents_");
		contentsFileDirSplit.setCharSet(this.charSet);
		contentsFileDirSplit.setFileContentsCount(this.fileContentsCount);
		contentsFileDirSplit.setSplitCount(this.splitCount);
		contentsFileDirSplit.setMinDirCount(this.minDirCount);
		contentsFileDirSplit.split();
	}
	
	/**
	 * Queue of directories; groupingInData takes one from its head per grouping run.
	 */
	private List<String> dirPathList = new LinkedList<>();
	/**
	 * If learn_in cannot be listed or has no subdirectory this only logs, leaving the queue empty
	 * so groupingInData does nothing.
	 */
	private void setGroupingInData() {
		File inDirFile = new File(this.dirPathArray[0]);
		File[] dirFiles = inDirFile.listFiles();
		
		if(dirFiles == null) {
			logger.error("learn in dir data null");
			return;
		}
		File notGroupFile = new File(this.dirPathArray[4]);
		notGroupFile.mkdir();

		for(File file : dirFiles) {
			if(file.isDirectory()) {
				dirPathList.add(file.getAbsolutePath());
			}
		}
		if(dirPathList.size() == 0) {
			logger.error("learn in dir size 0");
			return;
		}
		
		if(this.threadCount < 1) {
			this.threadCount = ThreadCount.getAutoThreadCount();
		}
		
		if(this.threadCount < 2) {
			this.threadCount = 2;
		}
	}
	
	// 그루핑한 그룹의 문서 개수가 아래 값 보다 작으면 단일 그룹 데이터로 취급
	private int minGroupSize = 2;
	public void setMinGroupSize(int minGroupSize) {
		this.minGroupSize = minGroupSize;
	}

	//learn_in 데이터에서 minGroupSize보다 작은 그룹의 문서에 대한 판정 유사율
	private final double notGroupDataSim = 0.5;
	private SimilarityIndex notGroupDataIndex = new SimilarityIndex();
	private List<SimilarityDocumentGroup> similarityDocumentGroupList = new ArrayList<>();
	/**
	 * Runs when one directory's grouping ends. Groups under minGroupSize, such as a single
	 * document with the default 2, go document by document into notGroupDataIndex with minimum
	 * similarity notGroupDataSim; larger groups are kept in similarityDocumentGroupList. The
	 * closing groupingInData call chains the directories so only one grouping runs at a time.
	 */
	private final ObjectCallback groupingInCallback = (obj) -> {
		SimilarityDocumentGroup[] groups = (SimilarityDocumentGroup[])obj;
		
		for(SimilarityDocumentGroup group : groups) {
			SimilarityDocument[] similarityDocuments = group.getDocumentArray();
			int groupSize = similarityDocuments.length;
			
			if(groupSize < this.minGroupSize) {
				for(SimilarityDocument similarityDocument : similarityDocuments) {
					similarityDocument.setMinPercent(this.notGroupDataSim);
					this.notGroupDataIndex.addDocument(similarityDocument);
				}
			}
			else {
				this.similarityDocumentGroupList.add(group);
			}
		}
		
		this.groupingInData();
	};
	
	/**
	 * Pops the next directory and starts grouping it, configuring the shared grouping object again
	 * with groupingInCallback as its end callback. An empty queue ends the chain.
	 */
	private void groupingInData() {
		if(dirPathList.size() == 0) {
			return;
		}
		String path = dirPathList.remove(0);
		
		this.similarityDocumentGrouping.setMinRate(this.minPercent);
		this.similarityDocumentGrouping.setExtension(this.extension);
		this.similarityDocumentGrouping.setThreadCount(this.threadCount);
		this.similarityDocumentGrouping.setEndCallback(this.groupingInCallback);
		this.similarityDocumentGrouping.grouping(path);
	}
	
	private void groppingNotGroupData() {
	}
	
	/**
	 * Shares dirPathList with groupingInData, so paths added here would be taken by that chain if
	 * it is still running.
	 */
	private void groupingOutDataSet() {
		File inDirFile = new File(this.dirPathArray[1]);
		File[] dirFiles = inDirFile.listFiles();
		
		if(dirFiles == null) {
			logger.error("learn out dir data null");
			return;
		}
		for(File file : dirFiles) {
			if(file.isDirectory()) {
				dirPathList.add(file.getAbsolutePath());
			}
		}
		if(dirPathList.size() == 0) {
			logger.error("learn out dir size 0");
			return;
		}
		
		
	}
	
	private void addNotGroup() {
	}
	
	/**
	 * Deletes all five working directories; a failed delete is logged and the end callback still
	 * runs.
	 */
	private void end() {
		try {
			for(int i = 0; i < this.dirPathArray.length; i++) {
				FileUtil.delete(this.dirPathArray[i]);
			}
		}
		catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		
		if(this.endCallback != null) {
			this.endCallback.callback();
		}
	}

	public static void main(String args[]) throws IOException {
		String learnInFilePath = "D:\\moara\\data\\데모 학습용\\learn_in\\data_0.md";
		String learnOutFilePath = "D:\\moara\\data\\데모 학습용\\learn_out\\data_0.md";
		String testInFilePath = "D:\\moara\\data\\데모 학습용\\test_in\\data_0.md";
		String testOutFilePath = "D:\\moara\\data\\데모 학습용\\test_out\\data_0.md";
		String learnTempDirPath = "D:\\moara\\data\\learn_temp";
		
		NoveltyDetection noveltyDetection = new NoveltyDetection(learnInFilePath, learnOutFilePath, testInFilePath, testOutFilePath, learnTempDirPath);
		Callback endCallback = (() -> {
			System.out.println("완료");
		});
		noveltyDetection.setEndCallback(endCallback);
		noveltyDetection.learn();
		
	}
}
