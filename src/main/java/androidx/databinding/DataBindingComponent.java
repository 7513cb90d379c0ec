package androidx.databinding;

/**
 * The component interface the data binding runtime takes; the build tools normally generate it.
 * Every binding adapter of this app is static, so it declares no getters.
 */
public interface DataBindingComponent {
}
