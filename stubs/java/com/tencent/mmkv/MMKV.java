/*
 * Stand-in for com.tencent.mmkv (served, but its native library cannot load under Robolectric):
 * the same key-value calls over one properties file per store id.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * A store keeps its values as text in files/mmkv/&lt;id&gt; and writes the file on every change,
 * so apply has nothing left to do. A value put with an expiry in seconds reads as absent after it.
 */
public final class MMKV {

    private static final String VALUE = "v:";
    private static final String EXPIRES = "t:";
    private static final Map<String, MMKV> STORES = new HashMap<>();
    private static File rootDir;

    private final File file;
    private final Properties props = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                props.load(in);
            } catch (IOException e) {
                props.clear();
            }
        }
    }

    /** Sets the folder all stores live in; returns its path. */
    public static synchronized String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        return rootDir.getAbsolutePath();
    }

    /** The store with this id, one instance per id. */
    public static synchronized MMKV mmkvWithID(String id) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV store = STORES.get(id);
        if (store == null) {
            store = new MMKV(new File(rootDir, id));
            STORES.put(id, store);
        }
        return store;
    }

    public synchronized String getString(String key, String defValue) {
        String value = read(key);
        return value == null ? defValue : value;
    }

    public boolean getBoolean(String key, boolean defValue) {
        String value = getString(key, null);
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    public int getInt(String key, int defValue) {
        String value = getString(key, null);
        // Text that is not a whole number makes Integer.parseInt throw NumberFormatException in
        // this stub, whereas MMKV's own getters do not throw on a type mismatch.
        return value == null ? defValue : Integer.parseInt(value);
    }

    public long getLong(String key, long defValue) {
        String value = getString(key, null);
        return value == null ? defValue : Long.parseLong(value);
    }

    public MMKV putString(String key, String value) {
        return put(key, value, 0);
    }

    /** Puts a value that reads as absent expireDurationInSecond seconds from now. */
    public MMKV putString(String key, String value, int expireDurationInSecond) {
        return put(key, value, expireDurationInSecond);
    }

    public MMKV putBoolean(String key, boolean value) {
        return put(key, String.valueOf(value), 0);
    }

    public MMKV putInt(String key, int value) {
        return put(key, String.valueOf(value), 0);
    }

    public MMKV putLong(String key, long value) {
        return put(key, String.valueOf(value), 0);
    }

    /**
     * Gives true even when the write fails, because save throws instead; MMKV's encode reports a
     * failed write by returning false.
     */
    public boolean encode(String key, String value) {
        put(key, value, 0);
        return true;
    }

    public synchronized MMKV remove(String key) {
        props.remove(VALUE + key);
        props.remove(EXPIRES + key);
        save();
        return this;
    }

    public void removeValueForKey(String key) {
        remove(key);
    }

    public synchronized boolean containsKey(String key) {
        return read(key) != null;
    }

    public synchronized String[] allKeys() {
        List<String> keys = new ArrayList<>();
        for (String name : props.stringPropertyNames()) {
            if (name.startsWith(VALUE) && read(name.substring(VALUE.length())) != null) {
                keys.add(name.substring(VALUE.length()));
            }
        }
        return keys.toArray(new String[0]);
    }

    public synchronized void clearAll() {
        props.clear();
        save();
    }

    /** Changes are already written. */
    public void apply() {
    }

    private synchronized MMKV put(String key, String value, int expireSeconds) {
        if (value == null) return remove(key);
        props.setProperty(VALUE + key, value);
        if (expireSeconds > 0) {
            props.setProperty(EXPIRES + key,
                    String.valueOf(System.currentTimeMillis() + expireSeconds * 1000L));
        } else {
            props.remove(EXPIRES + key);
        }
        save();
        return this;
    }

    private String read(String key) {
        String expires = props.getProperty(EXPIRES + key);
        if (expires != null && System.currentTimeMillis() >= Long.parseLong(expires)) return null;
        return props.getProperty(VALUE + key);
    }

    /**
     * Every change rewrites the whole properties file, where MMKV writes into a memory-mapped
     * file.
     */
    private void save() {
        try (OutputStream out = new FileOutputStream(file)) {
            props.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException("MMKV write failed: " + file, e);
        }
    }
}
