package org.ixrilix.common.data.office.excel;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;

/**
 * Excel (POI) helpers.
 */
public class ExcelUtil {

	private DataFormatter dataFormatter = new DataFormatter();

	/**
	 * The cell as text: strings as they are, numbers and dates as Excel shows them, booleans as
	 * true/false. A formula gives its last computed value; blank and error cells give "".
	 */
	public String getCellValue(Cell cell) {
		CellType cellType = cell.getCellType();
		if (cellType == CellType.FORMULA) {
			cellType = cell.getCachedFormulaResultType();
		}
		switch (cellType) {
		case STRING:
			return cell.getStringCellValue();
		case NUMERIC:
			return dataFormatter.formatRawCellContents(cell.getNumericCellValue(), cell.getCellStyle().getDataFormat(),
					cell.getCellStyle().getDataFormatString());
		case BOOLEAN:
			return String.valueOf(cell.getBooleanCellValue());
		default:
			return "";
		}
	}
}
