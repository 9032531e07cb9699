/*
 * Collects Facebook posts for a page keyword and stores each post with its comments and likes.
 * startCollect first authenticates through setAuth, then changeID turns the keyword into a numeric
 * page ID, using a Graph call and falling back to scraping the page HTML. It then loops over
 * batches: it sleeps, calls collectDetail with the previous Paging cursor, takes the next cursor
 * from getPaging, and walks the batch checking post URLs against moaDao. Each new post goes
 * through saveData to addData, which, under INSERT_LOCK, inserts the master row, the collect info,
 * the post row and then its comments and likes. botStatus counters are updated and written back as
 * posts are handled.
 */
package org.ixrilix.moa.collector;

import facebook4j.Facebook;
import facebook4j.FacebookException;
import facebook4j.Paging;
import facebook4j.Post;
import facebook4j.RawAPIResponse;
import facebook4j.internal.org.json.JSONException;
import facebook4j.internal.org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.network.html.CookieBox;
import org.ixrilix.common.network.html.HtmlUtil;
import org.ixrilix.moa.util.Convertor;
import org.ixrilix.moa.util.Parser;
import org.ixrilix.moa.vo.CollectDataVo;
import org.ixrilix.moa.vo.CollectFacebookCommentVo;
import org.ixrilix.moa.vo.CollectFacebookLikeVo;
import org.ixrilix.moa.vo.CollectFacebookPostVo;
import org.ixrilix.moa.vo.CollectOptionVo;
import org.ixrilix.moa.vo.CollectTesterVo;
import org.ixrilix.moa.vo.CollectTwitterUserVo;
import org.ixrilix.moa.vo.InsertCollectFacebookCommentSubVo;
import org.ixrilix.moa.vo.InsertCollectFacebookCommentVo;
import org.ixrilix.moa.vo.InsertCollectFacebookLikeVo;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.URLEntity;
import twitter4j.User;

public abstract class AbstractFacebookCollector extends AbstractCollector {

    protected static enum PostType {
        LIKE, STATUS, PHOTO, VIDEO, OFFER;
    }

    /**
     * Checked after each batch; when true, startCollect stops once the current batch has been
     * processed.
     */
    protected boolean isCrawlingBreak = false;

    /**
     * Number of already-stored post URLs in one batch at which collection stops. With 20, the
     * first 19 duplicates are skipped and counted one by one. On the 20th, liveDuplicateCount is
     * 20, so 20 > 20 is false and the loop breaks.
     */
    protected int maxDuplicateCount = 20;

    /**
     * When false, the URL duplicate count never skips or stops anything, and every post in a batch
     * reaches saveData.
     */
    protected boolean HAS_URLDUPLICATECOUNT = true;

    /**
     * When true, startCollect calls addTwitterUser with the keyword before the keyword is resolved
     * to an ID.
     */
    protected boolean facebookID = false;

    /**
     * Checked last in each pass of startCollect; returning false ends collection even when the
     * Paging cursor still has a next link.
     */
    protected abstract boolean hasNextAjaxPage();

    public AbstractFacebookCollector(CollectOptionVo option, String URLPagingKey, String URLKeywordKey, String charSet) {
        super(option, URLPagingKey, URLKeywordKey, charSet);

    }

    /* (non-Javadoc)
    * @see org.ixrilix.moa.collector.AbstractCollector#getPagingURL(java.lang.String, int)
    */
    @Override
    protected String getPagingURL(String listUrl, int pageNumber) {
        return null;
    }

    /**
     * Receives null on the first pass and, after that, the Paging that getPaging returned for the
     * previous batch; a null or empty result ends collection.
     */
    protected abstract List<CollectFacebookPostVo> collectDetail(Paging<Post> paging);

    protected abstract Facebook getFacebook();

    protected abstract boolean setAuth();

    /**
     * Called right after collectDetail, so it must return the cursor belonging to the batch just
     * fetched; null ends the loop.
     */
    protected abstract Paging<Post> getPaging();

