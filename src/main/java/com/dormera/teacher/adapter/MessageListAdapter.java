/*
 * Shows MessageBean entries in a single row layout with an optional selection checkbox. setData
 * replaces or appends the list, and setEditStatus switches edit mode, in which the checkbox is
 * shown. Selection is kept in each bean's selected flag, changed either by onItemLayoutClicked or
 * by the checkbox listener set in bindItem, so getData gives callers the current selection.
 * getView reuses or inflates a row with its holder and fills it through bindItem.
 */
package com.dormera.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dormera.teacher.R;
import com.dormera.teacher.bean.MessageBean;
import com.dormera.teacher.util.MessageUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter
{
	SimpleDateFormat timeFormat = new SimpleDateFormat("yy/MM/dd HH:mm");
	public boolean editMode = false;
	private Context context;
	private List<MessageBean> messages;
	private LayoutInflater inflater;
	public MessageListAdapter(Context context)
	{
		this.context = context;
		messages = new ArrayList<MessageBean>();
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Null is ignored. isLoadMore appends; otherwise the caller's list becomes the backing list,
	 * and the previous one is cleared only when it is a different object.
	 */
	public void setData(List<MessageBean> messageBeans, boolean isLoadMore)
	{
		if(messageBeans !=null)
		{
			if(isLoadMore){
				this.messages.addAll(messageBeans);
			}else{
				if(this.messages != messageBeans){
					this.messages.clear();
				}
				this.messages = messageBeans;
			}
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Refreshes only on a real change, so repeated calls with the same value do not redraw the
	 * list.
	 */
	public void setEditStatus(boolean isEdit)
	{
		if(editMode != isEdit)
		{
			editMode = isEdit;
			notifyDataSetChanged();
		}
	}
	
	public boolean getIsEdit()
	{
		return editMode;
	}
	
	/**
	 * Flips the bean's flag and redraws so the checkbox of that row reflects the new state.
	 */
	public void onItemLayoutClicked(int position)
	{
		messages.get(position).selected = !messages.get(position).selected;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount()
	{
		return messages.size();
	}

	public List<MessageBean> getData()
	{
		return messages;
	}
	
	/**
	 * Returns the position itself, not the MessageBean; callers wanting the bean must go through
	 * getData.
	 */
	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ItemHolder holder = null;
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.message_common_item, null);
			holder = new ItemHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ItemHolder) convertView.getTag();
		}
		bindItem(holder, position);
		return convertView;
	}

	private void bindItem(final ItemHolder holder,final int position)
	{
		holder.view_first.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		holder.cb_select.setVisibility(editMode ? View.VISIBLE : View.GONE);
		// The new listener is set before setChecked. Otherwise a recycled checkbox would fire its
		// old listener and write this row's checked state into the bean of the row it showed
		// before. With this order, setChecked only writes this bean's own value back to it.
		holder.cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				messages.get(position).selected = isChecked;
			}
		});
		holder.cb_select.setChecked(messages.get(position).selected);
		holder.tv_msg_name.setText(messages.get(position).title);
		// Concatenating with "" shows a null infc as the text "null".
		holder.tv_msg_content.setText(""+messages.get(position).infc);
		holder.tv_msg_time.setText(messages.get(position).time);
		// Icons not found in messageIcons show the layout's default icon.
		if (MessageUtil.messageIcons.containsKey(messages.get(position).icon)) {
			holder.iv_icon.setImageResource(MessageUtil.messageIcons.get(messages.get(position).icon).intValue());
		} else {
			holder.iv_icon.setImageResource(R.mipmap.msg_comment_icon);
		}
	}
	
	
	class ItemHolder
	{
		@Bind(R.id.view_first) View view_first;
		@Bind(R.id.cb_select) CheckBox cb_select;
		@Bind(R.id.iv_icon) ImageView iv_icon;
		@Bind(R.id.tv_msg_name) TextView tv_msg_name;
		@Bind(R.id.tv_msg_content) TextView tv_msg_content;
		@Bind(R.id.tv_msg_time) TextView tv_msg_time;

		public ItemHolder(View v)
		{
			ButterKnife.bind(this, v);
		}
	}
}
