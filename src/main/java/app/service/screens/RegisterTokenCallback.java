/*
 * Receives the result of the device-token registration that HomeFragment starts. On success it
 * writes the response message to the debug log under the "HomeFragment" tag. Nothing is shown to
 * the user.
 */
package app.service.screens;

import app.callbacks.ResultCallback;
import app.util.Logger;

import com.peldera.apicommunicator.models.notification.RegisterTokenResponse;

public class RegisterTokenCallback implements ResultCallback<RegisterTokenResponse> {

    public final HomeFragment homeFragment;

    public RegisterTokenCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(RegisterTokenResponse result) {
        Logger.debug("HomeFragment", result.getMsg());
    }

    @Override
    public void onError(String error) {

    }
}
