/*
 * Runs the collectors once and then hands over to quartz. main calls collect, which first resets
 * leftover bot status rows, then resolves collect codes to collector class names and passes each
 * matching keyword row to run. run records a status row, builds the collector by reflection from
 * the options that option assembles, and writes the final status. main then calls schedule, which
 * registers each JOBS entry that has a cron setting; all of these jobs share one database
 * connection and one config map.
 */
package org.ixrilix.moa.bot;

import java.lang.reflect.Constructor;
import java.net.URL;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixrilix.common.config.Config;
import org.ixrilix.common.data.database.Database;
import org.ixrilix.common.data.database.jdbc.JDBCDaoFactory;
import org.ixrilix.common.data.database.jdbc.connection.ApplicationConnectionPool;
import org.ixrilix.moa.collector.Collector;
import org.ixrilix.moa.dao.MoaDao;
import org.ixrilix.moa.type.CollectType;
import org.ixrilix.moa.util.Convertor;
import org.ixrilix.moa.vo.BotStatusVo;
import org.ixrilix.moa.vo.CollectMapVo;
import org.ixrilix.moa.vo.CollectOptionVo;
import org.ixrilix.moa.vo.CollectorInfoVo;
import org.quartz.CronScheduleBuilder;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.Scheduler;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 수집봇. TB_MOA_COLLECT 의 수집처(NM_CLASS)마다 검색어 행별로 수집기를 만들어 한 번 돌리고 TB_MOA_BOT 에 상태를 남긴다.
 * 그 다음 설정 moa.batch.job.&lt;이름&gt;.cron 이 있는 배치(rank: TripRankWorker, solo: MoaSoloWorker,
 * tld: TLDLearnWorker)를 quartz 로 예약하고, 예약된 배치가 있으면 계속 돈다. 배치의 "DB" 는 수집 DB (moa.collect.database.name) 이다.
 * 인자로 수집처 코드를 주면 그 수집처만 돌린다.
 */
public class MoaCollectBot {

	private static final Logger logger = LoggerFactory.getLogger(MoaCollectBot.class);

	/** 배치 이름과 quartz Job 클래스 */
	static final String[][] JOBS = { { "rank", "org.ixrilix.moa.batch.job.rank.TripRankWorker" },
			{ "solo", "org.ixrilix.moa.batch.solo.MoaSoloWorker" }, { "tld", "org.ixrilix.moa.batch.solo.TLDLearnWorker" } };

	/**
	 * Obtained once per bot and used for every status write and collect-table read below.
	 */
	private final MoaDao moaDao = JDBCDaoFactory.getDao(MoaDao.class);

	public static void main(String[] args) throws Exception {
		MoaCollectBot bot = new MoaCollectBot();
		bot.collect(args);
		Scheduler scheduler = bot.schedule();
		// With nothing scheduled the process exits at once. Otherwise main returns while the
		// started scheduler keeps the process running.
		if (scheduler == null) System.exit(0);
	}

	/** 수집처 코드들 (없으면 모든 수집처)의 수집기를 돌린다. 돌린 봇 상태 목록을 돌려준다. */
	public List<BotStatusVo> collect(String... collectCodes) {
		// 이전 실행에서 끝나지 못한 상태 정리
		moaDao.updateBotinit();
		// Holds distinct class names in first-seen order. Codes "A" and "B" that both map to class
		// X yield [X], so X's rows are loaded once and then filtered below.
		List<String> classes = new ArrayList<String>();
		if (collectCodes.length > 0) {
			for (String code : collectCodes) {
				String clazz = moaDao.selectCollectClazz(code);
				// An unknown code, which gives a null class, is skipped without error.
				if (clazz != null && !classes.contains(clazz)) classes.add(clazz);
			}
		} else {
			for (Map<String, String> row : moaDao.selectCollectList()) {
				if (!classes.contains(row.get("NM_CLASS"))) classes.add(row.get("NM_CLASS"));
			}
		}
		List<BotStatusVo> result = new ArrayList<BotStatusVo>();
		for (String clazz : classes) {
			for (CollectMapVo detail : moaDao.selectCollectDetail(clazz)) {
				// With codes given, only rows whose CD_COLLECT is one of them run. List.of throws
				// NullPointerException if any code is null.
				if (collectCodes.length > 0 && !List.of(collectCodes).contains(detail.getCD_COLLECT())) continue;
				result.add(run(detail));
			}
		}
		return result;
	}

	/** 검색어 행 하나로 수집기를 만들어 돌린다. */
	BotStatusVo run(CollectMapVo detail) {
		BotStatusVo botStatus = new BotStatusVo();
		botStatus.setID_MOABOT(Database.nextVal("SEQ_MOA_BOT"));
		botStatus.setCD_COLLECT(detail.getCD_COLLECT());
		botStatus.setNM_CLASS(detail.getNM_CLASS());
		botStatus.setNM_KEYWORD(detail.getNM_COL_CATE_KEYWORD());
		// Status "5" is inserted before the try block, so the row exists even when building the
		// options or the collector fails.
		botStatus.setCD_STATUS("5");
		botStatus.setDT_START(System.currentTimeMillis());
		moaDao.insertBotStatus(botStatus);
		try {
			CollectOptionVo option = option(detail, botStatus);
			Class<?> clazz = Class.forName(detail.getNM_CLASS());
			Constructor<?> constructor = clazz.getConstructor(CollectOptionVo.class);
			// NM_CLASS must name a class with a public constructor taking CollectOptionVo that
			// implements Collector; otherwise the exception is caught below and the row ends as
			// "9".
			Collector collector = (Collector) constructor.newInstance(option);
			logger.info("COLLECT " + detail.getCD_COLLECT() + " " + detail.getNM_CLASS() + " keyword=" + option.getKeyword());
			collector.startCollect();
			// Overwrites any status the collector set while running, such as "6".
			botStatus.setCD_STATUS("7");
		} catch (Throwable e) {
			logger.error("collector error " + detail.getNM_CLASS() + "\n" + Convertor.toString(e));
			botStatus.setCD_STATUS("9");
		}
		// Runs on both success and failure, persisting the counters and status the collector
		// accumulated on the shared botStatus.
		moaDao.updateBotStatus(botStatus);
		return botStatus;
	}

