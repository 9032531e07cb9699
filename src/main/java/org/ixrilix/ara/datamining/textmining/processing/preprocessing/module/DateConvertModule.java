/*
 * Finds date and time expressions in Korean text and replaces each one with the output of a
 * formatter, mostly numeric forms such as yyyy-MM-dd or yyyy-MM-dd HH:mm. Each call to execute
 * gets a new Convertor. The Convertor swaps native counting words for Roman numerals, turns runs
 * of Sino-Korean digits and units into Arabic numbers, and then matches an ordered list of regexes
 * on that converted text. Overlapping matches are settled by length, each winning range is mapped
 * back onto the untouched input using the recorded length changes, and the input is rebuilt with
 * each range replaced by the formatter output for its TimeType. Relative and time-only expressions
 * are resolved against the current clock.
 */
package org.ixrilix.ara.datamining.textmining.processing.preprocessing.module;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ixrilix.common.util.DateUtil;

/**
 * 한글날짜 시간 숫자시간을 모두 표준 날짜 시간 포맷인 yyyy-MM-dd HH:mm:ss 형태로 변경한다
 */
public class DateConvertModule implements DocumentPreprocessingModule {
	/**
	 * Half-open character range [start, end); its fields are changed in place when a match is
	 * mapped back onto the input, and the TreeMaps below order and identify ranges by start alone.
	 */
	private class FindedIndex{
		public int start;
		public int end;
		
		public FindedIndex(int start, int end){
			this.start=start;
			this.end=end;
		}
	}
	
	private enum TimeType{FULL, FULL_TIME, DATE, TIME, TIME_ADD}
	/**
	 * One search pattern; the constructor's entries leave findValue empty, and
	 * regexPatternFindAndReplace makes a copy per match that holds the matched text there.
	 */
	private class TimeRegexp{
		String regExp;
		String convertFormat;
		String findValue;
		TimeType timeType;
		
		public TimeRegexp(String regExp, String convertFormat, String findValue, TimeType timeType){
			this.regExp = regExp;
			this.convertFormat = convertFormat;
			this.findValue = findValue;
			this.timeType = timeType;
		}
	}

	/**
	 * Keys are tried as prefixes at each position in findNumberIndex, and their longest length
	 * sets MAX_PATTERN_CNT; hangleTimeMap's keys only count toward that length.
	 */
	private Map<String, Long> koreanNumberLongMap = new HashMap<String, Long>();
	/**
	 * Native counting words mapped to Roman numerals Ⅰ–Ⅸ, which are one character each and sit in
	 * NUMBER as the digits 1–9, so findNumberIndex treats them like 일 through 구.
	 */
	private Map<String, String> koreanNumberConvertMap = new HashMap<String, String>();
	private Map<String, Long> hangleTimeMap = new HashMap<String, Long>();

	private final String number = "ⅠⅡⅢⅣⅤⅥⅦⅧⅨ영일이삼사오육칠팔구";
	private final String unit = "열십백천";
	
	Set<String> measureList = new HashSet<String>();
	Map<String, String> specialMap = new HashMap<String, String>();
	
	/**
	 * Digit layout both converters rely on: Ⅰ–Ⅸ at positions 0–8 stand for 1–9, 영 is at 9, and 일
	 * through 구 at 10–18 stand for 1–9.
	 */
	final String NUMBER = "ⅠⅡⅢⅣⅤⅥⅦⅧⅨ영일이삼사오육칠팔구";
	final String UNIT = "열십백천";
	/**
	 * Multiplier for each UNIT character by position: 열 and 십 are 10, 백 is 100, 천 is 1000.
	 */
	final long[] UNIT_NUM = {10,10,100,1000};
	
	final String CONVERT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
	
	/**
	 * Order matters: a later pattern only replaces an overlapping earlier match when its own match
	 * is strictly longer.
	 */
	private List<TimeRegexp> timeRegexpList = new ArrayList<TimeRegexp>();
	
