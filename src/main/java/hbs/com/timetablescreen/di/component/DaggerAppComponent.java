/*
 * Builds the app's dependency graph in the form of a Dagger component and uses it to set fields on
 * activities and fragments. Builder supplies the modules, the constructor stores them and calls
 * initialize, which wires the Provider fields in dependency order; the injectors only read those
 * fields afterward. activityBuilder yields an ActivityInjector whose inject overloads call static
 * setter helpers, and its uiComponentBuilder yields a FragmentInjector that does the same for
 * fragments. Screens needing a ViewModel get a ViewModelFactory rebuilt per request from a
 * class-keyed map of providers. Three providers are DoubleCheck-wrapped and so share one instance.
 */
package hbs.com.timetablescreen.di.component;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import hbs.com.timetablescreen.LockApplication;
import hbs.com.timetablescreen.activity.GoalActivity;
import hbs.com.timetablescreen.dao.AlarmDataBase;
import hbs.com.timetablescreen.dao.AppDataBase;
import hbs.com.timetablescreen.dao.MemoDataBase;
import hbs.com.timetablescreen.dao.TimeTableDbHelper;
import hbs.com.timetablescreen.di.AdManagerFactory;
import hbs.com.timetablescreen.di.AlarmDaoFactory;
import hbs.com.timetablescreen.di.AlarmDataBaseFactory;
import hbs.com.timetablescreen.di.AppDataBaseFactory;
import hbs.com.timetablescreen.di.BillingManagerFactory;
import hbs.com.timetablescreen.di.CheckTimeViewModelFactory;
import hbs.com.timetablescreen.di.CropViewModelFactory;
import hbs.com.timetablescreen.di.DaoFactory;
import hbs.com.timetablescreen.di.DataSourceFactory;
import hbs.com.timetablescreen.di.DatabaseModule;
import hbs.com.timetablescreen.di.TooltipHelperFactory;
import hbs.com.timetablescreen.di.HourCounterFactory;
import hbs.com.timetablescreen.di.MemoDaoFactory;
import hbs.com.timetablescreen.di.MemoDataBaseFactory;
import hbs.com.timetablescreen.di.MemoMakeViewModelFactory;
import hbs.com.timetablescreen.di.MemoRemoveViewModelFactory;
import hbs.com.timetablescreen.di.MemoRepositoryFactory;
import hbs.com.timetablescreen.di.UseCaseModule_ProvideMemoUseCaseFactory;
import hbs.com.timetablescreen.di.MemoViewModelFactory;
import hbs.com.timetablescreen.di.NotificationHelperFactory;
import hbs.com.timetablescreen.di.OptionViewModelFactory;
import hbs.com.timetablescreen.di.ShopViewModelFactory;
import hbs.com.timetablescreen.di.RepositoryModule;
import hbs.com.timetablescreen.di.SettingsFactory;
import hbs.com.timetablescreen.di.UseCaseModule_ProvideCheckTimeUseCaseFactory;
import hbs.com.timetablescreen.di.AboutViewModelFactory;
import hbs.com.timetablescreen.di.SettingsViewModelFactory;
import hbs.com.timetablescreen.di.UseCaseModule_ProvideTimeTableUseCaseFactory;
import hbs.com.timetablescreen.di.TimeTableItemRepositoryFactory;
import hbs.com.timetablescreen.di.TimeTableRepositoryFactory;
import hbs.com.timetablescreen.di.TimeTableViewModelFactory;
import hbs.com.timetablescreen.di.UseCaseModule_ProvideTodoHistoryUseCaseFactory;
import hbs.com.timetablescreen.di.UseCaseModule_ProvideTodoUseCaseFactory;
import hbs.com.timetablescreen.di.TodoRepository2Factory;
import hbs.com.timetablescreen.di.TodoRepositoryFactory;
import hbs.com.timetablescreen.di.ViewModelModule_ProvideTodoViewModelFactory;
import hbs.com.timetablescreen.di.UseCaseModule;
import hbs.com.timetablescreen.di.UseCaseModule_ProvideUsageUseCaseFactory;
import hbs.com.timetablescreen.di.RepositoryModule_ProvideUsageRepositoryFactory;
import hbs.com.timetablescreen.di.ViewModelModule_ProvideUsageViewModelFactory;
import hbs.com.timetablescreen.di.UtilModule;
import hbs.com.timetablescreen.di.ViewModelFactory;
import hbs.com.timetablescreen.di.ViewModelModule_ProvideViewModelFactoryFactory;
import hbs.com.timetablescreen.di.ViewModelModule;
import hbs.com.timetablescreen.di.activity.ActivityComponent;
import hbs.com.timetablescreen.viewmodel.injection.UiComponent;
import hbs.com.timetablescreen.local.AlarmRepository;
import hbs.com.timetablescreen.local.MemoDao;
import hbs.com.timetablescreen.local.MemoRepository;
import hbs.com.timetablescreen.local.StudyStatsRepository;
import hbs.com.timetablescreen.local.TimeTableItemRepository;
import hbs.com.timetablescreen.local.TimeTableRepository;
import hbs.com.timetablescreen.repository.local.source.TodoItemRepository;
import hbs.com.timetablescreen.local.TodoRepository;
import hbs.com.timetablescreen.local.UsageStatsProvider;
import hbs.com.timetablescreen.repository.sync.MemoUseCase;
import hbs.com.timetablescreen.repository.sync.StudySyncManager;
import hbs.com.timetablescreen.repository.sync.TimeTableInteractor;
import hbs.com.timetablescreen.repository.sync.TodoHistoryInteractor;
import hbs.com.timetablescreen.repository.sync.TodoInteractor;
import hbs.com.timetablescreen.repository.sync.UsageStatsInteractor;
import hbs.com.timetablescreen.cloud.CloudStudyRepository;
import hbs.com.timetablescreen.utils.AdManager;
import hbs.com.timetablescreen.utils.DialogHelper;
import hbs.com.timetablescreen.utils.HourCounter;
import hbs.com.timetablescreen.utils.MemoResourceManager;
import hbs.com.timetablescreen.utils.NotificationHelper;
import hbs.com.timetablescreen.utils.ResourceProvider;
import hbs.com.timetablescreen.utils.billing.BillingManager;
import hbs.com.timetablescreen.ui.crop.CropActivity;
import hbs.com.timetablescreen.ui.crop.CropInjector;
import hbs.com.timetablescreen.ui.crop.CropViewModel;
import hbs.com.timetablescreen.ui.lockscreen.LockScreenActivity;
import hbs.com.timetablescreen.ui.lockscreen.LockScreenFields;
import hbs.com.timetablescreen.ui.option.OptionActivity;
import hbs.com.timetablescreen.ui.option.OptionActivityFieldSetters;
import hbs.com.timetablescreen.ui.option.OptionCommonFragmentFieldSetters;
import hbs.com.timetablescreen.ui.option.OptionCommonFragment;
import hbs.com.timetablescreen.ui.option.OptionFragment;
import hbs.com.timetablescreen.ui.option.OptionFragmentFieldSetters;
import hbs.com.timetablescreen.ui.option.OptionViewModel;
import hbs.com.timetablescreen.ui.profile.ProfileActivity;
import hbs.com.timetablescreen.ui.profile.ProfileActivityFieldSetters;
import hbs.com.timetablescreen.ui.shop.ShopActivity;
import hbs.com.timetablescreen.ui.shop.ShopActivityFieldSetters;
import hbs.com.timetablescreen.ui.shop.removead.FormFieldSetters;
import hbs.com.timetablescreen.ui.shop.removead.RemoveAdFragment;
import hbs.com.timetablescreen.ui.shop.removead.RemoveAdViewModel;
import hbs.com.timetablescreen.ui.shop.subscribe.PaymentFieldSetters;
import hbs.com.timetablescreen.ui.shop.subscribe.SubscribeFragment;
import hbs.com.timetablescreen.ui.shop.subscribe.SubscribeViewModel;
import hbs.com.timetablescreen.ui.timetable.AddTimeTableFragment;
import hbs.com.timetablescreen.ui.timetable.ChangeTimeTableActivity;
import hbs.com.timetablescreen.ui.timetable.ChangeTimeTableFragmentFieldSetters;
import hbs.com.timetablescreen.ui.timetable.ChangeTimeTableFragment;
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity;
import hbs.com.timetablescreen.ui.timetable.TimeTableActivityFieldSetters;
import hbs.com.timetablescreen.ui.timetable.TimeTableFieldSetters;
import hbs.com.timetablescreen.ui.timetable.TimeTableFragment;
import hbs.com.timetablescreen.ui.timetable.TimeTableFragmentFieldSetters;
import hbs.com.timetablescreen.ui.timetable.TimeTableViewModel;
import hbs.com.timetablescreen.ui.timetable_make.TimeTableMakeActivityKotlin;
import hbs.com.timetablescreen.ui.timetable_make.TimeTableMakeInjector;
import hbs.com.timetablescreen.ui.timetable_update.TimeTableUpdateActivity;
import hbs.com.timetablescreen.ui.timetable_update.TimeTableUpdateFragment;
import hbs.com.timetablescreen.ui.timetable_update.TimeTableUpdateInjector;
import hbs.com.timetablescreen.ui.timetable_update.UpdateFieldInjector;
import hbs.com.timetablescreen.ui.timetable_update.memo.MemoFieldInjector;
import hbs.com.timetablescreen.ui.timetable_update.memo.MemoListActivity;
import hbs.com.timetablescreen.ui.timetable_update.memo.MemoListFragment;
import hbs.com.timetablescreen.ui.timetable_update.memo.MemoViewModel;
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_make.MemoDraft;
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_make.MemoMakeActivity;
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_make.MemoMakeInjector;
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_read.MemoReadActivity;
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_read.MemoReadInjector;
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_remove.MemoRemoveActivity;
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_remove.MemoRemoveInjector;
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_remove.MemoRemoveViewModel;
import hbs.com.timetablescreen.ui.todo.TodoFieldInjector;
import hbs.com.timetablescreen.ui.todo.TodoFragment;
import hbs.com.timetablescreen.ui.todo.TodoRegisterActivity;
import hbs.com.timetablescreen.ui.todo.TodoRegisterInjector;
import hbs.com.timetablescreen.ui.todo.TodoUpdateActivity;
import hbs.com.timetablescreen.ui.todo.TodoUpdateInjector;
import hbs.com.timetablescreen.ui.todo.TodoViewModel;
import hbs.com.timetablescreen.ui.usage.UsageActivity;
import hbs.com.timetablescreen.ui.usage.UsageInjector;
import hbs.com.timetablescreen.ui.usage.UsageTimerActivity;
import hbs.com.timetablescreen.ui.usage.UsageTimerInjector;
import hbs.com.timetablescreen.ui.usage.UsageViewModel;
import hbs.com.timetablescreen.ui.goal.GoalFragment;
import hbs.com.timetablescreen.ui.goal.GoalInjector;
import hbs.com.timetablescreen.dashboard.DashboardFragment;
import hbs.com.timetablescreen.dashboard.ScreenInjector;
import hbs.com.timetablescreen.checkstudy.CheckTabsFragment;
import hbs.com.timetablescreen.checkstudy.CheckTimeFragment;
import hbs.com.timetablescreen.checkstudy.CheckTimeViewModel;
import hbs.com.timetablescreen.checkstudy.DatabaseInjector;
import hbs.com.timetablescreen.checkstudy.FieldSetters;
import hbs.com.timetablescreen.checkstudy.StudyStatusFragment;
import hbs.com.timetablescreen.k.TimeSelectionViewModel;
import hbs.com.timetablescreen.k.TimeTableActionViewModel;