    /* (non-Javadoc)
    * @see org.ixrilix.moa.collector.AbstractCollector#startCollect()
    */
    @Override
    public void startCollect() {
        botStatus.setCD_STATUS("6"); // 상태를 수집중으로 바꿈
        // Authentication has to come first because changeID calls the Graph API through
        // getFacebook().
        if (!setAuth()) {
            System.out.println("인증 실패");
            return;
        }

        if (facebookID) {
            addTwitterUser(option.getKeyword(), null);
        }
        // changeID overwrites the option's keyword with the numeric page ID; if it cannot, nothing
        // is collected.
        if (!changeID()) {
            System.out.println("아이디 값 가져오기 실패");
            return;
        }
        List<CollectFacebookPostVo> datas;
        // Starting from null makes the first collectDetail call fetch the first page.
        Paging<Post> paging = null;

        while (true) {
            try {
                // The wait applies before every batch, including the first; an interrupt is
                // ignored and the loop carries on.
                Thread.sleep(option.getResponseWait());
            } catch (InterruptedException e) {
            }
            datas = collectDetail(paging);
            if (datas == null || datas.size() == 0) {
                logger.error("DATA IS NULL");
                break;
            }

            paging = getPaging();
            // 수집 리스트 수 추가
            botStatus.setCNT_LIST(botStatus.getCNT_LIST() + datas.size());
            // Reset for each batch, so duplicates found in earlier batches do not count toward
            // maxDuplicateCount.
            int liveDuplicateCount = 0;
            boolean isBreak = false;
            // Walks the batch from its last element to its first.
            for (int i = datas.size() - 1; i >= 0; i--) {
                CollectFacebookPostVo data = datas.get(i);
                data.setCD_COLLECT(option.getCollectorCode());

                try {
                    // If the duplicate check throws, the error is logged and the post is still
                    // passed to saveData.
                    int urlDuplicateCount = moaDao.selectDuplicateCount(data.getDATA_URL());
                    if (urlDuplicateCount > 0 &&  HAS_URLDUPLICATECOUNT) {
                        liveDuplicateCount++;
                        if (this.maxDuplicateCount > liveDuplicateCount) {
                            botStatus.setCNT_DUPLICATE(botStatus.getCNT_DUPLICATE() + 1);
                            // 중복 수 추가
                            moaDao.updateBotStatus(botStatus);
                            continue;
                        }
                        isBreak = true;
                        // The items not yet walked (indexes i down to 0) are all counted as
                        // duplicates. In a batch of 25 that stops at i = 10, 11 is added, on top
                        // of the earlier duplicates already counted one by one.
                        botStatus.setCNT_DUPLICATE(botStatus.getCNT_DUPLICATE() + i + 1);
                        moaDao.updateBotStatus(botStatus);
                        break;

                    }
                } catch (Exception e) {
                    logger.error(Convertor.toString(e));
                }

                // saveData may drop the post without storing it; the status row is still written
                // after every post.
                saveData(datas.get(i));
                moaDao.updateBotStatus(botStatus);
            }
            if (isBreak) {
                break;
            }
            if (isCrawlingBreak) {
                break;
            }
            // Stops when there is no cursor or no next link, before hasNextAjaxPage is consulted.
            if (paging == null || paging.getNext() == null) {
                break;
            }
            if (!hasNextAjaxPage()) {
                break;
            }

        }
    }

    /*
     * (non-Javadoc)
     *
     * @see org.ixrilix.moa.collector.AbstractCollector#startTestCollect()
     */
    @Override
    public void startTestCollect() {
    }

    /* (non-Javadoc)
    * @see org.ixrilix.moa.collector.AbstractCollector#collectOnce(java.net.URL)
    */
    @Override
    public void collectOnce(URL url) {
        // Passes the URL's string form to the String overload.
        collectOnce(url.toString());
    }


    /* (non-Javadoc)
    * @see org.ixrilix.moa.collector.AbstractCollector#startTesterOnce(java.util.List)
    */
    @Override
    public void startTesterOnce(List<String> urlList) {

    }

    /*
     * (non-Javadoc)
     *
     * @see org.ixrilix.moa.collector.AbstractCollector#setTester(org.ixrilix.moa.vo.CollectTesterVo)
     */
    @Override
    public void setTester(CollectTesterVo tv) {
        cTester = tv;
    }

    /**
     * 리스트에서 수집한 데이터는 최종적으로 DB에 저장
     *
     * @param data
     */
    protected void saveData(CollectFacebookPostVo data) {

        if (data == null) {
            logger.error("DATA IS NULL");
            return;
        }
        // 무결성 체크
        if (checkIntegrity2(data)) {
            // Posts with no message text are silently skipped.
            if (data.getNM_MESSAGE() == null) {
                return;
            }
            addData(data);
        } else {
            logger.error("CHECK_INTEGRITY_ERROR! :" + option.getCollectorName());
        }
    }

    private boolean checkIntegrity2(CollectFacebookPostVo data) {
        boolean integrity = true;

        return integrity;
    }

    /**
     * Sends a GET for the facebook.com URL through the Graph client and reads "id" from the JSON.
     * If the id comes back equal to the URL, or it is not a number, the page HTML is scraped
     * instead. Facebook and JSON errors leave the result false with no fallback. A numeric id is
     * normalised through Long, so "007" is stored as "7".
     */
    private boolean changeID() {
        String code = option.getKeyword();
        String url = "https://www.facebook.com/" + code;
        boolean result = false;
        try {
            RawAPIResponse callGetAPI = getFacebook().callGetAPI(url);
            JSONObject json = callGetAPI.asJSONObject();

            String id = (String) json.get("id");
            if (id.equals(url)) {
                result = changeIDWeb(url);
            } else {
                Long idLong = Long.valueOf(id);
                option.setKeyword(String.valueOf(idLong));
                result = true;
            }
        } catch (FacebookException e1) {
        } catch (JSONException e) {
        } catch (NumberFormatException e) {
            result = changeIDWeb(url);
        }
        return result;
    }

