/*
 * Collects hotel reviews by POSTing a JSON body to the review comments endpoint, where the page
 * number and language filter live in the body, not in the URL. getAjaxUrl loads the hotel page
 * with new cookies to find the hotel id, then builds the headers (req) and the body (param). It
 * asks the endpoint for its language filters, queues their keys in paramQu, and puts the first key
 * into the body. getCustomURL raises the page number in the body, and checkNextParam swaps in the
 * next queued language, restarting at page 1 with new cookies. collectDetail POSTs the current
 * body and retries with new cookies when the reply has no comments. getMst maps each comment to a
 * record with stay dates, country and an optional reply. Because param and req are set only by
 * getAjaxUrl, collectDetail returns null until getAjaxUrl has succeeded.
 */
package org.ixrilix.moa.collector.review.hotel;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ixrilix.common.network.html.CookieBox;
import org.ixrilix.common.network.html.HtmlUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.moa.collector.AbstractAjaxParamCollector;
import org.ixrilix.moa.type.DateChangeType;
import org.ixrilix.moa.util.MoaDate;
import org.ixrilix.moa.util.Parser;
import org.ixrilix.moa.vo.CollectDataVo;
import org.ixrilix.moa.vo.CollectOptionVo;
import org.ixrilix.moa.vo.CollectSubDataVo;
import org.ixrilix.moa.vol.MstAddDataVo;
import org.ixrilix.support.lottehotel.CollectAddDataType;

public class AgodaCollector extends AbstractAjaxParamCollector {

	//paging key값
	private static final String PAGING_KEY = "page";
	//keyword key값
	private static final String KEYWORD_KEY = "";
	//charset
	private static final String CHARSET = "utf-8";
	//collector lock 객체
	private static final Object MY_INSERT_LOCK = new Object();
	
	/**
	 * Replaced with a new box on every resetCookieBox call.
	 */
	private CookieBox cookieBox = new CookieBox();
	/**
	 * Language filter keys not yet used. Each call to checkNextParam removes one.
	 */
	private LinkedList<Integer> paramQu;
	/**
	 * The JSON body sent on every POST. It is edited in place for the page number and language.
	 */
	private JsonObject param;
	private Map<String, String> req;

	public AgodaCollector(CollectOptionVo option) {
		super(option, PAGING_KEY, KEYWORD_KEY, CHARSET);

		this.INSERT_LOCK = MY_INSERT_LOCK;
		this.maxDuplicateCount = 10;
		this.HAS_CUSTOM_AJAX_URL = true;
		HAS_DATA_ZERO = false;
		HAS_KEYWORD = false;
		this.isSubjectNull = true;
	}
	
	@Override
	protected boolean hasNextAjaxPage() {
		return true;
	}
	
	@Override
	protected boolean checkNextParam(String url) {
		// Returns false before getAjaxUrl has run or once every queued language has been used.
		if(paramQu == null) return false;
		if(paramQu.size() == 0) return false;
		Integer key = paramQu.poll();
		if(key == null) return false;
		
		resetCookieBox();
		// Replaces the language array with a one-key array, so exactly one language is requested
		// at a time, starting again at page 1.
		param.addProperty("page", 1);
		JsonArray paramFiltersLag = new JsonArray();
		paramFiltersLag.add(key);
		JsonObject filtersObj = param.get("filters").getAsJsonObject();
		filtersObj.add("language", paramFiltersLag);
		return true;
	}


