/*
 * Lists the main activity's injector as an entry point that Hilt installs in the activity
 * component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ActivityComponent"
    },
    entryPoints = {
            "com.ixtabex.MainActivity_GeneratedInjector"
    }
)
public class MainActivityInjector {
}
