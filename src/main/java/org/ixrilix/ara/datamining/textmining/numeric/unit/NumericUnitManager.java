/*
 * Builds one shared table that maps unit spellings (Latin letters, symbols, Chinese characters and
 * Hangul) to NumericUnit handlers, and uses it to decide whether the text after a number begins
 * with a recognised unit. The constructor fills the map and then derives the distinct key lengths
 * in descending order. isNumeric strips leading spaces from the unit text and tries its prefixes
 * from the longest key length down. For each prefix that is a key, it asks that key's handler, via
 * isNumeric(number, remaining text), to accept or reject the match. The first accepted prefix
 * comes back as a NumericUnitResult, and null means no unit was accepted.
 */
package org.ixrilix.ara.datamining.textmining.numeric.unit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.ixrilix.ara.datamining.textmining.numeric.unit.common.AgeNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.common.CcNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.common.CompleteNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.common.DefaultNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.common.DistanceNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.common.PercentNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.common.PriceNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.common.SeaterNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.common.WeightCompleteNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.common.YearModelNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.common.YearNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.ko.DongNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.ko.GaeNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.ko.GigaNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.ko.GilNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.ko.HoNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.ko.HoeNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.ko.JooNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.ko.KoreanDayNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.ko.KoreanTimeNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.ko.LiNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.ko.MahaNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.ko.MegaNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.ko.NyeonNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.ko.TimeNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.ko.WolNumericUnit;
import org.ixrilix.ara.datamining.textmining.numeric.unit.ko.WonNumericUnit;

/**
 * Many spellings share one handler instance, so the handler alone does not identify which key
 * matched; NumericUnitResult also carries the matched text for that purpose.
 */
public class NumericUnitManager {

	/**
	 * Keys are compared with exact, case-sensitive String equality, so each accepted casing or
	 * spacing needs its own entry.
	 */
	private Map<String, NumericUnit> unitMap;
	/**
	 * Holds every distinct key length, largest first, and drives the longest-prefix search in
	 * isNumeric. It is computed once at the end of the constructor, so it only reflects keys
	 * present at that moment.
	 */
	private int[] lengthSortDescArray;

	/**
	 * Holder class for the lazily created single instance: the JVM initialises it on the first
	 * getInstance call, and class initialisation is performed once and is thread-safe.
	 */
	private static class Singleton {
		private static final NumericUnitManager instance = new NumericUnitManager();
	}

	public static NumericUnitManager getInstance() {
		return Singleton.instance;
	}
	
