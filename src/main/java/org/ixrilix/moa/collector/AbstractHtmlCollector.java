/*
 * Crawls HTML list pages and then each detail page they link to. getAllListUrl builds one URL per
 * list page, from 1 to maxPaging, gathers the detail URLs through getListUrl, and drops
 * already-stored ones depending on the collect type. startCollect logs in if the option requires
 * it, gathers and de-duplicates the URLs, and runs collectOnce on each, last URL first.
 * collectOnce gets the data from the subclass's collectDetail, adds plain text and a hash, and
 * applies the keyword filter before saveData or updateLatestBlind. startTestCollect gathers URLs
 * the same way but hands the results to the tester instead of saving them.
 */
package org.ixrilix.moa.collector;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.ixrilix.common.string.Remove;
import org.ixrilix.moa.type.CollectType;
import org.ixrilix.moa.util.Convertor;
import org.ixrilix.moa.vo.CollectDataVo;
import org.ixrilix.moa.vo.CollectOptionVo;

/******************************************************************************
 * 웹에서 크롤링 할때 사용한다.
 * JSON과 같은 데이터를 받아서 처리 할 경우에는 사용하지 않는게 좋을 것이다.
 ******************************************************************************/
public abstract class AbstractHtmlCollector extends AbstractCollector {

    /**
     * When true, the collect URL is used unchanged and each page URL comes from getPagingURL.
     * Otherwise the keyword and page number are written into the query under URLKeywordKey and
     * URLPagingKey.
     */
    protected boolean HAS_CUSTOM_URL = false;

    /**
     * @param option
     * @param URLPagingKey
     * @param URLKeywordKey
     * @param charSet
     */
    protected AbstractHtmlCollector(CollectOptionVo option, String URLPagingKey, String URLKeywordKey, String charSet) {
        super(option, URLPagingKey, URLKeywordKey, charSet);
    }

    /*
     * (non-Javadoc)
     *
     * @see org.ixrilix.moa.collector.AbstractCollector#startTestCollect()
     */
    @Override
    public void startTestCollect() {

        // Login is attempted only when the option asks for it; a failed login ends the run.
        if (this.option.isLogin() && !login(this.option.getUser())) {
            return;
        }
        List<String> urlLists = getAllListUrl();
        removeDuplicateList(urlLists);

        this.cTester.setUrlList(urlLists);

        startTesterOnce(urlLists);
    }

    /*
     * (non-Javadoc)
     *
     * @see org.ixrilix.moa.collector.AbstractCollector#startCollect()
     */
    @Override
    public void startCollect() {
        this.logger.info("COLLECT STARTED : " + this.option.getKeyword());
        this.botStatus.setCD_STATUS("6"); // 상태를 수집중으로 바꿈
        try {
            Thread.sleep(this.option.getResponseWait());
        } catch (InterruptedException e) {
        }

        if (this.option.isLogin() && !login(this.option.getUser())) {
            return;
        }

        List<String> urlLists = getAllListUrl();
        removeDuplicateList(urlLists);
        // Set rather than added to, so it holds the URL count of this run only.
        this.botStatus.setCNT_LIST(urlLists.size());
        // Runs from the last gathered URL to the first. A failure on one URL is logged and the
        // rest continue, and the finally block saves the status after every URL.
        for (int i = urlLists.size() - 1; i >= 0; i--) {
            try {
                collectOnce(urlLists.get(i));
            } catch (Exception e) {
                this.logger.error(Convertor.toString(e));
            } finally {
                this.moaDao.updateBotStatus(this.botStatus);
            }

        }
    }

