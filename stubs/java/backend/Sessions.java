package backend;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Tokens that the backend replacement has issued: each access and refresh token names its user.
 */
public class Sessions {

    public final Map<String, String> accessTokens = new HashMap<>();
    public final Map<String, String> refreshTokens = new HashMap<>();

    /** A new token pair for the user, as the app's Token model reads it. */
    public synchronized Map<String, String> issue(String user) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, user);
        refreshTokens.put(refresh, user);
        Map<String, String> token = new HashMap<>();
        token.put("access_token", access);
        token.put("refresh_token", refresh);
        token.put("token_type", "Bearer");
        return token;
    }

    /** The user of an "Authorization: Bearer &lt;access token&gt;" header, or null. */
    public synchronized String userOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return accessTokens.get(authorization.substring("Bearer ".length()));
    }

    /** Trades a refresh token for a new pair; the old refresh token is spent. Null when unknown. */
    public synchronized Map<String, String> refresh(String refreshToken) {
        String user = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        return user == null ? null : issue(user);
    }

    /** Ends the user's access tokens, as their expiry would; the refresh tokens stay. */
    public synchronized void expireAccess(String user) {
        accessTokens.values().removeIf(user::equals);
    }

    /** Ends every token of the user. */
    public synchronized void revoke(String user) {
        expireAccess(user);
        refreshTokens.values().removeIf(user::equals);
    }
}
