// Stand-in for the vendor's HTTP API (categories, records, pictures, update check), which can't be had:
// an in-memory server that the app reaches through http.proxyHost/http.proxyPort; it answers each path whatever the host.
package stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The vendor's API kept in memory: every answer is JSON (statusCode 0, result true, or result false
 * with errorMsg), computed from the request and the stored data. Pictures are served at /files/{id},
 * the newest release's APK at /daoci.apk.
 */
public class ApiServer implements HttpHandler {

	private static final String FILE_ACCESS = "http://files.records.example";
	private static final String APK_PATH = "/daoci.apk";
	private static final String APK_URL = "http://files.updates.example" + APK_PATH;
	private static final String JSON = "application/json; charset=UTF-8";

	/** Category as Classify.Data. */
	static class Category {
		String createTime, id, name, userId;
		int sort;
	}

	/** Record as Records.Record. */
	static class Record {
		String categoryId, createTime, id, name, remark, userId;
		double latitude, longitude;
	}

	/** Picture as Detial.Image; its bytes are not part of the JSON. */
	static class Image {
		String id, relationId, smallUrl, sort, url;
		transient byte[] bytes;
	}

	/** Answer of one request. */
	private static class Reply {
		final String type;
		final byte[] body;
		Reply(String type, byte[] body) { this.type = type; this.body = body; }
	}

	private final HttpServer server;
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final Gson gson = new Gson();
	private final Map<String, Category> categories = new LinkedHashMap<String, Category>();
	private final Map<String, Record> records = new LinkedHashMap<String, Record>();
	private final Map<String, Image> images = new LinkedHashMap<String, Image>();
	private int nextId = 1;
	/** Each request as "path {params}", in the order they came, for whoever started the server. */
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private Map<String, Object> release;
	private byte[] apk;

