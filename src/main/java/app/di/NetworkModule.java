package app.di;

/**
 * Installs the network module in the singleton component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.components.SingletonComponent"
    },
    modules = {
            "com.ixtabex.di.NetworkModule"
    }
)
public class NetworkModule {
}
