package org.ixrilix.moa.collector;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.URL;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.network.html.CookieBox;
import org.ixrilix.common.network.html.HtmlUtil;
import org.ixrilix.common.network.html.UrlResolver;
import org.ixrilix.common.string.Check;
import org.ixrilix.common.string.Remove;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.moa.dao.MoaDao;
import org.ixrilix.moa.filter.Filter;
import org.ixrilix.moa.log.MoaLoggerFactory;
import org.ixrilix.moa.log.MoaLoggerType;
import org.ixrilix.moa.type.DateChangeType;
import org.ixrilix.moa.util.CommonWord;
import org.ixrilix.moa.util.Convertor;
import org.ixrilix.moa.util.MoaDate;
import org.ixrilix.moa.util.Parser;
import org.ixrilix.moa.vo.AttachedFileVo;
import org.ixrilix.moa.vo.BotStatusVo;
import org.ixrilix.moa.vo.CollectBlindVo;
import org.ixrilix.moa.vo.CollectDataInfoVo;
import org.ixrilix.moa.vo.CollectDataVo;
import org.ixrilix.moa.vo.CollectErrorContentVo;
import org.ixrilix.moa.vo.CollectErrorVo;
import org.ixrilix.moa.vo.CollectOptionVo;
import org.ixrilix.moa.vo.CollectSubDataVo;
import org.ixrilix.moa.vo.CollectTesterVo;
import org.ixrilix.moa.vo.CollectorInfoVo;
import org.ixrilix.moa.vo.NewNewsFilterVo;
import org.ixrilix.moa.vo.SearchWordVo;
import org.ixrilix.moa.vo.UserVo;
import org.ixrilix.moa.vol.MstAddDataVo;
import org.ixrilix.open.api.client.ApiRequests;
import org.slf4j.Logger;

public abstract class AbstractCollector implements Collector {

	/** 로그 */
	protected Logger logger = MoaLoggerFactory.getLogger(this.getClass());

	/** 로그 */
	protected Logger blindLogger = MoaLoggerFactory.getLogger(this.getClass(), MoaLoggerType.BLIND);

	/** 콜렉터의 정보와 옵션을 가지고 있음 */
	protected CollectOptionVo option;

	/** URL페이징 key */
	protected String URLPagingKey;

	/** URL검색어의 key */
	protected String URLKeywordKey;

	/** 문자셋 */
	protected String charSet;

	/** 서브데이터 인서트 단위 */
	private final int SUBINSERTCOUNT = 300;

	/** levelCreate의 구분자 */
	protected final String SPLITCHARACTER = "-";

	/** 본문의 답변레벨,levelCreate에서 사용 */
	protected String replyLevel = null;

	/** 베스트댓글 예) '111-best' */
	protected final String REPLY_BEST_NAME = "best";

	/** DAO */
	protected MoaDao moaDao = JDBCDaoFactory.getDao(MoaDao.class);

	/** 디비 lock */
	protected Object INSERT_LOCK;

	/** 날짜포맷 */
	protected final static String DATE_FORMAT = "yyyy-MM-dd HH:mm";

	/** 필터러 */
	protected Filter filter = Filter.getInstence();

	/** 블라인드 여부 */
	protected boolean blindIntegrity = false;

	/** 블라인드 리스트 */
	protected List<CollectBlindVo> blindList = null;

	/** 수집데이터 카운터 */
	protected int collectedCount = 0;

	/** 콜렉터의 상태 값 저장 */
	protected BotStatusVo botStatus;

	/** 테스터 */
	protected CollectTesterVo cTester;

	/** 쿠키박스 */
	protected CookieBox cookieBox = new CookieBox();

	/** UTC 오프셋 */
	protected final Long UTC_OFFSET = MoaDate.UTC_OFFSET;

	/**
	 * 이 콜렉터가 초기화 상태인지 나타낸다.
	 */
	protected boolean dataInit = false;

	@Override
	public abstract void startCollect();

	@Override
	public abstract void collectOnce(String url);

	@Override
	public void collectOnce(URL url) {
		collectOnce(url.toString());
	}

	/**
	 * 상속만 가능
	 */
	protected AbstractCollector() {
	}

	/**
	 * 상속만 가능
	 * @param option CollectOptionVo 옵션
	 */
	protected AbstractCollector(CollectOptionVo option, String URLPagingKey, String URLKeywordKey, String charSet) {
		this.option = option;
		this.URLPagingKey = URLPagingKey;
		this.URLKeywordKey = URLKeywordKey;
		this.charSet = charSet;
		// All counters update this shared status object, so the option must carry one.
		botStatus = option.getBotStatusVo();
		if (option.isInit()) {
			dataInit = true;
		}
		init();
	}

	/**
	 * 초기설정, 주의해서 수정할 것
	 */
	private void init() {
		// Filter word lists are loaded from the database on every construction, before the blind
		// rules.
		initNewsFilters();
		if (!option.isBlind()) {
			// 혹시 이전에 설정값이 있을 경우
			blindList = null;
			return;
		}
		try {
			blindList = moaDao.selectCollectBlind(option.getCollectorCode());
		} catch (Exception e) {
			blindLogger.error("Blind Init Error Collect = " + option.getCollectorName());
			blindLogger.error(Convertor.toString(e));
		}
	}

	/**
	 * 답변레벨을 생성한다.
	 * Target값전까지의 값을 일치시킴.예)target = 1 ,"1-2-3"이전값 1로 만듬
	 * 
	 * @param target 생성할 레벨의 자리수
	 */
	protected void createLevel(int target) {
		// For target 0, null starts at "1", an empty level stays empty, and otherwise only the
		// first part is kept and incremented, e.g. "3-2" becomes "4".
		if (target == 0) {
			if (replyLevel == null) {
				replyLevel = "1";
				return;
			} else if (replyLevel.length() == 0) {
				return;
			} else {
				int value = Integer.parseInt(replyLevel.split(SPLITCHARACTER)[0]);
				value++;
				replyLevel = Integer.toString(value);
				return;
			}
		}

		if (replyLevel == null) {
			replyLevel = "1";
		}

		// Worked examples. "1" with target 1 becomes "1-1". "1-2-3" with target 1 becomes "1-3",
		// so deeper parts are dropped. "1-2" with target 2 becomes "1-2-1". Only one "-1" is ever
		// appended, so "1" with target 3 also becomes "1-1".
		String[] levelList = replyLevel.split(SPLITCHARACTER);
		if (levelList.length < target + 1) {
			replyLevel += SPLITCHARACTER + "1";
			return;
		}

		int value = Integer.parseInt(levelList[target]);
		value++;
		String temp = levelList[0];

		for (int i = 1; i < target; i++) {
			temp += SPLITCHARACTER + levelList[i];
		}
		temp += SPLITCHARACTER + Integer.toString(value);
		replyLevel = temp;
	}

	/**
	 * 내용필터(약속된 폰트코드)와 새로운 필터(ALL, CONTEXT, SUBJECT)를 거친 뒤
	 * 무결성과 제한날짜를 검사하여 저장한다.
	 * 
	 * @param data CollectDataVo 수집데이터
	 */
	protected void saveData(CollectDataVo data) {
		if (data == null)
		{
			logger.error("DATA IS NULL");
			return;
		}

		// The test filters run on raw HTML, because they look for img tags, comment markers and
		// brackets. They therefore must come before Remove.htmlTag below.
		data = newFilter2(data);
		// 필터는 TEST 필터이다.
		if (newFilter(data)) {
			logger.error("NEW FILTER");
			return;
		}

		if (data.getSubject() != null) {
			data.setSubject(Remove.htmlTag(data.getSubject()));
		}

		if (data.getContext() != null) {
			String context = data.getContext();
			// Line breaks are turned into newlines before tags are stripped so they survive as
			// plain text.
			context = context.replace("<br />", "\n");
			context = context.replace("<br/>", "\n");
			data.setContext(Remove.htmlTag(context));
		}

		// Integrity is checked after cleaning, so a subject that is empty once tags are removed is
		// rejected.
		if (checkIntegrity(data) && checkLimitDate(data.getDt_Data_Reg())) {
			data.setContext(tagRemove(data.getContext()));
			data.setPlainContext(Remove.htmlTag(data.getContext()));
			addData(data);
		} else {
			logger.error("CHECK_INTEGRITY_ERROR! :" + option.getCollectorName());
			return;
		}
	}

