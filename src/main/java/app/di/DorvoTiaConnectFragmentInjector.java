package app.di;

/**
 * Links the DorvoTiaConnect fragment injector to the fragment component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaConnectFragment_GeneratedInjector"
    }
)
public class DorvoTiaConnectFragmentInjector {
}
