/*
 * When the config flag support.okbank.analysis.use is "y" in any letter case, four scheduled
 * services are created, given their START state and started in this order: dept user, info,
 * analysis and meta sync. Any other value, or a missing one, starts none of them.
 */
package org.ixrilix.support.okbank;

import org.ixrilix.IxrilixInitializer;
import org.ixrilix.common.config.Config;
import org.ixrilix.common.log.IxrilixLogger;
import org.ixrilix.common.service.Service;
import org.ixrilix.support.okbank.analysis.OKBAnalysisService;
import org.ixrilix.support.okbank.info.OKBankInfoService;
import org.ixrilix.support.okbank.meta.OKBankMetaSyncService;
import org.ixrilix.support.okbank.user.OKBankDeptUserService;
import org.slf4j.Logger;

public class OKBankMain implements IxrilixInitializer {
	private final static Logger logger = IxrilixLogger.getLogger(OKBankMain.class);

	public void init() {
		String useFlag = Config.getConfig("support.okbank.analysis.use");
		if (useFlag == null || !(useFlag.toLowerCase().equals("y")))
			return;

		// The dept user and info services get both hour and minute values. The analysis and meta
		// sync services get only minutes.
		OKBankDeptUserService okbankDeptUserService = new OKBankDeptUserService("OKBankDeptUserService");
		okbankDeptUserService.setHours(6);
		okbankDeptUserService.setMinutes(1);
		okbankDeptUserService.setState(Service.State.START);
		okbankDeptUserService.start();

		OKBankInfoService okbankInfoService = new OKBankInfoService("OKBankInfoService");
		okbankInfoService.setHours(6);
		okbankInfoService.setMinutes(10);
		okbankInfoService.setState(Service.State.START);
		okbankInfoService.start();

		OKBAnalysisService okbAnalysisService = new OKBAnalysisService("OKBAnalysisService");
		okbAnalysisService.setMinutes(42);
		okbAnalysisService.setState(Service.State.START);
		okbAnalysisService.start();

		OKBankMetaSyncService okbankMetaSyncService = new OKBankMetaSyncService("OKBankMetaSyncService");
		okbankMetaSyncService.setMinutes(2);
		okbankMetaSyncService.setState(Service.State.START);
		okbankMetaSyncService.start();

		logger.info("OKBankMain Service Started.");
	}
}
