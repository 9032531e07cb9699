/*
 * Loads a set of syllables, one per line, from the file at bulk.benchmark.compare.syllable.path
 * and matches whitespace-separated tokens against it. A missing config or a path that is not a
 * file leaves the set empty, and then extract finds nothing.
 */
package org.ixrilix.ara.bulk.benchmark.compare;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.file.FileUtil;
import org.ixrilix.common.string.StringArray;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BenchmarkSyllableExtract {
	
	/**
	 * Holder class: the instance, and so the file read, is created on the first getInstance call,
	 * and JVM class initialisation makes that happen once.
	 */
	private static class Singleton {
		
		private static final BenchmarkSyllableExtract instance = new BenchmarkSyllableExtract();
	}
	
	static BenchmarkSyllableExtract getInstance() {
		
		return Singleton.instance;
	}
	
	private static final Logger logger = LoggerFactory.getLogger(BenchmarkSyllableExtract.class);
	private final Set<String> syllableSet;
	
	private BenchmarkSyllableExtract() {
		
		String path = Config.getConfig("bulk.benchmark.compare.syllable.path");
		if(path == null) {
			
			logger.error("config null: bulk.benchmark.compare.syllable.path");
			this.syllableSet = Collections.emptySet();
			return;
		}
		
		File file = new File(path);
		if(file.isFile()==false) {
			
			logger.error("syllable file null: " + path);
			this.syllableSet = Collections.emptySet();
			return;
		}
		
		String contents = FileUtil.getFileContents(file, "UTF-8");
		
		// Splits on LF or CRLF, so files with either line ending give the same entries.
		String[] array = contents.split("\r?\n");
		this.syllableSet = new HashSet<>(Arrays.asList(array));
		
		logger.debug("syllable set size: " + this.syllableSet.size());
	}
	
	public String[] extract(String value) {
		
		if(value == null) {
			
			return StringArray.EMPTY_STRING_ARRAY;
		}
		
		List<String> list = new ArrayList<>();
		
		// Splits on single whitespace characters, so consecutive spaces yield empty tokens, which
		// are skipped below.
		String[] array = value.split("\\s");
		for(String text : array) {
			
			if("".equals(text)) {
				
				continue;
			}
			
			// For token "abcd" the loop tries "abcd", "abc", then "ab", and adds the first one in
			// the set; one-character prefixes are never tried, so a token adds at most one entry.
			int length = text.length();
			
			// longest prefix of at least two characters found in the syllable set
			for(int i = length ; i > 1 ; i--) {
				
				String check = text.substring(0, i);
				if(syllableSet.contains(check)) {
					
					list.add(check);
					break;
				}
			}
		}
		
		// With no matches the shared empty array is returned instead of a new one.
		if(list.size() > 0) {
			
			String[] result = list.toArray(new String[0]);
			list.clear();
			return result;
			
		}else {
			
			return StringArray.EMPTY_STRING_ARRAY;
		}
	}
}
