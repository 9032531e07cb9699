package org.ixrilix.common.dev;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Development helper for code hot swap: run() calls test() again each time Enter is pressed, so a
 * body changed in the debugger can be tried without restarting the process. "q" or the end of
 * input stops it. A failing test() is logged and the loop goes on.
 */
public abstract class HotSwapSupport {

	private static final Logger logger = LoggerFactory.getLogger(HotSwapSupport.class);

	public abstract void test();

	public void run() {
		BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
		while (true) {
			try {
				test();
			} catch (Exception e) {
				logger.error("test fail", e);
			}

			System.out.println("Enter: run again, q: quit");
			String line;
			try {
				line = reader.readLine();
			} catch (IOException e) {
				logger.error("input read fail", e);
				return;
			}
			if (line == null || "q".equalsIgnoreCase(line.trim())) {
				return;
			}
		}
	}
}
