/*
 * Converts Oracle table metadata into MySQL table models and renders them as a MySQL DDL script.
 * convertOracle maps each OracleTable's columns, primary key and indexes into a MysqlTable,
 * dropping any table it cannot convert whole. It also takes each primary key's backing index out
 * of the caller's own index list. createSql then turns those models into one text script: a
 * header, the DROP statements, then the CREATE statements. The option object supplies engine,
 * charset and collate, and identifiers are always backtick-quoted and lowercased. The deprecated
 * startOracleToMssql path skips the models: it fills SQL templates and runs them, along with
 * sequences, through the DAO.
 */
package org.ixrilix.moa.util.migration.mysql;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.poi.ss.formula.functions.T;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.moa.util.dump.DataBaseOrderType;
import org.ixrilix.moa.util.dump.DataBaseQuote;
import org.ixrilix.moa.util.dump.mysql.MysqlColumn;
import org.ixrilix.moa.util.dump.mysql.MysqlConstraint;
import org.ixrilix.moa.util.dump.mysql.MysqlConstraintType;
import org.ixrilix.moa.util.dump.mysql.MysqlIndex;
import org.ixrilix.moa.util.dump.mysql.MysqlIndexColumn;
import org.ixrilix.moa.util.dump.mysql.MysqlIndexType;
import org.ixrilix.moa.util.dump.mysql.MysqlTable;
import org.ixrilix.moa.util.dump.oracle.data.OracleColumn;
import org.ixrilix.moa.util.dump.oracle.data.OracleConstraint;
import org.ixrilix.moa.util.dump.oracle.data.OracleIndex;
import org.ixrilix.moa.util.dump.oracle.data.OracleIndexColumn;
import org.ixrilix.moa.util.dump.oracle.data.OracleIndexExpressions;
import org.ixrilix.moa.util.dump.oracle.data.OracleSequence;
import org.ixrilix.moa.util.dump.oracle.data.OracleTable;
import org.ixrilix.moa.util.migration.MigrationT;
import org.ixrilix.moa.util.migration.dao.MigrationMssqlDao;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The start method required by MigrationT has an empty body, so callers use convertOracle and
 * createSql, or the deprecated method, directly.
 */
public class MigrationMysql_B180731 implements MigrationT {
	private final static Logger logger = LoggerFactory.getLogger(MigrationMysql_B180731.class);
//			-----------------------[VARIABLE]-----------------------
	private MigrationMssqlDao dao;
	/**
	 * Supplies engine, charset and collate; a null or empty value in any of them leaves that
	 * setting out.
	 */
	private DBMigrationMysqlOption option;
	
	/**
	 * Upper bound on key or index column count; exceeding it in convertOracle causes the whole
	 * table to be skipped.
	 */
	private final int LIMIT_INDEX_COLUMN = 16;
	/**
	 * Tables with more Oracle columns than this are logged and left out of convertOracle's result.
	 */
	private final int LIMIT_COLUMN = 1017;
	/**
	 * Written as the default wherever an Oracle default is SYSDATE, compared case-insensitively
	 * after trimming.
	 */
	private final String DATE_DEFAULT = "NOW()"; 	
	
	/**
	 * Bracketed placeholders are filled by String.replace in startOracleToMssql; an unset option
	 * removes its whole KEY=[VALUE] clause instead.
	 */
	private final String TABLE_SQL = "CREATE TABLE `[table_name]` ( [COLUMNLIST] ) ENGINE=[ENGINE] DEFAULT CHARSET=[CHARSET] COLLATE=[COLLATE]"; 	
	/**
	 * Only the deprecated path fills this; the constraint name is the backing index name and the
	 * column list is bracketed.
	 */
	private final String CONSTRAINT_SQL ="ALTER TABLE `[table_name]` ADD CONSTRAINT [CONSTRAINTNAME] PRIMARY KEY CLUSTERED ([COLUMNLIST])";	
	/**
	 * The word UNIQUE is stripped from the filled text for indexes whose uniqueness is NONUNIQUE.
	 */
	private final String INDEX_SQL = "CREATE UNIQUE NONCLUSTERED INDEX [INDEXNAME] ON `[table_name]` ([COLUMNLIST])";	
	
	/**
	 * The schema prefix is always removed; every other placeholder becomes either its clause or an
	 * empty string.
	 */
	private final String SEQ_SQL = "CREATE SEQUENCE [schema_name].[sequence_name] AS NUMERIC(28) [START_WITH] [INCREMENT] [MINVALUE] [MAXVALUE] [CYCLE] [CACHE]";	
	
	/**
	 * Quote fields are fixed in the constructor; with upperCase false, changeQuote lowercases
	 * every identifier.
	 */
	private final String quoteStart;
	private final String quoteEnd;
	private final String quoteStringStart;
	private final String quoteStringEnd;
	private final boolean upperCase;
	/**
	 * Given the same backtick and lowercase settings as the quote fields above.
	 */
	private DataBaseQuote quote;
	
