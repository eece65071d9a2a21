package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import java.io.Serializable;

/**
 * Request for the bank card types the user can add (the "add payment method" menu).
 */
public final class BankMenuApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/my/payments/bank/menus";
    }

    /**
     * One card type: its id (the card type code) and display name. Serializable so a screen can
     * pass it on in an Intent.
     */
    public static class Bean implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("id")
        private int id;

        public Bean(String name, int id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