import java.util.Map;

/**
 * All state is the module references and Provider fields set once during construction; the nested
 * injector classes read these outer fields directly instead of holding copies.
 */
public final class DaggerAppComponent implements ApplicationComponent {

    /**
     * Kept for the direct provide helpers below, which pass these modules to static factory
     * methods outside the Provider path. The AppModule is not kept here and is reachable only
     * through the providers built from it in initialize.
     */
    private final UtilModule appModule;
    private final ViewModelModule viewModelFactoryProvider;
    private final RepositoryModule dbModule;
    private final UseCaseModule viewModelModule;
    private final DatabaseModule dataModule;

    /**
     * Wrapped in DoubleCheck, so the first get() creates the Context and every later get() returns
     * that same instance; nearly every other provider and direct helper reads it, which is why it
     * is assigned first.
     */
    private Provider<Context> contextProvider;
    /**
     * Usage-stats source built from the context; it is the only input of usageRepoProvider.
     */
    private Provider<UsageStatsProvider> todoRepoProvider;
    private Provider<TodoInteractor> memoRepoProvider;
    private Provider<UsageStatsInteractor> usageRepoProvider;
    private Provider<TodoHistoryInteractor> timeTableProvider;
    private Provider<ViewModel> usageViewModelProvider;
    private Provider<ViewModel> todoProvider;
    private Provider<AppDataBase> appDataBaseProvider;
    private Provider<ViewModel> timetableViewModelProvider;
    /**
     * Cloud study repository built from the context; this one provider object is passed to both
     * the timetable interactor and the check-time interactor.
     */
    private Provider<CloudStudyRepository> usageDaoProvider;
    private Provider<AlarmDataBase> alarmDataBaseProvider;
    private Provider<ViewModel> shopViewModelProvider;
    private Provider<TimeTableDbHelper> timeTableDaoProvider;
    private Provider<TimeTableItemRepository> timeTableRepoProvider;
    private Provider<TodoItemRepository> todoDao2Provider;
    private Provider<TimeTableRepository> todoDaoProvider;
    /**
     * Timetable interactor combining the resource provider and four repositories;
     * timetableViewModelProvider is its only user among the providers.
     */
    private Provider<TimeTableInteractor> timeTableRepoProvider2;
    /**
     * DoubleCheck-wrapped, so one ResourceProvider is shared by every injector that calls
     * settingsProvider.get() and by the providers built from it.
     */
    private Provider<ResourceProvider> settingsProvider;
    private Provider<AlarmRepository> alarmDaoProvider;
    private Provider<ViewModel> lockProvider;
    private Provider<ViewModel> goalProvider;
    /**
     * Check-time data source built from the context and the app database provider.
     */
    private Provider<StudyStatsRepository> goalDaoProvider;
    private Provider<StudySyncManager> userProvider;
    private Provider<ViewModel> optionProvider;
    private Provider<ViewModel> optionViewModelProvider;
    private Provider<ViewModel> memoProvider;
    /**
     * Memo use case shared by three ViewModel providers: memoMakeProvider, memoRemoveProvider and
     * memoProvider.
     */
    private Provider<MemoUseCase> usageProvider;
    private Provider<MemoRepository> memoDaoProvider;
    /**
     * One memo database provider feeds both memoDaoProvider and memoRepositoryProvider.
     */
    private Provider<MemoDataBase> memoDataBaseProvider;
    private Provider<MemoDao> memoRepositoryProvider;
    private Provider<ViewModel> memoRemoveProvider;
    private Provider<TodoRepository> profileProvider;
    private Provider<ViewModel> memoMakeProvider;
    private Provider<ViewModel> cropProvider;
    /**
     * DoubleCheck-wrapped MemoResourceManager built from settingsProvider, so it can only be
     * created after that field is set.
     */
    private Provider<MemoResourceManager> sharedPrefsProvider;

