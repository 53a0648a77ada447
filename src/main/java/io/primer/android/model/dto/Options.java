/*
 * Models the checkout's run options and carries its own kotlinx.serialization serializer. Ten
 * elements share one fixed index order: three flags, two non-null objects and five nullable
 * values. The descriptor, values(), elementSerializer and the constructors' bit masks all use that
 * order. Decoding marks present elements in a seen mask, and the seen constructor inverts it so
 * that absent elements take their defaults. Encoding compares each value with a freshly built
 * default Options and omits matches unless the format asks for defaults.
 */
package io.primer.android.model.dto;

import java.util.Locale;

import app.checkout.CoroutineUtilsKt;

import common.util.text.helpers.StringHelpers;

import io.primer.android.model.PrimerDebugOptions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * How the checkout runs: with or without its own UI, in which locale, and as a standalone payment
 * method or the full list. Every field is optional; showUI defaults to true, locale to the
 * device's, debugOptions to PrimerDebugOptions(), the other flags to false and the rest to null.
 */
@Serializable
public final class Options {
    /**
     * Reached as Options.Companion.serializer(); the marker argument is not used.
     */
    public static final Companion Companion = new Companion(null);
    public final boolean showUI;
    public final Locale locale;
    public final String redirectScheme;
    public final boolean is3DSOnVaultingEnabled;
    public final PrimerDebugOptions debugOptions;
    public final boolean isStandalonePaymentMethod;
    public final String region;
    public final String merchantName;
    public final String merchantIdentifier;
    public final CountryCode countryCode;

    public Options(boolean showUI, Locale locale, String redirectScheme, boolean is3DSOnVaultingEnabled,
            PrimerDebugOptions debugOptions, boolean isStandalonePaymentMethod, String region, String merchantName,
            String merchantIdentifier, CountryCode countryCode) {
        // locale and debugOptions must be non-null here. The defaults constructor swaps a null for
        // its default before this check runs.
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(debugOptions, "debugOptions");
        this.showUI = showUI;
        this.locale = locale;
        this.redirectScheme = redirectScheme;
        this.is3DSOnVaultingEnabled = is3DSOnVaultingEnabled;
        this.debugOptions = debugOptions;
        this.isStandalonePaymentMethod = isStandalonePaymentMethod;
        this.region = region;
        this.merchantName = merchantName;
        this.merchantIdentifier = merchantIdentifier;
        this.countryCode = countryCode;
    }

    // Each set bit of defaults (bit 1 for showUI up to bit 512 for countryCode) replaces the
    // matching argument with its default.
    public Options(boolean showUI, Locale locale, String redirectScheme, boolean is3DSOnVaultingEnabled,
            PrimerDebugOptions debugOptions, boolean isStandalonePaymentMethod, String region, String merchantName,
            String merchantIdentifier, CountryCode countryCode, int defaults) {
        // Example: defaults 2 | 16 = 18 keeps the given showUI but replaces locale with
        // Locale.getDefault() and debugOptions with a new PrimerDebugOptions. A set bit for a flag
        // ignores the passed flag, so bit 1 makes showUI true even when false was passed.
        this((defaults & 1) != 0 ? true : showUI,
                (defaults & 2) != 0 ? Locale.getDefault() : locale,
                (defaults & 4) != 0 ? null : redirectScheme,
                (defaults & 8) != 0 ? false : is3DSOnVaultingEnabled,
                (defaults & 16) != 0 ? new PrimerDebugOptions() : debugOptions,
                (defaults & 32) != 0 ? false : isStandalonePaymentMethod,
                (defaults & 64) != 0 ? null : region,
                (defaults & 128) != 0 ? null : merchantName,
                (defaults & 256) != 0 ? null : merchantIdentifier,
                (defaults & 512) != 0 ? null : countryCode);
    }

    // Used by the serializer: a clear bit of seen means the element was absent, so it gets its
    // default.
    public Options(int seen, boolean showUI, Locale locale, String redirectScheme, boolean is3DSOnVaultingEnabled,
            PrimerDebugOptions debugOptions, boolean isStandalonePaymentMethod, String region, String merchantName,
            String merchantIdentifier, CountryCode countryCode) {
        // Example: seen 1 (only showUI read) gives ~seen with bits 2 to 512 set. Every other
        // element, including the null locale the decoder left, is replaced by its default.
        this(showUI, locale, redirectScheme, is3DSOnVaultingEnabled, debugOptions, isStandalonePaymentMethod, region,
                merchantName, merchantIdentifier, countryCode, ~seen);
    }

    /**
     * 1023 sets all ten default bits, so every placeholder argument, including the null locale and
     * debugOptions, is replaced. serialize builds this instance to learn each element's default.
     */
    public Options() {
        this(false, null, null, false, null, false, null, null, null, null, 1023);
    }

