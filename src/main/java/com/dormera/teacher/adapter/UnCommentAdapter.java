/*
 * Supplies rows of MyCommentBean comments to a list, drawing each row with one of three layouts
 * picked from whether the comment has content text and a first image. setData replaces or extends
 * the list and asks for a redraw. getView then picks the row type, inflates a new row or reuses
 * one whose holder is kept in the view tag, and passes that holder to the matching bind method.
 * The bind methods share the divider, title and grade steps, and the two picture types hand their
 * three slots to bindImages. Every method reads the single comments field.
 */
package com.dormera.teacher.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.teacher.R;
import com.dormera.teacher.bean.MyCommentBean;
import com.dormera.teacher.util.GradeMaps;

import java.util.ArrayList;
import java.util.List;

public class UnCommentAdapter extends BaseAdapter {

    /**
     * Row type ids returned by getItemViewType; the list keeps one recycle pool per id, so they
     * must stay within 0 to getViewTypeCount() minus one.
     */
    private final int imageAndTextType = 0;
    private final int textType = 1;
    private final int imageType = 2;

    private Context context;
    private List<MyCommentBean> comments;
    private LayoutInflater inflater;

    public UnCommentAdapter(Context context){
        this.context = context;
        comments = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * With isAdd true the rows are appended to the list now held; otherwise the adapter takes the
     * caller's list object itself, so later changes the caller makes to it show up here. A null
     * list is ignored and sends no refresh.
     */
    public void setData(List<MyCommentBean> comments, boolean isAdd) {
        if (comments != null) {
            if(isAdd) {
                this.comments.addAll(comments);
            } else {
                // The held list is emptied only when a different list arrives; passing the same
                // list again must not clear it, or its rows would be gone before it is kept.
                if (this.comments != comments) {
                    this.comments.clear();
                }
                this.comments = comments;
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct ids getItemViewType can return, here three.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Content and image1 both present gives imageAndTextType (0). Content present with image1
        // empty gives textType (1). Empty content gives imageType (2), whatever image1 holds, so a
        // comment with no text and no pictures still gets type 2.
        if(TextUtils.isEmpty(comments.get(position).content)== false && TextUtils.isEmpty((comments.get(position).image1))== false){
            return imageAndTextType;
        }else if(TextUtils.isEmpty((comments.get(position).content))==false && TextUtils.isEmpty((comments.get(position).image1))){
            return textType;
        }else{
            return imageType;
        }
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public MyCommentBean getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot, not a comment.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder = null;
        ItemImageAndTextHolder itemImageAndTextHolder = null;
        ItemImageHolder itemImageHolder = null;
        int viewType = getItemViewType(position);
        // A new row is inflated for this position's type, and its holder is stored as the tag so
        // later reuse skips the view lookups.
        if (convertView == null) {

            switch (viewType) {

                case imageAndTextType:
                    convertView = inflater.inflate(R.layout.un_comment_text_img_item_layout, null);
                    itemImageAndTextHolder = new ItemImageAndTextHolder(convertView);
                    convertView.setTag(itemImageAndTextHolder);
                    break;
                case textType:
                    convertView = inflater.inflate(R.layout.un_comment_item_layout, null);
                    itemHolder = new ItemHolder(convertView);
                    convertView.setTag(itemHolder);
                    break;
                case imageType:
                    convertView = inflater.inflate(R.layout.un_comment_img_item_layout, null);
                    itemImageHolder = new ItemImageHolder(convertView);
                    convertView.setTag(itemImageHolder);
                    break;
            }
        } else {
            // The list hands back only a recycled row of the same view type, so casting the tag to
            // that type's holder matches what was stored.
            switch (viewType) {
                case imageAndTextType:
                    itemImageAndTextHolder = (ItemImageAndTextHolder) convertView.getTag();
                    break;
                case textType:
                    itemHolder = (ItemHolder) convertView.getTag();
                    break;
                case imageType:
                    itemImageHolder = (ItemImageHolder) convertView.getTag();
                    break;
            }
        }
        // Only the holder for viewType is non-null here, and only that one is passed on.
        switch (viewType) {
            case imageAndTextType:
                bindItemImageAndTextHolder(itemImageAndTextHolder, position);
                break;
            case textType:
                bindItemHolder(itemHolder, position);
                break;
            case imageType:
                bindItemImageHolder(itemImageHolder, position);
                break;
        }
        return convertView;
    }

    private void bindItemHolder(ItemHolder holder, int position) {
        // Only the top row shows the first line. GONE is set on the others because a reused row
        // may once have been row 0.
        holder.view_first_line.setVisibility(position==0?View.VISIBLE:View.GONE);
        // Joining with the empty string turns the value into text, so a null title is shown as the
        // word null.
        holder.tv_comp_title.setText("" + comments.get(position).title);
        // The comment's grade is the key for the displayed name in GradeMaps.gradeNames.
        holder.tv_comp_grade.setText(GradeMaps.gradeNames.get(comments.get(position).grade));
        holder.tv_comp_content.setText("" + comments.get(position).content);
    }

    /**
     * Like bindItemHolder without the content text, and with the three picture slots added.
     */
    private void bindItemImageHolder(ItemImageHolder holder, int position) {
        holder.view_first_line.setVisibility(position==0?View.VISIBLE:View.GONE);
        holder.tv_comp_title.setText("" + comments.get(position).title);
        holder.tv_comp_grade.setText(GradeMaps.gradeNames.get(comments.get(position).grade));
        bindImages(holder.sdv_image1, holder.sdv_image2, holder.sdv_image3,position);
    }

    private void bindItemImageAndTextHolder(ItemImageAndTextHolder holder, int position) {
        holder.view_first_line.setVisibility(position==0?View.VISIBLE:View.GONE);
        holder.tv_comp_title.setText("" + comments.get(position).title);
        holder.tv_comp_grade.setText(GradeMaps.gradeNames.get(comments.get(position).grade));
        holder.tv_comp_content.setText("" + comments.get(position).content);
        bindImages(holder.sdv_image1, holder.sdv_image2, holder.sdv_image3,position);
    }

    /**
     * Holder for text-only rows; its constructor has ButterKnife fill the four fields from the
     * row.
     */
    class ItemHolder {
        @Bind(R.id.view_first_line)
        View view_first_line;
        @Bind(R.id.tv_comp_grade)
        TextView tv_comp_grade;
        @Bind(R.id.tv_comp_title)
        TextView tv_comp_title;
        @Bind(R.id.tv_comp_content)
        TextView tv_comp_content;

        public ItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for rows with pictures and no content text, so it has no content field.
     */
    class ItemImageHolder {
        @Bind(R.id.view_first_line)
        View view_first_line;
        @Bind(R.id.tv_comp_grade)
        TextView tv_comp_grade;
        @Bind(R.id.tv_comp_title)
        TextView tv_comp_title;

        @Bind(R.id.sdv_image1)
        SimpleDraweeView sdv_image1;
        @Bind(R.id.sdv_image2)
        SimpleDraweeView sdv_image2;
        @Bind(R.id.sdv_image3)
        SimpleDraweeView sdv_image3;

        public ItemImageHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for rows with both content text and pictures.
     */
    class ItemImageAndTextHolder {
        @Bind(R.id.view_first_line)
        View view_first_line;
        @Bind(R.id.tv_comp_grade)
        TextView tv_comp_grade;
        @Bind(R.id.tv_comp_title)
        TextView tv_comp_title;
        @Bind(R.id.tv_comp_content)
        TextView tv_comp_content;

        @Bind(R.id.sdv_image1)
        SimpleDraweeView sdv_image1;
        @Bind(R.id.sdv_image2)
        SimpleDraweeView sdv_image2;
        @Bind(R.id.sdv_image3)
        SimpleDraweeView sdv_image3;

        public ItemImageAndTextHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows each of the three picture views only when its URL field is non-empty. Visibility is
     * set on every call because a reused row may still hold the previous comment's settings.
     */
    private void bindImages(SimpleDraweeView img1, SimpleDraweeView img2, SimpleDraweeView img3,int position) {
        img1.setVisibility(TextUtils.isEmpty(comments.get(position).image1) ? View.GONE : View.VISIBLE);
        img2.setVisibility(TextUtils.isEmpty(comments.get(position).image2) ? View.GONE : View.VISIBLE);
        img3.setVisibility(TextUtils.isEmpty(comments.get(position).image3) ? View.GONE : View.VISIBLE);

        // Empty URLs skip loading; those views were just hidden, so any old picture they still
        // hold is not seen.
        if(!TextUtils.isEmpty(comments.get(position).image1)){
            img1.setImageURI(Uri.parse(comments.get(position).image1));
        }
        if(!TextUtils.isEmpty(comments.get(position).image2)){

            img2.setImageURI(Uri.parse(comments.get(position).image2));
        }
        if(!TextUtils.isEmpty(comments.get(position).image3)) {
            img3.setImageURI(Uri.parse(comments.get(position).image3));

        }
    }
}