	private CollectOptionVo option(CollectMapVo detail, BotStatusVo botStatus) throws Exception {
		CollectOptionVo option = new CollectOptionVo();
		option.setCollectorCode(detail.getCD_COLLECT());
		option.setCollectorName(detail.getNM_COLLECT());
		option.setCategoryCode(detail.getCD_COLLECT_CATEGORY());
		option.setKeyword(detail.getNM_COL_CATE_KEYWORD());
		option.setKeywordCode(detail.getCD_COL_CATE_KEYWORD());
		option.setCollectUrl(new URL(detail.getNM_COLLECT_URL()));
		// A null CNT_PAGE gives 1 page; a null CNT_DELAY or CNT_LIMIT_DATE gives 0.
		option.setMaxPaging(detail.getCNT_PAGE() == null ? 1 : detail.getCNT_PAGE());
		option.setResponseWait(detail.getCNT_DELAY() == null ? 0 : detail.getCNT_DELAY());
		// Only the exact value "Y" turns a flag on; null, "y" or "N" all give false.
		option.setLimitDate("Y".equals(detail.getFG_LIMIT_DATE()));
		option.setLimitDateCount(detail.getCNT_LIMIT_DATE() == null ? 0 : detail.getCNT_LIMIT_DATE());
		option.setFilter("Y".equals(detail.getFG_FILTER()));
		option.setCollectType(EnumSet.of(CollectType.NON_DUPLICATE, CollectType.STANDARD_LIST));
		option.setErrorInsert(true);
		option.setErrorContent(true);
		option.setBlind(true);
		// Passes the same object that run later writes, so collector updates land in this bot's
		// status row.
		option.setBotStatusVo(botStatus);
		option.setSearchWordList(moaDao.getSearchWordList(detail.getCD_COLLECT()));
		CollectorInfoVo info = new CollectorInfoVo();
		info.setCategoryCode(detail.getCD_COLLECT_CATEGORY());
		info.setCategoryCollectCode(detail.getCD_COL_CATE_COLLECT());
		info.setCollectorCode(detail.getCD_COLLECT());
		info.setKeywordCode(detail.getCD_COL_CATE_KEYWORD());
		option.setCollectorInfo(info);
		return option;
	}

	/** cron 설정이 있는 배치를 예약한다. 예약한 것이 없으면 null. */
	@SuppressWarnings("unchecked")
	public Scheduler schedule() throws Exception {
		Map<String, String> config = new HashMap<String, String>();
		// moa.cate.code is the only setting passed to the jobs.
		config.put("moa.cate.code", Config.getConfig("moa.cate.code"));
		// 배치가 읽는 수집 DB: moa.collect.database.name 의 DB, 없으면 애플리케이션 DB (수집봇이 저장한 DB)
		String collectDatabase = Config.getConfig("moa.collect.database.name");
		// A missing or blank name uses the application pool's commit connection; otherwise the
		// trimmed name opens a new pool.
		Connection moaDB = collectDatabase == null || collectDatabase.trim().isEmpty() ? ApplicationConnectionPool.getInstance().getCommitConnection()
				: new ApplicationConnectionPool(collectDatabase.trim()).getConnection();
		Scheduler scheduler = null;
		for (String[] job : JOBS) {
			String cron = Config.getConfig("moa.batch.job." + job[0] + ".cron");
			if (cron == null || cron.trim().isEmpty()) continue;
			// Created only when a first cron is found, so no scheduler exists when none is
			// configured.
			if (scheduler == null) scheduler = StdSchedulerFactory.getDefaultScheduler();
			JobDataMap dataMap = new JobDataMap();
			dataMap.put("CONFIG", config);
			// cateCodeMap is a new map for each job, while config and the connection are shared by
			// all jobs.
			dataMap.put("cateCodeMap", new HashMap<String, String>());
			dataMap.put("DB", moaDB);
			// Job and trigger both take the JOBS name as identity. An unknown class or a bad cron
			// expression throws out of schedule and main.
			scheduler.scheduleJob(JobBuilder.newJob((Class<? extends Job>) Class.forName(job[1])).withIdentity(job[0]).usingJobData(dataMap).build(),
					TriggerBuilder.newTrigger().withIdentity(job[0]).withSchedule(CronScheduleBuilder.cronSchedule(cron.trim())).build());
			logger.info("SCHEDULED " + job[1] + " " + cron);
		}
		if (scheduler != null) scheduler.start();
		else moaDB.close();
		return scheduler;
	}
}
