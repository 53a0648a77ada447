/*
 * Models a postal address with optional name and contact details, and carries a hand-written
 * kotlinx.serialization serializer for it. Two constructors build instances: one for callers,
 * taking a default mask, and one for deserialize, taking a bit set of the fields it read. Both
 * leave absent optional fields null. The serializer's descriptor fixes one index (0 to 11) per
 * field, and childSerializers, deserialize and serialize all use that same order. equals, hashCode
 * and toString cover all twelve fields.
 */
package io.primer.android.threeds.data.models;

import app.checkout.CoroutineUtilsKt;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The annotation marks the class for kotlinx.serialization, and Companion.serializer hands out the
 * $serializer below for it.
 */
@Serializable
public final class Address {
  /**
   * Built through the DefaultConstructorMarker constructor with a null marker.
   */
  public static final Companion Companion = new Companion(null);
  /**
   * hashCode and toString use addressLine1, city, countryCode and postalCode without null checks,
   * so they rely on these four holding strings.
   */
  public final String addressLine1;
  public final String addressLine2;
  public final String addressLine3;
  public final String city;
  public final String countryCode;
  public final String email;
  public final String firstName;
  public final String lastName;
  public final String phoneNumber;
  public final String postalCode;
  public final String state;
  public final String title;

  // A set bit in defaultMask leaves its optional field at the default, null.
  public Address(
      String title,
      String firstName,
      String lastName,
      String email,
      String phoneNumber,
      String addressLine1,
      String addressLine2,
      String addressLine3,
      String city,
      String state,
      String countryCode,
      String postalCode,
      int defaultMask) {
    // Only the four required values are null-checked.
    Intrinsics.checkNotNullParameter(addressLine1, "addressLine1");
    Intrinsics.checkNotNullParameter(city, "city");
    Intrinsics.checkNotNullParameter(countryCode, "countryCode");
    Intrinsics.checkNotNullParameter(postalCode, "postalCode");
    // Bit n matches descriptor index n. Bits 0x20, 0x100, 0x400 and 0x800 belong to the required
    // fields, so they are never read. Example: defaultMask 0x41 sets title and addressLine2 to
    // null whatever was passed for them.
    this.title = (defaultMask & 1) != 0 ? null : title;
    this.firstName = (defaultMask & 2) != 0 ? null : firstName;
    this.lastName = (defaultMask & 4) != 0 ? null : lastName;
    this.email = (defaultMask & 8) != 0 ? null : email;
    this.phoneNumber = (defaultMask & 16) != 0 ? null : phoneNumber;
    this.addressLine1 = addressLine1;
    this.addressLine2 = (defaultMask & 64) != 0 ? null : addressLine2;
    this.addressLine3 = (defaultMask & 128) != 0 ? null : addressLine3;
    this.city = city;
    this.state = (defaultMask & 512) != 0 ? null : state;
    this.countryCode = countryCode;
    this.postalCode = postalCode;
  }

  // Used by the serializer; each bit of seen marks a field that was read.
  public Address(
      int seen,
      String title,
      String firstName,
      String lastName,
      String email,
      String phoneNumber,
      String addressLine1,
      String addressLine2,
      String addressLine3,
      String city,
      String state,
      String countryCode,
      String postalCode) {
    // addressLine1, city, countryCode and postalCode are required
    if (3360 != (seen & 0xd20)) {
      // 0xd20 is 0x20 | 0x100 | 0x400 | 0x800, the bits for indexes 5, 8, 10 and 11. If any of
      // them is missing from seen, the masked value differs from 3360 and the missing-field error
      // is raised with the descriptor, which names the fields.
      CoroutineUtilsKt.throwMissingFieldException(seen, 3360, $serializer.INSTANCE.getDescriptor());
      throw null;
    }
    // An optional field that was not read becomes null, the same default the other constructor
    // uses, even if a value was passed in its argument.
    if ((seen & 1) == 0) {
      this.title = null;
    } else {
      this.title = title;
    }
    if ((seen & 2) == 0) {
      this.firstName = null;
    } else {
      this.firstName = firstName;
    }
    if ((seen & 4) == 0) {
      this.lastName = null;
    } else {
      this.lastName = lastName;
    }
    if ((seen & 8) == 0) {
      this.email = null;
    } else {
      this.email = email;
    }
    if ((seen & 0x10) == 0) {
      this.phoneNumber = null;
    } else {
      this.phoneNumber = phoneNumber;
    }
    this.addressLine1 = addressLine1;
    if ((seen & 0x40) == 0) {
      this.addressLine2 = null;
    } else {
      this.addressLine2 = addressLine2;
    }
    if ((seen & 0x80) == 0) {
      this.addressLine3 = null;
    } else {
      this.addressLine3 = addressLine3;
    }
    this.city = city;
    if ((seen & 0x200) == 0) {
      this.state = null;
    } else {
      this.state = state;
    }
    this.countryCode = countryCode;
    this.postalCode = postalCode;
  }

