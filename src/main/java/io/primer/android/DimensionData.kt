package io.primer.android

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A theme dimension. Its kinds are closed ([ResourceDimension] only); they are encoded
 * polymorphically, the kind named by the `type` key.
 */
abstract class DimensionData {
    /** For direct construction (the subclasses pass null). */
    constructor(marker: DefaultConstructorMarker?)

    /** For the subclasses' decoding constructors; [seen] holds their own bits and is not needed here. */
    constructor(seen: Int)

    companion object {
        @OptIn(InternalSerializationApi::class)
        private val serializer: KSerializer<DimensionData> by lazy(LazyThreadSafetyMode.PUBLICATION) {
            SealedClassSerializer(
                "io.primer.android.DimensionData",
                DimensionData::class,
                arrayOf(ResourceDimension::class),
                arrayOf(ResourceDimension.Companion.serializer()),
            )
        }

        fun serializer(): KSerializer<DimensionData> = serializer
    }
}
