/*
 * Keeps the current login token and user info in memory in a singleton, which LoginCallback fills
 * after a successful login. getInstance is synchronized, so concurrent first calls share one
 * instance. The getters return null until the setters have run.
 */
package app.util;

import com.peldera.apicommunicator.models.Token;
import com.peldera.apicommunicator.models.UserInfo;

public class SessionManager {
    public static SessionManager instance;

    public Token token;
    public UserInfo userInfo;

    public static synchronized SessionManager getInstance(){
        if (instance == null){
            instance = new SessionManager();
        }
        return instance;
    }

    public Token getToken(){
        return token;
    }

    public UserInfo getUserInfo(){
        return userInfo;
    }

    public void setToken(final Token token){
        this.token = token;
    }

    public void setUserInfo(final UserInfo userInfo){
        this.userInfo = userInfo;
    }
}
