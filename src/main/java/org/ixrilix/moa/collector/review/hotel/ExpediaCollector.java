/*
 * Collects hotel reviews from Expedia's JSON review API. getAjaxUrl fetches the hotel page with
 * browser-like headers, keeps those headers in req with the referer set to the page, and builds
 * the API URL from the hotel id in the page URL. collectDetail reuses req, strips a leading
 * "SUCCESS" marker, walks reviewDetails, reviewCollection and review, and turns each entry into a
 * CollectDataVo through collectMst. getPagingValue maps 1-based page numbers to start offsets in
 * steps of 10, and preAjaxUrl passes the URL through unchanged. collectDetail depends on req, so
 * getAjaxUrl must have run first.
 */
package org.ixrilix.moa.collector.review.hotel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.ixrilix.common.network.html.CookieBox;
import org.ixrilix.common.network.html.UrlResolver;
import org.ixrilix.common.string.Remove;
import org.ixrilix.moa.collector.AbstractAjaxCollector;
import org.ixrilix.moa.util.MoaDate;
import org.ixrilix.moa.util.Parser;
import org.ixrilix.moa.vo.CollectDataVo;
import org.ixrilix.moa.vo.CollectOptionVo;
import org.ixrilix.moa.vo.CollectSubDataVo;
import org.ixrilix.moa.vol.MstAddDataVo;
import org.ixrilix.support.lottehotel.CollectAddDataType;

public class ExpediaCollector extends AbstractAjaxCollector {
	private static final String PAGING_KEY = "start";
	private static final String KEYWORD_KEY = "";

	private static String CHARSET = "UTF-8";

	/**
	 * All ExpediaCollector instances share this object as their INSERT_LOCK.
	 */
	private static final Object MY_INSERT_LOCK = new Object();

	private CookieBox cookieBox = new CookieBox();

	private final String EXPEDIA_URL = "https://www.expedia.co.kr";

	public ExpediaCollector(CollectOptionVo option) {
		super(option, PAGING_KEY, KEYWORD_KEY, CHARSET);
		INSERT_LOCK = MY_INSERT_LOCK;
		// Fixed at 20 here; unlike the booking collector, collectDetail never changes it.
		maxDuplicateCount = 20;
		HAS_PRE_AJAX_URL = true;
		HAS_KEYWORD = false;
		isSubjectNull = true;
	}

	private String changeLiveParam(String url) {
		// 별도 처리 없이 그대로 반환
		return url;
	}

	/**
	 * Holds the zero-based page index written by the last getPagingValue call.
	 */
	int pageNumber = 0;

	@Override
	protected boolean hasNextAjaxPage() {
		return true;
	}

	private final String EXP_REVIEW_URL = "https://www.expedia.co.kr/ugc/urs/api/hotelreviews/hotel/[HOTELID]/";
	private String referer_url = "";
	private Map<String, String> req;

	@Override
	protected String getAjaxUrl(String gUrl) {
		// The hotel id is the text between ".h" and the next ".";
		// "...-Hotel.h12345.Hotel-Information" gives "12345".
		String hotelID = Parser.parseString(gUrl, ".h*.");
		// Kept in a field so collectDetail sends the same headers on every API request.
		req = new HashMap<String, String>();
		req.put("accept",
				"text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3");
		req.put("accept-language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7");
		req.put("user-agent",
				"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.97 Safari/537.36");
		req.put("upgrade-insecure-requests", "1");
		// The referer is empty for the hotel-page fetch and is set to the page URL further down,
		// before any API call.
		req.put("referer", "");
		req.put("accept-encoding", "");
		referer_url = gUrl;

		String context = getHtml(cookieBox, gUrl, CHARSET, "GET", req);

		String context2 = Remove.removeSpace(context);
		// The response can begin with "SUCCESS", and its seven characters are cut off before
		// parsing.
		if (context2 != null && context2.startsWith("SUCCESS")) {
			context2 = context2.substring(7);
		}

		String guid = Parser.parseString(context2, "infosite.guid = '*'");
		if (guid == null || guid.length() == 0) {
			guid = "b0681d6a-dc5c-4e2f-90e9-fabfbcdbbb36";
		}

		String activityId = Parser.parseString(context2, "dctk._requestId = \"*\"");
		if (activityId == null || activityId.length() == 0) {
			activityId = "79b460e2-9aeb-4734-a2fe-744f8fb81bc4";
		}
		req.put("referer", gUrl);

		// url 생성
		String url = EXP_REVIEW_URL.replace("[HOTELID]", hotelID);
		url = UrlResolver.changeURLQueryValue(url, "_type", "json");
		url = UrlResolver.changeURLQueryValue(url, PAGING_KEY, "0");
		url = UrlResolver.changeURLQueryValue(url, "items", "10");
		url = UrlResolver.changeURLQueryValue(url, "sortBy", "DATEDESC");
		url = UrlResolver.changeURLQueryValue(url, "languageFilter", "");
		url = UrlResolver.changeURLQueryValue(url, "searchTerm", "");
		url = UrlResolver.changeURLQueryValue(url, "languageSort", "");
		url = UrlResolver.changeURLQueryValue(url, "pageName", "page.Hotels.Infosite.Information");
		url = UrlResolver.changeURLQueryValue(url, "origin", "");
		url = UrlResolver.changeURLQueryValue(url, "caller", "");
		url = UrlResolver.changeURLQueryValue(url, "caller", "");
		url = UrlResolver.changeURLQueryValue(url, "includeRatingsOnly", "false");
		url = UrlResolver.changeURLQueryValue(url, "includeRatingsOnly", "false");

		return url;
	}

