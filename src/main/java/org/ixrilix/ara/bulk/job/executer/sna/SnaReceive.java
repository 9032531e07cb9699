/*
 * Collects a peer engine's relation result as text chunks and, when the message ends, parses it
 * into SnaRelation objects keyed by word code, together with the latest document time, for
 * SnaMaster.sumSna to merge. Afterwards clear frees the parsed data.
 */
package org.ixrilix.ara.bulk.job.executer.sna;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ixrilix.ara.bulk.job.receive.JobMessageReceiver;
import org.ixrilix.ara.datamining.data.CountInt;

public class SnaReceive extends JobMessageReceiver {

	private final StringBuilder receiveBuilder = new StringBuilder();

	Map<String, SnaRelation> map = new HashMap<>();
	long maxTime;

	@Override
	public void end() {
		String[] dataArray = receiveBuilder.toString().split("\n");

		// first line carries the max time, each following line one relation as JSON
		maxTime = Long.parseLong(dataArray[0]);

		for (int i = 1; i < dataArray.length; i++) {
			JSONObject object = new JSONObject(dataArray[i]);

			SnaRelation snaRelation = new SnaRelation();
			snaRelation.code = object.getString("code");
			snaRelation.text = object.getString("text");
			if (object.has("count")) {
				snaRelation.setCount(object.getInt("count"));
			}

			if (object.has("ymd_count_array")) {
				snaRelation.ymdCountMap = new HashMap<>();

				JSONArray array = object.getJSONArray("ymd_count_array");
				for (int j = 0; j < array.length(); j++) {
					String value = array.getString(j);
					// Each day entry is a "day,count" string split at its comma, so "d,3" maps day
					// d to a count of 3.
					String[] data = value.split(",");
					snaRelation.ymdCountMap.put(data[0], new CountInt(Integer.parseInt(data[1])));
				}
			}


			if (!object.isNull("left")) {
				snaRelation.leftCode = object.getString("left");
			}
			if (!object.isNull("right")) {
				snaRelation.rightCode = object.getString("right");
			}

			// "array" is required, unlike count, the daily counts and left or right, which are
			// optional; each element becomes a related word carrying its own count.
			JSONArray array = object.getJSONArray("array");
			for (int j = 0; j < array.length(); j++) {

				JSONObject rel = array.getJSONObject(j);
				SanRelatedWordCount sanRelatedWordCount = new SanRelatedWordCount();
				sanRelatedWordCount.code = rel.getString("code");
				sanRelatedWordCount.text = rel.getString("text");
				if (!rel.isNull("left")) {
					sanRelatedWordCount.leftCode = rel.getString("left");
				}
				if (!rel.isNull("right")) {
					sanRelatedWordCount.rightCode = rel.getString("right");
				}

				sanRelatedWordCount.plus(rel.getInt("count"));

				snaRelation.map.put(sanRelatedWordCount.code, sanRelatedWordCount);
			}

			// A later line with the same code replaces the earlier relation.
			map.put(snaRelation.code, snaRelation);
		}
		receiveBuilder.setLength(0);

		// Parent end handling runs only after the map is complete and the buffer emptied.
		super.end();
	}

	public void clear() {
		receiveBuilder.setLength(0);
		map.clear();
	}

	@Override
	public void receiveData(String data) {
		// Chunks are joined as they come, so line breaks come only from the sender's data.
		receiveBuilder.append(data);
	}
}
