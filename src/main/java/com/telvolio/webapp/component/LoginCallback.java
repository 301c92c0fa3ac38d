/*
 * Turns a Retrofit call's result into a LoginListener report for one sign-in service. A body goes
 * to onAnswer, which by default reports it as the signed-in user; a null body or a failed call
 * reports failure with a message. Subclasses override onAnswer to check the body or chain a
 * further call.
 */
package com.telvolio.webapp.component;

import com.telvolio.webapp.modes.SHARE_MEDIA;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands an API call's answer to the listener as the signed-in user, or the failure's message. */
public class LoginCallback<T> implements Callback<T> {

    protected final LoginListener listener;
    protected final SHARE_MEDIA media;

    public LoginCallback(LoginListener listener, SHARE_MEDIA media) {
        this.listener = listener;
        this.media = media;
    }

    protected void onAnswer(T answer) {
        listener.onLoginSuccess(media, answer);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Retrofit gives no body for a non-2xx status, so for example a 500 with reason Server
        // Error reports the message "500 Server Error".
        if (response.body() == null) {
            onFailure(call, new IOException(response.code() + " " + response.message()));
        } else {
            onAnswer(response.body());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        listener.onLoginFailed(media, t.getMessage());
    }
}
