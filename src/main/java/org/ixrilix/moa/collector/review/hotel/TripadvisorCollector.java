/*
 * Collects hotel reviews from a review site's batched GraphQL endpoint, five per request, and
 * turns each into a CollectDataVo with an optional reply and extra attribute rows. getAjaxUrl
 * first loads the site's home page through the instance's cookieBox and builds the JSON request
 * body in the param field with offset 0, keyed by the numeric location id taken from the page url.
 * getCustomURL then moves both the page url and that body's offset forward by five per call, and
 * collectDetail posts the current body, walks the response down to the review list and hands each
 * review to getMst2. Reviews without a url, a usable date, text or a title are skipped, and
 * collectDetail sets isCrawlingBreak once the last collected review fails checkLimitDate.
 */
package org.ixrilix.moa.collector.review.hotel;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.common.network.html.CookieBox;
import org.ixrilix.common.network.html.HtmlUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.moa.collector.AbstractAjaxCollector;
import org.ixrilix.moa.util.MoaDate;
import org.ixrilix.moa.util.Parser;
import org.ixrilix.moa.vo.CollectDataVo;
import org.ixrilix.moa.vo.CollectOptionVo;
import org.ixrilix.moa.vo.CollectSubDataVo;
import org.ixrilix.moa.vol.MstAddDataVo;
import org.ixrilix.support.lottehotel.CollectAddDataType;

public class TripadvisorCollector extends AbstractAjaxCollector {
    
    private static final String PAGING_KEY = "start";
    private static final String KEYWORD_KEY = "";
    private static final String CHARSET = "utf-8";
    /**
     * Static, so every instance of this collector assigns this same object to INSERT_LOCK in its
     * constructor.
     */
    private static final Object MY_INSERT_LOCK = new Object();
    /**
     * One cookie store per instance, used both for the home-page load in getAjaxUrl and for the
     * API post in collectDetail.
     */
    private CookieBox cookieBox = new CookieBox();
    
    public TripadvisorCollector(CollectOptionVo option) {
        super(option, PAGING_KEY, KEYWORD_KEY, CHARSET);
        // Replaces the inherited INSERT_LOCK with the class-wide MY_INSERT_LOCK, so all instances
        // of this class lock on one object.
        INSERT_LOCK = MY_INSERT_LOCK;
        
        super.maxDuplicateCount = 10;
        super.HAS_CUSTOM_AJAX_URL = true;
        super.HAS_DATA_ZERO = false;
        super.HAS_KEYWORD = false;
        super.isSubjectNull = true;
    }

    @Override
    protected boolean hasNextAjaxPage() {
        // Always reports another page; within this class the only end signal is the
        // isCrawlingBreak flag set in collectDetail.
        return true;
    }

    @Override
    protected String getAjaxUrl(String url) {
        // The page body is discarded; the call is made only so the request goes through the same
        // cookieBox that the later API post uses.
        HtmlUtil.getHtml(cookieBox,referUrl,"UTF-8",null);
        // The body is rebuilt from scratch on every call, so any offset left by getCustomURL is
        // reset to 0 here.
        param = new JsonArray();
        
        // Whatever this extracts must parse as an int, because it is reused as locationId below;
        // otherwise Integer.parseInt throws NumberFormatException and no body is built.
        String filterCacheKey = Parser.parseString(url, "-d*-");
        
        JsonArray filterList = new JsonArray();
        JsonObject filter = new JsonObject();
        JsonArray filterListSel = new JsonArray(); filterListSel.add("ko");
        filter.addProperty("axis","LANGUAGE");
        filter.add("selections",filterListSel);
        filterList.add(filter);
        
        
        JsonObject pobj = new JsonObject();
        pobj.addProperty("filterCacheKey", "hotelReviewFilters_"+filterCacheKey);
        // The page size of 5 matches the step of 5 that getCustomURL uses for both the url and the
        // offset.
        pobj.addProperty("limit", 5);
        pobj.addProperty("locationId", Integer.parseInt(filterCacheKey));
        pobj.addProperty("needKeywords", false);
        pobj.addProperty("offset", 0);
        // The query declares keywordVariant as a non-null String, so it must be sent even though
        // needKeywords false drops the keywords block through @include.
        pobj.addProperty("keywordVariant", "location_keywords_v2_llr_order_30_ko");
        String test = null;
        // Gson stores a null String value as JSON null, so prefs is sent explicitly as null.
        pobj.addProperty("prefs", test);
        pobj.addProperty("prefsCacheKey", "hotelReviewPrefs");
        // Adding a null element also yields JSON null, so the request carries no filters.
        pobj.add("filters",null);
        
        JsonObject obj = new JsonObject();
        obj.addProperty("operationName", "ReviewListQuery");
        // The variable names set on pobj must match the $ parameters declared in QUERY; locationId
        // and keywordVariant are declared non-null there.
        obj.addProperty("query", QUERY);
        obj.add("variables", pobj);
        
        param.add(obj);
      
        
        // The url itself is returned unchanged; this method's real output is the param body it
        // leaves in the field.
        return url;
    }

