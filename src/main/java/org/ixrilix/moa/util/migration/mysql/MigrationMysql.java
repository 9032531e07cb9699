/*
 * Converts Oracle table metadata, as read by OracleDump, into MySQL table models, and renders
 * those models and Oracle sequences as MySQL script text. convertOracle maps each column through
 * the configured ColumnConvert, rewrites defaults, turns the longest VARCHAR columns into TEXT
 * when their summed length is too high, and rebuilds the primary key and the remaining indexes. A
 * table with any mapping problem is logged and left out of the result. convertOracle also removes
 * each matched primary key index from the input table's own index list, so the given OracleTable
 * objects are changed by the call. createSql then writes DROP and CREATE TABLE statements from the
 * models with the backtick and single-quote quoting fixed in the constructor, createSequence
 * writes sequence statements or sequence-table rows, and main chains these from an Oracle
 * connection to two output files.
 */
package org.ixrilix.moa.util.migration.mysql;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.poi.ss.formula.functions.T;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.jdbc.connection.ConnectionFactory;
import org.ixrilix.common.data.file.FileUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.moa.util.dump.DataBaseOrderType;
import org.ixrilix.moa.util.dump.DataBaseQuote;
import org.ixrilix.moa.util.dump.mysql.MysqlColumn;
import org.ixrilix.moa.util.dump.mysql.MysqlConstraint;
import org.ixrilix.moa.util.dump.mysql.MysqlConstraintType;
import org.ixrilix.moa.util.dump.mysql.MysqlIndex;
import org.ixrilix.moa.util.dump.mysql.MysqlIndexColumn;
import org.ixrilix.moa.util.dump.mysql.MysqlIndexType;
import org.ixrilix.moa.util.dump.mysql.MysqlTable;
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

public class MigrationMysql implements MigrationT {

	private final static Logger logger = LoggerFactory.getLogger(MigrationMysql.class);

	/**
	 * Supplies the column converter and the engine, charset and collate that convertOracle applies
	 * to every converted table.
	 */
	private DBMigrationMysqlOption option;

	/**
	 * Maximum number of columns in a primary key or index; convertOracle skips the whole table
	 * when a key has more.
	 */
	private final  int LIMIT_INDEX_COLUMN = 16 ;
	/**
	 * Tables with more columns than this are logged and skipped by convertOracle.
	 */
	private final  int LIMIT_COLUMN = 1017 ;
	/**
	 * Default written in place of the Oracle SYSDATE and CURRENT_TIMESTAMP defaults.
	 */
	private final String DATE_DEFAULT = "NOW()";
	
	/**
	 * Identifier quotes used by changeQuote, set to backticks in the constructor.
	 */
	private final String quoteStart ;
	private final String quoteEnd ;
	/**
	 * Literal quotes used by changeQuoteString.
	 */
	private final String quoteStringStart ;
	private final String quoteStringEnd ;
	
	/**
	 * Set to true in the constructor, so changeQuote always upper-cases identifiers.
	 */
	private final boolean upperCase ;
	
	private DataBaseQuote quote;
	
	/**
	 * Put in front of every column, key and index line inside CREATE TABLE; stringCut removes it
	 * from the first column line only.
	 */
	private final String STR_DELIMITER = "\t, ";
	
	/**
	 * Pattern for the script header time: date, weekday name and a 12-hour clock with no AM/PM
	 * marker.
	 */
	private final String DATA_FORMAT = "yyyy년 MM월 dd일 E요일 hh:mm:ss" ;
	
	/**
	 * Maps an Oracle type, length, precision and scale to a MySQL type, length and scale; taken
	 * from the option.
	 */
	private ColumnConvert colConvert;

	public MigrationMysql(final Connection mssqlConnection, final DBMigrationMysqlOption option) {
		this.option = option;
		ColumnConvert oConvert = option.getColConvert();
		// A missing converter only prints a stack trace; the constructor still returns and
		// colConvert stays null.
		if (oConvert == null) {
			try {
				throw new Exception("ColumnConvert가 설정되지 않았습니다.");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			this.colConvert = oConvert;
		}
		// Quotes and identifier case are fixed here and are not taken from the option.
		quoteStart = "`";
        quoteEnd = "`";
        quoteStringStart = "'";
        quoteStringEnd = "'";
		upperCase = true;
		quote = new DataBaseQuote() ;
		quote.setStart("`");
		quote.setEnd("`") ;
		quote.setUpperCase(false);
	}

	/**
	 * 
	 * <pre>
	 * 1. 개요 : 데이터 변환
	 * 2. 처리내용 : 데이터 변환
	 * </pre>
	 * 
	 */
	public List<MysqlTable> convert() {
		// Passes an empty table list, so the result is always an empty list; only the option
		// values are read.
		return convertOracle(new ArrayList<OracleTable>(), null) ;
	}

	/**
	 * 
	 * <pre>
	 * 1. 개요 : sql 생성
	 * 2. 처리내용 : sql 생성
	 * </pre>
	 * 
	 * @param mTableList
	 */
	public String createSql(List<MysqlTable> mTableList) {
		// Defaults to writing DROP statements and logging the whole script.
		return createSql(mTableList,true,true) ;
	}

	public String createSql(List<MysqlTable> mssqlTableList, boolean isDrop) {
		// Keeps logging on.
		return createSql(mssqlTableList,isDrop,true) ;
	}
	
	/**
	 * Formats the current time with DATA_FORMAT in the default locale, so the weekday name follows
	 * that locale.
	 */
	private String toDay() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		
		SimpleDateFormat dataFormat = new SimpleDateFormat(DATA_FORMAT);
		return dataFormat.format(calendar.getTime());
	}
	

