package io.bravovia.extensions

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * Maps each input element inside a try-catch block.
 * Unlike .map{}, an exception thrown for one item doesn't stop the iteration;
 * items whose mapping throws or returns null are skipped.
 *
 * @param T The iterable items type.
 * @param R The output type.
 * @param block A block of code to map individual items.
 *
 * @return The list of successfully mapped items.
 */
internal inline fun <T, reified R : Any> Collection<T>.mapTry(block: (T) -> R?): List<R> = mapNotNull {
    // Failures are dropped silently, so the result may be shorter than the input: mapping [1, 2,
    // 3] with a block that throws on 2 gives two items.
    runCatching { block(it) }.getOrNull()
}

/**
 * Lazy, so the block only runs when the sequence is iterated; crossinline is needed because the
 * lambda is captured.
 */
internal inline fun <T, reified R : Any> Sequence<T>.mapTry(crossinline block: (T) -> R?): Sequence<R> = mapNotNull {
    runCatching { block(it) }.getOrNull()
}

/**
 * A CancellationException is thrown on, so a cancelled block stops the flow instead of skipping
 * the item.
 */
internal fun <T, R : Any> Flow<T>.mapTry(block: suspend (T) -> R?): Flow<R> = mapNotNull {
    runCatching { block(it) }.onFailure { e -> if (e is CancellationException) throw e }.getOrNull()
}
