/*
 * Quartz job that, for each collect entry read from the database, records a listing's popularity
 * rank, location name and five star-rating counts as a new row. getContentData first tries to cut
 * these values out of the fetched page text. When it returns null, or a number in the page fails
 * to parse, execute builds two GraphQL bodies (getLocationParam and getReviewParam) and sends each
 * through getObj, which retries on replies it cannot parse. Each request is preceded by a pause of
 * the entry's delay, or 5000 ms. An entry whose fallback fails is logged and skipped, and the
 * remaining entries still run.
 */
package org.ixrilix.moa.batch.job.rank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.data.database.jdbc.JDBCVoUtil;
import org.ixrilix.common.network.html.CookieBox;
import org.ixrilix.common.network.html.HtmlUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.moa.batch.dao.TripRankDao;
import org.ixrilix.moa.batch.job.rank.vo.CollectMapVo;
import org.ixrilix.moa.batch.job.rank.vo.RankCollectorOption;
import org.ixrilix.moa.batch.job.rank.vo.TripRankVo;
import org.ixrilix.moa.util.Language;
import org.ixrilix.moa.util.Parser;
import org.ixrilix.moa.vo.BotStatusVo;
import org.quartz.DisallowConcurrentExecution;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Quartz will not start a second execution of this job detail while one is running, so the collect
 * list is never walked twice at once.
 */
@DisallowConcurrentExecution
public class TripRankWorker implements Job {
	/**
	 * Shared by all instances; it logs start and end per entry and the stack traces from both the
	 * API path and getObj.
	 */
	private static Logger logger = LoggerFactory.getLogger(TripRankWorker.class);

	/**
	 * Set in the constructor and used here only to read the collect list at the start of execute.
	 */
	private TripRankDao dao;
	/**
	 * Charset passed to HtmlUtil for both the page GET and the API POSTs.
	 */
	private static final String CHARSET = "utf-8";

    /**
     * Target of every POST in getObj; the body is a JSON array of query objects, and getObj reads
     * only the first element of the reply array.
     */
    private final String API_URL = "https://www.tripadvisor.co.kr/data/graphql/batched";

