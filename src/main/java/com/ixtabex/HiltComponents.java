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

/**
 * Root holder for the Hilt component tree; it only nests types and is never instantiated.
 */
public final class HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated.
   */
  private HiltComponents() {
  }

  /**
   * Child of FragmentComponent for views hosted in a fragment, so they see both fragment and
   * activity bindings.
   */
  @uc.k_2
  @dd.f_2
  public abstract static class ViewWithFragmentComponent implements wc.g_2, gd.b_2 {
    @uc.k_2.a_2
    interface Builder extends yc.g_2 {
    }
  }

  /**
   * Created once per fragment; each fragment entry point must be in the implements clause or that
   * fragment cannot be injected.
   */
  @uc.k_2(
      modules = ViewWithFragmentComponentBuilderModule.class
  )
  @dd.c_2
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
      wc.c_2,
      dagger.hilt.android.internal.lifecycle.a_2.c_2,
      ViewComponentManager.b_2,
      gd.b_2 {
    @uc.k_2.a_2
    interface Builder extends yc.c_2 {
    }
  }

  /**
   * Child of ActivityComponent for views outside a fragment; fragment bindings are not visible
   * here.
   */
  @uc.k_2
  @dd.f_2
  public abstract static class ViewComponent implements wc.e_2, gd.b_2 {
    @uc.k_2.a_2
    interface Builder extends yc.e_2 {
    }
  }

  /**
   * One instance per view model; its BindsModule entries supply the view-model implementations
   * whose keys the activity-retained component declares.
   */
  @uc.k_2(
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
          dagger.hilt.android.internal.lifecycle.h_2.class,
          InFlightDiningViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MyTripDetailsViewModel_HiltModules.BindsModule.class,
          NearFormLiveUpdatesViewModel_HiltModules.BindsModule.class,
          PurchaseViewModel_HiltModules.BindsModule.class,
          RevolutPurchaseViewModel_HiltModules.BindsModule.class,
          TravelExtrasInsuranceViewModel_HiltModules.BindsModule.class,
          TravelExtrasLoungeItemViewModel_HiltModules.BindsModule.class,
          TravelExtrasLoungeViewModel_HiltModules.BindsModule.class,
          RepositoryModule.class
      }
  )
  @dd.e_2
  public abstract static class ViewModelComponent implements wc.f_2,
      dagger.hilt.android.internal.lifecycle.d_2.c_2,
      gd.b_2 {
    @uc.k_2.a_2
    interface Builder extends yc.f_2 {
    }
  }

  /**
   * Created once per activity; its builder modules let fragments and views get their own child
   * components.
   */
  @uc.k_2(
      modules = {
          FragmentComponentBuilderModule.class,
          ViewComponentBuilderModule.class,
          dagger.hilt.android.internal.modules.f_2.class,
          dagger.hilt.android.internal.lifecycle.f_2.class
      }
  )
  @dd.b_2
  public abstract static class ActivityComponent implements MainActivityComponent,
      BaseIxtaBexActivityComponent,
      DorvoTiaActivity_GeneratedInjector,
      wc.a_2,
      dagger.hilt.android.internal.lifecycle.a_2.a_3,
      dagger.hilt.android.internal.lifecycle.g_2,
      dagger.hilt.android.internal.managers.g_2.a_2,
      ViewComponentManager.a_2,
      gd.b_2 {
    @uc.k_2.a_2
    interface Builder extends yc.a_2 {
    }
  }

  /**
   * Lives across configuration changes; it holds the view-model key modules so the set of known
   * view-model keys survives activity recreation.
   */
  @uc.k_2(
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
          dagger.hilt.android.internal.managers.j_2.class,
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
  @dd.a_2
  public abstract static class ActivityRetainedComponent implements wc.b_2,
      dagger.hilt.android.internal.managers.a_2.a_3,
      dagger.hilt.android.internal.managers.i_2,
      gd.b_2 {
    @uc.k_2.a_2
    interface Builder extends yc.b_2 {
    }
  }

  /**
   * Created per service from the singleton component, so services see only singleton bindings.
   */
  @uc.k_2
  @dd.d_2
  public abstract static class ServiceComponent implements wc.d_2, gd.b_2 {
    @uc.k_2.a_2
    interface Builder extends yc.d_2 {
    }
  }

  /**
   * The application-wide root component; bindings from the modules listed here live for the whole
   * process, and the activity-retained and service components are created from it.
   */
  @Singleton
  @uc.d_2(
      modules = {
          ActivityRetainedComponentBuilderModule.class,
          ServiceComponentBuilderModule.class,
          AppModule.class,
          dagger.hilt.android.internal.modules.c_2.class,
          CoroutineScopesModule.class,
          DatabaseDaoModule.class,
          dagger.hilt.android.flags.b_2.class,
          HiltWrapper_Module.class,
          NetworkModule.class,
          ProfileModule.class
      }
  )
  public abstract static class SingletonComponent implements ApplicationComponent,
      SearchDatabaseBinding,
      t6.b_2,
      dagger.hilt.android.flags.a_2.b_2,
      dagger.hilt.android.internal.managers.h_2,
      dagger.hilt.android.internal.managers.k_2.a_2,
      fd.a_2,
      gd.b_2 {
  }

  /**
   * Each builder module declares one subcomponent and binds its Builder to the general builder
   * type the parent uses to create it.
   */
  @uc.h_2(
      subcomponents = ViewWithFragmentComponent.class
  )
  @pd.b_2
  interface ViewWithFragmentComponentBuilderModule {
    @uc.a_2
    yc.g_2 bind(ViewWithFragmentComponent.Builder builder);
  }

  @uc.h_2(
      subcomponents = FragmentComponent.class
  )
  @pd.b_2
  interface FragmentComponentBuilderModule {
    @uc.a_2
    yc.c_2 bind(FragmentComponent.Builder builder);
  }

  @uc.h_2(
      subcomponents = ViewComponent.class
  )
  @pd.b_2
  interface ViewComponentBuilderModule {
    @uc.a_2
    yc.e_2 bind(ViewComponent.Builder builder);
  }

  @uc.h_2(
      subcomponents = ViewModelComponent.class
  )
  @pd.b_2
  interface ViewModelComponentBuilderModule {
    @uc.a_2
    yc.f_2 bind(ViewModelComponent.Builder builder);
  }

  @uc.h_2(
      subcomponents = ActivityComponent.class
  )
  @pd.b_2
  interface ActivityComponentBuilderModule {
    @uc.a_2
    yc.a_2 bind(ActivityComponent.Builder builder);
  }

  @uc.h_2(
      subcomponents = ActivityRetainedComponent.class
  )
  @pd.b_2
  interface ActivityRetainedComponentBuilderModule {
    @uc.a_2
    yc.b_2 bind(ActivityRetainedComponent.Builder builder);
  }

  @uc.h_2(
      subcomponents = ServiceComponent.class
  )
  @pd.b_2
  interface ServiceComponentBuilderModule {
    @uc.a_2
    yc.d_2 bind(ServiceComponent.Builder builder);
  }
}
