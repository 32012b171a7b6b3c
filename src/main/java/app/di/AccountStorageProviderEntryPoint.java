/*
 * Lists the account storage provider as an entry point that Hilt installs in the singleton
 * component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.components.SingletonComponent"
    },
    entryPoints = {
            "com.ixtabex.secure.AccountStorageProvider"
    }
)
public class AccountStorageProviderEntryPoint {
}
