/*
 * Parameterless request for the current user's KYC review status; it carries only its path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class KycStepApi implements IRequestApi {
    // 获取当前用户的kyc审核状态、填写的认证实名步骤
    @Override
    public String getApi() {
        return "user/users/kyc/step";
    }
}