    /**
     * Private, so instances come only from Builder.build, which ensures no module argument is
     * null: AppModule is checked and the others are defaulted. The AppModule is handed to
     * initialize but not stored, so only the providers built there keep it.
     */
    private DaggerAppComponent(AppModule applicationModule, ViewModelModule viewModelFactoryProvider,
                               RepositoryModule dbModule, UseCaseModule viewModelModule, DatabaseModule dataModule,
                               UtilModule appModule) {
        // Module fields are assigned before initialize runs; initialize reads its parameters
        // rather than these fields, but the direct provide helpers called later read the fields.
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appModule = appModule;
        this.dbModule = dbModule;
        this.viewModelModule = viewModelModule;
        this.dataModule = dataModule;

        initialize(applicationModule, viewModelFactoryProvider, dbModule, viewModelModule, dataModule, appModule);
    }

    /**
     * Builds a new ViewModelFactory on every call from a freshly assembled map, so two injections
     * never share a factory object, though they share the providers inside it. It must only run
     * after initialize, because the map puts each provider field and ImmutableMap rejects a null
     * value with NullPointerException.
     */
    private ViewModelFactory viewModelFactory() {
        return ViewModelModule_ProvideViewModelFactoryFactory.provideViewModelFactory(viewModelFactoryProvider, viewModelMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule applicationModule, ViewModelModule viewModelModuleProvider,
                            RepositoryModule dbModule, UseCaseModule viewModelModule, DatabaseModule dataModule,
                            UtilModule appModule) {
        // Factories keep the providers handed to them, so each provider is built after its dependencies.
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(applicationModule));
        // Reads contextProvider, so it must follow it; the DoubleCheck wrap makes the
        // ResourceProvider shared across the whole graph.
        this.settingsProvider = DoubleCheck.provider(ResourceProviderFactory.create(applicationModule, contextProvider));
        // Timetable chain: the DB helper feeds the item repository, while the timetable and cloud
        // repositories come straight from the context.
        this.timeTableDaoProvider = DaoFactory.create(dbModule, contextProvider);
        this.timeTableRepoProvider = TimeTableItemRepositoryFactory.create(dbModule, timeTableDaoProvider);
        this.todoDaoProvider = TimeTableRepositoryFactory.create(dbModule, contextProvider);
        this.usageDaoProvider = SettingsFactory.create(dbModule, contextProvider);
        // The alarm database comes from DatabaseModule while its repository comes from
        // RepositoryModule, so the database provider has to exist first.
        this.alarmDataBaseProvider = AlarmDataBaseFactory.create(dataModule, contextProvider);
        this.alarmDaoProvider = AlarmDaoFactory.create(dbModule, alarmDataBaseProvider);
        // Five inputs: the cached resource provider plus the item, timetable, cloud and alarm
        // repository providers; the resulting interactor is the only dependency of the timetable
        // ViewModel provider.
        this.timeTableRepoProvider2 = UseCaseModule_ProvideTimeTableUseCaseFactory.create(viewModelModule, settingsProvider, timeTableRepoProvider, todoDaoProvider, usageDaoProvider, alarmDaoProvider);
        this.timetableViewModelProvider = TimeTableViewModelFactory.create(viewModelModuleProvider, timeTableRepoProvider2);

        // Check-time chain: the data source takes both the context and the app database provider,
        // and the check-time interactor reuses the cloud repository provider created in the
        // timetable chain.
        this.appDataBaseProvider = AppDataBaseFactory.create(dataModule, contextProvider);
        this.goalDaoProvider = DataSourceFactory.create(dbModule, contextProvider, appDataBaseProvider);
        this.userProvider = UseCaseModule_ProvideCheckTimeUseCaseFactory.create(viewModelModule, usageDaoProvider, goalDaoProvider);
        // Stored in lockProvider and registered under CheckTimeViewModel in viewModelMap; it also
        // receives the shared resource provider.
        this.lockProvider = CheckTimeViewModelFactory.create(viewModelModuleProvider, userProvider, settingsProvider);
        // These two providers take only the module, so their position relative to the other
        // assignments does not matter.
        this.optionViewModelProvider = OptionViewModelFactory.create(viewModelModuleProvider);
        this.shopViewModelProvider = ShopViewModelFactory.create(viewModelModuleProvider);

        // Usage chain: context, then usage source, then usage interactor, then usage ViewModel
        // provider; each step takes the previous provider.
        this.todoRepoProvider = RepositoryModule_ProvideUsageRepositoryFactory.create(dbModule, contextProvider);
        this.usageRepoProvider = UseCaseModule_ProvideUsageUseCaseFactory.create(viewModelModule, todoRepoProvider);
        this.usageViewModelProvider = ViewModelModule_ProvideUsageViewModelFactory.create(viewModelModuleProvider, usageRepoProvider);

        this.todoDao2Provider = TodoRepository2Factory.create(dbModule, contextProvider);
        this.memoRepoProvider = UseCaseModule_ProvideTodoUseCaseFactory.create(viewModelModule, todoDao2Provider);
        this.profileProvider = TodoRepositoryFactory.create(dbModule, contextProvider);
        this.timeTableProvider = UseCaseModule_ProvideTodoHistoryUseCaseFactory.create(viewModelModule, profileProvider);
        this.todoProvider = ViewModelModule_ProvideTodoViewModelFactory.create(viewModelModuleProvider, memoRepoProvider, timeTableProvider);

        // Memo chain: one memo database provider feeds two repositories, both go into the memo use
        // case, and that single use-case provider is handed to three ViewModel providers.
        this.memoDataBaseProvider = MemoDataBaseFactory.create(dataModule, contextProvider);
        this.memoDaoProvider = MemoRepositoryFactory.create(dbModule, memoDataBaseProvider);
        this.memoRepositoryProvider = MemoDaoFactory.create(dbModule, memoDataBaseProvider);
        this.usageProvider = UseCaseModule_ProvideMemoUseCaseFactory.create(viewModelModule, memoDaoProvider, memoRepositoryProvider);
        this.memoMakeProvider = MemoMakeViewModelFactory.create(viewModelModuleProvider, this.usageProvider);
        this.memoRemoveProvider = MemoRemoveViewModelFactory.create(viewModelModuleProvider, usageProvider);
        this.memoProvider = MemoViewModelFactory.create(viewModelModuleProvider, usageProvider);

        // Remaining parameterless ViewModel providers, registered under TimeSelectionViewModel,
        // TimeTableActionViewModel and CropViewModel.
        this.goalProvider = AboutViewModelFactory.create(viewModelModuleProvider);
        this.optionProvider = SettingsViewModelFactory.create(viewModelModuleProvider);
        this.cropProvider = CropViewModelFactory.create(viewModelModuleProvider);
        // Placed last because it reads settingsProvider; like the context and resource provider it
        // is DoubleCheck-wrapped, so all memo screens receive one instance.
        this.sharedPrefsProvider = DoubleCheck.provider(MemoResourceManagerFactory.create(applicationModule, settingsProvider));
    }

