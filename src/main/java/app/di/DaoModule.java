/*
 * Has Hilt install the DAO module in its singleton component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.components.SingletonComponent"
    },
    modules = {
            "com.ixtabex.di.DaoModule"
    }
)
public class DaoModule {
}
