/*
 * Collects hotel reviews from booking.com's review-list pages. getAjaxUrl fetches the hotel page
 * once and reads cc1 from the page URL, plus a query-parameter blob, the hotel name and the hotel
 * id from the page body, then builds the review-list URL. It stores mainURL and hotelID, which
 * collectDetail uses as the Referer and getMst uses to build review links; both stay empty until
 * getAjaxUrl succeeds. getCustomURL moves the offset forward page by page. collectDetail splits
 * each downloaded page into review blocks, and getMst turns each block into a CollectDataVo. All
 * requests share one cookieBox, so cookies set by the first page go out with later calls.
 */
package org.ixrilix.moa.collector.review.hotel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.common.network.html.CookieBox;
import org.ixrilix.common.network.html.HtmlUtil;
import org.ixrilix.common.network.html.UrlResolver;
import org.ixrilix.common.string.Check;
import org.ixrilix.common.string.Remove;
import org.ixrilix.moa.collector.AbstractAjaxCollector;
import org.ixrilix.moa.util.Language;
import org.ixrilix.moa.util.Parser;
import org.ixrilix.moa.vo.CollectDataVo;
import org.ixrilix.moa.vo.CollectOptionVo;
import org.ixrilix.moa.vo.CollectSubDataVo;
import org.ixrilix.moa.vol.MstAddDataVo;
import org.ixrilix.support.lottehotel.CollectAddDataType;

public class BookingCollector extends AbstractAjaxCollector {
	private static final String PAGING_KEY = "offset";
	private static final String KEYWORD_KEY = "";
	private static final String CHARSET = "utf-8";

	/**
	 * All BookingCollector instances share this object as their INSERT_LOCK, and it is distinct
	 * from the lock that ExpediaCollector declares.
	 */
	private static final Object MY_INSERT_LOCK = new Object();

	/**
	 * One cookie jar per instance, passed to every HtmlUtil.getHtml call below.
	 */
	private CookieBox cookieBox = new CookieBox();
	private String mainURL = "";
	private String hotelID = "";

	public BookingCollector(CollectOptionVo option) {
		super(option, PAGING_KEY, KEYWORD_KEY, CHARSET);
		INSERT_LOCK = MY_INSERT_LOCK;
		// Starts at one page of rows=10; collectDetail then resets it to the count each page
		// actually yields.
		maxDuplicateCount = 10;
		HAS_CUSTOM_AJAX_URL = true;
		HAS_DATA_ZERO = false;
		HAS_KEYWORD = false;
		isSubjectNull = true;
	}

	@Override
	protected boolean hasNextAjaxPage() {
		// Always true, so this class never ends paging on its own.
		return true;
	}

	@Override
	protected String getPagingValue(int pageNumber) {
		// Page 3 gives "30", matching the 10 rows per request.
		pageNumber = pageNumber * 10;
		return String.valueOf(pageNumber);
	}

	/**
	 * In these Parser patterns the * marks the captured text between the literal prefix and
	 * suffix.
	 */
	private String AJAX_HOTELNAME_PARSER = "hotelName: \"*\"";
	private String AJAX_HOTELID_PARSER = "b_hotel_id: '*'";
	private String DOMAIN = "https://www.booking.com/reviewlist.ko.html";
	private String BOOKING_REVIEW_PARAM = "b_query_params_with_lang_no_ext\": '*'";
	private String BOOKING_REIVEW_SUB_PARAM = ";cc1=kr;dist=1;pagename=[HOTELNAME];r_lang=ko;type=total&;offset:0;rows=10;sort=f_recent_desc";

