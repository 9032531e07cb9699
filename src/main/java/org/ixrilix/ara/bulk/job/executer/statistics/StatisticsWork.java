/*
 * Builds one StatisticsAnalysis per worker from the configured analysis and data classes, so
 * workers never share analysis state while reading documents. endLocal folds every worker's data
 * into sumAnalysis and returns it as a single Base64 payload. receive folds each such payload from
 * other engines into the same sumAnalysis, and finish writes the result. The constructor throws
 * IllegalArgumentException when either class name setting is missing.
 */
package org.ixrilix.ara.bulk.job.executer.statistics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import com.google.gson.Gson;

import org.ixrilix.ara.bulk.job.executer.BulkJobExecutor;
import org.ixrilix.ara.bulk.job.executer.BulkJobWorker;
import org.ixrilix.ara.bulk.job.executer.GatherWork;
import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.common.data.file.FileUtil;

/**
 * The work of a STATISTICS job: each worker feeds the contents of its documents to its own
 * StatisticsAnalysis; at the end the data of the workers are summed into the first, the other
 * engines push theirs (serialized, Base64) to the master, which sums them too and hands the result
 * to the data.handler.class.name handler, or else writes it as JSON to
 * bulk.job.path/jobId/statistics.json.
 */
public class StatisticsWork extends GatherWork {

	private final Class<?> analysisClass;

	private final Class<?> dataClass;

	private final List<StatisticsAnalysis> analysisList = new ArrayList<StatisticsAnalysis>();

	private final StatisticsAnalysis sumAnalysis;

	public StatisticsWork(BulkJobExecutor executor) throws Exception {
		super(executor);
		// Both classes are resolved once here. newAnalysis instantiates them through their
		// no-argument constructors, so a class without one fails when the first analysis is built
		// in the constructor.
		analysisClass = Class.forName(getClassName("implements.class.name"));
		dataClass = Class.forName(getClassName("data.class.name"));
		// sumAnalysis is built and initialized like a worker's analysis but is never given
		// documents; it only takes statistics data.
		sumAnalysis = newAnalysis();
	}

	private String getClassName(String key) {
		String className = executor.getConfig(key);
		// A missing setting stops the job at construction; a set value is trimmed, so surrounding
		// whitespace in the class name does no harm.
		if(className == null) throw new IllegalArgumentException(key + " not set, job id: " + executor.getJobId());
		return className.trim();
	}

	private StatisticsAnalysis newAnalysis() throws Exception {
		StatisticsAnalysis analysis = (StatisticsAnalysis)analysisClass.getDeclaredConstructor().newInstance();
		// The data object and config map are attached before init, so init can read both.
		analysis.setStatisticsData(dataClass.getDeclaredConstructor().newInstance());
		analysis.configMap = executor.getConfigMap();
		analysis.init();
		return analysis;
	}

	@Override
	protected BulkJobWorker newWorker() throws Exception {
		StatisticsAnalysis analysis = newAnalysis();
		// analysisList is locked because workers may be created while endLocal reads it.
		synchronized(analysisList) {
			analysisList.add(analysis);
		}
		return new BulkJobWorker(this, executor.getStorageLoad()) {
			@Override
			public void analysisDocument(Document document) {
				// Each worker writes only to its own analysis, so document analysis takes no
				// shared lock.
				analysis.analysis(document);
			}
		};
	}

	@Override
	protected synchronized List<String> endLocal() throws Exception {
		synchronized(analysisList) {
			for(StatisticsAnalysis analysis : analysisList) {
				sumAnalysis.statistics(analysis.getStatisticsData());
			}
		}
		List<String> payloadList = new ArrayList<String>();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// try-with-resources closes and flushes the ObjectOutputStream before toByteArray runs, so
		// the encoded bytes are complete.
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(sumAnalysis.getStatisticsData());
		}
		payloadList.add(Base64.getEncoder().encodeToString(bytes.toByteArray()));
		return payloadList;
	}

	@Override
	protected void receive(String payload) throws IOException, ClassNotFoundException {
		// trim drops whitespace around the Base64 text, because the basic decoder throws
		// IllegalArgumentException on characters outside its alphabet, such as a trailing newline.
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(payload.trim())))) {
			// The filter is set before readObject. It allows only classes under org.ixrilix and
			// java.util at any depth, and directly in java.lang and java.math; "!*" rejects every
			// other class.
			in.setObjectInputFilter(ObjectInputFilter.Config.createFilter("org.ixrilix.**;java.lang.*;java.util.**;java.math.*;!*"));
			sumAnalysis.statistics(in.readObject());
		}
	}

	@Override
	protected void finish() throws Exception {
		String handlerClassName = executor.getConfig("data.handler.class.name");
		// Without a handler setting, the job directory is created first so the JSON file can be
		// written inside it.
		if(handlerClassName == null) {
			new File(executor.getJobPath()).mkdirs();
			FileUtil.fileOutput(new Gson().toJson(sumAnalysis.getStatisticsData()), executor.getJobPath() + File.separator + "statistics.json", false);
			return;
		}
		// The handler gets the job's config map before putData, so putData can use it.
		StatisticsDataHandler handler = (StatisticsDataHandler)Class.forName(handlerClassName.trim()).getDeclaredConstructor().newInstance();
		handler.setConfigMap(executor.getConfigMap());
		handler.putData(sumAnalysis.getStatisticsData());
	}
}
