/*
 * Downloads a URL into a file on the calling thread and reports through an optional Listener.
 * download() issues a GET with a fixed User-Agent and a 5-second connect timeout. It copies the
 * body in 8 KB chunks, reporting percentage progress after each chunk, then calls onComplete. A
 * non-200 status or any exception calls onFailure instead.
 */
package com.branevel.daoci.api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {
	public interface Listener {
		public void onProgress(int progress);

		public void onComplete(File file);

		public void onFailure();
	}

	private Listener listener;

	public FileDownloader(Listener listener) {
		this.listener = listener;
	}

	public void download(String uri, File file) {

		try {
			URL url = new URL(uri);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();

			conn.setRequestMethod("GET");
			conn.setRequestProperty(
					"User-Agent",
					"Mozilla/5.0 (Linux; U; Android 2.3; en-us; SAMSUNG-SGH-I717 Build/GINGERBREAD) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1");
			conn.setConnectTimeout(5000);

			int responseCode = conn.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				double totalBytes = conn.getContentLength();
				InputStream in = conn.getInputStream();
				try {
					OutputStream out = new FileOutputStream(file);
					try {
						int bytesRead;
						byte[] buffer = new byte[8192];
						double totalRead = 0;

						while ((bytesRead = in.read(buffer)) != -1) {
							out.write(buffer, 0, bytesRead);
							totalRead += bytesRead;
							// Percent of the Content-Length read so far, truncated: after 8192 of
							// 40960 bytes this is 20.
							int progress = (int) (totalRead / totalBytes * 100);
							if (listener != null) {
								listener.onProgress(progress);
							}
						}
					} finally {
						out.close();
					}
				} finally {
					// Both streams and the connection are closed before onComplete runs, so the
					// listener receives a file that is no longer being written.
					in.close();
					conn.disconnect();
				}

				if (listener != null) {
					listener.onComplete(file);
				}
			} else if (listener != null) {
				listener.onFailure();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				listener.onFailure();
			}
		}
	}
}
