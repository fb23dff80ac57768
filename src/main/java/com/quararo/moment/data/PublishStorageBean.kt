/*
 * Holds publish content as optional text, a list of picked LocalMedia images and a video path,
 * each null until set.
 */
package com.quararo.moment.data

import com.core.common.bean.BaseBean
import com.luck.picture.lib.entity.LocalMedia
import java.io.Serializable
import java.util.ArrayList

class PublishStorageBean :BaseBean(),Serializable {
    var textContent: String?=null
    var imageLists: ArrayList<LocalMedia>?=null
    var videoPath: String?=null;
}
