/*
 * Fetches a symbol collection from a path whose last segment comes from setType. accountId, env,
 * platform, businessType and group are sent as parameters. The nested Bean holds the returned
 * symbol list and a collected flag, both bound to their JSON keys by SerializedName.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.entity.SymbolEntity;

import java.util.List;

public final class PublicSuggestSymbolsApi implements IRequestApi {
    private String accountId;
    private String env;
    private int platform;
    private String businessType;
    private String group;

    /**
     * Ignored as a parameter because it becomes part of the path instead. If setType is never
     * called, string concatenation appends the text null, giving
     * trade/marketing/public/collection/v2/null.
     */
    @HttpIgnore
    private String type;


    public PublicSuggestSymbolsApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public PublicSuggestSymbolsApi setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public PublicSuggestSymbolsApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public PublicSuggestSymbolsApi setGroup(String group) {
        this.group = group;
        return this;
    }

    public PublicSuggestSymbolsApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public PublicSuggestSymbolsApi setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        // For example, type hot gives trade/marketing/public/collection/v2/hot.
        return "trade/marketing/public/collection/v2/" + type;
    }


    public static class Bean {

        @SerializedName("symbols")
        private List<SymbolEntity> symbols;

        /**
         * Reads as false when the key is absent, and symbols as null.
         */
        @SerializedName("collected")
        private boolean collected;

        public List<SymbolEntity> getSymbols() {
            return symbols;
        }

        public boolean isCollected() {
            return collected;
        }

        public void setCollected(boolean collected) {
            this.collected = collected;
        }

        public void setSymbols(List<SymbolEntity> symbols) {
            this.symbols = symbols;
        }
    }
}
