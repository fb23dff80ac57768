/*
 * Declares one abstract read, getVariable, and six default entry points (resolve, get, getParam,
 * getValue, injectField and injectValue) that differ only in name and, for injectValue, in
 * returning a caller-chosen T? instead of Any?. Each passes its six arguments unchanged to the
 * private read. An implementation has to supply only getVariable, and how a missing key or a given
 * InjectMode is handled rests wholly with it.
 */
package injector

import injection.AbstractInjection
import injectmode.InjectMode
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * Reads one named value for an injection from its owner (a Fragment's arguments or an Activity's
 * extras). The injections call it under the names below; all of them read through getVariable.
 */
interface Injector {

    /**
     * Here owner is typed as a non-null C, yet every wrapper accepts a null owner, so an
     * implementation called through them can still receive null.
     */
    fun <T, C> getVariable(
        injection: AbstractInjection<C>,
        owner: C,
        key: String,
        parameterType: Type,
        parameterClass: KClass<*>,
        serialization: InjectMode
    ): T?

    fun <C> resolve(injection: AbstractInjection<C>, owner: C?, key: String, parameterType: Type, parameterClass: KClass<*>, serialization: InjectMode): Any? =
        read(injection, owner, key, parameterType, parameterClass, serialization)

    fun <C> get(injection: AbstractInjection<C>, owner: C?, key: String, parameterType: Type, parameterClass: KClass<*>, serialization: InjectMode): Any? =
        read(injection, owner, key, parameterType, parameterClass, serialization)

    fun <C> getParam(injection: AbstractInjection<C>, owner: C?, key: String, parameterType: Type, parameterClass: KClass<*>, serialization: InjectMode): Any? =
        read(injection, owner, key, parameterType, parameterClass, serialization)

    fun <C> getValue(injection: AbstractInjection<C>, owner: C?, key: String, parameterType: Type, parameterClass: KClass<*>, serialization: InjectMode): Any? =
        read(injection, owner, key, parameterType, parameterClass, serialization)

    fun <C> injectField(injection: AbstractInjection<C>, owner: C?, key: String, parameterType: Type, parameterClass: KClass<*>, serialization: InjectMode): Any? =
        read(injection, owner, key, parameterType, parameterClass, serialization)

    /**
     * T is inferred at the call site and erased at run time, so a value of the wrong type fails
     * with ClassCastException where the caller uses it, not in this method.
     */
    fun <T, C> injectValue(injection: AbstractInjection<C>, owner: C?, key: String, parameterType: Type, parameterClass: KClass<*>, serialization: InjectMode): T? =
        read(injection, owner, key, parameterType, parameterClass, serialization)

    /**
     * The unchecked cast lets C be taken as the nullable C?, so a null owner can reach
     * getVariable. Generics are erased, so the cast checks nothing at run time. For the
     * Any?-returning wrappers, T is Any?.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T, C> read(injection: AbstractInjection<C>, owner: C?, key: String, parameterType: Type, parameterClass: KClass<*>, serialization: InjectMode): T? =
        getVariable<T, C?>(injection as AbstractInjection<C?>, owner, key, parameterType, parameterClass, serialization)
}
