/*
 * Crawls a news search for one keyword over a date window and turns each found article and its
 * comments into CollectDataVo records. collectDetail pages through the search list with getListUrl
 * until checkURLOverLap returns true, then runs collectDetail2 on every gathered URL.
 * collectDetail2 chains collectMain (subject, writer, date, body, reply count) and collectSubs
 * (comment JSON parsed by collectSub). getAjaxUrl stores a day offset in dateCount, which
 * preAjaxUrl later uses to shift the URL's startDate and endDate.
 */
package org.ixrilix.moa.collector.news;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.ixrilix.common.network.html.CookieBox;
import org.ixrilix.common.network.html.HtmlUtil;
import org.ixrilix.common.network.html.UrlResolver;
import org.ixrilix.common.string.Remove;
import org.ixrilix.moa.collector.AbstractAjaxCollector;
import org.ixrilix.moa.util.Parser;
import org.ixrilix.moa.vo.CollectDataVo;
import org.ixrilix.moa.vo.CollectErrorContentVo;
import org.ixrilix.moa.vo.CollectOptionVo;
import org.ixrilix.moa.vo.CollectSubDataVo;

public class NaverNewsAjacCollector extends AbstractAjaxCollector{

	private final static String PAGING_KEY = "page"; 
	private final static String KEYWORD_KEY = "query"; 
	private final static String CHARSET = "EUC-KR";
	/**
	 * One cookie box is reused for every comment JSON request made by this instance.
	 */
	private CookieBox cookie = new CookieBox();
	/**
	 * Static, so every instance of this collector hands the same lock object to INSERT_LOCK.
	 */
	private final static Object MY_INSERT_LOCK = new Object();
	
	/**
	 * Day offset applied by preAjaxUrl; it stays 0 until getAjaxUrl has parsed the dateCount
	 * parameter.
	 */
	private int dateCount = 0;

	public NaverNewsAjacCollector(CollectOptionVo option) {
		// The base class gets the page and keyword query keys and the EUC-KR charset used for all
		// list and article fetches.
		super(option,PAGING_KEY,KEYWORD_KEY,CHARSET);
		INSERT_LOCK = MY_INSERT_LOCK;
		HAS_URLDUPLICATECOUNT = false;
		HAS_DATA_ZERO = false;
		HAS_FIRST_AJAX_URL = false;
		HAS_CUSTOM_AJAX_URL = true;
		HAS_PRE_AJAX_URL = true;
		HAS_CUSTOM_AJAX_URL = true;
	}