	public DateConvertModule(){
		// DATE: four-digit year, then month and day separated by 년/월, -, / or ., with optional
		// spaces and an optional trailing 일 or separator.
		timeRegexpList.add(new TimeRegexp(
				"\\d\\d\\d\\d(년|\\-|/|\\.)(\\s|\\t)*\\d{1,2}(월|\\-|/|\\.)(\\s|\\t)*\\d{1,2}(일|\\-|/|\\.)?"
				, "yyyy-MM-dd", "", TimeType.DATE));
		
		// FULL: two- or four-digit year, then the date, an optional AM/PM marker, the hour, a
		// minute ending in 분 or :, and seconds.
		timeRegexpList.add(new TimeRegexp(
				"(19|20)?\\d\\d(년|\\-|/|\\.)(\\s|\\t)*\\d{1,2}(월|\\-|/|\\.)(\\s|\\t)*\\d{1,2}(일|\\-|/|\\.)?(\\s|\\t)*(오전|오후|AM|PM|am|pm)?(\\s|\\t)*\\d{1,2}(시|:)?(\\s|\\t)*\\d{1,2}(분|:)(\\s|\\t)*\\d{1,2}(초)?"
				, CONVERT_DATE_PATTERN
				, "", TimeType.FULL));
	
		// FULL_TIME: like FULL without seconds, with the AM/PM marker placed directly before the
		// hour digits.
		timeRegexpList.add(new TimeRegexp(
				"(19|20)?\\d\\d(년|\\-|/|\\.)(\\s|\\t)*\\d{1,2}(월|\\-|/|\\.)(\\s|\\t)*\\d{1,2}(일|\\-|/|\\.)?(\\s|\\t)*(오전|오후|AM|PM|am|pm)?\\d{1,2}(시|:)?(\\s|\\t)*\\d{1,2}(분)?"
				, CONVERT_DATE_PATTERN
				, "", TimeType.FULL_TIME));
		
		// TIME: hour and minute written h:mm and followed by 분 or 에.
		timeRegexpList.add(new TimeRegexp(
				"\\d{1,2}:(\\s|\\t)*\\d{1,2}(\\s|\\t)*(분|에)"
				, "yyyy-MM-dd HH:mm"
				, "", TimeType.TIME));
	
		timeRegexpList.add(new TimeRegexp(
				"\\d{1,2}시(\\s|\\t)*\\d{1,2}(\\s|\\t)*(분|에)"
				, "yyyy-MM-dd HH:mm"
				, "", TimeType.TIME));
		
		// TIME_ADD: a one- or two-digit count, a unit, and a word meaning before or after.
		timeRegexpList.add(new TimeRegexp(
				"\\d{1,2}(년|월|주|일|시|시간|분)(\\s|\\t)*(후|전|뒤|이후|이전|앞)"
				, "yyyy-MM-dd HH:mm"
				, "", TimeType.TIME_ADD));
		
		//string to string
		{
			// The two-syllable words here shrink by one character when replaced, which is why
			// execute records their positions.
			koreanNumberConvertMap.put("한", "Ⅰ");
			koreanNumberConvertMap.put("두", "Ⅱ");
			koreanNumberConvertMap.put("세", "Ⅲ");
			koreanNumberConvertMap.put("네", "Ⅳ");
			koreanNumberConvertMap.put("다섯", "Ⅴ");
			koreanNumberConvertMap.put("여섯", "Ⅵ");
			koreanNumberConvertMap.put("일곱", "Ⅶ");
			koreanNumberConvertMap.put("여덟", "Ⅷ");
			koreanNumberConvertMap.put("아홉", "Ⅸ");
		}
		
		//시간 단어
		{
			measureList.add("시");
			measureList.add("분");
			measureList.add("초");
			measureList.add("일");
			measureList.add("월");
			measureList.add("년");
			measureList.add("주");
		}
	}
	
	/**
	 * Holds the state of one conversion; execute fills its list and maps step by step, and later
	 * steps read what earlier steps stored.
	 */
	private class Convertor{
		/**
		 * Number runs in the order findNumberIndex finds them; nothing clears this list, so a
		 * Convertor serves one execute call.
		 */
		private List<FindedIndex> findNumberList = new LinkedList<DateConvertModule.FindedIndex>();
		/**
		 * Maps each run before digit conversion to its range after conversion.
		 */
		private Map<FindedIndex, FindedIndex> changedNumberMap;
		/**
		 * Matched ranges in input coordinates, ordered by start; a second range with the same
		 * start overwrites the first.
		 */
		private Map<FindedIndex, TimeRegexp> finalReplaceMap;
		/**
		 * Length of the longest key in koreanNumberLongMap or hangleTimeMap; findNumberIndex reads
		 * this many characters at each position.
		 */
		private int MAX_PATTERN_CNT = 0;
		
		/**
		 * Both maps compare start alone, so two ranges with the same start count as one key.
		 */
		public Convertor(){
			finalReplaceMap = new TreeMap<DateConvertModule.FindedIndex, DateConvertModule.TimeRegexp>(new Comparator<FindedIndex>(){
				public int compare(FindedIndex o1, FindedIndex o2) {
					Integer o1Start = o1.start;
					Integer o2Start = o2.start;
					return o1Start.compareTo(o2Start);
				}
			});
			changedNumberMap = new TreeMap<DateConvertModule.FindedIndex, DateConvertModule.FindedIndex>(new Comparator<FindedIndex>(){
				public int compare(FindedIndex o1, FindedIndex o2) {
					Integer o1Start = o1.start;
					Integer o2Start = o2.start;
					return o1Start.compareTo(o2Start);
				}
			});
			for(String temp : koreanNumberLongMap.keySet()){
				if(MAX_PATTERN_CNT < temp.length()) MAX_PATTERN_CNT = temp.length();
			}
			for(String temp : hangleTimeMap.keySet()){
				if(MAX_PATTERN_CNT < temp.length()) MAX_PATTERN_CNT = temp.length();
			}
		}
		
