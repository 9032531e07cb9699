/*
 * Converts Oracle table and sequence metadata into SQL Server DDL text. convertOracle maps each
 * OracleTable into an MssqlTable: columns go through the ColumnConvert set in the option, Oracle
 * defaults are rewritten, primary keys become constraints and the remaining indexes become unique
 * or plain indexes. createSql then turns that list into one script of CREATE TABLE, default
 * constraints, primary keys and nonclustered indexes, optionally preceded by TRUNCATE and DROP
 * statements. magrationSequence turns Oracle sequences into CREATE SEQUENCE statements,
 * independent of the table path. Any table whose columns, primary key or indexes cannot be mapped
 * is logged and left out of the result.
 */
package org.ixrilix.moa.util.migration.mssql;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.poi.ss.formula.functions.T;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.connection.ConnectionFactory;
import org.ixrilix.common.data.file.FileUtil;
import org.ixrilix.moa.util.dump.DataBaseOrderType;
import org.ixrilix.moa.util.dump.DataBaseQuote;
import org.ixrilix.moa.util.dump.mssql.MssqlColumn;
import org.ixrilix.moa.util.dump.mssql.MssqlConstraint;
import org.ixrilix.moa.util.dump.mssql.MssqlConstraintType;
import org.ixrilix.moa.util.dump.mssql.MssqlIndex;
import org.ixrilix.moa.util.dump.mssql.MssqlIndexColumn;
import org.ixrilix.moa.util.dump.mssql.MssqlTable;
import org.ixrilix.moa.util.dump.mssql.MssqlindexType;
import org.ixrilix.moa.util.dump.oracle.OracleDump;
import org.ixrilix.moa.util.dump.oracle.data.OracleColumn;
import org.ixrilix.moa.util.dump.oracle.data.OracleConstraint;
import org.ixrilix.moa.util.dump.oracle.data.OracleIndex;
import org.ixrilix.moa.util.dump.oracle.data.OracleIndexColumn;
import org.ixrilix.moa.util.dump.oracle.data.OracleIndexExpressions;
import org.ixrilix.moa.util.dump.oracle.data.OracleSequence;
import org.ixrilix.moa.util.dump.oracle.data.OracleTable;
import org.ixrilix.moa.util.migration.MigrationT;
import org.ixrilix.moa.util.migration.column.ColumnConvert;
import org.ixrilix.moa.util.migration.column.ResultColumnConvert;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the option and the column converter for its whole life, so one instance can convert and
 * render several batches that share the same schema settings.
 */
public class MigrationMssql implements MigrationT{

	private static final Logger logger = LoggerFactory.getLogger(MigrationMssql.class);

	/**
	 * Supplies the target database and schema names written into every table, and the
	 * ColumnConvert used to map column types.
	 */
	private MigrationMssqlOption option;
	
	/**
	 * SimpleDateFormat pattern for the script header: year, month, day, weekday name and 12-hour
	 * time, with Korean unit labels in between.
	 */
	private final String DATA_FORMAT = "yyyy년 MM월 dd일 E요일 hh:mm:ss";
	/**
	 * Written before every column line; stringCut later strips it from the first column, so the
	 * separator comma appears only between columns.
	 */
	private final String STR_DELIMITER = "	, ";

	/**
	 * Bracket quoting used for identifiers by changeQuote; these fields are fixed in the
	 * constructor.
	 */
	private final String  quoteStart;
	private final String quoteEnd;
	private final String quoteStringStart;
	private final String quoteStringEnd;
	private final boolean upperCase;
	private DataBaseQuote quote;

	/**
	 * Written as the column default in place of an Oracle SYSDATE or CURRENT_TIMESTAMP default.
	 */
	private final String DATE_DEFAULT = "dbo.kdt()";

	//Index 최대 컬럼 수
	private final int LIMIT_INDEX_COLUMN = 32;
	
	/**
	 * Template whose bracketed tokens are swapped out literally by String.replace in
	 * magrationSequence; tokens that get no value are replaced with an empty string, which leaves
	 * extra spaces.
	 */
	private final String SEQ_SQL = "CREATE SEQUENCE [schema_name].[sequence_name] AS NUMERIC(28) [START_WITH] [INCREMENT] [MINVALUE] [MAXVALUE] [CYCLE] [CACHE]";

	/**
	 * Maps each Oracle column name, type, length, precision and scale to a SQL Server type;
	 * convertOracle needs it to be set.
	 */
	private ColumnConvert colConvert;

