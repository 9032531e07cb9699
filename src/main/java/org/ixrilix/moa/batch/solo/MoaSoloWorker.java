/*
 * Copies a batch of up to 50 unsynced collected records from the MariaDB source into the main
 * database, then queues the new ones as documents under a per-collector category. execute reads
 * master rows through mDao, checks each URL against pDao and picks one of three paths: a known URL
 * with no children is only flagged as synced, a known URL with children has its sub and info rows
 * replaced, and a new URL gets a fresh master sequence plus copied sub and info rows. New records
 * are grouped by a category code from checkCode, which tries the job's cateCodeMap, then the
 * category table, and otherwise inserts linked category, ontology and taxonomy rows. The groups
 * are then written to TB_ARA_TAXONOMY_MAKE_DOC, skipping URLs already stored for that taxonomy.
 * The fields pDao, mDao and moaDB are set at the start of execute and used by the helpers.
 */
package org.ixrilix.moa.batch.solo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.data.database.jdbc.JDBCUtil;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.moa.batch.dao.SyncMariaDao;
import org.ixrilix.moa.batch.dao.SyncPublicDao;
import org.ixrilix.moa.batch.job.sync.vo.CollectDataInfoVo;
import org.ixrilix.moa.batch.job.sync.vo.MysqlSyncCollectDataMstVo;
import org.ixrilix.moa.batch.job.sync.vo.MysqlSyncCollectDataSubVo;
import org.ixrilix.moa.batch.solo.vo.CateOntMapVo;
import org.ixrilix.moa.batch.solo.vo.CateTaxMapVo;
import org.ixrilix.moa.batch.solo.vo.CateVo;
import org.ixrilix.moa.batch.solo.vo.OntVo;
import org.ixrilix.moa.batch.solo.vo.TaxVo;
import org.ixrilix.moa.batch.solo.vo.TestPMakeDocVo;
import org.ixrilix.moa.util.MoaDate;
import org.quartz.DisallowConcurrentExecution;
import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Quartz runs at most one execution of this job detail at a time, so two runs never read the same
 * unsynced batch at once.
 */
@DisallowConcurrentExecution
public class MoaSoloWorker implements Job{
	
	
	/**
	 * Writes into the main database over a commit connection taken from the application pool.
	 */
	private SyncPublicDao pDao;
	/**
	 * Reads source rows and sets their sync flags, over the connection passed in the job data as
	 * "DB".
	 */
	private SyncMariaDao mDao;
	
	/**
	 * Source connection from the job data, also queried directly for the collector names.
	 */
	private Connection moaDB;
	private static Logger logger = LoggerFactory.getLogger(MoaSoloWorker.class);
	
	

	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		
		JobDataMap dataMap = context.getJobDetail().getJobDataMap();
		// CONFIG must hold moa.cate.code; cateCodeMap maps category names to codes, and checkCode
		// adds every code it resolves to it.
		Map<String, String> configMap = (Map) dataMap.get("CONFIG");
		Map<String, String> cateMap = (Map)dataMap.get("cateCodeMap");
		try {
			// A SQLException here ends the run before anything is read.
			pDao = JDBCDaoFactory.getDao(
					SyncPublicDao.class,
					"mariadb",
					ApplicationConnectionPool.getInstance().getCommitConnection()
			);
		} catch (SQLException e) {
			logger.error("Master DB Error");
			logger.error(ExceptionUtil.getStackTrace(e));
			return ;
		}
		
		try {
			// Any failure here, including a failed cast of the "DB" entry, ends the run.
			moaDB = (Connection)dataMap.get("DB");
			mDao = JDBCDaoFactory.getDao(
				SyncMariaDao.class,
				"Maria",
				moaDB
			);
		} catch (Exception e) {
			logger.error("MoaCollect DB Error!!");
			logger.error(ExceptionUtil.getStackTrace(e));
			return ;
		}
		
		// Batch size handed to the source query as a string.
		String limit = "50";
		// TB_COLLECT_DATA_MST 데이터 목록
		List<MysqlSyncCollectDataMstVo> cDataList = mDao.getCollectDataList(limit);
		int mstCount = 0;
		int dupCount = 0;
		int dupSubCount = 0;
		
		logger.info("MariaData Get = " + cDataList.size());
		
		// TMP TABLE INSERT DATE
		Long time = System.currentTimeMillis();
		// time also stamps every document row; the formatted day is only checked, and the run ends
		// if it is missing.
		String ymd = MoaDate.toDay(time, "yyyyMMdd");
		
