/*
 * Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database), which no
 * registry here serves. It carries why the read of a node failed.
 */
package com.google.firebase.database;

import androidx.annotation.NonNull;

public class DatabaseError {
  private final Exception cause;

  DatabaseError(Exception cause) {
    this.cause = cause;
  }

  @NonNull
  public Exception toException() {
    return cause;
  }
}