		/**
		 * Reads Sino-Korean numerals: each digit sets num, each unit adds num (or 1 if no digit
		 * came before it) times its value into tmpResult, and a trailing digit is added as ones.
		 * Example: 삼천오백 gives 3×1000 + 5×100 = 3500.
		 */
		public long hangulToNum(String input) {
			input = input.replace(" ", "");
			long result = 0;
			long tmpResult = 0;
			long num = 0;

			// Returning delimiters makes each unit its own token, with the digits between units as
			// separate tokens.
			StringTokenizer st = new StringTokenizer(input, unit, true);
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				int check = NUMBER.indexOf(token);
				// 일 to 구 sit ten places after Ⅰ to Ⅸ, so this folds them onto 0–8, and num = check
				// + 1 gives 1–9.
				if (check>=10) check -= 10;
			
				// token 이 단위라면 누적, number 라면 변수 num update
				if (check == -1) {
					// A unit with no digit before it counts once, so 십 alone gives 10.
					if ("만억조".indexOf(token) == -1) tmpResult += (num != 0 ? num : 1) * UNIT_NUM[unit.indexOf(token)];
					else {
						tmpResult += num;
						result += (tmpResult != 0 ? tmpResult : 1) * UNIT_NUM[unit.indexOf(token)];
						tmpResult = 0;
					}
					
					num = 0;
				}
				else num = check + 1;
			}
			return result + tmpResult + num;
		}
		
		/**
		 * The steps run in this order because each one reads what the previous one produced:
		 * positions are recorded on src, words are swapped in converted, runs become digits, and
		 * only then are the patterns matched and mapped back onto src.
		 */
		public String execute(String src){
			String converted = src;
			// This list belongs to the enclosing module and is shared by its Convertors, so it is
			// emptied before use.
			replacedPointList.clear();
			/*
			 * 한글 숫자를 숫자로 변환한다
			 */
			for( String koreanNumberConvertKey : koreanNumberConvertMap.keySet() ){
				if(
				/*
				 * 다섯~아홉은 대부분 고유명사나 기타용도로 날짜 데이터 변경에 영향을 끼칠수 있다. 
				 * 이의 판별을 위하여 위치를 찾아서 저장한다
				 */
					"다섯여섯일곱여덟아홉".contains(koreanNumberConvertKey)
				){
					// Positions are taken in src, the text that is rebuilt later; searching again
					// from index+1 catches each occurrence.
					int index = src.indexOf(koreanNumberConvertKey);
					while( index >= 0 ){
						replacedPointList.add(index);
						index = src.indexOf(koreanNumberConvertKey, index+1);
					}
				}
				
				// Every occurrence is replaced; the keys come in HashMap order.
				converted = converted.replace(koreanNumberConvertKey, koreanNumberConvertMap.get(koreanNumberConvertKey));
			}
			
			/*
			 * 날짜 정보가 될 수 있는 데이터를 찾아 리스트로 가져온다
			 */
			findNumberIndex(converted);
			/*
			 * 숫자로 변경된 데이터를 일반 숫자로 변경한다
			 */
			converted = convertNumber(converted);
			
			// Any exception raised while matching, mapping or formatting, such as a failed
			// parseInt, makes this method return the input unchanged.
			try{
				converted = regexPatternFindAndReplace(src, converted);
			}catch(Exception e){
				return src;
			}
			return converted;
		}
		
