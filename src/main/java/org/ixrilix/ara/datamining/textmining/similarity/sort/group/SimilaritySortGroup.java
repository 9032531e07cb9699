/*
 * Holds one cluster: the seed similarity document that later documents are compared against, and
 * the list of matched documents, which starts with the seed's own document.
 */
package org.ixrilix.ara.datamining.textmining.similarity.sort.group;

import java.util.ArrayList;
import java.util.List;

import org.ixrilix.ara.datamining.textmining.document.Document;
import org.ixrilix.ara.datamining.textmining.similarity.document.SimilarityDocument;

public class SimilaritySortGroup {
    List<Document> documentList = new ArrayList<Document>();
    SimilarityDocument similarityDocument;
    /**
     * Position of this group in the owning groupList.
     */
    int groupIndex;
    /**
     * Last array index this group has scanned; the group to its right waits until this passes its
     * own index.
     */
    int lastIndex;
    // 데이터 검색이 끝났는지 여부
    boolean isEnd = false;
    // 아직 다음 그룹이 생성되지 않은 마지막 그룹인지 여부
    boolean isLastGroup = true;

    SimilaritySortGroup(SimilarityDocument similarityDocument, int groupIndex, int lastIndex) {
        this.similarityDocument = similarityDocument;
        documentList.add(similarityDocument.getDocument());
        this.groupIndex = groupIndex;
        this.lastIndex = lastIndex;
    }

    public List<Document> getDocumentList() {
        return documentList;
    }

    public SimilarityDocument getSimilarityDocument() {
        return similarityDocument;
    }
}
