package org.ixrilix.ara.bulk.in.file;

import org.ixrilix.common.io.ReaderContext;

/**
 * Turns one input record (parts[0]) into the data put in the store; null drops the record. An
 * exception fails the input.
 */
public interface FileDataProcessor {

	String processFileData(String[] parts, ReaderContext context) throws Exception;
}
