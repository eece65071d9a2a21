/*
 * Describes the paged marketing/agent-commission-boost/daily request, with the page number current
 * starting at 1, a page size of 20 and optional start and end strings. The start and end setters
 * normalize input with Kotlin's trim, so surrounding whitespace is removed and a blank value ends
 * up the same as passing null. All setters return this for chaining.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AgentCommissionBoostDailyApi implements IRequestApi {

    /**
     * Starts at 1, so the first page is numbered 1 rather than 0.
     */
    private int current = 1;

    private int size = 20;

    @Nullable
    private String start;

    @Nullable
    private String end;

    @NotNull
    public final AgentCommissionBoostDailyApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    /** Trims the value; a blank value is stored as null. */
    @NotNull
    public final AgentCommissionBoostDailyApi setEnd(@Nullable String end) {
        // Example: " abc " is stored as "abc", while "   " trims to an empty string and is cleared
        // on the next step.
        this.end = end == null ? null : StringsKt.trim(end).toString();
        // The length check runs on the trimmed value, which is why a string of only spaces becomes
        // null and is not kept as an empty string.
        if (this.end != null && this.end.length() == 0) {
            this.end = null;
        }
        return this;
    }

    @NotNull
    public final AgentCommissionBoostDailyApi setSize(int size) {
        this.size = size;
        return this;
    }

    /** Trims the value; a blank value is stored as null. */
    @NotNull
    public final AgentCommissionBoostDailyApi setStart(@Nullable String start) {
        // Same steps as setEnd: null stays null, and " x " becomes "x".
        this.start = start == null ? null : StringsKt.trim(start).toString();
        if (this.start != null && this.start.length() == 0) {
            this.start = null;
        }
        return this;
    }

    @Override
    @NotNull
    public String getApi() {
        return "marketing/agent-commission-boost/daily";
    }
}
