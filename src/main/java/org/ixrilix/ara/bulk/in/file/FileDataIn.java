package org.ixrilix.ara.bulk.in.file;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ixrilix.ara.bulk.in.DataIn;
import org.ixrilix.common.listener.CompleteListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 디렉터리의 파일들(확장자가 맞는 것, 이름 순)을 읽는 DataIn. InFileOption.DELETE 면 다 읽은 뒤 파일을 지운다.
 */
public class FileDataIn extends DataIn {
	private static final Logger logger = LoggerFactory.getLogger(FileDataIn.class);

	private String inDirPath;
	private String inFileExtension;
	private InFileOption inFileOption = InFileOption.KEEP;

	public void setInDirPath(String inDirPath) {
		this.inDirPath = inDirPath;
	}

	public void setInFileExtension(String inFileExtension) {
		this.inFileExtension = inFileExtension;
	}

	public void setInFileOption(InFileOption inFileOption) {
		this.inFileOption = inFileOption;
	}

	/**
	 * 디렉터리가 있고 읽을 파일이 하나 이상이면 true, 그 파일들을 읽을 목록으로 둔다.
	 */
	public boolean valid() {
		File[] files = inDirPath == null ? null : new File(inDirPath).listFiles();
		if (files == null) {
			logger.error("in dir not found: " + inDirPath);
			return false;
		}
		Arrays.sort(files);
		List<File> fileList = new ArrayList<File>();
		for (File file : files) {
			if (file.isFile() && (inFileExtension == null || file.getName().endsWith("." + inFileExtension))) {
				fileList.add(file);
			}
		}
		if (fileList.isEmpty()) {
			logger.error("in file not found: " + inDirPath + " *." + inFileExtension);
			return false;
		}
		setInFileList(fileList);
		return true;
	}

	@Override
	public void setCompleteListener(CompleteListener completeListener) {
		super.setCompleteListener(() -> {
			if (inFileOption == InFileOption.DELETE) {
				for (File file : inFileList) {
					file.delete();
				}
			}
			if (completeListener != null) completeListener.complete();
		});
	}
}
