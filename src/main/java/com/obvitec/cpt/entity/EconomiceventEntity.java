/*
 * Holds one event record decoded from JSON, with actual, forecast and previous readings, and turns
 * its raw text into display values. Readings pass through formatAmount, which shortens them with K
 * or M and adds the unit. Event and last-update times are parsed with Joda-Time into device-local
 * LocalDateTime values, from which the day-name methods pick a weekday string. Importance text
 * selects colors and a label from app resources. Parcelable support writes and reads the same
 * fields in the same order.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;


import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.obvitec.cpt.R;

import java.math.BigDecimal;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * The only declared constructor reads a Parcel, so code that builds an instance goes through
 * CREATOR or that constructor, and the setters then fill or change fields.
 */
public class EconomiceventEntity implements Parcelable {
    @SerializedName("actual")
    private String actual;
    @SerializedName("currency")
    private String currency;
    @SerializedName("description")
    private String description;
    @SerializedName("eventId")
    private String eventId;
    @SerializedName("eventTime")
    private String eventTime;
    @SerializedName("eventTitle")
    private String eventTitle;
    @SerializedName("eventType")
    private String eventType;
    @SerializedName("forecast")
    private String forecast;
    @SerializedName("importance")
    private String importance;
    @SerializedName("isDayLongEvent")
    private boolean isDayLongEvent;
    @SerializedName("isPlottable")
    private boolean isPlottable;
    @SerializedName("lastUpdate")
    private String lastUpdate;
    @SerializedName("previous")
    private String previous;
    @SerializedName("reference")
    private String reference;

