@file:JvmName("CoroutineUtilsKt")
@file:OptIn(InternalSerializationApi::class)

package app.checkout

import android.content.ComponentCallbacks
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import checkout.sdk.core.di.KoinHolder
import checkout.sdk.core.events.AnalyticsEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn as flowOnDispatcher
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchJob
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable as nullableSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException as missingField
import org.koin.android.ext.android.getKoin as callbacksKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel as koinViewModel
import org.koin.core.Koin
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.addDefinition as addBean
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named as koinNamed
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.dsl.module
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass

/**
 * Helpers the code calls; each one hands on to the library call it names. The
 * serializers call the type-parameter helpers from their own typeParametersSerializers and discard
 * the result, so those answer the empty array.
 */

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

fun typeParametersSerializers(serializer: GeneratedSerializer<*>): Array<KSerializer<*>> = emptyArray()

fun defaultTypeParametersSerializers(serializer: GeneratedSerializer<*>): Array<KSerializer<*>> = emptyArray()

fun checkGeneratedSerializer(serializer: GeneratedSerializer<*>): Array<KSerializer<*>> = emptyArray()

fun verifySerializer(serializer: GeneratedSerializer<*>): Array<KSerializer<*>> = emptyArray()

/** The checkout's own Koin container; startKoin is never called, so there is no global one. */
fun koinOf(component: Any): Koin = KoinHolder.koin.koin

fun resolveKoin(component: Any): Koin = KoinHolder.koin.koin

fun getKoin(callbacks: ComponentCallbacks): Koin = callbacks.callbacksKoin()

fun <T : ViewModel> getViewModel(
    activity: ComponentActivity,
    qualifier: Qualifier?,
    owner: () -> ViewModelOwner,
    clazz: KClass<T>,
    parameters: (() -> DefinitionParameters)?,
): T = activity.koinViewModel(qualifier, null, owner, clazz, parameters)

fun launchIn(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: CoroutineStart?,
    block: suspend CoroutineScope.() -> Unit,
    mask: Int,
    marker: Any?,
): Job = scope.launchJob(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

fun launch(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: CoroutineStart?,
    block: suspend CoroutineScope.() -> Unit,
    mask: Int,
    marker: Any?,
): Job = launchIn(scope, context, start, block, mask, marker)

fun createModule(createdAtStart: Boolean, override: Boolean, declaration: (Module) -> Unit, mask: Int): Module =
    module(createdAtStart, override, declaration)

fun named(name: String): StringQualifier = koinNamed(name)

fun addDefinition(definitions: HashSet<BeanDefinition<*>>, definition: BeanDefinition<*>) =
    definitions.addBean(definition)

fun registerViewModel(definition: BeanDefinition<*>) = definition.setIsViewModel()

fun <T> flowOn(flow: Flow<T>, dispatcher: CoroutineDispatcher): Flow<T> = flow.flowOnDispatcher(dispatcher)

/** Re-collects the flow after a pause while the predicate holds for its failure. */
fun <T> Flow<T>.retryWithDelay(delayMillis: Long, predicate: suspend (Throwable) -> Boolean): Flow<T> =
    retryWhen { cause, _ -> predicate(cause).also { retry -> if (retry) delay(delayMillis) } }

/** The defaults form: bit 0 of the mask means the default pause between polls. */
@JvmName("retryWithDelay\$default")
fun <T> retryWithDelayDefaults(
    flow: Flow<T>,
    delayMillis: Long,
    predicate: suspend (Throwable) -> Boolean,
    mask: Int,
    marker: Any?,
): Flow<T> = flow.retryWithDelay(if (mask and 1 != 0) RETRY_DELAY_MILLIS else delayMillis, predicate)

const val RETRY_DELAY_MILLIS = 200L

/** The defaults form of a flow whose failure goes to onError instead of its collector. */
@JvmName("launchCollect\$default")
fun <T> launchCollectDefaults(flow: Flow<T>, scope: Any?, onError: (Throwable) -> Unit, mask: Int): Flow<T> =
    flow.catch { onError(it) }

fun toErrorEvent(error: Throwable, message: String?): AnalyticsEvent.ErrorEvent =
    AnalyticsEvent.ErrorEvent(if (message == null || message == error.message) error else IllegalStateException(message, error))
