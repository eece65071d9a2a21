/*
 * Collects HoldEntity positions under one symbol so a list adapter can show them as a single row.
 * From the members it derives lot totals, lot-weighted average open prices and summed net profit.
 * groupKey uses the symbol alone, so buys and sells of one symbol share a group, while cmd records
 * only the direction of the entity the group was created from. getItemType reports merged by
 * member count, whereas isMerged asks whether both directions are present. Callers add members;
 * the class itself never sorts or removes them.
 */
package com.obvitec.cpt.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Positions of the same symbol; a group with more than one member is shown as a merged item.
 */
public class HoldGroupEntity implements MultiItemEntity {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_MERGED = 1;

    private static final int DIR_ALL = 0;
    private static final int DIR_BUY = 1;
    private static final int DIR_SELL = 2;

    private final String symbol;
    private final int cmd;

    /**
     * Live list handed out by getMembers, so callers that change it also change the group's totals
     * and item type.
     */
    private final List<HoldEntity> members = new ArrayList<>();

    private boolean expanded = false;

    public HoldGroupEntity(String symbol, int cmd) {
        this.symbol = symbol;
        this.cmd = cmd;
    }

    /**
     * Empty or null times sort before any non-empty time. Two numeric strings compare as longs
     * after trimming, so "9" comes before "10". If either fails to parse, plain string order is
     * used on the untrimmed values, where "9" would come after "10".
     */
    public static int compareOpenTime(String t1, String t2) {
        if (TextUtils.isEmpty(t1) && TextUtils.isEmpty(t2)) {
            return 0;
        }
        if (TextUtils.isEmpty(t1)) {
            return -1;
        }
        if (TextUtils.isEmpty(t2)) {
            return 1;
        }
        try {
            return Long.compare(Long.parseLong(t1.trim()), Long.parseLong(t2.trim()));
        } catch (Exception ignored) {
            return t1.compareTo(t2);
        }
    }

    public static String groupKey(HoldEntity entity) {
        return entity.getSymbol();
    }

    /**
     * Builds a group whose symbol and cmd come from the entity and whose only member is that
     * entity.
     */
    public static HoldGroupEntity single(HoldEntity entity) {
        HoldGroupEntity group = new HoldGroupEntity(entity.getSymbol(), entity.getCmd());
        group.addMember(entity);
        return group;
    }

    public void addMember(HoldEntity entity) {
        members.add(entity);
    }

    /** Lot-weighted average open price of the members in the given direction. */
    public final BigDecimal calcAveragePrice(int dir) {
        // Counts only members whose cmd parity matches dir; DIR_ALL counts every member. For
        // example, buys of 1.0 lot at 1.1000 and 3.0 lots at 1.1200 give (1.1 + 3.36) ÷ 4 =
        // 1.11500000.
        BigDecimal weighted = BigDecimal.ZERO;
        BigDecimal totalLots = BigDecimal.ZERO;
        for (HoldEntity m : members) {
            boolean isBuy = m.getCmd() % 2 == 0;
            if (dir == DIR_BUY && !isBuy) {
                continue;
            }
            if (dir == DIR_SELL && isBuy) {
                continue;
            }
            // A member whose lots or open price fails to parse is skipped entirely, because
            // totalLots is increased only after both parse.
            try {
                BigDecimal lots = new BigDecimal(m.getLots());
                weighted = weighted.add(new BigDecimal(m.getOpenPrice()).multiply(lots));
                totalLots = totalLots.add(lots);
            } catch (Exception ignored) {
            }
        }
        // No matching members, or lots that sum to zero, yield ZERO instead of a division error.
        if (totalLots.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        return weighted.divide(totalLots, 8, BigDecimal.ROUND_HALF_UP);
    }

    public BigDecimal getAveragePrice() {
        return calcAveragePrice(DIR_ALL);
    }

    public BigDecimal getBuyAveragePrice() {
        return calcAveragePrice(DIR_BUY);
    }

    public int getCmd() {
        return cmd;
    }

    public int getMemberCount() {
        return members.size();
    }

    public String getSymbol() {
        return symbol;
    }

    @Override
    public int getItemType() {
        // One member shows as TYPE_NORMAL; two or more show as TYPE_MERGED regardless of
        // direction.
        return members.size() > 1 ? TYPE_MERGED : TYPE_NORMAL;
    }

    public String getLatestOpenTime() {
        // Starting from empty works because compareOpenTime ranks any non-empty time above it. The
        // result stays empty when no member has an open time.
        String latest = "";
        for (HoldEntity m : members) {
            String openTime = m.getOpenTime();
            if (TextUtils.isEmpty(openTime)) {
                continue;
            }
            if (compareOpenTime(openTime, latest) > 0) {
                latest = openTime;
            }
        }
        return latest;
    }

    public List<HoldEntity> getMembers() {
        return members;
    }

    public HoldEntity getFirstMember() {
        if (members.isEmpty()) {
            return null;
        }
        return members.get(0);
    }

    public BigDecimal getSellAveragePrice() {
        return calcAveragePrice(DIR_SELL);
    }

    public String getSymbolName() {
        return symbol;
    }

    /**
     * Members with unparseable lots are skipped, so the total undercounts rather than throwing.
     */
    public BigDecimal getTotalLots() {
        BigDecimal total = BigDecimal.ZERO;
        for (HoldEntity m : members) {
            try {
                total = total.add(new BigDecimal(m.getLots()));
            } catch (Exception ignored) {
            }
        }
        return total;
    }

    public String getTotalLotsText() {
        return getTotalLots().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Skips members whose net profit has not been computed, so the sum is ZERO before any quote
     * arrives.
     */
    public BigDecimal getTotalProfit() {
        BigDecimal total = BigDecimal.ZERO;
        for (HoldEntity m : members) {
            if (m.getProfitCalcNet() != null) {
                total = total.add(m.getProfitCalcNet());
            }
        }
        return total;
    }

    public String getTotalProfitText() {
        String s = getTotalProfit().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        // Zero and positive totals get a "+", so a group with no priced members shows "+0.00".
        return s.startsWith("-") ? s : "+" + s;
    }

    public boolean hasBuyMember() {
        for (HoldEntity m : members) {
            if (m.getCmd() % 2 == 0) {
                return true;
            }
        }
        return false;
    }

    public boolean hasSellMember() {
        for (HoldEntity m : members) {
            if (m.getCmd() % 2 != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean isBuyGroup() {
        return cmd % 2 == 0;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * True only when both parities are present. A group of several same-direction positions is
     * therefore not merged here, even though getItemType reports TYPE_MERGED.
     */
    public boolean isMerged() {
        return hasBuyMember() && hasSellMember();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
