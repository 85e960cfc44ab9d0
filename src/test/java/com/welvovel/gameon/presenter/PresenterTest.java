package com.welvovel.gameon.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welvovel.gameon.bean.ForgotPasswordResponse;
import com.welvovel.gameon.bean.GamesListResponse;
import com.welvovel.gameon.bean.LoginSignupPojo;
import com.welvovel.gameon.bean.LoginSignupResponse;
import com.welvovel.gameon.view.LoginSignupCallback;
import com.welvovel.gameon.view.LoginSignupCompleteCallback;
import com.welvovel.gameon.view.LoginSignupResultCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The sign-in, sign-up and games presenters against the stub server, through a recording view. */
@RunWith(RobolectricTestRunner.class)
public class PresenterTest {

    @BeforeClass
    public static void server() {
        StubServer.shared();
    }

    /** Records every call a presenter makes on its view. */
    static class Recorder implements InvocationHandler {
        final List<Object[]> calls = new ArrayList<>();
        final List<String> names = new ArrayList<>();

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            synchronized (this) {
                names.add(method.getName());
                calls.add(args);
            }
            return null;
        }

        <T> T view(Class<T> type) {
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
        }

        /** Idles the main looper until the view has heard the named call, and returns its argument. */
        Object await(String name) throws InterruptedException {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                synchronized (this) {
                    int at = names.indexOf(name);
                    if (at >= 0) {
                        return calls.get(at)[0];
                    }
                }
                Thread.sleep(10);
            }
            throw new AssertionError("no " + name + " in " + names);
        }
    }

    static LoginSignupPojo account(String email, String password) {
        LoginSignupPojo pojo = new LoginSignupPojo();
        pojo.setEmail(email);
        pojo.setPassword(password);
        pojo.setInGameName("Player");
        pojo.setClanTagName("Clan");
        pojo.setDeviceType(2);
        pojo.setLoginType(2);
        return pojo;
    }

    static LoginSignupResponse register(LoginSignupPojo pojo) throws InterruptedException {
        Recorder recorder = new Recorder();
        new SignupPresenter(recorder.view(LoginSignupCompleteCallback.class)).onSignupSucceeded(pojo);
        return (LoginSignupResponse) recorder.await("onLoginSignupComplete");
    }

    @Test
    public void signupRegistersANewUserAndRefusesATakenEmail() throws Exception {
        LoginSignupResponse first = register(account("new@example.com", "secret"));
        assertEquals(1, first.getSuccess());
        assertEquals("new@example.com", first.getUsersDetails().get(0).getEmail());

        LoginSignupResponse second = register(account("new@example.com", "other"));
        assertEquals(0, second.getSuccess());
        assertFalse(second.getMessage().isEmpty());
    }

    @Test
    public void loginChecksThePassword() throws Exception {
        register(account("login@example.com", "right"));

        Recorder ok = new Recorder();
        new LoginPresenter(ok.view(LoginSignupCallback.class)).onLoginSucceeded(account("login@example.com", "right"));
        LoginSignupResponse signedIn = (LoginSignupResponse) ok.await("onLoginSignupSuccess");
        assertEquals(1, signedIn.getSuccess());
        assertFalse(signedIn.getUsersDetails().get(0).getSessionKey().isEmpty());
        assertTrue(ok.names.contains("showProgress"));

        Recorder wrong = new Recorder();
        new LoginPresenter(wrong.view(LoginSignupCallback.class)).onLoginSucceeded(account("login@example.com", "wrong"));
        LoginSignupResponse refused = (LoginSignupResponse) wrong.await("onLoginSignupSuccess");
        assertEquals(0, refused.getSuccess());
        assertFalse(refused.getMessage().isEmpty());
    }

    @Test
    public void forgotPasswordKnowsOnlyRegisteredEmails() throws Exception {
        register(account("forgot@example.com", "pw"));

        Recorder known = new Recorder();
        new LoginPresenter(known.view(LoginSignupCallback.class)).onLoginFailed("forgot@example.com");
        assertEquals("1", ((ForgotPasswordResponse) known.await("onSuccess")).getSuccess());

        Recorder unknown = new Recorder();
        new LoginPresenter(unknown.view(LoginSignupCallback.class)).onLoginFailed("nobody@example.com");
        assertEquals("0", ((ForgotPasswordResponse) unknown.await("onSuccess")).getSuccess());
    }

    @Test
    public void gamesListReachesTheView() throws Exception {
        Recorder recorder = new Recorder();
        new GamesPresenter(recorder.view(LoginSignupResultCallback.class)).onRetry();
        GamesListResponse games = (GamesListResponse) recorder.await("onSuccess");
        assertNotNull(games.getGameinglisting());
        assertFalse(games.getGameinglisting().isEmpty());
    }
}
