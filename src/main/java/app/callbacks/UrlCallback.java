/*
 * A single-method callback that receives a loaded java.net.URL once it is available.
 */
package app.callbacks;

import java.net.URL;

public interface UrlCallback {

    void onUrlLoaded(URL url);
}
