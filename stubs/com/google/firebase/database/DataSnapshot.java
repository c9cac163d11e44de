/*
 * Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database), which no
 * registry here serves. It holds a node read as JSON; getValue maps the node's keys onto the
 * class's fields by their @SerializedName, using Gson.
 */
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
  private final JsonElement value;

  DataSnapshot(JsonElement value) {
    this.value = value;
  }

  /** The node's children in the order the server sent them; none for a leaf or a missing node. */
  @NonNull
  public Iterable<DataSnapshot> getChildren() {
    List<DataSnapshot> children = new ArrayList<>();
    if (value.isJsonObject()) {
      for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
        children.add(new DataSnapshot(entry.getValue()));
      }
    } else if (value.isJsonArray()) {
      // The REST form sends a node whose keys are 0, 1, ... as an array, with null for gaps.
      for (JsonElement element : value.getAsJsonArray()) {
        if (!element.isJsonNull()) {
          children.add(new DataSnapshot(element));
        }
      }
    }
    return children;
  }

  /** Null when the node holds nothing. */
  @Nullable
  public <T> T getValue(@NonNull Class<T> valueType) {
    return new Gson().fromJson(value, valueType);
  }
}
