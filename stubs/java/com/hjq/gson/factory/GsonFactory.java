/** Stand-in for com.hjq.gson (not served by any registry here): the app's shared Gson. */
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * One Gson for the whole app. A field typed Void takes any JSON value and stays null, so an
 * answer declared without data still parses when the server sends some. Fields typed
 * org.json.JSONObject or JSONArray hold the JSON value as it came.
 */
public final class GsonFactory {

    private static volatile Gson sGson;

    private GsonFactory() {}

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) {
                    // Only these three adapters are registered, so a JSON value whose type does
                    // not match its field, such as text where a number is declared, makes this
                    // stub's Gson throw JsonSyntaxException, unlike the GsonFactory library, which
                    // tolerates such values and gives the field a default instead.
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
                    }).registerTypeAdapter(JSONObject.class, new TypeAdapter<JSONObject>() {
                        @Override
                        public void write(JsonWriter out, JSONObject value) throws IOException {
                            out.jsonValue(value == null ? "null" : value.toString());
                        }

                        @Override
                        public JSONObject read(JsonReader in) throws IOException {
                            JsonElement e = JsonParser.parseReader(in);
                            try {
                                return e.isJsonObject() ? new JSONObject(e.toString()) : null;
                            } catch (JSONException ex) {
                                throw new IOException(ex);
                            }
                        }
                    }).registerTypeAdapter(JSONArray.class, new TypeAdapter<JSONArray>() {
                        @Override
                        public void write(JsonWriter out, JSONArray value) throws IOException {
                            out.jsonValue(value == null ? "null" : value.toString());
                        }

                        @Override
                        public JSONArray read(JsonReader in) throws IOException {
                            JsonElement e = JsonParser.parseReader(in);
                            try {
                                return e.isJsonArray() ? new JSONArray(e.toString()) : null;
                            } catch (JSONException ex) {
                                throw new IOException(ex);
                            }
                        }
                    }).create();
                }
            }
        }
        return sGson;
    }
}
