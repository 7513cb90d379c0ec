/*
 * Wires the data layer by building each repository over either the Context or a database object
 * from DatabaseModule. The use-case layer then consumes what these methods return.
 * TimeTableItemRepository is the only repository here built on a helper produced by this same
 * module, so its chain runs from Context to TimeTableDbHelper to the repository. No binding is
 * scoped, so each consumer receives its own instance.
 */
package hbs.com.timetablescreen.di

import android.content.Context
import dagger.Module
import dagger.Provides
import hbs.com.timetablescreen.cloud.CloudStudyRepository
import hbs.com.timetablescreen.dao.AlarmDataBase
import hbs.com.timetablescreen.dao.AppDataBase
import hbs.com.timetablescreen.dao.MemoDataBase
import hbs.com.timetablescreen.dao.TimeTableDbHelper
import hbs.com.timetablescreen.local.AlarmRepository
import hbs.com.timetablescreen.local.AlarmRepositoryImpl
import hbs.com.timetablescreen.local.MemoDao
import hbs.com.timetablescreen.local.MemoRepository
import hbs.com.timetablescreen.local.StudyStatsRepository
import hbs.com.timetablescreen.local.TimeTableItemRepository
import hbs.com.timetablescreen.local.TimeTableRepository
import hbs.com.timetablescreen.local.TodoRepository
import hbs.com.timetablescreen.repository.local.source.TodoItemRepository
import hbs.com.timetablescreen.local.UsageStatsProvider

@Module
class RepositoryModule {
    /**
     * Takes both the Context and the migrated AppDataBase, so it depends on the CHECK_TIME.db
     * builder in DatabaseModule.
     */
    @Provides
    fun provideActivityRepository(
        context: Context,
        appDataBase: AppDataBase
    ): StudyStatsRepository {
        return StudyStatsRepository(context,appDataBase)
    }

    @Provides
    fun provideAddTimeTableDao(
        context: Context
    ): TimeTableDbHelper {
        return TimeTableDbHelper(context)
    }

    /**
     * Binds the AlarmRepository interface to AlarmRepositoryImpl, so consumers depend only on the
     * interface type.
     */
    @Provides
    fun provideAlarmRepository(
        alarmDataBase: AlarmDataBase
    ): AlarmRepository {
        return AlarmRepositoryImpl(alarmDataBase)
    }

    @Provides
    fun provideFirebaseRepository(
        context: Context
    ): CloudStudyRepository {
        return CloudStudyRepository(context)
    }

    /**
     * MemoRepository and MemoDao below both take MemoDataBase. Since that provider is unscoped,
     * each receives a separate database object.
     */
    @Provides
    fun provideMemoRepository(
        memoDataBase: MemoDataBase
    ): MemoRepository {
        return MemoRepository(memoDataBase)
    }

    /**
     * The TimeTableDbHelper argument comes from provideAddTimeTableDao above.
     */
    @Provides
    fun provideTimeTableRepository(
        addTimeTableDBAs: TimeTableDbHelper
    ): TimeTableItemRepository {
        return TimeTableItemRepository(addTimeTableDBAs)
    }

    @Provides
    fun provideTimeTableInfoRepository(
        context: Context
    ): TimeTableRepository {
        return TimeTableRepository(context)
    }

    @Provides
    fun provideTodoRepository(
        context: Context
    ): TodoItemRepository {
        return TodoItemRepository(context)
    }

    @Provides
    fun provideTodoHistoryRepository(
        context: Context
    ): TodoRepository {
        return TodoRepository(context)
    }

    @Provides
    fun provideUsageRepository(
        context: Context
    ): UsageStatsProvider {
        return UsageStatsProvider(context)
    }

    @Provides
    fun provideMemoGalleryRepository(
        memoDataBase: MemoDataBase
    ): MemoDao {
        return MemoDao(memoDataBase)
    }
}
