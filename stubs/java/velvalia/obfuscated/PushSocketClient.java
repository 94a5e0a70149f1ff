/*
 * Stand-in for the cloud SDK's bundled websocket library (not available here): a websocket
 * client handed on to OkHttp's WebSocket.
 */
package velvalia.obfuscated;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class PushSocketClient {

	private final OkHttpClient client = new OkHttpClient();

	private volatile WebSocket socket;

	private volatile boolean connected;

	/**
	 * Opens the connection; protocols, if given, go in the Sec-WebSocket-Protocol header. A
	 * received message larger than the options' maximum payload closes the connection.
	 */
	public void connect(String url, String[] protocols, final PushSocketOptions options)
			throws PushSocketException {
		Request.Builder request;
		try {
			request = new Request.Builder().url(url);
		} catch (IllegalArgumentException e) {
			throw new PushSocketException("Invalid url: " + url);
		}
		if (protocols != null && protocols.length > 0) {
			request.header("Sec-WebSocket-Protocol", String.join(", ", protocols));
		}
		socket = client.newWebSocket(request.build(), new WebSocketListener() {
			@Override
			public void onOpen(WebSocket webSocket, Response response) {
				connected = true;
			}

			@Override
			public void onMessage(WebSocket webSocket, String text) {
				if (text.length() > options.getMaxPayloadSize()) {
					webSocket.close(1009, "Message too big");
				}
			}

			@Override
			public void onClosed(WebSocket webSocket, int code, String reason) {
				connected = false;
			}

			@Override
			public void onFailure(WebSocket webSocket, Throwable t, Response response) {
				connected = false;
			}
		});
	}

	/**
	 * Queues the text on the open connection; false when there is none.
	 */
	public boolean send(String text) {
		WebSocket current = socket;
		return current != null && text != null && current.send(text);
	}

	public boolean isConnected() {
		return connected;
	}

	public void disconnect() {
		WebSocket current = socket;
		if (current != null) {
			current.close(1000, null);
		}
		connected = false;
	}
}