	@Override
	protected String getAjaxUrl(String url) {
		// Kept for the Referer header that collectDetail sends on every review-list request.
		mainURL = url;
		// 1. 메인의 url에서 페이징을 위한 ajax 파라미터 추출
		Map<String, String> req = new HashMap<String, String>();
		req.put("Referer", "https://www.google.co.kr/");
		req.put("Host", "www.booking.com");
		req.put("Pragma", "no-cache");
		req.put("Connection", "keep-alive");
		String content = HtmlUtil.getHtml(cookieBox, url, CHARSET, "GET", req);

		// cc1은 url에서 추출
		String cc1 = Parser.parseString(url, ".com/hotel/*/");
		// Any missing value returns an empty URL, and collectDetail answers an empty URL by
		// setting blindIntegrity and returning null.
		if (cc1 == null || cc1.length() == 0) {
			logger.error("Booking Param cc1 Not Found!!");
			return "";
		}

		String param = Parser.parseString(content, BOOKING_REVIEW_PARAM);
		if (param == null || param.length() == 0) {
			logger.error("Booking Param Not Found!!");
			return "";
		}

		String hotelName = Parser.parseString(content, AJAX_HOTELNAME_PARSER);
		if (hotelName == null || hotelName.length() == 0) {
			logger.error("Booking hotelName Not Found!!");
			return "";
		}

		String hotelID = Parser.parseString(content, AJAX_HOTELID_PARSER);
		if (hotelID == null || hotelID.length() == 0) {
			logger.error("Booking hotelID Not Found!!");
			return "";
		} else {
			// Stored so getMst can build each review's link as domain + hotelID + "/" + review
			// key.
			this.hotelID = hotelID;
		}

		String label = Parser.parseString(param, "label=*;");
		// A semicolon is appended so a sid at the very end of param still has a terminator:
		// "...;sid=ab12" becomes "...;sid=ab12;" and yields "ab12".
		String sid = Parser.parseString(param + ";", "sid=*;");
		String subParam = BOOKING_REIVEW_SUB_PARAM;
		subParam = subParam.replace("[HOTELNAME]", hotelName);

		// 2. ajax url 생성
		url = DOMAIN;
		url = UrlResolver.changeURLQueryValue(url, "aid", hotelID);
		url = UrlResolver.changeURLQueryValue(url, "label", label);
		url = UrlResolver.changeURLQueryValue(url, "sid", sid);
		url = UrlResolver.changeURLQueryValue(url, "cc1", cc1);
		url = UrlResolver.changeURLQueryValue(url, "dist", "1");
		url = UrlResolver.changeURLQueryValue(url, "pagename", hotelName);
		url = UrlResolver.changeURLQueryValue(url, "sort", "f_recent_desc");
		url = UrlResolver.changeURLQueryValue(url, "type", "total");
		url = UrlResolver.changeURLQueryValue(url, "offset", "0");
		url = UrlResolver.changeURLQueryValue(url, "rows", "10");

		return url;
	}

	/**
	 * Starts at 1 because getAjaxUrl's URL already carries offset 0; successive getCustomURL calls
	 * give offset 10, 20, 30 and so on, whatever page number the caller holds.
	 */
	private int pageNumber = 1;

	@Override
	protected String getCustomURL(String url) {
		url = UrlResolver.changeURLQueryValue(url, "offset", String.valueOf(pageNumber * 10), "");
		pageNumber++;
		return url;
	}

	/**
	 * The second pattern also accepts a line break between the closing div and li tags.
	 */
	private final String CONTENT_LIST_PARSER = "<li class=\"review_list_new_item_block*</div></li>";
	private final String CONTENT_LIST_PARSER2 = "<li class=\"review_list_new_item_block*</div>\n</li>";// !!의도치 않은
																										// 탭 있을 때

	@Override
	protected List<CollectDataVo> collectDetail(String url) {
		if (url == null || url.length() == 0) {
			blindIntegrity = true;
			return null;
		}

		Map<String, String> req = new HashMap<String, String>();
		req.put("Referer", mainURL);
		req.put("Host", "www.booking.com");
		req.put("Pragma", "no-cache");
		req.put("Connection", "keep-alive");

		List<CollectDataVo> datas = new ArrayList<>();
		String date = String.valueOf(new Date().getTime());
		// A fresh millisecond timestamp in "_" gives each request a distinct URL.
		url = UrlResolver.changeURLQueryValue(url, "_", date);
		String content = HtmlUtil.getHtml(cookieBox, url, CHARSET, "GET", req);
		content = Remove.unlimiteSpace(content);// 의도치 않은 탭이 있을때문에.

		List<String> contentList = Parser.parseStringMany(content, CONTENT_LIST_PARSER);
		// The looser pattern is tried only when the first finds no review block at all.
		if (contentList.size() == 0) {
			contentList = Parser.parseStringMany(content, CONTENT_LIST_PARSER2);// !!의도치
																				// 않은
																				// 탭이
																				// 있을때문에.
		}

		for (String cContent : contentList) {
			CollectDataVo data = getMst(cContent);
			// getMst returns null for blocks with no body text, no year, a non-numeric year or no
			// review URL, and these are skipped.
			if (data == null) {
				continue;
			} else {
				datas.add(data);
			}
		}

		// Set to the number of reviews kept on this page; a page yielding 7 reviews sets it to 7.
		maxDuplicateCount = datas.size();
		return datas;
	}

	private String MST_SUBJECT = "c-review-block__title*</";
	private String MST_POSITIVE = "bui-review-score__badge\" aria-label=\"*\"";
	private String MST_CONTEXT = "c-review__body*</";
	private String MST_CONTEXT1 = "c-review__inner*</span></p>";
	private String MST_DATE = "c-review-block__date\">*</";
	private String MST_WRITER = "bui-avatar-block__title\">*</";
	private String MST_LAG = "bui-avatar-block__subtitle\">*</div";
	private String MST_URL = "review_url\" value=\"*\"";
	private String MST_URL_DOMAIN = "https://www.booking.com/";
	private String REPLY_CONTENT_LIST = "c-review-block__response__body*</";

