/*
 * Sends a string as a UTF-8 POST body and returns the response decoded as UTF-8, or null when the
 * status is not 200 or a URL, argument or I/O error occurs, which is logged. The two-argument Post
 * passes no headers, setRequestHeaders copies optional headers onto the connection, and
 * closeStream closes the response stream in finally, ignoring close errors.
 */
package com.velvalia.hcicloudsdk.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.Set;

public class HttpPostUtil {

	public static final String UTF_8 = "UTF-8";

	private static final String logTag = HttpPostUtil.class.getSimpleName();

	public static final String Post(String httpUrl, String body) {
		return Post(httpUrl, body, null);
	}

	public static final String Post(String httpUrl, String body, Map<String, String> headers) {
		String ret = null;
		InputStream in = null;
		try {
			URL url = new URL(httpUrl);
			HttpURLConnection postConn = (HttpURLConnection) url.openConnection();
			postConn.setRequestMethod("POST");
			// 60 * 1000 gives 60000 ms for each of the two timeouts.
			postConn.setConnectTimeout(60 * 1000);
			postConn.setReadTimeout(60 * 1000);
			postConn.setDoOutput(true);

			// Headers must be set before getOutputStream connects; HttpURLConnection rejects
			// request properties once connected.
			setRequestHeaders(postConn, headers);

			OutputStream out = postConn.getOutputStream();
			// A null body throws NullPointerException here, which none of the catch blocks
			// handles.
			out.write(body.getBytes(UTF_8));
			out.close();

			if (postConn.getResponseCode() != 200) {
				return null;
			}

			// 获取返回数据
			in = postConn.getInputStream();
			ByteArrayOutputStream bytOut = new ByteArrayOutputStream();
			byte[] byteTemp = new byte[1024];
			int n;
			while ((n = in.read(byteTemp)) != -1) {
				bytOut.write(byteTemp, 0, n);
			}
			ret = new String(bytOut.toByteArray(), UTF_8);
		} catch (MalformedURLException e) {
			CloudLog.e(logTag, "MalformedURLException");
		} catch (IllegalArgumentException e) {
			CloudLog.e(logTag, "IllegalArgumentException");
		} catch (IOException e) {
			CloudLog.e(logTag, "IOException");
		} finally {
			closeStream(in);
		}
		return ret;
	}

	private static void setRequestHeaders(HttpURLConnection postConn,
			Map<String, String> headers) {
		if (postConn == null || headers == null || headers.size() == 0) {
			return;
		}
		Set<String> keys = headers.keySet();

		for (String key : keys) {
			String value = headers.get(key);
			// setRequestProperty replaces any value already set for the same key.
			postConn.setRequestProperty(key, value);
		}
	}

	private static final void closeStream(InputStream in) {
		try {
			if (in != null) {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
