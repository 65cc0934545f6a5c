/*
 * Exercises the app's repositories end to end against the replacement server, checking that form,
 * JSON and multipart requests reach it and that its error codes surface as RequestError. Each call
 * is made synchronous with toBlocking().first(), so an error answer throws in the test thread
 * instead of arriving through a subscriber. In the second test, login and logout change what the
 * token-protected wallet call returns, so its steps must run in the written order.
 */
package com.zenmevex.passenger.api;

import static com.zenmevex.passenger.AppTestSupport.control;
import static com.zenmevex.passenger.AppTestSupport.login;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zenmevex.network.RequestError;
import com.zenmevex.passenger.AppTestSupport;
import com.zenmevex.passenger.common.AppComponent;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.AirportEntity;
import com.zenmevex.passenger.repository.PassengerRepository;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/** The app's own Retrofit services against the replacement server: each kind of request, errors, the session. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    @BeforeClass
    public static void startServer() {
        // Started once per class, before any test touches Application.getComponent().
        AppTestSupport.server();
    }

    @Test
    public void formJsonAndMultipartRequestsAndErrorAnswers() throws Exception {
        AppComponent app = Application.getComponent();
        PassengerRepository account = app.getAccountRepository();
        // form POST; a wrong SMS code comes back as the server's error code
        account.sendVerifyCode("13800000034").toBlocking().first();
        String code = control("sms/13800000034");
        // Picks whichever of two fixed codes differs from the real one, so the first login attempt
        // is sure to fail.
        String wrong = code.equals("0000") ? "1111" : "0000";
        RequestError e = assertThrows(RequestError.class,
                () -> account.loginWithCode("13800000034", wrong, 30.27, 120.16).toBlocking().first());
        assertEquals(10010, e.getErrCode());
        // The retry with the real code must succeed and leave the repository logged in.
        account.loginWithCode("13800000034", code, 30.27, 120.16).toBlocking().first();
        assertTrue(account.isLoggedIn());

        // JSON body: the airports of the city it names
        List<AirportEntity> airports = app.getCouponRepository().searchAirports("北京市").toBlocking().first();
        assertEquals(1, airports.size());
        assertEquals("北京首都国际机场", airports.get(0).getName());

        // multipart upload: the server keeps the file and answers its URL
        File png = File.createTempFile("avatar", ".png");
        // The same array is later compared with the bytes read back from the returned URL, so any
        // change in transfer fails the test.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 34};
        Files.write(png.toPath(), bytes);
        String url = account.uploadAvatar(png.getPath()).toBlocking().first();
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void tokenCallsAnswerOnlyWhileLoggedIn() {
        AppComponent app = Application.getComponent();
        PassengerRepository account = app.getAccountRepository();
        // With no login yet, the wallet call must fail, and the HTTP 401 is read from
        // RequestError's code.
        assertEquals(401, assertThrows(RequestError.class,
                () -> app.getRouteRepository().getWallet().toBlocking().first()).getErrCode());

        login("13800000001");
        // Balance >= 0 only checks that the call now answers with a wallet; the amount itself is
        // whatever the server holds.
        assertTrue(app.getRouteRepository().getWallet().toBlocking().first().getBalance() >= 0);
        assertEquals("13800000001", account.getCurrentPassenger().toBlocking().first().getMobile());

        account.fetchConfig().toBlocking().first(); // the settings' log-out (login/logout)
        // After logout, isLoggedIn must be false and the same wallet call must get 401 again.
        account.logout();
        assertFalse(account.isLoggedIn());
        assertEquals(401, assertThrows(RequestError.class,
                () -> app.getRouteRepository().getWallet().toBlocking().first()).getErrCode());
    }
}
