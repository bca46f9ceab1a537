/*
 * Shows a message dialog with an OK button. The newInstance factories write the message into
 * static fields, so all Alert instances share them, and the most recent factory call decides the
 * text any Alert shows when its view is created. onCreateDialog removes the title, onCreateView
 * binds views and picks the text, onResume sizes the window, and onDestroyView releases the
 * bindings.
 */
package com.torvirel.TravelRequest;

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
    /**
     * Static, not per instance. If two alerts are built before either view is created, both show
     * the second message.
     */
    private static String userMessage;
    private static int alertMessageId;
    private static boolean userStatus=false;
    private Unbinder unbinder;
    Context context;

    // factory for the alert dialog
    public static Alert newInstance(String message,boolean status){
        Alert alert = new Alert();
        userMessage = message;
        System.out.println(" NEW CONSTRUCTOR "+status);
        userStatus = status;
            return alert;

    }

    public static Alert newInstance(String message) {
        Alert alert = new Alert();
        userMessage = message;
        userStatus = false;
        System.out.println(" CONSTRUCTOR 1 "+userStatus);
        return alert;
    }

    /**
     * userMessage is nulled so that onCreateView falls through to this resource id.
     */
    public static Alert newInstance(int messageId) {
        Alert alert = new Alert();
        alertMessageId = messageId;
        userMessage = null;
        userStatus = false;
        System.out.println(" CONSTRUCTOR 2 "+userStatus);
        return alert;
    }

    // required override method to create the alert dialog
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog alertDialog = super.onCreateDialog(savedInstanceState);

        // Window features must be requested before content is added; the dialog is returned before
        // any view is set.
        alertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().requestFeature(Window.FEATURE_SWIPE_TO_DISMISS);

        return alertDialog;

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.alert_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Text wins over the resource id; with userMessage null and alertMessageId 0, the layout's
        // own text is left.
        if (userMessage != null) {
            messageTextView.setText(userMessage);
        } else if (alertMessageId != 0)
        {
            messageTextView.setText(alertMessageId);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // dialog size comes from dimens.xml

        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        // Fixed width and height come from the margin320 and margin220 dimensions, set before
        // super.onResume.
        params.width = getResources().getDimensionPixelSize(R.dimen.margin320);
        params.height = getResources().getDimensionPixelSize(R.dimen.margin220);
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);

        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeat call a no-op instead of the binder's exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @BindView(R.id.messageDetailsTextView)
    TextView messageDetailsTextView;
    @BindView(R.id.messageTextView)
    TextView messageTextView;
    @OnClick(R.id.okButton)
    public void OkButton(){

        Dialog alertDialog;
        alertDialog = getDialog();
        alertDialog.dismiss();

        System.out.println(" ok button "+userStatus);

          if(userStatus){

          }

    }

}
