package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stand-in for React Native's bridge class ReactContext: the Context a React Native host hands its
 * native modules (here just a ContextWrapper around the base context).
 */
public class ReactContext extends ContextWrapper {

    public ReactContext(Context base) {
        super(base);
    }
}
