package org.ixrilix.common.network.socket;

/**
 * A host address (name or IP) and a port to connect to.
 */
public class HostAddrPort {

	private String hostAddress;
	private int port;

	public HostAddrPort(String hostAddress, int port) {
		this.hostAddress = hostAddress;
		this.port = port;
	}

	public String getHostAddress() {
		return hostAddress;
	}

	public int getPort() {
		return port;
	}
}
