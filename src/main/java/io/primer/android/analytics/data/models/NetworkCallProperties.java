package io.primer.android.analytics.data.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.checkout.analytics.data.model.AnalyticsProperties;
import app.checkout.CoroutineUtilsKt;

import common.text.util.helpers.StringHelpers;

import n.c0.c.g_2;
import n.c0.c.n_2;

import o.c.j_2;
import o.c.o_2;
import o.c.q.c;
import o.c.q.d;
import o.c.r.c1;
import o.c.r.d1;
import o.c.r.h0;
import o.c.r.p1;
import o.c.r.u;
import o.c.r.y;

/**
 * Analytics properties for one network call. networkCallType, id, url and method must always be
 * present. responseCode and errorBody may be absent, and then they are null.
 */
@j_2
public final class NetworkCallProperties extends AnalyticsProperties {
    public static final Companion Companion = new Companion(null);

    public final String errorBody;
    public final String id;
    public final String method;
    public final NetworkCallType networkCallType;
    public final Integer responseCode;
    public final String url;

    public static final class $serializer implements y<NetworkCallProperties> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Field indices 0..5 follow this registration order. deserialize, serialize, the mask
            // bits and childSerializers all rely on it, so reorder them together. The last two are
            // registered with true, matching the two fields the mask constructor lets be missing.
            c1 generatedDescriptor = new c1("io.primer.android.analytics.data.models.NetworkCallProperties", INSTANCE, 6);
            generatedDescriptor.k("networkCallType", false);
            generatedDescriptor.k("id", false);
            generatedDescriptor.k("url", false);
            generatedDescriptor.k("method", false);
            generatedDescriptor.k("responseCode", true);
            generatedDescriptor.k("errorBody", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One entry per field index, in descriptor order. Only slots 4 and 5 accept null.
            return new KSerializer[]{new u("io.primer.android.analytics.data.models.NetworkCallType", NetworkCallType.values()), p1.a, p1.a, p1.a, CoroutineUtilsKt.nullable(h0.a), CoroutineUtilsKt.nullable(p1.a)};
        }

