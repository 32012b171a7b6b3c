package app.di;

/**
 * Links the main activity injector to the activity component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.ActivityComponent"
    },
    entryPoints = {
            "com.ixtabex.MainActivity_GeneratedInjector"
    }
)
public class MainActivityInjector {
}