    /**
     * Home page fetched in getAjaxUrl through cookieBox before any API call.
     */
    private String referUrl = "https://www.tripadvisor.co.kr";
    /**
     * Shared request body: created here, filled by getAjaxUrl, its offset changed by getCustomURL
     * and serialized by collectDetail. Until getAjaxUrl runs it is empty, and getCustomURL's
     * param.get(0) would throw IndexOutOfBoundsException.
     */
    private JsonArray param = new JsonArray();
    private final String DOMAIN_MST = "https://www.tripadvisor.co.kr/data/graphql/batched";
    
    /**
     * Retry counter kept across the recursive calls of collectDetail; reset to 0 on success and
     * when retries run out.
     */
    int reCnt = 0;
    @Override
    protected List<CollectDataVo> collectDetail(String url) {
        List<CollectDataVo> datas = new ArrayList<>();
        Map<String, String> req = new HashMap<>();
        req.put("Pragma", "no-cache");
        req.put("Upgrade-Insecure-Requests", "1");
        req.put("Connection", "keep-alive");
        req.put("accept", "*/*");
        req.put("accept-language", "ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7");
        // Computed from the same serialized param that is sent as the body a few lines below.
        req.put("content-length", String.valueOf(param.toString().length()));
        req.put("content-type", "application/json");
        req.put("origin","https://www.tripadvisor.co.kr");
        // The referer is the current page url, so it follows the "-Reviews-or" offset set by
        // getCustomURL.
        req.put("referer",url);
        
        // Posts the current param body to the batched endpoint; the offset inside it decides which
        // five reviews come back.
        String content = HtmlUtil.getHtml(cookieBox,DOMAIN_MST,"utf-8",req,param.toString());
        JsonParser parser = new JsonParser();
        // None of the steps down to locations is guarded, so a response that is not a JSON array
        // with data.locations throws out of collectDetail.
        JsonElement el = parser.parse(content);
        JsonArray list = el.getAsJsonArray();
        JsonObject listObj = list.get(0).getAsJsonObject();
        JsonObject dataObj = listObj.get("data").getAsJsonObject();
        JsonArray locList1 = dataObj.get("locations").getAsJsonArray();
        
        JsonObject reviewListObj = null;
        // Only the first location and its reviewList are guarded; a missing or non-object value
        // here is logged and leaves reviewListObj null for the retry below.
        try {
            JsonObject locList2 = locList1.get(0).getAsJsonObject();
            reviewListObj = locList2.get("reviewList").getAsJsonObject();   
        }catch(Exception e1) {
            logger.error("reviewList url="+url);
        }
        
        // retry a few times when the response has no review list
        if(reviewListObj == null) {
            // Worked count: failures at reCnt 0, 1, 2 and 3 each increment it and recurse, and the
            // fifth failed attempt sees 4 > 3, resets it and returns an empty list, so five
            // requests are made at most.
            if(reCnt > 3) {
                reCnt = 0;
                return datas;
            }  
            reCnt++;
            return collectDetail(url);
        }
        // Reset on success so the next page starts with a full set of retries.
        reCnt = 0;
        JsonArray reviewList = reviewListObj.get("reviews").getAsJsonArray();
        for(JsonElement review :reviewList ) {
            try {
                // Each review is mapped independently; a null result is dropped and an exception
                // is only logged, so one bad review does not lose the rest of the page.
                CollectDataVo data =  getMst2(review);
                if(data != null) {
                    datas.add(data);
                }  
            }catch(Exception e) {
                logger.error(ExceptionUtil.getStackTrace(e));
            }
        }
        
        // Only the last collected review is tested; if checkLimitDate rejects its date,
        // isCrawlingBreak is set while this page's results are still returned.
        int total = datas.size();
        if(total > 0) {
            CollectDataVo work1 = datas.get(total-1);
            if(!checkLimitDate(work1.getDt_Data_Reg())) {
                isCrawlingBreak = true;
            }   
        }
        
        return datas;
    }
    
