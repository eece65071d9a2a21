/*
 * Hands out the BannerPendingDismissalSerializer.INSTANCE field as the kotlinx KSerializer for
 * BannerPendingDismissal, with no per-call state.
 */
package app.core;

import com.braze.models.BannerPendingDismissal;

import kotlinx.serialization.KSerializer;

/**
 * [BannerPendingDismissal] serializers.
 *
 * @see serializer
 */
public final class BannerPendingDismissalSerializers {
  public final KSerializer<BannerPendingDismissal> serializer() {
    return BannerPendingDismissalSerializer.INSTANCE;
  }
}
