/*
 * Has Hilt install the repositories module in its singleton component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.components.SingletonComponent"
    },
    modules = {
            "com.ixtabex.di.RepositoriesModule"
    }
)
public class RepositoriesModule {
}
