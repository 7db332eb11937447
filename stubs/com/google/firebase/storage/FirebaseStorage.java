// Stand-in for Firebase Storage's entry point: no Firebase; a bucket is a plain HTTP base URL.
package com.google.firebase.storage;

public final class FirebaseStorage {
    private final String baseUrl;

    private FirebaseStorage(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static FirebaseStorage getInstance(String url) {
        return new FirebaseStorage(url);
    }

    public StorageReference getReference() {
        return new StorageReference(baseUrl);
    }
}
