package app.ext

/**
 * The beauty level ids; one shared default instance.
 */
interface BeautyLevelIds {
    companion object {
        private val instance = object : BeautyLevelIds {}

        @JvmStatic
        fun getInstance(): BeautyLevelIds = instance
    }
}