	/**
	 * changeLiveParam returns its input as is, so the API URL is used exactly as getAjaxUrl built
	 * it.
	 */
	@Override
	protected String preAjaxUrl(String ajaxUrl) {
		return changeLiveParam(ajaxUrl);
	}

	@Override
	protected List<CollectDataVo> collectDetail(String url) {
		List<CollectDataVo> rList = new ArrayList<>();

		String context = getHtml(cookieBox, url, CHARSET, "GET", this.req);
		// Same "SUCCESS" prefix removal as in getAjaxUrl, so the remainder parses as JSON.
		if (context != null && context.startsWith("SUCCESS")) {
			context = context.substring(7);
		}

		JSONParser jp = new JSONParser();

		JSONObject jo = null;
		try {
			jo = (JSONObject) jp.parse(context);
		} catch (ParseException e) {
			logger.error("JSon Parser Error");
			return rList;
		}
		if (jo == null) {
			logger.error("JSon Parser Null");
			return rList;
		}
		// Each level of reviewDetails, reviewCollection and review is checked in turn; a missing
		// level logs and returns the empty list, never null.
		JSONObject detail = null;
		try {
			detail = (JSONObject) jo.get("reviewDetails");
		} catch (Exception e) {
			logger.error("JSon reviewDetails Null");
			return rList;
		}
		if (detail == null) {
			logger.error("JSon reviewDetails Null");
			return rList;
		}

		JSONObject list = null;
		try {
			list = (JSONObject) detail.get("reviewCollection");
		} catch (Exception e) {
			logger.error("JSon reviewCollection Null");
			return rList;
		}
		if (list == null) {
			logger.error("JSon reviewCollection Null");
			return rList;
		}
		JSONArray mstList = null;
		try {
			mstList = (JSONArray) list.get("review");
		} catch (Exception e) {
			logger.error("JSon review Null");
			return rList;
		}
		if (mstList == null) {
			logger.error("JSon review Null");
			return rList;
		}

		CollectDataVo vo = null;
		JSONObject mst = null;
		for (int cnt = 0; cnt < mstList.size(); cnt++) {
			mst = (JSONObject) mstList.get(cnt);
			// Entries for which collectMst returns null are skipped.
			vo = collectMst(mst);
			if (vo != null) {
				rList.add(vo);
			}
		}

		return rList;
	}

