/*
 * Gson factory that unwraps a response envelope. For any requested type it wraps Gson's next
 * adapter, so that when reading, a JSON object with an object-valued data member is parsed from
 * that member instead of from the whole object. Writing passes straight to the delegate, so
 * serialized output is never rewrapped.
 */
package com.galnevel.cumming.Utility;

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
        // otherwise use and the wrapper cannot call itself.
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
                // Because create wraps every type, nested objects are checked the same way when
                // Gson reads their fields.
                if (jsonElement.isJsonObject()) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    if (jsonObject.has("data")) {
                        JsonElement element = jsonObject.get("data");
                        // Only an object under data is unwrapped. For {"data":{"id":1}} the
                        // delegate reads {"id":1}, while {"data":[1,2]} or {"data":null} leaves
                        // the full object to be parsed.
                        if (element.isJsonObject()) {
                            jsonElement = jsonObject.get("data");
                        }
                    }
                }
                return delegate.fromJsonTree(jsonElement);
            }
        }.nullSafe();
    }
}
