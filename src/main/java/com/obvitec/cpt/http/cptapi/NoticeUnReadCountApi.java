/*
 * Parameterless request for user/my/notice/unread; only the path is sent.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class NoticeUnReadCountApi implements IRequestApi{

        @Override
            public String getApi() {
                return  "user/my/notice/unread";
            }
}