		private String regexPatternFindAndReplace(String original, String converted){
			// Holds the matches that currently win their overlapping region, keyed by FindedIndex
			// identity because that class does not override equals or hashCode.
			Map<FindedIndex, TimeRegexp> regexFindedMap = new HashMap<DateConvertModule.FindedIndex, DateConvertModule.TimeRegexp>();
			for(TimeRegexp timeRegexp : timeRegexpList){
				String regex = timeRegexp.regExp;
				Pattern pattern = Pattern.compile(regex);
				Matcher matcher = pattern.matcher(converted);
				while(matcher.find()){
					/*
					 * 이미 findedPattern에 존재하는 매칭정보인지 검색
					 */
					boolean alreadyIn = false;
					for(Iterator<FindedIndex> it = regexFindedMap.keySet().iterator(); it.hasNext();){
						FindedIndex alreadyIndex = it.next();
						// An earlier match overlaps when this match's start or end lies inside it,
						// ends included, so back-to-back matches also compete. A stored match at
						// least as long wins and this one is dropped; a shorter stored match is
						// removed, so a stored [0,10) gives way to a new [0,16).
						if (
								(alreadyIndex.start <= matcher.start() && alreadyIndex.end >= matcher.start())
								|| (alreadyIndex.start <= matcher.end() && alreadyIndex.end >= matcher.end())
								){
							/*
							 * 기존에 이미 매칭된 패턴이 있고 길이가 같거나 길경우 스킵,
							 * 자신이 더 길경우 기존거를 삭제하고 자신것을 추가한다
							 */
							int sourceLen = matcher.end() - matcher.start();
							int loopLen = alreadyIndex.end - alreadyIndex.start;
							if(loopLen >= sourceLen ){
								alreadyIn = true;
								break;
							}else{
								it.remove();
							}
						}
					}
					// The copy carries the matched text, which the formatters parse.
					TimeRegexp findedTimeRegexp = new TimeRegexp(timeRegexp.regExp, timeRegexp.convertFormat, matcher.group(), timeRegexp.timeType);
					if(alreadyIn == false){
						regexFindedMap.put(new FindedIndex(matcher.start(), matcher.end())
								, findedTimeRegexp
								);
					}
				}
			}
			
			for(FindedIndex regexIndex : regexFindedMap.keySet()){
				TimeRegexp findedTimeRegexp = regexFindedMap.get(regexIndex);
				/*
				 * 한글 숫자로 변경된 부분에 대하여 위치를 찾아서 다시 원본 String에 매칭한다
				 */
				for(FindedIndex changedPreNumber : changedNumberMap.keySet()){
					// padPlus is how many characters the run lost in conversion. Example: "오백 " (3
					// characters) became "500 " (4), so padPlus is -1; a match covering the run's
					// start gets its end moved by -1, and a match starting after the run shifts
					// one place left, back into src positions.
					FindedIndex changedNumber = changedNumberMap.get(changedPreNumber);
					if(regexIndex.start <= changedNumber.start && regexIndex.end >= changedNumber.start ){
						int padPlus = (changedPreNumber.end - changedPreNumber.start) - (changedNumber.end - changedNumber.start);
						regexIndex.end += padPlus;
					}else if(regexIndex.start > changedNumber.start ){
						int padPlus = (changedPreNumber.end - changedPreNumber.start) - (changedNumber.end - changedNumber.start);
						regexIndex.start += padPlus;
						regexIndex.end += padPlus;
					}
				}
				/*
				 * 한글 숫자로 변환되지 않고 문자열에 섞인 불필요한 한글들에 대한 인덱스처리
				 */
				for(Integer replacedPoint : replacedPointList){
					// Each recorded two-syllable word became a single Roman numeral, so a match
					// covering its position grows by one and a match after it shifts right by one.
					if(regexIndex.start <= replacedPoint && regexIndex.end >= replacedPoint ){
						regexIndex.end += 1;
					}else if(regexIndex.start > replacedPoint ){
						regexIndex.start += 1;
						regexIndex.end += 1;
					}
				}
				/*
				 * 추출된 패턴이 실제 원본데이터에서 어떤 Idx에 위치하는지 기록한다.
				 */
				finalReplaceMap.put(new FindedIndex(regexIndex.start, regexIndex.end), findedTimeRegexp);
			}
			
			/*
			 * 최종적으로 원본데이터의 패턴 위치정보에 기록된 로직에 따라 치환후 완성시킨다
			 */
			StringBuilder finalResult = new StringBuilder();
			// Rebuilds from the original text: stretches between ranges are copied as they are,
			// each range is replaced by its formatter output, and the rest after the last range is
			// appended.
			int loopLen = finalReplaceMap.keySet().size();
			if(loopLen  == 0) return original;
			int originalLen = original.length();
			int i=0, lastEndLen=0;
			for(FindedIndex finalReplaceIndex : finalReplaceMap.keySet()){
				TimeRegexp timeRegexp = finalReplaceMap.get(finalReplaceIndex);
				
				if(finalReplaceIndex.start != lastEndLen)
					finalResult.append(original.substring(lastEndLen, finalReplaceIndex.start));
				lastEndLen = finalReplaceIndex.end;
				
				String replaceValue = changeTimeString(timeRegexp);
				
				finalResult.append(replaceValue);
				// The tail is appended only after the final range has been written.
				if( (i+1) == loopLen && finalReplaceIndex.end != originalLen )
					finalResult.append(original.substring(finalReplaceIndex.end, originalLen));
				i++;
			}
			
			return finalResult.toString();
		}
		
		private String changeTimeString(TimeRegexp timeRegexp){
			String findValue = timeRegexp.findValue;
			
			// Picks the formatter for the match's TimeType; each formatter receives only the
			// matched text.
			switch(timeRegexp.timeType){
			case FULL: 
				return fullLogic(findValue);
			case FULL_TIME: 
				return fullTimeLogic(findValue);
			case DATE: 
				return dateLogic(findValue);
			case TIME: 
				return timeLogic(findValue);
			case TIME_ADD: 
				return timeAddLogic(findValue);
			}
			
			return null;
		}
		
