/*
 * Pairs a file path with a feedback id, both nullable.
 */
package com.core.member.oss

import com.core.common.bean.BaseBean

class OssUploadLogData(
    /** 文件路径 */
    var file_path: String? = null,
    /** 反馈id */
    var feedback_id: Int? = null
) : BaseBean()