	/**
	 * Sleeps for responseWait plus a random 1000 to 5000 ms, since nextInt(5) gives 0 to 4, then 1
	 * is added and the result multiplied by 1000. It then starts a new cookie box and returns the
	 * HTML of the collect URL. The local req hides the field, so the POST headers are not changed.
	 * An interrupt is printed and the method carries on.
	 */
	private String resetCookieBox() {
		try {
			Random rn = new Random();
			int cnt = (rn.nextInt(5)+1)*1000;
			Thread.sleep(option.getResponseWait()+cnt);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		cookieBox = new CookieBox();
		Map<String, String> req = new HashMap<>();
		req.put("content-type", "text/html; charset=utf-8");
		req.put("accept-language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7");
		req.put("referer", "https://www.google.co.kr/");
		req.put("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.97 Safari/537.36");
		return HtmlUtil.getHtml(cookieBox, option.getCollectUrl().toString(), "UTF-8", "GET", req);
	}
	
	/**
	 * Counts retries of getAjaxUrl when no hotel id is found. The values 0 to 3 allow recursion,
	 * so the first use makes up to five page loads before returning null.
	 */
	private int ajaxReCnt = 0;
	@Override
	protected String getAjaxUrl(String url) {
		String content = resetCookieBox();
		String hotelID = Parser.parseString(content, "hotel_id=*&");
		
		if(hotelID == null || hotelID.length() == 0){
			
			if(ajaxReCnt > 3){
				logger.error("HotelID Null!! code=" + option.getCollectorCode() + " url=" + url);
				return null;
			}
			ajaxReCnt++;
			return getAjaxUrl(url);
		}
		
		req = new HashMap<String, String>();
		req.put("origin", "https://www.agoda.com");
		req.put("referer", url);
		req.put("content-type", "application/json; charset=UTF-8");
		req.put("accept", "application/json");
		req.put("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.97 Safari/537.36");
		
		// The first POST sends an empty language list, so the reply can describe every available
		// language filter.
		paramQu = new LinkedList<>();

		JsonObject paramFilters = new JsonObject();
		JsonArray paramFiltersLag = new JsonArray();
		paramFilters.add("language", paramFiltersLag);
		paramFilters.add("room", new JsonArray());
		
		param = new JsonObject(); 
		param.add("filters", paramFilters);
		param.addProperty("demographicId", 0);
		param.addProperty("hotelId", hotelID);
		param.addProperty("isCrawlablePage", true);
		param.addProperty("isReviewPage",false);
		param.addProperty("page", 1);
		param.addProperty("pageSize", 20);
		param.addProperty("providerId", 332);
		param.addProperty("providerIds", 332);
		param.addProperty("searchFilters", false);
		param.add("searchFiltersB", new JsonArray());
		param.addProperty("searchKeyword","");
		param.addProperty("sorting", 1);
		
		// Recomputed before each POST because the page number and language change the body's
		// length.
		req.put("content-length", String.valueOf(param.toString().length()));
		String filterResponse = HtmlUtil.getHtml(cookieBox, "https://www.agoda.com/NewSite/ko-kr/Review/ReviewComments",
								"UTF-8", req, param.toString());
		
		try {
			JsonParser parser = new JsonParser();
			JsonElement el = parser.parse(filterResponse);
			JsonObject obj = el.getAsJsonObject();
			// Walks reviewFilterAndSort, keeping entries for provider 332 and their filters of
			// type 2, and queues each item key parsed as an int. Non-numeric keys are logged and
			// skipped. A missing field or wrong JSON type throws, goes to the catch, and makes the
			// method return null.
			JsonArray filterList = obj.get("reviewFilterAndSort").getAsJsonArray();
			for(JsonElement filter : filterList) {
				JsonObject filterObj = filter.getAsJsonObject();
				if(filterObj.get("providerId").getAsInt() == 332) {
					JsonArray filtersList = filterObj.get("filters").getAsJsonArray();
					for(JsonElement filters : filtersList) {
						JsonObject filtersObj = filters.getAsJsonObject();
						if(filtersObj.get("type").getAsInt() == 2) {
							JsonArray filterItemsList = filtersObj.get("filterItems").getAsJsonArray();
							for(JsonElement filterItems : filterItemsList) {
								JsonObject filterItemsObj = filterItems.getAsJsonObject();
								String filterKey = filterItemsObj.get("key").getAsString();
								if(filterKey != null) {
									try {
										paramQu.add(Integer.parseInt(filterKey));
									} catch (NumberFormatException e) {
										logger.error("Param LangFilter NumberFormatException code=" + option.getCollectorCode() + " url=" + url);
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			return null;
		}
		
		// Moves the first queued key into the body. If none were found, the language list stays
		// empty. paramFilters and the array are the objects already held in param, so re-adding
		// them keeps the body pointing at the same objects.
		if(paramQu.size() > 0)paramFiltersLag.add(paramQu.poll());
		paramFilters.add("language", paramFiltersLag);
		param.add("filters", paramFilters);

		// Returns the endpoint URL that collectDetail POSTs to for every page.
		return DOMAIN;
	}
	
	@Override
	protected String getCustomURL(String url) {
		// Paging happens only in the body: page 1 becomes 2 and the URL stays unchanged.
		int page = param.get("page").getAsInt();
		param.addProperty("page", ++page);
		return url;
	}
	
	@Override
	protected String getPagingValue(int pageNumber) {
		return String.valueOf(pageNumber);
	}
	
	private final String DOMAIN = "https://www.agoda.com/NewSite/ko-kr/Review/ReviewComments";

	/**
	 * Retry counter for collectDetail, described by the comment on the retry block.
	 */
	int reCnt = 0;
	@Override
	protected List<CollectDataVo> collectDetail(String url) {
		// Returns null rather than an empty list when getAjaxUrl has not set up the body and
		// headers.
		if(param == null) return null;
		if(req == null) return null;
		if(url == null) return null;
		List<CollectDataVo> datas = new ArrayList<CollectDataVo>();
		req.put("content-length", String.valueOf(param.toString().length()));
		String content = HtmlUtil.getHtml(cookieBox, url, "UTF-8", req, param.toString());
		JsonArray workList = null;
		

		try {
			JsonParser parser = new JsonParser();
			JsonElement el = parser.parse(content);
			JsonObject obj = el.getAsJsonObject(); 
			// Any parse failure or missing comments array leaves workList null, which leads to the
			// retry below.
			workList = obj.get("comments").getAsJsonArray();
		}catch(Exception e) {}
		
		
		// Retries after a cookie reset. Counts 0 through 4 mean five requests, then the counter
		// resets and an empty list is returned. A success also resets it.
		if(workList == null) {
			if(reCnt>3) {
				reCnt = 0;
				logger.error("reviewList url="+url);
				return datas;
			}
			reCnt++;
			resetCookieBox();
			return collectDetail(url);
		}
		
		
		reCnt = 0;
		// Each review is mapped on its own, so an exception in one is logged and the others are
		// kept. Null results are skipped.
		for(JsonElement work : workList) {
			try {
			CollectDataVo data = null;
			data = getMst(work);
			if(data != null) datas.add(data);
			}catch(Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		}
		return datas;
	}
	private final String AGODA_KEY = "https://www.agoda.com/";
	
	/**
	 * Returns null, dropping the review, unless providerId is 332 and the review id, date,
	 * non-blank comments and title are all readable. The record URL is AGODA_KEY followed by
	 * hotelReviewId.
	 */
	private CollectDataVo getMst(JsonElement je){
		
		CollectDataVo data = new CollectDataVo();
		JsonObject dataObj = je.getAsJsonObject();
		
		try {
			int dataCheck = dataObj.get("providerId").getAsInt();
			if(dataCheck != 332) return null;
		} catch (Exception e3) {
			return null;
		}
		
		//url
		String url = null;
		try {
			url = dataObj.get("hotelReviewId").getAsString();
		} catch (Exception e2) {
			return null;
		}
		if(url == null || url.trim().length() == 0) return null;
		url = AGODA_KEY + url;
		
		//날짜
		String date = null;
		try {
			date = MoaDate.check(dataObj.get("reviewDate").getAsString(),"yyyy-MM-dd");
		} catch (Exception e2) {
			return null;
		}
		
		//본문
		String context = null;
		try {
			// Each pair of "↵↵" characters becomes a <br> tag.
			context = dataObj.get("reviewComments").getAsString().replace("↵↵", "<br>");
		} catch (Exception e2) {
			return null;
		}
		
		if(context == null || context.trim().length() == 0) return null;
		//제목
		String subject = null;
		try {
			subject = dataObj.get("reviewTitle").getAsString();
		} catch (Exception e2) {
			return null;
		}
		
		
		
		//체크인, 체크아웃
		String checkInDate = null;
		String checkOutDate = null;
		// If either date is missing or unreadable, the catch leaves them null and the stay length
		// stays -1.
		try {
			checkInDate = checkOffset(dataObj.get("checkInDate").getAsString());
			checkOutDate = checkOffset(dataObj.get("checkOutDate").getAsString());
		}catch(Exception e) {}
		int stayDay = -1;
		if(checkInDate != null && checkInDate.length()>0 && checkOutDate != null && checkOutDate.length()>0) {
			Date oCheckInDate = MoaDate.changeDate(checkInDate);
			Date oCheckOutDate = MoaDate.changeDate(checkOutDate);
			Long checkDate = oCheckOutDate.getTime() - oCheckInDate.getTime();
			// The difference in milliseconds is divided by 86,400,000, so 172,800,000 ms gives 2.
			// Integer division drops partial days, and Math.abs gives a positive count even if the
			// two dates are reversed.
			Long checkDateDay = checkDate/(24*60*60*1000);
			try {
				stayDay = Integer.parseInt(String.valueOf(Math.abs(checkDateDay)));
			} catch (NumberFormatException e) {
				logger.error("stayDay Integer Error!!");
			}
		}
		
		//score
		Double rating = null;
		try {
			rating = dataObj.get("rating").getAsDouble();
		} catch(Exception e) {}
		
		
		
		//작성자, 국가
		String writer = "익명";
		String countryName = "";
		try {
			JsonObject info = dataObj.get("reviewerInfo").getAsJsonObject();
			JsonElement userJE = info.get("displayMemberName");
			if(userJE != null) writer = userJE.getAsString();
			
			
			countryName = info.get("countryName").getAsString();
		} catch(Exception e) {}
		
		
		
		
		//리플
		if(dataObj.has("responseText")) {
			String replyContext = dataObj.get("responseText").getAsString();
			
			if(replyContext.length()>0) {
				CollectSubDataVo subData = new CollectSubDataVo();
				String replyWriter = dataObj.get("responderName").getAsString();
				String replyTime = checkOffset(dataObj.get("responseDate").getAsString());
				
				subData.setDt_Data_Reg(replyTime);
				subData.setContext(replyContext);
				subData.setWriter(replyWriter);
				data.getSubDatas().add(subData);
			}
		}
		data.setCnt_Replay(data.getSubDatas().size());
		
		//추가 데이터들
		List<MstAddDataVo> mstAddDataList = new ArrayList<>();
		data.setWriter(writer);
		MstAddDataVo mstAddData;
		// Each extra value, namely check-in date, stay count and country, becomes its own record
		// tagged with the collector code and a type code. These are independent ifs, so any mix
		// can be present.
		if(checkInDate != null && checkInDate.length()>0) {
			mstAddData = new MstAddDataVo();
			mstAddData.setCD_COLLECT(option.getCollectorCode());
			mstAddData.setTP_ADDITION_DATA(CollectAddDataType.stayDate.getCode());
			mstAddData.setVAL_ADDITION_DATA(checkInDate);
			mstAddDataList.add(mstAddData);
		} if(stayDay > -1) {
			mstAddData = new MstAddDataVo();
			mstAddData.setCD_COLLECT(option.getCollectorCode());
			mstAddData.setTP_ADDITION_DATA(CollectAddDataType.stayCount.getCode());
			mstAddData.setVAL_ADDITION_DATA(String.valueOf(stayDay));
			mstAddDataList.add(mstAddData);
		}
		
		data.setDt_Data_Reg(date);
		
		if(countryName != null && countryName.length()>0) {
			mstAddData = new MstAddDataVo();
			mstAddData.setCD_COLLECT(option.getCollectorCode());
			mstAddData.setTP_ADDITION_DATA(CollectAddDataType.country.getCode());
			mstAddData.setVAL_ADDITION_DATA(countryName);
			mstAddDataList.add(mstAddData);
		}
		data.setSubject(subject);
		data.setContext(context);
		data.setSC_EVALUATION(rating);
		
		data.setData_Url(url);
		data.setMstAddDataList(mstAddDataList);
		return data;
	}
	

	
	/**
	 * Matches a trailing sign followed by two-digit groups with optional colons, such as "+09:00"
	 * or "-0530".
	 */
	private static final Pattern UTC_OFFSET_PATTERN = Pattern.compile("(\\+|\\-)([0-5][0-9]:?)+$");
	/**
	 * Replaces T with a space and removes a three-digit fraction. A trailing offset is subtracted
	 * to reach UTC and then 9 hours are added, so an offset of +02:00 shifts the time by -2 then
	 * +9, a net +7 hours.
	 */
	private String checkOffset(String date){
		if(date == null || date.length() == 0) return date;
		date = date.trim();
		date = date.replace("T", " ");
		date = date.replaceAll("\\.[0-9][0-9][0-9]", "");
		
		Date resultDate = null;
		
		Matcher matcher = UTC_OFFSET_PATTERN.matcher(date);
		while (matcher.find()) {
			int startIdx = matcher.start();
			int endIdx = matcher.end();
			String offsetTime = date.substring(startIdx+1, endIdx);
			date = date.substring(0, startIdx);
			Date oDate = MoaDate.changeDate(date, "yyyy-MM-dd HH:mm:ss");
			
			
			
			// Splits the offset digits into two-character pieces, so "0530" gives ["05","30"].
			// Appending "1" to the sign gives "+1" or "-1", which parses to 1 or -1.
			String[] wList = offsetTime.replace(":", "").split("(?<=\\G..)");
			int sign = Integer.parseInt(matcher.group(1)+"1");
			
			
			int wListSize = wList.length;
			
			
			oDate = dayChangeValue(DateChangeType.HOUR, oDate, -1 * (sign * Integer.parseInt(wList[0])));
			
			if(wListSize >= 2) {
				oDate = dayChangeValue(DateChangeType.MINUTE, oDate, -1 * (sign * Integer.parseInt(wList[1])));
			} if(wListSize == 3) {
				oDate = dayChangeValue(DateChangeType.SECOND, oDate, -1 * (sign * Integer.parseInt(wList[2])));
			}
			
			//UTC 기준 시각을 한국 시간(+9)으로 변환
			oDate = dayChangeValue(DateChangeType.HOUR, oDate, 9);
			
			resultDate = oDate;
		}
		
		// Without an offset, the cleaned string is returned as it is, not reformatted.
		if(resultDate == null) return date;
		return MoaDate.toDay(resultDate.getTime());
	}
	
	/**
	 * Adds value in the chosen unit using a Calendar in the default time zone. Any other type
	 * returns the same instant.
	 */
	public Date dayChangeValue(DateChangeType dayChangeType, Date localDate, int value) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(localDate);
		switch (dayChangeType) {
			case YEAR:
				calendar.add(Calendar.YEAR, value);
				break;
			case MONTH:
				calendar.add(Calendar.MONTH, value);
				break;
			case DAY:
				calendar.add(Calendar.DATE, value);
				break;
			case HOUR:
				calendar.add(Calendar.HOUR_OF_DAY, value);
				break;
			case MINUTE:
				calendar.add(Calendar.MINUTE, value);
				break;
			case SECOND:
				calendar.add(Calendar.SECOND, value);
				break;
			default:
				break;
		}
		return calendar.getTime();
	}
	
	/**
	 * Returns t1 - t2 when t2 is 0 or more, and t2 - t1 otherwise. For example, (5, -3) gives -1 ×
	 * 8 = -8.
	 */
	public static int checkTimeDiff(int t1, int t2) {
		int val1 = 1;
		if(t2 < 0) val1 = -1;
		return val1 * (t1 - t2);
	}
	
}