    /**
     * The constructor is private, so this is the only way to create the component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * AdManager built from the cached context through a static factory call; the profile activity
     * and timetable fragment injectors receive it, and each call runs the factory method again.
     */
    private AdManager provideSettings() {
        return AdManagerFactory.provideAppUtils(contextProvider.get());
    }

    /**
     * Calls the module method again on each call instead of reading timeTableDaoProvider;
     * provideMemoDao builds on it and the timetable update activity receives its result directly.
     */
    private TimeTableDbHelper provideTimeTableDao() {
        return DaoFactory.provideBaseDao(dbModule, contextProvider.get());
    }

    private AlarmDataBase provideAlarmDataBase() {
        return AlarmDataBaseFactory.provideAlarmDataBase(dataModule, contextProvider.get());
    }

    /**
     * Calls provideAlarmDataBase each time rather than reading alarmDataBaseProvider, so the
     * direct path and the provider path run the alarm module methods separately.
     */
    private AlarmRepository provideAlarmDao() {
        return AlarmDaoFactory.provideAlarmDao(dbModule, provideAlarmDataBase());
    }

    /**
     * Used by the check-time and study-status fragment injectors; each injection runs the module
     * method again instead of reading appDataBaseProvider.
     */
    private AppDataBase provideAppDataBase() {
        return AppDataBaseFactory.provideAppDataBase(dataModule, contextProvider.get());
    }
    /**
     * BillingManager from UtilModule, the cached context and the cached resource provider;
     * ShopActivity and TimeTableActivity receive it.
     */
    private BillingManager provideAdManager() {
        return BillingManagerFactory.provideScheduleHelper(appModule, contextProvider.get(), settingsProvider.get());
    }

