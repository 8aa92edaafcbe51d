package com.bravinex.mt.pxe_x120.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: does Android's part and no more. Launches Zone_oneActivity with the int extra "data"
 * taken from -Dzone (default 0), lets it draw and saves the window as target/zone-<zone>.png.
 * Run: mvn -q test -Dtest=ZoneScreenStart -Dzone=1
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZoneScreenStart {

    @Test
    public void start() throws Exception {
        int zone = Integer.getInteger("zone", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Zone_oneActivity.class);
        intent.putExtra("data", zone);
        Zone_oneActivity activity = Robolectric.buildActivity(Zone_oneActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File file = new File("target/zone-" + zone + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file.getPath());
    }
}
