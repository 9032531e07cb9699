/*
 * Splits one text file, line by line, into numbered files grouped in numbered subdirectories of an
 * output directory. The setters tune limits and names and must be called before split(), which
 * reads the input once, writes a file each time fileContentsCount lines gather, and opens a new
 * directory each time splitCount lines have gone into the current one. After reading, a trailing
 * directory with fewer than minDirCount lines is folded into the one before it, and getTotalCount
 * reports how many lines were read.
 */
package org.ixrilix.ara.datamining.split;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.ixrilix.common.data.file.FileUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.common.util.NumberUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContentsFileDirSplit {
	private final static Logger logger = LoggerFactory.getLogger(ContentsFileDirSplit.class);
	/**
	 * Matched with endsWith and no leading dot when merging, and appended after a dot in file
	 * names.
	 */
	private String extension = "txt";
	/**
	 * Lines per output file; split() divides splitCount by it when merging a short last directory,
	 * so it must not be zero.
	 */
	private int fileContentsCount = 100;
	/**
	 * Lines per directory; reaching it closes the current file even when fewer than
	 * fileContentsCount lines are buffered.
	 */
	private int splitCount = 2000;
	/**
	 * A last directory holding fewer lines than this is merged into the previous one, unless it is
	 * the first directory.
	 */
	private int minDirCount = 500;
	private String inFilePath;
	private String outDirPath;
	private String charSet = "UTF-8";
	private int numberLength = 10;
	private String filePreFix;
	private String dirPreFix;
	
	public ContentsFileDirSplit(String inFilePath, String outDirPath) {
		this.inFilePath = inFilePath;
		this.outDirPath = outDirPath;
		// Creates the output root and any missing parents up front, because split() only calls
		// mkdir for each subdirectory.
		new File(outDirPath).mkdirs();
	}
	
	public void setFileContentsCount(int fileContentsCount) {
		this.fileContentsCount = fileContentsCount;
	}

	public void setSplitCount(int splitCount) {
		this.splitCount = splitCount;
	}
	
	public void setMinDirCount(int minDirCount) {
		this.minDirCount = minDirCount;
	}

	public void setFilePreFix(String filePreFix) {
		this.filePreFix = filePreFix;
	}

	public void setDirPreFix(String dirPreFix) {
		this.dirPreFix = dirPreFix;
	}
	
	public void setCharSet(String charSet) {
		this.charSet = charSet;
	}

	public void setNumberLength(int numberLength) {
		this.numberLength = numberLength;
	}
	
	public void setExtension(String extension) {
		this.extension = extension;
	}

	/**
	 * Counts every line read by split(); it is never reset, so a second split() adds to the first
	 * total.
	 */
	private int totalCount = 0;

	public void split() {
		File inFile = new File(inFilePath);
		if (inFile.exists() == false || inFile.isFile() == false) {
			logger.error("in file error: " + inFilePath);
			return;
		}
		
		StringBuilder sb = new StringBuilder();
		// count is the number of lines in the buffered file; dirCount is the number of lines
		// written to the current directory since the last switch.
		int count = 0;
		int dirCount = 0;
		int fileNumber = 1;
		int dirNumber = 1;
		
		// A null prefix is replaced for good, since string concatenation would otherwise put
		// "null" into every directory path.
		if (dirPreFix == null) {
			dirPreFix = "";
		}
		
		String dirPath = outDirPath + "/" + dirPreFix + NumberUtil.getStringLength(numberLength, dirNumber);
		// The first directory is made before any line is read, so an empty input still creates it;
		// the check after reading deletes it when FileUtil.isEmptyDir reports it empty.
		new File(dirPath).mkdir();
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(inFile), charSet))) {
			String line;
			while ((line=br.readLine()) != null)  {
				totalCount++;
				// readLine strips line endings, and '\n' is added only between lines, so no output
				// file ends in a newline.
				if (count > 0) {
					sb.append('\n');
				}
				sb.append(line);
				count++;
				dirCount++;
				// The directory limit is checked first. With 2000 and 100, the line that brings
				// dirCount to 2000 also brings count to 100, so this branch writes file 20, resets
				// numbering to 1 and makes the next directory at once.
				if (dirCount >= splitCount) {
					String filePath = dirPath + "/" + getFileName(fileNumber);
					FileUtil.fileOutput(sb.toString(), charSet, filePath, false);
					dirCount = 0;
					fileNumber = 1;
					sb.setLength(0);
					count = 0;
					dirNumber++;
					dirPath = outDirPath + "/" + dirPreFix + NumberUtil.getStringLength(numberLength, dirNumber);
					new File(dirPath).mkdir();
				} else if (count >= fileContentsCount) {
					String filePath = dirPath + "/" + getFileName(fileNumber);
					FileUtil.fileOutput(sb.toString(), charSet, filePath, false);
					fileNumber++;
					sb.setLength(0);
					count = 0;
				}
			}
		} catch (Exception e) {
			// A read error is only logged; whatever is buffered is still written, and the merge
			// step still runs.
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		
		// Writes the tail that reached neither limit into the current directory, under the next
		// file number.
		if (sb.length() > 0) {
			String filePath = dirPath + "/" + getFileName(fileNumber);
			FileUtil.fileOutput(sb.toString(), charSet, filePath, false);
			sb.setLength(0);
		}
		
		//최소값 처리
		try {
			File lastDirFile = new File(dirPath);
			// This happens when the line count is zero or an exact multiple of splitCount, since
			// each boundary makes a fresh directory before any more lines arrive.
			if (FileUtil.isEmptyDir(lastDirFile) == true) {
				lastDirFile.delete();
				return;
			}
			
			// dirCount now holds the lines in the last directory; one large enough stays, and a
			// lone first directory has nowhere to merge into.
			if (dirCount >= minDirCount || dirNumber <= 1) {
				return;
			}
			
			//i번째 파일의 분할 카운트
			fileNumber = splitCount / fileContentsCount;
			// Rounds up to the number of files in a full directory: 2000/100 gives 20 and 250/100
			// gives 3, so the moved files are numbered from 21 or 4.
			if (splitCount % fileContentsCount != 0) {
				fileNumber++;
			}
			
			//이전 디렉토리 명으로 설정
			dirNumber--;
			dirPath = outDirPath + "/" + dirPreFix + NumberUtil.getStringLength(numberLength, dirNumber);
			File[] files = lastDirFile.listFiles();
			if (files != null) {
				// File compares by path name, so the moves follow the order of the names.
				Arrays.sort(files);
				for (File file : files) {
					// Only plain files ending in the extension are moved and renumbered; anything
					// else stays, and the emptiness check below then leaves the directory in
					// place.
					if (file.isDirectory() == false && file.getName().endsWith(extension) == true) {
						fileNumber++;
						String movePath = dirPath + "/" + getFileName(fileNumber);
						FileUtil.move(file.getAbsolutePath(), movePath, true, false);
					}
				}
			}
			
			if (FileUtil.isEmptyDir(lastDirFile) == true) {
				lastDirFile.delete();
			}
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}
	
	/**
	 * Joins the optional file prefix, the numbered part, a dot and the extension; a null prefix is
	 * left out.
	 */
	private String getFileName(int fileNumber) {
		StringBuilder sb = new StringBuilder();
		if (filePreFix != null) {
			sb.append(filePreFix);
		}
		sb.append(NumberUtil.getStringLength(numberLength, fileNumber));
		sb.append(".");
		sb.append(extension);
		
		return sb.toString();
	}
	
	public int getTotalCount() {
		return this.totalCount;
	}
	
	/**
	 * Sample run with 5000 lines per directory, the default 100 lines per file and prefixed names;
	 * prints the line total.
	 */
	public static void main(String[] args) {
		String inFile = "D:\\moara\\data\\아이서퍼 학습용\\learn_in\\data_0.md";
		String outDirPath = "D:\\moara\\data\\split\\learn_in";
		ContentsFileDirSplit contentsFileDirSplit = new ContentsFileDirSplit(inFile, outDirPath);
		contentsFileDirSplit.setSplitCount(5000);
		contentsFileDirSplit.setDirPreFix("data_");
		contentsFileDirSplit.setFilePreFix("contents_");
		contentsFileDirSplit.split();
		
		System.out.println("total count: " + contentsFileDirSplit.getTotalCount());
	}
}