    /**
     * Fetches the page as UTF-8 with a fresh CookieBox and takes what Parser.parseString returns
     * for the entity_id pattern. The keyword is only replaced, and true only returned, when that
     * text parses as a long.
     */
    private boolean changeIDWeb(String url) {
        boolean result = false;
        String content = HtmlUtil.getHtml(new CookieBox(), url, "utf-8", "GET");

        String entryID = Parser.parseString(content, "\"entity_id\":\"*\"");
        try {
            Long idLong = Long.valueOf(entryID);
            option.setKeyword(String.valueOf(idLong));
            result = true;
        } catch (NumberFormatException e) {
        }
        return result;
    }

    /**
     * 글 등록 MST > POST > COMMENT, COMMENT_SUB, LIKE 순으로 등록
     *
     * @param data
     */
    private void addData(CollectFacebookPostVo data) {
        // The lock keeps each lookup-then-insert sequence for master, post, comment and like rows
        // from interleaving with other holders of INSERT_LOCK.
        data.setCD_KEYWORD_CATEGORY(option.getCategoryCode());
        synchronized (INSERT_LOCK) {
            // INSERT MST
            String mstID = "";
            String postID = "";
            try {
                // A failed master lookup abandons the whole save for this post.
                mstID = moaDao.selectDuplicateUrl(data.getDATA_URL());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // A new master row, with an ID from the sequence, is created only when the URL is not
            // already stored. Comment sub rows are added only together with a new master.
            if (mstID == null || mstID.length() == 0) {
                mstID = Database.nextVal("newmoa.SEQ_MOA_COLLECT_DATA_MST");
                data.setID_COLLECT_DATA_MST(mstID);
                moaDao.insertFacebookPostMst(data);

                addCommentSub(data); // 여기 실행 시 ID_COL_DATA_FB_POST 는 없음...
            }

            // Collect info is recorded for every saved post, using the existing master ID when the
            // URL was already known.
            insertCollectDataInfo(mstID, option.getCollectorInfo(), data.getDT_DATA_REG());

            // INSERT POST
            try {
                // The post row is looked up by the Facebook post ID, separately from the URL-based
                // master row.
                postID = moaDao.selectFacebookPost(data.getID_POST());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // Comments and likes are inserted only when the post row is new, so seeing the same
            // post again adds no duplicate child rows.
            if (postID == null || postID.length() == 0) {
                postID = Database.nextVal("newmoa.SEQ_MOA_COL_DATA_FB_POST");
                data.setID_COL_DATA_FB_POST(postID);
                moaDao.insertFacebookPost(data);
                // POST에서 가져온 COMMENT 입력
                if (data.getCommentList().size() > 0) {
                    addComment(data);
                }
                // POST에서 가져온 LIKE 입력
                if (data.getLikeList().size() > 0) {
                    addLike(data);
                }
            }
        }
    }

    /**
     * COL_DATA_FB_COMMENT_SUB Table에 입력할 데이터 가공 COMMENT의 CHILD 저장
     *
     * @param data
     */
    private void addCommentSub(CollectFacebookPostVo data) {
        // Maps each comment onto a sub-row keyed by the master ID, with the comment's like count
        // stored as CNT_POSITIVE, and inserts all of them in one batch.
        List<CollectFacebookCommentVo> list = data.getCommentList();
        if (list.size() == 0) {
            return;
        }

        List<InsertCollectFacebookCommentSubVo> iList = new ArrayList<InsertCollectFacebookCommentSubVo>();

        for (CollectFacebookCommentVo oVo : list) {
            InsertCollectFacebookCommentSubVo nVo = new InsertCollectFacebookCommentSubVo();
            nVo.setID_COLLECT_DATA_MST(data.getID_COLLECT_DATA_MST());
            nVo.setCD_COLLECT(data.getCD_COLLECT());
            nVo.setCONTEXT(oVo.getNM_MESSAGE());
            nVo.setWRITER(oVo.getNM_NAME());
            nVo.setCNT_POSITIVE(oVo.getCNT_LIKE());
            nVo.setDT_DATA_REG(oVo.getDT_DATA_REG());
            iList.add(nVo);
        }
        moaDao.insertFacebookCommentSub(iList);
    }

    /**
     * POST에서 가져온 COMMENT 입력
     *
     * @param data
     */
    private void addComment(CollectFacebookPostVo data) {
        // Builds one comment row per comment, linked to the new post row, and inserts them all in
        // one batch.
        List<CollectFacebookCommentVo> list = data.getCommentList();
        if (list.size() == 0) {
            return;
        }
        List<InsertCollectFacebookCommentVo> nList = new ArrayList<InsertCollectFacebookCommentVo>();
        for (CollectFacebookCommentVo cVo : list) {
            // Looks up the commenter by Facebook user ID and creates the user on first sight; the
            // returned internal ID links the comment to that user.
            String userID = moaDao.selectFacebookUser(cVo.getID_USER());
            if (userID == null || userID.length() == 0) {
                userID = moaDao.insertFacebookUser(cVo.getID_USER(), cVo.getNM_NAME());
            }
            InsertCollectFacebookCommentVo nVo = new InsertCollectFacebookCommentVo();
            nVo.setID_COL_DATA_FB_USER(userID);
            nVo.setID_COL_DATA_FB_POST(data.getID_COL_DATA_FB_POST());
            nVo.setID_COMMENT(cVo.getID_COMMENT());
            nVo.setNM_MESSAGE(cVo.getNM_MESSAGE());
            nVo.setCNT_LIKE(cVo.getCNT_LIKE());
            nVo.setDT_DATA_REG(cVo.getDT_DATA_REG());
            nList.add(nVo);
        }
        moaDao.insertFacebookComment(nList);
    }

    /**
     * POST에서 가져온 LIKE 입력
     *
     * @param data
     */
    private void addLike(CollectFacebookPostVo data) {
        // Builds one like row per liker, linking user and post, and inserts them all in one batch;
        // ID_LIKE serves as the liker's Facebook user ID.
        List<CollectFacebookLikeVo> list = data.getLikeList();
        if (list.size() == 0) {
            return;
        }
        List<InsertCollectFacebookLikeVo> nList = new ArrayList<InsertCollectFacebookLikeVo>();

        for (CollectFacebookLikeVo oVo : list) {
            String userID = moaDao.selectFacebookUser(oVo.getID_LIKE());
            // 있는 회원 검색
            if (userID == null || userID.length() == 0) {
                userID = moaDao.insertFacebookUser(oVo.getID_LIKE(), oVo.getNM_NAME());
            }

            InsertCollectFacebookLikeVo nVo = new InsertCollectFacebookLikeVo();
            nVo.setID_COL_DATA_FB_USER(userID);
            nVo.setID_COL_DATA_FB_POST(data.getID_COL_DATA_FB_POST());
            nList.add(nVo);
        }
        moaDao.insertFacebookLike(nList);
    }

    /**
     * Stores a Twitter profile only when checkTwitterUser finds no existing row for the ID. The
     * profile is fetched with showUser, its boolean flags are stored as "Y"/"N", and a sequence ID
     * is assigned. Twitter and number errors are printed, and nothing is inserted.
     */
    protected void addTwitterUser(String id, Twitter twitter) {
        String duplication = moaDao.checkTwitterUser(id);
        if (duplication == null || duplication.length() <= 0) {
            try {
                User u = twitter.showUser(id);
                CollectTwitterUserVo uVo = new CollectTwitterUserVo();
                uVo.setNM_NAME(u.getName());
                uVo.setID_TWITTER(String.valueOf(u.getId()));
                uVo.setNM_SCREEN_NAME(u.getScreenName());
                uVo.setNM_DESCRIPTION(u.getDescription());
                uVo.setNM_LANG(u.getLang());
                uVo.setNM_LOCATION(u.getLocation());
                URLEntity uEnt = u.getURLEntity();
                uVo.setNM_USER_URL(uEnt.getExpandedURL());
                uVo.setNM_USER_URL_TWITTER(uEnt.getURL());

                uVo.setFG_VERIFIED(u.isVerified() ? "Y" : "N");
                uVo.setFG_PROTECTED(u.isProtected() ? "Y" : "N");

                uVo.setCNT_STATUSES(u.getStatusesCount());
                uVo.setCNT_FOLLOWERS(u.getFollowersCount());
                uVo.setCNT_FRIENDS(u.getFriendsCount());
                uVo.setCNT_FAVOURITES(u.getFavouritesCount());
                uVo.setCNT_LISTED(u.getListedCount());

                String seq = Database.nextVal("newmoa.SEQ_MOA_COLLECT_TWITTER_ID");
                // Without a sequence value the insert is skipped.
                if (seq == null || seq.length() == 0) {
                    logger.error("SEQ_MOA_COLLECT_TWITTER_ID GET ERROR!!");
                    return;
                }
                uVo.setID_COLLECT_TWITTER(seq);
                moaDao.insertTwitterUser(uVo);

            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (TwitterException e) {
                e.printStackTrace();
            }
        }
    }

    protected boolean checkRateLimit(Twitter twitter) {

        return true;
    }

    @Override
    protected String choiceHashData(CollectDataVo data) {
        return null;
    }
}