		/**
		 * Turns a FULL_TIME match into yyyy-MM-dd HH:mm:00; a PM or 오후 marker adds 12 to the hour.
		 * Example: "10.3.4 PM3시20분" loses 분 and becomes "10.3.4 3시20" with timePlus 12; it then
		 * splits into "10.3.4" and "3:20" and gives 2010-03-04 15:20:00.
		 */
		private String fullTimeLogic(String findValue){
			findValue = findValue.trim();
			if( findValue.endsWith("분") )
				findValue = findValue.substring(0, findValue.length()-1);
			findValue = findValue.toLowerCase();
			
			int timePlus = 0;
			if(findValue.contains("pm")){
				timePlus = 12;
				findValue = findValue.replace("pm", "");
			}
			else if(findValue.contains("오후")){
				timePlus = 12;
				findValue = findValue.replace("오후", "");
			}
			else if(findValue.contains("am"))
				findValue= findValue.replace("am", "");
			else if(findValue.contains("오전")){
				timePlus = 0;
				findValue = findValue.replace("오전", "");
			}
			
			// 일 splits the date from the time; without it the first space does. In the time part
			// 시 counts as :.
			String timeStr;
			if(findValue.contains("일")){
				timeStr = findValue.substring(findValue.indexOf("일")+1);
				findValue = findValue.substring(0, findValue.indexOf("일"));
			}else{
				timeStr = findValue.split(" ")[1];
				findValue = findValue.split(" ")[0];
			}
			timeStr = timeStr.replace("시", ":");
			
			// Date separators become colons, so year, month and day are the first three pieces.
			findValue = findValue.replaceAll("년|월|\\-|/|\\.", ":");
			String year = String.format("%d", Integer.parseInt(findValue.split(":")[0].trim()));
			String month = String.format("%02d", Integer.parseInt(findValue.split(":")[1].trim()));
			String day = String.format("%02d", Integer.parseInt(findValue.split(":")[2].trim()));
			String hour = String.format("%02d", Integer.parseInt(timeStr.split(":")[0].trim())+timePlus);
			String min = String.format("%02d", Integer.parseInt(timeStr.split(":")[1].trim()));
			
			// Two-digit years 00–29 become 20xx and 30–99 become 19xx, so 10 gives 2010 and 95
			// gives 1995.
			if(year.length() == 2){
				if( Integer.parseInt(findValue.split(":")[0].trim()) >= 0 && Integer.parseInt(findValue.split(":")[0].trim()) < 30 ) year = "20" + year;
				else year = "19"+year;
			}
			return (year + "-" + month + "-" + day + " " + hour + ":" + min + ":00");
		}
		
		/**
		 * Returns a FULL match as matched, minus surrounding spaces and a final 초, so these
		 * matches are not reformatted; it also prints a line to standard output.
		 */
		private String fullLogic(String findValue){
			findValue = findValue.trim();
			if( findValue.endsWith("초") )
				findValue = findValue.substring(0, findValue.length()-1);
			System.out.println("fullLogic");
			return findValue;
		}
		
		/**
		 * Example: "2010년 3월 4일" drops 일 and becomes "2010: 3: 4", and the trimmed pieces give
		 * 2010-03-04; two-digit years follow the same rule as fullTimeLogic.
		 */
		private String dateLogic(String findValue){
			findValue = findValue.trim();
			if( findValue.endsWith("일") )
				findValue = findValue.substring(0, findValue.length()-1);
			
			findValue = findValue.replaceAll("년|월|\\-|/|\\.", ":");
			String year = String.format("%d", Integer.parseInt(findValue.split(":")[0].trim()));
			String month = String.format("%02d", Integer.parseInt(findValue.split(":")[1].trim()));
			String day = String.format("%02d", Integer.parseInt(findValue.split(":")[2].trim()));
			
			if(year.length() == 2){
				if( Integer.parseInt(findValue.split(":")[0].trim()) >= 0 && Integer.parseInt(findValue.split(":")[0].trim()) < 30 ) year = "20" + year;
				else year = "19"+year;
			}
			return (year + "-" + month + "-" + day);
		}
		
		/**
		 * Example: "3시 20분" becomes "3: 20" and gives 03:20, placed after the date that
		 * DateUtil.getDateYmd returns for the current time; the result has no seconds.
		 */
		private String timeLogic(String findValue){
			findValue = findValue.trim();
			if( findValue.endsWith("분") || findValue.endsWith("에") )
				findValue = findValue.substring(0, findValue.length()-1);
			
			findValue = findValue.replaceAll("시|:", ":");
			String time = String.format("%02d", Integer.parseInt(findValue.split(":")[0].trim()));
			String minute = String.format("%02d", Integer.parseInt(findValue.split(":")[1].trim()));
			String timeString = DateUtil.getDateYmd(System.currentTimeMillis(), "yyyy-MM-dd") + " " + time + ":" + minute;
			return timeString;
		}
		
