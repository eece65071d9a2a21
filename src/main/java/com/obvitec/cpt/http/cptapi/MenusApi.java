/*
 * Holds the path of a menus endpoint under user/public. The nested Bean gives the response shape
 * that Gson maps onto: a status flag plus a list of menu entries, each with a page id and a url.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class MenusApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/public/tc/menus";
    }


    public static class Bean {
        @SerializedName("menus")
        private List<Menus> menus;
        @SerializedName("status")
        private boolean status;

        public List<Menus> getMenus() {
            return menus;
        }

        /**
         * If the status key is missing, the primitive keeps its default of false.
         */
        public boolean getStatus() {
            return status;
        }

        public void setMenus(List<Menus> menus) {
            this.menus = menus;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public static class Menus {
            @SerializedName("pageId")
            private String pageId;
            @SerializedName("url")
            private String url;

            public String getPageId() {
                return pageId;
            }

            public String getUrl() {
                return url;
            }

            public void setPageId(String pageId) {
                this.pageId = pageId;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
