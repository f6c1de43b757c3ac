/*
 * Adds to DialogFragment a way to show without the saved-state check, a dismiss listener and a
 * touch-outside choice that can be set before the dialog exists, and helpers that forward
 * loading-progress calls to the host activity. Values set early are stored in fields, and onStart
 * applies them once the dialog has been created. The visibility helpers accept any number of views
 * and skip null ones.
 */
package androidx.fragment.app;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The app's DialogFragment base: shows without a state check, keeps its own dismiss listener and
 * touch-outside setting, and has the show/hide helpers its dialogs use.
 */
public class ExposedDialogFragment extends DialogFragment {

    /**
     * Called after the framework's own dismiss handling in onDismiss; null means there is no extra
     * callback.
     */
    private DialogInterface.OnDismissListener onDismissListening;
    /**
     * Boxed so that null can mean never set; onStart then leaves the dialog's own touch-outside
     * behaviour as it is.
     */
    private Boolean canceledOnTouchOutside;
    /** Whether back cancels the dialog; null leaves setCancelable to the subclass. */
    protected Boolean mCancel;

    /** Like show(), but commits allowing state loss, so it may be called after onSaveInstanceState. */
    public void showAllowingLoss(@Nullable FragmentManager manager, @Nullable String tag) {
        // If the fragment is already added, the call does nothing, so calling twice does not add
        // it again; a destroyed manager is also skipped, because a transaction cannot be begun on
        // it.
        if (manager == null || isAdded() || manager.isDestroyed()) return;
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    public void showLoadingProgress() {
        // Only a BaseActivity host has the progress indicator; any other host, or a detached
        // fragment whose activity is null, makes this a no-op.
        if (getActivity() instanceof com.talrera.module.base.BaseActivity) {
            ((com.talrera.module.base.BaseActivity) getActivity()).showLoadingProgress();
        }
    }

    public void dismissLoadingProgress() {
        if (getActivity() instanceof com.talrera.module.base.BaseActivity) {
            ((com.talrera.module.base.BaseActivity) getActivity()).dismissLoadingProgress();
        }
    }

    public ExposedDialogFragment setOnDismissListening(@Nullable DialogInterface.OnDismissListener listener) {
        onDismissListening = listener;
        return this;
    }

    /**
     * The value is also stored because getDialog() is null before the dialog is created; onStart
     * applies the stored value at that point.
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        if (getDialog() != null) getDialog().setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart(), when the dialog exists, and on every start, so the stored
        // choices hold each time the dialog comes back.
        if (mCancel != null) setCancelable(mCancel);
        if (canceledOnTouchOutside != null && getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first, so the fragment's own dismiss handling finishes before the listener is
        // called.
        super.onDismiss(dialog);
        if (onDismissListening != null) onDismissListening.onDismiss(dialog);
    }

    protected void showView(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    protected void hideView(View... views) {
        setVisibility(View.GONE, views);
    }

    protected void invisiableView(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    /**
     * Null entries in the varargs are skipped, so callers can pass views that may not be bound.
     */
    private static void setVisibility(int visibility, View... views) {
        for (View v : views) {
            if (v != null) v.setVisibility(visibility);
        }
    }
}
