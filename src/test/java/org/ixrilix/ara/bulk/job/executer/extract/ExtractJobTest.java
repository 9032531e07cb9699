/*
 * Runs EXTRACT and STATISTICS bulk jobs from start to finish and checks the files they leave.
 * startMaster writes two JSON-line documents into the EX1 storage directory and a three-word
 * syllable list into the shared temp root. It registers EX1 on engine MASTER01, starts the test
 * master, and points the job output path and the syllable path at that root. runJob creates a job,
 * inserts its config rows, submits it by id, and polls the end table for its final state. Each
 * test then reads what the job wrote under the root.
 */
package org.ixrilix.ara.bulk.job.executer.extract;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.ixrilix.ara.bulk.benchmark.compare.BenchmarkCompareData;
import org.ixrilix.ara.bulk.benchmark.compare.BenchmarkCompareDataHandler;
import org.ixrilix.ara.bulk.benchmark.compare.BenchmarkCompareStatistics;
import org.ixrilix.ara.bulk.console.BulkJobConsole;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.engine.TestMaster;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * EXTRACT and STATISTICS jobs added with BulkJobConsole and run by the master engine started here
 * over a storage of its own.
 */
class ExtractJobTest {

	/**
	 * Shared temp root that holds the EX1 storage subdirectory, the syllable file, one output
	 * directory per job id and count.csv.
	 */
	static Path dir;

	@BeforeAll
	static void startMaster() throws Exception {
		dir = Files.createTempDirectory("extractjob");
		// The storage path is the EX1 subdirectory while bulk.job.path is its parent, so job
		// outputs land beside the data file rather than inside the storage.
		Path part = Files.createDirectories(dir.resolve("EX1"));
		// e1 is 14 characters in 4 words and e2 is 20 characters in 6 words, which gives the two
		// lines the extract test expects.
		Files.writeString(part.resolve("0.data"), "{\"id\":\"e1\",\"contents\":\"서울 지하철 요금이 오른다\"}\n{\"id\":\"e2\",\"contents\":\"은행 앱이 멈춰 서울 고객이 걱정했다\"}\n");
		// Three syllables give count.csv three lines. 서울 occurs in both documents, so its line
		// reads "서울,2".
		Files.writeString(dir.resolve("syllable"), "서울\n은행\n걱정\n");
		// Old EX1 rows are deleted first so that a rerun against the same database starts from the
		// same two rows.
		JDBCUtil.execute("DELETE FROM TB_ARA_STORAGE WHERE ID_STORAGE = 'EX1'");
		JDBCUtil.execute("DELETE FROM TB_ARA_STORAGE_ENGINE WHERE ID_STORAGE = 'EX1'");
		JDBCUtil.execute("INSERT INTO TB_ARA_STORAGE (ID_STORAGE, PATH_STORAGE) VALUES ('EX1', '" + part + "')");
		JDBCUtil.execute("INSERT INTO TB_ARA_STORAGE_ENGINE (ID_STORAGE, CD_ENGINE) VALUES ('EX1', 'MASTER01')");
		TestMaster.start();
		Config.putConfig("bulk.job.path", dir.toString());
		Config.putConfig("bulk.benchmark.compare.syllable.path", dir.resolve("syllable").toString());
	}

	/**
	 * configs holds flat key/value pairs, so it needs an even length. The config rows are inserted
	 * between the two addJob calls: after the job id exists and before the job is submitted by id.
	 */
	static String runJob(String jobType, String... configs) throws Exception {
		String jobId = BulkJobConsole.addJob(new String[] { "EX1" }, jobType);
		for (int i = 0; i < configs.length; i += 2) {
			JDBCUtil.execute("INSERT INTO TB_ARA_BULK_JOB_CONFIG (ID_BULK_JOB, CD_CONFIG, VAL_CONFIG) VALUES ('" + jobId + "', '" + configs[i] + "', '" + configs[i + 1] + "')");
		}
		assertEquals("SUCCESS", BulkJobConsole.addJob(jobId));
		String sql = "SELECT TP_STATE FROM TB_ARA_BULK_JOB_END WHERE ID_BULK_JOB = '" + jobId + "'";
		// Polls up to 300 times at 100 ms, about 30 s, until an end row appears. If none appears,
		// the next assert sees null and fails.
		for (int i = 0; i < 300 && JDBCUtil.getResultOne(sql) == null; i++) Thread.sleep(100);
		assertEquals("COMPLETE", JDBCUtil.getResultOne(sql));
		return jobId;
	}

	@Test
	void extractWritesWhatItsDataPutForEveryDocument() throws Exception {
		String jobId = runJob("EXTRACT", "implements.class.name", LengthExtract.class.getName());
		List<String> lines = Files.readAllLines(dir.resolve(jobId).resolve("length.csv"));
		// Sorts in natural order because the test does not fix the order in which the lines are
		// written.
		lines.sort(null);
		assertEquals(List.of("EX1,e1,14,4", "EX1,e2,20,6"), lines);
	}

	@Test
	void aJobWhoseWorkFailsEndsAsError() throws Exception {
		// Built by hand rather than through runJob, because runJob asserts COMPLETE and this job
		// must end as ERROR.
		String jobId = BulkJobConsole.addJob(new String[] { "EX1" }, "EXTRACT");
		JDBCUtil.execute("INSERT INTO TB_ARA_BULK_JOB_CONFIG (ID_BULK_JOB, CD_CONFIG, VAL_CONFIG) VALUES ('" + jobId + "', 'implements.class.name', '" + FailExtract.class.getName() + "')");
		assertEquals("SUCCESS", BulkJobConsole.addJob(jobId));
		String sql = "SELECT TP_STATE FROM TB_ARA_BULK_JOB_END WHERE ID_BULK_JOB = '" + jobId + "'";
		for (int i = 0; i < 300 && JDBCUtil.getResultOne(sql) == null; i++) Thread.sleep(100);
		assertEquals("ERROR", JDBCUtil.getResultOne(sql));
	}

	@Test
	void statisticsSumsTheWorkersDataForTheHandler() throws Exception {
		Path out = dir.resolve("count.csv");
		runJob("STATISTICS", "implements.class.name", BenchmarkCompareStatistics.class.getName(), "data.class.name", BenchmarkCompareData.class.getName(),
				"data.handler.class.name", BenchmarkCompareDataHandler.class.getName(), "result.out.file.path", out.toString());
		// The first five characters are exactly "서울,2\n", the first line of the output.
		assertEquals("서울,2\n", Files.readString(out).substring(0, 5));
		assertEquals(3, Files.readAllLines(out).size());
	}
}