	public String createSql(List<MysqlTable> mTableList, boolean isDrop, boolean isLog) {
		
		// A null list gives null rather than a script; an empty list gives only the header.
		if(mTableList == null) return null ;
		
		StringBuilder result = new StringBuilder();
		
		result.append("--------------------------------------------------\n") ;
		result.append("-- \n") ;
		result.append("-- 파일생성 : "+toDay()) ;
		result.append("\n-- \n") ;
		result.append("--------------------------------------------------\n") ;
		result.append("\n\n");
		
		// Drop문장 리스트
		List<String> dropList = new ArrayList<String>() ; 
		// Table 정보 String 출력
		StringBuilder tableListStr = new StringBuilder();
		
		for (final MysqlTable table : mTableList) {
			String tableName = table.getName() ;
			
			/* 기본 테이블 출력정보 */
			StringBuilder tableSql = new StringBuilder() ; 
			
			// All DROP statements are collected and written before any CREATE TABLE.
			if(isDrop) {
				// changeQuote upper-cases the name, so a table foo gives DROP TABLE IF EXISTS
				// `FOO`;.
				dropList.add("DROP TABLE IF EXISTS "+changeQuote(tableName)+";\n") ;
			}
			tableSql.append("--------------------------------------------------\n");
			tableSql.append("-- Tables : " + tableName);
			tableSql.append("\n");
			tableSql.append("--------------------------------------------------\n\n");
			tableSql.append("CREATE TABLE ");
			tableSql.append(changeQuote(tableName));
			tableSql.append(" \n(\n");

			List<MysqlColumn> colList = table.getColumnList();
			
			/* 컬럼내용정보 */
			StringBuilder colSql = new StringBuilder() ; 
			// Every column line starts with "\t, " so that key and index lines appended after the
			// columns continue the same comma-separated list.
			for (MysqlColumn col : colList) {
				
				colSql.append(STR_DELIMITER);
				colSql.append(changeQuote(col.getName())); 
				colSql.append(" ");				
				colSql.append(col.getDataType());
				
				// 길이 및 소수점 자리수 설정
				if(col.getDecimals() == null) {
					if(col.getDataLength() != null) {
						colSql.append("(") ; 
						colSql.append(col.getDataLength()) ;
						colSql.append(")") ;
					}
				} else {
					colSql.append("(") ;
					colSql.append(col.getDataLength()) ;
					colSql.append(",") ;
					colSql.append(col.getDecimals()) ;
					colSql.append(")") ;
				}
				
				String dataDefault = col.getDataDefault();
				// A default that is null or the text NULL in any case is omitted; any other
				// default is written verbatim, so convertOracle must already have quoted string
				// values.
				if (dataDefault != null && !dataDefault.toLowerCase().equals("null")) {
					colSql.append(" DEFAULT ");
					colSql.append(dataDefault);
				}
				
				String mComment = col.getComment();
				if(mComment != null) {
					colSql.append(" COMMENT ");
					// The comment text is written as a quoted literal through changeQuoteString.
					colSql.append(changeQuoteString(mComment));
				}
				
				String mCollate = col.getCollate() ;
				if(mCollate != null) {
					// Column collation is written only for these character types, matched by exact
					// upper-case type name; other types drop it.
					if(col.getDataType().equals("CHAR") || col.getDataType().equals("VARCHAR") || col.getDataType().equals("TINYTEXT") || col.getDataType().equals("TEXT") || col.getDataType().equals("MEDIUMTEXT") || col.getDataType().equals("LONGTEXT")) {
						colSql.append(" COLLATE ");
						colSql.append(changeQuoteString(mCollate));
					}
				}
				
				

				colSql.append("\n");
			}
			
			// The first column loses its "\t, " prefix and gets "\t" instead, e.g. "\t, `A`
			// INT\n\t, `B` ..." becomes "\t`A` INT\n\t, `B` ...".
			tableSql.append(stringCut(colSql.toString(), STR_DELIMITER, "\t"));
			
			List<MysqlConstraint> constraintList = table.getConstraintList();
			StringBuilder constraintSql = new StringBuilder();
			for(MysqlConstraint constraint : constraintList) {
				
				MysqlConstraintType constrType = constraint.getType();
				List<MysqlIndexColumn> constrColList =constraint.getColumnList() ;
				// A constraint without columns is logged and left out of the statement.
				if(constrColList == null || constrColList.size() == 0) {
					logger.error("EXP Not Column Table="+tableName+"ConstraintKey="+constrType);
					continue;
				}
				
				// Only primary keys are written; any other constraint type falls to default and is
				// left out without a log entry.
				switch (constrType) {
				case PRIMARY_KEY:
					constraintSql.append(STR_DELIMITER);
					constraintSql.append("PRIMARY KEY ");
					constraintSql.append("(");
					constraintSql.append(getIndexColumnList(constrColList));	
					constraintSql.append(")");
					constraintSql.append("\n");
					break;

				default:
					break;
				}

			}
			tableSql.append(constraintSql.toString());
			
			List<MysqlIndex> indexList = table.getIndexList();
			StringBuilder indexSql = new StringBuilder();
			for (MysqlIndex index : indexList) {
				String idxName = index.getName() ;
				List<MysqlIndexColumn> idxColList = index.getColumnList();
				if(idxColList == null || idxColList.size() == 0) {
					logger.error("EXP Not Column Table="+tableName+"IndexName="+idxName);
					continue;
				}
				
				MysqlIndexType idxType = index.getType() ;
				
				// UNIQUE gives "\t, UNIQUE INDEX", KEY gives "\t, INDEX"; any other type is
				// logged, and continue moves to the next index without writing anything.
				switch (idxType) {
					case UNIQUE:
						indexSql.append(STR_DELIMITER);
						indexSql.append("UNIQUE ");
						break;
						
					case KEY:
						indexSql.append(STR_DELIMITER);
						break;

					default:
						logger.info("Not Support IdxKey="+idxType.toString() + " Table="+tableName+" Index="+idxName);
						continue ;
				}
				
				indexSql.append("INDEX ");
				indexSql.append(changeQuote(idxName));
				indexSql.append("(");
				indexSql.append(getIndexColumnList(index.getColumnList()));		
				indexSql.append(")");
				indexSql.append("\n");
			}
			tableSql.append(indexSql.toString());

			// Table options follow the closing parenthesis; the engine name is written bare while
			// charset, collate and comment are written as quoted literals.
			tableSql.append(")\n");
			
			String engine = table.getEngine() ;
			if(engine != null && engine.length()>0) { 
				tableSql.append("ENGINE=");
				tableSql.append(engine);
				tableSql.append("\n");
			}
			
			String charSet = table.getCharSet() ;
			if(charSet != null && charSet.length()>0) { 
				tableSql.append("DEFAULT CHARSET=");
				tableSql.append(changeQuoteString(charSet));
				tableSql.append("\n");
			}
			
			String collate = table.getCollate() ;
			if(collate != null && collate.length()>0) { 
				tableSql.append("COLLATE=");
				tableSql.append(changeQuoteString(collate));
				tableSql.append("\n");
			}
			
			String comment = table.getComment() ;
			if(comment != null && comment.length()>0) { 
				tableSql.append("COMMENT=");
				tableSql.append(changeQuoteString(comment));
				tableSql.append("\n");
			}
			

			tableListStr.append(tableSql.toString()) ;
			// The semicolon ending each CREATE TABLE is written only after its options.
			tableListStr.append(";\n\n\n");
			
		}
		
		if(isDrop) {
			for(String table : dropList) {
				result.append(table);
			}
			result.append("\n\n\n");
		}
		
		result.append(tableListStr.toString());
		
		// The log entry holds the whole script, headers and drops included.
		if(isLog)logger.info("\n"+ result.toString());
		
		return result.toString() ;
	}
	/**
	 * Removes startStr once from the front of data when it is there, then puts appendStr in front;
	 * data without that prefix just gets appendStr added.
	 */
	private String stringCut(String data, String startStr, String appendStr) {
		if(data.startsWith(startStr)) data = data.substring(startStr.length());
		return appendStr + data ;
	}
	
	
	/**
	 * Quotes and upper-cases each key column and appends its prefix length when it is positive,
	 * then cuts the ", " before the first entry; e.g. name with length 10 and id with no length
	 * give `NAME`(10), `ID`.
	 */
	private String getIndexColumnList(List<MysqlIndexColumn> list) {
		StringBuilder idxColSql = new StringBuilder() ;
		for (MysqlIndexColumn idxCol : list) {
			idxColSql.append(", ");
			String name = changeQuote(idxCol.getName()) ;
			Integer colLen = idxCol.getLength() ;
			idxColSql.append(name);
			if(colLen != null && colLen > 0) {
				idxColSql.append("(")  ;
				idxColSql.append(colLen);
				idxColSql.append(")") ;
			}
		}	
		String result = idxColSql.toString();
		
		if (result.startsWith(", ")) {
			result = result.substring(2);
		}
		return result;
	}