	/**
	 * When the option has no ColumnConvert, the exception is created and caught on the spot, so
	 * only a stack trace is printed and colConvert stays unset.
	 */
	public MigrationMssql(Connection mssqlConnection , MigrationMssqlOption option) {
		//Option Setting
		this.option = option;

		ColumnConvert oConvert = option.getColumnConvert();
		if(oConvert == null) {
			try {
				throw new Exception("ColumnConvert가 설정되지 않았습니다.");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else {
			this.colConvert = oConvert;
		}

		//Quote Setting
		this.quoteStart = "[";
		this.quoteEnd = "]";
		this.quoteStringStart = "'";
		this.quoteStringEnd = "'";
		this.upperCase = true;

		// Quote settings kept in a DataBaseQuote object with upper-casing off.
		this.quote = new DataBaseQuote();
		this.quote.setStart("[");
		this.quote.setEnd("]");
		this.quote.setUpperCase(false);
		
		
		
	}

	/**
	 * Wraps an identifier in brackets and changes its case from the upperCase field, which the
	 * constructor sets to true; "user_id" becomes "[USER_ID]".
	 */
	private String changeQuote(String target) {
		if(upperCase) {
			return quoteStart + target.toUpperCase() +quoteEnd;
		}else {
			return quoteStart + target.toLowerCase() +quoteEnd;
		}
	}

	/**
	 * Same as changeQuote above, but the caller chooses the case; setSchema uses it to keep
	 * database and schema names lower case while upper-casing the object name.
	 */
	private String changeQuote(String target,boolean upperCase) {
		if(upperCase) {
			return quoteStart + target.toUpperCase() +quoteEnd;
		}else {
			return quoteStart + target.toLowerCase() +quoteEnd;
		}
	}

	/**
	 * Current local time, formatted with DATA_FORMAT for the generated script's header line.
	 */
	private String toDay() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		return new SimpleDateFormat(DATA_FORMAT).format(calendar.getTime());
	}
	
	/**
	 * Builds a qualified name, with the database part only when it is non-empty: ("Sales", "DBO",
	 * "tb_user") gives "[sales].[dbo].[TB_USER]", and a null database gives "[dbo].[TB_USER]".
	 */
	private String setSchema(String database,String schema,String name) {
		StringBuilder sb = new StringBuilder();
		if(database != null && database.length() > 0) {
			sb.append(changeQuote(database , false));
			sb.append(".");
		}
		sb.append(changeQuote(schema, false));
		sb.append(".");
		sb.append(changeQuote(name, true));
		
		return sb.toString();
	}


	/**
	 * Output order is a header, then, if isDrop is set, TRUNCATE and DROP for every table, then
	 * each table's block: CREATE TABLE, default constraints, primary keys, indexes. isLog also
	 * writes the whole script to the info log.
	 */
	public String createSql(List<MssqlTable> tableList,boolean isDrop,boolean isLog) {

		StringBuilder result = new StringBuilder();
		result.append("--------------------------------------------------"+"\n");
		result.append("-- "+"\n");
		result.append("-- 파일생성 : " + toDay());
		result.append("\n-- "+"\n");
		result.append("--------------------------------------------------"+"\n");
		result.append("\n\n");

		List<String> tableSqlList = new ArrayList<String>();

		List<String> dropList = new ArrayList<String>();

		// Each table is rendered into its own buffer and added to tableSqlList, so the drop
		// statements collected in the same loop can be written ahead of all table blocks.
		for(MssqlTable table : tableList) {

			String tableName = table.getName();

			String cutTableName = null;
			// A name whose third character is an underscore loses its first three characters for
			// default-constraint names: "TB_USER" becomes "USER", giving "DF_USER_AGE"; "USERS" is
			// kept whole.
			if( tableName.length() > 3 && "_".equals(tableName.substring(2 , 3))) {
				cutTableName = tableName.substring(3);
			}else {
				cutTableName = tableName;
			}
			StringBuilder tableSql = new StringBuilder();
			tableSql.append("--------------------------------------------------"+"\n");
			tableSql.append("-- Tables : " + tableName);
			tableSql.append("\n");
			tableSql.append("--------------------------------------------------"+"\n\n");
			tableSql.append("CREATE TABLE ");
			tableSql.append(setSchema(table.getDatabase_name(), table.getSchema_name(), tableName));
			tableSql.append("\n(\n");

			List<MssqlColumn> colList = table.getColumnList();
			StringBuilder colSql = new StringBuilder();
			StringBuilder defSql = new StringBuilder();
			defSql.append("\n");

			// Every column line starts with STR_DELIMITER and ends with a newline, so after
			// stringCut the first line starts with a tab and later lines with a tab and comma.
			for(MssqlColumn col : colList) {
				colSql.append( STR_DELIMITER );
				colSql.append( changeQuote(col.getName()) ) ;
				colSql.append(" ");
				colSql.append( col.getDataType() ) ;
				
				// With no decimals, only the length is written, and a length of -1 becomes MAX, as
				// in NVARCHAR(MAX); with decimals both are written, as in NUMERIC(10,2); with
				// neither, the bare type name is used.
				if(col.getDecimals() == null) {
					if(col.getDataLength() != null) {
						if( col.getDataLength() == -1 ) {
							colSql.append( "(" ) ;
							colSql.append( "MAX" ) ;
							colSql.append( ")" ) ;	
						}
						else {
							colSql.append( "(" ) ;
							colSql.append( col.getDataLength() ) ;
							colSql.append( ")" ) ;
						}

					}
				} else {		
					colSql.append( "(") ;
					colSql.append( col.getDataLength() ) ;
					colSql.append( "," );

					colSql.append( col.getDecimals() ) ;
					colSql.append(")") ;
				}

				// Nullable columns get no NULL keyword, so SQL Server's default nullability
				// applies to them.
				if( !col.isNullable() ) {
					colSql.append(" NOT NULL ");
				}

				String dataDefault = col.getDataDefault();
				
				// Each real default becomes its own ALTER TABLE ... ADD CONSTRAINT DF_<cut
				// name>_<column> DEFAULT <value> FOR <column> statement, written after CREATE
				// TABLE; the text "null" in any case is skipped.
				if(dataDefault != null && ! dataDefault.toLowerCase().equals("null") ) {
					
					defSql.append("ALTER TABLE ");
					defSql.append(setSchema(table.getDatabase_name(), table.getSchema_name(), tableName));
					defSql.append(" ADD CONSTRAINT ");
					
					defSql.append("DF_"+  cutTableName );
					defSql.append("_");
					defSql.append(col.getName() );
					defSql.append(" DEFAULT ") ;
					defSql.append(dataDefault);
					defSql.append(" FOR ") ;
					defSql.append(col.getName() );			
					defSql.append(";\n") ;
				}
				

				colSql.append("\n" ) ;
			}

			// Drops the delimiter in front of the first column and puts a tab in its place, so the
			// column list starts without a leading comma.
			tableSql.append(stringCut(colSql.toString() , STR_DELIMITER , "	")  ) ;
			tableSql.append(");");
			tableSql.append("\n\n");
			
			//Default-Constraint Column 
			tableSql.append(defSql.toString() ) ;
			
			tableSql.append("\n\n");
			List<MssqlConstraint> constraintList = table.getConstraintList();
			StringBuilder constraintSql = new StringBuilder();
			// Only PRIMARY_KEY produces output here; other types only write a log line.
			for(MssqlConstraint constraint : constraintList ) {
				String name = constraint.getName();
				MssqlConstraintType type = constraint.getType();
				List<MssqlIndexColumn> constrColList = constraint.getColumnList();
				int conColSize = constrColList.size();

				// A constraint with an empty column list is logged and skipped, so no ALTER TABLE
				// is started for it.
				if( constrColList == null || conColSize == 0) {
					logger.error("EXP Not Column Table="+ tableName + 	"ConstraintKey=" + type );
					continue;
				}

				constraintSql.append("ALTER TABLE ");
				constraintSql.append(setSchema(table.getDatabase_name(), table.getSchema_name(), tableName));
				constraintSql.append(" ADD CONSTRAINT ");

				// The ALTER TABLE prefix is already written before this switch, so each case has
				// to complete the statement.
				switch(type) {
				case PRIMARY_KEY: 
					constraintSql.append(name);
					constraintSql.append(" PRIMARY KEY CLUSTERED ") ;
					constraintSql.append("(");
					constraintSql.append(getIndexColumnList(constrColList)) ;
					constraintSql.append(");");
					constraintSql.append("\n" ) ;
					break;

				// Text for a single-column DEFAULT constraint goes into defSql, which was copied
				// into tableSql before this loop.
				case DEFAULT: 

					if(conColSize == 1) {
						MssqlIndexColumn indexCol = constrColList.get(0);
						MssqlColumn col = indexCol.getColumn();

						defSql.append("DF_"+  cutTableName );
						defSql.append(" DEFAULT ") ;
						defSql.append(col.getDataDefault());
						defSql.append(" FOR ") ;
						defSql.append(col.getName() );			
						defSql.append("\n") ;

					} else {
						logger.info( "EXP Constraint Column Size Error Table="  + tableName + " Name="+name + " Size="+conColSize ) ;
					}

					break;

				default:
					logger.info("Not Support Constraint Table="+ tableName+ " Name=" + name + " type=" + type );
					break;
				}

			}

			tableSql.append(constraintSql.toString() ) ;
			tableSql.append("\n\n");

			List<MssqlIndex> indexList = table.getIndexList();

			StringBuilder indexSql = new StringBuilder();

			for( MssqlIndex index : indexList ) {

				String name = index.getName();
				List<MssqlIndexColumn> idxColList = index.getColumnList();

				if( idxColList == null || idxColList.size() == 0) {
					logger.error("EXP Not Column Table="+ tableName + 	"IndexName=" + name );
					continue;
				}

				MssqlindexType type = index.getType();
				indexSql.append("CREATE ");

				// UNIQUE has no break, so it writes "UNIQUE" and then falls into the KEY case:
				// "CREATE UNIQUE NONCLUSTERED INDEX" for unique indexes and "CREATE  NONCLUSTERED
				// INDEX" for plain ones.
				switch(type) {

				case UNIQUE:

					indexSql.append("UNIQUE");				

				// The index name is bracketed and upper-cased, while the column list comes from
				// getIndexColumnList.
				case KEY:
					indexSql.append(" NONCLUSTERED INDEX ");
					indexSql.append(changeQuote(name));
					indexSql.append(" ON ");
					indexSql.append(setSchema(table.getDatabase_name(), table.getSchema_name(), tableName));
					indexSql.append("(") ;
					indexSql.append(getIndexColumnList(index.getColumnList()));
					indexSql.append(");");
					indexSql.append("\n" ) ;
					break;

				default:
					logger.info("Not Support IdxKey="+ type.toString() + " Table=" + tableName + " Index=" + name);
					break;
				}
			}

			tableSql.append(indexSql.toString()) ;
			tableSql.append("\n\n");

			// Drop targets are gathered here and written in table order ahead of all CREATE
			// statements, so the script can be run again over an existing schema.
			if(isDrop) {
				dropList.add(setSchema(table.getDatabase_name(), table.getSchema_name(), tableName));
			}

			tableSqlList.add(tableSql.toString());
		}

		// TRUNCATE comes before DROP for each table, as the order in which the statements are
		// written.
		if(isDrop && dropList.size() > 0) {
			result.append("\n\n");
			for(String table : dropList ) {
				result.append("TRUNCATE TABLE ");
				result.append(table);
				result.append(";\n");
				result.append("DROP TABLE ");
				result.append(table);
				result.append(";\n");
			}
			result.append("\n\n");
		}

		for(String data : tableSqlList) {
			result.append(data.toString());
		}

		// isLog only adds a log entry; the same text is returned either way.
		if(isLog) {
			logger.info("\n" + result.toString());
		}

		return result.toString();
	}

	/**
	 * Returns only the tables that mapped fully; the sequence list parameter is not read here.
	 */
	public List<MssqlTable> convertOracle( List<OracleTable> oTableList, List<OracleSequence> oSeqList) {
		List<MssqlTable>  tableList = new ArrayList<MssqlTable>();

		for(OracleTable oTable : oTableList ) {
			List<OracleColumn> oColList = oTable.getColumnList();
			// A table with no columns is logged and left out of the result.
			if(oColList == null || oColList.size() == 0 ) {
				logger.error("EXP Not Column Table="+ oTable.getTableName() );
				continue;
			}

			MssqlTable table = new MssqlTable();
			List<OracleIndex> oIdxList = oTable.getIndexList();
			List<OracleIndexExpressions> oIdxExpList = oTable.getExpressionsList();

			List<MssqlConstraint> constraintList = new ArrayList<MssqlConstraint>();
			List<OracleConstraint> oConstraintList = oTable.getConstraintList();

			table.setName(oTable.getTableName() );
			table.setComment(oTable.getTableComment());
			table.setDatabase_name(option.getDatabaseName());
			table.setSchema_name(option.getSchemaName());

			List<MssqlColumn> colList = new ArrayList<MssqlColumn>();
			// Set when ColumnConvert returns null for a column; the loop stops and the whole table
			// is dropped from the result below.
			boolean isConumnExp = false;
			for(OracleColumn oCol : oColList) {
				MssqlColumn col = new MssqlColumn();

				col.setName(oCol.getColumnName() );

				ResultColumnConvert convert = colConvert.convert(oCol.getColumnName() , oCol.getDataType() , oCol.getDataLength()  , oCol.getDataPrecision() , oCol.getDataScale());
				if(convert == null) {
					logger.error("EXP Table ColumnType Null Table="+ oTable.getTableName() + " name=" + oCol.getColumnName() + " Type="+oCol.getDataType() );
					isConumnExp = true;
					break;
				}

				col.setDataType( convert.getType() );
				col.setDataLength(convert.getLength());
				col.setDecimals(convert.getScale());

				// Oracle defaults are trimmed and then matched in order: date keywords, NULL, the
				// 1970 TO_DATE literal, text containing "INT", numeric target types, and finally
				// quoting for anything else.
				String dataDefault = oCol.getDataDefault();

				if( dataDefault != null && dataDefault.length() > 0) {
					dataDefault = dataDefault.trim();
					if(dataDefault.toUpperCase().equals("SYSDATE") 
							|| dataDefault.toUpperCase().equals("CURRENT_TIMESTAMP")  ) {
						col.setDataDefault(DATE_DEFAULT);
					}					
					else if(dataDefault.toUpperCase().equals("NULL")){
						// NULL 기본값은 설정하지 않음
					}					
					else if (dataDefault.toUpperCase().equals("TO_DATE('1970','YYYY')")) {
						// Oracle's TO_DATE('1970','YYYY') default is written as the string literal
						// '1970-01-01'.
						col.setDataDefault("'1970-01-01'");
					}					
					else if (dataDefault.indexOf("INT") > -1) {
						// This check is case-sensitive and looks at the trimmed default text
						// itself, not the target type; any default containing "INT" is copied
						// unchanged.
						col.setDataDefault(dataDefault);
					}										
					else if(convert.getType().equals("TINYINT")
							|| convert.getType().equals("SMALLINT")
							|| convert.getType().equals("MEDIUMINT")
							|| convert.getType().equals("INT")
							|| convert.getType().equals("BIGINT")
							|| convert.getType().equals("DECIMAL")
							|| convert.getType().equals("FLOAT")
							|| convert.getType().equals("DOUBLE")
							|| convert.getType().equals("BIT")
							|| convert.getType().equals("NUMERIC") ){
						// Defaults for numeric or bit target types are copied unquoted, so a
						// default of 0 stays 0.
						col.setDataDefault(dataDefault);
					}
					else {
						// Defaults that already start with a single quote are kept; others are
						// wrapped, so Y on a character column becomes 'Y'.
						if(dataDefault.startsWith("'")){
							col.setDataDefault(dataDefault);
						}else {
							col.setDataDefault( changeQuoteString ( dataDefault ) );
						}					
					}


				}
				col.setNullable( oCol.isNullable() );
				col.setOrder( oCol.getColumnID() );
				col.setComment(oCol.getColumnComment());
				colList.add(col);

			}

			// Columns are all-or-nothing: a single unmapped column drops the table.
			if(isConumnExp) {
				continue;
			}
			table.setColumnList(colList);

			boolean isExpCon = false;

			for(OracleConstraint oConstraint : oConstraintList ) {

				String oConType = oConstraint.getConstraintType();
				// Only primary keys ("P") are converted; other Oracle constraint types are ignored
				// here.
				if(oConType.equals("P") ) {

					MssqlConstraint constraint = new MssqlConstraint();

					constraint.setType( MssqlConstraintType.PRIMARY_KEY );
					constraint.setName(oConstraint.getIndexName() );

					//대표 key에 설정된 컬럼정보
					List<OracleColumn> oColConstraintList = oConstraint.getColunmList();
					// A primary key without columns, an index that cannot be found, or a column
					// that cannot be mapped sets isExpCon, and the table is then skipped.
					if( oColConstraintList == null ||oColConstraintList.size() == 0 ) {
						logger.error("EXP Not PK Index Column Table="+ oTable.getTableName() + " Constraint Index="+oConstraint.getIndexName());
						isExpCon = true;
						continue;
					}

					//대표 Key에 설정된 인덱스 구조
					OracleIndex oIdxConstraint = null;
					// Looks up the index behind the primary key by name to get each column's sort
					// order.
					for(int oIdxCnt = 0 ; oIdxCnt < oIdxList.size()  ; oIdxCnt++) {
						OracleIndex oIdx = oIdxList.get(oIdxCnt);

						if( oIdx.getIndexName().equals( oConstraint.getIndexName() )) {
							oIdxConstraint = oIdx;
							// Removing the key's index from oIdxList keeps the index loop below
							// from emitting it again as a separate index; the break right after
							// keeps the index-based loop valid.
							oIdxList.remove(oIdxCnt);
							break;
						}
					}

					if(oIdxConstraint == null) {
						logger.error("EXP PK Index Null Table="+ oTable.getTableName() + " Constraint Index="+oConstraint.getIndexName());
						isExpCon = true;
						continue;
					}

					List<MssqlIndexColumn> idxColList = new ArrayList<MssqlIndexColumn>();
					for(OracleColumn oColConstraint : oColConstraintList ) {
						MssqlIndexColumn idxCol = new MssqlIndexColumn();
						idxCol.setName(oColConstraint.getColumnName()); 
						idxCol.setOrder(oColConstraint.getColumnID() ); 

						// Copies sort order from the index column with the same name; if none
						// matches, setSorting is never called.
						for(OracleIndexColumn oIdxCol : oIdxConstraint.getColumnList()) {
							if( oColConstraint.getColumnName().equals( oIdxCol.getColumnName() ) ) {

								if( oIdxCol.getDescend().equals("ASC") ){
									idxCol.setSorting(DataBaseOrderType.ASC);
								}else {
									idxCol.setSorting(DataBaseOrderType.DESC);
								}
							}
						}

						// Links the key column to the converted MssqlColumn by exact name.
						MssqlColumn col = getMssqlColumn(colList , oColConstraint.getColumnName());
						if(col == null) {
							logger.error("EXP Constraint Column Null Table="+ oTable.getTableName() + 
									" Index="+oConstraint.getIndexName() + " Column="+oColConstraint.getColumnName()  );
							isExpCon = true;
							continue;
						}
						idxCol.setColumn(col);
						idxColList.add(idxCol);

					}

					constraint.setColumnList(idxColList);
					constraintList.add(constraint);

				}

			}
			
			if(isExpCon){
				continue;
			}
			
			table.setConstraintList(constraintList);


			boolean isExpIndexCol = false;
			List<MssqlIndex> idxList = new ArrayList<MssqlIndex>();
			// Every index left after primary-key removal becomes UNIQUE when its uniqueness is
			// "UNIQUE" in any case, and KEY otherwise.
			for(OracleIndex oIdx : oIdxList) {	

				MssqlIndex idx = new MssqlIndex();
				idx.setName(oIdx.getIndexName());

				if(oIdx.getUniqueness().toUpperCase().equals("UNIQUE") ) {
					idx.setType(MssqlindexType.UNIQUE);
				}else {
					idx.setType(MssqlindexType.KEY);
				}

				List<OracleIndexColumn> oIdxColList = oIdx.getColumnList();
				if(oIdxColList == null || oIdxColList.size() == 0 ) {
					logger.error("EXP Not Index Column Table="+ oTable.getTableName() + " Index="+oIdx.getIndexName());
					isExpIndexCol = true;
					continue;
				}

				// An index with more columns than LIMIT_INDEX_COLUMN (32) is logged and causes the
				// whole table to be skipped.
				if( oIdxColList.size() > LIMIT_INDEX_COLUMN  ) {
					logger.error("EXP Index Size Over Table="+ oTable.getTableName() + " Index="+oIdx.getIndexName());
					isExpIndexCol = true;
					continue;
				}

				List<MssqlIndexColumn> idxColList = new ArrayList<MssqlIndexColumn>();
				for(OracleIndexColumn oIdxCol : oIdxColList) {
					MssqlIndexColumn idxCol = new MssqlIndexColumn();

					if( oIdxCol.getDescend().equals("ASC") ){
						idxCol.setSorting(DataBaseOrderType.ASC);
					}else {
						idxCol.setSorting(DataBaseOrderType.DESC);				
					}



					// Oracle names the hidden column of a function-based index starting with
					// "SYS_"; its real expression is looked up by table name, index name and
					// column position.
					String idxColName = oIdxCol.getColumnName();
					// 함수 기반 인덱스의 가상 컬럼은 실제 표현식으로 대체
					if(idxColName.startsWith("SYS_") ){

						for(OracleIndexExpressions oIdxExp : oIdxExpList ) {
							if( oIdxExp.getTABLE_NAME().equals(oTable.getTableName())
									&& oIdxExp.getINDEX_NAME().equals(oIdx.getIndexName())
									&& oIdxExp.getCOLUMN_POSITION().intValue() == oIdxCol.getColumnPosition() ) {

								// Double quotes are removed from the expression, so "EMAIL"
								// becomes EMAIL and can match a converted column name.
								idxColName = oIdxExp.getCOLUMN_EXPRESSION().replace("\"", "" );
								break;
							}
						}
					}

					// The lookup uses the expression text; an expression that is not a plain
					// column name finds no column and marks the table as failed.
					MssqlColumn col = getMssqlColumn(colList , idxColName );

					if(col == null) {
						logger.error("EXP Index Column Null Table="+ oTable.getTableName() + 
								" Index="+oIdx.getIndexName() + " Column="+ oIdxCol.getColumnName()  );
						isExpIndexCol = true;
						continue;
					}


					idxCol.setColumn(col);
					idxCol.setName(idxColName);
					idxCol.setOrder(oIdxCol.getColumnPosition());

					idxColList.add(idxCol);

				}

				idx.setColumnList(idxColList);
				idxList.add(idx);			
			}

			// Any failed index leaves the whole table out of the result, not just that index.
			if(isExpIndexCol) {
				continue;
			}

			table.setIndexList(idxList);
			tableList.add(table);		
		}

		return tableList;
	}

	/**
	 * Removes double and single quotes from target and returns the first column whose name matches
	 * it exactly and case-sensitively, or null when none does.
	 */
	private MssqlColumn getMssqlColumn(List<MssqlColumn> list,String target) {
		target = target.replace("\"", "");
		target = target.replace("'", "");
		for(MssqlColumn data : list) {
			if( data.getName().equals(target) ) {
				return data;
			}
		}		
		return null;
	}
	/**
	 * Wraps a value in single quotes as is; quotes inside the value are not escaped.
	 */
	private String changeQuoteString(String target) {
		return quoteStringStart + target +quoteStringEnd;
	}

	/**
	 * Joins index columns as "[A], [B](10) DESC": the name is bracketed and upper-cased, a
	 * positive length is added in parentheses, and only DESC is written since ascending is the
	 * default.
	 */
	private String getIndexColumnList(List<MssqlIndexColumn> list) {
		StringBuilder idxColSql = new StringBuilder();
		for( MssqlIndexColumn idxCol : list ) {
			// Each entry is prefixed with ", " and the first prefix is cut at the end, which
			// avoids tracking the first element in the loop.
			idxColSql.append( ", " );
			String name = changeQuote( idxCol.getName() );

			Integer colLen = idxCol.getLength();

			idxColSql.append(name);

			if(colLen != null && colLen > 0) {
				idxColSql.append("(");
				idxColSql.append( colLen );
				idxColSql.append(")");
			}			
			if(idxCol.getSorting() == DataBaseOrderType.DESC) {
				idxColSql.append(" DESC");
			}
		}

		String result = idxColSql.toString();

		if( result.startsWith(", ")) {
			result = result.substring( ", ".length() );
		}

		return result;

	}

	/**
	 * Removes one leading startStr if it is present, then always prepends appendStr.
	 */
	private String stringCut(String data,String startStr,String appendStr) {
		if(data.startsWith(startStr) ) {
			data = data.substring(startStr.length());
		}
		return appendStr + data;
	}


	/**
	 * Fills SEQ_SQL for each sequence and joins the statements with ";\n". For example,
	 * LAST_NUMBER 101, INCREMENT_BY 1, MIN_VALUE 1, MAX_VALUE 0, CYCLE_FLAG N and CACHE_SIZE 20
	 * give "START WITH 101 INCREMENT BY 1 MINVALUE 1  NO CYCLE CACHE 20".
	 */
	public String magrationSequence(List<OracleSequence> oSeqList) {

		String defSeqSql = SEQ_SQL;

		// The schema and sequence names are put in without brackets, because the bracketed tokens
		// are only placeholders.
		defSeqSql = defSeqSql.replace("[schema_name]", option.getSchemaName());

		List<String> exeSeqSqlList = new ArrayList<String>();

		for(OracleSequence seqData : oSeqList) {

			String nSeqSql  = defSeqSql.replace("[sequence_name]" , seqData.getSEQUENCE_NAME() );


			// LAST_NUMBER becomes START WITH; a null, empty or "0" value leaves the option out,
			// which also applies to the increment, min, max and cache below.
			if( seqData.getLAST_NUMBER() == null ||  seqData.getLAST_NUMBER().length() == 0 || seqData.getLAST_NUMBER().equals("0") ){
				nSeqSql  = nSeqSql.replace("[START_WITH]" , "" );
			}else {
				nSeqSql  = nSeqSql.replace("[START_WITH]" , "START WITH " + seqData.getLAST_NUMBER() );
			}

			if( seqData.getINCREMENT_BY() == null ||  seqData.getINCREMENT_BY().length() == 0 || seqData.getINCREMENT_BY().equals("0") ){
				nSeqSql  = nSeqSql.replace("[INCREMENT]" , "" );
			}else {
				nSeqSql  = nSeqSql.replace("[INCREMENT]" , "INCREMENT BY " + seqData.getINCREMENT_BY() );
			}

			if( seqData.getMIN_VALUE() == null ||  seqData.getMIN_VALUE().length() == 0 || seqData.getMIN_VALUE().equals("0") ){
				nSeqSql  = nSeqSql.replace("[MINVALUE]" , "" );
			}else {
				nSeqSql  = nSeqSql.replace("[MINVALUE]" , "MINVALUE " + seqData.getMIN_VALUE() );
			}

			if( seqData.getMAX_VALUE() == null ||  seqData.getMAX_VALUE().length() == 0 || seqData.getMAX_VALUE().equals("0") ){
				nSeqSql  = nSeqSql.replace("[MAXVALUE]" , "" );
			}else {
				nSeqSql  = nSeqSql.replace("[MAXVALUE]" , "MAXVALUE " + seqData.getMAX_VALUE() );
			}

			// Only a null or exactly "N" flag gives NO CYCLE; any other value gives CYCLE.
			if( seqData.getCYCLE_FLAG() == null || seqData.getCYCLE_FLAG().equals("N") ){
				nSeqSql  = nSeqSql.replace("[CYCLE]" , "NO CYCLE" );
			}else {
				nSeqSql  = nSeqSql.replace("[CYCLE]" , "CYCLE" );
			}

			if( seqData.getCACHE_SIZE() == null ||  seqData.getCACHE_SIZE().length() == 0 || seqData.getCACHE_SIZE().equals("0") ){
				nSeqSql  = nSeqSql.replace("[CACHE]" , "" );
			}else {
				nSeqSql  = nSeqSql.replace("[CACHE]" , "CACHE " + seqData.getCACHE_SIZE() );
			}

			exeSeqSqlList.add(nSeqSql);
		}

		StringBuilder result = new StringBuilder();
		for(String sql  : exeSeqSqlList) {			
			result.append(sql);
			result.append(";\n");
		}

		return result.toString();
	}

	/**
	 * Reads Oracle metadata for a fixed list of tables, converts it with a ColumnConvertToOracle,
	 * and writes the table script and the sequence script as UTF-8 files under the configured
	 * output directory.
	 */
	public static void main(String[] args) {

		try {
			Connection newmoaconn = ConnectionFactory.newConnection("Oracle", Config.getConfig("migration.oracle.url"), Config.getConfig("migration.oracle.user"), Config.getConfig("migration.oracle.password", "")  );

			OracleDump od = new OracleDump(  newmoaconn  );

			List<String> tList = new ArrayList<String>();
			tList.add("TB_ARA_SMR_CATEGORY");
			tList.add("TB_ARA_SMR_DOC");
			tList.add("TB_ARA_SMR_DOC_OBJECT");
			tList.add("TB_ARA_SMR_DOC_ONTOLOGY");
			tList.add("TB_ARA_SMR_DOC_SYL");

			// Removes names with the given prefix; cnt-- after each removal makes the loop check
			// the element that has shifted into the freed index.
			for(int cnt = 0 ; cnt < tList.size(); cnt++) {
				if(tList.get(cnt).startsWith("TB_ARA_WORD")) {
					tList.remove(cnt--);
				}
			}

			List<OracleSequence> seqList = od.getSequenceList();

			List<OracleTable> oTableList = null;

			oTableList = od.getTableInfo(tList);

			Connection mmcc = ConnectionFactory.newConnection("MSSQL", Config.getConfig("migration.mssql.url") , Config.getConfig("migration.mssql.user"), Config.getConfig("migration.mssql.password", ""));

			MigrationMssqlOption option = new MigrationMssqlOption();
			option.setSchemaName("dbo");
			ColumnConvert mConvert =  new ColumnConvertToOracle();
			option.setColumnConvert(mConvert);

			// The SQL Server connection is passed along, but all output from this object is
			// returned as text and written to files.
			MigrationMssql mm = new MigrationMssql(mmcc,option); 

			// Conversion has to run first, because createSql works only on the MssqlTable list it
			// returns.
			List<MssqlTable> tableList = mm.convertOracle( oTableList, od.getSequenceList()  );

			// With isDrop set, the table script starts with TRUNCATE and DROP statements; with
			// isLog false, nothing is logged.
			String sql = mm.createSql(tableList,true,false);

			FileUtil.fileOutput(sql, "utf-8", Config.getConfig("migration.output.dir", ".") + "/table-180829-sample.sql",false);

			String seqSql = mm.magrationSequence(seqList);
			FileUtil.fileOutput(seqSql, "utf-8", Config.getConfig("migration.output.dir", ".") + "/seq-180829-sample.sql",false);



		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Implements the MigrationT entry point with an empty body, so calling it does no work.
	 */
	@Override
	public void start(List<T> object) {

	}



}
