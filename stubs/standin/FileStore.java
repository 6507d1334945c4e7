// Stand-in for the app's web hosts (part of StandInServer): the file store with the cards, prices and
// scanner files, and the price history built from the prices files.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds SQLite files from the SQL scripts (cards.sql, prices-&lt;marketplace&gt;.sql or prices.sql for
 * any marketplace) with sqlite-jdbc, again whenever a script changes. Each file is served under a name
 * made from its content hash, described by a latest.json with an ETag (304 for a matching
 * If-None-Match). The scanner file goes with the cards file it was made for.
 */
final class FileStore
{
	private static final String[] CHANGES = {"DAILYCHANGEPRICE", "WEEKLYCHANGEPRICE", "MONTHLYCHANGEPRICE"};
	private static final int[] CHANGE_DAYS = {1, 7, 30};

	private final Path sqlDir;
	private final Path workDir;
	private final Map<String, Built> current = new HashMap<>();
	private final Map<String, Built> byPath = new HashMap<>();

	/**
	 * One built file: where it came from, its served name, bytes, ETag and latest.json.
	 */
	private static final class Built
	{
		String source;
		Path file;
		byte[] bytes;
		String etag;
		Map<String, Object> latest = new LinkedHashMap<>();
	}

	FileStore(Path sqlDir) throws IOException
	{
		this.sqlDir = sqlDir;
		this.workDir = Files.createTempDirectory("standin-files");
		this.workDir.toFile().deleteOnExit();
	}

	/**
	 * GET files/{cards|scanner}/{latest.json|name} and files/prices/{marketplace}/{latest.json|name}.
	 */
	void serve(HttpExchange ex, String path) throws IOException, SQLException, NoSuchAlgorithmException
	{
		int slash = path.lastIndexOf('/');
		String folder = slash < 0 ? "" : path.substring(0, slash);
		String file = path.substring(slash + 1);
		Built built;
		if (folder.equals("cards"))
			built = cards();
		else if (folder.equals("scanner"))
			built = scanner();
		else if (folder.startsWith("prices/") && folder.indexOf('/', 7) < 0)
			built = prices(folder.substring(7));
		else
			built = null;
		if (file.equals("latest.json") && built != null)
		{
			ex.getResponseHeaders().add("ETag", built.etag);
			if (built.etag.equals(ex.getRequestHeaders().getFirst("If-None-Match")))
				StandInServer.send(ex, 304, null, new byte[0]);
			else
				StandInServer.json(ex, 200, built.latest);
			return;
		}
		Built named = this.byPath.get(folder + "/" + file);
		if (named == null)
		{
			StandInServer.send(ex, 404, "text/plain", ("No file " + path).getBytes(StandardCharsets.UTF_8));
			return;
		}
		ex.getResponseHeaders().add("ETag", named.etag);
		StandInServer.send(ex, 200, "application/octet-stream", named.bytes);
	}

