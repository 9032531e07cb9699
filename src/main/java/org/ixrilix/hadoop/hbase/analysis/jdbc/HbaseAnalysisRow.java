package org.ixrilix.hadoop.hbase.analysis.jdbc;

import java.util.Collections;
import java.util.List;

import org.ixrilix.hadoop.hbase.util.HBaseJDBCUtil;

import com.google.gson.Gson;

/**
 * One HBase row per analysed document (the document's row key, family MN): a list of analysis
 * rows is one cell, named after the kind of rows, holding them as a JSON array; writing a kind
 * again replaces it.
 */
class HbaseAnalysisRow {
	static final String FAMILY = "MN";
	private static final Gson gson = new Gson();

	static int putList(String tableName, String rowKey, String qualifier, List<?> voList) {
		return HBaseJDBCUtil.insertOrUpdate(rowKey, tableName, FAMILY, qualifier,
				gson.toJson(voList == null ? Collections.emptyList() : voList)) < 0 ? -1 : (voList == null ? 0 : voList.size());
	}

	static int putRow(String tableName, Object dataVo) {
		return HBaseJDBCUtil.insertMultipleRowkeyData(Collections.singletonList(dataVo), null, FAMILY, tableName);
	}
}
