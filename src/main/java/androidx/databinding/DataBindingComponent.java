package androidx.databinding;

/**
 * The app's binding component (normally generated per app). No layout binds through an instance
 * binding adapter, so it has no getters.
 */
public interface DataBindingComponent {
}
