// Stand-in for the app's web hosts (part of StandInServer): the user, the claims, the Dragon Riders
// vault (balance, transactions, rewards) and the store purchases.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The run's user (from the run settings "user.*" and "claim.*"), the claims its tokens carry, the
 * product catalogue ("product.N = type|title|goldCost|goldAwarded|priceInCents", "product.N.url"), the user's vault
 * transactions ("transaction.N = type|simpleStatus|productN|description|date"); the balance is
 * computed from them. A purchase makes the user premium; myClaims changes the Dragon Riders claims.
 */
final class Accounts
{
	static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
	private static final Set<String> USER_CLAIMS = new HashSet<>(Arrays.asList("drJoinDate", "drJoinClientId", "markOptIn"));
	private static final Set<String> INT_CLAIMS = new HashSet<>(Arrays.asList("alertSlots", "startTime", "expireTime"));
	private static final Set<String> BOOLEAN_CLAIMS = new HashSet<>(Arrays.asList("priceHistoryCharts", "usedPremiumTrial", "unlockMovers", "showAds"));

	private final StandInServer server;
	private final Map<String, Map<String, Object>> products = new LinkedHashMap<>();
	final User user;

	/**
	 * A user: the ID token claims, the access token claims (scope apart), the scopes it may be
	 * granted, and its vault and purchases.
	 */
	static final class User
	{
		final String name;
		final Map<String, Object> idClaims = new LinkedHashMap<>();
		final Map<String, Object> accessClaims = new LinkedHashMap<>();
		final Set<String> scopes = new HashSet<>();
		final List<Map<String, Object>> transactions = new ArrayList<>();
		final List<Map<String, Object>> purchases = new ArrayList<>();

		User(String name)
		{
			this.name = name;
		}
	}

	Accounts(StandInServer server)
	{
		this.server = server;
		for (String[] p : numbered("product."))
		{
			Map<String, Object> product = new LinkedHashMap<>();
			product.put("id", new BigDecimal(p[0]));
			product.put("friendlyId", UUID.nameUUIDFromBytes(("product" + p[0]).getBytes(StandardCharsets.UTF_8)).toString());
			product.put("type", p[1]);
			product.put("title", p[2]);
			product.put("goldCost", number(p, 3));
			product.put("goldAwarded", number(p, 4));
			product.put("priceInCents", number(p, 5));
			product.put("defaultImageUrl", server.baseUrl() + "img/product/" + p[0] + ".png");
			if (!server.conf("product." + p[0] + ".url", "").isEmpty())
				product.put("productUrl", server.conf("product." + p[0] + ".url", ""));
			this.products.put(p[0], product);
		}
		String name = server.conf("user.username", "tester");
		this.user = new User(name);
		this.user.idClaims.put("username", name);
		this.user.idClaims.put("userhash", server.conf("user.userhash", UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString()));
		this.user.idClaims.put("displayName", server.conf("user.displayName", name));
		this.user.idClaims.put("avatar", server.conf("user.avatar", server.baseUrl() + "img/avatar/" + name + ".png"));
		this.user.idClaims.put("mtgSubscriptionType", "");
		String[][] claimDefaults = {{"alertSlots", "3"}, {"subscriptionType", "free"}, {"showAds", "true"}};
		for (String[] claim : claimDefaults)
			setClaim(this.user, claim[0], claim[1]);
		// Run settings may set the Dragon Riders claims only: a subscription comes from a purchase alone.
		for (Map.Entry<String, String> entry : server.confEntries("claim."))
			if (USER_CLAIMS.contains(entry.getKey()))
				setClaim(this.user, entry.getKey(), entry.getValue());
		this.user.scopes.addAll(Arrays.asList(server.conf("claim.scope", "openid profile offline_access api vault").split("\\s+")));
		for (String[] t : numbered("transaction."))
		{
			Map<String, Object> transaction = new LinkedHashMap<>();
			transaction.put("type", t[1]);
			transaction.put("simpleStatus", t[2]);
			transaction.put("product", t.length > 3 ? this.products.get(t[3]) : null);
			transaction.put("description", t.length > 4 ? t[4] : "");
			transaction.put("date", t.length > 5 ? t[5] : OffsetDateTime.now(ZoneOffset.UTC).format(DATE));
			this.user.transactions.add(transaction);
		}
	}

	/**
	 * GET api/v1/balance: completed gold in minus gold out, and the gold of pending purchases.
	 */
	void balance(HttpExchange ex, User user) throws IOException
	{
		long balance = 0;
		long pending = 0;
		synchronized (user)
		{
			for (Map<String, Object> t : user.transactions)
			{
				Map<?, ?> product = (Map<?, ?>) t.get("product");
				long amount = 0;
				switch ((String) t.get("type"))
				{
					case "ProductBought":
					case "AddGold":
						amount = gold(product, "goldAwarded");
						break;
					case "AwardBought":
						amount = -gold(product, "goldCost");
						break;
					default:
						amount = -gold(product, "goldAwarded");
				}
				if ("Completed".equals(t.get("simpleStatus")))
					balance += amount;
				else if ("Pending".equals(t.get("simpleStatus")) && amount > 0)
					pending += amount;
			}
		}
		Map<String, Object> out = new LinkedHashMap<>();
		out.put("balance", balance);
		out.put("pendingBalance", pending);
		StandInServer.json(ex, 200, out);
	}