	/**
	 * Returns null when reviewSubmissionTime is missing or reviewText is blank; any other missing
	 * field falls back to a default.
	 */
	private CollectDataVo collectMst(JSONObject content) {
		CollectDataVo vo = new CollectDataVo();
		String id = (String) content.get("reviewId");

		String hotelid = (String) content.get("hotelId");

		String url = EXPEDIA_URL + "/" + hotelid + "/" + id;
		// 작성자
		String writer = (String) content.get("userNickname");
		if (writer == null || writer.length() == 0) {
			// A missing nickname is stored as "비공개".
			writer = "비공개";
		}

		// date
		String date = (String) content.get("reviewSubmissionTime");
		if (date == null || date.length() == 0) {
			return null;
		}
		// "T" becomes a space and "Z" is dropped, giving the "yyyy-MM-dd HH:mm:ss" shape that
		// MoaDate.check is given later.
		date = date.replace("T", " ").replace("Z", "");

		// subject
		String subject = (String) content.get("title");
		// 평점만 남긴사람
		boolean ratingsOnly = Boolean.TRUE.equals(content.get("ratingsOnly"));

		// 본문 추출
		String context = "";
		// 고객평
		String ctx = (String) content.get("reviewText");
		if (ctx != null && ctx.trim().length() != 0) {
			context = ctx;
		} else {
			return null;
		}

		// Each remark is prepended, so the final text reads 좋았던점, then 아쉬웠던점, then 위치, then the
		// review text, each on its own line.
		String locationRemarks = (String) content.get("locationRemarks");
		if (locationRemarks != null && locationRemarks.length() > 0) {
			context = "위치: " + locationRemarks + "\n" + context;
		}
		String negativeRemarks = (String) content.get("negativeRemarks");
		if (negativeRemarks != null && negativeRemarks.length() > 0) {
			context = "아쉬웠던점: " + negativeRemarks + "\n" + context;
		}
		String positiveRemarks = (String) content.get("positiveRemarks");
		if (positiveRemarks != null && positiveRemarks.length() > 0) {
			context = "좋았던점: " + positiveRemarks + "\n" + context;
		}

		// 추가정보

		String checkInDate = null;
		// If checkInDate is absent, replace throws and the value stays null, so no stay-date entry
		// is added.
		try {
			checkInDate = (String) content.get("checkInDate");
			checkInDate = checkInDate.replace("T", " ").replace("Z", "");
			checkInDate = MoaDate.check(checkInDate, "yyyy-MM-dd HH:mm:ss");
		} catch (Exception e) {
		}

		String langCode = null;
		try {
			JSONObject detectedLang = (JSONObject) content.get("detectedLang");
			langCode = (String) detectedLang.get("langCode");
		} catch (Exception e) {
		}

		// The rating stays 0 when ratingOverall is missing or not a Long.
		Double rating = 0d;
		try {
			Long rating2 = (Long) content.get("ratingOverall");
			rating = Double.valueOf(String.valueOf(rating2));
		} catch (Exception e) {
		}

		JSONArray reply = null;
		try {
			reply = (JSONArray) content.get("managementResponses");
		} catch (Exception e) {
		}
		if (reply != null) {
			JSONObject replyData = null;
			// A response whose date fails MoaDate.check, or that throws on any missing field, is
			// skipped without affecting the others.
			for (int cnt = 0; cnt < reply.size(); cnt++) {
				try {
					replyData = (JSONObject) reply.get(cnt);

					String replyDate = (String) replyData.get("date");
					replyDate = replyDate.replace("T", " ").replace("Z", "");
					String replyWriter = (String) replyData.get("userNickname");
					String replyContext = (String) replyData.get("response");

					replyDate = MoaDate.check(replyDate, "yyyy-MM-dd HH:mm:ss");

					if (replyDate == null || replyDate.length() == 0) {
						continue;
					}

					CollectSubDataVo subData = new CollectSubDataVo();
					subData.setWriter(replyWriter);
					subData.setContext(replyContext);
					subData.setDt_Data_Reg(replyDate);

					vo.getSubDatas().add(subData);

				} catch (Exception e) {
					continue;
				}
			}
		}

		// Counts only the responses that survived the checks above.
		vo.setCnt_Replay(vo.getSubDatas().size());

		// 추가정보
		List<MstAddDataVo> mstAddDataList = new ArrayList<>();
		vo.setWriter(writer);

		if (checkInDate != null && checkInDate.length() > 0) {
			MstAddDataVo mstAddData = new MstAddDataVo();
			mstAddData.setCD_COLLECT(option.getCollectorCode());
			mstAddData.setTP_ADDITION_DATA(CollectAddDataType.stayDate.getCode());
			mstAddData.setVAL_ADDITION_DATA(checkInDate);
			mstAddDataList.add(mstAddData);
		}

		// The registration date is normalised with the same pattern as the reply and check-in
		// dates.
		vo.setDt_Data_Reg(MoaDate.check(date, "yyyy-MM-dd HH:mm:ss"));

		if (langCode != null && langCode.length() > 0) {
			MstAddDataVo mstAddData = new MstAddDataVo();
			mstAddData.setCD_COLLECT(option.getCollectorCode());
			mstAddData.setTP_ADDITION_DATA(CollectAddDataType.country.getCode());
			mstAddData.setVAL_ADDITION_DATA(langCode);
			mstAddDataList.add(mstAddData);
		}

		vo.setSubject(subject);
		vo.setContext(context);
		vo.setSC_EVALUATION(rating);
		vo.setData_Url(url);
		vo.setMstAddDataList(mstAddDataList);
		return vo;
	}

	/**
	 * Returns 0 for null.
	 */
	private int changeInt(Long target) {
		int rInt = 0;
		if (target != null) {
			try {
				rInt = Long.valueOf(target).intValue();
			} catch (Exception e) {
			}
		}

		return rInt;
	}

	@Override
	protected String getPagingValue(int pageNumber) {
		// 1부터 시작하니까, 1을 빼줘야한다.
		pageNumber = pageNumber - 1;
		// Page 1 gives start "0" and page 3 gives "20".
		this.pageNumber = pageNumber;
		// 계산
		pageNumber = pageNumber * 10;
		return String.valueOf(pageNumber);
	}

}
