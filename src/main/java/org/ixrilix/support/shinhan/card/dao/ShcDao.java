package org.ixrilix.support.shinhan.card.dao;

import org.ixrilix.ara.datamining.textmining.document.Document;

/**
 * 분석한 문서를 신한카드 EDW 로 넘긴다: 수집 문서(Mst)와 댓글(Sub)의 문서, 문장, 단어, 단어 연관, 도메인 카테고리,
 * 온톨로지, 택소노미 점수. JDBCDaoFactory.getDao(ShcDao.class, "File") 은 EAI 파일로 쓰는 ShcDaoImplFile 이다.
 */
public interface ShcDao {

	void insertTaxonomyMartData(Document document);

	void insertMstData(Document document);

	void insertMstSentence(Document document);

	void insertMstSenWord(Document document);

	void insertMstSenWordRelation(Document document);

	void insertMstSenDomainCategory(Document document);

	void insertMstSenOntology(Document document);

	void insertMstSenTaxonomy(Document document);

	void insertSubData(Document document);

	void insertSubSentence(Document document);

	void insertSubSenWord(Document document);

	void insertSubSenWordRelation(Document document);

	void insertSubSenDomainCategory(Document document);

	void insertSubSenOntology(Document document);

	void insertSubSenTaxonomy(Document document);
}