	@Override
	protected List<CollectDataVo> collectDetail(String url) {
		List<CollectDataVo> dataList = new ArrayList<CollectDataVo>();

		//수집기준일 체크
		String startUrlParam = UrlResolver.getValue(url, "startDate");
		//날짜 생성
		GregorianCalendar gc = new GregorianCalendar(2013,11,31,0,0,0);
		Calendar oCalendar = Calendar.getInstance();
		oCalendar.setTime(gc.getTime());
		String toDay = new SimpleDateFormat("yyyy-MM-dd").format( new Date(gc.getTime().getTime()));

		String[] sDateL = startUrlParam.split("-");
		// The start date and the fixed cutoff are both split and set the same way, so comparing
		// them stays consistent.
		oCalendar.set(Integer.parseInt(sDateL[0]), Integer.parseInt(sDateL[1]), Integer.parseInt(sDateL[2]), 0, 0, 0);
		Date startDate = new Date(oCalendar.getTimeInMillis());

		String[] toDayL = toDay.split("-");
		oCalendar.set(Integer.parseInt(toDayL[0]), Integer.parseInt(toDayL[1]), Integer.parseInt(toDayL[2]), 0, 0, 0);
		Date toDayDate = new Date(oCalendar.getTimeInMillis());

		// A start date later than the fixed cutoff sets isCrawlingBreak and returns an empty list,
		// so nothing is fetched.
		if(toDayDate.compareTo(startDate)<0){
			isCrawlingBreak = true;
			return dataList;
		}
		
		//실제 콜렉팅 영역
		List<String> allListUrl = new ArrayList<String>();
		
		// The keyword is written into the query first, and each loop pass then only replaces the
		// page value, starting at 1.
		url = changeQuery(url,URLKeywordKey, option.getKeyword(),charSet);
		String pagingKey = PAGING_KEY;
		int pageCount = 1;
		while(true){
			try {
				// Each request is spaced by 500 ms. An interrupt keeps the interrupt flag and ends
				// crawling.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
				isCrawlingBreak = true;
				return dataList;
			}
			String nextUrl = changeQuery(url,pagingKey,Integer.toString(pageCount),charSet);
			List<String> urlList = getListUrl(nextUrl);
			// Paging ends only once checkURLOverLap returns true; until then each page's URLs are
			// kept and the page number goes up.
			if(checkURLOverLap(urlList, allListUrl)){
				//중복되었을 경우 긁었던 리스트들을 수집
				allListUrl.addAll(urlList);
				// Articles are fetched only after paging stops, each 500 ms apart. An interrupt
				// here stops the fetching and keeps the articles already collected.
				for(String listUrl : allListUrl){
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
						Thread.currentThread().interrupt();
						isCrawlingBreak = true;
						break;
					}
					logger.info("Collect name = "+ option.getCollectorName()+" data url = "+listUrl);
					CollectDataVo data = collectDetail2(listUrl);
					if(data != null){//블라인드 처리된 경우 null
						dataList.add(data);
					}
				}
				//밖으로 리턴
				break;
			}
			logger.info("Collect name = "+ option.getCollectorName()+" list url = "+nextUrl);
			allListUrl.addAll(urlList);
			pageCount++;
		}
		return dataList;
	}

	@Override
	protected String preAjaxUrl(String ajaxUrl) {
		//시작일, 종료일을 dateCount만큼 이동
		String startUrlParam = UrlResolver.getValue(ajaxUrl, "startDate");
		String endUrlParam = UrlResolver.getValue(ajaxUrl, "endDate");
		String newStartDate = getNextDate(dateCount, startUrlParam.replace("-", ""));
		String newEndDate = getNextDate(dateCount, endUrlParam.replace("-", ""));
		ajaxUrl = UrlResolver.changeURLQueryValue(ajaxUrl, "startDate", newStartDate);
		ajaxUrl = UrlResolver.changeURLQueryValue(ajaxUrl, "endDate", newEndDate);

		return ajaxUrl;
	}

	private String getNextDate(int nextDateInt,String nowDateStr){	
		GregorianCalendar gc = new GregorianCalendar(
				Integer.parseInt(nowDateStr.substring(0, 4)),
				Integer.parseInt(nowDateStr.substring(4, 6))-1,
				Integer.parseInt(nowDateStr.substring(6, 8)));
		return getNextDate(nextDateInt,gc.getTime());
	}

	private String getNextDate(int nextDateInt,Date nowDate){
		// One day in milliseconds; because oneDate is a long, multiplying it by the offset cannot
		// overflow int.
		long oneDate = 1000*60*60*24;
		Calendar oCalendar = Calendar.getInstance();
		oCalendar.setTime(new Date(nowDate.getTime()+(oneDate*nextDateInt)));

		return new SimpleDateFormat("yyyy-MM-dd").format( oCalendar.getTime());
	}

	@Override
	protected String getAjaxUrl(String url) {
		// The dateCount parameter must be present and numeric, or parseInt throws. It is removed
		// so it is not sent to the server.
		String count = UrlResolver.getValue(url, "dateCount");
		dateCount = Integer.parseInt(count);

		url = UrlResolver.removeURLParam(url, "dateCount");
		return url;
	}

	@Override
	protected String getPagingValue(int pageNumber) {
		// The page value is set directly in collectDetail through changeQuery, so this always
		// returns null.
		return null;
	}

	@Override
	protected boolean hasNextAjaxPage() {
		return true;
	}

	/**
	 * Cuts the page down to the region between the content and aside markers, so URLs outside that
	 * region are not picked up.
	 */
	private final String LIST_CONTEXT_PARSER = "class=\"content\">*class=\"aside\">";
	private final String LIST_PARSER1 = "(http://news.naver.com/main/read.nhn?)*\"";
	private final String LIST_PARSER2 = "(http://sports.news.naver.com/sports/)*\"";
	private List<String> getListUrl(String url) {
		/*	주소		/	파서
		 *	context	/	"class=\"content\">" 
		 *						*
		 *				"class=\"aside\">"
		 *	url		/	"(http://news.naver.com/main/read.nhn?)*\"" 
		 */

		String content = HtmlUtil.getHtml("", url, CHARSET,"GET");
		content = Remove.removeSpace(content);
		// Spaces are removed before parsing, so the markers match whether or not spaces were in
		// the source.
		content = Parser.parseString(content, LIST_CONTEXT_PARSER);

		// Article links and sports links are gathered separately, merged and then de-duplicated.
		List<String> urls = Parser.parseWithBracket(content, LIST_PARSER1);
		urls.addAll(Parser.parseWithBracket(content, LIST_PARSER2));
		urls = removeDuplicateList(urls);
		// An empty result is stored as an error record of type 1 with the trimmed page, but only
		// when the option asks for error content.
		if(urls.size()==0 && option.isErrorContent()){
			CollectErrorContentVo cec = new CollectErrorContentVo();
			cec.setCd_type("1");
			cec.setCd_collect(option.getCollectorCode());
			cec.setNm_keyword(option.getKeyword());
			cec.setContent(content);
			cec.setNm_error_url(url);
			moaDao.insertErrorContent(cec);
		}

		return urls;
	}

	private CollectDataVo collectDetail2(String url) {
		// Any URL containing sports is logged to the blind log and returns null without being
		// fetched. Null means the article is skipped.
		if(url.indexOf("sports")!=-1){
			blindLogger.info("[Naver Sports] :: "+ " "+ url);
			blindIntegrity=true;
			updateLatestBlind();
			return null;
		}
		String contents = HtmlUtil.getHtml(url, CHARSET);
		contents = Remove.removeSpace(contents);
		// Pages that blindIntegrity flags also return null.
		if(blindIntegrity(contents, url)){
			return null;
		}

		//본문 수집
		CollectDataVo data = collectMain(contents);
		// The whole space-stripped page is kept as content next to the parsed fields.
		data.setContent(contents);

		//댓글 수집
		data =collectSubs(url,data);

		data.setData_Url(url);

		return data;
	}

	private final String SUBJECT_PARSER = "og:title\" content=\"" + "*" + "\"";
	private final String SUBJECT_PARSER2 = "og:title\" content=" + "*" + ">";
	private final String INFO_PARSER1 = "<div class=\"article_header\">"+"*"+"</div>";
	private final String INFO_PARSER2 = "<div class=\"sponsor\">"+"*"+"</div>";
	private final String REGIST_DATE_PARSER = "기사입력 <span class=\"t11\">"+"*"+"</span>";
	private final String WRITER_PARSER = "title=\"" + "*" + "\"";
	private final String CONTEXT_PARSER = "id=\"articleBody\">"+"*"+"<!-- 구독버튼";
	private final String CONTEXT2_PARSER = "id=\"articleBody\">"+"*"+"<div class=\"aside\">";
	private final String REPLY_URL_PARSER = "src=commentUrl+\"" + "*" + "\"";
	private final String REPLY_URL_PARSER2 = "src = commentUrl + \"" + "*" + "\"";
	private final String REPLY_COUNT_PARSER = "<strong class=\"highlight\">"+"*"+"</strong>";
	private final String REPLY_URL = "http://comment.news.naver.com";


	private CollectDataVo collectMain(String contents) {
		CollectDataVo data = new CollectDataVo(); 


		String subject =  Parser.parseString(contents, SUBJECT_PARSER);
		// If the spaced pattern finds nothing, the same pattern with its spaces removed is tried.
		if(subject.equals("")){
			subject =  Parser.parseString(contents, SUBJECT_PARSER.replace(" ", ""));
		}
		//제목이 이스케이프된 따옴표로 시작하면 따옴표 없는 형식으로 다시 파싱
		if(subject.startsWith("\\")){
			subject = Parser.parseString(contents, SUBJECT_PARSER2);
			if(subject.equals("")){
				subject =  Parser.parseString(contents, SUBJECT_PARSER2.replace(" ", ""));
			}
			subject = subject.replace("\\\"", "|EE|");
			subject = subject.replace("\"", "");
			subject = subject.replace("|EE|", "\"");
		}
		String info1 = Parser.parseString(contents, INFO_PARSER1);
		String info2 = Parser.parseString(contents, INFO_PARSER2);
		// The writer comes from a title attribute inside the article header block. The
		// registration date comes from the sponsor block.
		String writer = Parser.parseString(info1, WRITER_PARSER);
		String dt_date_reg = Parser.parseString(info2, REGIST_DATE_PARSER);
		String context = Parser.parseString(contents, CONTEXT_PARSER);
		if(context.length()==0){
			context = Parser.parseString(contents, CONTEXT2_PARSER);
		}
		String reply_url = Parser.parseString(contents, REPLY_URL_PARSER);
		if(reply_url.length()==0){
			reply_url = Parser.parseString(contents, REPLY_URL_PARSER2);
		}
		
		int cnt_Replay = 0;
		// The reply count needs one more fetch, from the comment host joined to the relative URL
		// found on the page. Without that URL the count stays 0.
		if(reply_url.trim().length()!=0){
			String replyInfo = HtmlUtil.getHtml(REPLY_URL + reply_url, CHARSET);
			cnt_Replay = Parser.parseInt(replyInfo,REPLY_COUNT_PARSER);
		}
		
		// The news filter runs only on a non-empty body.
		if(context.length()>0){
			context=filter.doNewsFilter(writer,context,option.getCollectorCode());
		}
		data.setSubject(subject);
		data.setCnt_Replay(cnt_Replay);
		data.setDt_Data_Reg(dt_date_reg);
		data.setContext(context);
		data.setWriter(writer);
		return data;
	}

	private final String REPLY_JSON_DOMAIN = "http://comment.news.naver.com/api/comment/list.json?";
	private final String REPLY_PARSER = "{\"comment"+"*"+"}";
	

	private CollectDataVo collectSubs(String url, CollectDataVo data) {
		// No comment request is made when the reply count is 0.
		if(data.getCnt_Replay()!=0){
			String json =
			HtmlUtil.getHtml
				(cookie, REPLY_JSON_DOMAIN
					+ "pageSize=" + Integer.toString(data.getCnt_Replay())
					+ "&gno=news"
					+ UrlResolver.getValue(url,"oid")
					+"%2C"
					+ UrlResolver.getValue(url, "aid")
				, "UTF-8", "POST");
			
			List<String> replys = Parser.parseStringMany(json, REPLY_PARSER);
			for(int i=0;i<replys.size();i++){
				try {
					// Comments are parsed 500 ms apart. An interrupt here is only printed and the
					// loop goes on.
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				data = collectSub(replys.get(i), data,url);
			}
		}

		return data;
	}


	private final String REPLY_CONTEXT_PARSER = "content\":\""+"*"+"\"";
	private final String REPLY_WRITER_PARSER = "userNickname\":\""+"*"+"\"";
	private final String REPLY_DATE_PARSER = "lRegDate\":"+"*"+",";
	private final String REPLY_REPLAY_PARSER = "replyCount\":"+"*"+",";
	private final String REPLY_POSITIVE_PARSER = "goodCount\":"+"*"+",";
	private final String REPLY_NEGATIVE_PARSER = "badCount\":"+"*"+",";
	private final String REPLY_BEST_PARSER = "isBest\":"+"*"+",";


	private CollectDataVo collectSub(String contents, CollectDataVo data, String url) {
		String context="";
		// If the comment text cannot be parsed, the error is logged and data is returned
		// unchanged, so that comment is skipped.
		try{
			context = Parser.parseString(contents, REPLY_CONTEXT_PARSER);
		}
		catch(Exception e){
			logger.error("NAVER NEWS SUB URL = " + url);
			logger.error("NAVER NEWS SUB CONTENT PARSER ERROR");
			return data;
		}
		String writer = Parser.parseString(contents, REPLY_WRITER_PARSER);
		// lRegDate holds epoch milliseconds; it is formatted as yyyy-MM-dd HH:mm below.
		String date_Long = Parser.parseString(contents, REPLY_DATE_PARSER);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		int reply = Parser.parseInt(contents,REPLY_REPLAY_PARSER);
		int positive = Parser.parseInt(contents,REPLY_POSITIVE_PARSER);
		int negative = Parser.parseInt(contents, REPLY_NEGATIVE_PARSER);
		String isBest = Parser.parseString(contents, REPLY_BEST_PARSER);
		String replyType = "";
		// Only the exact string true marks a best comment. Any other value leaves the sub type
		// empty.
		if(isBest.equals("true")){
			replyType = "best";
		}

		CollectSubDataVo subData = new CollectSubDataVo();
		subData.setContext(context);
		subData.setWriter(writer);
		subData.setDt_Data_Reg(sdf.format(new Date(Long.parseLong(date_Long))));
		subData.setCnt_Replay(reply);
		subData.setCnt_Positive(positive);
		subData.setCnt_Negative(negative);
		subData.setCd_Data_Sub_Type(replyType);

		// Each comment is added to the same CollectDataVo, and that object is returned so the
		// caller keeps passing it along.
		data.getSubDatas().add(subData);

		return data;
	}



}
