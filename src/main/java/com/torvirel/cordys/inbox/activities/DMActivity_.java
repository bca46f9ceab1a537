/*
 * Subclass of DMActivity that binds its views, click handlers and the "id" intent extra. onCreate
 * puts this activity's OnViewChangedNotifier in place while init_ runs (registering the listener,
 * reading extras, calling init) and then restores the previous one. Each setContentView override
 * fires that notifier, which runs onViewChanged: it looks up every view, attaches the click
 * handlers, then calls initViews and bindAdapters. IntentBuilder_ builds the launch intent from a
 * Context or a fragment, with id as its only extra.
 */
package com.torvirel.cordys.inbox.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.torvirel.pdconnect.R;
import com.victor.loading.rotate.RotateLoading;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DMActivity_
        extends DMActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Extra key shared by IntentBuilder_.id, which writes it, and injectExtras_, which reads it.
     */
    public static final String ID_EXTRA = "id";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active, so the registration in init_ goes
        // to this activity's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so id and init() are already set up when the base
        // class's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so that later registrations do not attach to this
        // activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Sets the layout only after the notifier is restored; the override below then fires
        // onViewChanged.
        setContentView(R.layout.activity_dm);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every call binds the views again, attaches new listeners and calls initViews and
        // bindAdapters again.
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

    public static DMActivity_.IntentBuilder_ intent(Context context) {
        return new DMActivity_.IntentBuilder_(context);
    }

    public static DMActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new DMActivity_.IntentBuilder_(fragment);
    }

    public static DMActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new DMActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a view of the wrong type fails with ClassCastException at the assignment
        // in onViewChanged.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field is left null when the layout has no view with that id.
        horizontal_recycler = (RecyclerView) hasViews.internalFindViewById(R.id.horizontal_recycler);
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        rotateLoading = (RotateLoading) hasViews.internalFindViewById(R.id.rotateLoading);
        action = (TableRow) hasViews.internalFindViewById(R.id.action);
        project_code = (TextView) hasViews.internalFindViewById(R.id.project_code);
        gateway = (TextView) hasViews.internalFindViewById(R.id.gateway);
        activity_name = (TextView) hasViews.internalFindViewById(R.id.activity_name);
        deliverables = (TextView) hasViews.internalFindViewById(R.id.deliverables);
        visibility_date = (TextView) hasViews.internalFindViewById(R.id.visibility_date);
        description = (TextView) hasViews.internalFindViewById(R.id.description);
        my_activity = (TextView) hasViews.internalFindViewById(R.id.my_activity);
        supporting_doc_count = (TextView) hasViews.internalFindViewById(R.id.supporting_doc_count);
        workflow_history_count = (TextView) hasViews.internalFindViewById(R.id.workflow_history_count);
        clarification_history_count = (TextView) hasViews.internalFindViewById(R.id.clarification_history_count);
        document_name = (TextView) hasViews.internalFindViewById(R.id.document_name);
        seek_clarification = (TextView) hasViews.internalFindViewById(R.id.seek_clarification);
        status = (TextView) hasViews.internalFindViewById(R.id.status);
        scale = (TextView) hasViews.internalFindViewById(R.id.scale);
        document_uploaded_date = (TextView) hasViews.internalFindViewById(R.id.document_uploaded_date);
        document_uploaded_by = (TextView) hasViews.internalFindViewById(R.id.document_uploaded_by);
        supporting_document_ = (LinearLayout) hasViews.internalFindViewById(R.id.supporting_document_);
        workflow_history_ = (LinearLayout) hasViews.internalFindViewById(R.id.workflow_history_);
        clarification_history_ = (LinearLayout) hasViews.internalFindViewById(R.id.clarification_history_);
        smm = (LinearLayout) hasViews.internalFindViewById(R.id.smm);
        supporting_doc_icon = (ImageView) hasViews.internalFindViewById(R.id.supporting_doc_icon);
        workflow_history_icon = (ImageView) hasViews.internalFindViewById(R.id.workflow_history_icon);
        clarification_history_icon = (ImageView) hasViews.internalFindViewById(R.id.clarification_history_icon);
        status_holder = (RelativeLayout) hasViews.internalFindViewById(R.id.status_holder);
        // Approve, reject and miDef are needed only for their click handlers, so they are kept as
        // locals and not as fields.
        View view_approve = hasViews.internalFindViewById(R.id.approve);
        View view_reject = hasViews.internalFindViewById(R.id.reject);
        View view_miDef = hasViews.internalFindViewById(R.id.miDef);
        // Each handler is attached only if its view exists, so a layout without one of these ids
        // skips that handler instead of failing.
        if (my_activity != null) {
            my_activity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DMActivity_.this.my_activity();
                }
            });
        }
        if (seek_clarification != null) {
            seek_clarification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DMActivity_.this.setSeek_clarification();
                }
            });
        }
        if (supporting_document_ != null) {
            supporting_document_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DMActivity_.this.onClickSupporting_document();
                }
            });
        }
        if (clarification_history_ != null) {
            clarification_history_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DMActivity_.this.onClickClarification_History();
                }
            });
        }
        if (workflow_history_ != null) {
            workflow_history_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DMActivity_.this.onClickWorkflow_History();
                }
            });
        }
        if (view_approve != null) {
            view_approve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DMActivity_.this.onClickApprove();
                }
            });
        }
        if (view_reject != null) {
            view_reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DMActivity_.this.onClickReject();
                }
            });
        }
        if (view_miDef != null) {
            view_miDef.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DMActivity_.this.onClickMiDefSOP();
                }
            });
        }
        if (document_name != null) {
            document_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DMActivity_.this.onClickDocumentName();
                }
            });
        }
        // Runs after every field is assigned and every handler attached, so initViews and
        // bindAdapters can use the views; initViews comes first.
        initViews();
        bindAdapters();
    }

    private void injectExtras_() {
        // getExtras is null when the intent carries no extras at all.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // If the key is absent, id keeps the value it already had.
            if (extras_.containsKey(DMActivity_.ID_EXTRA)) {
                id = extras_.getInt(ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Launch builder; id() adds the extra and startForResult chooses which object starts the
     * activity.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<DMActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, DMActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // A fragment builder uses the fragment's host activity as its Context.
            super(fragment.getActivity(), DMActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), DMActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order: support fragment, then platform fragment, then an Activity context through
            // ActivityCompat. A plain Context cannot receive a result, so it just starts the
            // activity. Options are passed only on API 16 and above.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment_.startActivityForResult(intent, requestCode);
                }
            } else if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    context.startActivity(intent, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ id(int id) {
            // Stores id under ID_EXTRA and returns this builder, so calls can be chained.
            return super.extra(ID_EXTRA, id);
        }

    }

}
