/*
 * Runs the whole start under Robolectric with an AppHost rule. The stub data is served on the port
 * of storage_url, Splash goes through consent with the positive button, and MainActivity is built
 * from the intent that Splash started. After a fixed wait the test prints the toolbar title, the
 * rows each home list has laid out and the drawer items. It renders the decor view before and
 * after opening the drawer.
 */
package com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.activities.MainActivity;

import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the app under Robolectric, its host, on the stub server's data. Prints what
 * the main screen shows and draws it to target/main-screen.png, then with the drawer open to
 * target/main-drawer.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void start() throws Exception {
        host.serve("stubs/data");
        MainActivity activity = host.start();
        // A condition that never holds runs all 400 rounds of 25 ms, about ten seconds, which
        // gives background loads such as images time to arrive.
        AppHost.idleUntil(() -> false);
        System.out.println("== " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        print(activity, R.id.rv_category_list, R.id.tv_category_name, activity.getString(R.string.categories_title));
        print(activity, R.id.rv_latest_content_list, R.id.title, activity.getString(R.string.latest_content_title));
        print(activity, R.id.rv_top_content_list, R.id.title, activity.getString(R.string.top_content_title));

        draw(activity, "target/main-screen.png");
        Menu menu = activity.getNavigationView().getMenu();
        System.out.println("drawer:");
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("  - " + menu.getItem(i).getTitle());
        }
        // Passing false opens the drawer without animation. A condition that already holds makes
        // idleUntil idle the looper only once.
        activity.getDrawerLayout().openDrawer(GravityCompat.START, false);
        AppHost.idleUntil(() -> true);
        draw(activity, "target/main-drawer.png");
    }

    static void draw(MainActivity activity, String file) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // The view is measured and laid out at an exact 480 by 960 before drawing, so it fills the
        // bitmap of the same size.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 960);
        Bitmap bitmap = Bitmap.createBitmap(480, 960, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // PNG is lossless, so the quality of 100 is ignored. The target folder must already exist
        // for the stream to open.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    static void print(MainActivity activity, int listId, int titleId, String heading) {
        RecyclerView list = activity.findViewById(listId);
        System.out.println(heading + ":");
        // getChildCount counts only the attached row views, so items scrolled off screen are not
        // printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  - " + ((TextView) list.getChildAt(i).findViewById(titleId)).getText());
        }
    }
}