    /**
     * Cloud repository from the context; one of the four repositories the timetable interactor
     * receives on the direct path.
     */
    private CloudStudyRepository provideUsageDao() {
        return SettingsFactory.provideSettingsHolder(dbModule, contextProvider.get());
    }

    /**
     * Maps each ViewModel class to a provider assigned in initialize; there are exactly 12
     * entries. The size passed to the builder is only a capacity hint, so adding more entries
     * still builds, but putting a class twice makes build() throw IllegalArgumentException, so
     * every new entry needs a distinct key. Example: a factory built from this map holds
     * lockProvider under CheckTimeViewModel.class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(12)
                .put(TimeTableViewModel.class, timetableViewModelProvider)
                .put(CheckTimeViewModel.class, lockProvider)
                .put(OptionViewModel.class, optionViewModelProvider)
                .put(RemoveAdViewModel.class, shopViewModelProvider)
                .put(UsageViewModel.class, usageViewModelProvider)
                .put(TodoViewModel.class, todoProvider)
                .put(MemoDraft.class, memoMakeProvider)
                .put(MemoRemoveViewModel.class, memoRemoveProvider)
                .put(MemoViewModel.class, memoProvider)
                .put(TimeSelectionViewModel.class, goalProvider)
                .put(TimeTableActionViewModel.class, optionProvider)
                .put(CropViewModel.class, cropProvider)
                .build();
    }

    /**
     * HourCounter from the cached context; only TimeTableActivity receives it, through setCounter.
     */
    private HourCounter provideDateUtils() {
        return HourCounterFactory.provideResourceUtils(contextProvider.get());
    }

    /**
     * NotificationHelper from the cached context; TimeTableActivity receives it through
     * setRepository.
     */
    private NotificationHelper provideTimeFormat() {
        return NotificationHelperFactory.provideWebUtils(contextProvider.get());
    }

    private TimeTableRepository provideTodoDao() {
        return TimeTableRepositoryFactory.providePrefsDao(dbModule, contextProvider.get());
    }

    /**
     * Chains through provideTimeTableDao, so each call runs both module methods in turn.
     */
    private TimeTableItemRepository provideMemoDao() {
        return TimeTableItemRepositoryFactory.provideBaseRepo(dbModule, provideTimeTableDao());
    }

    /**
     * Assembles the whole timetable interactor input set on each call: the resource provider from
     * its cache, then the item, timetable, cloud and alarm repositories through the direct
     * helpers, in the same argument order as the provider built in initialize. Only
     * timeTableViewModel calls it.
     */
    private TimeTableInteractor provideTimeTableRepository() {
        return UseCaseModule_ProvideTimeTableUseCaseFactory.provideTimeTableUseCase(viewModelModule, settingsProvider.get(), provideMemoDao(), provideTodoDao()
                , provideUsageDao(), provideAlarmDao());
    }

    /**
     * Returns without setting anything on the application.
     */
    @Override
    public void inject(LockApplication lockApplication) {

    }

    @Override
    public ActivityComponent.ActivityComponentBuilder activityBuilder() {
        return new ActivityInjectorFactory();
    }

    /**
     * Each build() returns a new ActivityInjector, which reads the outer component's fields
     * instead of copying them, so all injectors see the same providers.
     */
    private final class ActivityInjectorFactory implements ActivityComponent.ActivityComponentBuilder {
        @Override
        public ActivityComponent build() {
            return new ActivityInjector();
        }
    }

    /**
     * Per-activity injection: each overload that does work forwards to a private helper that sets
     * fields through a static setter class and then returns the same activity it was given.
     */
    private final class ActivityInjector implements ActivityComponent {

        /**
         * Only the ViewModel factory is set.
         */
        private CropActivity injectCropActivity(CropActivity cropActivity) {
            CropInjector.setDependency(cropActivity, viewModelFactory());
            return cropActivity;
        }

        private UsageActivity injectUsageActivity(UsageActivity usageActivity) {
            UsageInjector.injectViewModel(usageActivity, viewModelFactory());
            return usageActivity;
        }

        /**
         * Receives the BillingManager rather than any ViewModel.
         */
        private ShopActivity injectShopActivity(ShopActivity shopActivity) {
            ShopActivityFieldSetters.setBilling(shopActivity, provideAdManager());
            return shopActivity;
        }

        private OptionActivity injectOptionActivity(OptionActivity optionActivity) {
            OptionActivityFieldSetters.setTimeTable(optionActivity, viewModelFactory());
            return optionActivity;
        }

        /**
         * Receives a ViewModel factory and the shared MemoResourceManager; the second setter reads
         * the DoubleCheck cache, so every memo screen gets the same instance.
         */
        private MemoMakeActivity injectMemoMakeActivity(MemoMakeActivity memoMakeActivity) {
            MemoMakeInjector.injectViewModel(memoMakeActivity, viewModelFactory());
            MemoMakeInjector.injectPreferences(memoMakeActivity, sharedPrefsProvider.get());
            return memoMakeActivity;
        }

