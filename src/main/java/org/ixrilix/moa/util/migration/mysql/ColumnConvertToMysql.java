package org.ixrilix.moa.util.migration.mysql;

import org.ixrilix.moa.util.migration.column.ColumnConvert;
import org.ixrilix.moa.util.migration.column.ResultColumnConvert;

/**
 * Oracle 컬럼 형을 MySQL(MariaDB) 형으로 바꾸는 규칙.
 * VARCHAR2/NVARCHAR2(n) → VARCHAR(n), CHAR/NCHAR(n) → CHAR(n), NUMBER(p,s) → DECIMAL(p,s) (s &gt; 0),
 * NUMBER(p) → INT (p &le; 9), BIGINT (p &le; 18), DECIMAL(p) (그 밖), 자릿수 없는 NUMBER/FLOAT/BINARY_DOUBLE → DOUBLE,
 * BINARY_FLOAT → FLOAT, DATE → DATETIME, TIMESTAMP(n) → DATETIME(n &le; 6), CLOB/NCLOB/LONG → LONGTEXT,
 * BLOB/LONG RAW → LONGBLOB, RAW(n) → VARBINARY(n). 그 밖의 형은 null.
 */
public class ColumnConvertToMysql implements ColumnConvert {

	@Override
	public ResultColumnConvert convert(String name, String type, Integer length, Integer precision, Integer scale) {
		if (type == null) return null;
		String t = type.toUpperCase().trim();
		if (t.equals("VARCHAR2") || t.equals("NVARCHAR2") || t.equals("VARCHAR")) return result("VARCHAR", length, null);
		if (t.equals("CHAR") || t.equals("NCHAR")) return result("CHAR", length, null);
		if (t.equals("NUMBER")) {
			if (precision == null) return result("DOUBLE", null, null);
			if (scale != null && scale > 0) return result("DECIMAL", precision, scale);
			if (precision <= 9) return result("INT", null, null);
			if (precision <= 18) return result("BIGINT", null, null);
			return result("DECIMAL", precision, null);
		}
		if (t.equals("FLOAT") || t.equals("BINARY_DOUBLE")) return result("DOUBLE", null, null);
		if (t.equals("BINARY_FLOAT")) return result("FLOAT", null, null);
		if (t.equals("DATE")) return result("DATETIME", null, null);
		if (t.startsWith("TIMESTAMP")) {
			int n = scale == null ? 0 : Math.min(scale, 6);
			return result("DATETIME", n > 0 ? n : null, null);
		}
		if (t.equals("CLOB") || t.equals("NCLOB") || t.equals("LONG")) return result("LONGTEXT", null, null);
		if (t.equals("BLOB") || t.equals("LONG RAW")) return result("LONGBLOB", null, null);
		if (t.equals("RAW")) return result("VARBINARY", length, null);
		return null;
	}

	private static ResultColumnConvert result(String type, Integer length, Integer scale) {
		ResultColumnConvert r = new ResultColumnConvert();
		r.setType(type);
		r.setLength(length);
		r.setScale(scale);
		return r;
	}
}
