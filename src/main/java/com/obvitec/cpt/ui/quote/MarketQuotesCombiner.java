/*
 * Holds request context captured at construction and, when invoked with two list results, forwards
 * them together with that context to a static bridge entry, returning whatever it returns. All six
 * fields are final, so one instance is bound to a single request id and session key.
 */
package com.obvitec.cpt.ui.quote;

import com.obvitec.cpt.app.AppFragment;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * 收到两份列表结果后，连同捕获的参数一起交给
 * {@link MarketQuotesDataBridge#refreshForexCfdCategoryMetaEntry} 处理。
 */
public final class MarketQuotesCombiner implements Function2 {
    @NotNull
    public final AtomicInteger counter;
    @NotNull
    public final Function0 provider;
    /** 宿主 Fragment。 */
    @NotNull
    public final AppFragment fragment;
    @NotNull
    public final MarketQuotesDataBridge.TradeRequestParams params;
    public final long requestId;
    @NotNull
    public final String sessionKey;

    public MarketQuotesCombiner(@NotNull AtomicInteger counter,
            @NotNull Function0 provider,
            @NotNull AppFragment fragment,
            @NotNull MarketQuotesDataBridge.TradeRequestParams params,
            long requestId,
            @NotNull String sessionKey) {
        this.counter = counter;
        this.provider = provider;
        this.fragment = fragment;
        this.params = params;
        this.requestId = requestId;
        this.sessionKey = sessionKey;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Both arguments are cast to List unchecked; a non-List throws ClassCastException, while
        // null passes the cast.
        return MarketQuotesDataBridge.refreshForexCfdCategoryMetaEntry(this.counter, this.provider, this.fragment, this.params, this.requestId, this.sessionKey, (List) first, (List) second);
    }
}
