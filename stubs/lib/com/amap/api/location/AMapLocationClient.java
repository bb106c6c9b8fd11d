// Stand-in for AMap's AMapLocationClient (not served by any registry). Positioning is a device
// service; here the position is the system property cdxm.location, "lat,lng[,city,address]", read
// at each report. Without it (or when it does not parse) the report carries error code 12 and no
// position. startLocation reports on the main thread, again every interval unless setOnceLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            // queued first, so that a listener calling stopLocation cancels it
            if (!option.onceLocation) handler.postDelayed(this, option.interval);
            if (listener != null) listener.onLocationChanged(read());
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation read() {
        String[] v = System.getProperty("cdxm.location", "").split(",", 4);
        try {
            boolean address = option.needAddress;
            return new AMapLocation(0, Double.parseDouble(v[0].trim()), Double.parseDouble(v[1].trim()),
                    address && v.length > 2 ? v[2].trim() : "", address && v.length > 3 ? v[3].trim() : "");
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return new AMapLocation(12, 0, 0, "", "");
        }
    }
}
