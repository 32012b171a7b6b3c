package androidx.databinding;

/**
 * The data binding component of this app. The data binding compiler normally generates it; the app declares no
 * binding adapters that need an instance, so it has no getters.
 */
public interface DataBindingComponent {
}
