/*
 * Immutable item for a multi-type list that holds either a master row or a sub row, told apart by
 * itemType through getItemType. The two factories fill only the bean for their own type and leave
 * the other null. Because every field is final, changing the expanded or selected state means
 * building a new node.
 */
package com.obvitec.cpt.ui.mam.master;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obvitec.cpt.entity.MamMainAccountBean;
import com.obvitec.cpt.entity.MamSubAccountBean;

/**
 * MAM 可折叠列表项：主账号 / 副账号两种。
 */
public class MamTreeNode implements MultiItemEntity {

    // --- 节点类型常量 ---

    public static final int TYPE_MASTER = 0;
    /**
     * These are the values getItemType hands to the adapter to pick a row layout; the constructor
     * does not check that itemType is one of them.
     */
    public static final int TYPE_SUB = 1;

    // --- 字段 ---

    public final int itemType;
    public final MamMainAccountBean master;
    public final MamSubAccountBean sub;
    /**
     * Set only through the master factory; sub nodes always get 0.
     */
    public final int level;
    public final boolean expanded;
    public final boolean selected;
    /**
     * Meaningful only for sub nodes; the master factory always passes false.
     */
    public final boolean lastChild;

    // --- 构造 ---

    public MamTreeNode(int itemType, MamMainAccountBean master, MamSubAccountBean sub,
                       int level, boolean expanded, boolean selected, boolean lastChild) {
        this.itemType = itemType;
        this.master = master;
        this.sub = sub;
        this.level = level;
        this.expanded = expanded;
        this.selected = selected;
        this.lastChild = lastChild;
    }

    /**
     * Builds a master node with sub set to null and lastChild false, so callers reading getSub on
     * it get null.
     */
    public static MamTreeNode master(MamMainAccountBean master, int level, boolean expanded, boolean selected) {
        return new MamTreeNode(TYPE_MASTER, master, null, level, expanded, selected, false);
    }

    /**
     * Builds a sub node with master null, level 0, and both expanded and selected false.
     */
    public static MamTreeNode sub(MamSubAccountBean sub, boolean lastChild) {
        return new MamTreeNode(TYPE_SUB, null, sub, 0, false, false, lastChild);
    }

    // --- 接口方法 ---

    @Override
    public int getItemType() {
        return itemType;
    }

    // --- 访问器 ---

    public int getLevel() {
        return level;
    }

    public MamMainAccountBean getMaster() {
        return master;
    }

    public MamSubAccountBean getSub() {
        return sub;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isLastChild() {
        return lastChild;
    }
}