    /**
     * Maps one review object to a CollectDataVo, returning null to drop it when absoluteUrl, text
     * or title is missing or blank, or when publishedDate gives no date and createdDate cannot be
     * read. Every other field is optional and falls back to a default or is left out. Because
     * JsonObject.get returns null for an absent key, most reads rely on the resulting
     * NullPointerException being caught.
     */
    private CollectDataVo getMst2(JsonElement je) throws Exception{
        CollectDataVo data = new CollectDataVo();
        JsonObject dataObj = je.getAsJsonObject();
        
        String url = null;
        try {
            url = dataObj.get("absoluteUrl").getAsString();
        }catch(Exception e2) {
            return null;
        }
        if(url == null || url.trim().length() == 0) {
            return null;
        }
        
        String date = null;
        String pubDate = null;
        try {
            // A missing or unreadable publishedDate is swallowed here so the createdDate fallback
            // below can still supply the date.
            pubDate = dataObj.get("publishedDate").getAsString();
            if(pubDate != null && pubDate.length() > 0){
                pubDate = MoaDate.check(pubDate,"yyyy-MM-dd");
            }
        }catch(Exception e) {}
        
        // The createdDate fallback is used when publishedDate is absent or MoaDate.check gives
        // null or an empty string; a null result from createdDate is kept as the date, only an
        // exception drops the review.
        if(pubDate != null && pubDate.length() != 0) {
            date = pubDate;
        }else {
            try {
                date = MoaDate.check(dataObj.get("createdDate").getAsString(),"yyyy-MM-dd");
            }catch(Exception e2) {
                return null;
            }
        }
        
        String lag = null;
        try {
            // The language is optional; when present it is stored later as the country extra
            // attribute.
            lag = dataObj.get("language").getAsString();
        }catch(Exception e) {}
        
        
        String context = null;
        try {
            // Each literal pair of arrow characters in the review text becomes an HTML line break
            // before the blank check.
            context = dataObj.get("text").getAsString().replace("↵↵", "<br>");
        }catch(Exception e2) {
            return null;
        }
        if(context == null || context.trim().length() == 0) {
            return null;
        }
        
        String subject = null;
        // This fixed name stays as the writer whenever no username can be read below.
        String writer = "익명";
        try {
            subject = dataObj.get("title").getAsString();
        }catch(Exception e2) {
            return null;
        }
        
        try {
            JsonElement userJE = dataObj.get("userProfile");
            // Null only when the userProfile key is absent; a JSON null value there makes
            // getAsJsonObject throw, so the default writer is kept.
            if(userJE == null) {
              writer = dataObj.get("username").getAsString();  
            }else {
                writer = userJE.getAsJsonObject().get("username").getAsString();
            }
        }catch(Exception e) {}
        
        
        // Stays 0 when rating is absent or not numeric.
        Double rating = 0D;
        try {
            rating = dataObj.get("rating").getAsDouble();
        }catch(Exception e) {}
        
        // Defaults to "0" and is otherwise String.valueOf of an int, so it is never empty and a
        // likeCount attribute is always added below.
        String like = "0";
        try {
            JsonElement socialStatistics = dataObj.get("socialStatistics");
            if(socialStatistics != null) {
                like = String.valueOf(socialStatistics.getAsJsonObject().get("likeCount").getAsInt());    
            }
        }catch(Exception e) {}
        JsonElement mgmtEl = dataObj.get("mgmtResponse");
        if(mgmtEl != null) {
            try {
                // The whole reply is built before it is added, so a missing publishedDate, text,
                // connectionToSubject or username drops the reply entirely rather than adding a
                // partial one.
                JsonObject mgmt = mgmtEl.getAsJsonObject();
                if(mgmt != null) {
                    CollectSubDataVo subData = new CollectSubDataVo();
                    
                    String rplDate = mgmt.get("publishedDate").getAsString();
                    
                    // The review's own date is passed as the third argument; if the result is
                    // still null or empty, the review date is used as the reply date.
                    rplDate = MoaDate.check(rplDate,"yyyy-MM-dd",date);
                    
                    if(rplDate != null && rplDate.length() != 0) {
                        subData.setDt_Data_Reg(rplDate);
                    }else {
                        subData.setDt_Data_Reg(date);
                    }
                    subData.setContext(mgmt.get("text").getAsString());
                    // The reply writer is the relation to the subject, a space, then the username.
                    subData.setWriter(mgmt.get("connectionToSubject").getAsString() + " " + mgmt.get("username").getAsString());
                    data.getSubDatas().add(subData);
                }
            }catch(Exception e) {}
        }
        // Counts the sub-data list, to which this method adds at most one reply.
        data.setCnt_Replay(data.getSubDatas().size());
        String roomTip = null;
        try {
            roomTip = dataObj.get("roomTip").getAsString();
        }catch(Exception e) {}
        
        String stayDate = null;
        String tripType = null;
        JsonElement tripInfo = dataObj.get("tripInfo");
        // stayDate and tripType share one try block, so a stayDate that cannot be read or checked
        // also leaves tripType null.
        if(tripInfo != null) {
            try {
                JsonObject tripInfoObj = tripInfo.getAsJsonObject();
                stayDate = MoaDate.check(tripInfoObj.get("stayDate").getAsString(),"yyyy-MM-dd");
                tripType = tripInfoObj.get("tripType").getAsString();  
            }catch(Exception e) {}
        }
        
        
        // Extra attributes for this review; each row carries the collector code, a
        // CollectAddDataType code and the value, and is added only when the value is non-empty.
        List<MstAddDataVo> mstAddDataList = new ArrayList<>();
        
        
        data.setWriter(writer);     MstAddDataVo mstAddData ;
        if(stayDate != null && stayDate.length() > 0) {
            mstAddData = new MstAddDataVo(); mstAddData.setCD_COLLECT(option.getCollectorCode()); mstAddData.setTP_ADDITION_DATA(CollectAddDataType.stayDate.getCode()); mstAddData.setVAL_ADDITION_DATA(stayDate); mstAddDataList.add(mstAddData);
        }
        data.setDt_Data_Reg(date);
        if(lag != null && lag.length() > 0) {
            // The review language is stored under the country attribute type.
            mstAddData = new MstAddDataVo(); mstAddData.setCD_COLLECT(option.getCollectorCode()); mstAddData.setTP_ADDITION_DATA(CollectAddDataType.country.getCode()); mstAddData.setVAL_ADDITION_DATA(lag); mstAddDataList.add(mstAddData);
        }
        data.setSubject(subject);
        data.setContext(context);
        if(roomTip != null && roomTip.length() > 0) {
            mstAddData = new MstAddDataVo(); mstAddData.setCD_COLLECT(option.getCollectorCode()); mstAddData.setTP_ADDITION_DATA(CollectAddDataType.roomTip.getCode()); mstAddData.setVAL_ADDITION_DATA(roomTip); mstAddDataList.add(mstAddData);
        }
        if(tripType != null && tripType.length() > 0) {
            mstAddData = new MstAddDataVo(); mstAddData.setCD_COLLECT(option.getCollectorCode()); mstAddData.setTP_ADDITION_DATA(CollectAddDataType.tripType.getCode()); mstAddData.setVAL_ADDITION_DATA(tripType); mstAddDataList.add(mstAddData);
        }
        // Set to 0 when the rating could not be read.
        data.setSC_EVALUATION(rating);
        if(like != null && like.length() > 0) {
            mstAddData = new MstAddDataVo(); mstAddData.setCD_COLLECT(option.getCollectorCode()); mstAddData.setTP_ADDITION_DATA(CollectAddDataType.likeCount.getCode()); mstAddData.setVAL_ADDITION_DATA(like); mstAddDataList.add(mstAddData);
        }
        // absoluteUrl is the field checked at the top, so every returned record has a non-blank
        // url.
        data.setData_Url(url);
        data.setMstAddDataList(mstAddDataList);
        
        return data;
    }