	/**
	 * Put in front of every column, key and index line; stringCut strips only the first one, so
	 * the lines form a comma-first list.
	 */
	private final String STR_DELIMITER = "\t, ";
	/**
	 * Pattern for the script header; E prints the weekday name in the default locale and hh is a
	 * 12-hour clock.
	 */
	private final String DATA_FORMAT = "yyyy년 MM월 dd일 E요일 hh:mm:ss";
	
//			-----------------------[CONSTRUCTOR]-----------------------
	public MigrationMysql_B180731(Connection mssqlConnection, DBMigrationMysqlOption option) {
		this.option = option;
		// The DAO comes from the factory for the "Oracle" key, bound to the connection passed in.
		this.dao = JDBCDaoFactory.getDao(MigrationMssqlDao.class, "Oracle", mssqlConnection);
		
		// Backticks quote identifiers and single quotes quote string literals, as MySQL expects.
		this.quoteStart = "`";
		this.quoteEnd = "`";
		this.quoteStringStart = "'";
		this.quoteStringEnd = "'";
		this.upperCase = false;
		this.quote = new DataBaseQuote();
		this.quote.setStart("`");
		this.quote.setEnd("`");
		this.quote.setUpperCase(false);
	}
	
//			-----------------------[FUNCTION]-----------------------	
	public List<MysqlTable> convert(){
		// Passes an empty table list, so convertOracle's loop never runs and this always returns
		// an empty list.
		return this.convertOracle(new ArrayList<OracleTable>(), null);
	}
	
	public String createSql(List<MysqlTable> mTableList){
		// Defaults to writing DROP statements and logging the finished script.
		return this.createSql(mTableList, true, true);
	}
	
	public String createSql(List<MysqlTable> mTableList, boolean isDrop){
		return this.createSql(mTableList, isDrop, true);
	}
	
