/*
 * Covers DeckModel end to end. A deck goes through JSON text and a Parcel and keeps its fields,
 * its enum values and its defaults. Enum fields are read from a name or a number, and an
 * unrecognised value becomes null. AdAPI is tested against a JDK HttpServer on a free loopback
 * port, covering a found group and a missing one.
 */
package com.cytevo.manager.api;

import static org.junit.Assert.*;

import android.os.Parcel;

import com.cytevo.appbase.api.APIResponseWrapper;
import com.cytevo.manager.api.enumeration.AccessEnumServiceEnum;
import com.cytevo.manager.api.enumeration.DeckTypeEnumServiceEnum;
import com.cytevo.manager.api.model.AdGroupModel;
import com.cytevo.manager.api.model.DeckModel;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Models through JSON and parcels, and an API call against a server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest
{
	@Test
	public void modelWithEnumsSurvivesJsonAndParcel() throws Exception
	{
		DeckModel deck = new DeckModel();
		// A new DeckModel already has type General; access is never set, and the check after the
		// JSON round trip shows it defaults to PrivateAccess.
		assertEquals(DeckTypeEnumServiceEnum.General, deck.getType());
		deck.setName("Dragons");
		deck.setType(DeckTypeEnumServiceEnum.Commander);
		deck.setOrder(3000000L);

		// The JSON is turned into text and parsed again, so the constructor sees only what
		// survives plain JSON text.
		JSONObject json = new JSONObject(deck.toJson().toString());
		DeckModel back = new DeckModel(json);
		assertEquals("Dragons", back.getName());
		assertEquals(DeckTypeEnumServiceEnum.Commander, back.getType());
		assertEquals(AccessEnumServiceEnum.PrivateAccess, back.getAccess());
		assertEquals(Long.valueOf(3000000L), back.getOrder());

		Parcel parcel = Parcel.obtain();
		back.writeToParcel(parcel, 0);
		// Rewinds the parcel; without this createFromParcel would start reading at the end of the
		// written data.
		parcel.setDataPosition(0);
		DeckModel parcelled = DeckModel.CREATOR.createFromParcel(parcel);
		assertEquals(DeckTypeEnumServiceEnum.Commander, parcelled.getType());
		assertEquals("Dragons", parcelled.getName());
	}

	@Test
	public void enumsAreReadByNameOrNumberAndUnknownIsNull() throws Exception
	{
		// "draft" maps to Draft and the number 2 maps to Commander. "Sealed" matches no constant
		// and gives null instead of an exception.
		assertEquals(DeckTypeEnumServiceEnum.Draft, new DeckModel(new JSONObject("{\"type\":\"draft\"}")).getType());
		assertEquals(DeckTypeEnumServiceEnum.Commander, new DeckModel(new JSONObject("{\"type\":2}")).getType());
		assertNull(new DeckModel(new JSONObject("{\"type\":\"Sealed\"}")).getType());
		// A JSON null is read as a Java null, not as the text "null".
		assertNull(new DeckModel(new JSONObject("{\"name\":null}")).getName());
	}

	@Test
	public void adGroupIsFetchedFromTheServer() throws Exception
	{
		// Port 0 lets the system pick a free port; the actual port is read back when the base URL
		// is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ads/home/config.json", exchange -> {
			byte[] body = "{\"name\":\"home\",\"refreshRate\":30,\"ads\":[{\"name\":\"a\",\"link\":\"l\",\"imageUrl\":\"i.png\"}]}"
					.getBytes(StandardCharsets.UTF_8);
			// The ETag value keeps its quotes, and the wrapper is expected to return it exactly as
			// sent.
			exchange.getResponseHeaders().add("ETag", "\"v1\"");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
		});
		server.start();
		try
		{
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
			// An anonymous subclass whose instance initializer points the API at the local server
			// before any call is made.
			AdAPI api = new AdAPI()
			{
				{
					setApiBaseUrl(url);
				}
			};
			APIResponseWrapper result = api.getAdGroup("home");
			assertEquals(200, result.getHttpCode());
			assertEquals("\"v1\"", result.getEtag());
			AdGroupModel group = (AdGroupModel) result.getData();
			assertEquals(1, group.getAds().size());
			assertEquals("i.png", group.getAds().get(0).getImageUrl());

			// The server has a handler only for the home group's path, so the JDK server answers
			// this request with 404 and the wrapper carries no data.
			APIResponseWrapper missing = api.getAdGroup("none");
			assertEquals(404, missing.getHttpCode());
			assertNull(missing.getData());
		}
		finally
		{
			// Called in finally with no delay, so the port is freed even when an assertion fails.
			server.stop(0);
		}
	}
}
