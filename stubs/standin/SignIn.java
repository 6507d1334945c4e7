// Stand-in for the app's web hosts (part of StandInServer): the OAuth 2 / OpenID Connect sign-in
// server that AppAuth talks to.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Discovery document, dynamic client registration, authorization (the run's user is signed in at
 * once and the browser is sent back to the redirect URI with a code), token endpoint (code with PKCE,
 * refresh) and end of session. ID and access tokens are HS256 JWTs carrying the user's current
 * claims, so a refresh after a claim change gives the new claims.
 */
final class SignIn
{
	private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

	private final StandInServer server;
	private final SecureRandom random = new SecureRandom();
	private final byte[] key = new byte[32];
	private final Map<String, Client> clients = new ConcurrentHashMap<>();
	private final Map<String, Grant> codes = new ConcurrentHashMap<>();
	private final Map<String, Token> accessTokens = new ConcurrentHashMap<>();
	private final Map<String, Session> refreshTokens = new ConcurrentHashMap<>();
	final String clientId;
	final String clientSecret;

	private static final class Client
	{
		final String secret;
		final List<String> redirectUris;

		Client(String secret, List<String> redirectUris)
		{
			this.secret = secret;
			this.redirectUris = redirectUris;
		}
	}

	/**
	 * An authorization code: what was asked for, by whom, and the PKCE challenge.
	 */
	private static final class Grant
	{
		String clientId;
		String redirectUri;
		String scope;
		String nonce;
		String challenge;
		String method;
		Accounts.User user;
		long expires;
	}

	/**
	 * A signed-in session: its access tokens and the refresh and ID tokens last issued to it.
	 */
	static final class Session
	{
		Accounts.User user;
		String clientId;
		List<String> scopes;
		final List<String> accessTokens = new CopyOnWriteArrayList<>();
		String refreshToken;
		String idToken;
	}

	/**
	 * An access token: its session and when it expires. Refreshing leaves earlier ones valid.
	 */
	private static final class Token
	{
		final Session session;
		final long expires;

		Token(Session session, long expires)
		{
			this.session = session;
			this.expires = expires;
		}
	}

	SignIn(StandInServer server)
	{
		this.server = server;
		// Tokens are signed with this random key, which is made for each run and kept only here.
		// OpenID Connect uses the client secret as the HS256 key for ID tokens, so a client cannot
		// check these signatures.
		this.random.nextBytes(this.key);
		this.clientId = server.conf("auth.clientId", "manager-app");
		this.clientSecret = server.conf("auth.clientSecret", token());
		this.clients.put(this.clientId, new Client(this.clientSecret, new ArrayList<>(Collections.singletonList(server.conf("auth.redirectUri", StandInServer.REDIRECT_URI)))));
	}

	/**
	 * The session of a valid, unexpired access token, or null.
	 */
	Session session(String accessToken)
	{
		Token token = accessToken == null ? null : this.accessTokens.get(accessToken);
		return token != null && token.expires > System.currentTimeMillis() ? token.session : null;
	}

	void discovery(HttpExchange ex) throws IOException
	{
		String base = this.server.baseUrl();
		Map<String, Object> doc = new LinkedHashMap<>();
		doc.put("issuer", issuer());
		doc.put("authorization_endpoint", base + "connect/authorize");
		doc.put("token_endpoint", base + "connect/token");
		doc.put("registration_endpoint", base + "connect/register");
		doc.put("end_session_endpoint", base + "connect/endsession");
		doc.put("jwks_uri", base + ".well-known/openid-configuration/jwks");
		doc.put("scopes_supported", Arrays.asList("openid", "profile", "offline_access", "api", "vault"));
		doc.put("response_types_supported", Collections.singletonList("code"));
		doc.put("grant_types_supported", Arrays.asList("authorization_code", "refresh_token"));
		doc.put("subject_types_supported", Collections.singletonList("public"));
		doc.put("id_token_signing_alg_values_supported", Collections.singletonList("HS256"));
		doc.put("token_endpoint_auth_methods_supported", Arrays.asList("client_secret_basic", "client_secret_post"));
		doc.put("code_challenge_methods_supported", Arrays.asList("S256", "plain"));
		StandInServer.json(ex, 200, doc);
	}