  public static final class Companion {
    public Companion() {}

    /**
     * Returns the single shared serializer instance instead of building a new one on each call.
     */
    public final KSerializer<Address> serializer() {
      return $serializer.INSTANCE;
    }

    public Companion(DefaultConstructorMarker marker) {}
  }

  /**
   * A stateless singleton, created once in the static block. It is shared by every caller of
   * Companion.serializer.
   */
  public static final class $serializer implements GeneratedSerializer<Address> {
    public static final $serializer INSTANCE;
    public static final SerialDescriptor descriptor;

    static {
      $serializer serializer = new $serializer();
      INSTANCE = serializer;
      // The name and the element count of 12 must match the fields. Each addElement call fixes the
      // next index, and its boolean marks the element as optional, so only the four elements added
      // with false are required on decoding.
      PluginGeneratedSerialDescriptor serialDescriptor =
          new PluginGeneratedSerialDescriptor("io.primer.android.threeds.data.models.Address", serializer, 12);
      serialDescriptor.addElement("title", true);
      serialDescriptor.addElement("firstName", true);
      serialDescriptor.addElement("lastName", true);
      serialDescriptor.addElement("email", true);
      serialDescriptor.addElement("phoneNumber", true);
      serialDescriptor.addElement("addressLine1", false);
      serialDescriptor.addElement("addressLine2", true);
      serialDescriptor.addElement("addressLine3", true);
      serialDescriptor.addElement("city", false);
      serialDescriptor.addElement("state", true);
      serialDescriptor.addElement("countryCode", false);
      serialDescriptor.addElement("postalCode", false);
      descriptor = serialDescriptor;
    }

    private $serializer() {}

    @Override
    public KSerializer<?>[] childSerializers() {
      // One serializer per descriptor index in the same order. The optional indexes get nullable
      // string serializers, while indexes 5, 8, 10 and 11 take plain strings.
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{
        CoroutineUtilsKt.nullable(stringSerializer),
        CoroutineUtilsKt.nullable(stringSerializer),
        CoroutineUtilsKt.nullable(stringSerializer),
        CoroutineUtilsKt.nullable(stringSerializer),
        CoroutineUtilsKt.nullable(stringSerializer),
        stringSerializer,
        CoroutineUtilsKt.nullable(stringSerializer),
        CoroutineUtilsKt.nullable(stringSerializer),
        stringSerializer,
        CoroutineUtilsKt.nullable(stringSerializer),
        stringSerializer,
        stringSerializer
      };
    }

