package com.obvitec.cpt.entity;

import java.util.Locale;

/**
 * Typed variant whose value is the Locale of a selectable language entry.
 */
public class LanguageItemEntity extends CommonBottomSheetItemEntity<Locale> {
    public LanguageItemEntity(String title, boolean isChecked, Locale value) {
        super(title, isChecked, value);
    }

    /**
     * Accepts any value type; nothing here checks that it is a Locale.
     */
    public LanguageItemEntity(String title, boolean isChecked, Object value) {
        super(title, isChecked, value);
    }
}
