/*
 * Models one checkout module entry, made of a type, an optional request URL and an optional map of
 * named boolean options, and converts it to and from a kotlinx.serialization format. The nested
 * serializer reads the fields either all in order or one index at a time, and records in a bitmask
 * each field it saw. It hands that mask to the bitmask constructor, which puts UNKNOWN or null in
 * place of any field missing from the input. Serialization writes the same three elements at
 * indices 0 to 2, and skips those holding defaults unless the format asks for them.
 */
package io.primer.android.data.configuration.model;

import java.util.Map;

import common.util.text.helpers.StringHelpers;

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
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import app.checkout.CoroutineUtilsKt;

@Serializable
public final class CheckoutModule {
  public static final Companion Companion = new Companion(null);
  /**
   * Never null, because both constructors fall back to UNKNOWN, which is also the value left out
   * on output.
   */
  public final CheckoutModuleType type;
  public final String requestUrl;
  /**
   * Maps option names to flags; LinkedHashMapSerializer decodes into a LinkedHashMap, so decoded
   * keys keep their input order.
   */
  public final Map<String, Boolean> options;

  // Used by the serializer; each bit of seenFields marks a decoded property
  public CheckoutModule(int seenFields, CheckoutModuleType type, String requestUrl, Map options) {
    if ((seenFields & 0) != 0) {
      CoroutineUtilsKt.throwMissingFieldException(seenFields, 0, $serializer.INSTANCE.getDescriptor());
      throw null;
    }
    // Bit 1 stands for the type element. For example, a mask of 6 means only requestUrl and
    // options were read, so type becomes UNKNOWN and the null argument is ignored.
    this.type = (seenFields & 1) == 0 ? CheckoutModuleType.UNKNOWN : type;
    if ((seenFields & 2) == 0) {
      this.requestUrl = null;
    } else {
      this.requestUrl = requestUrl;
    }
    // Bit 4 covers options; when options are absent they stay null rather than becoming an empty
    // map.
    if ((seenFields & 4) == 0) {
      this.options = null;
    } else {
      this.options = options;
    }
  }

  /**
   * Builds the all-defaults instance, which equals what decoding an empty object produces.
   */
  public CheckoutModule() {
    this.type = CheckoutModuleType.UNKNOWN;
    this.requestUrl = null;
    this.options = null;
  }

  @Override
  public boolean equals(Object o1) {
    if (this == o1) {
      return true;
    }
    if (!(o1 instanceof CheckoutModule)) {
      return false;
    }

    CheckoutModule module = (CheckoutModule) o1;

    if (this.type != module.type) {
      return false;
    }
    if (!Intrinsics.areEqual(this.requestUrl, module.requestUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.options, module.options)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // type is never null, so it is hashed directly; null fields add 0, which keeps the hash
    // consistent with equals.
    int result = this.type.hashCode();
    result = 31 * result + (this.requestUrl == null ? 0 : this.requestUrl.hashCode());
    result = 31 * result + (this.options == null ? 0 : this.options.hashCode());
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = StringHelpers.builderOf("CheckoutModule(type=");
    sb.append(this.type).append(", requestUrl=")
        .append((Object) this.requestUrl).append(", options=")
        .append(this.options).append(')');
    return sb.toString();
  }

  public static final class Companion {
    public Companion() {
    }

    public final KSerializer<CheckoutModule> serializer() {
      return $serializer.INSTANCE;
    }

    public Companion(DefaultConstructorMarker marker) {
    }
  }

  /**
   * A single shared serializer whose descriptor lists the three properties in index order. Every
   * element is marked optional, so decoding never reports one as missing.
   */
  public static final class $serializer implements GeneratedSerializer<CheckoutModule> {
    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor descriptor;

    static {
      // The element count of 3 and the order of the addElement calls fix indices 0, 1 and 2, which
      // both deserialize and serialize rely on.
      PluginGeneratedSerialDescriptor descriptor1 = new PluginGeneratedSerialDescriptor("io.primer.android.data.configuration.model.CheckoutModule", INSTANCE, 3);
      descriptor1.addElement("type", true);
      descriptor1.addElement("requestUrl", true);
      descriptor1.addElement("options", true);
      descriptor = descriptor1;
    }

    private $serializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // The order must match the descriptor indices: type, then requestUrl, then options.
      return new KSerializer[] { CheckoutModuleType.$serializer.INSTANCE,
          CoroutineUtilsKt.nullable(StringSerializer.INSTANCE),
          CoroutineUtilsKt.nullable(new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE)) };
    }

