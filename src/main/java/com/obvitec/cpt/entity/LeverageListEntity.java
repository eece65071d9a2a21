/*
 * Holds two lists of leverage options, each entry a Bean with a name, min and max text and an int
 * value. Both list getters create an empty list on first call when none was set, so they never
 * return null. getSemiList also sorts its list by value, highest first, each time it is read,
 * while getFullList returns its list in stored order.
 */
package com.obvitec.cpt.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LeverageListEntity {
    private List<LeverageListEntity.Bean> fullList;
    private List<LeverageListEntity.Bean> semiList;

    public LeverageListEntity() {
    }

    // Orders beans by descending value
    public static int compareByValue(LeverageListEntity.Bean bean, LeverageListEntity.Bean other) {
        return other.getValue() - bean.getValue();
    }

    public List<LeverageListEntity.Bean> getFullList() {
        if (this.fullList == null) {
            this.fullList = new ArrayList();
        }

        return this.fullList;
    }

    public List<LeverageListEntity.Bean> getSemiList() {
        if (this.semiList == null) {
            this.semiList = new ArrayList();
        }
        // Sorts the stored list in place, so a list handed to setSemiList is itself reordered;
        // values 100, 500, 200 become 500, 200, 100.
        Collections.sort(semiList, LeverageListEntity::compareByValue);
        return this.semiList;
    }

    public void setFullList(List<LeverageListEntity.Bean> fullList) {
        this.fullList = fullList;
    }

    public void setSemiList(List<LeverageListEntity.Bean> semiList) {
        this.semiList = semiList;
    }

    public static final class Bean {
        private String max;
        private String min;
        private String name;
        private int value;

        public Bean() {
        }

        public String getMax() {
            return this.max;
        }

        public String getMin() {
            return this.min;
        }

        public String getName() {
            return this.name;
        }

        public int getValue() {
            return this.value;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
