package app.ui

object LocalizationUtils {
    /**
     * Returns null when either argument is null, or when neither the key nor "en" is present.
     */
    fun localize(key: String?, translations: HashMap<String, String>?): String? {
        if (key == null || translations == null) {
            return null
        }

        // Falls back to the English entry when the key has no translation
        return if (translations.containsKey(key)) {
            translations[key]
        } else {
            translations["en"]
        }
    }
}
