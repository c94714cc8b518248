/*
 * Deserializes through a Gson adapter that first reads the whole JSON value into a tree. If that
 * tree is an object whose "data" member is itself an object, it parses only that member; otherwise
 * it parses the value as given. Writing goes straight to the normal adapter, so serialized output
 * has no "data" wrapper.
 */
package com.galnevel.frontier.Utility;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Type adapter factory that, when reading, unwraps a JSON object's
 * "data" member if it is an object and deserializes that instead.
 */
public class ItemTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {

        // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would use
        // without it and does not loop back here.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        // nullSafe() handles JSON null and null values outside this adapter, so read and write
        // never see them.
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                // The whole value is read into a tree first so it can be inspected before choosing
                // what to parse.
                JsonElement jsonElement = elementAdapter.read(in);

                // Example: {"data":{"id":1}} is parsed as {"id":1}, while {"data":[1]} or
                // {"data":5} is parsed as the whole outer object, and arrays or primitives pass
                // through unchanged.
                if (jsonElement.isJsonObject()) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    if (jsonObject.has("data") && jsonObject.get("data").isJsonObject()) {
                        jsonElement = jsonObject.get("data");
                    }
                }

                return delegate.fromJsonTree(jsonElement);
            }
        }.nullSafe();
    }
}
