/** Stand-in for com.hjq.http (not served by any registry here): turns responses into results. */
package com.hjq.http.config;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.exception.HttpException;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Maps a response to the callback's type, and a failure to the exception the callback gets.
 * The defaults map the body with Gson and pass failures on unchanged; the app installs its own.
 */
public interface IRequestHandler {

    /** Runs off the main thread; a thrown exception goes to requestFail. */
    default Object requestSuccess(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception {
        if (Response.class.equals(type)) {
            return response;
        }
        if (!response.isSuccessful()) {
            throw new HttpException("HTTP " + response.code() + " " + response.message());
        }
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (String.class.equals(type)) {
            return text;
        }
        if (Void.class.equals(type) || text.isEmpty()) {
            return null;
        }
        return GsonFactory.getSingletonGson().fromJson(text, type);
    }

    default Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e) {
        return e;
    }
}
