/*
 * Resolves a url to a screen or a handler and runs it on the main thread. dispatch parses the url
 * and looks its path up in a route table that is merged once from the generated modules. A hit
 * opens a Fragment or an Activity, with the parameters packed by toBundle. A url with a schema, or
 * a path with no entry, is wrapped in a Route holder and given to the highest-priority consumer
 * that matches. The builder and alias functions all end in dispatch, while inject and its aliases
 * only read the table's injections.
 */
package router

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.bootstrap.MainApplication
import app.inject.ReflectiveInjector
import app.inject2.BundleInjector
import app.route.BaseRouteHolder
import app.router.loader.RouteTable
import com.google.gson.Gson
import dialog.LaunchMode
import dialog.NavigationDelegate
import dialog.NavigationRequest
import dispatch.RouteConsumer
import injecttype.InjectType
import registry.RouterModule
import route.Route
import route.RouteBuilder

/**
 * Opens screens and runs handlers by path. The paths come from the generated route tables in
 * com.fendarel.core.apt.modules: a path of `routes` opens its Fragment (arguments from the
 * parameters) or Activity (extras); any other path goes to the first matching consumer.
 * [inject] fills a screen's fields from its arguments through the table's `*Injection`.
 */
object Router {

    private const val TAG = "Router"

    private const val MODULE_PACKAGE = "com.fendarel.core.apt.modules."

    /** The generated modules; a module whose classes are not in the program is skipped. */
    private val MODULES = listOf(
        "MissliveModule", "LoginApiModule", "LoginModule", "MemberModule", "MemberCommonModule", "MomentModule",
        "MsgApiModule", "LiveModule", "EvberoModule", "PayApiModule", "UikitModule", "WebviewModule"
    )

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * table is written last, inside the lock, after consumers. Because it is volatile, a thread
     * that reads it as non-null also sees the consumers list set before it.
     */
    @Volatile
    private var table: RouteTable? = null

    private var consumers: List<RouteConsumer>? = null

    private val gson = Gson()

    /** The merged route table, loaded on first use. */
    fun routeTable(): RouteTable {
        table?.let { return it }
        synchronized(this) {
            // The table is checked again under the lock, so two threads racing on first use build
            // it only once.
            table?.let { return it }
            val merged = RouteTable()
            for (name in MODULES) {
                try {
                    // Each module class needs a no-argument constructor and must be a
                    // RouterModule. Modules are merged in MODULES order.
                    val module = Class.forName(MODULE_PACKAGE + name).getDeclaredConstructor().newInstance() as RouterModule
                    merged.merge(module.getMeta())
                } catch (e: Throwable) {
                    // Any Throwable, including a missing class or a failed cast, only logs and
                    // drops that module. A table with fewer routes is still published.
                    Log.w(TAG, "routeTable :: module $name not loaded: $e")
                }
            }
            // Consumers that fail to construct are dropped and the rest are sorted by priority,
            // highest first. The sort is stable, so consumers of equal priority keep the table's
            // order, and that order decides which one firstOrNull in dispatch picks.
            consumers = merged.consumers.mapNotNull {
                try {
                    it.createConsumer()
                } catch (e: Throwable) {
                    Log.w(TAG, "routeTable :: consumer ${it.className} not created: $e")
                    null
                }
            }.sortedByDescending { it.getPriority() }
            table = merged
            return merged
        }
    }

    // ---- builders ----

    fun build(path: String): RouteBuilder = RouteBuilder(path)

    fun route(path: String): RouteBuilder = build(path)

    fun create(path: String): RouteBuilder = build(path)

    // ---- open a path ----

    fun navigate(path: String, vararg params: Pair<String, Any?>): Any? = dispatch(path, mapOf(*params))

    fun navigate(path: String, block: RouteBuilder.() -> Unit): Any? = build(path).apply(block).navigate()

    fun route(path: String, block: RouteBuilder.() -> Unit): Any? = navigate(path, block)

    /**
     * This forwards to the vararg navigate, which builds its map with mapOf. A key given twice
     * keeps its last value, and no pairs gives an empty map.
     */
    fun navigateWith(path: String, vararg params: Pair<String, Any?>): Any? = navigate(path, *params)

    fun navigateWith(path: String, block: RouteBuilder.() -> Unit): Any? = navigate(path, block)

    fun openWith(path: String, block: RouteBuilder.() -> Unit): Any? = navigate(path, block)

    fun openWithBuilder(path: String, block: (RouteBuilder) -> Unit): Any? = build(path).also(block).navigate()

