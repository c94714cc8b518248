/*
 * Gson factory that wraps the normal adapter for each type so that JSON wrapped in a data object
 * is unwrapped before decoding. Writing is left unchanged.
 */
package com.galnevel.rumson.Utility;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ItemTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
        // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would
        // otherwise use and the wrapper never calls itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
        // nullSafe makes a JSON null read as null, and a null value write as null, without
        // reaching read or write.
        return new TypeAdapter<T>() {
            @Override public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }
            @Override public T read(JsonReader in) throws IOException {
                JsonElement element = elementAdapter.read(in);
                if (element.isJsonObject()) {
                    JsonObject jsonObject = element.getAsJsonObject();
                    // Unwraps only when data holds an object: {"data":{"id":1}} decodes as
                    // {"id":1}, while {"data":[1]} or a top-level array decodes exactly as read.
                    if (jsonObject.has("data") && jsonObject.get("data").isJsonObject()) {
                        element = jsonObject.get("data");
                    }
                }
                return delegate.fromJsonTree(element);
            }
        }.nullSafe();
    }
}
