/*
 * A Gson factory that wraps the normal adapter of every type. On read, it parses the JSON into a
 * tree; when that tree is an object whose data member is itself an object, it decodes that member
 * instead. Writes go straight to the normal adapter, and nullSafe makes a JSON null read as null.
 */
package com.galnevel.gemcity.Utility;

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
    public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {

        // getDelegateAdapter skips this factory, so the wrapper gets the next adapter in line
        // rather than itself, which avoids endless recursion.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonElement jsonElement = elementAdapter.read(in);
                // unwrap a nested "data" object when present
                if (jsonElement.isJsonObject()) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    // Example: {"data":{"id":1},"status":"ok"} is decoded as {"id":1}, and status
                    // is dropped. If data is an array or a primitive, the whole object is decoded.
                    // Nested field types pass through this factory too, so they are unwrapped the
                    // same way.
                    if (jsonObject.has("data") && jsonObject.get("data").isJsonObject()) {
                        jsonElement = jsonObject.get("data");
                    }
                }

                return delegate.fromJsonTree(jsonElement);
            }
        }.nullSafe();
    }
}