        /**
         * The ViewModel factory and the tooltip helper are set independently; neither setter
         * depends on the other.
         */
        private TimeTableMakeActivityKotlin injectTimeTableMakeActivity(TimeTableMakeActivityKotlin timeTableMakeActivity) {
            TimeTableMakeInjector.injectViewModel(timeTableMakeActivity, viewModelFactory());
            // TooltipHelperFactory is called statically with no module, so it needs no component
            // state.
            TimeTableMakeInjector.injectSettings(timeTableMakeActivity, TooltipHelperFactory.provideDeviceInfo());

            return timeTableMakeActivity;
        }

        private MemoReadActivity injectMemoReadActivity(MemoReadActivity memoReadActivity) {
            MemoReadInjector.injectViewModel(memoReadActivity, viewModelFactory());
            return memoReadActivity;
        }

        /**
         * Only the shared resource provider is set; no ViewModel factory.
         */
        private UsageTimerActivity injectUsageTimerActivity(UsageTimerActivity usageTimerActivity) {
            UsageTimerInjector.injectTimer(usageTimerActivity, settingsProvider.get());
            return usageTimerActivity;
        }

        /**
         * Receives the AdManager from provideSettings and the shared resource provider.
         */
        private ProfileActivity injectProfileActivity(ProfileActivity profileActivity) {
            ProfileActivityFieldSetters.setImageStore(profileActivity, provideSettings());
            ProfileActivityFieldSetters.setPreferences(profileActivity, settingsProvider.get());
            return profileActivity;
        }

        /**
         * Sets seven members in this order; DialogHelper is constructed here, so each injection
         * gets a new one, while the resource provider is the shared cached instance.
         */
        private TimeTableActivity injectTimeTableActivity(TimeTableActivity timeTableActivity) {
            TimeTableActivityFieldSetters.setTimeTable(timeTableActivity, viewModelFactory());
            TimeTableActivityFieldSetters.setRepository(timeTableActivity, provideTimeFormat());
            TimeTableActivityFieldSetters.setCounter(timeTableActivity, provideDateUtils());
            TimeTableActivityFieldSetters.setPreferences(timeTableActivity, settingsProvider.get());
            TimeTableActivityFieldSetters.setListener(timeTableActivity, new DialogHelper());
            TimeTableActivityFieldSetters.setHandler(timeTableActivity, provideAdManager());
            TimeTableActivityFieldSetters.setDataSource(timeTableActivity, TooltipHelperFactory.provideDeviceInfo());

            return timeTableActivity;
        }

        private TodoUpdateActivity injectTodoUpdateActivity(TodoUpdateActivity todoUpdateActivity) {
            TodoUpdateInjector.injectViewModel(todoUpdateActivity, viewModelFactory());
            return todoUpdateActivity;
        }

        private TimeTableUpdateActivity injectTimeTableUpdateActivity(TimeTableUpdateActivity timeTableUpdateActivity) {
            TimeTableUpdateInjector.injectViewModel(timeTableUpdateActivity, viewModelFactory());
            // TimeTableDbHelper comes from the direct helper, not timeTableDaoProvider, so the
            // module method runs on each injection.
            TimeTableUpdateInjector.injectDao(timeTableUpdateActivity, provideTimeTableDao());
            TimeTableUpdateInjector.injectPreferences(timeTableUpdateActivity, sharedPrefsProvider.get());
            return timeTableUpdateActivity;
        }

        @Override
        public void inject(UsageTimerActivity usageTimerActivity) {
            injectUsageTimerActivity(usageTimerActivity);
        }

        /**
         * No members are set for MemoListActivity.
         */
        @Override
        public void inject(MemoListActivity memoListActivity) {
        }

        @Override
        public void inject(MemoReadActivity memoReadActivity) {
            injectMemoReadActivity(memoReadActivity);
        }

        /**
         * No members are set for ChangeTimeTableActivity.
         */
        @Override
        public void inject(ChangeTimeTableActivity changeTimeTableActivity) {
        }

        @Override
        public void inject(TimeTableActivity timeTableActivity) {
            injectTimeTableActivity(timeTableActivity);
        }

        /**
         * Builds the ViewModel with its constructor and the direct-path interactor, bypassing the
         * map; the lock screen therefore gets an instance separate from any made through
         * timetableViewModelProvider.
         */
        private TimeTableViewModel timeTableViewModel() {
            return new TimeTableViewModel(provideTimeTableRepository());
        }

        /**
         * Receives the ViewModel factory and the shared resource provider.
         */
        private TodoRegisterActivity injectTodoRegisterActivity(TodoRegisterActivity todoRegisterActivity){
            TodoRegisterInjector.injectViewModel(todoRegisterActivity, viewModelFactory());
            TodoRegisterInjector.injectTimer(todoRegisterActivity, settingsProvider.get());
            return todoRegisterActivity;
        }

        @Override
        public void inject(UsageActivity usageActivity) {
            injectUsageActivity(usageActivity);
        }

        @Override
        public void inject(ProfileActivity profileActivity) {
            injectProfileActivity(profileActivity);
        }

        /**
         * The lock screen receives a ready ViewModel instead of a factory, plus the shared
         * resource provider.
         */
        private LockScreenActivity injectLockScreenActivity(LockScreenActivity lockScreenActivity) {
            LockScreenFields.setPresenter(lockScreenActivity, timeTableViewModel());
            LockScreenFields.setPrefs(lockScreenActivity, settingsProvider.get());
            return lockScreenActivity;
        }

        /**
         * Receives the ViewModel factory and the shared MemoResourceManager.
         */
        private MemoRemoveActivity injectMemoRemoveActivity(MemoRemoveActivity memoRemoveActivity) {
            MemoRemoveInjector.injectViewModel(memoRemoveActivity, viewModelFactory());
            MemoRemoveInjector.injectPreferences(memoRemoveActivity, sharedPrefsProvider.get());

            return memoRemoveActivity;
        }

