package com.obvitec.cpt.ui.quote;

import com.obvitec.cpt.entity.SymbolTypeKeyValueEntity;

import kotlin.jvm.functions.Function1;

/**
 * 根据品种类型配置生成行情分组标签，
 * 委托给 {@link MarketQuotesListHostFragment#formatCategoryLabel}。
 */
public final class MarketSymbolTypeMapper implements Function1 {
    public MarketSymbolTypeMapper() {
    }

    @Override
    public Object invoke(Object entity) {
        // A non-SymbolTypeKeyValueEntity argument throws ClassCastException; null passes the cast
        // through to formatCategoryLabel.
        return MarketQuotesListHostFragment.formatCategoryLabel((SymbolTypeKeyValueEntity) entity);
    }

    public MarketSymbolTypeMapper(int i) {
    }
}
