package org.ixrilix.customer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.PrepareStatementData;
import org.ixrilix.common.string.StringArray;
import org.ixrilix.customer.vo.CustomerSegmentMapVo;

/**
 * Customer segments, read from TB_IXRILIX_CUSTOMER_SEG_MAP when a document asks for them.
 */
public class CustomerManager {

	private static final CustomerManager instance = new CustomerManager();

	public static CustomerManager getInstance() {
		return instance;
	}

	private CustomerManager() {
	}

	/**
	 * The segment codes of the customer in code order; an empty array for no customer code or a
	 * customer without segments.
	 */
	public String[] getCustomerSegmentCodeArray(String customerCode) {
		if (customerCode == null) {
			return StringArray.EMPTY_STRING_ARRAY;
		}
		PrepareStatementData prepareStatementData = new PrepareStatementData();
		prepareStatementData.setData(customerCode);
		Map<Integer, PrepareStatementData> prepareStatementDataMap = new HashMap<Integer, PrepareStatementData>();
		prepareStatementDataMap.put(1, prepareStatementData);
		List<CustomerSegmentMapVo> segmentMapVoList = JDBCVoUtil.getResultList(CustomerSegmentMapVo.class,
				"CD_CUSTOMER = ? AND FG_DEL = 'N'", prepareStatementDataMap);
		String[] segmentCodeArray = new String[segmentMapVoList.size()];
		for (int i = 0; i < segmentCodeArray.length; i++) {
			segmentCodeArray[i] = segmentMapVoList.get(i).getCD_SEGMENT();
		}
		return segmentCodeArray;
	}
}