		/**
		 * Offsets the current time by the matched amount: 전, 이전 and 앞 subtract it, while 이후, 후 and
		 * 뒤 add it.
		 */
		private String timeAddLogic(String findValue){
			findValue = findValue.trim();
			int direction = 1;
			// 이전 also ends with 전, so it is excluded here and its two characters are stripped in
			// its own branch.
			if( findValue.endsWith("전") && !findValue.endsWith("이전") ){
				direction *= -1;
				findValue = findValue.substring(0, findValue.length()-1);
			}
			else if( findValue.endsWith("이전")  ){
				direction *= -1;
				findValue = findValue.substring(0, findValue.length()-2);
			}
			else if( findValue.endsWith("앞") ){
				direction *= -1;
				findValue = findValue.substring(0, findValue.length()-1);
			}
			else if( findValue.endsWith("이후") )
				findValue = findValue.substring(0, findValue.length()-2);
			else if( findValue.endsWith("후") || findValue.endsWith("뒤") )
				findValue = findValue.substring(0, findValue.length()-1);
			findValue = findValue.trim();
			
			long addedTime = 0;
			String timeFormat = "yyyy-MM-dd";
			
			// Units in milliseconds: 시간 and 시 are an hour, 분 a minute, 일 a day, 주 seven days, 월 30
			// days and 년 365 days; only the first four keep HH:mm in the output. Example: "3일"
			// adds 3 × 86,400,000 = 259,200,000 ms.
			if( findValue.endsWith("시간") ){
				findValue = findValue.substring(0, findValue.length()-2);
				addedTime = Long.parseLong(findValue.trim()) * 3600*1000;
				timeFormat = "yyyy-MM-dd HH:mm";
			}
			else if( findValue.endsWith("시") ){
				findValue = findValue.substring(0, findValue.length()-1);
				addedTime = Long.parseLong(findValue.trim()) * 3600*1000;
				timeFormat = "yyyy-MM-dd HH:mm";
			}
			else if( findValue.endsWith("분") ){
				findValue = findValue.substring(0, findValue.length()-1);
				addedTime = Long.parseLong(findValue.trim()) * 60*1000;
				timeFormat = "yyyy-MM-dd HH:mm";
			}
			else if( findValue.endsWith("일") ){
				findValue = findValue.substring(0, findValue.length()-1);
				addedTime = Long.parseLong(findValue.trim()) * (24*3600*1000);
				timeFormat = "yyyy-MM-dd HH:mm";
			}
			else if( findValue.endsWith("주") ){
				findValue = findValue.substring(0, findValue.length()-1);
				addedTime = Long.parseLong(findValue.trim()) * (7 * 24*3600*1000);
			}
			else if( findValue.endsWith("월") ){
				findValue = findValue.substring(0, findValue.length()-1);
				// 30 days is 2,592,000,000 ms, which is past the int range, so 30L keeps the
				// product long.
				addedTime = Long.parseLong(findValue.trim()) * (30L * 24*3600*1000);
			}
			else if( findValue.endsWith("년") ){
				findValue = findValue.substring(0, findValue.length()-1);
				addedTime = Long.parseLong(findValue.trim()) * (24*3600*1000) * 365L;
			}
			String timeString = DateUtil.getDateYmd(System.currentTimeMillis() + (addedTime * direction), timeFormat);
			return timeString;
		}
		
