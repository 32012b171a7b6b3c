package app.di;

/**
 * Installs the coroutine scopes module in the singleton component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.components.SingletonComponent"
    },
    modules = {
            "com.ixtabex.di.CoroutinesScopesModule"
    }
)
public class CoroutinesScopesModule {
}
