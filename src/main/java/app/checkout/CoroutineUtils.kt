@file:JvmName("CoroutineUtilsKt")
@file:OptIn(InternalSerializationApi::class)

package app.checkout

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable as nullableSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException as missingField

/** Outline helpers the generated code calls; each one hands on to the library call it names. */

fun <T> lazyInit(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)

fun <K, V> mapOf(pair: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(pair)

/** A resumed suspend block gets either its value or a failure; wrapping keeps it as it is, so a failure rethrows. */
fun throwOnFailure(result: Any?) {
    Result.success(result).getOrThrow()
}

fun throwMissingFieldException(seen: Int, golden: Int, descriptor: SerialDescriptor): Unit =
    missingField(seen, golden, descriptor)

fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullableSerializer

fun typeParametersSerializers(serializer: GeneratedSerializer<*>): Array<KSerializer<*>> =
    serializer.typeParametersSerializers()

fun defaultTypeParametersSerializers(serializer: GeneratedSerializer<*>): Array<KSerializer<*>> =
    serializer.typeParametersSerializers()

fun checkGeneratedSerializer(serializer: GeneratedSerializer<*>): Array<KSerializer<*>> =
    serializer.typeParametersSerializers()

fun verifySerializer(serializer: GeneratedSerializer<*>): Array<KSerializer<*>> =
    serializer.typeParametersSerializers()