	/**
	 * Since upperCase is true, the first branch is taken and emp_no becomes `EMP_NO`.
	 */
	private String changeQuote(String target) {
		if(upperCase) {
			return quoteStart + target.toUpperCase() + quoteEnd ;
		}
		return quoteStart + target.toLowerCase() + quoteEnd ;
	}
	/**
	 * Doubles each single quote before wrapping, so a'b becomes 'a''b'.
	 */
	private String changeQuoteString(String target) {
		return quoteStringStart + target.replace("'", "''") + quoteStringEnd ;
	}
	/**
	 * Oracle 테이블 정보를 Mysql 테이블 정보로 변환한다.
	 * 
	 * @param oTableList
	 * @param oSeqList 사용하지 않음
	 * @return 변환된 Mysql 테이블 리스트
	 */
	public List<MysqlTable> convertOracle(List<OracleTable> oTableList, List<OracleSequence> oSeqList) {

		// An option that is null or empty is left unset on every table and column, so createSql
		// writes no matching clause.
		boolean isEngine = true;
		boolean isCharSet = true;
		boolean isCollate = true;

		String engine = option.getEngine();
		if (engine == null || engine.length() == 0)	isEngine = false;

		String charSet = option.getCharSet();
		if (charSet == null || charSet.length() == 0)	isCharSet = false;

		String collate = option.getCollate();
		if (collate == null || collate.length() == 0) isCollate = false;

		List<MysqlTable> mTableList = new ArrayList<MysqlTable>();

		for (OracleTable oTable : oTableList) {
			List<OracleColumn> oColList = oTable.getColumnList();
			// Tables with no columns, or with more than LIMIT_COLUMN, are logged and do not appear
			// in the result.
			if (oColList == null || oColList.size() == 0) {
				logger.error("EXP Not Column Table=" + oTable.getTableName());	continue;
			}
			
			if (oColList.size() > LIMIT_COLUMN) {
				logger.error("EXP Column Size Over Table=" + oTable.getTableName() + "("	+ oColList.size() + "/"	+ LIMIT_COLUMN + ")");	continue;
			}

			MysqlTable mTable = new MysqlTable();
			/* Mysql 컬럼 리스트 데이터 */
			List<MysqlColumn> mColList = new ArrayList<MysqlColumn>();
			/* Mysql 제약조건 리스트 데이터 */
			List<MysqlConstraint> mConstraintList = new ArrayList<MysqlConstraint>();

			/* Oracle 테이블에서 제약조건 가져옴 */
			List<OracleConstraint> oConstraintList = oTable.getConstraintList();

			/* Oracle 테이블에서 index 정보 가져옴 */
			List<OracleIndex> oIdxList = oTable.getIndexList();

			/* Oracle 테이블에서 index 정보 가져옴 (SYS_xxxx)값을 처리 하기 위해*/
			List<OracleIndexExpressions> oIdxExpList = oTable.getExpressionsList();

			// Engine 설정
			if (isEngine) 	mTable.setEngine(engine);
			// charSet 설정
			if (isCharSet) 	mTable.setCharSet(charSet);
			// collate 설정
			if (isCollate) 	mTable.setCollate(collate);

			// 테이블 이름 설정
			mTable.setName(oTable.getTableName());
			// 테이블 설명 설정
			mTable.setComment(oTable.getTableComment());
			
			
			// VARCHAR 컬럼 길이 합계 체크용
			List<MysqlColumn> varList = new ArrayList<MysqlColumn>();
			// 컬럼 타입 변환 실패 여부
			boolean isConumnExp = false ;
			for (OracleColumn oCol : oColList) {
				MysqlColumn mCol = new MysqlColumn();

				// charSet 설정 추가
				if (isCharSet) 	mCol.setCharSet(charSet);
				// Every column gets the option collate, whatever its type; createSql writes it
				// only for character types.
				if (isCollate) 	mCol.setCollate(collate);

				// 컬럼명 설정
				mCol.setName(oCol.getColumnName());
				
				// A null result ends the column loop, and the isConumnExp check below then skips
				// the whole table, not just this column.
				ResultColumnConvert convert = colConvert.convert(oCol.getColumnName(), oCol.getDataType(), oCol.getDataLength(), oCol.getDataPrecision(), oCol.getDataScale()) ;
				
				if (convert == null) {
					logger.error("EXP Table ColumnType Null Table=" + oTable.getTableName() + " name="+oCol.getColumnName() + " Type=" + oCol.getDataType());
					isConumnExp = true;
					break; 
				}
				mCol.setDataType(convert.getType());
				mCol.setDataLength(convert.getLength());
				mCol.setDecimals(convert.getScale());
				
				String dataDefault = oCol.getDataDefault()	;
				
				if (dataDefault != null && dataDefault.length() > 0) {
					// Trimmed before the checks below; these comparisons ignore case, but the INT
					// check does not.
					dataDefault = dataDefault.trim();

					// SYSDATE, CURRENT_TIMESTAMP 기본값은 NOW()로 변환
					if (dataDefault.toUpperCase().equals("SYSDATE")|| dataDefault.toUpperCase().equals("CURRENT_TIMESTAMP")) {
						mCol.setDataDefault(DATE_DEFAULT);
					} else if (dataDefault.toUpperCase().equals("NULL")) {
						// NULL 기본값은 설정하지 않음
					} else if (dataDefault.toUpperCase().equals("TO_DATE('1970','YYYY')")) {
						mCol.setDataDefault("'1970-01-01'");
					} else {
						// INT 를 포함하는 값은 그대로 사용
						if(dataDefault.indexOf("INT")>-1) {
							// The match is case-sensitive and anywhere in the text, so a default
							// containing upper-case INT passes through unchanged whatever the
							// column type.
							mCol.setDataDefault(dataDefault);
						// 숫자 타입은 그대로, 문자는 따옴표 처리
						} else {
							// Numeric target types keep the default bare, e.g. 0 stays 0; for
							// other types a value not already starting with a quote is quoted,
							// e.g. Y on a CHAR column becomes 'Y'.
							if(convert.getType().equals("TINYINT") || convert.getType().equals("SMALLINT") || convert.getType().equals("MEDIUMINT") || convert.getType().equals("INT") || convert.getType().equals("BIGINT") || convert.getType().equals("DECIMAL") || convert.getType().equals("FLOAT")  || convert.getType().equals("DOUBLE")  || convert.getType().equals("BIT")) {
								mCol.setDataDefault(dataDefault);
							} else {
								if(dataDefault.startsWith("'")) {
									mCol.setDataDefault(dataDefault);
								} else {
									mCol.setDataDefault(changeQuoteString(dataDefault));
								}
							}
							
						}
					}
					
				}
				
				// Order 정보 넣기
				mCol.setOrder(oCol.getColumnID());
				
				// 컬럼 설명 설정
				mCol.setComment(oCol.getColumnComment());
				
				// VARCHAR columns are collected so that their summed declared length can be
				// checked after the loop; they are the same objects as in mColList.
				if(convert.getType().equals("VARCHAR")) {
					varList.add(mCol);
				}
				
				mColList.add(mCol);
			}
			
			if(isConumnExp) continue ;
			
			
			
			// VARCHAR 길이 합계가 16383 을 넘으면 큰 컬럼부터 TEXT 로 변경
			if(varList.size()>0) {
				boolean isVarOverExp= false ;
				int overLength = 0 ;
				for(MysqlColumn mCol : varList) {
					overLength += mCol.getDataLength() ;
				}
				
				// Example: VARCHAR lengths 10000, 8000 and 500 sum to 18500, so overSize is 2117.
				if(overLength > 16383) {
					int overSize = overLength - 16383 ;
					// 컬럼 사이즈 순서를 큰 순으로
					Collections.sort(varList, new Comparator<MysqlColumn>() {

						@Override
						public int compare(MysqlColumn o1, MysqlColumn o2) {
							int ref = 0 ;
							if(o2.getDataLength() > o1.getDataLength()) {
								ref = 1 ;
							} else if(o2.getDataLength() < o1.getDataLength()) {
								ref = -1 ;
							}
							return ref;
						}	
					});
					// 컬럼 사이즈가 같을경우 컬럼 순서를 큰 순으로
					Collections.sort(varList, new Comparator<MysqlColumn>() {
						// This sort fully replaces the order of the first one: longer columns come
						// first, and among equal lengths the column with the higher order value
						// comes first.
						@Override
						public int compare(MysqlColumn o1, MysqlColumn o2) {
							int ref = -1 ;
							if(o2.getDataLength() > o1.getDataLength()) {
								ref = 1 ;
							}else if( (o2.getDataLength().intValue() == o1.getDataLength().intValue())) {
								if(o2.getOrder() > o1.getOrder() ) {
									ref = 1 ;
								} else if(o2.getOrder() >= o1.getOrder() ) {
									ref = 0 ;
								}
							}
							return ref;
						}	
					});
					
					// The check runs before subtracting, so conversion stops once overSize is zero
					// or negative.
					for(MysqlColumn vCol:varList) {
						// Continuing the example, the 10000 column becomes TEXT, overSize drops to
						// -7883 and the loop stops, so the 8000 and 500 columns stay VARCHAR.
						if(overSize<=0) break;
						
						overSize -= vCol.getDataLength() ;					
						boolean isSearchCheck = false ;
						for(MysqlColumn mCol : mColList) {
							// The column is found by order, copied from the Oracle column ID; it
							// becomes TEXT and loses its length, so createSql writes no size for
							// it.
							if(mCol.getOrder()  == vCol.getOrder()) {
								mCol.setDataType("TEXT");
								mCol.setDataLength(null) ;
								isSearchCheck = true ;
							}
						}
						if(!isSearchCheck) {
							// A column that cannot be found ends the loop, and the table is
							// skipped below.
							logger.error("EXP Table 65535 Check Null Table=" + oTable.getTableName() + " name="+vCol.getName() + " OrderID=" + vCol.getOrder());
							isVarOverExp = true ;
							break;
						}
						
					}
				}					
				if(isVarOverExp)continue ;
			}

			mTable.setColumnList(mColList);

			boolean isExpIndexCol = false;
			for (OracleConstraint oConstraint : oConstraintList) {
				String oConType = oConstraint.getConstraintType();
				// Only Oracle constraints of type P are converted; other constraint types are
				// passed over here.
				if (oConType.equals("P")) {
					MysqlConstraint mConstraint = new MysqlConstraint();

					mConstraint.setType(MysqlConstraintType.PRIMARY_KEY);

					List<OracleColumn> oColConstraintList = oConstraint	.getColunmList();
					// Each failure sets isExpIndexCol and moves on; the flag is checked after all
					// constraints and again after the indexes, so one bad key drops the whole
					// table.
					if (oColConstraintList == null	|| oColConstraintList.size() == 0) {
						logger.error("EXP Not PK Index Column Table=" + oTable.getTableName() + " Constraint Index=" + oConstraint.getIndexName());
						isExpIndexCol = true;
						continue;
					}
					if (oColConstraintList.size() > LIMIT_INDEX_COLUMN) {
						logger.error("EXP PK Index Size Over Table=" + oTable.getTableName() + " Constraint Index=" + oConstraint.getIndexName());
						isExpIndexCol = true;
						continue;
					}
					
					
					
					OracleIndex oIdxConstraint = null ;
					// The backing index is found by name and removed from oIdxList, so the index
					// loop below does not write it again as a secondary index.
					for(int oIdxCnt = 0 ; oIdxCnt < oIdxList.size() ; oIdxCnt++ ) {
						OracleIndex oIdx = oIdxList.get(oIdxCnt) ;
						
						if(oIdx.getIndexName().equals(oConstraint.getIndexName())) {
							oIdxConstraint = oIdx ;
							oIdxList.remove(oIdxCnt) ;
							break;
						}
					}
					if(oIdxConstraint == null) {
						logger.error("EXP PK Index Null Table=" + oTable.getTableName() + " Constraint Index=" + oConstraint.getIndexName());
						isExpIndexCol = true;
						continue;
					}
					
					List<MysqlIndexColumn> mIdxColList = new ArrayList<MysqlIndexColumn>();
					for (OracleColumn oColConstraint : oColConstraintList) {
						MysqlIndexColumn mIdxCol = new MysqlIndexColumn();

						mIdxCol.setName(oColConstraint.getColumnName());

						mIdxCol.setIndex(oColConstraint.getColumnID()	);
								
						List<OracleIndexColumn> oIdxColList = oIdxConstraint.getColumnList() ;
						
						// Sort direction comes from the matching index column: ASC gives ASC, any
						// other value DESC, and a column with no match gets no order.
						for(OracleIndexColumn oIdxCol : oIdxColList) {
							if(oColConstraint.getColumnName().equals(oIdxCol.getColumnName())) {
								if (oIdxCol.getDescend().equals("ASC")) {
									mIdxCol.setOrder(DataBaseOrderType.ASC);
								} else {
									mIdxCol.setOrder(DataBaseOrderType.DESC);
								}
							}
						}
						
						MysqlColumn mCol = getMysqlColumn(mColList, oColConstraint.getColumnName());

						if (mCol == null) {
							logger.error("EXP Constraint Column Null Table=" + oTable.getTableName() + 	" Index=" + oConstraint.getIndexName() + " Column=" + oColConstraint.getColumnName());
							isExpIndexCol = true;
							continue;
						}
						
						// Collate 문장 수정
						// utf8mb4_unicode_ci -> utf8mb4_bin
						if(mCol.getCollate() != null && mCol.getCollate().startsWith("utf8mb4_unicode_ci")) {
							if(mCol.getDataType().equals("CHAR") || mCol.getDataType().equals("VARCHAR") || mCol.getDataType().equals("TINYTEXT") || mCol.getDataType().equals("TEXT") || mCol.getDataType().equals("MEDIUMTEXT") || mCol.getDataType().equals("LONGTEXT")) {
								mCol.setCollate("utf8mb4_bin");
							}
						}
						mIdxCol.setColumn(mCol);

						mIdxColList.add(mIdxCol);
					}
					mConstraint.setColumnList(mIdxColList);

					mConstraint.setType(MysqlConstraintType.PRIMARY_KEY);
					mConstraintList.add(mConstraint);
				}
			}
			if(isExpIndexCol) 	continue;

			mTable.setConstraintList(mConstraintList);

			List<MysqlIndex> mIdxList = new ArrayList<MysqlIndex>();
			for (OracleIndex oIdx : oIdxList) {
				MysqlIndex mIdx = new MysqlIndex();

				mIdx.setName(oIdx.getIndexName());

				// Any uniqueness other than UNIQUE, ignoring case, becomes KEY, so every converted
				// index has a type that createSql writes.
				if (oIdx.getUniqueness().toUpperCase().equals("UNIQUE")) 	mIdx.setType(MysqlIndexType.UNIQUE);	
				else 	mIdx.setType(MysqlIndexType.KEY);

				List<OracleIndexColumn> oIdxColList = oIdx.getColumnList();

				if (oIdxColList == null	|| oIdxColList.size() == 0) 	{
					logger.error("EXP Not Index Column Table=" + oTable.getTableName() + " Index=" + oIdx.getIndexName());
					isExpIndexCol = true;
					continue;
				}

				if (oIdxColList.size() > LIMIT_INDEX_COLUMN) 	{
					logger.error("EXP Index Size Over Table=" + oTable.getTableName() + " Index=" + oIdx.getIndexName());
					isExpIndexCol = true;
					continue;
				}
				
				List<MysqlIndexColumn> mIdxColList = new ArrayList<MysqlIndexColumn>();
				
				for (OracleIndexColumn oIdxCol : oIdxColList) {
					
					MysqlIndexColumn mIdxCol = new MysqlIndexColumn();
					
					if (oIdxCol.getDescend().equals("ASC")) {
						mIdxCol.setOrder(DataBaseOrderType.ASC);
					}else{
						mIdxCol.setOrder(DataBaseOrderType.DESC);
					}
					
					String idxColName = oIdxCol.getColumnName() ;
					// SYS_ 로 시작하는 컬럼은 인덱스 표현식으로 치환
					if(idxColName.startsWith("SYS_")) {
						for(OracleIndexExpressions oIdxExp : oIdxExpList) {
							if(oIdxExp.getTABLE_NAME().equals(oTable.getTableName())) {
								if(oIdxExp.getINDEX_NAME().equals(oIdx.getIndexName())) {
									if(oIdxExp.getCOLUMN_POSITION().intValue() == oIdxCol.getColumnPosition()) {
										idxColName = oIdxExp.getCOLUMN_EXPRESSION().replace("\"", "") ;
										break;
									}
								}
							}
						}
					}

					// The lookup needs an exact column name, so an expression such as UPPER(CODE)
					// is logged and drops the table.
					MysqlColumn mCol = getMysqlColumn(mColList, idxColName );

					if (mCol == null) {
						logger.error("EXP Index Column Null Table=" + oTable.getTableName() + 	" Index=" + oIdx.getIndexName() + " Column=" + oIdxCol.getColumnName());
						isExpIndexCol = true;
						continue;
					}
					
					// Collate 문장 수정
					// utf8mb4_unicode_ci -> utf8mb4_bin
					if(oIdx.getIndexName().startsWith("PK_") ) {
						if(mCol.getCollate() != null && mCol.getCollate().startsWith("utf8mb4_unicode_ci")) {
							if(mCol.getDataType().equals("CHAR") || mCol.getDataType().equals("VARCHAR") || mCol.getDataType().equals("TINYTEXT") || mCol.getDataType().equals("TEXT") || mCol.getDataType().equals("MEDIUMTEXT") || mCol.getDataType().equals("LONGTEXT")) {
								mCol.setCollate("utf8mb4_bin");
							}
						}
					}
					
					mIdxCol.setColumn(mCol);
					mIdxCol.setName(idxColName) ;
					// Index columns store their position within the index here, while primary key
					// columns above store the table column ID.
					mIdxCol.setIndex(oIdxCol.getColumnPosition());
					mIdxColList.add(mIdxCol);
				}
				mIdx.setColumnList(mIdxColList);

				mIdxList.add(mIdx);
			}
			if(isExpIndexCol) 	continue;

			mTable.setIndexList(mIdxList);

			// Only tables that passed every check reach the result.
			mTableList.add(mTable);
		}

		return mTableList;
	}

