// A plain stand-in for the ad-content SDK, not the SDK.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** Shows in a TextView which page and scene it stands for, e.g. "content page, scene 0". */
public final class PageFragment extends Fragment {
    static PageFragment create(String page, KsScene scene) {
        Bundle args = new Bundle();
        args.putString("page", page);
        args.putLong("posId", scene.posId);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        TextView text = new TextView(inflater.getContext());
        text.setText(args.getString("page") + ", scene " + args.getLong("posId"));
        return text;
    }
}