	/**
	 * 이미 수집된 URL의 데이터를 갱신한다.
	 * @param data CollectDataVo
	 */
	protected void updateData(CollectDataVo data) {
		String mstKey = null;
		// The lock covers only the lookup here; the updates below run outside it.
		synchronized (INSERT_LOCK) {
			try {
				mstKey = moaDao.selectDuplicateUrl(data.getData_Url());
			} catch (Exception e) {
				logger.error("update urlduplicateid error = " + data.getData_Url());
				ExceptionUtil.getStackTrace(e);
				return;
			}
		}
		// Only URLs already stored are updated; an unknown URL is silently ignored.
		if (mstKey != null) {
			data.setSearch_Keyword(option.getKeyword());
			data.setId_Collect_Data_Mst(mstKey);
			data.setCd_collect_category(option.getCategoryCode());

			if (data.getSubject() != null) {
				data.setSubject(Remove.htmlTag(data.getSubject()));
			}

			if (data.getContext() != null) {
				String context = data.getContext();
				context = context.replace("<br />", "\n");
				context = context.replace("<br/>", "\n");
				data.setContext(Remove.htmlTag(context));
			}

			// 업데이트
			moaDao.updateCollectData(data);

			// sub테이블을 먼저삭제하고 다시 인서트함
			moaDao.deleteCollectSubData(mstKey);

			int s_List_div = 0;
			LinkedList<CollectSubDataVo> s_List_temp;
			LinkedList<CollectSubDataVo> collectSubDataList = data.getSubDatas();
			int collectSubDataListSize = collectSubDataList.size();
			// Same chunking as in addData. The old sub rows were deleted above, so every row gets
			// a fresh sequence id.
			if (collectSubDataListSize > SUBINSERTCOUNT) {
				// 리스트를 SUBINSERTCOUNT단위로 끊어서 실행한다.
				if (collectSubDataListSize % SUBINSERTCOUNT == 0)
					s_List_div = collectSubDataListSize / SUBINSERTCOUNT;
				else
					s_List_div = (collectSubDataListSize / SUBINSERTCOUNT) + 1;
				int js = 0;
				for (int i = 0; i < s_List_div; i++) {
					s_List_temp = new LinkedList<>();
					for (int j = js; j < SUBINSERTCOUNT * (i + 1); j++) {
						collectSubDataList.get(js).setId_Collect_Data_Mst(mstKey);
						collectSubDataList.get(js).setId_Collect_Data_Sub(Database.nextVal("SEQ_MOA_COLLECT_DATA_SUB"));
						s_List_temp.add(collectSubDataList.get(js++));
						if (js > collectSubDataListSize - 1)
							break;
					}
					try {
						moaDao.insertCollectSubDataList(s_List_temp);
					} catch (Exception e1) {
						logger.error("SubData Insert Error code=" + option.getCollectorName() + "(" + option.getCollectorCode() + ") url=" + data.getData_Url());
						ExceptionUtil.getStackTrace(e1);
					}
				}
			} else {
				for (int i = 0; i < collectSubDataListSize; i++) {
					collectSubDataList.get(i).setId_Collect_Data_Mst(mstKey);
					collectSubDataList.get(i).setId_Collect_Data_Sub(Database.nextVal("SEQ_MOA_COLLECT_DATA_SUB"));
				}
				if (collectSubDataListSize != 0) {
					try {
						moaDao.insertCollectSubDataList(collectSubDataList);
					} catch (Exception e1) {
						logger.error("SubData Insert Error code=" + option.getCollectorName() + "(" + option.getCollectorCode() + ") url=" + data.getData_Url());
						ExceptionUtil.getStackTrace(e1);
					}
				}
			}

			// add data를 날린다.
			moaDao.deleteMstAddData(mstKey);
			List<MstAddDataVo> mstAddList = data.getMstAddDataList();
			if (mstAddList != null && mstAddList.size() > 0)
			{
				for (MstAddDataVo mstAdd : mstAddList)
				{
					mstAdd.setID_COLLECT_DATA_MST(mstKey);
				}
				try
				{
					JDBCVoUtil.insert(mstAddList);
				}
				catch (Exception e)
				{
					ExceptionUtil.getStackTrace(e);
				}
			}
		}
	}

	/**
	 * 리밋 날짜 체크.
	 * (현재날짜-옵션에서지정된 달)보다 작을시 false
	 * @param date 사용될 데이터의 날짜를 날긴다
	 * @return 날짜비비고 참거짓
	 */
	protected boolean checkLimitDate(String date) {
		if (!option.isLimitDate()) {
			return true;
		} else {
			return checkLimitDate(date, DateChangeType.MONTH, option.getLimitDateCount());
		}
	}

	/**
	 * 리밋 날짜 체크.
	 * 
	 * @param date 사용될 데이터의 날짜를 날긴다
	 * @param type 날짜의 종류를 날김(월, 주, 년등...)
	 * @param dayCount - 날짜
	 * @return 제한날짜 이후이면 true
	 */
	protected boolean checkLimitDate(String date, DateChangeType type, int dayCount) {
		Date dataDate = null, toDay = null;
		try {
			// Both dates must match "yyyy-MM-dd HH:mm"; a date without the time part fails to
			// parse and the item is rejected.
			dataDate = new SimpleDateFormat(DATE_FORMAT).parse(date);
			toDay = new SimpleDateFormat(DATE_FORMAT).parse(MoaDate.toDayChangeValue(type, -dayCount));
		} catch (ParseException e) {
			return false;
		}

		// A date equal to the cutoff passes. With MONTH and a count of 3, anything older than
		// three months before now returns false.
		int compareTo = dataDate.compareTo(toDay);
		if (compareTo < 0) {
			return false;
		}
		return true;
	}

