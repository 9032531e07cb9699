package org.ixrilix.ara.datamining.statistics.rank;

/**
 * 순위를 매길 수 있는 값. index 는 어느 값으로 순위를 매길지 고른다.
 */
public interface RankIndex {

	double getRankIndex(int index);
}