        @Override
        public void inject(ShopActivity shopActivity) {
            injectShopActivity(shopActivity);
        }

        @Override
        public void inject(TodoUpdateActivity todoUpdateActivity) {
            injectTodoUpdateActivity(todoUpdateActivity);
        }

        /**
         * Returns a new fragment-injector builder per call; it is an inner class of this injector,
         * so it can only be reached through an ActivityInjector instance.
         */
        @Override
        public UiComponent.UiComponentBuilder uiComponentBuilder() {
            return new FragmentInjectorFactory();
        }

        @Override
        public void inject(MemoMakeActivity memoMakeActivity) {
            injectMemoMakeActivity(memoMakeActivity);
        }

        /**
         * No members are set for GoalActivity.
         */
        @Override
        public void inject(GoalActivity goalActivity) {
        }

        @Override
        public void inject(LockScreenActivity lockScreenActivity) {
            injectLockScreenActivity(lockScreenActivity);
        }

        @Override
        public void inject(MemoRemoveActivity memoRemoveActivity) {
            injectMemoRemoveActivity(memoRemoveActivity);
        }

        @Override
        public void inject(CropActivity cropActivity) {
            injectCropActivity(cropActivity);
        }

        @Override
        public void inject(TimeTableUpdateActivity timeTableUpdateActivity) {
            injectTimeTableUpdateActivity(timeTableUpdateActivity);
        }

        @Override
        public void inject(OptionActivity optionActivity) {
            injectOptionActivity(optionActivity);
        }

        @Override
        public void inject(TodoRegisterActivity todoRegisterActivity) {
            injectTodoRegisterActivity(todoRegisterActivity);
        }

        @Override
        public void inject(TimeTableMakeActivityKotlin timeTableMakeActivity) {
            injectTimeTableMakeActivity(timeTableMakeActivity);
        }

        /**
         * build() returns a new FragmentInjector each time; all state it uses lives in the outer
         * component.
         */
        private final class FragmentInjectorFactory implements UiComponent.UiComponentBuilder {
            @Override
            public UiComponent build() {
                return new FragmentInjector();
            }
        }

        /**
         * Same pattern for fragments: each overload that does work forwards to its helper, which
         * sets fields through a static setter class and returns the same fragment.
         */
        private final class FragmentInjector implements UiComponent {

            /**
             * Six members: the shared resource provider, a new DialogHelper, the tooltip helper, a
             * ViewModel factory, the AdManager and the shared MemoResourceManager.
             */
            private TimeTableFragment injectTimeTableFragment(TimeTableFragment timeTableFragment) {
                TimeTableFragmentFieldSetters.setPreferences(timeTableFragment, settingsProvider.get());
                TimeTableFragmentFieldSetters.setListener(timeTableFragment, new DialogHelper());
                TimeTableFragmentFieldSetters.setDataSource(timeTableFragment, TooltipHelperFactory.provideDeviceInfo());
                TimeTableFragmentFieldSetters.setTimeTable(timeTableFragment, viewModelFactory());
                TimeTableFragmentFieldSetters.setAdapter(timeTableFragment, provideSettings());
                TimeTableFragmentFieldSetters.setMediator(timeTableFragment, sharedPrefsProvider.get());
                return timeTableFragment;
            }

            /**
             * Receives a ViewModel factory, the shared resource provider and the tooltip helper.
             */
            private OptionFragment injectOptionFragment(OptionFragment actionFragment) {
                OptionFragmentFieldSetters.setTimeTableHolder(actionFragment, viewModelFactory());
                OptionFragmentFieldSetters.setPreferences(actionFragment, settingsProvider.get());
                OptionFragmentFieldSetters.setDataSource(actionFragment, TooltipHelperFactory.provideDeviceInfo());
                return actionFragment;
            }

            private TodoFragment injectTodoFragment(TodoFragment todoFragment) {
                TodoFieldInjector.injectViewModel(todoFragment, viewModelFactory());
                TodoFieldInjector.injectTimer(todoFragment, settingsProvider.get());
               return todoFragment;
            }

            /**
             * The resource provider is set before the ViewModel factory; the two setters are
             * independent.
             */
            private GoalFragment injectGoalFragment(GoalFragment goalFragment) {
                GoalInjector.setUtils(goalFragment, settingsProvider.get());
                GoalInjector.setSettings(goalFragment, viewModelFactory());
                return goalFragment;
            }

            /**
             * Receives a RemoveAdViewModel made with new here, not the provider registered under
             * RemoveAdViewModel.class in viewModelMap, so this fragment never goes through
             * shopViewModelProvider.
             */
            private RemoveAdFragment injectRemoveAdFragment(RemoveAdFragment adFragment) {
                FormFieldSetters.setHandler(adFragment, new RemoveAdViewModel());
                return adFragment;
            }

            private AddTimeTableFragment injectAddTimeTableFragment(AddTimeTableFragment addTimeTableFragment) {
                TimeTableFieldSetters.setTimeTable(addTimeTableFragment, viewModelFactory());
                return addTimeTableFragment;
            }

            /**
             * Three members: ViewModel factory, shared resource provider and shared
             * MemoResourceManager.
             */
            private MemoListFragment injectMemoFragment(MemoListFragment memoListFragment) {
                MemoFieldInjector.injectViewModel(memoListFragment, viewModelFactory());
                MemoFieldInjector.injectTimer(memoListFragment, settingsProvider.get());
                MemoFieldInjector.injectPreferences(memoListFragment, sharedPrefsProvider.get());
                return memoListFragment;
            }

            private ChangeTimeTableFragment injectChangeTimeTableFragment(ChangeTimeTableFragment changeTimeTableFragment) {
                ChangeTimeTableFragmentFieldSetters.setTimeTable(changeTimeTableFragment, viewModelFactory());
                return changeTimeTableFragment;
            }

