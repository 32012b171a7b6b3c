package app.di;

/**
 * Installs the repositories module in the singleton component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.components.SingletonComponent"
    },
    modules = {
            "com.ixtabex.di.RepositoriesModule"
    }
)
public class RepositoriesModule {
}
