/*
 * Declares session access: a string token with a Token setter, a session id, an Android Context,
 * an input stream, and logout and session clearing.
 */
package app.callbacks;

import android.content.Context;

import com.peldera.apicommunicator.models.Token;

import java.io.InputStream;

public interface SessionManager {

    String getToken();
    Context getContext();
    void logout();
    void clearSession();
    void setToken(Token token);
    String getSessionId();
    public InputStream getStream();
}
