package com.core.common.utils

import java.io.File

/**
 * 文件持有类，用于存储文件对象
 *
 * @property file 存储的文件对象
 */
class FileHolder(
        var file: File? = null
)
