/*
 * Contract for session-bound card storage: list, save and delete card tokens. Each method takes a
 * Continuation and completes through it with a kotlin.Result, so a failure can be delivered as a
 * failed Result.
 */
package co.evvalio.android_sdk.domain.credit_card;

import co.evvalio.android_sdk.domain.credit_card.model.CardTokenDo;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CardsRepository {
    
    @Nullable
    Object deleteCard_0E7RQCE(@NotNull String sessionId, @NotNull String cardId, @NotNull Continuation<? super Result<Unit>> completion);
    
    @Nullable
    Object loadCards_gIAlu_s(@NotNull String sessionId, @NotNull Continuation<? super Result<? extends List<CardTokenDo>>> completion);
    
    @Nullable
    Object saveCard_0E7RQCE(@NotNull String sessionId, @NotNull CardTokenDo card, @NotNull Continuation<? super Result<Unit>> completion);
}
