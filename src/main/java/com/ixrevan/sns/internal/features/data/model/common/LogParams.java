/*
 * Holds one server log entry in public final fields and turns it into a JSON object with toJson,
 * while toString gives a short form with only the event, location and message.
 */
package com.ixrevan.sns.internal.features.data.model.common;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * One entry for the server log: what happened, where, and the error text and stack trace.
 */
public final class LogParams {

    public final String event;
    public final String location;
    public final String screen;
    public final String file;
    public final String context;
    public final String message;
    public final Map<String, String> extra;
    public final String stacktrace;

    public LogParams(String event, String location, String screen, String file, String context, String message, Map<String, String> extra, String stacktrace) {
        this.event = event;
        this.location = location;
        this.screen = screen;
        this.file = file;
        this.context = context;
        this.message = message;
        this.extra = extra;
        this.stacktrace = stacktrace;
    }

    /**
     * putOpt skips null values, so a null field is left out of the object instead of being written
     * as JSON null.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("event", event);
            json.putOpt("location", location);
            json.putOpt("screen", screen);
            json.putOpt("file", file);
            json.putOpt("context", context);
            json.putOpt("message", message);
            // The extra map becomes a nested object of its entries, and a null map leaves the key
            // out.
            if (extra != null) {
                json.put("extra", new JSONObject(extra));
            }
            json.putOpt("stacktrace", stacktrace);
        } catch (JSONException ignored) {
            // Only string values are put, which cannot fail.
        }
        return json;
    }

    @Override
    public String toString() {
        // Screen, file, context, extra and the stack trace are left out to keep the text short.
        return "LogParams(event=" + event + ", location=" + location + ", message=" + message + ")";
    }
}
