package org.ixrilix.meta;

import java.util.HashMap;
import java.util.Map;

import org.ixrilix.common.data.database.jdbc.JdbcDataType;
import org.ixrilix.common.data.database.jdbc.PrepareStatementData;

/**
 * Helpers for the incremental meta loads ("DT_UPT_LAST > ?").
 */
public class MetaDataUtil {

	/**
	 * Parameter map with the epoch milliseconds time bound as a timestamp at index 1.
	 */
	public static Map<Integer, PrepareStatementData> newTimeMap(long time) {
		PrepareStatementData prepareStatementData = new PrepareStatementData();
		prepareStatementData.setData(time);
		prepareStatementData.setType(JdbcDataType.DATE_TIME);
		Map<Integer, PrepareStatementData> prepareStatementDataMap = new HashMap<Integer, PrepareStatementData>();
		prepareStatementDataMap.put(1, prepareStatementData);
		return prepareStatementDataMap;
	}
}