    @Override
    public CheckoutModule deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");

      SerialDescriptor descriptor1 = getDescriptor();

      CompositeDecoder input = decoder.beginStructure(descriptor1);
      Object typeValue = null;
      int bitMask = 0;
      Object requestUrlValue = null;
      Object optionsValue = null;

      // When a format guarantees every element in order, all three are read directly, so every bit
      // is set (7 = 1 | 2 | 4).
      if (input.decodeSequentially()) {
        typeValue = input.decodeSerializableElement(descriptor1, 0, CheckoutModuleType.$serializer.INSTANCE, null);
        requestUrlValue = input.decodeNullableSerializableElement(descriptor1, 1, StringSerializer.INSTANCE, null);
        optionsValue = input.decodeNullableSerializableElement(descriptor1, 2, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE), null);
        bitMask = 7;
      } else {
        boolean readingFields = true;
        while (readingFields) {
          // Gives the index of the next element present, or -1 at the end of the structure; any
          // index outside 0 to 2 raises UnknownFieldException.
          int index = input.decodeElementIndex(descriptor1);

          switch (index) {
            case -1:
              readingFields = false;
              break ;
            case 0:
              // The earlier value is passed back in case the same key appears twice, so the
              // decoder can merge it or replace it.
              typeValue = input.decodeSerializableElement(descriptor1, 0, CheckoutModuleType.$serializer.INSTANCE, typeValue);
              bitMask |= 1;
              break ;
            case 1:
              requestUrlValue = input.decodeNullableSerializableElement(descriptor1, 1, StringSerializer.INSTANCE, requestUrlValue);
              bitMask |= 2;
              break ;
            case 2:
              optionsValue = input.decodeNullableSerializableElement(descriptor1, 2, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE), optionsValue);
              bitMask |= 4;
              break ;
            default:
              throw new UnknownFieldException(index);
          }
        }
      }

      // Closes the structure opened above; the casts below rely on the element serializers having
      // produced the declared types.
      input.endStructure(descriptor1);

      return new CheckoutModule(
          bitMask,
          (CheckoutModuleType) typeValue,
          (String) requestUrlValue,
          (Map<String, Boolean>) optionsValue);
    }

    @Override
    public void serialize(Encoder encoder, CheckoutModule value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");

      SerialDescriptor descriptor1 = getDescriptor();

      CompositeEncoder output = encoder.beginStructure(descriptor1);
      // Properties holding their default values are only written when the format asks for defaults
      if (output.shouldEncodeElementDefault(descriptor1, 0) || value.type != CheckoutModuleType.UNKNOWN) {
        output.encodeSerializableElement(descriptor1, 0, CheckoutModuleType.$serializer.INSTANCE, value.type);
      }
      if (output.shouldEncodeElementDefault(descriptor1, 1) || value.requestUrl != null) {
        output.encodeNullableSerializableElement(descriptor1, 1, StringSerializer.INSTANCE, value.requestUrl);
      }
      if (output.shouldEncodeElementDefault(descriptor1, 2) || value.options != null) {
        output.encodeNullableSerializableElement(descriptor1, 2, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE), value.options);
      }
      output.endStructure(descriptor1);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      CoroutineUtilsKt.typeParametersSerializers(this);
      // The model has no type parameters, so the shared empty array is returned.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }
  }
}
