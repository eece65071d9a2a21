/** Stand-in for com.hjq.gson (not served by any registry here): the app's shared Gson. */
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * One Gson for the whole app. A field typed Void takes any JSON value and stays null, so an
 * answer declared without data still parses when the server sends some.
 */
public final class GsonFactory {

    private static volatile Gson sGson;

    private GsonFactory() {}

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) {
                    sGson = new GsonBuilder().registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
                        @Override
                        public void write(JsonWriter out, Void value) throws IOException {
                            out.nullValue();
                        }

                        @Override
                        public Void read(JsonReader in) throws IOException {
                            in.skipValue();
                            return null;
                        }
                    }).create();
                }
            }
        }
        return sGson;
    }
}
