/*
 * Extends MutableLiveData with a count of setValue calls, so observeVersioned can skip the value
 * already held when an observer subscribes.
 */
package lifecycle.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.log2.LogFacade

/**
 * 版本化的LiveData
 */
open class VersionedLiveData<T : Any?> : MutableLiveData<T?>() {
    @Volatile
    var version: Int = -1

    override fun setValue(value: T?) {
        super.setValue(value)
        // The count is raised after dispatch, so a versioned observer added before the first value
        // still sees -1 and receives that value.
        version++
    }

    fun observeVersioned(owner: LifecycleOwner, observer: Observer<in T?>) {
        super.observe(owner, object : VersionObserver<T?>() {
            override fun onChanged(o: T?) {
                LogFacade.info(LifecycleEventBus.tag, "${this.hashCode()},mLastVersion:${this@VersionedLiveData.version},version:${this.version}")
                // Example: after two setValue calls the data version is 1. A new versioned
                // observer gets the replayed value while its own version is -1, so the value is
                // skipped, its version becomes 0, and the next setValue is delivered.
                if (this@VersionedLiveData.version <= -1 || this.version != -1) {
                    observer.onChanged(o)
                }
                this.version = this.version + 1
            }
        })
    }

    //添加VersionedLiveData两种观察模式
    //direct接收者在指定生命周期内，直接观察
    //!direct; 接收者在指定生命周期内，忽略该生命周期之前的posted的事件
    open fun observeWithMode(direct: Boolean, owner: LifecycleOwner, observer: Observer<in T?>) {
        if (!direct) observeVersioned(owner, observer) else super.observe(owner, observer)
    }
}
