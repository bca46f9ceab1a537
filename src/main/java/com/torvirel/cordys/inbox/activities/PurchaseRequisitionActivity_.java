/*
 * Extends the purchase requisition screen so that its intent extras, views and click handlers are
 * filled in without hand-written lookups. During onCreate, it registers itself with a private
 * view-change notifier, copies the "prreports" and "prFilterRes" extras into inherited fields, and
 * calls init(), all before the superclass onCreate runs. Inflating the layout through any
 * setContentView overload fires that notifier, which runs onViewChanged. onViewChanged binds every
 * view field, attaches the click handlers and finally calls initViews(). The nested IntentBuilder_
 * builds a launch intent carrying the same two extras and starts it from a context, a platform
 * fragment or a support fragment.
 */
package com.torvirel.cordys.inbox.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.torvirel.cordys.PRReports.cloud.response.subRes.PRFilterSubRes;
import com.torvirel.cordys.PRReports.cloud.response.subRes.PRListSubRes;
import com.torvirel.pdconnect.R;
import com.victor.loading.rotate.RotateLoading;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PurchaseRequisitionActivity_
        extends PurchaseRequisitionActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Bundle keys shared by injectExtras_ and the IntentBuilder_ setters; a value stored under any
     * other key is never read back into the fields.
     */
    public final static String PRREPORTS_EXTRA = "prreports";
    public final static String PR_FILTER_RES_EXTRA = "prFilterRes";
    /**
     * Per-instance notifier; the view-change listener is registered on it during init_, and every
     * setContentView overload triggers it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier current and returns the one it displaced,
        // so the static registration inside init_ lands on onViewChangedNotifier_ rather than on
        // whatever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the displaced notifier back so that any notifier in use before onCreate is left
        // exactly as it was.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate; because setContentView is overridden, this inflation is what
        // triggers onViewChanged and the view binding.
        setContentView(R.layout.activity_purchase_requisition);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are copied before init() and super.onCreate run, so both already see prreports
        // and prFilterRes.
        injectExtras_();
        init();
    }

    /**
     * Each overload notifies only after super has installed the content, so the lookups in
     * onViewChanged search the new view tree whichever overload a caller uses.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Each factory returns a builder tied to its source, and startForResult later uses that source
     * to decide where a result is delivered.
     */
    public static PurchaseRequisitionActivity_.IntentBuilder_ intent(Context context) {
        return new PurchaseRequisitionActivity_.IntentBuilder_(context);
    }

    public static PurchaseRequisitionActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PurchaseRequisitionActivity_.IntentBuilder_(fragment);
    }

    public static PurchaseRequisitionActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PurchaseRequisitionActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * The cast is unchecked, so a view of the wrong type fails with ClassCastException at the
     * caller's assignment rather than here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Runs once per content change and re-binds every field from the current tree; an id missing
     * from the layout leaves its field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        clarification_ = ((LinearLayout) hasViews.internalFindViewById(R.id.clarification_));
        clarification_doc = ((LinearLayout) hasViews.internalFindViewById(R.id.clarification_doc));
        workflow_doc = ((LinearLayout) hasViews.internalFindViewById(R.id.workflow_doc));
        btn_line_items = ((TextView) hasViews.internalFindViewById(R.id.btn_line_items));
        frame = hasViews.internalFindViewById(R.id.frame);
        requisition_no = ((TextView) hasViews.internalFindViewById(R.id.requisition_no));
        department = ((TextView) hasViews.internalFindViewById(R.id.department));
        plant = ((TextView) hasViews.internalFindViewById(R.id.plant));
        location = ((TextView) hasViews.internalFindViewById(R.id.location));
        prd_amendment_version = ((TextView) hasViews.internalFindViewById(R.id.prd_amendment_version));
        description = ((TextView) hasViews.internalFindViewById(R.id.description));
        dated = ((TextView) hasViews.internalFindViewById(R.id.dated));
        budget_code = ((TextView) hasViews.internalFindViewById(R.id.budget_code));
        requestor = ((TextView) hasViews.internalFindViewById(R.id.requestor));
        amendment_remarks = ((TextView) hasViews.internalFindViewById(R.id.amendment_remarks));
        justification_note = ((TextView) hasViews.internalFindViewById(R.id.justification_note));
        general_remarks = ((TextView) hasViews.internalFindViewById(R.id.general_remarks));
        total_value = ((TextView) hasViews.internalFindViewById(R.id.total_value));
        total_budget = ((TextView) hasViews.internalFindViewById(R.id.total_budget));
        cum_rel_req_amt = ((TextView) hasViews.internalFindViewById(R.id.cum_rel_req_amt));
        cum_tent_req_amt = ((TextView) hasViews.internalFindViewById(R.id.cum_tent_req_amt));
        budget_balance = ((TextView) hasViews.internalFindViewById(R.id.budget_balance));
        clarification_doc_count = ((TextView) hasViews.internalFindViewById(R.id.clarification_doc_count));
        workflow_doc_count = ((TextView) hasViews.internalFindViewById(R.id.workflow_doc_count));
        signature = ((TextView) hasViews.internalFindViewById(R.id.signature));
        signature_status = ((TextView) hasViews.internalFindViewById(R.id.signature_status));
        btn_status_signature = ((TextView) hasViews.internalFindViewById(R.id.btn_status_signature));
        clarification_icon = ((ImageView) hasViews.internalFindViewById(R.id.clarification_icon));
        clarification_doc_icon = ((ImageView) hasViews.internalFindViewById(R.id.clarification_doc_icon));
        workflow_doc_icon = ((ImageView) hasViews.internalFindViewById(R.id.workflow_doc_icon));
        approve = ((TextView) hasViews.internalFindViewById(R.id.approve));
        reject = ((TextView) hasViews.internalFindViewById(R.id.reject));
        action = ((TableRow) hasViews.internalFindViewById(R.id.action));
        status = ((TextView) hasViews.internalFindViewById(R.id.status));
        rotateLoading = ((RotateLoading) hasViews.internalFindViewById(R.id.rotateLoading));
        // Each listener is attached only when its view was found, so a layout without one of these
        // ids skips that handler instead of throwing.
        if (clarification_ != null) {
            clarification_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PurchaseRequisitionActivity_.this.onClickClarification_();
                }
            });
        }
        if (clarification_doc != null) {
            clarification_doc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PurchaseRequisitionActivity_.this.onClickClarification_Doc();
                }
            });
        }
        if (workflow_doc != null) {
            workflow_doc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PurchaseRequisitionActivity_.this.onClickWorkflow_Doc();
                }
            });
        }
        if (btn_line_items != null) {
            btn_line_items.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PurchaseRequisitionActivity_.this.onClickBtnLineItems();
                }
            });
        }
        if (btn_status_signature != null) {
            btn_status_signature.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PurchaseRequisitionActivity_.this.onClickBtnStatusSignature();
                }
            });
        }
        if (approve != null) {
            approve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PurchaseRequisitionActivity_.this.onClickApprove();
                }
            });
        }
        if (reject != null) {
            reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PurchaseRequisitionActivity_.this.onClickReject();
                }
            });
        }
        // Called last, so initViews can rely on every field above being assigned and every
        // listener being in place.
        initViews();
    }

    /**
     * With no extras bundle, or with a key absent, the matching field keeps its current value
     * instead of being cleared.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(PRREPORTS_EXTRA)) {
                // The stored Serializable must really be a PRListSubRes; any other type throws
                // ClassCastException here.
                prreports = ((PRListSubRes) extras_.getSerializable(PRREPORTS_EXTRA));
            }
            if (extras_.containsKey(PR_FILTER_RES_EXTRA)) {
                prFilterRes = ((PRFilterSubRes) extras_.getSerializable(PR_FILTER_RES_EXTRA));
            }
        }
    }

    /**
     * Re-reads the extras so the fields follow the new intent; keys missing from the new intent
     * leave the old values in place.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Holds at most one fragment; whichever constructor was used decides the branch taken in
     * startForResult.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<PurchaseRequisitionActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, PurchaseRequisitionActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PurchaseRequisitionActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PurchaseRequisitionActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support fragment first, then the platform fragment, then the context. A
         * fragment receives the result itself, while an Activity context receives it in its own
         * onActivityResult. On API levels below Jelly Bean the launch options in lastOptions are
         * dropped.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // A context that is not an Activity falls through to plain startActivity, so
                    // requestCode is ignored. For example, an application context with request
                    // code 5 opens the screen, but no result is delivered.
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the value under PRREPORTS_EXTRA, the key injectExtras_ reads on the receiving
         * side.
         */
        public PurchaseRequisitionActivity_.IntentBuilder_ prreports(PRListSubRes prreports) {
            return super.extra(PRREPORTS_EXTRA, prreports);
        }

        /**
         * Stores the value under PR_FILTER_RES_EXTRA; it arrives in prFilterRes when the screen is
         * created, or later through setIntent.
         */
        public PurchaseRequisitionActivity_.IntentBuilder_ prFilterRes(PRFilterSubRes prFilterRes) {
            return super.extra(PR_FILTER_RES_EXTRA, prFilterRes);
        }

    }

}
