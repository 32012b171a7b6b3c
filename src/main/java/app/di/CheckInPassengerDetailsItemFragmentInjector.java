package app.di;

/**
 * Links the CheckInPassengerDetailsItem fragment injector to the fragment component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment_GeneratedInjector"
    }
)
public class CheckInPassengerDetailsItemFragmentInjector {
}
