/*
 * Lists the base search fragment's injector as an entry point that Hilt installs in the fragment
 * component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.core.view.base.BaseSearchFragment_GeneratedInjector"
    }
)
public class BaseSearchFragmentInjector {
}
