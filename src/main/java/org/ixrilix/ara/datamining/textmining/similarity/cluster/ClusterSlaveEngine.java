package org.ixrilix.ara.datamining.textmining.similarity.cluster;

/**
 * 교집합 문서 배열을 받는 슬레이브 엔진의 주소와 메시지 수신 포트
 */
public class ClusterSlaveEngine {
	String hostAddress;
	int receivePort;

	public ClusterSlaveEngine(String hostAddress, int receivePort) {
		this.hostAddress = hostAddress;
		this.receivePort = receivePort;
	}
}
