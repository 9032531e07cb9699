/*
 * Collects business reviews from a review feed that returns JSON whose review_list field holds
 * HTML. getAjaxUrl first sends GET requests to the site root and to the business page with a
 * shared cookie box, then returns the feed URL at offset 0, sorted newest first. getPagingValue
 * turns page numbers into offsets of 20. collectDetail fetches each feed page, cuts the HTML into
 * review blocks, and hands each block to getMst, which pulls out the writer, date, text and star
 * count.
 */
package org.ixrilix.moa.collector.review;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.ixrilix.common.network.html.CookieBox;
import org.ixrilix.common.network.html.HtmlUtil;
import org.ixrilix.common.network.html.UrlResolver;
import org.ixrilix.common.string.Remove;
import org.ixrilix.moa.collector.AbstractAjaxCollector;
import org.ixrilix.moa.util.MoaDate;
import org.ixrilix.moa.util.Parser;
import org.ixrilix.moa.vo.CollectDataVo;
import org.ixrilix.moa.vo.CollectOptionVo;

public class Yelp extends AbstractAjaxCollector {

	//paging key값
	private static final String PAGING_KEY = "start";
	//keyword key값
	private static final String KEYWORD_KEY = "";
	//charset
	private static final String CHARSET = "utf-8";
	//collector lock 객체
	private static final Object MY_INSERT_LOCK = new Object();
	
	/**
	 * Shared by getAjaxUrl and collectDetail, so cookies set by the two GET requests in getAjaxUrl
	 * are sent with every later feed request.
	 */
	private CookieBox cookieBox = new CookieBox();
	
	public Yelp(CollectOptionVo option) {
		super(option, PAGING_KEY, KEYWORD_KEY, CHARSET);
		
		// The lock is static, so every Yelp instance uses the same object.
		this.INSERT_LOCK = MY_INSERT_LOCK;
		this.maxDuplicateCount = 10;
		HAS_KEYWORD = false;
	}
	
	@Override
	protected boolean hasNextAjaxPage() {
		// Always true, so this method never ends paging by itself.
		return true;
	}
	
	@Override
	protected String getAjaxUrl(String url) {
		// Both responses are thrown away; these calls only fill cookieBox.
		HtmlUtil.getHtml(cookieBox, "https://www.yelp.com", CHARSET, "GET");
		HtmlUtil.getHtml(cookieBox, url, CHARSET, "GET");
		url = url+"/review_feed/?start=0&sort_by=date_desc";
		return url;
	}
	
	@Override
	protected String getPagingValue(int pageNumber) {
		
		// Converts a 1-based page number to a 20-per-page offset, for example page 1 gives 0 and
		// page 3 gives 40.
		pageNumber = pageNumber -1;
		pageNumber = pageNumber *20;
		
		return String.valueOf(pageNumber);
	}
	
	private final String KEY_PARSER = "data-review-id=\"*\"";
	private final String CNTENT_LIST_PARSER = "<div class=\"review review--with-sidebar\"*class=\"js-deanon-modal-container\"";

