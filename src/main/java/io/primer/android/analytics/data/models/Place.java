/*
 * Declares the screens where a UI interaction happens, together with a by-name serializer.
 * Companion.serializer() always returns the one $serializer instance.
 */
package io.primer.android.analytics.data.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

import common.serial.support.NamedEnumSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * Screens where a UI interaction happens (UIProperties). They are serialized by name.
 */
@Serializable
public enum Place {
    BANK_SELECTION_LIST;

    public static final Companion Companion = new Companion(null);

    public static final class $serializer extends NamedEnumSerializer<Place> {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
            // Gives NamedEnumSerializer the enum's serial name and every constant from values(),
            // in declaration order.
            super("io.primer.android.analytics.data.models.Place", values());
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<Place> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
