// Stand-in for Realm's Case (Realm's engine runs only on Android): how equalTo compares strings.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
