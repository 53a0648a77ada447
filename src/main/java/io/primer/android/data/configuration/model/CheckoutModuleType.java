/*
 * Lists the kinds of checkout module and serializes each constant by its position in the
 * declaration order. The nested serializer's enum descriptor registers the three names in that
 * same order. As a result, encodeEnum writes the ordinal, and the index from decodeEnum maps
 * straight back through values(). Reordering the constants without reordering the descriptor
 * entries, or the reverse, would make encoded indices decode to different constants.
 */
package io.primer.android.data.configuration.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import app.checkout.CoroutineUtilsKt;

@Serializable
public enum CheckoutModuleType {
  /* Billing address module type */
  BILLING_ADDRESS,
  /* Card information module type */
  CARD_INFORMATION,
  /**
   * The default for a CheckoutModule whose type is absent from the input.
   */
  UNKNOWN;

  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    public final KSerializer<CheckoutModuleType> serializer() {
      return $serializer.INSTANCE;
    }

    public Companion(DefaultConstructorMarker marker) {
    }
  }

  public static final class $serializer implements GeneratedSerializer<CheckoutModuleType> {
    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor descriptor;

    static {
      // Names are added in declaration order, so element index i matches ordinal i; for example,
      // CARD_INFORMATION is index 1.
      EnumDescriptor descriptor1 = new EnumDescriptor("io.primer.android.data.configuration.model.CheckoutModuleType", 3);
      descriptor1.addElement("BILLING_ADDRESS", false);
      descriptor1.addElement("CARD_INFORMATION", false);
      descriptor1.addElement("UNKNOWN", false);
      descriptor = descriptor1;
    }

    private $serializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // An enum has no child elements with serializers of their own.
      return new KSerializer[0];
    }

    @Override
    public CheckoutModuleType deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");

      SerialDescriptor descriptor1 = getDescriptor();

      // decodeEnum returns an element index of the descriptor, and values() lists the constants in
      // declaration order, so index 2 yields UNKNOWN.
      CheckoutModuleType decodedEnum = CheckoutModuleType.values()[decoder.decodeEnum(descriptor1)];

      return decodedEnum;
    }

    @Override
    public void serialize(Encoder encoder, CheckoutModuleType value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");

      SerialDescriptor descriptor1 = getDescriptor();

      // The ordinal serves as the element index, which depends on the descriptor keeping the same
      // order.
      encoder.encodeEnum(descriptor1, value.ordinal());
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
