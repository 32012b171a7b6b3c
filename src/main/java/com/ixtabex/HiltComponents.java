/*
 * Declares the app's dependency-injection graph as a tree of Dagger components, each with a Hilt
 * scope. SingletonComponent is the root. Each builder module at the bottom names one subcomponent
 * as a child of whichever component lists that module. This gives Singleton → ActivityRetained →
 * Activity → Fragment → ViewWithFragment, Singleton → Service, ActivityRetained → ViewModel, and
 * Activity → View. Each builder module also binds the concrete Builder to the library's builder
 * type, which the parent hands out through the builder entry point it implements. A scoped binding
 * lives as long as the component instance of its scope.
 */
package com.ixtabex;

import com.ixtabex.core.view.base.BaseIxtaBexActivityComponent;
import com.ixtabex.core.view.base.BaseIxtaBexFragmentComponent;
import com.ixtabex.core.view.base.BaseSearchFragmentComponent;
import com.ixtabex.core.view.base.ConfirmationViewModelModule;
import com.ixtabex.core.view.base.ReviewAndPurchaseFragmentComponent;
import com.ixtabex.di.AppModule;
import com.ixtabex.di.CoroutineScopesModule;
import com.ixtabex.di.DatabaseDaoModule;
import com.ixtabex.di.NetworkModule;
import com.ixtabex.di.ProfileModule;
import com.ixtabex.di.RepositoryModule;
import com.ixtabex.home.presenter.FlightInformationStatusViewModelModule;
import com.ixtabex.home.view.HomeScreenFragmentComponent;
import com.ixtabex.module.airportSelection.presentation.AirportSelectionFragment_GeneratedInjector;
import com.ixtabex.module.airportSelection.presentation.AirportSelectionViewModel_HiltModules;
import com.ixtabex.module.dorvotia.presentation.DorvoTiaActivity_GeneratedInjector;
import com.ixtabex.module.dorvotia.presentation.DorvoTiaViewModel_HiltModules;
import com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaBagDropFinishFragment_GeneratedInjector;
import com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaBagDropScanFragment_GeneratedInjector;
import com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaBagDropStartFragment_GeneratedInjector;
import com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaConnectFragment_GeneratedInjector;
import com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaFinishFragment_GeneratedInjector;
import com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaPrintFragment_GeneratedInjector;
import com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaPrintSuccessfulFragment_GeneratedInjector;
import com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaSelectFragment_GeneratedInjector;
import com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaWeightFragment_GeneratedInjector;
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaBagDropFinishViewModel_HiltModules;
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaBagDropScanViewModel_HiltModules;
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaBagDropStartViewModel_HiltModules;
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaConnectViewModel_HiltModules;
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaFinishViewModel_HiltModules;
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaPrintViewModel_HiltModules;
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaSelectViewModel_HiltModules;
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaWeightViewModel_HiltModules;
import com.ixtabex.module.boardpass.di.HiltWrapper_Module;
import com.ixtabex.module.boardpass.presentation.BoardingPassFragment_GeneratedInjector;
import com.ixtabex.module.boardpass.presentation.BoardingPassViewModel_HiltModules;
import com.ixtabex.module.bookAFlight.presentation.fragments.BookAFlightCalendarFragment_GeneratedInjector;
import com.ixtabex.module.bookAFlight.presentation.fragments.BookAFlightFareCategoryFragment_GeneratedInjector;
import com.ixtabex.module.bookAFlight.presentation.fragments.BookAFlightFragment_GeneratedInjector;
import com.ixtabex.module.bookAFlight.presentation.fragments.BookAFlightPassengersFragment_GeneratedInjector;
import com.ixtabex.module.bookAFlight.presentation.viewmodels.BookAFlightViewModel_HiltModules;
import com.ixtabex.module.carhire.presentation.fragments.CarHireFragment_GeneratedInjector;
import com.ixtabex.module.carhire.presentation.viewmodel.CarHireViewModel_HiltModules;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment_GeneratedInjector;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel_HiltModules;
import com.ixtabex.module.checkInPurchase.presentation.CheckInPurchaseViewModel_HiltModules;
import com.ixtabex.module.common.MainViewModel_HiltModules;
import com.ixtabex.module.envsettings.presentation.fragments.EnvSettingsFragment_GeneratedInjector;
import com.ixtabex.module.envsettings.presentation.viewmodel.EnvSettingViewModel_HiltModules;
import com.ixtabex.module.flightLiveUpdates.presentation.fragments.NearFormLiveUpdatesFragment_GeneratedInjector;
import com.ixtabex.module.flightLiveUpdates.presentation.viewmodels.NearFormLiveUpdatesViewModel_HiltModules;
import com.ixtabex.module.flightSearchResult.domain.core.FlightSearchFactoryModule;
import com.ixtabex.module.flightSearchResult.presentation.fragments.FareInfoSelectionFragment_GeneratedInjector;
import com.ixtabex.module.flightSearchResult.presentation.fragments.FlightSearchResultFragment_GeneratedInjector;
import com.ixtabex.module.flightSearchResult.presentation.viewmodels.FareInfoSelectionViewModel_HiltModules;
import com.ixtabex.module.flightSearchResult.presentation.viewmodels.FlightSearchResultViewModel_HiltModules;
import com.ixtabex.module.heathrowExpress.presentation.HeathrowExpressFragment_GeneratedInjector;
import com.ixtabex.module.heathrowExpress.presentation.HeathrowExpressViewModel_HiltModules;
import com.ixtabex.module.inFlightDining.presentation.viewmodels.InFlightDiningViewModel_HiltModules;
import com.ixtabex.module.myTripDetails.presentation.MyTripDetailsViewModel_HiltModules;
import com.ixtabex.module.profile.myDetails.changeEmail.presentation.ChangeEmailFragment_GeneratedInjector;
import com.ixtabex.module.profile.myDetails.changeEmail.presentation.ChangeEmailViewModel_HiltModules;
import com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation.ChangePersonalDetailsFragment_GeneratedInjector;
import com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation.ChangePersonalDetailsViewModel_HiltModules;
import com.ixtabex.module.purchase.presentation.PurchaseFragment_GeneratedInjector;
import com.ixtabex.module.purchase.presentation.PurchaseViewModel_HiltModules;
import com.ixtabex.module.purchase.presentation.RevolutPurchaseViewModel_HiltModules;
import com.ixtabex.module.travelExtrasInsurance.presentation.fragments.TravelExtrasInsuranceFragment_GeneratedInjector;
import com.ixtabex.module.travelExtrasInsurance.presentation.viewmodels.TravelExtrasInsuranceViewModel_HiltModules;
import com.ixtabex.module.travelExtrasLounge.presentation.fragments.TravelExtrasLoungeFragment_GeneratedInjector;
import com.ixtabex.module.travelExtrasLounge.presentation.fragments.TravelExtrasLoungeItemFragment_GeneratedInjector;
import com.ixtabex.module.travelExtrasLounge.presentation.viewmodels.TravelExtrasLoungeItemViewModel_HiltModules;
import com.ixtabex.module.travelExtrasLounge.presentation.viewmodels.TravelExtrasLoungeViewModel_HiltModules;
import com.ixtabex.profile.view.ProfileAboutMeSettingsComponent;
import com.ixtabex.search.database.SearchDatabaseBinding;
import com.ixtabex.search.view.PassengerDetailsItemInjector;
import com.ixtabex.trips.view.MyTripsFragmentComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import javax.inject.Singleton;

