package app.di;

/**
 * Installs the app module in the singleton component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.components.SingletonComponent"
    },
    modules = {
            "com.ixtabex.di.AppModule"
    }
)
public class AppModule {
}
