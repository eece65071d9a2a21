package com.obvitec.cpt.ui.popup;

import com.obvitec.cpt.entity.FinancialProductEntity;

import java.util.Comparator;

/**
 * The int constructor argument is ignored. Tiers are ordered by minimum amount, as
 * FinancialBuyBottomPopup sorts them.
 */
public final class TieredRateComparator implements Comparator<FinancialProductEntity.TieredRate> {
    public TieredRateComparator() {
    }

    public TieredRateComparator(int i) {
    }

    @Override
    public final int compare(FinancialProductEntity.TieredRate tieredRate, FinancialProductEntity.TieredRate tieredRate2) {
        return tieredRate.getMinAmount().compareTo(tieredRate2.getMinAmount());
    }
}
