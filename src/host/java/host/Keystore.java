/*
 * Registers a security provider named AndroidKeyStore that offers a KeyStore and an AES
 * KeyGenerator over one static in-memory map from alias to key. Generating a key from a spec
 * stores it under the spec's alias, and the KeyStore answers lookups, deletions and alias listings
 * from that same map. Nothing is written out, so keys last only as long as the process. install
 * has to run before code asks for the provider.
 */
package host;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The phone's Android keystore, which Robolectric lacks: the provider "AndroidKeyStore" generates
 * AES keys under the alias of their KeyGenParameterSpec and keeps them in memory, so that what
 * apps encrypt with them (EncryptedSharedPreferences, the payment SDK's saved cards) works.
 */
public final class Keystore extends Provider {

    /**
     * Shared by Store and Generator; a second key under an existing alias replaces the first.
     */
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    private Keystore() {
        super("AndroidKeyStore", "1.0", "the phone's keystore");
        // The provider maps each service to a class name that the security framework instantiates
        // by reflection, which is why both nested classes are public and static.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /** Installs the keystore once, as the phone has it from the start. */
    static void install() {
        // Repeat calls add nothing, so one provider and one key map serve the whole run.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new Keystore());
        }
    }

    /** The stored keys by alias; it takes no stream or password. */
    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) {
            return KEYS.get(alias);
        }
        @Override public Certificate[] engineGetCertificateChain(String alias) {
            // No certificates are kept, so certificate lookups give null for every alias.
            return null;
        }
        @Override public Certificate engineGetCertificate(String alias) {
            return null;
        }
        @Override public Date engineGetCreationDate(String alias) {
            // No creation time is recorded, so a present alias reports the moment of the call.
            return KEYS.containsKey(alias) ? new Date() : null;
        }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            KEYS.put(alias, key);
        }
        /**
         * Only Key objects are stored; encoded keys and certificate entries are refused.
         */
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("encoded keys");
        }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("certificates");
        }
        @Override public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }
        @Override public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }
        @Override public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }
        @Override public int engineSize() {
            return KEYS.size();
        }
        @Override public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }
        @Override public boolean engineIsCertificateEntry(String alias) {
            return false;
        }
        @Override public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }
        @Override public void engineStore(OutputStream stream, char[] password) {
        }
        /**
         * KeyStore needs load before use; this one ignores its arguments, so load(null) on any
         * instance sees the same shared keys.
         */
        @Override public void engineLoad(InputStream stream, char[] password) {
        }
    }

    /** Generates an AES key of the spec's size (256 bits unless given) and stores it under the spec's alias. */
    public static final class Generator extends KeyGeneratorSpi {
        private String alias;
        /**
         * Used when the spec gives no positive size.
         */
        private int bits = 256;
        private SecureRandom random = new SecureRandom();

        @Override protected void engineInit(SecureRandom random) {
            // Refused because without a spec there is no alias to store the key under.
            throw new IllegalStateException("the Android keystore needs a KeyGenParameterSpec");
        }
        @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
            try {
                // Read by reflection, so any spec with getKeystoreAlias and getKeySize methods is
                // accepted; a spec lacking either gives IllegalArgumentException.
                alias = (String) spec.getClass().getMethod("getKeystoreAlias").invoke(spec);
                int size = (Integer) spec.getClass().getMethod("getKeySize").invoke(spec);
                bits = size > 0 ? size : 256;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("not a KeyGenParameterSpec: " + spec, e);
            }
            if (random != null) {
                this.random = random;
            }
        }
        @Override protected void engineInit(int keysize, SecureRandom random) {
            throw new IllegalStateException("the Android keystore needs a KeyGenParameterSpec");
        }
        @Override protected SecretKey engineGenerateKey() {
            // The byte count is bits / 8: 256 gives 32 bytes, 128 gives 16.
            byte[] bytes = new byte[bits / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // Stored before returning, so a later getKey on the keystore with this alias finds it.
            KEYS.put(alias, key);
            return key;
        }
    }
}
