/*
 * Stand-in for the cloud SDK's bundled websocket library (not available here): the exception
 * its client throws when a connection can't be opened.
 */
package velvalia.obfuscated;

public class PushSocketException extends Exception {

	public PushSocketException(String message) {
		super(message);
	}
}
