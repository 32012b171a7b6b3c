package app.di;

/**
 * Installs the DAO module in the singleton component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.components.SingletonComponent"
    },
    modules = {
            "com.ixtabex.di.DaoModule"
    }
)
public class DaoModule {
}
