/*
 * Replays a file of labelled JSON documents to test similarity matching over a rolling time
 * window. In-documents dated within dayTerm days before the start date build the initial index,
 * grouped by day in simDocListMap. From the first document on or after the start date, every
 * document is classified through a SimilarityClassify sharing the same index. For each, a CSV row
 * records its label, whether a match was found and the match details. In-documents of the current
 * evaluation day join the index only when a later day arrives, and days that fall out of the
 * window are removed again.
 */
package org.ixrilix.ara.datamining.textmining.learn.novelty.detection;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.ixrilix.Ixrilix;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.api.document.JsonDocument;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;
import org.ixrilix.ara.datamining.textmining.similarity.index.SimilarityIndex;
import org.ixrilix.ara.datamining.textmining.similarity.learn.SimilarityLearnType;
import org.ixrilix.common.data.file.FileUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.common.util.YmdUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimilarityClassifyEvaluation {
	private static final Logger logger = LoggerFactory.getLogger(SimilarityClassifyEvaluation.class );

	public SimilarityClassifyEvaluation() {}
	/**
	 * Window length in days; days further than this before the current evaluation day are dropped
	 * from the index.
	 */
	private int dayTerm = 365;
	public int getDayTerm() {
		return dayTerm;
	}

	/**
	 * Learned in-documents keyed by their yyyyMMdd day, which lets whole days be added to or
	 * removed from the index at once.
	 */
	private LinkedHashMap<Integer, List<SimilarityDocument>> simDocListMap = new LinkedHashMap<>();
	private final SimilarityIndex index = new SimilarityIndex();
	/**
	 * Reads dataFilePath line by line and expects startYmd as yyyyMMdd. Dates compare as integers,
	 * which keeps calendar order: 20191130 is below 20191201. Any exception, such as a line
	 * without an is_in boolean, is logged and ends the whole run, and rows still buffered are not
	 * written.
	 */
	public void eval(String dataFilePath, String startYmd){
		String evalYmd = startYmd;
		String minYmd = YmdUtil.getYmd(evalYmd, dayTerm * -1);
		int ymdInt = Integer.parseInt(evalYmd);
		int minInt = Integer.parseInt(minYmd);
		SimilarityClassify similarityClassify = new SimilarityClassify();
		// The classifier never loads data; it only searches this shared index.
		similarityClassify.setIndex(index);
		try(BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(dataFilePath), StandardCharsets.UTF_8))){
			String line;
			StringBuilder sb = new StringBuilder();
			int totalInCount = 0;
			int trueInCount = 0;
			int totalOutCount = 0;
			int trueOutCount = 0;
			int count = 0;
			sb.append("is_in,model_in,percent,sim_count,sum_score,sim_id,sim_date,date,contents,sim_contents");
			boolean isInit = true;
			while ((line = br.readLine()) != null) {
				if(line.equals("")){
					continue;
				}
				JSONObject obj = new JSONObject(line);
				Document document = JsonDocument.makeDocument(obj);
				TextMining.mining(document);
				boolean isIn = obj.getBoolean("is_in");
				long time = document.getRegDataDateTime();
				// The registration time becomes a day in the default time zone.
				String docYmd = new SimpleDateFormat("yyyyMMdd").format(new Date(time));
				int docInt = Integer.parseInt(docYmd);
				// isInit stays true until the first document at or after the start date; from then
				// on every document takes this branch, whatever its date.
				if(!isInit || docInt >= ymdInt) {
					if (isInit) {
						isInit = false;
						// The initial index gets its arrays built once, just before the first
						// search.
						index.setArray();
						System.out.println("index size: "+index.size());
					}
					List<SimilarityDocument> simList;
					SimilarityDocument similarityDocument = null;
					// Only in-documents are learned and kept; out-documents are only searched.
					// Thresholds here are 0.6, 0.3 and 0.1 with a fixed short limit of 50, lower
					// than SimilarityClassify's own.
					if(isIn) {

						simList = simDocListMap.computeIfAbsent(docInt,  k -> new ArrayList<>());
						similarityDocument = new SimilarityDocument();
						similarityDocument.setDocument(document);
						similarityDocument.setId(document.getId());
						similarityDocument.setLearnType(SimilarityLearnType.NOUN);
						similarityDocument.learn();
						if(similarityDocument.wordSize() < 8 || similarityDocument.getDocument().getAnalysisLength() < 50){
							similarityDocument.clear();
							similarityDocument.setLearnType(SimilarityLearnType.DATA_EQUALS);
							similarityDocument.setMinPercent(0.8);
							similarityDocument.learn();
						}else{
							if(similarityDocument.getDocument().getAnalysisLength() < 100){
								similarityDocument.setMinPercent(0.6);
							}else if(similarityDocument.getDocument().getAnalysisLength() < 200){
								similarityDocument.setMinPercent(0.3);
							}else{
								similarityDocument.setMinPercent(0.1);
							}
						}
						similarityDocument.setMaxValidCompareLength(similarityDocument.getDocument().getAnalysisLength()*2);
						simList.add(similarityDocument);
					}
					// A document dated before the current evaluation day is added straight to the
					// index and produces no row.
					if(docInt < ymdInt) {
						if(similarityDocument != null) {
							index.addDocument(similarityDocument);
							index.setArray();
						}
						continue;
					}
					// A newer day closes the current one: its in-documents join the index, and the
					// window moves to the new day. Days now below the lower bound are removed. The
					// current document's entry sits in the new day's list, not in the index, so it
					// cannot match itself.
					if(ymdInt < docInt) {
						simList = simDocListMap.get(ymdInt);
						if(simList != null) {
							for(SimilarityDocument simDoc : simList) {
								index.addDocument(simDoc);
							}
							index.setArray();
						}
						evalYmd = docYmd;
						minYmd = YmdUtil.getYmd(evalYmd, dayTerm * -1);
						ymdInt = Integer.parseInt(evalYmd);
						minInt = Integer.parseInt(minYmd);
						Set<Integer> keySey = simDocListMap.keySet();
						// The keys are copied first because removing entries while iterating the
						// key set would throw a ConcurrentModificationException.
						Integer[] keyArray = keySey.toArray(new Integer[0]);
						for(Integer lastInt : keyArray) {
							if(lastInt < minInt) {
								simList = simDocListMap.remove(lastInt);
								for(SimilarityDocument simDoc : simList) {
									index.removeDocument(simDoc);
								}
								simList.clear();
							}
						}
						index.setArray();
						System.out.println("index size: "+index.size());
					}
					// Null here means the search returned no hits.
					SimilarityClassifyResult similarityClassifyResult = similarityClassify.getClassifyResult(document);
					// An in-document counts as correct when a match is found, an out-document when
					// none is.
					if(isIn){
						totalInCount++;
						sb.append("\n1");
						if(similarityClassifyResult != null){
							trueInCount++;
							// percent is maxScore times 100 with two decimals. Line breaks in the
							// contents become three spaces and commas become spaces, so each row
							// keeps its ten columns.
							sb.append(",1")
								.append(",").append(String.format("%.2f", similarityClassifyResult.maxScore * 100))
								.append(",").append(similarityClassifyResult.count)
								.append(",").append(similarityClassifyResult.sumScore)
								.append(",").append(similarityClassifyResult.document.getId())
								.append(",").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(similarityClassifyResult.document.getRegDataDateTime())))
								.append(",").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(document.getRegDataDateTime())))
								.append(",").append(document.getAnalysisContents().replace("\n", "   ").replace(",", " "))
								.append(",").append(similarityClassifyResult.document.getAnalysisContents().replace("\n", "   ").replace(",", " "));
						}else{
							// Rows without a match put 0 in model_in, percent, sim_count,
							// sum_score, sim_id, sim_date and sim_contents.
							sb.append(",0,0,")
									.append("0,0,0,0,")
									.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(document.getRegDataDateTime())))
									.append(",").append(document.getAnalysisContents().replace("\n", "   ").replace(",", " "))
									.append(",0");
						}
					}else{
						totalOutCount++;
						sb.append("\n0");
						if(similarityClassifyResult != null){
							sb.append(",1")
									.append(",").append(String.format("%.2f", similarityClassifyResult.maxScore * 100))
									.append(",").append(similarityClassifyResult.count)
									.append(",").append(similarityClassifyResult.sumScore)
									.append(",").append(similarityClassifyResult.document.getId())
									.append(",").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(similarityClassifyResult.document.getRegDataDateTime())))
									.append(",").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(document.getRegDataDateTime())))
									.append(",").append(document.getAnalysisContents().replace("\n", "   ").replace(",", " "))
									.append(",").append(similarityClassifyResult.document.getAnalysisContents().replace("\n", "   ").replace(",", " "));
						}else{
							trueOutCount++;
							sb.append(",0,0,")
									.append("0,0,0,0,")
									.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(document.getRegDataDateTime())))
									.append(",").append(document.getAnalysisContents().replace("\n", "   ").replace(",", " "))
									.append(",0");
						}
					}
					count++;
					// Every 100 rows the buffer is appended to the CSV and emptied. The first
					// flush carries the header, and the file is appended to rather than replaced.
					if(count % 100  == 0) {
						FileUtil.fileOutput(sb.toString(), "euc-kr", "data/기관_10_sim.csv", true);
						sb.setLength(0);
					}
					// Running accuracy for each label as total, correct and percent correct.
					logger.debug("in (" +totalInCount +", "+trueInCount+ "," + String.format("%.2f", ((double) trueInCount / totalInCount) * 100 ) +")"
							+" out (" +totalOutCount +","+trueOutCount+"," + String.format("%.2f", ((double) trueOutCount / totalOutCount) * 100 ) + ")");
				}else {
					// documents before the start date within the day term only build the initial index
					if(isIn && minInt <= docInt) {
						List<SimilarityDocument> simList = simDocListMap.computeIfAbsent(docInt,  k -> new ArrayList<>());
						SimilarityDocument similarityDocument = new SimilarityDocument();
						similarityDocument.setId(document.getId());
						similarityDocument.setDocument(document);
						similarityDocument.setLearnType(SimilarityLearnType.NOUN);
						similarityDocument.learn();
						if(similarityDocument.wordSize() < 8 || similarityDocument.getDocument().getAnalysisLength() < 50){
							similarityDocument.clear();
							similarityDocument.setLearnType(SimilarityLearnType.DATA_EQUALS);
							similarityDocument.setMinPercent(0.8);
							similarityDocument.learn();
						}else{
							if(similarityDocument.getDocument().getAnalysisLength() < 100){
								similarityDocument.setMinPercent(0.6);
							}else if(similarityDocument.getDocument().getAnalysisLength() < 200){
								similarityDocument.setMinPercent(0.3);
							}else{
								similarityDocument.setMinPercent(0.1);
							}
						}
						similarityDocument.setMaxValidCompareLength(similarityDocument.getDocument().getAnalysisLength()*2);
						simList.add(similarityDocument);
						// Added without setArray; the arrays are built once when evaluation
						// starts.
						index.addDocument(similarityDocument);
					}
				}
			}
			// Writes the rows left since the last flush.
			FileUtil.fileOutput(sb.toString(), "euc-kr", "data/기관_10_sim.csv", true);
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}
	public static void main(String[] args) {
		Ixrilix.initMeta();
		new SimilarityClassifyEvaluation().eval("D:\\moara\\data\\고객사 학습용\\기관\\평가\\data.txt", "20191201");
	}
}
