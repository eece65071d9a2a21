/** Stand-in for com.hjq.http (not served by any registry here): builds, sends and answers one request. */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyLog;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestClient;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.config.IRequestType;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A request to the server (the Api's own, or EasyConfig's) at host + path + api. The Api's
 * fields, less @HttpIgnore ones, are its parameters: the query of GET and DELETE, the body of
 * POST and PUT (JSON or form as the server says, multipart when a field holds a file);
 * @HttpHeader fields are headers. The answer is mapped by EasyConfig's handler to the
 * listener's type argument and delivered on the main thread while the owner is not destroyed.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<T extends BaseRequest<?>> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mRequestApi;
    /** Body text set by the caller in place of the Api's fields. */
    String mJson;

    BaseRequest(LifecycleOwner owner) {
        mLifecycleOwner = owner;
    }

    abstract HttpMethod getMethod();

    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    /** Sends the request; a null listener sends it without callbacks. */
    public void request(OnHttpListener<?> listener) {
        final OnHttpListener<Object> callback = (OnHttpListener<Object>) listener;
        final EasyConfig config = EasyConfig.getInstance();
        final IRequestHandler handler = config.getHandler();
        final IRequestApi api = mRequestApi;
        final Type type = listener == null ? Void.class : responseType(listener.getClass());
        final Call call;
        try {
            OkHttpClient client = api instanceof IRequestClient ? ((IRequestClient) api).getClient() : config.getClient();
            call = client.newCall(createRequest(config));
        } catch (Exception e) {
            runOnMain(() -> {
                Exception failure = handler.requestFail(mLifecycleOwner, api, e);
                if (callback != null && isAlive(mLifecycleOwner)) {
                    callback.onFail(failure);
                    callback.onEnd(null);
                }
            });
            return;
        }
        final LifecycleEventObserver observer = bindLifecycle(mLifecycleOwner, call);
        runOnMain(() -> {
            if (callback != null && isAlive(mLifecycleOwner)) {
                callback.onStart(call);
            }
        });
        call.enqueue(new Callback() {

            // A network failure ends the request at once, because this stub sends each call only
            // once, unlike EasyHttp, which can resend a failed call up to the retry count set in
            // EasyConfig.
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                finish(call, observer, callback, handler, null, e);
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                EasyLog.print(response.code() + " " + response.request().url());
                Object result = null;
                Exception error = null;
                try (Response r = response) {
                    result = handler.requestSuccess(mLifecycleOwner, api, r, type);
                } catch (Exception e) {
                    error = e;
                }
                finish(call, observer, callback, handler, result, error);
            }
        });
    }

    private void finish(Call call, LifecycleEventObserver observer, OnHttpListener<Object> callback,
                        IRequestHandler handler, Object result, Exception error) {
        runOnMain(() -> {
            mLifecycleOwner.getLifecycle().removeObserver(observer);
            if (!isAlive(mLifecycleOwner) || call.isCanceled()) {
                return;
            }
            if (error != null) {
                Exception failure = handler.requestFail(mLifecycleOwner, mRequestApi, error);
                if (callback != null) {
                    callback.onFail(failure);
                }
            } else if (callback != null) {
                // The cache flag is always false because this stub never answers from a cache,
                // unlike EasyHttp, which passes true for a result read through the handler's
                // cache.
                callback.onSucceed(result, false);
            }
            if (callback != null) {
                callback.onEnd(call);
            }
        });
    }

    private Request createRequest(EasyConfig config) throws IllegalAccessException {
        IRequestApi api = mRequestApi;
        IRequestServer server = api instanceof IRequestServer ? (IRequestServer) api : config.getServer();
        Map<String, Object> params = new LinkedHashMap<>();
        Map<String, String> headers = new LinkedHashMap<>();
        boolean multipart = readFields(api, params, headers);
        if (config.getInterceptor() != null) {
            config.getInterceptor().interceptArguments(api, params, headers);
        }
        String url = join(join(server == null ? "" : server.getHost(), server == null ? "" : server.getPath()), api.getApi());
        // ws: and wss: become http: and https:, as OkHttp's Request.Builder.url(String) maps them.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url.replaceFirst("^(?i)ws(s?)://", "http$1://")).newBuilder();
        Request.Builder builder = new Request.Builder().tag(mLifecycleOwner);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        HttpMethod method = getMethod();
        RequestBody body = null;
        if (!method.hasBody()) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                for (Object value : values(param.getValue())) {
                    urlBuilder.addQueryParameter(param.getKey(), text(value));
                }
            }
        } else if (mJson != null) {
            body = RequestBody.create(mJson, JSON);
        } else if (multipart) {
            MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> param : params.entrySet()) {
                for (Object value : values(param.getValue())) {
                    if (value instanceof File) {
                        File file = (File) value;
                        String mime = URLConnection.guessContentTypeFromName(file.getName());
                        parts.addFormDataPart(param.getKey(), file.getName(), RequestBody.create(file,
                                MediaType.get(mime != null ? mime : "application/octet-stream")));
                    } else {
                        parts.addFormDataPart(param.getKey(), text(value));
                    }
                }
            }
            body = parts.build();
        } else {
            BodyType bodyType = api instanceof IRequestType ? ((IRequestType) api).getType()
                    : server != null ? server.getType() : null;
            if (bodyType == BodyType.FORM) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    for (Object value : values(param.getValue())) {
                        form.add(param.getKey(), text(value));
                    }
                }
                body = form.build();
            } else {
                body = RequestBody.create(GsonFactory.getSingletonGson().toJson(params), JSON);
            }
        }
        HttpUrl httpUrl = urlBuilder.build();
        EasyLog.print(method + " " + httpUrl);
        return builder.url(httpUrl).method(method.name(), body).build();
    }

    /** Puts the Api's fields into params and headers; returns whether one of them holds a file. */
    private static boolean readFields(Object api, Map<String, Object> params, Map<String, String> headers)
            throws IllegalAccessException {
        boolean multipart = false;
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.getName().contains("$") || field.isAnnotationPresent(HttpIgnore.class)) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(api);
                if (value == null) {
                    continue;
                }
                SerializedName serializedName = field.getAnnotation(SerializedName.class);
                String name = serializedName != null ? serializedName.value() : field.getName();
                if (field.isAnnotationPresent(HttpHeader.class)) {
                    headers.put(name, String.valueOf(value));
                } else if (!params.containsKey(name)) {
                    params.put(name, value);
                    for (Object item : values(value)) {
                        multipart |= item instanceof File;
                    }
                }
            }
        }
        return multipart;
    }

    private static Collection<?> values(Object value) {
        return value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value);
    }

    private static String text(Object value) {
        Gson gson = GsonFactory.getSingletonGson();
        JsonElement element = gson.toJsonTree(value);
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /** Joins two address parts with exactly one slash between them. */
    private static String join(String left, String right) {
        if (left == null || left.isEmpty()) {
            return right == null ? "" : right;
        }
        if (right == null || right.isEmpty()) {
            return left;
        }
        boolean leftSlash = left.endsWith("/");
        boolean rightSlash = right.startsWith("/");
        if (leftSlash && rightSlash) {
            return left + right.substring(1);
        }
        return leftSlash || rightSlash ? left + right : left + "/" + right;
    }

    /** The type argument the listener's class gives HttpCallback or OnHttpListener. */
    private static Type responseType(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType && ((ParameterizedType) superType).getRawType() == HttpCallback.class) {
                return concrete(((ParameterizedType) superType).getActualTypeArguments()[0]);
            }
            for (Type face : c.getGenericInterfaces()) {
                if (face instanceof ParameterizedType && ((ParameterizedType) face).getRawType() == OnHttpListener.class) {
                    return concrete(((ParameterizedType) face).getActualTypeArguments()[0]);
                }
            }
        }
        return Object.class;
    }

    private static Type concrete(Type type) {
        return type instanceof Class || type instanceof ParameterizedType ? type : Object.class;
    }

    static boolean isAlive(LifecycleOwner owner) {
        return owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** Cancels the call when its owner is destroyed. */
    static LifecycleEventObserver bindLifecycle(LifecycleOwner owner, Call call) {
        LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                call.cancel();
            }
        };
        runOnMain(() -> {
            if (isAlive(owner)) {
                owner.getLifecycle().addObserver(observer);
            } else {
                call.cancel();
            }
        });
        return observer;
    }
}