	/**
	 * POST connect/register: a new client for the given redirect URIs; it authenticates with the
	 * app's client secret.
	 */
	void register(HttpExchange ex) throws IOException
	{
		Map<String, Object> request = Json.object(Json.parse(StandInServer.body(ex)));
		List<String> redirectUris = new ArrayList<>();
		for (Object uri : Json.array(request.getOrDefault("redirect_uris", new ArrayList<>())))
			redirectUris.add((String) uri);
		if (redirectUris.isEmpty())
		{
			error(ex, 400, "invalid_redirect_uri");
			return;
		}
		String id = "client-" + token();
		this.clients.put(id, new Client(this.clientSecret, redirectUris));
		Map<String, Object> out = new LinkedHashMap<>(request);
		out.put("client_id", id);
		out.put("client_id_issued_at", System.currentTimeMillis() / 1000);
		out.put("client_secret", this.clientSecret);
		out.put("client_secret_expires_at", 0);
		StandInServer.json(ex, 201, out);
	}

	/**
	 * GET connect/authorize: signs the run's user in and redirects with code and state.
	 */
	void authorize(HttpExchange ex) throws IOException
	{
		Map<String, String> q = StandInServer.query(ex);
		Client client = this.clients.get(q.getOrDefault("client_id", ""));
		String redirectUri = q.get("redirect_uri");
		if (client == null || redirectUri == null || !client.redirectUris.contains(redirectUri))
		{
			StandInServer.send(ex, 400, "text/plain", "Unknown client or redirect URI".getBytes(StandardCharsets.UTF_8));
			return;
		}
		String location;
		if (!"code".equals(q.get("response_type")))
			location = redirectUri + (redirectUri.contains("?") ? "&" : "?") + "error=unsupported_response_type";
		else
		{
			Grant grant = new Grant();
			grant.clientId = q.get("client_id");
			grant.redirectUri = redirectUri;
			grant.scope = q.getOrDefault("scope", "openid");
			grant.nonce = q.get("nonce");
			grant.challenge = q.get("code_challenge");
			grant.method = q.getOrDefault("code_challenge_method", "plain");
			grant.user = this.server.accounts().user;
			grant.expires = System.currentTimeMillis() + CODE_LIFETIME_MS;
			String code = token();
			this.codes.put(code, grant);
			location = redirectUri + (redirectUri.contains("?") ? "&" : "?") + "code=" + StandInServer.encode(code);
		}
		if (q.containsKey("state"))
			location += "&state=" + StandInServer.encode(q.get("state"));
		ex.getResponseHeaders().add("Location", location);
		StandInServer.send(ex, 302, null, new byte[0]);
	}