	@Override
	protected List<CollectDataVo> collectDetail(String url) {

		List<CollectDataVo> datas = new ArrayList<CollectDataVo>();
		String content = HtmlUtil.getHtml(cookieBox, url, CHARSET, "GET");
		
		JSONParser jp = new JSONParser();
		JSONObject jo = null;
		try {
			jo = (JSONObject)jp.parse(content);
		} catch (ParseException e) {
			logger.error("JSon Parser Error");
			// A parse failure returns an empty list, not null.
			return datas;
		}
		
		if(jo == null){
			logger.error("JSon Parser Null");
			return datas;
		}
		
		String content2 = (String)jo.get("review_list");
		if(content2 == null || content2.length() == 0){
			logger.error("review_list null");
			return datas;
		}
		
		// Builds the review's own page link by dropping the feed path segment and the start and
		// sort_by parameters. hrid is then set for each review. cUrl is reused across loop
		// iterations, and changeURLQueryValue overwrites hrid each time.
		String cUrl = url.replace("/review_feed/", "");
		
		String[] removeUrlParam = {"start", "sort_by"};
		cUrl = UrlResolver.removeURLParam(cUrl, removeUrlParam);
		
		
		List<String> contentList = Parser.parseStringMany(content2, CNTENT_LIST_PARSER);
		for(String cContent : contentList){
			String urlKey = Parser.parseString(cContent, KEY_PARSER);
			
			// Blocks without a review id are skipped, so they produce no record.
			if(urlKey == null || urlKey.length() == 0) continue;
			cUrl = UrlResolver.changeURLQueryValue(cUrl, "hrid", urlKey);
			
			datas.add(getMst(cContent,cUrl));
		}
		
		return datas;
	}

	
	private final String CONTEXT_PARSER = "<span class=\"rating-qualifier\">*<div class=\"review-footer";
	private final String DATE_PARSER = "rating-qualifier\">*</";
	private final String WRITER_PARSRE = "dropdown_user-name\">*</";
	private final String POSITIVE_PARSER1 = "<div class=\"i-stars*>";
	private final String POSITIVE_PARSER2 = "title=\"*\"";
	
	private CollectDataVo getMst(String content, String url){
		//작성자 처리
		String writer =  Parser.parseString(content,WRITER_PARSRE);
		writer = Remove.removeSpace(writer);
		
		//날짜 처리
		String date = Parser.parseString(content, DATE_PARSER);
		date = Remove.removeSpace(date);
		// Converts the English month form to MM/dd/yyyy, then normalizes it to yyyy-MM-dd HH:mm.
		date = MoaDate.engMonToDate(date, "MM/dd/yyyy");
		date = dateUnity(date, "yyyy-MM-dd HH:mm");

		//본문 내용 처리
		String context =  Parser.parseString(content,CONTEXT_PARSER);
		context = Remove.removeSpace(context);
		
		// Drops everything up to the end of the first <p ...> tag. For "ab<p lang=\"en\">Good",
		// cIdx1 is 2, the rest after "<p" is " lang=\"en\">Good", '>' sits at 10, and "Good"
		// remains. A "<p" at index 0 is not stripped, because the check needs an index above 0.
		int cIdx1 = context.indexOf("<p");
		if(cIdx1 > 0){
			try{
				context = context.substring(cIdx1 + 2);
			} catch (Exception e){
				logger.error("Context CIdx1 subString");
			}
			
			int cIdx = context.indexOf(">");
			if(cIdx > 0){
				try{
					context = context.substring(cIdx + 1);
				} catch (Exception e){
					logger.error("Context CIdx2 subString");
				}
			}
			
		}
		
		//긍정률 가져오기
		String positiveStr = Parser.parseString(content, POSITIVE_PARSER1);
		positiveStr = positiveStr == null ? null : Parser.parseString(positiveStr, POSITIVE_PARSER2);
		
		int positive = 0;
		
		if(positiveStr != null && positiveStr.length() != 0){
			try{
				// Only the first character of the title is read, so "4.0 star rating" gives 4. A
				// non-digit first character gives 0.
				positiveStr = positiveStr.substring(0, 1);
				positive = Integer.parseInt(positiveStr);
			} catch(NumberFormatException e){
				positive = 0;
			}
		}else{
			positive = 0;
		}

		//제목 처리
		String subject = "";
		// Text longer than 14 characters becomes its first 13 characters plus "...". For example,
		// 20 characters give a 16-character subject, while text of exactly 14 characters is kept
		// whole.
		if(context.length() > 14){
			subject = context.substring(0, 13) + "...";
		}else{
			subject = context;
		}
		subject = Remove.htmlTag(subject);
		
		//최종 데이터 전달
		CollectDataVo data = new CollectDataVo();
		data.setSubject(subject);
		data.setContext(context);
		data.setCnt_Positive(positive);
		data.setWriter(writer);
		data.setDt_Data_Reg(date);
		data.setData_Url(url);
	
		return data;
	}
}
