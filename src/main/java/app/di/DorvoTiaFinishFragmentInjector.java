package app.di;

/**
 * Links the DorvoTiaFinish fragment injector to the fragment component.
 */
@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaFinishFragment_GeneratedInjector"
    }
)
public class DorvoTiaFinishFragmentInjector {
}
