/*
 * Shows the details of one submitted travel request. onCreate inflates the layout, binds its
 * views, then copies string extras from the launching intent into them. The "waytype" extra
 * decides whether the return-trip sections and the onward hints appear. The back view, the up
 * arrow and the system back key each go to SubmitedRequestActivity, but only the back view
 * finishes this screen directly; the other two start that screen in a cleared task.
 */
package com.torvirel.TravelRequest.SubmitedRequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvirel.pdconnect.R;

public class SubmittedViewActivity extends AppCompatActivity {

    public Context context;
    /**
     * The fields have no access modifier, so the binder in this package can assign and clear them
     * directly; each annotation gives the view id the field receives.
     */
    @BindView(R.id.trv_time)
    EditText travelTime;
    @BindView(R.id.trv_date)
    EditText travelDate;
    @BindView(R.id.trv_type)
    EditText travelType;
    @BindView(R.id.mobileno)
    EditText mobileno;
    @BindView(R.id.costcenter)
    EditText costcenter;
    @BindView(R.id.wbscode)
    EditText wbscode;
    @BindView(R.id.travelpurpose)
    EditText trvelpurpose;
    @BindView(R.id.dropaddress)
    EditText dropaddress;
    @BindView(R.id.hodaprover)
    EditText hodApprover;
    @BindView(R.id.returndetails)
    LinearLayout returnDetailspart;
    @BindView(R.id.pickupaddress)
    EditText pickupaddress;
    @BindView(R.id.returnpickupaddress)
    EditText Return_pickup_Address;
    @BindView(R.id.returndropaddress)
    EditText return_Drop_Address;
    @BindView(R.id.placeoftrvl)
    EditText placeOfTravel;
    @BindView(R.id.username)
    TextView userName;
    @BindView(R.id.department)
    TextView department;
    @BindView(R.id.returndatetime)
    LinearLayout returndatetime;

    @BindView(R.id.rt_trv_time)
    EditText Rt_travelTime;
    @BindView(R.id.rt_trv_date)
    EditText Rt_travelDate;
    @BindView(R.id.pickupaddress_hint)
    TextInputLayout pickupaddress_hint;
    @BindView(R.id.dropaddress_hint)
    TextInputLayout dropaddress_hint;
    @BindView(R.id.request_no)
    TextView request_no;
    @BindView(R.id.way)
    TextView way ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submitted_view);
        // Binding must follow setContentView, because the lookups search the inflated layout, and
        // must come before any use of the fields below.
        ButterKnife.bind(this);


        context = this;
        // With the up arrow enabled, the action bar sends android.R.id.home, which
        // onOptionsItemSelected handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent=getIntent();
        mobileno.setSelected(false);
        System.out.println(intent.getStringExtra("req_no"));
        // The request number appears both as the screen title and in request_no.
        getSupportActionBar().setTitle( intent.getStringExtra("req_no"));
        request_no.setText(intent.getStringExtra("req_no"));
        department.setText(intent.getStringExtra("dept_name"));

        userName.setText(intent.getStringExtra("userdetail"));
        mobileno.setText(intent.getStringExtra("mobileno"));
        costcenter.setText(intent.getStringExtra("costcenter"));
        wbscode.setText(intent.getStringExtra("wbscode"));
        placeOfTravel.setText(intent.getStringExtra("placeoftravel"));

        travelDate.setText(intent.getStringExtra("traveldate"));

        travelTime.setText(intent.getStringExtra("traveltime"));
        Rt_travelDate.setText(intent.getStringExtra("rttraveldate"));

        Rt_travelTime.setText(intent.getStringExtra("rttraveltime"));

        travelType.setText(intent.getStringExtra("vechiletype"));
        hodApprover.setText(intent.getStringExtra("hodname"));


        trvelpurpose.setText(intent.getStringExtra("travelpurpose"));
        pickupaddress.setText(intent.getStringExtra("pickupaddress"));
        dropaddress.setText(intent.getStringExtra("dropaddress"));
        Return_pickup_Address.setText(intent.getStringExtra("rtpickupaddress"));
        return_Drop_Address.setText(intent.getStringExtra("rtdropaddress"));

        // "1" marks a one-way trip; anything else shows the return details
        if (intent.getStringExtra("waytype").equals("1")) {

            // GONE, unlike INVISIBLE, removes the return sections from the layout so they leave no
            // gap; the equals check above needs the "waytype" extra to be present.
            way.setText("One Way");
            pickupaddress_hint.setHint("Pick up Address");
            dropaddress_hint.setHint("DropAddress");

            returnDetailspart.setVisibility(View.GONE);
            returndatetime.setVisibility(View.GONE);
        } else {
            way.setText("Two Way");
            // The return sections are set VISIBLE here, and the outbound hints get "Onward" so
            // those fields read apart from the return pickup and drop fields filled above.
            returnDetailspart.setVisibility(View.VISIBLE);
            returndatetime.setVisibility(View.VISIBLE);

            pickupaddress_hint.setHint("Onward Pick up Address");
            dropaddress_hint.setHint("Onward Drop Address");

        }



    }


    @OnClick(R.id.back)
    public void back() {
        // Starts the list screen as an ordinary new activity and finishes this one, so this screen
        // does not stay on the back stack.
        Intent i = new Intent(this, SubmitedRequestActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
            // super is not called; the list screen starts in a fresh task instead, and CLEAR_TASK
            // removes this activity along with the rest of the old task.
            Intent gotoHome = new Intent(this, SubmitedRequestActivity.class);
            gotoHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            gotoHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(gotoHome);
            // Replaces the default transition for this switch with the slide animations.
            overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);

    }

    /**
     * Returns str without the character at index p, e.g. ("abcd", 1) gives "a" + "cd" = "acd"; p
     * must lie from 0 to length - 1, since a p equal to length makes the second substring throw.
     */
    public static String charRemoveAt(String str, int p) {
        return str.substring(0, p) + str.substring(p + 1);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true lets the menu show, though no items are added to it.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        switch (item.getItemId()) {


            // The up arrow gets the same cleared-task navigation as onBackPressed.
            case android.R.id.home:
                Intent gotoHome = new Intent(this, SubmitedRequestActivity.class);
                gotoHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                gotoHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(gotoHome);
                overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
                handled = true;
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

}