    public void setActual(String actual) {
        this.actual = actual;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setForecast(String forecast) {
        this.forecast = forecast;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public void setIsDayLongEvent(boolean isDayLongEvent) {
        this.isDayLongEvent = isDayLongEvent;
    }

    public void setIsPlottable(boolean isPlottable) {
        this.isPlottable = isPlottable;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRevised(String revised) {
        this.revised = revised;
    }

    public void setTradingEconomicForecast(int tradingEconomicForecast) {
        this.tradingEconomicForecast = tradingEconomicForecast;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
    /**
     * Declared after the setters, which Java allows. unit is the suffix formatAmount appends to
     * each formatted reading.
     */
    @SerializedName("regionCode")
    private String regionCode;
    @SerializedName("revised")
    private String revised;
    @SerializedName("tradingEconomicForecast")
    private int tradingEconomicForecast;
    @SerializedName("unit")
    private String unit;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel data carries no names,
     * so adding, removing or reordering a field on one side only shifts every later value.
     */
    public EconomiceventEntity(Parcel in) {
        actual = in.readString();
        currency = in.readString();
        description = in.readString();
        eventId = in.readString();
        eventTime = in.readString();
        eventTitle = in.readString();
        eventType = in.readString();
        forecast = in.readString();
        importance = in.readString();
        // Each boolean comes back from one byte; any nonzero byte means true, matching the 1 or 0
        // written out.
        isDayLongEvent = in.readByte() != 0;
        isPlottable = in.readByte() != 0;
        lastUpdate = in.readString();
        previous = in.readString();
        reference = in.readString();
        regionCode = in.readString();
        revised = in.readString();
        tradingEconomicForecast = in.readInt();
        unit = in.readString();
    }

    /**
     * newArray only allocates, leaving each slot null.
     */
    public static final Creator<EconomiceventEntity> CREATOR = new Creator<EconomiceventEntity>() {
        @Override
        public EconomiceventEntity createFromParcel(Parcel in) {
            return new EconomiceventEntity(in);
        }

        @Override
        public EconomiceventEntity[] newArray(int size) {
            return new EconomiceventEntity[size];
        }
    };

    /**
     * stripTrailingZeros drops zeros after the point, and toPlainString avoids exponent form:
     * 2.500000 becomes "2.5", and 1000.000000 becomes "1000" rather than "1E+3".
     */
    public final String formatDecimal(BigDecimal bigDecimal) {
        return bigDecimal.stripTrailingZeros().toPlainString();
    }

    // Shortens large values with a K/M suffix and appends the unit; "--" when missing or unparsable.
    public final String formatAmount(String s) {
        String valueStr = "--";
        if (TextUtils.isEmpty(s)) {
            return valueStr;
        }
        try {
            BigDecimal bigDecimal = new BigDecimal(s);
            // The comparison is strict and uses the absolute value, so negatives shorten the same
            // way and exactly 1000000 falls through to the K branch: "1000000" shows as "1000K",
            // while "2500000" shows as "2.5M".
            if (bigDecimal.abs().compareTo(new BigDecimal("1000000")) > 0) {
                // Six decimal places, rounded half up, then trailing zeros removed: "1234567.8"
                // divides to 1.2345678, rounds to 1.234568, and shows as "1.234568M".
                valueStr = formatDecimal(bigDecimal.divide(new BigDecimal("1000000"), 6, BigDecimal.ROUND_HALF_UP)) + "M";
            } else if (bigDecimal.abs().compareTo(new BigDecimal("1000")) > 0) {
                // Same scheme above 1000: "-1500" shows as "-1.5K", while exactly "1000" skips
                // this branch and stays "1000".
                valueStr = formatDecimal(bigDecimal.divide(new BigDecimal("1000"), 6, BigDecimal.ROUND_HALF_UP)) + "K";
            } else {
                // Small values keep their digits minus trailing zeros: "0.50" shows as "0.5".
                valueStr = bigDecimal.stripTrailingZeros().toPlainString();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // Text BigDecimal cannot parse, such as "n/a", lands here; null sends the check below
            // to the "--" fallback, so a bad reading never gets a unit.
            valueStr = null;
        }
        if (!TextUtils.isEmpty(valueStr)) {
            // The unit is appended with no space: with unit "%", a reading of "1.5" shows as
            // "1.5%".
            return new StringBuilder(valueStr).append(TextUtils.isEmpty(unit) ? "" : unit).toString();
        } else {
            return "--";
        }
    }

    /**
     * actual, forecast and previous have no raw getters; the class exposes them only in this
     * formatted form.
     */
    public String getFormattedActual() {
        return formatAmount(actual);
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventDayName() {
        // Joda numbers days from 1 for Monday to 7 for Sunday, and each day maps to its string
        // resource. Expects eventTime to be set, because the day is read straight off
        // getEventDateTime's result.
        switch (getEventDateTime().getDayOfWeek()) {
            case DateTimeConstants.SUNDAY:
                return StringUtils.getString(R.string.sunday);
            case DateTimeConstants.MONDAY:
                return StringUtils.getString(R.string.monday);
            case DateTimeConstants.TUESDAY:
                return StringUtils.getString(R.string.tuesday);
            case DateTimeConstants.WEDNESDAY:
                return StringUtils.getString(R.string.wednesday);
            case DateTimeConstants.THURSDAY:
                return StringUtils.getString(R.string.thursday);
            case DateTimeConstants.FRIDAY:
                return StringUtils.getString(R.string.friday);
            case DateTimeConstants.SATURDAY:
                return StringUtils.getString(R.string.saturday);
        }

        // Needed because the switch has no default; the cases above cover all seven values
        // getDayOfWeek returns.
        return "";
    }

    public String getFormattedForecast() {
        return formatAmount(forecast);
    }

    public LocalDateTime getEventDateTime() {
        // A null or empty eventTime yields null rather than a time.
        if (TextUtils.isEmpty(getEventTime())) {
            return null;
        }
        // Exactly 19 characters selects the plain pattern, read in the default zone. Any other
        // length must match the pattern with milliseconds and a numeric offset, or parse throws
        // IllegalArgumentException.
        DateTimeFormatter jodaTF = DateTimeFormat.forPattern(getEventTime().length() == 19 ? "yyyy-MM-dd HH:mm:ss":  "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        DateTime outputDateTime = DateTime.parse(getEventTime(), jodaTF);
        // Converting to the default zone before dropping the zone makes the result show device
        // wall-clock time, so an offset-bearing value is shifted into local time.
        DateTime timeOut = outputDateTime.withZone(DateTimeZone.getDefault());
        return timeOut.toLocalDateTime();
    }

    /**
     * Same rules as getEventDateTime, applied to lastUpdate.
     */
    public LocalDateTime getLastUpdateDateTime() {
        if (TextUtils.isEmpty(getLastUpdate())) {
            return null;
        }
        DateTimeFormatter jodaTF = DateTimeFormat.forPattern(getLastUpdate().length() == 19 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        DateTime outputDateTime = DateTime.parse(getLastUpdate(), jodaTF);
        DateTime timeOut = outputDateTime.withZone(DateTimeZone.getDefault());
        return timeOut.toLocalDateTime();
    }

    public String getImportance() {
        return importance;
    }

    /**
     * Matching is exact and case-sensitive, so "High" counts as unknown. Empty importance gets the
     * card background color, while an unknown value gets the line color.
     */
    public int getImportanceBackgroundColor() {
        if (TextUtils.isEmpty(getImportance())) {
            return ColorUtils.getColor(R.color.common_card_bg_color);
        } else if (getImportance().equals("high")) {
            return ColorUtils.getColor(R.color.red_translate);
        } else if (getImportance().equals("medium")) {
            return ColorUtils.getColor(R.color.yellow_translate);
        } else if (getImportance().equals("low")) {
            return ColorUtils.getColor(R.color.green_translate);
        } else {
            return ColorUtils.getColor(R.color.common_line_color);
        }
    }

    /**
     * Unlike the background variant, empty and unknown importance both map to the line color.
     */
    public int getImportanceColor() {
        if (TextUtils.isEmpty(getImportance())) {
            return ColorUtils.getColor(R.color.common_line_color);
        } else if (getImportance().equals("high")) {
            return ColorUtils.getColor(R.color.red_normal);
        } else if (getImportance().equals("medium")) {
            return ColorUtils.getColor(R.color.yellow_normal);
        } else if (getImportance().equals("low")) {
            return ColorUtils.getColor(R.color.green_normal);
        } else {
            return ColorUtils.getColor(R.color.common_line_color);
        }
    }

    /**
     * Gives "" for null, for empty, and for anything other than the three exact lowercase words.
     */
    public String getImportanceText() {
        if (!TextUtils.isEmpty(getImportance())) {
            if (getImportance().equals("high")) {
                return StringUtils.getString(R.string.importance_high);
            } else if (getImportance().equals("medium")) {
                return StringUtils.getString(R.string.importance_medium);
            } else if (getImportance().equals("low")) {
                return StringUtils.getString(R.string.importance_low);
            }
        }
        return "";
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getLastUpdateDayName() {
        // Same mapping as getEventDayName, taken from the last-update time; expects lastUpdate to
        // be set.
        switch (getLastUpdateDateTime().getDayOfWeek()) {
            case DateTimeConstants.SUNDAY:
                return StringUtils.getString(R.string.sunday);
            case DateTimeConstants.MONDAY:
                return StringUtils.getString(R.string.monday);
            case DateTimeConstants.TUESDAY:
                return StringUtils.getString(R.string.tuesday);
            case DateTimeConstants.WEDNESDAY:
                return StringUtils.getString(R.string.wednesday);
            case DateTimeConstants.THURSDAY:
                return StringUtils.getString(R.string.thursday);
            case DateTimeConstants.FRIDAY:
                return StringUtils.getString(R.string.friday);
            case DateTimeConstants.SATURDAY:
                return StringUtils.getString(R.string.saturday);
        }
        return "";
    }

    public String getFormattedPrevious() {
        return formatAmount(previous);
    }

    public String getReference() {
        return reference;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRevised() {
        return revised;
    }

    public int getTradingEconomicForecast() {
        return tradingEconomicForecast;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must stay in step with the Parcel constructor. Null strings are allowed, since
        // writeString records null and readString returns it.
        dest.writeString(actual);
        dest.writeString(currency);
        dest.writeString(description);
        dest.writeString(eventId);
        dest.writeString(eventTime);
        dest.writeString(eventTitle);
        dest.writeString(eventType);
        dest.writeString(forecast);
        dest.writeString(importance);
        dest.writeByte((byte) (isDayLongEvent ? 1 : 0));
        dest.writeByte((byte) (isPlottable ? 1 : 0));
        dest.writeString(lastUpdate);
        dest.writeString(previous);
        dest.writeString(reference);
        dest.writeString(regionCode);
        dest.writeString(revised);
        dest.writeInt(tradingEconomicForecast);
        dest.writeString(unit);
    }

    public String getUnit() {
        return unit;
    }

    public boolean isDayLongEvent() {
        return isDayLongEvent;
    }

    public boolean isPlottable() {
        return isPlottable;
    }
}
