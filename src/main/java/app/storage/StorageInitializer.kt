/*
 * Holds two process-wide key-value stores, cache and notClearCache, and picks what backs them at
 * startup. Until initialize runs, both are NamedPrefsEditor wrappers with a null delegate.
 * initialize then replaces both with MMKV-backed or native-backed editors, based on
 * StorageSettings.config.mode. The getters read the fields on every call, so they see the new
 * editors, while a reference saved earlier keeps the old one.
 */
package app.storage

import android.content.Context
import app.log2.LogFacade
import com.tencent.mmkv.MMKV
import g8.LibraryLoader
import java.io.File
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import t3.StorageSettings
import u3.StorageMode
import w3.MmkvPrefsEditor
import w3.NamedPrefsEditor
import w3.NativePrefsEditor
import w3.PrefsEditor

object StorageInitializer
{
    private val tag = javaClass.simpleName
    // Weak, so the Context is not kept alive; context is null before initialize and after
    // collection.
    private var contextRef: WeakReference<Context>? = null

    val context get() = contextRef?.get()

    /**
     * Cached storage interface
     */
    @get:JvmName("cacheEditor")
    var cache: PrefsEditor = NamedPrefsEditor("yidui", null)

    /**
     * Cache that lasts for a long time
     */
    @get:JvmName("notClearCacheEditor")
    var notClearCache: PrefsEditor = NamedPrefsEditor("yidui_not_clear", null)

    /**
     * The names callers also reach the two stores by.
     */
    @JvmStatic
    fun getCache(): PrefsEditor = cache

    @JvmStatic
    fun getNotClearCache(): PrefsEditor = notClearCache

    // store, getPref, getStorage, getInstance, getDefault and appCache all return the same editor
    // as getCache.
    @JvmStatic
    fun store(): PrefsEditor = cache

    @JvmStatic
    fun getPref(): PrefsEditor = cache

    @JvmStatic
    fun getStorage(): PrefsEditor = cache

    @JvmStatic
    fun getInstance(): PrefsEditor = cache

    @JvmStatic
    fun getDefault(): PrefsEditor = cache

    val appCache: PrefsEditor
        get() = cache

    @JvmStatic
    fun getNotClearPref(): PrefsEditor = notClearCache

    // Keeps the passed context only weakly; MMKV setup uses StorageSettings.appContext instead.
    // Any mode other than MMKV gets native editors.
    fun initialize(context: Context)
    {
        LogFacade.info(tag, "initialize()")
        contextRef = WeakReference(context)

        LogFacade.debug(tag, "initialize :: mode = ${StorageSettings.config.mode}")

        if (StorageSettings.config.mode == StorageMode.MMKV)
        {
            initializeMmkv()
        }
        else
        {
            initializeNative()
        }
    }

    fun initializeMmkv()
    {
        LogFacade.info(tag, "initializeMmkv()")

        // Runs before any MmkvPrefsEditor is created.
        setupMmkv(StorageSettings.appContext)
        cache = NamedPrefsEditor("yidui", MmkvPrefsEditor("yidui"))
        notClearCache = NamedPrefsEditor("yidui_not_clear", MmkvPrefsEditor("yidui_not_clear"))
    }

    fun initializeNative()
    {
        LogFacade.info(tag, "initializeNative()")
        cache = NamedPrefsEditor("yidui", NativePrefsEditor("yidui"))
        notClearCache = NamedPrefsEditor("yidui_not_clear", NativePrefsEditor("yidui_not_clear"))
    }

    fun setupMmkv(context: Context)
    {
        LogFacade.info(tag, "mmkvInit()")

        val root = context.filesDir.absolutePath + "/mmkv"
        LogFacade.info(tag, "mmkvInit :: root = $root")

        // A missing libmmkv.so is only logged, and setup goes on.
        val file = File(context.applicationInfo.nativeLibraryDir, "libmmkv.so")
        if (!file.exists())
        {
            LogFacade.exception(tag, FileNotFoundException(file.absolutePath), "mmkvInit")
        }

        // MMKV keeps its files under filesDir/mmkv and hands each native library name to this
        // lambda for LibraryLoader to load.
        MMKV.initialize(root) { loadLibrary(context, it) }
    }

    private fun loadLibrary(context: Context, libName: String)
    {
        LibraryLoader.load(context, libName)
    }
}
