@file:JvmName("f_2")

package n.c0.c

/**
 * One shared zero-length array is returned for every empty result.
 */
@JvmField
val a = arrayOfNulls<Any>(0)

// Copies the collection into a new array, growing it if the iterator yields more elements than the reported size.
fun a(collection: Collection<*>): Array<Any?> {
    var size = collection.size
    if (size == 0) return a
    val it = collection.iterator()
    // Size is only a hint, because the iterator may yield fewer or more elements.
    if (!it.hasNext()) return a
    var os = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        os[i++] = it.next()
        if (i < os.size)
            if (it.hasNext()) continue else return os.copyOf(i)
        // we have filled the array -- check if there are more elements
        if (!it.hasNext()) return os
        // Grows by about half plus one, so 10 filled slots become 15.
        size = (i * 3 + 1).ushr(1)
        // Growth that overflows or stalls is capped at Integer.MAX_VALUE - 2, and reaching that
        // cap throws.
        if (size <= i)
            if (i >= Integer.MAX_VALUE - 2)
                throw OutOfMemoryError()
            else
                size = Integer.MAX_VALUE - 2
        os = os.copyOf(size)
    }
}

// Copies the collection into the given array when it fits, otherwise into a new array of the same component type.
fun b(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    var size = collection.size
    if (size == 0) {
        if (array.size > 0) array[0] = null
        return array
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    @Suppress("UNCHECKED_CAST")
    var os: Array<Any?> =
        if (size <= array.size)
            array
        else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size)
            .run { this as Array<Any?> }
    var i = 0
    while (true) {
        os[i++] = it.next()
        if (i < os.size)
            if (it.hasNext()) continue else break
        // we have filled the array -- check if there are more elements
        if (!it.hasNext()) return os
        size = (i * 3 + 1).ushr(1)
        if (size <= i)
            if (i >= Integer.MAX_VALUE - 2)
                throw OutOfMemoryError()
            else
                size = Integer.MAX_VALUE - 2
        os = os.copyOf(size)
    }
    // Break leaves i below the length, so array[i] exists and the null marks where the elements
    // end.
    if (os === array) {
        array[i] = null
        return os
    }
    return os.copyOf(i)
}
