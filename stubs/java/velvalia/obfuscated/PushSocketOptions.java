/*
 * Stand-in for the cloud SDK's bundled websocket library (not available here): the options of
 * a connection.
 */
package velvalia.obfuscated;

public class PushSocketOptions {

	private int maxPayloadSize = Integer.MAX_VALUE;

	public void setMaxPayloadSize(int size) {
		maxPayloadSize = size;
	}

	public int getMaxPayloadSize() {
		return maxPayloadSize;
	}
}
