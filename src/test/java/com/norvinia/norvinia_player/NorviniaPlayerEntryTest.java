package com.norvinia.norvinia_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norvinia.norvinia_player.home.HomeActivity;
import com.sydevo.backseatnavigator.FAQActivity;
import com.sydevo.backseatnavigator.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.util.function.Supplier;

import app.di.module.BackendHost;
import norvinia.backend.BackendServer;

/**
 * The player SDK's entry from the navigator's FAQ menu: with the backend replacement stopped the
 * error listener's dialog shows and nothing opens; with it running init loads the experience and
 * the SDK's home screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class NorviniaPlayerEntryTest {

    private BackendServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }

    @Test
    public void faqMenuReportsTheErrorThenOpensTheHomeScreen() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + port);
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();

        shadowOf(faq).clickMenuItem(R.id.action_norvinia);
        assertEquals(View.VISIBLE, faq.findViewById(R.id.mainSpinner1).getVisibility());
        Dialog dialog = await(ShadowDialog::getLatestDialog);
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("An error has occurred"));
        assertNull(shadowOf(faq).getNextStartedActivity());
        assertNull(NorviniaPlayer.getApplicationKey());

        server = new BackendServer(new File("stubs/backend/data.json"), port).start();
        shadowOf(faq).clickMenuItem(R.id.action_norvinia);
        Intent home = await(() -> shadowOf(faq).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(View.INVISIBLE, faq.findViewById(R.id.mainSpinner1).getVisibility());
        assertNotNull(Robolectric.buildActivity(HomeActivity.class, home).setup().get().findViewById(R.id.fragmentContainer));
    }

    /** Runs the main looper until the value shows (init loads on a background dispatcher). */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) return result;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
