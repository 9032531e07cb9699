package org.ixrilix.moa.util.migration.mssql;

import org.ixrilix.moa.util.migration.column.ColumnConvert;
import org.ixrilix.moa.util.migration.column.ResultColumnConvert;

/**
 * Oracle 컬럼 형을 MSSQL 형으로 바꾸는 규칙 (MigrationMssql 이 Oracle 스키마를 옮길 때 쓴다).
 * VARCHAR2/NVARCHAR2(n) → NVARCHAR(n) (n &gt; 4000 이면 MAX), CHAR/NCHAR(n) → NCHAR(n),
 * NUMBER(p,s) → NUMERIC(p,s), NUMBER(p) → INT (p &le; 9), BIGINT (p &le; 18), NUMERIC(p) (그 밖),
 * 자릿수 없는 NUMBER/FLOAT/BINARY_DOUBLE → FLOAT, BINARY_FLOAT → REAL, DATE → DATETIME, TIMESTAMP → DATETIME2,
 * CLOB/NCLOB/LONG → NVARCHAR(MAX), BLOB/LONG RAW → VARBINARY(MAX), RAW(n) → VARBINARY(n). 그 밖의 형은 null.
 * 길이 -1 은 MAX 이다.
 */
public class ColumnConvertToOracle implements ColumnConvert {

	private static final int MAX = -1;

	@Override
	public ResultColumnConvert convert(String name, String type, Integer length, Integer precision, Integer scale) {
		if (type == null) return null;
		String t = type.toUpperCase().trim();
		if (t.equals("VARCHAR2") || t.equals("NVARCHAR2") || t.equals("VARCHAR")) {
			return result("NVARCHAR", length == null || length > 4000 ? MAX : length, null);
		}
		if (t.equals("CHAR") || t.equals("NCHAR")) return result("NCHAR", length, null);
		if (t.equals("NUMBER")) {
			if (precision == null) return result("FLOAT", null, null);
			if (scale != null && scale > 0) return result("NUMERIC", precision, scale);
			if (precision <= 9) return result("INT", null, null);
			if (precision <= 18) return result("BIGINT", null, null);
			return result("NUMERIC", precision, null);
		}
		if (t.equals("FLOAT") || t.equals("BINARY_DOUBLE")) return result("FLOAT", null, null);
		if (t.equals("BINARY_FLOAT")) return result("REAL", null, null);
		if (t.equals("DATE")) return result("DATETIME", null, null);
		if (t.startsWith("TIMESTAMP")) return result("DATETIME2", null, null);
		if (t.equals("CLOB") || t.equals("NCLOB") || t.equals("LONG")) return result("NVARCHAR", MAX, null);
		if (t.equals("BLOB") || t.equals("LONG RAW")) return result("VARBINARY", MAX, null);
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
