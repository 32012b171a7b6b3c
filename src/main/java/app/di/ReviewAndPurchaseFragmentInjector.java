package app.di;

/**
 * Links the ReviewAndPurchase fragment injector to the fragment component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.core.view.base.ReviewAndPurchaseFragment_GeneratedInjector"
    }
)
public class ReviewAndPurchaseFragmentInjector {
}
