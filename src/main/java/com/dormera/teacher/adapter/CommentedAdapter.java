/*
 * Shows a list of MyCommentBean entries in one of three row layouts, chosen per entry from whether
 * it has content text and a first image. setData fills or extends the list and refreshes the view.
 * getView calls getItemViewType, inflates a new row with its holder or reuses a recycled row's
 * tagged holder, and then passes that holder to the bind method for the type. The three bind
 * methods share title, grade and first-line handling, and the two image-bearing ones delegate the
 * image slots to bindImages.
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

public class CommentedAdapter extends BaseAdapter
{
	/**
	 * These values double as switch labels and as ListView recycle-bin indexes, so they must stay
	 * distinct and within 0 to getViewTypeCount() minus 1.
	 */
	private final int imageAndTextType = 0;
	private final int textType = 1;
	private final int imageType = 2;
	
	private Context context;
	private List<MyCommentBean> comments;
	private LayoutInflater inflater;
	private ItemClickListener listener; 
	/**
	 * The list starts empty rather than null, so getCount returns 0 until setData supplies data.
	 */
	public CommentedAdapter(Context context,ItemClickListener listener)
	{
		this.context = context;
		comments = new ArrayList<MyCommentBean>();
		inflater = LayoutInflater.from(context);
		this.listener = listener;
	}

	public interface ItemClickListener
	{
		void onItemClicked(int position);
	}
	
	/**
	 * A null list is ignored with no refresh. With isLoadMore the entries are appended to the
	 * current list; otherwise the adapter keeps the caller's list object itself, so later appends
	 * also land in that list.
	 */
	public void setData(List<MyCommentBean> comments, boolean isLoadMore)
	{
		if(comments != null)
		{
			if(isLoadMore){
				this.comments.addAll(comments);
			} else {
				// The identity check keeps a caller who passes back the adapter's own list from
				// having it emptied; for a different list, the previous one is cleared, which also
				// empties it for any other code still holding it.
				if(this.comments != comments){
					this.comments.clear();
				}
				this.comments = comments;
			}
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount()
	{
		return comments.size();
	}

	@Override
	public MyCommentBean getItem(int position)
	{
		return comments.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public int getViewTypeCount()
	{
		return 3;
	}
	
	// Text with images, text only, or images only
	@Override
	public int getItemViewType(int position)
	{
		// For example, content "hi" with image1 set returns 0, content "hi" with empty image1
		// returns 1, and empty content returns 2 whatever the images hold, so the image-only row
		// shows no content field.
		if(!TextUtils.isEmpty(comments.get(position).content) && !TextUtils.isEmpty(comments.get(position).image1))
		{
			return imageAndTextType;
		}else if(!TextUtils.isEmpty(comments.get(position).content) && TextUtils.isEmpty(comments.get(position).image1))
		{
			return textType;
		}else{
			return imageType;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		int type = getItemViewType(position);
		ItemHolder itemHolder = null;
		ItemImageHolder itemImageHolder = null;
		ItemImageAndTextHolder itemImageAndTextHolder = null;
		// ListView only hands back a recycled row of the same view type, so the tag cast below
		// matches the holder created for that type here.
		if(convertView == null)
		{
			switch (type)
			{
			case imageAndTextType:
				convertView = inflater.inflate(R.layout.commented_text_img_item_layout, null);
				itemImageAndTextHolder = new ItemImageAndTextHolder(convertView);
				convertView.setTag(itemImageAndTextHolder);
				break;
			case textType:
				convertView = inflater.inflate(R.layout.commented_item_layout, null);
				itemHolder = new ItemHolder(convertView);
				convertView.setTag(itemHolder);
				break;
			case imageType:
				convertView = inflater.inflate(R.layout.commented_img_item_layout, null);
				itemImageHolder = new ItemImageHolder(convertView);
				convertView.setTag(itemImageHolder);
				break;
			default:
				break;
			}
		} else {
			switch (type)
			{
			case imageAndTextType:
				itemImageAndTextHolder = (ItemImageAndTextHolder) convertView.getTag();
				break;
			case textType:
				itemHolder = (ItemHolder) convertView.getTag();
				break;
			case imageType:
				itemImageHolder = (ItemImageHolder) convertView.getTag();
				break;
			default:
				break;
			}
		}
		
		// Exactly one of the three holders was set above, the one matching type, so each bind call
		// receives a non-null holder.
		switch (type)
		{
		case imageAndTextType:
			bindImageAndTextItem(itemImageAndTextHolder, position);
			break;
		case textType:
			bindTextItem(itemHolder, position);
			break;
		case imageType:
			bindImageItem(itemImageHolder, position);
			break;
		}
		
		return convertView;
	}
	
	private void bindTextItem(ItemHolder itemHolder, int position)
	{
		// Visibility is set on every bind because a recycled row may still show the line from its
		// earlier position.
		itemHolder.view_first_line.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		// Concatenating with "" turns a null title into the text "null" instead of passing null to
		// setText.
		itemHolder.tv_comp_title.setText(""+comments.get(position).title);
		itemHolder.tv_comp_grade.setText(GradeMaps.gradeNames.get(comments.get(position).grade));
		itemHolder.tv_comp_content.setText(""+comments.get(position).content);
	}

	/**
	 * Image-only rows have no content view, so only title, grade and images are filled.
	 */
	private void bindImageItem(ItemImageHolder itemImageHolder, int position)
	{
		itemImageHolder.view_first_line.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		itemImageHolder.tv_comp_title.setText(""+comments.get(position).title);
		itemImageHolder.tv_comp_grade.setText(GradeMaps.gradeNames.get(comments.get(position).grade));
		bindImages(itemImageHolder.sdv_image1,itemImageHolder.sdv_image2,itemImageHolder.sdv_image3,position);
	}
	
	private void bindImageAndTextItem(ItemImageAndTextHolder itemImageAndTextHolder, int position)
	{
		itemImageAndTextHolder.view_first_line.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		itemImageAndTextHolder.tv_comp_title.setText(""+comments.get(position).title);
		itemImageAndTextHolder.tv_comp_grade.setText(GradeMaps.gradeNames.get(comments.get(position).grade));
		itemImageAndTextHolder.tv_comp_content.setText(""+comments.get(position).content);
		bindImages(itemImageAndTextHolder.sdv_image1,itemImageAndTextHolder.sdv_image2,itemImageAndTextHolder.sdv_image3,position);
	}

	/**
	 * Each slot's visibility is set before any image is loaded. For example, image1 "u1", image2
	 * empty and image3 "u3" show views 1 and 3 and hide view 2. An empty slot gets no new URI, so
	 * it may still hold an old picture, but it stays hidden.
	 */
	private void bindImages(SimpleDraweeView image1View,SimpleDraweeView image2View,SimpleDraweeView image3View,int position)
	{
		image1View.setVisibility(TextUtils.isEmpty(comments.get(position).image1)? View.GONE : View.VISIBLE);
		image2View.setVisibility(TextUtils.isEmpty(comments.get(position).image2)? View.GONE : View.VISIBLE);
		image3View.setVisibility(TextUtils.isEmpty(comments.get(position).image3)? View.GONE : View.VISIBLE);
		if(!TextUtils.isEmpty(comments.get(position).image1))
		{
			image1View.setImageURI(Uri.parse(comments.get(position).image1));
		}
		if(!TextUtils.isEmpty(comments.get(position).image2))
		{
			image2View.setImageURI(Uri.parse(comments.get(position).image2));
		}
		if(!TextUtils.isEmpty(comments.get(position).image3))
		{
			image3View.setImageURI(Uri.parse(comments.get(position).image3));
		}
	}
	
	/**
	 * Holds the views of the text-and-image row; ButterKnife.bind fills the annotated fields from
	 * v, so the layout must contain all seven ids.
	 */
	class ItemImageAndTextHolder
	{
		@Bind(R.id.sdv_image1) SimpleDraweeView sdv_image1;
		@Bind(R.id.sdv_image2) SimpleDraweeView sdv_image2;
		@Bind(R.id.sdv_image3) SimpleDraweeView sdv_image3;
		@Bind(R.id.view_first_line) View view_first_line;
		@Bind(R.id.tv_comp_grade) TextView tv_comp_grade;
		@Bind(R.id.tv_comp_title) TextView tv_comp_title;
		@Bind(R.id.tv_comp_content) TextView tv_comp_content;
		
		public ItemImageAndTextHolder(View v)
		{
			ButterKnife.bind(this, v);
		}
	}
	
	class ItemImageHolder
	{
		@Bind(R.id.sdv_image1) SimpleDraweeView sdv_image1;
		@Bind(R.id.sdv_image2) SimpleDraweeView sdv_image2;
		@Bind(R.id.sdv_image3) SimpleDraweeView sdv_image3;
		@Bind(R.id.view_first_line) View view_first_line;
		@Bind(R.id.tv_comp_grade) TextView tv_comp_grade;
		@Bind(R.id.tv_comp_title) TextView tv_comp_title;
		
		public ItemImageHolder(View v)
		{
			ButterKnife.bind(this, v);
		}
	}
	
	class ItemHolder
	{
		@Bind(R.id.view_first_line) View view_first_line;
		@Bind(R.id.tv_comp_grade) TextView tv_comp_grade;
		@Bind(R.id.tv_comp_title) TextView tv_comp_title;
		@Bind(R.id.tv_comp_content) TextView tv_comp_content;
		
		public ItemHolder(View v)
		{
			ButterKnife.bind(this, v);
		}
	}

}
