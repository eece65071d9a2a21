package com.obvitec.cpt.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.navigation.NavController;

import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout;
import com.obvitec.cpt.ui.activity.RegistCompleteActivity;
import com.obvitec.cpt.util.UserUtil;
import com.sp.shuftipro_sdk.views.ShuftiProMainActivity;

import host.Backend;
import host.Phone;
import host.SignIn;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import stubserver.KycApi;
import stubserver.SnsApi;
import stubserver.State;
import stubserver.StubServer;

/** A verified user due for video verification goes through the SDK the stand-in routes to. */
@RunWith(RobolectricTestRunner.class)
public class FaceVerifyTest {

    private static StubServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = Backend.start();
        File document = new File(KycFormTest.hostPicture("document").getPath());
        File selfie = new File(KycFormTest.hostPicture("selfie").getPath());
        System.setProperty("sns.camera.back", document.getPath());
        System.setProperty("sns.camera.front", selfie.getPath());
        System.setProperty("shuftipro.camera.back", document.getPath());
        System.setProperty("shuftipro.camera.front", selfie.getPath());
    }

    /** A user whose form was approved, routed to the SDK of this face auth type. */
    static Phone verifiedUser(String name, int faceAuthType) {
        return startVerification(signedIn(name, faceAuthType));
    }

    static Phone signedIn(String name, int faceAuthType) {
        return signedIn(name, faceAuthType, "GB");
    }

    static Phone signedIn(String name, int faceAuthType, String country) {
        String email = name + System.nanoTime() + "@kyc.example";
        State.User user = server.state().addUser(email, null, null, country, "Face@2024x", null);
        user.kycStatus = 2;
        KycApi.record(user).faceAuthType = faceAuthType;
        return SignIn.as(email, "Face@2024x");
    }

    /** Opens the verification screen and starts the face verification. */
    static Phone startVerification(Phone phone) {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), RegistCompleteActivity.class));
        phone.settle(800);
        phone.run("tap verify_now");
        phone.run("tap tv_ui_confirm");
        phone.settle(2000);
        return phone;
    }

    /**
     * The SNS SDK's steps: a passport photo, a selfie, the questionnaire (sent unanswered first, which
     * the SDK refuses; then the occupation typed and the first source of funds picked); then the review.
     */
    static String snsSteps(Phone phone) {
        phone.run("tap Passport");
        phone.run("tap Capture");
        phone.settle(1500);
        phone.run("tap Capture");
        phone.settle(1500);
        phone.run("tap Continue");
        assertEquals("Answer required: What is your occupation?", ShadowToast.getTextOfLatestToast());
        phone.run("type occupation? Engineer");
        phone.run("tap Select");
        phone.run("tap Continue");
        phone.settle(1000);
        String pending = ShadowToast.getTextOfLatestToast();
        // The stand-in decides the review after five seconds; the SDK's status screen follows it.
        phone.settle(6000);
        String status = phone.screen();
        phone.run("tap OK");
        // The app polls the user's status every eight seconds.
        phone.settle(9000);
        return pending + "\n" + status;
    }

    @Test
    public void snsApplicantIsApprovedAndTheAppShowsAllDone() {
        Phone phone = verifiedUser("sns", 3);
        String seen = snsSteps(phone);
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(seen, seen.startsWith(app.getString(com.obvitec.cpt.R.string.verifying)));
        assertEquals(RegistCompleteActivity.class, phone.top().getClass());
        assertTrue(phone.screen(), phone.find("ll_all_done").isShown());
        assertEquals(app.getString(com.obvitec.cpt.R.string.done), ((TextView) phone.find("verify_now")).getText().toString());
    }

    @Test
    public void snsApplicantTheStandInRejectsShowsTheRejection() {
        Phone phone = verifiedUser("sns.reject", 3);
        snsSteps(phone);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(RegistCompleteActivity.class, phone.top().getClass());
        assertEquals(app.getString(com.obvitec.cpt.R.string.verify_again), ((TextView) phone.find("verify_now")).getText().toString());
        assertEquals(app.getString(com.obvitec.cpt.R.string.kyc_badge_failed), ((TextView) phone.find("level3_badge")).getText().toString());
    }

    /** The ID card's front fails to upload (the photo came out empty); the retake is the front, then the back follows. */
    @Test
    public void snsIdCardFrontRetakenAfterAFailedUploadIsUploadedWithTheBack() throws Exception {
        Phone phone = verifiedUser("sns.idcard", 3);
        String document = System.getProperty("sns.camera.back");
        phone.run("tap Id card");
        System.setProperty("sns.camera.back", File.createTempFile("empty", ".png").getPath());
        phone.run("tap Capture");
        System.setProperty("sns.camera.back", document);
        phone.settle(1500);
        phone.run("tap Capture");
        phone.settle(1500);
        phone.run("tap Capture");
        phone.settle(1500);
        SnsApi.Applicant applicant = server.sns().applicantOf(UserUtil.getInstance().getUserInfo().getEmail());
        assertEquals(2, applicant.submitted.get("IDENTITY").size());
    }

    /** An applicant from New Zealand: the phone step starts with its dial code, +64. */
    @Test
    public void snsPhoneStepStartsWithTheDialCodeOfTheApplicantsCountry() {
        Phone phone = signedIn("sns.nz", 3, "NZ");
        SnsApi.Applicant applicant = server.sns().applicantOf(UserUtil.getInstance().getUserInfo().getEmail());
        applicant.steps.set(0, "PHONE_VERIFICATION");
        applicant.country = "NZL";
        startVerification(phone);
        assertEquals("NZ +64", ((SNSFlaggedInputLayout) phone.find("sns_phone")).getCountry());
    }

    /**
     * A user routed to the Shuftipro SDK, on a phone that is online and lets the SDK use the camera:
     * the SDK opens with its consent sheet (the country comes from the request), the user consents,
     * and the document is auto-captured from the host's picture until its preview shows.
     */
    static Phone shuftiproAtDocumentPreview(String name) {
        return shuftiproAtDocumentPreview(signedIn(name, 1));
    }

    static Phone shuftiproAtDocumentPreview(Phone phone) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET);
        Phone.online();
        startVerification(phone);
        phone.run("tap I confirm that I am at least");
        showsWithin(phone, "Retake", 20000);
        return phone;
    }

    /** Lets the app and the SDK's camera stand-in run until the screen shows this text. */
    static String showsWithin(Phone phone, String text, long millis) {
        phone.settleUntil(() -> phone.screen().contains(text), millis);
        return phone.screen();
    }

    @Test
    public void shuftiproApplicantIsAcceptedAndTheAppShowsAllDone() {
        Phone phone = shuftiproAtDocumentPreview("shufti");
        // The document goes to the stand-in; the face step captures the selfie and the stand-in decides.
        phone.run("tap Continue");
        String result = showsWithin(phone, "Done", 20000);
        phone.run("tap Done");
        phone.settle(1000);
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(result, result.contains("Verification accepted"));
        assertFalse(result, result.contains("Verification declined"));
        assertEquals(app.getString(com.obvitec.cpt.R.string.verify_complete), ShadowToast.getTextOfLatestToast());
        assertEquals(RegistCompleteActivity.class, phone.top().getClass());
        assertTrue(phone.screen(), phone.find("ll_all_done").isShown());
        assertEquals(app.getString(com.obvitec.cpt.R.string.done), ((TextView) phone.find("verify_now")).getText().toString());
    }

    @Test
    public void shuftiproRequestWithoutCountryReachesTheDocumentPreview() {
        Phone phone = shuftiproAtDocumentPreview(signedIn("shufti.nocountry", 1, null));
        assertTrue(phone.screen(), phone.screen().contains("Retake"));
        phone.run("tap Cancel");
        phone.settle(1000);
    }

    /** The user leaves the app while the capture's first instruction sheet shows, and comes back. */
    @Test
    public void shuftiproInstructionSheetClosesAfterTheUserComesBack() {
        Phone phone = signedIn("shufti.away", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET);
        Phone.online();
        startVerification(phone);
        showsWithin(phone, "iv_cross", 5000);
        phone.start(new Intent(RuntimeEnvironment.getApplication(), android.app.Activity.class));
        phone.settle(6000);
        phone.run("back");
        phone.settle(6000);
        ShuftiProMainActivity sdk = (ShuftiProMainActivity) phone.top();
        assertNull(sdk.getSupportFragmentManager().findFragmentById(com.sp.shuftipro_sdk.R.id.nav_host_fragment)
                .getChildFragmentManager().findFragmentByTag("InstructionBottomSheet"));
        phone.run("tap I confirm that I am at least");
        phone.run("tap Cancel");
        phone.settle(1000);
    }

    /** The network drops as the SDK asks for its set-up; once it is back, Retry loads the set-up. */
    @Test
    public void shuftiproRetryAfterNoInternetForTheSetUpLoadsIt() {
        Phone phone = signedIn("shufti.offline", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET);
        Phone.online();
        startVerification(phone);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        ((ShuftiProMainActivity) phone.top()).getDataApi();
        phone.settle(500);
        assertTrue(phone.screen(), phone.screen().contains("No internet connection"));
        Phone.online();
        phone.run("tap Retry");
        phone.settle(3000);
        assertFalse(phone.screen(), phone.screen().contains("No internet connection"));
        phone.run("tap I confirm that I am at least");
        phone.run("tap Cancel");
        phone.settle(1000);
    }

    @Test
    public void shuftiproOpensTheDocumentCaptureOnce() {
        Phone phone = shuftiproAtDocumentPreview("shufti.once");
        NavController nav = ((ShuftiProMainActivity) phone.top()).getNavController();
        int capture = com.sp.shuftipro_sdk.R.id.autoCaptureFragment;
        assertEquals(capture, nav.getCurrentDestination().getId());
        assertNotEquals(capture, nav.getPreviousBackStackEntry().getDestination().getId());
        phone.run("tap Cancel");
        phone.settle(1000);
    }

    @Test
    public void shuftiproApplicantWhoCancelsSeesTheCancelledOutcome() {
        Phone phone = shuftiproAtDocumentPreview("shufti.cancel");
        phone.run("tap Cancel");
        phone.settle(1000);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(com.obvitec.cpt.R.string.verify_cancelled), ShadowToast.getTextOfLatestToast());
        assertEquals(RegistCompleteActivity.class, phone.top().getClass());
        assertEquals(app.getString(com.obvitec.cpt.R.string.go_on_verify), ((TextView) phone.find("verify_now")).getText().toString());
        assertEquals(app.getString(com.obvitec.cpt.R.string.kyc_badge_doing), ((TextView) phone.find("level3_badge")).getText().toString());
    }
}
