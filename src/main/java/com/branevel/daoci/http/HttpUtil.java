package com.branevel.daoci.http;

import com.branevel.daoci.ApiUrls;
import com.branevel.daoci.util.BitmapUtil;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * HTTP 请求工具: 表单 POST、GET、multipart 上传，返回的 JSON 由 Gson 解析为指定类型。
 * 网络异常、状态码不是 200 或无法解析时返回 null。
 */
public class HttpUtil {
	private static final int TIMEOUT = 15000;
	private static final String BOUNDARY = "----DaoCiFormBoundary7MA4YWxkTrZu0gW";
	private final Gson gson = new Gson();

	/** application/x-www-form-urlencoded POST */
	public <T> T postForm(String url, Map<String, String> params, Class<T> type) {
		try {
			StringBuilder sb = new StringBuilder();
			if (params != null) {
				for (Map.Entry<String, String> e : params.entrySet()) {
					if (sb.length() > 0) sb.append('&');
					sb.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
				}
			}
			HttpURLConnection conn = open(url, "POST");
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=" + ApiUrls.CHARSET);
			write(conn, sb.toString().getBytes(ApiUrls.CHARSET));
			return read(conn, type);
		} catch (Exception e) {
			return null;
		}
	}

	/** GET 请求 */
	public <T> T get(String url, Class<T> type) {
		try {
			return read(open(url, "GET"), type);
		} catch (Exception e) {
			return null;
		}
	}

	/** multipart/form-data POST: 每个参数一个 part，files 中每个流一个文件 part (files 可为 null) */
	public <T> T postMultipart(String url, Map<String, String> params,
			Map<String, List<InputStream>> files, Class<T> type) {
		try {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (params != null) {
				for (Map.Entry<String, String> e : params.entrySet()) {
					part(body, "Content-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n");
					body.write(String.valueOf(e.getValue()).getBytes(ApiUrls.CHARSET));
					body.write("\r\n".getBytes(ApiUrls.CHARSET));
				}
			}
			if (files != null) {
				for (Map.Entry<String, List<InputStream>> e : files.entrySet()) {
					int i = 0;
					for (InputStream in : e.getValue()) {
						part(body, "Content-Disposition: form-data; name=\"" + e.getKey()
								+ "\"; filename=\"" + e.getKey() + (i++) + ".jpg\"\r\n"
								+ "Content-Type: image/jpeg\r\n\r\n");
						body.write(BitmapUtil.readBytes(in));
						body.write("\r\n".getBytes(ApiUrls.CHARSET));
					}
				}
			}
			body.write(("--" + BOUNDARY + "--\r\n").getBytes(ApiUrls.CHARSET));
			HttpURLConnection conn = open(url, "POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			write(conn, body.toByteArray());
			return read(conn, type);
		} catch (Exception e) {
			return null;
		}
	}

	private static void part(ByteArrayOutputStream body, String headers) throws IOException {
		body.write(("--" + BOUNDARY + "\r\n" + headers).getBytes(ApiUrls.CHARSET));
	}

	private static String encode(String s) throws IOException {
		return URLEncoder.encode(s == null ? "" : s, ApiUrls.CHARSET);
	}

	private static HttpURLConnection open(String url, String method) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod(method);
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		conn.setUseCaches(false);
		return conn;
	}

	private static void write(HttpURLConnection conn, byte[] data) throws IOException {
		conn.setDoOutput(true);
		conn.setFixedLengthStreamingMode(data.length);
		OutputStream out = conn.getOutputStream();
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}

	private <T> T read(HttpURLConnection conn, Class<T> type) throws IOException {
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			String json = new String(BitmapUtil.readBytes(conn.getInputStream()), ApiUrls.CHARSET);
			return gson.fromJson(json, type);
		} finally {
			conn.disconnect();
		}
	}
}
