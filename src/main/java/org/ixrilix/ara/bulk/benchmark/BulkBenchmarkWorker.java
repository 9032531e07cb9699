/*
 * Runs as a thread that pulls batches of JSON strings from a StringDataStore, mines each one as a
 * Korean Document through TextMining, and appends category, taxonomy and ontology rows to three
 * CSV files tagged with outFileNumberValue. Rows collect in one StringBuilder per file and are
 * written out once a builder reaches writeLength characters, and again at the end of every batch.
 * The loop ends when stopService sets the flag, or when the store is empty and dataOut reports its
 * input complete. In the finally block the streams are closed, the three files are deleted, and
 * dataOut.workComplete() is called.
 */
package org.ixrilix.ara.bulk.benchmark;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.ixrilix.ara.bulk.store.StringDataStore;
import org.ixrilix.ara.datamining.textmining.TextMining;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.OntologyResult;
import org.ixrilix.ara.datamining.textmining.dictionary.ontology.element.OntologyAnalysisResult;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.support.moa.SupportMoa;
import org.ixrilix.ara.taxonomy.element.TaxonomyResult;
import org.ixrilix.category.CategoryDocumentResult;
import org.ixrilix.common.util.ExceptionUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BulkBenchmarkWorker extends Thread  {

	private static final Logger logger = LoggerFactory.getLogger(BulkBenchmarkWorker.class);
	
	/**
	 * Volatile so a stopService call from another thread is seen here; it is checked only between
	 * batches, so the current batch always finishes first.
	 */
	private volatile boolean isStopService = false;
	
	private BulkBenchmarkDataOut dataOut;
	private StringDataStore dataStore;
	
	private String outPath;
	private String outFileNumberValue;

	/**
	 * Measured in StringBuilder characters, not bytes; UTF-8 output for Korean text can be up to
	 * three times longer.
	 */
	private final int writeLength = 10000; 
	
	BulkBenchmarkWorker(BulkBenchmarkDataOut dataOut, StringDataStore dataStore, String outPath, String outFileNumberValue){

		this.dataOut = dataOut;
		this.dataStore = dataStore;
		this.outPath = outPath; 
		this.outFileNumberValue = outFileNumberValue;
	}

	@Override
	public void run() {
		
		FileOutputStream cateOut = null;
		FileOutputStream taxoOut = null;
		FileOutputStream ontoOut = null;
		
		List<String> filePathList = null;
		
		try {
			
			filePathList = new ArrayList<String>();
		
			// Opened in append mode, so an existing file with the same number keeps its content
			// and gets a second header appended.
			cateOut = new FileOutputStream(outPath + "/category_" + outFileNumberValue + ".csv", true);
			taxoOut = new FileOutputStream(outPath + "/taxonomy_" + outFileNumberValue + ".csv", true);
			ontoOut  = new FileOutputStream(outPath + "/ontology_" + outFileNumberValue + ".csv", true);
			
			filePathList.add(outPath + "/category_" + outFileNumberValue + ".csv");
			filePathList.add(outPath + "/taxonomy_" + outFileNumberValue + ".csv");
			filePathList.add(outPath + "/ontology_" + outFileNumberValue + ".csv");

			// Headers have no trailing newline; every row starts with "\n" instead, which puts
			// each row on its own line.
			cateOut.write("ID_COLLECT_DATA_MST,CD_CATEGORY".getBytes("UTF-8"));
			taxoOut.write("ID_COLLECT_DATA_MST,CD_TAXONOMY,PT_TAXONOMY".getBytes("UTF-8"));
			ontoOut.write("ID_COLLECT_DATA_MST,NB_LINE,CD_ONTOLOGY,CD_ONTOLOGY_ANALYSIS".getBytes("UTF-8"));
			
			StringBuilder cateBuilder = new StringBuilder();
			StringBuilder taxoBuilder = new StringBuilder();
			StringBuilder ontoBuilder = new StringBuilder();
			
			while(!isStopService){
			
				// A null return means no batch is ready yet, which leads to the wait-or-exit
				// branch below.
				String[] dataArray = dataStore.get();
				if(dataArray != null){
					
					for(String data : dataArray){
					
						// Parsed inside the per-record try, so input that is not valid JSON is
						// logged and the batch goes on.
						
						try {
							
							JSONObject jSONObject = new JSONObject(data);
							String collectCode = objectToString(jSONObject, "collectCode");
							String documentType = SupportMoa.getDocumentType(collectCode);
							
							Document document = new Document();
							
							String id = objectToString(jSONObject, "id");
							
							document.setLangCode("KO");
							document.setDocType(documentType);
							document.setTitle(objectToString(jSONObject, "title"));
							document.setContents(objectToString(jSONObject, "contents"));
							document.setCollectCode(collectCode);
							
							// Fills the document's category, taxonomy and ontology results that
							// are read below.
							TextMining.mining(document);
							
							CategoryDocumentResult categoryDocumentResult = document.getCategoryDocumentResult();
							Set<String> categoryCodeSet = categoryDocumentResult.getCategorySet();
						
							for(String categoryCode : categoryCodeSet){
								
								// For example, id "A1" with categories C1 and C2 appends
								// "\nA1,C1\nA1,C2".
								cateBuilder.append("\n" + id + "," + categoryCode);
							}
							
							// The size check runs after a whole record is added, so the buffer can
							// go past 10000 before it is written.
							if(cateBuilder.length() >= writeLength){
								
								cateOut.write(cateBuilder.toString().getBytes("UTF-8"));
								cateBuilder.setLength(0);	
							}
							
							Map<String, TaxonomyResult> taxonomyResultMap = document.getTaxonomyResultMap();
							Collection<TaxonomyResult> taxonomyResultCollection = taxonomyResultMap.values();
							
							for(TaxonomyResult taxonomyResult : taxonomyResultCollection){
								
								taxoBuilder.append("\n" + id + "," + taxonomyResult.getTaxonomyCode() + "," + Double.toString(taxonomyResult.getPoint()));
							}
							
							if(taxoBuilder.length() >= writeLength){
								
								taxoOut.write(taxoBuilder.toString().getBytes("UTF-8"));
								taxoBuilder.setLength(0);	
							}
							
							Map<String, OntologyResult> ontologyMap = document.getOntologyResultMap();
							Collection<OntologyResult> ontologyResultCollection = ontologyMap.values();
							
							for(OntologyResult ontologyResult : ontologyResultCollection){
								
								List<OntologyAnalysisResult> analysisResultList = ontologyResult.getOntologyAnalysisResultList();
								for(OntologyAnalysisResult ontologyAnalysisResult : analysisResultList){
									
									List<Integer> startLineList = ontologyAnalysisResult.getStartSentenceLineList();
									for(Integer startLine : startLineList){
										
										// The stored start line is written one higher, so index 0
										// becomes NB_LINE 1; one row is written per start line of
										// each analysis result.
										ontoBuilder.append("\n" + id + "," + Integer.toString(startLine + 1) + "," + ontologyResult.getOntologyCode() + "," + ontologyAnalysisResult.getOntologyAnalysisCode());
									}
								}
							}
							
							if(ontoBuilder.length() >= writeLength){
								
								ontoOut.write(ontoBuilder.toString().getBytes("UTF-8"));
								ontoBuilder.setLength(0);	
							}
						
						} catch (Exception e) {
							
							logger.error(ExceptionUtil.getStackTrace(e));
						}
					}
						
					// Flushing at the end of each batch puts that batch's rows on disk before the
					// next get or sleep.
					if(cateBuilder.length() > 0 ){
						
						cateOut.write(cateBuilder.toString().getBytes("UTF-8"));
						cateBuilder.setLength(0);	
					}
					
					if(taxoBuilder.length() > 0 ){
						
						taxoOut.write(taxoBuilder.toString().getBytes("UTF-8"));
						taxoBuilder.setLength(0);	
					}
					
					if(ontoBuilder.length() > 0 ){
						
						ontoOut.write(ontoBuilder.toString().getBytes("UTF-8"));
						ontoBuilder.setLength(0);	
					}
					
				}else{
					
					// Reached only after get returned null, so the store is drained before the
					// worker stops on input completion.
					if(dataOut.isInComplete()){
						
						break;
					}
					
					try {
						
						// Polls the store every 500 ms while waiting for new batches.
						Thread.sleep(500);
					} catch (Exception e) {
						
						ExceptionUtil.getStackTrace(e);
					}
				}
			}
		} catch (Exception e) {
			
			// Errors opening or writing the files end the loop and go straight to cleanup.
			logger.error(ExceptionUtil.getStackTrace(e));
		} finally{
			
			// Each close sits in its own try so that one failing close does not skip the others.
			try {
				
				if(cateOut != null){
					cateOut.close();	
				}
			} catch (Exception e) {
			}
			
			try {
				
				if(taxoOut != null){
					
					taxoOut.close();	
				}
			} catch (Exception e) {
			}
			
			try {
				
				if(ontoOut != null){
					
					ontoOut.close();
				}
			} catch (Exception e) {
			}
			
			try {
				
				// Paths are added only after all three streams open, so if an open failed the list
				// is empty and nothing is deleted.
				for(String filePath : filePathList){
					
					try {
						new File(filePath).delete();
					} catch (Exception e) {
						
						ExceptionUtil.getStackTrace(e);
					}
				}
			} catch (Exception e) {
				
				ExceptionUtil.getStackTrace(e);
			}
			
			// Called in finally, so dataOut is notified however run ended.
			dataOut.workComplete();
		}
	}
	
	/**
	 * Returns null when the key is absent or JSON null; a value that is not a String throws
	 * ClassCastException, which is not caught here and reaches the per-record catch.
	 */
	private String objectToString(JSONObject jSONObject, String key){
		
		if(jSONObject.isNull(key)){
			
			return null;
		}
		
		try {
			
			Object obj = jSONObject.get(key);
			return (String)obj;
		} catch (JSONException e) {
			
			logger.error(ExceptionUtil.getStackTrace(e));
			return null;
		}
	}
	
	/**
	 * The flag is read at the next loop check; the current batch still completes and the finally
	 * cleanup still runs.
	 */
	void stopService(){
		
	
		isStopService = true;
	}
}
