/*
 * Encrypts and decrypts strings with AES in GCM mode, using one key kept in the Android keystore
 * under KEY_ALIAS. generateSecretKey returns that key, or creates it on first use. Both
 * encryptString and decryptString fetch the key on every call, so its bytes never leave the
 * keystore. encryptString emits Base64 of the IV followed by the GCM output (ciphertext plus its
 * 128-bit tag), and decryptString expects exactly that layout.
 */
package com.obvitec.cpt.util;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class SecretUtil {
    /**
     * Changing the alias makes generateSecretKey create a new key, so anything encrypted under the
     * old alias can no longer be decrypted.
     */
    public static final String KEY_ALIAS = "cptmarkets_encryption_key";
    /**
     * decryptString splits off this many leading bytes as the IV. encryptString writes whatever
     * cipher.getIV() returns, so the two agree only while the keystore generates 12-byte GCM IVs.
     */
    public static final int GCM_IV_LENGTH = 12;

    public static SecretKey generateSecretKey() throws GeneralSecurityException {
        // Reuse the stored key so data encrypted earlier can still be decrypted
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        try {
            // The Android keystore must be loaded before lookups; it takes no stream or password,
            // hence null.
            keyStore.load(null);
        } catch (IOException e) {
            // Wrapped so callers handle a single checked exception type.
            throw new GeneralSecurityException(e);
        }
        Key storedKey = keyStore.getKey(KEY_ALIAS, null);
        // Also false when no entry exists under the alias, because getKey then returns null; this
        // sends the first call to key generation.
        if (storedKey instanceof SecretKey) {
            return (SecretKey) storedKey;
        }

        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // The key is restricted to GCM with no padding, so every cipher using it must be
        // "AES/GCM/NoPadding". Randomized encryption is on by default, so the keystore itself
        // chooses the IV when encrypting.
        KeyGenParameterSpec parameterSpec = new KeyGenParameterSpec.Builder(
                KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build();
        keyGenerator.init(parameterSpec);
        return keyGenerator.generateKey();
    }

    /**
     * @param encryptedData: Base64 encoded encrypted string (with IV prepended)
     * @return String: Decrypted plain text string
     * @throws GeneralSecurityException: Throws an exception on failure
     */
    public static String decryptString(String encryptedData) throws GeneralSecurityException {
        // Checked before the try, so this IllegalArgumentException reaches the caller unwrapped.
        if (encryptedData == null || encryptedData.isEmpty()) {
            throw new IllegalArgumentException("加密数据不能为空");
        }
        
        try {
            byte[] ciphertextBytes = Base64.decode(encryptedData);

            // A 12-byte input would leave nothing after the IV. Inputs shorter than the IV plus a
            // 16-byte tag still fail later, in doFinal. The exception thrown here is caught below
            // and rewrapped with the generic failure prefix.
            if (ciphertextBytes.length <= GCM_IV_LENGTH) {
                throw new GeneralSecurityException("加密数据格式错误：数据长度不足");
            }

            // Example: 40 decoded bytes give a 12-byte IV and 28 bytes of ciphertext, that is 12
            // bytes of plaintext plus the 16-byte tag.
            byte[] iv = new byte[GCM_IV_LENGTH];
            byte[] actualCiphertext = new byte[ciphertextBytes.length - GCM_IV_LENGTH];
            System.arraycopy(ciphertextBytes, 0, iv, 0, GCM_IV_LENGTH);
            System.arraycopy(ciphertextBytes, GCM_IV_LENGTH, actualCiphertext, 0, actualCiphertext.length);

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The 128-bit tag length must match what encryption produced, which is the GCM default
            // that encryptString relies on.
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, iv);
            SecretKey key = generateSecretKey();
            
            cipher.init(Cipher.DECRYPT_MODE, key, gcmParameterSpec);
            // doFinal checks the tag; tampered data, or data encrypted under another key, throws
            // here and is reported by the generic catch.
            byte[] plaintextBytes = cipher.doFinal(actualCiphertext);
            return new String(plaintextBytes, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("Base64解码失败: " + e.getMessage(), e);
        } catch (Exception e) {
            throw new GeneralSecurityException("解密失败: " + e.getMessage(), e);
        }
    }

    /**
     * Encrypts a string using AES/GCM.
     *
     * @param plainTextData The string to encrypt.
     * @return A Base64 encoded string containing the encrypted data with the IV prepended.
     * @throws GeneralSecurityException if encryption fails.
     */
    public static String encryptString(String plainTextData) throws GeneralSecurityException {
        // Null is rejected, but an empty string is allowed and yields just the IV and a 16-byte
        // tag.
        if (plainTextData == null) {
            throw new IllegalArgumentException("明文不能为空");
        }
        
        SecretKey key = generateSecretKey();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // No IV is passed: the keystore generates a fresh random one on each call, and it is read
        // back after init.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] iv = cipher.getIV();
        // Example: "abc" is 3 UTF-8 bytes, giving 3 + 16 = 19 bytes, then 31 bytes once the
        // 12-byte IV is added, before Base64.
        byte[] encryptedBytes = cipher.doFinal(plainTextData.getBytes(StandardCharsets.UTF_8));
        
        // Prepend IV to the encrypted data.
        byte[] combinedData = new byte[iv.length + encryptedBytes.length];
        System.arraycopy(iv, 0, combinedData, 0, iv.length);
        System.arraycopy(encryptedBytes, 0, combinedData, iv.length, encryptedBytes.length);

        return Base64.encode(combinedData);
    }
}
