/*
 * Describes the config/address/list request, which sends no fields, and a Bean that forms a tree:
 * each node has a label, a value, an address type and a list of child Beans of the same type. A
 * whole nested hierarchy is therefore read into one recursive structure, where a leaf has a null
 * or empty children list.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class AddressListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "config/address/list";
    }

    public static final class Bean {

        private int addressType;

        /**
         * Same type as the enclosing Bean, which makes the structure recursive; null when the node
         * has no children key.
         */
        private List<Bean> children;

        private String label;

        private String value;

        public int getAddressType() {
            return addressType;
        }

        public List<Bean> getChildren() {
            return children;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public void setAddressType(int type) {
            addressType = type;
        }

        /**
         * Stores the given list as is, without copying.
         */
        public void setChildren(List<Bean> list) {
            children = list;
        }

        public void setLabel(String text) {
            label = text;
        }

        public void setValue(String text) {
            value = text;
        }
    }
}
