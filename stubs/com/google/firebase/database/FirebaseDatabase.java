/*
 * Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database), which no
 * registry here serves. It reads the database URL of the default FirebaseApp (the
 * firebase_database_url setting); references read their node from there over HTTP.
 */
package com.google.firebase.database;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

public class FirebaseDatabase {
  private final String databaseUrl;

  private FirebaseDatabase(String databaseUrl) {
    this.databaseUrl = databaseUrl;
  }

  @NonNull
  public static FirebaseDatabase getInstance() {
    return new FirebaseDatabase(FirebaseApp.getInstance().getOptions().getDatabaseUrl());
  }

  @NonNull
  public DatabaseReference getReference(@NonNull String path) {
    return new DatabaseReference(databaseUrl, path);
  }
}
