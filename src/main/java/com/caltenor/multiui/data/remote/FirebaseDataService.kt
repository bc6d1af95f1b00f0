/*
 * Turns one-shot Firebase Realtime Database reads, writes, deletes and a connection check into
 * suspend functions. Each public call resolves a child reference from the database root by key. A
 * private helper then registers a listener or task callback and resumes the coroutine once, either
 * with the result or by throwing the failure. readList uses the same pattern as an extension,
 * decoding each child of a reference into a list of a given class.
 */
package com.caltenor.multiui.data.remote

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.FirebaseException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.JvmStatic

object FirebaseDataService {

    /**
     * Returns true once the write completes. A failed write is thrown from the suspension rather
     * than returned as false.
     */
    @JvmStatic
    suspend fun <T> setData(key: String, data: T): Boolean {
        val root = FirebaseDatabase.getInstance().reference
        // The key is read as a path below the root, so a key with slashes points at a nested node.
        val ref = root.child(key)
         return setDataToFirebase(ref, data)
    }

    /**
     * Suspends until one read of the node finishes. A node that holds nothing still yields a
     * snapshot, one whose exists() is false, rather than an error.
     */
    @JvmStatic
    suspend fun getData(key: String): DataSnapshot {
        val root = FirebaseDatabase.getInstance().reference
        val ref = root.child(key)
        return fetchDataFromFirebase(ref)
    }

    @JvmStatic
    suspend fun deleteData(key: String) {
        val root = FirebaseDatabase.getInstance().reference
        val ref = root.child(key)
        // The helper's Boolean is dropped, but a failed removal still reaches the caller as an
        // exception.
        deleteDataToFirebase(ref)
        return

    }



    /**
     * A single-value listener fires once and is then detached by Firebase, so the continuation
     * resumes only once.
     */
    private suspend fun fetchDataFromFirebase(ref: DatabaseReference?): DataSnapshot = suspendCancellableCoroutine { continuation ->
        ref?.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Se llama cuando se obtienen los datos con éxito
                continuation.resume(dataSnapshot)
            }

            // Only the error's message survives this rewrap, so callers cannot tell error codes
            // apart.
            override fun onCancelled(databaseError: DatabaseError) {
                // Se llama si ocurre un error al leer desde Firebase
                continuation.resumeWithException(Exception(databaseError.message))
            }
        })
    }

    /**
     * Both listeners are chained on the Task that setValue returns, and a Task ends in either
     * success or failure, so only one of them resumes.
     */
    private suspend fun <T> setDataToFirebase(ref: DatabaseReference?, data: T): Boolean =
        suspendCancellableCoroutine { continuation ->
            ref?.setValue(data)
                ?.addOnSuccessListener {
                    continuation.resume(true) // Se llama si se completa con éxito.
                }
                ?.addOnFailureListener { exception ->
                    // Se llama si ocurre un error al escribir en Firebase
                    continuation.resumeWithException(exception)
                }
        }
    /**
     * Same pattern as setDataToFirebase, but on the Task from removeValue.
     */
    private suspend fun  deleteDataToFirebase(ref: DatabaseReference?): Boolean =
        suspendCancellableCoroutine { continuation ->
            ref?.removeValue()
                ?.addOnSuccessListener {
                    continuation.resume(true) // Se llama si se completa con éxito.
                }
                ?.addOnFailureListener { exception ->
                    // Se llama si ocurre un error al escribir en Firebase
                    continuation.resumeWithException(exception)
                }
        }

    /*** Function to Validated if there's connection to Firebase Database*/
    suspend fun isOnLine(): Boolean {
        // .info/connected is a special location that holds true while the client is connected to
        // the database server.
        val reference = FirebaseDatabase.getInstance().getReference(".info/connected")
        return isDatabaseOnline(reference)
    }


    private suspend fun isDatabaseOnline(connectedRef: DatabaseReference?): Boolean =
        suspendCancellableCoroutine { continuation ->
            connectedRef?.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Only the first state is needed; later changes must not resume again
                    connectedRef.removeEventListener(this)
                    // A null value counts as offline.
                    val connected = snapshot.getValue(Boolean::class.java) ?: false
                    continuation.resume(connected)
                }

                // A cancelled listener reports offline instead of throwing, unlike the other
                // helpers.
                override fun onCancelled(error: DatabaseError) {
                    connectedRef.removeEventListener(this)
                    continuation.resume(false)
                }
            })
        }

    private suspend fun <T> readReferences(reference: DatabaseReference, type: Class<T>): List<T> =
        suspendCancellableCoroutine { cancellableContinuation ->
            val valueEventListener = object : ValueEventListener {

                override fun onCancelled(error: DatabaseError) {
                    // When the converted error is not a FirebaseException, the caller gets a plain
                    // Exception with no message.
                    val thr = if (error.toException() is FirebaseException)
                        error.toException()
                    else
                        Exception()
                    cancellableContinuation.resumeWithException(thr)
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    // A decoding failure inside getValue, such as a class that cannot be mapped,
                    // is thrown to the caller instead of escaping the listener.
                    try {
                        val iterator = snapshot.children
                        // Copying the children into a HashSet means the list's order need not
                        // match the database's key order.
                        val hashSet = iterator.toHashSet()
                        val list: MutableList<T> = mutableListOf()

                        // map is used only for its side effect. Children that decode to null are
                        // skipped, so three children with one null value give a list of two.
                        hashSet.map {
                            val reference = it.getValue(type)
                            reference?.let { ref ->
                                list.add(ref)
                            }
                        }
                        cancellableContinuation.resume(list)
                    } catch (e: Exception) {
                        cancellableContinuation.resumeWithException(e)
                    }

                }
            }
            // If the caller is cancelled, the listener is detached so that no late callback tries
            // to resume.
            cancellableContinuation.invokeOnCancellation {
                reference.removeEventListener(valueEventListener)
            }

            reference.addListenerForSingleValueEvent(valueEventListener)
        }

    /**
     * Because this extension is declared inside the object, it can only be called with
     * FirebaseDataService in scope, for example with(FirebaseDataService) {
     * ref.readList(String::class.java) }.
     */
    suspend fun <T> DatabaseReference.readList(type: Class<T>): List<T> {
        return readReferences(this, type)
    }
}
