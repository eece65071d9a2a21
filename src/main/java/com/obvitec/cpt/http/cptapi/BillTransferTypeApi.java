/*
 * Requests public finance options for a string type, and defines a Gson Bean that pairs a type
 * with its list of OptionItemEntity items.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.entity.OptionItemEntity;

import java.util.List;

public final class BillTransferTypeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/public/option";
    }

    /**
     * Unlike the int type in BillTypeApi and BillStatusApi, this type is a String, so it is null
     * rather than 0 when unset.
     */
    private String type;

    public BillTransferTypeApi setType(String type) {
        this.type = type;
        return this;
    }

    public static class Bean {
        @SerializedName("option")
        private List<OptionItemEntity> option;
        @SerializedName("type")
        private String type;

        /**
         * Returns the list as Gson built it, or null when the reply has no option key. The same
         * list object is returned, so changes to it alter this bean.
         */
        public List<OptionItemEntity> getOption() {
            return this.option;
        }

        public String getType() {
            return this.type;
        }

        public void setOption(List<OptionItemEntity> option) {
            this.option = option;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