	/**
	 * POST connect/token: authorization_code (with PKCE) or refresh_token.
	 */
	void token(HttpExchange ex) throws IOException, GeneralSecurityException
	{
		Map<String, String> form = StandInServer.parseQuery(StandInServer.body(ex));
		String id = form.get("client_id");
		String secret = form.get("client_secret");
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		if (auth != null && auth.startsWith("Basic "))
		{
			String[] pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
			id = URLDecoder.decode(pair[0], StandardCharsets.UTF_8.name());
			secret = pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8.name()) : null;
		}
		Client client = id == null ? null : this.clients.get(id);
		if (client == null || !client.secret.equals(secret))
		{
			// This 401 carries no WWW-Authenticate header, which RFC 6749 asks for when the client
			// authenticated through the Authorization header.
			error(ex, 401, "invalid_client");
			return;
		}
		Session session;
		String nonce = null;
		if ("authorization_code".equals(form.get("grant_type")))
		{
			Grant grant = this.codes.remove(form.getOrDefault("code", ""));
			if (grant == null || grant.expires < System.currentTimeMillis() || !grant.clientId.equals(id)
					|| !grant.redirectUri.equals(form.get("redirect_uri")) || !pkce(grant, form.get("code_verifier")))
			{
				error(ex, 400, "invalid_grant");
				return;
			}
			session = new Session();
			session.user = grant.user;
			session.clientId = id;
			session.scopes = new ArrayList<>();
			for (String scope : grant.scope.split("\\s+"))
				if (grant.user.scopes.contains(scope))
					session.scopes.add(scope);
			nonce = grant.nonce;
		}
		else if ("refresh_token".equals(form.get("grant_type")))
		{
			// Only a session's latest refresh token is stored, and using it removes it before
			// issue stores a new one. Any scope parameter sent with the refresh is ignored, so the
			// session keeps the scopes of its first grant instead of narrowing them as RFC 6749
			// allows.
			session = this.refreshTokens.get(form.getOrDefault("refresh_token", ""));
			if (session == null || !session.clientId.equals(id))
			{
				error(ex, 400, "invalid_grant");
				return;
			}
			this.refreshTokens.remove(session.refreshToken);
		}
		else
		{
			error(ex, 400, "unsupported_grant_type");
			return;
		}
		StandInServer.json(ex, 200, issue(session, nonce));
	}

	/**
	 * GET connect/endsession: ends the session of the id_token_hint and returns to the
	 * post_logout_redirect_uri when one is given.
	 */
	void endSession(HttpExchange ex) throws IOException
	{
		Map<String, String> q = StandInServer.query(ex);
		String hint = q.get("id_token_hint");
		for (Session session : new ArrayList<>(this.refreshTokens.values()))
		{
			if (session.idToken.equals(hint))
			{
				this.refreshTokens.remove(session.refreshToken);
				this.accessTokens.keySet().removeAll(session.accessTokens);
			}
		}
		// Any post_logout_redirect_uri is followed as given, and no state is passed back. OpenID
		// Connect RP-Initiated Logout redirects only to URIs registered for the client and returns
		// the state it was sent.
		String redirect = q.get("post_logout_redirect_uri");
		if (redirect == null)
		{
			StandInServer.send(ex, 200, "text/plain", "Signed out".getBytes(StandardCharsets.UTF_8));
			return;
		}
		ex.getResponseHeaders().add("Location", redirect);
		StandInServer.send(ex, 302, null, new byte[0]);
	}

	private Map<String, Object> issue(Session session, String nonce) throws GeneralSecurityException
	{
		long now = System.currentTimeMillis() / 1000;
		long lifetime = Long.parseLong(this.server.conf("auth.tokenLifetimeSeconds", "3600"));
		Accounts.User user = session.user;
		Map<String, Object> id = new LinkedHashMap<>();
		Map<String, Object> access = new LinkedHashMap<>();
		synchronized (user)
		{
			id.putAll(standard(user, session.clientId, now, now + lifetime));
			if (nonce != null)
				id.put("nonce", nonce);
			id.putAll(user.idClaims);
			access.putAll(standard(user, "api", now, now + lifetime));
			access.put("client_id", session.clientId);
			access.putAll(user.accessClaims);
			access.put("scope", session.scopes);
		}
		String accessToken = jwt(access);
		session.idToken = jwt(id);
		session.refreshToken = token();
		session.accessTokens.add(accessToken);
		this.accessTokens.put(accessToken, new Token(session, (now + lifetime) * 1000));
		this.refreshTokens.put(session.refreshToken, session);
		Map<String, Object> out = new LinkedHashMap<>();
		out.put("access_token", accessToken);
		out.put("token_type", "Bearer");
		out.put("expires_in", lifetime);
		out.put("refresh_token", session.refreshToken);
		out.put("id_token", session.idToken);
		out.put("scope", String.join(" ", session.scopes));
		return out;
	}

	private Map<String, Object> standard(Accounts.User user, String audience, long now, long expires)
	{
		Map<String, Object> claims = new LinkedHashMap<>();
		claims.put("iss", issuer());
		claims.put("sub", user.idClaims.get("userhash"));
		claims.put("aud", audience);
		claims.put("iat", now);
		claims.put("exp", expires);
		return claims;
	}

	private boolean pkce(Grant grant, String verifier) throws GeneralSecurityException
	{
		if (grant.challenge == null)
			return true;
		if (verifier == null)
			return false;
		if ("plain".equals(grant.method))
			return grant.challenge.equals(verifier);
		byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
		return grant.challenge.equals(Base64.getUrlEncoder().withoutPadding().encodeToString(hash));
	}

	private String jwt(Map<String, Object> claims) throws GeneralSecurityException
	{
		Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
		String header = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
		String payload = b64.encodeToString(Json.write(claims).getBytes(StandardCharsets.UTF_8));
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec(this.key, "HmacSHA256"));
		return header + "." + payload + "." + b64.encodeToString(mac.doFinal((header + "." + payload).getBytes(StandardCharsets.US_ASCII)));
	}

	private String issuer()
	{
		String base = this.server.baseUrl();
		return base.substring(0, base.length() - 1);
	}

	private String token()
	{
		byte[] bytes = new byte[24];
		this.random.nextBytes(bytes);
		return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
	}

	private static void error(HttpExchange ex, int code, String error) throws IOException
	{
		StandInServer.json(ex, code, Collections.singletonMap("error", error));
	}
}
