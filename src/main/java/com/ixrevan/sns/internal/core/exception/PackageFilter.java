package com.ixrevan.sns.internal.core.exception;

import java.util.Set;

/**
 * Accepts an exception when any frame of it, or of its causes, belongs to one of the packages.
 */
public final class PackageFilter {

    public final Set<String> packages;

    public PackageFilter(Set<String> packages) {
        this.packages = packages;
    }

    public boolean accepts(Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause() == t ? null : t.getCause()) {
            for (StackTraceElement element : t.getStackTrace()) {
                for (String prefix : packages) {
                    if (element.getClassName().startsWith(prefix)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
