/*
 * Has Hilt install the application module in its singleton component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.components.SingletonComponent"
    },
    modules = {
            "com.ixtabex.di.AppModule"
    }
)
public class AppModule {
}