        @Override
        public NetworkCallProperties deserialize(Decoder decoder) {
            // Bit i is set once field i has been read. For example, bits 0..3 give 15 and all six
            // give 63.
            int mask;
            n_2.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            c compositeDecoder = decoder.c(serialDescriptor);
            Object networkCallType = null;
            String id;
            String url;
            String method;
            Object responseCode;
            Object errorBody;
            // In this branch every field is read by fixed index 0..5, so there is no index loop
            // and no unknown index to reject.
            if (compositeDecoder.y()) {
                networkCallType = compositeDecoder.m(serialDescriptor, 0, new u("io.primer.android.analytics.data.models.NetworkCallType", NetworkCallType.values()), null);
                id = compositeDecoder.t(serialDescriptor, 1);
                url = compositeDecoder.t(serialDescriptor, 2);
                method = compositeDecoder.t(serialDescriptor, 3);
                responseCode = compositeDecoder.v(serialDescriptor, 4, h0.a, null);
                errorBody = compositeDecoder.v(serialDescriptor, 5, p1.a, null);
                // All six fields read in order
                mask = 63;
            } else {
                boolean reading = true;
                mask = 0;
                id = null;
                url = null;
                method = null;
                responseCode = null;
                errorBody = null;
                while (reading) {
                    // Indices may arrive in any order. -1 ends the loop, and anything outside 0..5
                    // throws.
                    int index = compositeDecoder.x(serialDescriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            continue;
                        case 0:
                            // The value read so far is passed back in, so a repeated index
                            // receives the earlier value.
                            networkCallType = compositeDecoder.m(serialDescriptor, 0, new u("io.primer.android.analytics.data.models.NetworkCallType", NetworkCallType.values()), networkCallType);
                            mask |= 1;
                            break;
                        case 1:
                            id = compositeDecoder.t(serialDescriptor, 1);
                            mask |= 2;
                            break;
                        case 2:
                            url = compositeDecoder.t(serialDescriptor, 2);
                            mask |= 4;
                            break;
                        case 3:
                            method = compositeDecoder.t(serialDescriptor, 3);
                            mask |= 8;
                            break;
                        case 4:
                            responseCode = compositeDecoder.v(serialDescriptor, 4, h0.a, responseCode);
                            mask |= 16;
                            break;
                        case 5:
                            errorBody = compositeDecoder.v(serialDescriptor, 5, p1.a, errorBody);
                            mask |= 32;
                            break;
                        default:
                            throw new o_2(index);
                    }
                }
            }
            // The composite read is finished before the constructor checks the mask, so a missing
            // field is reported only after the input is consumed.
            compositeDecoder.b(serialDescriptor);
            // Slots that were never seen are still null here. The constructor uses the mask to
            // decide whether that is allowed.
            return new NetworkCallProperties(mask, (NetworkCallType) networkCallType, id, url, method, (Integer) responseCode, (String) errorBody);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, NetworkCallProperties networkCallProperties) {
            n_2.e(encoder, "encoder");
            n_2.e(networkCallProperties, "value");
            SerialDescriptor serialDescriptor = descriptor;
            d output = encoder.c(serialDescriptor);
            n_2.e(networkCallProperties, "self");
            n_2.e(output, "output");
            n_2.e(serialDescriptor, "serialDesc");
            // Required fields 0..3 are always written, in descriptor index order.
            output.y(serialDescriptor, 0, new u("io.primer.android.analytics.data.models.NetworkCallType", NetworkCallType.values()), networkCallProperties.networkCallType);
            output.s(serialDescriptor, 1, networkCallProperties.id);
            output.s(serialDescriptor, 2, networkCallProperties.url);
            output.s(serialDescriptor, 3, networkCallProperties.method);
            // Optional fields are written only when set or when the format asks for defaults
            if (output.v(serialDescriptor, 4) || networkCallProperties.responseCode != null) {
                output.l(serialDescriptor, 4, h0.a, networkCallProperties.responseCode);
            }
            if (output.v(serialDescriptor, 5) || networkCallProperties.errorBody != null) {
                output.l(serialDescriptor, 5, p1.a, networkCallProperties.errorBody);
            }
            output.b(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.typeParametersSerializers(this);
            return d1.a;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(g_2 marker) {
        }

        public final KSerializer<NetworkCallProperties> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Deserialization path. 15 covers bits 0..3, the four required fields; if any of them is
     * missing, the missing-field exception is raised. An optional value is kept only when its bit
     * (16 or 32) is set, and otherwise becomes null.
     */
    public NetworkCallProperties(int seen, NetworkCallType networkCallType, String id, String url, String method, Integer responseCode, String errorBody) {
        if (15 != (seen & 15)) {
            CoroutineUtilsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            // Reached only if the call above returns. Throwing null then raises
            // NullPointerException, so construction never goes on.
            throw null;
        }
        super();
        this.networkCallType = networkCallType;
        this.id = id;
        this.url = url;
        this.method = method;
        if ((seen & 16) == 0) {
            this.responseCode = null;
        } else {
            this.responseCode = responseCode;
        }
        if ((seen & 32) == 0) {
            this.errorBody = null;
        } else {
            this.errorBody = errorBody;
        }
    }

    /**
     * Direct construction. There is no presence mask here, so a null responseCode or errorBody is
     * stored as given.
     */
    public NetworkCallProperties(NetworkCallType networkCallType, String id, String url, String method, Integer responseCode, String errorBody) {
        n_2.e(networkCallType, "networkCallType");
        n_2.e(id, "id");
        n_2.e(url, "url");
        n_2.e(method, "method");
        super();
        this.networkCallType = networkCallType;
        this.id = id;
        this.url = url;
        this.method = method;
        this.responseCode = responseCode;
        this.errorBody = errorBody;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkCallProperties)) {
            return false;
        }
        NetworkCallProperties networkCallProperties = (NetworkCallProperties) obj;
        // Enum constants are singletons, so networkCallType is compared by reference.
        if (this.networkCallType != networkCallProperties.networkCallType || !n_2.a(this.id, networkCallProperties.id) || !n_2.a(this.url, networkCallProperties.url) || !n_2.a(this.method, networkCallProperties.method) || !n_2.a(this.responseCode, networkCallProperties.responseCode) || !n_2.a(this.errorBody, networkCallProperties.errorBody)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // This is a 31-multiplier chain in field order, and int overflow wraps. A null optional
        // field adds 0. With both optional fields null the result is h*961, where h chains the
        // first four fields. The enum term uses identity hashing, so the value differs between
        // runs and must not be persisted.
        int result = ((((((this.networkCallType.hashCode() * 31) + this.id.hashCode()) * 31) + this.url.hashCode()) * 31) + this.method.hashCode()) * 31;
        Integer responseCode = this.responseCode;
        int errorHash = 0;
        int withResponse = (result + (responseCode == null ? 0 : responseCode.hashCode())) * 31;
        String errorBody = this.errorBody;
        if (errorBody != null) {
            errorHash = errorBody.hashCode();
        }
        return withResponse + errorHash;
    }

    public String toString() {
        StringBuilder builder = StringHelpers.newBuilder("NetworkCallProperties(networkCallType=");
        builder.append(this.networkCallType);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", method=");
        builder.append(this.method);
        builder.append(", responseCode=");
        builder.append(this.responseCode);
        builder.append(", errorBody=");
        return StringHelpers.appendClosing(builder, this.errorBody, ')');
    }
}
