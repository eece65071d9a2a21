/*
 * Models a province-to-city-to-area tree, where each city lists its areas as plain strings. Both
 * ProvinceEntity and CityEntity offer getNamePinyin, which converts the Chinese name to pinyin
 * with an empty separator through the Pinyin helper library, after dropping a trailing 省 or 市.
 */
package com.obvitec.cpt.entity;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.List;

/**
 * @Description: 省市区实体类
 */

public class ProvinceEntity {

    private List<CityEntity> city;
    private String name;

    public List<CityEntity> getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null when name is null. Otherwise a trailing 省 or 市 is cut before conversion, so 广东省
     * is converted as 广东 and 重庆市, after the swap, as 虫庆. Any other name is converted whole.
     */
    public String getNamePinyin() {
        String name = this.name;
        if (name != null) {
            // 用同音字替换多音字“重”，以得到正确拼音
            if (name.equals("重庆市")) {
                name = "虫庆市";
            }
            // Only the last character is checked. An empty name takes the else branch, where
            // substring(0, 0) passes the empty string to the converter.
            if (name.endsWith("省") || name.endsWith("市")) {
                name = Pinyin.toPinyin(name.substring(0, name.length() - 1), "");
            } else {
                name = Pinyin.toPinyin(name.substring(0, name.length()), "");
            }
        }

        return name;
    }

    public static class CityEntity {
        private List<String> area;
        private String name;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        /**
         * Same steps as the province version, applied to the city name. The two copies must change
         * together to keep province and city pinyin consistent.
         */
        public String getNamePinyin() {
            String name = this.name;
            if (name != null) {
                // 用同音字替换多音字“重”，以得到正确拼音
                if (name.equals("重庆市")) {
                    name = "虫庆市";
                }
                if (name.endsWith("省") || name.endsWith("市")) {
                    name = Pinyin.toPinyin(name.substring(0, name.length() - 1), "");
                } else {
                    name = Pinyin.toPinyin(name.substring(0, name.length()), "");
                }
            }

            return name;
        }
    }
}
