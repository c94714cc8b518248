/*
 * Robolectric tests of where SplashActivity sends the user at start-up. Each test sets a saved
 * sign-in in prefs, or leaves it cleared. It then launches the splash with a plain intent, a view
 * link or notification extras and reads which screen was started. nextScreen drains started
 * intents until one of five known screens appears, waiting while the clock runs past the splash
 * delay, and leaves that intent in lastStarted for extra checks. TestApp.server's call log counts
 * login requests, and one test points GetApi.BASE_URL at a closed port to reach the
 * unreachable-server path.
 */
package com.galnevel.gemcity.SplashScreen;

import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.IntroScreen.IntroScreenActivity;
import com.galnevel.gemcity.Login.LoginActivity;
import com.galnevel.gemcity.BackendTestSupport;
import com.galnevel.gemcity.Product.ProductDetailActivity;
import com.galnevel.gemcity.StoreSelection.StoreSelectionActivity;
import com.galnevel.gemcity.Screens;
import com.galnevel.gemcity.ShopperTestSupport;
import com.galnevel.gemcity.TestApp;
import com.galnevel.gemcity.Utility.GetApi;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;

/**
 * The launcher signs a saved user in again and opens the store home; without a saved sign-in,
 * or when the server refuses it, the user starts from the intro.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashJobTest {

    @Before
    public void forgetTheSavedUser() {
        // The prefs singleton outlives a test's application.
        SharedPrefencesSingleton.getInstance(app()).clear();
    }

    private static void rememberSignIn(String email, String password) throws Exception {
        ShopperTestSupport.rememberSignIn(email, password);
    }

    /** The next of these screens the app starts, letting the clock run (the splash waits 3 s). */
    private static String nextScreen() {
        // Only these screens count; any other started intent is consumed and dropped.
        Class<?>[] screens = {HomeActivity.class, IntroScreenActivity.class, StoreSelectionActivity.class,
                LoginActivity.class, ProductDetailActivity.class};
        // An array so the lambda can set it; it keeps a match across repeated checks, and the loop
        // stops at the first one.
        final Intent[] found = new Intent[1];
        Screens.waitFor(() -> {
            Intent intent;
            while (found[0] == null && (intent = Screens.nextStarted()) != null) {
                for (Class<?> screen : screens) {
                    if (screen.getName().equals(intent.getComponent().getClassName())) {
                        found[0] = intent;
                    }
                }
            }
            return found[0] != null;
        });
        // If the wait ends without a match, both the return value and lastStarted are null.
        lastStarted = found[0];
        return found[0] == null ? null : found[0].getComponent().getClassName();
    }

    /**
     * Written by every nextScreen call and read by the product-link test; being static, it holds
     * the previous test's intent until overwritten.
     */
    private static Intent lastStarted;

    private static ActivityController<SplashActivity> launch(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    private static int loginCalls() {
        int n = 0;
        // Counts every logged request whose text holds the login path, earlier tests' included, so
        // tests compare against a count taken before launching.
        for (String call : TestApp.server.calls()) {
            if (call.contains(GetApi.LOGIN_METHOD)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void aSavedUserIsSignedInAgainAndLandsOnTheStoreHome() throws Exception {
        rememberSignIn("alex@example.com", "secret123");
        String oldSession = SharedPrefencesSingleton.getInstance(app()).getSessionId();
        int before = loginCalls();
        try (ActivityController<SplashActivity> splash = launch(new Intent(app(), SplashActivity.class))) {
            assertEquals(HomeActivity.class.getName(), nextScreen());
            // Exactly one new login request: the splash signs the saved user in once.
            assertEquals(before + 1, loginCalls());
            assertTrue(TestApp.server.calls().toString().contains("Login/GetGCPToken"));
            // The fresh sign-in's session replaces the saved one.
            String session = SharedPrefencesSingleton.getInstance(app()).getSessionId();
            // A new, nonempty session shows the reply to the new login was saved over the old one.
            assertTrue(!session.isEmpty() && !session.equals(oldSession));
        }
    }

    @Test
    public void withoutASavedSignInTheIntroOpensAfterTheSplash() {
        int before = loginCalls();
        try (ActivityController<SplashActivity> splash = launch(new Intent(app(), SplashActivity.class))) {
            assertEquals(IntroScreenActivity.class.getName(), nextScreen());
            // With nothing saved, no login request may be sent.
            assertEquals(before, loginCalls());
        }
    }

    @Test
    public void aRefusedSavedPasswordGoesToTheIntro() throws Exception {
        String email = "splash.refused." + System.nanoTime() + "@example.com";
        signUp(TestApp.server, email, "secret12");
        rememberSignIn(email, "secret12");
        // Only the saved password changes, so the server refuses the splash's login while the
        // account still exists.
        SharedPrefencesSingleton.getInstance(app()).savePassword("changed-elsewhere");
        try (ActivityController<SplashActivity> splash = launch(new Intent(app(), SplashActivity.class))) {
            assertEquals(IntroScreenActivity.class.getName(), nextScreen());
        }
    }

    @Test
    public void aSavedUserWithoutAStoreIsAskedToPickOneAndKeepsIt() throws Exception {
        String email = "splash.nostore." + System.nanoTime() + "@example.com";
        signUp(TestApp.server, email, "secret12");
        // No store is saved here, unlike freshShopperAtStore1, so the signed-in user has none.
        rememberSignIn(email, "secret12");
        try (ActivityController<SplashActivity> splash = launch(new Intent(app(), SplashActivity.class))) {
            assertEquals(StoreSelectionActivity.class.getName(), nextScreen());
        }
        // Built with no intent; its store list loads asynchronously, so the adapter is polled
        // before a row is clicked.
        try (ActivityController<StoreSelectionActivity> pick = Robolectric.buildActivity(StoreSelectionActivity.class).setup()) {
            RecyclerView stores = pick.get().findViewById(R.id.storeRecyclerView);
            Screens.waitFor(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() > 0);
            ShopperTestSupport.row(stores, R.id.tv_store_name, "Gem City Spirits").performClick();
            // The home must be started before the second launch, which then finds the store the
            // pick saved.
            BackendTestSupport.waitForStarted(HomeActivity.class);
        }
        // The next launch goes straight to the picked store's home.
        try (ActivityController<SplashActivity> splash = launch(new Intent(app(), SplashActivity.class))) {
            assertEquals(HomeActivity.class.getName(), nextScreen());
        }
    }

    @Test
    public void aProductLinkOpensThatProductAfterSignIn() throws Exception {
        rememberSignIn("alex@example.com", "secret123");
        // The pid query value becomes the product_id extra checked below, so pid=103 must give
        // 103.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://gemcity.example/app?pid=103"), app(), SplashActivity.class);
        try (ActivityController<SplashActivity> splash = launch(link)) {
            assertEquals(ProductDetailActivity.class.getName(), nextScreen());
            assertEquals(103, lastStarted.getIntExtra("product_id", 0));
        }
    }

    @Test
    public void aWebLinkNotificationWithoutASchemeOpensTheLinkAfterSignIn() throws Exception {
        rememberSignIn("alex@example.com", "secret123");
        Intent tap = new Intent(app(), SplashActivity.class);
        tap.putExtra("promotionType", "weblink");
        tap.putExtra("targetContent", "gemcity.example/wine-week");
        try (ActivityController<SplashActivity> splash = launch(tap)) {
            // Drained here rather than by nextScreen, since a view intent for a browser is none of
            // nextScreen's screens.
            final Intent[] link = new Intent[1];
            Screens.waitFor(() -> {
                Intent intent;
                while (link[0] == null && (intent = Screens.nextStarted()) != null) {
                    if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                        link[0] = intent;
                    }
                }
                return link[0] != null;
            });
            assertNotNull(link[0]);
            // A browser opens the link only with its scheme.
            assertEquals("https://gemcity.example/wine-week", link[0].getDataString());
        }
    }

    @Test
    public void anUnreachableServerSendsTheUserToSignIn() throws Exception {
        rememberSignIn("alex@example.com", "secret123");
        int closedPort;
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening there,
        // so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Set after rememberSignIn, so the saved sign-in is real and only the splash's own
        // requests go to the closed port.
        GetApi.BASE_URL = "http://127.0.0.1:" + closedPort + "/api/";
        try (ActivityController<SplashActivity> splash = launch(new Intent(app(), SplashActivity.class))) {
            assertEquals(LoginActivity.class.getName(), nextScreen());
        }
    }
}