		if(ymd == null || ymd.length() == 0) {
			logger.error("Not toDay");
			return;
		}
		
		// Parent category under which the per-collector categories are looked up and created.
		String pCode = configMap.get("moa.cate.code");
		
		if(pCode == null || pCode.length() == 0) {
			logger.error("Not pCode");
			return;
		}
		
		String taxCode = null;

		// 수집기 종류 목록
		List<Map<String,String>> colNameMapList = JDBCUtil.getResultList(moaDB, "SELECT CD_COLLECT, NM_COLLECT FROM TB_MOA_COLLECT");
		Map<String,String> colNameMap = new HashMap<String, String>();
		for(Map<String,String> data : colNameMapList) {
			// Display name is name plus code, e.g. NM "Blog" with CD "B1" gives "Blog(B1)";
			// checkCode looks up and creates categories by this name.
			colNameMap.put(data.get("CD_COLLECT"), data.get("NM_COLLECT") + "(" + data.get("CD_COLLECT") + ")" );
		}
		
		// Groups newly inserted records by category code for the document insert after the loop.
		Map<String,List<MysqlSyncCollectDataMstVo> > learnListMap = new HashMap<String, List<MysqlSyncCollectDataMstVo> >();
		
		List<MysqlSyncCollectDataMstVo> learnList = null;
		
		// TB_IXRILIX_COLLECT_DATA_MST 저장
		try {
		for(MysqlSyncCollectDataMstVo cData : cDataList) {
			
			String maria_SEQ_MST = cData.getID_COLLECT_DATA_MST();
			// A non-null result is the main-database master id that already holds this URL;
			// together with the child counts it picks the branch below.
			String id_collect_data_mst = pDao.checkDuplicationUrl(cData.getDATA_URL());
			
			// Children are read by the source master id before branching, because their counts
			// choose between the two duplicate paths.
			List<MysqlSyncCollectDataSubVo> sDataList = mDao.getCollectDataSub(maria_SEQ_MST);
			List<CollectDataInfoVo> infoList = mDao.getCollectDataInfo(maria_SEQ_MST);
			
			int sDataListSize = sDataList.size();
			int infoListSize = infoList.size();
			
			
			// 중복 URL이 존재하고, 서브 데이터가 없으면 SYNC = Y
			if(id_collect_data_mst != null && sDataListSize == 0 && infoListSize == 0) {
				// Nothing to copy, so the source row is only flagged.
				mDao.updateCollectDataMstSyncY(maria_SEQ_MST);
				++dupCount;
			}
			// 중복 URL이 존재하고, 서브 데이터가 있으면 삭제 후 다시 Insert
			else if(id_collect_data_mst != null && (sDataListSize > 0 || infoListSize > 0) ) {
				
				// Children go under the existing main-database id; each helper deletes that id's
				// rows first, so old children are replaced rather than added to.
				this.setCollectSubData(sDataList, id_collect_data_mst);
				this.setCollectInfoData(infoList, id_collect_data_mst);
				
				// Duplicates never enter learnListMap, so they produce no new document.
				++dupSubCount;
				mDao.updateCollectDataMstSyncY(maria_SEQ_MST);
			}
			// 중복 URL이 없으면 INSERT
			else {
				
				String SEQ_MST = pDao.getCollectDataMstSeq();
				
				// Ends the loop. Rows already handled keep SYNC = Y and still become documents,
				// and the rest stay unsynced for the next run.
				if(SEQ_MST == null || SEQ_MST.length() == 0) { break; }
						
				// 마리아 MST -> TESTR MST
				this.setCollectMstData(cData, SEQ_MST);
				
				// 마리아 SUB -> TESTR SUB
				this.setCollectSubData(sDataList, SEQ_MST);
				
				// 마리아 INFO -> TESTR INFO
				this.setCollectInfoData(infoList, SEQ_MST);
				
				// Counts only records inserted as new masters.
				mstCount++;
				
				// CATE CODE
				String cateName = colNameMap.get(cData.getCD_COLLECT());
				// The resolved code becomes the taxonomy code of this record's document.
				String cateCode = checkCode(cateMap, cateName, pCode, cData.getCD_COLLECT());
				
				learnList = learnListMap.get(cateCode);
				if(learnList == null) {
					learnList = new ArrayList<MysqlSyncCollectDataMstVo>();
					learnListMap.put(cateCode, learnList);
				}
				// cData now carries the main-database master id set by setCollectMstData, which
				// the document row stores.
				learnList.add(cData);
				
				// Flagged last, so a failure earlier in this branch leaves the source master row
				// unsynced for the next run.
				mDao.updateCollectDataMstSyncY(maria_SEQ_MST);
			}

		}

		} catch (RuntimeException e) {
			// A runtime failure, such as a missing sub sequence or a failed category query, stops
			// the loop but not the run: records grouped so far still become documents.
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		// DOC INSERT
		Iterator<String> keyList = learnListMap.keySet().iterator();
		while(keyList.hasNext()) {
			String key = keyList.next();
			
			List<MysqlSyncCollectDataMstVo> docList = learnListMap.get(key);
			if(docList == null || docList.size() == 0) continue;
			
			// URLs already stored in VAL_MEMO3 for this taxonomy; a match skips the record, so
			// reruns add no duplicate document. On an SQL error the list is empty and nothing is
			// skipped.
			List<String> docDupKey = queryList("SELECT VAL_MEMO3 FROM TB_ARA_TAXONOMY_MAKE_DOC WHERE CD_TAXONOMY = ?", key);
			List<TestPMakeDocVo> iList = new ArrayList<TestPMakeDocVo>();
			for(MysqlSyncCollectDataMstVo doc : docList) {
				
				if(docDupKey.contains(doc.getDATA_URL())) continue;
				
				TestPMakeDocVo vo = new TestPMakeDocVo();
				vo.setCD_TAXONOMY(key);
				// Code is "U" followed by the next sequence value, e.g. 125 gives "U125".
				vo.setCD_TAXONOMY_MAKE_DOC("U" + Database.nextVal("SEQ_ARA_TAXONOMY_MAKE_DOC_U"));
				vo.setCD_COLLECT(doc.getCD_COLLECT());
				vo.setCD_LANG("KO");
				vo.setTP_DOC("SNS");
				vo.setID_COLLECT_DATA_MST(doc.getID_COLLECT_DATA_MST());
				vo.setCD_KEYWORD_CATEGORY(doc.getCD_KEYWORD_CATEGORY());
				vo.setDT_DATA_REG(doc.getDT_DATA_REG());
				vo.setVAL_TITLE(doc.getSUBJECT());
				vo.setVAL_CONTENTS(doc.getCONTEXT());
				vo.setWRITER(doc.getWRITER());
				vo.setCNT_POSITIVE(doc.getCNT_POSITIVE());
				vo.setDT_REG_FST(time);
				vo.setID_EMP_REG("admin");
				vo.setDT_UPT_LAST(time);
				vo.setVAL_MEMO2(doc.getWRITER_EMAIL());
				vo.setVAL_MEMO3(doc.getDATA_URL());
				
				iList.add(vo);
			}
			
			docDupKey.clear();
			docList.clear();
			// One insert per category group; the list can be empty when every URL was already
			// stored.
			JDBCVoUtil.insert(iList);
			iList.clear();
		}
		
		logger.info("mstCount = " + mstCount + " DupCount = " + dupCount + " DupSubCount = " + dupSubCount);
		
	}
	
