package org.ixrilix.moa.collector;

import java.util.List;

import org.ixrilix.common.string.Remove;
import org.ixrilix.moa.util.Convertor;
import org.ixrilix.moa.vo.CollectDataVo;
import org.ixrilix.moa.vo.CollectOptionVo;

/**
 * 목록을 ajax(JSON 또는 HTML 조각) 요청으로 넘겨 가며 수집한다.
 * getAjaxUrl 로 첫 요청 주소를 만들고, 쪽마다 collectDetail 이 그 쪽의 글 목록을 돌려준다.
 * 다음 쪽 주소는 HAS_CUSTOM_AJAX_URL 이면 getCustomURL, 아니면 URLPagingKey 값을 getPagingValue 로 바꾼 주소이고,
 * HAS_PRE_AJAX_URL 이면 그 주소를 preAjaxUrl 로 한 번 더 바꾼다. 빈 쪽, isCrawlingBreak, 쪽수(CNT_PAGE)에서 끝난다.
 */
public abstract class AbstractAjaxCollector extends AbstractCollector {

	/** 수집 주소에 검색어를 넣는지 */
	protected boolean HAS_KEYWORD = true;

	/** 첫 ajax 주소를 그대로 첫 쪽으로 쓰는지 (false 면 첫 쪽부터 preAjaxUrl/다음 쪽 규칙을 거친다) */
	protected boolean HAS_FIRST_AJAX_URL = true;

	/** 다음 쪽 주소를 getCustomURL 로 만드는지 */
	protected boolean HAS_CUSTOM_AJAX_URL = false;

	/** 다음 쪽 주소를 만든 뒤 preAjaxUrl 로 한 번 더 바꾸는지 */
	protected boolean HAS_PRE_AJAX_URL = false;

	/** 빈 쪽이 나와도 다음 쪽을 계속 보는지 (false 면 빈 쪽에서 끝낸다) */
	protected boolean HAS_DATA_ZERO = true;

	/** 이미 수집된 URL 을 중복으로 세는지 */
	protected boolean HAS_URLDUPLICATECOUNT = true;

	/** 한 쪽에서 중복이 이 수에 이르면 수집을 끝낸다 */
	protected int maxDuplicateCount = 20;

	/** true 면 지금 쪽을 처리한 뒤 수집을 끝낸다 */
	protected boolean isCrawlingBreak = false;

	protected AbstractAjaxCollector(CollectOptionVo option, String URLPagingKey, String URLKeywordKey, String charSet) {
		super(option, URLPagingKey, URLKeywordKey, charSet);
	}

	protected abstract String getAjaxUrl(String url);

	protected abstract boolean hasNextAjaxPage();

	protected abstract List<CollectDataVo> collectDetail(String url);

	protected String preAjaxUrl(String ajaxUrl) {
		return ajaxUrl;
	}

	protected String getCustomURL(String url) {
		return url;
	}

	/** 빈 쪽이 나왔을 때 다른 조건으로 다시 시작할지 (AbstractAjaxParamCollector) */
	protected boolean checkNextParam(String url) {
		return false;
	}

	@Override
	public void startCollect() {
		botStatus.setCD_STATUS("6"); // 수집중
		String url = option.getCollectUrl().toString();
		if (HAS_KEYWORD) {
			url = changeQuery(url, URLKeywordKey, option.getKeyword(), charSet);
		}
		String ajaxUrl = getAjaxUrl(url);
		if (ajaxUrl == null || ajaxUrl.length() == 0) {
			logger.error("AJAX URL IS NULL : " + option.getCollectorName() + " " + url);
			return;
		}
		String pageUrl = ajaxUrl;
		int page = 1;
		while (true) {
			if (page > 1 || !HAS_FIRST_AJAX_URL) {
				if (HAS_CUSTOM_AJAX_URL) {
					pageUrl = getCustomURL(pageUrl);
				} else {
					pageUrl = changeQuery(pageUrl, URLPagingKey, getPagingValue(page), null);
				}
				if (HAS_PRE_AJAX_URL) {
					pageUrl = preAjaxUrl(pageUrl);
				}
			}
			List<CollectDataVo> datas = null;
			try {
				Thread.sleep(option.getResponseWait());
				datas = collectDetail(pageUrl);
			} catch (Exception e) {
				logger.error(Convertor.toString(e));
			}
			if (datas == null || datas.isEmpty()) {
				if (isCrawlingBreak) break;
				if (checkNextParam(pageUrl)) {
					pageUrl = ajaxUrl;
					page = 1;
					continue;
				}
				if (!HAS_DATA_ZERO) break;
			} else if (saveList(datas)) {
				break;
			}
			moaDao.updateBotStatus(botStatus);
			if (isCrawlingBreak || !hasNextAjaxPage()) break;
			page++;
			if (option.getMaxPaging() > 0 && page > option.getMaxPaging()) break;
		}
		moaDao.updateBotStatus(botStatus);
	}

	/**
	 * 한 쪽의 글을 저장한다.
	 * @return 중복이 maxDuplicateCount 에 이르러 수집을 끝내야 하면 true
	 */
	private boolean saveList(List<CollectDataVo> datas) {
		botStatus.setCNT_LIST(botStatus.getCNT_LIST() + datas.size());
		int duplicateCount = 0;
		for (CollectDataVo data : datas) {
			if (data == null) continue;
			try {
				if (HAS_URLDUPLICATECOUNT && data.getData_Url() != null && moaDao.selectDuplicateCount(data.getData_Url()) > 0) {
					duplicateCount++;
					updateBotDuplicate();
					if (duplicateCount >= maxDuplicateCount) return true;
					continue;
				}
			} catch (Exception e) {
				logger.error(Convertor.toString(e));
			}
			try {
				save(data);
			} catch (Exception e) {
				logger.error(data.getData_Url() + "\n" + Convertor.toString(e));
			}
		}
		return false;
	}

	private void save(CollectDataVo data) {
		data.setCd_Collect(option.getCollectorCode());
		if (data.getContext() != null) data.setPlainContext(Remove.htmlTag(data.getContext()));
		String hash = makeHashCode(data);
		if (hash != null) data.setCd_Hash(hash);
		saveData(data);
	}

	@Override
	public void collectOnce(String url) {
		List<CollectDataVo> datas = collectDetail(url);
		if (datas != null) saveList(datas);
	}

	@Override
	public void startTestCollect() {
		String url = option.getCollectUrl().toString();
		if (HAS_KEYWORD) url = changeQuery(url, URLKeywordKey, option.getKeyword(), charSet);
		String ajaxUrl = getAjaxUrl(url);
		if (ajaxUrl != null && ajaxUrl.length() > 0) cTester.setDataList(collectDetail(HAS_PRE_AJAX_URL ? preAjaxUrl(ajaxUrl) : ajaxUrl));
	}

	@Override
	public void startTesterOnce(List<String> urlList) {
		for (String url : urlList) {
			cTester.setDataList(collectDetail(url));
		}
	}

	@Override
	protected String choiceHashData(CollectDataVo data) {
		return null;
	}

	@Override
	protected String getPagingURL(String url, int page) {
		return null;
	}
}
