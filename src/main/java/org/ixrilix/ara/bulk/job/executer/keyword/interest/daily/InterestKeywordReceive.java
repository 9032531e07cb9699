/*
 * Buffers the data that other engines send and parses it once in end. Each '‡'-separated block
 * becomes one InterestKeyword with its mention count and relation counts, read through
 * getInterestKeywordArray. clear resets both the buffer and the result.
 */
package org.ixrilix.ara.bulk.job.executer.keyword.interest.daily;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.bulk.job.receive.JobMessageReceiver;

/**
 * 다른 엔진이 마스터로 보낸 관심 키워드 (InterestKeywordDailySlave.startRelation).
 * 키워드마다 '‡' 로 나뉘고, 첫 줄은 "단어코드,언급수,연관단어코드,언급수", 다음 줄부터 "연관단어코드,언급수" 이다.
 */
public class InterestKeywordReceive extends JobMessageReceiver {

	private final StringBuilder receiveBuilder = new StringBuilder();
	private InterestKeyword[] interestKeywordArray = new InterestKeyword[0];

	@Override
	public void receiveData(String data) {
		receiveBuilder.append(data);
	}

	@Override
	public void end() {
		List<InterestKeyword> keywordList = new ArrayList<InterestKeyword>();
		for(String keywordValue : receiveBuilder.toString().split("‡")) {
			// Blank blocks, such as the text after a trailing '‡', are skipped.
			if(keywordValue.trim().length() == 0) continue;
			String[] lines = keywordValue.split("\n");
			String[] first = lines[0].split(",");
			InterestKeyword interestKeyword = new InterestKeyword(first[0].trim());
			interestKeyword.plusCount(Long.parseLong(first[1].trim()));
			// For example, "W1,12,R1,3" gives W1 a count of 12 and relation R1 a count of 3, while
			// "W1,12" has no relation on its first line.
			if(first.length >= 4) interestKeyword.plusRelationWord(first[2].trim(), Long.parseLong(first[3].trim()));
			for(int i = 1; i < lines.length; i++) {
				String[] values = lines[i].split(",");
				interestKeyword.plusRelationWord(values[0].trim(), Long.parseLong(values[1].trim()));
			}
			keywordList.add(interestKeyword);
		}
		interestKeywordArray = keywordList.toArray(new InterestKeyword[keywordList.size()]);
		// The buffer is emptied before super.end, so the next message's data does not join this
		// one.
		receiveBuilder.setLength(0);
		super.end();
	}

	InterestKeyword[] getInterestKeywordArray() {
		return interestKeywordArray;
	}

	public void clear() {
		receiveBuilder.setLength(0);
		interestKeywordArray = new InterestKeyword[0];
	}
}
