/*
 * Sends one Sentry event per attribution source, install referrer and AppsFlyer conversion, each
 * time a user logs in or registers. Each event is tagged with the auth action and carries that
 * source's attribution data as a context. If a source has no data yet, the event waits in that
 * source's pending list and a delayed flush is scheduled. Whichever comes first sends it: the data
 * update or the flush; the later one finds the event already gone. Events go to eventSink and
 * delays go through scheduler, and both can be injected through the second constructor.
 */
package com.obvitec.cpt.manager;

import android.os.Handler;

import com.obvitec.cpt.entity.UserInfoEntity;

import io.sentry.SentryEvent;
import io.sentry.SentryLevel;
import io.sentry.protocol.Message;
import io.sentry.protocol.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

public final class SentryAttributionReporter {

    /**
     * Delay after which a pending event is sent without attribution data.
     */
    private static final long ATTRIBUTION_TIMEOUT_MS = 10_000L;

    public enum AuthAction {

        LOGIN("login"),
        REGISTER("register");

        private final String tagValue;

        AuthAction(String tagValue) {
            this.tagValue = tagValue;
        }

        public static String getTagValue(AuthAction authAction) {
            return authAction.tagValue;
        }
    }

    private final AttributionSource installReferrerSource;
    private final AttributionSource appsFlyerSource;
    private final Consumer<SentryEvent> eventSink;
    private final Consumer<Runnable> scheduler;

    /**
     * Events go straight to Sentry, and delayed flushes run on the given Handler after
     * ATTRIBUTION_TIMEOUT_MS.
     */
    public SentryAttributionReporter(Handler handler) {
        this(
                new SentryEventCapturer(),
                runnable -> handler.postDelayed(runnable, ATTRIBUTION_TIMEOUT_MS)
        );
    }

    public SentryAttributionReporter(Consumer<SentryEvent> eventSink, Consumer<Runnable> scheduler) {
        this.installReferrerSource = new AttributionSource("install_referrer");
        this.appsFlyerSource = new AttributionSource("appsflyer_conversion");
        this.eventSink = eventSink;
        this.scheduler = scheduler;
    }

    public void reportUser(AuthAction authAction, UserInfoEntity user, String env) {
        // Users with no id produce no events.
        if (user.getId() == null) {
            return;
        }
        User userInfo = new User();
        userInfo.setId(user.getId().toString());
        userInfo.setEmail(Objects.toString(user.getEmail(), ""));
        String fullPhone = Objects.toString(user.getCell(), "");
        String areaCode = Objects.toString(user.getCellZd(), "");
        // Example: cell "5551234" with area code "86" gives "86-5551234"; a cell starting with
        // "+", or an empty area code, leaves the cell as it is.
        String phone = !fullPhone.isEmpty() && !fullPhone.startsWith("+") && !areaCode.isEmpty() ? areaCode + "-" + fullPhone : fullPhone;
        userInfo.setData(Collections.singletonMap("phone", phone));

        // The two events get separate User instances, so they do not share one object.
        installReferrerSource.enqueueAuthEvent(authAction, new User(userInfo), env);
        appsFlyerSource.enqueueAuthEvent(authAction, userInfo, env);
    }

    public void updateAppsFlyerAttribution(Map<String, ?> attributionData) {
        appsFlyerSource.updateAttributionData(attributionData);
    }

    public void updateInstallReferrerAttribution(Map<String, ?> attributionData) {
        installReferrerSource.updateAttributionData(attributionData);
    }

    /**
     * State for one source; its methods are synchronized, so the pending list and the data are
     * only touched under the instance lock.
     */
    private final class AttributionSource {

        private final String sourceTag;
        private final List<SentryEvent> pendingEvents = new ArrayList<>();
        private Map<String, ?> attributionData;

        private AttributionSource(String sourceTag) {
            this.sourceTag = sourceTag;
        }

        private void sendEvent(SentryEvent sentryEvent, Map<String, ?> attributionData) {
            // An empty map marks the event "unavailable" and adds no context.
            sentryEvent.setTag("attribution_status", attributionData.isEmpty() ? "unavailable" : "available");
            if (!attributionData.isEmpty()) {
                //这里设计成单个数据源一个 Context
                sentryEvent.getContexts().put(sourceTag, attributionData);
            }
            eventSink.accept(sentryEvent);
        }

        private synchronized void enqueueAuthEvent(AuthAction authAction, User user, String env) {
            SentryEvent sentryEvent = new SentryEvent();
            Message message = new Message();
            message.setFormatted(sourceTag);
            sentryEvent.setMessage(message);
            sentryEvent.setLevel(SentryLevel.INFO);
            sentryEvent.setEnvironment(env);
            sentryEvent.setUser(user);
            // The source tag serves as both the message and the fingerprint, so Sentry groups each
            // source's events together.
            sentryEvent.setFingerprints(Collections.singletonList(sourceTag));
            sentryEvent.setTag("auth_action", AuthAction.getTagValue(authAction));

            // Once any data has arrived, even an empty map, events are sent at once.
            if (attributionData != null) {
                sendEvent(sentryEvent, attributionData);
                return;
            }
            pendingEvents.add(sentryEvent);
            // The scheduled task holds this event object, and flushEvent sends it only if it is
            // still pending.
            scheduler.accept(() -> flushEvent(sentryEvent));
        }

        private synchronized void updateAttributionData(Map<String, ?> attributionData) {
            // An empty update never replaces non-empty data; an empty first update is stored, and
            // later events are then marked unavailable.
            if (attributionData.isEmpty() && this.attributionData != null && !this.attributionData.isEmpty()) {
                return;
            }
            // The update is copied into a new LinkedHashMap, which keeps the caller's key order.
            this.attributionData = new LinkedHashMap<>(attributionData);
            for (SentryEvent event : pendingEvents) {
                sendEvent(event, this.attributionData);
            }
            pendingEvents.clear();
        }

        private synchronized void flushEvent(SentryEvent sentryEvent) {
            // remove returns false if updateAttributionData has already sent and cleared the
            // event, so each event is sent only once.
            if (pendingEvents.remove(sentryEvent)) {
                sendEvent(sentryEvent, Collections.emptyMap());
            }
        }
    }
}
