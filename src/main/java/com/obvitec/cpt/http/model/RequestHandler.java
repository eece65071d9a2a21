package com.obvitec.cpt.http.model;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.ResultException;
import com.obvitec.cpt.R;
import com.obvitec.cpt.http.cptapi.AccountOpenApi;
import com.obvitec.cpt.http.exception.CreateAccountCheckingException;
import com.obvitec.cpt.util.UserUtil;

import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Maps the server's answers: the JSON body becomes the callback's type; an HttpData envelope
 * whose code is not 0 becomes a ResultException carrying it (the screens read its code), and an
 * invalid token also signs the user out.
 */
public final class RequestHandler implements IRequestHandler {

    private final Application mApplication;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public RequestHandler(Application application) {
        mApplication = application;
    }

    @Override
    public Object requestSuccess(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception {
        if (Response.class.equals(type)) {
            return response;
        }
        if (!response.isSuccessful()) {
            throw new HttpException(mApplication.getString(R.string.http_response_error) + " " + response.code());
        }
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (String.class.equals(type)) {
            return text;
        }
        if (Void.class.equals(type) || text.isEmpty()) {
            return null;
        }
        Object result = GsonFactory.getSingletonGson().fromJson(text, type);
        if (result instanceof HttpData && !((HttpData<?>) result).isCodeOk()) {
            HttpData<?> model = (HttpData<?>) result;
            if (model.isTokenInvalid()) {
                // The session is over on the server: forget the user on the main thread.
                mMainHandler.post(() -> {
                    if (UserUtil.getInstance().isLoggedIn()) {
                        UserUtil.getInstance().logout();
                    }
                });
            }
            throw new ResultException(model.getMessage(), model);
        }
        return result;
    }

    @Override
    public Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e) {
        // An account opening that timed out may still be under way on the server.
        if (api instanceof AccountOpenApi && e instanceof SocketTimeoutException) {
            return new CreateAccountCheckingException(e.getMessage(), e, null);
        }
        return e;
    }
}
