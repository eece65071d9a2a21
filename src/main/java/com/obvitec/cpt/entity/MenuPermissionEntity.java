/*
 * Represents one menu node and, through children, the menus below it, forming a tree of the same
 * type. Every field has a plain getter and setter with no defaults, so getChildren and the String
 * getters return null until set, and the int fields read 0. Nothing here checks that parentId
 * matches the node holding a child, or orders children by orderNum.
 */
package com.obvitec.cpt.entity;

import java.util.List;

public class MenuPermissionEntity {

    private String component;
    /**
     * isCache, isFrame and visible are plain ints kept as given, with no range check.
     */
    private int isCache;
    private int isFrame;
    private int menuId;
    private String menuName;
    private int menuType;
    private int orderNum;
    private int parentId;
    private String path;
    private String query;
    private int visible;
    /**
     * A leaf may have either a null or an empty children list, so code walking the tree has to
     * treat both as no children.
     */
    private List<MenuPermissionEntity> children;

    public List<MenuPermissionEntity> getChildren() {
        return children;
    }

    public String getComponent() {
        return component;
    }

    public int getIsCache() {
        return isCache;
    }

    public int getIsFrame() {
        return isFrame;
    }

    public int getMenuId() {
        return menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getMenuType() {
        return menuType;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getParentId() {
        return parentId;
    }

    public String getPath() {
        return path;
    }

    public String getQuery() {
        return query;
    }

    public int getVisible() {
        return visible;
    }

    public void setChildren(List<MenuPermissionEntity> children) {
        this.children = children;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setIsCache(int isCache) {
        this.isCache = isCache;
    }

    public void setIsFrame(int isFrame) {
        this.isFrame = isFrame;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
}
