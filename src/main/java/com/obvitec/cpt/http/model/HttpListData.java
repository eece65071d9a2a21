/*
 * Paged list response: an HttpData whose payload is a ListBean holding page number, page size,
 * totals and the record list; other list beans extend ListBean to add summary fields.
 */
package com.obvitec.cpt.http.model;

import java.util.List;

/**
 *    desc   : 网络请求列表数据
 */
public class HttpListData<T> extends HttpData<HttpListData.ListBean<T>> {

    public static class ListBean<T> {

        private int current;
        private int size;
        private int total;
        private int pages;

        private List<T> records;

        public int getCurrent() {
            return current;
        }

        public int getSize() {
            return size;
        }

        public List<T> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        /**
         * 判断当前是否已经返回了最后一页
         */
        public boolean isLastPage() {
            // With pages 3, current 3 gives true and current 2 false; pages 0 counts as last for
            // any current of 0 or more.
            return pages <= current;
        }
    }
}