	private CollectDataVo getMst(String content) {
		// subject
		String subject = Parser.parseString(content, MST_SUBJECT);
		// The captured subject starts inside the opening tag, so only the text after the first ">"
		// is kept, with tags removed; the placeholder "제목없음" becomes empty.
		if (subject != null && subject.length() > -1) {
			int cut1Idx = subject.indexOf(">");
			if (cut1Idx > -1) {
				subject = subject.substring(cut1Idx + 1);
				subject = Remove.htmlTag(subject);
			}
			subject = subject.replace("제목없음", "");
		}
		// context
		String context = "";
		String content2 = Remove.removeSpace(content);

		List<String> contextList = Parser.parseStringMany(content2, MST_CONTEXT1);
		// Only the first block with the great icon and the first with the poor icon are used;
		// blocks with neither icon are all appended.
		boolean isGreat = false;
		boolean isPoor = false;
		for (String context1 : contextList) {
			// The pattern consumed "</span>", so it is added back to give MST_CONTEXT its "</"
			// terminator.
			context1 = context1 + "</span>";
			String context2 = "";
			if (context1.indexOf("-iconset-review_great") > -1) {
				if (isGreat) {
					continue;
				}
				isGreat = true;
			}
			if (context1.indexOf("-iconset-review_poor") > -1) {
				if (isPoor) {
					continue;
				}
				isPoor = true;
			}

			String context3 = Parser.parseString(context1, MST_CONTEXT);
			if (context3 != null && context3.length() > 0) {
				int cutIdx = context3.indexOf(">");
				if (cutIdx > -1) {
					context3 = context3.substring(cutIdx + 1);
				}
				context = context + context2 + context3;
			}
		}

		// A review with no body text is dropped.
		if (context == null || context.trim().length() == 0) {
			return null;
		}

		// 국가
		String lag = Parser.parseStringWithRemoveHtml(content, MST_LAG);
		// date
		String time = Parser.parseStringWithRemoveHtml(content, MST_DATE);
		// For "...년 5월 7일" the four characters before 년 are the year, and month and day are
		// zero-padded to "05" and "07", forming yyyyMMdd.
		time = time.replace("후기 작성일: ", "");
		int timeYearIdx = time.indexOf("년");
		if (timeYearIdx > -1) {
			String year = time.substring(timeYearIdx - 4, timeYearIdx);
			if (!Check.isNumber(year)) {
				return null;
			}
			String month = Parser.parseString(time, "년 *월");
			String day = Parser.parseString(time, "월 *일");
			time = year;
			if (month.length() == 1) {
				time = time + "0" + month;
			} else {
				time = time + month;
			}
			if (day.length() == 1) {
				time = time + "0" + day;
			} else {
				time = time + day;
			}

		} else {
			// Date text without 년 drops the review.
			return null;
		}
		String date = dateUnity(time, "yyyyMMdd");

		// writer
		String writer = Parser.parseStringWithRemoveHtml(content, MST_WRITER);
		if (writer != null)
			writer = Language.decodeHex(writer);// 한글 디코딩

		// 평점
		String positiveStr = Parser.parseStringWithRemoveHtml(content, MST_POSITIVE);
		// The score stays 0 when the badge is missing or not a number.
		Double positive = 0d;
		try {
			positive = Double.valueOf(positiveStr);
		} catch (NumberFormatException | NullPointerException e) {
		}

		// url
		String urlKey = Parser.parseStringWithRemoveHtml(content, MST_URL);
		// A review without a review_url value is dropped, because it would have no link.
		if (urlKey == null || urlKey.length() == 0) {
			return null;
		}
		String url = MST_URL_DOMAIN + hotelID + "/" + urlKey;

		// reply
		CollectDataVo data = new CollectDataVo();
		int replyIdx = content.indexOf("c-review-block__response__body");
		if (replyIdx > -1) {

			List<String> replyContentList = Parser.parseStringMany(content, REPLY_CONTENT_LIST);
			if (replyContentList.size() > 0) {
				// 마지막 답변만 사용
				String replyContent = replyContentList.get(replyContentList.size() - 1);
				replyContent = replyContent + "</";
				CollectSubDataVo subData = new CollectSubDataVo();
				subData.setWriter("호텔");
				// The reply carries the review's own date.
				subData.setDt_Data_Reg(date);
				String replyContext = Parser.parseString(replyContent, ">*</");
				subData.setContext(replyContext);
				data.getSubDatas().add(subData);
			}
		}

		// This is 0, or 1 when a hotel response was found.
		data.setCnt_Replay(data.getSubDatas().size());

		// 추가정보

		List<MstAddDataVo> mstAddDataList = new ArrayList<>();
		data.setWriter(writer);
		data.setDt_Data_Reg(date);

		// A country entry is added only when the subtitle text is non-empty.
		if (lag != null && lag.length() > 0) {
			MstAddDataVo mstAddData = new MstAddDataVo();
			mstAddData.setCD_COLLECT(option.getCollectorCode());
			mstAddData.setTP_ADDITION_DATA(CollectAddDataType.country.getCode());
			mstAddData.setVAL_ADDITION_DATA(lag);
			mstAddDataList.add(mstAddData);
		}

		data.setSubject(subject);
		data.setContext(context);
		data.setSC_EVALUATION(positive);
		data.setData_Url(url);
		data.setMstAddDataList(mstAddDataList);
		return data;

	}

}