    @Override
    protected String getPagingValue(int pageNumber) {
        // No paging value is produced; in this class the page offset is set by getCustomURL
        // instead.
        return null;
    }

    /**
     * Page counter multiplied by the page size 5; it starts at 1 and grows by one per getCustomURL
     * call.
     */
    private int pagingNumber = 1;
    @Override
    protected String getCustomURL(String url) {
        // pages of 5 reviews: the url carries "-Reviews-or<offset>" and the query the same offset
        if(url.indexOf("-Reviews-or") == -1) {
            // First page move: every "-Reviews" becomes "-Reviews-or5", and the body offset is set
            // to 5, which equals pagingNumber 1 times 5.
            url = url.replace("-Reviews", "-Reviews-or5");
            param.get(0).getAsJsonObject().get("variables").getAsJsonObject().addProperty("offset", 5);
        }else {
            // Worked example: for "...-Reviews-or5-Hotel..." with pagingNumber 2, bUrl is the text
            // before "-Reviews-or", aUrl becomes "-Hotel..." after the old number is cut at its
            // first "-", and the result is "...-Reviews-or10-Hotel..." with offset 10. A "-" must
            // follow the number, or substring(-1) throws.
            String bUrl = url.substring(0,url.indexOf("-Reviews-or"));
            String aUrl = url.substring(url.indexOf("-Reviews-or")+"-Reviews-or".length());
            aUrl = aUrl.substring(aUrl.indexOf("-"));
            url =bUrl+"-Reviews-or"+(pagingNumber*5)+aUrl;
            param.get(0).getAsJsonObject().get("variables").getAsJsonObject().addProperty("offset",(pagingNumber*5));
        }
        // Advances after both url and offset are set, so the next call moves them five further.
        pagingNumber++;
        return url;
    }