	private void setMakeDoc() {
		
		
		
	}
	
	/**
	 * Returns the first column of the first row, or null. An SQL error is logged and thrown as
	 * IllegalStateException.
	 */
	private String queryOne(String sql, Object... params) {
		try {
			// The pooled connection is not closed here; only the statement and result set are
			// closed.
			Connection conn = ApplicationConnectionPool.getInstance().getCommitConnection();
			try (PreparedStatement pstmt = conn.prepareStatement(sql)) {
				for (int i = 0; i < params.length; i++) pstmt.setObject(i + 1, params[i]);
				try (ResultSet rs = pstmt.executeQuery()) {
					return rs.next() ? rs.getString(1) : null;
				}
			}
		} catch (SQLException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * Collects the first column of every row; unlike queryOne, an SQL error is only logged and the
	 * rows read so far are returned, possibly none.
	 */
	private List<String> queryList(String sql, Object... params) {
		List<String> list = new ArrayList<String>();
		try {
			Connection conn = ApplicationConnectionPool.getInstance().getCommitConnection();
			try (PreparedStatement pstmt = conn.prepareStatement(sql)) {
				for (int i = 0; i < params.length; i++) pstmt.setObject(i + 1, params[i]);
				try (ResultSet rs = pstmt.executeQuery()) {
					while (rs.next()) list.add(rs.getString(1));
				}
			}
		} catch (SQLException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return list;
	}
	
	/**
	 * Runs one parameterised statement; an SQL error is logged and not rethrown.
	 */
	private void update(String sql, Object... params) {
		try {
			Connection conn = ApplicationConnectionPool.getInstance().getCommitConnection();
			try (PreparedStatement pstmt = conn.prepareStatement(sql)) {
				for (int i = 0; i < params.length; i++) pstmt.setObject(i + 1, params[i]);
				pstmt.executeUpdate();
			}
		} catch (SQLException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}
	
	
	
	
	/**
	 * Used as both employee and department id on rows created by checkCode.
	 */
	private final String WRITER = "admin";
	
	// 카테고리 코드 반환
	private String checkCode(Map<String,String> taxCodeMap, String target, String pCode, String pre) {
		// Level 2, whole-company "Y", doc-box "N", and an empty name prefix, so the cache key is
		// just the name.
		return checkCode(taxCodeMap, target, pCode, "", 2, "Y", "Y", "N", WRITER, WRITER, pre);
	}
	
	// 카테고리 이름 검색 및 입력
	private String checkCode(Map<String,String> taxCodeMap, String target, String pCode, String fullName, int level, String isCate, String comp, String box, String emp, String dept, String pre) {
		
		// Lookup order is cache, then a live category with this name, level and parent, then a new
		// insert; the result is cached so later records with the same name skip the database.
		String code = taxCodeMap.get(fullName + target);
		if(code == null || code.length() == 0) {
			code = this.checkCateCode(target, level, pCode);
			if(code == null || code.length() == 0) {
				code = this.insertCate(target, pCode, level, isCate, comp, box, emp, dept, pre);
			} 
			taxCodeMap.put(fullName + target, code);
		}
		
		return code;
	}
	
	// 상위 코드 아래에서 이름으로 카테고리 코드 조회
	private String checkCateCode(String target, int lv, String pCode) {
		String sql = "SELECT CD_CATEGORY FROM TB_IXRILIX_CATEGORY WHERE FG_DEL = 'N' AND NM_CATEGORY = ? AND LV_CATEGORY = ? AND CD_CATEGORY_UP = ?";
		return queryOne(sql, target, lv, pCode);
	}
	
	// 카테고리 등록
	private String insertCate(String target, String pCode, int level, String isCate, String comp ,String box, String emp, String dept, String pre) {
		
		// Code and order are read once before any insert, so all five rows below share them, e.g.
		// code pCode+"004" serves as category, ontology and taxonomy code.
		String cateCode = getCateCode(pCode, comp);
		int seq = getCateSeq(pCode, comp);
		
		CateVo cate = new CateVo();
		cate.setCD_CATEGORY(cateCode);
		cate.setCD_CATEGORY_UP(pCode);
		cate.setNM_CATEGORY(target);
		cate.setFG_PARENTS("N");
		cate.setTP_CATEGORY("DOMAIN_CATEGORY"); //DOMAIN_CATEGORY
		cate.setLV_CATEGORY(level);
		cate.setSEQ_ORD(seq);
		cate.setFG_WHOLE_COMP(comp);
		cate.setFG_AS_IS("N");
		cate.setFG_SYSTEM("N");
		cate.setFG_COLLECT("N");
		cate.setFG_DEL("N");
		cate.setID_EMP_REG(emp);
		cate.setID_DEPT_REG(dept);
		cate.setID_EMP_UPT(emp);
		cate.setID_DEPT_UPT(dept);
		cate.setCD_AS_IS(pre);
		
		OntVo ont = new OntVo();
		ont.setCD_ONTOLOGY(cateCode);
		ont.setCD_ONTOLOGY_UP(pCode);
		ont.setNM_ONTOLOGY(target);
		ont.setFG_PARENTS("N");
		ont.setTP_ONTOLOGY("SENTENCE"); //SENTENCE
		ont.setLV_ONTOLOGY(level);
		ont.setSEQ_ORD(seq);
		ont.setFG_WHOLE_COMP(comp);
		ont.setFG_CATEGORY_ONLY("Y");
		ont.setID_EMP_REG(emp);
		ont.setID_DEPT_REG(dept);
		ont.setID_EMP_UPT(emp);
		ont.setID_DEPT_UPT(dept);
		ont.setFG_DEL("N");
		
		CateOntMapVo ontMap = new CateOntMapVo();
		ontMap.setID_EMP_REG(emp);
		ontMap.setID_DEPT_REG(dept);
		ontMap.setFG_EQUAL("Y");
		ontMap.setCD_CATEGORY(cateCode);
		ontMap.setCD_ONTOLOGY(cateCode);
		
		TaxVo tax = new TaxVo();
		tax.setID_EMP_REG(emp);
		tax.setID_DEPT_REG(dept);
		tax.setCD_TAXONOMY(cateCode);
		tax.setCD_TAXONOMY_UP(pCode);
		tax.setNM_TAXONOMY(target);
		tax.setFG_WHOLE_COMP(comp);
		tax.setFG_CATEGORY_ONLY("Y");
		tax.setFG_DOC_BOX_ONLY(box); //box
		tax.setLV_TAXONOMY(level);
		tax.setSEQ_ORD(seq);
		tax.setFG_PARENTS("N");
		tax.setFG_DEL("N");
		
		CateTaxMapVo taxMap = new CateTaxMapVo();
		taxMap.setID_EMP_REG(emp);
		taxMap.setID_DEPT_REG(dept);
		taxMap.setFG_EQUAL("Y");
		taxMap.setCD_CATEGORY(cateCode);
		taxMap.setCD_TAXONOMY(cateCode);
		
		// Category, ontology and taxonomy rows go in first, then the two map rows that link the
		// category code to the ontology and taxonomy with the same code.
		JDBCVoUtil.insert(cate);
		JDBCVoUtil.insert(ont);
		JDBCVoUtil.insert(tax);
		
		JDBCVoUtil.insert(ontMap);
		JDBCVoUtil.insert(taxMap);
		
		return cateCode;
	}
	
	// 카테고리 번호 반환
	private int getCateSeq(String pCode, String comp) {
		// Next order is the highest SEQ_ORD plus one, e.g. 7 gives 8. With no rows it is 1.
		String seq = queryOne("SELECT SEQ_ORD FROM TB_IXRILIX_CATEGORY WHERE CD_CATEGORY_UP = ? AND FG_WHOLE_COMP = ? AND TP_CATEGORY = 'DOMAIN_CATEGORY' ORDER BY SEQ_ORD DESC LIMIT 1", pCode, comp);
		if(seq != null && seq.length() != 0) return Integer.parseInt(seq) + 1;
		return 1;
	}
	
	// 카테고리 코드 반환
	private String getCateCode(String pCode, String comp) {
		String sql = null;
		Object[] params = null;
		
		// Top-level codes are "U" plus three digits one above the highest level-1 code, e.g.
		// highest "U007" gives "U008"; with none NVL yields "U001".
		if("ROOT".equals(pCode)) {
			sql = "SELECT 'U' || NVL( LPAD( MAX(TO_NUMBER(SUBSTR(CD_CATEGORY , 2 , 3)))+1 ,3 , '0') , '001' ) as CD_CATEGORY FROM TB_IXRILIX_CATEGORY A WHERE LV_CATEGORY = 1 AND FG_WHOLE_COMP = ? ";
			params = new Object[] { comp };
		} else {
			// Child codes are the parent code plus a three-digit suffix one above the highest
			// existing suffix, e.g. parent C01 with child C01005 gives C01006; with no children
			// MAX is null and IFNULL yields the parent plus "001".
			sql = "SELECT IFNULL("+
					"\t\t\t\t\tCONCAT(MAX(CD_CATEGORY_UP), LPAD(MAX(SUBSTR(CD_CATEGORY, LENGTH(CD_CATEGORY_UP)+1, LENGTH(CD_CATEGORY))) + 1, 3, 0))"+
					"\t\t\t\t\t, CONCAT(?, '001'))"+
					"\t\t\t\t\tas CD_CATEGORY\t            \t"+
					"FROM TB_IXRILIX_CATEGORY\t                "+
					"WHERE CD_CATEGORY_UP = ?\t                "+
					"AND FG_WHOLE_COMP = ?";
			// pCode is bound twice: first for the fallback code, then for the WHERE filter.
			params = new Object[] { pCode, pCode, comp };
		}
		
		return queryOne(sql, params);
	}
	
	// 상위 카테고리 FG_PARENTS 변경
	private void setCateParents(String pCode, String emp, String dept) {
		String sql = "UPDATE TB_IXRILIX_CATEGORY " + 
				" SET FG_PARENTS = 'Y' " + 
				" , DT_UPT_LAST\t= CURRENT_TIMESTAMP " + 
				" , ID_EMP_UPT\t= ? " + 
				" , ID_DEPT_UPT\t= ? " + 
				" WHERE CD_CATEGORY = ? ";
		
		// Sets the parent flag to "Y" unconditionally and records who changed it.
		update(sql, emp, dept, pCode);
	}
	
	// 상위 택소노미 FG_PARENTS 변경
	private void setTaxParents(String pCode, String emp, String dept) {
		
		String sql = "UPDATE TB_ARA_TAXONOMY_CATEGORY " + 
				"SET FG_PARENTS = ( " + 
				"SELECT CASE WHEN COUNT(*) > 0 THEN 'Y' ELSE 'N' END AS FG_PARENTS " + 
				"FROM TB_ARA_TAXONOMY_CATEGORY " + 
				"WHERE 1=1 " + 
				"AND CD_TAXONOMY_UP LIKE ? " + 
				"AND FG_DEL = 'N' " + 
				") " + 
				", DT_UPT_LAST\t= CURRENT_TIMESTAMP " + 
				", ID_EMP_UPT\t= ? " + 
				", ID_DEPT_UPT\t= ? " + 
				"WHERE CD_TAXONOMY = ? ";
		
		// The flag becomes "Y" when any live row has a parent code starting with pCode, e.g. pCode
		// C01 counts rows whose parent is C01 or C01005.
		update(sql, pCode + "%", emp, dept, pCode);
	}
	
	// 상위 온톨로지 FG_PARENTS 변경
	private void setOntParents(String pCode, String emp, String dept) {
		
		String sql = "UPDATE TB_ARA_ONTOLOGY_CATEGORY " + 
				"SET FG_PARENTS = ( " + 
				"SELECT CASE WHEN COUNT(*) > 0 THEN 'Y' ELSE 'N' END AS FG_PARENTS " + 
				"FROM TB_ARA_ONTOLOGY_CATEGORY " + 
				"WHERE 1=1 " + 
				"AND CD_ONTOLOGY_UP LIKE ? " + 
				"AND FG_DEL = 'N' " + 
				") " + 
				", DT_UPT_LAST\t= CURRENT_TIMESTAMP " + 
				", ID_EMP_UPT\t= ? " + 
				", ID_DEPT_UPT\t= ? " + 
				"WHERE CD_ONTOLOGY = ? ";
		
		// Same rule as setTaxParents, applied to the ontology table.
		update(sql, pCode + "%", emp, dept, pCode);
	}
	
	// MYSQL MST DB -> INNER DB
	private void setCollectMstData(MysqlSyncCollectDataMstVo cData, String SEQ_MST) {
		// Without a sequence nothing is inserted.
		if(SEQ_MST == null || SEQ_MST.length() == 0) return;
		// Overwrites the source id on cData with the main-database id, which the document step
		// later reads.
		cData.setID_COLLECT_DATA_MST(SEQ_MST);
		pDao.insertVo(cData);
		
	}
	
	// MYSQL SUB DB -> INNER DB
	private void setCollectSubData(List<MysqlSyncCollectDataSubVo> sDataList, String SEQ_MST) {
		
		// 기존 데이터 삭제
		pDao.deleteCollectDataSub(SEQ_MST);
		
		// Each row is inserted and then its source row is flagged, so a failure midway leaves the
		// remaining rows unflagged.
		for(MysqlSyncCollectDataSubVo sData : sDataList) {
			
			String maria_SEQ_SUB = sData.getID_COLLECT_DATA_SUB();
			// Each sub row gets its own main-database sequence; a missing one throws, and the
			// caller's catch ends the loop.
			String SEQ_SUB = pDao.getCollectDataSubSeq();
			if(SEQ_SUB == null || SEQ_SUB.length() == 0) throw new IllegalStateException("No sub sequence");
			
			sData.setID_COLLECT_DATA_MST(SEQ_MST);
			sData.setID_COLLECT_DATA_SUB(SEQ_SUB);
			pDao.insertVo(sData);
			
			// 마리아 DB SUB SYNC Y 수정
			mDao.updateCollectDataSubSyncY(maria_SEQ_SUB);
		}
	}
	
	// MYSQL INFO DB -> INNER DB
	private void setCollectInfoData(List<CollectDataInfoVo> infoList, String SEQ_MST) {
		
		// 기존 데이터 삭제
		pDao.deleteCollectDataInfo(SEQ_MST);
		
		// Info rows keep their own ids and only take the new master id.
		for(CollectDataInfoVo sData : infoList) {
			sData.setID_COLLECT_DATA_MST(SEQ_MST);
			pDao.insertVo(sData);
		}
	}

}
