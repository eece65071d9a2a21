/** Stand-in for androidx.databinding (databinding-runtime is not served here): the binding component. */
package androidx.databinding;

/**
 * Holds the binding adapter instances of a build. The project's adapters are all static, so the
 * component has no members; bindings pass it along unchanged.
 */
public interface DataBindingComponent {
}
