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
     * Accepts a value of any static type and casts it to Locale.
     */
    public LanguageItemEntity(String title, boolean isChecked, Object value) {
        super(title, isChecked, (Locale) value);
    }
}