    /**
     * GraphQL document sent as the "query" with operationName ReviewListQuery; getMst2 reads
     * absoluteUrl, publishedDate, createdDate, language, text, title, userProfile, username,
     * rating, socialStatistics, mgmtResponse, roomTip and tripInfo from the reviews it returns, so
     * those fields must stay in the selection.
     */
    private final String QUERY = "query ReviewListQuery($locationId: Int!, $offset: Int, $limit: Int, $filters: [FilterConditionInput!], $prefs: ReviewListPrefsInput, $initialPrefs: ReviewListPrefsInput, $filterCacheKey: String, $prefsCacheKey: String, $keywordVariant: String!, $needKeywords: Boolean = true) {  cachedFilters: personalCache(key: $filterCacheKey)  cachedPrefs: personalCache(key: $prefsCacheKey)  locations(locationIds: [$locationId]) {    locationId    parentGeoId    name    reviewSummary {      rating      count      __typename    }    keywords(variant: $keywordVariant) @include(if: $needKeywords) {      keywords {        keyword        __typename      }      __typename    }    ... on LocationInformation {      parentGeoId      __typename    }    ... on LocationInformation {      parentGeoId      __typename    }    ... on LocationInformation {      name      __typename    }    ... on LocationInformation {      locationId      currentUserOwnerStatus {        isValid        __typename      }      __typename    }    ... on LocationInformation {      locationId      parentGeoId      accommodationCategory      currentUserOwnerStatus {        isValid        __typename      }      __typename    }    reviewList(page: {offset: $offset, limit: $limit}, filters: $filters, prefs: $prefs, initialPrefs: $initialPrefs, filterCacheKey: $filterCacheKey, prefsCacheKey: $prefsCacheKey) {      totalCount      ratingCounts      languageCounts      preferredReviewIds      alertStatusCount      reviews {        ... on Review {          id          url          location {            locationId            name            __typename          }          createdDate          publishedDate          userProfile {            id            userId: id            isMe            isVerified            displayName            username            avatar {              id              photoSizes {                url                width                height                __typename              }              __typename            }            hometown {              locationId              fallbackString              location {                locationId                additionalNames {                  long                  __typename                }                name                __typename              }              __typename            }            contributionCounts {              sumAllUgc              helpfulVote              __typename            }            route {              url              __typename            }            __typename          }          __typename        }        ... on Review {          title          language          url          __typename        }        ... on Review {          language          translationType          __typename        }        ... on Review {          roomTip          __typename        }        ... on Review {          tripInfo {            stayDate            __typename          }          location {            placeType            __typename          }          __typename        }        ... on Review {          additionalRatings {            rating            ratingLabel            __typename          }          __typename        }        ... on Review {          tripInfo {            tripType            __typename          }          __typename        }        ... on Review {          language          translationType          mgmtResponse {            id            language            translationType            __typename          }          __typename        }        ... on Review {          text          publishedDate          username          connectionToSubject          language          mgmtResponse {            id            text            language            publishedDate            username            connectionToSubject            __typename          }          __typename        }        ... on Review {          id          locationId          title          text          rating          absoluteUrl          mcid          translationType          mtProviderId          photos {            id            statuses            photoSizes {              url              width              height              __typename            }            __typename          }          userProfile {            id            displayName            username            __typename          }          __typename        }        ... on Review {          mgmtResponse {            id            __typename          }          provider {            isLocalProvider            __typename          }          __typename        }        ... on Review {          translationType          location {            locationId            parentGeoId            __typename          }          provider {            isLocalProvider            isToolsProvider            __typename          }          original {            id            url            locationId            userId            language            submissionDomain            __typename          }          __typename        }        ... on Review {          locationId          mcid          attribution          __typename        }        ... on Review {          locationId          helpfulVotes          photoIds          route {            url            __typename          }          socialStatistics {            followCount            isFollowing            isLiked            isReposted            isSaved            likeCount            repostCount            tripCount            __typename          }          status          userId          userProfile {            id            displayName            isFollowing            __typename          }          location {            locationId            additionalNames {              normal              long              longOnlyParent              longParentAbbreviated              longOnlyParentAbbreviated              longParentStateAbbreviated              longOnlyParentStateAbbreviated              geo              abbreviated              abbreviatedRaw              abbreviatedStateTerritory              abbreviatedStateTerritoryRaw              __typename            }            parent {              locationId              additionalNames {                normal                long                longOnlyParent                longParentAbbreviated                longOnlyParentAbbreviated                longParentStateAbbreviated                longOnlyParentStateAbbreviated                geo                abbreviated                abbreviatedRaw                abbreviatedStateTerritory                abbreviatedStateTerritoryRaw                __typename              }              __typename            }            __typename          }          __typename        }        ... on Review {          text          language          __typename        }        ... on Review {          locationId          absoluteUrl          mcid          translationType          mtProviderId          originalLanguage          rating          __typename        }        ... on Review {          id          locationId          title          rating          absoluteUrl          mcid          translationType          mtProviderId          alertStatus          __typename        }        __typename      }      __typename    }    __typename  }}";
}
