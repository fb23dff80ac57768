/*
 * Answers whether a class is one of a fixed set by exact membership in one set. A primitive and
 * its box are distinct Class objects, so both are listed; int and Integer both return true.
 */
package util

/**
 * The types the router passes as plain values: primitives, their boxes and String.
 */
object PrimitiveTypes {
    /**
     * javaPrimitiveType is non-null for these eight Kotlin types, so the !! never throws.
     */
    private val types: Set<Class<*>> = setOf(
        Boolean::class.javaPrimitiveType!!, Boolean::class.javaObjectType,
        Byte::class.javaPrimitiveType!!, Byte::class.javaObjectType,
        Char::class.javaPrimitiveType!!, Char::class.javaObjectType,
        Short::class.javaPrimitiveType!!, Short::class.javaObjectType,
        Int::class.javaPrimitiveType!!, Int::class.javaObjectType,
        Long::class.javaPrimitiveType!!, Long::class.javaObjectType,
        Float::class.javaPrimitiveType!!, Float::class.javaObjectType,
        Double::class.javaPrimitiveType!!, Double::class.javaObjectType,
        String::class.java
    )

    /**
     * Matches the exact class only; a subtype or interface of a listed class returns false.
     */
    @JvmStatic
    fun isPrimitive(clazz: Class<*>): Boolean = clazz in types
}