	/**
	 * All map entries must be put before the length scan near the end of this constructor, or
	 * their lengths may be missing from lengthSortDescArray and isNumeric would never try them.
	 * When the same key is put twice, HashMap keeps only the later value.
	 */
	private NumericUnitManager() {
		// The default and complete handlers are shared by most Latin and Korean spellings below.
		// Which of the two a key gets matters, because each handler's own isNumeric decides
		// whether the match is accepted.
		DefaultNumericUnit defaultNumericUnit = new DefaultNumericUnit();
		CompleteNumericUnit completeNumericUnit = new CompleteNumericUnit();
		
		unitMap = new HashMap<String, NumericUnit>();
		
		// 영문, 기호 단위
		unitMap.put("t", completeNumericUnit);
		// "t" and "T" are separate keys because lookup is case-sensitive; the other Latin keys are
		// upper case only.
		unitMap.put("T", completeNumericUnit);
		unitMap.put("°R", completeNumericUnit);
		unitMap.put("AUD", completeNumericUnit);
		unitMap.put("AUSSIE", completeNumericUnit);
		unitMap.put("℃", defaultNumericUnit);
		unitMap.put("DECILLION", completeNumericUnit);
		unitMap.put("\u3397", defaultNumericUnit);
		unitMap.put("DOLLAR", completeNumericUnit);
		unitMap.put("DOLLER", completeNumericUnit);
		unitMap.put("DRACHMA", completeNumericUnit);
		unitMap.put("DYNE/CM2", completeNumericUnit);
		unitMap.put("℉", completeNumericUnit);
		unitMap.put("FARAD", completeNumericUnit);
		unitMap.put("FEET", completeNumericUnit);
		unitMap.put("FEMTO", completeNumericUnit);
		unitMap.put("FHZ", completeNumericUnit);
		unitMap.put("FIBER", completeNumericUnit);
		unitMap.put("FLORIN", completeNumericUnit);
		unitMap.put("FRANC", completeNumericUnit);
		unitMap.put("FT", completeNumericUnit);
		unitMap.put("FT.", completeNumericUnit);
		unitMap.put("FT/H", completeNumericUnit);
		unitMap.put("FT/S", completeNumericUnit);
		unitMap.put("FT2", completeNumericUnit);
		unitMap.put("FT3", completeNumericUnit);
		unitMap.put("GBP", defaultNumericUnit);
		unitMap.put("GHZ", defaultNumericUnit);
		unitMap.put("GIGA", defaultNumericUnit);
		unitMap.put("GOOGOL", defaultNumericUnit);
		unitMap.put("GOOGOLPLEX", defaultNumericUnit);
		unitMap.put("IN/H", defaultNumericUnit);
		unitMap.put("IN/S", defaultNumericUnit);
		unitMap.put("IN3", defaultNumericUnit);
		unitMap.put("INCH", defaultNumericUnit);
		unitMap.put("INCHH2O", defaultNumericUnit);
		unitMap.put("INCHHG", defaultNumericUnit);
		unitMap.put("ℓ", defaultNumericUnit);
		unitMap.put("M/H", completeNumericUnit);
		unitMap.put("M/S", completeNumericUnit);
		unitMap.put("MEGA", completeNumericUnit);
		unitMap.put("METER", completeNumericUnit);
		unitMap.put("MI/G", defaultNumericUnit);
		unitMap.put("MI/H", defaultNumericUnit);
		unitMap.put("MI/S", defaultNumericUnit);
		unitMap.put("MICRO", completeNumericUnit);
		unitMap.put("MILE", completeNumericUnit);
		unitMap.put("MILISIEVERT", completeNumericUnit);
		unitMap.put("MILLI", completeNumericUnit);
		unitMap.put("MILLION", completeNumericUnit);
		unitMap.put("MIN", completeNumericUnit);
		unitMap.put("MINUTE", completeNumericUnit);
		unitMap.put("MKD", completeNumericUnit);
		unitMap.put("\u3396", completeNumericUnit);
		unitMap.put("MMH2O", completeNumericUnit);
		unitMap.put("MMHG", completeNumericUnit);
		unitMap.put("MOL", completeNumericUnit);
		unitMap.put("MOLE", completeNumericUnit);
		unitMap.put("MPA", completeNumericUnit);
		unitMap.put("MSV", completeNumericUnit);
		unitMap.put("MYRIAD", completeNumericUnit);
		unitMap.put("NANO", completeNumericUnit);
		unitMap.put("NEWTON", completeNumericUnit);
		unitMap.put("NHZ", completeNumericUnit);
		unitMap.put("NONILLION", completeNumericUnit);
		unitMap.put("NW", completeNumericUnit);
		unitMap.put("NZD", completeNumericUnit);
		unitMap.put("OCTILLION", completeNumericUnit);
		unitMap.put("OUNCE", completeNumericUnit);
		unitMap.put("OZZIE", completeNumericUnit);
		unitMap.put("PESETA", completeNumericUnit);
		unitMap.put("PESO", completeNumericUnit);
		unitMap.put("PETA", completeNumericUnit);
		unitMap.put("PHZ", completeNumericUnit);
		unitMap.put("PICO", completeNumericUnit);
		unitMap.put("POUND", completeNumericUnit);
		unitMap.put("PSI", completeNumericUnit);
		unitMap.put("QINDARKA", completeNumericUnit);
		unitMap.put("QINDARKE", completeNumericUnit);
		unitMap.put("QUADRILLION", completeNumericUnit);
		unitMap.put("QUID", completeNumericUnit);
		unitMap.put("QUINTILLION", completeNumericUnit);
		unitMap.put("RAD", completeNumericUnit);
		unitMap.put("RADIAN", completeNumericUnit);
		unitMap.put("RAY", completeNumericUnit);
		unitMap.put("REAL", completeNumericUnit);
		unitMap.put("RINGGIT", completeNumericUnit);
		unitMap.put("RPM", completeNumericUnit);
		unitMap.put("RSD", completeNumericUnit);
		unitMap.put("RUPEE", completeNumericUnit);
		unitMap.put("RUPIAH", completeNumericUnit);
		unitMap.put("SECOND", completeNumericUnit);
		unitMap.put("SEPTILLION", completeNumericUnit);
		unitMap.put("SEXTILLION", completeNumericUnit);
		unitMap.put("SGD", completeNumericUnit);
		unitMap.put("SHEKEL", completeNumericUnit);
		unitMap.put("SHILLING", completeNumericUnit);
		unitMap.put("SIEMENS", completeNumericUnit);
		unitMap.put("SIEVERT", completeNumericUnit);
		unitMap.put("SING", completeNumericUnit);
		unitMap.put("SKR", completeNumericUnit);
		unitMap.put("STOCKY", completeNumericUnit);
		unitMap.put("SV", completeNumericUnit);
		unitMap.put("SWISSY", completeNumericUnit);
		unitMap.put("TB", completeNumericUnit);
		unitMap.put("TERA", completeNumericUnit);
		unitMap.put("THOUSAND", completeNumericUnit);
		unitMap.put("THREAD", completeNumericUnit);
		unitMap.put("THZ", completeNumericUnit);
		unitMap.put("TND", completeNumericUnit);
		unitMap.put("TOLAR", completeNumericUnit);
		unitMap.put("TOLARJEV", completeNumericUnit);
		unitMap.put("TON", completeNumericUnit);
		unitMap.put("TRILLION", completeNumericUnit);
		unitMap.put("TW", completeNumericUnit);
		unitMap.put("USD", completeNumericUnit);
		unitMap.put("VOLT", completeNumericUnit);
		unitMap.put("WB", completeNumericUnit);
		unitMap.put("WEBER", completeNumericUnit);
		unitMap.put("WON", completeNumericUnit);
		unitMap.put("YARD", completeNumericUnit);
		unitMap.put("YCTO", completeNumericUnit);
		unitMap.put("YHZ", completeNumericUnit);
		unitMap.put("YOTTA", completeNumericUnit);
		unitMap.put("YUAN", completeNumericUnit);
		unitMap.put("YW", completeNumericUnit);
		unitMap.put("ZEPTO", completeNumericUnit);
		unitMap.put("ZETA", completeNumericUnit);
		unitMap.put("ZHZ", completeNumericUnit);
		unitMap.put("ZLOTY", completeNumericUnit);
		unitMap.put("ZW", completeNumericUnit);
		unitMap.put("\u039cHZ", completeNumericUnit);
		unitMap.put("\u039cW", completeNumericUnit);
		
		/* 이하 한글 단위들  */
		GigaNumericUnit gigaNumericUnit = new GigaNumericUnit();
		
		// The bare prefix maps to its own handler while the longer compounds below map to the
		// default one. The descending-length search tries a compound such as the five-character
		// key before falling back to this two-character key.
		unitMap.put("기가", gigaNumericUnit);
		unitMap.put("기가바이트", defaultNumericUnit);
		unitMap.put("기가와트", defaultNumericUnit);
		unitMap.put("기가헤르츠", defaultNumericUnit);
		unitMap.put("기압", defaultNumericUnit);
		unitMap.put("길더", defaultNumericUnit);
		unitMap.put("꼭지", defaultNumericUnit);
		unitMap.put("나노", defaultNumericUnit);
		unitMap.put("나노와트", defaultNumericUnit);
		unitMap.put("나노헤르츠", defaultNumericUnit);
		unitMap.put("누에보", defaultNumericUnit);
		unitMap.put("뉴킵", defaultNumericUnit);
		unitMap.put("뉴질랜드달러", defaultNumericUnit);
		unitMap.put("뉴턴", defaultNumericUnit);
		
		LiNumericUnit liNumericUnit = new LiNumericUnit();
		
		// This one-character key and the Chinese-character variant below map to different
		// handlers.
		unitMap.put("리", liNumericUnit);
		unitMap.put("里", defaultNumericUnit);
		
		MahaNumericUnit mahaNumericUnit = new MahaNumericUnit();
		
		// This key has a dedicated handler of its own, so acceptance depends on that handler
		// rather than on the shared default.
		unitMap.put("마하", mahaNumericUnit);
		
		MegaNumericUnit megaNumericUnit = new MegaNumericUnit();
		
		// As with the giga prefix, the bare prefix gets its own handler and the longer compounds
		// below use the default.
		unitMap.put("메가", megaNumericUnit);
		unitMap.put("메가바이트", defaultNumericUnit);
		unitMap.put("메가와트", defaultNumericUnit);
		unitMap.put("메가파스칼", defaultNumericUnit);
		unitMap.put("메가헤르츠", defaultNumericUnit);
		unitMap.put("메타", defaultNumericUnit);
		unitMap.put("미터", defaultNumericUnit);
		unitMap.put("밀리", defaultNumericUnit);
		unitMap.put("밀리그램", defaultNumericUnit);
		unitMap.put("밀리리터", defaultNumericUnit);
		unitMap.put("밀리미터", defaultNumericUnit);
		unitMap.put("밀리와트", defaultNumericUnit);
		unitMap.put("밀리헤르츠", defaultNumericUnit);
		unitMap.put("바레인디나르", defaultNumericUnit);
		unitMap.put("바이트", defaultNumericUnit);
		unitMap.put("배럴", defaultNumericUnit);
		unitMap.put("볼트", defaultNumericUnit);
		unitMap.put("비트", defaultNumericUnit);
		unitMap.put("섭씨", defaultNumericUnit);
		unitMap.put("섭씨온도", defaultNumericUnit);
		unitMap.put("세르비아디나르", defaultNumericUnit);
		unitMap.put("세제곱미터", defaultNumericUnit);
		unitMap.put("세제곱센티미터", defaultNumericUnit);
		unitMap.put("세제곱야드", defaultNumericUnit);
		unitMap.put("세제곱인치", defaultNumericUnit);
		unitMap.put("세제곱피트", defaultNumericUnit);
		unitMap.put("센치", defaultNumericUnit);
		unitMap.put("센치메타", defaultNumericUnit);
		unitMap.put("센치미터", defaultNumericUnit);
		unitMap.put("센티", defaultNumericUnit);
		unitMap.put("센티메타", defaultNumericUnit);
		unitMap.put("센티메터", defaultNumericUnit);
		unitMap.put("센티미터", defaultNumericUnit);
		unitMap.put("수주밀리미터", defaultNumericUnit);
		unitMap.put("알피엠", defaultNumericUnit);
		unitMap.put("암페어", defaultNumericUnit);
		unitMap.put("액사헤르츠", defaultNumericUnit);
		unitMap.put("에스쿠도", defaultNumericUnit);
		unitMap.put("에이커", defaultNumericUnit);
		unitMap.put("엑사바이트", defaultNumericUnit);
		unitMap.put("엑사와트", defaultNumericUnit);
		unitMap.put("영국파운드", defaultNumericUnit);
		unitMap.put("오스트레일리아달러", defaultNumericUnit);
		unitMap.put("와트", defaultNumericUnit);
		unitMap.put("요르단디나르", defaultNumericUnit);
		unitMap.put("요타와트", defaultNumericUnit);
		unitMap.put("요타헤르츠", defaultNumericUnit);
		unitMap.put("욕토", defaultNumericUnit);
		unitMap.put("욕토헤르츠", defaultNumericUnit);
		unitMap.put("욬토와트", defaultNumericUnit);
		unitMap.put("위안", defaultNumericUnit);
		unitMap.put("이라크디나르", defaultNumericUnit);
		unitMap.put("이스쿠두", defaultNumericUnit);
		unitMap.put("인치", defaultNumericUnit);
		unitMap.put("인티", defaultNumericUnit);
		unitMap.put("입방메다", defaultNumericUnit);
		unitMap.put("입방메터", defaultNumericUnit);
		unitMap.put("입방미터", defaultNumericUnit);
		unitMap.put("입방센치", defaultNumericUnit);
		unitMap.put("입방센티", defaultNumericUnit);
		unitMap.put("입방야드", defaultNumericUnit);
		unitMap.put("입방인치", defaultNumericUnit);
		unitMap.put("입방인티", defaultNumericUnit);
		unitMap.put("입방피트", defaultNumericUnit);
		unitMap.put("町", defaultNumericUnit);
		unitMap.put("제곱미터", defaultNumericUnit);
		unitMap.put("제곱센티미터", defaultNumericUnit);
		unitMap.put("제곱야드", defaultNumericUnit);
		unitMap.put("제곱인치", defaultNumericUnit);
		unitMap.put("제곱킬로미터", defaultNumericUnit);
		unitMap.put("제곱피트", defaultNumericUnit);
		unitMap.put("제타", defaultNumericUnit);
		unitMap.put("제타와트", defaultNumericUnit);
		unitMap.put("제타헤르츠", defaultNumericUnit);
		unitMap.put("젭토", defaultNumericUnit);
		unitMap.put("젭토와트", defaultNumericUnit);
		unitMap.put("젭토헤르츠", defaultNumericUnit);
		unitMap.put("즈워티", defaultNumericUnit);
		unitMap.put("즐로티", defaultNumericUnit);
		unitMap.put("지멘스", defaultNumericUnit);
		unitMap.put("尺", defaultNumericUnit);
		unitMap.put("키로그람", defaultNumericUnit);
		unitMap.put("키로그램", defaultNumericUnit);
		unitMap.put("킬로헤르츠", defaultNumericUnit);
		unitMap.put("테라", defaultNumericUnit);
		unitMap.put("테라바이트", defaultNumericUnit);
		unitMap.put("테라와트", defaultNumericUnit);
		unitMap.put("테라헤르츠", defaultNumericUnit);
		// This key maps to the complete handler, while the neighbouring area spellings map to the
		// default handler.
		unitMap.put("평", completeNumericUnit);
		unitMap.put("평방미터", defaultNumericUnit);
		unitMap.put("평방야드", defaultNumericUnit);
		unitMap.put("평방인치", defaultNumericUnit);
		unitMap.put("평방자", defaultNumericUnit);
		unitMap.put("평방피트", defaultNumericUnit);
		unitMap.put("피트", defaultNumericUnit);
		unitMap.put("海里", defaultNumericUnit);
		unitMap.put("헤르체코비나", defaultNumericUnit);
		unitMap.put("헤르츠", defaultNumericUnit);
		unitMap.put("헥타르", defaultNumericUnit);
		unitMap.put("헥토", defaultNumericUnit);
		unitMap.put("헥토와트", defaultNumericUnit);
		unitMap.put("헥토파스칼", defaultNumericUnit);
		unitMap.put("헥토헤르츠", defaultNumericUnit);
		unitMap.put("헨리", defaultNumericUnit);
		unitMap.put("호주달러", defaultNumericUnit);
		unitMap.put("화씨", defaultNumericUnit);
		unitMap.put("화씨온도", defaultNumericUnit);
		unitMap.put("흐리브냐", defaultNumericUnit);
		
		unitMap.put("개월", defaultNumericUnit);
		unitMap.put("회차", defaultNumericUnit);
		unitMap.put("회분", defaultNumericUnit);
		
		// 비율, 단위 들
		PercentNumericUnit percentNumericUnit = new PercentNumericUnit();
		// All three percent spellings share one handler, so it sees the same inputs whichever
		// spelling matched.
		unitMap.put("%", percentNumericUnit);
		unitMap.put("프로", percentNumericUnit);
		unitMap.put("퍼센트", percentNumericUnit);
		
		
		// 횟수,회전,덩어리
		HoeNumericUnit hoeNumericUnit = new HoeNumericUnit();
		
		// These two single-character keys use different handlers: one is dedicated and the other
		// is the shared complete handler.
		unitMap.put("회", hoeNumericUnit);
		unitMap.put("배", completeNumericUnit);
		
		// 층수
		unitMap.put("층", defaultNumericUnit);
		
		// 주소, 번지, 코드
		unitMap.put("동", new DongNumericUnit());
		// Both handlers here are created inline, so no other key shares these instances.
		unitMap.put("호", new HoNumericUnit());
		unitMap.put("단지", defaultNumericUnit);
		unitMap.put("번지", defaultNumericUnit);
		
		GilNumericUnit gilNumericUnit = new GilNumericUnit();
		unitMap.put("길", gilNumericUnit);
		// This key contains an inner space. Only leading spaces are stripped in isNumeric, so the
		// space must appear in the text exactly as written here. The one-character key above is
		// tried only if neither of these longer keys is accepted.
		unitMap.put("번 길", defaultNumericUnit);
		unitMap.put("번길", defaultNumericUnit);
		
		// 인원수
		unitMap.put("군데", defaultNumericUnit);
		unitMap.put("인", completeNumericUnit);
		unitMap.put("인당", completeNumericUnit);
		unitMap.put("명", defaultNumericUnit);
		
		// 순서
		unitMap.put("마리", completeNumericUnit);
		unitMap.put("번", completeNumericUnit);
		unitMap.put("번째", defaultNumericUnit);
		
		// 나이 
		AgeNumericUnit ageNumericUnit = new AgeNumericUnit();
		// Two age spellings share one handler.
		unitMap.put("살", ageNumericUnit);
		unitMap.put("세", ageNumericUnit);
		unitMap.put("장", completeNumericUnit);
		

		// 가격
		PriceNumericUnit priceNumericUnit = new PriceNumericUnit();
		unitMap.put("달러", priceNumericUnit);
		// This replaces the earlier DOLLER entry that mapped to the complete handler, so DOLLER
		// now resolves to the price handler; DOLLAR keeps the complete handler.
		unitMap.put("DOLLER", priceNumericUnit);
		unitMap.put("불", priceNumericUnit);
		unitMap.put("백만불", priceNumericUnit);
		unitMap.put("백달러", priceNumericUnit);
		
		// 대각선인치
		unitMap.put("inch", defaultNumericUnit);
		// These re-put keys already hold the default handler from earlier puts, so the map is
		// unchanged for them. The lower-case "inch" is a new key, needed because lookup is
		// case-sensitive.
		unitMap.put("INCH", defaultNumericUnit);
		unitMap.put("인치", defaultNumericUnit);
		unitMap.put("쎈치", defaultNumericUnit);
		unitMap.put("센치", defaultNumericUnit);
		
		// 시간
		TimeNumericUnit timeNumericUnit= new TimeNumericUnit();
		// Hour, minute and second spellings share one time handler, which receives the text after
		// the matched character as its second argument.
		unitMap.put("시", timeNumericUnit);
		unitMap.put("분", timeNumericUnit);
		unitMap.put("초", timeNumericUnit);
		unitMap.put("자리", completeNumericUnit);
		
		// The puts below replace earlier mappings: METER moves from the complete handler to this
		// one, and the two Korean meter spellings move from the default handler to this one.
		DistanceNumericUnit distanceNumericUnit = new DistanceNumericUnit();
		unitMap.put("키로메다", distanceNumericUnit);
		unitMap.put("키로메타", distanceNumericUnit);
		unitMap.put("키로미터", distanceNumericUnit);
		unitMap.put("KM", distanceNumericUnit);
		unitMap.put("키로", distanceNumericUnit);
		unitMap.put("METER", distanceNumericUnit);
		unitMap.put("미터", distanceNumericUnit);
		unitMap.put("메타", distanceNumericUnit);
		// 개
		GaeNumericUnit gaeNumericUnit = new GaeNumericUnit();
		// This single-character key is reached only after every longer prefix has been absent or
		// rejected.
		unitMap.put("개", gaeNumericUnit);
		
		// 월
		WolNumericUnit wolNumericUnit = new WolNumericUnit();
		// The two month-related keys use different handlers: one is dedicated and the other is the
		// shared complete handler.
		unitMap.put("월", wolNumericUnit);
		unitMap.put("달", completeNumericUnit);

		// 일
		KoreanDayNumericUnit koreanDayNumericUnit = new KoreanDayNumericUnit();
		unitMap.put("일", koreanDayNumericUnit);
		
		// 04:00 시
		KoreanTimeNumericUnit koreanTimeNumericUnit = new KoreanTimeNumericUnit();
		
		// 주
		JooNumericUnit jooNumericUnit = new JooNumericUnit();
		unitMap.put("주", jooNumericUnit);
		
		// 원
		WonNumericUnit wonNumericUnit = new WonNumericUnit();
		// The compound currency keys of two to three characters are tried before the one-character
		// key. For example, with two-character keys present, the text after a number that starts
		// with the ten-thousand form is matched as that two-character key first.
		unitMap.put("원", wonNumericUnit);
		unitMap.put("천원", wonNumericUnit);
		unitMap.put("억원", wonNumericUnit);
		unitMap.put("백원", wonNumericUnit);
		unitMap.put("십원", wonNumericUnit);
		unitMap.put("만원", wonNumericUnit);
		unitMap.put("백만원", wonNumericUnit);
		
		// 년
		YearNumericUnit yearNumericUnit = new YearNumericUnit();
		NyeonNumericUnit nyeonNumericUnit = new NyeonNumericUnit();
		// Three year-related keys are split between two handlers; the spaced spelling matches only
		// with exactly one inner space.
		unitMap.put("년", nyeonNumericUnit);
		unitMap.put("년 도", nyeonNumericUnit);
		unitMap.put("년제", yearNumericUnit);
		
		// 85년식
		YearModelNumericUnit yearModelNumericUnit = new YearModelNumericUnit();
		// Both year-model spellings share one handler; the second contains an inner space that
		// must match exactly.
		unitMap.put("연식", yearModelNumericUnit);
		unitMap.put("연 식", yearModelNumericUnit);
		
		// 2000씨씨
		CcNumericUnit ccNumericUnit = new CcNumericUnit();
		// Four spellings share one handler, with both casings of the Latin form listed because
		// lookup is case-sensitive.
		unitMap.put("씨씨", ccNumericUnit);
		unitMap.put("씨 씨", ccNumericUnit);
		unitMap.put("CC", ccNumericUnit);
		unitMap.put("cc", ccNumericUnit);
		
		// 7인승, 7명
		SeaterNumericUnit seaterNumericUnit = new SeaterNumericUnit();
		unitMap.put("인승", seaterNumericUnit);
		
		// 완전 단위 (5톤, 30톤, 150톤 등)
		WeightCompleteNumericUnit weightCompleteNumericUnit = new WeightCompleteNumericUnit();
		// This is the last entry put before the length scan below, so every key put above has its
		// length counted.
		unitMap.put("톤", weightCompleteNumericUnit);
		
		
	    // Collects each distinct key length once. The HashSet removes repeats, so many one- and
	    // two-character keys contribute a single 1 and a single 2.
	    Set<Integer> set = new HashSet<Integer>();
	    Set<String> keySet = unitMap.keySet();
		for(String key : keySet) {
			set.add(key.length());
		}
		// HashSet iteration order is unspecified, so the copied array is sorted before use.
		int[] array = new int[set.size()];
		int i = 0;
		for(Integer length : set) {
			array[i] = length;
			i++;
		}
		// 지금까지 구한 단위명들의 길이값을 오름차순으로 정렬
		Arrays.sort(array);
		
		// Reverses the ascending array into a new one. For example, ascending [1, 2, 3] becomes
		// [3, 2, 1], so isNumeric tries longer keys first.
		int[] descArray = new int[array.length];
		i = 0;
		// 길이값을 내림차순으로 변경!!!!!!
		for(int j=array.length-1;j>-1;j--) {
			descArray[i] = array[j];
			i++;
		}
		this.lengthSortDescArray = descArray;
	}

