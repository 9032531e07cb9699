/*
 * Hands out numbered output files for one category: the constructor creates the
 * jobPath/categoryCode/ directory, and each getNextFileName call returns the next name, 1.md, 2.md
 * and so on, under the caller's lock.
 */
package org.ixrilix.ara.bulk.job.executer.classify.daily;

import java.io.File;

public class ClassifyDocumentFileWrite {
	public static final String FILE_EXTENSION = "md";
	
	private int fileNumber = 0;
	private String dirPath;

	ClassifyDocumentFileWrite(String categoryCode, String jobPath) {
		dirPath = getDirPath(categoryCode, jobPath);
		File file = new File(dirPath);
		file.mkdirs();
	}
	
	private int nextNumber() {
		fileNumber++;
		return fileNumber;
	}
	
	public String getNextFileName() {
		return dirPath  +nextNumber() + "." + FILE_EXTENSION;
	}
	
	public static String getDirPath(String categoryCode, String jobPath) {
		return jobPath + "/" + categoryCode + "/";
	}
}
