package com.sydevo.backseatnavigator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start (not a test): launches the app's launcher under Robolectric, opens each screen a user
 * reaches from it, writes a PNG of each under target/screens/ and prints the texts on it.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private final File screens = new File("target/screens");

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show("1-launcher", main);

        main.findViewById(R.id.choose_destination).performClick();
        show("2-destinations", open(shadowOf(main).getNextStartedActivityForResult().intent));

        shadowOf(main).clickMenuItem(R.id.action_faq);
        Activity faq = open(shadowOf(main).getNextStartedActivity());
        show("3-faq", faq);
        ListView questions = faq.findViewById(R.id.listview_faq);
        questions.performItemClick(questions.getChildAt(0), 0, 0);
        show("4-faq-detail", open(shadowOf(faq).getNextStartedActivity()));

        shadowOf(main).clickMenuItem(R.id.action_privacy);
        show("5-privacy", open(shadowOf(main).getNextStartedActivity()));

        shadowOf(main).clickMenuItem(R.id.action_settings);
        show("6-settings", open(shadowOf(main).getNextStartedActivity()));
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    private void show(String name, Activity activity) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        screens.mkdirs();
        File png = new File(screens, name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + png);
        printTexts(root);
        Menu menu = shadowOf(activity).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            System.out.println("   menu: " + menu.getItem(i).getTitle());
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
