/*
 * Keeps one mutable BeautyModel that the setters change in place. After each change, the same
 * model instance goes to every registered listener and, when saveState is true, is written as JSON
 * to the storage cache. At construction the model is restored from that stored JSON when saveState
 * is true; otherwise defaultModel is used, or a new BeautyModel if that is null.
 */
package media.beauty

import app.storage.StorageInitializer
import app.util.JsonUtils
import com.base.media.processor.beauty.BeautyModel
import logging.LogHolder

class BeautyProcessorImpl(
    private val saveState: Boolean,
    processorName: String,
    defaultModel: BeautyModel?
) : BeautyProcessor {
    private val tag = BeautyProcessorImpl::class.java.simpleName
    override var model: BeautyModel
        private set

    private val listeners = ArrayList<BeautyListener>()

    /**
     * The name is joined to the suffix with no separator, so processors with different names keep
     * separate saved state, while two processors with the same name share one entry.
     */
    private val stateKey: String = processorName + "beauty_effect_params"

    init {
        // For example, with saveState true and stored JSON that parses, the restored model wins
        // over defaultModel. With saveState false, defaultModel or a new BeautyModel is used.
        model = restoreModel() ?: (defaultModel ?: BeautyModel())
        LogHolder.getLogger().debug(tag, "constructor :: saveState = ${saveState}, processorName = ${processorName}, defaultModel = ${defaultModel}")
    }

    override fun addListener(listener: BeautyListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
        // This runs even when the listener was already present, calling every listener, not only
        // the new one, and saving again when saveState is true.
        notifyListeners(model)
    }

    override fun setFilterLevel(filterLevel: Double) {
        LogHolder.getLogger().verbose(tag, "setFilterLevel :: ${filterLevel}")
        model.filterLevel = filterLevel
        // Listeners receive the very object this processor keeps changing, so a listener that
        // holds on to it sees later changes without another callback.
        notifyListeners(model)
    }

    override fun setFaceShape(faceShape: Int) {
        LogHolder.getLogger().verbose(tag, "setFaceShape :: ${faceShape}")
        model.faceShape = faceShape
        notifyListeners(model)
    }

    override fun setColorLevel(colorLevel: Double) {
        LogHolder.getLogger().verbose(tag, "enableColorLevel :: ${colorLevel}")
        model.colorLevel = colorLevel
        notifyListeners(model)
    }

    override fun setFaceShapeLevel(faceShapeLevel: Double) {
        LogHolder.getLogger().verbose(tag, "setFaceShapeLevel :: ${faceShapeLevel}")
        model.faceShapeLevel = faceShapeLevel
        notifyListeners(model)
    }

    override fun setBlurLevel(blurLevel: Double) {
        LogHolder.getLogger().verbose(tag, "enableBlurLevel :: ${blurLevel}")
        model.blurLevel = blurLevel
        notifyListeners(model)
    }

    override fun setCheekThinLevel(cheekThinLevel: Double) {
        LogHolder.getLogger().verbose(tag, "setCheekThin :: ${cheekThinLevel}")
        model.cheekThinLevel = cheekThinLevel
        notifyListeners(model)
    }

    override fun setFilterName(value: String) {
        LogHolder.getLogger().verbose(tag, "setFilterName :: ${value}")
        model.filterName = value
        notifyListeners(model)
    }

    override fun removeListener(listener: BeautyListener) {
        // Removing a listener that is not registered does nothing.
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    override fun setForeHeadLevel(foreHeadLevel: Double) {
        LogHolder.getLogger().verbose(tag, "setForeHeadLevel :: ${foreHeadLevel}")
        model.foreHeadLevel = foreHeadLevel
        notifyListeners(model)
    }

    override fun setChinLevel(chinLevel: Double) {
        LogHolder.getLogger().verbose(tag, "setChinLevel :: ${chinLevel}")
        model.chinLevel = chinLevel
        notifyListeners(model)
    }

    override fun setEyeEnlargingLevel(eyeEnlargingLevel: Double) {
        LogHolder.getLogger().verbose(tag, "setEyeEnlarging :: ${eyeEnlargingLevel}")
        model.eyeEnlargingLevel = eyeEnlargingLevel
        notifyListeners(model)
    }
    private fun restoreModel(): BeautyModel? {
        val result = if (saveState) {
            val saved = StorageInitializer.getCache().getString(stateKey)
            LogHolder.getLogger().verbose(tag, "restoreModel :: saved = ${saved}")
            // This return leaves restoreModel directly with whatever JsonUtils.fromJson yields for
            // the stored string; the null branch applies only when saveState is false.
            return JsonUtils.fromJson(saved, BeautyModel::class.java)
        } else null
        return result
    }

    private fun saveModel() {
        LogHolder.getLogger().verbose(tag, "saveModel :: filter = ${model.filterName}/${model.filterLevel}")
        // The whole model is rewritten on every change, not just the changed field.
        StorageInitializer.getCache().putString(stateKey, JsonUtils.toJson(model))
    }

    private fun notifyListeners(model: BeautyModel) {
        // Listeners must not add or remove listeners inside onModelChanged, because changing the
        // ArrayList while looping over it throws ConcurrentModificationException.
        for (it in listeners) {
            it.onModelChanged(model)
        }
        if (saveState) {
            // Saving happens after all listeners have run, so any change a listener makes to the
            // shared model is saved as well.
            saveModel()
        }
    }
}
