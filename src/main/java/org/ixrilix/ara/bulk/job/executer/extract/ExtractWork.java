package org.ixrilix.ara.bulk.job.executer.extract;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.ara.bulk.job.executer.BulkJobExecutor;
import org.ixrilix.ara.bulk.job.executer.BulkJobWorker;
import org.ixrilix.ara.bulk.job.executer.GatherWork;

/**
 * The work of an EXTRACT job: each worker runs a new instance of the ExtractData named in
 * implements.class.name. The files that the ExtractData puts are kept in memory by name; the
 * other engines push theirs to the master ("fileName\ncontents"), which writes each file under
 * bulk.job.path/jobId.
 */
public class ExtractWork extends GatherWork {

	private final Class<?> extractClass;

	private final Map<String, StringBuilder> fileMap = new LinkedHashMap<String, StringBuilder>();

	public ExtractWork(BulkJobExecutor executor) throws ClassNotFoundException {
		super(executor);
		String className = executor.getConfig("implements.class.name");
		if(className == null) throw new IllegalArgumentException("implements.class.name not set, job id: " + executor.getJobId());
		extractClass = Class.forName(className.trim());
	}

	@Override
	protected BulkJobWorker newWorker() throws Exception {
		return new ExtractWorker(this, (ExtractData)extractClass.getDeclaredConstructor().newInstance());
	}

	void write(String fileName, String data) {
		synchronized(fileMap) {
			fileMap.computeIfAbsent(fileName, k -> new StringBuilder()).append(data);
		}
	}

	@Override
	protected List<String> endLocal() {
		List<String> payloadList = new ArrayList<String>();
		synchronized(fileMap) {
			for(Map.Entry<String, StringBuilder> entry : fileMap.entrySet()) {
				payloadList.add(entry.getKey() + "\n" + entry.getValue());
			}
		}
		return payloadList;
	}

	@Override
	protected void receive(String payload) {
		int index = payload.indexOf('\n');
		write(payload.substring(0, index), payload.substring(index + 1));
	}

	@Override
	protected void finish() throws Exception {
		// extract.out.dir.path, when the job sets it, is where its files go
		String jobPath = executor.getConfig("extract.out.dir.path");
		if(jobPath == null) jobPath = executor.getJobPath();
		new File(jobPath).mkdirs();
		synchronized(fileMap) {
			for(Map.Entry<String, StringBuilder> entry : fileMap.entrySet()) {
				Files.write(new File(jobPath, entry.getKey()).toPath(), entry.getValue().toString().getBytes(StandardCharsets.UTF_8));
			}
		}
	}
}
