/*
 * Wraps one DynamicRepository in an immutable holder: the reference is set once in the constructor
 * and exposed as a public final field.
 */
package com.ixrevan.sns.internal.features.domain;

import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import org.jetbrains.annotations.NotNull;

public final class DynamicRepositoryHolder {

    @NotNull
    public final DynamicRepository repository;

    public DynamicRepositoryHolder(@NotNull DynamicRepository repository) {
        this.repository = repository;
    }
}