		/**
		 * source 문자열을 받아 한글로 되어있는 숫자를 실제 숫자로 바꾸어준다
		 * 
		 * 1. 한글 숫자인지의 여부를 판독하여 해당부분의 시작과 끝에대한 인덱스를 저장시킨다
		 * 2. 저장된 인덱스를 기반으로 substring을 생성하고 숫자로 변환한다
		 */
		private String convertNumber(String data){
			// Only read from; the output is assembled in partList.
			StringBuilder result = new StringBuilder(data);
			List<String> partList = new LinkedList<String>();
			
			int loopLen = findNumberList.size();
			int lastInsertIdx = 0;
			for(int i = 0 ; i < loopLen ; i++){
				// Runs are found left to right, so they are read here by ascending start, and the
				// text between the previous run and this one is copied unchanged.
				FindedIndex findNumber = findNumberList.get(i);
				
				/*
				 * 숫자를 중심으로 필요한 경우 공백을 포함하고 나머지를 split처리한다
				 */
				if(lastInsertIdx != findNumber.start && findNumber.start > lastInsertIdx) partList.add(result.substring(lastInsertIdx, findNumber.start));
				lastInsertIdx = findNumber.end;
				int removeCharCnt = 0;
				
				String parsedNumber = result.substring(findNumber.start, findNumber.end);
				// All whitespace is removed, including spaces inside the run; only the leading and
				// trailing spaces are put back.
				String trimedNumber = parsedNumber.replaceAll("[\\s\\t]", "");
				StringBuilder startSpace = new StringBuilder();
				StringBuilder endSpace = new StringBuilder();
				boolean startCharFinded = false;
				boolean endCharFinded = false;
				// Walks from both ends at once, collecting the spaces before the first non-space
				// character and after the last one.
				for(int j = 0, k = parsedNumber.length() ; j < parsedNumber.length(); j++, k--){
					char startChar = parsedNumber.charAt(j);
					char endChar = parsedNumber.charAt(k-1);
					
					if((startChar != ' ' && startChar != '\t') || startCharFinded) startCharFinded = true;
					else startSpace.append(startChar);
					
					if((endChar != ' ' && endChar != '\t') || endCharFinded ) endCharFinded = true;
					else endSpace.append(endChar);
				}
				removeCharCnt += parsedNumber.length() - trimedNumber.length();
				
				if( trimedNumber.length() == 1 && NUMBER.contains(trimedNumber)){
					// Maps a lone digit by its NUMBER position: Ⅰ–Ⅸ to 1–9, 영 to 0, and 일–구 to
					// 1–9.
					int index = NUMBER.indexOf(trimedNumber) >= 9 ? NUMBER.indexOf(trimedNumber)-10 : NUMBER.indexOf(trimedNumber);
					trimedNumber = Integer.toString(index+1);
					partList.add(startSpace.toString() + trimedNumber + endSpace.toString());
				}else{
					int preCharCnt = trimedNumber.length();
					// The length change joins removeCharCnt and is negative when the number grows,
					// as with 오백 (2 characters) becoming 500 (3).
					trimedNumber = Long.toString( hangulToNum(trimedNumber) );
					removeCharCnt += preCharCnt - trimedNumber.length();
					partList.add(startSpace.toString() + trimedNumber + endSpace.toString());
				}
				
				/*
				 * '한글 숫자의 위치정보'와 '변환된 한글외 숫자의 위치정보'가 다른경우 변환된 숫자의 위치정보를 기록하자
				 * 이 기록된 정보를 통해 후에 함부로 치환된 한글 문자열의 인식하지 못한 정보를 확인할 수 있다.
				 */
				FindedIndex changeNumber = new FindedIndex(
						findNumber.start, findNumber.end - (removeCharCnt - startSpace.length() - endSpace.length()));
				// The converted range keeps the start and ends after the digits and the restored
				// edge spaces. Example: the run "오백 " (length 3) has removeCharCnt 1 − 1 = 0 and
				// one end space, so its end moves from start+3 to start+4, covering "500 ".
				changedNumberMap.put(findNumber, changeNumber);
				
				/*
				 * 마지막으로 루프가 끝나면 나머지 문자열도 결과에 합친다
				 */
				if(i+1 == loopLen) partList.add(result.substring(findNumber.end, result.length()));
			}
			if(partList.size() == 0) return data;
			
			StringBuilder convertResult = new StringBuilder();
			for(String part : partList)
				convertResult.append(part);
			return convertResult.toString();
		}

