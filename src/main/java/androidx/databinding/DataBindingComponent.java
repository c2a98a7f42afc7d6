package androidx.databinding;

/**
 * Carries instance binding adapters to the bindings. All adapters of this app are static, so it
 * declares no getters; the bindings only pass it along.
 */
public interface DataBindingComponent {
}
