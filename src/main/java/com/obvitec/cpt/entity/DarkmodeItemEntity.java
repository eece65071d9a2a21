package com.obvitec.cpt.entity;

/**
 * 用户界面 夜间模式管理实体
 */
public class DarkmodeItemEntity extends CommonBottomSheetItemEntity<Integer> {
    /**
     * @param name     名称
     * @param selected 选中状态
     * @param value    mode 值
     */
    public DarkmodeItemEntity(String name, boolean selected, Integer value) {
        super(name, selected, value);
    }

    /**
     * A value whose static type is Integer binds to the overload above; any other type lands here and is cast to Integer.
     */
    public DarkmodeItemEntity(String name, boolean selected, Object value) {
        super(name, selected, (Integer) value);
    }

}
