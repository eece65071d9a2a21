package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.entity.UserInfoEntity;
import com.obvitec.cpt.util.UserUtil;

public final class KycStatusUtil {

    /**
     * The signed-in user's KYC status (2 is verified); 0 when there is no user info or no status.
     */
    public static int getKycStatus() {
        UserInfoEntity userInfo = UserUtil.getInstance().getUserInfo();
        return userInfo == null || userInfo.getKycStatus() == null ? 0 : userInfo.getKycStatus();
    }
}
