/*
 * Gson factory that lets a response wrapped in a "data" object parse as the inner object, while
 * writing values unchanged. Each read parses the whole value into a tree, unwraps it if needed,
 * and hands the result to the adapter Gson would have used without this factory.
 */
package com.galnevel.crownliquor.Utility;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

public class ItemTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {

        // getDelegateAdapter skips this factory, so the delegate is the next adapter in line and
        // the wrapper never calls itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        // nullSafe makes a JSON null read as null, and a null value write as null, without
        // reaching the delegate.
        return new TypeAdapter<T>() {
            @Override
            public void write(final com.google.gson.stream.JsonWriter out, final T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(final JsonReader in) throws IOException {
                JsonElement jsonElement = elementAdapter.read(in);

                // Unwrap a "data" object envelope before delegating
                if (jsonElement.isJsonObject()) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();


                    // Only an object under data is unwrapped. {"data":{"id":1}} becomes {"id":1},
                    // but {"data":[1,2]} or {"data":5} is passed on whole.
                    if (jsonObject.has("data") && jsonObject.get("data").isJsonObject()) {
                        jsonElement = jsonObject.get("data");

                    }
                }

                return delegate.fromJsonTree(jsonElement);
            }
        }.nullSafe();
    }
}
