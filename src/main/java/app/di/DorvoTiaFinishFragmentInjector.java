package app.di;

/**
 * Links the DorvoTiaFinish fragment injector to the fragment component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaFinishFragment_GeneratedInjector"
    }
)
public class DorvoTiaFinishFragmentInjector {
}