	public TripRankWorker() {
		dao = JDBCDaoFactory.getDao(TripRankDao.class);
	}

	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		// Each CollectMapVo supplies the code, display name, listing URL and delay used below.
		List<CollectMapVo> collectorList = dao.getCollectDetail();
		logger.info("TripAdvisor Work Start Size="+collectorList.size());
		for (CollectMapVo collect : collectorList) {
			String code = collect.getCD_COLLECT();
			String name = collect.getNM_COLLECT();
			String url = collect.getNM_COLLECT_URL();
			// Passed to Thread.sleep, so it is in milliseconds; a positive value is used as is,
			// and zero or a negative value falls back to 5000 ms.
			Integer deley = collect.getCNT_DELAY();

			// The same delay choice is repeated before each API request, so one entry can pause up
			// to three times.
			if (deley > 0) {
				try {
					// An interrupt is swallowed: the pause is cut short and the loop carries on.
					Thread.sleep(deley);
				} catch (InterruptedException ignored) { }
			}
			else	{
				try {
					Thread.sleep(5000);
				} catch (InterruptedException ignored) { }
			}

			BotStatusVo botStatus = new BotStatusVo();
			botStatus.setCD_COLLECT(code);
			botStatus.setNM_KEYWORD("RANK");
			botStatus.setCD_STATUS("4");

			RankCollectorOption option = new RankCollectorOption();
			option.setCode(code);
			option.setName(name);
			option.setUrl(url);
			option.setBotStatus(botStatus);

			logger.info("COLLECT STARTED : " + name + " Url = " + url);

			// hotelID is used only on the fallback path, where Integer.parseInt requires it to be
			// a plain decimal integer; otherwise that entry is skipped by the catch below.
			String hotelID = Parser.parseString(url, "-d*-");
			TripRankVo data = null;

			// This header map is shared by the page GET and both API POSTs; getObj adds a
			// content-length entry to it.
			Map<String, String> req = new HashMap<>();
			req.put("Pragma","no-cache");
			req.put("Upgrade-Insecure-Requests","1");
			req.put("Connection","keep-alive");
			req.put("accept","*/*");
			req.put("accept-language","ko-KR,ko;q=0.9,en-US;q=0.8,en;q=0.7");
			req.put("content-type","application/json");
			req.put("origin","https://www.tripadvisor.co.kr");
			// The referer is the listing URL itself, so it changes per entry while the other
			// headers stay fixed.
			req.put("referer",url);

            CookieBox cookieBox = new CookieBox();
			// The page GET uses its own CookieBox; the API calls use a separate one created below.
			String content = HtmlUtil.getHtml(cookieBox, url, CHARSET, "GET", req);

			try {
				// A NumberFormatException from the page parse is dropped on purpose, leaving data
				// null so the API fallback runs.
				data = getContentData(content);
			}
			catch (NumberFormatException e) { }

			// Fall back to the GraphQL API when the page does not contain the ranking data
			if (data == null) {
				try {
					// A fresh VO is filled field by field below; nothing from the failed page
					// parse carries over.
					data = new TripRankVo();

					JsonArray locationParam = getLocationParam(hotelID);
					JsonArray reviewParam = getReviewParam(hotelID);

					// Passed by value, so each getObj call starts its own count from 0 and gets up
					// to five attempts.
					int reCnt = 0;
					// One CookieBox serves both API calls, so cookies set by the location reply go
					// out with the review request.
					CookieBox cookie = new CookieBox();

					if (deley > 0) {
						try {
							Thread.sleep(deley);
						} catch (InterruptedException ignored) { }
					}
					else	{
						try {
							Thread.sleep(5000);
						} catch (InterruptedException ignored) { }
					}

					// Returns null only after every retry failed; other JSON shape errors are
					// thrown out of getObj and end in the catch below.
					JsonObject locObj = getObj(cookie, locationParam, req, reCnt);
					if (locObj == null)	{
						logger.error("locationObject Null " + name + "(" +code+")");
						// This skips only this collector; later entries in collectorList are
						// still processed.
						continue;
					}

					if (deley > 0) {
						try {
							Thread.sleep(deley);
						} catch (InterruptedException ignored) { }
					}
					else	{
						try {
							Thread.sleep(5000);
						} catch (InterruptedException ignored) { }
					}

					JsonObject reviewObj = getObj(cookie, reviewParam, req, reCnt);
					if (reviewObj == null)	{
						logger.error("reviewObject Null " + name + "(" + code + ")");
						// Same as above: only this collector is skipped.
						continue;
					}

					// A missing member here makes get return null and the call throw, which the
					// catch below turns into a skip.
					JsonObject parent = locObj.get("parent").getAsJsonObject();
					// The stored location name is the parent's name, not the listing's own name.
					data.setVAL_LOCATION(parent.get("name").getAsString());
					JsonObject popIndexDetails = locObj.get("popIndexDetails").getAsJsonObject();
					// popIndexTotal becomes CNT_LOCATION and popIndexRank becomes NO_RANK,
					// matching the fields set by getContentData.
					data.setCNT_LOCATION(popIndexDetails.get("popIndexTotal").getAsInt());
					data.setNO_RANK(popIndexDetails.get("popIndexRank").getAsInt());

					JsonObject reviewAggregations = reviewObj.get("reviewAggregations").getAsJsonObject();
					JsonArray ratingCounts = reviewAggregations.get("ratingCounts").getAsJsonArray();
					// With any other size the rating fields are left untouched, yet the row is
					// still inserted below.
					if (ratingCounts.size() == 5) {
						// Ratings map by position, so a reply [2,1,5,30,120] gives RATING1=2 up to
						// RATING5=120.
						data.setCNT_RATING1(ratingCounts.get(0).getAsInt());
						data.setCNT_RATING2(ratingCounts.get(1).getAsInt());
						data.setCNT_RATING3(ratingCounts.get(2).getAsInt());
						data.setCNT_RATING4(ratingCounts.get(3).getAsInt());
						data.setCNT_RATING5(ratingCounts.get(4).getAsInt());
					}
				}
				catch (Exception e) {
					// Logs name and URL before the stack trace so the failing entry can be found.
					logger.error("ERROR jsonParser : " + name + " Url = " + url);
					logger.error(ExceptionUtil.getStackTrace(e));
					// Any failure while reading the API responses, including a non-numeric
					// hotelID, skips this collector here without inserting a row.
					continue;
				}
			}

			// data is non-null here, because every failure in the fallback path leaves this iteration above.
			data.setCD_COLLECT(code);
			// The row ID is taken from the sequence right before insert, so each successful entry
			// uses one sequence value.
			data.setID_TRIP_RANK(Database.nextVal("SEQ_LOT_TRIP_RANK"));
			JDBCVoUtil.insert(data);
			botStatus.setCD_STATUS("8");
			logger.info("COLLECT END : " + name + " Url = " + url);
		}
		logger.info("TripAdvisor Work End");
		// Emptying the list at the end of the run leaves nothing from this run in it.
		collectorList.clear();
	}

	/**
	 * Returns null as soon as any piece is absent or empty, and a VO only when all of location,
	 * rank, total and exactly five rating counts were found. Integer.parseInt errors are not
	 * caught here; they reach execute, which treats them like null.
	 */
	private TripRankVo getContentData(String content) throws NumberFormatException {
		TripRankVo data = null;
		String location, rank, total;
		String[] ratingCounts;

		// The name lookup below runs only on this narrower match, while rank, total and rating
		// counts are searched in the whole content.
		String locContent = Parser.parseString(content, "accommodationCategory*popIndexDetails", '*', false);
		if (locContent == null || locContent.length() == 0) { return data; }

		location = Parser.parseString(locContent, "\"name\":\"*\"");
		if (location == null || location.length() == 0) { return data; }

		rank = Parser.parseString(content, "\"popIndexRank\":*,");
		if (rank == null || rank.length() == 0) { return data; }
		// Trimmed because a space around the number would make Integer.parseInt throw.
		rank = rank.trim();

		total = Parser.parseString(content, "\"popIndexTotal\":*}");
		if (total == null || total.length() == 0) { return data; }
		total = total.trim();

		String ratingCount = Parser.parseString(content, "\"ratingCounts\":[*]");
		if (ratingCount == null || ratingCount.length() == 0) { return data; }
		// Example: a match of "10,4,22,80,310" splits into five parts; a space after a comma would
		// make parseInt throw below and send execute to the fallback.
		ratingCounts = ratingCount.split(",");

		// Fewer or more than five counts means the page format is not the expected one, so null is
		// returned.
		if (ratingCounts == null || ratingCounts.length != 5) {	return data; }

		// The name is decoded before it is stored.
		location = Language.decodeUniCode(location);

		data = new TripRankVo();
		// Parsing happens only after every check passed, so a returned VO always has all eight
		// fields set.
		data.setNO_RANK(Integer.parseInt(rank));
		data.setCNT_LOCATION(Integer.parseInt(total));
		data.setVAL_LOCATION(location);
		data.setCNT_RATING1(Integer.parseInt(ratingCounts[0]));
		data.setCNT_RATING2(Integer.parseInt(ratingCounts[1]));
		data.setCNT_RATING3(Integer.parseInt(ratingCounts[2]));
		data.setCNT_RATING4(Integer.parseInt(ratingCounts[3]));
		data.setCNT_RATING5(Integer.parseInt(ratingCounts[4]));

		return data;
	}

	/**
	 * Posts the given body to API_URL and returns data.locations[0] from the first reply element.
	 * Only JsonSyntaxException is caught and logged; other shape errors, such as a missing member
	 * or an empty array, are thrown to the caller.
	 */
	private JsonObject getObj(CookieBox cookie, JsonArray param, Map<String, String> req, int reCnt) {
		// Written into the shared map, so it replaces the value left by the previous call for this
		// body.
		req.put("content-length", String.valueOf(param.toString().length()));
		String content = HtmlUtil.getHtml(cookie, API_URL, CHARSET, req, param.toString());
		JsonObject resultObj = null;
		try {
			JsonParser parser = new JsonParser();
			JsonElement el = parser.parse(content);
			JsonArray list = el.getAsJsonArray();
			JsonObject listObj = list.get(0).getAsJsonObject();
			JsonObject dataObj = listObj.get("data").getAsJsonObject();
			JsonArray locList = dataObj.get("locations").getAsJsonArray();
			// Both queries ask for a single locationId, so only the first entry of locations is
			// read.
			resultObj = locList.get(0).getAsJsonObject();

		}
		catch (JsonSyntaxException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		if (resultObj == null) {
			// Trace: attempts run with reCnt 0, 1, 2, 3 and 4; after the fifth failure 4 > 3
			// returns null, giving at most five requests with no pause between them.
			if (reCnt > 3) { return null; }
			reCnt ++;
			return getObj(cookie, param, req, reCnt);
		}

		return resultObj;
	}

	/**
	 * Builds a one-element batch for the review query with a Korean-language filter, limit 5 and
	 * offset 5; execute reads only reviewAggregations.ratingCounts from the reply.
	 */
	private JsonArray getReviewParam(String hotelID)	{
		JsonArray param = new JsonArray();
		JsonArray filterList = new JsonArray();
		JsonObject filter = new JsonObject();
		JsonArray filterListSel = new JsonArray();
		filterListSel.add("ko");
		filter.addProperty("axis", "LANGUAGE");
		filter.add("selections", filterListSel);
		filterList.add(filter);
		JsonObject initialPrefs = new JsonObject();
		JsonObject pobj = new JsonObject();

		// The filter cache key is tied to the listing by appending hotelID.
		pobj.addProperty("filterCacheKey", "hotelReviewFilters_"+hotelID);
		pobj.add("filters", filterList);
		pobj.add("initialPrefs", initialPrefs);
		pobj.addProperty("keywordVariant", "location_keywords_v2_llr_order_30_ko");
		pobj.addProperty("limit", 5);
		// Throws NumberFormatException for a non-numeric hotelID, which execute's catch turns into
		// a skip of the entry.
		pobj.addProperty("locationId", Integer.parseInt(hotelID));
		pobj.addProperty("needKeywords", false);
		pobj.addProperty("offset",5);

		// Typed as String so the String overload of addProperty is chosen; Gson then writes prefs
		// as JSON null rather than leaving it out.
		String nullVal = null;
		pobj.addProperty("prefs", nullVal);
		pobj.addProperty("prefsCacheKey", "locationReviewPrefs");

		JsonObject obj = new JsonObject();

		obj.addProperty("query", QUERY_REVIEW);
		obj.add("variables", pobj);
		param.add(obj);

		return param;
	}

	/**
	 * Builds a one-element batch for the location query, whose only variable is the numeric
	 * locationId; parseInt fails the same way as in getReviewParam.
	 */
	private JsonArray getLocationParam(String hotelID) {
		JsonArray param = new JsonArray();
		JsonObject var = new JsonObject();
		var.addProperty("locationId", Integer.parseInt(hotelID));
		JsonObject obj = new JsonObject();

		obj.addProperty("query", QUERY_LOCATION);
		obj.add("variables", var);
		param.add(obj);

		return param;
	}

	/**
	 * Requests far more than execute uses; of the reply only reviewAggregations.ratingCounts is
	 * read.
	 */
	private final String QUERY_REVIEW = "query ReviewListQuery($locationId: Int!, $offset: Int, $limit: Int, $filters: [FilterConditionInput!], $prefs: ReviewListPrefsInput, $initialPrefs: ReviewListPrefsInput, $filterCacheKey: String, $prefsCacheKey: String, $keywordVariant: String!, $needKeywords: Boolean = true) {   cachedFilters: personalCache(key: $filterCacheKey)   cachedPrefs: personalCache(key: $prefsCacheKey)   locations(locationIds: [$locationId]) {     locationId     parentGeoId     name     placeType     reviewSummary {       rating       count     }     keywords(variant: $keywordVariant) @include(if: $needKeywords) {       keywords {         keyword       }     }     ... on LocationInformation {       parentGeoId     }     ... on LocationInformation {       parentGeoId     }     ... on LocationInformation {       name       currentUserOwnerStatus {         isValid       }     }     ... on LocationInformation {       locationId       currentUserOwnerStatus {         isValid       }     }     ... on LocationInformation {       locationId       parentGeoId       accommodationCategory       currentUserOwnerStatus {         isValid       }       url     }     reviewListPage(page: {offset: $offset, limit: $limit}, filters: $filters, prefs: $prefs, initialPrefs: $initialPrefs, filterCacheKey: $filterCacheKey, prefsCacheKey: $prefsCacheKey) {       totalCount       preferredReviewIds       reviews {         ... on Review {           id           url           location {             locationId             name           }           createdDate           publishedDate           provider {             isLocalProvider           }           userProfile {             id             userId: id             isMe             isVerified             displayName             username             avatar {               id               photoSizes {                 url                 width                 height               }             }             hometown {               locationId               fallbackString               location {                 locationId                 additionalNames {                   long                 }                 name               }             }             contributionCounts {               sumAllUgc               helpfulVote             }             route {               url             }           }         }         ... on Review {           title           language           url         }         ... on Review {           language           translationType         }         ... on Review {           roomTip         }         ... on Review {           tripInfo {             stayDate           }           location {             placeType           }         }         ... on Review {           additionalRatings {             rating             ratingLabel           }         }         ... on Review {           tripInfo {             tripType           }         }         ... on Review {           language           translationType           mgmtResponse {             id             language             translationType           }         }         ... on Review {           text           publishedDate           username           connectionToSubject           language           mgmtResponse {             id             text             language             publishedDate             username             connectionToSubject           }         }         ... on Review {           id           locationId           title           text           rating           absoluteUrl           mcid           translationType           mtProviderId           photos {             id             statuses             photoSizes {               url               width               height             }           }           userProfile {             id             displayName             username           }         }         ... on Review {           mgmtResponse {             id           }           provider {             isLocalProvider           }         }         ... on Review {           translationType           location {             locationId             parentGeoId           }           provider {             isLocalProvider             isToolsProvider           }           original {             id             url             locationId             userId             language             submissionDomain           }         }         ... on Review {           locationId           mcid           attribution         }         ... on Review {           __typename           locationId           helpfulVotes           photoIds           route {             url           }           socialStatistics {             followCount             isFollowing             isLiked             isReposted             isSaved             likeCount             repostCount             tripCount           }           status           userId           userProfile {             id             displayName             isFollowing           }           location {             __typename             locationId             additionalNames {               normal               long               longOnlyParent               longParentAbbreviated               longOnlyParentAbbreviated               longParentStateAbbreviated               longOnlyParentStateAbbreviated               geo               abbreviated               abbreviatedRaw               abbreviatedStateTerritory               abbreviatedStateTerritoryRaw             }             parent {               locationId               additionalNames {                 normal                 long                 longOnlyParent                 longParentAbbreviated                 longOnlyParentAbbreviated                 longParentStateAbbreviated                 longOnlyParentStateAbbreviated                 geo                 abbreviated                 abbreviatedRaw                 abbreviatedStateTerritory                 abbreviatedStateTerritoryRaw               }             }           }         }         ... on Review {           text           language         }         ... on Review {           locationId           absoluteUrl           mcid           translationType           mtProviderId           originalLanguage           rating         }         ... on Review {           id           locationId           title           labels           rating           absoluteUrl           mcid           translationType           mtProviderId           alertStatus         }       }     }     reviewAggregations {       ratingCounts       languageCounts       alertStatusCount     }   } }  ";
	/**
	 * execute reads parent.name and popIndexDetails.popIndexTotal and popIndexRank from this
	 * query's result.
	 */
	private final String QUERY_LOCATION = "query ListPivotQuery($locationId: Int!) { locations(locationIds: [$locationId]) { __typename locationId name parent { name } accommodationCategory popIndexDetails { popIndexTotal popIndexRank } overviewUrl socialStatistics { isSaved } } } ";
}
