/*
 * Request for one notice, whose uuid is placed in the path on each getApi call.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class NoticeDetailApi implements IRequestApi{
            /**
             *  uuid
             */
            private String uuid;

            public NoticeDetailApi setUuid( String uuid) {
                        this.uuid = uuid;
                    return this;
                    }

            @Override
                public String getApi() {
                    // If uuid is unset, the path ends in "null", so setUuid has to be called
                    // before the request is sent.
                    return  "user/my/notice/"+uuid;
                }
}
