// Stand-in for the identity provider (https://identity.example, OpenID Connect through AppAuth): discovery,
// authorize without a password screen, token (authorization code and refresh grants) and end session.
package com.caltenor.host.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class IdentityServer extends StandIn {

    /** The issuer the app discovers (ConstantsConnectFlavors.getDiscovery); ID tokens name it as "iss". */
    public static final String ISSUER = "https://identity.example";
    private static final long TOKEN_SECONDS = 3600;

    /** Who signed in, for which client, with which nonce: what a code or a refresh token stands for. */
    private static final class Grant {
        final String user;
        final String clientId;
        final String nonce;

        Grant(String user, String clientId, String nonce) {
            this.user = user;
            this.clientId = clientId;
            this.nonce = nonce;
        }
    }

    private final Map<String, Grant> codes = new ConcurrentHashMap<>();
    private final Map<String, Grant> refreshTokens = new ConcurrentHashMap<>();
    private volatile String nextUser;

    IdentityServer(String defaultUser) {
        nextUser = defaultUser;
    }

    /** The user the next sign-ins are for, when the request names none (no login_hint). */
    public void signInAs(String userName) {
        nextUser = userName;
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        switch (path) {
            case "/.well-known/openid-configuration": discovery(exchange); break;
            case "/connect/authorize": authorize(exchange); break;
            case "/connect/token": token(exchange); break;
            case "/connect/endsession": endSession(exchange); break;
            case "/.well-known/jwks": sendJson(exchange, 200, "{\"keys\":[]}"); break;
            default: sendJson(exchange, 404, "{\"error\":\"not_found\"}");
        }
    }

    private void discovery(HttpExchange exchange) throws IOException {
        JsonObject doc = new JsonObject();
        doc.addProperty("issuer", ISSUER);
        doc.addProperty("authorization_endpoint", ISSUER + "/connect/authorize");
        doc.addProperty("token_endpoint", ISSUER + "/connect/token");
        doc.addProperty("end_session_endpoint", ISSUER + "/connect/endsession");
        doc.addProperty("jwks_uri", ISSUER + "/.well-known/jwks");
        doc.add("response_types_supported", array("code"));
        doc.add("subject_types_supported", array("public"));
        doc.add("id_token_signing_alg_values_supported", array("none"));
        doc.add("grant_types_supported", array("authorization_code", "refresh_token"));
        doc.add("scopes_supported", array("openid", "profile", "email", "external.info", "apiSsb/full_access", "offline_access"));
        sendJson(exchange, 200, doc);
    }

    /** Signs in the login_hint's user (or the chosen one) and sends the browser back with a code. */
    private void authorize(HttpExchange exchange) throws IOException {
        Map<String, String> q = parseForm(exchange.getRequestURI().getRawQuery());
        String redirectUri = q.get("redirect_uri");
        // The authorize request is checked only for a redirect_uri, a client_id and
        // response_type=code; unlike a provider following OAuth 2.0, this stub matches neither the
        // client nor its redirect_uri against any registration, and it keeps no PKCE
        // code_challenge.
        if (redirectUri == null || !"code".equals(q.get("response_type")) || q.get("client_id") == null) {
            sendJson(exchange, 400, "{\"error\":\"invalid_request\"}");
            return;
        }
        String user = q.getOrDefault("login_hint", nextUser);
        String code = UUID.randomUUID().toString();
        codes.put(code, new Grant(user, q.get("client_id"), q.get("nonce")));
        String location = redirectUri + (redirectUri.contains("?") ? "&" : "?") + "code=" + enc(code)
                + (q.containsKey("state") ? "&state=" + enc(q.get("state")) : "");
        redirect(exchange, location);
    }

    private void token(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(readBody(exchange));
        String grantType = form.get("grant_type");
        Grant grant = null;
        String refreshToken = null;
        if ("authorization_code".equals(grantType)) {
            // Removing the code makes it good for one exchange, as OAuth 2.0 asks, but unlike a
            // conforming provider this stub compares no client_id, redirect_uri or PKCE
            // code_verifier in the form with the authorize request.
            grant = form.get("code") == null ? null : codes.remove(form.get("code"));
            refreshToken = UUID.randomUUID().toString();
        } else if ("refresh_token".equals(grantType)) {
            refreshToken = form.get("refresh_token");
            Grant old = refreshToken == null ? null : refreshTokens.get(refreshToken);
            // a refreshed ID token carries no nonce
            grant = old == null ? null : new Grant(old.user, old.clientId, null);
        }
        if (grant == null) {
            sendJson(exchange, 400, "{\"error\":\"invalid_grant\"}");
            return;
        }
        refreshTokens.put(refreshToken, grant);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", UUID.randomUUID().toString());
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", TOKEN_SECONDS);
        answer.addProperty("refresh_token", refreshToken);
        answer.addProperty("id_token", idToken(grant));
        // The granted scope is this fixed string whatever the client asked for, where a provider
        // answers with the scope it actually granted.
        answer.addProperty("scope", "openid profile email external.info apiSsb/full_access offline_access");
        sendJson(exchange, 200, answer);
    }

    /** An unsigned JWT (alg "none"): AppAuth checks its claims, not a signature. */
    private String idToken(Grant grant) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", ISSUER);
        claims.addProperty("sub", grant.user);
        claims.addProperty("aud", grant.clientId);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + TOKEN_SECONDS);
        if (grant.nonce != null) claims.addProperty("nonce", grant.nonce);
        claims.addProperty("preferred_username", grant.user);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private void endSession(HttpExchange exchange) throws IOException {
        Map<String, String> q = parseForm(exchange.getRequestURI().getRawQuery());
        String back = q.get("post_logout_redirect_uri");
        if (back == null) {
            send(exchange, 200, "text/plain; charset=utf-8", "Signed out");
            return;
        }
        // The post_logout_redirect_uri is followed as given; an OpenID Connect provider would
        // first check it against the client's registered logout URIs.
        redirect(exchange, back + (q.containsKey("state") ? (back.contains("?") ? "&" : "?") + "state=" + enc(q.get("state")) : ""));
    }

    private static JsonArray array(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) array.add(value);
        return array;
    }

    private static String enc(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
