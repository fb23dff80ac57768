package app.res

import app.log2.LogFacade
import app.log2.Logger

private val giftEffectLogger: Logger = LogFacade.createLogger("gift:effect")

/** Logger of the gift effect views. */
fun logger(): Logger = giftEffectLogger
