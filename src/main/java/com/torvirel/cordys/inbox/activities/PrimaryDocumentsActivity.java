/*
 * Shows the header amounts of the "pr" record and a list of its items, reusing the line items
 * layout, the GetLineItemsPresenter and the LineItemsAdapter. initViews attaches this activity to
 * the presenter, reads the header, writes the five amounts as received without the set_INR
 * formatting that LineItemsActivity applies, then starts the spinner and requests items by
 * requisition and reference number. loadGetLineItems, called back by the presenter, builds rows
 * holding only description, quantity, unit and total value, updates the adapter and stops the
 * spinner.
 */
package com.torvirel.cordys.inbox.activities;

import android.widget.ListView;
import android.widget.TextView;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.activities.entities.LineItemDetail;
import com.torvirel.cordys.inbox.activities.entities.PRHeaderDetails;
import com.torvirel.cordys.inbox.adapters.LineItemsAdapter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetLineItems;
import com.torvirel.cordys.inbox.presenters.GetLineItemsPresenter;
import com.torvirel.cordys.inbox.views.GetLineItemsView;
import com.torvirel.pdconnect.R;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;

@EActivity(R.layout.activity_line_items)
public class PrimaryDocumentsActivity extends BaseActivity implements GetLineItemsView{
    @Inject
    GetLineItemsPresenter getLineItemsPresenter;

    @ViewById
    ListView line_items;

    @Bean
    LineItemsAdapter lineItemsAdapter;

    @ViewById
    TextView total_value, total_budget, cum_rel_req_amt, cum_tent_req_amt, budget_balance;

    PRHeaderDetails prHeaderDetails;

    @ViewById
    RotateLoading rotateLoading;

    /**
     * loadGetLineItems appends to this list and never clears it, so each response adds to the rows
     * already shown.
     */
    List<LineItemDetail> lineItemDetails = new ArrayList<>();

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(R.anim.slide_leave,R.anim.slide_enter);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Attached before the request in setTotalValueDetails, so the presenter has a view to
        // answer.
        getLineItemsPresenter.attachView(this);
        // Every amount shown and both request numbers are read from this header.
        prHeaderDetails = (PRHeaderDetails) getIntent().getSerializableExtra("pr");
        setTotalValueDetails();

    }


    void setTotalValueDetails(){
        // The strings from the header go straight into the views with no template or HTML parsing.
        total_value.setText(prHeaderDetails.getTotalValue());
        total_budget.setText(prHeaderDetails.getTotalBudget());
        cum_rel_req_amt.setText(prHeaderDetails.getCumRelReqAmt());
        cum_tent_req_amt.setText(prHeaderDetails.getCumTentReqAmt());
        budget_balance.setText(prHeaderDetails.getBudgetBalance());
        getLineItems();
    }

    void getLineItems(){

        // Stopped at the end of loadGetLineItems, whatever the response holds.
        rotateLoading.start();

        reqGetLineItems reqGetLineItems = new reqGetLineItems();
        reqGetLineItems.setPrNo(prHeaderDetails.getRequisitionNo());
        // String.valueOf turns the reference number into the text the request field takes.
        reqGetLineItems.setRefNo(String.valueOf(prHeaderDetails.getReferenceNumber()));
        getLineItemsPresenter.getLineItems(reqGetLineItems);
    }

    @AfterViews
    void bindAdapter() {
        line_items.setAdapter(lineItemsAdapter);
    }

    @Override
    public void loadGetLineItems(JSONArray response) {

        if(response != null && response.length()>0){
            if (response != null) {
                // Each element is parsed on its own, so an entry that is not an object throws, is
                // caught and skips only that row; missing keys give empty strings through
                // optString. The serial, item number and rate fields stay unset.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        LineItemDetail lineItemDetail = new LineItemDetail();
                        lineItemDetail.setPridItemDescr(response.getJSONObject(i).optString("prid_item_descr"));
                        lineItemDetail.setPridQty(response.getJSONObject(i).optString("prid_qty"));
                        lineItemDetail.setPridUm(response.getJSONObject(i).optString("prid_um"));
                        lineItemDetail.setPridTotalVal(response.getJSONObject(i).optString("prid_total_val"));
                        lineItemDetails.add(lineItemDetail);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                lineItemsAdapter.updateCurrentTaskAdapter(lineItemDetails);
                // Makes the ListView redraw with the updated rows.
                lineItemsAdapter.notifyDataSetChanged();
            }
        }
        // Runs whether or not rows arrived, so a null or empty response still ends the loading
        // indicator.
        rotateLoading.stop();
    }

    @Override
    public void exceptionAlert(int exceptionCode) {

    }
}