	/**
	 * GET pricehistory/{marketplace}/{physicalCardId}: one point a day for the last 30 days, newest
	 * first, each value PRICEi less its change over that time (from the daily, weekly and monthly
	 * change columns, in between on a straight line). A card without prices gives [].
	 */
	void history(HttpExchange ex, String marketplace, long physicalCardId) throws IOException, SQLException, NoSuchAlgorithmException
	{
		Built built = prices(marketplace);
		if (built == null)
		{
			StandInServer.send(ex, 404, "text/plain", ("No prices for " + marketplace).getBytes(StandardCharsets.UTF_8));
			return;
		}
		List<Object> out = new ArrayList<>();
		try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + built.file);
			Statement st = db.createStatement())
		{
			List<Integer> indexes = new ArrayList<>();
			List<String> columns = new ArrayList<>();
			try (ResultSet rs = st.executeQuery("PRAGMA table_info(CARDPRICE)"))
			{
				while (rs.next())
					columns.add(rs.getString("name").toUpperCase());
			}
			for (String column : columns)
				if (column.matches("PRICE\\d+"))
					indexes.add(Integer.parseInt(column.substring(5)));
			PreparedStatement select = db.prepareStatement("SELECT * FROM CARDPRICE WHERE FK_PHYSICALCARD_ID = ?");
			select.setLong(1, physicalCardId);
			try (ResultSet rs = select.executeQuery())
			{
				if (rs.next())
				{
					List<Object> names = new ArrayList<>();
					long[][] anchors = new long[indexes.size()][];
					for (int i = 0; i < indexes.size(); i++)
					{
						int index = indexes.get(i);
						names.add("price" + index);
						Object now = rs.getObject("PRICE" + index);
						if (now == null)
							continue;
						anchors[i] = new long[31];
						Arrays.fill(anchors[i], Long.MIN_VALUE);
						anchors[i][0] = ((Number) now).longValue();
						for (int c = 0; c < CHANGES.length; c++)
						{
							Object change = columns.contains(CHANGES[c] + index) ? rs.getObject(CHANGES[c] + index) : null;
							if (change != null)
								anchors[i][CHANGE_DAYS[c]] = anchors[i][0] - ((Number) change).longValue();
						}
					}
					out.add(series(names, anchors));
				}
			}
		}
		StandInServer.json(ex, 200, out);
	}

	private static Map<String, Object> series(List<Object> names, long[][] anchors)
	{
		List<Object> prices = new ArrayList<>();
		LocalDate today = LocalDate.now(ZoneOffset.UTC);
		for (int day = 0; day <= 30; day++)
		{
			List<Object> values = new ArrayList<>();
			for (long[] a : anchors)
				values.add(a == null ? null : interpolate(a, day));
			Map<String, Object> point = new LinkedHashMap<>();
			point.put("date", today.minusDays(day).atStartOfDay().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
			point.put("values", values);
			prices.add(point);
		}
		Map<String, Object> out = new LinkedHashMap<>();
		out.put("columns", names);
		out.put("prices", prices);
		return out;
	}

	/**
	 * The value on a day between the known ones before and after it (the oldest known value beyond).
	 */
	private static Integer interpolate(long[] a, int day)
	{
		int before = day;
		while (a[before] == Long.MIN_VALUE)
			before--;
		int after = day;
		while (after < 30 && a[after] == Long.MIN_VALUE)
			after++;
		if (a[after] == Long.MIN_VALUE || after == before)
			return (int) a[before];
		return (int) Math.round(a[before] + (a[after] - a[before]) * (double) (day - before) / (after - before));
	}

	private synchronized Built cards() throws IOException, SQLException, NoSuchAlgorithmException
	{
		return build("cards", this.sqlDir.resolve("cards.sql"), "Cards database");
	}

	private synchronized Built prices(String marketplace) throws IOException, SQLException, NoSuchAlgorithmException
	{
		if (!marketplace.matches("[A-Za-z0-9_-]+"))
			return null;
		Path sql = this.sqlDir.resolve("prices-" + marketplace + ".sql");
		if (!Files.isRegularFile(sql))
			sql = this.sqlDir.resolve("prices.sql");
		return build("prices/" + marketplace, sql, "Prices database for " + marketplace);
	}

	/**
	 * A small file tied to the cards file: its first line names the format, the second the cards file.
	 */
	private synchronized Built scanner() throws IOException, SQLException, NoSuchAlgorithmException
	{
		Built cards = cards();
		if (cards == null)
			return null;
		Built built = this.current.get("scanner");
		if (built != null && built.source.equals(cards.latest.get("lastFileUploaded")))
			return built;
		built = new Built();
		built.source = (String) cards.latest.get("lastFileUploaded");
		built.bytes = ("cytevo-scanner 1\n" + built.source + "\n").getBytes(StandardCharsets.UTF_8);
		publish("scanner", built, "cytevo", "Scanner data for " + built.source, (String) cards.latest.get("lastupdatedate"));
		return built;
	}

	/**
	 * The file built from the script, rebuilt when the script's size or time changed; null without a
	 * script.
	 */
	private Built build(String key, Path sql, String title) throws IOException, SQLException, NoSuchAlgorithmException
	{
		if (!Files.isRegularFile(sql))
			return null;
		long modified = Files.getLastModifiedTime(sql).toMillis();
		String source = sql + "|" + modified + "|" + Files.size(sql);
		Built built = this.current.get(key);
		if (built != null && built.source.equals(source))
			return built;
		built = new Built();
		built.source = source;
		built.file = Files.createTempFile(this.workDir, key.replace('/', '_'), ".sqlite");
		Files.delete(built.file);
		int tables = 0;
		long rows = 0;
		try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + built.file);
			Statement st = db.createStatement())
		{
			st.executeUpdate(new String(Files.readAllBytes(sql), StandardCharsets.UTF_8));
			List<String> names = new ArrayList<>();
			try (ResultSet rs = st.executeQuery("SELECT name FROM sqlite_master WHERE type = 'table'"))
			{
				while (rs.next())
					names.add(rs.getString(1));
			}
			for (String name : names)
			{
				try (ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM \"" + name.replace("\"", "\"\"") + "\""))
				{
					rows += rs.next() ? rs.getLong(1) : 0;
				}
			}
			tables = names.size();
		}
		built.file.toFile().deleteOnExit();
		built.bytes = Files.readAllBytes(built.file);
		String date = DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.ofEpochMilli(modified).atZone(ZoneOffset.UTC));
		publish(key, built, "sqlite", title + " (" + sql.getFileName() + "): " + tables + " tables, " + rows + " rows", date);
		return built;
	}

	private void publish(String key, Built built, String extension, String description, String date) throws NoSuchAlgorithmException
	{
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("SHA-256").digest(built.bytes))
			hex.append(String.format("%02x", b));
		built.etag = "\"" + hex.substring(0, 32) + "\"";
		String prefix = key.contains("/") ? "prices" : key;
		String name = prefix + "-" + hex.substring(0, 12) + "." + extension;
		built.latest.put("lastFileUploaded", name);
		built.latest.put("fileUploadedLengthZip", built.bytes.length);
		built.latest.put("lastupdatedate", date);
		built.latest.put("description", description);
		this.current.put(key, built);
		this.byPath.put(key + "/" + name, built);
	}
}
