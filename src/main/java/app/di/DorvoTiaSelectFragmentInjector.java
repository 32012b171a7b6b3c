package app.di;

/**
 * Links the DorvoTiaSelect fragment injector to the fragment component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaSelectFragment_GeneratedInjector"
    }
)
public class DorvoTiaSelectFragmentInjector {
}
