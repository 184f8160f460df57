/*
 * Stand-in for the realtime database client: the value read at one path, mapped to a class with
 * Gson; an absent value reads as null.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> type) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return new Gson().fromJson(value, type);
    }
}
