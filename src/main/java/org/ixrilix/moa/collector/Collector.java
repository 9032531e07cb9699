package org.ixrilix.moa.collector;

import java.net.URL;
import java.util.List;

import org.ixrilix.moa.vo.BotStatusVo;
import org.ixrilix.moa.vo.CollectTesterVo;

/**
 * 수집기. 수집봇이 TB_MOA_COLLECT 의 NM_CLASS 로 만들어 startCollect 를 부른다.
 */
public interface Collector {

	void startCollect();

	void startTestCollect();

	void startTesterOnce(List<String> urlList);

	void collectOnce(String url);

	void collectOnce(URL url);

	BotStatusVo getBotStatus();

	CollectTesterVo getTester();

	void setTester(CollectTesterVo tv);
}
