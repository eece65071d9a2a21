/*
 * Asks for suggested symbols for an account, env, group and platform, with type supplying the last
 * path segment. The nested Bean matches a reply made of a symbols list and a collected flag.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.entity.SymbolEntity;

import java.util.List;

public final class SuggestSymbolsApi implements IRequestApi {

    private String accountId;
    private String env;
    private String group;
    private int platform;


    /**
     * Left out of the parameters and appended to the path instead. If it is never set, string
     * concatenation puts the text null at the end of the path.
     */
    @HttpIgnore
    private String type;

    public SuggestSymbolsApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public SuggestSymbolsApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public SuggestSymbolsApi setGroup(String group) {
        this.group = group;
        return this;
    }

    public SuggestSymbolsApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public SuggestSymbolsApi setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "trade/marketing/public/collection/v2/" + type;
    }

    public static class Bean {

        /**
         * SerializedName ties each field to its JSON key for Gson, so renaming the field does not
         * change the key it reads.
         */
        @SerializedName("symbols")
        private List<SymbolEntity> symbols;
        @SerializedName("collected")
        private boolean collected;

        public List<SymbolEntity> getSymbols() {
            return symbols;
        }

        public boolean getCollected() {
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
