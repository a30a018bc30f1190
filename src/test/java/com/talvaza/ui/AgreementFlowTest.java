/*
 * Drives the terms screen and the decline poll by real clicks. It then checks the
 * AGREEMENT_ACCEPTED preference, the recorded analytics events, the next started activity and the
 * state of the unique work StartListenerServiceWorker. The analytics instance is shared, so its
 * lists are cleared before each test.
 */
package com.talvaza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talvaza.GoodVpnApp;
import com.talvaza.R;
import com.talvaza.ui.agreement.AgreementActivity;
import com.talvaza.ui.main.MainActivity;
import com.talvaza.ui.polldecline.PollDeclineActivity;

import b.g0.WorkInfo;
import b.g0.x.k_2;

import java.security.Permission;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AgreementFlowTest {
    private final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(null);

    @Before
    public void clearEvents() {
        analytics.eventNames.clear();
        analytics.eventParams.clear();
    }

    /** Clicks and idles: butterknife's debounce ignores clicks (in any later test too) until the looper runs. */
    private static void click(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean accepted() {
        // Reads the flag through the app's static preferences, giving false when it was never
        // written.
        return GoodVpnApp.preferences.sharedPreferences.getBoolean("AGREEMENT_ACCEPTED", false);
    }

    @Test
    public void confirmStoresFlagLogsSchedulesWorkerAndOpensMain() throws Exception {
        org.robolectric.android.controller.ActivityController<AgreementActivity> screen = Robolectric.buildActivity(AgreementActivity.class).setup();
        AgreementActivity agreement = screen.get();

        click(agreement, R.id.btnConfirm);

        assertTrue(accepted());
        assertEquals(Collections.singletonList("tos_confirm"), analytics.eventNames);
        Intent next = shadowOf(agreement).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Confirming finishes the terms screen after opening MainActivity; destroying it must also
        // remove the pending bulletAnimator callback from its handler.
        assertTrue(agreement.isFinishing());
        screen.destroy();
        assertFalse(agreement.handler.hasCallbacks(agreement.bulletAnimator));
        k_2 work = k_2.a(agreement);
        // The state is polled through AppsScreenTest.await, which idles the looper between tries,
        // until it reads SUCCEEDED.
        AppsScreenTest.await(() -> work.getUniqueWorkState("StartListenerServiceWorker") == WorkInfo.State.SUCCEEDED);
    }

    @Test
    public void declineLogsAndOpensPollWithoutStoring() {
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();

        click(agreement, R.id.btnDecline);

        assertFalse(accepted());
        assertEquals(Collections.singletonList("tos_decline"), analytics.eventNames);
        Intent next = shadowOf(agreement).getNextStartedActivity();
        assertEquals(PollDeclineActivity.class.getName(), next.getComponent().getClassName());
        // Declining keeps the terms screen open beneath the poll and schedules no work, so the
        // unique work state is null.
        assertFalse(agreement.isFinishing());
        assertNull(k_2.a(agreement).getUniqueWorkState("StartListenerServiceWorker"));
    }

    @Test
    public void pollOptOutNeedsReasonThenLogsItAndExitsWithZero() throws Exception {
        PollDeclineActivity poll = Robolectric.buildActivity(PollDeclineActivity.class).setup().get();
        List<Integer> exits = Collections.synchronizedList(new java.util.ArrayList<>());
        // The security manager lets everything but System.exit through, which also allows it to be
        // removed in finally; checkExit records the status and throws, so the JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Without a checked reason, the button only shows a toast and logs nothing.
            click(poll, R.id.btnOptOut);
            assertEquals(poll.getString(R.string.please_select_reason), ShadowToast.getTextOfLatestToast());
            assertTrue(analytics.eventNames.isEmpty());

            // Checking cbxCostlyInternet makes the second press log the reason costly bandwidth
            // and thank the user.
            click(poll, R.id.cbxCostlyInternet);
            click(poll, R.id.btnOptOut);

            assertEquals(Collections.singletonList("tos_decline_feedback"), analytics.eventNames);
            assertEquals("costly bandwidth", analytics.eventParams.get(0).getString("tos_decline_feedback_reason"));
            assertEquals(poll.getString(R.string.thank_you_for_feedback), ShadowToast.getTextOfLatestToast());
            // The exit comes later than the click, so the test waits up to 500 times 10 ms, about
            // five seconds, and then expects exactly one status, 0.
            for (int i = 0; i < 500 && exits.isEmpty(); i++) {
                Thread.sleep(10);
            }
            assertEquals(Arrays.asList(0), exits);
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void pollBackAndConfirmOnlyFinishes() {
        PollDeclineActivity poll = Robolectric.buildActivity(PollDeclineActivity.class).setup().get();

        // Going back to the terms only finishes the poll: no event is logged and no new activity
        // starts.
        click(poll, R.id.btnBackAndConfirmTos);

        assertTrue(poll.isFinishing());
        assertTrue(analytics.eventNames.isEmpty());
        assertNull(shadowOf(poll).getNextStartedActivity());
    }
}