	/**
	 * Strips double and single quotes from the target, then returns the first column whose stored
	 * name equals it exactly, or null; stored names are not stripped.
	 */
	private MysqlColumn getMysqlColumn(List<MysqlColumn> list, String target) {
		target = target.replace("\"", "");
		target = target.replace("'", "");
		for (MysqlColumn data : list) {
			if (data.getName().equals(target))
				return data;
		}
		return null;
	}

	/**
	 * Defaults to writing rows into tb_ixrilix_sequence rather than CREATE SEQUENCE statements.
	 */
	public String createSequence(List<OracleSequence> oSeqList) {
		return createSequence(oSeqList,false);
	}
	
	/**
	 * Both modes start with a TRUNCATE of tb_ixrilix_sequence. With isSeq each sequence gets DROP
	 * SEQUENCE and CREATE SEQUENCE starting at its last number; otherwise it gets a DELETE and an
	 * INSERT of its name and last number into that table.
	 */
	public String createSequence(List<OracleSequence> oSeqList,boolean isSeq) {
		StringBuilder result = new StringBuilder();
		
		result.append("--------------------------------------------------\n") ;
		result.append("-- \n") ;
		result.append("-- 파일생성 : "+toDay()) ;
		result.append("\n-- \n") ;
		result.append("--------------------------------------------------\n") ;
		result.append("\n\n");
		
		result.append("TRUNCATE TABLE `tb_ixrilix_sequence`; \n") ;
		
		StringBuilder deleteSql = new StringBuilder() ;
		StringBuilder createSql = new StringBuilder() ;
		// Example in table mode: a sequence SEQ_A with last number 101 gives INSERT INTO
		// `tb_ixrilix_sequence` (`NM_SEQUENCES`, `CURR_VAL`) VALUES ('SEQ_A', 101);.
		for (OracleSequence seqData : oSeqList) {
			StringBuilder insertSql = new StringBuilder() ;
			
			if(isSeq) {
				deleteSql.append("DROP SEQUENCE "+seqData.getSEQUENCE_NAME()+"; \n");
				
				insertSql.append("\n") ;
				insertSql.append("CREATE SEQUENCE `") ;
				insertSql.append(seqData.getSEQUENCE_NAME()) ;
				insertSql.append("` START WITH ") ;
				insertSql.append(seqData.getLAST_NUMBER()) ;
				insertSql.append(";\n") ;
				insertSql.append("\n") ;
			}else {
				deleteSql.append("DELETE FROM `tb_ixrilix_sequence` WHERE ID_SEQUENCE = '"+seqData.getSEQUENCE_NAME()+"'; \n");
				
				insertSql.append("\n") ;
				insertSql.append("INSERT INTO `tb_ixrilix_sequence` (`NM_SEQUENCES`, `CURR_VAL`) VALUES ('") ;
				insertSql.append(seqData.getSEQUENCE_NAME()) ;
				insertSql.append("', ") ;
				insertSql.append(seqData.getLAST_NUMBER()) ;
				insertSql.append(");\n") ;
				insertSql.append("\n") ;
			}			
			createSql.append(insertSql);
		}
		// The old sequences are dropped before they are created again.
		result.append(deleteSql);
		result.append(createSql);
		
		return result.toString() ;
	}