	/**
	 * 신규 데이터를 저장한다. 중복 URL인 경우 데이터 정보만 추가한다.
	 * 
	 * @param data CollectDataVo
	 */
	private void addData(CollectDataVo data) {
		data.setSearch_Keyword(option.getKeyword());

		LinkedList<CollectSubDataVo> collectSubDataList = data.getSubDatas();
		// The URL lookup and the master insert share INSERT_LOCK, so a thread holding the same
		// lock cannot store the same URL between them. INSERT_LOCK must be assigned before saving;
		// synchronizing on null throws NullPointerException.
		synchronized (INSERT_LOCK) {
			// 중복 아티클 검색
			String urlDuplicateId = "";
			try {
				urlDuplicateId = moaDao.selectDuplicateUrl(data.getData_Url());
			} catch (Exception e) {
				logger.error("urlduplicateid = " + data.getData_Url());
				ExceptionUtil.getStackTrace(e);
				// If the lookup fails, the item is dropped, not inserted.
				return;
			}
			// Null means a new URL. A non-null id counts as a duplicate, and extra info rows are
			// added only when that id is non-empty.
			if (urlDuplicateId != null) {
				updateBotDuplicate();
				if (urlDuplicateId.length() != 0) {
					// 중복 데이터의 데이터 정보 추가
					insertCollectDataInfo(urlDuplicateId, option.getCollectorInfo(), MoaDate.changeDate((data.getDt_Data_Reg())).getTime());
					insertCollectDataInfoOther(urlDuplicateId, data.getSubject(), data.getContext(), MoaDate.changeDate((data.getDt_Data_Reg())).getTime());
				}
				return;
			}

			// 신규 article
			try {

				String mstKey = Database.nextVal("SEQ_MOA_COLLECT_DATA_MST");

				data.setId_Collect_Data_Mst(mstKey);
				data.setCd_collect_category(option.getCategoryCode());
				
				List<MstAddDataVo> mstAddList = data.getMstAddDataList();

				moaDao.insertCollectData(data);

				if (mstAddList != null && mstAddList.size() > 0)
				{
					for (MstAddDataVo mstAdd : mstAddList)
					{
						mstAdd.setID_COLLECT_DATA_MST(mstKey);
					}
					try
					{
						JDBCVoUtil.insert(mstAddList);
					}
					catch (Exception e)
					{
						ExceptionUtil.getStackTrace(e);
					}
				}
				
				// The data counter rises only after the master row is inserted; failures in the
				// add-data insert are swallowed and do not prevent it.
				updateLatestData();
			} catch (Exception e) {
				logger.error("DB INSERT ERROR : " + option.getCollectorName());
				logger.error("URL : " + data.getData_Url());
				logger.error("DATE : " + data.getDt_Data_Reg());
				logger.error("SUBJECT : " + data.getSubject());
				logger.error("COLLECTOR : " + data.getCd_Collect());
				logger.error(Convertor.toString(e));
				ExceptionUtil.getStackTrace(e);
				// If the master insert fails, no sub data, attached files or info rows are
				// written.
				return;
			}
		}
		// SUB DATA VO INSERT

		String id_Collect_Data_Mst = data.getId_Collect_Data_Mst();
		int s_List_div = 0;
		int collectSubDataListSize = collectSubDataList.size();
		LinkedList<CollectSubDataVo> s_List_temp;
		// Sub rows are inserted in chunks of SUBINSERTCOUNT. Example: 650 rows give 3 chunks of
		// 300, 300 and 50. Exactly 300 rows go through the single insert below.
		if (collectSubDataListSize > SUBINSERTCOUNT) {
			// 리스트를 SUBINSERTCOUNT단위로 끊어서 실행한다.
			if (collectSubDataListSize % SUBINSERTCOUNT == 0)
				s_List_div = collectSubDataListSize / SUBINSERTCOUNT;
			else
				s_List_div = (collectSubDataListSize / SUBINSERTCOUNT) + 1;
			int js = 0;
			for (int i = 0; i < s_List_div; i++) {
				s_List_temp = new LinkedList<>();
				// js is the real list index and carries over between chunks; j only bounds the
				// chunk, and the break stops at the list end.
				for (int j = js; j < SUBINSERTCOUNT * (i + 1); j++) {
					collectSubDataList.get(js).setId_Collect_Data_Mst(id_Collect_Data_Mst);
					collectSubDataList.get(js).setId_Collect_Data_Sub(Database.nextVal("SEQ_MOA_COLLECT_DATA_SUB"));
					s_List_temp.add(collectSubDataList.get(js++));
					if (js > collectSubDataListSize - 1)
						break;
				}
				// A failing chunk is reported and the remaining chunks are still inserted.
				try {
					moaDao.insertCollectSubDataList(s_List_temp);
				} catch (Exception e1) {
					System.out.println("error url = " + data.getData_Url());
					e1.printStackTrace();
				}
			}
		} else {
			for (int i = 0; i < collectSubDataListSize; i++) {
				collectSubDataList.get(i).setId_Collect_Data_Mst(id_Collect_Data_Mst);
				collectSubDataList.get(i).setId_Collect_Data_Sub(Database.nextVal("SEQ_MOA_COLLECT_DATA_SUB"));
			}
			if (collectSubDataListSize != 0) {
				try {
					moaDao.insertCollectSubDataList(collectSubDataList);
				} catch (Exception e1) {
					System.out.println("error url = " + data.getData_Url());
					e1.printStackTrace();
				}
			}
		}
		// 첨부파일 저장
		List<AttachedFileVo> fiveVoList = data.getAttachedFiles();
		// getAttachedFiles must not return null. Each file is inserted on its own, so one failure
		// does not stop the rest.
		for (AttachedFileVo vo : fiveVoList) {
			vo.setId_Collect_Data_Mst(id_Collect_Data_Mst);
			try {
				moaDao.insertAttachedData(vo);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		// 여러 콜렉터에서 같은 콘텐츠를 참조할 수 있도록 데이터정보를 저장한다.
		insertCollectDataInfo(id_Collect_Data_Mst, option.getCollectorInfo(), MoaDate.changeDate((data.getDt_Data_Reg())).getTime());

		// 1개의 콜렉터에서 여러개의 검색어를 가진경우의 데이터정보를 저장한다.
		insertCollectDataInfoOther(id_Collect_Data_Mst, data.getSubject(), data.getContext(), MoaDate.changeDate((data.getDt_Data_Reg())).getTime());

	}

	/**
	 * 데이터테이블데이터를 인서트한다.
	 * 
	 * @param id_collect_data_mst 수집데이터 키
	 * @param info 콜렉터 정보
	 * @param dt_data_reg 날짜자료
	 */
	protected void insertCollectDataInfo(String id_collect_data_mst, CollectorInfoVo info, Long dt_data_reg) {
		insertCollectDataInfo(id_collect_data_mst, info.getCategoryCode(), info.getCategoryCollectCode(), info.getCollectorCode(), info.getKeywordCode(), info.getProxyID(), dt_data_reg);
	}

	/**
	 * 데이터테이블데이터를 인서트한다. 이미 있으면 인서트하지 않는다.
	 * 
	 * @param id_collect_data_mst 수집데이터 키
	 * @param cd_collect_category 카테고리 코드
	 * @param cd_col_cate_collect 카테고리 콜렉트 코드
	 * @param cd_collect 콜렉터 코드
	 * @param cd_col_cate_keyword 키워드 코드
	 * @param id_proxy 프록시 아이디
	 * @param dt_data_reg 날짜자료
	 */
	protected void insertCollectDataInfo(String id_collect_data_mst, String cd_collect_category, String cd_col_cate_collect, String cd_collect, String cd_col_cate_keyword, String id_proxy, Long dt_data_reg) {
		// An existing row with the same keys makes this a no-op, so repeated calls do not add
		// duplicate info rows.
		int rowCnt = moaDao.checkCollectDataInfo(id_collect_data_mst, cd_collect_category, cd_col_cate_collect, cd_collect, cd_col_cate_keyword, id_proxy);
		if (rowCnt > 0) {
			return;
		}
		CollectDataInfoVo vo = new CollectDataInfoVo();
		vo.setID_COLLECT_DATA_MST(id_collect_data_mst);
		vo.setCD_COLLECT_CATEGORY(cd_collect_category);
		vo.setCD_COL_CATE_COLLECT(cd_col_cate_collect);
		vo.setCD_COLLECT(cd_collect);
		vo.setCD_COL_CATE_KEYWORD(cd_col_cate_keyword);
		vo.setID_PROXY(id_proxy);
		vo.setDT_DATA_REG(dt_data_reg);
		try {
			moaDao.insertCollectDataInfo(vo);
		} catch (Exception e) {
			// 예외는 무시한다.
			return;
		}
	}

	/**
	 * 다른 콜렉터의 검색어가 현재 콘텐츠에 있을 경우
	 * 데이터정보를 인서트한다.
	 * 
	 * @param id_collect_data_mst 수집데이터 키
	 * @param subject 제목
	 * @param context 내용
	 * @param dt_data_reg 날짜자료
	 */
	protected void insertCollectDataInfoOther(String id_collect_data_mst, String subject, String context, Long dt_data_reg) {
		subject = Remove.htmlTag(subject);
		context = Remove.htmlTag(context);
		String target = subject + context;

		List<SearchWordVo> swList = option.getSearchWordList();
		for (SearchWordVo swData : swList) {
			// The keyword is matched as a plain substring of subject plus context, after tags are
			// removed.
			if (target.indexOf(swData.getNM_COL_CATE_KEYWORD()) > -1) {
				int rowCnt = moaDao.checkCollectDataInfo(id_collect_data_mst, swData.getCD_COLLECT_CATEGORY(), swData.getCD_COL_CATE_COLLECT(), swData.getCD_COLLECT(),
						swData.getCD_COL_CATE_KEYWORD(), "");
				if (rowCnt > 0) {
					continue;
				}
				CollectDataInfoVo vo = new CollectDataInfoVo();
				vo.setID_COLLECT_DATA_MST(id_collect_data_mst);
				vo.setCD_COLLECT_CATEGORY(swData.getCD_COLLECT_CATEGORY());
				vo.setCD_COL_CATE_COLLECT(swData.getCD_COL_CATE_COLLECT());
				vo.setCD_COLLECT(swData.getCD_COLLECT());
				vo.setCD_COL_CATE_KEYWORD(swData.getCD_COL_CATE_KEYWORD());
				// Rows from keyword matches always carry an empty proxy id, which is also the
				// value used in the existence check above.
				vo.setID_PROXY("");
				vo.setDT_DATA_REG(dt_data_reg);
				moaDao.insertVo(vo);
			}
		}
	}

	/**
	 * 중복 게시물 확인하기 위해 해쉬값 설정.
	 * 
	 * <p><b>주의</b></p>
	 * <blockquote>
	 * 각 콜렉터마다 상황이 다르므로 {@link AbstractCollector#choiceHashData(CollectDataVo data)}
	 * 를 구현해서 콜렉터별로 자신에게 맞게 해쉬를 구성 할 것.
	 * </blockquote>
	 * 
	 * @param data {@link CollectDataVo}
	 * @return 해쉬 자료
	 */
	protected String makeHashCode(CollectDataVo data) {
		return choiceHashData(data);
	}

	/**
	 * 해쉬를 구성한다. 각 콜렉터별로 구성은 달라야한다.
	 */
	protected abstract String choiceHashData(CollectDataVo data);

	/** 제목 길이 제한 */
	private final int INTEGRITY_DBLIMIT_MST_SUBJECT = 1000;

	/** 제목없음 */
	private final String INTEGRITY_PARSER_CODE_MST_SUBJECT = "1";

	/** 작성날자 없음 */
	private final String INTEGRITY_PARSER_CODE_MST_DT_REG = "11";
	/** 제목 제약여부 false = 있음, true = 없음 */
	protected boolean isSubjectNull = false;

	/**
	 * 자료 무결성 검사.
	 * 콜렉터별로 상속하여 확장 할 수 있음
	 * 
	 * @param data {@link CollectDataVo}
	 * @return 무결성 검사 결과(true = 이상 없음, false = 수상함)
	 */
	protected boolean checkIntegrity(CollectDataVo data) {
		// Every check runs even after one fails, so each problem is logged and, if enabled, stored
		// as its own error row with its own sequence id.
		boolean flag = true;

		// CollectErrorVo 객체 생성
		CollectErrorVo errorVo = new CollectErrorVo();
		errorVo.setNm_keyword(option.getKeyword());
		errorVo.setCd_collect(option.getCollectorCode());
		errorVo.setNm_error_url(data.getData_Url());
		errorVo.setId_moabot(botStatus.getID_MOABOT());

		// 제목 검사
		if (data.getSubject() == null) {
			logger.error(data.getData_Url() + " , " + option.getCollectorName() + "Data Subject Is Null");
			if (option.isErrorInsert()) {
				errorVo.setNm_error_fact("Data Subject Is Null");
				errorVo.setId_parser(INTEGRITY_PARSER_CODE_MST_SUBJECT);
				errorVo.setId_error(Database.nextVal("SEQ_MOA_COLLECT_ERROR"));
				moaDao.insertErrorDataMst(errorVo);
			}
			flag = false;
		} else if (!isSubjectNull && data.getSubject().length() == 0) {
			logger.error(data.getData_Url() + " , " + option.getCollectorName() + "Data Subject Length Zero");
			if (option.isErrorInsert()) {
				errorVo.setNm_error_fact("Data Subject Length Zero");
				errorVo.setId_parser(INTEGRITY_PARSER_CODE_MST_SUBJECT);
				errorVo.setId_error(Database.nextVal("SEQ_MOA_COLLECT_ERROR"));
				moaDao.insertErrorDataMst(errorVo);
			}
			flag = false;
		} else if (data.getSubject().length() > INTEGRITY_DBLIMIT_MST_SUBJECT) {
			logger.error(data.getData_Url() + " , " + option.getCollectorName() + "Data Subject Length Over");
			if (option.isErrorInsert()) {
				errorVo.setNm_error_fact("Data Subject Length Over");
				errorVo.setId_parser(INTEGRITY_PARSER_CODE_MST_SUBJECT);
				errorVo.setId_error(Database.nextVal("SEQ_MOA_COLLECT_ERROR"));
				moaDao.insertErrorDataMst(errorVo);
			}
			flag = false;
		}

		// 작성날자 검사, 작성날자가 없다면 더 이상 진행되서는 안된다.
		if (data.getDt_Data_Reg() == null) {
			logger.error(data.getData_Url() + " , " + option.getCollectorName() + "Data DateReg Is Null");
			if (option.isErrorInsert()) {
				errorVo.setNm_error_fact("Data DateReg Is Null");
				errorVo.setId_parser(INTEGRITY_PARSER_CODE_MST_DT_REG);
				errorVo.setId_error(Database.nextVal("SEQ_MOA_COLLECT_ERROR"));
				moaDao.insertErrorDataMst(errorVo);
			}
			flag = false;
		} else if (data.getDt_Data_Reg().length() == 0) {
			logger.error(data.getData_Url() + " , " + option.getCollectorName() + "Data DateReg Length Zero");
			if (option.isErrorInsert()) {
				errorVo.setNm_error_fact("Data DateReg Length Zero");
				errorVo.setId_parser(INTEGRITY_PARSER_CODE_MST_DT_REG);
				errorVo.setId_error(Database.nextVal("SEQ_MOA_COLLECT_ERROR"));
				moaDao.insertErrorDataMst(errorVo);
			}
			flag = false;
		}

		if (!flag) {
			if (option.isErrorContent()) {
				CollectErrorContentVo cec = new CollectErrorContentVo();
				cec.setCd_type("2");
				cec.setCd_collect(option.getCollectorCode());
				cec.setNm_keyword(option.getKeyword());
				// 데이터 본문
				cec.setContent(data.getContent());
				// 데이터 url
				cec.setNm_error_url(data.getData_Url());
			}

			// The error counter rises once per rejected item, not once per failed check.
			updateLatestError();
		}

		return flag;
	}

	/**
	 * test 필터
	 * @param data - data
	 * @return 필터를 거친 data
	 */
	private CollectDataVo newFilter2(CollectDataVo data) {
		String content = data.getContext();
		String subject = data.getSubject();
		if (content == null || content.length() == 0) {
			return data;
		}

		if (subject == null || subject.length() == 0) {
			return data;
		}

		// Only collectors whose code starts with "400" are rewritten, and only when both subject
		// and context are non-empty.
		if (option.getCollectorCode().startsWith("400")) {
			data.setContext(cleanContext(content, data));
			data.setSubject(cleanSubject(subject, data));
		}

		return data;
	}

	Map<String, String> closeBracketMap = new HashMap<String, String>();
	Map<String, String> openBracketMap = new HashMap<String, String>();
	List<String> subjectFilterWords = new ArrayList<>();
	List<String> contextFilterWords = new ArrayList<>();
	String copyrightWords[] = { "저작권자" };

	private String cleanContext(String content, CollectDataVo data) {

		content = removeCategoryMarks(content, data.getWriter());

		content = removeT(content, "<!-- 본문 內 광고 -->", "<!-- // 본문 內 광고 -->");

		content = changeImgTags(content);

		content = removeEmailAddress(content);

		content = removeBracketedWriter(content, data.getWriter());

		content = removeCaptions(content);

		content = removeReporterNames(content);

		content = removeWords(content, contextFilterWords);

		return content;

	}

	private String cleanSubject(String sub, CollectDataVo data) {

		sub = removeWords(sub, subjectFilterWords);

		sub = removeBarcket(sub, removeBracketList);

		return sub;

	}

	private String removeBarcket(String content, List<String> list) {

		for (String data : list) {

			content = removeBracketedWriter(content, data);

		}

		return content;
	}

	private void initNewsFilters() {
		initBracketMaps();
		initFilterWords();
		initCaptionWords();
		removeBracketInit();
	}

	List<String> removeBracketList = new ArrayList();

	private void removeBracketInit() {

		removeBracketList.addAll(moaDao.selectNewsFilterBracket());

	}

	List<String> captionWords = new ArrayList<>();

	private String removeCaptions(String content) {

		for (String data : captionWords) {

			content = removeBracketedWriter(content, data);

		}

		return content;
	}

	private void initCaptionWords() {

		// These words are passed to removeBracketedWriter as the writer, so a block such as "(사진=...)" is removed
		// up to its closing bracket.
		captionWords.add("방송캡쳐");
		captionWords.add("사진");

	}

	/**
	 * Field initializers run in textual order before the constructor body, so moaDao is already
	 * set here and newsFilterList is filled before init calls initFilterWords.
	 */
	List<NewNewsFilterVo> newsFilterList = moaDao.selectNewsFilterT();

	private void initFilterWords() {
		for (NewNewsFilterVo data : newsFilterList) {

			// ALL words are removed from both subject and context, CONTEXT words only from
			// context, and SUBJECT words only from subject.
			if (data.getNM_TYPE().equals("ALL")) {

				subjectFilterWords.add(data.getNM_WORD());
				contextFilterWords.add(data.getNM_WORD());

			} else if (data.getNM_TYPE().equals("CONTEXT")) {

				contextFilterWords.add(data.getNM_WORD());

			} else if (data.getNM_TYPE().equals("SUBJECT")) {

				subjectFilterWords.add(data.getNM_WORD());

			}

		}

	}

	private String removeWords(String t, List<String> list) {
		for (String w : list) {
			t = t.replace(w, "");
		}
		return t;
	}

	private String removeReporterNames(String content) {
		content = removeReporterByline(content);
		return content;
	}

	/**
	 * Strips reporter bylines. It finds the first "기자", takes the 4 characters before it (5 if a
	 * space sits right before "기자") as the name, and removes every "name 기자" and "name기자" in the
	 * text. Example: in "...abcd가나다 기자", 5 characters are taken, "d가나다 ", and the second replace
	 * removes "d가나다 기자".
	 */
	private String removeReporterByline(String content) {

		while (true) {

			int kidx = content.indexOf("기자");
			// Only the first "기자" is examined, so one that starts before index 6 stops the loop
			// and later bylines are left in place.
			if (kidx == -1 || kidx < 6) {
				break;
			}

			int mkidx = 4;
			String str = " ";
			if (str.equals(content.substring(kidx - 1, kidx))) {

				mkidx = 5;

			}

			String name = content.substring(kidx - mkidx, kidx);

			if (name.length() == 0) {
				break;
			}

			// The second replace always matches the occurrence just found, since name + "기자" is
			// exactly that text, so each pass removes at least one "기자" and the loop ends.
			content = content.replace(name + " 기자", "");

			content = content.replace(name + "기자", "");
		}

		return content;
	}

	private void initBracketMaps() {

		closeBracketMap.put("(", ")");
		closeBracketMap.put("[", "]");
		closeBracketMap.put("{", "}");
		closeBracketMap.put("〔", "〕");
		closeBracketMap.put("<", ">");
		closeBracketMap.put("《", "》");
		closeBracketMap.put("「", "」");
		closeBracketMap.put("『", "』");
		closeBracketMap.put("【", "】");

		openBracketMap.put(")", "(");
		openBracketMap.put("]", "[");
		openBracketMap.put("}", "{");
		openBracketMap.put("〕", "〔");
		openBracketMap.put(">", "<");
		openBracketMap.put("》", "《");
		openBracketMap.put("」", "「");
		openBracketMap.put("』", "『");
		openBracketMap.put("】", "【");

	}

	String openBrackets[] = { "(", "[", "{", "〔", "<", "《", "「", "『", "【" };
	String closeBrackets[] = { ")", "]", "}", "〕", ">", "》", "」", "』", "】" };

	/**
	 * 괄호로 둘러싸인 writer 영역을 제거한다.
	 * 1. 여는 괄호 바로 뒤에 writer가 있으면 닫는 괄호까지 지운다.
	 * 2. 닫는 괄호 바로 앞에 writer가 있으면 여는 괄호부터 지운다.
	 * 
	 * @param content
	 * @param writer
	 * @return 영역이 제거된 content
	 */
	private String removeBracketedWriter(String content, String writer) {
		if (writer == null || writer.length() == 0) {
			return content;
		}

		// First pass: an opening bracket followed directly by writer is cut through the first
		// matching closing bracket after it. Example: "본문 (가나다) 끝" with writer "가나다" becomes "본문
		// 끝".
		for (int cnt = 0; cnt < openBrackets.length; cnt++) {

			String t = openBrackets[cnt] + writer;
			int tIdx = content.indexOf(t);
			if (tIdx == -1) {
				continue;
			}

			String obracket = closeBracketMap.get(openBrackets[cnt]);

			String rC = content.substring(tIdx);
			int rIdx = rC.indexOf(obracket);
			if (rIdx == -1) {
				// A missing closing bracket returns at once, which also skips the remaining
				// bracket types and the whole second pass.
				return content;
			}

			String lc = content.substring(0, tIdx);
			if (rIdx + 1 <= rC.length()) {
				rC = rC.substring(rIdx + 1);
			}

			content = lc + rC;

			// Rescans the same bracket type, because the cut can expose or leave more occurrences;
			// the loop ends once indexOf finds none.
			cnt--;
		}

		// Second pass: writer followed directly by a closing bracket is cut back to the nearest
		// opening bracket before it. Example: "[사진 가나다]" with writer "가나다" is removed entirely.
		for (int cnt = 0; cnt < closeBrackets.length; cnt++) {

			String t = writer + closeBrackets[cnt];
			int tIdx = content.indexOf(t);
			if (tIdx == -1) {
				continue;
			}

			String obracket = openBracketMap.get(closeBrackets[cnt]);

			String lC = content.substring(0, tIdx);
			int lIdx = lC.lastIndexOf(obracket);

			if (lIdx == -1) {
				return content;
			}

			lC = lC.substring(0, lIdx);

			String rC = content.substring(tIdx + t.length());

			content = lC + rC;

			cnt--;

		}

		return content;
	}

	String categoryMarks[] = { "▶", "☞ " };

	private String removeCategoryMarks(String content, String categoryName) {

		if (categoryName == null || categoryName.length() == 0) {
			return content;
		}

		for (int cnt = 0; cnt < categoryMarks.length; cnt++) {
			content = removeT(content, categoryMarks[cnt] + categoryName);
			content = removeT(content, categoryMarks[cnt] + " " + categoryName);
		}

		return content;

	}

	String domainSuffixes[] = { "com", "co.kr", "net", "kr", "org" };

	String addressDelimiters[] = { ">", " ", "\n" };

	private String removeEmailAddress(String content) {

		int gIdx = content.indexOf("@");
		if (gIdx == -1) {
			return content;
		}

		// @을 제외한뒤에 1글자 이하일 경우
		if (gIdx + 2 >= content.length()) {
			return content;
		}

		String nextT = content.substring(gIdx + 1, gIdx + 2);

		if (Check.isEng(nextT)) {
			String nextC = content.substring(gIdx + 1);

			int tn = findDomainEnd(nextC);

			// 마땅한거 안걸림 리턴
			if (tn == -1) {
				return content;
			}

			String bC = content.substring(0, gIdx);

			int tb = findAddressStart(bC);

			if (tb == -1) {
				return content;
			}

			// The delimiter found before "@" is dropped along with the address; the text after the
			// suffix, including its leading space, is kept.
			return bC.substring(0, tb) + nextC.substring(tn);

		}

		return content;
	}

	/**
	 * Delimiters are tried in list order, ">" first; the last occurrence of each is used.
	 */
	private int findAddressStart(String content) {

		for (int cnt = 0; cnt < addressDelimiters.length; cnt++) {
			String t = addressDelimiters[cnt];
			int delimiterIdx = content.lastIndexOf(t);
			if (delimiterIdx == -1) {
				continue;
			}

			if (content.length() - delimiterIdx <= 40) {
				return delimiterIdx;
			}

		}

		return -1;
	}

	/**
	 * Suffixes are tried in list order and the first one found wins, so "com" is checked before
	 * "kr" even if "kr" appears earlier in the text.
	 */
	private int findDomainEnd(String content) {
		for (int cnt = 0; cnt < domainSuffixes.length; cnt++) {
			String t = domainSuffixes[cnt];
			int suffixIdx = content.indexOf(t);
			if (suffixIdx == -1) {
				continue;
			}

			if (suffixIdx <= 45) {
				return suffixIdx + t.length();
			}

		}

		return -1;
	}

	/**
	 * Each pass handles the first remaining "<img" and renames it, so the loop moves forward until
	 * none are left or an unsupported parent tag is met.
	 */
	private String changeImgTags(String content) {

		while (true) {
			int imgidx = content.indexOf("<img");

			if (imgidx == -1) {
				break;
			}

			// alt 제거
			content = setImgChangeAlt(content, imgidx);
			String parentName = getParentName(content, imgidx);

			if (parentName == null || parentName.length() == 0) {
				break;
			}

			String changeContent = switchImg(parentName, content, imgidx);

			if (changeContent.length() == 0) {
				break;
			}

			content = changeContent;

		}
		// 임시로 치환한 이미지 태그를 다시 원복
		content = content.replace("<CHANGEimg", "<img");
		return content;
	}

	private String switchImg(String key, String content, int imgIdx) {
		String changeContent = "";

		key = key.toLowerCase();

		// Only span, tr and td parents are rewritten; any other tag name yields "", which makes
		// changeImgTags stop and return its current text.
		if (key.equals("span")) {
			// span태그일경우
			changeContent = setImgChangeSpan(content);

		} else if (key.equals("tr") || key.equals("td")) {
			// td, tr일경우
			changeContent = setImgChangeTr(content, imgIdx);

		}

		return changeContent;
	}

	/**
	 * img 태그의 alt 값을 제거합니다.
	 * ex) img src="aaaaaaaa" alt="bbbbbbbb"
	 * 
	 * @param content - 
	 * @param imgIdx - 
	 * @return alt가 제거된 content
	 */
	private String setImgChangeAlt(String content, int imgIdx) {

		String imgurl = getImgUrl(content, imgIdx);

		String alt = Parser.parseString(imgurl, "alt=\"*\"");

		return content.replace(alt, "");

	}

	/**
	 * Replaces everything from the last "<table" before the image up to, but not including, the
	 * next "</table>" with the image tag. The text of other cells in that table is lost.
	 */
	private String setImgChangeTr(String content, int imgIdx) {
		String leftC = content.substring(0, imgIdx);
		String rightC = content.substring(imgIdx);

		int leftCIdx = leftC.lastIndexOf("<table");
		int rightCIdx = rightC.indexOf("</table>");

		if (leftCIdx == -1 || rightCIdx == -1) {
			return "";
		}

		String imgurl = getImgUrl(content, imgIdx);

		leftC = leftC.substring(0, leftCIdx);
		rightC = rightC.substring(rightCIdx);

		return leftC + imgurl + rightC;
	}

	/**
	 * 왼쪽 컨텐츠에서 마지막 "<" 부터 스페이스나 ">"가 나올때까지의 값을 가지고 온다.
	 * ex) content = "<span"
	 *     lastContent = "span"
	 * ex2) content = "<span>"
	 *     lastContent = "span"
	 * ex3) content = "<span class="aaaa">"
	 *     lastContent = "span"
	 * @param content
	 * @param stIdx
	 * @return 태그 이름
	 */
	private String getParentName(String content, int stIdx) {
		String leftC = content.substring(0, stIdx);

		int leftCIdx = leftC.lastIndexOf("<");

		if (leftCIdx == -1) {
			return null;
		}

		String leftCSt = leftC.substring(leftCIdx + 1);

		// Returns the tag name ending at the first space or ">", or null when neither follows the
		// last "<".
		for (int cnt = 0; cnt < leftCSt.length(); cnt++) {
			String oChar = leftCSt.substring(cnt, cnt + 1);

			if (oChar.equals(">") || oChar.equals(" ")) {

				return leftCSt.substring(0, cnt);
			}

		}

		return null;
	}

	/**
	 * 왼쪽 span 들어가 있는지를 확인합니다
	 * 리턴값은 이미지 뒤 span 안의 text를 제거한 값입니다
	 * 
	 * @param content 사용될 컨텐츠
	 * @return text를 제거한 값
	 */
	private String setImgChangeSpan(String content) {

		String lastTS = "span";

		// Looks up the first "<img" itself rather than using an index, which works because images
		// already handled were renamed.
		int imgidx = content.indexOf("<img");
		if (imgidx == -1) {
			return "";
		}

		String leftT = content.substring(0, imgidx);
		int leftTIdx = leftT.lastIndexOf("<" + lastTS);
		if (leftTIdx == -1) {
			return "";
		}

		String rightT = content.substring(imgidx, content.length());

		String imgurl = getImgUrl(content, imgidx);

		// The added 3 + 4 steps over the 7 characters of "</span>" so the text after the closing
		// tag is kept.
		int rightTIdx = rightT.indexOf("</" + lastTS);

		if (rightTIdx == -1) {
			return "";
		}
		rightTIdx += 3 + lastTS.length();

		return leftT + imgurl + rightT.substring(rightTIdx, rightT.length());

	}

	/**
	 * img 태그를 &lt;CHANGEimg로 바꾼 값을 반환합니다.
	 * @param content - content
	 * @param imgIdx - img idx
	 * @return 바뀐 img 태그
	 */
	private String getImgUrl(String content, int imgIdx) {
		// Returns the tag from "<img" through its first ">" with "<" turned into "<CHANGE", e.g.
		// <img src="a.jpg"> becomes <CHANGEimg src="a.jpg">. The renamed tag keeps changeImgTags's
		// indexOf("<img") from finding the same image again.
		String imgC = content.substring(imgIdx);
		imgC = "<CHANGE" + imgC.substring(1, imgC.indexOf(">") + 1);

		return imgC;

	}

	/**
	 * 문자열에서 target 이후의 문자열을 제거해준다.
	 * @param content - 검색될 문자열
	 * @param target - 시작 문자열
	 * @return - 문자열 반환
	 */
	private String removeT(String content, String target) {
		// Keeps the text up to and including target and drops the rest. Example: "abc▶더보기xyz" with
		// target "▶더보기" becomes "abc▶더보기".
		return removeT(content, target, "");
	}

	/**
	 * 문자열에서 start, end 문자열사이의 문자열을 제거해준다.
	 * end가 비어있으면 start 이후의 문자열을 제거한다.
	 * @param content - 검색될 문자열
	 * @param targetS - 시작 문자열
	 * @param targetE - 끝 문자열
	 * @return - 문자열 반환
	 */
	private String removeT(String content, String targetS, String targetE) {
		try {
			int targetSidx = content.indexOf(targetS);
			if (targetSidx == -1) {
				return content;
			}

			if (targetE.length() == 0) {

				targetSidx += targetS.length();

				return content.substring(0, targetSidx);
			} else {
				int targetEidx = content.indexOf(targetE);
				if (targetEidx == -1) {
					return content;
				}

				targetEidx += targetE.length();

				// Removes from the first start marker through the end of the first end marker;
				// with no end marker found, the text is returned unchanged.
				return content.substring(0, targetSidx) + content.substring(targetEidx, content.length());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return content;
	}

	/** 필터파서코드 */
	private final String FILTER_PARSER_CODE1 = "<font color=#ffffff size=1><b>*</b></font>";
	private final String FILTER_PARSER_CODE2 = "<font color=black size=4><b>*</b></font>";
	
	private final String[] FILTER_PARSER_LIST = { FILTER_PARSER_CODE1, FILTER_PARSER_CODE2 };

	/**
	 * 본문에 약속된 폰트코드가 있는지 검사한다.
	 * 
	 * @param data {@link CollectDataVo}
	 * @return 필터에 걸렸으면 true
	 */
	private boolean newFilter(CollectDataVo data) {
		for (String parser : FILTER_PARSER_LIST) {
			if (searchFilter(data, parser)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 컨텐츠의 본문에서 parser로 찾은 값이 5자 이상의 영문, 숫자인지 검사한다.
	 * 
	 * @param data collect data
	 * @param parser 파서 규칙
	 * @return 검색성공 여부
	 */
	private boolean searchFilter(CollectDataVo data, String parser) {

		String context = data.getContext();
		if (context == null || context.length() == 0) {
			return false;
		}

		// The text is lowercased and quotes are removed so tags such as <font color="#FFFFFF"
		// size='1'> match the unquoted lowercase patterns.
		context = context.toLowerCase().replace("\"", "").replace("'", "");

		String code1 = Parser.parseStringWithRemoveHtml(context, parser);

		if (code1 == null || code1.length() == 0) {
			return false;
		}

		// Only a value of at least 5 characters made entirely of English letters and digits counts
		// as a hit.
		if (code1.length() < 5) {
			return false;
		}

		for (int i = 0; i < code1.length(); i++) {
			if (!CommonWord.isEnglish(code1.charAt(i))) {
				if (!CommonWord.isNumber(code1.charAt(i))) {
					return false;
				}
			}
		}
		return true;
	}

	protected <T> List<T> removeDuplicateList(List<T> list) {
		// Keeps the first occurrence of each element in its original order.
		Set<T> set = new LinkedHashSet<>(list);
		list = new ArrayList<>(set);
		return list;
	}

	/**
	 * 공통 url 중복
	 * 
	 * @param urls new urls
	 * @param allListUrl old urls
	 * @return 새 url이 모두 중복이면 true
	 */
	protected boolean checkURLOverLap(List<String> urls, List<String> allListUrl) {
		boolean alreadyFlag = false;
		int urlsSize = urls.size(), allListUrlSize = allListUrl.size();
		List<String> searchList;
		// New URLs are compared only against the last urls.size() entries of allListUrl, or
		// against all of it when urls is longer. Example: 3 new and 10 old URLs compare against
		// indices 7 to 9.
		if (urlsSize > allListUrlSize) {
			searchList = allListUrl;
		} else {
			searchList = new ArrayList<>();
			for (int i = urlsSize; i > 0; i--) {
				searchList.add(allListUrl.get(allListUrlSize - i));
			}
		}
		for (int i = 0; i < urls.size(); i++) {
			if (searchList.contains(urls.get(i))) {
				// Matches are removed from the caller's list in place, so it must be mutable; i--
				// re-checks the element that shifted into this slot. An empty input returns true.
				urls.remove(urls.get(i--));
			}
		}
		if (urls.size() == 0) {
			alreadyFlag = true;
		}
		return alreadyFlag;
	}

	/**
	 * URL쿼리 키에 들어갈 값을 변경한다.
	 * 하나도 변경하지 않을 경우 기존 url 리턴
	 * 
	 * @param url URL
	 * @param key key, value 의 key
	 * @param value key, value 의 value
	 * @param charSet charSet
	 * @return 전부 변경된 URL
	 */
	protected String changeQuery(String url, String key, String value, String charSet) {
		return UrlResolver.changeURLQueryValue(url, key, value, charSet);
	}

	/**
	 * URL쿼리 키에 들어갈 값을 변경한다.
	 * 하나도 변경하지 않을 경우 기존 url 리턴
	 * 
	 * @param url URL
	 * @param key key, value 의 key
	 * @param value key, value 의 value
	 * @return 전부 변경된 URL
	 */
	protected String changeQuery(String url, String key, String value) {
		return changeQuery(url, key, value, "UTF-8");
	}

	/**
	 * 로그인 하기
	 * 
	 * @param users 로그인에 필요한 정보가 들어 있는 vo
	 * @return 로그인에 성공 했을 경우 true
	 */
	protected boolean login(UserVo users) {
		return false;
	}

	/**
	 * 1개의 패이징넘버로 다음url을 게산한다.
	 * 
	 * @param pageIdx - 패이징부분의 인덱스
	 * @return URL 페이징 부분
	 */
	protected abstract String getPagingValue(int pageIdx);

	/**
	 * 기본 형식의 날짜문자를 변환 할 수 있다.
	 * 
	 * @param date 날짜문자
	 * @return 날짜문자
	 */
	protected String dateUnity(String date) {
		return dateUnity(date, null, null);
	}

	/**
	 * 날짜문자를 변환 할 수 있다.
	 * 
	 * @param date 날짜문자
	 * @param dateFormat 들어오는  origin 컨텐츠의 형식(예) 2009-11-24 또는 2009-11-24 16:41:52
	 * @return 날짜문자
	 */
	protected String dateUnity(String date, String dateFormat) {
		return dateUnity(date, dateFormat, null);
	}

	/**
	 * 날짜문자를 변환 할 수 있다.
	 * 
	 * @param date 날짜문자
	 * @param dateFormat 들어오는  origin 컨텐츠의 형식(예) 2009-11-24 또는 2009-11-24 16:41:52
	 * @param tempDate 자료만있는 경우 임시적인 시간을 추가한다.
	 * @return 날짜문자
	 */
	protected String dateUnity(String date, String dateFormat, String tempDate) {
		return MoaDate.check(date, dateFormat, tempDate);
	}

	/**
	 * script 태그를 삭제한다.
	 * 
	 * @param content 원본 contents
	 * @return 본문
	 */
	protected String tagRemove(String content) {
		// Only all-lower or all-upper script tag names are matched, and since '.' does not match
		// line breaks, only blocks without a newline inside are removed.
		return content.replaceAll("<(script|SCRIPT)[^>]*>(.*?)</(script|SCRIPT)>", "");
	}

	/**
	 * @param content contents
	 * @param list target list
	 * @param url target url
	 * @return 차단여부
	 */
	protected boolean blindIntegrity(String content, String[][] list, String url) {
		return blindIntegrity(content, url);
	}

	/**
	 * @param content contents
	 * @param finder target finder
	 * @param type type
	 * @param url target url
	 * @return true - finder가 있어 블라인드로 처리함
	 * 		false - 이상 없음
	 */
	protected boolean blindIntegrity(String content, String finder, String type, String url) {
		boolean flag = false;
		if (content.indexOf(finder) != -1) {
			blindLogger.info("[" + type + "] ::  " + url);
			blindIntegrity = true;
			CollectBlindVo blindVo = new CollectBlindVo();
			blindVo.setBLIND_URL(url);
			blindVo.setCD_BLIND("0");
			blindVo.setCD_COLLECT(option.getCollectorCode());
			blindVo.setID_BLINDURL(Database.nextVal("SEQ_MOA_BLIND_URL"));
			moaDao.insertBlindURL(blindVo);
			updateLatestBlind();
			flag = true;
		}
		return flag;
	}

	/**
	 * 이 메서드는 차단요소를 조사한다.
	 * 
	 * @param content 검색될 contents
	 * @param url 조사관련url
	 * @return 차단여부
	 */
	protected boolean blindIntegrity(String content, String url) {

		if (blindList == null) {
			return false;
		}

		// Rules are checked in order and the first one that matches records the URL and stops.
		for (CollectBlindVo blind : blindList) {
			if (blindIntegrity(content, url, blind)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 이 메서드는 차단요소를 조사한다.
	 * 
	 * @param content 검색될 contents
	 * @param url 조사관련url
	 * @param blind {@link CollectBlindVo}
	 * @return 차단여부
	 */
	protected boolean blindIntegrity(String content, String url, CollectBlindVo blind) {

		if (blind == null) {
			return false;
		}

		// Primary Key
		blind.setID_BLINDURL(Database.nextVal("SEQ_MOA_BLIND_URL"));

		// A new sequence id has already been taken above for every rule checked, whether or not it
		// matches.
		if (content.startsWith("-2Connection reset")) {
			blind.setBLIND_URL(url);
			String cdBlind = blind.getCD_BLIND();
			blind.setCD_BLIND("4"); //Ban
			moaDao.insertBlindURL(blind);
			blind.setCD_BLIND(cdBlind);

			blindLogger.info("[Ban] ::  " + url);
			blindIntegrity = true;

			updateLatestBlind();
			return true;
		}

		// "Y" blinds when the finder text is present; any other value blinds when it is absent.
		boolean hasWay = blind.getFG_WAY().equals("Y");

		if (hasWay) {
			// Y 일 경우 :: 특정문자가 있을 경우 블라인드
			if (content.indexOf(blind.getFINDER()) != -1) {
				blind.setBLIND_URL(url);
				moaDao.insertBlindURL(blind);

				blindLogger.info("[" + blind.getNM_BLIND() + "] ::  " + url);
				blindIntegrity = true;
				updateLatestBlind();
				return true;
			}
		} else {
			// N 일 경우 :: 특정문자가 없을 경우 블라인드
			if (content.indexOf(blind.getFINDER()) == -1) {
				blind.setBLIND_URL(url);
				moaDao.insertBlindURL(blind);

				blindLogger.info("[" + blind.getNM_BLIND() + "] ::  " + url);
				blindIntegrity = true;

				updateLatestBlind();
				return true;
			}
		}

		return false;
	}

	/**
	 * 수집데이터 수 갱신
	 */
	protected void updateLatestData() {
		botStatus.setCNT_DATA(botStatus.getCNT_DATA() + 1);
	}

	/**
	 * 에러 수 갱신
	 */
	protected void updateLatestError() {
		botStatus.setCNT_ERROR(botStatus.getCNT_ERROR() + 1);
	}

	/**
	 * 블라인드 수 갱신
	 */
	protected void updateLatestBlind() {
		botStatus.setCNT_BLIND(botStatus.getCNT_BLIND() + 1);
	}

	/**
	 * 중복데이터가 발생하면, 상태창에 중복데이터수 갱신
	 */
	protected void updateBotDuplicate() {
		botStatus.setCNT_DUPLICATE(botStatus.getCNT_DUPLICATE() + 1);
	}

	/**
	 * 페이징 URL을 만든다.
	 */
	protected abstract String getPagingURL(String url, int page);

	@Override
	public BotStatusVo getBotStatus() {
		return botStatus;
	}

	@Override
	public CollectTesterVo getTester() {
		return cTester;
	}

	/**
	 * setter
	 * 
	 * @param tv CollectTesterVo
	 */
	@Override
	public void setTester(CollectTesterVo tv) {
		cTester = tv;
	}

	/**
	 * HTML을 가져온다.
	 * @param cookie cookie
	 * @param addr url
	 * @param charSet charSet
	 * @param requestMethod get post
	 * @param requestProperties map key, value setting
	 * @return html contents
	 */
	protected String getHtml(CookieBox cookie, String addr, String charSet, String requestMethod, Map<String, String> requestProperties) {
		return getHtml(cookie, addr, charSet, requestMethod, requestProperties, null);
	}

	/**
	 * HTML을 가져온다.
	 * @param cookie cookie
	 * @param addr url
	 * @param charSet charSet
	 * @param requestMethod get post
	 * @param requestProperties map key, value setting
	 * @param content 요청 본문
	 * @return html contents
	 */
	protected String getHtml(CookieBox cookie, String addr, String charSet, String requestMethod, Map<String, String> requestProperties, byte[] content) {
		return getHtml(cookie, addr, charSet, requestMethod, requestProperties, content, true);
	}

	/**
	 * HTML을 가져온다. 프록시 옵션이면 프록시 서버에 요청한다.
	 * @param cookie cookie
	 * @param addr url
	 * @param charSet charSet
	 * @param requestMethod get post
	 * @param requestProperties map key, value setting
	 * @param content 요청 본문
	 * @param isAutoReferer 자동 referer 사용 여부
	 * @return html contents
	 */
	protected String getHtml(CookieBox cookie, String addr, String charSet, String requestMethod, Map<String, String> requestProperties, byte[] content, boolean isAutoReferer) {
		if (option.isProxy()) {
			// In proxy mode the request goes through ApiRequests; request properties are sent as a
			// JSON string inside option_data, and the cookie box and isAutoReferer are not used.
			JsonObject param = new JsonObject();
			JsonObject msgParam = new JsonObject();
			msgParam.addProperty("request_method", requestMethod);
			msgParam.addProperty("character_set", charSet);
			Gson gson = new Gson();
			String json = gson.toJson(requestProperties);
			msgParam.addProperty("request_property", json);
			if (content != null) {
				msgParam.addProperty("output_stream_write", new String(content, Charset.forName(charSet)));
			}
			param.add("option_data", msgParam);
			param.addProperty("url", addr);
			return ApiRequests.sendToReceiveMessage(option.getProxyIP(), option.getProxyPort(), null, "HttpScript", param.toString());
		} else {
			return HtmlUtil.getHtml(cookie, addr, charSet, requestMethod, requestProperties, content, false, isAutoReferer);
		}
	}
}
