/*
 * Binds pending orders into K-line list rows that show an order-type badge colored by side, an
 * order number with a shortened open time, the symbol, lots, a cost price and the current price.
 * convert does the full bind and keeps the same ticket-tagged swipe-menu handling as the position
 * list. refreshPrice sends PRICE_PAYLOAD so that convertPayloads reruns only bindPrice. Prices are
 * truncated to the symbol's digits when ConfigUtil knows the symbol; otherwise they only lose
 * trailing zeros, and "--" stands for an empty price. The cancel button is registered as a child
 * click.
 */
package com.obvitec.cpt.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.jalvitra.klinechart.utils.UpDownColorUtil;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.OrderEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.widget.KLineSwipeMenuLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 交易列表
 */
public class KLineOrderAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {

    /**
     * Marker matched in convertPayloads to rebind only the current price.
     */
    public static final Object PRICE_PAYLOAD = "payload_price";
    /**
     * The first two formats parse the leading 19 or 16 characters of an open time, and
     * shortDateFormat renders the result; all of them use the default locale.
     */
    public final SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public final SimpleDateFormat minuteDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public final SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

    public KLineOrderAdapter(@Nullable List<OrderEntity> data) {
        super(R.layout.cpt_item_kline_order, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderEntity item) {
        KLineSwipeMenuLayout swipeLayout = helper.getView(R.id.item_swipe);
        if (null != swipeLayout) {
            Object prev = swipeLayout.getTag(R.id.item_swipe);
            // The menu stays open only if this view already showed the same ticket; otherwise it
            // closes without animation before the view is re-tagged.
            boolean keepOpen = swipeLayout.isMenuOpen()
                    && null != prev
                    && TextUtils.equals(String.valueOf(prev), item.getTicket());
            if (!keepOpen) {
                swipeLayout.closeMenu(false);
            }
            swipeLayout.setTag(R.id.item_swipe, item.getTicket());
        }

        int direction;
        // Even cmd values use the buy color and odd ones the sell color.
        if (item.getCmd() % 2 == 0) {
            direction = UpDownColorUtil.getBuyColor(mContext);
        } else {
            direction = UpDownColorUtil.getSellColor(mContext);
        }
        // An alpha of 26 out of 255 gives the badge background a tint of roughly 10% of the side
        // color.
        int backgroundColor = ColorUtils.setAlphaComponent(direction, 26);
        ShapeTextView orderType = helper.getView(R.id.item_order_type);
        orderType.setText(item.getLocalizedOrderType(mContext));
        orderType.setTextColor(direction);
        ShapeDrawableBuilder shapeDrawableBuidler = orderType.getShapeDrawableBuilder();
        shapeDrawableBuidler.setSolidColor(backgroundColor);
        shapeDrawableBuidler.setSolidGradientColors(null);
        // The stroke color and size are reset to 0, so the badge has a plain tinted fill.
        shapeDrawableBuidler.setStrokeColor(0);
        shapeDrawableBuidler.setStrokeSize(0);
        shapeDrawableBuidler.intoBackground();
        // The order id is shown when present, with the ticket as a fallback; null becomes "" so
        // the emptiness checks below work.
        String ticket = TextUtils.isEmpty(item.getOrderId()) ? item.getTicket() : item.getOrderId();
        if (null == ticket) {
            ticket = "";
        }
        String openTime = formatTicketTime(item.getOpenTime());
        // With no number and no time the line is blank, with only a number it is the order-number
        // prefix plus the number, and otherwise both go into the formatted string.
        if (TextUtils.isEmpty(ticket) && TextUtils.isEmpty(openTime)) {
            helper.setText(R.id.item_ticket_time, "");
        } else if (TextUtils.isEmpty(openTime)) {
            helper.setText(R.id.item_ticket_time, mContext.getString(R.string.order_no) + ticket);
        } else {
            helper.setText(R.id.item_ticket_time, mContext.getString(R.string.kline_order_ticket_meta, ticket,
                    openTime));
        }
        helper.setText(R.id.item_tradingpair_name, item.getSymbol());
        helper.setText(R.id.tv_price_label, getPriceLabel(item.getCmd()));

        // For a known symbol, lots are rounded half-up to 2 places. If parsing the lots fails,
        // bindAmountAndCost redoes the row with the FormatUtil balance formatting.
        SymbolEntity symbol = ConfigUtil.getInstance().findSymbol(item.getSymbol());
        if (symbol != null) {
            try {
                BigDecimal lots = new BigDecimal(item.getLots());
                helper.setText(R.id.item_amount, lots.setScale(2, RoundingMode.HALF_UP).toPlainString());
                helper.setText(R.id.item_cost, formatCost(item, symbol));
                bindPrice(helper, item, symbol);
            } catch (Exception e) {
                bindAmountAndCost(helper, item, symbol);
            }
        } else {
            bindAmountAndCost(helper, item, null);
        }
        helper.addOnClickListener(R.id.item_cancel);
    }

    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, OrderEntity item, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            convert(helper, item);
            return;
        }
        for (Object payload : payloads) {
            if (PRICE_PAYLOAD.equals(payload)) {
                // The symbol is looked up again on each price payload, so a symbol that is not yet
                // configured just gets the plain formatting.
                SymbolEntity symbol = ConfigUtil.getInstance().findSymbol(item.getSymbol());
                bindPrice(helper, item, symbol);
            }
        }
    }

    /**
     * Maps a data index to an adapter position by adding the header count; indexes outside the
     * data are ignored.
     */
    public void refreshPrice(int position) {
        if (position < 0 || position >= getData().size()) {
            return;
        }
        notifyItemChanged(getHeaderLayoutCount() + position, PRICE_PAYLOAD);
    }

    /**
     * Fallback binding: lots are formatted by FormatUtil instead of BigDecimal rounding, and the
     * cost and price still go through the helpers that handle a null symbol.
     */
    public final void bindAmountAndCost(BaseViewHolder helper, OrderEntity item, SymbolEntity symbol) {
        helper.setText(R.id.item_amount, FormatUtil.formatBalance(item.getLots()));
        helper.setText(R.id.item_cost, formatCost(item, symbol));
        bindPrice(helper, item, symbol);
    }

    public final void bindPrice(BaseViewHolder helper, OrderEntity item, SymbolEntity symbol) {
        String priceText;
        // An empty current price shows "--". A parse failure, or an unknown symbol, drops trailing
        // zeros instead of truncating.
        if (TextUtils.isEmpty(item.getCurrentPrice())) {
            priceText = "--";
        } else if (symbol != null) {
            try {
                BigDecimal price = new BigDecimal(item.getCurrentPrice());
                priceText = price.setScale(symbol.getDigits(), RoundingMode.DOWN).toPlainString();
            } catch (Exception e) {
                priceText = FormatUtil.removeTrailingZeros(item.getCurrentPrice());
            }
        } else {
            priceText = FormatUtil.removeTrailingZeros(item.getCurrentPrice());
        }
        helper.setText(R.id.item_current_price, priceText);
    }

    public final String formatCost(OrderEntity item, SymbolEntity symbol) {
        int cmd = item.getCmd();
        // Orders with cmd 6 or 7 show two values, the open price then the trigger price, joined by
        // "/". All other orders show the open price alone.
        if (cmd == 6 || cmd == 7) {
            return formatPrice(item.getOpenPrice(), symbol) + "/" + formatPrice(item.getPriceTrigger(), symbol);
        }
        return formatPrice(item.getOpenPrice(), symbol);
    }

    /**
     * Truncates toward zero at the symbol's digits: "1.23456" with 2 digits gives "1.23". Text
     * that does not parse is logged and returned without trailing zeros.
     */
    public final String formatPrice(String price, SymbolEntity symbol) {
        if (TextUtils.isEmpty(price)) {
            return "--";
        }
        if (symbol == null) {
            return FormatUtil.removeTrailingZeros(price);
        }
        try {
            BigDecimal decimal = new BigDecimal(price);
            return decimal.setScale(symbol.getDigits(), RoundingMode.DOWN).toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
            return FormatUtil.removeTrailingZeros(price);
        }
    }

    /**
     * Trims the value and then tries to parse it. A value of 19 or more characters is read as
     * yyyy-MM-dd HH:mm:ss from its first 19 characters, and one of 16 to 18 characters as
     * yyyy-MM-dd HH:mm from its first 16. Either result is re-rendered as MM-dd HH:mm. Shorter
     * values are not parsed, and a parse failure falls through to the checks below.
     */
    public final String formatTicketTime(String openTime) {
        if (TextUtils.isEmpty(openTime)) {
            return "";
        }
        String value = openTime.trim();
        try {
            Date date = null;
            if (value.length() >= 19) {
                date = fullDateFormat.parse(value.substring(0, 19));
            } else if (value.length() >= 16) {
                date = minuteDateFormat.parse(value.substring(0, 16));
            }
            if (date != null) {
                return shortDateFormat.format(date);
            }
        } catch (ParseException ignored) {
        }
        // A value already starting with month-day and hour:minute is cut to those first 11
        // characters; the pattern guarantees at least 11, so substring cannot run past the end.
        // Any other value is returned trimmed but unchanged.
        if (value.matches("\\d{2}-\\d{2}\\s+\\d{2}:\\d{2}.*")) {
            return value.substring(0, 11).trim();
        }
        return value;
    }

    public final String getPriceLabel(int cmd) {
        // cmd 4 and 5 are labeled as trigger price, cmd 6 and 7 as trigger price and limit price
        // joined by "/", and every other cmd as entrust price.
        if (cmd == 4 || cmd == 5) {
            return mContext.getString(R.string.trigger_price);
        }
        if (cmd == 6 || cmd == 7) {
            return mContext.getString(R.string.trigger_price) + "/" + mContext.getString(R.string.entrust_limit_price);
        }
        return mContext.getString(R.string.entrust_price);
    }
}
