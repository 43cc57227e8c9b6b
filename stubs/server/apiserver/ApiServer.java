// Stand-in for the app's API server and image host (http://api.appbuilder.example and
// http://apiimg.appvendor.example), which cannot be had here. A plain JDK program: it answers every
// endpoint the client calls with JSON computed from the sample app in stubs/server/data and from the
// request (paging, lookups by id, accounts, form submissions, orders, resized pictures). It is reached
// as an HTTP proxy: point http.proxyHost/http.proxyPort at it and both hosts land here.
// Run: java -Djava.awt.headless=true stubs/server/apiserver/ApiServer.java [port] [data folder]
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class ApiServer {
	public static final String IMAGE_HOST = "apiimg.appvendor.example";
	static final int PAGE_SIZE = 4;

	final Path dataDir;
	final HttpServer http;
	/** The sample app, one entry per data file (app, lists, content, actions). */
	public final Map<String, Object> data = new LinkedHashMap<>();
	/** Accounts by user name: PassWord, LoginStr, UserPhone, UserEmail. */
	public final Map<String, Map<String, String>> accounts = Collections.synchronizedMap(new LinkedHashMap<>());
	/** Every form submission or server action received by /action/Result, its fields by name. */
	public final List<Map<String, String>> submissions = Collections.synchronizedList(new ArrayList<>());
	/** Orders handed out by /pay/PayGet; none is ever paid here. */
	public final List<Map<String, Object>> orders = Collections.synchronizedList(new ArrayList<>());
	/** Push tokens bound by /apns/Bind, to the user they came with. */
	public final Map<String, String> pushTokens = Collections.synchronizedMap(new LinkedHashMap<>());
	/** Usage events received by /utility/Stats, each the JSON array the app sent. */
	public final List<Object> stats = Collections.synchronizedList(new ArrayList<>());
	/** Every API request answered from the sample app, as its endpoint and raw query; safe to read while requests arrive. */
	public final List<String> requests = new CopyOnWriteArrayList<>();
	/** Base64 X.509 RSA public key handed out as PayGet SignKey; a test may put its own here. */
	public String signKey;

	public ApiServer(Path dataDir, int port) throws IOException {
		System.setProperty("java.awt.headless", "true");
		this.dataDir = dataDir;
		for (String name : new String[] { "app", "lists", "content", "actions" })
			data.put(name, Json.parse(Files.readString(dataDir.resolve(name + ".json"))));
		try {
			KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
			kpg.initialize(1024);
			signKey = Base64.getEncoder().encodeToString(kpg.generateKeyPair().getPublic().getEncoded());
		} catch (NoSuchAlgorithmException e) {
			throw new IOException(e);
		}
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::handle);
		http.setExecutor(Executors.newFixedThreadPool(4));
	}

	public ApiServer start() {
		http.start();
		return this;
	}

	public void stop() {
		http.stop(0);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
		ApiServer server = new ApiServer(dir, port).start();
		System.out.println("ApiServer on 127.0.0.1:" + server.port() + " (use it as the HTTP proxy)");
	}

	/** Adds a row at the top of list listId, with an id above all others; /content/NewCheck reports it. */
	@SuppressWarnings("unchecked")
	public synchronized Map<String, Object> addContent(int listId, String title, String summary) {
		Map<String, Object> row = new LinkedHashMap<>();
		row.put("ID", String.valueOf(lastContentId() + 1));
		row.put("Title", title);
		row.put("Summary", summary);
		row.put("ActionItems", List.of(Map.of("ActionType", 2, "ActionID", 20, "SourceID", row.get("ID"), "IsDefault", true)));
		((List<Object>) list(listId).get("Items")).add(0, row);
		return row;
	}

	// ---------------------------------------------------------------- dispatch

	void handle(HttpExchange ex) throws IOException {
		try {
			URI uri = ex.getRequestURI();
			String host = uri.getHost() != null ? uri.getHost() : String.valueOf(ex.getRequestHeaders().getFirst("Host"));
			String path = uri.getPath();
			Map<String, String> q = Query.parse(uri.getRawQuery());
			if ("POST".equals(ex.getRequestMethod()))
				q.putAll(Query.body(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes()));
			if (path.startsWith("/img/")) {
				sendImage(ex, image(path), 0, 0);
				return;
			}
			if (path.equals("/utility/ImageShow.ashx")) {
				sendImage(ex, image(q.getOrDefault("U", "")), Query.num(q.get("LimitWidth")), Query.num(q.get("LimitHeight")));
				return;
			}
			if (host.startsWith(IMAGE_HOST)) {
				send(ex, 404, "text/plain", new byte[0]);
				return;
			}
			if (path.endsWith(".html") && Files.isRegularFile(dataDir.resolve(name(path)))) {
				send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(dataDir.resolve(name(path))));
				return;
			}
			String endpoint = path.replaceFirst("\\.json$", "").toLowerCase();
			requests.add(endpoint + "?" + uri.getRawQuery());
			Map<String, Object> answer = answer(endpoint, q);
			if (answer == null) {
				send(ex, 404, "text/plain", new byte[0]);
				return;
			}
			send(ex, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	Map<String, Object> answer(String endpoint, Map<String, String> q) {
		switch (endpoint) {
		case "/content/zidlist": return zidList();
		case "/content/list": return list(q);
		case "/content/show": return show(q);
		case "/content/dynapage": return found(content("Modules").get(q.get("DynaID")));
		case "/content/ziditems": return zidItems(Query.num(q.get("ZID")));
		case "/content/zactionitem": return actionItem(q.get("ID"));
		case "/content/share2actionitem": return actionItem(q.get("AIID"));
		case "/content/newcheck": return newCheck(q);
		case "/content/share2aiidnew": return shareForm(q);
		case "/action/show": return form(q);
		case "/action/result": return result(q);
		case "/action/catalog": return catalog(q);
		case "/passport/userregauto": return register("u" + (accounts.size() + 1001), UUID.randomUUID().toString().substring(0, 6), q, true);
		case "/passport/userreg": return register(q.getOrDefault("UserName", ""), q.getOrDefault("PassWord", ""), q, false);
		case "/passport/userlogin": return login(q);
		case "/passport/usernameedit": return rename(q);
		case "/passport/userpswedit": return passwordChange(q);
		case "/utility/notify": return notify(q);
		case "/utility/update": return update(q);
		case "/pay/payget": return payGet(q);
		case "/apns/bind": return bind(q);
		case "/utility/stats": return stats(q);
		default: return null;
		}
	}

	// ---------------------------------------------------------------- content

	@SuppressWarnings("unchecked")
	Map<String, Object> section(String file, String key) {
		return (Map<String, Object>) ((Map<String, Object>) data.get(file)).get(key);
	}

	Map<String, Object> content(String key) {
		return section("content", key);
	}

	Map<String, Object> list(int actionId) {
		return section("lists", String.valueOf(actionId));
	}

	@SuppressWarnings("unchecked")
	List<Map<String, Object>> rows(Map<String, Object> list) {
		return (List<Map<String, Object>>) list.getOrDefault("Items", list.getOrDefault("ListItems", List.of()));
	}

	Map<String, Object> zidList() {
		Map<String, Object> a = ok("");
		a.putAll(section("app", "Config"));
		a.put("PageInfo", pageInfo(1, 1, groups().size(), groups().size()));
		return a;
	}

	@SuppressWarnings("unchecked")
	List<Map<String, Object>> groups() {
		return (List<Map<String, Object>>) section("app", "Config").get("Items");
	}

	Map<String, Object> list(Map<String, String> q) {
		Map<String, Object> list = list(Query.num(q.get("ActionID")));
		if (list == null)
			return fail("No such list");
		int size = q.containsKey("PageSize") ? Math.max(1, Query.num(q.get("PageSize"))) : PAGE_SIZE;
		int page = Math.max(1, Query.num(q.get("CurrentPage")));
		List<Map<String, Object>> rows = rows(list);
		int pages = Math.max(1, (rows.size() + size - 1) / size);
		Map<String, Object> a = ok("");
		a.putAll(list);
		String key = list.containsKey("Items") ? "Items" : "ListItems";
		a.put(key, new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))));
		a.put("PageInfo", pageInfo(page, pages, size, rows.size()));
		if (page < pages)
			a.put("More", item(1, Query.num(q.get("ActionID")), "More", "&CurrentPage=" + (page + 1)));
		return a;
	}

	/** A content page from the data, or (page 20) the article of the list row named by SourceID. */
	@SuppressWarnings("unchecked")
	Map<String, Object> show(Map<String, String> q) {
		Map<String, Object> page = (Map<String, Object>) content("Pages").get(q.get("ActionID"));
		if (page == null && "20".equals(q.get("ActionID"))) {
			Map<String, Object> row = findRow(q.get("SourceID"));
			if (row != null) {
				page = new LinkedHashMap<>();
				page.put("Title", row.get("Title"));
				page.put("CorpTitle", row.get("Title"));
				page.put("CorpAddDate", row.getOrDefault("AddDate", ""));
				page.put("CorpSource", row.getOrDefault("SourceName", ""));
				List<Object> segs = new ArrayList<>();
				segs.add(Map.of("TYPE", 0, "TXT", row.getOrDefault("Summary", ""), "ISDIV", true));
				if (row.containsKey("ImgUrl"))
					segs.add(Map.of("TYPE", 1, "IMGURL", row.get("ImgUrl")));
				page.put("Items", segs);
			}
		}
		if (page == null)
			return fail("No such page");
		Map<String, Object> a = ok("");
		a.put("PageInfo", pageInfo(1, 1, 1, 1));
		a.putAll(page);
		return a;
	}

	Map<String, Object> findRow(String id) {
		for (Object list : ((Map<?, ?>) data.get("lists")).values())
			for (Map<String, Object> row : rows(cast(list)))
				if (String.valueOf(row.get("ID")).equals(id))
					return row;
		return null;
	}

	synchronized long lastContentId() {
		long last = 0;
		for (Object list : ((Map<?, ?>) data.get("lists")).values())
			for (Map<String, Object> row : rows(cast(list)))
				last = Math.max(last, Query.num(String.valueOf(row.get("ID"))));
		return last;
	}

	Map<String, Object> zidItems(int zid) {
		for (Map<String, Object> g : groups())
			if (Query.num(String.valueOf(g.get("ID"))) == zid) {
				Map<String, Object> a = ok("");
				a.putAll(g);
				return a;
			}
		return fail("No such group");
	}

	/** An action item by its ID anywhere in the data, or the row click item of the list row with that ID. */
	Map<String, Object> actionItem(String id) {
		Map<String, Object> found = findItem(data, id);
		Map<String, Object> row = found == null ? findRow(id) : null;
		if (row != null)
			found = defaultItem(row);
		if (found == null)
			return fail("No such item");
		Map<String, Object> a = ok("");
		a.put("ActionItem", found);
		return a;
	}

	@SuppressWarnings("unchecked")
	Map<String, Object> findItem(Object node, String id) {
		if (node instanceof Map) {
			Map<String, Object> m = (Map<String, Object>) node;
			if (m.containsKey("ActionType") && String.valueOf(m.get("ID")).equals(id))
				return m;
			node = m.values();
		}
		if (node instanceof Iterable)
			for (Object child : (Iterable<Object>) node) {
				Map<String, Object> f = findItem(child, id);
				if (f != null)
					return f;
			}
		return null;
	}

	Map<String, Object> defaultItem(Map<String, Object> row) {
		for (Object o : (List<?>) row.getOrDefault("ActionItems", List.of()))
			if (Boolean.TRUE.equals(cast(o).get("IsDefault")))
				return cast(o);
		return null;
	}

	Map<String, Object> newCheck(Map<String, String> q) {
		long after = Query.num(q.get("LastID"));
		Map<String, Object> newest = null;
		int count = 0;
		for (Object list : ((Map<?, ?>) data.get("lists")).values())
			for (Map<String, Object> row : rows(cast(list))) {
				long id = Query.num(String.valueOf(row.get("ID")));
				if (id > after && defaultItem(row) != null) {
					count++;
					if (newest == null || id > Query.num(String.valueOf(newest.get("ID"))))
						newest = row;
				}
			}
		Map<String, Object> a = ok("");
		a.put("LastID", String.valueOf(Math.max(after, lastContentId())));
		a.put("NewCount", after == 0 ? 0 : count);
		if (newest != null && after != 0) {
			a.put("NewContent", newest.get("Title"));
			a.put("ZhuiType", 1);
			a.put("ZhuiID", Query.num(String.valueOf(newest.get("ID"))));
		}
		return a;
	}

	// ---------------------------------------------------------------- forms and actions

	Map<String, Object> form(Map<String, String> q) {
		Map<String, Object> form = cast(section("actions", "Forms").get(q.get("ActionID")));
		if (form == null)
			return fail("No such form");
		Map<String, Object> a = ok("");
		a.putAll(form);
		return a;
	}

	/** The share composer: the shared item's picture and text, and a send button. */
	Map<String, Object> shareForm(Map<String, String> q) {
		Map<String, Object> a = ok("");
		String text = q.getOrDefault("title", "") + " " + q.getOrDefault("description", "");
		a.put("Title", "Share");
		a.put("Mode", 1);
		a.put("MediaItems", List.of(Map.of("Type", 3, "Key", "Picture", "SourceID", q.getOrDefault("imgurl", "")),
				Map.of("Type", 0, "Key", "Content", "Value", text.trim().length() > 140 ? text.trim().substring(0, 140) : text.trim())));
		a.put("ActionItems", List.of(Map.of("ActionType", 4, "ActionID", 42, "Title", "Send", "ActionParam", "&sharetype=" + q.getOrDefault("sharetype", ""))));
		return a;
	}

	/** Stores the submission; a form's button answers its message, a field the form marks Required must be filled. */
	Map<String, Object> result(Map<String, String> q) {
		Map<String, Object> res = cast(section("actions", "Results").get(q.get("ActionID")));
		if (res == null)
			return fail("No such action");
		for (Object key : (List<?>) res.getOrDefault("Required", List.of()))
			if (q.getOrDefault(String.valueOf(key), "").isBlank())
				return fail("Please fill in " + key);
		submissions.add(q);
		long n = submissions.stream().filter(s -> q.get("ActionID").equals(s.get("ActionID"))).count();
		Map<String, Object> a = ok(String.valueOf(res.get("ReturnMessage")).replace("{n}", String.valueOf(n)));
		a.put("ActionItems", res.getOrDefault("ActionItems", List.of()));
		return a;
	}

	Map<String, Object> catalog(Map<String, String> q) {
		Map<String, Object> cat = cast(section("actions", "Catalogs").get(q.get("CataLogID")));
		if (cat == null)
			return fail("No such catalog");
		Object items = cat.get(q.getOrDefault("CataValue", ""));
		if (items == null)
			return fail("No entries for " + q.get("CataValue"));
		Map<String, Object> a = ok("");
		a.put("Items", items);
		return a;
	}

	Map<String, Object> payGet(Map<String, String> q) {
		Map<String, Object> product = cast(section("actions", "Products").get(q.get("SourceID")));
		if (product == null)
			return fail("No such product");
		Map<String, Object> order = new LinkedHashMap<>(product);
		String no = String.valueOf(System.currentTimeMillis() % 100000000L * 100 + orders.size() % 100);
		order.put("OrderNo", no);
		order.put("PayType", Query.num(q.get("PayType")));
		order.put("Paid", false);
		orders.add(order);
		Map<String, Object> a = ok("");
		a.put("OrderInfo", Query.num(q.get("PayType")) == 2 ? no
				: "out_trade_no=\"" + no + "\"&subject=\"" + product.get("Title") + "\"&total_fee=\"" + product.get("Price") + "\"");
		a.put("SignKey", signKey);
		return a;
	}

	// ---------------------------------------------------------------- accounts

	synchronized Map<String, Object> register(String name, String password, Map<String, String> q, boolean auto) {
		if (name.isEmpty() || password.isEmpty())
			return fail("User name and password are required");
		if (accounts.containsKey(name))
			return fail("User name " + name + " is taken");
		Map<String, String> acc = new LinkedHashMap<>();
		acc.put("PassWord", password);
		acc.put("UserPhone", q.getOrDefault("UserPhone", ""));
		acc.put("UserEmail", q.getOrDefault("UserEmail", ""));
		accounts.put(name, acc);
		Map<String, Object> a = loggedIn(name, auto ? "Registered as " + name : "Registered");
		if (auto)
			a.put("PassWord", password);
		return a;
	}

	Map<String, Object> loggedIn(String name, String message) {
		String token = UUID.randomUUID().toString().replace("-", "");
		accounts.get(name).put("LoginStr", token);
		Map<String, Object> a = ok(message);
		a.put("LoginStr", token);
		a.put("UserName", name);
		return a;
	}

	synchronized Map<String, Object> login(Map<String, String> q) {
		Map<String, String> acc = accounts.get(q.getOrDefault("UserName", ""));
		if (acc == null || !acc.get("PassWord").equals(q.get("PassWord")))
			return fail("Wrong user name or password");
		return loggedIn(q.get("UserName"), "Logged in");
	}

	String userOf(Map<String, String> q) {
		String token = q.getOrDefault("EncryptUserInfo", "");
		for (Map.Entry<String, Map<String, String>> e : accounts.entrySet())
			if (!token.isEmpty() && token.equals(e.getValue().get("LoginStr")))
				return e.getKey();
		return null;
	}

	synchronized Map<String, Object> rename(Map<String, String> q) {
		String user = userOf(q);
		String newName = q.getOrDefault("NewUserName", "");
		if (user == null)
			return fail("Please log in first");
		if (!accounts.get(user).get("PassWord").equals(q.get("PassWord")))
			return fail("Wrong password");
		if (newName.isEmpty() || accounts.containsKey(newName))
			return fail("User name " + newName + " is not available");
		accounts.put(newName, accounts.remove(user));
		return loggedIn(newName, "User name changed");
	}

	synchronized Map<String, Object> passwordChange(Map<String, String> q) {
		String user = userOf(q);
		if (user == null)
			return fail("Please log in first");
		if (!accounts.get(user).get("PassWord").equals(q.get("OldPassWord")))
			return fail("Wrong password");
		if (q.getOrDefault("NewPassWord", "").isEmpty())
			return fail("The new password is empty");
		accounts.get(user).put("PassWord", q.get("NewPassWord"));
		return ok("Password changed");
	}

	Map<String, Object> bind(Map<String, String> q) {
		if (q.getOrDefault("TOKEN", "").isEmpty())
			return fail("No token");
		String user = userOf(q);
		pushTokens.put(q.get("TOKEN"), user == null ? "" : user);
		return ok("");
	}

	// ---------------------------------------------------------------- utility

	Map<String, Object> stats(Map<String, String> q) {
		Object events;
		try {
			events = Json.parse(q.getOrDefault("Events", ""));
		} catch (RuntimeException e) {
			return fail("Events is not a JSON array");
		}
		if (!(events instanceof List))
			return fail("Events is not a JSON array");
		stats.addAll((List<?>) events);
		return ok("");
	}

	/** The notices after LastID, PageSize of them (the client asks for one). */
	Map<String, Object> notify(Map<String, String> q) {
		long after = Query.num(q.get("LastID"));
		int size = q.containsKey("PageSize") ? Math.max(1, Query.num(q.get("PageSize"))) : PAGE_SIZE;
		List<Object> items = new ArrayList<>();
		for (Object n : (List<?>) ((Map<?, ?>) data.get("app")).get("Notices"))
			if (Query.num(String.valueOf(cast(n).get("ID"))) > after && items.size() < size)
				items.add(n);
		Map<String, Object> a = ok("");
		a.put("Items", items);
		return a;
	}

	Map<String, Object> update(Map<String, String> q) {
		Map<String, Object> u = section("app", "Update");
		if (compareVersions(q.getOrDefault("SoftVersion", ""), String.valueOf(u.get("Version"))) >= 0)
			return fail("You have the latest version");
		Map<String, Object> a = ok("");
		a.putAll(u);
		return a;
	}

	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long c = (i < x.length ? Query.num(x[i]) : 0) - (i < y.length ? Query.num(y[i]) : 0);
			if (c != 0)
				return c < 0 ? -1 : 1;
		}
		return 0;
	}

	// ---------------------------------------------------------------- pictures

	static final Pattern SIZED = Pattern.compile("(.*)_(\\d+)x(\\d+)(\\.png)");

	static String name(String url) {
		String path = url.replaceFirst("^[a-zA-Z]+://[^/]*", "").replaceFirst("[?#].*", "");
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/** The stored picture a URL of either host names: img/<name>, or img/<base>.png scaled to a _WxH suffix. */
	BufferedImage image(String url) throws IOException {
		String name = name(url);
		Path file = dataDir.resolve("img").resolve(name);
		if (!name.isEmpty() && Files.isRegularFile(file))
			return ImageIO.read(file.toFile());
		Matcher m = SIZED.matcher(name);
		if (m.matches() && Files.isRegularFile(file = dataDir.resolve("img").resolve(m.group(1) + m.group(4))))
			return scale(ImageIO.read(file.toFile()), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
		return null;
	}

	/** Fits the picture into width x height keeping its shape; 0 = no limit. */
	static BufferedImage scale(BufferedImage img, int width, int height) {
		double f = Double.MAX_VALUE;
		if (width > 0)
			f = (double) Math.min(width, 2000) / img.getWidth();
		if (height > 0)
			f = Math.min(f, (double) Math.min(height, 2000) / img.getHeight());
		if (f == Double.MAX_VALUE)
			return img;
		int w = Math.max(1, (int) Math.round(img.getWidth() * f)), h = Math.max(1, (int) Math.round(img.getHeight() * f));
		BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = out.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(img, 0, 0, w, h, null);
		g.dispose();
		return out;
	}

	void sendImage(HttpExchange ex, BufferedImage img, int width, int height) throws IOException {
		if (img == null) {
			send(ex, 404, "text/plain", new byte[0]);
			return;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(scale(img, width, height), "png", out);
		send(ex, 200, "image/png", out.toByteArray());
	}

	// ---------------------------------------------------------------- helpers

	static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> cast(Object o) {
		return (Map<String, Object>) o;
	}

	static Map<String, Object> status(boolean success, String message) {
		Map<String, Object> s = new LinkedHashMap<>();
		s.put("Success", success);
		s.put("Status", success ? 0 : 1);
		s.put("ReturnMessage", message);
		s.put("ActionItems", List.of());
		Map<String, Object> a = new LinkedHashMap<>();
		a.put("StatusInfo", s);
		return a;
	}

	static Map<String, Object> ok(String message) {
		return status(true, message);
	}

	static Map<String, Object> fail(String message) {
		return status(false, message);
	}

	Map<String, Object> found(Object page) {
		if (page == null)
			return fail("No such page");
		Map<String, Object> a = ok("");
		a.putAll(cast(page));
		return a;
	}

	static Map<String, Object> pageInfo(int page, int pages, int size, int count) {
		return new LinkedHashMap<>(Map.of("CurrentPage", page, "TotalPages", pages, "PageSize", size, "TotalCounts", count));
	}

	static Map<String, Object> item(int type, int actionId, String title, String param) {
		return new LinkedHashMap<>(Map.of("ActionType", type, "ActionID", actionId, "Title", title, "ActionParam", param));
	}

	/** Lenient query parsing for the raw text the client glues together. */
	static final class Query {
		static Map<String, String> parse(String raw) {
			Map<String, String> q = new LinkedHashMap<>();
			if (raw == null)
				return q;
			int u = raw.startsWith("U=") ? 0 : raw.indexOf("&U=") + 1;
			if (u > 0 || raw.startsWith("U=")) {
				// the picture URL is not encoded and may hold its own & and ?: it runs to the common params
				int end = raw.indexOf("&ability=", u);
				q.put("U", raw.substring(u + 2, end < 0 ? raw.length() : end));
				raw = raw.substring(0, u) + (end < 0 ? "" : raw.substring(end));
			}
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (pair.isEmpty() || eq == 0)
					continue;
				String key = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
				q.putIfAbsent(key, value);
			}
			return q;
		}

		static String decode(String s) {
			try {
				return URLDecoder.decode(s, StandardCharsets.UTF_8);
			} catch (IllegalArgumentException e) {
				return s;
			}
		}

		/** The leading integer of a value ("5null" is 5); 0 when there is none. */
		static int num(String s) {
			Matcher m = Pattern.compile("^\\s*-?\\d{1,9}").matcher(s == null ? "" : s);
			return m.find() ? Integer.parseInt(m.group().trim()) : 0;
		}

		/** A POST body: urlencoded, or multipart with text fields (files are kept as their size). */
		static Map<String, String> body(String type, byte[] body) {
			if (type == null || !type.startsWith("multipart/"))
				return parse(new String(body, StandardCharsets.UTF_8).trim());
			Map<String, String> q = new LinkedHashMap<>();
			String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
			String text = new String(body, StandardCharsets.ISO_8859_1);
			for (String part : text.split(Pattern.quote(boundary))) {
				int head = part.indexOf("\r\n\r\n");
				Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
				if (head < 0 || !name.find())
					continue;
				String value = part.substring(head + 4).replaceFirst("\r\n$", "");
				boolean file = part.substring(0, head).contains("filename=");
				q.put(name.group(1), file ? value.length() + " bytes"
						: new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
			return q;
		}
	}

	/** Just enough JSON: objects as LinkedHashMap, arrays as ArrayList, numbers as Long/Double. */
	public static final class Json {
		final String s;
		int i;

		Json(String s) {
			this.s = s;
		}

		public static Object parse(String s) {
			Json j = new Json(s);
			Object v = j.value();
			j.ws();
			if (j.i != s.length())
				throw new IllegalArgumentException("JSON: trailing text at " + j.i);
			return v;
		}

		void ws() {
			while (i < s.length() && Character.isWhitespace(s.charAt(i)))
				i++;
		}

		Object value() {
			ws();
			char c = s.charAt(i);
			if (c == '{') {
				Map<String, Object> m = new LinkedHashMap<>();
				i++;
				ws();
				if (s.charAt(i) == '}') {
					i++;
					return m;
				}
				do {
					ws();
					String k = (String) value();
					ws();
					expect(':');
					m.put(k, value());
					ws();
				} while (s.charAt(i++) == ',');
				if (s.charAt(i - 1) != '}')
					throw new IllegalArgumentException("JSON: } expected at " + i);
				return m;
			}
			if (c == '[') {
				List<Object> l = new ArrayList<>();
				i++;
				ws();
				if (s.charAt(i) == ']') {
					i++;
					return l;
				}
				do {
					l.add(value());
					ws();
				} while (s.charAt(i++) == ',');
				if (s.charAt(i - 1) != ']')
					throw new IllegalArgumentException("JSON: ] expected at " + i);
				return l;
			}
			if (c == '"') {
				StringBuilder b = new StringBuilder();
				for (i++; s.charAt(i) != '"'; i++) {
					char ch = s.charAt(i);
					if (ch == '\\') {
						ch = s.charAt(++i);
						if (ch == 'u') {
							ch = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
							i += 4;
						} else
							ch = ch == 'n' ? '\n' : ch == 't' ? '\t' : ch == 'r' ? '\r' : ch == 'b' ? '\b' : ch == 'f' ? '\f' : ch;
					}
					b.append(ch);
				}
				i++;
				return b.toString();
			}
			for (String word : new String[] { "true", "false", "null" })
				if (s.startsWith(word, i)) {
					i += word.length();
					return word.equals("null") ? null : Boolean.valueOf(word);
				}
			int start = i;
			while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0)
				i++;
			String n = s.substring(start, i);
			if (n.isEmpty())
				throw new IllegalArgumentException("JSON: value expected at " + i);
			return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
		}

		void expect(char c) {
			if (s.charAt(i++) != c)
				throw new IllegalArgumentException("JSON: " + c + " expected at " + (i - 1));
		}

		public static String write(Object v) {
			StringBuilder b = new StringBuilder();
			write(v, b);
			return b.toString();
		}

		static void write(Object v, StringBuilder b) {
			if (v instanceof Map) {
				b.append('{');
				String sep = "";
				for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
					b.append(sep);
					write(String.valueOf(e.getKey()), b);
					b.append(':');
					write(e.getValue(), b);
					sep = ",";
				}
				b.append('}');
			} else if (v instanceof Iterable) {
				b.append('[');
				String sep = "";
				for (Object o : (Iterable<?>) v) {
					b.append(sep);
					write(o, b);
					sep = ",";
				}
				b.append(']');
			} else if (v instanceof String) {
				b.append('"');
				for (char c : ((String) v).toCharArray()) {
					if (c == '"' || c == '\\')
						b.append('\\').append(c);
					else if (c < 0x20)
						b.append(String.format("\\u%04x", (int) c));
					else
						b.append(c);
				}
				b.append('"');
			} else
				b.append(v);
		}
	}
}