	/**
	 * GET api/v1/transactions?pageSize&pageNumber&orderBy (dateAsc or dateDesc) as {"data":[...]}.
	 */
	void transactions(HttpExchange ex, User user, Map<String, String> query) throws IOException
	{
		List<Map<String, Object>> list;
		synchronized (user)
		{
			list = new ArrayList<>(user.transactions);
		}
		Comparator<Map<String, Object>> byDate = Comparator.comparing(t -> OffsetDateTime.parse((String) t.get("date"), DATE));
		list.sort("dateDesc".equalsIgnoreCase(query.get("orderBy")) ? byDate.reversed() : byDate);
		int size = Integer.parseInt(query.getOrDefault("pageSize", String.valueOf(Math.max(1, list.size()))));
		int page = Integer.parseInt(query.getOrDefault("pageNumber", "1"));
		int from = Math.min(list.size(), Math.max(0, (page - 1) * size));
		StandInServer.json(ex, 200, Collections.singletonMap("data", list.subList(from, Math.min(list.size(), from + size))));
	}

	/**
	 * GET of the rewards path (no sign-in): the products that can be bought with gold.
	 */
	void rewards(HttpExchange ex) throws IOException
	{
		List<Object> rewards = new ArrayList<>();
		for (Map<String, Object> product : this.products.values())
			if (!"Product".equals(product.get("type")))
				rewards.add(product);
		StandInServer.json(ex, 200, Collections.singletonMap("data", rewards));
	}

	/**
	 * POST api/v1/myClaims/: [{type, value}] for the claims a user may set itself; an empty value
	 * removes the claim. 409 when a claim to remove is not there (setting a claim to the value it
	 * has is a successful set).
	 */
	void myClaims(HttpExchange ex, User user) throws IOException
	{
		List<Object> body = Json.array(Json.parse(StandInServer.body(ex)));
		boolean conflict = false;
		synchronized (user)
		{
			for (Object item : body)
			{
				Map<String, Object> claim = Json.object(item);
				String type = (String) claim.get("type");
				if (!USER_CLAIMS.contains(type))
				{
					StandInServer.json(ex, 400, Collections.singletonMap("error", "Claim " + type + " can not be set by the user"));
					return;
				}
				String value = claim.get("value") == null ? "" : claim.get("value").toString();
				conflict |= value.isEmpty() && !user.accessClaims.containsKey(type);
				setClaim(user, type, value);
			}
		}
		List<Object> out = new ArrayList<>();
		for (String type : USER_CLAIMS)
			if (user.accessClaims.containsKey(type))
				out.add(new LinkedHashMap<>(Map.of("type", type, "value", user.accessClaims.get(type))));
		StandInServer.json(ex, conflict ? 409 : 200, out);
	}

	/**
	 * POST api/v1/userPurchases: stores the purchase; an active, paid subscription makes the user
	 * premium for its billing period (productId ending in "monthly" or "yearly").
	 */
	void purchase(HttpExchange ex, User user) throws IOException
	{
		Map<String, Object> purchase = Json.object(Json.parse(StandInServer.body(ex)));
		synchronized (user)
		{
			purchase.put("id", new BigDecimal(user.purchases.size() + 1));
			purchase.put("friendlyId", UUID.randomUUID().toString());
			purchase.put("version", this.server.nextVersion());
			purchase.put("owner", user.name);
			purchase.put("purchaseDate", OffsetDateTime.now(ZoneOffset.UTC).format(DATE));
			user.purchases.add(purchase);
			if ("Active".equals(purchase.get("activeStatus")) && "PaymentReceived".equals(purchase.get("status"))
					&& "Subscription".equals(purchase.get("purchaseType")))
			{
				String productId = String.valueOf(purchase.get("productId"));
				boolean yearly = productId.endsWith("yearly");
				long now = System.currentTimeMillis() / 1000;
				setClaim(user, "subscriptionType", "premium");
				setClaim(user, "billingPeriod", yearly ? "yearly" : "monthly");
				setClaim(user, "startTime", String.valueOf(now));
				setClaim(user, "expireTime", String.valueOf(now + (yearly ? 365L : 30L) * 24 * 3600));
				setClaim(user, "alertSlots", this.server.conf("premium.alertSlots", "50"));
				setClaim(user, "priceHistoryCharts", "true");
				setClaim(user, "unlockMovers", "true");
				setClaim(user, "showAds", "false");
				user.idClaims.put("mtgSubscriptionType", productId);
			}
		}
		StandInServer.json(ex, 201, purchase);
	}

	/**
	 * Sets a claim with the JSON type the app reads (int, boolean or string); "" removes it.
	 */
	private static void setClaim(User user, String type, String value)
	{
		if (value.isEmpty())
			user.accessClaims.remove(type);
		else if (INT_CLAIMS.contains(type))
			user.accessClaims.put(type, Long.parseLong(value));
		else if (BOOLEAN_CLAIMS.contains(type))
			user.accessClaims.put(type, Boolean.parseBoolean(value));
		else
			user.accessClaims.put(type, value);
	}

	/**
	 * The settings "prefix.N = a|b|c" in the order of N, each as {N, a, b, c}.
	 */
	private List<String[]> numbered(String prefix)
	{
		List<String[]> out = new ArrayList<>();
		for (Map.Entry<String, String> entry : this.server.confEntries(prefix))
		{
			if (!entry.getKey().matches("\\d+"))
				continue;
			String[] fields = entry.getValue().split("\\|", -1);
			String[] row = new String[fields.length + 1];
			row[0] = entry.getKey();
			System.arraycopy(fields, 0, row, 1, fields.length);
			out.add(row);
		}
		out.sort(Comparator.comparingInt(row -> Integer.parseInt(row[0])));
		return out;
	}

	private static BigDecimal number(String[] row, int index)
	{
		return row.length > index && !row[index].trim().isEmpty() ? new BigDecimal(row[index].trim()) : null;
	}

	private static long gold(Map<?, ?> product, String key)
	{
		Object value = product == null ? null : product.get(key);
		return value == null ? 0 : ((BigDecimal) value).longValue();
	}
}
