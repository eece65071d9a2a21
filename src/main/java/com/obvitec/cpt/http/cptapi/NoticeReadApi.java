/*
 * Parameterless request for the marked-all-read path under user/my/notice; it sends no notice ids.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class NoticeReadApi implements IRequestApi{
            @Override
                public String getApi() {
                    return  "user/my/notice/marked-all-read";
                }
}
