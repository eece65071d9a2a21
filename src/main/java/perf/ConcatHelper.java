/*
 * Firebase ComponentFactory whose create() passes the component container to
 * FirebasePerfRegistrar.a and returns its result. The int constructor ignores its argument.
 */
package perf;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.perf.FirebasePerfRegistrar;

public final class ConcatHelper implements ComponentFactory {

    public ConcatHelper() {}

    @Override
    public final Object create(ComponentContainer componenetContainer) {
        return FirebasePerfRegistrar.a(componenetContainer);
    }

    public ConcatHelper(int i) {}
}
