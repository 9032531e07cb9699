package org.ixrilix.engine;

/** Starts the seed's master engine (MASTER01) in this test process once, for the test classes that need it. */
public class TestMaster {

	public static synchronized void start() throws Exception {
		if (IxrilixEngine.getInstance() == null) IxrilixEngine.main(new String[] { "MASTER01" });
	}
}
