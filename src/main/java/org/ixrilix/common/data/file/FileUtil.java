package org.ixrilix.common.data.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * File helpers. Failures are logged and reported through the return value (false, null or an empty
 * list); no checked exception reaches the caller.
 */
public class FileUtil {

	private static final Logger logger = LoggerFactory.getLogger(FileUtil.class);

	private static final String DEFAULT_CHARSET = "UTF-8";

	/**
	 * Writes contents to filePath in UTF-8.
	 */
	public static boolean fileOutput(String contents, String filePath, boolean isAppend) {
		return fileOutput(contents, DEFAULT_CHARSET, filePath, isAppend);
	}

	/**
	 * Writes contents to filePath in charSet, appending when isAppend is true and replacing the
	 * file otherwise. Missing parent directories are created.
	 */
	public static boolean fileOutput(String contents, String charSet, String filePath, boolean isAppend) {
		File file = new File(filePath);
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null && !parent.isDirectory()) {
			parent.mkdirs();
		}
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, isAppend), charSet)) {
			writer.write(contents);
			return true;
		} catch (IOException e) {
			logger.error("file output fail: " + filePath, e);
			return false;
		}
	}

	/**
	 * The whole file as one string, line breaks kept. Null if it cannot be read.
	 */
	public static String getFileContents(File file, String charSet) {
		try {
			return new String(Files.readAllBytes(file.toPath()), charSet);
		} catch (IOException e) {
			logger.error("file read fail: " + file.getPath(), e);
			return null;
		}
	}

	/**
	 * The lines of the file, without line breaks. Empty if it cannot be read.
	 */
	public static List<String> getFileContentsList(File file, String charSet) {
		try {
			return Files.readAllLines(file.toPath(), Charset.forName(charSet));
		} catch (IOException e) {
			logger.error("file read fail: " + file.getPath(), e);
			return new ArrayList<String>();
		}
	}

	/**
	 * The files (not the directories) directly inside dirPath. Empty if dirPath is no directory.
	 */
	public static List<File> getFileList(String dirPath) {
		List<File> fileList = new ArrayList<File>();
		File[] files = new File(dirPath).listFiles();
		if (files == null) {
			return fileList;
		}
		for (File file : files) {
			if (file.isFile()) {
				fileList.add(file);
			}
		}
		return fileList;
	}

	/**
	 * Every regular file under dir, at any depth. Empty if dir cannot be read.
	 */
	public static List<Path> listFiles(Path dir) {
		try (Stream<Path> stream = Files.walk(dir)) {
			return stream.filter(Files::isRegularFile).collect(Collectors.toList());
		} catch (IOException e) {
			logger.error("file list fail: " + dir, e);
			return new ArrayList<Path>();
		}
	}

	/**
	 * True when path is a directory with nothing in it.
	 */
	public static boolean isEmptyDir(String path) {
		return isEmptyDir(new File(path));
	}

	public static boolean isEmptyDir(File dir) {
		String[] names = dir.list();
		return names != null && names.length == 0;
	}

	/**
	 * Deletes everything inside dir and keeps dir itself.
	 */
	public static boolean emptyDir(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return false;
		}
		boolean result = true;
		for (File file : files) {
			if (!delete(file)) {
				result = false;
			}
		}
		return result;
	}

	/**
	 * Deletes a file, or a directory with everything in it. A missing path counts as deleted.
	 */
	public static boolean delete(String path) {
		return delete(new File(path));
	}

	public static boolean delete(File file) {
		if (file.isDirectory() && !emptyDir(file)) {
			return false;
		}
		if (!file.delete() && file.exists()) {
			logger.error("file delete fail: " + file.getPath());
			return false;
		}
		return true;
	}

	/**
	 * Copies a file, replacing the target. False if the copy failed.
	 */
	public static boolean fileCopy(String fromPath, String toPath) {
		try {
			Files.copy(Paths.get(fromPath), Paths.get(toPath), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (IOException e) {
			logger.error("file copy fail: " + fromPath + " -> " + toPath, e);
			return false;
		}
	}

	/**
	 * Moves (renames) a file. An existing target is replaced only when isOverwrite is true.
	 */
	public static boolean move(String fromPath, String toPath, boolean isOverwrite) {
		return move(fromPath, toPath, isOverwrite, false);
	}

	/**
	 * Moves (renames) a file. An existing target is replaced only when isOverwrite is true; missing
	 * target directories are created only when isMakeDir is true.
	 */
	public static boolean move(String fromPath, String toPath, boolean isOverwrite, boolean isMakeDir) {
		Path to = Paths.get(toPath);
		try {
			if (isMakeDir && to.toAbsolutePath().getParent() != null) {
				Files.createDirectories(to.toAbsolutePath().getParent());
			}
			if (isOverwrite) {
				Files.move(Paths.get(fromPath), to, StandardCopyOption.REPLACE_EXISTING);
			} else {
				Files.move(Paths.get(fromPath), to);
			}
			return true;
		} catch (IOException e) {
			logger.error("file move fail: " + fromPath + " -> " + toPath, e);
			return false;
		}
	}

	/**
	 * Splits file into files of lineCount lines each in dirPath (created if missing), named after
	 * the file with _1, _2, ... appended. The last file holds the remaining lines.
	 */
	public static boolean splitLine(File file, String dirPath, int lineCount, String charSet) {
		new File(dirPath).mkdirs();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charSet))) {
			StringBuilder sb = new StringBuilder();
			int count = 0;
			int fileNumber = 1;
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line).append('\n');
				count++;
				if (count >= lineCount) {
					if (!fileOutput(sb.toString(), charSet, dirPath + "/" + file.getName() + "_" + fileNumber, false)) {
						return false;
					}
					fileNumber++;
					sb.setLength(0);
					count = 0;
				}
			}
			if (count > 0) {
				return fileOutput(sb.toString(), charSet, dirPath + "/" + file.getName() + "_" + fileNumber, false);
			}
			return true;
		} catch (IOException e) {
			logger.error("file split fail: " + file.getPath(), e);
			return false;
		}
	}
}
