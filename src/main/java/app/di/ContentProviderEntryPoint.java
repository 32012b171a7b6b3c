/*
 * Lists the search database content provider's wrapper entry point for installation in Hilt's
 * singleton component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.components.SingletonComponent"
    },
    entryPoints = {
            "com.ixtabex.search.database.HiltWrapper_IxtabexProvider_ContentProviderEntryPoint"
    }
)
public class ContentProviderEntryPoint {
}
