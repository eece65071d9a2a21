/*
 * Asks the finance service whether a credit-card face check is needed. The request has no fields.
 * The reply fills Bean with a needFace flag and a list of Accounts, each pairing a string account
 * id with a numeric login.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import java.util.List;

public final  class CreditCardFaceApi implements IRequestApi {
    @Override
    public String getApi() {
        return "finance/web/credit-card-face/need-face";
    }

    public final static class Bean {
        @SerializedName("accounts")
        private List<Accounts> accounts;
        /**
         * The flag is stored as a primitive, so a missing key reads as false. The getter boxes it
         * into a Boolean, and the setter unboxes its argument, which means passing null throws a
         * NullPointerException.
         */
        @SerializedName("needFace")
        private boolean needFace;

        public List<Accounts> getAccounts() {
            return accounts;
        }

        public Boolean getNeedFace() {
            return needFace;
        }

        public void setAccounts(List<Accounts> accounts) {
            this.accounts = accounts;
        }

        public void setNeedFace(Boolean needFace) {
            this.needFace = needFace;
        }

        /**
         * This is a non-static inner class, so creating one by hand needs an enclosing Bean
         * instance. Login is held as a long, while accountId is held as a string.
         */
        public class Accounts {

            @SerializedName("accountId")
            private String accountId;
            @SerializedName("login")
            private long login;
            public String getAccountId() {
                return accountId;
            }
            public long getLogin() {
                return login;
            }
            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }
            public void setLogin(long login) {
                this.login = login;
            }
        }
    }
}
