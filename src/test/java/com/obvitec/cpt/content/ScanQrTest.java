package com.obvitec.cpt.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.obvitec.cpt.ui.activity.AddWalletNewActivity;
import com.obvitec.cpt.ui.activity.ScanQRCodeActivity;
import com.obvitec.cpt.widget.ChooseCommonItemView;
import com.obvitec.cpt.widget.ScanClearEditText;

import host.Backend;
import host.Phone;
import host.SignIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * A QR code before the camera, or a picture of one picked from the gallery in the scanner, fills
 * the wallet address field that asked for it; the protocols for that address are offered in an
 * attached list.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanQrTest {

    private static final String ADDRESS = "TQ7sAJhWxq4RzmN2bgoWDGpfE4Sx8yvJ3k";

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void scannedAndPickedPicturesFillTheWalletAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String email = "scan" + System.nanoTime() + "@example.test";
        Backend.start().state().addUser(email, null, null, "GB", "Scan@2024", null);
        Phone phone = SignIn.as(email, "Scan@2024");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        phone.start(new Intent(app, AddWalletNewActivity.class));
        phone.settle(1000);
        File gallery = java.nio.file.Files.createTempDirectory("gallery").toFile();
        File qr = qrPicture(gallery);

        // The camera sees the code: the scanner reads it as soon as it opens.
        System.setProperty("cpt.camera.picture", qr.getAbsolutePath());
        phone.run("tap iv_scan");
        phone.settle(1500);
        assertEquals(AddWalletNewActivity.class, phone.top().getClass());
        ScanClearEditText field = (ScanClearEditText) phone.find("item_address_value");
        assertEquals(ADDRESS, field.getInputText().toString());

        // Without a code before the camera, the picture is picked from the gallery instead.
        System.clearProperty("cpt.camera.picture");
        field.setInputText("");
        phone.run("tap iv_scan");
        assertEquals(ScanQRCodeActivity.class, phone.top().getClass());
        System.setProperty("cpt.gallery.dir", gallery.getAbsolutePath());
        phone.run("tap photos");
        phone.settle(2000);
        assertEquals(AddWalletNewActivity.class, phone.top().getClass());
        assertEquals(ADDRESS, field.getInputText().toString());

        // The protocols that fit the address are offered in a list attached to the field.
        phone.run("tap item_protocol_value");
        View list = ContentTest.popup(phone.top().getWindow().getDecorView(), AttachListPopupView.class);
        assertTrue(list != null);
        phone.tap(ContentTest.popup(list, TextView.class));
        phone.settle(500);
        assertEquals("TRC20", ((ChooseCommonItemView) phone.find("item_protocol_value")).getValue());
        assertFalse(ContentTest.popupShown(phone.top(), AttachListPopupView.class));
    }

    private static File qrPicture(File folder) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(ADDRESS, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        File file = new File(folder, "wallet-qr.png");
        ImageIO.write(image, "png", file);
        return file;
    }
}
