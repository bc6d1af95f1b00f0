// Stand-in for Firebase Realtime Database (the service is not rebuilt here): the callback that
// receives the data at a location.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
