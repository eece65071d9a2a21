/*
 * A type string paired with its EnumOptionBean list, exposed read-only; nothing here sets either.
 */
package com.obvitec.cpt.entity;

import java.io.Serializable;
import java.util.List;

public class EnumOptionGroupBean implements Serializable {
    private String type;
    private List<EnumOptionBean> option;

    public List<EnumOptionBean> getOption() {
        return option;
    }

    public String getType() {
        return type;
    }
}
