/*
 * Paged request for user/my/notice. pageSize starts at 30 and pageNo at the int default of 0, so a
 * request built without setters asks for page 0 with 30 items.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class NoticeListApi implements IRequestApi{
        /**
         * pageNo
         */
        private int pageNo;

        /**
         * pageSize
         */
        private int pageSize = 30;

        public NoticeListApi setPageNo( int pageNo) {
                    this.pageNo = pageNo;
                return this;
                }

        public NoticeListApi setPageSize( int pageSize) {
                    this.pageSize = pageSize;
                return this;
                }

        @Override
            public String getApi() {
                return  "user/my/notice";
            }
}
