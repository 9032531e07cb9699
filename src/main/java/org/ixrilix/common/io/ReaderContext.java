package org.ixrilix.common.io;

/**
 * Where a reader stands in its input. The line index is zero-based: the first line is 0.
 */
public class ReaderContext {

	private long lineIndex = 0;

	public long getLineIndex() {
		return lineIndex;
	}

	public void setLineIndex(long lineIndex) {
		this.lineIndex = lineIndex;
	}
}
