/*
 * Shows EvaluateResultBean entries as rows of title, content and stage text. setData replaces or
 * appends the backing list and triggers a refresh, and getView reuses a recycled row's tagged
 * SecondViewHolder or inflates a new row, then fills it through bindItem.
 */
package com.dormera.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dormera.teacher.R;
import com.dormera.teacher.bean.EvaluateResultBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateResultAdapter extends BaseAdapter
{
	List<EvaluateResultBean> results;
	private LayoutInflater inflater;
	/**
	 * The list starts empty, so the adapter shows no rows before setData is called.
	 */
	public EvaluateResultAdapter(Context context)
	{
		results = new ArrayList<EvaluateResultBean>();
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * A null argument is ignored. isLoadMore appends; otherwise the adapter adopts the caller's
	 * list object after clearing its previous list, and the identity check keeps a list passed
	 * back to it from being emptied.
	 */
	public void setData(List<EvaluateResultBean> resultBeans, boolean isLoadMore)
	{
		if(resultBeans != null)
		{
			if(isLoadMore){
				results.addAll(resultBeans);
			} else {
				if(results != resultBeans){
					results.clear();
				}
				results = resultBeans;
			}
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Returns the live backing list, so changes made through it show up after the next
	 * notifyDataSetChanged.
	 */
	public List<EvaluateResultBean> getData()
	{
		return results;
	}
	
	@Override
	public int getCount()
	{
		return results == null ? 0 : results.size();
	}

	@Override
	public EvaluateResultBean getItem(int position)
	{
		return results == null ? null : results.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		SecondViewHolder holder = null;
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.evaluate_result_item, null);
			holder = new SecondViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (SecondViewHolder) convertView.getTag();
		}
		bindItem(holder, position);
		return convertView;
	}
	
	/**
	 * Each call sets all three texts, so a recycled row never keeps values from its previous
	 * position.
	 */
	private void bindItem(SecondViewHolder holder, int position)
	{
		holder.tv_result_title.setText(results.get(position).title);
		holder.tv_result_content.setText(results.get(position).content);
		holder.tv_stage.setText(results.get(position).stage);
	}

	class SecondViewHolder
	{
		@Bind(R.id.tv_result_title) TextView tv_result_title;
		@Bind(R.id.tv_result_content) TextView tv_result_content;
		@Bind(R.id.tv_stage) TextView tv_stage;

		public SecondViewHolder(View v)
		{
			ButterKnife.bind(this, v);
		}
	}
}