	/**
	 * Formats the current time with DATA_FORMAT in the default time zone; a new formatter per call
	 * means no formatter state is shared.
	 */
	private String toDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        SimpleDateFormat sdf = new SimpleDateFormat(DATA_FORMAT);
        return sdf.format(calendar.getTime());
    }
	
	/**
	 * Returns null for a null list. An empty list yields just the header, followed by a blank drop
	 * block when isDrop is set. Otherwise every DROP comes before every CREATE, and each CREATE
	 * ends with ";" and blank lines.
	 */
	public String createSql(List<MysqlTable> mTableList, boolean isDrop, boolean isLog){
		if(mTableList == null) return null;
		
		StringBuilder result = new StringBuilder();
		result.append("--------------------------------------------------\n");
		result.append("-- \n");
		result.append("-- 파일생성 : " + this.toDay());
		result.append("\n-- \n");
		result.append("--------------------------------------------------\n");
		result.append("\n\n");
		
		// Drops are held apart from the creates and appended first, so the script removes all
		// tables before recreating any.
		List<String> dropList = new ArrayList<String>();
		StringBuilder tableListStr = new StringBuilder();
		for(MysqlTable table: mTableList){
			String tableName = table.getName();
			StringBuilder tableSql = new StringBuilder();
			
			//Table drop
			if(isDrop){
				// IF EXISTS keeps the script from failing on a database that lacks the table.
				dropList.add("DROP TABLE IF EXISTS " + changeQuote(tableName) + ";\n" );
			}
			
			//--------------------------------------------------------
			//         Table create start
			//--------------------------------------------------------
			tableSql.append("--------------------------------------------------\n");
			tableSql.append("-- Tables : " + tableName);
			tableSql.append("\n");
			tableSql.append("--------------------------------------------------\n\n");
			tableSql.append("CREATE TABLE ");
			tableSql.append(changeQuote(tableName));
			tableSql.append(" \n(\n");
			
			List<MysqlColumn> colList = table.getColumnList();
			StringBuilder colSql = new StringBuilder();
			// Two columns a and b give "\t, `a` ...\n\t, `b` ...\n"; after stringCut the first
			// line begins "\t`a`" and the second keeps its comma. The data type already carries
			// surrounding spaces from getColumnType.
			for(MysqlColumn col: colList){
				colSql.append(STR_DELIMITER);
				colSql.append(changeQuote(col.getName()));
				colSql.append(" ");
				colSql.append(col.getDataType());
				
				String dataDefault = col.getDataDefault();
				// A default spelled null in any letter case adds no DEFAULT clause; anything else
				// is written verbatim, because convertOracle already quoted string defaults.
				if(dataDefault != null && !dataDefault.toLowerCase().equals("null")){
					colSql.append(" DEFAULT ");
					colSql.append(dataDefault);
				}
				
				String mComment = col.getComment();
				if(mComment != null){
					colSql.append(" COMMENT ");
					// Embedded single quotes are doubled, so it's becomes 'it''s'.
					colSql.append(changeQuoteString(mComment));
				}
				
				String mCollate = col.getCollate();
				if(mCollate != null){
					colSql.append(" COLLATE ");
					// The column collation is written as a quoted string literal, not as a bare
					// name.
					colSql.append(changeQuoteString(mCollate));
				}
				
				colSql.append("\n");
			}
			// Only the leading delimiter is removed; key and index lines appended next begin with
			// their own delimiter and so continue the same comma list.
			tableSql.append(stringCut(colSql.toString(), STR_DELIMITER, "\t"));
			
			List<MysqlConstraint> constraintList = table.getConstraintList();
			StringBuilder constraintSql = new StringBuilder();
			// Constraints without columns are logged and skipped; the switch writes only
			// PRIMARY_KEY and passes over every other type without output.
			for(MysqlConstraint constraint: constraintList){
				MysqlConstraintType constrType = constraint.getType();
				List<MysqlIndexColumn> constrColList = constraint.getColumnList();
				if(constrColList ==null || constrColList.size() == 0){
					logger.error("EXP Not Column Table=" + tableName + "ConstraintKey=" +  constrType);
					continue;
				}
				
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
					continue;
				}
			}
			tableSql.append(constraintSql.toString());
			
			List<MysqlIndex> indexList = table.getIndexList();
			StringBuilder indexSql = new StringBuilder();
			//UNIQUE, KEY
			
			for(MysqlIndex index: indexList){
				String idxName = index.getName();
				List<MysqlIndexColumn> idxColList = index.getColumnList();
				if(idxColList ==null || idxColList.size() == 0){
					logger.error("EXP Not Column Table=" + tableName + "IndexName=" +  idxName);
					continue;
				}
				
				MysqlIndexType idxType = index.getType(); 
				switch (idxType) {
				case UNIQUE:
					indexSql.append(STR_DELIMITER);
					indexSql.append("UNIQUE ");
					break;
					
				case KEY:
					indexSql.append(STR_DELIMITER);
					break;

				default :
					logger.info("Not Support IdxKey=" + idxType.toString()+ " Table="+ tableName + " Index=" + idxName);
					continue;
				}
				
				indexSql.append("INDEX ");
				indexSql.append(changeQuote(idxName));
				indexSql.append("(");
				// Columns with a positive length get a prefix length in parentheses, such as
				// `name`(767).
				indexSql.append(getIndexColumnList(index.getColumnList()));
				indexSql.append(")");
				indexSql.append("\n");
			}
			tableSql.append(indexSql.toString());
			// Closes the definition list; engine, charset, collate and comment then follow on
			// separate lines before the terminating ";".
			tableSql.append(")\n");
			
			String engine =  table.getEngine();
			if(engine !=null && engine.length() >0){
				tableSql.append("ENGINE=");
				tableSql.append(engine);
				tableSql.append("\n");
			}
			
			String charSet =  table.getCharSet();
			if(charSet !=null && charSet.length() >0){
				tableSql.append("DEFAULT CHARSET=");
				tableSql.append(charSet);
				tableSql.append("\n");
			}
			
			String collate =  table.getCollate();
			if(collate !=null && collate.length() >0){
				tableSql.append("COLLATE=");
				// Collate and comment are quoted as string literals, while engine and charset are
				// written bare.
				tableSql.append(changeQuoteString(collate));
				tableSql.append("\n");
			}
			
			String comment = table.getComment();
			if(comment !=null && comment.length() >0){
				tableSql.append("COMMENT=");
				tableSql.append(changeQuoteString(comment));
				tableSql.append("\n");
			}
		
			tableListStr.append(tableSql.toString());
			tableListStr.append(";\n\n\n");
		}
		
		if(isDrop){
			for(String table : dropList){
				result.append(table);
			}
			result.append("\n\n\n");
		}
		result.append(tableListStr.toString());
		
		// The whole script, header included, is logged at info level.
		if(isLog){
			logger.info("\n" + result.toString());
		}
		return result.toString();
	}

	
	
	/**
	 * Removes one leading occurrence of startStr if present, then always prepends appendStr; "\t,
	 * `a`" with "\t" gives "\t`a`".
	 */
	private String stringCut(String data, String startStr, String appendStr){
		if(data.startsWith(startStr)){
			data = data.substring(startStr.length());
		}
		return appendStr + data;
	}
	
	/**
	 * Joins the quoted names with ", " and strips the first separator; columns A with length 767
	 * and B with no length give "`a`(767), `b`".
	 */
	private String getIndexColumnList(List<MysqlIndexColumn> list){
		StringBuilder idxColSql = new StringBuilder();
		for(MysqlIndexColumn idxCol : list){
			idxColSql.append(", ");
			String name = changeQuote(idxCol.getName());
			Integer colLen = idxCol.getLength();
			idxColSql.append(name);
			if(colLen != null && colLen >0 ){
				idxColSql.append("(");
				idxColSql.append(colLen);
				idxColSql.append(")");
			}
		}
		String result = idxColSql.toString();
		if(result.startsWith(", ")){
			result = result.substring(2);
		}
		return result;
	}
	
	/**
	 * With upperCase false, USER_ID becomes `user_id`; the upper-case branch keeps the original
	 * letters in upper case.
	 */
	private String changeQuote(String target){
		if(this.upperCase){
			return quoteStart + target.toUpperCase() + quoteEnd;
		}
		
		return quoteStart + target.toLowerCase() + quoteStart;
	}
	
	/**
	 * Wraps in single quotes and doubles every embedded single quote, so a literal cannot close
	 * early.
	 */
	private String changeQuoteString(String target){
		return quoteStringStart + target.replace("'", "''") + quoteStringEnd;
	}
	
	/**
	 * Options are read once and applied to every table. A table enters the result only if all of
	 * these hold: it has columns, and no more than LIMIT_COLUMN of them; every primary key
	 * resolves to an index within LIMIT_INDEX_COLUMN; every remaining index column resolves to a
	 * table column. Failures are logged and the table is dropped. Each primary key's backing index
	 * is removed from the caller's own index list.
	 */
	public List<MysqlTable> convertOracle(List<OracleTable> oTableList, List<OracleSequence> oSeqList){
	    // Each flag is false when its option is null or empty, and the matching setting is then
	    // left unset on tables and columns.
	    boolean isEngine = true; // engine setting = true, no setting = false
	    boolean isCharSet = true; // charSet setting = true, no setting = false 
	    boolean isCollate = true; // collate setting = true, no setting = false 

	    
	    String engine = this.option.getEngine();
	    if(engine == null || engine.length() ==0){
	    	isEngine = false;
	    }

	    String charSet = this.option.getCharSet();
	    if(charSet == null || charSet.length() ==0){
	    	isCharSet = false;
	    }
	    
	    String collate = this.option.getCollate();
	    if(collate == null || collate.length() ==0){
	    	isCollate = false;
	    }
	    
		List<MysqlTable> mTableList = new ArrayList<MysqlTable>();
		for(OracleTable oTable : oTableList){
			List<OracleColumn> oColList = oTable.getColumnList();
			if(oColList == null || oColList.size() == 0){
				logger.error("EXP Not Column Table=" + oTable.getTableName() );
				continue;
			}
			
			if(oColList.size() > this.LIMIT_COLUMN){
				logger.error("EXP Column Size Over Table=" + oTable.getTableName() + "(" + oColList.size() + "/"+ LIMIT_COLUMN +")" );
				continue;
			}
			
			MysqlTable mTable = new MysqlTable();
			List<MysqlColumn> mColList = new ArrayList<MysqlColumn>();
			List<MysqlConstraint> mConstraintList = new ArrayList<MysqlConstraint>();
			
			List<OracleConstraint> oConstraintList = oTable.getConstraintList();
			List<OracleIndex> oIdxList = oTable.getIndexList();
			List<OracleIndexExpressions> oIdxExpList = oTable.getExpressionsList();
//			---------- Table Setting ----------
			if(isEngine){
				mTable.setEngine(engine);
			}
			
			if(isCharSet){
				mTable.setCharSet(charSet);
			}
			
			if(isCollate){
				mTable.setCollate(collate);
			}
			
			mTable.setName(oTable.getTableName());
			mTable.setComment(oTable.getTableComment());
			
			for(OracleColumn oCol : oColList){
				MysqlColumn mCol = new MysqlColumn();
				
				// Columns receive both charset and collate, but createSql writes only a column's
				// collate.
				if(isCharSet){
					mCol.setCharSet(charSet);
				}
				
				if(isCollate){
					mCol.setCollate(collate);
				}
				
				mCol.setName(oCol.getColumnName());
				
				// getColumnType looks at the column name before the Oracle type, so the name alone
				// can decide the MySQL type.
				mCol.setDataType(getColumnType(oCol.getColumnName(), oCol.getDataType(), oCol.getDataLength()));
				mCol.setDataLength(oCol.getDataLength());
				
				String dataDefault = oCol.getDataDefault();
				// After trimming, SYSDATE becomes NOW(). A default containing the upper-case text
				// INT is kept as it is, and one already starting with a quote is also kept.
				// Anything else is quoted, so 0 becomes '0'. A default of only spaces trims to
				// empty and becomes ''.
				if(dataDefault != null && dataDefault.length() > 0){
					
					dataDefault = dataDefault.trim();
					if(dataDefault.toUpperCase().equals("SYSDATE")){
						mCol.setDataDefault(this.DATE_DEFAULT);
					}else if(dataDefault.indexOf("INT") > -1){
						mCol.setDataDefault(dataDefault);
					}else {
						if(dataDefault.startsWith("'")){
							mCol.setDataDefault(dataDefault);
						}else {
							mCol.setDataDefault(changeQuoteString(dataDefault));
						}
					}
				}
				
				// Column order comes from the Oracle column id.
				mCol.setOrder(oCol.getColumnID());
				mCol.setComment(oCol.getColumnComment());
				mColList.add(mCol);
			}
			
			mTable.setColumnList(mColList);
//			---------- Table PK setting ----------
//			"C", "Check constraint on a table";
//			"P", "Primary key";
//			"U", "Unique key";
//			"R", "Referential integrity";
//			"V", "With check option, on a view";
//			"O", "With read only, on a view";
//			"H", "Hash expression";
//			"F", "Constraint that involves a REF column";
//			"S", "Supplemental logging";
			
			boolean isExpIndexCol = false;
			// Only constraint type "P" is converted; every other type listed above is ignored. Any
			// failure sets isExpIndexCol, and the table is skipped once all constraints have been
			// read.
			for(OracleConstraint oConstraint : oConstraintList){
				String oConType = oConstraint.getConstraintType();
				if(oConType.equals("P")){ // primary
					
					MysqlConstraint mConstraint = new MysqlConstraint();
					mConstraint.setType(MysqlConstraintType.PRIMARY_KEY);
					
					List<OracleColumn> oColConstraintList = oConstraint.getColunmList(); 
					if(oColConstraintList == null || oColConstraintList.size() == 0){
						logger.error("EXP Not PK Index Column Table=" + oTable.getTableName() + " Constraint Index=" + oConstraint.getIndexName());
						isExpIndexCol = true;
						continue;
					}
					
					// A primary key with more than 16 columns makes the table unconvertible.
					if(oColConstraintList.size() > this.LIMIT_INDEX_COLUMN){
						logger.error("EXP PK Index Size Over Table=" + oTable.getTableName() + " Constraint Index=" + oConstraint.getIndexName());
						isExpIndexCol = true;
						continue;
					}
					
					OracleIndex oIdxConstraint = null;
					// The backing index is found by name and removed from the table's own index
					// list, so the index loop below does not emit the primary key again. The break
					// right after remove keeps the shifted list from being walked further.
					for(int oIdxCnt = 0; oIdxCnt < oIdxList.size(); oIdxCnt++){
						OracleIndex oIdx = oIdxList.get(oIdxCnt);
						if(oIdx.getIndexName().equals(oConstraint.getIndexName())){
							oIdxConstraint = oIdx;
							oIdxList.remove(oIdxCnt);
							break;
						}
					}
					
					if(oIdxConstraint == null){
						logger.error("EXP PK Index Null Table=" + oTable.getTableName() + " Constraint Index=" + oConstraint.getIndexName());
						isExpIndexCol = true;
						continue;
					}
					
					List<MysqlIndexColumn> mIdxColList = new ArrayList<MysqlIndexColumn>();
					for(OracleColumn oColConstraint : oColConstraintList){
						MysqlIndexColumn mIdxCol = new MysqlIndexColumn();
						mIdxCol.setName(oColConstraint.getColumnName());
						mIdxCol.setIndex(oColConstraint.getColumnID());
						
						// Direction comes from the index column of the same name; any value other
						// than exactly "ASC" becomes DESC.
						for(OracleIndexColumn oIdxCol : oIdxConstraint.getColumnList()){
							if(oColConstraint.getColumnName().equals(oIdxCol.getColumnName())){
								if(oIdxCol.getDescend().equals("ASC")){
									mIdxCol.setOrder(DataBaseOrderType.ASC);
								}else {
									mIdxCol.setOrder(DataBaseOrderType.DESC);
								}
							}
						}
						
						// Key columns whose data length exceeds 767 get a prefix length of 767,
						// rendered later as `col`(767).
						if(oColConstraint.getDataLength() > 767){
							mIdxCol.setLength(767);
						}
						mIdxColList.add(mIdxCol);
					}
					
					mConstraint.setColumnList(mIdxColList);
					mConstraint.setType(MysqlConstraintType.PRIMARY_KEY);
					mConstraintList.add(mConstraint);
				}
			}
			
			// Skipping here also discards any indexes already removed from the Oracle list for
			// earlier primary keys.
			if(isExpIndexCol){
				continue;
			}
			mTable.setConstraintList(mConstraintList);
			
//			---------- Index setting ----------
			List<MysqlIndex> mIdxList = new ArrayList<MysqlIndex>();
			// Only indexes left after primary-key removal remain. A case-insensitive "UNIQUE" maps
			// to UNIQUE and everything else maps to KEY.
			for(OracleIndex oIdx : oIdxList){
				MysqlIndex mIdx = new MysqlIndex();
				mIdx.setName(oIdx.getIndexName());
				if(oIdx.getUniqueness().toUpperCase().equals("UNIQUE")){
					mIdx.setType(MysqlIndexType.UNIQUE);
				}else {
					mIdx.setType(MysqlIndexType.KEY);
				}
				
				List<OracleIndexColumn> oIdxColList = oIdx.getColumnList();
				// On failure the loop goes on to the next index, but the flag drops the table
				// after the loop.
				if(oIdxColList == null || oIdxColList.size() == 0){
					logger.error("EXP Not Index Column Table=" + oTable.getTableName() + " Index=" + oIdx.getIndexName());
					isExpIndexCol = true;
					continue;
				}
				
				if(oIdxColList.size() > this.LIMIT_INDEX_COLUMN){
					logger.error("EXP Index Size Over Table=" + oTable.getTableName() + " Index=" + oIdx.getIndexName());
					isExpIndexCol = true;
					continue;
				}
				
				List<MysqlIndexColumn> mIdxColList = new ArrayList<MysqlIndexColumn>();
				for(OracleIndexColumn oIdxCol : oIdxColList){
					MysqlIndexColumn mIdxCol = new MysqlIndexColumn();
					// Direction is copied per column; any value other than exactly "ASC" becomes
					// DESC.
					if(oIdxCol.getDescend().equals("ASC")){
						mIdxCol.setOrder(DataBaseOrderType.ASC);
					}else {
						mIdxCol.setOrder(DataBaseOrderType.DESC);
					}
					
					String idxColName = oIdxCol.getColumnName();

					// function-based index columns: resolve the real column from the index expression
					if(idxColName.startsWith("SYS_")){
						for(OracleIndexExpressions oIdxExp : oIdxExpList){
							if(	oIdxExp.getTABLE_NAME().equals(oTable.getTableName()) &&
								oIdxExp.getINDEX_NAME().equals(oIdx.getIndexName()) &&
								oIdxExp.getCOLUMN_POSITION() == oIdxCol.getColumnPosition()){
								idxColName = oIdxExp.getCOLUMN_EXPRESSION().replace("\"", "");
								break;
							}
						}
					}
					
					// The lookup also strips quotes and matches names exactly, case included.
					OracleColumn oCol = getOracleColumn(oColList, idxColName);
					if(oCol == null){
						logger.error("EXP Index Column Null Table=" + oTable.getTableName() + " Index=" + oIdx.getIndexName() + " Column=" + oIdxCol.getColumnName());
						isExpIndexCol = true;
						// This continue skips only the column; the flag set here still drops the
						// whole table.
						continue;
					}
					
					// Index columns longer than 767 get the same prefix length as key columns.
					if(oCol.getDataLength() > 767){
						mIdxCol.setLength(767);
					}
					mIdxCol.setName(idxColName);
					// The stored position is the Oracle index column position, not the table
					// column id.
					mIdxCol.setIndex(oIdxCol.getColumnPosition());
					mIdxColList.add(mIdxCol);	
				}
				
				mIdx.setColumnList(mIdxColList);
				mIdxList.add(mIdx);
			}
			
			// Any index problem leaves the table out, even though its column and key models were
			// already built.
			if(isExpIndexCol){
				continue;
			}
			
			mTable.setIndexList(mIdxList);
			mTableList.add(mTable);
		}
		return mTableList;
	}
	
	/**
	 * Strips double and single quotes from target, then returns the first column whose name
	 * matches exactly; 'NAME' finds NAME, and no match returns null.
	 */
	private OracleColumn getOracleColumn(List<OracleColumn> list, String target){
		target = target.replace("\"", "");
		target = target.replace("'", "");
		for(OracleColumn data : list){
			if(data.getColumnName().equals(target)){
				return data;
			}
		}
		return null;
	}
	
	/**
	 * Builds every SQL string first, then runs sequences, tables, primary keys and indexes in that
	 * order. Tables it could not finish are printed at the end.
	 */
	@Deprecated
	public void startOracleToMssql(List<OracleTable> oTableList, List<OracleIndexExpressions> oIdxExpList,List<OracleSequence> oSeqList){
	    boolean isEngine = true; // engine setting = true, no setting = false
	    boolean isCharSet = true; // charSet setting = true, no setting = false 
	    boolean isCollate = true; // collate setting = true, no setting = false 

	    
	    String engine = this.option.getEngine();
	    if(engine == null || engine.length() ==0){
	    	isEngine = false;
	    }

	    String charSet = this.option.getCharSet();
	    if(charSet == null || charSet.length() ==0){
	    	isCharSet = false;
	    }
	    
	    String collate = this.option.getCollate();
	    if(collate == null || collate.length() ==0){
	    	isCollate = false;
	    }
		
		// Options are checked as in convertOracle, but an unset option removes its placeholder
		// together with the clause key.
		String tabSql = (String) this.TABLE_SQL;
		if(isEngine){
			tabSql = tabSql.replace("[ENGINE]", engine);
		}else{
			tabSql = tabSql.replace("ENGINE=[ENGINE]", "");
		}
		
		if(isCharSet){
			tabSql = tabSql.replace("[CHARSET]", charSet);
		}else{
			tabSql = tabSql.replace("CHARSET=[CHARSET]", "");
		}
		
		if(isCollate){
			tabSql = tabSql.replace("[COLLATE]", collate);
		}else{
			tabSql = tabSql.replace("COLLATE=[COLLATE]", "");
		}
		
		String defConSql = (String) this.CONSTRAINT_SQL;
		String defIdxSql = (String) this.INDEX_SQL;
		
		List<String> tableSqlList = new ArrayList<String>();
		List<String> fkSqlList = new ArrayList<String>();
		List<String> idxSqlList = new ArrayList<String>();
		
		//error table check
		List<String> exceptionList = new ArrayList<String>(); 
		
		int tCnt = 1;
		for(OracleTable table : oTableList){
			// The table name goes into the backtick template as it is, with no lowercasing.
			String ctSql = tabSql.replace("[table_name]", table.getTableName());
			String conSql = defConSql.replace("[table_name]", table.getTableName());
			String idxSql = defIdxSql.replace("[table_name]", table.getTableName());
			
			StringBuilder colList = new StringBuilder();
			// Each column is written as name, type, NULL or NOT NULL, optional DEFAULT, then
			// COLLATE when that option is set.
			for(OracleColumn colData : table.getColumnList()){	
				StringBuilder colSql = new StringBuilder();
				colSql.append("`");
				colSql.append(colData.getColumnName());
				colSql.append("` ");
				
				String colType = this.getColumnType(colData.getColumnName(), colData.getDataType(), colData.getDataLength());
				colSql.append(colType);
				
				if(colData.isNullable()){
					colSql.append("NULL ");	
				}else{
					colSql.append("NOT NULL ");
				}
				
				String dataDefault = colData.getDataDefault();
				if(dataDefault != null && dataDefault.length() >0){
					colSql.append("DEFAULT ");
					
				
					dataDefault = dataDefault.trim();
					// SYSDATE becomes NOW(). For types containing CHAR, values not already quoted
					// are quoted. Other types keep the default verbatim, unlike convertOracle's
					// INT rule.
					if(dataDefault.toUpperCase().equals("SYSDATE")){
						dataDefault = this.DATE_DEFAULT;
						colSql.append(dataDefault);
					}else if(colType.indexOf("CHAR") > -1){
						colSql.append(dataDefault.startsWith("'") ? dataDefault : changeQuoteString(dataDefault));
					}else{
						colSql.append(dataDefault);
					}
				}
				
				if(isCollate){
					colSql.append("COLLATE `");
					colSql.append(collate);
					colSql.append("`");
				}
				colList.append(", ");
				colList.append(colSql.toString());
			}
			
			// The list is empty only when the table has no columns; the table is recorded and the
			// next one processed.
			if(colList.length() == 0){
				exceptionList.add(table.getTableName());
				// A table with no columns is skipped; later tables are still processed.
				continue;
			}
			
			// substring(1) removes only the leading comma, so ", `a` INT, `b`" becomes " `a` INT,
			// `b`".
			String cl = colList.toString().substring(1);
			ctSql = ctSql.replace("[COLUMNLIST]", cl);
			// The CREATE is queued before key and index checks, so a table recorded as an
			// exception below still has its CREATE executed.
			tableSqlList.add(ctSql);
			
			boolean fkExpBreak = false;
			// For each "P" constraint the backing index is found and removed from the table's
			// index list. A missing index or an empty column list records the table and skips its
			// keys and indexes.
			for(OracleConstraint fData : table.getConstraintList()){
				if(fData.getConstraintType().equals("P")){
					String indexName = fData.getIndexName();
					OracleIndex index = null;
					for(int cnt =0; cnt < table.getIndexList().size() ; cnt++){
						OracleIndex goi = table.getIndexList().get(cnt); 
						if(indexName.equals(goi.getIndexName())){
								index = goi;
							table.getIndexList().remove(cnt);
							break;
						}
					}
					
					if(index == null){
						exceptionList.add(table.getTableName());
						fkExpBreak = true;
						break;
					}
					
					String nconSql = conSql.replace("[CONSTRAINTNAME]", index.getIndexName());
					 
					String idxColList = "";
					for(OracleIndexColumn oIdxColData : index.getColumnList()){
						// Columns are written in brackets followed by their direction, as in ",
						// [ID] ASC".
						idxColList += ", ["+ oIdxColData.getColumnName() +"] " + oIdxColData.getDescend();
					}
					
					if(idxColList.length() <= 0){
						exceptionList.add(table.getTableName());
						fkExpBreak = true;
						break;
					}
					
					nconSql = nconSql.replace("[COLUMNLIST]", idxColList.substring(1));
					fkSqlList.add(nconSql);
				}
			}
			
			if(fkExpBreak){
				continue;
			}
			
			boolean idxExpBreak = false;
			for(OracleIndex iData : table.getIndexList()){
				String nidxSql = idxSql.replace("[INDEXNAME]", iData.getIndexName());
				
				// Only the exact text NONUNIQUE turns the statement into a non-unique index.
				if(iData.getUniqueness().equals("NONUNIQUE")){
					nidxSql = nidxSql.replace("UNIQUE", "");
				}
				
				String idxColList = "";
				for(OracleIndexColumn oIdxColData : iData.getColumnList()){
					
					String colName = oIdxColData.getColumnName();
					// colName is reset to the empty literal, and it stays that literal when no
					// expression matches, which the check below detects.
					if(colName.startsWith("SYS_")){
						colName = "";
						for(OracleIndexExpressions oIdxExp : oIdxExpList){
							if(	oIdxExp.getTABLE_NAME().equals(table.getTableName()) &&
								oIdxExp.getINDEX_NAME().equals(iData.getIndexName()) &&
							    oIdxExp.getCOLUMN_POSITION() == oIdxColData.getColumnPosition()){
								colName = oIdxExp.getCOLUMN_EXPRESSION().replace("\"", "");
								break;
							}
						}
					}else{
						colName = oIdxColData.getColumnName();
					}
					
					if(colName == ""){
						exceptionList.add(table.getTableName());
						idxExpBreak = true;
						break;
					}	
					idxColList += ", ["+ colName +"] " + oIdxColData.getDescend();
				}
				
				if(idxColList.length() <= 0){
					exceptionList.add(table.getTableName());
					idxExpBreak = true;
					break;
				}
				
				nidxSql = nidxSql.replace("[COLUMNLIST]", idxColList.substring(1));
				idxSqlList.add(nidxSql);
			}
			
			if(idxExpBreak){
				continue;
			}
			
			// Progress prints only for tables that passed every check, and tCnt advances only
			// then.
			System.out.println("Migration TName = " + table.getTableName() + " Create !! " + tCnt++ + " / " + oTableList.size());
		}
		
		//Sequence migration
		if(oSeqList != null){
			// Sequences are created before any table.
			this.magrationSequence(oSeqList);
		}
		
		//create table
		for(String sql : tableSqlList){
			// Tables run first, so the primary-key ALTERs and index CREATEs that follow refer to
			// existing tables.
			dao.execute(sql);
		}
		
		//create pk
		for(String sql : fkSqlList){
			dao.execute(sql);
		}
		
		//create index
		for(String sql : idxSqlList){
			dao.execute(sql);
		}
		for(String sql : exceptionList){
			System.out.println("exp table name = " + sql);
		}
		System.out.println();
	}
	
	/**
	 * Builds one CREATE SEQUENCE per entry and executes them all after building. A clause whose
	 * value is null, empty or "0" is omitted. A null or "N" cycle flag gives NO CYCLE, and any
	 * other value gives CYCLE. LAST_NUMBER 21 with INCREMENT_BY 1 gives "START WITH 21 INCREMENT
	 * BY 1", with the omitted clauses leaving extra spaces.
	 */
	public void magrationSequence(List<OracleSequence> oSeqList){
		String defSeqSql = (String) this.SEQ_SQL;
		List<String> exeSeqSqlList = new ArrayList<String>();
		for(OracleSequence seqData : oSeqList){
			String nSeqSql = defSeqSql.replace("[schema_name].", "").replace("[sequence_name]", seqData.getSEQUENCE_NAME());

			if(seqData.getLAST_NUMBER() == null || seqData.getLAST_NUMBER().length() == 0 || seqData.getLAST_NUMBER().equals("0")){
				nSeqSql = nSeqSql.replace("[START_WITH]", "");
			}else {
				nSeqSql = nSeqSql.replace("[START_WITH]", "START WITH " + seqData.getLAST_NUMBER());
			}
			
			if(seqData.getINCREMENT_BY() == null || seqData.getINCREMENT_BY().length() == 0 || seqData.getINCREMENT_BY().equals("0")){
				nSeqSql = nSeqSql.replace("[INCREMENT]", "");
			}else {
				nSeqSql = nSeqSql.replace("[INCREMENT]", "INCREMENT BY " + seqData.getINCREMENT_BY());
			}
			
			if(seqData.getMIN_VALUE() == null || seqData.getMIN_VALUE().length() == 0 || seqData.getMIN_VALUE().equals("0")){
				nSeqSql = nSeqSql.replace("[MINVALUE]", "");
			}else {
				nSeqSql = nSeqSql.replace("[MINVALUE]", "MINVALUE " + seqData.getMIN_VALUE());
			}
			
			if(seqData.getMAX_VALUE() == null || seqData.getMAX_VALUE().length() == 0 || seqData.getMAX_VALUE().equals("0")){
				nSeqSql = nSeqSql.replace("[MAXVALUE]", "");
			}else {
				nSeqSql = nSeqSql.replace("[MAXVALUE]", "MAXVALUE " + seqData.getMAX_VALUE());
			}
			
			if(seqData.getCYCLE_FLAG() == null || seqData.getCYCLE_FLAG().equals("N")){
				nSeqSql = nSeqSql.replace("[CYCLE]", "NO CYCLE");
			}else {
				nSeqSql = nSeqSql.replace("[CYCLE]", "CYCLE");
			}
			
			if(seqData.getCACHE_SIZE() == null || seqData.getCACHE_SIZE().length() == 0 || seqData.getCACHE_SIZE().equals("0")){
				nSeqSql = nSeqSql.replace("[CACHE]", "");
			}else {
				nSeqSql = nSeqSql.replace("[CACHE]", "CACHE " + seqData.getCACHE_SIZE());
			}
			exeSeqSqlList.add(nSeqSql);
		}
		
		for(String sql : exeSeqSqlList){
			dao.execute(sql);
		}
	}
	
	
	/**
	 * Name rules are tried in order, case-sensitively, and the first match wins, so CD_DT becomes
	 * VARCHAR rather than DATETIME. Names matching no rule fall back to the Oracle type. The
	 * result is padded with one space on each side, as in " BIGINT ".
	 */
	private String getColumnType(String cName, String oType, int oTypeLength){
		String oTypeL = String.valueOf(oTypeLength);
		String result = "";
		 // These prefixes keep the Oracle length, so CD_X of length 10 becomes VARCHAR(10).
		 if(cName.startsWith("TP_") || cName.startsWith("CD_") || cName.startsWith("YMD_")){
			result = "VARCHAR(" + oTypeL + ")";
		}else if(cName.startsWith("DT_") || cName.endsWith("_DT") || cName.endsWith("_DATETIME") || cName.endsWith("_DATE") || cName.contains("_DT_")){
			result = "DATETIME";									//날짜
		}else if(cName.startsWith("SEC_") || cName.endsWith("_SEC")|| cName.startsWith("PRICE_") || cName.endsWith("_PRICE")){
			result = "BIGINT";										//시간, 가격
		}else if(cName.startsWith("PT_") || cName.endsWith("_PT") || cName.startsWith("WT_") || 				 cName.endsWith("_WT") || 
				 cName.startsWith("REVISE_")|| cName.endsWith("_REVISE")|| cName.startsWith("PER_")|| cName.endsWith("_PER")){
			// Names matching these rules always get NUMERIC(38, 30), whatever their Oracle
			// precision.
			result = "NUMERIC(38, 30)";
		}else if(cName.startsWith("NB_") || cName.endsWith("_NB") || cName.startsWith("IDX_") || cName.endsWith("_IDX")|| 
				 cName.startsWith("CNT_")|| cName.endsWith("_CNT")|| cName.startsWith("SEQ_") || cName.endsWith("_SEQ")|| 
				 cName.startsWith("LV_") || cName.endsWith("_LV") || cName.startsWith("PORT_") || cName.endsWith("_PORT")){
			result = "BIGINT";										//숫자
		}else {
			result = getColumnType2(oType, oTypeLength);
		}
		return " " + result + " ";
	}
	
	/**
	 * Types are matched exactly. VARCHAR2 of length 2000 gives VARCHAR(2000), 3000 gives TEXT and
	 * 4001 gives LONGTEXT. NUMBER gives BIGINT at any scale, and unmatched types give an empty
	 * string.
	 */
	private String getColumnType2(String oType, int oTypeLength){
		String result = "";
		if(oType.equals("BLOB") || oType.equals("CLOB")){
			result = "LONGTEXT";
		}else if(oType.equals("DATE") || oType.startsWith("TIMESTAMP")){
			result = "DATETIME";
		}else if(oType.equals("VARCHAR") || oType.equals("VARCHAR2") || oType.equals("NVARCHAR2")){
			if(oTypeLength > 4000){
				result = "LONGTEXT";
			}else if(oTypeLength > 2000) {
				result = "TEXT";
			}else {
				result = "VARCHAR(" + String.valueOf(oTypeLength) + ")";
			}
		}else if(oType.equals("CHAR")){
			result = "CHAR(" + String.valueOf(oTypeLength) + ")";
		}else if(oType.equals("NUMBER")){
			result = "BIGINT";
		}
		
		return result;
	}

	/**
	 * Intentionally empty; this class is driven through its public conversion methods.
	 */
	@Override
	public void start(List<T> object) {
	}
	
	public static void main(String[] args){
	}
}
