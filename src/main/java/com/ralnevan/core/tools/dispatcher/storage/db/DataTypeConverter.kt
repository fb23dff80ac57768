package com.ralnevan.core.tools.dispatcher.storage.db

import androidx.room.TypeConverter
import com.ralnevan.core.tools.dispatcher.storage.constant.DataType

class DataTypeConverter {
    @TypeConverter
    fun toType(type: DataType?): String? = type?.value

    /**
     * An unknown or NULL column reads as EVENT.
     */
    @TypeConverter
    fun fromType(value: String?): DataType = DataType.of(value) ?: DataType.EVENT
}
