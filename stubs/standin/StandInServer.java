// Stand-in for the app's web hosts: one loopback HTTP server (the JDK's com.sun.net.httpserver) for the
// web API, the file store, price history, ads, images, sign-in and blob storage. settings() gives the
// app settings (Remote Config keys) that point the app at it.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * The stand-in server. Run settings (a map, or a properties file given to main) choose the user and
 * its claims ("user.*", "claim.*"), the products and vault transactions, the ad groups
 * ("ads.&lt;group&gt;.N = link", "ads.&lt;group&gt;.refreshRate"), the sign-in client ("auth.*") and the
 * folder of the SQL scripts ("sql.dir", default stubs/server); "{base}" in a value is the server's
 * base URL. State lives in memory for the run.
 */
public class StandInServer
{
	static final String REDIRECT_URI = "pt.tscg.yugiohmanager:/oauth2redirect";
	private static final String BLOB_ACCOUNT = "devstoreaccount1";
	private static final String[][] DEFAULTS = {
			{"product.1", "Reward|Dragon sleeves (100)|500||1299"},
			{"product.1.url", "https://www.sampleshop.example/shop/dragon-sleeves"},
			{"product.2", "Product|Booster box||120|9999"},
			{"transaction.1", "ProductBought|Completed|2|Order 1001|2024-01-05T10:00:00.000Z"},
			{"transaction.2", "ProductBought|Pending|2|Order 1002|2024-02-01T10:00:00.000Z"},
			{"ads.default.name", "default"},
			{"ads.default.refreshRate", "30"},
			{"ads.default.1", "screen://localhost/PreSubscription"},
			{"ads.default.2", "screen://localhost/PreSubscription"}};

	private final Map<String, String> conf = new TreeMap<>();
	private final AtomicLong versions = new AtomicLong(1000);
	private final HttpServer server;
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final String baseUrl;
	private final Accounts accounts;
	private final SignIn signIn;
	private final SyncStore sync;
	private final FileStore files;
	private final BlobStore blobs = new BlobStore();

	private StandInServer(int port, Map<String, String> runSettings) throws IOException
	{
		boolean ownProducts = runSettings.keySet().stream().anyMatch(k -> k.startsWith("product."));
		boolean ownTransactions = runSettings.keySet().stream().anyMatch(k -> k.startsWith("transaction."));
		for (String[] entry : DEFAULTS)
			if (!(ownProducts && entry[0].startsWith("product.") || ownTransactions && entry[0].startsWith("transaction.")))
				this.conf.put(entry[0], entry[1]);
		this.conf.putAll(runSettings);
		this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		this.baseUrl = "http://127.0.0.1:" + this.server.getAddress().getPort() + "/";
		this.accounts = new Accounts(this);
		this.signIn = new SignIn(this);
		this.sync = new SyncStore(this);
		this.files = new FileStore(Paths.get(conf("sql.dir", "stubs/server")));
		this.server.createContext("/", this::handle);
		this.server.setExecutor(this.executor);
		this.server.start();
	}

	public static StandInServer start(int port, Map<String, String> runSettings) throws IOException
	{
		return new StandInServer(port, runSettings);
	}

