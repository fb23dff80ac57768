package base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models: a loading flag the screens observe, a one-time initData() and
 * the page's lifecycle hooks (bind(owner) forwards the owner's start/resume/stop to them).
 */
open class BaseViewModel : ViewModel() {

    protected val TAG: String = javaClass.simpleName

    private val loadingData = MutableLiveData(false)

    private var initialized = false

    val loadingState: MutableLiveData<Boolean> @JvmName("loadingStateData") get() = loadingData

    fun loading(): MutableLiveData<Boolean> = loadingData

    fun loadingState(): MutableLiveData<Boolean> = loadingData

    fun getLoadingState(): MutableLiveData<Boolean> = loadingData

    fun loadingLiveData(): MutableLiveData<Boolean> = loadingData

    fun progressState(): MutableLiveData<Boolean> = loadingData

    open fun initData() {}

    open fun loadInitialData() {}

    open fun onStart() {}

    /** A page's local camera preview starts / stops (the waiting page's view model counts its retries from here). */
    open fun startPreview() {}

    open fun stopPreview() {}

    open fun onResume() {}

    open fun onStop() {}

    open fun onActive() {}

    open fun onInactive() {}

    /** Runs initData() once and forwards the owner's lifecycle to the hooks above. */
    fun bind(owner: LifecycleOwner) {
        if (!initialized) {
            initialized = true
            initData()
            loadInitialData()
        }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    onStart()
                    onActive()
                }
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_STOP -> {
                    onStop()
                    onInactive()
                }
                else -> {}
            }
        })
    }
}
