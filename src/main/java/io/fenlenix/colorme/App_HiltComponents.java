/*
 * Declares the app's tree of dependency injection components and links each parent to its
 * children. SingletonC is the root and, through builder modules, owns ActivityRetainedC and
 * ServiceC. ActivityRetainedC owns ActivityC and ViewModelC, ActivityC owns FragmentC and ViewC,
 * and FragmentC owns ViewWithFragmentC. Each builder module names its subcomponent as a child and
 * binds that subcomponent's Builder to the matching library builder type, which is how a parent is
 * asked for a new child. A child sees its ancestors' bindings but not a sibling's or descendant's.
 */
package io.fenlenix.colorme;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import io.fenlenix.colorme.di.AuthModule;
import io.fenlenix.colorme.di.DispatcherModule;
import io.fenlenix.colorme.di.NetworkModule;
import io.fenlenix.colorme.di.RepoModule;
import io.fenlenix.colorme.ui.NavGraphViewModel_HiltModules;
import io.fenlenix.colorme.ui.analysis.AnalysisViewModel_HiltModules;
import io.fenlenix.colorme.ui.analysisResult.AnalysisResultViewModel_HiltModules;
import io.fenlenix.colorme.ui.home.HistoryScreenViewModel_HiltModules;
import io.fenlenix.colorme.ui.home.HomeViewModel_HiltModules;
import io.fenlenix.colorme.ui.invitation.InvitationViewModel_HiltModules;
import io.fenlenix.colorme.ui.login.LoginViewModel_HiltModules;
import io.fenlenix.colorme.ui.purchase.PurchaseViewModel_HiltModules;
import io.fenlenix.colorme.ui.setting.SettingViewModel_HiltModules;

import javax.inject.Singleton;

public final class App_HiltComponents {
    /**
     * Private so the class is never instantiated; it only groups the nested types.
     */
    private App_HiltComponents() {
    }

    /**
     * View model component, a child of ActivityRetainedC. It holds the bind modules of the nine
     * app view models plus the view model factory module, while the matching key modules sit on
     * ActivityRetainedC, so each view model appears in both lists. The factories entry point lets
     * the view model factory read bindings from here.
     */
    @Subcomponent(modules = {AnalysisResultViewModel_HiltModules.BindsModule.class, AnalysisViewModel_HiltModules.BindsModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, HistoryScreenViewModel_HiltModules.BindsModule.class, HomeViewModel_HiltModules.BindsModule.class, InvitationViewModel_HiltModules.BindsModule.class, LoginViewModel_HiltModules.BindsModule.class, NavGraphViewModel_HiltModules.BindsModule.class, PurchaseViewModel_HiltModules.BindsModule.class, SettingViewModel_HiltModules.BindsModule.class})
    public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * Installing this module on ActivityRetainedC is what makes ViewModelC its child.
     */
    @dagger.Module(subcomponents = {ViewModelC.class})
    interface ViewModelCBuilderModule {
        // Aliases ViewModelComponentBuilder to ViewModelC.Builder; every builder module below uses
        // the same pattern for its own pair of types.
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * Per-activity component, a child of ActivityRetainedC. AuthModule is installed here, so its
     * bindings reach ActivityC, FragmentC, ViewC and ViewWithFragmentC but not SingletonC,
     * ServiceC or ViewModelC. Implementing MainActivity_GeneratedInjector puts MainActivity's
     * injection in this component, and its entry points let fragments and views get their child
     * builders.
     */
    @Subcomponent(modules = {FragmentCBuilderModule.class, ViewCBuilderModule.class, AuthModule.class, HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
    public static abstract class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector {

        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Installed on ActivityRetainedC, making ActivityC its child.
     */
    @dagger.Module(subcomponents = {ActivityC.class})
    interface ActivityCBuilderModule {
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * Per-fragment component, a child of ActivityC, so it inherits activity bindings including
     * AuthModule's; its only module adds ViewWithFragmentC below it.
     */
    @Subcomponent(modules = {ViewWithFragmentCBuilderModule.class})
    public static abstract class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {

        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * Installed on ActivityC, making FragmentC its child.
     */
    @dagger.Module(subcomponents = {FragmentC.class})
    interface FragmentCBuilderModule {
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * View component with no modules, a child of ActivityC; it sees only inherited bindings.
     */
    @Subcomponent
    public static abstract class ViewC implements ViewComponent, GeneratedComponent {

        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * Installed on ActivityC, making ViewC its child.
     */
    @dagger.Module(subcomponents = {ViewC.class})
    interface ViewCBuilderModule {
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * Component for views inside fragments, with no modules; as a child of FragmentC it sees
     * fragment, activity and singleton bindings.
     */
    @Subcomponent
    public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {

        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Installed on FragmentC, making ViewWithFragmentC its child.
     */
    @dagger.Module(subcomponents = {ViewWithFragmentC.class})
    interface ViewWithFragmentCBuilderModule {
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    /**
     * Service component, a direct child of SingletonC, so activity-level bindings such as
     * AuthModule's do not reach it.
     */
    @Subcomponent
    public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {

        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {
        }
    }

    /**
     * Installed on SingletonC, making ServiceC its child.
     */
    @dagger.Module(subcomponents = {ServiceC.class})
    interface ServiceCBuilderModule {
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }

    /**
     * Activity-retained component, a child of SingletonC and parent of ActivityC and ViewModelC. A
     * binding with this scope is created once per instance of this component and shared by its
     * children. It holds the nine view model key modules plus the saved-state and lifecycle
     * modules.
     */
    @Subcomponent(modules = {AnalysisResultViewModel_HiltModules.KeyModule.class, AnalysisViewModel_HiltModules.KeyModule.class, ActivityCBuilderModule.class, ViewModelCBuilderModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HiltWrapper_SavedStateHandleModule.class, HistoryScreenViewModel_HiltModules.KeyModule.class, HomeViewModel_HiltModules.KeyModule.class, InvitationViewModel_HiltModules.KeyModule.class, LoginViewModel_HiltModules.KeyModule.class, NavGraphViewModel_HiltModules.KeyModule.class, PurchaseViewModel_HiltModules.KeyModule.class, SettingViewModel_HiltModules.KeyModule.class})
    @ActivityRetainedScoped
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Installed on SingletonC, making ActivityRetainedC its child.
     */
    @dagger.Module(subcomponents = {ActivityRetainedC.class})
    interface ActivityRetainedCBuilderModule {
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Root component; Singleton-scoped bindings are created once per instance of it. The
     * dispatcher, network, repository and application context modules here are visible to every
     * component below, and implementing App_GeneratedInjector makes it the one that injects App.
     */
    @Singleton
    @Component(modules = {ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class, ApplicationContextModule.class, DispatcherModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, NetworkModule.class, RepoModule.class})
    public static abstract class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, App_GeneratedInjector {
    }
}
