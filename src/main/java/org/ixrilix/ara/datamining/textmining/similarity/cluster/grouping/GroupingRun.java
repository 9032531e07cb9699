package org.ixrilix.ara.datamining.textmining.similarity.cluster.grouping;

import org.ixrilix.common.callback.Callback;

/**
 * 학습된 문서들을 그룹으로 나누는 실행. grouping 은 바로 돌아오고, 끝나면 endCallBack 이 불린다.
 */
public abstract class GroupingRun {
	protected Callback endCallBack;
	protected volatile boolean isStop = false;

	public abstract void grouping();

	public abstract SimilarityDocumentGroup[] getGroups();

	public void setEndCallBack(Callback endCallBack) {
		this.endCallBack = endCallBack;
	}

	public boolean isStop() {
		return isStop;
	}

	public void stop() {
		isStop = true;
	}
}
