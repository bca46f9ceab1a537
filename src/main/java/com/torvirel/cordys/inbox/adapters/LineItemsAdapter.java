/*
 * Binds a list of purchase line items to list rows, one reused row layout per item. The host
 * passes the data in through updateCurrentTaskAdapter, and getView reads it by position. Each
 * field is put into a localized format string, parsed as HTML and shown in its own TextView. The
 * description sits in an ExpandableTextView whose expanded or shrunk state is saved back on the
 * LineItemDetail, so a row keeps that state when it scrolls away and is bound again.
 */
package com.torvirel.cordys.inbox.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvirel.cordys.inbox.activities.entities.LineItemDetail;
import com.torvirel.cordys.inbox.views.ExpandableTextView;
import com.torvirel.pdconnect.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class LineItemsAdapter extends BaseAdapter {
    /**
     * AndroidAnnotations injects the root context here as well, and the constructor also assigns
     * it, so both paths leave the same context in place.
     */
    @RootContext
    Context context;
    /**
     * Starts empty, so getCount returns 0 until updateCurrentTaskAdapter supplies a list.
     */
    List<LineItemDetail> lineItemDetails = new ArrayList<LineItemDetail>();
    private LayoutInflater mLayoutInflater;

    public LineItemsAdapter(Context context) {
        this.context = context;
        // The inflater is fetched once here and used for every new row in getView.
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return lineItemDetails.size();
    }

    @Override
    public LineItemDetail getItem(int i) {
        return lineItemDetails.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is only the row position, so it changes whenever the list is reordered or
        // replaced.
        return i;
    }

    /**
     * Keeps the caller's list object itself rather than a copy. If a different list is passed, the
     * previous one is cleared first, so a caller still holding the old list finds it empty.
     * Passing the same list skips the clear, which would otherwise empty the new data too.
     */
    public  void updateCurrentTaskAdapter(List<LineItemDetail> LineItemDetail){
        if (lineItemDetails != LineItemDetail) {
            lineItemDetails.clear();
        }
        lineItemDetails = LineItemDetail;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag, so only brand-new rows pay for
        // inflation and the findViewById lookups.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.lineitem_list_item, null);
            holder = new ViewHolder();
            holder.sl_no = view.findViewById(R.id.sl_no);
            holder.item_no = view.findViewById(R.id.item_no);
            holder.description = view.findViewById(R.id.description);
            holder.quantity = view.findViewById(R.id.quantity);
            holder.um = view.findViewById(R.id.um);
            holder.total_value = view.findViewById(R.id.total_value);
            holder.rate = view.findViewById(R.id.rate);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        final LineItemDetail detail = lineItemDetails.get(i);
        Resources res = context.getResources();
        String text_quantity = String.format(res.getString(R.string.text_quantity), detail.getPridQty());
        String total_val = String.format(res.getString(R.string.total_cost), detail.getPridTotalVal());
        String rate_cost = String.format(res.getString(R.string.rate_cost), detail.getPridRate());
        // Empty or null text fields become "-" before formatting. For example, an item with no
        // unit of measure shows the text_um string filled with "-". Quantity, total and rate are
        // passed through as they are.
        String um = String.format(res.getString(R.string.text_um), TextUtils.isEmpty(detail.getPridUm())? "-" :detail.getPridUm());
        String txtSlNo = String.format(res.getString(R.string.text_sl_no), TextUtils.isEmpty(detail.getPridSlNo()) ? "-" : detail.getPridSlNo());
        String txtItemNo = String.format(res.getString(R.string.text_item_no), TextUtils.isEmpty(detail.getPridItemNo()) ? "-" : detail.getPridItemNo());
        String txtDescription = String.format(res.getString(R.string.text_description), TextUtils.isEmpty(detail.getPridItemDescr()) ? "-" : detail.getPridItemDescr());
        // The format strings can hold HTML markup, so every formatted value goes through
        // Html.fromHtml before it is set.
        CharSequence textQuantity = Html.fromHtml(text_quantity);
        CharSequence totalVal = Html.fromHtml(total_val);
        holder.sl_no.setText(Html.fromHtml(txtSlNo));
        holder.item_no.setText(Html.fromHtml(txtItemNo));
        holder.quantity.setText(textQuantity);
        holder.um.setText(Html.fromHtml(um));
        holder.total_value.setText(totalVal);
        holder.rate.setText(Html.fromHtml(rate_cost));

        // remember the expanded/shrunk state of each row's description
        holder.description.setOnStateChangeListener(new ExpandableTextView.OnStateChangeListener() {
            @Override
            public void onStateChange(boolean isShrink) {
                // The listener is set again on every bind, so a recycled view writes its state to
                // the current row's detail and index rather than to a row it showed earlier.
                detail.setShrink(isShrink);
                lineItemDetails.set(i , detail);
            }
        });
        holder.description.setText(Html.fromHtml(txtDescription));
        // Restores the saved state after the new text is set, so a recycled view does not keep the
        // previous row's expanded or shrunk look.
        holder.description.resetState(detail.isShrink());

        return view;
    }
    /**
     * Caches the row's child views so rebinding skips the view lookups.
     */
    class ViewHolder {
        TextView sl_no;
        TextView item_no;
        ExpandableTextView description;
        TextView quantity;
        TextView um;
        TextView total_value;
        TextView rate;
    }
}
