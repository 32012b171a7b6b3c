/*
 * Has Hilt install the coroutine scopes module in its singleton component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.components.SingletonComponent"
    },
    modules = {
            "com.ixtabex.di.CoroutinesScopesModule"
    }
)
public class CoroutinesScopesModule {
}
