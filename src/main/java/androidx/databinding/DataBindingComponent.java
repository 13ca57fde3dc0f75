package androidx.databinding;

/**
 * The component the data-binding compiler writes for the app. No layout in the app or its
 * dialog library uses an instance binding adapter, so it declares no getters.
 */
public interface DataBindingComponent {
}
