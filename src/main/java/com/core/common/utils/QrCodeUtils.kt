/*
 * Renders text as a QR code Bitmap. ZXing encodes the content into a BitMatrix. addQuietZone crops
 * that matrix to its dark modules and re-pads it with a caller-chosen white border. toBitmap then
 * paints each cell black or white. The output size is the cropped code plus twice the margin, so
 * it can differ from the requested width and height.
 */
package com.core.common.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

object QrCodeUtils {

    /**
     * 创建二维码图片
     * @param content 二维码内容
     * @param width 二维码宽度
     * @param height 二维码高度
     * @param margin 安静区（白边）大小
     * @return 二维码Bitmap
     */
    fun createQrCode(
        content: String,
        width: Int,
        height: Int,
        margin: Int
    ): Bitmap? {
        // Empty content returns null and is never passed to the encoder.
        if (content.isEmpty()) return null

        val writer = QRCodeWriter()
        // No hints are passed; any border the writer adds here is cropped away by addQuietZone.
        val bitMatrix = writer.encode(
            content,
            BarcodeFormat.QR_CODE,
            width,
            height,
            null
        )

        // 添加安静区
        val newMatrix = addQuietZone(bitMatrix, margin)

        // 转为Bitmap
        return toBitmap(newMatrix)
    }

    /**
     * 转为Bitmap
     * @param matrix BitMatrix二维码矩阵
     * @return Bitmap
     */
    fun toBitmap(matrix: BitMatrix): Bitmap {
        val width = matrix.width
        val height = matrix.height
        // One bitmap pixel per matrix cell, so no scaling happens here.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    /**
     * 添加安静区（白边）
     * @param matrix 原始二维码矩阵
     * @param quietZone 安静区大小
     * @return 带安静区的矩阵
     */
    fun addQuietZone(matrix: BitMatrix, quietZone: Int): BitMatrix {
        // rect holds left, top, width, height of the area containing set bits.
        val rect = matrix.enclosingRectangle
        // Example: a cropped code 100 wide with quietZone 10 gives a width of 120.
        val newWidth = rect[2] + quietZone * 2
        val newHeight = rect[3] + quietZone * 2
        val newMatrix = BitMatrix(newWidth, newHeight)
        newMatrix.clear() // 安静区保持白色

        // 将原数据复制到中间位置
        for (x in quietZone until newWidth - quietZone) {
            for (y in quietZone until newHeight - quietZone) {
                // Shifts new coordinates back into the source; with rect left 16 and quietZone 4,
                // new x 4 reads source x 16.
                if (matrix[x - quietZone + rect[0], y - quietZone + rect[1]]) {
                    newMatrix.set(x, y)
                }
            }
        }
        return newMatrix
    }
}