	/**
	 * Arguments: [port (0 = any free port)] [run settings properties file]. Prints the base URL and
	 * the app settings, then serves until the process ends.
	 */
	public static void main(String[] args) throws IOException, InterruptedException
	{
		Map<String, String> runSettings = args.length > 1 ? readRunSettings(args[1]) : new TreeMap<>();
		StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, runSettings);
		Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
		System.out.println("Stand-in server at " + server.baseUrl());
		for (Map.Entry<String, String> setting : server.settings().entrySet())
			System.out.println(setting.getKey() + "=" + setting.getValue());
		Thread.currentThread().join();
	}

	/**
	 * The run settings of a properties file, as a map.
	 */
	public static Map<String, String> readRunSettings(String file) throws IOException
	{
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file))
		{
			properties.load(in);
		}
		Map<String, String> runSettings = new TreeMap<>();
		for (String name : properties.stringPropertyNames())
			runSettings.put(name, properties.getProperty(name));
		return runSettings;
	}

	/**
	 * "http://127.0.0.1:&lt;port&gt;/".
	 */
	public String baseUrl()
	{
		return this.baseUrl;
	}

	public void stop()
	{
		this.server.stop(0);
		this.executor.shutdownNow();
	}

	/**
	 * The app settings (Remote Config keys) that point each of the app's hosts at this server.
	 */
	public Map<String, String> settings()
	{
		String b = this.baseUrl;
		Map<String, String> s = new LinkedHashMap<>();
		s.put("database_url", b + "files/cards/");
		s.put("pricesdb_url", b + "files/prices/");
		s.put("cytevo_url", b + "files/scanner/");
		s.put("storage_private_key", "?sv=2020-08-04&sig=standin");
		s.put("price_history_url", b + "pricehistory/");
		s.put("image_url_super_small", b + "img/supersmall/");
		s.put("image_url_small", b + "img/small/");
		s.put("image_url_medium", b + "img/medium/");
		s.put("blob_url_artcrop", b + "img/artcrop/");
		s.put("ad_group_id", "default");
		s.put("ad_api_url", b);
		s.put("sync_api_url", b);
		s.put("user_purchase_api_url", b);
		s.put("balance_api_url", b);
		s.put("transaction_api_url", b);
		s.put("reward_api_url", b);
		s.put("dr_rewards_url", "rewards/dragonriders.json");
		s.put("user_claim_api_url", b);
		s.put("auth_client_id", this.signIn.clientId);
		s.put("auth_client_secret", this.signIn.clientSecret);
		s.put("auth_scope", "openid profile offline_access api vault");
		s.put("auth_redirect_uri", conf("auth.redirectUri", REDIRECT_URI));
		s.put("auth_discovery_uri", "");
		s.put("auth_authorization_endpoint_uri", b + "connect/authorize");
		s.put("auth_token_endpoint_uri", b + "connect/token");
		s.put("auth_registration_endpoint_uri", b + "connect/register");
		s.put("auth_https_required", "false");
		s.put("database_upload_endpoint", b + BLOB_ACCOUNT);
		s.put("database_upload_sas_token", "sv=2020-08-04&ss=b&srt=o&sp=cw&sig=standin");
		s.put("database_upload_container_name", "backups");
		return s;
	}

	String conf(String key, String defaultValue)
	{
		String value = this.conf.get(key);
		return value == null ? defaultValue : value.replace("{base}", this.baseUrl);
	}

	/**
	 * The run settings under a prefix, with the prefix taken off the keys.
	 */
	List<Map.Entry<String, String>> confEntries(String prefix)
	{
		List<Map.Entry<String, String>> out = new ArrayList<>();
		for (String key : this.conf.keySet())
			if (key.startsWith(prefix))
				out.add(Map.entry(key.substring(prefix.length()), conf(key, "")));
		return out;
	}

	String nextVersion()
	{
		return String.valueOf(this.versions.incrementAndGet());
	}

	Accounts accounts()
	{
		return this.accounts;
	}

	private void handle(HttpExchange ex) throws IOException
	{
		try
		{
			String path = ex.getRequestURI().getPath().substring(1);
			String method = ex.getRequestMethod();
			String[] parts = path.split("/");
			if (path.startsWith("files/") && method.equals("GET"))
				this.files.serve(ex, path.substring(6));
			else if (parts[0].equals("pricehistory") && parts.length == 3 && parts[2].matches("\\d+"))
				this.files.history(ex, parts[1], Long.parseLong(parts[2]));
			else if (parts[0].equals("ads") && parts.length == 3 && parts[2].equals("config.json"))
				ads(ex, parts[1]);
			else if (parts[0].equals("img") && parts.length == 3)
				image(ex, parts[1], parts[2]);
			else if (parts[0].equals("rewards") && method.equals("GET"))
				this.accounts.rewards(ex);
			else if (parts[0].equals(BLOB_ACCOUNT))
				this.blobs.serve(ex, path);
			else if (parts[0].equals("api"))
				api(ex, path, method);
			else if (path.equals(".well-known/openid-configuration"))
				this.signIn.discovery(ex);
			else if (path.equals("connect/authorize"))
				this.signIn.authorize(ex);
			else if (path.equals("connect/token") && method.equals("POST"))
				this.signIn.token(ex);
			else if (path.equals("connect/register") && method.equals("POST"))
				this.signIn.register(ex);
			else if (path.equals("connect/endsession"))
				this.signIn.endSession(ex);
			else
				send(ex, 404, "text/plain", ("Not found: " + method + " /" + path).getBytes(StandardCharsets.UTF_8));
		}
		catch (IllegalArgumentException | ClassCastException | IndexOutOfBoundsException e)
		{
			send(ex, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
		finally
		{
			ex.close();
		}
	}

	/**
	 * The web API under api/v1; every call needs a Bearer access token, the vault calls its "vault"
	 * scope and the sync and purchase calls its "api" scope.
	 */
	private void api(HttpExchange ex, String path, String method) throws IOException
	{
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		SignIn.Session session = this.signIn.session(auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null);
		if (session == null)
		{
			// Neither this 401 nor the 403 below sets the WWW-Authenticate header that RFC 6750
			// requires on such bearer-token errors; the error code goes only in the JSON body.
			json(ex, 401, Collections.singletonMap("error", "invalid_token"));
			return;
		}
		String route = method + " " + path.replaceAll("/$", "");
		String scope = route.matches("GET api/v1/(balance|transactions)") ? "vault" : route.contains("myClaims") ? null : "api";
		if (scope != null && !session.scopes.contains(scope))
		{
			json(ex, 403, Collections.singletonMap("error", "insufficient_scope"));
			return;
		}
		Map<String, String> q = query(ex);
		Accounts.User user = session.user;
		if (route.equals("GET api/v1/balance"))
			this.accounts.balance(ex, user);
		else if (route.equals("GET api/v1/transactions"))
			this.accounts.transactions(ex, user, q);
		else if (route.equals("POST api/v1/myClaims"))
			this.accounts.myClaims(ex, user);
		else if (route.equals("POST api/v1/userPurchases"))
			this.accounts.purchase(ex, user);
		else if (route.equals("GET api/v1/sync"))
			this.sync.get(ex, user.name, q);
		else if (route.equals("POST api/v1/sync"))
			this.sync.post(ex, user.name, q.get("sessionId"), q.get("userDeviceFId"));
		else if (route.matches("POST api/v1/sync/[^/]+"))
			this.sync.post(ex, user.name, path.substring(path.lastIndexOf('/') + 1), null);
		else
			json(ex, 404, Collections.singletonMap("error", "Not found: " + route));
	}

	/**
	 * GET ads/{group}/config.json from the settings "ads.{group}.*".
	 */
	private void ads(HttpExchange ex, String group) throws IOException
	{
		List<Object> ads = new ArrayList<>();
		for (Map.Entry<String, String> entry : confEntries("ads." + group + "."))
		{
			if (!entry.getKey().matches("\\d+"))
				continue;
			Map<String, Object> ad = new LinkedHashMap<>();
			ad.put("name", group + "-" + entry.getKey());
			ad.put("link", entry.getValue());
			ad.put("imageUrl", this.baseUrl + "img/ad/" + group + "-" + entry.getKey() + ".png");
			ads.add(ad);
		}
		if (ads.isEmpty())
		{
			send(ex, 404, "text/plain", ("No ad group " + group).getBytes(StandardCharsets.UTF_8));
			return;
		}
		Map<String, Object> out = new LinkedHashMap<>();
		out.put("name", conf("ads." + group + ".name", group));
		out.put("refreshRate", Integer.parseInt(conf("ads." + group + ".refreshRate", "30")));
		out.put("ads", ads);
		json(ex, 200, out);
	}

	/**
	 * GET img/{kind}/{name}.png|.jpg: a placeholder drawn now, a card shape for card images, its
	 * colours taken from the name.
	 */
	private void image(HttpExchange ex, String kind, String file) throws IOException
	{
		int dot = file.lastIndexOf('.');
		String format = dot < 0 ? "" : file.substring(dot + 1).toLowerCase();
		if (!format.equals("png") && !format.equals("jpg") && !format.equals("jpeg"))
		{
			send(ex, 404, "text/plain", "Only .png and .jpg images".getBytes(StandardCharsets.UTF_8));
			return;
		}
		int[] size;
		switch (kind)
		{
			case "supersmall": size = new int[]{60, 84}; break;
			case "small": size = new int[]{146, 204}; break;
			case "medium": size = new int[]{421, 614}; break;
			case "artcrop": size = new int[]{626, 457}; break;
			case "ad": size = new int[]{720, 120}; break;
			default: size = new int[]{256, 256};
		}
		int hash = (kind + "/" + file.substring(0, dot)).hashCode();
		BufferedImage image = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Color color = Color.getHSBColor((hash & 0xff) / 255f, 0.55f, 0.75f);
		g.setColor(color.darker());
		g.fillRect(0, 0, size[0], size[1]);
		int m = Math.max(2, Math.min(size[0], size[1]) / 16);
		g.setColor(color);
		g.fillRoundRect(m, m, size[0] - 2 * m, size[1] - 2 * m, 4 * m, 4 * m);
		int d = Math.min(size[0], size[1]) / 2;
		g.setColor(Color.getHSBColor(((hash >> 8) & 0xff) / 255f, 0.4f, 0.95f));
		g.fillOval((size[0] - d) / 2, (size[1] - d) / 2, d, d);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, format.equals("png") ? "png" : "jpg", out);
		send(ex, 200, format.equals("png") ? "image/png" : "image/jpeg", out.toByteArray());
	}

	static void send(HttpExchange ex, int code, String contentType, byte[] body) throws IOException
	{
		if (contentType != null)
			ex.getResponseHeaders().set("Content-Type", contentType);
		boolean empty = body.length == 0 || code == 304;
		ex.sendResponseHeaders(code, empty ? -1 : body.length);
		if (!empty)
		{
			try (OutputStream out = ex.getResponseBody())
			{
				out.write(body);
			}
		}
	}

	static void json(HttpExchange ex, int code, Object value) throws IOException
	{
		send(ex, code, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
	}

	static String body(HttpExchange ex) throws IOException
	{
		return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
	}

	static Map<String, String> query(HttpExchange ex)
	{
		return parseQuery(ex.getRequestURI().getRawQuery());
	}

	static Map<String, String> parseQuery(String raw)
	{
		Map<String, String> out = new LinkedHashMap<>();
		if (raw == null || raw.isEmpty())
			return out;
		for (String pair : raw.split("&"))
		{
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return out;
	}

	static String encode(String value)
	{
		return URLEncoder.encode(value, StandardCharsets.UTF_8);
	}
}
