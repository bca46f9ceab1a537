/*
 * Shows a small dialog with one message and an OK button. The newInstance factories write the
 * message text, resource id and status into static fields that every Alert shares. onCreateView
 * later reads those fields, so the text an Alert shows comes from the latest newInstance call made
 * before its view was built. onCreateDialog removes the title bar, onResume sets a fixed window
 * size from two dimension resources, and OkButton dismisses the dialog.
 */
package com.torvirel.PSO.PackageRecyclerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torvirel.pdconnect.R;

public class Alert extends DialogFragment {
    Context context;

    /**
     * These three fields are static, so every Alert reads the same values. A newInstance call made
     * after another Alert is created also changes what that Alert shows if its view is rebuilt.
     */
    private static String userMessage;
    private static int alertMessageId;
    private static boolean userStatus = false;

    @BindView(R.id.messageDetailsTextView)
    TextView messageDetailsTextView;
    @BindView(R.id.messageTextView)
    TextView messageTextView;
    private Unbinder unbinder;

    public Alert() {

    }


    /**
     * Leaves alertMessageId untouched. For example, calling newInstance(someResId) and then
     * newInstance(null, true) makes onCreateView show someResId's string.
     */
    public static Alert newInstance(String userMessage1, boolean userStatus1) {
        Alert alertFragment = new Alert();
        userMessage = userMessage1;
        System.out.println(" NEW CONSTRUCTOR "+userStatus1);
        userStatus = userStatus1;
        return alertFragment;
    }

    public static Alert newInstance(String userMessage1) {
        Alert alertFragment = new Alert();
        userMessage = userMessage1;
        userStatus = false;
        System.out.println(" CONSTRUCTOR 1 "+userStatus);
        return alertFragment;
    }

    // Use this for a string resource id

    public static Alert newInstance(int messageID) {
        Alert alertFragment = new Alert();
        alertMessageId = messageID;
        // Clearing the text lets onCreateView fall through to the resource-id branch.
        userMessage = null;
        userStatus = false;
        System.out.println(" CONSTRUCTOR 2 "+userStatus);
        return alertFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestFeature must run before the dialog gets content, and the view is attached only
        // after this method returns.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().requestFeature(Window.FEATURE_SWIPE_TO_DISMISS);

        return dialog;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.alertlayout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // A non-null text wins; otherwise a non-zero alertMessageId is read as a string resource.
        if(userMessage!=null)
            messageTextView.setText(userMessage);
        else if (alertMessageId != 0)
            messageTextView.setText(alertMessageId);
        return rootView;
    }

    @Override
    public void onResume() {
        // The width and height are pixel sizes taken from dimension resources. The cast back works
        // because getAttributes returns WindowManager.LayoutParams.
        ViewGroup.LayoutParams params =  getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.margin320);
        params.height = getResources().getDimensionPixelSize(R.dimen.margin220);
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never bound. Clearing unbinder keeps a later call
        // from unbinding twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.okButton)
    public void OkButton() {
        getDialog().dismiss();
        System.out.println(" ok button "+userStatus);
        if (userStatus) {
        }
    }
}
