/*
 * Wraps each subclass layout in the shared dialog_fragment_base_app frame and wires the iv_close
 * button to onCloseClick, which dismisses unless a subclass overrides it. The hooks are called
 * from onViewCreated, so the views already exist when setView runs. initInjector goes first so
 * that injected fields are ready for the others. util gives the subclasses the application
 * component.
 */
package com.lorbedor.presentation.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

/**
 * A dialog card of the app pages: a close button over a container into which the subclass's
 * getContainerLayoutId() is inflated; then initInjector, setView and initData run in that order.
 */
public abstract class BaseAppDialogFragment extends DialogFragment {

    protected abstract int getContainerLayoutId();

    protected abstract void initInjector();

    protected abstract void setView();

    protected abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog without a title bar; a theme of 0 keeps the default theme for that style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_fragment_base_app, container, false);
        FrameLayout content = root.findViewById(R.id.fl_container);
        // attachToRoot true places the subclass layout directly inside fl_container.
        inflater.inflate(getContainerLayoutId(), content, true);
        RxViewUtil.clicks(root.findViewById(R.id.iv_close)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onCloseClick();
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initInjector();
        setView();
        initData();
    }

    /**
     * Override to run something else when the close button is tapped, for example asking before
     * leaving.
     */
    protected void onCloseClick() {
        dismiss();
    }

    public UtilComponent util() {
        return LorbedorApp.getInstance().getApplicationComponent();
    }
}
