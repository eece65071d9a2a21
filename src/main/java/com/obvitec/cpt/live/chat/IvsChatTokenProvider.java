/*
 * Defines one asynchronous call that delivers an IVS Chat token, or its failure, as a Kotlin
 * Result.
 */
package com.obvitec.cpt.live.chat;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * IVS Chat token provider contract.
 */
public interface IvsChatTokenProvider {

    void fetchToken(@NotNull Function1<? super Result<IvsChatToken>, Unit> callback);
}
