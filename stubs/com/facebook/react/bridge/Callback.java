package com.facebook.react.bridge;

/**
 * Stand-in for React Native's bridge interface Callback: a JavaScript function handed to a native
 * module, called with the result arguments.
 */
public interface Callback {

    void invoke(Object... args);
}
