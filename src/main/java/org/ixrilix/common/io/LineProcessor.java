package org.ixrilix.common.io;

/**
 * Handles one line of a file, already split into its columns.
 */
public interface LineProcessor {

	void processLine(String[] parts, ReaderContext context) throws Exception;
}
