/*
 * Builds a similarity index from the text files of a directory and scores new documents against
 * it. loadData has FileDataIn read each file with the set extension into a shared StringDataStore,
 * split on newlines. When reading completes, threadCount SimilarityDocumentMaker threads start
 * with this object as their source. Each maker reports back through
 * similarityDocumentMakeComplete, which gathers the documents under a lock. Once the last maker
 * reports, it gives each document its match threshold, fills the index and fires the load
 * callback. getScore, getResult and getClassifyResult read that index, so they belong after the
 * callback.
 */
package org.ixrilix.ara.datamining.textmining.learn.novelty.detection;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.ixrilix.Ixrilix;
import org.ixrilix.ara.bulk.in.file.FileDataIn;
import org.ixrilix.ara.bulk.in.file.InFileOption;
import org.ixrilix.ara.bulk.store.StringDataStore;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.api.document.JsonDocument;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.similarity.compare.SimilarityDocumentResult;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;
import org.ixrilix.ara.datamining.textmining.similarity.index.SimilarityIndex;
import org.ixrilix.ara.datamining.textmining.similarity.learn.SimilarityLearnType;
import org.ixrilix.ara.datamining.textmining.similarity.parallel.SimilarityDocumentMake;
import org.ixrilix.ara.datamining.textmining.similarity.parallel.SimilarityDocumentMaker;
import org.ixrilix.common.callback.Callback;
import org.ixrilix.common.data.file.FileUtil;
import org.ixrilix.common.listener.CompleteListener;
import org.ixrilix.common.time.TimeUtil;
import org.ixrilix.common.util.ThreadCount;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimilarityClassify implements SimilarityDocumentMake{

	private static final Logger logger = LoggerFactory.getLogger(SimilarityClassify.class );

	public SimilarityClassify() {
		
	}

    /**
     * Filled by FileDataIn in loadData and read by the makers through getDataStore; null until
     * loadData runs.
     */
    StringDataStore dataStore;

    private String extension = "md";

    public void setExtension(String extension){
    	this.extension = extension;
	}
	/**
	 * Reported to the makers through getMinGroupRelationRate.
	 */
	private double minPercent = 0.05;

	/**
	 * -1 makes setThreadCount pick the automatic count. The same value decides how many makers are
	 * started and how many completions end the load.
	 */
	private int threadCount = -1;

	/**
	 * Set when loadData starts; used to log the load time and the index build time.
	 */
	private long loadStartTime;

	/**
	 * Sets up the reader and returns at once; the index is built later on other threads, so
	 * callers wait for the load callback rather than for this method. If the input is not valid it
	 * logs and returns without starting anything, so the callback never fires.
	 */
	public void loadData(String dirPath){
		loadStartTime = System.currentTimeMillis();
		setThreadCount();
		dataStore = new StringDataStore();
		dataStore.setMax(false);
		FileDataIn dataIn = new FileDataIn();
		dataIn.setThreadCount(threadCount);
		dataIn.setDataSeparator('\n');
		dataIn.setInDirPath(dirPath);
		dataIn.setInFileOption(InFileOption.KEEP);
		dataIn.setInFileExtension(extension);
		if(!dataIn.valid()){
			logger.error("data load fail");
			return;
		}
		// Runs once every file is read, so the makers start only after the data store is complete.
		CompleteListener completeListener = () -> {
			for (int i = 0 ; i< threadCount ; i++){
				new SimilarityDocumentMaker(this).start();
			}
		};
		dataIn.setCompleteListener(completeListener);
		dataIn.start(dataStore);
	}

	/**
	 * Keeps a positive value already set and otherwise takes ThreadCount's automatic count.
	 */
	private void setThreadCount() {
		if(this.threadCount > 0){
			return;
		}
		this.threadCount = ThreadCount.getAutoThreadCount();
	}


	/**
	 * Documents whose analysed length is below this fall back to exact data matching in the
	 * completion handler.
	 */
	private int minLength = 50;
    public void setMinLength(int minLength){
		this.minLength = minLength;
	}

    /**
     * Collects every maker's documents until the last one reports; guarded by simDocCompleteLock
     * and emptied once the index is built.
     */
    private final List<SimilarityDocument> simDocList = new ArrayList<>();
    
    private final Object simDocCompleteLock = new Object();
    
    /**
     * Counts maker reports; the index is built when it reaches threadCount.
     */
    private int simDocCompleteCount = 0;
    
	@Override
	public StringDataStore getDataStore() {
		return dataStore;
	}

	@Override
	public double getMinGroupRelationRate() {
		return minPercent;
	}

	@Override
	public SimilarityLearnType getLearnType() {
		return SimilarityLearnType.NOUN;
	}
	/**
	 * Replaced by setIndex, which lets a caller share one index with other code, as the evaluation
	 * does.
	 */
	private SimilarityIndex index = new SimilarityIndex();

	private Callback loadCallback;

	public void setIndex(SimilarityIndex index){
		this.index = index;
	}

	public void setLoadCallback(Callback callback){
		this.loadCallback = callback;
	}
	/**
	 * Called by each maker when it finishes, possibly from several threads at once, hence the lock
	 * around the count and the list. Each maker's documents are copied in before the maker is
	 * cleared.
	 */
	@Override
	public void similarityDocumentMakeComplete(SimilarityDocumentMaker indexMaker) {
		synchronized (simDocCompleteLock){
			simDocCompleteCount++;
			simDocList.addAll(indexMaker.getSimDocList());
			indexMaker.clear();
			if(simDocCompleteCount == threadCount){
				logger.debug("similarity load time: "+ TimeUtil.getTimeValue(System.currentTimeMillis() - loadStartTime));
				for (SimilarityDocument similarityDocument : simDocList){
					// short documents are compared by exact data match instead of nouns
					if(similarityDocument.wordSize() < 8 || similarityDocument.getDocument().getAnalysisLength() < minLength){
						similarityDocument.clear();
						similarityDocument.setLearnType(SimilarityLearnType.DATA_EQUALS);
						similarityDocument.setMinPercent(0.8);
						similarityDocument.learn();
					}else{
						// Longer documents get lower thresholds: under 100 gives 0.7, under 200
						// gives 0.5, anything longer 0.3, so a 150-length text of 20 words keeps
						// NOUN learning at 0.5.
						if(similarityDocument.getDocument().getAnalysisLength() < 100){
							similarityDocument.setMinPercent(0.7);
						}else if(similarityDocument.getDocument().getAnalysisLength() < 200){
							similarityDocument.setMinPercent(0.5);
						}else{
							similarityDocument.setMinPercent(0.3);
						}
					}
					// Twice the document's analysed length, so a 150-length document gets 300.
					similarityDocument.setMaxValidCompareLength(similarityDocument.getDocument().getAnalysisLength() * 2);
					index.addDocument(similarityDocument);
				}
				// Called once after all documents are added and before the callback, so searches
				// see the finished index.
				index.setArray();
				simDocList.clear();
				logger.debug("index make time: "+ TimeUtil.getTimeValue(System.currentTimeMillis() - loadStartTime));
				if(loadCallback != null){
					loadCallback.callback();
				}
			}
		}
	}
	/**
	 * Returns the highest max percent over all search hits, or 0 when the search finds nothing;
	 * hits at 0.4, 0.9 and 0.6 give 0.9.
	 */
	public double getScore(Document document){
		double result = 0;
		List<SimilarityDocumentResult> resultList = index.search(document);
		for (SimilarityDocumentResult similarityDocumentResult : resultList){
			double percent = similarityDocumentResult.getMaxPercent().getPercent();
			if(percent > result){
				result = percent;
			}
		}
		return result;
	}
	/**
	 * Like getScore but returns the hit itself. A later hit replaces the current one only when
	 * strictly higher, so ties keep the first, and an empty search gives null.
	 */
	public SimilarityDocumentResult getResult(Document document){
		SimilarityDocumentResult result = null;
		List<SimilarityDocumentResult> resultList = index.search(document);
		for (SimilarityDocumentResult similarityDocumentResult : resultList){
			if(result == null){
				result = similarityDocumentResult;
			}else{
				if(similarityDocumentResult.getMaxPercent().getPercent() > result.getMaxPercent().getPercent()){
					result = similarityDocumentResult;
				}
			}
		}
		return result;
	}

	/**
	 * Returns null when nothing matches. Otherwise count is the number of hits, and sumScore adds
	 * every hit's max percent. maxScore and document come from the best hit, ties keeping the
	 * first. Hits at 0.3 and 0.5 give count 2, sum 0.8 and max 0.5.
	 */
	public SimilarityClassifyResult getClassifyResult(Document document){
		List<SimilarityDocumentResult> resultList = index.search(document);
		if(resultList.size() == 0){
			return null;
		}
		SimilarityClassifyResult classifyResult = new SimilarityClassifyResult();
		classifyResult.count = resultList.size();
		classifyResult.sumScore = 0;
		SimilarityDocumentResult result = null;
		for (SimilarityDocumentResult similarityDocumentResult : resultList){
			classifyResult.sumScore=classifyResult.sumScore+ similarityDocumentResult.getMaxPercent().getPercent();
			if(result == null){
				result = similarityDocumentResult;
			}else{
				if(similarityDocumentResult.getMaxPercent().getPercent() > result.getMaxPercent().getPercent()){
					result = similarityDocumentResult;
				}
			}
		}
		classifyResult.document = result.getSimilarityDocument().getDocument();
		classifyResult.maxScore = result.getMaxPercent().getPercent();
		return classifyResult;
	}
	/**
	 * Goes straight to the index, so no threshold or compare length is set here.
	 */
	public void addDocument(SimilarityDocument simDoc){
		index.addDocument(simDoc);
	}
	public void removeDocument(SimilarityDocument simDoc){
		index.removeDocument(simDoc);
	}
	/**
	 * Loads the training files, then in the load callback scores two test files of JSON lines. One
	 * is scored on a separate thread with label 0, the other on the callback's own thread with
	 * label 1. Each non-empty line becomes a mined Document, and its score is written with five
	 * decimals. Each file's rows go to a CSV written in EUC-KR.
	 */
	public static void main(String[] args) {
		Ixrilix.initMeta();
		String testInFilePath = "D:\\moara\\data\\고객사 학습용\\test_in\\data_0.md";
		String testOutFilePath = "D:\\moara\\data\\고객사 학습용\\test_out\\data_0.md";

		SimilarityClassify similarityClassify = new SimilarityClassify();
		Callback loadCallback = () -> {
			new Thread(() -> {
				int totalCount = 0;
				int inCount = 0;
				try(BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(testOutFilePath), StandardCharsets.UTF_8))){
					StringBuilder builder = new StringBuilder();
					builder.append("PP여부,확률");
					String line;
					while ((line = reader.readLine()) != null){
						line = line.trim();
						// Blank lines after trimming are skipped and not counted.
						if(line.equals("")){
							continue;
						}
						totalCount++;
						Document document = JsonDocument.makeDocument(line);
						TextMining.mining(document);
						double percent = similarityClassify.getScore(document);
						builder.append("\n0,").append(String.format("%.5f", percent));
						logger.debug("out total: "+totalCount+" out in count: "+inCount+" rate: "+percent);
					}
					FileUtil.fileOutput(builder.toString(), "euc-kr", "data/pp_out.csv", false);
				} catch (Exception e) {
					logger.error("out test file process fail", e);
				}
				logger.debug("out total: "+totalCount+" out in count: "+inCount);
			}).start();
			int totalCount = 0;
			int count = 0;
			try(BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(testInFilePath), StandardCharsets.UTF_8))){
				StringBuilder builder = new StringBuilder();
				builder.append("PP여부,확률");
				String line;
				while ((line = reader.readLine()) != null){
					line = line.trim();
					if(line.equals("")){
						continue;
					}
					totalCount++;
					Document document = JsonDocument.makeDocument(line);
					TextMining.mining(document);
					double percent = similarityClassify.getScore(document);
					builder.append("\n1,").append(String.format("%.5f", percent));
					logger.debug("in total: "+totalCount+" in count: "+count+" rate: "+percent);
				}
				FileUtil.fileOutput(builder.toString(), "euc-kr", "data/pp_in.csv", false);
			} catch (Exception e) {
				logger.error("in test file process fail", e);
			}
			logger.debug("in total: "+totalCount+" in count: "+count);
		};
		// Must be set before loadData, which hands the extension to the file reader.
		similarityClassify.setExtension("txt");
		// Registered before loadData so it is in place when the last maker reports.
		similarityClassify.setLoadCallback(loadCallback);
		similarityClassify.loadData("D:\\moara\\data\\split\\learn_in\\data_0000000001");
	}

}
