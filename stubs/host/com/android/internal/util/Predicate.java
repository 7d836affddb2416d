// Stand-in for the Android framework's hidden com.android.internal.util.Predicate, which Fresco 0.9.0 loads
// and which the SDK 35 framework that Robolectric runs no longer has.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
