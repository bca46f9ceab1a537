/*
 * Shows the header amounts of a record passed in as the "pr" extra and loads that record's line
 * items into a list. initViews attaches this activity to the presenter as its GetLineItemsView,
 * reads the header, writes five formatted amounts, then starts the spinner and asks the presenter
 * for the items by requisition and reference number. The presenter answers through
 * loadGetLineItems, which turns each JSON object into a LineItemDetail, hands the list to the
 * adapter and stops the spinner. bindAdapter ties the adapter to the ListView once the views are
 * bound.
 */
package com.torvirel.cordys.inbox.activities;

import android.text.Html;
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
public class LineItemsActivity extends BaseActivity implements GetLineItemsView{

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
     * Holds the rows handed to the adapter; loadGetLineItems appends to it and never clears it, so
     * each response adds to the rows already held.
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

        // Attached before any request is sent, so the presenter has a view to deliver the result
        // to.
        getLineItemsPresenter.attachView(this);
        // The header must arrive as a Serializable under "pr"; every amount shown and both request
        // numbers are read from it.
        prHeaderDetails = (PRHeaderDetails) getIntent().getSerializableExtra("pr");
        setTotalValueDetails();

    }


    void setTotalValueDetails(){
        total_value.setText(set_INR(prHeaderDetails.getTotalValue()));
        total_budget.setText(set_INR(prHeaderDetails.getTotalBudget()));
        cum_rel_req_amt.setText(set_INR(prHeaderDetails.getCumRelReqAmt()));
        cum_tent_req_amt.setText(set_INR(prHeaderDetails.getCumTentReqAmt()));
        budget_balance.setText(set_INR(prHeaderDetails.getBudgetBalance()));
        // The request starts only after the totals are written, so the header is visible while the
        // list is still loading.
        getLineItems();
    }

    /**
     * Puts value into the R.string.text_cost template with String.format, then parses the result
     * as HTML so that entities and tags become plain characters; toString drops any styling spans
     * and keeps only the text.
     */
    public String set_INR(String value){
        String string_INR = String.format(getResources().getString(R.string.text_cost), value);
        CharSequence returnValue = Html.fromHtml(string_INR);
        return returnValue.toString();
    }

    void getLineItems(){

        // Stopped again at the end of loadGetLineItems, whatever the response holds.
        rotateLoading.start();

        reqGetLineItems reqGetLineItems = new reqGetLineItems();
        reqGetLineItems.setPrNo(prHeaderDetails.getRequisitionNo());
        // String.valueOf turns the reference number into the text that the request field takes.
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
                // Each element is parsed on its own, so a JSONException from an entry that is not
                // an object skips only that row: an array of three whose second entry is a string
                // yields two rows. optString gives an empty string for any missing key.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        LineItemDetail lineItemDetail = new LineItemDetail();
                        lineItemDetail.setPridSlNo(response.getJSONObject(i).optString("prid_sl_no"));
                        lineItemDetail.setPridItemNo(response.getJSONObject(i).optString("prid_item_no"));
                        lineItemDetail.setPridItemDescr(response.getJSONObject(i).optString("prid_item_descr"));
                        lineItemDetail.setPridQty(response.getJSONObject(i).optString("prid_qty"));
                        lineItemDetail.setPridUm(response.getJSONObject(i).optString("prid_um"));
                        lineItemDetail.setPridTotalVal(response.getJSONObject(i).optString("prid_total_val"));
                        lineItemDetail.setPridRate(response.getJSONObject(i).optString("prid_rate"));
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
