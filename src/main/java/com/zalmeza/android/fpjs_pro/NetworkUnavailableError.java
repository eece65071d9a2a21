package com.zalmeza.android.fpjs_pro;

import java.nio.ByteBuffer;

public final class NetworkUnavailableError extends Error {
    public static final byte[] byteTable = null;
    public static final int baseIndex = 0;
    public static final byte[] auxByteTable = null;
    public static final int MAX_BLOCK_SIZE$ui_release;
    public static int cursorIndex;
    public static int cursorLimit;
    public static int cursorA;
    public static int cursorB;
    public static char[] charTable;
    public static long seedValue;

    static {
        try {
            MAX_BLOCK_SIZE$ui_release = 0;
            initKeyB();
            cursorIndex = baseIndex;
            cursorLimit = 1;
            initKeyA();
            cursorA = baseIndex;
            cursorB = 1;
            // Decode the packed character table from its byte form
            char[] $result = new char[2156];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get($result, 0, 2156);
            charTable = $result;
            seedValue = 7678061263282182344L;
        } catch (Throwable $fault) {
            throw rethrowUnchecked($fault);
        }
    }

    public NetworkUnavailableError() {
        super(null, "No network connectivity available.", 1, null);
    }

}
