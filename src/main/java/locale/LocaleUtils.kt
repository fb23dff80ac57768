package locale

import android.text.TextUtils
import java.util.Locale

/** Layout direction of a locale, as the screens that mirror for right-to-left read it. */
object LocaleUtils {

    /** View.LAYOUT_DIRECTION_LTR (0) or View.LAYOUT_DIRECTION_RTL (1) for [locale]. */
    @JvmStatic
    fun getLanguageType(locale: Locale?): Int = TextUtils.getLayoutDirectionFromLocale(locale)
}
