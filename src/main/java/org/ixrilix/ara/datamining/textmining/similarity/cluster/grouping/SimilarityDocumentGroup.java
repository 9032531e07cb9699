package org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;

/**
 * 서로 비슷한 문서들의 그룹. 관계 그룹은 최소 관계 비율을 넘는 문서로 이어진 다른 그룹들(점수 높은 순)이며, 관계로 이어진 그룹들은
 * 같은 관계 그룹 번호를 갖는다.
 */
public class SimilarityDocumentGroup {
	private final int groupId;
	private final List<SimilarityDocument> documentList = new ArrayList<SimilarityDocument>();
	private SimilarityDocumentGroup[] relationGroups = new SimilarityDocumentGroup[0];
	private int relationGroupNumber;

	public SimilarityDocumentGroup(int groupId) {
		this.groupId = groupId;
		this.relationGroupNumber = groupId;
	}

	public int getGroupId() {
		return groupId;
	}

	public void addDocument(SimilarityDocument similarityDocument) {
		documentList.add(similarityDocument);
	}

	public SimilarityDocument[] getDocumentArray() {
		return documentList.toArray(new SimilarityDocument[documentList.size()]);
	}

	public SimilarityDocumentGroup[] getRelationGroups() {
		return relationGroups;
	}

	public void setRelationGroups(SimilarityDocumentGroup[] relationGroups) {
		this.relationGroups = relationGroups;
	}

	public int getRelationGroupNumber() {
		return relationGroupNumber;
	}

	public void setRelationGroupNumber(int relationGroupNumber) {
		this.relationGroupNumber = relationGroupNumber;
	}
}
