/*
 * Supplies RequestOptions by reading a file named by keyResolver through FileStore and parsing the
 * bytes with the ResponseParserContract against defaultOptions. If either step fails, it falls
 * back to defaultOptions. Before returning, it passes a ReflectiveFlowCallback built from this
 * provider to a static Method. ReflectiveInvoker caches that Method and resolves it when no cached
 * copy exists. Any throwable is unwrapped to its cause where there is one and rethrown unchecked.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ReflectiveFlowProvider implements ValueProvider {
    @NotNull
    public final Object callback;
    @NotNull
    public final RequestOptions defaultOptions;
    @NotNull
    public final FileStore fileStoreCodec;
    @NotNull
    public final ResponseParserContract jsonReader;
    @NotNull
    public final SingletonBase keyResolver;

    public ReflectiveFlowProvider(@NotNull Object callback, @NotNull FileStore fileStoreCodec, @NotNull ResponseParserContract jsonReader, @NotNull RequestOptions defaultOptions, @NotNull SingletonBase keyResolver) {
        this.callback = callback;
        this.fileStoreCodec = fileStoreCodec;
        this.jsonReader = jsonReader;
        this.defaultOptions = defaultOptions;
        this.keyResolver = keyResolver;
    }

    @Override
    @NotNull
    public final RequestOptions fetch() {
        try {
            // An Err from the read skips parsing and flows on unchanged to the fallback below.
            Outcome outcome = this.fileStoreCodec.readFile(this.keyResolver.getName());
            if (outcome instanceof Ok) {
                byte[] bytes = (byte[]) ((Ok) outcome).value;
                // The parser receives defaultOptions along with the bytes, and its Outcome
                // replaces the read result.
                outcome = this.jsonReader.parse(bytes, this.defaultOptions);
            } else if (!(outcome instanceof Err)) {
                throw new NoWhenBranchMatchedException();
            }
            if (outcome instanceof Ok) {
                // Keeps only the options from the parsed RequestContext and rewraps them as Ok for
                // the final unwrap.
                RequestOptions parsed = ((ResponseParserContract.RequestContext) ((Ok) outcome).value).options;
                outcome = new Ok<>(parsed);
            } else if (!(outcome instanceof Err)) {
                throw new NoWhenBranchMatchedException();
            }
            Object value;
            if (outcome instanceof Ok) {
                value = ((Ok) outcome).value;
            } else {
                if (!(outcome instanceof Err)) {
                    throw new NoWhenBranchMatchedException();
                }
                Object error = ((Err) outcome).error;
                // Both read failures and parse failures land here; the error is dropped and the
                // defaults are returned instead.
                value = this.defaultOptions;
            }
            RequestOptions options = (RequestOptions) value;
            ReflectiveFlowCallback callbackFunction = new ReflectiveFlowCallback(this);
            try {
                // Passes the callback to a method that is resolved and cached at runtime.
                Object[] args = {callbackFunction};
                // lookup returns the cached Method for this id, or null, in which case resolve is
                // called with the arguments below to obtain it.
                Object cached = ReflectiveInvoker.lookup(-2056247535);
                ((Method) (cached == null
                        ? ReflectiveInvoker.resolve(TextUtils.getOffsetBefore("", 0) + 1148,
                        52 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        (char) (28075 - TextUtils.getTrimmedLength("")), -1024274453, false, "component9",
                        new Class[]{Function0.class}) : cached)).invoke(null, args);
                return options;
            } catch (Throwable e) {
                // Method.invoke wraps the target's exceptions in InvocationTargetException.
                // Rethrowing getCause surfaces the target's own throwable, and a throwable without
                // a cause is rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // fetch declares no checked exceptions, so this lets any throwable, checked ones
            // included, propagate. The RuntimeException return type only lets the call sit in a
            // throw statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at runtime, so the original throwable object is
        // thrown unchanged.
        throw (T) thrown;
    }

}