    @Override
    public Address deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      // beginStructure must be matched by the endStructure call below, after all elements have
      // been read.
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      String title = null;
      String firstName;
      String lastName;
      String email;
      String phoneNumber;
      String addressLine2;
      String addressLine3;
      String state;
      String postalCode;
      String countryCode;
      String city;
      int seen;
      String addressLine1;
      // In sequential mode the decoder hands over all elements in index order with no index
      // lookups, so every field is read and seen becomes 4095, which is 0xFFF with all twelve bits
      // set.
      if (composite.decodeSequentially()) {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        title = composite.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null);
        firstName = composite.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
        lastName = composite.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
        email = composite.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
        phoneNumber = composite.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null);
        addressLine1 = composite.decodeStringElement(descriptor, 5);
        addressLine2 = composite.decodeNullableSerializableElement(descriptor, 6, stringSerializer, null);
        addressLine3 = composite.decodeNullableSerializableElement(descriptor, 7, stringSerializer, null);
        city = composite.decodeStringElement(descriptor, 8);
        state = composite.decodeNullableSerializableElement(descriptor, 9, stringSerializer, null);
        countryCode = composite.decodeStringElement(descriptor, 10);
        postalCode = composite.decodeStringElement(descriptor, 11);
        seen = 4095;
      } else {
        state = null;
        addressLine3 = null;
        phoneNumber = null;
        addressLine2 = null;
        email = null;
        firstName = null;
        lastName = null;
        addressLine1 = null;
        city = null;
        countryCode = null;
        postalCode = null;
        seen = 0;
        boolean reading = true;
        while (reading) {
          // The decoder returns -1 once the structure has no more elements, which ends the loop.
          // Any index it returns is looked up against the descriptor.
          int index = composite.decodeElementIndex(descriptor);
          switch (index) {
            case -1:
              reading = false;
              continue;
            case 0:
              // The current value is passed as the previous value, so a field that appears twice
              // keeps whatever the decoder makes of the second read.
              title = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, title);
              seen |= 1;
              continue;
            case 1:
              firstName = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, firstName);
              seen |= 2;
              continue;
            case 2:
              lastName = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, lastName);
              seen |= 4;
              continue;
            case 3:
              email = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, email);
              seen |= 8;
              continue;
            case 4:
              phoneNumber = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, phoneNumber);
              seen |= 0x10;
              continue;
            case 5:
              // Required elements are read with decodeStringElement, which yields a plain string
              // rather than a nullable one.
              addressLine1 = composite.decodeStringElement(descriptor, 5);
              seen |= 0x20;
              continue;
            case 6:
              addressLine2 = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, addressLine2);
              seen |= 0x40;
              continue;
            case 7:
              addressLine3 = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, addressLine3);
              seen |= 0x80;
              continue;
            case 8:
              city = composite.decodeStringElement(descriptor, 8);
              seen |= 0x100;
              continue;
            case 9:
              state = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, state);
              seen |= 0x200;
              continue;
            case 10:
              countryCode = composite.decodeStringElement(descriptor, 10);
              seen |= 0x400;
              continue;
            case 11:
              postalCode = composite.decodeStringElement(descriptor, 11);
              seen |= 0x800;
              continue;
            default:
              // An index outside 0 to 11 cannot belong to this descriptor, so decoding stops with
              // an exception instead of skipping the element.
              throw new UnknownFieldException(index);
          }
        }
      }
      // The structure is closed before the constructor runs, so a missing-field error from the
      // constructor is raised after the input has been fully consumed.
      composite.endStructure(descriptor);
      // Passes seen through so the constructor can enforce the required fields and null out the
      // optional ones that were never read.
      return new Address(seen, title, firstName, lastName, email, phoneNumber, addressLine1, addressLine2,
          addressLine3, city, state, countryCode, postalCode);
    }

    @Override
    public void serialize(Encoder encoder, Address value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      Intrinsics.checkNotNullParameter(value, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
      // An optional field is written when it is non-null, or when the encoder asks for defaults
      // too. With a null value and no request for defaults, the element is left out entirely, and
      // decoding it back yields null again.
      if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.title);
      }
      if (output.shouldEncodeElementDefault(descriptor, 1) || value.firstName != null) {
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.firstName);
      }
      if (output.shouldEncodeElementDefault(descriptor, 2) || value.lastName != null) {
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.lastName);
      }
      if (output.shouldEncodeElementDefault(descriptor, 3) || value.email != null) {
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.email);
      }
      if (output.shouldEncodeElementDefault(descriptor, 4) || value.phoneNumber != null) {
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.phoneNumber);
      }
      // Required fields are always written, whatever the encoder's setting for defaults, since
      // decoding fails without them.
      output.encodeStringElement(descriptor, 5, value.addressLine1);
      if (output.shouldEncodeElementDefault(descriptor, 6) || value.addressLine2 != null) {
        output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value.addressLine2);
      }
      if (output.shouldEncodeElementDefault(descriptor, 7) || value.addressLine3 != null) {
        output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, value.addressLine3);
      }
      output.encodeStringElement(descriptor, 8, value.city);
      if (output.shouldEncodeElementDefault(descriptor, 9) || value.state != null) {
        output.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, value.state);
      }
      output.encodeStringElement(descriptor, 10, value.countryCode);
      output.encodeStringElement(descriptor, 11, value.postalCode);
      output.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      // Address takes no type parameters, so the result is always the shared empty array.
      CoroutineUtilsKt.defaultTypeParametersSerializers(this);
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
  }

  /**
   * Compares all twelve fields in declaration order with Intrinsics.areEqual, which treats two
   * nulls as equal and stops at the first mismatch.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Address)) {
      return false;
    }
    Address address = (Address) other;
    if (!Intrinsics.areEqual(this.title, address.title)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.firstName, address.firstName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.lastName, address.lastName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.email, address.email)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.phoneNumber, address.phoneNumber)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.addressLine1, address.addressLine1)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.addressLine2, address.addressLine2)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.addressLine3, address.addressLine3)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.city, address.city)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.state, address.state)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.countryCode, address.countryCode)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.postalCode, address.postalCode)) {
      return false;
    }
    return true;
  }

  /**
   * Folds each field into result with a multiplier of 31 in declaration order, counting a null
   * optional field as 0. Example: if every field but postalCode were null or hashed to 0, the
   * result is just postalCode's hash. The last field is added without a final multiply.
   */
  @Override
  public int hashCode() {
    String title = this.title;
    int result = (title == null ? 0 : title.hashCode()) * 31;
    String firstName = this.firstName;
    result = (result + (firstName == null ? 0 : firstName.hashCode())) * 31;
    String lastName = this.lastName;
    result = (result + (lastName == null ? 0 : lastName.hashCode())) * 31;
    String email = this.email;
    result = (result + (email == null ? 0 : email.hashCode())) * 31;
    String phoneNumber = this.phoneNumber;
    result = (result + (phoneNumber == null ? 0 : phoneNumber.hashCode())) * 31;
    result = (result + this.addressLine1.hashCode()) * 31;
    String addressLine2 = this.addressLine2;
    result = (result + (addressLine2 == null ? 0 : addressLine2.hashCode())) * 31;
    String addressLine3 = this.addressLine3;
    result = (result + (addressLine3 == null ? 0 : addressLine3.hashCode())) * 31;
    result = (result + this.city.hashCode()) * 31;
    String state = this.state;
    result = (result + (state == null ? 0 : state.hashCode())) * 31;
    result = (result + this.countryCode.hashCode()) * 31;
    return this.postalCode.hashCode() + result;
  }

  /**
   * Lists every field by name in declaration order. Null optional fields print as the text null
   * because they are appended as Object.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Address(title=");
    sb.append((Object) this.title);
    sb.append(", firstName=");
    sb.append((Object) this.firstName);
    sb.append(", lastName=");
    sb.append((Object) this.lastName);
    sb.append(", email=");
    sb.append((Object) this.email);
    sb.append(", phoneNumber=");
    sb.append((Object) this.phoneNumber);
    sb.append(", addressLine1=");
    sb.append(this.addressLine1);
    sb.append(", addressLine2=");
    sb.append((Object) this.addressLine2);
    sb.append(", addressLine3=");
    sb.append((Object) this.addressLine3);
    sb.append(", city=");
    sb.append(this.city);
    sb.append(", state=");
    sb.append((Object) this.state);
    sb.append(", countryCode=");
    sb.append(this.countryCode);
    sb.append(", postalCode=");
    sb.append(this.postalCode);
    sb.append(')');
    return sb.toString();
  }
}
