/*
 * Describes the user/v2/users/addr-kyt/result request, which sends the kytId set through setKytId,
 * and a Bean that reads back an overall kytResult string plus a list of per-vendor responses. Gson
 * maps each JSON key named in SerializedName to its field, and each element of resps becomes a
 * Resp holding a vendor name and that vendor's response string.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class AddrKytResultApi implements IRequestApi{

    /**
     * Null until setKytId runs.
     */
    private String kytId;
    public AddrKytResultApi setKytId(String kytId) {
        this.kytId = kytId;
        return this;
    }

    @Override
    public String getApi() {
        return "user/v2/users/addr-kyt/result";
    }

    public static class Bean{
        @SerializedName("kytResult")
        private String kytResult;
        @SerializedName("resps")
        private List<Resp>resps;

        public String getKytResult() {
            return kytResult;
        }

        public List<Resp> getResps() {
            return resps;
        }

        public void setKytResult(String kytResult) {
            this.kytResult = kytResult;
        }

        public void setResps(List<Resp> resps) {
            this.resps = resps;
        }

        /**
         * Static nested inside Bean, so a Resp can be created for each list element without an
         * enclosing Bean instance.
         */
        public static class Resp{
            @SerializedName("vendorName")
            private String vendorName;
            @SerializedName("vendorResp")
            private String vendorResp;

            public String getVendorName() {
                return vendorName;
            }

            public String getVendorResp() {
                return vendorResp;
            }

            public void setVendorName(String vendorName) {
                this.vendorName = vendorName;
            }

            public void setVendorResp(String vendorResp) {
                this.vendorResp = vendorResp;
            }
        }
    }
}