		/**
		 * 한글 숫자로 판단되는 구간의 시작과 끝 인덱스를 찾아 findNumberList에 기록한다
		 */
		private void findNumberIndex(String data){
			// preFindedIdx is where the open run starts, preFindedUnitIdx is the UNIT position of
			// its last unit or -1, findedNow says whether a run is open, and oneNumberRepeat says
			// whether the last digit or unit seen was a digit.
			int preFindedIdx = -1, preFindedUnitIdx = -1;
			boolean findedNow = false, oneNumberRepeat = false;
			
			int loopLen = data.length();
			// Counts spaces at the end of the open run, so the final run can be trimmed.
			int spaceLen = 0;
			for(int i = 0 ; i < loopLen ; i++){
				String ch = String.format("%s", data.charAt(i));
				
				// Shortens the lookahead near the end of data so the substring stays inside it.
				int removePad = 0;
				if(loopLen-i < MAX_PATTERN_CNT) removePad = MAX_PATTERN_CNT - (loopLen-i);
				String patternCh = data.substring(i, i+MAX_PATTERN_CNT - removePad);
				boolean patternFinded = false;
				FindedIndex patternIndex = null;
				int patternPad = 0;
				for(String koreanNumber : koreanNumberLongMap.keySet()){
					/*
					 * 오늘은화요일 : 한글 문자열인식의 경우 버그를 방지하기 위해 시간 onlyString의 경우 시작 단어로 판별된 경우에만 한글로 처리한다
					 */
					if(patternCh.startsWith(koreanNumber)){
						patternIndex = new FindedIndex(i, i+koreanNumber.length());
						patternPad = koreanNumber.length()-1;
						patternFinded = true;
						break;
					}
				}
				
				// A key match closes any open run at i and is added as its own range; i then skips
				// the key's remaining characters.
				if(patternFinded){
					if(findedNow){
						findedNow = false;
						FindedIndex index = new FindedIndex(preFindedIdx, i);
						preFindedIdx = i;
						preFindedUnitIdx = -1;
						findNumberList.add(index);
						spaceLen = 0;
					}
					i += patternPad;
					findNumberList.add(patternIndex);
					continue;
				}
				
				/*
				 * 스페이스 바는 필요한 경우를 제외하고 탐색 카운트에서 제외
				 */
				if(ch.equals(" ") || ch.equals("\t"))	spaceLen++;
				else if(NUMBER.contains(ch)){
					/*
					 * 이전에 발견된 문자가 한글 숫자인 경우, 예) 20100304 일이영일공일사 케이스 대응
					 */
					if(oneNumberRepeat && findedNow){
						// A digit right after a digit ends the open run before it, so each digit
						// becomes its own run: "이영" yields [0,1) and [1,2), read as 2 and 0. A 일
						// in this position starts no new run.
						if(ch.equals("일")) findedNow = false;
						FindedIndex index = new FindedIndex(preFindedIdx, i);
						preFindedIdx = i;
						preFindedUnitIdx = -1;
						findNumberList.add(index);
						spaceLen = 0;
					}
					/*
					 * 처음 숫자가 발견됐을때만 처리
					 */						
					else if(findedNow == false){
						// The first digit after a break opens a run here.
						findedNow = true;
						spaceLen = 0;
						preFindedIdx = i;
						oneNumberRepeat = true;
					}
					else
						oneNumberRepeat = true;
				}
				/*
				 * 아래 로직은 기존의 한글 자동 Idx부착의 기능만을 수행한다
				 */
				else if(UNIT.contains(ch) && findedNow){
					// A unit inside an open run; the check below compares it with the run's
					// previous unit.
					oneNumberRepeat = false;
					if(preFindedUnitIdx == -1) preFindedUnitIdx = UNIT.indexOf(ch);
					else{
						int unitIdx = UNIT.indexOf(ch);
						/*
						 * 이전 단위와 이번 단위의 순서가 아래 조건에 해당하면 이전 위치까지를 하나의 숫자 구간으로 기록한다
						 */
						if((preFindedUnitIdx <= 2 && preFindedUnitIdx >= unitIdx )
								|| ( preFindedUnitIdx > 2 && unitIdx > 2 && unitIdx >= preFindedUnitIdx )
						){
							// The run closes before this unit when it is the same as or lower than
							// the previous unit in UNIT order among 열, 십 and 백, or when both are
							// 천; 천 followed by 백 keeps the run going, while 백 followed by 십 closes
							// it. The closing unit itself opens no run.
							findedNow = false;
							preFindedUnitIdx = -1;
							FindedIndex index = new FindedIndex(preFindedIdx, i);
							preFindedIdx = i;
							findNumberList.add(index);
							spaceLen = 0;
						}else{
							preFindedUnitIdx = unitIdx;
						}
					}
				}
				else if( (!NUMBER.contains(ch) 
						&& !UNIT.contains(ch))
					|| findedNow ){
					if( (!NUMBER.contains(ch) 
							&& !UNIT.contains(ch))
						&& findedNow ){
						// Only characters that are neither digits nor units get here; such a
						// character closes an open run at i, so the run can end in spaces, which
						// convertNumber strips and puts back.
						findedNow = false;
						preFindedUnitIdx = -1;
						FindedIndex index = new FindedIndex(preFindedIdx, i);
						preFindedIdx = i;
						findNumberList.add(index);
						spaceLen = 0;
					}
				}
				/*
				 * 한글 숫자 없이 단위가 먼저 나온 경우 그 위치를 시작으로 잡는다
				 */
				else{
					// A unit with no open run starts one, so 십오 becomes a single run read as 15.
					findedNow = true;
					spaceLen = 0;
					preFindedIdx = i;
					if(UNIT.contains(ch)){
						preFindedUnitIdx = UNIT.indexOf(ch);
						oneNumberRepeat = false;
					}
				}
				
				if(findedNow){
					boolean spaceFlag = false;
					if( ch.equals(" ") || ch.equals("\t") )
						spaceFlag = true;
					// A non-space character resets the count, so spaceLen holds only trailing
					// spaces.
					if(spaceFlag == false) spaceLen = 0;
				}
				
				// A run still open at the end of the text is closed without its trailing spaces.
				if( (i+1) == loopLen && findedNow ){
					FindedIndex index = new FindedIndex(preFindedIdx, i+1-spaceLen);
					findNumberList.add(index);
				}
			}
		}
	}

	/**
	 * Demo: the 일 before 년 becomes 1, TIME_ADD matches 1년뒤, and that match is replaced by
	 * DateUtil's yyyy-MM-dd for the current time plus 365 days.
	 */
	public static void main(String [] args){
		String result = "";
		result += "제가 유학을 일년뒤에 갈꺼에요";
		
		String newResult = new DateConvertModule().execute(result);
		
		System.out.println( result + " \n => \n" + newResult );
	}

	/**
	 * Each call uses a fresh Convertor, because a Convertor's list and maps keep everything
	 * earlier steps added.
	 */
	@Override
	public String execute(String src) {
		return new Convertor().execute(src);
	}

	/**
	 * 한글날짜변형에 영향을 끼칠 수 있는 한글 위치찾아서 기록하기
	 */
	private List<Integer> replacedPointList = new ArrayList<Integer>();
}
