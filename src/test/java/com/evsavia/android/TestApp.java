package com.evsavia.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsavia.android.api.UserAPI;
import com.evsavia.android.helpers.SharedPrefHelper;
import com.evsavia.android.models.APIErrors;
import com.evsavia.android.models.CallBack;
import com.evsavia.android.models.LoginData;
import com.evsavia.android.models.LoginResponse;
import com.evsavia.android.models.RegisterData;
import com.evsavia.android.models.User;

import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Test helpers: the stub API server (stubs/api_server.py), started once per test run on a free
 * loopback port, accounts made through the app's own UserAPI, and waits on the main looper.
 */
public final class TestApp {

    public static final String PASSWORD = "secret";
    private static final AtomicInteger accounts = new AtomicInteger();

    /** Starts the stub unless this run already has, and points the app's base URL at it. */
    public static synchronized void startServer() throws IOException {
        if (System.getProperty("evsavia.api.url") != null) {
            return;
        }
        Process server = new ProcessBuilder("python3", "stubs/api_server.py", "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String port = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        System.setProperty("evsavia.api.url", "http://127.0.0.1:" + port + "/");
    }

    /** A word no other account of this run holds, to keep names and emails apart. */
    public static String unique(String prefix) {
        return prefix + System.nanoTime() + accounts.incrementAndGet();
    }

    /** Registers through UserAPI, which signs the new account in; returns its profile. */
    public static User signUp(String firstName, String lastName) {
        String email = unique("user") + "@example.com";
        call((CallBack<LoginResponse> back) -> new UserAPI(RuntimeEnvironment.getApplication()).register(new RegisterData(
                firstName, lastName, email, PASSWORD, "android", "UTC"), back));
        return new SharedPrefHelper(RuntimeEnvironment.getApplication()).getUser();
    }

    public static void signIn(User user) {
        call((CallBack<LoginResponse> back) -> new UserAPI(RuntimeEnvironment.getApplication()).login(
                new LoginData(user.email, PASSWORD, "android"), back));
    }

    /** Runs one API call and waits for its answer: the first result, or the APIErrors. */
    @SuppressWarnings("unchecked")
    public static <T> Object call(Consumer<CallBack<T>> request) {
        Object[] answer = new Object[1];
        request.accept(new CallBack<T>() {
            @Override
            public void onSuccess(T... response) {
                answer[0] = response[0];
            }

            @Override
            public void onError(APIErrors error) {
                answer[0] = error;
            }
        });
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    /** Runs the main looper until done holds, for up to ten seconds. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** The shown TextView (buttons included) of the activity whose text is text, or null. */
    public static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean shows(Activity activity, String text) {
        return find(activity, text) != null;
    }
}
