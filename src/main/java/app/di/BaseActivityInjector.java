/*
 * Lists the base activity's injector as an entry point that Hilt installs in the activity
 * component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ActivityComponent"
    },
    entryPoints = {
            "com.ixtabex.core.view.base.BaseIxtaBexActivity_GeneratedInjector"
    }
)
public class BaseActivityInjector {
}
