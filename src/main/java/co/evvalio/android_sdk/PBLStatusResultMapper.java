/*
 * Injectable mapper with no state that copies a domain PaymentStatusDo into a Status result.
 */
package co.evvalio.android_sdk;

import androidx.compose.runtime.internal.StabilityInferred;

import co.evvalio.android_sdk.domain.evvalio.model.PaymentStatusDo;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class PBLStatusResultMapper {
   public static final int $stable = 0;

   @Inject
   public PBLStatusResultMapper() {
   }

   @Nullable
   public final Status map(@Nullable PaymentStatusDo paymentStatus) {
      // Null in gives null out. Otherwise status, order id, amount, currency, creation timestamp
      // and payment timestamp are passed to Status in that order.
      return paymentStatus != null ? new Status(paymentStatus.getStatus(), paymentStatus.getOrderId(), paymentStatus.getAmount(), paymentStatus.getCurrency(), paymentStatus.getCreationTimestamp(), paymentStatus.getPaymentTimestamp()) : null;
   }
}