    /**
     * Each of these names only forwards to navigate, and the verb in the name chooses nothing.
     * showDialog, startService and stopService do whatever the path's table entry or consumer
     * does.
     */
    fun open(path: String, vararg params: Pair<String, Any?>): Any? = navigate(path, *params)

    fun start(path: String, vararg params: Pair<String, Any?>): Any? = navigate(path, *params)

    fun navigateTo(path: String, vararg params: Pair<String, Any?>): Any? = navigate(path, *params)

    fun navigateWithArgs(path: String, vararg params: Pair<String, Any?>): Any? = navigate(path, *params)

    fun navigateWithParams(path: String, vararg params: Pair<String, Any?>): Any? = navigate(path, *params)

    fun navigateWithParam(path: String, vararg params: Pair<String, Any?>): Any? = navigate(path, *params)

    fun routeWithParams(path: String, vararg params: Pair<String, Any?>): Any? = navigate(path, *params)

    fun routeWithParam(path: String, vararg params: Pair<String, Any?>): Any? = navigate(path, *params)

    fun openWithParams(path: String, vararg params: Pair<String, Any?>): Any? = navigate(path, *params)

    fun openWithParam(path: String, vararg params: Pair<String, Any?>): Any? = navigate(path, *params)

    fun openUrl(path: String, vararg params: Pair<String, Any?>): Any? = navigate(path, *params)

    fun openPath(path: String, vararg params: Pair<String, Any?>): Any? = navigate(path, *params)

    fun showDialog(path: String, vararg params: Pair<String, Any?>): Any? = navigate(path, *params)

    fun startService(path: String, vararg params: Pair<String, Any?>): Any? = navigate(path, *params)

    fun stopService(path: String, vararg params: Pair<String, Any?>): Any? = navigate(path, *params)

    fun execute(path: String, vararg params: Pair<String, Any?>): Any? = navigate(path, *params)

    // ---- injection ----

    /** Copies the route parameters in the target's arguments (or extras) into its fields. */
    fun inject(target: Any) {
        // A new injector is made on each call. It finds the injection for the target by the
        // class's fully qualified name, and calling routeTable() loads the table if needed.
        val injector = ReflectiveInjector { targetClass -> routeTable().injections[targetClass.name] }
        injector.injectConfig = BundleInjector()
        injector.inject(target, null)
    }

    fun attach(target: Any) = inject(target)

    fun bind(target: Any) = inject(target)

    fun init(target: Any) = inject(target)

    fun checkLogin(target: Any) = inject(target)

    // ---- dispatch ----

    /**
     * Opens [url] with [params]. A query in the url ("/member/detail?member_id=1") adds string
     * parameters; "scheme://host/path" gives the schema and the path "/host/path". Runs on the
     * main thread (posted there from other threads, and then returns null).
     */
    fun dispatch(url: String, params: Map<String, Any?>): Any? {
        // A call made off the main thread is re-posted with the same url and params and returns
        // null at once. Such callers never get the opened Fragment, Intent or consumer result.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { dispatch(url, params) }
            return null
        }
        var schema: String? = null
        var path = url
        val all = LinkedHashMap<String, Any?>()
        // For "/member/detail?member_id=1&flag" the query gives member_id = "1" and flag = "", and
        // the path becomes "/member/detail". Empty pieces from "&&" are skipped.
        val query = path.indexOf('?')
        if (query >= 0) {
            path.substring(query + 1).split('&').filter { it.isNotEmpty() }.forEach {
                val eq = it.indexOf('=')
                // Only the first '=' splits a piece, so "a=b=c" gives a = "b=c". A piece such as
                // "=v" fails the eq > 0 test and becomes the key "=v" with an empty value.
                if (eq > 0) all[decode(it.substring(0, eq))] = decode(it.substring(eq + 1))
                else all[decode(it)] = ""
            }
            path = path.substring(0, query)
        }
        val sep = path.indexOf("://")
        if (sep >= 0) {
            schema = path.substring(0, sep)
            path = "/" + path.substring(sep + 3)
        }
        // Explicit params are added after the query, so they replace a query value with the same
        // key and keep their own types. Query values are always strings.
        all.putAll(params)

