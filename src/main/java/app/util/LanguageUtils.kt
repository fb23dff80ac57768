package app.util

import com.core.common.utils.CommonUtils
import java.util.Locale

/**
 * The language the app shows, from its resources' configuration.
 */
object LanguageUtils {
    fun getLocale(): Locale {
        val locales = CommonUtils.getAppContext().resources.configuration.locales
        return if (locales.isEmpty) Locale.getDefault() else locales[0]
    }

    /** The language code, e.g. "en", "tr". */
    fun getAppLanguage(): String = getLocale().language
}
