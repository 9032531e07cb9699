/*
 * Carries the options for one collector: source and category codes, keyword, target URL, paging
 * and wait values, proxy and login settings, and a BotStatusVo link. It is a plain mutable bean in
 * which every value comes in through a setter and nothing is checked or derived. Until set,
 * primitive fields read false or 0 and object fields read null, except searchWordList, which
 * starts as an empty list.
 */
package org.ixrilix.moa.vo;

import java.net.URL;
import java.util.*;
import org.ixrilix.moa.type.CollectType;

/**
 * 수집기 하나의 옵션 (수집처, 카테고리, 검색어, 주소, 쪽수, 대기시간, 봇 상태). 수집봇이 TB_MOA_COLLECT 행들로 채운다.
 */
public class CollectOptionVo {
	/**
	 * The setter stores the reference passed in, not a copy, so changes made through any holder of
	 * that same BotStatusVo are seen here.
	 */
	private BotStatusVo botStatusVo;
	/**
	 * The boolean switches default to false, so an option that is never set reads as off.
	 */
	private boolean init;
	private boolean blind;
	private String collectorCode;
	private String collectorName;
	private String keyword;
	private String categoryCode;
	/**
	 * limitDate and limitDateCount are independent of each other. The count keeps its value, 0 by
	 * default, even while limitDate is false.
	 */
	private boolean limitDate;
	private int limitDateCount;
	/**
	 * collectorInfo has its own collectorCode, categoryCode and keywordCode fields next to the
	 * ones on this object, and this class does nothing to keep the two sets equal.
	 */
	private CollectorInfoVo collectorInfo;
	/**
	 * The list starts as an empty ArrayList, so callers can add to it without a null check. The
	 * getter hands out this same list, and the setter replaces it, null included.
	 */
	private List<SearchWordVo> searchWordList = new ArrayList<>();
	private boolean errorInsert;
	private boolean errorContent;
	/**
	 * proxyIP and proxyPort are plain values, and proxyPort stays 0 until set.
	 */
	private boolean proxy;
	private String proxyIP;
	private int proxyPort;
	/**
	 * The address is stored as an already built java.net.URL, so a malformed address fails where
	 * the caller builds the URL, before setCollectUrl is reached.
	 */
	private URL collectUrl;
	/**
	 * responseWait and maxPaging are ints with no range check, so 0 or negative values are stored
	 * as given.
	 */
	private int responseWait;
	private int maxPaging;
	/**
	 * user stays null until setUser is called, whatever login holds.
	 */
	private boolean login;
	private UserVo user;
	private boolean filter;
	/**
	 * No EnumSet is created here, so getCollectType returns null until setCollectType runs. The
	 * getter returns the stored set itself, so adding to it changes this object.
	 */
	private EnumSet<CollectType> collectType;
	/**
	 * keywordCode is separate from keyword, and either can be set without the other.
	 */
	private String keywordCode;

	public BotStatusVo getBotStatusVo() {
		return botStatusVo;
	}

	public void setBotStatusVo(BotStatusVo botStatusVo) {
		this.botStatusVo = botStatusVo;
	}

	public boolean isInit() {
		return init;
	}

	public void setInit(boolean init) {
		this.init = init;
	}

	public boolean isBlind() {
		return blind;
	}

	public void setBlind(boolean blind) {
		this.blind = blind;
	}

	public String getCollectorCode() {
		return collectorCode;
	}

	public void setCollectorCode(String collectorCode) {
		this.collectorCode = collectorCode;
	}

	public String getCollectorName() {
		return collectorName;
	}

	public void setCollectorName(String collectorName) {
		this.collectorName = collectorName;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public boolean isLimitDate() {
		return limitDate;
	}

	public void setLimitDate(boolean limitDate) {
		this.limitDate = limitDate;
	}

	public int getLimitDateCount() {
		return limitDateCount;
	}

	public void setLimitDateCount(int limitDateCount) {
		this.limitDateCount = limitDateCount;
	}

	public CollectorInfoVo getCollectorInfo() {
		return collectorInfo;
	}

	public void setCollectorInfo(CollectorInfoVo collectorInfo) {
		this.collectorInfo = collectorInfo;
	}

	public List<SearchWordVo> getSearchWordList() {
		return searchWordList;
	}

	public void setSearchWordList(List<SearchWordVo> searchWordList) {
		this.searchWordList = searchWordList;
	}

	public boolean isErrorInsert() {
		return errorInsert;
	}

	public void setErrorInsert(boolean errorInsert) {
		this.errorInsert = errorInsert;
	}

	public boolean isErrorContent() {
		return errorContent;
	}

	public void setErrorContent(boolean errorContent) {
		this.errorContent = errorContent;
	}

	public boolean isProxy() {
		return proxy;
	}

	public void setProxy(boolean proxy) {
		this.proxy = proxy;
	}

	public String getProxyIP() {
		return proxyIP;
	}

	public void setProxyIP(String proxyIP) {
		this.proxyIP = proxyIP;
	}

	public int getProxyPort() {
		return proxyPort;
	}

	public void setProxyPort(int proxyPort) {
		this.proxyPort = proxyPort;
	}

	public URL getCollectUrl() {
		return collectUrl;
	}

	public void setCollectUrl(URL collectUrl) {
		this.collectUrl = collectUrl;
	}

	public int getResponseWait() {
		return responseWait;
	}

	public void setResponseWait(int responseWait) {
		this.responseWait = responseWait;
	}

	public int getMaxPaging() {
		return maxPaging;
	}

	public void setMaxPaging(int maxPaging) {
		this.maxPaging = maxPaging;
	}

	public boolean isLogin() {
		return login;
	}

	public void setLogin(boolean login) {
		this.login = login;
	}

	public UserVo getUser() {
		return user;
	}

	public void setUser(UserVo user) {
		this.user = user;
	}

	public boolean isFilter() {
		return filter;
	}

	public void setFilter(boolean filter) {
		this.filter = filter;
	}

	public EnumSet<CollectType> getCollectType() {
		return collectType;
	}

	public void setCollectType(EnumSet<CollectType> collectType) {
		this.collectType = collectType;
	}

	public String getKeywordCode() {
		return keywordCode;
	}

	public void setKeywordCode(String keywordCode) {
		this.keywordCode = keywordCode;
	}

}
