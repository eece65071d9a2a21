package de.authada.library.api;

import java.util.Collections;
import java.util.List;

/** Stand-in for the AUTHADA eID library (de.authada.library, not served by any registry here): extra data a service provider asks for. */
public final class RequiredData {

    public final List<String> fields;

    public RequiredData(List<String> fields) {
        this.fields = fields != null ? fields : Collections.emptyList();
    }

    @Override
    public String toString() {
        return "RequiredData" + fields;
    }
}
