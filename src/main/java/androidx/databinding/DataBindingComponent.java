package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates for an app. This app's binding
 * adapters are all static, so it has no getters; the hand-written binding classes pass it along.
 */
public interface DataBindingComponent {
}
