// Stand-in for AMap search's Inputtips (not served by any registry): instead of the web service,
// the PlaceTable places whose name or address contains the keyword, reported on the main thread.
// An empty keyword gives no tips.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        String key = query.keyword;
        for (String[] row : PlaceTable.ROWS) {
            if (!key.isEmpty() && (row[0].contains(key) || row[4].contains(key))
                    && (!query.cityLimit || row[2].contains(query.city))) {
                tips.add(new Tip(row[0], row[2] + row[3], PlaceTable.point(row)));
            }
        }
        final InputtipsListener to = listener;
        if (to == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                to.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
