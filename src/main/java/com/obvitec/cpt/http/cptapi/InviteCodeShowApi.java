/*
 * Parameterless request to the invite-code show path; getApi is its only member.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class InviteCodeShowApi implements IRequestApi {
    @Override
    public String getApi() {
        return "user/my/invite/code/show";
    }
}
