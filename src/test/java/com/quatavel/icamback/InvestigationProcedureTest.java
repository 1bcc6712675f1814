package com.quatavel.icamback;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatavel.icamback.abstract_structure.managers.SharedPrefManager;
import com.quatavel.icamback.dashboard.ui.DashboardActivity;
import com.quatavel.icamback.incident.ui.IncidentDetailsActivity;
import com.quatavel.icamback.investigation_procedure.ui.InvestigationProcedureActivity;
import com.quatavel.icamback.process_overview.ui.ProcessOverViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Investigation procedure: texts and photos, uploaded, shown again; then Process overview and Data collection. */
public class InvestigationProcedureTest extends AppTestBase {

    /** The user grants what the screen asks for (phone state, storage). */
    @Before
    public void grantPermissions() {
        // Granted before each test so the screen's permission checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void textsAndPhotosUploadedAndShownOnReopen() throws Exception {
        IncidentDetailsActivity details = newUserLoggedIn();
        InvestigationProcedureActivity screen = opened(saveIncident(details, "Crane"));
        type(screen, R.id.edtEventDescription, "The load slipped.");
        type(screen, R.id.edtEventPostIncident, "Sling worn out.");
        // Distinct solid colours give different bytes, so each upload can be matched to its
        // source.
        byte[] galleryJpeg = jpeg(0xff0000), otherJpeg = jpeg(0x00ff00);
        // Four picks follow: gallery as data Uri, camera, gallery as clip data, and an unreadable
        // stream, of which three reach the list.
        pickFromGallery(screen, new ByteArrayInputStream(galleryJpeg), false);
        takePhoto(screen, jpeg(0x0000ff));
        pickFromGallery(screen, new ByteArrayInputStream(otherJpeg), true);
        pickFromGallery(screen, new InputStream() {   // an image that can't be read is not added
            @Override
            public int read() throws IOException {
                throw new IOException("not on this device");
            }
        }, false);
        RecyclerView rows = screen.findViewById(R.id.photoRecycleView);
        waitFor(() -> rows.getChildCount() == 3);
        // Removes the third row, the clip-picked image, leaving the first gallery photo and the
        // camera shot.
        rows.getChildAt(2).findViewById(R.id.removePhoto).performClick();
        waitFor(() -> rows.getChildCount() == 2);

        click(screen, R.id.cvNext);
        ProcessOverViewActivity overview = awaitNext(screen, ProcessOverViewActivity.class);
        // The stored record is keyed by form id and user id, each followed by "|".
        JsonObject saved = server.getStore().records("img_screen").get(SharedPrefManager.getFormId() + "|" + SharedPrefManager.getId() + "|");
        assertEquals("The load slipped.", saved.get("Event_Description").getAsString());
        assertEquals("Sling worn out.", saved.get("Executive_Summary").getAsString());
        JsonArray pics = saved.getAsJsonArray("pics");
        assertEquals(2, pics.size());
        // The gallery upload matches the picked bytes exactly.
        assertArrayEquals(galleryJpeg, uploaded(pics.get(0).getAsString()));
        byte[] camera = uploaded(pics.get(1).getAsString());
        // The camera file isn't compared byte for byte, only checked to begin with the JPEG start
        // marker FF D8.
        assertTrue(camera.length > 0 && camera[0] == (byte) 0xff && camera[1] == (byte) 0xd8);
        click(overview, R.id.textViewNext);
        awaitNext(overview, DashboardActivity.class);

        // The details screen is still open, so Next there opens the same form's procedure screen
        // again.
        click(details, R.id.textViewNext);
        InvestigationProcedureActivity reopened = opened(awaitNext(details, InvestigationProcedureActivity.class));
        assertEquals("The load slipped.", text(reopened, R.id.edtEventDescription));
        assertEquals("Sling worn out.", text(reopened, R.id.edtEventPostIncident));
        RecyclerView shown = reopened.findViewById(R.id.photoRecycleView);
        waitFor(() -> shown.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            View row = shown.getChildAt(i);
            // Photos loaded from the server show no remove control.
            assertEquals(View.GONE, row.findViewById(R.id.removePhoto).getVisibility());
            waitFor(() -> {
                idleFor(250);                                   // Picasso batches its deliveries on a timer
                return ((ImageView) row.findViewById(R.id.ivPhoto)).getDrawable() != null;
            });
        }
        click(reopened, R.id.cvNext);
        awaitNext(reopened, ProcessOverViewActivity.class);
        assertEquals(pics, saved.getAsJsonArray("pics"));
    }

    /** Waits for the screen's fetch of the saved texts and photos. */
    private static InvestigationProcedureActivity opened(InvestigationProcedureActivity screen) {
        // Loading hides once the saved texts and photos have been fetched.
        waitFor(() -> !screen.loadingDialog.isShowing());
        return screen;
    }

    /** One picked image, as the Uri of the result or (as a multiple pick gives it) in its clip data. */
    private static void pickFromGallery(Activity screen, InputStream image, boolean asClip) {
        // nanoTime keeps each pick's Uri unique, so a new stream never replaces an earlier
        // registration.
        Uri picked = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(screen.getContentResolver()).registerInputStream(picked, image);
        click(screen, R.id.gallery);
        Intent request = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        Intent result = new Intent();
        // Multiple picks return their Uris in clip data, with an empty label here.
        if (asClip) result.setClipData(ClipData.newRawUri("", picked));
        else result.setData(picked);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, result);
    }

    /**
     * The screen names the output file in EXTRA_OUTPUT; the photo is written there and the result
     * carries no data, as with a real camera app.
     */
    private static void takePhoto(Activity screen, byte[] jpeg) throws Exception {
        click(screen, R.id.camera);
        Intent request = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(output.getPath()).toPath(), jpeg);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
    }

    /**
     * An 8x8 image filled with one 0xRRGGBB colour, encoded as JPEG in memory.
     */
    private static byte[] jpeg(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static byte[] uploaded(String url) throws Exception {
        // The stored file name is what follows the URL's last slash; e.g. ".../uploads/a.jpg"
        // reads uploads/a.jpg in the server's directory.
        return Files.readAllBytes(new File(server.getDir(), "uploads/" + url.substring(url.lastIndexOf('/') + 1)).toPath());
    }
}
