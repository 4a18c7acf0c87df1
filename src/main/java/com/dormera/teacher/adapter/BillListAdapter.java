/*
 * Shows bill entries in a list grouped by month. The first row, and any row whose month value
 * differs from the row before it, is drawn with the month layout, which adds a month label; other
 * rows use the plain layout. getView asks getItemViewType for the kind, inflates or reuses the
 * matching layout with a holder kept in the view's tag, then fills price, times, and title with
 * reason from the bean. setData either appends to the list or adopts a new one, then refreshes the
 * list view.
 */
package com.dormera.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dormera.teacher.R;
import com.dormera.teacher.bean.BillsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<BillsBean> bills;

    /**
     * Maps the two-digit month strings "01" to "12" to Chinese month names for the header label.
     */
    static Map<String, String> monthNames = new HashMap<>();

    static {
        monthNames.put("01", "一月");
        monthNames.put("02", "二月");
        monthNames.put("03", "三月");
        monthNames.put("04", "四月");
        monthNames.put("05", "五月");
        monthNames.put("06", "六月");
        monthNames.put("07", "七月");
        monthNames.put("08", "八月");
        monthNames.put("09", "九月");
        monthNames.put("10", "十月");
        monthNames.put("11", "十一月");
        monthNames.put("12", "十二月");
    }

    public BillListAdapter(Context context) {
        this.context = context;
        bills = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * These are final fields with constant initializers, so they count as constant expressions and
     * can serve as switch case labels in getView. Android requires every type to be below
     * getViewTypeCount, and both 0 and 2 are below 3.
     */
    private final int headerType = 0;
    private final int commonType = 2;

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Months are compared with TextUtils.equals, which treats two nulls as equal; e.g. months
     * "03","03","04","03" give types 0, 2, 0, 0. A month that reappears after a different one
     * therefore gets another header.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return headerType;
        } else if (position > 0 && !TextUtils.equals(bills.get(position).may, bills.get(position - 1).may))
        {
            return headerType;
        } else {
            return commonType;
        }
    }

    /**
     * With isAddBottom the entries are appended; otherwise the passed list object is adopted,
     * after the old list is cleared unless it is the same object. Null input is ignored without a
     * refresh.
     */
    public void setData(List<BillsBean> bills, boolean isAddBottom) {
        if (bills != null) {
            if (isAddBottom) {
                this.bills.addAll(bills);
            } else {
                if (this.bills != bills) {
                    this.bills.clear();
                }
                this.bills = bills;
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return bills.size();
    }

    @Override
    public BillsBean getItem(int i) {
        return bills.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemHolder holder = null;
        MontHolder monthHolder = null;
        // The type is computed once and drives inflation, tag lookup and binding. The list view
        // only hands back a recycled view of the same type, so the tag holds the matching holder
        // class.
        int type = getItemViewType(i);
        if (view == null) {
            switch (type) {
                case headerType:
                    view = inflater.inflate(R.layout.bill_month_item_layout, null);
                    monthHolder = new MontHolder(view);
                    view.setTag(monthHolder);
                    break;
                case commonType:
                    view = inflater.inflate(R.layout.bill_common_item_layout, null);
                    holder = new ItemHolder(view);
                    view.setTag(holder);
                    break;
            }
        } else {
            switch (type) {
                case headerType:
                    monthHolder = (MontHolder) view.getTag();
                    break;
                case commonType:
                    holder = (ItemHolder) view.getTag();
                    break;
            }
        }

        switch (type) {
            case headerType:
                bindMonthHolder(monthHolder, i);
                break;
            case commonType:
                bindItemHolder(holder, i);
                break;
        }

        return view;
    }

    private void bindMonthHolder(MontHolder holder, int i) {
        // A null or unknown month leaves the label showing whatever text the recycled header last
        // had.
        if (monthNames.containsKey(bills.get(i).may)) {
            holder.tv_month.setText(monthNames.get(bills.get(i).may));
        }
        holder.tv_time_format.setText(bills.get(i).ctime);
        holder.tv_time.setText(bills.get(i).time);
        // Price always gets a leading plus sign, e.g. "12.5" shows as "+12.5"; title and refunds
        // are joined by two spaces.
        holder.tv_price.setText("+" + bills.get(i).price);
        holder.tv_title_and_reason.setText(bills.get(i).title + "  " + bills.get(i).refunds);
    }

    private void bindItemHolder(ItemHolder holder, int i) {
        holder.tv_time_format.setText(bills.get(i).ctime);
        holder.tv_time.setText(bills.get(i).time);
        holder.tv_price.setText("+" + bills.get(i).price);
        holder.tv_title_and_reason.setText(bills.get(i).title + "  " + bills.get(i).refunds);
    }

    /**
     * Holder for a month header row: the month label plus the four views of an ordinary row, each
     * bound by ButterKnife in the constructor.
     */
    class MontHolder {
        @Bind(R.id.tv_month)
        TextView tv_month;
        @Bind(R.id.tv_time_format)
        TextView tv_time_format;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_price)
        TextView tv_price;
        @Bind(R.id.tv_title_and_reason)
        TextView tv_title_and_reason;
        public MontHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for an ordinary bill row, with the same four fields that bindItemHolder fills.
     */
    class ItemHolder {
        @Bind(R.id.tv_time_format)
        TextView tv_time_format;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_price)
        TextView tv_price;
        @Bind(R.id.tv_title_and_reason)
        TextView tv_title_and_reason;
        public ItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
