package com.kal.rackmonthpicker;

/** Stand-in for a helper shipped in the com.kal.rackmonthpicker package (not served by any registry here) that the app calls to build a name: prefix, number plus offset, suffix. */
public final class a_2 {

    private a_2() {
    }

    /** Appends value + offset and then the suffix to the builder and returns the text, e.g. "column_" 2 1 "_sort_icon" gives "column_3_sort_icon". */
    public static String a(int value, int offset, StringBuilder builder, String suffix) {
        return builder.append(value + offset).append(suffix).toString();
    }
}
