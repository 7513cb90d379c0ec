/*
 * Assembles the use-case layer. Each provider takes repositories from RepositoryModule and passes
 * them, in constructor order, into one interactor or manager, which ViewModelModule then injects
 * into view models. The time table interactor takes the most inputs, combining local table data,
 * cloud storage and alarms with a ResourceProvider. Every binding is unscoped, so each view model
 * gets its own use-case objects.
 */
package hbs.com.timetablescreen.di

import dagger.Module
import dagger.Provides
import hbs.com.timetablescreen.cloud.CloudStudyRepository
import hbs.com.timetablescreen.local.AlarmRepository
import hbs.com.timetablescreen.local.MemoDao
import hbs.com.timetablescreen.local.MemoRepository
import hbs.com.timetablescreen.local.StudyStatsRepository
import hbs.com.timetablescreen.local.TimeTableItemRepository
import hbs.com.timetablescreen.local.TimeTableRepository
import hbs.com.timetablescreen.local.TodoRepository
import hbs.com.timetablescreen.repository.local.source.TodoItemRepository
import hbs.com.timetablescreen.local.UsageStatsProvider
import hbs.com.timetablescreen.repository.sync.MemoUseCase
import hbs.com.timetablescreen.repository.sync.StudySyncManager
import hbs.com.timetablescreen.repository.sync.TimeTableInteractor
import hbs.com.timetablescreen.repository.sync.TodoHistoryInteractor
import hbs.com.timetablescreen.repository.sync.TodoInteractor
import hbs.com.timetablescreen.repository.sync.UsageStatsInteractor
import hbs.com.timetablescreen.utils.ResourceProvider

@Module
class UseCaseModule {
    /**
     * Pairs the cloud repository with the local StudyStatsRepository, so StudySyncManager holds
     * both the remote and the local study data sources.
     */
    @Provides
    fun provideCheckTimeUseCase(
        firebaseRepository: CloudStudyRepository,
        activityRepository: StudyStatsRepository,
    ) : StudySyncManager {
        return StudySyncManager(
            firebaseRepository,
            activityRepository,
        )
    }

    @Provides
    fun provideMemoUseCase(
        memoRepository: MemoRepository,
        memoGalleryRepository: MemoDao
    ) : MemoUseCase {
        return MemoUseCase(memoRepository, memoGalleryRepository)
    }

    /**
     * The argument order must match the TimeTableInteractor constructor. The two time table
     * repositories are distinct types: TimeTableItemRepository is built over TimeTableDbHelper,
     * and TimeTableRepository is built over Context.
     */
    @Provides
    fun provideTimeTableUseCase(
        resourceProvider: ResourceProvider,
        timeTableRepository: TimeTableItemRepository,
        timeTableInfoRepository: TimeTableRepository,
        firebaseRepository: CloudStudyRepository,
        alarmRepository: AlarmRepository,
    ): TimeTableInteractor {
        return TimeTableInteractor(
            resourceProvider,
            timeTableRepository,
            timeTableInfoRepository,
            firebaseRepository,
            alarmRepository,
        )
    }

    @Provides
    fun provideTodoUseCase(
        todoRepository: TodoItemRepository
    ) : TodoInteractor {
        return TodoInteractor(todoRepository)
    }

    @Provides
    fun provideTodoHistoryUseCase(
        todoHistoryRepository: TodoRepository
    ) : TodoHistoryInteractor {
        return TodoHistoryInteractor(todoHistoryRepository)
    }

    @Provides
    fun provideUsageUseCase(
        usageRepository: UsageStatsProvider
    ) : UsageStatsInteractor {
        return UsageStatsInteractor(usageRepository)
    }
}
