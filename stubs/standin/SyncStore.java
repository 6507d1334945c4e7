// Stand-in for the app's web hosts (part of StandInServer): the sync part of the web API.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps each user's synced entities (by entity name and friendlyId, each with a server version) and
 * a log of the changes. A sent Create/Update/Delete is applied when its version matches the stored
 * one and answered with the saved form (syncStatus "Success"); otherwise it is answered with the
 * stored entity as an Update with syncStatus "Conflict", so the app takes the server's copy.
 */
final class SyncStore
{
	private final StandInServer server;
	private final Map<String, Map<String, Map<String, Map<String, Object>>>> entities = new HashMap<>();
	private final Map<String, List<Change>> log = new HashMap<>();

	private static final class Change
	{
		OffsetDateTime date;
		String sessionId;
		String deviceId;
		Map<String, Object> wrapper;
	}

	SyncStore(StandInServer server)
	{
		this.server = server;
	}

	/**
	 * POST api/v1/sync/{sessionId} and POST api/v1/sync: applies the array of wrappers in order and
	 * answers {"data": [one wrapper per item]}.
	 */
	void post(HttpExchange ex, String user, String sessionId, String deviceId) throws IOException
	{
		List<Object> sent = Json.array(Json.parse(StandInServer.body(ex)));
		List<Object> answer = new ArrayList<>();
		synchronized (this)
		{
			for (Object item : sent)
			{
				Map<String, Object> result = apply(user, Json.object(item));
				answer.add(result);
				Change change = new Change();
				change.date = OffsetDateTime.now(ZoneOffset.UTC);
				change.sessionId = sessionId;
				change.deviceId = deviceId;
				change.wrapper = result;
				if (!"Conflict".equals(result.get("syncStatus")))
					this.log.computeIfAbsent(user, k -> new ArrayList<>()).add(change);
			}
		}
		StandInServer.json(ex, 200, Collections.singletonMap("data", answer));
	}

	/**
	 * GET api/v1/sync?userDeviceFId&since&sessionId: the user's changes after "since", leaving out
	 * those the asking device sent; with a sessionId only the changes of that session.
	 */
	void get(HttpExchange ex, String user, Map<String, String> query) throws IOException
	{
		OffsetDateTime since = null;
		try
		{
			if (query.get("since") != null)
				since = OffsetDateTime.parse(query.get("since"));
		}
		catch (DateTimeParseException e)
		{
			StandInServer.json(ex, 400, Collections.singletonMap("error", "since: " + e.getMessage()));
			return;
		}
		List<Object> out = new ArrayList<>();
		synchronized (this)
		{
			for (Change change : this.log.getOrDefault(user, Collections.emptyList()))
			{
				if ((since == null || change.date.isAfter(since))
						&& (query.get("userDeviceFId") == null || !query.get("userDeviceFId").equals(change.deviceId))
						&& (query.get("sessionId") == null || query.get("sessionId").equals(change.sessionId)))
					out.add(change.wrapper);
			}
		}
		StandInServer.json(ex, 200, Collections.singletonMap("data", out));
	}

	private Map<String, Object> apply(String user, Map<String, Object> wrapper)
	{
		String action = String.valueOf(wrapper.get("action"));
		String entityName = String.valueOf(wrapper.get("entityName"));
		Map<String, Object> entity = wrapper.get("entity") instanceof Map ? Json.object(wrapper.get("entity")) : new LinkedHashMap<>();
		Map<String, Map<String, Object>> table = this.entities.computeIfAbsent(user, k -> new HashMap<>()).computeIfAbsent(entityName, k -> new HashMap<>());
		String friendlyId = entity.get("friendlyId") == null ? UUID.randomUUID().toString() : entity.get("friendlyId").toString();
		Object sentVersion = entity.get("version");
		boolean unversioned = sentVersion == null || "null".equals(sentVersion);
		Map<String, Object> stored = table.get(friendlyId);
		boolean versionMatches = stored == null || unversioned && !"Update".equals(action) || String.valueOf(sentVersion).equals(stored.get("version"));
		if (!versionMatches)
			return wrapper("Update", entityName, stored, "Conflict");
		if ("Delete".equals(action))
		{
			table.remove(friendlyId);
			Map<String, Object> out = wrapper("Delete", entityName, entity, "Success");
			out.put("friendlyIdToDelete", friendlyId);
			return out;
		}
		if (!"Create".equals(action) && !"Update".equals(action))
			return wrapper(action, entityName, entity, "Error");
		Map<String, Object> saved = new LinkedHashMap<>(entity);
		saved.put("friendlyId", friendlyId);
		saved.put("version", this.server.nextVersion());
		saved.put("deleted", Boolean.FALSE);
		table.put(friendlyId, saved);
		return wrapper(action, entityName, saved, "Success");
	}

	private static Map<String, Object> wrapper(String action, String entityName, Map<String, Object> entity, String status)
	{
		Map<String, Object> out = new LinkedHashMap<>();
		out.put("action", action);
		out.put("date", OffsetDateTime.now(ZoneOffset.UTC).format(Accounts.DATE));
		out.put("entityName", entityName);
		out.put("entity", new LinkedHashMap<>(entity));
		out.put("syncStatus", status);
		return out;
	}
}
