/*
 * Feeds a list view with refund rows, keeping a list of BackMoneyBean that setData replaces or
 * extends. getView reuses row views through an ItemHolder stored in each view's tag, then fills
 * avatar, author, title with draft, and time from the bean at that position. The row position also
 * serves as the item id.
 */
package com.dormera.teacher.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.teacher.R;
import com.dormera.teacher.bean.BackMoneyBean;

import java.util.ArrayList;
import java.util.List;

public class BackMoneyAdapter extends BaseAdapter {
    private List<BackMoneyBean> beans;
    private Context context;
    private LayoutInflater inflater;
    private UploadClickListener uploadListener;

    public BackMoneyAdapter(Context context, UploadClickListener listener) {
        this.context = context;
        beans = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        uploadListener = listener;
    }

    /**
     * When isAddBottom is true the new entries are appended to the current list; otherwise the
     * adapter adopts the passed list object itself, first clearing its old list unless both are
     * the same object. A null argument changes nothing and triggers no refresh.
     */
    public void setData(List<BackMoneyBean> bills, boolean isAddBottom) {
        if (bills != null) {
            if (isAddBottom) {
                beans.addAll(bills);
            } else {
                if (beans != bills) {
                    beans.clear();
                }
                beans = bills;
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public BackMoneyBean getItem(int i) {
        return beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so an id follows the slot rather than the bean when the data changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemHolder holder = null;
        // A null view means there is no recycled row, so a new one is inflated and its holder kept
        // in the tag; a recycled row reuses the holder from its tag and skips the view lookups.
        if (view == null) {
                view = inflater.inflate(R.layout.back_money_item_layout, null);
                holder = new ItemHolder(view);
                view.setTag(holder);
        } else {
                holder = (ItemHolder) view.getTag();
        }

        bindItemHolder(holder, i);

        return view;
    }

    private void bindItemHolder(ItemHolder holder, int i) {
        holder.sdv_teacher_icon.setImageURI(Uri.parse(beans.get(i).stuHead));
        holder.tv_teacher_name.setText(beans.get(i).author);
        // Title and draft are joined by one space, e.g. title "A" and draft "B" show as "A B".
        holder.tv_tip_info.setText(beans.get(i).title + " " + beans.get(i).draft);
        holder.tv_time.setText(beans.get(i).retime);
    }

    /**
     * Receives a row position; the adapter keeps the instance given to its constructor.
     */
    public interface UploadClickListener {
        void onUploadClick(int position);
    }

    /**
     * Its constructor fills the four annotated fields from the row view through ButterKnife.
     */
    class ItemHolder {
        @Bind(R.id.sdv_teacher_icon)
        SimpleDraweeView sdv_teacher_icon;
        @Bind(R.id.tv_teacher_name)
        TextView tv_teacher_name;
        @Bind(R.id.tv_tip_info)
        TextView tv_tip_info;
        @Bind(R.id.tv_time)
        TextView tv_time;

        public ItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
