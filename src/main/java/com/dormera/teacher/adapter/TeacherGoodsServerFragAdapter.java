/*
 * Adapts a list of goods or service records into list rows of three layouts: text with images,
 * text only, and images only. setData loads or extends the held list and asks the list to redraw.
 * The list then calls getItemViewType and getView for each position; getView inflates or reuses a
 * row, takes its holder from the view tag, and passes it to the matching bind method. Each bind
 * method reads the record at that position from the list, and the two image layouts share
 * bindImages to show or hide three image views.
 */
package com.dormera.teacher.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.teacher.R;
import com.dormera.teacher.bean.GoodServerBean;
import com.dormera.teacher.util.GradeMaps;
import com.dormera.teacher.widget.RotateTextView;

import java.util.ArrayList;
import java.util.List;

public class TeacherGoodsServerFragAdapter extends BaseAdapter {

    /**
     * These values are what getItemViewType returns and what getView switches on; the platform
     * needs them to lie from 0 to getViewTypeCount() minus 1.
     */
    private final int viewTypeImageText = 0;
    private final int viewTypeText = 1;
    private final int viewTypeImage = 2;


    /**
     * Starts empty. setData either adds to it or replaces it with the caller's list, so getCount
     * is 0 until the first non-null setData.
     */
    private List<GoodServerBean> goodsList;
    private LayoutInflater inflater;

    private Context context;

