/*
 * Lists the injector of the fragment named in the annotation as an entry point of Hilt's fragment
 * component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.module.heathrowExpress.presentation.HeathrowExpressFragment_GeneratedInjector"
    }
)
public class HeathrowExpressFragmentInjector {
}
