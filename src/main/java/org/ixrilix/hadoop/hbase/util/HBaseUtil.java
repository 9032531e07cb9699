package org.ixrilix.hadoop.hbase.util;

/**
 * HBase row keys: the parts joined with ':' in the given order, so rows sort by their first part
 * and a key prefix ("20190101%:S001%") finds them. A null part stays empty.
 */
public class HBaseUtil {
	public static final String ROW_KEY_SPLIT = ":";

	public static String makeRowKey(String[] parts) {
		StringBuilder rowKey = new StringBuilder();
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) rowKey.append(ROW_KEY_SPLIT);
			if (parts[i] != null) rowKey.append(parts[i]);
		}
		return rowKey.toString();
	}
}
