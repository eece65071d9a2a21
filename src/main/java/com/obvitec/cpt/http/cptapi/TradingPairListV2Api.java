/*
 * Describes a query for trading pairs whose response is read into Bean, which holds a list of
 * subcategories and a list of symbols. No field is marked to be ignored, so every field, including
 * env, group and platform, is sent as a parameter, and the path stays fixed.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.entity.SymbolTypeKeyValueEntity;

import java.util.List;

public class TradingPairListV2Api implements IRequestApi {

    /**
     * Response model. It is a non-static inner class, so each instance belongs to an enclosing
     * TradingPairListV2Api. Both lists stay null until they are set.
     */
    public class Bean {

        private List<SymbolTypeKeyValueEntity> subCategories;
        private List<SymbolEntity> symbols;

        public List<SymbolTypeKeyValueEntity> getSubCategories() {
            return subCategories;
        }

        public List<SymbolEntity> getSymbols() {
            return symbols;
        }

        public void setSubCategories(List<SymbolTypeKeyValueEntity> subCategories) {
            this.subCategories = subCategories;
        }

        public void setSymbols(List<SymbolEntity> symbols) {
            this.symbols = symbols;
        }
    }

    private String accountId;

    /**
     * Integer rather than int, so appCategory and subAppCategory stay null until set. platform, an
     * int, is sent as 0 by default.
     */
    private Integer appCategory;

    private String env;

    private String group;

    private int platform;

    private Integer subAppCategory;

    private String symbol;

    @Override
    public String getApi() {
        return "trade/marketing/public/query/symbol/v2";
    }
    public TradingPairListV2Api setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public TradingPairListV2Api setAppCategory(Integer appCategory) {
        this.appCategory = appCategory;
        return this;
    }

    public TradingPairListV2Api setEnv(String env) {
        this.env = env;
        return this;
    }

    public TradingPairListV2Api setGroup(String group) {
        this.group = group;
        return this;
    }

    public TradingPairListV2Api setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public TradingPairListV2Api setSubAppCategory(Integer subAppCategory) {
        this.subAppCategory = subAppCategory;
        return this;
    }

    public TradingPairListV2Api setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }
}
