/*
 * Registers each screen's view model in a Dagger map keyed by its class, which ViewModelFactory
 * reads to create instances on request. Every provider returns the plain ViewModel type so that
 * all entries share one map value type, while @IntoMap with @ViewModelKey supplies the key.
 * Dependencies come in from UseCaseModule, so each view model's constructor arguments are fixed
 * here. The providers are unscoped, so the Provider in the map calls them anew each time the
 * factory asks.
 */
package hbs.com.timetablescreen.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import hbs.com.timetablescreen.checkstudy.CheckTimeViewModel
import hbs.com.timetablescreen.k.TimeSelectionViewModel
import hbs.com.timetablescreen.k.TimeTableActionViewModel
import hbs.com.timetablescreen.repository.sync.MemoUseCase
import hbs.com.timetablescreen.repository.sync.StudySyncManager
import hbs.com.timetablescreen.repository.sync.TimeTableInteractor
import hbs.com.timetablescreen.repository.sync.TodoHistoryInteractor
import hbs.com.timetablescreen.repository.sync.TodoInteractor
import hbs.com.timetablescreen.repository.sync.UsageStatsInteractor
import hbs.com.timetablescreen.ui.crop.CropViewModel
import hbs.com.timetablescreen.ui.option.OptionViewModel
import hbs.com.timetablescreen.ui.shop.removead.RemoveAdViewModel
import hbs.com.timetablescreen.ui.timetable.TimeTableViewModel
import hbs.com.timetablescreen.ui.timetable_update.memo.MemoViewModel
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_make.MemoDraft
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_remove.MemoRemoveViewModel
import hbs.com.timetablescreen.ui.todo.TodoViewModel
import hbs.com.timetablescreen.ui.usage.UsageViewModel
import hbs.com.timetablescreen.utils.ResourceProvider
import javax.inject.Provider

@Module
class ViewModelModule {
    @Provides
    @IntoMap
    @ViewModelKey(TimeSelectionViewModel::class)
    fun provideAboutViewModel(): ViewModel {
        return TimeSelectionViewModel()
    }

    /**
     * Takes StudySyncManager plus a ResourceProvider. It is the only view model here that receives
     * a resource dependency alongside its use case.
     */
    @Provides
    @IntoMap
    @ViewModelKey(CheckTimeViewModel::class)
    fun provideCheckTimeViewModel(
        checkTimeUseCase: StudySyncManager,
        resourceProvider: ResourceProvider
    ): ViewModel {
        return CheckTimeViewModel(checkTimeUseCase, resourceProvider)
    }

    @Provides
    @IntoMap
    @ViewModelKey(CropViewModel::class)
    fun provideCropViewModel(): ViewModel {
        return CropViewModel()
    }

    /**
     * MemoDraft, MemoViewModel and MemoRemoveViewModel each receive a MemoUseCase. Because that
     * provider is unscoped, they do not share one instance.
     */
    @Provides
    @IntoMap
    @ViewModelKey(MemoDraft::class)
    fun provideMemoMakeViewModel(
        memoUseCase: MemoUseCase
    ): ViewModel {
        return MemoDraft(memoUseCase)
    }

    @Provides
    @IntoMap
    @ViewModelKey(MemoViewModel::class)
    fun provideMemoViewModel(
        memoUseCase: MemoUseCase
    ): ViewModel {
        return MemoViewModel(memoUseCase)
    }

    @Provides
    @IntoMap
    @ViewModelKey(MemoRemoveViewModel::class)
    fun provideMemoRemoveViewModel(
        memoUseCase: MemoUseCase
    ): ViewModel {
        return MemoRemoveViewModel(memoUseCase)
    }

    @Provides
    @IntoMap
    @ViewModelKey(OptionViewModel::class)
    fun provideOptionViewModel(): ViewModel {
        return OptionViewModel()
    }

    @Provides
    @IntoMap
    @ViewModelKey(RemoveAdViewModel::class)
    fun provideShopViewModel(): ViewModel {
        return RemoveAdViewModel()
    }

    @Provides
    @IntoMap
    @ViewModelKey(TimeTableActionViewModel::class)
    fun provideSettingsViewModel(): ViewModel {
        return TimeTableActionViewModel()
    }

    @Provides
    @IntoMap
    @ViewModelKey(TimeTableViewModel::class)
    fun provideTimeTableViewModel(timeTableUseCase: TimeTableInteractor): ViewModel {
        return TimeTableViewModel(timeTableUseCase)
    }

    @Provides
    @IntoMap
    @ViewModelKey(TodoViewModel::class)
    fun provideTodoViewModel(
        todoTableUseCase: TodoInteractor,
        todoHistoryUseCase: TodoHistoryInteractor,
    ): ViewModel {
        return TodoViewModel(todoTableUseCase, todoHistoryUseCase)
    }

    @Provides
    @IntoMap
    @ViewModelKey(UsageViewModel::class)
    fun provideUsageViewModel(
        usageUseCase: UsageStatsInteractor
    ): ViewModel {
        return UsageViewModel(usageUseCase)
    }

    /**
     * Builds the factory from the same multibound map. The wildcard suppression must match
     * ViewModelFactory's constructor parameter so that Dagger resolves the map binding.
     */
    @Provides
    fun provideViewModelFactory(
        creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
    ): ViewModelFactory {
        return ViewModelFactory(creators)
    }
}
