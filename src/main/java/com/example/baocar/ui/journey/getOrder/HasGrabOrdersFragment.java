/*
 * Shows the grabbed-orders trips tab as an empty FrameLayout built from the inflater's context; no
 * layout is inflated and container is not used.
 */
package com.example.baocar.ui.journey.getOrder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 行程：已抢单
 */
public class HasGrabOrdersFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
