// Stand-in for Firebase Realtime Database (the service is not rebuilt here): a failed read. The
// local store does not fail reads, so none is ever handed out.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