    /*
     * (non-Javadoc)
     *
     * @see org.ixrilix.moa.collector.AbstractCollector#startTesterOnce(java.util.List)
     */
    @Override
    public void startTesterOnce(List<String> urlList) {
        // Null results are skipped; setDataList is called once per successful URL, each time with
        // a one-element list.
        CollectDataVo data = null;
        for (String url : urlList) {
            data = collectDetail(url);
            if (data == null) {
                continue;
            }
            data.setData_Url(url);
            List<CollectDataVo> list = new ArrayList<CollectDataVo>();
            list.add(data);
            this.cTester.setDataList(list);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see org.ixrilix.moa.collector.AbstractCollector#collectOnce(java.lang.String)
     */
    @Override
    public void collectOnce(String url) {
        try {
            // Waits only when a positive wait is configured.
            if (this.option.getResponseWait() > 0) {
                Thread.sleep(this.option.getResponseWait());
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        CollectDataVo data = collectDetail(url);
        if (data == null) {
            // With blindIntegrity set, a null result is dropped without logging.
            if (this.blindIntegrity) {
                return;
            }
            this.logger.error("DATA IS NULL");
            return;
        }

        // Stores the content with HTML tags removed, next to the original.
        data.setPlainContext(Remove.htmlTag(data.getContext()));

        data.setCd_Collect(this.option.getCollectorCode());
        data.setData_Url(url);
        String hash = null;
        // The hash is set only when makeHashCode returns a non-null value.
        if ((hash = makeHashCode(data)) != null) {
            data.setCd_Hash(hash);
        }
        if (this.option.isFilter()) {
            // Subject is appended to the content, and the combined text is checked against the
            // filter. A match is saved; anything else goes to updateLatestBlind.
            String filterText = data.getContext() + data.getSubject();
            if (this.filter.checkFilter(filterText, this.option.getCollectorInfo())) {
                saveData(data);
            } else {
                updateLatestBlind();
            }

        } else {
            saveData(data);
        }

    }

    /**
     * 리스트 페이지에 있는 모든 URL를 가져온다.
     *
     * @return
     */
    private List<String> getAllListUrl() {
        List<String> allListUrl = new ArrayList<String>();

        String url = null;

        if (this.HAS_CUSTOM_URL) {
            url = this.option.getCollectUrl().toString();
        } else {
            url = changeQuery(this.option.getCollectUrl().toString(), this.URLKeywordKey, this.option.getKeyword(), this.charSet);
        }

        String pagingKey = this.URLPagingKey;

        // Counts consecutive pages for which checkURLOverLap reports true; it is reset to 1 on any
        // page where it reports false.
        int pagingNotListCheck = 1;

        for (int i = 1; i <= this.option.getMaxPaging(); i++) {

            try {
                if (this.option.getResponseWait() > 0) {
                    Thread.sleep(this.option.getResponseWait());
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            String nextUrl = "";

            if (this.HAS_CUSTOM_URL) {
                nextUrl = getPagingURL(url, i);
            } else {
                nextUrl = changeQuery(url, pagingKey, getPagingValue(i), this.charSet);
            }

            List<String> urlList = getListUrl(nextUrl);

            // url 중복 확인
            if (this.option.getCollectType().equals(EnumSet.of(CollectType.NON_DUPLICATE, CollectType.STANDARD_LIST))) {
                int listDuplicateCount = 0;
                try {
                    for (int urlIdx = 0; urlIdx < urlList.size(); urlIdx++) {
                        int urlDuplicateCount = this.moaDao.selectDuplicateInfoCount(this.option.getCategoryCode(), this.option.getKeywordCode(), urlList.get(urlIdx),
                                this.option.getCollectorCode());
                        if (urlDuplicateCount > 0) {
                            listDuplicateCount++;
                            // Decrementing after the remove keeps the index on the element that
                            // shifted into the removed slot. Removing at index 2 brings the next
                            // URL to index 2, and the decrement plus the loop's increment checks
                            // index 2 again.
                            urlList.remove(urlIdx--);
                        }
                    }
                } catch (Exception e) {
                    this.logger.error(Convertor.toString(e));
                }

                // Gathering stops once the duplicates on one page exceed maxPaging. With maxPaging
                // 5 and 6 duplicates, this page's new URLs are kept and the list is returned.
                if (listDuplicateCount > this.option.getMaxPaging()) {
                    allListUrl.addAll(urlList);
                    return allListUrl;
                }
            } else {
                // 리스트페이지 중복 확인
                if (this.option.getCollectType().equals(EnumSet.of(CollectType.NON_DUPLICATE, CollectType.EDIT_FIRST_LIST))) {
                    boolean listDuplicateFlag = false;
                    int listDuplicateCount = 0;
                    // Taken before any removal, so the test below compares against the page's
                    // original URL count.
                    int pageUrlCount = urlList.size();
                    for (int urlIdx = urlList.size() - 1; urlIdx >= 0; urlIdx--) {
                        int urlDuplicateCount = this.moaDao.selectDuplicateCount(urlList.get(urlIdx));
                        if (urlDuplicateCount > 0) {
                            listDuplicateCount++;
                            urlList.remove(urlIdx);
                        } else if (urlList.size() - urlIdx > 3 && urlList.size() == listDuplicateCount) { // 역순으로 읽기 때문에 첫번째(맨 뒤)
                                                                                                          // 항목부터 중복/첫번째~4번째 항목까지 중복/자신외에 중복이
                                                                                                          // 없는 경우
                            listDuplicateFlag = true;
                        }
                    }

                    // Gathering stops with the new URLs of this page when the flag was set or the
                    // duplicate count equals the number of URLs on the page.
                    if (listDuplicateFlag || listDuplicateCount == pageUrlCount) {
                        allListUrl.addAll(urlList);
                        return allListUrl;
                    }
                }
            }

            // Pages that overlap are not added. After more than maxPaging overlapping pages in a
            // row, this page's URLs are added and gathering stops.
            if (checkURLOverLap(urlList, allListUrl)) {
                // 전 페이지와 같을 경우
                if (pagingNotListCheck > this.option.getMaxPaging()) {
                    allListUrl.addAll(urlList);
                    return allListUrl;
                }
                pagingNotListCheck++;
            } else {
                // 전 페이지 와 같지 않을 경우
                pagingNotListCheck = 1;
                allListUrl.addAll(urlList);
            }

            // Each page also waits here, so a page waits twice when responseWait is positive.
            try {
                Thread.sleep(this.option.getResponseWait());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return allListUrl;
    }

    @Override
    protected String choiceHashData(CollectDataVo data) {
        return null;
    }

    /**
     * Returns the detail URLs for one list page URL. The list must allow removal, because
     * duplicates are removed from it in place.
     */
    protected abstract List<String> getListUrl(String paramList);

    /**
     * Returns null for a URL that yields no data; callers then skip that URL.
     */
    protected abstract CollectDataVo collectDetail(String url);

    /*
     * (non-Javadoc)
     *
     * @see org.ixrilix.moa.collector.AbstractCollector#getPagingURL(java.lang.String, int)
     */
    @Override
    protected String getPagingURL(String listUrl, int pageNumber) {
        return null;
    }
}
