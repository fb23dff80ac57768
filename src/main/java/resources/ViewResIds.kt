package resources

/**
 * Ids of the six beauty panel boxes (first to sixth), each initialised from the generated R. The
 * settings keep them under the names of their slots (primary .. blush) and the panel under the
 * names of their effects (makeupStrength .. nose).
 */
object ViewResIds {
    @JvmField val primary = com.zaldanor.R.id.firstBeautyBox
    @JvmField val secondary = com.zaldanor.R.id.secondBeautyBox
    @JvmField val cheek = com.zaldanor.R.id.thirdBeautyBox
    @JvmField val eye = com.zaldanor.R.id.fourthBeautyBox
    @JvmField val lip = com.zaldanor.R.id.fifthBeautyBox
    @JvmField val blush = com.zaldanor.R.id.sixthBeautyBox

    @JvmField val makeupStrength = com.zaldanor.R.id.firstBeautyBox
    @JvmField val eyeSize = com.zaldanor.R.id.secondBeautyBox
    @JvmField val faceSlim = com.zaldanor.R.id.thirdBeautyBox
    @JvmField val mouth = com.zaldanor.R.id.fourthBeautyBox
    @JvmField val skinTone = com.zaldanor.R.id.fifthBeautyBox
    @JvmField val nose = com.zaldanor.R.id.sixthBeautyBox
}