    /**
     * Boxes the flags and returns the fields in descriptor index order, 0 showUI to 9 countryCode;
     * serialize and equals both index into it.
     */
    private Object[] values() {
        return new Object[]{showUI, locale, redirectScheme, is3DSOnVaultingEnabled, debugOptions,
                isStandalonePaymentMethod, region, merchantName, merchantIdentifier, countryCode};
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Options)) {
            return false;
        }
        Object[] mine = values();
        Object[] theirs = ((Options) other).values();
        for (int i = 0; i < mine.length; i++) {
            if (!Intrinsics.areEqual(mine[i], theirs[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object[] values = values();
        int result = 0;
        // Folds the first nine values with StringHelpers.addHashCode and factor 31; the length - 1
        // bound keeps countryCode out of the loop.
        for (int i = 0; i < values.length - 1; i++) {
            result = StringHelpers.addHashCode(values[i], result, 31);
        }
        // countryCode is added last without being multiplied, and a null one adds 0.
        return result + (countryCode == null ? 0 : countryCode.hashCode());
    }

    @Override
    public String toString() {
        return "Options(showUI=" + showUI + ", locale=" + locale + ", redirectScheme=" + redirectScheme
                + ", is3DSOnVaultingEnabled=" + is3DSOnVaultingEnabled + ", debugOptions=" + debugOptions
                + ", isStandalonePaymentMethod=" + isStandalonePaymentMethod + ", region=" + region
                + ", merchantName=" + merchantName + ", merchantIdentifier=" + merchantIdentifier
                + ", countryCode=" + countryCode + ')';
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<Options> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * INSTANCE is declared before the static block, so the descriptor is built with an instance
     * that is already set.
     */
    public static final class $serializer implements GeneratedSerializer<Options> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;
        private static final int COUNT = 10;

        static {
            // Index i has seen bit 1 << i; every element is optional.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.primer.android.model.dto.Options", INSTANCE, COUNT);
            generated.addElement("showUI", true);
            generated.addElement("locale", true);
            generated.addElement("redirectScheme", true);
            generated.addElement("is3DSOnVaultingEnabled", true);
            generated.addElement("debugOptions", true);
            generated.addElement("isStandalonePaymentMethod", true);
            generated.addElement("region", true);
            generated.addElement("merchantName", true);
            generated.addElement("merchantIdentifier", true);
            generated.addElement("countryCode", true);
            descriptor = generated;
        }

        private $serializer() {
        }

        // Flags and the two non-null objects are written as they are; the other elements may be null.
        private static KSerializer<Object> elementSerializer(int index) {
            // Indexes 0, 3 and 5 are the flags, 1 is the locale, 4 the debug options, 9 the
            // country code, and 2, 6, 7 and 8 the strings. This must match the addElement order
            // above.
            switch (index) {
                case 0:
                case 3:
                case 5:
                    return (KSerializer) BooleanSerializer.INSTANCE;
                case 1:
                    return (KSerializer) LocaleSerializer.INSTANCE;
                case 4:
                    return (KSerializer) PrimerDebugOptions.$serializer.INSTANCE;
                case 9:
                    // Only countryCode and the strings go through CoroutineUtilsKt.nullable;
                    // locale and debugOptions use their serializers directly.
                    return (KSerializer) CoroutineUtilsKt.nullable(CountryCode.$serializer.INSTANCE);
                default:
                    return (KSerializer) CoroutineUtilsKt.nullable(StringSerializer.INSTANCE);
            }
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<?>[] serializers = new KSerializer[COUNT];
            for (int i = 0; i < COUNT; i++) {
                serializers[i] = elementSerializer(i);
            }
            return serializers;
        }

        @Override
        public Options deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // Flags start as false, so casting an absent flag to Boolean and unboxing it into the
            // constructor's boolean parameter never meets a null. The seen constructor then swaps
            // in the real default.
            Object[] values = {false, null, null, false, null, false, null, null, null, null};
            int seen = 0;
            // A sequential decoder supplies every element in index order, so all ten bits are set
            // and no default is applied.
            if (input.decodeSequentially()) {
                for (int i = 0; i < COUNT; i++) {
                    values[i] = input.decodeSerializableElement(desc, i, elementSerializer(i), null);
                }
                seen = 1023;
            } else {
                while (true) {
                    // Otherwise elements arrive in any order until DECODE_DONE; absent elements
                    // keep their placeholder and a clear seen bit.
                    int index = input.decodeElementIndex(desc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        break;
                    }
                    if (index < 0 || index >= COUNT) {
                        // Any other negative index, or one beyond the ten elements, aborts
                        // decoding.
                        throw new UnknownFieldException(index);
                    }
                    // A repeated key overwrites the earlier value, which is passed along as the
                    // previous value.
                    values[index] = input.decodeSerializableElement(desc, index, elementSerializer(index), values[index]);
                    // Example: reading region at index 6 sets bit 64.
                    seen |= 1 << index;
                }
            }
            // Closes the structure before the object is built, matching beginStructure above.
            input.endStructure(desc);
            return new Options(seen, (Boolean) values[0], (Locale) values[1], (String) values[2], (Boolean) values[3],
                    (PrimerDebugOptions) values[4], (Boolean) values[5], (String) values[6], (String) values[7],
                    (String) values[8], (CountryCode) values[9]);
        }

        @Override
        public void serialize(Encoder encoder, Options value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            Object[] values = value.values();
            // The defaults are rebuilt on each call. Example: with Json's encodeDefaults off, an
            // Options whose only change is showUI false writes only the showUI element.
            Object[] defaults = new Options().values();
            // An element equal to its default is written only when the format asks for defaults;
            // decoding rebuilds that same default.
            for (int i = 0; i < COUNT; i++) {
                // A locale equal to the encoding device's default is omitted, and decoding
                // restores it as the decoding device's default.
                if (output.shouldEncodeElementDefault(desc, i) || !Intrinsics.areEqual(values[i], defaults[i])) {
                    output.encodeSerializableElement(desc, i, elementSerializer(i), values[i]);
                }
            }
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
