/*
 * Delegates executeRequest to the stack given at construction, with the same request and extra
 * headers; the response, IOException or AuthFailureError comes back unchanged.
 */
package app.util;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.Map;

/**
 * Hands every request of the queue to the stack that HttpStackProvider built.
 */
public class HttpStackWrapper extends BaseHttpStack {

	/**
	 * Set once in the constructor and never replaced.
	 */
	public final BaseHttpStack stack;

	public HttpStackWrapper(BaseHttpStack stack) {
		this.stack = stack;
	}

	@Override
	public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
		return stack.executeRequest(request, additionalHeaders);
	}
}
