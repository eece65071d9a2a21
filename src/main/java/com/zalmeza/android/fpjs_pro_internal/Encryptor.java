/*
 * Encrypts a byte array, returning an Outcome that holds either the encrypted bytes or a
 * Throwable.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public interface Encryptor {
    @NotNull
    Outcome<byte[], Throwable> encrypt(@NotNull byte[] bArr);
}
