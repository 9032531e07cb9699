/*
 * Buffers the data pushed by another engine and parses it once in end into maxTime and keywordMap,
 * which callers read directly. clear resets the buffer and the map.
 */
package org.ixrilix.ara.bulk.job.executer.sna;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ixrilix.ara.bulk.job.receive.JobMessageReceiver;
import org.ixrilix.ara.datamining.data.CountInt;

/**
 * The keywords another engine pushes to the master (SnaSlave.sendKeyword): the max time on the
 * first line, then one JSON object per keyword (code, text, count, ymd_count_array of "ymd,count").
 */
public class SnaKeywordReceive extends JobMessageReceiver {

	private final StringBuilder receiveBuilder = new StringBuilder();

	/**
	 * end adds to this map without clearing it, so keywords from successive messages build up
	 * until clear is called.
	 */
	Map<String, SnaKeyword> keywordMap = new HashMap<>();
	long maxTime;

	@Override
	public void receiveData(String data) {
		receiveBuilder.append(data);
	}

	@Override
	public void end() {
		String[] dataArray = receiveBuilder.toString().split("\n");
		// The first line must hold a whole number; otherwise NumberFormatException leaves end
		// before super.end.
		maxTime = Long.parseLong(dataArray[0].trim());
		for (int i = 1; i < dataArray.length; i++) {
			JSONObject object = new JSONObject(dataArray[i]);
			SnaKeyword snaKeyword = new SnaKeyword();
			snaKeyword.code = object.getString("code");
			snaKeyword.text = object.getString("text");
			snaKeyword.count = object.getInt("count");
			JSONArray array = object.getJSONArray("ymd_count_array");
			for (int j = 0; j < array.length(); j++) {
				String[] data = array.getString(j).split(",");
				// Each entry splits at its comma into a day key and a count; for example, an entry
				// whose count part is 3 becomes CountInt(3).
				snaKeyword.ymdCountMap.put(data[0], new CountInt(Integer.parseInt(data[1])));
			}
			// A code repeated in the data replaces the earlier keyword instead of being summed.
			keywordMap.put(snaKeyword.code, snaKeyword);
		}
		receiveBuilder.setLength(0);
		super.end();
	}

	public void clear() {
		receiveBuilder.setLength(0);
		keywordMap.clear();
	}
}
