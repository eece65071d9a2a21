/*
 * Maps one symbol-type configuration entity to a colon-joined label string.
 */
package com.obvitec.cpt.ui.quote;

import com.obvitec.cpt.entity.SymbolTypeKeyValueEntity;

import kotlin.jvm.functions.Function1;

/**
 * 根据品种类型配置生成行情分组标签 "parentKey:key:value"，与
 * {@link MarketQuotesListHostFragment} 拼接分组签名的写法相同。
 */
public final class MarketSymbolTypeMapper implements Function1 {
    public MarketSymbolTypeMapper() {
    }

    @Override
    public Object invoke(Object entity) {
        // A non-SymbolTypeKeyValueEntity argument throws ClassCastException.
        SymbolTypeKeyValueEntity e = (SymbolTypeKeyValueEntity) entity;
        // String concatenation turns a null part into the text null; parentKey "FX", key "1" and
        // value "Major" give "FX:1:Major".
        return e.getParentKey() + ":" + e.getKey() + ":" + e.getValue();
    }

    public MarketSymbolTypeMapper(int i) {
    }
}
