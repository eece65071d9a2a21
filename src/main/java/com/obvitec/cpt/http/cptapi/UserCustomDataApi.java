/*
 * Names the request for the user's switch settings and gives Bean as the shape of those settings.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class UserCustomDataApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/v2/users/custom/data/switchConfig";
    }

    /**
     * The fields keep their underscore names and have no SerializedName, so Gson matches JSON keys
     * spelled exactly that way. The camel-case accessors only rename them for callers; renaming a
     * field would change the key.
     */
    public static class Bean {

        //KYC首次指引气泡是否显示过
        private boolean kyc_guide_hasShow;
        //信用卡存款提示是否显示过
        private boolean creditCardDeposit_tip_hasShow;

        public Bean(boolean kyc_guide_hasShow, boolean creditCardDeposit_tip_hasShow) {
            this.kyc_guide_hasShow = kyc_guide_hasShow;
            this.creditCardDeposit_tip_hasShow = creditCardDeposit_tip_hasShow;
        }

        public boolean isCreditCardDepositTipHasShow() {
            return creditCardDeposit_tip_hasShow;
        }

        public boolean isKycGuideHasShow() {
            return kyc_guide_hasShow;
        }

        public void setCreditCardDepositTipHasShow(boolean creditCardDeposit_tip_hasShow) {
            this.creditCardDeposit_tip_hasShow = creditCardDeposit_tip_hasShow;
        }

        public void setKycGuideHasShow(boolean kyc_guide_hasShow) {
            this.kyc_guide_hasShow = kyc_guide_hasShow;
        }
    }

}
