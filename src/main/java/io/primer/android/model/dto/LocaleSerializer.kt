/*
 * Serializes java.util.Locale as a single string for kotlinx.serialization; Options uses it for
 * its locale element.
 */
package io.primer.android.model.dto

import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Reads and writes a Locale as its IETF language tag, e.g. "pl-PL". */
object LocaleSerializer : KSerializer<Locale> {
    /**
     * A STRING primitive descriptor, so formats write a plain value rather than an object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("io.primer.android.model.dto.Locale", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Locale) = encoder.encodeString(value.toLanguageTag())

    /**
     * Locale.forLanguageTag rebuilds the locale from the tag that serialize wrote.
     */
    override fun deserialize(decoder: Decoder): Locale = Locale.forLanguageTag(decoder.decodeString())
}