	/**
	 * Returns the internal array itself, so any change a caller makes to it changes the lengths
	 * isNumeric tries.
	 */
	public int[] getLengthSortDescArray() {
		return lengthSortDescArray;
	}

	/**
	 * Returns the live map. A key added through it is visible to isKey, but isNumeric can only
	 * find it if its length already occurs in lengthSortDescArray.
	 */
	public Map<String, NumericUnit> getUnitMap() {
		return unitMap;
	}
	
	/**
	 * Scans prefixes of the space-trimmed unit text from longest to shortest key length. A prefix
	 * that is a key but is rejected by its handler does not end the search; shorter prefixes are
	 * still tried. For example, with "  만원이다": two spaces are skipped, lengths above 4 are
	 * skipped, and "만원이다" and "만원이" are not keys. "만원" is a key, so WonNumericUnit gets "이다". If
	 * it accepts, the result has end offset 2 + 2 = 4 and text "만원". If it rejects, the
	 * one-character prefix "만" is tried, is not a key, and the method returns null.
	 */
	public NumericUnitResult isNumeric(String numberValue, String unitValue) {
		
		// A null unit text gives null without consulting any handler; numberValue is not checked
		// here and is only passed to the handlers.
		if(unitValue == null) return null;

		// 앞쪽 공백 건너뛰기
		int startIndex = 0;
		// Counts only the ' ' character, so tabs and other whitespace are not skipped and stay
		// part of the text being matched. An all-space input ends with startIndex equal to its
		// length.
		for(int i = 0; i<unitValue.length(); i++) {
			if(unitValue.charAt(i) != ' ') break;
			startIndex ++;
		}

		// After this the text may be empty, and then every length is larger than it, so no prefix
		// is tried and null is returned.
		unitValue = unitValue.substring(startIndex);

		// 긴 단위명부터 일치 여부 확인
		for(int i=0;i<lengthSortDescArray.length;i++) {
			// Key lengths longer than the remaining text are skipped, because substring would
			// throw for them.
			if(lengthSortDescArray[i] <= unitValue.length()) {
				String unitCheck = unitValue.substring(0,lengthSortDescArray[i]);
				NumericUnit numericUnit = unitMap.get(unitCheck);

				if(numericUnit != null) {
					String nextValue = null;
					// When the matched key covers the whole remaining text, the handler receives
					// null instead of an empty string as the following text.
					if(lengthSortDescArray[i] < unitValue.length()) {
						nextValue = unitValue.substring(lengthSortDescArray[i]);
					}
					boolean isRealUnit = numericUnit.isNumeric(numberValue, nextValue);
					
					if(isRealUnit) {
						// The end offset is measured in the caller's original string, including
						// the skipped leading spaces, so the caller can resume right after the
						// unit.
						NumericUnitResult numericUnitResult = new NumericUnitResult(numericUnit, startIndex + unitCheck.length(), unitCheck);
						return numericUnitResult;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Tests an exact key only, without trimming leading spaces and without the prefix search or
	 * handler check used by isNumeric.
	 */
	public boolean isKey(String unitKey) {
		return unitMap.containsKey(unitKey);
	}
	
	/**
	 * Prints "abcd", showing that splitting at an index with substring(0, n) and substring(n)
	 * loses no characters, the same split isNumeric uses for the unit and the text after it.
	 */
	public static void main(String[] args) {

		String a = "abcd";
		
		System.out.println(a.substring(0, 2) + a.substring(2));
		
	}
	

}
