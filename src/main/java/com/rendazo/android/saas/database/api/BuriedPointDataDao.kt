/*
 * Room DAO for the buriedPointData table. Reads return rows oldest first, so an upload batch can
 * be cut at its last id and then removed with delWhereID.
 */
package com.rendazo.android.saas.database.api

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.rendazo.android.saas.database.data.BuriedPointData

/**
 * 打点数据表buriedPointData的读写
 */
@Dao
interface BuriedPointDataDao {

    @Insert
    suspend fun insert(buriedPointData: BuriedPointData)

    /**
     * 按id升序，最后一条是最新的打点
     */
    @Query("SELECT * FROM buriedPointData ORDER BY id ASC")
    suspend fun getAllBuriedPointData(): List<BuriedPointData>

    @Query("DELETE FROM buriedPointData")
    suspend fun delAllBuriedPointData()

    /**
     * 删除已上传的数据：id不大于上传批次最后一条的id
     */
    @Query("DELETE FROM buriedPointData WHERE id <= :id")
    suspend fun delWhereID(id: Int)
}