        val routeInfo = if (schema == null) routeTable().routes[path] else null
        if (routeInfo != null) {
            return try {
                when (routeInfo.type) {
                    InjectType.FRAGMENT -> openFragment(routeInfo.getComponentClass(), all)
                    InjectType.ACTIVITY -> openActivity(routeInfo.getComponentClass(), all)
                }
            } catch (e: Throwable) {
                Log.e(TAG, "dispatch :: path = $path : failed to open ${routeInfo.getComponentClass().name}", e)
                null
            }
        }
        // This loads the table when the lookup above was skipped because of a schema, so consumers
        // is set before it is read.
        routeTable()
        val holder = BaseRouteHolder.create<Any>(Route(schema, path, all))
        val consumer = consumers?.firstOrNull { it.match(holder) }
        if (consumer == null) {
            Log.w(TAG, "dispatch :: path = $url : no route or consumer")
            holder.setResult(404, "no route for $url")
            return null
        }
        // The holder moves to execution only after a consumer has matched. moveToCleanup runs in
        // finally even when consume throws, and the exception then reaches the caller.
        holder.moveToExecution()
        return try {
            consumer.consume(holder)
        } finally {
            holder.moveToCleanup()
        }
    }

    private fun openFragment(clazz: Class<*>, params: Map<String, Any?>): Fragment {
        val fragment = clazz.getDeclaredConstructor().newInstance() as Fragment
        fragment.arguments = toBundle(params)
        if (fragment is DialogFragment) {
            NavigationDelegate.showDialog(fragment)
        } else {
            // The "_mode" parameter must equal a LaunchMode entry name exactly, case included; a
            // missing or different value gives STANDARD. "_mode" also stays in the arguments like
            // any other parameter.
            val mode = LaunchMode.entries.firstOrNull { it.name == params["_mode"]?.toString() } ?: LaunchMode.STANDARD
            NavigationDelegate.navigateWith(
                NavigationRequest().setFragment(fragment).setAddToBackStack(true).setLaunchMode(mode)
            )
        }
        return fragment
    }

    private fun openActivity(clazz: Class<*>, params: Map<String, Any?>): Intent {
        // The application, not an Activity, is the context here, which is why
        // FLAG_ACTIVITY_NEW_TASK is added before starting.
        val context = MainApplication.application
        val intent = Intent(context, clazz).putExtras(toBundle(params))
        // For a component class that is not an Activity, the Intent is built and returned but not
        // started.
        if (!Activity::class.java.isAssignableFrom(clazz)) return intent
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return intent
    }

    /**
     * The parameters in the form BundleInjector reads them: numbers and strings also as text under
     * "<key>_origin", booleans and chars as they are, a Bundle as it is, a list of Parcelables as
     * a list, anything else as JSON text.
     */
    fun toBundle(params: Map<String, Any?>): Bundle {
        val bundle = Bundle()
        // For {"id" to 5, "name" to "a"} the bundle gets int id = 5, string id_origin = "5",
        // string name = "a" and string name_origin = "a". A null value puts nothing, so its key is
        // absent.
        for ((key, value) in params) {
            when (value) {
                null -> {}
                is String -> { bundle.putString(key, value); bundle.putString("${key}_origin", value) }
                is Boolean -> bundle.putBoolean(key, value)
                is Char -> bundle.putChar(key, value)
                is Int -> { bundle.putInt(key, value); bundle.putString("${key}_origin", value.toString()) }
                is Long -> { bundle.putLong(key, value); bundle.putString("${key}_origin", value.toString()) }
                is Short -> { bundle.putShort(key, value); bundle.putString("${key}_origin", value.toString()) }
                is Byte -> { bundle.putByte(key, value); bundle.putString("${key}_origin", value.toString()) }
                is Float -> { bundle.putFloat(key, value); bundle.putString("${key}_origin", value.toString()) }
                is Double -> { bundle.putDouble(key, value); bundle.putString("${key}_origin", value.toString()) }
                is Bundle -> bundle.putBundle(key, value)
                is List<*> -> if (value.isNotEmpty() && value.all { it is Parcelable }) {
                    // Only a non-empty list in which every element is Parcelable is stored as a
                    // parcelable list. listOf(1, 2) becomes the text "[1,2]", and an empty list
                    // becomes "[]".
                    bundle.putParcelableArrayList(key, ArrayList(value.map { it as Parcelable }))
                } else {
                    bundle.putString(key, gson.toJson(value))
                }
                else -> bundle.putString(key, gson.toJson(value))
            }
        }
        return bundle
    }

    /**
     * Decodes URL encoding as UTF-8, so "a%20b+c" gives "a b c". Malformed text such as "50%"
     * makes the decoder throw, and the text is then returned unchanged.
     */
    private fun decode(text: String): String = try {
        java.net.URLDecoder.decode(text, "UTF-8")
    } catch (e: Exception) {
        text
    }
}
