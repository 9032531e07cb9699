/*
 * Receives rows streamed from a query and groups them by UCID_GKEY in a map that the caller owns,
 * so the caller sees each row as soon as it arrives. complete only logs the call date.
 */
package org.ixrilix.support.nsmall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ixrilix.common.listener.CompleteListener;
import org.ixrilix.common.listener.ReceiveObjectListener;
import org.ixrilix.support.nsmall.vo.DataCreateVo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataCreateListener implements ReceiveObjectListener, CompleteListener {

	private final Logger logger = LoggerFactory.getLogger(DataCreateListener.class);

	private Map<String, List<DataCreateVo>> resultMap;
	private String callDate;
	private List<String> referenceKeyList;

	public DataCreateListener(Map<String, List<DataCreateVo>> resultMap, String callDate,
			List<String> referenceKeyList) {

		this.resultMap = resultMap;
		this.callDate = callDate;
		this.referenceKeyList = referenceKeyList;
	}

	@Override
	public void receive(Object object) {
		// Null rows are ignored.
		if (object == null) {
			return;
		}
		DataCreateVo data = (DataCreateVo) object;
		String key = data.getUCID_GKEY();

		// Keys in referenceKeyList are dropped. This class only reads that list and never adds to
		// it.
		if (referenceKeyList.contains(key)) {
			return;
		}

		// The first row for a key creates its list. Later rows are appended in the order they
		// arrive.
		List<DataCreateVo> docList = resultMap.get(key);
		if (docList == null) {
			docList = new ArrayList<DataCreateVo>();
			resultMap.put(key, docList);
		}

		docList.add(data);
	}

	@Override
	public void complete() {
		logger.info("get Data Date=" + callDate + " End!!");
	}

	/**
	 * Returns the same map instance that was passed to the constructor.
	 */
	public Map<String, List<DataCreateVo>> getResultMap() {
		return resultMap;
	}

}
