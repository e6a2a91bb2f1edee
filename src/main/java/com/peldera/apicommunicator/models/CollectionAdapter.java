/*
 * Gson serializer for any Collection: each element goes through the serialization context, so
 * adapters registered for the element types still apply, and the results are gathered into a JSON
 * array.
 */
package com.peldera.apicommunicator.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Collection;

public class CollectionAdapter implements JsonSerializer<Collection<?>> {
    @Override
    public JsonElement serialize(Collection<?> collection, Type type, JsonSerializationContext context) {
        // A null or empty collection yields null rather than [], so an empty list is written as
        // JSON null, which Gson leaves out of objects unless nulls are serialized.
        if(collection==null || collection.isEmpty())
            return null;

        JsonArray result = new JsonArray();
        for(Object child : collection) {
            JsonElement element = context.serialize(child);
            result.add(element);
        }
        return result;
    }
}
