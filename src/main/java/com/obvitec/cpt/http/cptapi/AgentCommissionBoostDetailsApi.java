/*
 * Describes the paged marketing/agent-commission-boost/details request. current starts at 1 and
 * size at 10, while start, end, id and ticket are optional and stay null until set. start and end
 * go through the same trim step as the daily request, so a blank value is stored as null. id and
 * ticket are boxed Longs, so null remains a valid value for them. Every setter returns this, so
 * one chain can build the whole request.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AgentCommissionBoostDetailsApi implements IRequestApi {

    private int current = 1;

    /**
     * The default page size here is 10, half of the 20 used by AgentCommissionBoostDailyApi.
     */
    private int size = 10;

    @Nullable
    private String start;

    @Nullable
    private String end;

    /**
     * Boxed so it can hold null, which is its default; ticket below works the same way.
     */
    @Nullable
    private Long id;

    @Nullable
    private Long ticket;

    @NotNull
    public final AgentCommissionBoostDetailsApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    /** Trims the value; a blank value is stored as null. */
    @NotNull
    public final AgentCommissionBoostDetailsApi setEnd(@Nullable String end) {
        // Example: " abc " is stored as "abc"; "   " trims to an empty string, which the next
        // check turns into null.
        this.end = end == null ? null : StringsKt.trim(end).toString();
        if (this.end != null && this.end.length() == 0) {
            this.end = null;
        }
        return this;
    }

    @NotNull
    public final AgentCommissionBoostDetailsApi setId(@Nullable Long id) {
        // Stores the value without any check, so passing null clears a previously set id.
        this.id = id;
        return this;
    }

    @NotNull
    public final AgentCommissionBoostDetailsApi setSize(int size) {
        this.size = size;
        return this;
    }

    /** Trims the value; a blank value is stored as null. */
    @NotNull
    public final AgentCommissionBoostDetailsApi setStart(@Nullable String start) {
        // The length check runs after trimming, so whitespace-only input such as "  " becomes
        // null, the same as passing null.
        this.start = start == null ? null : StringsKt.trim(start).toString();
        if (this.start != null && this.start.length() == 0) {
            this.start = null;
        }
        return this;
    }

    @NotNull
    public final AgentCommissionBoostDetailsApi setTicket(@Nullable Long ticket) {
        // Like setId, this stores null as given and so can clear an earlier ticket.
        this.ticket = ticket;
        return this;
    }

    @Override
    @NotNull
    public String getApi() {
        return "marketing/agent-commission-boost/details";
    }
}
