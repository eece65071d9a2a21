package app.codec;

/**
 * Looks up a string kept in an encoded table. The tables are not restored in this project, so no
 * lookup yields a string: every call returns null, and callers skip the entry or go on without it.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    /**
     * Returns null: the table is not restored here.
     */
    public static String decode(String table, int offset, int length, int key) {
        return null;
    }
}
