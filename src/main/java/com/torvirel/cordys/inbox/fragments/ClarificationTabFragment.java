/*
 * Lists the clarification requests raised for the purchase requisition held in
 * PurchaseRequisitionActivity.prHeaderDetails, and offers a button to raise a new one. init
 * injects the presenter and builds the icon and date helpers. initViews attaches the presenter,
 * sends the request by reference number and decides whether the button shows.
 * loadGetSeekClarificationByRefNo then binds the adapter and fills it from the JSON reply, and
 * pressing the button opens the seek-clarification picker and closes the current activity.
 */
package com.torvirel.cordys.inbox.fragments;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ListView;

import com.torvirel.cordys.base.BaseFragment;
import com.torvirel.cordys.inbox.activities.ClarificationActivity;
import com.torvirel.cordys.inbox.activities.PurchaseRequisitionActivity;
import com.torvirel.cordys.inbox.activities.entities.SeekClarificationDetail;
import com.torvirel.cordys.inbox.adapters.ClarificationAdapter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetSeekClarificationByRefNo;
import com.torvirel.cordys.inbox.presenters.GetSeekClarificationPresenter;
import com.torvirel.cordys.inbox.views.GetSeekClarificationView;
import com.torvirel.pdconnect.R;
import com.torvirel.utilities.PdConnectCalendar;
import com.torvirel.utilities.PdConnectIcons;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;

@EFragment(R.layout.clarification_tab)
public class ClarificationTabFragment extends BaseFragment implements GetSeekClarificationView {

    @Bean
    ClarificationAdapter clarificationAdapter;

    @Inject
    GetSeekClarificationPresenter getSeekClarificationPresenter;

    @ViewById
    ListView primary_listview;
    @ViewById
    FloatingActionButton btn_seek_clarification;
    @ViewById
    RotateLoading rotateLoading;
    @ViewById
    View empty_msg;

    PdConnectIcons pdConnectIcons;
    PdConnectCalendar pdConnectCalendar;
    List<SeekClarificationDetail> seekClarificationDetails;

    @Override
    protected void init() {
        super.init();
        // Fills the @Inject presenter field, which initViews relies on when it calls attachView.
        getApplicationComponent().inject(this);
        // Created here because initViews needs the plus icon for the button.
        pdConnectIcons = new PdConnectIcons(getActivity());
        pdConnectCalendar = new PdConnectCalendar(new DateTime());
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Visible by default; the checks below may hide it after the request has been sent.
        btn_seek_clarification.setVisibility(View.VISIBLE);
        getSeekClarificationPresenter.attachView(this);
        seekClarificationDetails = new ArrayList<>();
        clarificationAdapter = new ClarificationAdapter(getActivity());
        btn_seek_clarification.setImageDrawable(pdConnectIcons.plusIcon());
        setSeekClarificationByRefNo();
        // When the host is a ClarificationActivity opened from the seek-clarification flow, the
        // button is hidden, so no new request can be raised from here.
        if (getActivity() instanceof ClarificationActivity) {

            boolean isFromSeekClarification = ((ClarificationActivity) getActivity()).isFromSeekClarification();

            if (isFromSeekClarification)
                btn_seek_clarification.setVisibility(View.GONE);
        }

        // nav_code 5 (a PR opened from the reports) hides the button too.
        if (PurchaseRequisitionActivity.nav_code == 5) {
            btn_seek_clarification.setVisibility(View.GONE);
        }

    }

    @AfterViews
    void bindAdapter() {

    }

    void setSeekClarificationByRefNo() {

        rotateLoading.start();

        reqGetSeekClarificationByRefNo reqGetSeekClarificationByRefNo = new reqGetSeekClarificationByRefNo();
        // Only the reference number is sent, converted to text with String.valueOf.
        reqGetSeekClarificationByRefNo.setPrRefNo(String.valueOf(PurchaseRequisitionActivity.prHeaderDetails.getReferenceNumber()));

        getSeekClarificationPresenter.getSeekClarificationByRefNo(reqGetSeekClarificationByRefNo);
    }

    @Override
    public void loadGetSeekClarificationByRefNo(JSONArray jsonArray) {

        // The adapter and the empty view are bound only once a reply arrives; before that only the
        // spinner is shown.
        primary_listview.setAdapter(clarificationAdapter);
        primary_listview.setEmptyView(empty_msg);

        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each entry has its own try, so a malformed one is logged and skipped; optString
                // gives an empty string for any missing key.
                try {

                    SeekClarificationDetail seekClarificationDetail = new SeekClarificationDetail();
                    seekClarificationDetail.setAdvisorDetails(jsonArray.getJSONObject(i).optString("advisor_details"));
                    seekClarificationDetail.setRequestorDetails(jsonArray.getJSONObject(i).optString("requestor_details"));
                    seekClarificationDetail.setRequestorQuery(jsonArray.getJSONObject(i).optString("requestor_query"));
                    // requested_date is converted from UTC into the "d-MMM-YY" display pattern.
                    String upload_date = pdConnectCalendar.getDateFromUTC(jsonArray.getJSONObject(i).optString("requested_date"), "d-MMM-YY");
                    seekClarificationDetail.setRequestedDate(upload_date);
                    seekClarificationDetail.setAdvisor(jsonArray.getJSONObject(i).optString("advisor"));
                    seekClarificationDetail.setAdvisorRemarks(jsonArray.getJSONObject(i).optString("advisor_remarks"));
                    seekClarificationDetails.add(seekClarificationDetail);


                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }
            // Entries are appended to seekClarificationDetails, which initViews creates once, and
            // the full list is passed to the adapter.
            clarificationAdapter.updateCurrentTaskAdapter(seekClarificationDetails);
            clarificationAdapter.notifyDataSetChanged();
            rotateLoading.stop();

        } else {
            rotateLoading.stop();

        }
    }

    @Click(R.id.btn_seek_clarification)
    void setBtn_seek_clarification() {
        // Opens the picker screen with 1 as its second argument, then finishes the host activity,
        // so pressing back does not return to it.
        navigator.UserPickSeekClarificationScreen(getActivity(), 1);
        getActivity().finish();
    }

    @Override
    public void exceptionAlert(int exception_code) {


    }

}