	/** Listens on 127.0.0.1 at the port (0: a free one). */
	public ApiServer(int port) {
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		server.createContext("/", this);
		server.setExecutor(executor);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** The newest release: /s/update/ describes it and its APK is served at its downloadUrl. */
	public synchronized void release(int versionCode, String versionName, String description, boolean force, byte[] apk) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("description", description);
		m.put("downloadUrl", APK_URL);
		m.put("id", newId());
		m.put("isForce", force ? "1" : "0");
		m.put("updateDate", now());
		m.put("versionCode", String.valueOf(versionCode));
		m.put("versionName", versionName);
		this.release = m;
		this.apk = apk;
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		try {
			Map<String, String> params = new HashMap<String, String>();
			List<byte[]> files = new ArrayList<byte[]>();
			parseForm(ex.getRequestURI().getRawQuery(), params);
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
				parseMultipart(body, type, params, files);
			} else {
				parseForm(new String(body, StandardCharsets.UTF_8), params);
			}
			requests.add(ex.getRequestURI().getPath() + " " + new TreeMap<String, String>(params));
			Reply reply = answer(ex.getRequestURI().getPath(), params, files);
			if (reply == null) {
				ex.sendResponseHeaders(404, -1);
				return;
			}
			ex.getResponseHeaders().set("Content-Type", reply.type);
			ex.sendResponseHeaders(200, reply.body.length == 0 ? -1 : reply.body.length);
			ex.getResponseBody().write(reply.body);
		} finally {
			ex.close();
		}
	}

	/** Computes the answer of a path, or null for an unknown one (404). */
	private synchronized Reply answer(String path, Map<String, String> p, List<byte[]> files) {
		if (path.startsWith("/files/")) {
			Image image = images.get(path.substring("/files/".length()));
			return image == null ? null : new Reply("image/jpeg", image.bytes);
		}
		if (path.equals(APK_PATH)) return apk == null ? null : new Reply("application/vnd.android.package-archive", apk);
		Map<String, Object> out = switch (path) {
		case "/system/category/list" -> p.containsKey("idsAndSorts") ? saveSorts(p.get("idsAndSorts"))
				: ok("data", categoriesOf(p.get("userId")));
		case "/system/category/insert" -> insertCategory(p);
		case "/system/category/update" -> updateCategory(p);
		case "/system/category/delete.json" -> deleteCategory(p.get("categoryId"));
		case "/system/record/list" -> listRecords(p);
		case "/system/record/submit" -> submitRecord(p, files);
		case "/system/record/details.json" -> details(p.get("userId"), p.get("id"));
		case "/system/image/deleteImage" -> images.remove(str(p.get("id"))) == null ? fail("图片不存在") : ok();
		case "/system/record/delete.json" -> deleteRecord(p.get("userId"), p.get("id"));
		case "/s/update/" -> update(p);
		default -> null;
		};
		if (out == null) return null;
		return new Reply(JSON, gson.toJson(out).getBytes(StandardCharsets.UTF_8));
	}

	private List<Category> categoriesOf(String userId) {
		List<Category> list = new ArrayList<Category>();
		for (Category c : categories.values()) {
			if (str(userId).equals(c.userId)) list.add(c);
		}
		list.sort(Comparator.comparingInt(c -> c.sort));
		return list;
	}

	/** idsAndSorts: "id_sort," pairs with a trailing comma; all ids must be known. */
	private Map<String, Object> saveSorts(String idsAndSorts) {
		Map<Category, Double> sorts = new HashMap<Category, Double>();
		for (String pair : str(idsAndSorts).split(",")) {
			if (pair.isEmpty()) continue;
			int cut = pair.lastIndexOf('_');
			Category c = cut < 0 ? null : categories.get(pair.substring(0, cut));
			Double sort = cut < 0 ? null : toDouble(pair.substring(cut + 1));
			if (c == null || sort == null) return fail("分类不存在");
			sorts.put(c, sort);
		}
		for (Map.Entry<Category, Double> e : sorts.entrySet()) {
			e.getKey().sort = e.getValue().intValue();
		}
		return ok();
	}

	private Map<String, Object> insertCategory(Map<String, String> p) {
		Category c = new Category();
		c.id = newId();
		c.userId = str(p.get("userId"));
		c.name = str(p.get("name"));
		Double sort = toDouble(p.get("sort"));
		c.sort = sort == null ? categoriesOf(c.userId).size() : sort.intValue();
		c.createTime = now();
		categories.put(c.id, c);
		return ok();
	}

	private Map<String, Object> updateCategory(Map<String, String> p) {
		Category c = categories.get(str(p.get("id")));
		if (c == null) return fail("分类不存在");
		if (p.get("name") != null) c.name = p.get("name");
		Double sort = toDouble(p.get("sort"));
		if (sort != null) c.sort = sort.intValue();
		return ok();
	}

	/** Removes a category; its records fall back to "-1" (no category). */
	private Map<String, Object> deleteCategory(String id) {
		if (categories.remove(str(id)) == null) return fail("分类不存在");
		for (Record r : records.values()) {
			if (id.equals(r.categoryId)) r.categoryId = "-1";
		}
		return ok();
	}

	/** The user's records of a category ("" all, "-1" none) inside the box. */
	private Map<String, Object> listRecords(Map<String, String> p) {
		double[] lng = range(p.get("lngStart"), p.get("lngEnd"));
		double[] lat = range(p.get("latStart"), p.get("latEnd"));
		String categoryId = str(p.get("categoryId"));
		List<Record> list = new ArrayList<Record>();
		for (Record r : records.values()) {
			if (str(p.get("userId")).equals(r.userId) && (categoryId.isEmpty() || categoryId.equals(r.categoryId))
					&& r.longitude >= lng[0] && r.longitude <= lng[1] && r.latitude >= lat[0] && r.latitude <= lat[1]) {
				list.add(r);
			}
		}
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("fileAccess", FILE_ACCESS);
		data.put("records", list);
		return ok("data", data);
	}

	/** id "" creates a record, else updates it; "img" parts become its pictures. */
	private Map<String, Object> submitRecord(Map<String, String> p, List<byte[]> files) {
		String id = str(p.get("id"));
		Record r;
		if (id.isEmpty()) {
			r = new Record();
			r.id = newId();
			r.userId = str(p.get("userId"));
			r.createTime = now();
		} else {
			r = records.get(id);
			if (r == null) return fail("记录不存在");
		}
		String categoryId = p.get("categoryId");
		if (categoryId == null || categoryId.isEmpty()) {
			categoryId = "-1";
		} else if (!"-1".equals(categoryId) && !categories.containsKey(categoryId)) {
			return fail("分类不存在");
		}
		Double lng = toDouble(p.get("longitude"));
		Double lat = toDouble(p.get("latitude"));
		r.name = str(p.get("name"));
		r.remark = str(p.get("remark"));
		r.categoryId = categoryId;
		if (lng != null) r.longitude = lng;
		if (lat != null) r.latitude = lat;
		records.put(r.id, r);
		int sort = imagesOf(r.id).size();
		for (byte[] bytes : files) {
			Image image = new Image();
			image.id = newId();
			image.relationId = r.id;
			image.smallUrl = "/files/" + image.id;
			image.url = image.smallUrl;
			image.sort = String.valueOf(sort++);
			image.bytes = bytes;
			images.put(image.id, image);
		}
		return ok();
	}

	private Map<String, Object> details(String userId, String id) {
		Record r = records.get(str(id));
		if (r == null || (userId != null && !userId.equals(r.userId))) return fail("记录不存在");
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("data", r);
		data.put("fileAccess", FILE_ACCESS);
		data.put("images", imagesOf(r.id));
		return ok("data", data);
	}

	/** Removes a record and its pictures. */
	private Map<String, Object> deleteRecord(String userId, String id) {
		Record r = records.get(str(id));
		if (r == null || (userId != null && !userId.equals(r.userId))) return fail("记录不存在");
		records.remove(r.id);
		images.values().removeIf(image -> r.id.equals(image.relationId));
		return ok();
	}

	/** The newest release given, else the caller's own versionCode (no update). */
	private Map<String, Object> update(Map<String, String> p) {
		Map<String, Object> message = new LinkedHashMap<String, Object>();
		if (release != null) {
			message.putAll(release);
		} else {
			message.put("description", "");
			message.put("id", "0");
			message.put("isForce", "0");
			message.put("versionCode", str(p.get("versionCode")));
		}
		message.put("packageName", str(p.get("packageName")));
		return ok("message", message);
	}

	private List<Image> imagesOf(String recordId) {
		List<Image> list = new ArrayList<Image>();
		for (Image image : images.values()) {
			if (recordId.equals(image.relationId)) list.add(image);
		}
		return list;
	}

	private static Map<String, Object> ok(Object... keysAndValues) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("statusCode", 0);
		m.put("result", true);
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
			m.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return m;
	}

	private static Map<String, Object> fail(String errorMsg) {
		Map<String, Object> m = ok();
		m.put("result", false);
		m.put("errorMsg", errorMsg);
		return m;
	}

	private String newId() {
		return String.valueOf(nextId++);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static String str(String s) {
		return s == null ? "" : s;
	}

	private static Double toDouble(String s) {
		try {
			return Double.valueOf(s.trim());
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** [low, high] of two edges in either order; a missing edge leaves that side open. */
	private static double[] range(String a, String b) {
		Double x = toDouble(a), y = toDouble(b);
		if (x == null || y == null) {
			return new double[] { x == null ? -Double.MAX_VALUE : x, y == null ? Double.MAX_VALUE : y };
		}
		return new double[] { Math.min(x, y), Math.max(x, y) };
	}

	/** Adds the pairs of an application/x-www-form-urlencoded UTF-8 text (or a query). */
	private static void parseForm(String text, Map<String, String> params) {
		if (text == null) return;
		for (String pair : text.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	/** Splits a multipart/form-data body: fields into params, the bytes of file parts ("img") into files. */
	private static void parseMultipart(byte[] body, String type, Map<String, String> params, List<byte[]> files) {
		String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].trim().replace("\"", "");
		// ISO-8859-1 maps each byte to one char, so the parts' bytes are kept as they are.
		String data = "\r\n" + new String(body, StandardCharsets.ISO_8859_1);
		String delimiter = "\r\n--" + boundary;
		int start = data.indexOf(delimiter);
		while (start >= 0 && !data.startsWith("--", start + delimiter.length())) {
			int end = data.indexOf(delimiter, start + delimiter.length());
			int headersEnd = data.indexOf("\r\n\r\n", start + delimiter.length());
			if (end < 0 || headersEnd < 0 || headersEnd > end) break;
			String headers = utf8(data.substring(start, headersEnd));
			String content = data.substring(headersEnd + 4, end);
			Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
			if (headers.contains("filename=")) {
				files.add(content.getBytes(StandardCharsets.ISO_8859_1));
			} else if (name.find()) {
				params.put(name.group(1), utf8(content));
			}
			start = end;
		}
	}

	private static String utf8(String latin1) {
		return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
	}
}
