/*
 * Copies four values resolved by an Injector into a CpCreatePagerFragment, and reports itself as a
 * FRAGMENT injection. For each key, inject calls resolve in AUTO mode with this, the cast target,
 * the key string, a TypeToken's Type and a Kotlin class, then casts the result to a nullable
 * Boolean or Int. A null result leaves the property as it was, so only resolved keys overwrite it.
 */
package com.zaldanor.evbero.cp

import androidx.annotation.Keep
import injection.AbstractInjection
import injectmode.InjectMode
import injector.Injector
import injecttype.InjectType
import com.google.gson.reflect.TypeToken

/**
 * 注入类
 *
 * @des [CpCreatePagerFragmentInjection]
 */
@Keep
class CpCreatePagerFragmentInjection : AbstractInjection<CpCreatePagerFragment>() {

    override fun getType(): InjectType {
        return InjectType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // A target of another type becomes null here, so resolve still runs for every key but each
        // safe-call assignment is skipped.
        val injectTarget = (target as? CpCreatePagerFragment)
        val enableCam =
            injector.resolve(
                this, injectTarget, "enableCam", EnableCamTypeToken().type,
                Boolean::class, InjectMode.AUTO
            ) as Boolean?
        if (enableCam != null) {
            injectTarget?.apply {
                this.enableCam = enableCam
            }
        }
        // The key "evbeRo" is written to hasEvbeRo, and "cpRoom" to hasCpRoom, so these key
        // names differ from the property names.
        val evbeRo =
            injector.resolve(
                this, injectTarget, "evbeRo", EvbeRoTypeToken().type,
                Boolean::class, InjectMode.AUTO
            ) as Boolean?
        if (evbeRo != null) {
            injectTarget?.apply {
                this.hasEvbeRo = evbeRo
            }
        }
        val cpRoom =
            injector.resolve(
                this, injectTarget, "cpRoom", CpRoomTypeToken().type,
                Boolean::class, InjectMode.AUTO
            ) as Boolean?
        if (cpRoom != null) {
            injectTarget?.apply {
                this.hasCpRoom = cpRoom
            }
        }
        // This is the one Int key; a non-null result of another type makes the cast throw
        // ClassCastException.
        val lastMode =
            injector.resolve(
                this, injectTarget, "lastMode", LastModeTypeToken().type,
                Int::class, InjectMode.AUTO
            ) as Int?
        if (lastMode != null) {
            injectTarget?.apply {
                this.lastMode = lastMode
            }
        }
    }

    /**
     * Each empty subclass fixes the generic argument in its superclass signature, which is where
     * Gson's TypeToken reads the type from at runtime.
     */
    class CpRoomTypeToken : TypeToken<Boolean>()

    class EnableCamTypeToken : TypeToken<Boolean>()

    class LastModeTypeToken : TypeToken<Int>()

    class EvbeRoTypeToken : TypeToken<Boolean>()
}
