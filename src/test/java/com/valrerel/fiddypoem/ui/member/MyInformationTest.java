/*
 * Checks the member information screen in three ways. A picked picture is uploaded and becomes the
 * logo both on the server and in the image view of the screen behind it. An edited slogan is saved
 * to the server and shown again on reopening. An agent's page labels its name row differently and
 * has no slogan row. Pictures are told apart only by colour, through the two green helpers that
 * sample the centre pixel. NATIVE graphics mode lets real pixels be drawn and read back.
 */
package com.valrerel.fiddypoem.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.entity.Member;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.EditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyInformationTest {
    /**
     * Returns false while the view holds no bitmap drawable (a placeholder or nothing at all), so
     * the test can poll it without a cast failure.
     */
    private static boolean green(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable && green(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    private static boolean green(Bitmap bitmap) {
        // Only the centre pixel is read, so scaling or borders at the edges do not matter; for the
        // 60×40 photo this samples (30, 20).
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Uses loose thresholds instead of an exact colour match, so small shifts from re-encoding
        // or scaling still count as green while other colours do not.
        return Color.green(pixel) > 200 && Color.red(pixel) < 60 && Color.blue(pixel) < 60;
    }

    @Test
    public void aPickedPictureBecomesTheLogoAndAnEditedSloganIsSaved() throws Exception {
        File picture = File.createTempFile("photo", ".png");
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The PNG is registered through AppDriver.addPicture and the storage permission is granted
        // before the picker opens, so the picker can list and read the picture.
        AppDriver.addPicture(picture);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        AppDriver app = LoginTest.login("store").clickText("我").click("mine");
        assertTrue(app.screen().contains("门店名称\n云裳西湖店\n手机号码: 13800000003"));
        app.click("update_logo").click(app.find("image", 2));
        // The server read that follows assumes the upload has finished by the time the picker
        // hands control back to this screen.
        assertTrue(app.top() instanceof MyInformationActivity);
        // Member 3 is the logged-in store. Its logo URL is fetched and decoded to prove the stored
        // file is the picked 60-pixel-wide green picture.
        Member member = HttpClient.getHttpService().getInfo(3).execute().body().getResult();
        try (InputStream served = new URL(member.getLogo()).openStream()) {
            Bitmap image = BitmapFactory.decodeStream(served);
            assertEquals(60, image.getWidth());
            assertTrue(green(image));
        }
        ImageView logo = (ImageView) app.back().find("logo");
        // Allows at most 40 settles. The loop ends as soon as the view turns green, and the
        // assertion after it fails if that never happens.
        for (int i = 0; i < 40 && !green(logo); i++) {
            app.settle(); // Picasso fetches the new logo on threads of its own
        }
        assertTrue(green(logo));

        app.click("mine").click("update_slogan");
        assertTrue(app.top() instanceof EditActivity);
        // title_right_text is the save action of the shared edit screen; the server value is
        // checked right after it.
        app.type("edit_text", "春装上新，全场八折").click("title_right_text");
        assertEquals("春装上新，全场八折", HttpClient.getHttpService().getInfo(3).execute().body().getResult().getSlogan());
        // Reopened, as the screen's own reload on resume may race the save it just sent.
        assertTrue(app.back().click("mine").screen().contains("推广语\n春装上新，全场八折"));
    }

    @Test
    public void anAgentsNameRowHasItsOwnLabelAndNoSlogan() {
        // The same screen opened by the agent account shows a different name label and leaves out
        // the slogan row.
        String screen = LoginTest.login("agent").clickText("我").click("mine").screen();
        assertTrue(screen.contains("省代名称\n"));
        assertFalse(screen.contains("推广语"));
    }
}
