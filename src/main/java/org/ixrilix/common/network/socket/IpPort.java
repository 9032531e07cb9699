package org.ixrilix.common.network.socket;

/**
 * An IP address and a port to connect to.
 */
public class IpPort {

	private String ipAddress;
	private int port;

	public IpPort(String ipAddress, int port) {
		this.ipAddress = ipAddress;
		this.port = port;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public int getPort() {
		return port;
	}
}