    public TeacherGoodsServerFragAdapter(Context context) {
        this.context = context;
        goodsList = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * When isLoadMore is true, the rows are appended to the current list. When it is false, the
     * list is replaced by the caller's own list object, so later changes the caller makes to it
     * also change this adapter. A null argument is ignored and no redraw is requested.
     */
    public void setData(List<GoodServerBean> data, boolean isLoadMore) {
        if (data != null) {
            if (isLoadMore) {
                goodsList.addAll(data);
            } else {
                // The identity test stops a caller who passes back the list already held from
                // clearing its own data before it is stored. A different old list is emptied in
                // place before it is dropped.
                if (goodsList != data) {
                    goodsList.clear();
                }
                goodsList = data;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Must stay 3 to match the three type values, because the list keeps a separate pool of
     * recycled rows for each type.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Content decides first. With content present, image1 picks text-with-images or text-only;
     * without content the row is image-only whatever image1 holds. For example, empty content and
     * empty image1 give viewTypeImage, and bindImages then hides all three image views if image2
     * and image3 are empty too.
     */
    @Override
    public int getItemViewType(int position) {
        if (!TextUtils.isEmpty(goodsList.get(position).content) && !TextUtils.isEmpty(goodsList.get(position).image1)) {
            return viewTypeImageText;
        } else if (!TextUtils.isEmpty(goodsList.get(position).content) && TextUtils.isEmpty(goodsList.get(position).image1)) {
            return viewTypeText;
        } else {
            return viewTypeImage;
        }
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public GoodServerBean getItem(int position) {
        return goodsList.get(position);
    }

    /**
     * Ids are just positions, so they change when rows are inserted before others or the list is
     * replaced.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the holder matching this row's type is assigned below; the other two stay null and
        // are not used.
        ItemHolder itemHolder = null;
        ItemImageHolder itemImageHolder = null;
        ItemImageAndTextHolder itemImageAndTextHolder = null;
        int type = getItemViewType(position);
        if (convertView == null) {
            switch (type) {
                case viewTypeImageText:
                    convertView = inflater.inflate(R.layout.teacher_goods_server_text_img_item_layout, null);
                    itemImageAndTextHolder = new ItemImageAndTextHolder(convertView);
                    convertView.setTag(itemImageAndTextHolder);
                    break;
                case viewTypeText:
                    convertView = inflater.inflate(R.layout.teacher_goods_server_item_layout, null);
                    itemHolder = new ItemHolder(convertView);
                    convertView.setTag(itemHolder);
                    break;
                case viewTypeImage:
                    convertView = inflater.inflate(R.layout.teacher_goods_server_img_item_layout, null);
                    itemImageHolder = new ItemImageHolder(convertView);
                    convertView.setTag(itemImageHolder);
                    break;
            }
        } else {
            // The cast holds because the list only passes back a recycled row created for the same
            // view type, and that row's tag was set to that type's holder.
            switch (type) {
                case viewTypeImageText:
                    itemImageAndTextHolder = (ItemImageAndTextHolder) convertView.getTag();
                    break;
                case viewTypeText:
                    itemHolder = (ItemHolder) convertView.getTag();
                    break;
                case viewTypeImage:
                    itemImageHolder = (ItemImageHolder) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case viewTypeImageText:
                bindImageTextItem(itemImageAndTextHolder, position);
                break;
            case viewTypeText:
                bindTextItem(itemHolder, position);
                break;
            case viewTypeImage:
                bindImageItem(itemImageHolder, position);
                break;
        }


        return convertView;
    }

    /**
     * Holder for text-only rows. ButterKnife.bind fills its fields through the matching
     * ViewBinder, and the fields are package-private so that binder can assign them.
     */
    class ItemHolder {
        @Bind(R.id.tv_comp_title)
        TextView tv_comp_title;
        @Bind(R.id.tv_comp_content)
        TextView tv_comp_content;
        @Bind(R.id.tv_comp_grade)
        TextView tv_comp_grade;
        @Bind(R.id.tv_score)
        RotateTextView tv_score;
        @Bind(R.id.rl_teacher_server_item)
        RelativeLayout rl_teacher_server_item;

        public ItemHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    class ItemImageAndTextHolder {
        @Bind(R.id.tv_comp_title)
        TextView tv_comp_title;
        @Bind(R.id.tv_comp_content)
        TextView tv_comp_content;
        @Bind(R.id.tv_comp_grade)
        TextView tv_comp_grade;
        @Bind(R.id.tv_score)
        RotateTextView tv_score;
        @Bind(R.id.rl_teacher_server_item)
        RelativeLayout rl_teacher_server_item;
        @Bind(R.id.sdv_image1)
        SimpleDraweeView sdv_image1;
        @Bind(R.id.sdv_image2)
        SimpleDraweeView sdv_image2;
        @Bind(R.id.sdv_image3)
        SimpleDraweeView sdv_image3;

        public ItemImageAndTextHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holder for rows without content; it has no content view, so bindImageItem never sets body
     * text.
     */
    class ItemImageHolder {
        @Bind(R.id.tv_comp_title)
        TextView tv_comp_title;
        @Bind(R.id.tv_comp_grade)
        TextView tv_comp_grade;
        @Bind(R.id.tv_score)
        RotateTextView tv_score;
        @Bind(R.id.rl_teacher_server_item)
        RelativeLayout rl_teacher_server_item;
        @Bind(R.id.sdv_image1)
        SimpleDraweeView sdv_image1;
        @Bind(R.id.sdv_image2)
        SimpleDraweeView sdv_image2;
        @Bind(R.id.sdv_image3)
        SimpleDraweeView sdv_image3;

        public ItemImageHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * 绑定纯文本数据
     */
    private void bindTextItem(final ItemHolder holder, final int position) {
        // Each field is read from the list at call time, so the row shows whatever record now sits
        // at this position. The grade text comes from a lookup in GradeMaps.gradeNames keyed by
        // the record's grade.
        holder.tv_comp_title.setText(goodsList.get(position).title);
        holder.tv_comp_content.setText(goodsList.get(position).content);
        holder.tv_score.setText(goodsList.get(position).score);
        holder.tv_comp_grade.setText(GradeMaps.gradeNames.get(goodsList.get(position).grade));
    }

    /**
     * 绑定图片数据
     */
    private void bindImageItem(final ItemImageHolder holder, final int position) {
        holder.tv_comp_title.setText(goodsList.get(position).title);
        holder.tv_score.setText(goodsList.get(position).score);
        holder.tv_comp_grade.setText(GradeMaps.gradeNames.get(goodsList.get(position).grade));
        bindImages(holder.sdv_image1, holder.sdv_image2, holder.sdv_image3, position);
    }

    private void bindImageTextItem(final ItemImageAndTextHolder holder, final int position) {
        holder.tv_comp_title.setText(goodsList.get(position).title);
        holder.tv_comp_content.setText(goodsList.get(position).content);
        holder.tv_score.setText(goodsList.get(position).score);
        holder.tv_comp_grade.setText(GradeMaps.gradeNames.get(goodsList.get(position).grade));
        bindImages(holder.sdv_image1, holder.sdv_image2, holder.sdv_image3, position);
    }

    private void bindImages(SimpleDraweeView sdv_image1, SimpleDraweeView sdv_image2, SimpleDraweeView sdv_image3, int position) {
        // Each image view is hidden when its URL is empty and shown otherwise, and a URL is loaded
        // only when present. A hidden view on a recycled row keeps its old image but is not
        // displayed, so visibility must be set for every view on each bind, before loading.
        sdv_image1.setVisibility(TextUtils.isEmpty(goodsList.get(position).image1) ? View.GONE : View.VISIBLE);
        sdv_image2.setVisibility(TextUtils.isEmpty(goodsList.get(position).image2) ? View.GONE : View.VISIBLE);
        sdv_image3.setVisibility(TextUtils.isEmpty(goodsList.get(position).image3) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(goodsList.get(position).image1)) {
            sdv_image1.setImageURI(Uri.parse(goodsList.get(position).image1));
        }
        if (!TextUtils.isEmpty(goodsList.get(position).image2)) {
            sdv_image2.setImageURI(Uri.parse(goodsList.get(position).image2));

        }
        if (!TextUtils.isEmpty(goodsList.get(position).image3)) {
            sdv_image3.setImageURI(Uri.parse(goodsList.get(position).image3));
        }
    }
}
