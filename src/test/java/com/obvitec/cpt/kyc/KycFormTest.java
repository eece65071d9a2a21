/*
 * Drives the KYC form end to end under Robolectric against a stub server started once for the
 * class. Each test adds a fresh user to the server's state, signs in through the app, then taps,
 * types and draws through the form's activities with Phone commands. Document pictures are
 * generated on the host as PNG files with Java2D and reach the app through a gallery folder named
 * by a system property, so uploads pass through the system picker. Tests check the app's screens
 * and toasts and also the kycStatus the server records, and FaceVerifyTest reuses hostPicture to
 * feed its camera properties.
 */
package com.obvitec.cpt.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.obvitec.cpt.ui.activity.KycStep1Activity;
import com.obvitec.cpt.ui.activity.KycSubmittedActivity;
import com.obvitec.cpt.ui.activity.KycV2Activity;
import com.obvitec.cpt.ui.activity.RegistCompleteActivity;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.ChooseCountryView;

import host.Backend;
import host.Phone;
import host.SignIn;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A new user fills the KYC form's three pages, signs and submits; the stand-in reviews it. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class KycFormTest {

    /**
     * The same constant goes to the server's user record and to the sign-in, so the login matches
     * the stored password.
     */
    private static final String PASSWORD = "Kyc@2024x";
    /**
     * Assigned once in backend before any test runs; newUser and the direct draft request both
     * read it.
     */
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    /** Registers a fresh user with the stand-in and logs in through the app. */
    static Phone newUser(String name) {
        // System.nanoTime keeps repeated calls with the same name, within this class or another
        // sharing the server, from colliding on one email.
        String email = name + System.nanoTime() + "@kyc.example";
        // The user goes straight into the server's state with country GB; the later assertions
        // read 0 for this user before any submission.
        server.state().addUser(email, null, null, "GB", PASSWORD, null);
        return SignIn.as(email, PASSWORD);
    }

    /** A picture of a document, as a file on the host. */
    static Uri hostPicture(String name) throws IOException {
        // Each call makes a new temporary directory, so two pictures with the same name never
        // overwrite each other; the file URI points at a host path that callers can turn back into
        // a File.
        return Uri.fromFile(picture(Files.createTempDirectory("picture").toFile(), name));
    }

    /** Writes a picture of a document named name.png into the folder. */
    static File picture(File folder, String name) throws IOException {
        // A 320 by 200 white picture with the name drawn in blue at (20, 100), so pictures named
        // front and back differ by their label.
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 320, 200);
        g.setColor(Color.BLUE);
        g.drawString(name, 20, 100);
        g.dispose();
        File file = new File(folder, name + ".png");
        // ImageIO encodes the finished pixels as PNG into name.png inside the folder, replacing
        // any file of that name already there.
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Puts the picture in the phone's gallery, taps the card's upload box and picks it in the system picker. */
    static void upload(Phone phone, String id, String name) throws IOException {
        // The gallery folder is created on first use and kept in cpt.gallery.dir, so later uploads
        // in the same JVM put their pictures into the same folder.
        String dir = System.getProperty("cpt.gallery.dir");
        File gallery = dir != null ? new File(dir) : Files.createTempDirectory("gallery").toFile();
        System.setProperty("cpt.gallery.dir", gallery.getAbsolutePath());
        picture(gallery, name);
        // The pick is set up before the tap opens the picker, so the picker can answer with this
        // file.
        phone.run("pick " + name + ".png");
        // The upload box is looked up inside the card with this id, because each card holds a view
        // with the same kyc_upload_box id.
        phone.tap(phone.find(id).findViewById(com.obvitec.cpt.R.id.kyc_upload_box));
        phone.settle(800);
    }

    @Test
    public void newUserFillsSignsAndSubmitsThenIsVerified() throws IOException {
        Phone phone = newUser("kyc");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), RegistCompleteActivity.class));
        phone.run("tap verify_now");
        phone.settle(1000);
        assertEquals(KycV2Activity.class, phone.top().getClass());

        // Certificate page: number, both sides of the ID card, names; then confirm.
        phone.run("type kyc_cer_num_value ID-4711-0815");
        upload(phone, "kyc_cer_front_value", "front");
        upload(phone, "kyc_cer_back_value", "back");
        phone.run("type kyc_firstname_value Ada");
        phone.run("type kyc_lastname_value Lovelace");
        // Next enables once both pictures are uploaded.
        phone.settleUntil(() -> phone.find("btn_kyc_next").isEnabled(), 10000);
        // Repeats the wait's condition, so the test fails here if the ten second wait ran out
        // without Next enabling.
        assertTrue(phone.find("btn_kyc_next").isEnabled());
        phone.run("tap btn_kyc_next");
        phone.run("tap kyc_confirm_acknowledgment");
        // The 2500 ms pause lets the acknowledgment take effect before submit is tapped.
        phone.settle(2500);
        phone.run("tap kyc_confirm_submit");
        phone.settle(800);

        // Info page: the residence defaults to the user's country; the address is typed.
        phone.run("type kyc_city_value London");
        phone.run("type kyc_address_value 12 Baker Street");
        phone.run("type kyc_zipcode_value NW1 6XE");
        phone.run("tap btn_kyc_next");
        phone.settle(800);

        // Agreement page: agree to both templates and sign.
        phone.run("tap kyc_agreement_agree_all");
        phone.run("tap kyc_sign_box");
        phone.run("draw fl_view");
        phone.run("tap tv_save");
        phone.settle(500);
        phone.run("tap btn_kyc_next");
        phone.settle(1500);

        // The latest toast serves as the failure message, so a refused submission shows the app's
        // own reason.
        assertEquals(ShadowToast.getTextOfLatestToast(), KycSubmittedActivity.class, phone.top().getClass());
        // Read from the server's state rather than through the app: a submission leaves this
        // user's kycStatus at 1.
        assertEquals(1, server.state().userByEmail(UserUtil.getInstance().getUserInfo().getEmail()).kycStatus);

        // The stand-in's review passes the form; the app reads the user as verified.
        phone.settle(3200);
        // Starts at -1, so a refresh callback that never ran fails the assertion with -1 instead
        // of passing.
        AtomicInteger status = new AtomicInteger(-1);
        UserUtil.getInstance().refreshUserInfo((ok, info) -> status.set(info.getKycStatus()));
        // The callback only sets the status once the refresh returns, so the test settles before
        // reading it.
        phone.settle(800);
        assertEquals(2, status.get());
    }

    @Test
    public void countryOfTheFirstFormPageCanBeChanged() {
        Phone phone = newUser("kycland");
        // The page starts with number code 826; picking Malaysia must change the chosen country's
        // number code to 458.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), KycStep1Activity.class)
                .putExtra(KycStep1Activity.INTENT_KEY_COUNTRY_NUMBERCODE, "826"));
        phone.settle(1500);
        phone.run("tap kyc_country_value");
        phone.run("tap Malaysia");
        assertEquals("458", ((ChooseCountryView) phone.find("kyc_country_value")).getCountry().getNumberCode());
    }

    @Test
    public void submittingWithARequiredFieldEmptyShowsItsMessage() throws Exception {
        Phone phone = newUser("kycgap");
        // A draft saved elsewhere that got to the agreement page without a last name.
        String uid = String.valueOf(UserUtil.getInstance().getUserInfo().getId());
        // currentStep 3 opens the form on the agreement page, and every field is filled except a
        // last name, both at the top level and in basicInfo, so submission has exactly one gap.
        String draft = "{\"country\":\"GB\",\"currentStep\":3,\"currentType\":1,\"firstName\":\"Ada\","
                + "\"userCertificateNo\":\"X1\",\"countryResidence\":\"826\",\"city\":\"London\","
                + "\"address\":\"1 Road\",\"zipcode\":\"N1\",\"basicInfo\":{\"firstName\":\"Ada\"},"
                + "\"certificateList\":[{\"userCertificateType\":1,\"number\":\"X1\",\"front\":\"f.png\","
                + "\"back\":\"b.png\",\"hand\":\"\"}]}";
        // Posted straight to the server with java.net.http, outside the app, so the form only
        // finds the draft when KycV2Activity loads saved data.
        java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(
                        java.net.URI.create(server.baseUrl() + "user/v2/users/custom/data/kycCustomerV2" + uid))
                        .header("Token", UserUtil.getInstance().getUserId())
                        .header("Content-Type", "application/json")
                        .POST(java.net.http.HttpRequest.BodyPublishers.ofString(draft)).build(),
                java.net.http.HttpResponse.BodyHandlers.ofString());
        phone.start(new Intent(RuntimeEnvironment.getApplication(), KycV2Activity.class)
                .putExtra(KycV2Activity.INTENT_KEY_COUNTRY_NUMBERCODE, "GB"));
        phone.settle(1000);
        phone.run("tap kyc_agreement_agree_all");
        phone.run("tap kyc_sign_box");
        phone.run("draw fl_view");
        phone.run("tap tv_save");
        phone.settle(500);
        phone.run("tap btn_kyc_next");
        phone.settle(500);

        String lastName = RuntimeEnvironment.getApplication().getString(com.obvitec.cpt.R.string.kyc_last_name);
        // The toast ends with the kyc_last_name label, which names the missing field.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith(lastName));
        assertEquals(KycV2Activity.class, phone.top().getClass());
        // kycStatus stays 0, so the refused submission never reached the server.
        assertEquals(0, server.state().userByEmail(UserUtil.getInstance().getUserInfo().getEmail()).kycStatus);
    }
}
