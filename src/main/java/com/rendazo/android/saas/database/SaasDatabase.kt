/*
 * Builds and keeps one Room database file named saas-database, holding a single table of
 * BuriedPointData rows, and hands out its DAO; DataBaseManager reaches every query through
 * getInstance().
 */
package com.rendazo.android.saas.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.rendazo.android.saas.base.BaseApplication
import com.rendazo.android.saas.database.api.BuriedPointDataDao
import com.rendazo.android.saas.database.data.BuriedPointData

/**
 * Room rejects an existing file whose schema differs from these entities unless the version is
 * raised and a migration is given.
 */
@Database(
    entities = [BuriedPointData::class],
    version = 1
)
abstract class SaasDatabase : RoomDatabase() {
    abstract fun buriedPointDataDao(): BuriedPointDataDao

    companion object {

        private var INSTANCE: SaasDatabase? = null

        /**
         * appContext must already be set when getInstance() first runs.
         */
        private fun buildDatabase(): SaasDatabase {
            return Room.databaseBuilder(
                BaseApplication.appContext,
                SaasDatabase::class.java, "saas-database"
            )
                .build()
        }

        /**
         * Synchronized so concurrent first calls cannot open two database instances.
         */
        @Synchronized
        fun getInstance(): SaasDatabase {
            return INSTANCE ?: buildDatabase().also { INSTANCE = it }
        }
    }
}