public final class HiltComponents {
  /**
   * Serves only as a namespace for the nested components and modules, so it is never instantiated.
   */
  private HiltComponents() {
  }

  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewWithFragmentComponent implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
    /**
     * The binding in ViewWithFragmentComponentBuilderModule takes this Builder as its argument, so
     * removing it breaks that module.
     */
    @dagger.Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * One instance per fragment, child of ActivityComponent. Dagger implements every method of each
   * interface listed below from this component's bindings plus those of its ancestors. A
   * fragment-side injector or component interface must therefore be listed here to be served. Its
   * module makes ViewWithFragmentComponent a child, and ViewWithFragmentComponentBuilderEntryPoint
   * lets view code get that builder from the fragment's component.
   */
  @dagger.Subcomponent(
      modules = ViewWithFragmentComponentBuilderModule.class
  )
  @dagger.hilt.android.scopes.FragmentScoped
  public abstract static class FragmentComponent implements BaseIxtaBexFragmentComponent,
      BaseSearchFragmentComponent,
      ReviewAndPurchaseFragmentComponent,
      HomeScreenFragmentComponent,
      AirportSelectionFragment_GeneratedInjector,
      DorvoTiaBagDropFinishFragment_GeneratedInjector,
      DorvoTiaBagDropScanFragment_GeneratedInjector,
      DorvoTiaBagDropStartFragment_GeneratedInjector,
      DorvoTiaConnectFragment_GeneratedInjector,
      DorvoTiaFinishFragment_GeneratedInjector,
      DorvoTiaPrintFragment_GeneratedInjector,
      DorvoTiaPrintSuccessfulFragment_GeneratedInjector,
      DorvoTiaSelectFragment_GeneratedInjector,
      DorvoTiaWeightFragment_GeneratedInjector,
      BoardingPassFragment_GeneratedInjector,
      BookAFlightCalendarFragment_GeneratedInjector,
      BookAFlightFareCategoryFragment_GeneratedInjector,
      BookAFlightFragment_GeneratedInjector,
      BookAFlightPassengersFragment_GeneratedInjector,
      CarHireFragment_GeneratedInjector,
      CheckInPassengerDetailsItemFragment_GeneratedInjector,
      EnvSettingsFragment_GeneratedInjector,
      NearFormLiveUpdatesFragment_GeneratedInjector,
      FareInfoSelectionFragment_GeneratedInjector,
      FlightSearchResultFragment_GeneratedInjector,
      HeathrowExpressFragment_GeneratedInjector,
      ChangeEmailFragment_GeneratedInjector,
      ChangePersonalDetailsFragment_GeneratedInjector,
      PurchaseFragment_GeneratedInjector,
      TravelExtrasInsuranceFragment_GeneratedInjector,
      TravelExtrasLoungeFragment_GeneratedInjector,
      TravelExtrasLoungeItemFragment_GeneratedInjector,
      ProfileAboutMeSettingsComponent,
      PassengerDetailsItemInjector,
      MyTripsFragmentComponent,
      dagger.hilt.android.components.FragmentComponent,
      dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      dagger.hilt.internal.GeneratedComponent {
    // Bound to FragmentComponentBuilder in FragmentComponentBuilderModule, which ActivityComponent
    // installs; the fragment component manager uses it to build one FragmentComponent per
    // fragment.
    @dagger.Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    }
  }

  /**
   * One instance per plain view, child of ActivityComponent, so unlike ViewWithFragmentComponent
   * it cannot see fragment-scoped bindings. It installs no modules and has no entry points beyond
   * its base interfaces.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewComponent implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder in ViewComponentBuilderModule; ActivityComponent hands it out
     * through ViewComponentBuilderEntryPoint.
     */
    @dagger.Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
    }
  }

  /**
   * One instance per view model, child of ActivityRetainedComponent, so it sees retained and
   * singleton bindings but no activity or fragment ones. Each BindsModule here supplies one view
   * model under its key for the Hilt view model factory. Each has a matching KeyModule in
   * ActivityRetainedComponent, so adding or removing a view model means changing both lists.
   * FlightSearchFactoryModule is the only entry that is neither a per-view-model module nor a
   * library wrapper.
   */
  @dagger.Subcomponent(
      modules = {
          DorvoTiaBagDropFinishViewModel_HiltModules.BindsModule.class,
          DorvoTiaBagDropScanViewModel_HiltModules.BindsModule.class,
          DorvoTiaBagDropStartViewModel_HiltModules.BindsModule.class,
          DorvoTiaConnectViewModel_HiltModules.BindsModule.class,
          DorvoTiaFinishViewModel_HiltModules.BindsModule.class,
          DorvoTiaPrintViewModel_HiltModules.BindsModule.class,
          DorvoTiaSelectViewModel_HiltModules.BindsModule.class,
          DorvoTiaViewModel_HiltModules.BindsModule.class,
          DorvoTiaWeightViewModel_HiltModules.BindsModule.class,
          AirportSelectionViewModel_HiltModules.BindsModule.class,
          BoardingPassViewModel_HiltModules.BindsModule.class,
          BookAFlightViewModel_HiltModules.BindsModule.class,
          CarHireViewModel_HiltModules.BindsModule.class,
          ChangeEmailViewModel_HiltModules.BindsModule.class,
          ChangePersonalDetailsViewModel_HiltModules.BindsModule.class,
          CheckInPassengerDetailsItemViewModel_HiltModules.BindsModule.class,
          CheckInPurchaseViewModel_HiltModules.BindsModule.class,
          ConfirmationViewModelModule.BindsModule.class,
          EnvSettingViewModel_HiltModules.BindsModule.class,
          FareInfoSelectionViewModel_HiltModules.BindsModule.class,
          FlightInformationStatusViewModelModule.BindsModule.class,
          FlightSearchFactoryModule.class,
          FlightSearchResultViewModel_HiltModules.BindsModule.class,
          HeathrowExpressViewModel_HiltModules.BindsModule.class,
          dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InFlightDiningViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MyTripDetailsViewModel_HiltModules.BindsModule.class,
          NearFormLiveUpdatesViewModel_HiltModules.BindsModule.class,
          PurchaseViewModel_HiltModules.BindsModule.class,
          RevolutPurchaseViewModel_HiltModules.BindsModule.class,
          TravelExtrasInsuranceViewModel_HiltModules.BindsModule.class,
          TravelExtrasLoungeItemViewModel_HiltModules.BindsModule.class,
          TravelExtrasLoungeViewModel_HiltModules.BindsModule.class
      }
  )
  @dagger.hilt.android.scopes.ViewModelScoped
  public abstract static class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
      dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      dagger.hilt.internal.GeneratedComponent {
    // Bound to ViewModelComponentBuilder in ViewModelComponentBuilderModule, which
    // ActivityRetainedComponent installs. The Hilt view model factory builds one such component
    // per view model it creates, then reads that view model's provider through
    // ViewModelFactoriesEntryPoint.
    @dagger.Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    }
  }

  /**
   * One instance per activity, child of ActivityRetainedComponent. Its builder modules make
   * FragmentComponent and ViewComponent its children, and the matching builder entry points let
   * the fragment and view component managers create them. The two library modules add activity
   * bindings and the default view model factory, which ActivityEntryPoint exposes.
   * HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint gives that factory what it needs to
   * build view models through ViewModelComponent.
   */
  @dagger.Subcomponent(
      modules = {
          FragmentComponentBuilderModule.class,
          ViewComponentBuilderModule.class,
          dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
          dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityScoped
  public abstract static class ActivityComponent implements MainActivityComponent,
      BaseIxtaBexActivityComponent,
      DorvoTiaActivity_GeneratedInjector,
      dagger.hilt.android.components.ActivityComponent,
      dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      dagger.hilt.internal.GeneratedComponent {
    // Bound to ActivityComponentBuilder in ActivityComponentBuilderModule;
    // ActivityRetainedComponent hands it out through ActivityComponentBuilderEntryPoint, so each
    // activity gets its own component.
    @dagger.Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    }
  }

  @dagger.Subcomponent(
      modules = {
          ActivityComponentBuilderModule.class,
          ViewModelComponentBuilderModule.class,
          DorvoTiaBagDropFinishViewModel_HiltModules.KeyModule.class,
          DorvoTiaBagDropScanViewModel_HiltModules.KeyModule.class,
          DorvoTiaBagDropStartViewModel_HiltModules.KeyModule.class,
          DorvoTiaConnectViewModel_HiltModules.KeyModule.class,
          DorvoTiaFinishViewModel_HiltModules.KeyModule.class,
          DorvoTiaPrintViewModel_HiltModules.KeyModule.class,
          DorvoTiaSelectViewModel_HiltModules.KeyModule.class,
          DorvoTiaViewModel_HiltModules.KeyModule.class,
          DorvoTiaWeightViewModel_HiltModules.KeyModule.class,
          AirportSelectionViewModel_HiltModules.KeyModule.class,
          BoardingPassViewModel_HiltModules.KeyModule.class,
          BookAFlightViewModel_HiltModules.KeyModule.class,
          CarHireViewModel_HiltModules.KeyModule.class,
          ChangeEmailViewModel_HiltModules.KeyModule.class,
          ChangePersonalDetailsViewModel_HiltModules.KeyModule.class,
          CheckInPassengerDetailsItemViewModel_HiltModules.KeyModule.class,
          CheckInPurchaseViewModel_HiltModules.KeyModule.class,
          ConfirmationViewModelModule.KeyModule.class,
          EnvSettingViewModel_HiltModules.KeyModule.class,
          FareInfoSelectionViewModel_HiltModules.KeyModule.class,
          FlightInformationStatusViewModelModule.KeyModule.class,
          FlightSearchResultViewModel_HiltModules.KeyModule.class,
          HeathrowExpressViewModel_HiltModules.KeyModule.class,
          dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InFlightDiningViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MyTripDetailsViewModel_HiltModules.KeyModule.class,
          NearFormLiveUpdatesViewModel_HiltModules.KeyModule.class,
          PurchaseViewModel_HiltModules.KeyModule.class,
          RevolutPurchaseViewModel_HiltModules.KeyModule.class,
          TravelExtrasInsuranceViewModel_HiltModules.KeyModule.class,
          TravelExtrasLoungeItemViewModel_HiltModules.KeyModule.class,
          TravelExtrasLoungeViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
      dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      dagger.hilt.internal.GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder in ActivityRetainedComponentBuilderModule, which
    // SingletonComponent installs and hands out through its retained builder entry point.
    @dagger.Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One instance per service, child of SingletonComponent only, so services see singleton bindings
   * but nothing activity-related; it installs no modules of its own.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ServiceScoped
  public abstract static class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder in ServiceComponentBuilderModule; SingletonComponent hands
     * it out through ServiceComponentBuilderEntryPoint.
     */
    @dagger.Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    }
  }

  @Singleton
  @dagger.Component(
      modules = {
          ActivityRetainedComponentBuilderModule.class,
          ServiceComponentBuilderModule.class,
          AppModule.class,
          dagger.hilt.android.internal.modules.ApplicationContextModule.class,
          CoroutineScopesModule.class,
          DatabaseDaoModule.class,
          dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_Module.class,
          NetworkModule.class,
          ProfileModule.class,
          RepositoryModule.class
      }
  )
  public abstract static class SingletonComponent implements ApplicationComponent,
      SearchDatabaseBinding,
      app.session.AppEntryPoint,
      dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      dagger.hilt.components.SingletonComponent,
      dagger.hilt.internal.GeneratedComponent {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentComponent.class
  )
  @dagger.hilt.migration.DisableInstallInCheck
  interface ViewWithFragmentComponentBuilderModule {
    /**
     * Lets library code ask for the generic ViewWithFragmentComponentBuilder and receive this
     * component's own Builder.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bind(ViewWithFragmentComponent.Builder builder);
  }

  /**
   * Installed by ActivityComponent, so FragmentComponent becomes its child; the install-in check
   * is off for the same reason as above.
   */
  @dagger.Module(
      subcomponents = FragmentComponent.class
  )
  @dagger.hilt.migration.DisableInstallInCheck
  interface FragmentComponentBuilderModule {
    /**
     * Exposes FragmentComponent.Builder as the library's FragmentComponentBuilder, which
     * ActivityComponent returns through FragmentComponentBuilderEntryPoint.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.FragmentComponentBuilder bind(FragmentComponent.Builder builder);
  }

  /**
   * Installed by ActivityComponent, making ViewComponent its child.
   */
  @dagger.Module(
      subcomponents = ViewComponent.class
  )
  @dagger.hilt.migration.DisableInstallInCheck
  interface ViewComponentBuilderModule {
    /**
     * Exposes ViewComponent.Builder as ViewComponentBuilder for the view component manager.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewComponentBuilder bind(ViewComponent.Builder builder);
  }

  /**
   * Installed by ActivityRetainedComponent, so view model components hang off the retained
   * component, not the activity one, and never see activity-scoped bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelComponent.class
  )
  @dagger.hilt.migration.DisableInstallInCheck
  interface ViewModelComponentBuilderModule {
    /**
     * Exposes ViewModelComponent.Builder as ViewModelComponentBuilder for the Hilt view model
     * factory.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder bind(ViewModelComponent.Builder builder);
  }

  /**
   * Installed by ActivityRetainedComponent, making each ActivityComponent its child.
   */
  @dagger.Module(
      subcomponents = ActivityComponent.class
  )
  @dagger.hilt.migration.DisableInstallInCheck
  interface ActivityComponentBuilderModule {
    /**
     * Exposes ActivityComponent.Builder as ActivityComponentBuilder, returned through
     * ActivityRetainedComponent's builder entry point.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ActivityComponentBuilder bind(ActivityComponent.Builder builder);
  }

  /**
   * Installed by SingletonComponent, making ActivityRetainedComponent its child.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedComponent.class
  )
  @dagger.hilt.migration.DisableInstallInCheck
  interface ActivityRetainedComponentBuilderModule {
    /**
     * Exposes ActivityRetainedComponent.Builder as ActivityRetainedComponentBuilder, returned
     * through the singleton's retained builder entry point.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bind(ActivityRetainedComponent.Builder builder);
  }

  /**
   * Installed by SingletonComponent, making ServiceComponent its child.
   */
  @dagger.Module(
      subcomponents = ServiceComponent.class
  )
  @dagger.hilt.migration.DisableInstallInCheck
  interface ServiceComponentBuilderModule {
    /**
     * Exposes ServiceComponent.Builder as ServiceComponentBuilder, returned through
     * ServiceComponentBuilderEntryPoint.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ServiceComponentBuilder bind(ServiceComponent.Builder builder);
  }
}
