package com.zalvivik.blackboard.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.zalvivik.blackboard.dialog.CustomProDialog;
import com.zalvivik.blackboard.dialog.YesOrNoDialog;
import com.zalvivik.blackboard.util.SpImp;

/**
 * Base for the main screen's tabs: like BaseActivity it gives the stored values (spImp), the
 * shared bundle for jumps, resources, the progress and yes/no dialogs and the one request thread.
 * The tabs inflate and bind their own views.
 */
public abstract class BaseFragment extends Fragment {
    public SpImp spImp;
    public Bundle bundle;
    public Resources resource;
    public CustomProDialog customProDialog;
    public YesOrNoDialog yesOrNoDialog;

    public Thread myNet;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spImp = new SpImp(getActivity().getApplicationContext());
        bundle = new Bundle();
        resource = getResources();
        String pkgName = getActivity().getPackageName();
        customProDialog = new CustomProDialog(getActivity(), resource.getIdentifier("MyDialog", "style", pkgName));
        yesOrNoDialog = new YesOrNoDialog(getActivity(), resource.getIdentifier("MyDialog", "style", pkgName));
    }
}