            /**
             * Three members; the database comes from provideAppDataBase, so each injection runs
             * the module method instead of using appDataBaseProvider.
             */
            private CheckTimeFragment injectCheckTimeFragment(CheckTimeFragment checkTimeFragment) {
                FieldSetters.setUtils(checkTimeFragment, settingsProvider.get());
                FieldSetters.setSettings(checkTimeFragment, viewModelFactory());
                FieldSetters.setDatabase(checkTimeFragment, provideAppDataBase());
                return checkTimeFragment;
            }

            /**
             * Like the remove-ad fragment, receives a SubscribeViewModel constructed here;
             * SubscribeViewModel has no entry in viewModelMap.
             */
            private SubscribeFragment injectSubscribeFragment(SubscribeFragment adFragment) {
                PaymentFieldSetters.setHandler(adFragment, new SubscribeViewModel());
                return adFragment;
            }

            private OptionCommonFragment injectOptionCommonFragment(OptionCommonFragment actionFragment) {
                OptionCommonFragmentFieldSetters.setHelper(actionFragment, settingsProvider.get());
                OptionCommonFragmentFieldSetters.setTimeTableBinder(actionFragment, viewModelFactory());
                return actionFragment;
            }

            /**
             * Three members: ViewModel factory, shared MemoResourceManager and tooltip helper.
             */
            private TimeTableUpdateFragment injectTimeTableUpdateFragment(TimeTableUpdateFragment timeTableUpdateFragment) {
                UpdateFieldInjector.injectViewModel(timeTableUpdateFragment, viewModelFactory());
                UpdateFieldInjector.injectPreferences(timeTableUpdateFragment, sharedPrefsProvider.get());
                UpdateFieldInjector.injectSettings(timeTableUpdateFragment, TooltipHelperFactory.provideDeviceInfo());
                return timeTableUpdateFragment;
            }

            private DashboardFragment injectAlarmFragment(DashboardFragment alarmFragment) {
                ScreenInjector.injectDependency(alarmFragment, viewModelFactory());
                return alarmFragment;
            }

            /**
             * Only the app database is set, through the same direct path as the check-time
             * fragment.
             */
            private StudyStatusFragment injectStudyStatusFragment(StudyStatusFragment checkTimeFragment) {
                DatabaseInjector.setDatabase(checkTimeFragment, provideAppDataBase());
                return checkTimeFragment;
            }


            /**
             * No members are set for CheckTabsFragment.
             */
            @Override
            public void inject(CheckTabsFragment checkTabsFragment) {
            }

            @Override
            public void inject(TimeTableUpdateFragment timeTableUpdateFragment) {
                injectTimeTableUpdateFragment(timeTableUpdateFragment);
            }

            @Override
            public void inject(CheckTimeFragment checkTimeFragment) {
                injectCheckTimeFragment(checkTimeFragment);
            }

            @Override
            public void inject(DashboardFragment alarmFragment) {
                injectAlarmFragment(alarmFragment);
            }

            @Override
            public void inject(TodoFragment todoFragment) {
                injectTodoFragment(todoFragment);
            }

            @Override
            public void inject(MemoListFragment memoListFragment) {
                injectMemoFragment(memoListFragment);
            }

            @Override
            public void inject(AddTimeTableFragment addTimeTableFragment) {
                injectAddTimeTableFragment(addTimeTableFragment);
            }

            @Override
            public void inject(OptionFragment optionFragment) {
                injectOptionFragment(optionFragment);
            }

            @Override
            public void inject(GoalFragment goalFragment) {
                injectGoalFragment(goalFragment);
            }

            @Override
            public void inject(StudyStatusFragment studyStatusFragment) {
                injectStudyStatusFragment(studyStatusFragment);
            }

            @Override
            public void inject(OptionCommonFragment optionCommonFragment) {
                injectOptionCommonFragment(optionCommonFragment);
            }

            @Override
            public void inject(RemoveAdFragment adFragment) {
                injectRemoveAdFragment(adFragment);
            }

            @Override
            public void inject(SubscribeFragment subscribeFragment) {
                injectSubscribeFragment(subscribeFragment);
            }

            @Override
            public void inject(TimeTableFragment timeTableFragment) {
                injectTimeTableFragment(timeTableFragment);
            }

            @Override
            public void inject(ChangeTimeTableFragment changeTimeTableFragment) {
                injectChangeTimeTableFragment(changeTimeTableFragment);
            }
        }
    }

    /**
     * Collects the modules; only AppModule has a setter, so the other five fields are always null
     * when build runs and are replaced by new default instances.
     */
    public static final class Builder {
        private AppModule module;
        private ViewModelModule viewModelFactoryProvider;
        private RepositoryModule dbModule;
        private UseCaseModule viewModelModule;
        private DatabaseModule dataModule;
        private UtilModule appModule;

        /**
         * checkNotNull rejects null with NullPointerException; calling it twice keeps the last
         * module passed.
         */
        public Builder module(AppModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Throws IllegalStateException if module was never set, before any defaults are created.
         * Example: builder().build() without module fails, while builder().module(m).build()
         * yields a component holding m and five newly created modules.
         */
        public ApplicationComponent build() {
            Preconditions.checkBuilderRequirement(module, AppModule.class);
            if (viewModelFactoryProvider == null) {
                this.viewModelFactoryProvider = new ViewModelModule();
            }
            if (dbModule == null) {
                this.dbModule = new RepositoryModule();
            }
            if (viewModelModule == null) {
                this.viewModelModule = new UseCaseModule();
            }
            if (dataModule == null) {
                this.dataModule = new DatabaseModule();
            }
            if (appModule == null) {
                this.appModule = new UtilModule();
            }
            return new DaggerAppComponent(module, viewModelFactoryProvider, dbModule, viewModelModule, dataModule, appModule);
        }

        /**
         * Private, so builders are obtained only through DaggerAppComponent.builder().
         */
        private Builder() {
        }
    }
}
