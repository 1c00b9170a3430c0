/*
 * Keeps a single lazily created manager whose suspend methods each pass straight to the
 * BuriedPointData DAO of the shared SaasDatabase, so callers must run them from a coroutine.
 */
package com.rendazo.android.saas.database

import com.rendazo.android.saas.database.data.BuriedPointData

class DataBaseManager private constructor(
) {

    companion object {

        private var INSTANCE: DataBaseManager? = null

        /**
         * Synchronized so two threads calling get() at once cannot both find INSTANCE null and
         * create two managers.
         */
        @Synchronized
        fun get(): DataBaseManager {
            return INSTANCE ?: DataBaseManager().also {
                INSTANCE = it
            }
        }
    }

    /**
     * Each call fetches the database singleton, so whichever method runs first builds the Room
     * database.
     */
    suspend fun insertBuriedPointData(buriedPointData: BuriedPointData) =
        SaasDatabase.getInstance().buriedPointDataDao().insert(buriedPointData)

    suspend fun getAllBuriedPointData() =
        SaasDatabase.getInstance().buriedPointDataDao().getAllBuriedPointData()

    suspend fun delAllBuriedPointData() =
        SaasDatabase.getInstance().buriedPointDataDao().delAllBuriedPointData()

    suspend fun delWhereID(id: Int) =
        SaasDatabase.getInstance().buriedPointDataDao().delWhereID(id)

}
