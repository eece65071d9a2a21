/*
 * Response holder read by Gson for the events API: a success flag and a typed events payload.
 */
package com.obvitec.cpt.http.model;

public class TCHttpData<T> {

    private boolean success;
    private T events;

    public T getEvents() {
        return events;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isError() {
        // Returns false whatever success or events hold.
        return false;
    }

    public boolean hasEvents() {
        return events != null;
    }

}
