package host;

import static org.junit.Assert.assertTrue;

import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.util.UserUtil;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import stubserver.State;

/** Logs a user in through the app's own login screen, for tests whose job starts logged in. */
public final class SignIn {

    private SignIn() {
    }

    /** The stand-in's seed user with a live and a demo account. */
    public static Phone demo() {
        return as("demo@broker.example", "Demo@2024");
    }

    /** A new user on the stand-in with a unique email (name + time + @test.example), country GB, this password. */
    public static State.User newUser(String name, String password) {
        return Backend.start().state().addUser(name + System.nanoTime() + "@test.example", null, null, "GB", password, null);
    }

    /** Opens the login screen, logs in with this email and password and returns the phone. */
    public static Phone as(String email, String password) {
        Phone phone = Phone.open(LoginActivity.class);
        as(phone, email, password);
        return phone;
    }

    /** Logs in on this phone: the login screen is started on top of what it shows. */
    public static void as(Phone phone, String email, String password) {
        if (!(phone.top() instanceof LoginActivity)) {
            phone.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        }
        phone.run("type et_login_phone " + email);
        phone.run("type et_login_password " + password);
        phone.run("tap btn_login_commit");
        phone.settleUntil(() -> UserUtil.getInstance().isLoggedIn(), 10000);
        phone.settle(1000);
        assertTrue("logged in as " + email, UserUtil.getInstance().isLoggedIn());
    }
}
