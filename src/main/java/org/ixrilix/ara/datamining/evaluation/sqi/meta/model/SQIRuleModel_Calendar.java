/*
 * Checks the document's registration time against a comma-separated list of calendar entries. Each
 * entry is matched as an English weekday abbreviation, a full yyyyMMdd date or a MMdd month-day.
 * One matching entry makes the rule valid, with a matched count of 1.
 */
package org.ixrilix.ara.datamining.evaluation.sqi.meta.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.ixrilix.ara.datamining.evaluation.sqi.document.SQIDocument;
import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * 달력 모델: 문서 날짜가 VAL_CALENDAR 의 항목(쉼표로 여럿: 요일 MON..SUN, yyyyMMdd, MMdd) 가운데 하나에 맞으면 유효하다.
 */
public class SQIRuleModel_Calendar extends SQIRuleModel {
	private final String calendar;

	public SQIRuleModel_Calendar(String ruleModelId, String calendar) {
		super(ruleModelId, null);
		this.calendar = calendar;
	}

	@Override
	public SQIRuleModelType getType() {
		return SQIRuleModelType.CALENDAR;
	}

	@Override
	public SQIRuleModelValidationResult evaluation(SQIDocument sqiDocument) {
		Document document = sqiDocument.getDocument();
		SQIRuleModelValidationResult result = newResult();
		boolean validate = false;
		// With no calendar or no registration time the rule is invalid.
		if (calendar != null && document.getRegDataDateTime() != null) {
			Date date = new Date(document.getRegDataDateTime());
			// Locale.ENGLISH makes "EEE" yield e.g. "Mon", upper-cased to "MON" to compare with
			// entries upper-cased below; both formatters use the default time zone.
			String day = new SimpleDateFormat("EEE", Locale.ENGLISH).format(date).toUpperCase();
			String ymd = new SimpleDateFormat("yyyyMMdd").format(date);
			for (String value : calendar.split(",")) {
				value = value.trim().toUpperCase();
				// ymd.substring(4) drops the four year digits of yyyyMMdd, leaving the MMdd form.
				validate |= value.equals(day) || value.equals(ymd) || value.equals(ymd.substring(4));
			}
		}
		result.setMatchedCount(validate ? 1 : 0);
		result.setValidate(validate);
		return result;
	}
}
