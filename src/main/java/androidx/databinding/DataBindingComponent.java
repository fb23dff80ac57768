package androidx.databinding;

/**
 * The binding component interface that the data-binding runtime and the bindings' constructors
 * name. The app declares no instance binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
