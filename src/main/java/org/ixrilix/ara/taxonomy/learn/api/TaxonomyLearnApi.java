package org.ixrilix.ara.taxonomy.learn.api;

import org.ixrilix.ara.taxonomy.learn.LearnTaxonomy;
import org.ixrilix.ara.taxonomy.learn.TldOrderInfo;
import org.ixrilix.common.packages.classes.ClassJsonUtil;
import org.ixrilix.common.util.ExceptionUtil;
import org.ixrilix.open.api.ApiMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TAXO0014: 택소노미 학습 주문. The message is a TldOrderInfo as ClassJsonUtil writes it
 * (TLDLearnWorker); the learning runs on this engine in the background and its progress is in
 * TB_ARA_WORK_STATUS (TAXONOMY_TLD) and TB_ARA_TLD_STATUS. One learning runs at a time: an order
 * that comes while one runs is answered FAIL.
 */
public class TaxonomyLearnApi extends ApiMessage {
	public static final String CODE = "TAXO0014";
	private static final Logger logger = LoggerFactory.getLogger(TaxonomyLearnApi.class);
	private static Thread learnThread = null;

	@Override
	public void execute(String message) {
		TldOrderInfo tldOrderInfo;
		try {
			tldOrderInfo = (TldOrderInfo) ClassJsonUtil.makeVo(message);
		} catch (RuntimeException e) {
			sendMessage("FAIL order " + e.getMessage());
			return;
		}
		synchronized (TaxonomyLearnApi.class) {
			if (learnThread != null && learnThread.isAlive()) {
				sendMessage("FAIL taxonomy learning is running");
				return;
			}
			learnThread = new Thread(() -> {
				try {
					new LearnTaxonomy().learnTaxonomy(tldOrderInfo);
				} catch (Exception e) {
					logger.error(ExceptionUtil.getStackTrace(e));
				}
			}, CODE);
			learnThread.start();
		}
		sendMessage("SUCCESS");
	}

	/** The running learning, or null. */
	public static synchronized Thread getLearnThread() {
		return learnThread;
	}
}
