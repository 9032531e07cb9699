package org.ixrilix.engine;

import java.nio.file.Files;

import org.ixrilix.common.data.database.jdbc.JDBCUtil;

/** Starts the seed's master engine (MASTER01) in this test process once, for the test classes that need it. */
public class TestMaster {

	public static synchronized void start() throws Exception {
		if (IxrilixEngine.getInstance() != null) return;
		// job folders of this run's own: the job ids start again with each test database, while an earlier run's
		// folders of the same ids (bulk/job/N) stay and their files were read as this run's results
		JDBCUtil.execute("UPDATE TB_IXRILIX_ENGINE_CONFIG SET VAL_CONFIG = '" + Files.createTempDirectory("job") + "' WHERE CD_ENGINE = 'MASTER01' AND CD_CONFIG = 'bulk.job.path'");
		IxrilixEngine.main(new String[] { "MASTER01" });
	}
}
