package app.di;

/**
 * Links the application injector to the singleton component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.components.SingletonComponent"
    },
    entryPoints = {
            "com.ixtabex.IxtaBexApplication_GeneratedInjector"
    }
)
public class ApplicationInjector {
}
