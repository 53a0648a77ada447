/*
 * Declares the UI object identifiers that an interaction can target, together with a by-name
 * serializer. Companion.serializer() always returns the one $serializer instance.
 */
package io.primer.android.analytics.data.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

import common.serial.support.NamedEnumSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * Identifiers of the UI objects an interaction targets (UIProperties). They are serialized by name.
 */
@Serializable
public enum ObjectId {
    BACK;

    public static final Companion Companion = new Companion(null);

    public static final class $serializer extends NamedEnumSerializer<ObjectId> {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
            // Gives NamedEnumSerializer the enum's serial name and every constant from values(),
            // in declaration order.
            super("io.primer.android.analytics.data.models.ObjectId", values());
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<ObjectId> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
