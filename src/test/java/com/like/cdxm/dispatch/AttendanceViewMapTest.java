/*
 * Drives the attendance map screen under Robolectric by calling its camera callback directly and
 * by passing a position through the "cdxm.location" system property. It then checks the
 * nearby-place list and the GPS marker. The test first waits for the loading GIF and fires a
 * camera stop before any location fix exists. It lays the list out and reads the two places, then
 * sets the property and advances the main looper 20 seconds so that the repeating location request
 * runs again.
 */
package com.like.cdxm.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.like.cdxm.R;
import com.like.cdxm.TestServer;
import com.like.cdxm.dispatch.ui.activity.AttendanceViewMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/** The map of where I am: the test plays the map engine (camera stops, asking for locations). */
@RunWith(RobolectricTestRunner.class)
public class AttendanceViewMapTest {
    /**
     * Kept so that tearDown can pause, stop and destroy the screen; it stays null when the test
     * fails before building it.
     */
    private ActivityController<AttendanceViewMap> screen;

    @After
    public void tearDown() {
        // The property is cleared first so that no later test starts with this position already
        // set.
        System.clearProperty("cdxm.location");
        if (screen != null) screen.pause().stop().destroy();
    }

    @Test
    public void locationPlacesTheStartAndThePlacesAroundTheCentreAreListed() throws Exception {
        // no position yet: the location client the map started keeps trying every 20 s
        screen = Robolectric.buildActivity(AttendanceViewMap.class).setup();
        AttendanceViewMap map = screen.get();
        ImageView loading = map.findViewById(R.id.iv_loading);
        RecyclerView rv = map.findViewById(R.id.rvLocation);
        // Waits until Glide has put the animated loading image in place before the camera stop is
        // simulated.
        TestServer.idleUntil(() -> loading.getDrawable() instanceof GifDrawable);

        // the camera stops and the places answer before any location fix (it used to crash)
        map.onCameraChangeFinish(new CameraPosition(new LatLng(39.9075, 116.4030), 17, 0, 0));
        // The server answers with two places for this centre; the wait ends only once both are in
        // the adapter.
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        // A measure spec of 0 is UNSPECIFIED with size 0, and the layout that follows gives the
        // list a 480x800 frame so that its view holders exist.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
        assertEquals("天安门广场", ((TextView) first.itemView.findViewById(R.id.tvSimpleAddress)).getText().toString());
        assertEquals("北京市北京市东城区东长安街", ((TextView) first.itemView.findViewById(R.id.tvFullAddress)).getText().toString());

        // Reads the private mGPSMarker field by reflection: null means no location has placed the
        // start marker yet.
        Field marker = AttendanceViewMap.class.getDeclaredField("mGPSMarker");
        marker.setAccessible(true);
        assertNull(marker.get(map));
        // Comma-separated latitude, longitude and two place names, which the next location request
        // picks up.
        System.setProperty("cdxm.location", "39.9075,116.4030,北京市,东长安街");
        // Advancing 20 seconds lets the location client's retry run, so the fix arrives and the
        // marker is created.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNotNull(marker.get(map));
    }
}
