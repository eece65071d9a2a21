/*
 * Gson deserializer that builds a Name from the full_name, first_name, middle_name and last_name
 * fields of a JSON object. Each field goes through primitiveOrNull and then parseNullableString,
 * so a missing key, a JSON null value or a null input element gives null for that field instead of
 * failing.
 */
package com.sp.shuftipro_sdk.models.serviceOCRModel;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NameDeserializer implements JsonDeserializer<Name> {
    @NotNull
    @Override
    public Name deserialize(@Nullable JsonElement jsonElement, @Nullable Type type, @Nullable JsonDeserializationContext jsonDeserializationContext) {
        JsonObject jsonObject = jsonElement != null ? jsonElement.getAsJsonObject() : null;
        return new Name(
                parseNullableString(primitiveOrNull(jsonObject, "full_name")),
                parseNullableString(primitiveOrNull(jsonObject, "first_name")),
                parseNullableString(primitiveOrNull(jsonObject, "middle_name")),
                parseNullableString(primitiveOrNull(jsonObject, "last_name"))
        );

    }

    private String parseNullableString(JsonPrimitive jsonPrimitive) {
        if(jsonPrimitive == null)
            return null;

        var value = jsonPrimitive.isJsonNull() ? null : jsonPrimitive;

        // getAsString turns a number primitive into its text form, so a value of 42 becomes "42".
        return value != null ? value.getAsString() : null;
    }

    private JsonPrimitive primitiveOrNull(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject != null ? jsonObject.get(key) : null;
        // A field that holds an object or array, such as an empty object under first_name, makes
        // getAsJsonPrimitive throw IllegalStateException.
        return element != null && !element.isJsonNull() ? element.getAsJsonPrimitive() : null;
    }
}
