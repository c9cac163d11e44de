/*
 * Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database), which
 * no registry here serves. A listener gets the node as the database's REST form serves it:
 * GET <database url>/<path>.json, read once on a background thread and answered on the main
 * thread. Later changes to the node are not pushed.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DatabaseReference {
  private final String databaseUrl;
  private final String path;
  private final Set<ValueEventListener> listeners = ConcurrentHashMap.newKeySet();

  DatabaseReference(String databaseUrl, String path) {
    this.databaseUrl = databaseUrl;
    this.path = path;
  }

  @NonNull
  public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
    listeners.add(listener);
    Handler main = new Handler(Looper.getMainLooper());
    new Thread(() -> {
      try {
        JsonElement node = JsonParser.parseString(read());
        main.post(() -> { if (listeners.contains(listener)) listener.onDataChange(new DataSnapshot(node)); });
      } catch (Exception e) {
        main.post(() -> { if (listeners.contains(listener)) listener.onCancelled(new DatabaseError(e)); });
      }
    }).start();
    return listener;
  }

  /** A removed listener gets no answer that has not reached it yet. */
  public void removeEventListener(@NonNull ValueEventListener listener) {
    listeners.remove(listener);
  }

  private String read() throws IOException {
    URL url = new URL(databaseUrl + "/" + path + ".json");
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    try {
      int code = connection.getResponseCode();
      if (code != HttpURLConnection.HTTP_OK) {
        throw new IOException("GET " + url + " answered " + code);
      }
      try (InputStream in = connection.getInputStream()) {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
    } finally {
      connection.disconnect();
    }
  }
}
