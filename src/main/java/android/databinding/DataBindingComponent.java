package android.databinding;

/**
 * The data-binding build normally writes this interface; every adapter of the app is static, so it
 * has no members.
 */
public interface DataBindingComponent {
}
