-- Collector rows for the stand-in site (stubs/web/site.py): one TB_MOA_COLLECT row per collector, one
-- category, one search word per collector, and the TripRankWorker rows.
-- usage: mysql -h127.0.0.1 -uroot DB < stubs/web/collect-rows.sql   (then set moa.collect.site.address, see README)
INSERT IGNORE INTO TB_MOA_COLLECT (CD_COLLECT, NM_COLLECT, NM_CLASS, NM_COLLECT_URL, CNT_DELAY, TP_COLLECT, CD_COLLECT_TYPE, FG_USE, FG_DEL) VALUES
('M001', '네이버 뉴스', 'org.ixrilix.moa.collector.news.NaverNewsAjacCollector', 'http://news.naver.com/main/search/search.nhn?startDate=2013-12-30&endDate=2013-12-30&dateCount=1', 0, 'DEF', 'C', 'Y', 'N'),
('M002', '옐프', 'org.ixrilix.moa.collector.review.Yelp', 'https://www.yelp.com/biz/lotte-hotel-seoul-seoul', 0, 'DEF', 'C', 'Y', 'N'),
('M003', '부킹닷컴', 'org.ixrilix.moa.collector.review.hotel.BookingCollector', 'https://www.booking.com/hotel/kr/lotte-seoul.ko.html', 0, 'DEF', 'C', 'Y', 'N'),
('M004', '익스피디아', 'org.ixrilix.moa.collector.review.hotel.ExpediaCollector', 'https://www.expedia.co.kr/Seoul-Hotels-Lotte-Hotel-Seoul.h903212.Hotel-Information', 0, 'DEF', 'C', 'Y', 'N'),
('M005', '아고다', 'org.ixrilix.moa.collector.review.hotel.AgodaCollector', 'https://www.agoda.com/ko-kr/lotte-hotel-seoul/hotel/seoul-kr.html', 0, 'DEF', 'C', 'Y', 'N'),
('M006', '트립어드바이저', 'org.ixrilix.moa.collector.review.hotel.TripadvisorCollector', 'https://www.tripadvisor.co.kr/Hotel_Review-g294197-d306118-Reviews-Lotte_Hotel_Seoul-Seoul.html', 0, 'DEF', 'C', 'Y', 'N');
INSERT IGNORE INTO TB_MOA_COLLECT_CATEGORY (CD_COLLECT_CATEGORY, NM_COLLECT_CATEGORY, CNT_PAGE, FG_FILTER, FG_USE, FG_DEL) VALUES ('C01', '호텔', 2, 'N', 'Y', 'N');
INSERT IGNORE INTO TB_MOA_SEARCH_WORD (CD_COLLECT_CATEGORY, CD_COL_CATE_COLLECT, CD_COLLECT, CD_COL_CATE_KEYWORD, NM_COL_CATE_KEYWORD) VALUES
('C01', 'CC01', 'M001', 'K01', '호텔'), ('C01', 'CC01', 'M002', 'K01', '호텔'), ('C01', 'CC01', 'M003', 'K01', '호텔'),
('C01', 'CC01', 'M004', 'K01', '호텔'), ('C01', 'CC01', 'M005', 'K01', '호텔'), ('C01', 'CC01', 'M006', 'K01', '호텔');
-- TripRankWorker reads the TP_COLLECT = 'RANK' rows
INSERT IGNORE INTO TB_MOA_COLLECT (CD_COLLECT, NM_COLLECT, NM_CLASS, NM_COLLECT_URL, CNT_DELAY, TP_COLLECT, CD_COLLECT_TYPE, FG_USE, FG_DEL) VALUES
('R001', '롯데호텔 서울 순위', NULL, 'https://www.tripadvisor.co.kr/Hotel_Review-g294197-d306118-Reviews-Lotte_Hotel_Seoul-Seoul.html', 100, 'RANK', 'C', 'Y', 'N'),
('R002', '플라자호텔 순위', NULL, 'https://www.tripadvisor.co.kr/Hotel_Review-g294197-d306119-Reviews-Plaza_Hotel-Seoul.html', 100, 'RANK', 'C', 'Y', 'N');