	@Override
	public void start(List<T> object) {
		
	}
	
	
	/**
	 * 사용법: MigrationMysql TABLE[,TABLE...] [출력폴더]
	 * Oracle 원본은 설정 migration.oracle.url / migration.oracle.user / migration.oracle.password 로 연결하고,
	 * 출력폴더(기본 .)에 table-mysql.sql 과 seq-mysql.sql 을 쓴다.
	 */
	public static void main(String[] args) {
		// Any exception, including a missing args[0], is caught below and only logged.
		try {
			Connection oracle = ConnectionFactory.newConnection("Oracle", Config.getConfig("migration.oracle.url"),
					Config.getConfig("migration.oracle.user"), Config.getConfig("migration.oracle.password", ""));
			OracleDump od = new OracleDump(oracle);
			List<OracleSequence> seqList = od.getSequenceList();
			// args[0] is a comma-separated list of table names passed to the dump.
			List<OracleTable> oTableList = od.getTableInfo(Arrays.asList(args[0].split(",")));
			DBMigrationMysqlOption option = new DBMigrationMysqlOption();
			option.setColConvert(new ColumnConvertToMysql());
			option.setEngine("InnoDB");
			// No charset is set, so tables and columns carry only the InnoDB engine and the
			// utf8mb4_unicode_ci collate.
			option.setCollate("utf8mb4_unicode_ci");
			MigrationMysql mm = new MigrationMysql(oracle, option);
			String dir = args.length > 1 ? args[1] : ".";
			// Drops and logging are off for the table script, while the sequence script is written
			// in CREATE SEQUENCE mode.
			FileUtil.fileOutput(mm.createSql(mm.convertOracle(oTableList, seqList), false, false), "utf-8", dir + "/table-mysql.sql", false);
			FileUtil.fileOutput(mm.createSequence(seqList, true), "utf-8", dir + "/seq-mysql.sql", false);
			oracle.close();
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}
}
