package org.ixrilix.common.io;

import java.io.BufferedReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a UTF-8 CSV file line by line. Columns are split on commas; a column in double quotes may
 * hold commas, and "" inside it stands for one quote. Empty lines are skipped.
 */
public class CSVReader {

	private Path file;

	public CSVReader(Path file) {
		this.file = file;
	}

	/**
	 * Hands every line to the processor in file order. An exception from the processor stops the
	 * read and is thrown on.
	 */
	public void readLines(LineProcessor processor) throws Exception {
		ReaderContext context = new ReaderContext();
		try (BufferedReader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
			String line;
			long lineIndex = 0;
			while ((line = reader.readLine()) != null) {
				if (line.length() > 0) {
					context.setLineIndex(lineIndex);
					processor.processLine(split(line), context);
				}
				lineIndex++;
			}
		}
	}

	private static String[] split(String line) {
		List<String> parts = new ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char ch = line.charAt(i);
			if (quoted) {
				if (ch == '"') {
					if (i + 1 < line.length() && line.charAt(i + 1) == '"') {
						sb.append('"');
						i++;
					} else {
						quoted = false;
					}
				} else {
					sb.append(ch);
				}
			} else if (ch == '"') {
				quoted = true;
			} else if (ch == ',') {
				parts.add(sb.toString());
				sb.setLength(0);
			} else {
				sb.append(ch);
			}
		}
		parts.add(sb.toString());
		return parts.toArray(new String[0]);
	}
}
